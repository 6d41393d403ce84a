/*
 * Runs a VVA bench test: two sliders, each with step buttons, set a simulated TPS voltage and
 * engine speed that go to the device through the hosting BluetoothNewFunctionActivity. TVVSS and
 * TVVC acknowledgements routed to checkData start readEngineData, whose reply updateTPS and
 * updateRpm decode into two text views before a TVVSR command is sent. TVVSA or TVVCA replies turn
 * imVva green, and a handler turns it red again later. checkLocale sets Common flags before any
 * read, and both sliders share value_simulate.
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

@Layout(R.layout.view_vva_test_ecm)
public class ViewVvaTestEcm extends BaseViewLayout{
    public String activity_title="";
    /**
     * Last value sent by either slider (TPS in mV or engine speed in RPM), so it holds whichever
     * was sent most recently.
     */
    int value_simulate = 0;
    /**
     * Function code for engine-speed sends: TVVC plus the JSON ckp value after initView, then the
     * raw JSON vva value once a CKP button has been pressed.
     */
    String function_ckp = "";
    /**
     * Posts to the main looper, so runnableVvaReset changes imVva on the UI thread.
     */
    private final Handler handlerVvaReset = new Handler(Looper.getMainLooper());
    private final Runnable runnableVvaReset = () -> this.imVva.setColorFilter(UtilLibs.getColor(context, R.color.red));
    BluetoothNewFunctionActivity activity;
    @BindView(R.id.btnUpTpsVva)
    ImageButton btnUpTpsVva;
    @BindView(R.id.btnDownTpsVva)
    ImageButton btnDownTpsVva;
    @BindView(R.id.btnUpCKPVva)
    ImageButton btnUpCKPVva;
    @BindView(R.id.btnDownCKPVva)
    ImageButton btnDownCKPVva;
    @BindView(R.id.sliderTpsVva)
    Slider sliderTpsVva;
    @BindView(R.id.sliderCKPVva)
    Slider sliderCKPVva;
    @BindView(R.id.imVva)
    ImageView imVva;
    @BindView(R.id.tvRpmVva)
    TextView tvRpmVva;
    @BindView(R.id.tvSliderTpsVva)
    TextView tvSliderTpsVva;
    @BindView(R.id.tvSliderCKPVva)
    TextView tvSliderCKPVva;
    @BindView(R.id.btnCheckVva)
    Button btnCheckSolv;
    @BindView(R.id.tvTpsVva)
    TextView tvTpsVva;


    public ViewVvaTestEcm(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity){
            activity = (BluetoothNewFunctionActivity)context;
        }
        initView();
    }


    @Override
    public void checkLocale() {
        // Sets the shared Common flags from the test type. A HONDA_CAN type matches no branch
        // here, so Common.using_can keeps its earlier value, as does every flag for an unknown
        // type. type must be non-null, and sk too for YAMAHA_1_2.
        String type = JsonUtils.getStringInJsonObj(Common.data_ecm_test,"type");
        String sk = JsonUtils.getStringInJsonObj(Common.data_ecm_test,"smartkey");
        if (type.equals("HONDA_1")){
            Common.ishybrid = false;
            Common.lxhd = 1;
            Common.using_can = false;
        }
        if (type.equals("HONDA_2")){
            Common.lxhd = 4;
            Common.using_can = false;
            Common.xethat = -1;
        }
        if (type.equals("HONDA_3")){
            Common.lxhd = 7;
            Common.using_can = false;
        }

        if (type.equals("YAMAHA_1_2")){
            if (sk.equals("1")){
                Common.yamaha_type = 2;
            }else {
                Common.yamaha_type = 1;
            }
        }
        if (type.equals("YAMAHA_3")){
            Common.yamaha_type = 3;
        }
    }

    /**
     * Sends TVVSS with the fixed value 01 F4 as soon as the view is built, before any slider is
     * touched; its acknowledgement reaches checkData like any TVVSS reply and starts a read.
     */
    public void initData() {
        if (context instanceof BluetoothNewFunctionActivity){
            ((BluetoothNewFunctionActivity)context).send(DiagnoseData.toHex("TVVSS","10417","01 F4"));
        }
    }


    public void initView() {
        if (context instanceof BluetoothNewFunctionActivity){
            activity = (BluetoothNewFunctionActivity)context;
        }
            checkLocale();
            initData();
            btnCheckSolv.setOnClickListener(v -> {
                Utils.animationView(v,()->{
                    if (context instanceof BluetoothNewFunctionActivity){
                        BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    }

                });
            });
            //Xử lý View Ckp
            sliderTpsVva.setValue(500f);
            // TPS runs from 500 to 3000 mV in six positions of step 500, while the CKP slider has
            // only 0, 3000 and 6000 RPM. value_simulate starts at 500 to match the TPS slider.
            sliderTpsVva.setValueFrom(500f);
            sliderTpsVva.setValueTo(3000f);
            sliderTpsVva.setStepSize(500f);
            sliderCKPVva.setValue(0f);
            sliderCKPVva.setValueFrom(0f);
            sliderCKPVva.setValueTo(6000f);
            sliderCKPVva.setStepSize(3000f);
            value_simulate = 500;
            // Set once here; both CKP buttons overwrite it on every press.
            function_ckp = "TVVC"+JsonUtils.getStringInJsonObj(Common.data_ecm_test,"ckp");

            // Drags send at once. The buttons call setValue from code, which reports fromUser
            // false, so each press is sent only by the button itself.
            sliderTpsVva.addOnChangeListener((slider, value, fromUser) -> {
                if (fromUser){
                    DebugLog.loge(value);
                    value_simulate = (int) value;
                    tvSliderTpsVva.setText("TPS: "+value+" mV");
                    sendDataSimulate(value_simulate,"TVVSS");
                }
            });
            btnUpTpsVva.setOnClickListener(v -> {
                Utils.animationView(v,()->{
                    float value = sliderTpsVva.getValue();
                    // From 2500 a press gives 3000 and sends it; from 3000 it computes 3500 and
                    // does nothing.
                    float new_value = value+sliderTpsVva.getStepSize();
                    if (new_value<=sliderTpsVva.getValueTo()){
                        sliderTpsVva.setValue(new_value);
                        value_simulate = (int) new_value;
                        tvSliderTpsVva.setText("TPS: "+new_value+" mV");
                        sendDataSimulate(value_simulate,"TVVSS");
                    }

                });
            });

            btnDownTpsVva.setOnClickListener(v -> {
                Utils.animationView(v,()->{
                    float value = sliderTpsVva.getValue();
                    // From 500 the result 0 is below the 500 floor, so nothing is sent.
                    float new_value = value-sliderTpsVva.getStepSize();
                    if (new_value>=sliderTpsVva.getValueFrom()){
                        sliderTpsVva.setValue(new_value);
                        value_simulate = (int) new_value;
                        tvSliderTpsVva.setText("TPS: "+new_value+" mV");
                        sendDataSimulate(value_simulate,"TVVSS");
                    }

                });
            });
            sliderCKPVva.addOnChangeListener((slider, value, fromUser) -> {
                if (fromUser){
                    DebugLog.loge(value);
                    value_simulate = (int) value;
                    tvSliderCKPVva.setText("Tốc độ động cơ: "+value+" RPM");
                    sendDataSimulate(value_simulate,function_ckp);
                }
            });
            btnUpCKPVva.setOnClickListener(v -> {
                Utils.animationView(v,()->{
                    // Reassigns function_ckp from the JSON vva key before each step, so from now
                    // on this code, not the TVVC value built in initView, is used, including by
                    // later slider drags.
                    function_ckp = JsonUtils.getStringInJsonObj(Common.data_ecm_test,"vva");
                    float value = sliderCKPVva.getValue();
                    // From 0, presses go to 3000 and then 6000, then stop because 9000 exceeds
                    // 6000.
                    float new_value = value+sliderCKPVva.getStepSize();
                    if (new_value<=sliderCKPVva.getValueTo()){
                        sliderCKPVva.setValue(new_value);
                        value_simulate = (int) new_value;
                        tvSliderCKPVva.setText("Tốc độ động cơ: "+new_value+" RPM");
                        sendDataSimulate(value_simulate, function_ckp);
                    }

                });
            });

            btnDownCKPVva.setOnClickListener(v -> {
                Utils.animationView(v,()->{
                    function_ckp = JsonUtils.getStringInJsonObj(Common.data_ecm_test,"vva");
                    float value = sliderCKPVva.getValue();
                    // From 6000, presses go to 3000 and then 0, which is sent through
                    // HexUtils.intToHex like any other value.
                    float new_value = value-sliderCKPVva.getStepSize();
                    if (new_value>=sliderCKPVva.getValueFrom()){
                        sliderCKPVva.setValue(new_value);
                        value_simulate = (int) new_value;
                        tvSliderCKPVva.setText("Tốc độ động cơ: "+new_value+" Rpm");
                        sendDataSimulate(value_simulate, function_ckp);
                    }

                });
            });

    }

    public void checkData(String function, String data) {
        // Splits the space-separated reply and converts the tokens with HexUtils.convertData;
        // updateTPS and updateRpm index into this array. Replies under any function code not
        // listed below are ignored.
        String[] res = data.split(" ");
        Long[] values = HexUtils.convertData(res);
        switch (function){
            case "TEYD1":
            case "TEYD2":
            // End of a read cycle: the progress is hidden, both values are shown, and then TVVSR
            // is sent with the same fixed 01 F4 value that initData uses.
            case "TEHDK":
                activity.showPopupHandle.showProgress(false);
                String tps = updateTPS(values);
                String rpm = updateRpm(values);
                tvTpsVva.setText(tps);
                tvRpmVva.setText(rpm);
                activity.send(DiagnoseData.toHex("TVVSR","10417","01 F4"));
                break;
            // Acknowledgement of a TPS send: the progress stays up and a read starts.
            case "TVVSS":
                activity.showPopupHandle.showProgress(true);
                readEngineData();
                break;
            case "TVVSA":
            case "TVVCA":
                imVva.setColorFilter(UtilLibs.getColor(context, R.color.green));
                // Each TVVSA or TVVCA replaces any pending red reset with one 8 s later, so the
                // image goes red 8 s after the latest reply.
                handlerVvaReset.removeCallbacks(runnableVvaReset);
                handlerVvaReset.postDelayed(runnableVvaReset,8000);
                break;
            // CKP acknowledgements whose code ends in 1, 4, 9, B or T start a read, just as TVVSS
            // does; a TVVC reply with any other ending starts nothing.
            case "TVVC1":
            case "TVVC4":
            case "TVVC9":
            case "TVVCB":
            case "TVVCT":
                activity.showPopupHandle.showProgress(true);
                readEngineData();
                break;
            case "TEYE2":
                // TEYE2 only triggers the TVVSR command, with no read and no display update.
                activity.send(DiagnoseData.toHex("TVVSR","10417","01 F4"));
                break;
        }
    }

    public void onResume() {

    }

    public void onViewRemoved() {
        // Sends the TVVSU command through the main looper 500 ms after removal; activity is read
        // when the delay ends.
        new Handler(Looper.getMainLooper()).postDelayed(()->{
            String final_hex = DiagnoseData.toHex(context,"TVVSU");
            activity.send(final_hex);
        },500);
    }

    // region ===========CONTROL===========
    /**
     * Hàm gửi lệnh đọc dữ động cơ theo loại
     */
    void readEngineData(){
        // Chooses the read from the Common flags. CAN sends DHDT at once through the context-based
        // DiagnoseData.toHex, and a hangXe other than HONDA or YAMAHA sends nothing and leaves the
        // progress shown.
        if (Common.hangXe== Constants.HangXe.HONDA){
            if (Common.using_can){
                String final_hex = DiagnoseData.toHex(context,"DHDT");
                activity.send(final_hex);
            }else {
                // An lxhd outside 1, 4 and 7 sends nothing, so the progress stays shown.
                if (Common.lxhd==1) {
                    String data = "10417";
                    String request = "";
                    if (Common.ishybrid){
                        request = "72 05 71 18 00 72 05 71 20 F8 72 05 71 D1 47 72 05 71 D0 48";
                        activity.send(DiagnoseData.toHex("TEHDK",data,request));
                    }else {
                        request = "72 07 72 11 00 14 F0 72 07 72 20 00 02 F3 72 07 72 D1 00 06 3e 72 07 72 D0 00 0E 37";
                        activity.send(DiagnoseData.toHex("TEHDK",data,request));
                    }

                }else if (Common.lxhd==4){
                    String data = "10417";
                    String request = "72 07 72 17 00 0F EF 72 07 72 D1 00 06 3E 72 07 72 20 00 02 F3 72 07 72 D0 00 0E 37 72 05 71 17 01 02 18";
                    activity.send(DiagnoseData.toHex("TEHDK",data,request));
                }else if (Common.lxhd==7){
                    String data = "10417";
                    String request = "72 07 72 13 00 0E F4 72 07 72 D0 00 0E 37 72 07 72 D1 00 06 37 72 07 72 20 00 02 F3";
                    activity.send(DiagnoseData.toHex("TEHDK",data,request));
                }
            }
        }else if (Common.hangXe == Constants.HangXe.YAMAHA){
            // Types 1 and 2 send the same request under different reply codes, which checkData
            // treats alike; for any other type nothing is sent, so the progress is hidden at once.
            if (Common.yamaha_type == 1){
                String data = "15625";
                String request = "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08";
                activity.send(DiagnoseData.toHex("TEYD1",data,request));
            }else if (Common.yamaha_type == 2){
                String data = "15625";
                String request = "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08";
                activity.send(DiagnoseData.toHex("TEYD2",data,request));
            }else {
                activity.showPopupHandle.showProgress(false);
            }
        }

    }

    public void sendDataSimulate(int value, String function){
        // Every value, including 0 from the CKP slider, goes through HexUtils.intToHex with the
        // data field 10417; the progress stays shown until checkData or readEngineData hides it.
        String hex = HexUtils.intToHex(value);
        activity.send(DiagnoseData.toHex(function,"10417",hex));
        activity.showPopupHandle.showProgress(true);
    }

    String updateTPS(Long[] valueRaw) {
        // Honda reads ignore lxhd and using_can and pick index 14 or 15 only by ishybrid: a raw
        // 100 becomes 100*5/10.0 = "50.0". Yamaha types 1 and 2 halve index 22 with integer
        // division, so 201 gives "100", and 0xFF gives "N/A". All other cases return null.
        if (Common.hangXe== Constants.HangXe.HONDA){
            if (Common.ishybrid){
                return parseDouble(valueRaw[14]*5);
            }else {
                return parseDouble(valueRaw[15]*5);
            }
        }
        else if (Common.hangXe == Constants.HangXe.YAMAHA){
            if (Common.yamaha_type==1 || Common.yamaha_type==2){
                if (valueRaw[22]==0xffL){
                    return "N/A";
                }else {
                    return parseLong(valueRaw[22]/2);
                }
            }
        }
        return null;
    }

    String updateRpm(Long[] valueRaw) {
        // Honda joins two bytes, high first ([9],[10] when hybrid, else [12],[13]), so 0x05 and
        // 0xDC give 5*256+220 = "1500". Yamaha types 1 and 2 first log index 28 halved, or N/A for
        // 0xFF, under the label MAP, then return index 1 times 50, so 30 gives "1500". Other cases
        // return null.
        if (Common.hangXe== Constants.HangXe.HONDA){
            if (Common.ishybrid){
                return parseLong((valueRaw[9]*256)+valueRaw[10]);
            }else {
                return parseLong((valueRaw[12]*256)+valueRaw[13]);
            }
        }
        else if (Common.hangXe == Constants.HangXe.YAMAHA){
            if (Common.yamaha_type==1 || Common.yamaha_type==2){
                if (valueRaw[28]==0xffL){
                    DebugLog.loge("MAP: "+"N/A");
                }else {
                    DebugLog.loge("MAP: "+parseLong(valueRaw[28]/2));
                }
                return parseLong(valueRaw[1]*50);
            }
        }
        return null;
    }

    /**
     * Gives one decimal place: updateTPS passes the raw value times 5, so 500 becomes "50.0".
     */
    String parseDouble(Long valueRaw){
        return String.valueOf(valueRaw/ 10.0);
    }

    String parseLong(Long valueRaw){
        return String.valueOf(valueRaw);
    }

}
