/*
 * Drives a four-phase hall sensor check through the host activity and shows each phase's result.
 * Building the view sends a GCYI request, and checkData then takes a command code and a
 * space-separated hex payload. For each GCYI reply it flips the per-phase ON/OFF indicators,
 * counts ON and OFF readings, and shows a phase as good once it has more than two of each. It
 * marks still-pending phases as error once any phase passes ten of each. The button clears those
 * counters and opens a popup, showStateCkp turns the counters into an overall status text and
 * image, and onViewRemoved sends GCYU and then, 500 ms later, AAA.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

@Layout(R.layout.view_monitor_ckp)
public class ViewMonitorCKP extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.tvIHU)
    TextView tvIHU;
    @BindView(R.id.tvIHV)
    TextView tvIHV;
    @BindView(R.id.tvIHW)
    TextView tvIHW;
    @BindView(R.id.btnCheckCkpHall)
    Button btnCheckCkpHall;
    @BindView(R.id.tvStateCkp)
    TextView tvStateCkp;
    @BindView(R.id.tvPCB)
    TextView tvPCB;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.tvContentTest)
    TextView tvContentTest;
    @BindView(R.id.tvCheck01)
    TextView tvCheck01;
    @BindView(R.id.tvCheck02)
    TextView tvCheck02;
    @BindView(R.id.tvCheck03)
    TextView tvCheck03;
    @BindView(R.id.tvCheck04)
    TextView tvCheck04;
    @BindView(R.id.tvCheckStt01)
    TextView tvCheckStt01;
    @BindView(R.id.tvCheckStt02)
    TextView tvCheckStt02;
    @BindView(R.id.tvCheckStt03)
    TextView tvCheckStt03;
    @BindView(R.id.tvCheckStt04)
    TextView tvCheckStt04;
    @BindView(R.id.ivStateCkp)
    ImageView ivStateCkp;
    @BindView(R.id.pha01)
    ImageView pha1;
    @BindView(R.id.pha02)
    ImageView pha2;
    @BindView(R.id.pha03)
    ImageView pha3;
    @BindView(R.id.pha04)
    ImageView pha4;
    /**
     * Host activity that sends every command and owns the popup, taken from the constructor's
     * context.
     */
    BluetoothNewFunctionActivity activity;
    int count_pha1 = 0;
    int count_pha2 = 0;
    int count_pha3 = 0;
    int count_pha4 = 0;
    /**
     * ON and OFF reading counts per phase. They only grow in checkData, only the button clears
     * them, and both checkData and showStateCkp judge each phase from these pairs.
     */
    int count_pha1_on = 0;
    int count_pha2_on = 0;
    int count_pha3_on = 0;
    int count_pha4_on = 0;
    int count_pha1_off = 0;
    int count_pha2_off = 0;
    int count_pha3_off = 0;
    int count_pha4_off = 0;
    /**
     * Whole-phase results, written only by showStateCkp and used there to pick the overall status
     * and image keys.
     */
    boolean state_pha1 = false;
    boolean state_pha2 = false;
    boolean state_pha3 = false;
    boolean state_pha4 = false;
    /**
     * Set in checkData when a phase is first shown as good, so the error pass further down skips
     * it. Only the button clears them.
     */
    boolean isSetPha1 = false;
    boolean isSetPha2 = false;
    boolean isSetPha3 = false;
    boolean isSetPha4 = false;

    /**
     * The context must be a BluetoothNewFunctionActivity or the cast throws. Because initView runs
     * here, the GCYI request goes out as soon as the view is built.
     */
    public ViewMonitorCKP(Context mContext) {
        super(mContext);
        activity = (BluetoothNewFunctionActivity) mContext;
        initView();
    }

    @Override
    public void checkLocale() {
        // Resets the overall status to the unknown text, so calling this again overwrites any
        // result already shown.
        tvStateCkp.setText(Common.getStringRs(context, "diag_advance_status_unknown"));
        btnCheckCkpHall.setText(Common.getStringRs(context, "checking"));
        tvPCB.setText(Common.getStringRs(context, "ckp_hall_pcb"));
        tvIHU.setText(Common.getStringRs(context, "ckp_hall_ihu"));
        tvIHV.setText(Common.getStringRs(context, "ckp_hall_ihv"));
        tvIHW.setText(Common.getStringRs(context, "ckp_hall_ihw"));
        tvCheck.setText(Common.getStringRs(context, "fast_test"));
        tvContentTest.setText(Common.getStringRs(context, "fast_test_ckp"));
    }

    public void initView() {
        checkLocale();
        Utils.displayImage(ivStateCkp, Common.getImageFromServer(context, "ckp_check_first"));
        if (activity != null) {
            // Starts the readings. Replies are expected to come back through checkData with code
            // GCYI.
            activity.send(DiagnoseData.toHex("GCYI", "10417", "01"));
        }
        btnCheckCkpHall.setOnClickListener((v) -> Utils.animationView(v, () -> {
            if (activity != null) {
                // The counters and isSetPha flags are cleared here, so each new check counts its
                // readings from zero.
                count_pha1 = 0;
                count_pha2 = 0;
                count_pha3 = 0;
                count_pha4 = 0;
                count_pha1_on = 0;
                count_pha2_on = 0;
                count_pha3_on = 0;
                count_pha4_on = 0;
                count_pha1_off = 0;
                count_pha2_off = 0;
                count_pha3_off = 0;
                count_pha4_off = 0;
                isSetPha1 = false;
                isSetPha2 = false;
                isSetPha3 = false;
                isSetPha4 = false;
                // Without the resets above, counts from an earlier run would carry over and a
                // phase could pass or fail at once. The final argument tags the popup as this
                // check.
                activity.showPopupHandle.showPopup("",
                        Common.getStringRs(context, "ckp_hall_popup"),
                        Common.getStringRs(context, R.string.checking),
                        Common.getStringRs(context, R.string.cancel),
                        "TEST_CKP_HALL_SENSOR");
            }
        }));
    }

    /**
     * Applies the same rule as checkData, more than two ON and more than two OFF readings, but
     * recomputes every state flag from the current counters. A phase that no longer meets the rule
     * becomes false.
     */
    public void showStateCkp() {
        if (count_pha1_on > 2 && count_pha1_off > 2) {
            state_pha1 = true;
        } else {
            state_pha1 = false;
        }
        if (count_pha2_on > 2 && count_pha2_off > 2) {
            tvCheckStt02.setText(Common.getStringRs(context, "good"));
            tvCheckStt02.setTextColor(UtilLibs.getColor(context, R.color.green));
            state_pha2 = true;
        } else {
            state_pha2 = false;
        }
        if (count_pha3_on > 2 && count_pha3_off > 2) {
            tvCheckStt03.setText(Common.getStringRs(context, "good"));
            tvCheckStt03.setTextColor(UtilLibs.getColor(context, R.color.green));
            state_pha3 = true;
        } else {
            state_pha3 = false;
        }
        if (count_pha4_on > 2 && count_pha4_off > 2) {
            tvCheckStt04.setText(Common.getStringRs(context, "good"));
            tvCheckStt04.setTextColor(UtilLibs.getColor(context, R.color.green));
            state_pha4 = true;
        } else {
            state_pha4 = false;
        }
        // All four true gives the good text, none true gives the bad text, and any mix picks a key
        // from the four flags, for example phases 1, 3 and 4 good gives
        // "ckp_status_true_false_true_true".
        if (state_pha1 && state_pha2 && state_pha3 && state_pha4) {
            tvStateCkp.setText(Common.getStringRs(context, "ckp_status_good"));
            tvStateCkp.setTextColor(Color.GREEN);
        } else if (state_pha1 || state_pha2 || state_pha3 || state_pha4) {
            tvStateCkp.setText(Common.getStringRs(context, "ckp_status_" + state_pha1 + "_" + state_pha2 + "_" + state_pha3 + "_" + state_pha4));
            tvStateCkp.setTextColor(Color.RED);
        } else {
            tvStateCkp.setText(Common.getStringRs(context, "ckp_status_bad"));
            tvStateCkp.setTextColor(Color.RED);
        }

        // The image key is built from the same flags, for example "ckp_false_false_false_false"
        // when no phase passed.
        Utils.displayImage(Utils.checkObj(ivStateCkp), Common.getImageFromServer(context, "ckp_" + state_pha1 + "_" + state_pha2 + "_" + state_pha3 + "_" + state_pha4));
    }

    public void checkData(String s, String data) {
        String[] temp = data.split(" ");
        Long[] d = HexUtils.convertData(temp);
        switch (s) {
            case "GCYI":
                // Payload bytes map to phases out of order: d[3] is phase 1, d[1] phase 2, d[2]
                // phase 3 and d[0] phase 4. A byte equal to 0x31 counts as ON, 0x30 as OFF, and
                // any other value leaves that phase unchanged.
                if (d[3] == 0x31) {
                    pha1.setColorFilter(UtilLibs.getColor(context, R.color.green));
                    count_pha1_on++;
                    tvCheck01.setText("ON");
                    tvCheck01.setTextColor(UtilLibs.getColor(context, R.color.green));
                } else if (d[3] == 0x30) {
                    pha1.setColorFilter(UtilLibs.getColor(context, R.color.red));
                    count_pha1_off++;
                    tvCheck01.setText("OFF");
                    tvCheck01.setTextColor(UtilLibs.getColor(context, R.color.red));
                }

                if (d[1] == 0x31) {
                    pha2.setColorFilter(UtilLibs.getColor(context, R.color.green));
                    count_pha2_on++;
                    tvCheck02.setText("ON");
                    tvCheck02.setTextColor(UtilLibs.getColor(context, R.color.green));
                } else if (d[1] == 0x30) {
                    pha2.setColorFilter(UtilLibs.getColor(context, R.color.red));
                    count_pha2_off++;
                    tvCheck02.setText("OFF");
                    tvCheck02.setTextColor(UtilLibs.getColor(context, R.color.red));
                }

                if (d[2] == 0x31) {
                    pha3.setColorFilter(UtilLibs.getColor(context, R.color.green));
                    count_pha3_on++;
                    tvCheck03.setText("ON");
                    tvCheck03.setTextColor(UtilLibs.getColor(context, R.color.green));
                } else if (d[2] == 0x30) {
                    pha3.setColorFilter(UtilLibs.getColor(context, R.color.red));
                    count_pha3_off++;
                    tvCheck03.setText("OFF");
                    tvCheck03.setTextColor(UtilLibs.getColor(context, R.color.red));
                }

                if (d[0] == 0x31) {
                    pha4.setColorFilter(UtilLibs.getColor(context, R.color.green));
                    count_pha4_on++;
                    tvCheck04.setText("ON");
                    tvCheck04.setTextColor(UtilLibs.getColor(context, R.color.green));
                } else if (d[0] == 0x30) {
                    pha4.setColorFilter(UtilLibs.getColor(context, R.color.red));
                    count_pha4_off++;
                    tvCheck04.setText("OFF");
                    tvCheck04.setTextColor(UtilLibs.getColor(context, R.color.red));
                }
                // A phase is good only after it has been seen in both states more than twice. For
                // example, three ON and three OFF readings (3 > 2 and 3 > 2) pass, while ten ON
                // and two OFF readings do not.
                if (count_pha1_off > 2 && count_pha1_on > 2) {
                    isSetPha1 = true;
                    tvCheckStt01.setText(Common.getStringRs(context, "good"));
                    tvCheckStt01.setTextColor(UtilLibs.getColor(context, R.color.green));
                }
                if (count_pha2_off > 2 && count_pha2_on > 2) {
                    isSetPha2 = true;
                    tvCheckStt02.setText(Common.getStringRs(context, "good"));
                    tvCheckStt02.setTextColor(UtilLibs.getColor(context, R.color.green));
                }
                if (count_pha3_off > 2 && count_pha3_on > 2) {
                    isSetPha3 = true;
                    tvCheckStt03.setText(Common.getStringRs(context, "good"));
                    tvCheckStt03.setTextColor(UtilLibs.getColor(context, R.color.green));
                }
                if (count_pha4_off > 2 && count_pha4_on > 2) {
                    isSetPha4 = true;
                    tvCheckStt04.setText(Common.getStringRs(context, "good"));
                    tvCheckStt04.setTextColor(UtilLibs.getColor(context, R.color.green));
                }
                // Once any one phase has more than ten readings of each state, every phase that
                // has not yet passed is shown as error. For example, if phase 1 reaches 11 ON and
                // 11 OFF while phase 3 has only ever read ON, phase 3 shows error. A phase that
                // passes later still switches to good, because the good checks above run first on
                // each reply.
                if ((count_pha1_off > 10 && count_pha1_on > 10)
                        || (count_pha2_off > 10 && count_pha2_on > 10)
                        || (count_pha3_off > 10 && count_pha3_on > 10)
                        || (count_pha4_off > 10 && count_pha4_on > 10)) {
                    if (!isSetPha1) {
                        tvCheckStt01.setText(Common.getStringRs(context, "error"));
                        tvCheckStt01.setTextColor(UtilLibs.getColor(context, R.color.red));
                    }
                    if (!isSetPha2) {
                        tvCheckStt02.setText(Common.getStringRs(context, "error"));
                        tvCheckStt02.setTextColor(UtilLibs.getColor(context, R.color.red));
                    }
                    if (!isSetPha3) {
                        tvCheckStt03.setText(Common.getStringRs(context, "error"));
                        tvCheckStt03.setTextColor(UtilLibs.getColor(context, R.color.red));
                    }
                    if (!isSetPha4) {
                        tvCheckStt04.setText(Common.getStringRs(context, "error"));
                        tvCheckStt04.setTextColor(UtilLibs.getColor(context, R.color.red));
                    }
                }
                break;
            // GCYU replies are accepted without changing the view.
            case "GCYU":
                break;
        }
    }

    public void onResume() {
    }

    /**
     * Sends GCYU first and schedules AAA on the main looper 500 ms later, so the two commands go
     * out in that order with a gap between them.
     */
    public void onViewRemoved() {
        activity.send(DiagnoseData.toHex("GCYU", "10417", "01"));
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = () -> {
            activity.send(DiagnoseData.toHex(context, "AAA"));
        };
        handler.postDelayed(runnable, 500);
    }
}
