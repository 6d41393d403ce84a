/*
 * Runs a heater test screen that talks to the vehicle through the hosting
 * BluetoothNewFunctionActivity. Setup copies brand and model settings from Common.data_ecm_test
 * into global Common flags, sends a TO2SS command and wires a slider and two buttons that send a
 * simulated engine speed. Responses come back through checkData and form a chain: TO2SS sends the
 * current simulated speed, a TO2C reply triggers a brand-specific engine read, that reply updates
 * the RPM text and sends TO2SR, and TO2SR colours the heater image. The Common flags set in
 * checkLocale choose which read command and byte layout are used.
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

@Layout(R.layout.view_heater_test_ecm)
public class ViewHeaterTestEcm extends BaseViewLayout {

    public String activity_title = "";
    @BindView(R.id.imHeater)
    ImageView imHeater;

    @BindView(R.id.btnCheckHeater)
    Button btnCheckSolv;
    @BindView(R.id.tvSliderCKPHeater)
    TextView tvSliderCKPHeater;
    @BindView(R.id.tvRpmHeater)
    TextView tvRpmHeater;
    @BindView(R.id.sliderCKPHeater)
    Slider sliderCKPHeater;
    @BindView(R.id.btnUpCKPHeater)
    ImageButton btnUpCKPHeater;
    @BindView(R.id.btnDownCKPHeater)
    ImageButton btnDownCKPHeater;
    /**
     * Both fields hold state for the screen; value_simulate is the last simulated speed and is
     * resent whenever a TO2SS reply arrives.
     */
    boolean isHeater = false;
    int value_simulate = 0;
    public ViewHeaterTestEcm(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        initView();

    }
/**
 * Command name built as "TO2C" plus the JSON "ckp" value; checkData handles replies for the TO2C1,
 * TO2C4, TO2C9, TO2CB and TO2CT variants.
 */
String function_ckp = "";
    BluetoothNewFunctionActivity activity;

    /**
     * This sets the global Common flags from the "type" value; only using_can is cleared, by the
     * non-CAN Honda types, so a type with no match leaves the earlier values in place. For HONDA_2, "xethat" must be an integer,
     * or Integer.valueOf throws.
     */
    @Override
    public void checkLocale() {
        String hangxe = JsonUtils.getStringInJsonObj(Common.data_ecm_test,"type");
        String smartkey = JsonUtils.getStringInJsonObj(Common.data_ecm_test,"smartkey");
        function_ckp = "TO2C" +  JsonUtils.getStringInJsonObj(Common.data_ecm_test,"ckp");
        String lx_honda = JsonUtils.getStringInJsonObj(Common.data_ecm_test,"xethat");
        if(hangxe.equals("HONDA_1")){
            Common.ishybrid = false;
            Common.lxhd = 1;
            Common.using_can = false;
        }
        if(hangxe.equals("HONDA_2")){
            Common.lxhd = 4;
            Common.xethat = Integer.valueOf(lx_honda);
            Common.using_can = false;
        }
        if(hangxe.equals("HONDA_3")){
            Common.lxhd = 7;
            Common.using_can = false;
        }
        if(hangxe.equals("HONDA_CAN")){
            Common.using_can = true;
        }
        if(hangxe.equals("YAMAHA_1_2")){
            if(smartkey.equals("1")){
                Common.yamaha_type = 2;
            }else {
                Common.yamaha_type = 1;
            }

        }
        if(hangxe.equals("YAMAHA_3")){
            Common.yamaha_type = 3;
        }

    }

    /**
     * The order matters: checkLocale sets the Common flags before initData sends the first
     * command, whose reply chain later reads those flags.
     */
    public void initView() {
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }

        checkLocale();
        initData();

        btnCheckSolv.setOnClickListener(v -> {
            Utils.animationView(v, () -> {

            });

        });


        // With range 0 to 6000 and step 3000 the slider has only three positions: 0, 3000 and
        // 6000.
        sliderCKPHeater.setValue(0);
        sliderCKPHeater.setValueFrom(0);
        sliderCKPHeater.setValueTo(6000);
        sliderCKPHeater.setStepSize(3000);
        value_simulate = 0;
        function_ckp = "TO2C" +  JsonUtils.getStringInJsonObj(Common.data_ecm_test,"ckp");
        sliderCKPHeater.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                // The fromUser check stops the up and down buttons, which call setValue
                // themselves, from firing this listener and sending the value a second time.
                if(fromUser) {
                    DebugLog.loge(value);
                    value_simulate = (int) value;
                    tvSliderCKPHeater.setText("Tốc độ động cơ: " + value + " RPM");
                    sendDataSimulate(value_simulate,function_ckp);

                }
            }
        });

        btnUpCKPHeater.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                // Example: at 3000 the up button gives 6000, which is accepted; at 6000 it gives
                // 9000, which is above the maximum, so nothing is sent.
                float value = sliderCKPHeater.getValue() + sliderCKPHeater.getStepSize();
                if(value <= sliderCKPHeater.getValueTo()) {
                    sliderCKPHeater.setValue(value);
                    value_simulate = (int) value;
                    tvSliderCKPHeater.setText("Tốc độ động cơ: " + value + " RPM");
                    sendDataSimulate(value_simulate, function_ckp);
                }
            });

        });
        btnDownCKPHeater.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                // Example: at 0 the down button gives -3000, below the minimum, so no value is set
                // or sent.
                float value = sliderCKPHeater.getValue() -  sliderCKPHeater.getStepSize();
                if(value >= sliderCKPHeater.getValueFrom()) {
                    sliderCKPHeater.setValue(value);
                    value_simulate = (int) value;
                    tvSliderCKPHeater.setText("Tốc độ động cơ: " + value + " Rpm");
                    sendDataSimulate(value_simulate, function_ckp);
                }
            });
        });

    }

    public void onResume() {

    }

    /**
     * Sends only when hosted by BluetoothNewFunctionActivity; its reply comes back to checkData as
     * TO2SS.
     */
    public void initData() {
        if (context instanceof BluetoothNewFunctionActivity) {
            ((BluetoothNewFunctionActivity) context).send(DiagnoseData.toHex("TO2SS", "10417","01 F4"));
        }
    }

    /**
     * The reply is split on spaces and converted to numbers, so each index below is one token of
     * the response.
     */
    public void checkData(String cmd, String response) {
        Long[] data = HexUtils.convertData(response.split(" "));
        switch (cmd){
            case "TEHDK" :
            case "TEYD1":
            case "TEYD2" :
            case "TEHDC" :
                activity.showPopupHandle.showProgress(false);
                tvRpmHeater.setText(updateRpm(data));
                activity.send(DiagnoseData.toHex("TO2SR", "10417","01 F4"));
                break;
            case "TO2SR" :
                // The first reply byte decides the colour: 0x30 gives green, any other value gives
                // red, and an empty reply throws on data[0].
                if(data[0] == 0x30) {
                    imHeater.setColorFilter(UtilLibs.getColor(context,R.color.green));
                } else {
                    imHeater.setColorFilter(UtilLibs.getColor(context,R.color.red));
                }
                break;
            case "TO2SS" :
                sendDataSimulate(value_simulate,function_ckp);
                break;
            case "TO2C1":
            case "TO2C4":
            case "TO2C9":
            case "TO2CB":
            case "TO2CT":
                // Progress stays visible until the engine read reply arrives in the branch above,
                // or until readEngineData hides it when it has nothing to send.
                activity.showPopupHandle.showProgress(true);
                readEngineData();
                break;
        }
    }

    public void onViewRemoved() {
        // The "AAA" command goes out 500 ms later on the main thread rather than at once.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(() -> {
            activity.send(DiagnoseData.toHex(context, "AAA"));

        },500);

    }
    /**
     * Chooses the read command from the Common flags: Honda CAN sends TEHDC after a 500 ms delay,
     * Honda K-line models 1, 4 and 7 send TEHDK at once, and Yamaha types 1 and 2 send TEYD1 or
     * TEYD2.
     */
    void readEngineData(){
        if(Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.postDelayed(() -> {
                    String dataSend = "03 22 01 10 55 55 55 55 30 00 00 55 55 55 55 55 03 22 01 20 55 55 55 55 30 00 00 55 55 55 55 55 03 22 01 30 55 55 55 55 30 00 00 55 55 55 55 55 03 22 F0 12 55 55 55 55 30 00 00 55 55 55 55 55";
                    activity.send(DiagnoseData.toHex("TEHDC","10417",dataSend));
                },500);

            } else {
                if(Common.lxhd == 1) {
                    // The hybrid flag is only cleared by HONDA_1 in checkLocale, so a true value
                    // here keeps whatever was set earlier.
                    if (Common.ishybrid) {
                        String dataSend = "72 05 71 18 00 72 05 71 20 F8 72 05 71 D1 47 72 05 71 D0 48";
                        activity.send(DiagnoseData.toHex("TEHDK","10417",dataSend));
                    } else {
                        String dataSend = "72 07 72 11 00 14 F0 72 07 72 20 00 02 F3 72 07 72 D1 00 06 3e 72 07 72 D0 00 0E 37";
                        activity.send(DiagnoseData.toHex("TEHDK","10417",dataSend));
                    }
                } else if(Common.lxhd == 4) {
                    String dataSend = "72 07 72 17 00 0F EF 72 07 72 D1 00 06 3E 72 07 72 20 00 02 F3 72 07 72 D0 00 0E 37 72 05 71 17 01 02 18";
                    activity.send(DiagnoseData.toHex("TEHDK","10417",dataSend));
                } else if(Common.lxhd == 7) {
                    String dataSend = "72 07 72 13 00 0E F4 72 07 72 D0 00 0E 37 72 07 72 D1 00 06 37 72 07 72 20 00 02 F3";
                    activity.send(DiagnoseData.toHex("TEHDK","10417",dataSend));
                }
            }
        } else {
            if (Common.hangXe == Constants.HangXe.YAMAHA) {
                if (Common.yamaha_type == 1) {
                    String dataSend = "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08";
                    activity.send(DiagnoseData.toHex("TEYD1", "15625", dataSend));
                } else if (Common.yamaha_type == 2) {
                    String dataSend = "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08";
                    activity.send(DiagnoseData.toHex("TEYD2", "15625", dataSend));
                } else {
                    // Hides the progress shown on the TO2C reply, because for other Yamaha types
                    // no request is sent and no reply would clear it.
                    activity.showPopupHandle.showProgress(false);
                }
            }
        }
    }
    /**
     * Progress is shown after sending and is cleared later by checkData once the engine read reply
     * arrives.
     */
    public void sendDataSimulate(int data,String func) {
        activity.send(DiagnoseData.toHex(func,"10417", HexUtils.intToHex(data)));
        activity.showPopupHandle.showProgress(true);
    }
    /**
     * Two bytes are joined high byte first, as in M[6] = 11 and M[7] = 184 giving 11 * 256 + 184 =
     * 3000. The reply must hold at least 8, 11, 14 or 29 tokens for the CAN, hybrid, non-hybrid
     * Honda and Yamaha paths, or indexing throws.
     */
    String updateRpm(Long[] M) {
        if(Common.hangXe == Constants.HangXe.HONDA) {
            if(Common.using_can) {
                String rpm = parseLong(M[6] * 256 + M[7]);
                return rpm;
            } else {
                if(Common.ishybrid) {
                    // Hybrid replies take bytes 9 and 10 instead of 12 and 13; the result is
                    // returned as the speed text all the same.
                    String ect = parseLong(M[9] * 256 + M[10]);
                    return ect;
                } else {
                    String rpm = parseLong(M[12] * 256 + M[13]);
                    return rpm;
                }
            }
        } else {
            if (Common.hangXe == Constants.HangXe.YAMAHA) {
                if (Common.yamaha_type == 1 || Common.yamaha_type == 2) {
                    // Byte 28 is only logged, as "N/A" when 255 and halved otherwise; it does not
                    // change the returned value.
                    if (M[28] == 255) {
                        DebugLog.loge("MAP: " + "N/A");
                    } else {
                        DebugLog.loge("MAP: " + parseLong(M[28] / 2));
                    }
                    // Yamaha speed is one byte times 50, so 60 gives "3000".
                    String rpm = parseLong(M[1] * 50);
                    return rpm;
                }
            }
        }
        // Reached for brands other than Honda and Yamaha and for Yamaha types other than 1 and 2;
        // setText then shows empty text.
        return null;
    }
    /**
     * Scales by one tenth, so 253 becomes "25.3".
     */
    String parseDouble(Long value){
        return String.valueOf((double)value/10);
    }

    String parseLong(Long value) {
        return String.valueOf(value);
    }
}
