/*
 * Runs an ECM test screen that exchanges tagged hex commands with a device through the hosting
 * BluetoothNewFunctionActivity. It reads the test profile from Common.data_ecm_test and writes
 * vehicle flags into shared static fields of Common. Construction runs initView, which calls
 * checkLocale before initData, so those flags are set before the first TEMCJ command goes out.
 * checkData branches on a reply tag and its space-separated hex data: it updates the text and icon
 * views and sends the next command, in the order TEMCJ, then a TEYK key command for some Yamaha
 * types, then the function_ckp command, then an engine read from readEngineData, then TEMCR or
 * TEMCZ. The slider and step buttons resend function_ckp with a new RPM value, and onViewRemoved
 * sends TEMCU after a delay.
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

@Layout(R.layout.view_mobin_test_ecm)
public class ViewMobinTestEcm extends BaseViewLayout {

    public String activity_title = "";
    @BindView(R.id.sliderCKPTestEcm)
    Slider sliderCKPTestEcm;
    @BindView(R.id.tvSliderCKPTestEcm)
    TextView tvSliderCKPTestEcm;
    @BindView(R.id.btnCheckCKPEcm)
    Button btnCheckCKPEcm;
    @BindView(R.id.tvRpm)
    TextView tvRpm;
    @BindView(R.id.tvGocnghieng)
    TextView tvGocnghieng;
    @BindView(R.id.tvChanchong)
    TextView tvChanchong;
    @BindView(R.id.btnUpCKPTestEcm)
    ImageButton btnUpCKPTestEcm;
    @BindView(R.id.btnDownCKPTestEcm)
    ImageButton btnDownCKPTestEcm;
    @BindView(R.id.mobin)
    ImageView mobin;
    @BindView(R.id.kimphun)
    ImageView kimphun;
    @BindView(R.id.bomxang)
    ImageView bomxang;
    /**
     * RPM last sent by the slider or step buttons; initView starts it at the slider minimum of
     * 500.
     */
    int value_simulate = 0;
    /**
     * Command tag "TEMC" plus the profile's ckp value. It is sent to simulate RPM, and the same
     * tag is matched as a reply in checkData (TEMC1, TEMC4, TEMC9, TEMCT, TEMCB).
     */
    String function_ckp = "";
    /**
     * Hold the last colour set on the mobin and kimphun icons. Each TEMCM or TEMCI reply flips its
     * flag, and both start false, so the first reply turns the icon green.
     */
    boolean isMobin = false;
    boolean isKimphun = false;
    /**
     * Stays null when the context is not a BluetoothNewFunctionActivity. Only initData checks for
     * null; checkData, readEngineData, sendDataSimulate and onViewRemoved dereference it directly.
     */
    BluetoothNewFunctionActivity activity;

    public ViewMobinTestEcm(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        initView();
    }


    /**
     * Writes vehicle flags into static fields of Common, which readEngineData and the update
     * methods later branch on. Each type check is a separate if, so a type that matches none
     * leaves those fields as they were.
     */
    @Override
    public void checkLocale() {
        String activity_cc_euro_type = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "type");
        // initView assigns the same value again after this call.
        function_ckp = "TEMC" + JsonUtils.getStringInJsonObj(Common.data_ecm_test, "ckp");

        String activity_cc_euro_angle = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "angle");
        String activity_cc_euro_smartkey = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "smartkey");
        String activity_cc_euro_xethat = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "xethat");

        // The profile's angle text stays shown until a reply replaces it through updateAngle.
        tvGocnghieng.setText(activity_cc_euro_angle);

        //kiểm tra hang xe
        if (activity_cc_euro_type.equals("HONDA_1")) {
            Common.ishybrid = false;
            Common.lxhd = 1;
            Common.using_can = false;
        }
        if (activity_cc_euro_type.equals("HONDA_2")) {
            Common.lxhd = 4;
            // Integer.valueOf throws NumberFormatException if the profile's xethat is not an
            // integer string.
            Common.xethat = Integer.valueOf(activity_cc_euro_xethat);
            Common.using_can = false;
        }
        if (activity_cc_euro_type.equals("HONDA_3")) {
            Common.lxhd = 7;
            Common.using_can = false;
        }
        // Only using_can changes here, and lxhd and ishybrid keep their old values;
        // readEngineData, updateRpm and updateChanchong test using_can before either of them.
        if (activity_cc_euro_type.equals("HONDA_CAN")) {
            Common.using_can = true;
        }

        // A smartkey value of exactly "1" selects type 2; any other value selects type 1.
        if (activity_cc_euro_type.equals("YAMAHA_1_2")) {
            if (activity_cc_euro_smartkey.equals("1")) {
                Common.yamaha_type = 2;
            } else Common.yamaha_type = 1;
        }
        if (activity_cc_euro_type.equals("YAMAHA_3")) {
            Common.yamaha_type = 3;
        }
        if (activity_cc_euro_type.equals("YAMAHA_4")) {
            Common.yamaha_type = 4;
        }

        // Only this branch sets hangXe. The later brand tests compare hangXe, so for the Honda and
        // Yamaha types it must already hold the matching brand.
        if (activity_cc_euro_type.equals("SUZUKI")) {
            Common.hangXe = Constants.HangXe.SUZUKI;

        }

    }

    public void initView() {
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }

        checkLocale();
        initData();

        btnCheckCKPEcm.setOnClickListener(view ->
                Utils.animationView(view, () -> {

                }));

        // Range 500 to 3000 in steps of 500 gives six positions: 500, 1000, 1500, 2000, 2500,
        // 3000.
        sliderCKPTestEcm.setValue(500);
        sliderCKPTestEcm.setValueFrom(500);
        sliderCKPTestEcm.setValueTo(3000);
        sliderCKPTestEcm.setStepSize(500);
        value_simulate = 500;
        function_ckp = "TEMC" + JsonUtils.getStringInJsonObj(Common.data_ecm_test, "ckp");

        sliderCKPTestEcm.addOnChangeListener((slider, value, fromUser) -> {
            // Only changes the user makes on the slider send here. The setValue calls from the
            // step buttons reach this listener with fromUser false, and those buttons send on
            // their own.
            if (fromUser) {
                DebugLog.loge(value);
                value_simulate = (int) value;
                tvSliderCKPTestEcm.setText("Tốc độ động cơ: " + value + " RPM");
                sendDataSimulate(value_simulate, function_ckp);
            }
        });
        btnUpCKPTestEcm.setOnClickListener(view -> Utils.animationView(view, () -> {
            // Example: at 2500 the candidate is 3000, which equals getValueTo, so it is applied
            // and sent. At 3000 the candidate 3500 is rejected, so nothing changes or is sent.
            float value = sliderCKPTestEcm.getValue() + sliderCKPTestEcm.getStepSize();
            if (value <= sliderCKPTestEcm.getValueTo()) {
                sliderCKPTestEcm.setValue(value);

                value_simulate = (int) value;
                tvSliderCKPTestEcm.setText("Tốc độ động cơ: " + value + " RPM");
                sendDataSimulate(value_simulate, function_ckp);

            }
        }));

        btnDownCKPTestEcm.setOnClickListener(view -> Utils.animationView(view, () -> {
            float value = sliderCKPTestEcm.getValue() - sliderCKPTestEcm.getStepSize();
            // At 500 the candidate 0 is below getValueFrom, so the press is ignored.
            if (value >= sliderCKPTestEcm.getValueFrom()) {
                sliderCKPTestEcm.setValue(value);

                value_simulate = (int) value;
                tvSliderCKPTestEcm.setText("Tốc độ động cơ: " + value + " RPM");
                sendDataSimulate(value_simulate, function_ckp);

            }
        }));
    }

    public void onResume() {

    }

    /**
     * Sends TEMCJ, whose reply starts the command chain in checkData.
     */
    public void initData() {
        if (activity != null) {
            activity.send(DiagnoseData.toHex("TEMCJ", "10417", "01 F4"));
        }
    }

    /**
     * HexUtils.convertData turns the space-split tokens into a Long array, and every case reads
     * fixed indices from it. A reply shorter than the highest index a branch reads makes Java
     * throw ArrayIndexOutOfBoundsException; for example, Honda over CAN needs index 137.
     */
    public void checkData(String obj, String data) {

        String[] data_split = data.split(" ");
        Long[] datal = HexUtils.convertData(data_split);
        switch (obj) {
            case "TEHDC":
            case "TEHDK":

                // Honda read replies update all three readouts and send TEMCR. They then continue
                // into the TEYD handling, which updates rpm and angle again and sends TEMCR or
                // TEMCZ a second time.
                activity.showPopupHandle.showProgress(false);
                tvChanchong.setText(updateChanchong(datal));
                tvRpm.setText(updateRpm(datal));
                tvGocnghieng.setText(updateAngle(datal));

                activity.send(DiagnoseData.toHex("TEMCR", "10417", "01 F4"));

                // no break: continues into the TEYD1/TEYD2 handling
            case "TEYD1":
            case "TEYD2":
                activity.showPopupHandle.showProgress(false);
                tvRpm.setText(updateRpm(datal));
                tvGocnghieng.setText(updateAngle(datal));

                // When function_ckp is TEMCT the follow-up is TEMCZ instead of TEMCR. Both replies
                // are handled identically below.
                if (function_ckp.equals("TEMCT")){
                    activity.send(DiagnoseData.toHex("TEMCZ", "10417", "01 F4"));
                } else {
                    activity.send(DiagnoseData.toHex("TEMCR", "10417", "01 F4"));
                }

                break;
            // Same steps as the TEYD1/TEYD2 case.
            case "TEYDC":
                activity.showPopupHandle.showProgress(false);
                tvRpm.setText(updateRpm(datal));
                tvGocnghieng.setText(updateAngle(datal));

                if (function_ckp.equals("TEMCT")){
                    activity.send(DiagnoseData.toHex("TEMCZ", "10417", "01 F4"));
                } else {
                    activity.send(DiagnoseData.toHex("TEMCR", "10417", "01 F4"));
                }

                break;
            // Replies to the function_ckp command. Suzuki skips the engine read and sends TEMCR
            // directly; other brands keep the progress shown while readEngineData sends a read.
            case "TEMC1":
            case "TEMC4":
            case "TEMC9":
            case "TEMCT":
            case "TEMCB":

                if (Common.hangXe == Constants.HangXe.SUZUKI) {
                    activity.send(DiagnoseData.toHex("TEMCR", "10417", "01 F4"));
                } else {
                    activity.showPopupHandle.showProgress(true);
                    readEngineData();
                }

                break;
            case "TEMCJ":

                // For Yamaha, types 2 and 4 send a key command whose TEYK reply later sends
                // function_ckp. Type 1 and other types send nothing, so the chain stops here.
                // Non-Yamaha brands send function_ckp straight away.
                if (Common.hangXe == Constants.HangXe.YAMAHA) {
                    if (Common.yamaha_type == 2)
                        activity.send(DiagnoseData.toHex("TEYK2", "10417", "14"));
                    else if (Common.yamaha_type == 1) {
                    } else if (Common.yamaha_type == 4)
                        activity.send(DiagnoseData.toHex("TEYKC", "10417", "14"));
                } else {
                    activity.send(DiagnoseData.toHex(function_ckp, "10417", "03 E8"));

                }

                break;

            case "TEMCR":
                activity.showPopupHandle.showProgress(false);
                // Index 2 of the reply sets the bomxang icon: 49 turns it green and 48 turns it
                // red. Any other value leaves the colour unchanged.
                if (datal[2] == 49) bomxang.setColorFilter(UtilLibs.getColor(context, R.color.green));
                else if (datal[2] == 48)
                    bomxang.setColorFilter(UtilLibs.getColor(context, R.color.red));
                break;
            case "TEMCZ":
                activity.showPopupHandle.showProgress(false);
                if (datal[2] == 49) bomxang.setColorFilter(UtilLibs.getColor(context, R.color.green));
                else if (datal[2] == 48)
                    bomxang.setColorFilter(UtilLibs.getColor(context, R.color.red));
                break;
            // Key replies update the updateChanchong text and then send function_ckp, joining the
            // path other brands take directly from TEMCJ.
            case "TEYK1":
            case "TEYK2":
            case "TEYKC":
                activity.showPopupHandle.showProgress(false);
                tvChanchong.setText(updateChanchong(datal));
                activity.send(DiagnoseData.toHex(function_ckp, "10417", "01 F4"));

                break;

            case "TEMCM":
                DebugLog.loge("ON/OFF");
                // The reply data is not read here; only the stored flag decides the new colour.
                if (isMobin) {
                    mobin.setColorFilter(UtilLibs.getColor(context, R.color.red));
                    isMobin = false;

                } else {
                    mobin.setColorFilter(UtilLibs.getColor(context, R.color.green));
                    isMobin = true;

                }
                break;
            case "TEMCI":
                if (isKimphun) {
                    kimphun.setColorFilter(UtilLibs.getColor(context, R.color.red));
                    isKimphun = false;

                } else {
                    kimphun.setColorFilter(UtilLibs.getColor(context, R.color.green));
                    isKimphun = true;

                }
                break;

        }
    }


    /**
     * Posts TEMCU 500 ms later on the main looper, using the toHex overload that takes the
     * context. activity is read when the delay ends.
     */
    public void onViewRemoved() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> activity.send(DiagnoseData.toHex(context, "TEMCU")), 500);
    }

    /**
     * Picks the read command from the brand and variant flags that checkLocale set. Its reply tag
     * (TEHDC, TEHDK, TEYD1, TEYD2 or TEYDC) is handled in checkData. Honda over CAN and Yamaha
     * type 4 are sent after a 500 ms delay. A non-CAN Honda with lxhd other than 1, 4 or 7, or a
     * brand other than Honda or Yamaha, sends nothing.
     */
    void readEngineData() {
        if (Common.hangXe == Constants.HangXe.HONDA) {

            if (Common.using_can) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    activity.send(DiagnoseData.toHex("TEHDC", "10417", "03 22 01 10 55 55 55 55 30 00 00 55 55 55 55 55 03 22 01 20 55 55 55 55 30 00 00 55 55 55 55 55 03 22 01 30 55 55 55 55 30 00 00 55 55 55 55 55 03 22 F0 12 55 55 55 55 30 00 00 55 55 55 55 55"));
                }, 500);
            } else {
                // For lxhd 1, ishybrid chooses between two payloads; checkLocale sets it false for
                // HONDA_1.
                if (Common.lxhd == 1) {

                    if (Common.ishybrid) {
                        activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 05 71 18 00 72 05 71 20 F8 72 05 71 D1 47 72 05 71 D0 48"));
                    } else {
                        activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 07 72 11 00 14 F0 72 07 72 20 00 02 F3 72 07 72 D1 00 06 3e 72 07 72 D0 00 0E 37"));
                    }

                }
                else if (Common.lxhd == 4) {
                    activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 07 72 17 00 0F EF 72 07 72 D1 00 06 3E 72 07 72 20 00 02 F3 72 07 72 D0 00 0E 37 72 05 71 17 01 02 18"));


                }
                else if (Common.lxhd == 7) {
                    activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 07 72 13 00 0E F4 72 07 72 D0 00 0E 37 72 07 72 D1 00 06 37 72 07 72 20 00 02 F3"));

                }

            }
        }
        if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 1) {
                activity.send(DiagnoseData.toHex("TEYD1", "15625", "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08"));
            } else if (Common.yamaha_type == 2) {
                activity.send(DiagnoseData.toHex("TEYD2", "15625", "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08"));
            } else if (Common.yamaha_type == 4) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    activity.send(DiagnoseData.toHex("TEYDC", "10417", "02 21 01 55 55 55 55 55 30 00 00 55 55 55 55 55"));
                }, 500);
            } else {
                // Yamaha types with no read command, such as 3, hide the progress that checkData
                // showed, because no read is sent.
                activity.showPopupHandle.showProgress(false);
            }


        }

    }

    /**
     * Sends value as hex through HexUtils.intToHex under the ecu tag and shows progress. The reply
     * comes back under that same tag, which checkData handles as function_ckp.
     */
    public void sendDataSimulate(int value, String ecu) {

        activity.send(DiagnoseData.toHex(ecu, "10417", HexUtils.intToHex(value)));
        activity.showPopupHandle.showProgress(true);

    }

    /**
     * Returns "ON" or "OFF", or null where no branch applies: non-CAN Honda with lxhd 7 or another
     * value, Yamaha type 3, or another brand. Each Honda variant passes one index and a one-bit
     * mask to HexUtils.checkByte.
     */
    String updateChanchong(Long[] datal) {
        String value = null;

        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                if (HexUtils.checkByte(datal, 49, (byte) 0b00001000)) {
                    return "ON";
                }
                return "OFF";
            } else {
                if (Common.lxhd == 1) {

                    if (Common.ishybrid) {
                        if (HexUtils.checkByte(datal, 70, (byte) 0b00000100)) {
                            return "ON";
                        }
                        return "OFF";

                    } else {
                        if (HexUtils.checkByte(datal, 60, (byte) 0b00000010)) {
                            return "ON";
                        }
                        return "OFF";
                    }

                }
                else if (Common.lxhd == 4) {
                    if (HexUtils.checkByte(datal, 40, (byte) 0b00000010)) {
                        return "ON";
                    }
                    return "OFF";
                }
            }

        }
        // Yamaha types 1 and 2 treat any nonzero value at index 4 as ON. Type 4 is ON only when
        // the low byte of index 4 equals 0xD1.
        if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 1 || Common.yamaha_type == 2) {
                if (datal[4] != 0) {
                    value = "ON";

                } else value = "OFF";

            } else if (Common.yamaha_type == 4) {
                //ON: D1
                if (datal[4].byteValue() == (byte) 0xD1) value = "ON";

                else value = "OFF";
            }
        }
        return value;
    }

    /**
     * Honda RPM is a two-byte value, high byte first. For example, with 11 at index 6 and 184 at
     * index 7 over CAN, 11*256+184 gives "3000". Non-CAN Honda chooses indices 9/10 or 12/13 from
     * ishybrid alone, not from lxhd.
     */
    String updateRpm(Long[] datal) {
        String value = null;

        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                value = parseLong(datal[6] * 256 + datal[7]);
            } else if (Common.ishybrid) {
                value = parseLong(datal[9] * 256 + datal[10]);
            } else {
                value = parseLong(datal[12] * 256 + datal[13]);

            }
        }
        if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 1 || Common.yamaha_type == 2) {
                // Index 28 goes only to the debug log, halved, with 255 logged as N/A. The RPM is
                // index 1 times 50, so 30 gives "1500".
                if (datal[28] == 255) {
                    DebugLog.loge("MAP: N/A");
                } else
                    DebugLog.loge("MAP: " + parseLong(datal[28].longValue() / 2));
                value = parseLong(datal[1] * 50);

            } else if (Common.yamaha_type == 4)
                value = parseLong(datal[5] * 256 + datal[6]);
        }
        return value;
    }

    /**
     * Honda over CAN takes index 137 times 2 and divides by 5 in long arithmetic, then parseDouble
     * divides by 10.0. So 100 gives 40 and then "4.0", and 101 also gives "4.0" because 202/5
     * truncates to 40. Yamaha halves index times 39 with integer division: 10 gives "195" and 11
     * gives "214". Types 1 and 2 map 255 to "N/A"; type 4 uses index 20 with no such check.
     */
    String updateAngle(Long[] datal) {
        String value = null;
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                value = parseDouble(datal[137] * 2 / 5);
            } else value = "N/A";

        }
        if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 1 || Common.yamaha_type == 2) {
                if (datal[100] == 255) value = "N/A";
                else
                    value = parseLong(datal[100] * 39 / 2);
            } else if (Common.yamaha_type == 4)
                value = parseLong(datal[20] * 39 / 2);
        }
        return value;
    }

    String parseDouble(Long ok) {
        return String.valueOf(ok / 10.0);
    }

    String parseLong(Long ok) {
        return String.valueOf(ok);
    }
}
