/*
 * Drives a sensor-signal simulator screen: the user picks a value with a slider or step buttons,
 * and the view sends matching command strings through the host BluetoothNewFunctionActivity. The
 * value, the optional active time and the isRunning flag are shared by every listener, so any
 * change made while running is sent at once. sendDataSimulate starts output for the current
 * function code, and onViewRemoved stops it. checkData handles device replies: for some codes it
 * sends a follow-up command, and for others it parses sample data into the gauge. For VSS_YAMAHA,
 * initView waits until the device answers the first handshake.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.google.android.material.slider.Slider;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import de.nitri.gauge.Gauge;

import org.json.JSONObject;

/**
 * Every send goes through the activity field, which is set only when the constructing context is a
 * BluetoothNewFunctionActivity.
 */
@Layout(R.layout.view_simulate_sensor)
public class ViewSimulateSensor extends BaseViewLayout {

    public String activity_title = "";
    @BindView(R.id.slider)
    Slider slider;
    @BindView(R.id.sliderTime)
    Slider sliderTime;

    @BindView(R.id.gaugeView)
    Gauge viewGauge;
    @BindView(R.id.tvSlider)
    TextView tvSlider;
    @BindView(R.id.tvSliderTime)
    TextView tvSliderTime;
    @BindView(R.id.btnDown)
    ImageButton btnDown;
    @BindView(R.id.btnUp)
    ImageButton btnUp;
    @BindView(R.id.btnDownTime)
    ImageButton btnDownTime;
    @BindView(R.id.btnUpTime)
    ImageButton btnUpTime;

    /**
     * Current simulated value, truncated to int from the slider; used by every send and by the
     * gauge updates in checkData.
     */
    int value_simulate = 0;
    /**
     * Active time sent with INJECTOR_SIGNAL commands; 400 matches the lower bound the time slider
     * is given in initView.
     */
    int time = 400;

    /**
     * Scratch buffer for parsed samples; checkData writes only indexes 1 to 62.
     */
    Long[] tmp = new Long[256];
    /**
     * Running sum of the parsed samples, shared by the WMBD and WMBS cases and reset at the start
     * of each.
     */
    long voltage = 0;
    /**
     * While true, every value or time change is sent to the device immediately rather than waiting
     * for the next start.
     */
    boolean isRunning = false;
    JSONObject data;
    BluetoothNewFunctionActivity activity;
    @BindView(R.id.btnPause)
    Button btnPause;
    @BindView(R.id.lnSettingTime)
    LinearLayout lnSettingTime;

    /**
     * Chooses the gauge range, the command strings and the stop command; some branches match it
     * exactly and others by substring.
     */
    String function_code;

    /**
     * Runs on the main looper so the delayed ignition reset can touch the button; keeping a single
     * instance lets a manual pause cancel that reset.
     */
    private final Handler ignitionStopHandler = new Handler(Looper.getMainLooper());

    public ViewSimulateSensor(Context context, JSONObject jsonObject) {
        super(context);
        this.data = jsonObject;

        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        function_code = JsonUtils.getStringInJsonObj(jsonObject, "function");
        // For VSS_YAMAHA the controls are not built yet: the VKTT request is sent, a progress
        // indicator is shown, and initView runs only when checkData receives the VKTT reply.
        if (function_code.equals("VSS_YAMAHA")) {
            activity.send(DiagnoseData.toHex(context, "VKTT"));
            activity.showPopupHandle.showProgress(true);
        } else {
            activity.showPopupHandle.showProgress(false);
            initView();
        }
        // Runs on both paths, so the MOBIN_IGNITION start label is set even before initView has
        // run.
        checkLocale();
    }

    @Override
    public void checkLocale() {
        if (function_code.equals("MOBIN_IGNITION")) {
            btnPause.setText(Common.getStringRs(context, "start_3s"));
        }
    }

    public void onResume() {

    }

    /**
     * Builds the gauge, the value slider, the optional time controls and all button listeners from
     * the JSON description in data; it must run exactly once, because each call adds more
     * listeners.
     */
    private void initView() {


        checkViewButton(400);
        tvSlider.setText(Utils.getStringFromJSONObject(context, data, "name"));

        function_code = JsonUtils.getStringInJsonObj(data, "function");
        // min and max are parsed as floats and cast to int, so "12.7" becomes 12 for the gauge,
        // while the slider below keeps the float bounds.
        int min = (int) UtilLibs.parseFloat((JsonUtils.getStringInJsonObj(data, "min")));
        int max = (int) UtilLibs.parseFloat((JsonUtils.getStringInJsonObj(data, "max")));
        int step_size = (int) UtilLibs.parseFloat(JsonUtils.getStringInJsonObj(data, "step_size"));
        viewGauge.setLowerText((min) + " " + UtilLibs.getStringInJsonObj(data, "unit"));
        // The first match wins: VSS codes and the fallback use the JSON range, while the ignition,
        // crank, injector, MAP/TPS and O2 families use fixed gauge ranges and ignore min and max.
        if (function_code.contains("VSS")) {

            viewGauge.setMinValue(min);
            viewGauge.setMaxValue(max);
            // Integer arithmetic: with min 0, max 200 and step_size 10, the gauge gets 3*200/4 =
            // 150 nicks and 10/5 = 2 per nick; a step_size below 5 gives 0 per nick.
            viewGauge.setTotalNicks(3 * (max - min) / 4);
            viewGauge.setValuePerNick((step_size) / 5);
        } else if (function_code.contains("MOBIN_IGNITION") || function_code.contains("CKP")
                || function_code.contains("INJECTOR_SIGNAL")) {
            viewGauge.setMinValue(250);
            viewGauge.setMaxValue(2950);
            viewGauge.setTotalNicks(120);
            viewGauge.setValuePerNick(30 / 1);
        } else if (function_code.contains("MAP_TPS")) {
            viewGauge.setMinValue(100);
            viewGauge.setMaxValue(4900);
            viewGauge.setTotalNicks(60);
            viewGauge.setValuePerNick(100 / 1);
        } else if (function_code.contains("O2")) {
            viewGauge.setMinValue(100);
            viewGauge.setMaxValue(1000);
            viewGauge.setTotalNicks(130);
            viewGauge.setValuePerNick(10 / 1);
        } else {
            viewGauge.setMinValue(min);
            viewGauge.setMaxValue(max);
            viewGauge.setTotalNicks(3 * (max - min) / 4);
            viewGauge.setValuePerNick((step_size) / 5);
        }
        // The slider takes its bounds and step straight from the JSON floats, so the slider and
        // gauge limits can differ for the fixed-range families.
        slider.setValue(UtilLibs.parseFloat(JsonUtils.getStringInJsonObj(data, "min")));
        slider.setValueFrom(UtilLibs.parseFloat(JsonUtils.getStringInJsonObj(data, "min")));
        slider.setValueTo(UtilLibs.parseFloat(JsonUtils.getStringInJsonObj(data, "max")));
        slider.setStepSize(UtilLibs.parseFloat(JsonUtils.getStringInJsonObj(data, "step_size")));

        // The value starts at the lower bound, matching the slider's initial position, so the
        // first start sends min.
        value_simulate = min;

        tvSlider.setText(Utils.getStringFromJSONObject(context, data,
                "name") + ": " + value_simulate + " " + Utils.getStringFromJSONObject(context, data, "unit"));
        viewGauge.setLowerText((value_simulate) + " " + UtilLibs.getStringInJsonObj(data, "unit"));
        viewGauge.setValue((value_simulate));

        // Changes made in code are ignored because fromUser is false for them; the step buttons
        // update the display themselves.
        slider.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                DebugLog.loge(value);
                value_simulate = (int) value;
                tvSlider.setText(Utils.getStringFromJSONObject(context, data, "name") + ": " + value + " " + Utils.getStringFromJSONObject(context, data, "unit"));
                viewGauge.setLowerText(value_simulate + " " + UtilLibs.getStringInJsonObj(data, "unit"));
                viewGauge.setValue(value);
                if (isRunning) {

                    sendDataSimulate((int) value, time, function_code);


                }
            }
        });
        // Time controls appear only when this function code is listed in the comma-separated
        // "function" of Common.slider_time; otherwise the container is hidden and the label
        // cleared.
        if (Common.slider_time != null) {
            //kiểm tra xem có chức năng không
            String fuc_ = JsonUtils.getStringInJsonObj(Common.slider_time, "function");

            lnSettingTime.setVisibility(UtilLibs.splitComme2(fuc_, ",").contains(JsonUtils.getStringInJsonObj(data, "function")) ? View.VISIBLE : View.GONE);
            tvSliderTime.setText(UtilLibs.splitComme2(fuc_, ",").contains(JsonUtils.getStringInJsonObj(data, "function")) ? "Thời gian" : "");
            // This checks the time slider's own visibility, not the container that was just set,
            // before it fixes the range at 400 and takes the max and step from Common.slider_time.
            if (sliderTime.getVisibility() == View.VISIBLE) {
                sliderTime.setValue(400);
                sliderTime.setValueFrom(400);
                sliderTime.setValueTo(UtilLibs.parseFloat(JsonUtils.getStringInJsonObj(Common.slider_time, "max")));
                sliderTime.setStepSize(UtilLibs.parseFloat(JsonUtils.getStringInJsonObj(Common.slider_time, "step")));

                sliderTime.addOnChangeListener((slider1, value, fromUser) -> {
                    if (fromUser) {

                        time = (int) value;
                        DebugLog.loge(value);

                        tvSliderTime.setText(Common.getStringRs(context,"active_time")+ " " + value + " " + Utils.getStringFromJSONObject(context, Common.slider_time, "unit"));
                        if (isRunning) {
                            // A time change re-sends the WMIS command with the INJECTOR_SIGNAL
                            // calculation, whatever the current function code is.
                            activity.send(DiagnoseData.toHex("WMIS", String.valueOf(time), Common.calcDataForSimulateSensor(value_simulate, 0, "INJECTOR_SIGNAL")));
                        }


                    }
                });
            }

        }


        // Steps up by one slider step only while the result stays within the upper bound: with
        // value 190, step 10 and max 200 it moves to 200, and a further press would give 210 and
        // does nothing.
        btnUp.setOnClickListener(v -> Utils.animationView(v, () -> {
            float a = slider.getValue() + slider.getStepSize();
            if (a <= slider.getValueTo()) {
                slider.setValue(a);

                value_simulate = (int) a;
                tvSlider.setText(Utils.getStringFromJSONObject(context, data, "name") + ": " + a + " " + Utils.getStringFromJSONObject(context, data, "unit"));
                viewGauge.setLowerText((a) + " " + UtilLibs.getStringInJsonObj(data, "unit"));
                viewGauge.setValue((a));
                if (isRunning) {
                    sendDataSimulate((int) a, time, function_code);
                }
            }
        }));
        // Mirrors the up button: with value 10, step 10 and min 0 it goes to 0, then stops at the
        // lower bound.
        btnDown.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (slider.getValue() - slider.getStepSize() >= slider.getValueFrom()) {
                float x = slider.getValue() - slider.getStepSize();
                slider.setValue(x);

                value_simulate = (int) x;
                tvSlider.setText(Utils.getStringFromJSONObject(context, data, "name") + ": " + x + " " + Utils.getStringFromJSONObject(context, data, "unit"));
                viewGauge.setLowerText((x) + " " + UtilLibs.getStringInJsonObj(data, "unit"));
                viewGauge.setValue((x));
                if (isRunning) {
                    sendDataSimulate((int) x, time, function_code);
                }
            }
        }));
        // Same bounded stepping for the time slider; the new time is stored and, while running,
        // sent with the current value.
        btnUpTime.setOnClickListener(v -> Utils.animationView(v, () -> {
            float a = sliderTime.getValue() + sliderTime.getStepSize();
            if (a <= sliderTime.getValueTo()) {
                sliderTime.setValue(a);

                time = (int) a;
                tvSliderTime.setText(Common.getStringRs(context,"active_time") + " " + a + " " + Utils.getStringFromJSONObject(context, Common.slider_time, "unit"));
                if (isRunning) {
                    activity.send(DiagnoseData.toHex("WMIS", String.valueOf(time), Common.calcDataForSimulateSensor(value_simulate, 0, "INJECTOR_SIGNAL")));
                }
            }
        }));
        btnDownTime.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (sliderTime.getValue() - sliderTime.getStepSize() >= sliderTime.getValueFrom()) {
                float x = sliderTime.getValue() - sliderTime.getStepSize();
                sliderTime.setValue(x);

                time = (int) x;
                tvSliderTime.setText(Common.getStringRs(context,"active_time") + " " + x + " " + Utils.getStringFromJSONObject(context, Common.slider_time, "unit"));
                if (isRunning) {
                    activity.send(DiagnoseData.toHex("WMIS", String.valueOf(time), Common.calcDataForSimulateSensor(value_simulate, 0, "INJECTOR_SIGNAL")));
                }
            }
        }));
        // Toggles between start and pause, and does nothing at all without a host activity.
        btnPause.setOnClickListener(v -> {
            Utils.animationView(btnPause, () -> {
                if (activity != null) {
                    if (!isRunning) {
                        btnPause.setBackgroundResource(R.drawable.border_button_4_red_10);
                        btnPause.setText(Common.getStringRs(context,"pause"));
                        btnPause.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause, 0, 0, 0);
                        // The start command is sent before isRunning becomes true, so the first
                        // value always goes out even if nothing changes afterwards.
                        sendDataSimulate(value_simulate, time, function_code);
                        if (function_code.equals("MOBIN_IGNITION")) {
                            // For MOBIN_IGNITION the run is marked active only until the delayed
                            // reset below fires.
                            isRunning = true;
                            // Ignition simulation stops by itself after 3 seconds
                            ignitionStopHandler.postDelayed(() -> {
                                btnPause.setText(Common.getStringRs(context,"start_3s"));
                                btnPause.setBackgroundResource(R.drawable.border_button_3_clicked);
                                btnPause.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0);
                                // The stop command is sent before the flag clears, so nothing is
                                // re-sent in between.
                                onViewRemoved();
                                isRunning = false;
                            }, 3000);
                        } else {
                            isRunning = true;
                        }

                    } else {
                        if (function_code.equals("MOBIN_IGNITION")) {
                            btnPause.setText(Common.getStringRs(context,"start_3s"));
                        }else{
                            btnPause.setText(Common.getStringRs(context,R.string.active_start));

                        }
                        btnPause.setBackgroundResource(R.drawable.border_button_3_clicked);
                        btnPause.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play, 0, 0, 0);
                        // Clearing the handler keeps a pending three-second reset from sending a
                        // second stop after a manual pause.
                        ignitionStopHandler.removeCallbacksAndMessages(null);
                        onViewRemoved();
                        isRunning = false;
                    }
                }
            });
        });
    }

    /**
     * Sends the stop command for the function family, matched by substring with the injector and
     * ignition codes checked first. Codes with no branch send no stop command, but every code gets
     * the delayed AAA request.
     */
    public void onViewRemoved() {
        if (function_code.contains("INJECTOR_SIGNAL") || function_code.contains("MOBIN_IGNITION")) {
            activity.send(DiagnoseData.toHex("WMIP", "0000", "0000"));

        } else if (function_code.contains("VSS_HONDA")) {
            activity.send(DiagnoseData.toHex("WMPD", "0000", "0000"));

        } else if (function_code.contains("VSS_SUZUKI")) {
            activity.send(DiagnoseData.toHex("WMPP", "0000", "0000"));

        } else if (function_code.contains("VSS_ABS")) {
            activity.send(DiagnoseData.toHex("WMAP", "0000", "0000"));

        } else if (function_code.contains("VSS_ECM")) {
            activity.send(DiagnoseData.toHex("WMEP", "0000", "0000"));
        } else if (function_code.contains("CKP_HALL")) {
            activity.send(DiagnoseData.toHex("WM4P", "0000", "0000"));
        }

        // The AAA request goes out 500 ms later so it does not overlap the stop command.
        new Handler(Looper.getMainLooper()).postDelayed(() -> activity.send(DiagnoseData.toHex(context, "AAA")), 500);
    }

    /**
     * Maps an exact function code to its start command. Most families send a value from
     * Common.calcDataForSimulateSensor with "0000", while INJECTOR_SIGNAL puts time in that slot.
     * An unknown code sends nothing.
     */
    public void sendDataSimulate(int value, int time, String function_code) {
        if (function_code.equals("VSS_HONDA")) {
            activity.send(DiagnoseData.toHex("WMPK", "0000", Common.calcDataForSimulateSensor(value, 0, function_code)));

        } else if (function_code.equals("VSS_SUZUKI")) {
            activity.send(DiagnoseData.toHex("WMPS", "0000", Common.calcDataForSimulateSensor(value, 0, function_code)));

        } else if (function_code.equals("VSS_YAMAHA")) {
            activity.send(DiagnoseData.toHex("VKKT", "0000", Common.calcDataForSimulateSensor(value, 0, function_code)));

        } else if (function_code.equals("VSS_ABS")) {
            activity.send(DiagnoseData.toHex("WMAS", "0000", Common.calcDataForSimulateSensor(value, 0, function_code)));

        } else if (function_code.equals("VSS_ECM")) {
            activity.send(DiagnoseData.toHex("WMES", "0000", Common.calcDataForSimulateSensor(value, 0, function_code)));

        } else if (function_code.equals("CKP_1")) {
            // The CKP_1, CKP_9 and CKP_11 variants send fixed arguments here; the value is sent
            // later, when checkData gets the matching reply.
            activity.send(DiagnoseData.toHex("WMCE", "1000", "01"));

        } else if (function_code.equals("CKP_9")) {
            activity.send(DiagnoseData.toHex("WMCF", "1000", "09"));

        } else if (function_code.equals("CKP_11")) {
            activity.send(DiagnoseData.toHex("WMCG", "1000", "0B"));

        } else if (function_code.contains("CKP_HALL")) {
            activity.send(DiagnoseData.toHex("WM4S", "0000", Common.calcDataForSimulateSensor(value, 0, function_code)));

        } else if (function_code.equals("MOBIN_IGNITION")) {
            // MOBIN_IGNITION uses the same command as INJECTOR_SIGNAL, but with the fixed "7000"
            // in place of the user-set time.
            activity.send(DiagnoseData.toHex("WMIS", "7000", Common.calcDataForSimulateSensor(value, 0, function_code)));
        } else if (function_code.equals("INJECTOR_SIGNAL")) {
            activity.send(DiagnoseData.toHex("WMIS", String.valueOf(time), Common.calcDataForSimulateSensor(value, 0, function_code)));
        } else if (function_code.equals("MAP_TPS")) {
            activity.send(DiagnoseData.toHex("WMBS", "0000", Common.calcDataForSimulateSensor(value, 0, function_code)));
        } else if (function_code.equals("O2")) {
            activity.send(DiagnoseData.toHex("WMBD", "0000", Common.calcDataForSimulateSensor(value, 0, function_code)));
        }
    }

    public void initData() {

    }

    // Handles a device response identified by its command code
    public void checkData(String key, String data) {
        // Unknown keys fall through without effect; some replies only refresh the gauge, while
        // others continue a two-step exchange.
        switch (key) {
            // Reply to the constructor's VSS_YAMAHA handshake; only now are the controls built.
            case "VKTT":
                activity.showPopupHandle.showProgress(false);
                initView();
                break;
            // The VSS_YAMAHA start is a chain: the VKKT reply triggers VKST, and the VKST reply
            // refreshes the gauge and sends VKDT, each carrying the current value.
            case "VKKT":
                activity.send(DiagnoseData.toHex("VKST", "0000", Common.calcDataForSimulateSensor(value_simulate, 0, "VSS_YAMAHA")));

                break;
            case "VKST":
                viewGauge.setValue(value_simulate);
                activity.send(DiagnoseData.toHex("VKDT", "0000", Common.calcDataForSimulateSensor(value_simulate, 0, "VSS_YAMAHA")));
                break;
            // Each CKP setup reply is answered with the value command for that variant, computed
            // from the current value.
            case "WMCE":
                viewGauge.setValue(value_simulate);
                activity.send(DiagnoseData.toHex("WMCS", "0000", Common.calcDataForSimulateSensor(value_simulate, 0, "CKP_1")));

                break;
            case "WMCF":
                viewGauge.setValue(value_simulate);
                activity.send(DiagnoseData.toHex("WMCZ", "0000", Common.calcDataForSimulateSensor(value_simulate, 0, "CKP_9")));
                break;
            case "WMCG":
                viewGauge.setValue(value_simulate);
                activity.send(DiagnoseData.toHex("WMCQ", "0000", Common.calcDataForSimulateSensor(value_simulate, 0, "CKP_11")));
                break;
            // These replies only resync the gauge to the current value.
            case "WMIS":
            case "WMPK":
            case "WMPS":
                viewGauge.setValue(value_simulate);
                break;


            // Reply tokens are space-separated hex bytes, read as big-endian pairs from token 2
            // onward; tokens 0 and 1 are skipped.
            case "WMBD":
                // Sums the 16-bit samples of the response
                String[] splitString2 = data.split(" ");
                // At least 126 tokens are needed because the loop reads up to index 125; shorter
                // replies leave the gauge as it was.
                if (splitString2.length < 126) {
                    break;
                }
                voltage = 0;
                try {
                    // i runs from 1 to 62, giving 62 samples; for example, tokens "01" and "F4"
                    // give 1*256 + 244 = 500.
                    for (int i = 1; i < 63; i++) {
                        tmp[i] = Long.parseLong(splitString2[i * 2], 16) * 256 + Long.parseLong(splitString2[i * 2 + 1], 16);
                        voltage = voltage + tmp[i];
                    }
                } catch (NumberFormatException e) {
                    break;
                }
                // Long arithmetic that truncates: 62 samples of 500 sum to 31000, and 31000*37/440
                // = 2606.
                viewGauge.setValue(voltage * 37 / 440);
                DebugLog.loge(voltage * 37 / 440);
                break;
            case "WMBS":
                // Parses the same layout as WMBD; only the scaling differs.
                String[] splitString = data.split(" ");
                if (splitString.length < 126) {
                    break;
                }
                voltage = 0;
                try {
                    for (int i = 1; i < 63; i++) {
                        tmp[i] = Long.parseLong(splitString[i * 2], 16) * 256 + Long.parseLong(splitString[i * 2 + 1], 16);
                        voltage = voltage + tmp[i];
                    }
                } catch (NumberFormatException e) {
                    break;
                }
                // The sum is divided by 63 before scaling: 31000/63 = 492, 492*36 = 17712, and
                // 17712/7 = 2530, with each division truncating.
                viewGauge.setValue((voltage / 63) * 36 / 7);
                DebugLog.loge((voltage / 63) * 36 / 7);
                break;
        }
    }
}
