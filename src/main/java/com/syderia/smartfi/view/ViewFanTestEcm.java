/*
 * Runs a fan test screen that exchanges tagged frames with a control unit through the hosting
 * BluetoothNewFunctionActivity. checkLocale first copies the test type from Common.data_ecm_test
 * into shared Common flags, and initData then sends the opening TEFSS frame. Replies arrive in
 * checkData, which routes them by tag. A TEFSS reply either asks for TEFSR at once (Suzuki) or
 * starts a brand-specific engine read; that read's reply fills the ECT and angle text and then
 * asks for TEFSR, whose first byte tints the fan icon. The slider and the up/down buttons send a
 * chosen millivolt value as a new TEFSS frame, and readEngineData, updateECT and updateAngle pick
 * frames and byte offsets from the flags checkLocale set.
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

@Layout(value = R.layout.view_fan_test_ecm)
public class ViewFanTestEcm extends BaseViewLayout {
    public String activity_title = "";
    @BindView(value = R.id.btnCheckFanEcm)
    Button btnCheckFanEcm;
    @BindView(value = R.id.imFan)
    ImageView imFan;
    @BindView(value = R.id.tvECT)
    TextView tvECT;
    @BindView(value = R.id.tvAngle)
    TextView tvAngle;
    @BindView(value = R.id.sliderECTTestEcm)
    Slider sliderECTTestEcm;
    @BindView(value = R.id.btnUpECTTestEcm)
    ImageButton btnUpECTTestEcm;
    @BindView(value = R.id.btnDownECTTestEcm)
    ImageButton btnDownECTTestEcm;
    @BindView(value = R.id.tvSliderECTTestEcm)
    TextView tvSliderECTTestEcm;
    /**
     * Set only when the context is a BluetoothNewFunctionActivity; checkData, readEngineData,
     * sendDataSimulate and onViewRemoved call it directly, so this view expects to be hosted by
     * that activity.
     */
    BluetoothNewFunctionActivity activity;
    /**
     * Mirrors the slider's current millivolt value and is updated by the slider listener and both
     * step buttons.
     */
    int value_simulate = 0;

    /**
     * The activity reference is taken before initView because initView sends the first frame.
     */
    public ViewFanTestEcm(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            this.activity = (BluetoothNewFunctionActivity) context;
        }
        initView();
    }

    @Override
    public void checkLocale() {
        // Each type changes only some Common fields, so fields a type leaves alone keep whatever
        // earlier screens set, and a type with no match changes nothing. Only SUZUKI sets hangXe
        // here, so the Honda and Yamaha branches elsewhere depend on hangXe already holding that
        // brand.
        String type = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "type");
        String xethat = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "xethat");
        if (type.equals("HONDA_1")) {
            Common.ishybrid = false;
            Common.lxhd = 1;
            Common.using_can = false;
        }
        if (type.equals("HONDA_2")) {
            Common.lxhd = 4;
            // xethat is parsed only for HONDA_2, and Integer.valueOf throws NumberFormatException
            // when it is not a decimal number.
            Common.xethat = Integer.valueOf(xethat);
            Common.using_can = false;
        }
        if (type.equals("HONDA_3")) {
            Common.lxhd = 7;
            Common.using_can = false;
        }
        if (type.equals("HONDA_CAN")) {
            Common.using_can = true;
        }
        if (type.equals("YAMAHA_1_2")) {
            Common.yamaha_type = 1;
        }
        if (type.equals("YAMAHA_3")) {
            Common.yamaha_type = 3;
        }
        if (type.equals("SUZUKI")) {
            Common.hangXe = Constants.HangXe.SUZUKI;
        }

    }

    public void initView() {
        if (context instanceof BluetoothNewFunctionActivity) {
            this.activity = (BluetoothNewFunctionActivity) context;
        }
        // The flags must be set before initData, because the reply to its TEFSS frame is handled
        // using them.
        checkLocale();
        initData();
        btnCheckFanEcm.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (context instanceof BluetoothNewFunctionActivity) {
            }
        }));
        // With a range of 400 to 1000 and a step of 200, the only values are 400, 600, 800 and
        // 1000, and the slider starts at the top.
        sliderECTTestEcm.setValue(1000);
        sliderECTTestEcm.setValueFrom(400);
        sliderECTTestEcm.setValueTo(1000);
        sliderECTTestEcm.setStepSize(200);
        value_simulate = 1000;

        sliderECTTestEcm.addOnChangeListener((slider, value, fromUser) -> {
            // Only drags by the user send a frame here; the buttons call setValue themselves, and
            // the slider reports those changes with fromUser false, so one button press sends
            // once.
            if (fromUser) {
                DebugLog.loge(value);
                // The float is truncated to an int, so 600.0 becomes 600, which sendDataSimulate
                // then encodes as hex.
                int id = (int) value;
                value_simulate = id;
                tvSliderECTTestEcm.setText("ECT: " + value + " mV");
                sendDataSimulate(id, "TEFSS");
            }
        });
        btnUpECTTestEcm.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                float newValue = sliderECTTestEcm.getValue() + sliderECTTestEcm.getStepSize();
                // At the top a press is ignored: from 1000 the candidate is 1200, which is above
                // valueTo, so nothing is sent.
                if (newValue <= sliderECTTestEcm.getValueTo()) {
                    sliderECTTestEcm.setValue(newValue);
                    value_simulate = (int) newValue;
                    tvSliderECTTestEcm.setText("ECT: " + newValue + " mV");
                    sendDataSimulate((int) newValue, "TEFSS");
                }
            });
        });
        btnDownECTTestEcm.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                float newValue = sliderECTTestEcm.getValue() - sliderECTTestEcm.getStepSize();
                // From 400 the candidate is 200, which is below valueFrom, so the press does
                // nothing; from 800 it steps to 600.
                if (newValue >= sliderECTTestEcm.getValueFrom()) {
                    sliderECTTestEcm.setValue(newValue);
                    value_simulate = (int) newValue;
                    tvSliderECTTestEcm.setText("Giá trị điện áp: " + newValue + " mV");
                    sendDataSimulate((int) newValue, "TEFSS");
                }
            });
        });
    }

    public void onResume() {
    }

    /**
     * Sends the opening TEFSS frame, and its reply starts the read chain in checkData; nothing is
     * sent for any other kind of Context.
     */
    public void initData() {
        if (context instanceof BluetoothNewFunctionActivity) {
            ((BluetoothNewFunctionActivity) context).send(DiagnoseData.toHex("TEFSS", "10417", "0B B8"));
        }
    }

    /**
     * Gets the tag and the space-separated hex bytes of a reply, and converts the bytes to numbers
     * first so each case can index them.
     */
    public void checkData(String type, String dataHex) {
        String[] sp = dataHex.split(" ");
        Long[] data = HexUtils.convertData(sp);
        switch (type) {
            case "TEFSS":
                // For Suzuki the engine read is skipped and the fan status is asked for straight
                // away; the break inside the if leaves the switch.
                if (Common.hangXe == Constants.HangXe.SUZUKI) {
                    activity.send(DiagnoseData.toHex("TEFSR", "10417", "01 F4"));
                    break;
                }
                // Progress stays visible until the engine-read reply hides it; Yamaha type 3 hides
                // it at once inside readEngineData.
                activity.showPopupHandle.showProgress(true);
                readEngineData();
                break;

            case "TEFSR":
                activity.showPopupHandle.showProgress(false);
                // A first byte of 0x30 tints the fan green and 0x31 tints it red; any other value
                // leaves the current tint.
                if (data[0] == 0x30) {
                    imFan.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else if (data[0] == 0x31) {
                    imFan.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                break;

            // All three engine-read replies share this handler, and the TEFSR request follows each
            // of them. When no brand branch matches, updateECT and updateAngle return null, which
            // leaves the TextView empty.
            case "TEYD1":
            case "TEHDC":
            case "TEHDK":
                activity.showPopupHandle.showProgress(false);
                tvECT.setText(updateECT(data));
                tvAngle.setText(updateAngle(data));
                activity.send(DiagnoseData.toHex("TEFSR", "10417", "01 F4"));
                break;
        }
    }

    public void onViewRemoved() {
        Handler h = new Handler(Looper.getMainLooper());
        // Sends the AAA frame half a second later on the main thread, through the activity
        // reference the view still holds.
        h.postDelayed(() -> activity.send(DiagnoseData.toHex(context, "AAA")), 500);
    }

    /**
     * Honda tries CAN first, then lxhd 1 with a hybrid variant, then 4, then 7; any other lxhd
     * sends nothing. Yamaha types 1 and 2 send a TEYD1 request with 15625 in place of 10417, while
     * other Yamaha types send nothing and only hide progress.
     */
    void readEngineData() {

        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                activity.send(DiagnoseData.toHex("TEHDC", "10417",
                        "03 22 01 10 55 55 55 55 30 00 00 55 55 55 55 55 03 22 01 20 55 55 55 55 30 00 00 55 55 55 55 55 03 22 01 30 55 55 55 55 30 00 00 55 55 55 55 55 03 22 F0 12 55 55 55 55 30 00 00 55 55 55 55 55"));
            } else if (Common.lxhd == 1) {
                if (Common.ishybrid) {
                    activity.send(DiagnoseData.toHex("TEHDK", "10417",
                            "72 05 71 18 00 72 05 71 20 F8 72 05 71 D1 47 72 05 71 D0 48"));
                } else {
                    activity.send(DiagnoseData.toHex("TEHDK", "10417",
                            "72 07 72 11 00 14 F0 72 07 72 20 00 02 F3 72 07 72 D1 00 06 3e 72 07 72 D0 00 0E 37"));
                }
            } else if (Common.lxhd == 4) {
                activity.send(DiagnoseData.toHex("TEHDK", "10417",
                        "72 07 72 17 00 0F EF 72 07 72 D1 00 06 3E 72 07 72 20 00 02 F3 72 07 72 D0 00 0E 37 72 05 71 17 01 02 18"));
            } else if (Common.lxhd == 7) {
                activity.send(DiagnoseData.toHex("TEHDK", "10417",
                        "72 07 72 13 00 0E F4 72 07 72 D0 00 0E 37 72 07 72 D1 00 06 37 72 07 72 20 00 02 F3"));
            }
        }
        if (Common.hangXe == Constants.HangXe.YAMAHA && (Common.yamaha_type == 1 || Common.yamaha_type == 2)) {
            activity.send(DiagnoseData.toHex("TEYD1", "15625", "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08"));
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            activity.showPopupHandle.showProgress(false);
        }
    }

    /**
     * Encodes the value with HexUtils.intToHex, sends it under the given tag, and shows progress
     * until a reply is handled.
     */
    public void sendDataSimulate(int data, String typeFrame) {
        String sendata = HexUtils.intToHex(data);
        activity.send(DiagnoseData.toHex(typeFrame, "10417", sendata));
        activity.showPopupHandle.showProgress(true);
    }

    /**
     * Reads one byte at an offset chosen by the flags and subtracts a bias. For example, Honda
     * lxhd 1 non-hybrid with byte 17 = 65 gives "25", and with 30 gives "-" plus 40 - 30, which is
     * "-10".
     */
    String updateECT(Long[] byteArray) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                if (HexUtils.checkByte(byteArray, 53, (byte) 1)) {
                    DebugLog.loge("FAN ON");
                } else {
                    DebugLog.loge("FAN ON");
                }
                // CAN reads byte 20 and subtracts 40 with no sign branch, so 30 gives -10 directly
                // through parseLong.
                return parseLong(byteArray[20] - 40);
            } else if (Common.lxhd == 1 || Common.lxhd == 7) {
                if (Common.ishybrid) {
                    if (byteArray[16] >= 40) {
                        return parseLong(byteArray[16] - 40);
                    } else {
                        return "-" + parseLong(40 - byteArray[16]);
                    }
                } else {
                    if (byteArray[17] >= 40) {
                        return parseLong(byteArray[17] - 40);
                    } else {
                        return "-" + parseLong(40 - byteArray[17]);
                    }
                }
            } else if (Common.lxhd == 4) {
                // For lxhd 4 the byte moves from index 17 to 21 only when xethat is 4; any other
                // xethat keeps 17.
                int xet = 0;
                if (Common.xethat > 0) {
                    xet = Common.xethat == 4 ? 4 : 0;
                }
                if (byteArray[17 + xet] >= 40) {
                    return parseLong(byteArray[17 + xet] - 40);
                } else {
                    return "-" + parseLong(40 - byteArray[17 + xet]);
                }
            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA && (Common.yamaha_type == 1 || Common.yamaha_type == 2)) {
            // A byte of 255 is shown as N/A; otherwise the bias is 30, so 110 gives "80".
            if (byteArray[52] == 255) {
                return "N/A";
            }
            return parseLong(byteArray[52] - 30);
        }
        return null;
    }

    /**
     * Honda CAN multiplies byte 137 by 2 and divides by 5 as a long, then parseDouble divides by
     * ten: 200 gives 80, which becomes "8.0". Yamaha types 1 and 2 compute byte 100 × 39 / 2 with
     * integer division, so 10 gives "195", and 255 means N/A.
     */
    String updateAngle(Long[] byteArray) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                return parseDouble(byteArray[137] * 2 / 5);
            } else {
                return "N/A";
            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA && (Common.yamaha_type == 1 || Common.yamaha_type == 2)) {
            if (byteArray[100] == 255) {
                return "N/A";
            }
            return parseLong(byteArray[100] * 39 / 2);
        }
        return null;
    }

    /**
     * Divides by ten as a double, so 85 becomes "8.5".
     */
    String parseDouble(Long b) {
        return String.valueOf(b / 10D);
    }

    String parseLong(Long b) {
        return String.valueOf(b);
    }
}
