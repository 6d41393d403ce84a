/*
 * Lets the user feed simulated throttle-position and crank-speed values to a device and shows the
 * engine data it reads back. checkLocale first copies the car type from Common.data_ecm_test into
 * static Common fields, and readEngineData, updateTPS and updateRpm later branch on those fields.
 * A slider drag or step button goes through sendDataSimulate, which sends the value and shows
 * progress. The echo of that value in checkData triggers readEngineData, whose reply hides
 * progress, fills the TPS and RPM labels and requests TPCSR, and that reply colours imPcv green or
 * red. The flow depends on the activity captured in the constructor.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.google.android.material.slider.Slider;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

@Layout(R.layout.view_pcv_test_ecm)
public class ViewPcvTestEcm extends BaseViewLayout {
    @BindView(R.id.btnCheckPcv)
    Button btnCheckSolv;
    @BindView(R.id.tvTpsPcv)
    TextView tvTpsPcv;
    @BindView(R.id.sliderTpsPcv)
    Slider sliderTpsPcv;
    @BindView(R.id.btnUpTpsPcv)
    ImageButton btnUpTpsPcv;
    @BindView(R.id.btnDownTpsPcv)
    ImageButton btnDownTpsPcv;
    @BindView(R.id.btnUpCKPPcv)
    ImageButton btnUpCKPPcv;
    @BindView(R.id.btnDownCKPPcv)
    ImageButton btnDownCKPPcv;
    @BindView(R.id.tvRpmPcv)
    TextView tvRpmPcv;
    @BindView(R.id.sliderCKPPcv)
    Slider sliderCKPPcv;
    @BindView(R.id.imPcv)
    ImageView imPcv;
    @BindView(R.id.tvSliderCKPPcv)
    TextView tvSliderCKPPcv;
    @BindView(R.id.tvSliderTpsPcv)
    TextView tvSliderTpsPcv;
    /**
     * Holds the last value sent by either slider, since the TPS and the crank controls both write
     * it.
     */
    int value_simulate = 0;
    /**
     * Built in initView from the car's ckp entry, giving names such as TPCC1, which checkData
     * treats as the echo of a simulated value.
     */
    String function_ckp = "";
    public String activity_title = "";

    BluetoothNewFunctionActivity activity;

    public ViewPcvTestEcm(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            this.activity = (BluetoothNewFunctionActivity) context;
        }
        initView();
    }

    @Override
    public void checkLocale() {
        // Sets car-type globals rather than text: each known type fixes lxhd, using_can, xethat or
        // yamaha_type, and an unknown type leaves them as they were. Only HONDA_1 clears ishybrid,
        // and the other Honda types keep its previous value.
        String type_current_car = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "type");
        String smartKey = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "smartkey");
        if (type_current_car.equals("HONDA_1")) {
            Common.ishybrid = false;
            Common.lxhd = 1;
            Common.using_can = false;
        }
        if (type_current_car.equals("HONDA_2")) {
            Common.lxhd = 4;
            Common.using_can = false;
            Common.xethat = -1;
        }
        if (type_current_car.equals("HONDA_3")) {
            Common.lxhd = 7;
            Common.using_can = false;
        }
        if (type_current_car.equals("YAMAHA_1_2")) {
            if (smartKey.equals("1")) {
                Common.yamaha_type = 2;
            } else {
                Common.yamaha_type = 1;
            }
        }
        if (type_current_car.equals("YAMAHA_3")) {
            Common.yamaha_type = 3;
        }
    }

    public void initView() {
        if (context instanceof BluetoothNewFunctionActivity) {
            this.activity = (BluetoothNewFunctionActivity) context;
        }
        checkLocale();
        // initData sends the starting TPS request before any listener exists; a TPCSS reply to it
        // is handled in checkData like any later change and starts an engine read.
        initData();
        btnCheckSolv.setOnClickListener(v -> Utils.animationView(v, () -> {

        }));

        // The TPS range of 500 to 3000 mV in steps of 500 gives six positions, while the crank
        // slider below, 0 to 6000 in steps of 3000, gives only 0, 3000 and 6000.
        sliderTpsPcv.setValue(500);
        sliderTpsPcv.setValueFrom(500);
        sliderTpsPcv.setValueTo(3000);
        sliderTpsPcv.setStepSize(500);

        sliderCKPPcv.setValue(0);
        sliderCKPPcv.setValueFrom(0);
        sliderCKPPcv.setValueTo(6000);
        sliderCKPPcv.setStepSize(3000);

        value_simulate = 500;
        function_ckp = "TPCC" + JsonUtils.getStringInJsonObj(Common.data_ecm_test, "ckp");
        sliderTpsPcv.addOnChangeListener((slider, value, fromUser) -> {
            // Only user drags send from this listener. The step buttons call setValue, which
            // reaches it with fromUser false, so each button press is sent once, by the button
            // itself.
            if (fromUser) {
                DebugLog.loge(value);
                value_simulate = (int) value;
                tvSliderTpsPcv.setText("TPS: " + value + " mV");
                sendDataSimulate(value_simulate, "TPCSS");
            }
        });
        btnUpTpsPcv.setOnClickListener(v -> Utils.animationView(v, () -> {
            // A step past the end is ignored rather than clamped: at 3000 the next value of 3500
            // exceeds the maximum, so nothing is sent.
            float value = sliderTpsPcv.getValue() + sliderTpsPcv.getStepSize();
            if (value <= sliderTpsPcv.getValueTo()) {
                sliderTpsPcv.setValue(value);
                value_simulate = (int) value;
                // The float is shown as it is, so 1000 appears as "TPS: 1000.0 mV".
                tvSliderTpsPcv.setText("TPS: " + value + " mV");
                sendDataSimulate(value_simulate, "TPCSS");
            }
        }));

        btnDownTpsPcv.setOnClickListener(v -> Utils.animationView(v, () -> {
            // At 500 the step down gives 0, which is below the minimum, so nothing changes and
            // nothing is sent.
            float value = sliderTpsPcv.getValue() - sliderTpsPcv.getStepSize();
            if (value >= sliderTpsPcv.getValueFrom()) {
                sliderTpsPcv.setValue(value);
                value_simulate = (int) value;
                tvSliderTpsPcv.setText("TPS: " + value + " mV");
                sendDataSimulate(value_simulate, "TPCSS");

            }
        }));

        sliderCKPPcv.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                DebugLog.loge(value);
                value_simulate = (int) value;
                tvSliderCKPPcv.setText("Tốc độ động cơ: " + value + " RPM");
                sendDataSimulate(value_simulate, function_ckp);
            }
        });
        btnUpCKPPcv.setOnClickListener(v -> Utils.animationView(v, () -> {
            float value = sliderCKPPcv.getValue() + sliderCKPPcv.getStepSize();
            if (value <= sliderCKPPcv.getValueTo()) {
                sliderCKPPcv.setValue(value);
                value_simulate = (int) value;
                tvSliderCKPPcv.setText("Tốc độ động cơ: " + value + " RPM");
                sendDataSimulate(value_simulate, function_ckp);
            }
        }));

        btnDownCKPPcv.setOnClickListener(v -> Utils.animationView(v, () -> {
            float value = sliderCKPPcv.getValue() - sliderCKPPcv.getStepSize();
            if (value >= sliderCKPPcv.getValueFrom()) {
                sliderCKPPcv.setValue(value);
                value_simulate = (int) value;
                tvSliderCKPPcv.setText("Tốc độ động cơ: " + value + " Rpm");
                sendDataSimulate(value_simulate, function_ckp);
            }
        }));
    }


    public void initData() {
        if (activity != null) {
            activity.send(DiagnoseData.toHex("TPCSS", "10417", "01 F4"));
        }
    }

    public void checkData(String name, String values) {
        // Replies are space-separated hex bytes, and every index read must exist: updateRpm reads
        // up to index 28 for Yamaha, and updateTPS reads up to index 15 for Honda.
        Long[] longs = HexUtils.convertData(values.split(" "));
        switch (name) {
            case "TPCSR":
                if (longs[0] == 0x31) {
                    imPcv.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else if (longs[0] == 0x30) {
                    imPcv.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                break;
            case "TEHDK":
            case "TEYD1":
            case "TEYD2":
                // An engine-data reply ends the wait, refreshes both labels and then asks for
                // TPCSR, whose reply recolours imPcv.
                activity.showPopupHandle.showProgress(false);
                tvTpsPcv.setText(updateTPS(longs));
                tvRpmPcv.setText(updateRpm(longs));
                activity.send(DiagnoseData.toHex("TPCSR", "10417", "01 F4"));
                break;
            case "TPCSS":
            case "TPCC1":
            case "TPCC4":
            case "TPCC9":
            case "TPCCB":
            case "TPCCT":
                // The echo of a simulated value keeps progress shown and is followed by an engine
                // read.
                activity.showPopupHandle.showProgress(true);
                readEngineData();
                break;
        }
    }

    public void onViewRemoved() {
        // The closing command waits 500 ms on the main thread, and no stop request is sent before
        // it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            activity.send(DiagnoseData.toHex(context, "AAA"));
        }, 500);
    }

    public void onResume() {

    }

    void readEngineData() {
        // Nothing is sent for a Honda lxhd other than 1, 4 or 7, and then no reply comes to clear
        // the progress. Yamaha type 3 sends nothing either and clears the progress at once.
        if (Common.hangXe == Constants.HangXe.HONDA) {
            // CAN cars use one request looked up by name, while the others pick a fixed frame by
            // lxhd and, for lxhd 1, by ishybrid.
            if (Common.using_can) {
                activity.send(DiagnoseData.toHex(context, "DHDT"));
            } else {

                if (Common.lxhd == 1) {
                    if (Common.ishybrid) {
                        activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 05 71 18 00 72 05 71 20 F8 72 05 71 D1 47 72 05 71 D0 48"));
                    } else {
                        activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 07 72 11 00 14 F0 72 07 72 20 00 02 F3 72 07 72 D1 00 06 3e 72 07 72 D0 00 0E 37"));
                    }
                } else if (Common.lxhd == 4) {
                    activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 07 72 17 00 0F EF 72 07 72 D1 00 06 3E 72 07 72 20 00 02 F3 72 07 72 D0 00 0E 37 72 05 71 17 01 02 18"));
                } else if (Common.lxhd == 7) {
                    activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 07 72 13 00 0E F4 72 07 72 D0 00 0E 37 72 07 72 D1 00 06 37 72 07 72 20 00 02 F3"));
                }
            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            // Types 1 and 2 send the same frame under different names, and checkData handles both
            // names in the same case.
            if (Common.yamaha_type == 1) {
                activity.send(DiagnoseData.toHex("TEYD1", "15625", "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08"));
            } else if (Common.yamaha_type == 2) {
                activity.send(DiagnoseData.toHex("TEYD2", "15625", "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08"));
            } else {
                activity.showPopupHandle.showProgress(false);
            }
        }
    }

    public void sendDataSimulate(int value_simulate, String function) {
        // The value is hex-encoded by HexUtils.intToHex and sent under the given function name,
        // and the progress stays until an engine-data reply hides it.
        activity.send(DiagnoseData.toHex(function, "10417", HexUtils.intToHex(value_simulate)));
        activity.showPopupHandle.showProgress(true);
    }

    /**
     * Honda multiplies one byte by 5 and divides by 10, so byte 100 gives "50.0"; hybrid cars read
     * index 14 and the others index 15. Yamaha types 1 and 2 halve byte 22 with whole-number
     * division, so 101 gives "50", and 255 means N/A. Any other case returns null.
     */
    String updateTPS(Long[] longs) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.ishybrid) {
                return parseDouble(longs[14] * 5);
            } else {
                return parseDouble(longs[15] * 5);
            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 1 || Common.yamaha_type == 2) {
                if (longs[22] == 255) {
                    return "N/A";
                }
                return parseLong(longs[22] / 2);
            }
        }
        return null;
    }

    /**
     * Honda joins a high and a low byte, so 5 and 220 give 5*256+220 = 1500. Yamaha types 1 and 2
     * multiply byte 1 by 50, so 30 gives 1500, and they log byte 28 halved as MAP without showing
     * it. Any other case returns null.
     */
    String updateRpm(Long[] longs) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.ishybrid) {
                return parseLong(longs[9] * 256 + longs[10]);
            } else {
                return parseLong(longs[12] * 256 + longs[13]);
            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 1 || Common.yamaha_type == 2) {
                if (longs[28] == 255) {
                    DebugLog.loge("MAP: " + "N/A");
                } else {
                    DebugLog.loge("MAP: " + parseLong(longs[28] / 2));
                }
                return parseLong(longs[1] * 50);
            }
        }
        return null;
    }

    String parseDouble(Long data) {
        // Dividing by 10d yields a double, so 500 becomes "50.0".
        return String.valueOf(data / 10d);
    }

    String parseLong(Long data) {
        return String.valueOf(data);
    }
}
