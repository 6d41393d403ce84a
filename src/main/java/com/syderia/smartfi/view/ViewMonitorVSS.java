/*
 * Shows a live on/off indicator for a speed-type sensor and grades the sensor from how many
 * readings arrive. initData resets the counters and asks the device to start streaming, choosing
 * the GCYJ or GCYK request from Common.current_sensor. Each reply is passed to checkData by its
 * name, which recolours the indicator and counts the reading. showStateVss turns the count into a
 * good or bad status, and onViewRemoved sends GCYU and then, half a second later, a second
 * command. The methods that send rely on the activity captured in the constructor.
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

@Layout(R.layout.view_monitor_vss)
public class ViewMonitorVSS extends BaseViewLayout {
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvVss)
    TextView tvVss;
    @BindView(R.id.btnCheckVSS)
    Button btnCheckVSS;
    @BindView(R.id.ivVss)
    ImageView ivVss;
    @BindView(R.id.tvVssCheck)
    TextView tvVssCheck;
    @BindView(R.id.tvVssSttCheck)
    TextView tvVssSttCheck;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.tvContentTest)
    TextView tvContentTest;

    /**
     * Set only when the hosting context is a BluetoothNewFunctionActivity; it carries the send
     * channel and the popup helper.
     */
    BluetoothNewFunctionActivity activity;

    public String activity_title = "";

    boolean isSetStt = false;

    /**
     * Counts readings since the last reset; count_wssA and count_wssD split GCYK readings into ON
     * and OFF.
     */
    int count_vss = 0;
    int count_wssD = 0;
    int count_wssA = 0;
    String type_vss = "";

    public ViewMonitorVSS(Context context, String vss) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            this.activity = (BluetoothNewFunctionActivity) context;
        }
        this.type_vss = vss;
        initView();
    }

    @Override
    public void checkLocale() {
        tvState.setText(Common.getStringRs(context, "diag_advance_status_unknown"));
        tvVss.setText(Common.getStringRs(context, "vss_tester_title"));
        btnCheckVSS.setText(Common.getStringRs(context, "checking"));
        tvCheck.setText(Common.getStringRs(context, "fast_test"));
        tvContentTest.setText(Common.getStringRs(context, "fast_test_vss"));
    }

    public void initView() {
        checkLocale();
        Utils.displayImage(ivState, Common.getImageFromServer(context, "vss_sensor"));
        btnCheckVSS.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity != null) {
                activity.showPopupHandle.showPopup("", Common.getStringRs(context, "vss_tester_popup"), Common.getStringRs(context, R.string.checking),
                        Common.getStringRs(context, R.string.cancel), "TEST_VSS_SENSOR");
                // Resetting here makes showStateVss judge only the readings that arrive after the
                // check popup opens.
                count_vss = 0;
            }
        }));

    }

    public void initData() {
        count_vss = 0;
        count_wssA = 0;
        count_wssD = 0;
        if (Common.current_sensor.equals("vss")) {
            activity.send(DiagnoseData.toHex("GCYJ", "10417", "01"));
        } else {
            activity.send(DiagnoseData.toHex("GCYK", "10417", "01"));
        }
    }

    /**
     * More than five readings counts as good, so six readings show the good status and image, and
     * five or fewer show the bad ones.
     */
    public void showStateVss() {
        if (count_vss > 5) {
            tvState.setText(Common.getStringRs(context, "vss_status_good"));
            tvState.setTextColor(Color.GREEN);
            Utils.displayImage(Utils.checkObj(ivState), Common.getImageFromServer(context, "vss_sensor_good"));
        } else {
            tvState.setText(Common.getStringRs(context, "vss_status_bad"));
            tvState.setTextColor(Color.RED);
            Utils.displayImage(Utils.checkObj(ivState), Common.getImageFromServer(context, "vss_sensor_bad"));
        }
    }


    public void checkData(String name, String values) {
        // Replies are space-separated hex bytes, and the index read below must exist in the
        // converted array.
        Long[] longs = HexUtils.convertData(values.split(" "));
        switch (name) {
            case "GCYJ":
                // Byte 49 shows ON and byte 48 shows OFF, and each adds one reading; any other
                // value changes neither the display nor the count.
                if (longs[0] == 49) {
                    ivVss.setColorFilter(UtilLibs.getColor(context, R.color.green));
                    tvVssCheck.setText("ON");
                    tvVssCheck.setTextColor(UtilLibs.getColor(context, R.color.green));
                    count_vss++;
                } else if (longs[0] == 48) {
                    ivVss.setColorFilter(UtilLibs.getColor(context, R.color.red));
                    tvVssCheck.setText("OFF");
                    tvVssCheck.setTextColor(UtilLibs.getColor(context, R.color.red));
                    count_vss++;
                }
                // The status turns good on the eleventh counted reading and is set again on each
                // later one.
                if (count_vss > 10 && !isSetStt) {
                    tvVssSttCheck.setText(Common.getStringRs(context, "good"));
                    tvVssSttCheck.setTextColor(UtilLibs.getColor(context, R.color.green));
                }
                break;
            case "GCYK":
                if (longs[1] == 49) {
                    count_wssA++;
                    ivVss.setColorFilter(UtilLibs.getColor(context, R.color.green));
                    tvVssCheck.setText("ON");
                    tvVssCheck.setTextColor(UtilLibs.getColor(context, R.color.green));
                    count_vss++;

                } else if (longs[1] == 48) {
                    count_wssD++;
                    ivVss.setColorFilter(UtilLibs.getColor(context, R.color.red));
                    tvVssCheck.setText("OFF");
                    tvVssCheck.setTextColor(UtilLibs.getColor(context, R.color.red));
                    count_vss++;
                }

                // GCYK needs both states, so 11 ON and 11 OFF readings pass, while 30 ON and 10
                // OFF do not.
                if (count_wssA > 10 && count_wssD > 10 && !isSetStt) {
                    tvVssSttCheck.setText(Common.getStringRs(context, "good"));
                    tvVssSttCheck.setTextColor(UtilLibs.getColor(context, R.color.green));
                }
                break;
            case "GCYU":

                break;
        }
    }


    public void onViewRemoved() {
        activity.send(DiagnoseData.toHex("GCYU", "10417", "01"));
        // The second send is delayed by 500 ms on the main thread so that it does not follow the
        // GCYU stop command at once.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            activity.send(DiagnoseData.toHex(context, "AAA"));
        }, 500);
    }

    public void onResume() {

    }
}
