/*
 * Drives a simulated sensor voltage into an engine ECU over Bluetooth and shows the five sensor
 * readings the ECU reports back. At construction, checkLocale copies the vehicle variant from
 * Common.data_ecm_test into shared static flags in Common, and initData may send a TEASI request.
 * Each reply is handed to checkData with its request code: a TEASI reply leads to a data request,
 * a TEASA reply (the acknowledgement of a simulated voltage) leads to a read and optionally a
 * one-second polling timer, and data replies are decoded into the text views. Every request goes
 * out through the hosting activity's send method, and the decoders branch on the same Common flags
 * that checkLocale sets.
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

import java.util.Timer;
import java.util.TimerTask;

/**
 * Slider changes and the up and down buttons push a voltage to the ECU, and the check button
 * requests a fresh reading. The decoded values go into the five voltage text views.
 */
@Layout(R.layout.view_sensor_test_ecm)
public class ViewSensorTestEcm extends BaseViewLayout {

    public String activity_title = "";
    /**
     * Set only when the hosting context is a BluetoothNewFunctionActivity. All ECU traffic and the
     * progress popup go through it.
     */
    BluetoothNewFunctionActivity activity;

    @BindView(R.id.btnDownSensorTestEcm)
    ImageButton btnDownSensorTestEcm;

    @BindView(R.id.btnUpSensorTestEcm)
    ImageButton btnUpSensorTestEcm;

    @BindView(R.id.btnCheckSensorEcm)
    Button btnCheckSensorEcm;

    @BindView(R.id.tvSliderSensorTestEcm)
    TextView tvSliderSensorTestEcm;

    @BindView(R.id.sliderSensorTestEcm)
    Slider sliderSensorTestEcm;

    /**
     * Last voltage chosen, in millivolts, kept equal to the slider position (500 to 3000 in steps
     * of 500).
     */
    int value_simulate = 0;

    @BindView(R.id.tvVolO2)
    TextView tvVolO2;
    @BindView(R.id.tvVolMap)
    TextView tvVolMap;
    @BindView(R.id.tvVolTps)
    TextView tvVolTps;
    @BindView(R.id.tvVolEct)
    TextView tvVolEct;
    @BindView(R.id.tvVolIat)
    TextView tvVolIat;

    private Timer testTimer;
    /**
     * True only for Honda with sensor type "LT". It makes each TEASA acknowledgement start
     * one-second polling.
     */
    boolean isUpdateContinuous = false;

    /**
     * initView uses the bound views, so they must already be populated when super(context)
     * returns.
     */
    public ViewSensorTestEcm(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            this.activity = (BluetoothNewFunctionActivity) context;
        initView();
    }

    /**
     * Maps the "type" field to the shared variant flags that readEngineData and the decoders read.
     * For example, "HONDA_2" with xethat "4" gives lxhd 4 and xethat 4, so updateVolEct later
     * reads cv[20]. A type that matches no branch leaves all flags as they were. "HONDA_CAN"
     * leaves lxhd unchanged, and only "HONDA_1" clears ishybrid.
     */
    @Override
    public void checkLocale() {
        String type = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "type");
        String smartKey = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "smartkey");
        String xethat = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "xethat");

        if (type.equals("HONDA_1")) {
            Common.ishybrid = false;
            Common.lxhd = 1;
            Common.using_can = false;
        }
        if (type.equals("HONDA_2")) {
            Common.lxhd = 4;
            // Integer.valueOf throws NumberFormatException if xethat is not a decimal integer.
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
            // YAMAHA_1_2 becomes type 2 only when smartkey is exactly "1". Any other value gives
            // type 1.
            if (smartKey.equals("1"))
                Common.yamaha_type = 2;
            else
                Common.yamaha_type = 1;
        }
        if (type.equals("YAMAHA_3")) {
            Common.yamaha_type = 3;
        }
        if (type.equals("YAMAHA_4"))
            Common.yamaha_type = 4;
    }

    /**
     * checkLocale must run before initData, because initData chooses whether to send TEASI from
     * yamaha_type.
     */
    public void initView() {
        if (context instanceof BluetoothNewFunctionActivity)
            this.activity = (BluetoothNewFunctionActivity) context;
        checkLocale();

        initData();

        btnCheckSensorEcm.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (context instanceof BluetoothNewFunctionActivity) {
                readEngineData();
            }
        }));

        // Gives six slider positions: 500, 1000, 1500, 2000, 2500 and 3000 mV.
        sliderSensorTestEcm.setValue(500);
        sliderSensorTestEcm.setValueFrom(500);
        sliderSensorTestEcm.setValueTo(3000);
        sliderSensorTestEcm.setStepSize(500);
        value_simulate = 500;

        // The fromUser guard stops a second send when the up and down buttons move the slider with
        // setValue, since those handlers already send.
        sliderSensorTestEcm.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                DebugLog.loge(value);
                value_simulate = (int) value;
                // value is a float, so the label reads, for example, "1500.0 mV".
                String text = "Giá trị điện áp: " + value + " mV";
                tvSliderSensorTestEcm.setText(text);

                sendDataSimulate(value_simulate, "TEASA");
            }
        });

        btnUpSensorTestEcm.setOnClickListener(v -> Utils.animationView(v, () -> {
            // From 2500 this gives 3000, which is accepted and sent. From 3000 it gives 3500,
            // which fails the check, so nothing changes or is sent.
            float value = sliderSensorTestEcm.getValue() + sliderSensorTestEcm.getStepSize();
            if (value <= sliderSensorTestEcm.getValueTo()) {
                sliderSensorTestEcm.setValue(value);

                value_simulate = (int) value;
                String text = "Giá trị điện áp: " + value + " mV";
                tvSliderSensorTestEcm.setText(text);

                sendDataSimulate(value_simulate, "TEASA");
            }
        }));

        btnDownSensorTestEcm.setOnClickListener(v -> Utils.animationView(v, () -> {
            // From 500 this gives 0, which is below the range, so the press is ignored.
            float value = sliderSensorTestEcm.getValue() - sliderSensorTestEcm.getStepSize();
            if (value >= sliderSensorTestEcm.getValueFrom()) {
                sliderSensorTestEcm.setValue(value);

                value_simulate = (int) value;
                String text = "Giá trị điện áp: " + value + " mV";
                tvSliderSensorTestEcm.setText(text);
                sendDataSimulate(value_simulate, "TEASA");
            }
        }));

    }

    /**
     * Does nothing without the activity. Yamaha types 1, 2 and 4 send TEASI with the "sensor"
     * field as payload, and the reply continues in checkData. Yamaha type 3 sends nothing here.
     */
    public void initData() {
        if (activity != null) {
            if (Common.hangXe == Constants.HangXe.HONDA) {
                String type = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "sensor");
                if (type.equals("LT")) {
                    isUpdateContinuous = true;
                }
            }
            if (Common.hangXe == Constants.HangXe.YAMAHA) {
                String type = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "sensor");
                if (Common.yamaha_type == 1 || Common.yamaha_type == 2 || Common.yamaha_type == 4) {
                    activity.send(DiagnoseData.toHex("TEASI", "10417", type));
                }
            }
        }
    }

    /**
     * pass names the request that rs answers. rs holds space-separated hex bytes, converted into
     * cv, and the decoders index cv directly, so a reply shorter than their indices throws.
     */
    public void checkData(String pass, String rs) {
        Long[] cv = HexUtils.convertData(rs.split(" "));
        switch (pass) {
            case "TEASI":
                if (Common.yamaha_type == 1) {
                    activity.send(DiagnoseData.toHex("TEYD1", "15625", "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08"));
                } else if (Common.yamaha_type == 2) {
                    activity.send(DiagnoseData.toHex("TEYD2", "15625", "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08"));
                } else if (Common.yamaha_type == 4) {
                    // Type 4 sends its first data request after 500 ms on the main thread, not at
                    // once.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> activity.send(DiagnoseData.toHex("TEYDC", "10417", "02 21 01 55 55 55 55 55 30 00 00 55 55 55 55 55")), 500);
                }
                break;
            case "TEHDK":
            case "TEHDC":
            case "TEYD1":
            case "TEYD2":
            case "TEYDC":
                // Every data reply is decoded the same way, because the decoders choose byte
                // positions from the brand and variant flags, not from the request code.
                String o2 = updateVolO2(cv);
                tvVolO2.setText(o2);

                String map = updateVolMap(cv);
                tvVolMap.setText(map);

                String tps = updateVolTps(cv);
                tvVolTps.setText(tps);

                String ect = updateVolEct(cv);
                tvVolEct.setText(ect);

                String iat = updateVolIat(cv);
                tvVolIat.setText(iat);
                break;
            // Hides the progress shown by sendDataSimulate and reads once. It restarts polling,
            // which sendDataSimulate stopped, only in continuous mode.
            case "TEASA":
                activity.showPopupHandle.showProgress(false);
                readEngineData();
                if (isUpdateContinuous)
                    startTimer();
                break;
        }
    }

    /**
     * The timer stops first so no read goes out after removal. TEASU follows 500 ms later on the
     * main thread.
     */
    public void onViewRemoved() {
        stopTimer();
        new Handler(Looper.getMainLooper()).postDelayed(() -> activity.send(DiagnoseData.toHex(context, "TEASU")), 500);
    }

    /**
     * Chooses the request frame by brand and variant. On Honda, an lxhd other than 1, 4 or 7
     * without CAN sends nothing. On Yamaha, a type other than 1, 2 or 4 sends nothing and only
     * hides the progress popup.
     */
    void readEngineData() {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                activity.send(DiagnoseData.toHex("TEHDC", "10417", "03 22 01 10 55 55 55 55 30 00 00 55 55 55 55 55 " +
                        "03 22 01 20 55 55 55 55 30 00 00 55 55 55 55 55 " +
                        "03 22 01 30 55 55 55 55 30 00 00 55 55 55 55 55 " +
                        "03 22 F0 12 55 55 55 55 30 00 00 55 55 55 55 55"));
            } else if (Common.lxhd == 1) {
                if (Common.ishybrid)
                    activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 05 71 18 00 " +
                            "72 05 71 20 F8 " +
                            "72 05 71 D1 47 " +
                            "72 05 71 D0 48"));
                else
                    activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 07 72 11 00 14 F0 " +
                            "72 07 72 20 00 02 F3 " +
                            "72 07 72 D1 00 06 3e " +
                            "72 07 72 D0 00 0E 37"));
            } else if (Common.lxhd == 4) {
                activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 07 72 17 00 0F EF " +
                        "72 07 72 D1 00 06 3E " +
                        "72 07 72 20 00 02 F3 " +
                        "72 07 72 D0 00 0E 37 " +
                        "72 05 71 17 01 02 18"));
            } else if (Common.lxhd == 7) {
                activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 07 72 13 00 0E F4 " +
                        "72 07 72 D0 00 0E 37 " +
                        "72 07 72 D1 00 06 37 " +
                        "72 07 72 20 00 02 F3"));
            }
        }
        if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 4) {
                activity.send(DiagnoseData.toHex("TEYDC", "10417", "02 21 01 55 55 55 55 55 30 00 00 55 55 55 55 55"));
            } else {
                if (Common.yamaha_type == 1)
                    activity.send(DiagnoseData.toHex("TEYD1", "15625", "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08"));
                else if (Common.yamaha_type == 2)
                    activity.send(DiagnoseData.toHex("TEYD2", "15625", "01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08"));
                else
                    activity.showPopupHandle.showProgress(false);
            }
        }
    }

    /**
     * Scales a raw byte by 19.5 with integer math: 100 gives 100 * 195 / 10 = 1950, and 101 gives
     * 1969, with the fraction dropped. Honda lxhd 7 returns "N/A". Other brands and Yamaha type 3
     * return null.
     */
    String updateVolO2(Long[] cv) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                return parseLong((long) cv[70] * 195 / 10);
            } else {
                if (Common.lxhd == 1) {
                    if (Common.ishybrid) {
                        return parseLong((long) cv[54] * 195 / 10);
                    } else {
                        return parseLong((long) cv[45] * 195 / 10);
                    }
                } else if (Common.lxhd == 4) {
                    return parseLong((long) cv[59] * 195 / 10);
                }
                return "N/A";
            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 4) {
                // 39 / 2 is the same 19.5 factor: 100 gives 3900 / 2 = 1950.
                return parseLong(cv[18] * 39 / 2);
            } else if (Common.yamaha_type == 1 || Common.yamaha_type == 2) {
                // 255 marks the value as not available on Yamaha types 1 and 2. Otherwise the byte
                // is multiplied by 20, so 50 gives 1000.
                if (cv[34] == 255) {
                    return "N/A";
                }

                return parseLong(cv[34] * 20);
            }
        }
        return null;
    }

    /**
     * Honda lxhd 4 has no MAP position here and returns "N/A". Yamaha halves the byte with integer
     * division, so 201 gives 100.
     */
    String updateVolMap(Long[] cv) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                return parseLong((long) cv[26] * 195 / 10);
            } else if (Common.lxhd == 1 || Common.lxhd == 7) {
                if (Common.ishybrid) {
                    return parseLong((long) cv[19] * 195 / 10);
                } else {
                    return parseLong((long) cv[20] * 195 / 10);
                }
            }
            return "N/A";
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 4) {
                return parseLong(cv[23] / 2);
            } else if (Common.yamaha_type == 1 || Common.yamaha_type == 2) {
                // RPM (byte times 50) and the second MAP byte go only to the debug log and never
                // reach the screen.
                DebugLog.loge("RPM: " + parseLong((long) cv[1] * 50));
                if (cv[106] == 255) {
                    DebugLog.loge("MAP: N/A");
                } else {
                    DebugLog.loge("MAP: " + parseLong(cv[106] / 2));
                }
                if (cv[28] == 255) {
                    return "N/A";
                }
                return parseLong(cv[28] / 2);
            }
        }

        return null;
    }

    /**
     * Honda K-line ignores lxhd and keeps one decimal: 101 * 195 = 19695, which parseDouble turns
     * into "1969.5". CAN and Yamaha truncate to a whole number.
     */
    String updateVolTps(Long[] cv) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                return parseLong((long) cv[9] * 195 / 10);
            } else {
                if (Common.ishybrid) {
                    return parseDouble((long) cv[13] * 195);
                } else {
                    return parseDouble((long) cv[14] * 195);
                }
            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 4) {
                return parseLong(cv[13] * 39 / 2);
            } else if (Common.yamaha_type == 1 || Common.yamaha_type == 2) {
                if (cv[70] == 255) {
                    return "N/A";
                }

                return parseLong(cv[70] * 20);
            }
        }
        return null;
    }

    /**
     * Honda CAN and the K-line variants each read a different byte scaled by 19.5. Yamaha
     * subtracts 30 from the raw byte, so 110 gives 80. A Honda lxhd other than 1, 4 or 7 returns
     * null.
     */
    String updateVolEct(Long[] cv) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                return parseLong((long) cv[19] * 195 / 10);
            }
            if (Common.lxhd == 1 || Common.lxhd == 7) {
                if (Common.ishybrid)
                    return parseLong((long) cv[15] * 195 / 10);
                else return parseLong((long) cv[16] * 195 / 10);

            } else if (Common.lxhd == 4) {
                // Only xethat 4 shifts the read by four bytes, from cv[16] to cv[20]. Every other
                // xethat reads cv[16].
                int count = 0;
                if (Common.xethat > 0) {
                    if (Common.xethat == 4)
                        count = 4;
                }
                return parseLong((long) cv[16 + count] * 195 / 10);
            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 4) {
                return parseLong(cv[21] - 30);
            } else if (Common.yamaha_type == 1 || Common.yamaha_type == 2) {
                if (cv[52] == 255) {
                    return "N/A";
                }

                return parseLong(cv[52] - 30);
            }
        }
        return null;
    }

    String updateVolIat(Long[] cv) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                return parseLong((long) cv[23] * 195 / 10);
            } else {
                // On lxhd 4 both bytes reading 0xFF means the sensor is not available
                if (Common.lxhd == 1 || (Common.lxhd == 4 && (cv[18].byteValue() != -1 || cv[19].byteValue() != -1)) || Common.lxhd == 7) {
                    if (Common.ishybrid) {
                        return parseLong((long) cv[17] * 195 / 10);
                    } else {
                        return parseLong((long) cv[18] * 195 / 10);
                    }
                }
                return "N/A";
            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 4) {
                // Same offset as ECT: a raw 90 gives 60.
                return parseLong(cv[22] - 30);
            } else if (Common.yamaha_type == 1 || Common.yamaha_type == 2) {
                if (cv[58] == 255) {
                    return "N/A";
                }

                return parseLong(cv[58] - 30);
            }
        }
        return null;
    }

    /**
     * Stops polling before sending so no data request goes out while the voltage is awaiting
     * acknowledgement. Progress stays visible until the TEASA reply hides it in checkData.
     */
    public void sendDataSimulate(int voltage, String pass) {
        stopTimer();
        activity.send(DiagnoseData.toHex(pass, "10417", HexUtils.intToHex(voltage)));
        activity.showPopupHandle.showProgress(true);
    }

    /**
     * Divides in floating point so one decimal survives: 19695 gives "1969.5".
     */
    String parseDouble(Long value) {
        return String.valueOf((double) value / 10);
    }

    String parseLong(Long value) {
        return String.valueOf(value);
    }

    /**
     * Creates at most one timer, so repeated TEASA replies do not stack polling. The first read
     * runs immediately and then every 1000 ms on the Timer's own background thread.
     */
    public void startTimer() {
        if (testTimer == null) {
            testTimer = new Timer();
            testTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    readEngineData();
                }
            }, 0, 1000);
        }
    }

    /**
     * Clears the field as well, because a cancelled Timer cannot be scheduled again and startTimer
     * must build a new one.
     */
    public void stopTimer() {
        if (testTimer != null) {
            testTimer.cancel();
            testTimer = null;
        }
    }

    public void onResume() {

    }
}
