/*
 * Runs an engine idling test screen. The constructor sets shared Common flags from
 * Common.data_ecm_test through checkLocale and asks for the idling status. It then wires three
 * sliders with up/down buttons and an idling switch, and each of these sends simulation commands
 * through the hosting activity. Replies come back into checkData, keyed by function code. An
 * acknowledgement of a simulate command triggers readEngineData. A data reply is decoded by the
 * update* methods, which pick byte offsets by Common.hangXe, lxhd, ishybrid, xethat and
 * yamaha_type, so checkLocale must have run before any reply is decoded.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Switch;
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

@Layout(R.layout.view_idling_test_ecm)
public class ViewIdlingTestEcm extends BaseViewLayout {
    @BindView(R.id.btnCheckIdling)
    Button btnCheckIdling;
    @BindView(R.id.imIdling)
    ImageView imIdling;

    @BindView(R.id.tvIdling)
    TextView tvIdling;
    @BindView(R.id.tvTpsIdling)
    TextView tvTpsIdling;
    @BindView(R.id.tvVssIdling)
    TextView tvVssIdling;
    @BindView(R.id.tvO2Idling)
    TextView tvO2Idling;
    @BindView(R.id.tvRpmIdling)
    TextView tvRpmIdling;
    @BindView(R.id.tvEctIdling)
    TextView tvEctIdling;

    @BindView(R.id.swIdling)
    Switch swIdling;

    @BindView(R.id.sliderCkpIdling)
    Slider sliderCkpIdling;
    @BindView(R.id.tvSliderCkpIdling)
    TextView tvSliderCkpIdling;
    @BindView(R.id.btnUpCkpIdling)
    ImageButton btnUpCkpIdling;
    @BindView(R.id.btnDownCkpIdling)
    ImageButton btnDownCkpIdling;

    @BindView(R.id.sliderSensorIdling)
    Slider sliderSensorIdling;
    @BindView(R.id.tvSliderSensorIdling)
    TextView tvSliderSensorIdling;
    @BindView(R.id.btnUpSensorIdling)
    ImageButton btnUpSensorIdling;
    @BindView(R.id.btnDownSensorIdling)
    ImageButton btnDownSensorIdling;

    @BindView(R.id.sliderVssIdling)
    Slider sliderVssIdling;
    @BindView(R.id.tvSliderVssIdling)
    TextView tvSliderVssIdling;
    @BindView(R.id.btnUpVssIdling)
    ImageButton btnUpVssIdling;
    @BindView(R.id.btnDownVssIdling)
    ImageButton btnDownVssIdling;

    /**
     * Command code for crank speed simulation: "TIDC" plus the test's "ckp" field, so a "ckp" of
     * "4" gives "TIDC4". checkData reads engine data after a "TIDC" reply only for the suffixes 1,
     * 4, 9, B and T.
     */
    String function_ckp = "";

    public String activity_title = "";

    /**
     * Set only when the hosting context is a BluetoothNewFunctionActivity. Every command in this
     * class goes out through its send method and its progress popup.
     */
    BluetoothNewFunctionActivity activity;

    public ViewIdlingTestEcm(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        function_ckp = "TIDC" + JsonUtils.getStringInJsonObj(Common.data_ecm_test, "ckp");
        initView();
    }

    public void onResume() {


    }

    /**
     * Maps the test's "type" string to Common flags: HONDA_1 gives lxhd 1, non-hybrid; HONDA_2
     * gives lxhd 4 and xethat; HONDA_3 gives lxhd 7; YAMAHA_1_2 gives yamaha_type 2 with smartkey
     * "1", else 1; YAMAHA_3 and YAMAHA_4 give 3 and 4. An unmatched type changes nothing, so
     * earlier values persist, and HONDA_2 and HONDA_3 leave ishybrid as it was.
     */
    @Override
    public void checkLocale() {
        String _type = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "type");
        String _smartKey = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "smartkey");
        String _xe_that = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "xethat");

        if (_type.equals("HONDA_1")) {
            Common.ishybrid = false;
            Common.lxhd = 1;
            Common.using_can = false;
        }
        if (_type.equals("HONDA_2")) {
            Common.lxhd = 4;
            Common.using_can = false;
            // Integer.valueOf throws NumberFormatException when "xethat" is not a decimal integer.
            Common.xethat = Integer.valueOf(_xe_that);
        }
        if (_type.equals("HONDA_3")) {
            Common.lxhd = 7;
            Common.using_can = false;
        }
        if (_type.equals("YAMAHA_1_2")) {
            if (_smartKey.equals("1")) {
                Common.yamaha_type = 2;
            } else {
                Common.yamaha_type = 1;
            }
        }

        if (_type.equals("YAMAHA_3")) {
            Common.yamaha_type = 3;
        }
        if (_type.equals("YAMAHA_4")) {
            Common.yamaha_type = 4;
        }

    }

    /**
     * checkLocale runs before initData and before any listener exists, so the Common flags that
     * the sends and decoders read match this test's type.
     */
    public void initView() {
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        checkLocale();
        initData();


        // The check button only plays the click animation; its completion callback is empty.
        btnCheckIdling.setOnClickListener(v -> {
            Utils.animationView(v, () -> {

            });
        });
        // Range 0 to 3000 with step 1500 leaves three positions: 0, 1500 and 3000 RPM.
        sliderCkpIdling.setValue(0);
        sliderCkpIdling.setValueFrom(0);
        sliderCkpIdling.setValueTo(3000);
        sliderCkpIdling.setStepSize(1500);

        // Range 600 to 1000 with step 400 leaves two positions: 600 and 1000 mV.
        sliderSensorIdling.setValue(600);
        sliderSensorIdling.setValueFrom(600);
        sliderSensorIdling.setValueTo(1000);
        sliderSensorIdling.setStepSize(400);

        // Range 0 to 50 with step 50 leaves two positions: 0 and 50 km/h.
        sliderVssIdling.setValue(0);
        sliderVssIdling.setValueFrom(0);
        sliderVssIdling.setValueTo(50);
        sliderVssIdling.setStepSize(50);

        // These start values are not read back into the sliders; the CKP value starts at 1500
        // while its slider shows 0, until the user moves it.
        value_simulate_vss = 0;
        value_simulate_ckp = 1500;
        value_simulate_sensor = 600;
        function_ckp = "TIDC" + JsonUtils.getStringInJsonObj(Common.data_ecm_test, "ckp");

        // The fromUser check keeps programmatic setValue calls, made by the buttons and the
        // switch, from sending again, because the buttons send on their own.
        sliderSensorIdling.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                DebugLog.loge(value);
                value_simulate_sensor = (int) value;
                // The value is a float, so the label reads like "Sensor: 600.0 mV"; the CKP labels
                // cast to int and read "1500 RPM".
                tvSliderSensorIdling.setText("Sensor: " + value + " mV");
                sendDataSimulate(value_simulate_sensor, "TIDSS");
            }

        });
        btnUpSensorIdling.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                // Steps one notch up and sends only if the result stays within range: 600 + 400 =
                // 1000 is sent, while at 1000 the result 1400 exceeds valueTo and the tap does
                // nothing.
                float tmp = sliderSensorIdling.getValue() + sliderSensorIdling.getStepSize();
                if (tmp <= sliderSensorIdling.getValueTo()) {
                    sliderSensorIdling.setValue(tmp);
                    value_simulate_sensor = (int) tmp;
                    tvSliderSensorIdling.setText("Sensor: " + tmp + " mV");
                    sendDataSimulate(value_simulate_sensor, "TIDSS");
                }
            });
        });
        btnDownSensorIdling.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                // Mirror of the up button: 1000 - 400 = 600 passes the lower bound, and a tap at
                // 600 gives 200, which is ignored.
                float tmp = sliderSensorIdling.getValue() - sliderSensorIdling.getStepSize();
                if (tmp >= sliderSensorIdling.getValueFrom()) {
                    sliderSensorIdling.setValue(tmp);
                    value_simulate_sensor = (int) tmp;
                    tvSliderSensorIdling.setText("Sensor: " + tmp + " mV");
                    sendDataSimulate(value_simulate_sensor, "TIDSS");
                }
            });
        });

        sliderCkpIdling.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                DebugLog.loge(value);
                value_simulate_ckp = (int) value;
                tvSliderCkpIdling.setText("Tốc độ động cơ: " + value_simulate_ckp + " RPM");
                sendDataSimulate(value_simulate_ckp, function_ckp);
            }
        });
        btnUpCkpIdling.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                float tmp = sliderCkpIdling.getValue() + sliderCkpIdling.getStepSize();
                if (tmp <= sliderCkpIdling.getValueTo()) {
                    sliderCkpIdling.setValue(tmp);
                    value_simulate_ckp = (int) tmp;
                    tvSliderCkpIdling.setText("Tốc độ động cơ: " + value_simulate_ckp + " RPM");
                    sendDataSimulate(value_simulate_ckp, function_ckp);
                }
            });
        });
        btnDownCkpIdling.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                float tmp = sliderCkpIdling.getValue() - sliderCkpIdling.getStepSize();
                if (tmp >= sliderCkpIdling.getValueFrom()) {
                    sliderCkpIdling.setValue(tmp);
                    value_simulate_ckp = (int) tmp;
                    tvSliderCkpIdling.setText("Tốc độ động cơ: " + value_simulate_ckp + " Rpm");
                    sendDataSimulate(value_simulate_ckp, function_ckp);
                }
            });
        });

        sliderVssIdling.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                DebugLog.loge(value);
                value_simulate_vss = (int) value;
                tvSliderVssIdling.setText("Vận tốc: " + value + " Km/h");
                sendDataSimulate(value_simulate_vss, "TIDVS");
            }
        });
        btnUpVssIdling.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                float tmp = sliderVssIdling.getValue() + sliderVssIdling.getStepSize();
                if (tmp <= sliderVssIdling.getValueTo()) {
                    sliderVssIdling.setValue(tmp);
                    value_simulate_vss = (int) tmp;
                    tvSliderVssIdling.setText("Vận tốc: " + tmp + " Km/h");
                    sendDataSimulate(value_simulate_vss, "TIDVS");
                }
            });
        });
        btnDownVssIdling.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                float tmp = sliderVssIdling.getValue() - sliderVssIdling.getStepSize();
                if (tmp >= sliderVssIdling.getValueFrom()) {
                    sliderVssIdling.setValue(tmp);
                    value_simulate_vss = (int) tmp;
                    tvSliderVssIdling.setText("Vận tốc: " + tmp + " Km/h");
                    sendDataSimulate(value_simulate_vss, "TIDVS");
                }
            });
        });

        // The listener is attached after setChecked(false), so the initial state sends no command.
        swIdling.setChecked(false);
        swIdling.setTextOff("OFF");
        // add listener change
        swIdling.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Both branches send a "TIDSI" command with "01" for on and "00" for off. Yamaha uses
            // "15625" and resets the CKP slider and label to 0; any other brand uses "10417".
            // setValue here does not update value_simulate_ckp.
            if (swIdling.isChecked()) {
                if (Common.hangXe == Constants.HangXe.YAMAHA) {
                    sliderCkpIdling.setValue(0);
                    tvSliderCkpIdling.setText("Tốc độ động cơ: " + 0 + " RPM");
                    activity.send(DiagnoseData.toHex("TIDSI", "15625", "01"));
                } else {
                    activity.send(DiagnoseData.toHex("TIDSI", "10417", "01"));
                }


            } else {
                if (Common.hangXe == Constants.HangXe.YAMAHA) {
                    sliderCkpIdling.setValue(0);
                    tvSliderCkpIdling.setText("Tốc độ động cơ: " + 0 + " RPM");
                    activity.send(DiagnoseData.toHex("TIDSI", "15625", "00"));
                } else {
                    activity.send(DiagnoseData.toHex("TIDSI", "10417", "00"));
                }
            }
        });
    }

    /**
     * For Honda it asks for the current idling state with "TIDSR"; the reply colours imIdling in
     * checkData. Yamaha sends nothing here, and a null activity skips the request.
     */
    public void initData() {
        if (activity != null) {
            if (Common.hangXe == Constants.HangXe.HONDA) {
                activity.send(DiagnoseData.toHex("TIDSR", "10417", "01 F4"));
            }
            if (Common.hangXe == Constants.HangXe.YAMAHA) {

            }
        }
    }

    /**
     * Splits the space-separated hex reply into numeric bytes before dispatching on the function
     * code, so conversion runs even for acknowledgements whose bytes are ignored. Simulate
     * acknowledgements show the progress popup and request engine data. "TEHDK" and "TEYD*"
     * replies hide the popup and fill the value labels. A "TIDSI" reply re-reads the idling state.
     * Codes not listed are ignored.
     */
    public void checkData(String typeFunction, String dataReceive) {
        String[] _data = dataReceive.split(" ");
        Long[] arrayByte = HexUtils.convertData(_data);
        switch (typeFunction) {
            case "TIDC1":
            case "TIDC4":
            case "TIDC9":
            case "TIDCB":
            case "TIDCT":
            case "TIDSS":
            case "TIDVS":
                activity.showPopupHandle.showProgress(true);
                readEngineData();
                break;
            case "TEHDK":
                activity.showPopupHandle.showProgress(false);
                tvTpsIdling.setText(updateTPS(arrayByte));
                tvVssIdling.setText(updateVss(arrayByte));
                tvEctIdling.setText(updateEct(arrayByte));
                tvRpmIdling.setText(updateRpm(arrayByte));
                tvO2Idling.setText(updateO2(arrayByte));
                // updateIdling keys only on Common.yamaha_type, so on this Honda path the label
                // shows "N/A" unless yamaha_type holds 1, 2 or 4 from earlier settings.
                tvIdling.setText(updateIdling(arrayByte));
                break;
            case "TIDSI":
                if (Common.hangXe == Constants.HangXe.HONDA) {
                    activity.send(DiagnoseData.toHex("TIDSR", "10417", "01 F4"));
                }
                // Yamaha types 1, 2 and 4 each request an idling key reply; type 3 gets no
                // request.
                if (Common.hangXe == Constants.HangXe.YAMAHA) {
                    if (Common.yamaha_type == 1) {
                        activity.send(DiagnoseData.toHex("TEYK1", "10417", "5A"));
                    } else if (Common.yamaha_type == 2) {
                        activity.send(DiagnoseData.toHex("TEYK2", "10417", "5A"));
                    } else if (Common.yamaha_type == 4) {
                        activity.send(DiagnoseData.toHex("TEYKC", "10417", "5A"));
                    }
                }
                break;
            case "TEYK1":
            case "TEYK2":
            case "TEYKC":
                if (Common.hangXe == Constants.HangXe.YAMAHA) {
                    tvIdling.setText(updateIdling(arrayByte));
                }
                break;
            case "TEYD1":
            case "TEYD2":
            case "TEYDC":
                activity.showPopupHandle.showProgress(false);
                tvTpsIdling.setText(updateTPS(arrayByte));
                tvVssIdling.setText(updateVss(arrayByte));
                tvEctIdling.setText(updateEct(arrayByte));
                tvRpmIdling.setText(updateRpm(arrayByte));
                tvO2Idling.setText(updateO2(arrayByte));
                break;
            case "TIDSR":
                // '1' means idling is on, '0' means off
                if (arrayByte[0] == 0x31) {
                    imIdling.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else if (arrayByte[0] == 0x30) {
                    imIdling.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                break;
        }
    }

    /**
     * Posting to a Handler on the main looper runs the "TIDSU" send on the UI thread 500 ms after
     * the call, using the context-based toHex overload.
     */
    public void onViewRemoved() {
        Handler delaySend = new Handler(Looper.getMainLooper());
        delaySend.postDelayed(() -> {
            activity.send(DiagnoseData.toHex(context, "TIDSU"));
        }, 500);
    }

    /**
     * Last simulated values, written by the slider and button handlers; sendDataSimulate uses the
     * value passed to it, not these fields.
     */
    int value_simulate_sensor = 0;
    int value_simulate_vss = 0;
    int value_simulate_ckp = 0;

    /**
     * Chooses the engine data request by brand and variant. Honda over CAN sends "DHDT". Other
     * Honda variants send fixed "TEHDK" payloads for lxhd 1 (hybrid or not), 4 and 7, and any
     * other lxhd sends nothing. Yamaha types 1 and 2 use "TEYD1"/"TEYD2" with "15625", and type 4
     * uses "TEYDC" with "10417".
     */
    void readEngineData() {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                activity.send(DiagnoseData.toHex(context, "DHDT"));
            } else {
                if (Common.lxhd == 1) {
                    if (Common.ishybrid) {
                        activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 05 71 18 00 72 05 71 20 F8 72 05 71 D1 47 72 05 71 D0 48"));
                    } else {
                        activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 07 72 11 00 14 F0 72 07 72 20 00 02 F3 " +
                                "72 07 72 D1 00 06 3e 72 07 72 D0 00 0E 37"));
                    }
                } else if (Common.lxhd == 4) {
                    activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 07 72 17 00 0F EF 72 07 72 D1 00 06 3E" +
                            " 72 07 72 20 00 02 F3 72 07 72 D0 00 0E 37 72 05 71 17 01 02 18"));
                } else if (Common.lxhd == 7) {
                    activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 07 72 13 00 0E F4 72 07 72 D0 00 0E 37" +
                            " 72 07 72 D1 00 06 37 72 07 72 20 00 02 F3"));
                }
            }
        }
        if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 1) {
                activity.send(DiagnoseData.toHex("TEYD1", "15625", "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08"));
            } else if (Common.yamaha_type == 2) {
                activity.send(DiagnoseData.toHex("TEYD2", "15625", "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08"));
            } else if (Common.yamaha_type == 4) {
                activity.send(DiagnoseData.toHex("TEYDC", "10417", "02 21 01 55 55 55 55 55 30 00 00 55 55 55 55 55"));
            } else {
                // Any other Yamaha type, such as 3, sends no request, so the progress popup shown
                // by checkData is hidden here instead of waiting for a reply.
                activity.showPopupHandle.showProgress(false);
            }
        }
    }

    /**
     * Zero is sent as the literal "00 00" and other values go through HexUtils.intToHex. The
     * progress popup stays up until checkData receives the engine data that follows the
     * acknowledgement: acknowledgement, then readEngineData, then a "TEHDK" or "TEYD*" reply that
     * hides it.
     */
    public void sendDataSimulate(int value, String function) {
        if (value == 0) {
            activity.send(DiagnoseData.toHex(function, "10417", "00 00"));
        } else {
            activity.send(DiagnoseData.toHex(function, "10417", HexUtils.intToHex(value)));
        }
        activity.showPopupHandle.showProgress(true);
    }

    /**
     * Honda reads byte 14 (hybrid) or 15 and scales by 5/10: a byte of 20 gives 100, shown as
     * "10.0". Yamaha 1/2 halves byte 22 with integer division, so 201 gives "100", and 255 gives
     * "N/A". Yamaha 4 computes byte 13 × 39 / 2, so 10 gives "195". Other cases return null, which
     * setText shows as empty.
     */
    String updateTPS(Long[] arrayByte) {
        String tps = null;
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.ishybrid) {
                tps = parseDouble(arrayByte[14] * 5);
            } else {
                tps = parseDouble(arrayByte[15] * 5);
            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if ((Common.yamaha_type == 1) || (Common.yamaha_type == 2)) {
                if (arrayByte[22] == 255) {
                    tps = "N/A";
                } else {
                    tps = parseLong(arrayByte[22] / 2L);
                }
            } else if (Common.yamaha_type == 4) {
                tps = parseLong((arrayByte[13] * 39L / 2));

            }
        }
        return tps;
    }

    /**
     * All arithmetic is integer. Honda reads byte 45 (or 54 when hybrid) for lxhd 1 and byte 59
     * for lxhd 4, times 195 / 10, so 40 gives 7800 / 10 = "780". lxhd 7 returns null. Yamaha 1/2
     * gives byte 34 × 20, with 255 as "N/A". Yamaha 4 gives byte 18 × 39 / 2.
     */
    String updateO2(Long[] arrayByte) {
        String data = null;
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.lxhd == 1) {
                if (Common.ishybrid) {
                    data = parseLong((arrayByte[54] * 195 / 10));
                } else {
                    data = parseLong((arrayByte[45] * 195 / 10));
                }
            } else if (Common.lxhd == 4) {
                data = parseLong((arrayByte[59] * 195 / 10));

            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if ((Common.yamaha_type == 1) || (Common.yamaha_type == 2)) {
                if (arrayByte[34] == 255) {
                    data = "N/A";
                } else {
                    data = parseLong(arrayByte[34] * 20);
                }
            } else if (Common.yamaha_type == 4) {
                data = parseLong((arrayByte[18] * 39L / 2));

            }
        }
        return data;
    }

    /**
     * Honda subtracts 40 and builds the sign by hand: a byte of 30 gives "-10", and 40 gives "0".
     * Yamaha subtracts 30 directly, so parseLong prints the minus sign itself: 20 gives "-10".
     * Yamaha 1/2 shows "N/A" for 255.
     */
    String updateEct(Long[] arrayByte) {
        String ect = null;
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if ((Common.lxhd == 1) || (Common.lxhd == 7)) {
                if (Common.ishybrid) {
                    if (arrayByte[16] >= 40) {
                        ect = parseLong((arrayByte[16] - 40));
                    } else {
                        ect = "-" + parseLong(40 - arrayByte[16]);
                    }
                } else {
                    if (arrayByte[17] >= 40) {
                        ect = parseLong(arrayByte[17] - 40);
                    } else {
                        ect = "-" + parseLong(40 - arrayByte[17]);
                    }
                }
            } else if (Common.lxhd == 4) {
                // With xethat equal to 4 the reading moves from byte 17 to byte 21; any other
                // xethat reads byte 17.
                int a = 0;
                if (Common.xethat > 0) {
                    if (Common.xethat == 4) {
                        a = 4;
                    }
                }
                if (arrayByte[17 + a] >= 40) {
                    ect = parseLong((arrayByte[17 + a] - 40));
                } else {
                    ect = "-" + parseLong(40 - arrayByte[17 + a]);
                }

            }

        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if ((Common.yamaha_type == 1) || (Common.yamaha_type == 2)) {
                if (arrayByte[52] == 255) {
                    ect = "N/A";
                } else {
                    ect = parseLong(arrayByte[52] - 30);
                }
            } else if (Common.yamaha_type == 4) {
                ect = parseLong((arrayByte[21] - 30));

            }
        }
        return ect;
    }

    /**
     * Speed is the raw byte value, with no scaling. Honda lxhd 4 reads byte 115, so its reply must
     * hold at least 116 bytes or indexing throws ArrayIndexOutOfBoundsException. Yamaha 1/2 reads
     * byte 76. On both of these paths 255 means "N/A".
     */
    String updateVss(Long[] arrayByte) {
        String vss = null;
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.lxhd == 1) {
                if (Common.ishybrid) {
                    vss = parseLong(arrayByte[24]);
                } else {
                    vss = parseLong(arrayByte[25]);
                }

            } else if (Common.lxhd == 4) {
                if (arrayByte[115] != 255) {
                    vss = parseLong(arrayByte[115]);
                } else {
                    vss = String.valueOf("N/A");
                }

            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if ((Common.yamaha_type == 1) || (Common.yamaha_type == 2)) {
                if (arrayByte[76] == 255) {
                    vss = String.valueOf("N/A");
                } else {
                    vss = parseLong(arrayByte[76]);
                }

            } else if (Common.yamaha_type == 4) {
                vss = parseLong((arrayByte[7]));

            }
        }
        return vss;
    }

    /**
     * Starts as "N/A" and changes only for Yamaha types 1, 2 and 4. Types 1 and 2 read byte 4,
     * where zero means "ON". Type 4 compares byte 4 narrowed to a signed byte with -47, so a value
     * of 209 (0xD1) gives "ON".
     */
    String updateIdling(Long[] arrayByte) {
        String idling = "N/A";
        if ((Common.yamaha_type == 1) || (Common.yamaha_type == 2)) {
            if (arrayByte[4] != 0) {
                idling = "OFF";
            } else {
                idling = "ON";
            }

        } else if (Common.yamaha_type == 4) {
            byte b = -47;
            if (arrayByte[4].byteValue() == b) {
                idling = "ON";
            } else {
                idling = "OFF";
            }

        }
        return idling;
    }

    /**
     * Honda and Yamaha 4 combine two bytes high-first: 0x05 and 0xDC give 5 × 256 + 220 = 1500.
     * Honda uses bytes 9/10 (hybrid) or 12/13, and Yamaha 4 uses bytes 5/6. Yamaha 1/2 multiplies
     * byte 1 by 50, so 30 gives 1500, and only logs byte 28 halved as MAP without showing it.
     */
    String updateRpm(Long[] arrayByte) {
        String rpm = null;
        if (Common.hangXe == Constants.HangXe.HONDA) {

            if (Common.ishybrid) {
                rpm = parseLong((arrayByte[9] * 256L + arrayByte[10]));
            } else {
                rpm = parseLong((arrayByte[12] * 256L + arrayByte[13]));

            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {

            if ((Common.yamaha_type == 1) || (Common.yamaha_type == 2)) {
                if (arrayByte[28] == 255) {
                    DebugLog.loge("MAP: " + "N/A");
                } else {
                    DebugLog.loge("MAP: " + parseLong(arrayByte[28]/2));
                }
                rpm = parseLong((((arrayByte[1]) * 50)));
            } else if (Common.yamaha_type == 4) {
                rpm = parseLong((arrayByte[5] * 256L + arrayByte[6]));
            }
        }
        return rpm;
    }

    /**
     * Plain decimal text of the value; a null Long becomes "null" through String.valueOf(Object).
     */
    String parseLong(Long value) {
        return String.valueOf(value);
    }

    /**
     * Divides by ten in floating point, so 75 gives "7.5" and 100 gives "10.0".
     */
    String parseDouble(Long value) {
        return String.valueOf(1.0 * value / 10);
    }


}
