/*
 * Runs an engine-control solenoid test: it sets shared model fields in Common from
 * Common.data_ecm_test, then sends "TESSI" to start. Two sliders, each with up/down buttons, send
 * simulated values through sendDataSimulate. Each acknowledgement keeps the progress popup up and
 * triggers readEngineData. The "TEHDK" reply hides the progress popup, fills the ECT, RPM and TPS
 * texts, and sends "TESSR", whose reply colours the solenoid icon. Common.hangXe, lxhd, ishybrid,
 * using_can and xethat decide both which request readEngineData sends and which rx positions the
 * update methods read, so checkLocale must run before any reading.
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

@Layout(R.layout.view_solv_test_ecm)
public class ViewSolvTestEcm extends BaseViewLayout {
    @BindView(R.id.btnCheckSolv)
    Button btnCheckSolv;
    @BindView(R.id.imSolv)
    ImageView imSolv;
    @BindView(R.id.tvTpsSolv)
    TextView tvTpsSolv;
    @BindView(R.id.tvEctSolv)
    TextView tvEctSolv;
    @BindView(R.id.tvRpmSolv)
    TextView tvRpmSolv;
    @BindView(R.id.tvSliderEctSolv)
    TextView tvSliderEctSolv;
    @BindView(R.id.tvSliderCKPSolv)
    TextView tvSliderCKPSolv;
    @BindView(R.id.sliderEctSolv)
    Slider sliderEctSolv;
    @BindView(R.id.btnUpEctSolv)
    ImageButton btnUpEctSolv;
    @BindView(R.id.btnDownEctSolv)
    ImageButton btnDownEctSolv;
    @BindView(R.id.sliderCKPSolv)
    Slider sliderCKPSolv;
    @BindView(R.id.btnUpCKPSolv)
    ImageButton btnUpCKPSolv;
    @BindView(R.id.btnDownCKPSolv)
    ImageButton btnDownCKPSolv;
    public String activity_title = "";
    /**
     * Last value sent by either slider; both sliders share it.
     */
    int value_simulate = 0;
    /**
     * Command name for the second slider, built in initView from the "ckp" field. checkData
     * handles acknowledgements only for the suffixes T, 1, 4 and 9.
     */
    String function_ckp = "";

    BluetoothNewFunctionActivity activity;

    public ViewSolvTestEcm(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        initView();
    }

    /**
     * Each recognised type sets lxhd to 1, 4 or 7 and disables CAN, and unknown types leave Common
     * unchanged. Only HONDA_1 resets ishybrid, so HONDA_2 and HONDA_3 keep whatever value it had
     * before. HONDA_2 parses "xethat" with Integer.valueOf, which throws NumberFormatException on
     * non-numeric text.
     */
    @Override
    public void checkLocale() {
        String type = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "type");
        String xethat = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "xethat");
        if (type.equals("HONDA_1")) {
            Common.ishybrid = false;
            Common.lxhd = 1;
            Common.using_can = false;
        }
        if (type.equals("HONDA_2")) {
            Common.lxhd = 4;
            Common.using_can = false;
            Common.xethat = Integer.valueOf(xethat);
        }
        if (type.equals("HONDA_3")) {
            Common.lxhd = 7;
            Common.using_can = false;
        }
    }

    public void initView() {
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        // checkLocale must run before initData, because the TESSI acknowledgement leads to
        // readEngineData, which branches on the fields it sets.
        checkLocale();
        initData();
        btnCheckSolv.setOnClickListener(v -> Utils.animationView(v, () -> {
        }));

        // The range 500–1000 with step 500 leaves the slider only two positions, 500 and 1000 mV.
        // value_simulate starts at 500 even though the slider shows 1000.
        sliderEctSolv.setValue(1000);
        sliderEctSolv.setValueFrom(500);
        sliderEctSolv.setValueTo(1000);
        sliderEctSolv.setStepSize(500);

        // The step equals the whole range, so this slider also has only two positions, 0 and 1700
        // RPM.
        sliderCKPSolv.setValue(0);
        sliderCKPSolv.setValueFrom(0);
        sliderCKPSolv.setValueTo(1700);
        sliderCKPSolv.setStepSize(1700);

        value_simulate = 500;
        function_ckp = "TESC" + JsonUtils.getStringInJsonObj(Common.data_ecm_test, "ckp");
        sliderEctSolv.addOnChangeListener((slider, value, fromUser) -> {
            // Acts only on user drags; the up/down buttons call setValue themselves and send on
            // their own, so this guard prevents a double send.
            if (fromUser) {
                DebugLog.loge(value);
                value_simulate = (int) value;
                tvSliderEctSolv.setText("ECT: " + value + " mV");
                sendDataSimulate(value_simulate, "TESSS");
            }
        });

        btnUpEctSolv.setOnClickListener(v -> Utils.animationView(v, () -> {
            // Example: at 500, 500 + 500 = 1000 ≤ 1000, so the value is applied and sent; at 1000,
            // 1500 exceeds the maximum and the click does nothing.
            float value_up = sliderEctSolv.getValue() + sliderEctSolv.getStepSize();
            if (value_up <= sliderEctSolv.getValueTo()) {
                sliderEctSolv.setValue(value_up);
                value_simulate = (int) value_up;
                tvSliderEctSolv.setText("ECT: " + value_up + " mV");
                sendDataSimulate(value_simulate, "TESSS");
            }
        }));
        btnDownEctSolv.setOnClickListener(v -> Utils.animationView(v, () -> {
            // Mirrors the up button: it steps down only while the result stays at or above
            // getValueFrom.
            float value_down = sliderEctSolv.getValue() - sliderEctSolv.getStepSize();
            if (value_down >= sliderEctSolv.getValueFrom()) {
                sliderEctSolv.setValue(value_down);
                value_simulate = (int) value_down;
                tvSliderEctSolv.setText("ECT: " + value_down + " mV");
                sendDataSimulate(value_simulate, "TESSS");
            }
        }));

        sliderCKPSolv.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                DebugLog.loge(value);
                value_simulate = (int) value;
                tvSliderCKPSolv.setText("Tốc độ động cơ: " + value + " RPM");
                sendDataSimulate(value_simulate, function_ckp);
            }
        });

        btnUpCKPSolv.setOnClickListener(v -> Utils.animationView(v, () -> {
            // Same bounded stepping as the ECT buttons, between 0 and 1700, sent under
            // function_ckp.
            float value_up = sliderCKPSolv.getValue() + sliderCKPSolv.getStepSize();
            if (value_up <= sliderCKPSolv.getValueTo()) {
                sliderCKPSolv.setValue(value_up);
                value_simulate = (int) value_up;
                tvSliderCKPSolv.setText("Tốc độ động cơ: " + value_up + " RPM");
                sendDataSimulate(value_simulate, function_ckp);
            }
        }));
        btnDownCKPSolv.setOnClickListener(v -> Utils.animationView(v, () -> {
            float value_down = sliderCKPSolv.getValue() - sliderCKPSolv.getStepSize();
            if (value_down >= sliderCKPSolv.getValueFrom()) {
                sliderCKPSolv.setValue(value_down);
                value_simulate = (int) value_down;
                tvSliderCKPSolv.setText("Tốc độ động cơ: " + value_down + " Rpm");
                sendDataSimulate(value_simulate, function_ckp);
            }
        }));
    }

    /**
     * Starting command of the test; its acknowledgement goes through the first group of cases in
     * checkData.
     */
    public void initData() {
        if (activity != null) {
            activity.send(DiagnoseData.toHex("TESSI", "10417", "07 D0"));
        }
    }

    /**
     * Types not listed are ignored. rx is parsed for every type but read only by the TEHDK and
     * TESSR cases.
     */
    public void checkData(String type, String data) {
        Long[] rx = HexUtils.convertData(data.split(" "));

        switch (type) {
            case "TESSI":
            case "TESSS":
            case "TESCT":
            case "TESC1":
            case "TESC4":
            case "TESC9":
                // Acknowledgements keep the progress popup visible until the TEHDK reply arrives.
                activity.showPopupHandle.showProgress(true);
                readEngineData();
                break;
            case "TEHDK":
                activity.showPopupHandle.showProgress(false);
                tvEctSolv.setText(updateECT(rx));
                tvRpmSolv.setText(updateRpm(rx));
                tvTpsSolv.setText(updateTps(rx));
                // Once the engine values are shown, asks for the solenoid result decoded in the
                // TESSR case.
                activity.send(DiagnoseData.toHex("TESSR", "10417", "01"));
                break;
            case "TESSR":
                // Unlike the smart-key view, 0x30 is a pass (green) here and 0x31 a fail (red).
                if (rx[0] == 0x30) {
                    imSolv.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else if (rx[0] == 0x31) {
                    imSolv.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                break;
        }
    }

    public void onResume() {

    }

    public void onViewRemoved() {
        // Posts "TESSU" to the main looper after a 500 ms delay.
        new Handler(Looper.getMainLooper()).postDelayed(() -> activity.send(DiagnoseData.toHex(context, "TESSU")), 500);
    }

    /**
     * Only Honda sends anything. With CAN it sends "DHDT" and returns. On K-line it picks a fixed
     * request by lxhd (and ishybrid for lxhd 1), and lxhd values other than 1, 4 or 7 send
     * nothing.
     */
    void readEngineData() {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            //CAN
            if (Common.using_can) {
                activity.send(DiagnoseData.toHex(context, "DHDT"));
                return;
            }
            //KLINE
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
    }

    /**
     * HexUtils.intToHex turns the value into the payload, and the progress popup is shown right
     * after sending.
     */
    public void sendDataSimulate(int value, String function) {
        activity.send(DiagnoseData.toHex(function, "10417", HexUtils.intToHex(value)));
        activity.showPopupHandle.showProgress(true);
    }

    /**
     * Subtracts an offset of 40 from a single byte and puts "-" in front of values below it.
     * Example: rx[17] = 65 gives "25", and rx[17] = 30 gives "-10". Returns null for lxhd 7 and
     * for non-Honda makes.
     */
    String updateECT(Long[] rx) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.lxhd == 1 || Common.lxhd == 3) {
                if (Common.ishybrid) {
                    if (rx[16] >= 40) return parseLong(rx[16] - 40); else return "-" + parseLong(40 - rx[16]);
                }
                if (rx[17] >= 40) return parseLong(rx[17] - 40); else return "-" + parseLong(40 - rx[17]);
            } else if (Common.lxhd == 4) {
                int add = 0;
                // With xethat 4 the ECT byte moves from rx[17] to rx[21].
                if (Common.xethat > 0) {
                    if (Common.xethat == 4) add = 4;
                }
                // Only logs the valve state from the high nibble of rx[44]; it does not change the
                // returned text.
                if (rx[44] / 16 == 4) {
                    DebugLog.loge("Van FISV: ON");
                } else {
                    DebugLog.loge("Van FISV: OFF");
                }
                if (rx[17 + add] >= 40) return parseLong(rx[17 + add] - 40); else return "-" + parseLong(40 - rx[17 + add]);

            }
        }
        return null;
    }

    String updateRpm(Long[] rx) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.ishybrid) {
                // Big-endian two-byte value: rx[12] = 0x05 and rx[13] = 0xDC give 5 × 256 + 220 =
                // 1500.
                return parseLong(rx[9] * 256 + rx[10]);
            }
            return parseLong(rx[12] * 256 + rx[13]);
        }
        return null;
    }

    String updateTps(Long[] rx) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can == true) {
                // Multiplies by 5 and parseDouble divides by 10, so the result is half the byte
                // with one decimal: 100 gives "50.0".
                return parseDouble(rx[11] * 5);
            }
            if (Common.ishybrid) {
                return parseDouble(5 * rx[14]);
            }
            return parseDouble(5 * rx[15]);
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 1 || Common.yamaha_type == 2) {
                // 255 means no reading; otherwise Long division truncates, so 101 gives "50".
                if (rx[22] == 255) return ("N/A");
                return parseLong(rx[22] / 2);
            }
        }
        return null;
    }

    String parseDouble(Long value) {
        // Dividing by 10.0 rather than 10 keeps the fraction, so 25 gives "2.5".
        return String.valueOf(value / 10.0);
    }

    String parseLong(Long value) {
        return String.valueOf(value);
    }
}
