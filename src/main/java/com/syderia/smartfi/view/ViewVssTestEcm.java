/*
 * Runs a vehicle speed bench test: the user picks a simulated speed with a slider or step buttons,
 * and the value goes to the device through the hosting BluetoothNewFunctionActivity. Device
 * replies come back through checkData. A TVSS acknowledgement makes readEngineData send a
 * brand-specific read request, and the reply to that read is decoded by updateVss and shown in
 * tvVss. readEngineData and updateVss branch only on Common flags, several of which checkLocale
 * sets from Common.data_ecm_test, so checkLocale runs in initView before any send.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.google.android.material.slider.Slider;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

@Layout(R.layout.view_vss_test_ecm)
public class ViewVssTestEcm extends BaseViewLayout{
    public String activity_title="";
    /**
     * Last speed sent, as whole km/h; each of the three input paths writes it just before calling
     * sendDataSimulate.
     */
    int value_simulate_vss = 0;
    String function_ckp = "";
    /**
     * Stays null unless the context is a BluetoothNewFunctionActivity; every send and progress
     * call in this class goes through it.
     */
    BluetoothNewFunctionActivity activity;

    @BindView(R.id.btnCheckVss)
    Button btnCheckVss;
    @BindView(R.id.btnUpVss)
    ImageButton btnUpVss;
    @BindView(R.id.btnDownVss)
    ImageButton btnDownVss;
    @BindView(R.id.sliderVss)
    Slider sliderVss;
    @BindView(R.id.tvVss)
    TextView tvVss;
    @BindView(R.id.tvSliderVss)
    TextView tvSliderVss;


    /**
     * initView touches the bound views, so they must be bound by the time super(context) returns.
     */
    public ViewVssTestEcm(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity){
            activity = (BluetoothNewFunctionActivity)context;
        }
        initView();
    }


    @Override
    public void checkLocale() {
        // Sets the shared Common flags from the test type. The type names are distinct, so at most
        // one branch matches, and an unknown type leaves every flag at its earlier value. type
        // must be non-null, and sk too for YAMAHA_1_2, because equals is called on them.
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
        if (type.equals("HONDA_CAN")){
            Common.using_can = true;
        }

        if (type.equals("YAMAHA_1_2")){
            // A smartkey value of "1" selects Yamaha type 2; any other value gives type 1.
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

    public void initData() {

    }


    public void initView() {
        if (context instanceof BluetoothNewFunctionActivity){
            activity = (BluetoothNewFunctionActivity)context;
        }
        checkLocale();
        initData();
        // A range of 0 to 50 with step 50 leaves exactly two positions, 0 and 50 km/h.
        sliderVss.setValue(0f);
        sliderVss.setValueFrom(0f);
        sliderVss.setValueTo(50f);
        sliderVss.setStepSize(50f);
        value_simulate_vss = 0;
        // Only user drags send from here. The buttons below call setValue from code, which the
        // Material Slider reports with fromUser false, so each button press is sent once, by the
        // button itself.
        sliderVss.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser){
                DebugLog.loge(value);
                value_simulate_vss = (int) value;
                tvSliderVss.setText("Vận tốc: "+value+" Km/h");
                sendDataSimulate(value_simulate_vss, "TVSS");
            }
        });
        btnUpVss.setOnClickListener(v -> {
            Utils.animationView(v,()->{
                float value = sliderVss.getValue();
                // Moves one step and sends only if the result stays in range: from 0 a press gives
                // 50 and sends it, and a second press computes 100, which is above 50, and does
                // nothing.
                float new_value = value+sliderVss.getStepSize();
                if (new_value<=sliderVss.getValueTo()){
                    sliderVss.setValue(new_value);
                    value_simulate_vss = (int) new_value;
                    tvSliderVss.setText("Vận tốc: "+new_value+" Km/h");
                    sendDataSimulate(value_simulate_vss, "TVSS");
                }

            });
        });

        btnDownVss.setOnClickListener(v -> {
            Utils.animationView(v,()->{
                float value = sliderVss.getValue();
                // From 50 a press goes to 0 and sends "00 00" through sendDataSimulate; from 0 it
                // computes -50 and does nothing.
                float new_value = value-sliderVss.getStepSize();
                if (new_value>=sliderVss.getValueFrom()){
                    sliderVss.setValue(new_value);
                    value_simulate_vss = (int) new_value;
                    tvSliderVss.setText("Vận tốc: "+new_value+" Km/h");
                    sendDataSimulate(value_simulate_vss,"TVSS");
                }

            });
        });

    }

    public void checkData(String function, String data) {
        // Splits the space-separated reply into tokens and converts them with
        // HexUtils.convertData; the indices in updateVss refer to this array.
        String[] res = data.split(" ");
        Long[] values = HexUtils.convertData(res);
        switch (function){
            // Replies to the four read codes that readEngineData sends end the cycle: the progress
            // shown since the send is hidden, and the decoded speed is displayed.
            case "TEYD1":
            case "TEYD2":
            case "TEHDC":
            case "TEHDK":
                activity.showPopupHandle.showProgress(false);
                String vss = updateVss(values);
                tvVss.setText(vss);
                break;
            // The device acknowledged a simulated speed, so the progress stays up and a read is
            // sent, whose reply returns through the cases above. Any other function code is
            // ignored.
            case "TVSS":
                activity.showPopupHandle.showProgress(true);
                readEngineData();
                break;
        }
    }

    public void onResume() {

    }

    public void onViewRemoved() {
        // Sends the AAA command through the main looper 500 ms after removal; activity is read
        // when the delay ends.
        new Handler(Looper.getMainLooper()).postDelayed(()->{
            String final_hex = DiagnoseData.toHex(context,"AAA");
            activity.send(final_hex);
        },500);
    }

    // region ===========CONTROL===========
    /**
     * Hàm gửi lệnh đọc dữ động cơ theo loại
     */
    void readEngineData(){
        // Which request goes out, and under which reply code, depends only on Common flags. A
        // hangXe other than HONDA or YAMAHA sends nothing and leaves the progress from checkData
        // shown.
        if (Common.hangXe== Constants.HangXe.HONDA){
            if (Common.using_can){
                // Only the CAN read waits 500 ms before sending.
                new Handler(Looper.getMainLooper()).postDelayed(()->{
                    String data = "10417";
                    String request = "03 22 01 10 55 55 55 55 30 00 00 55 55 55 55 55 03 22 01 20 55 55 55 55 30 00 00 55 55 55 55 55 03 22 01 30 55 55 55 55 30 00 00 55 55 55 55 55 03 22 F0 12 55 55 55 55 30 00 00 55 55 55 55 55";
                    String final_hex = DiagnoseData.toHex("TEHDC",data,request);
                    activity.send(final_hex);
                },500);
            }else {
                // An lxhd other than 1, 4 or 7, or Yamaha type 3, sends no request, so the
                // progress is hidden at once.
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
                }else {
                    activity.showPopupHandle.showProgress(false);
                }
            }
        }else if (Common.hangXe == Constants.HangXe.YAMAHA){
            // Types 1 and 2 send the same request and differ only in the reply code, which
            // checkData handles alike.
            if (Common.yamaha_type == 1){
                String data = "15625";
                String request = "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08";
                activity.send(DiagnoseData.toHex("TEYD1",data,request));
            }else if (Common.yamaha_type == 2){
                String data = "15625";
                String request = "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08";
                activity.send(DiagnoseData.toHex("TEYD2",data,request));
            }else {
                // No request is sent for this Yamaha type, so the progress is hidden here.
                activity.showPopupHandle.showProgress(false);
            }
        }

    }

    public void sendDataSimulate(int value, String function){
        String hex="";
        // A zero speed is sent as the fixed "00 00" instead of going through HexUtils.intToHex;
        // every other value goes through intToHex, always with the data field 10417.
        if (value==0){
            hex = "00 00";
        }else {
            hex = HexUtils.intToHex(value);
        }
        activity.send(DiagnoseData.toHex(function,"10417",hex));
        // Progress is shown after each send and is hidden later by checkData or readEngineData.
        activity.showPopupHandle.showProgress(true);
    }

    /**
     * Returns the raw speed byte in decimal for the current Common flags. Where checked, 0xFF
     * means no reading and gives "N/A". lxhd 7 reads the lxhd 1 layout, as the other bench tests
     * do. Yamaha type 3 and other brands return null.
     */
    String updateVss(Long[] valueRaw) {
        // The array must reach the index read: 32 values for CAN, 26 for lxhd 1 or 7, 116 for lxhd
        // 4 and 77 for Yamaha types 1 and 2. A Honda lxhd outside 1, 4 and 7 also falls through to
        // null.
        if (Common.hangXe== Constants.HangXe.HONDA){
            if (Common.using_can){
               return parseLong(valueRaw[31]);
            }else {
                if (Common.lxhd==1 || Common.lxhd==7){
                    if (Common.ishybrid){
                        return parseLong(valueRaw[24]);
                    }else {
                        return parseLong(valueRaw[25]);
                    }
                }else if (Common.lxhd==4){
                    if (!valueRaw[115].equals(0xFFL)){
                        return parseLong(valueRaw[115]);
                    }else {
                        return "N/A";
                    }
                }
            }
        }
        else if (Common.hangXe == Constants.HangXe.YAMAHA){
           if (Common.yamaha_type==1 || Common.yamaha_type==2){
               if (valueRaw[76]==0xffL){
                   return "N/A";
               }else {
                   return parseLong(valueRaw[76]);
               }
           }
        }
        return null;
    }

    /**
     * Gives one decimal place, for example 123 becomes "12.3".
     */
    String parseDouble(Long valueRaw){
        return String.valueOf(valueRaw/ 10.0);
    }

    String parseLong(Long valueRaw){
        return String.valueOf(valueRaw);
    }

}
