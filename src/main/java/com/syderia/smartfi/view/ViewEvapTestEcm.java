/*
 * Runs an ECM test screen over the Bluetooth link held by the host activity. It picks the Honda or
 * Yamaha variant from Common.data_ecm_test and sends a start request, then checkData answers each
 * reply with the next request. A start or simulate acknowledgement triggers readEngineData. That
 * reply is decoded into TPS and RPM text and followed by a status request that colours the
 * indicator image. Two sliders with step buttons send simulated TPS and crank-speed values through
 * sendDataSimulate, and removing the view sends a closing request after 500 ms.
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

@Layout(R.layout.view_evap_test_ecm)
public class ViewEvapTestEcm extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.btnCheckEvap)
    Button btnCheckSolv;
    @BindView(R.id.btnDownCKPEvap)
    ImageButton btnDownCKPEvap;
    @BindView(R.id.btnDownTpsEvap)
    ImageButton btnDownTpsEvap;
    @BindView(R.id.btnUpCKPEvap)
    ImageButton btnUpCKPEvap;
    @BindView(R.id.btnUpTpsEvap)
    ImageButton btnUpTpsEvap;
    @BindView(R.id.imEvap)
    ImageView imEvap;
    @BindView(R.id.sliderCKPEvap)
    Slider sliderCKPEvap;
    @BindView(R.id.sliderTpsEvap)
    Slider sliderTpsEvap;
    @BindView(R.id.tvRpmEvap)
    TextView tvRpmEvap;
    @BindView(R.id.tvSliderCKPEvap)
    TextView tvSliderCKPEvap;
    @BindView(R.id.tvSliderTpsEvap)
    TextView tvSliderTpsEvap;
    @BindView(R.id.tvTpsEvap)
    TextView tvTpsEvap;
    //Activity
    BluetoothNewFunctionActivity activity;
    /**
     * Last value sent by either slider or its buttons; the TPS and crank controls share it, so it
     * holds whichever was changed last.
     */
    int value_simulate = 0;
    /**
     * Built in initView as "TEEC" plus the "ckp" field of the test data, e.g. "4" gives "TEEC4",
     * one of the codes checkData treats as a simulate acknowledgement.
     */
    String function_ckp = "";

    /**
     * The activity must be set before initView because initData and every listener send through
     * it; with any other Context, activity stays null and initData sends nothing.
     */
    public ViewEvapTestEcm(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        initView();
    }

    /**
     * Sets the shared Common flags from the "type" field of Common.data_ecm_test. Flags a type
     * does not touch keep their earlier values; using_can is set by HONDA_CAN and cleared by the
     * other Honda types. HONDA_2 throws NumberFormatException if "xethat" is not an integer.
     */
    @Override
    public void checkLocale() {
        // The type checks are separate ifs, not else-if, but type can equal only one of the
        // strings, so at most one block runs.
        String type = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "type");
        String smartkey = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "smartkey");
        String gia_tri_xe = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "xethat");
        if (type.equals("HONDA_1")) {
            Common.ishybrid = false;
            Common.lxhd = 1;
            Common.using_can = false;
        }
        if (type.equals("HONDA_2")) {
            Common.lxhd = 4;
            Common.xethat = Integer.valueOf(gia_tri_xe);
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
            // Smartkey "1" selects Yamaha type 2; any other value selects type 1.
            if (smartkey.equals("1")) {
                Common.yamaha_type = 2;
            } else {
                Common.yamaha_type = 1;
            }
        }
        if (type.equals("YAMAHA_3")) {
            Common.yamaha_type = 3;
        }
        if (type.equals("YAMAHA_4")) {
            Common.yamaha_type = 4;
        }
    }

    public void initView() {
        // Repeats the constructor's cast so activity is set whenever initView runs.
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        // checkLocale runs before initData so the Common flags are in place before the start reply
        // leads to readEngineData.
        checkLocale();
        initData();


        btnCheckSolv.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
            });
        });


        // TPS covers 500 to 3000 mV in steps of 500, six positions; the crank slider covers 0 to
        // 6000 RPM in steps of 3000, so only 0, 3000 and 6000.
        sliderTpsEvap.setValue(500);
        sliderTpsEvap.setValueFrom(500);
        sliderTpsEvap.setValueTo(3000);
        sliderTpsEvap.setStepSize(500);
        sliderCKPEvap.setValue(0);
        sliderCKPEvap.setValueFrom(0);
        sliderCKPEvap.setValueTo(6000);
        sliderCKPEvap.setStepSize(3000);
        value_simulate = 0;
        function_ckp = "TEEC" + JsonUtils.getStringInJsonObj(Common.data_ecm_test, "ckp");
        // Only user drags send here; the buttons set the value in code, where fromUser is false,
        // so each button sends its own request and nothing goes out twice.
        sliderTpsEvap.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                DebugLog.loge(value);
                value_simulate = (int) value;
                tvSliderTpsEvap.setText("TPS: " + value + " mV");
                sendDataSimulate(value_simulate, "TEESS");
            }
        });
        btnUpTpsEvap.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                // The step is added and checked against the upper bound: at 2500 the target 3000
                // is applied and sent, at 3000 the target 3500 is out of range and the press does
                // nothing.
                float targetValue = sliderTpsEvap.getValue() + sliderTpsEvap.getStepSize();
                if (targetValue <= sliderTpsEvap.getValueTo()) {
                    sliderTpsEvap.setValue(targetValue);
                    value_simulate = (int) targetValue;
                    tvSliderTpsEvap.setText("TPS: " + targetValue + " mV");
                    sendDataSimulate(value_simulate, "TEESS");
                }
            });
        });
        btnDownTpsEvap.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                // Mirror of the up button against the lower bound: at 500 the target 0 is below
                // valueFrom, so nothing is sent.
                float targetValue = sliderTpsEvap.getValue() - sliderTpsEvap.getStepSize();
                if (targetValue >= sliderTpsEvap.getValueFrom()) {
                    sliderTpsEvap.setValue(targetValue);
                    value_simulate = (int) targetValue;
                    tvSliderTpsEvap.setText("TPS: " + targetValue + " mV");
                    sendDataSimulate(value_simulate, "TEESS");
                }
            });
        });

        // Same flow as the TPS slider, but sent under function_ckp, whose code depends on the test
        // data.
        sliderCKPEvap.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                DebugLog.loge(value);
                value_simulate = (int) value;
                tvSliderCKPEvap.setText("Tốc độ động cơ: " + value + " RPM");
                sendDataSimulate(value_simulate, function_ckp);
            }
        });


        btnUpCKPEvap.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                // With a step of 3000, a press at 0 moves to 3000 and sends 3000; at 6000 nothing
                // happens.
                float targetValue = sliderCKPEvap.getValue() + sliderCKPEvap.getStepSize();
                if (targetValue <= sliderCKPEvap.getValueTo()) {
                    sliderCKPEvap.setValue(targetValue);
                    value_simulate = (int) targetValue;
                    tvSliderCKPEvap.setText("Tốc độ động cơ: " + targetValue + " RPM");
                    sendDataSimulate(value_simulate, function_ckp);
                }
            });
        });
        btnDownCKPEvap.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                float targetValue = sliderCKPEvap.getValue() - sliderCKPEvap.getStepSize();
                if (targetValue >= sliderCKPEvap.getValueFrom()) {
                    sliderCKPEvap.setValue(targetValue);

                    value_simulate = (int) targetValue;
                    tvSliderCKPEvap.setText("Tốc độ động cơ: " + targetValue + " Rpm");
                    sendDataSimulate(value_simulate, function_ckp);
                }
            });
        });
    }

    /**
     * Sends the TEESI start request; its reply in checkData shows the progress and starts the
     * first engine-data read.
     */
    public void initData() {
        if (activity != null) {
            String send1 = DiagnoseData.toHex("TEESI", "10417", "00 00");
            activity.send(send1);
        }


    }

    /**
     * Receives a function code and a space-separated hex reply. Start and simulate
     * acknowledgements share one path, while engine-data replies are decoded, hide the progress
     * and request TEESR, whose first byte sets the indicator colour.
     */
    public void checkData(String function, String data) {
        // The reply is converted once before the switch, and the decoders read this array at fixed
        // positions.
        Long[] returnData = HexUtils.convertData(data.split(" "));
        switch (function) {
            case "TEESI":
                activity.showPopupHandle.showProgress(true);
                readEngineData();
                break;
            case "TEESS":
            case "TEEC4":
            case "TEEC9":
            case "TEECT":
            case "TEECB":
            case "TEEC1":
                activity.showPopupHandle.showProgress(true);
                readEngineData();
                break;
            case "TEESR":
                // A first byte other than 0x31 or 0x30 leaves the previous colour in place.
                if (returnData[0] == 0x31) {
                    // Trạng thái ON thì thành công
                    imEvap.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else if (returnData[0] == 0x30) {
                    imEvap.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                break;
            case "TEHDC":
            case "TEHDK":
            case "TEYDC":
            case "TEYD1":
            case "TEYD2":
                activity.showPopupHandle.showProgress(false);
                // updateTPS and updateRpm return null for a brand or Yamaha type they do not
                // decode.
                tvTpsEvap.setText(updateTPS(returnData));
                tvRpmEvap.setText(updateRpm(returnData));
                // Each engine-data reply is followed by a TEESR request, whose reply reaches the
                // TEESR case above.
                String send5 = DiagnoseData.toHex("TEESR", "10417", "00");
                activity.send(send5);
                break;
        }
    }

    public void onResume() {
    }

    /**
     * Posts the TEESU request to the main thread 500 ms after removal; this toHex overload takes
     * the context and code without a payload.
     */
    public void onViewRemoved() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            String send = DiagnoseData.toHex(context, "TEESU");
            activity.send(send);
        }, 500);
    }

    /**
     * Only the Honda CAN request is delayed by 500 ms. ishybrid is checked only when lxhd is 1.
     * Any lxhd other than 1, 4 or 7 sends nothing, so no engine-data reply comes back to hide the
     * progress. Yamaha type 3 sends nothing either and hides the progress at once.
     */
    void readEngineData() {
        // The brand comes from Common.hangXe; any brand other than Honda or Yamaha sends nothing
        // and leaves the progress shown.
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    String send = DiagnoseData.toHex("TEHDC", "10417", "03 22 01 10 55 55 55 55 30 00 00 55 55 55 55 55 03 22 01 20 55 55 55 55 30 00 00 55 55 55 55 55 03 22 01 30 55 55 55 55 30 00 00 55 55 55 55 55 03 22 F0 12 55 55 55 55 30 00 00 55 55 55 55 55");
                    activity.send(send);
                }, 500);
            } else if (Common.lxhd == 1) {
                if (Common.ishybrid) {
                    String send = DiagnoseData.toHex("TEHDK", "10417", "72 05 71 18 00 72 05 71 20 F8 72 05 71 D1 47 72 05 71 D0 48");
                    activity.send(send);
                } else {
                    String send = DiagnoseData.toHex("TEHDK", "10417", "72 07 72 11 00 14 F0 72 07 72 20 00 02 F3 72 07 72 D1 00 06 3e 72 07 72 D0 00 0E 37");
                    activity.send(send);
                }
            } else if (Common.lxhd == 4) {
                String send = DiagnoseData.toHex("TEHDK", "10417", "72 07 72 17 00 0F EF 72 07 72 D1 00 06 3E 72 07 72 20 00 02 F3 72 07 72 D0 00 0E 37 72 05 71 17 01 02 18");
                activity.send(send);
            } else if (Common.lxhd == 7) {
                String send = DiagnoseData.toHex("TEHDK", "10417", "72 07 72 13 00 0E F4 72 07 72 D0 00 0E 37 72 07 72 D1 00 06 37 72 07 72 20 00 02 F3");
                activity.send(send);
            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            // Types 1 and 2 send the same payload under different codes, and checkData handles
            // both codes alike.
            if (Common.yamaha_type == 1) {
                String send = DiagnoseData.toHex("TEYD1", "15625", "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08");
                activity.send(send);
            } else if (Common.yamaha_type == 2) {
                String send = DiagnoseData.toHex("TEYD2", "15625", "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08");
                activity.send(send);
            } else if (Common.yamaha_type == 4) {
                String send = DiagnoseData.toHex("TEYDC", "10417", "02 21 01 55 55 55 55 55 30 00 00 55 55 55 55 55");
                activity.send(send);
            } else {
                activity.showPopupHandle.showProgress(false);
            }
        }
    }


    /**
     * The value is turned into hex text by HexUtils.intToHex. The progress shown after sending
     * stays until the acknowledgement's engine-data read returns and checkData hides it.
     */
    public void sendDataSimulate(int value, String function) {
        String data = HexUtils.intToHex(value);
        String send = DiagnoseData.toHex(function, "10417", data);
        activity.send(send);
        activity.showPopupHandle.showProgress(true);
    }

    /**
     * Honda values are a byte times 5, then divided by 10 in parseDouble, e.g. byte 100 gives 500
     * and then "50.0".
     */
    String updateTPS(Long[] returnData) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                return parseDouble((long) returnData[11] * 5L);
            } else {
                // Non-CAN Honda picks the byte by ishybrid alone, whatever lxhd is.
                if (Common.ishybrid) {
                    return parseDouble((long) returnData[14] * 5L);
                } else {
                    return parseDouble((long) returnData[15] * 5L);
                }
            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            // Yamaha 1 and 2 halve byte 22 with integer division, e.g. 101 gives "50"; 255 stands
            // for no reading and yields "N/A".
            if (Common.yamaha_type == 1 || Common.yamaha_type == 2) {
                if (returnData[22] == 255) {
                    return "N/A";
                } else {
                    return parseLong(returnData[22] / 2L);
                }
            } else if (Common.yamaha_type == 4) {
                // Yamaha 4 multiplies by 39 before halving, e.g. byte 10 gives 390 and then "195".
                return parseLong((long) returnData[13] * 39L / 2L);
            }
        }
        return null;
    }

    /**
     * Honda RPM is a big-endian byte pair, high byte times 256 plus low byte, e.g. 0x05 and 0xDC
     * give 1500.
     */
    String updateRpm(Long[] returnData) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                return parseLong((long) returnData[6] * 256L + returnData[7]);
            } else {

                if (Common.ishybrid) {
                    return parseLong((long) returnData[9] * 256L + returnData[10]);
                } else {
                    return parseLong((long) returnData[12] * 256L + returnData[13]);
                }
            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            // For Yamaha 1 and 2, byte 28 is only logged as MAP, with 255 logged as N/A, and RPM
            // is byte 1 times 50, e.g. 30 gives "1500".
            if (Common.yamaha_type == 1 || Common.yamaha_type == 2) {
                if (returnData[28] == 255) {
                    DebugLog.loge("MAP: N/A");
                } else {
                    DebugLog.loge("MAP: " + parseLong(returnData[28] / 2L));
                }
                return parseLong((long) returnData[1] * 50L);
            } else if (Common.yamaha_type == 4) {
                // Yamaha 4 takes byte 14 times 5 through parseDouble, e.g. 200 becomes 1000 and
                // then "100.0".
                return parseDouble((long) returnData[14] * 5L);
            }
        }
        return null;
    }

    /**
     * Divides in double, so 125 gives "12.5" and 500 gives "50.0", always with a decimal part.
     */
    String parseDouble(Long value) {
        return String.valueOf((double) value / 10);
    }

    String parseLong(Long value) {
        return String.valueOf(value);
    }
}
