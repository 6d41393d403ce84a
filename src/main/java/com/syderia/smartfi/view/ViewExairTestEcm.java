/*
 * Runs an ECM test screen where two sliders, each with step buttons, send simulated TPS and CKP
 * values through the host activity, and the replies are shown as TPS and RPM text. Each send goes
 * through sendDataSimulate, which stops the polling timer. checkData then handles the replies as a
 * chain: a simulation reply triggers readEngineData, an engine reply fills the text and sends
 * TAISR while no timer runs, and the TAISR reply colours imExair and, for sensor "LT", starts a
 * timer that calls readEngineData every second. Flags in Common, set by checkLocale from
 * Common.data_ecm_test, pick both the request readEngineData sends and the response indexes
 * updateTPS and updateRpm read.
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

import java.util.Timer;
import java.util.TimerTask;

@Layout(R.layout.view_exair_test_ecm)
public class ViewExairTestEcm extends BaseViewLayout  {
    public String activity_title="";
    BluetoothNewFunctionActivity activity;
    @BindView(R.id.btnCheckExair)  Button btnCheckSolv;
    @BindView(R.id.tvTpsExair) TextView tvTpsExair;
    @BindView(R.id.tvRpmExair) TextView tvRpmExair;
    @BindView(R.id.imExair) ImageView imExair;

    @BindView(R.id.sliderTpsExair) Slider sliderTpsExair;
    @BindView(R.id.tvSliderTpsExair) TextView tvSliderTpsExair;
    @BindView(R.id.btnUpTpsExair) ImageButton btnUpTpsExair;
    @BindView(R.id.btnDownTpsExair) ImageButton btnDownTpsExair;

    @BindView(R.id.sliderCKPExair) Slider sliderCKPExair;
    @BindView(R.id.tvSliderCKPExair) TextView tvSliderCKPExair;
    @BindView(R.id.btnUpCKPExair) ImageButton btnUpCKPExair;
    @BindView(R.id.btnDownCKPExair) ImageButton btnDownCKPExair;

    boolean isExair=false;

    /**
     * Non-null only while polling runs; checkData tests it for null to decide whether to send
     * TAISR.
     */
    private Timer testTimer;
    boolean isUpdateContinuous=false;
    /**
     * Shared by both sliders, so it holds whichever value was sent last.
     */
    int value_simulate=0;
    String function_ckp="";

    /**
     * Keeps the host as activity, through which every command is sent and progress is shown.
     */
    public ViewExairTestEcm(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        initView();
    }

    @Override
    public void checkLocale(){
        // These branches set flags. Apart from using_can, which the other Honda types clear, they
        // never clear them, so a flag keeps any value set earlier.
        String entry_ecu_type=JsonUtils.getStringInJsonObj(Common.data_ecm_test,"type");
        // Types are compared exactly, so an unknown type string changes no flag.
        String entry_ecu_smartkey=JsonUtils.getStringInJsonObj(Common.data_ecm_test,"smartkey");
        if(entry_ecu_type.equals("HONDA_1"))
        {
            Common.ishybrid=false;
            Common.lxhd=1;
            Common.using_can=false;
        }
        if(entry_ecu_type.equals("HONDA_2"))
        {
            Common.lxhd=4;
            Common.xethat=-1;
            Common.using_can=false;
        }
        if(entry_ecu_type.equals("HONDA_3"))
        {
            Common.lxhd=7;
            Common.using_can=false;
        }
        if(entry_ecu_type.equals("HONDA_CAN"))
        {
            Common.using_can=true;
        }

        if(entry_ecu_type.equals("YAMAHA_1_2"))
        {
            // A smartkey of "1" gives yamaha_type 2; any other value gives 1.
            if(entry_ecu_smartkey.equals("1"))
                Common.yamaha_type=2;
            else
                Common.yamaha_type=1;
        }
        if(entry_ecu_type.equals("YAMAHA_3"))
        {
            Common.yamaha_type=3;
        }
    }

    /**
     * checkLocale must run before initData, because the reply to the TAISS that initData sends
     * leads to readEngineData, which reads the flags checkLocale sets.
     */
    public void initView() {
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity)context;
        }
        checkLocale();
        initData();
        btnCheckSolv.setOnClickListener(android -> Utils.animationView(android, () -> {
            if(context instanceof BluetoothNewFunctionActivity)
            {
                BluetoothNewFunctionActivity bluetoothGattActivity = (BluetoothNewFunctionActivity)context;
            }
        }));

        // 500 to 3000 in steps of 500 gives six positions, and the start value matches the initial
        // value_simulate.
        sliderTpsExair.setValue(500);
        sliderTpsExair.setValueFrom(500);
        sliderTpsExair.setValueTo(3000);
        sliderTpsExair.setStepSize(500);

        // Only three positions: 0, 3000 and 6000.
        sliderCKPExair.setValue(0);
        sliderCKPExair.setValueFrom(0);
        sliderCKPExair.setValueTo(6000);
        sliderCKPExair.setStepSize(3000);

        value_simulate=500;
        // For example a ckp entry of "1" gives "TAIC1", one of the names checkData treats as a
        // simulation reply.
        function_ckp="TAIC"+JsonUtils.getStringInJsonObj(Common.data_ecm_test,"ckp");
        // Polling after TAISR is enabled only when sensor is exactly "LT".
        isUpdateContinuous=JsonUtils.getStringInJsonObj(Common.data_ecm_test,"sensor").equals("LT");
        sliderTpsExair.addOnChangeListener((slider, value, fromUser) -> {
            // The fromUser test keeps the setValue calls made by the step buttons from sending a
            // second time through this listener.
            if(fromUser) {
                DebugLog.loge(value);
                value_simulate=(int)value;
                tvSliderTpsExair.setText("TPS: "+value+" mV");
                sendDataSimulate(value_simulate,"TAISS");
            }
        });

        btnUpTpsExair.setOnClickListener(android -> Utils.animationView(android, () -> {
            // Sends only if the stepped value stays in range; at 3000 the next value, 3500,
            // exceeds valueTo, so the press does nothing.
            float val= sliderTpsExair.getValue()+sliderTpsExair.getStepSize();
            if(val<=sliderTpsExair.getValueTo()){
                sliderTpsExair.setValue(val);
                value_simulate=(int)val;
                tvSliderTpsExair.setText("TPS: "+val+" mV");
                sendDataSimulate(value_simulate,"TAISS");
            }
        }));

        btnDownTpsExair.setOnClickListener(android -> Utils.animationView(android, () -> {
            float val= sliderTpsExair.getValue()-sliderTpsExair.getStepSize();
            // At 500 the stepped value 0 is below valueFrom, so nothing is sent.
            if(val>=sliderTpsExair.getValueFrom()){
                sliderTpsExair.setValue(val);
                value_simulate=(int)val;
                tvSliderTpsExair.setText("TPS: "+val+" mV");
                sendDataSimulate(value_simulate,"TAISS");
            }
        }));

        sliderCKPExair.addOnChangeListener((slider, value, fromUser) -> {
            if(fromUser) {
                DebugLog.loge(value);
                value_simulate=(int)value;
                tvSliderCKPExair.setText("Tốc độ động cơ: "+value+" RPM");
                // CKP values go out under function_ckp rather than TAISS, and their reply reaches
                // the matching TAIC case in checkData.
                sendDataSimulate(value_simulate,function_ckp);
            }
        });
        btnUpCKPExair.setOnClickListener(android -> Utils.animationView(android, () -> {
            float val= sliderCKPExair.getValue()+sliderCKPExair.getStepSize();
            // From 3000 a press sends 6000; from 6000 nothing happens.
            if(val<=sliderCKPExair.getValueTo()){
                sliderCKPExair.setValue(val);
                value_simulate=(int)val;
                tvSliderCKPExair.setText("Tốc độ động cơ: "+val+" RPM");
                sendDataSimulate(value_simulate,function_ckp);
            }
        }));
        btnDownCKPExair.setOnClickListener(android -> Utils.animationView(android, () -> {
            float val= sliderCKPExair.getValue()-sliderCKPExair.getStepSize();
            if(val>=sliderCKPExair.getValueFrom()){
                sliderCKPExair.setValue(val);
                value_simulate=(int)val;
                tvSliderCKPExair.setText("Tốc độ động cơ: "+val+" Rpm");
                sendDataSimulate(value_simulate,function_ckp);
            }
        }));
    }

    public void initData(){
        if(context instanceof BluetoothNewFunctionActivity)
        {
            // Stopping any timer first means the engine reply finds testTimer null and sends
            // TAISR. 01 F4 is 500 in hex, the TPS slider's start value.
            stopTimer();
            String hexData= DiagnoseData.toHex("TAISS","10417","01 F4");
            ((BluetoothNewFunctionActivity)context).send(hexData);
        }
    }

    public void checkData(String type,String responeNoArray){
        // values keeps the token order, so the indexes used by updateTPS and updateRpm count
        // tokens from the start of the response.
        String[] respones = responeNoArray.split(" ");
        Long[] values = HexUtils.convertData(respones);
        switch (type){
            case "TAIC1":
            case "TAIC4":
            case "TAIC9":
            case "TAICB":
            case "TAICT":
            case "TAISS":{
                // Each simulation reply leads to one engine read; the progress shown here is
                // closed when the engine reply arrives.
                activity.showPopupHandle.showProgress(true);
                readEngineData();
                break;
            }
            case "TAISR":{
                // A first value of 49 colours imExair green; any other value colours it red.
                if (values[0] == 49)
                    imExair.setColorFilter(UtilLibs.getColor(context,R.color.green));
                else
                    imExair.setColorFilter(UtilLibs.getColor(context,R.color.red));
                // Polling starts only here, after a TAISR reply; startTimer ignores the call while
                // a timer already runs.
                if(isUpdateContinuous){
                    startTimer();
                }
                break;
            }
            case "TEHDC":
            case "TEHDK":
            case "TEYD1":
            case "TEYD2":{
                activity.showPopupHandle.showProgress(false);
                tvTpsExair.setText(updateTPS(values));
                tvRpmExair.setText(updateRpm(values));
                // While polling, the timer already repeats the reads, so TAISR is sent once per
                // chain, after a simulation send or initData.
                if(testTimer==null)
                {
                    String hexData= DiagnoseData.toHex("TAISR","10417","01 F4");
                    activity.send(hexData);
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Polling stops before the final command, and AAA goes out 500 ms later on the main thread.
     */
    public void onViewRemoved(){
        stopTimer();
        new Handler(Looper.getMainLooper()).postDelayed(()-> activity.send(DiagnoseData.toHex(context,"AAA")),500);
    }

    public void onResume(){

    }

    /**
     * The request chosen here fixes the response layout that updateTPS and updateRpm index, so
     * their branches must match these. Only the Honda CAN request waits 500 ms; Honda without CAN
     * and with an lxhd other than 1, 4 or 7 sends nothing. Runs both on the caller's thread and on
     * the timer's thread.
     */
    void readEngineData() {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can)
                new Handler(Looper.getMainLooper()).postDelayed(()-> activity.send(DiagnoseData.toHex("TEHDC","10417","03 22 01 10 55 55 55 55 30 00 00 55 55 55 55 55 03 22 01 20 55 55 55 55 30 00 00 55 55 55 55 55 03 22 01 30 55 55 55 55 30 00 00 55 55 55 55 55 03 22 F0 12 55 55 55 55 30 00 00 55 55 55 55 55")),500);
            else if (Common.lxhd == 1) {
                if (Common.ishybrid)
                    activity.send(DiagnoseData.toHex("TEHDK","10417","72 05 71 18 00 72 05 71 20 F8 72 05 71 D1 47 72 05 71 D0 48"));
                else
                    activity.send(DiagnoseData.toHex("TEHDK","10417","72 07 72 11 00 14 F0 72 07 72 20 00 02 F3 72 07 72 D1 00 06 3e 72 07 72 D0 00 0E 37"));
            } else if (Common.lxhd == 4)
                activity.send(DiagnoseData.toHex("TEHDK","10417","72 07 72 17 00 0F EF 72 07 72 D1 00 06 3E 72 07 72 20 00 02 F3 72 07 72 D0 00 0E 37 72 05 71 17 01 02 18"));
            else if (Common.lxhd == 7)
                activity.send(DiagnoseData.toHex("TEHDK","10417","72 07 72 13 00 0E F4 72 07 72 D0 00 0E 37 72 07 72 D1 00 06 37 72 07 72 20 00 02 F3"));
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            // Only Yamaha types 1 and 2 are read. Type 3 sends nothing, so its progress is
            // closed at once.
            if (Common.yamaha_type == 1) {
                 activity.send(DiagnoseData.toHex("TEYD1","15625","01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08"));
            } else if (Common.yamaha_type == 2) {
                 activity.send(DiagnoseData.toHex("TEYD2","15625","01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08"));
            } else {
                 activity.showPopupHandle.showProgress(false);
            }
        }
    }

    /**
     * Stopping the timer pauses polling until the chain in checkData sends TAISR and its reply
     * restarts it.
     */
    public void sendDataSimulate(int value,String address){
        stopTimer();
        activity.send(DiagnoseData.toHex(address,"10417",HexUtils.intToHex(value)));
        activity.showPopupHandle.showProgress(true);
    }

    /**
     * Honda values are raw times 5, shown in tenths: raw 100 gives 500, shown as "50.0". Yamaha
     * types 1 and 2 halve index 22 with long division, so 201 gives "100"; 255 gives N/A. Any
     * other case returns null.
     */
    String updateTPS(Long[] respones) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can)
                return parseDouble((respones[11])*5);
            else if (Common.ishybrid)
                return parseDouble((respones[14])*5);
            else
                return parseDouble((respones[15])*5);
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 1 || Common.yamaha_type == 2) {
                if(respones[22]==255)
                    return "N/A";
                else
                    return parseLong(respones[22]/2);
            }
        }
        return null;
    }

    /**
     * Two-byte values are high times 256 plus low, so bytes 11 and 184 give 3000. Yamaha RPM is
     * index 1 times 50, so 30 gives 1500; MAP from index 28 is only logged.
     */
    String updateRpm(Long[] respones) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can)
                return parseLong(respones[6] * 256 + respones[7]);
            else if (Common.ishybrid)
                return parseLong(respones[9] * 256 + respones[10]);
            else
                return parseLong(respones[12] * 256 + respones[13]);
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 1 || Common.yamaha_type == 2) {
                if(respones[28]==255)
                    DebugLog.loge("MAP: "+"N/A");
                else
                    DebugLog.loge("MAP: "+parseLong(respones[28]/2));
                return parseLong(respones[1] * 50);
            }
        }
        return null;
    }

    /**
     * Floating-point division, so 123 gives "12.3" and 0 gives "0.0".
     */
    String parseDouble(Long val) {
        return String.valueOf(val/10.0);
    }

    String parseLong(Long val) {
        return String.valueOf(val);
    }

    /**
     * The null check keeps a single timer across repeated calls; the first read runs at once, then
     * one every 1000 ms on the Timer's own thread.
     */
    public void startTimer() {
        if (testTimer == null){
            testTimer = new Timer();
            testTimer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    readEngineData();
                }
            }, 0, 1000);
        }
    }

    /**
     * Setting null after cancelling lets startTimer create a new timer and lets checkData send
     * TAISR again.
     */
    public void stopTimer() {
        if (testTimer != null) {
            testTimer.cancel();
            testTimer = null;
        }
    }
}
