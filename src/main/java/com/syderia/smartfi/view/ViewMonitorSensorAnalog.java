/*
 * Shows a live chart and min/max readout of one engine sensor and runs step-by-step pass/fail
 * checks on it, with the sensor taken from Common.current_sensor and the maker from Common.hangXe.
 * Readings arrive two ways: checkData turns a raw frame of 64 samples into one voltage, and
 * updateData picks the chosen sensor's value out of a parsed parameter list. Both paths feed
 * update, which refreshes the labels and chart and, when type_connect is "sensor_kline", passes
 * the reading on to checkKlineSensorDetail; checkData also passes it to checkValueSensor. The
 * check methods are driven by shared public flags, a shared sample counter and running extremes,
 * and they report through the host activity's popup handler. Of the flags, only
 * isCheckValueSensor, isCheckValueSensorTps and isTpsOperation are ever set to true in this class;
 * the others are only read and cleared here.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * initView runs from the constructor right after super(context) and already uses btnCheckAnalog,
 * so the bound views must be filled in by the time the base constructor returns.
 */
@Layout(R.layout.view_monitor_sensor_analog)
public class ViewMonitorSensorAnalog extends BaseViewLayout {
    /**
     * Starts the check for the current sensor; its label is reset from the locale in checkLocale.
     */
    @BindView(R.id.btnCheckAnalog)
    TextView btnCheckAnalog;
    /**
     * Shows the latest reading as gia_tri, a colon, the value formatted by decimalFormat, and then
     * don_vi.
     */
    @BindView(R.id.tvVolCurrent)
    TextView tvVolCurrent;
    /**
     * Filled by initData only for the wire-type connections; on other connection types it keeps
     * its layout text.
     */
    @BindView(R.id.tvDescriptionTest)
    TextView tvDescriptionTest;
    /**
     * Running maximum since the first reading, written by update.
     */
    @BindView(R.id.tvMax)
    TextView tvMax;
    /**
     * Running minimum written by update; update_min_max can overwrite it with an averaged "Min: "
     * text when its finValue branch runs.
     */
    @BindView(R.id.tvMin)
    TextView tvMin;

    /**
     * Holds a single line data set at index 0, which update creates on the first reading it plots.
     */
    @BindView(R.id.graphView)
    LineChart mChart;

    /**
     * Used as the data set label when createSet runs, so changing it after the first plotted
     * reading does not rename the existing set.
     */
    public String activity_title = "";
    /**
     * Keeps at most two decimals and drops trailing zeros, so 1.236 prints as "1.24" and 2.0
     * prints as "2".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Phase flags for the throttle check on the kline path; isTpsOperation is set by the open
     * phase when it passes, and each phase clears its own flag when it ends.
     */
    public boolean isTpsOpen = false, isTpsClose = false, isTpsOperation = false;
    public boolean isMapOnLock = false, isMapGaranti = false, isMapDynamo = false;
    public boolean isIatOnLock = false, isIatDynamo = false;
    public boolean isEctOnLock = false, isEctDynamo = false;
    /**
     * The ECT, IAT and MAP flags here gate the timed and 100-sample checks in
     * checkKlineSensorDetail; the ECT and IAT branches also clear each other's flag whenever they
     * abort.
     */
    public boolean isEctDiagGaranti = false, isIatDiagGaranti = false, isMapDiagGaranti = false, isO2DiagGaranti = false;
    public boolean isO2OnLock = false, isO2Dynamo = false;
    /**
     * tp_current holds the raw PARAMETER_KEY_04 value and is compared against tp_open_do;
     * ect_current is read from PARAMETER_KEY_06 while O2 is selected and gates the O2 check in the
     * button listener.
     */
    double tp_current = 0, ect_current = 0;
    /**
     * isCheckValueSensor selects the generic wired check in checkValueSensor; the three TPS flags
     * select the wired throttle steps and are only read there when isCheckValueSensor is false.
     */
    public boolean isCheckValueSensor = false, isCheckValueSensorTpsOpen = false, isCheckValueSensorTps = false, isCheckValueSensorTpsClose = false;
    /**
     * One sample counter shared by every kline phase. Each phase treats 0 as "first sample" to
     * show its popup, and sets the counter back to 0 when it ends so the next phase starts fresh.
     */
    int count_check_sensor = 0;
    /**
     * "sensor_kline" selects the diagnostic-data path; the other values are matched by substring
     * in initData to choose the description text and the start request.
     */
    String type_connect = "";

    /**
     * initValue stays false until update sees its first reading, which then seeds min and max.
     */
    boolean finValue, initValue;

    /**
     * Label and unit shown in tvVolCurrent, tvMin and tvMax; initData resets them on every call.
     */
    String gia_tri = "VOLTAGE";
    String don_vi = "V";
    /**
     * num_value and sum_value accumulate readings in update_min_max until its finValue branch
     * prints their average and zeroes them.
     */
    int num_value;
    float min = 0;
    float max = 0;
    /**
     * Set only by the String overload of setupAxes.
     */
    float maxset, minset;
    int changeY;
    /**
     * Number of x units kept visible, so the chart scrolls over the last 30 plotted entries.
     */
    float changeX = 30;
    float sum_value;
    /**
     * Default throttle limits in volts. checkKlineSensorDetail overwrites the open limits for
     * YAMAHA and PIAGGIO and the close limits for PIAGGIO, and those values stay in place for the
     * rest of this object's life.
     */
    double tp_open_min = 0.3;
    double tp_open_max = 0.8;
    double tp_open_do = 0;
    double tp_close_min = 3.9;
    double tp_close_max = 4.5;

    double map_onlock_min = 2.6;
    double map_onlock_max = 3.0;
    double map_garanti_min = 1.7;
    double map_garanti_max = 1.9;
    /**
     * On the kline path MAP readings are shown in kPa; map_diag_min and map_diag_max bound every
     * sample of the MAP check, and map_diag_tb is the midpoint that the recorded extremes are
     * tested against after 100 samples.
     */
    double map_diag_min = 36;
    double map_diag_max = 99;
    double map_diag_tb = 67;
    /**
     * Accepted band for the one-sample MAP check run when isMapDynamo is set.
     */
    double map_diag_dynamo_min = 90;
    double map_diag_dynamo_max = 99;
    double map_dynamo_min = 2.8;
    double map_dynamo_max = 3.0;
    double iat_onlock_min = 2.2;
    double iat_onlock_max = 3.0;
    double iat_dynamo = 2.0;
    double ect_onlock_min = 2.2;
    double ect_onlock_max = 3.0;
    double ect_dynamo = 1.3;
    /**
     * o2_dynamo_min and o2_dynamo_max bound the O2 samples after the first 30 and set the rich or
     * lean verdict at sample 100.
     */
    double o2_onlock = 0.1;
    double o2_dynamo_min = 0.1;
    double o2_dynamo_max = 1.2;
    double offset_adc = 0.2;
    /**
     * The open and close throttle phases pass once the counter exceeds this value, which means 11
     * in-range samples.
     */
    double num_check_sensor = 10;

    /**
     * Baseline and extremes for the wired check. The listener seeds min at 5 and max at 0, and the
     * second sample replaces all three values.
     */
    double value_sensor_min = 5, value_sensor_max = 0, value_sensor_1 = 0;
    int num_check_value_sensor = 0;
    /**
     * Extremes for the kline temperature, MAP and O2 checks. The button listener zeroes
     * value_tmp_max before a kline check; MAP and O2 reset both values on their first sample, and
     * ECT and IAT seed only the minimum.
     */
    float value_tmp_min = 100, value_tmp_max = 0;
    /**
     * Highest throttle reading seen so far during a sweep phase; a reading that falls too far
     * below it fails the check.
     */
    float value_tp_tmp = 0;
    int tmpCount = 0;

    /**
     * Created anew by each startTimer call and cancelled by stopTimer and onViewRemoved.
     */
    private Timer timer;
    /**
     * Written by the TimerTask thread when the countdown reaches zero and read by the reading
     * path, hence volatile. It stays true whenever no countdown is running.
     */
    volatile boolean stopTimer = true;
    /**
     * Null when the context is not that activity. Only setPercent and setPopupContent check for
     * null; every other use dereferences it directly, so they need a view hosted by that activity.
     */
    BluetoothNewFunctionActivity activity;

    /**
     * Keeps the connection type and binds the button; initData, which sends the start request and
     * builds the chart, is a separate call.
     */
    public ViewMonitorSensorAnalog(Context context, String type_connect) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            this.activity = (BluetoothNewFunctionActivity) context;
        }
        this.type_connect = type_connect;
        // With initValue false, the first reading passed to update becomes both min and max.
        this.initValue = false;
        initView();
    }

    @Override
    public void checkLocale() {
        btnCheckAnalog.setText(Common.getStringRs(context, "checking"));
    }

    /**
     * Attaches the button listener, which either opens a confirmation popup tagged with an action
     * name or, for wired non-throttle sensors, starts the generic value check at once.
     */
    public void initView() {
        checkLocale();
        // The action runs inside Utils.animationView's callback, after the tap animation, rather
        // than directly in onClick.
        btnCheckAnalog.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (context instanceof BluetoothNewFunctionActivity) {
                BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                // On the kline path each sensor only gets a popup whose last argument is an action
                // tag such as "CHECK_TPS_OPEN"; no phase flag is set here.
                if (type_connect.equals("sensor_kline")) {
                    // Zeroed so the ECT and IAT timed checks measure a fresh peak; their first
                    // sample seeds only value_tmp_min.
                    value_tmp_max = 0;
                    if (Common.current_sensor.equals("tp")) {
                        activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "release_throttle"), "tp_release_throttle", Common.getStringRs(activity,R.string.continue_), Common.getStringRs(activity,R.string.cancel), "CHECK_TPS_OPEN");
                    }
                    if (Common.current_sensor.equals("map")) {
                        activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "map_garanti"), "start_engine_garanti", Common.getStringRs(activity,R.string.continue_), Common.getStringRs(activity,R.string.cancel), "CHECK_MAP_DIAG_GARANTI");
                    }
                    if (Common.current_sensor.equals("iat")) {
                        activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "iat_diag_garanti"), "start_engine_garanti", Common.getStringRs(activity,R.string.continue_), Common.getStringRs(activity,R.string.cancel), "CHECK_IAT_DIAG_GARANTI");
                    }
                    if (Common.current_sensor.equals("ect")) {
                        activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "ect_diag_garanti"), "start_engine_garanti", Common.getStringRs(activity,R.string.continue_), Common.getStringRs(activity,R.string.cancel), "CHECK_ECT_DIAG_GARANTI");
                    }

                    if (Common.current_sensor.equals("o2")) {
                        // The O2 check is offered only once the engine temperature read with the
                        // O2 data reaches 60; below that, the popup shows the current value, for
                        // example 45.0 appears as "45.0 ℃".
                        if (ect_current < 60) {
                            activity.showPopupHandle.showPopup(Common.getStringRs(context, "o2_check_garanti") + ect_current + " ℃");
                        } else {
                            activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "o2_garanti"), "start_engine_garanti", Common.getStringRs(activity,R.string.continue_), Common.getStringRs(activity,R.string.cancel), "CHECK_O2_DYNAMO");
                        }
                    }
                } else {
                    // The wired throttle check clears all three step flags so that no stale step
                    // reacts to readings before the user confirms the "CHECK_TPS_ANALOG_OPEN"
                    // popup.
                    if (Common.current_sensor.equals("tp")) {
                        isCheckValueSensorTps = false;
                        isCheckValueSensorTpsOpen = false;
                        isCheckValueSensorTpsClose = false;
                        activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "warning_tp_sensor_open"), "", Common.getStringRs(activity,R.string.continue_), Common.getStringRs(activity,R.string.cancel), "CHECK_TPS_ANALOG_OPEN");
                    } else {
                        // The other wired sensors start at once: the counter and extremes are
                        // reset, and a progress popup without buttons follows each sample until
                        // checkValueSensor ends the check.
                        isCheckValueSensor = true;
                        num_check_value_sensor = 0;
                        value_sensor_1 = 0;
                        // Seeded so the first sample cannot pass: with min 5, max 0 and baseline
                        // 0, neither the drop test nor the rise test can succeed, and the second
                        // sample then overwrites all three values.
                        value_sensor_min = 5;
                        value_sensor_max = 0;
                        activity.showPopupHandle.showProgress(false);
                        activity.showPopupHandle.showPopup(Common.getStringRs(context, "check_value_sensor"));
                        activity.showPopupHandle.hideButton();
                        if (Common.current_sensor.equals("ect")) {
                            setPopupContent(Common.getSmartToolMessageData(context, "check_value_sensor_ect"), false, true);
                        }
                        if (Common.current_sensor.equals("iat")) {
                            setPopupContent(Common.getSmartToolMessageData(context, "check_value_sensor_iat"), false, true);
                        }
                        if (Common.current_sensor.equals("o2")) {
                            setPopupContent(Common.getSmartToolMessageData(context, "check_value_sensor_o2"), false, true);
                        }
                        if (Common.current_sensor.equals("map")) {
                            setPopupContent(Common.getSmartToolMessageData(context, "check_value_sensor_map"), false, true);
                        }
                        setPercent(0);
                    }
                }
            }
        }));
    }

    /**
     * Sets the label and unit, the description text and the chart for the current sensor, and
     * sends the start request. It does nothing unless the context is the Bluetooth activity.
     */
    public void initData() {
        if (context instanceof BluetoothNewFunctionActivity) {
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            // Reset on every call so that switching sensors never keeps the previous sensor's
            // unit.
            gia_tri = "VOLTAGE";
            don_vi = "V";
            if (type_connect.equals("sensor_kline")) {
                if (Common.current_sensor.equals("ect") || Common.current_sensor.equals("iat")) {
                    gia_tri = Common.getStringRs(context, "temp");
                    don_vi = " ℃";
                } else if (Common.current_sensor.equals("map")) {
                    gia_tri = Common.getStringRs(context, "pressure");
                    don_vi = " kPa";
                } else if (Common.current_sensor.equals("tp")) {
                    // PIAGGIO throttle values are shown in degrees with an empty label, so the
                    // text reads ": 12.5 °".
                    if (Common.hangXe == Constants.HangXe.PIAGGIO){
                        gia_tri = "";
                        don_vi = " °";
                    } else {
                        gia_tri = "VOLTAGE";
                        don_vi = " V";
                    }
                } else {
                    gia_tri = "VOLTAGE";
                    don_vi = " V";
                }
            }
            // contains() is used here, so any type string that includes one of these markers gets
            // a description text.
            if (type_connect.contains("3_wire") || type_connect.contains("1_wire") || type_connect.contains("4_wire") || type_connect.contains("2_wire")) {
                if (Common.current_sensor.equals("tp")) {
                    tvDescriptionTest.setText(Common.getStringRs(context, "description_tps"));
                } else if (Common.current_sensor.equals("ect")) {
                    tvDescriptionTest.setText(Common.getStringRs(context, "description_ect"));
                } else if (Common.current_sensor.equals("map")) {
                    tvDescriptionTest.setText(Common.getStringRs(context, "description_map"));
                } else if (Common.current_sensor.equals("o2")) {
                    tvDescriptionTest.setText(Common.getStringRs(context, "description_o2"));
                } else if (Common.current_sensor.equals("iat")) {
                    tvDescriptionTest.setText(Common.getStringRs(context, "description_iat"));
                }
            }

            // The 3-, 1- and 4-wire types and "sensor_analog" send one request, the 2-wire type
            // sends another, and "sensor_kline" sends neither. The first branch wins if a string
            // contains several markers.
            if (type_connect.contains("3_wire") || type_connect.contains("1_wire")
                    || type_connect.contains("4_wire") || type_connect.contains("sensor_analog")) {
                activity.send(DiagnoseData.toHex("GAYR", "10417", "01"));
            } else if (type_connect.contains("2_wire")) {
                activity.send(DiagnoseData.toHex("GAYV", "10417", "01"));
            }
            // Order matters: setupData must give the chart its data before setLegend, because the
            // chart builds its legend from that data.
            setupChart();
            setupData();
            setLegend();
        }
    }

    private void setupChart() {
        // disable description text
        mChart.getDescription().setEnabled(false);
        // Touch is off, so the view moves only through moveViewToX in update.
        mChart.setTouchEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setBackgroundColor(Color.WHITE);
    }

    /**
     * Parses the limits from text, stores them in minset and maxset, and applies them to the left
     * axis with 15 labels; the x axis stays visible with its labels.
     */
    public void setupAxes(String min, String max) {
        XAxis xl = mChart.getXAxis();
        xl.setTextColor(Color.BLACK);
        xl.setDrawGridLines(false);
        xl.setAvoidFirstLastClipping(true);
        xl.setEnabled(true);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        minset = UtilLibs.parseFloat(min);
        maxset = UtilLibs.parseFloat(max);
        leftAxis.setAxisMaximum(maxset);
        leftAxis.setAxisMinimum(minset);
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(15);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Builds an empty smooth line bound to the left axis, without point circles or value labels,
     * so that only the trace is drawn.
     */
    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, activity_title);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColors(ColorTemplate.MATERIAL_COLORS[3]);
        set.setLineWidth(3f);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        return set;
    }

    /**
     * Here the parameter is the reading itself. While initValue is true it only adds to sum_value
     * and num_value; the averaged "Min: " text is written only when initValue is false and
     * finValue is true, after which the sums are cleared.
     */
    public void update_min_max(float min) {
        if (initValue) {
            sum_value += min;
            num_value++;
        } else {
            if (finValue) {
                sum_value += min;
                num_value++;
                tvMin.setText("Min: " + decimalFormat.format(sum_value / num_value));
                sum_value = 0;
                num_value = 0;
                finValue = false;
            }
        }
    }

    /**
     * Starts with an empty LineData; update adds the data set on the first reading.
     */
    private void setupData() {
        LineData data = new LineData();
        data.setValueTextColor(Color.GREEN);
        // The int literals bind to the float overload of setupAxes, which fixes the wired view to
        // -1 to 6 V. The kline view keeps auto-scaled axes.
        if (!type_connect.equals("sensor_kline"))
            setupAxes(-1, 6);
        mChart.setData(data);
    }

    /**
     * Uses a circle form and the same material color as the trace, so the legend entry matches the
     * line.
     */
    private void setLegend() {
        // get the legend (only possible after setting data)
        Legend l = mChart.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextColor(ColorTemplate.MATERIAL_COLORS[3]);
        l.setTextSize(17);
    }

    /**
     * Shows the reading, updates the running extremes, appends the reading to the chart and, on
     * the kline path, forwards it to checkKlineSensorDetail.
     */
    public void update(float value) {
        tvVolCurrent.setText(gia_tri + ": " + decimalFormat.format(value) + don_vi);
        LineData data = mChart.getData();
        DebugLog.loge(value);
        if (initValue) {
            // Example: readings 2.0, 1.5, 1.8 give min 1.5 and max 2.0. The >= test rewrites the
            // min label when the reading is equal, while an equal reading leaves max alone.
            if (min >= value) {
                min = value;
                tvMin.setText(decimalFormat.format(min) + don_vi);
            }
            if (max < value) {
                max = value;
                tvMax.setText(decimalFormat.format(max) + don_vi);
            }
        } else {
            initValue = true;
            min = value;
            max = value;
            tvMin.setText(decimalFormat.format(min) + don_vi);
            tvMax.setText(decimalFormat.format(max) + don_vi);
        }
        // Without chart data, which initData creates, only the labels change, and the kline check
        // is not reached either.
        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);
            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }

            // Using the current entry count as x makes the x values run 0, 1, 2, and so on, one
            // step per reading.
            data.addEntry(new Entry(set.getEntryCount(), value), 0);
            data.notifyDataChanged();

            // let the chart know it's data has changed
            mChart.notifyDataSetChanged();

            // limit the number of visible entries
            mChart.setVisibleXRange(0, changeX);

            // move to the latest entry
            mChart.moveViewToX(data.getEntryCount());

            if (type_connect.equals("sensor_kline")) {
                checkKlineSensorDetail(value);
            }
        }
    }

    /**
     * Walks the parsed parameters, matches each one's "function" key against the key used for the
     * current sensor, and plots each match through update. If nothing matched, it reports that the
     * check is unsupported and leaves the screen.
     */
    public void updateData(ArrayList<DiagnoseData.ParameterEngineData> parameterEngineList) {
        boolean isValue = false;
        activity.showPopupHandle.showProgress(false);
        for (DiagnoseData.ParameterEngineData parameterEngineData : parameterEngineList) {
            // Entries whose value is blank are skipped before the key is read, so they can neither
            // plot nor count as support.
            if (parameterEngineData.getValue().trim().isEmpty()) continue;
            String key = JsonUtils.getStringInJsonObj(parameterEngineData.getData(), "function");

            if (Common.current_sensor.equals("tp")) {
                // These are two separate ifs, so a list holding both throttle keys calls update
                // twice. PARAMETER_KEY_04_2 is scaled by 1/1000, so 450 plots as 0.45.
                if (key.equalsIgnoreCase("PARAMETER_KEY_04_2")) {
                    isValue = true;
                    update((float) UtilLibs.parseDouble(parameterEngineData.getValue()) / 1000);
                }
                if (key.equalsIgnoreCase("PARAMETER_KEY_04")) {
                    tp_current = UtilLibs.parseDouble(parameterEngineData.getValue());
                    // The raw throttle value is always stored for the open-phase test, but it is
                    // plotted directly only for PIAGGIO.
                    if (Common.hangXe == Constants.HangXe.PIAGGIO) {
                        isValue = true;
                        update((float) tp_current);
                    }
                }
            } else if (Common.current_sensor.equals("ect")) {
                if (key.equalsIgnoreCase("PARAMETER_KEY_06")) {
                    isValue = true;
                    update((float) UtilLibs.parseDouble(parameterEngineData.getValue()));
                }
            } else if (Common.current_sensor.equals("map")) {
                if (key.equalsIgnoreCase("PARAMETER_KEY_08")) {
                    isValue = true;
                    update((float) UtilLibs.parseDouble(parameterEngineData.getValue()));
                }
            } else if (Common.current_sensor.equals("o2")) {
                if (key.equalsIgnoreCase("PARAMETER_KEY_05")) {
                    isValue = true;
                    // The O2 value is scaled like the throttle one, so 650 plots as 0.65.
                    update((float) UtilLibs.parseDouble(parameterEngineData.getValue()) / 1000);

                }
                // Read while O2 is selected so the button listener can check engine temperature
                // before offering the O2 test.
                if (key.equalsIgnoreCase("PARAMETER_KEY_06")) {
                    ect_current = UtilLibs.parseDouble(parameterEngineData.getValue());
                }
            } else if (Common.current_sensor.equals("iat")) {
                if (key.equalsIgnoreCase("PARAMETER_KEY_07")) {
                    isValue = true;
                    update((float) UtilLibs.parseDouble(parameterEngineData.getValue()));
                }
            }
        }
        // Also reached when the list is empty; the back navigation follows the popup immediately.
        if (!isValue) {
            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 82), Common.getStringRs(context, "no_support_check_sensor"), Common.getStringRs(context, R.string.ok), "", "");
            activity.onNewBackPressed();
        }
    }

    /**
     * Decodes the first 128 space-separated hex tokens as 64 big-endian 16-bit samples, averages
     * them, and divides by 500 to get volts. Fewer than 128 tokens throw
     * ArrayIndexOutOfBoundsException, and a non-hex token throws NumberFormatException.
     */
    public void checkData(String header, String value) {
        String[] data = value.split(" ");
        Long[] voltage = new Long[256];
        if (data.length > 0) {
            float total = 0;
            for (int i = 0; i < 64; i++) {
                int index = i * 2;

                // Example: the tokens "03 E8" give 3 * 256 + 232 = 1000.
                voltage[i] = Long.parseLong(data[index], 16) * 256 + Long.parseLong(data[index + 1], 16);
                // The sum of 64 samples stays at or below 64 * 65535, under 2^24, so the float
                // total holds it exactly.
                total += voltage[i];
            }
            DebugLog.loge("gia tri .." + total);
            // Example: 64 samples of 1000 give 64000 / 64 / 500 = 2.0 V.
            float l_value = total / 64 / 500;
            update(l_value);
            update_min_max(l_value);

            // Called after update, so the chart and labels already show this reading when the
            // check popups appear.
            checkValueSensor(l_value);
        }
        if (type_connect.equals("sensor_analog")) {
        }
    }

    /**
     * With isCheckValueSensor set, it runs the generic movement test over at most 50 samples;
     * otherwise it steps through the wired throttle test: open position, sweep, and closed
     * position.
     */
    public void checkValueSensor(float tp_tmp) {
        if (isCheckValueSensor) {
            // The second sample (count 1) becomes the baseline and gets a range check. Clearing
            // the flag here only affects later samples; the rest of this call still runs.
            if (num_check_value_sensor == 1) {
                if (Common.current_sensor.equals("iat") || Common.current_sensor.equals("ect") || Common.current_sensor.equals("map")) {
                    if (tp_tmp < 0.3) {
                        isCheckValueSensor = false;
                        activity.showPopupHandle.showPopup(Common.getStringRs(context, "sensor_error_low"));
                    } else if (tp_tmp > 4.5) {
                        isCheckValueSensor = false;
                        activity.showPopupHandle.showPopup(Common.getStringRs(context, "sensor_error_high"));
                    }
                }
                // For O2 only a high reading is an error at this step.
                if (Common.current_sensor.equals("o2") && tp_tmp > 4.5) {
                    isCheckValueSensor = false;
                    activity.showPopupHandle.showPopup(Common.getStringRs(context, "sensor_error_high"));
                }
                value_sensor_max = tp_tmp;
                value_sensor_min = tp_tmp;
                value_sensor_1 = tp_tmp;
            }
            num_check_value_sensor++;
            // Two percent per sample, so the 50th sample reports 100.
            setPercent(num_check_value_sensor * 2);
            // The drop test uses the stored minimum before it is updated. With baseline 2.0: the
            // reading 1.75 only becomes the new min, and a following 1.7 passes because 1.75 <
            // 1.8.
            if (value_sensor_min >= tp_tmp) {
                if (value_sensor_min < value_sensor_1 - 0.2) {
                    if (Common.current_sensor.equals("tp")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_work"), "tp_good", "", "", "");
                    }
                    if (Common.current_sensor.equals("map")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_work"), "map_good", "", "", "");
                    }
                    if (Common.current_sensor.equals("o2")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_work"), "o2_good", "", "", "");
                    }
                    if (Common.current_sensor.equals("iat")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_work"), "iat_good", "", "", "");
                    }
                    if (Common.current_sensor.equals("ect")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_work"), "ect_good", "", "", "");
                    }
                    num_check_value_sensor = 0;
                    value_sensor_1 = 0;
                    value_sensor_min = 0;
                    value_sensor_max = 0;
                    isCheckValueSensor = false;
                } else {
                    value_sensor_min = tp_tmp;
                }
            }
            // The mirror of the drop test: a stored maximum already more than 0.2 above the
            // baseline passes on the next higher reading.
            if (value_sensor_max < tp_tmp) {
                if (value_sensor_max > value_sensor_1 + 0.2) {
                    if (Common.current_sensor.equals("tp")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_work"), "tp_good", "", "", "");
                    }
                    if (Common.current_sensor.equals("map")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_work"), "map_good", "", "", "");
                    }
                    if (Common.current_sensor.equals("o2")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_work"), "o2_good", "", "", "");
                    }
                    if (Common.current_sensor.equals("iat")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_work"), "iat_good", "", "", "");
                    }
                    if (Common.current_sensor.equals("ect")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_work"), "ect_good", "", "", "");
                    }
                    num_check_value_sensor = 0;
                    value_sensor_1 = 0;
                    value_sensor_min = 0;
                    value_sensor_max = 0;
                    isCheckValueSensor = false;
                } else {
                    value_sensor_max = tp_tmp;
                }
            }
            // After 50 samples the same ±0.2 window is applied to the recorded extremes; this
            // catches a move that the running tests did not report.
            if (num_check_value_sensor == 50) {
                if (value_sensor_max > value_sensor_1 + 0.2 || value_sensor_min < value_sensor_1 - 0.2) {
                    if (Common.current_sensor.equals("tp")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_work"), "tp_good", "", "", "");
                    }
                    if (Common.current_sensor.equals("map")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_work"), "map_good", "", "", "");
                    }
                    if (Common.current_sensor.equals("o2")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_work"), "o2_good", "", "", "");
                    }
                    if (Common.current_sensor.equals("iat")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_work"), "iat_good", "", "", "");
                    }
                    if (Common.current_sensor.equals("ect")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_work"), "ect_good", "", "", "");
                    }
                } else {
                    if (Common.current_sensor.equals("tp")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_not_work"), "tp_bad", "", "", "");
                    }
                    if (Common.current_sensor.equals("map")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_not_work"), "map_bad", "", "", "");
                    }
                    if (Common.current_sensor.equals("o2")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_not_work"), "o2_bad", "", "", "");
                    }
                    if (Common.current_sensor.equals("iat")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_not_work"), "iat_bad", "", "", "");
                    }
                    if (Common.current_sensor.equals("ect")) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "sensor_not_work"), "ect_bad", "", "", "");
                    }
                }
                num_check_value_sensor = 0;
                value_sensor_1 = 0;
                value_sensor_min = 0;
                value_sensor_max = 0;
                isCheckValueSensor = false;
            }
        } else {
            // Open step: one reading decides. It must be at most 1; 1 to 4 is reported as an open
            // error and 4 or more as a close error.
            if (isCheckValueSensorTpsOpen) {
                isCheckValueSensorTpsOpen = false;
                if (tp_tmp > 1 && tp_tmp < 4) {
                    activity.showPopupHandle.showPopup(Common.getStringRs(context, "tp_sensor_open_error"));
                } else if (tp_tmp <= 1) {
                    // Starts the sweep with a peak of 0, so the first sweep sample cannot fail the
                    // drop test.
                    value_tp_tmp = 0;
                    activity.showPopupHandle.showProgress(false);
                    activity.showPopupHandle.showPopup(Common.getStringRs(context, "tp_sensor_wring"));
                    activity.showPopupHandle.hideButton();
                    setPopupContent(Common.getStringRs(context, "tp_sensor_wring"), false, true);
                    setPercent(0);
                    num_check_value_sensor = 0;
                    isCheckValueSensorTps = true;
                } else if(tp_tmp >= 4){
                    activity.showPopupHandle.showPopup(Common.getStringRs(context, "tp_sensor_close_error"));
                }
            } else {
                // Sweep: progress is one percent per sample. The drop test runs before the peak is
                // raised, so each reading is compared with the peak of the earlier samples; for
                // example, a peak of 3.0 fails on a reading of 2.7.
                if (isCheckValueSensorTps) {
                    num_check_value_sensor++;
                    setPercent(num_check_value_sensor);
                    if (tp_tmp < value_tp_tmp - 0.2) {
                        isCheckValueSensorTps = false;
                        num_check_value_sensor = 0;
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "tp_vol_error"), "tp_bad", "", "", "");
                    }
                    // At 100 samples, a final reading of 4 or more leads to the closed-position
                    // prompt tagged "CHECK_TPS_ANALOG_CLOSE"; below 4 the sensor is reported bad.
                    if (num_check_value_sensor == 100) {
                        isCheckValueSensorTps = false;
                        num_check_value_sensor = 0;
                        if (tp_tmp < 4){
                            activity.showPopupHandle.showPopup(Common.getStringRs(context, "tp_sensor_bad"));
                        } else {
                            activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "turn_throttle"), "tp_turn_throttle", Common.getStringRs(activity,R.string.ok), Common.getStringRs(activity,R.string.cancel), "CHECK_TPS_ANALOG_CLOSE");
                        }
                    }
                    if (tp_tmp > value_tp_tmp) {
                        value_tp_tmp = tp_tmp;
                    }
                } else if (isCheckValueSensorTpsClose) {
                    isCheckValueSensorTpsClose = false;
                    if (tp_tmp > 4){
                        activity.showPopupHandle.showPopup(Common.getStringRs(context, "tp_sensor_fine"));
                    } else {
                        activity.showPopupHandle.showPopup(Common.getStringRs(context, "tp_sensor_bad"));
                    }
                }
            }
        }
    }

    /**
     * Runs the kline phase whose flag is set for the current sensor, using count_check_sensor
     * across calls. Each phase ends by clearing its flag and the counter and showing a result or a
     * prompt for the next step.
     */
    public void checkKlineSensorDetail(float tp_tmp) {
        if (Common.current_sensor.equals("tp")) {
            if (isTpsOpen) {
                // The maker limits are reassigned on every sample of the open phase; the defaults
                // remain for other makers.
                if (Common.hangXe == Constants.HangXe.YAMAHA) {
                    tp_open_min = 0.6;
                    tp_open_max = 0.9;
                    tp_open_do = 0.5;
                }
                if (Common.hangXe == Constants.HangXe.PIAGGIO) {
                    tp_open_do = 2.4;
                    tp_open_min = 2.0;
                    tp_open_max = 3.0;
                }
                if (count_check_sensor == 0) {
                    activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "sensor_testing"));
                    setPopupContent(Common.getSmartToolMessageData(context, "sensor_testing"), false, true);
                    setPercent(0);
                }
                count_check_sensor++;
                setPercent(count_check_sensor * 10);
                // The raw throttle value must not exceed tp_open_do; the error text gets it
                // through replaceAll on "%s".
                if (tp_current > tp_open_do) {
                    isTpsOpen = false;
                    count_check_sensor = 0;
                    activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "tp_open_error").replaceAll("%s", String.valueOf(tp_current)), "tp_bad", "", "", "");
                }
                // The band test is inclusive, and any out-of-range sample fails at once, so a pass
                // needs 11 consecutive in-range samples.
                if (tp_tmp <= tp_open_max && tp_tmp >= tp_open_min && count_check_sensor > num_check_sensor) {
                    isTpsOpen = false;
                    count_check_sensor = 0;
                    activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "sensor_testing"));
                    setPopupContent(Common.getStringRs(context, "tp_wring"), false, true);
                    setPercent(0);
                    // Because the operation block below runs in this same call, this sample
                    // becomes the operation phase's first sample (count 1) and its first peak.
                    isTpsOperation = true;
                    value_tp_tmp = 0;
                } else if (tp_tmp > tp_open_max || tp_tmp < tp_open_min) {
                    isTpsOpen = false;
                    count_check_sensor = 0;
                    activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "tp_error"), "tp_bad", "", "", "");
                }
            }
            // The operation phase watches for a drop below the peak and then asks for the closed
            // position after 50 samples, at two percent each.
            if (isTpsOperation) {
                count_check_sensor++;
                setPercent(count_check_sensor * 2);
                double offset = 0.2;
                // The PIAGGIO readings are in degrees, so the drop tolerance is 2.0 instead of
                // 0.2.
                if (Common.hangXe == Constants.HangXe.PIAGGIO) offset = 2.0;
                if (tp_tmp < value_tp_tmp - offset) {
                    isTpsOperation = false;
                    count_check_sensor = 0;
                    activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "tp_vol_error"), "tp_bad", "", "", "");
                }
                if (count_check_sensor == 50) {
                    isTpsOperation = false;
                    count_check_sensor = 0;
                    activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "turn_throttle"), "tp_turn_throttle", Common.getStringRs(activity,R.string.ok), Common.getStringRs(activity,R.string.cancel), "CHECK_TPS_CLOSE");
                }
                if (tp_tmp > value_tp_tmp) {
                    value_tp_tmp = tp_tmp;
                }
            }
            if (isTpsClose) {

                // PIAGGIO closed limits become 80 to 100, and they stay in place for later checks
                // on this object.
                if (Common.hangXe == Constants.HangXe.PIAGGIO){
                    tp_close_max = 100;
                    tp_close_min = 80;
                }
                if (count_check_sensor == 0) {
                    activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "sensor_testing"));
                    setPopupContent(Common.getSmartToolMessageData(context, "sensor_testing"), false, true);
                    setPercent(0);
                }

                // Progress is set before the increment, so the first sample shows 0. The band here
                // is exclusive, unlike the inclusive open band.
                setPercent(count_check_sensor * 10);
                count_check_sensor++;
                if (tp_tmp < tp_close_max && tp_tmp > tp_close_min && count_check_sensor > num_check_sensor) {
                    count_check_sensor = 0;
                    isTpsClose = false;
                    activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "sensor_work_fine"), "tp_good", "", "", "");
                } else if (tp_tmp >= tp_close_max || tp_tmp <= tp_close_min) {
                    count_check_sensor = 0;
                    isTpsClose = false;
                    activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "tp_error"), "tp_bad", "", "", "");
                }
            }
        }
        if (Common.current_sensor.equals("ect")) {
            // Timed warm-up check: the first reading and a three-minute countdown start it, the
            // peak is tracked, and the rise is judged once the countdown sets stopTimer.
            if (isEctDiagGaranti) {
                if (count_check_sensor == 0) {
                    // Only the minimum is seeded; value_tmp_max relies on the button listener
                    // having zeroed it.
                    value_tmp_min = tp_tmp;
                    startTimer();
                    activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "sensor_testing"));
                }
                count_check_sensor++;
                if (tp_tmp > value_tmp_max) {
                    value_tmp_max = tp_tmp;
                }
                // If Common.isTimer is cleared while this view's countdown still runs, the check
                // stops without a result popup.
                if (!Common.isTimer && !stopTimer) {
                    stopTimer = true;
                    stopTimer();
                    isIatDiagGaranti = false;
                    isEctDiagGaranti = false;
                    count_check_sensor = 0;
                } else {
                    // True only after the TimerTask reached zero, because startTimer cleared it on
                    // the first sample.
                    if (stopTimer) {
                        Common.isTimer = false;
                        isEctDiagGaranti = false;
                        count_check_sensor = 0;
                        if (value_tmp_min > 60){
                            // The required rise shrinks as the start temperature grows: starting
                            // at 80 needs a peak above 81 (3 - 80/40 = 1).
                            if (value_tmp_max - (3 - value_tmp_min / 40) > value_tmp_min) {
                                activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "sensor_work_fine"), "ect_good", "", "", "");
                            } else {
                                activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "sensor_work_bad"), "ect_bad", "", "", "");
                            }
                        }else {
                            // Example: a start of 30 needs a peak above 40 (20 - 30/3 = 10), while
                            // a start of 60 needs only a peak above 60.
                            if (value_tmp_max - (20 - value_tmp_min / 3) > value_tmp_min){
                                activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "sensor_work_fine"), "ect_good", "", "", "");
                            }else {
                                activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "sensor_work_bad"), "ect_bad", "", "", "");
                            }
                        }
                    }
                }
                // After the first five samples, a reading below 5 or above 128 ends the check at
                // once with its own message; the timer is cancelled and both temperature flags are
                // cleared.
                if (tp_tmp < 5 && count_check_sensor > 5) {
                    stopTimer = true;
                    stopTimer();
                    isIatDiagGaranti = false;
                    isEctDiagGaranti = false;
                    count_check_sensor = 0;
                    activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "high_vol_ect"), "ect_bad", "", "", "");
                } else if (tp_tmp > 128 && count_check_sensor > 5) {
                    stopTimer = true;
                    stopTimer();
                    isIatDiagGaranti = false;
                    isEctDiagGaranti = false;
                    count_check_sensor = 0;
                    activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "low_vol_ect"), "ect_bad", "", "", "");
                }
            }
        }
        if (Common.current_sensor.equals("iat")) {
            // The same timed flow as ECT, but the pass rule is a fixed rise of more than 1, so a
            // start of 25 needs a peak above 26.
            if (isIatDiagGaranti) {
                if (count_check_sensor == 0) {
                    value_tmp_min = tp_tmp;
                    startTimer();
                    activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "sensor_testing"));
                }
                count_check_sensor++;
                if (tp_tmp > value_tmp_max) {
                    value_tmp_max = tp_tmp;
                }
                if (!Common.isTimer && !stopTimer) {
                    stopTimer = true;
                    stopTimer();
                    isIatDiagGaranti = false;
                    isEctDiagGaranti = false;
                    count_check_sensor = 0;
                } else {
                    if (stopTimer) {
                        Common.isTimer = false;
                        isIatDiagGaranti = false;
                        count_check_sensor = 0;
                        if (value_tmp_max - 1 > value_tmp_min) {
                            activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "sensor_work_fine"), "iat_good", "", "", "");
                        } else {
                            activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "sensor_work_bad"), "iat_bad", "", "", "");
                        }
                    }
                }
                // For IAT the out-of-range bounds are below 5 or above 60, also applied only after
                // the first five samples.
                if (tp_tmp < 5 && count_check_sensor > 5) {
                    stopTimer = true;
                    stopTimer();
                    isIatDiagGaranti = false;
                    isEctDiagGaranti = false;
                    count_check_sensor = 0;
                    activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "high_vol_iat"), "iat_bad", "", "", "");
                } else if (tp_tmp > 60 && count_check_sensor > 5) {
                    stopTimer = true;
                    stopTimer();
                    isIatDiagGaranti = false;
                    isEctDiagGaranti = false;
                    count_check_sensor = 0;
                    activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "low_vol_iat"), "iat_bad", "", "", "");
                }
            }
        }
        if (Common.current_sensor.equals("map")) {
            // Takes up to 100 samples at one percent each; any sample outside map_diag_min to
            // map_diag_max fails at once.
            if (isMapDiagGaranti) {
                if (count_check_sensor == 0) {
                    value_tmp_min = 100;
                    value_tmp_max = 0;
                    activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "sensor_testing"));
                    setPopupContent(Common.getStringRs(context, "sensor_testing"), false, true);
                    setPercent(0);
                }
                count_check_sensor++;
                setPercent(count_check_sensor);
                if (tp_tmp < value_tmp_min) {
                    value_tmp_min = tp_tmp;
                }
                if (tp_tmp > value_tmp_max) {
                    value_tmp_max = tp_tmp;
                }
                if (tp_tmp < map_diag_min || tp_tmp > map_diag_max) {
                    isMapDiagGaranti = false;
                    count_check_sensor = 0;
                    activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "sensor_work_bad"), "map_bad", "", "", "");
                }
                if (count_check_sensor == 100) {
                    isMapDiagGaranti = false;
                    count_check_sensor = 0;
                    // HONDA passes when the readings straddle map_diag_tb; for example, min 40 and
                    // max 80 lead to the "WARNING_CHECK_MAP_DYNAMO" prompt. For YAMAHA the peak
                    // must stay below it. For other makers the phase ends without a popup.
                    if (Common.hangXe == Constants.HangXe.HONDA) {
                        if (value_tmp_max < map_diag_tb || value_tmp_min > map_diag_tb) {
                            activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "sensor_work_bad"), "map_bad", "", "", "");
                        } else {
                            activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "dynamo_close_tp"), "tp_full_dynamo", Common.getStringRs(context,R.string.ok), Common.getStringRs(context,R.string.cancel), "WARNING_CHECK_MAP_DYNAMO");
                        }
                    }
                    if (Common.hangXe == Constants.HangXe.YAMAHA) {
                        if (value_tmp_max < map_diag_tb) {
                            activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "dynamo_close_tp"), "tp_full_dynamo", Common.getStringRs(context,R.string.ok), Common.getStringRs(context,R.string.cancel), "WARNING_CHECK_MAP_DYNAMO");
                        } else {
                            activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "sensor_work_bad"), "map_bad", "", "", "");
                        }
                    }
                }
            }
            // Decides on its first sample: both branches clear the flag and the counter, so a
            // single reading inside 90 to 99 passes.
            if (isMapDynamo) {
                if (count_check_sensor == 0) {
                    activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "sensor_testing"));
                    setPopupContent(Common.getStringRs(context, "sensor_testing"), false, true);
                    setPercent(0);
                }
                count_check_sensor++;
                setPercent(count_check_sensor * 3);
                if (tp_tmp < map_diag_dynamo_min || tp_tmp > map_diag_dynamo_max) {
                    count_check_sensor = 0;
                    isMapDynamo = false;
                    activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "sensor_work_bad"), "map_bad", "", "", "");
                } else {
                    count_check_sensor = 0;
                    isMapDynamo = false;
                    activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "sensor_work_fine"), "map_good", "", "", "");
                }
            }
        }
        if (Common.current_sensor.equals("o2")) {
            // Up to 100 samples. Out-of-band readings are tolerated during the first 30 samples
            // and fail the check after that.
            if (isO2Dynamo) {
                if (count_check_sensor == 0) {
                    value_tmp_min = 100;
                    value_tmp_max = 0;
                    activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "sensor_testing"));
                    setPopupContent(Common.getStringRs(context, "sensor_testing"), false, true);
                    setPercent(0);
                }
                count_check_sensor++;
                setPercent(count_check_sensor);
                if (tp_tmp < value_tmp_min) {
                    value_tmp_min = tp_tmp;
                }
                if (tp_tmp > value_tmp_max) {
                    value_tmp_max = tp_tmp;
                }
                if (tp_tmp > o2_dynamo_max || tp_tmp < o2_dynamo_min) {
                    if (count_check_sensor > 30) {
                        count_check_sensor = 0;
                        isO2Dynamo = false;
                        activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "sensor_work_bad"), "o2_bad", "", "", "");
                    }
                }
                if (count_check_sensor == 100) {
                    count_check_sensor = 0;
                    isO2Dynamo = false;
                    // The final verdict uses the recorded extremes: min 0.15 and max 0.4 give
                    // af_nhat, min 0.6 and max 1.0 give af_dam, and a span that crosses 0.5, such
                    // as 0.2 to 0.8, passes.
                    if (value_tmp_max < 0.5 && value_tmp_min >= o2_dynamo_min) {
                        activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "af_nhat"), "o2_bad", "", "", "");
                    } else if (value_tmp_max <= o2_dynamo_max && value_tmp_min >= 0.5) {
                        activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "af_dam"), "o2_bad", "", "", "");
                    } else {
                        activity.showPopupHandle.showPopupImage("", Common.getStringRs(context, "sensor_work_fine"), "o2_good", "", "", "");
                    }
                }
            }

        }
    }

    /**
     * Chooses the engine-data request from the maker and its sub-type fields in Common.
     * Combinations not listed, such as a HONDA non-CAN lxhd other than 1, 4 or 7, send nothing.
     */
    public void sendToBle() {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                activity.send(DiagnoseData.toHex(context, "DHDT"));
            } else {
                if (Common.lxhd == 1) {
                    if (Common.ishybrid) {
                        // The hybrid variant sends fixed request bytes instead of a named entry.
                        activity.send(DiagnoseData.toHex("KDT", "10417", "72 05 71 18 00 72 05 71 20 F8 72 05 71 D1 47 72 05 71 D0 48"));
                    } else {
                        activity.send(DiagnoseData.toHex(context, "KDT", "lxhd_1"));
                    }
                } else if (Common.lxhd == 4) {
                    activity.send(DiagnoseData.toHex(context, "KDT", "lxhd_4"));
                } else if (Common.lxhd == 7) {
                    activity.send(DiagnoseData.toHex(context, "KDT", "lxhd_7"));
                }
            }
        } else if (Common.hangXe == Constants.HangXe.PIAGGIO) {
            if (Common.using_can) {
                activity.send(DiagnoseData.toHex(context, "DPDT"));
            } else {
                if (Common.piaggio_ecm_type == 1) {
                    // The piaggo_pbd_sent flag is cleared before the type-1 ECM request goes out.
                    Common.piaggo_pbd_sent = false;
                    if (Common.piaggo_pgn) {
                        activity.send(DiagnoseData.toHex(context, "PP1"));
                    } else {
                        activity.send(DiagnoseData.toHex(context, "PM1"));
                    }
                } else {
                    activity.send(DiagnoseData.toHex(context, "CDT"));
                }
            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (Common.yamaha_type == 3) {
                activity.send(DiagnoseData.toHex(context, "YDT3"));
            } else if (Common.yamaha_type == 4) {
                activity.send(DiagnoseData.toHex(context, "DYDT"));
            } else {
                // Yamaha types 1 and 2 go through an ignition prompt that carries the request
                // name, instead of sending it directly.
                if (Common.yamaha_type == 1) {
                    activity.showPopupHandle.sendPopupTurnElectricLock("RQ1", "ENGINE_DATA");
                } else if (Common.yamaha_type == 2) {
                    activity.showPopupHandle.sendPopupTurnElectricLock("YDT2", "ENGINE_DATA");
                }
            }
        } else if (Common.hangXe == Constants.HangXe.KYMCO) {
            activity.send(DiagnoseData.toHex(context, "MD1"));
        } else if (Common.hangXe == Constants.HangXe.SUZUKI) {
            activity.send(DiagnoseData.toHex(context, "ZDT"));
        } else if (Common.hangXe == Constants.HangXe.KAWASAKI) {
            activity.send(DiagnoseData.toHex(context, "WAD"));
        } else if (Common.hangXe == Constants.HangXe.SYM) {
            activity.send(DiagnoseData.toHex(context, "SDT"));
        }
    }

    /**
     * Does nothing when the view is not hosted by the Bluetooth activity; the same guard applies
     * to setPopupContent.
     */
    void setPercent(int percent) {
        if (activity == null) {
            return;
        }
        activity.showPopupHandle.setPercent(percent);
    }

    void setPopupContent(String message, boolean progress, boolean isShowButton) {
        if (activity != null) {
            activity.showPopupHandle.setPopupContent(message, progress, isShowButton);
        }
    }

    public void onResume() {

    }

    /**
     * Cancels any running countdown and sends the "AAA" request; it needs activity to be non-null.
     */
    public void onViewRemoved() {
        if (timer != null) {
            timer.cancel();
        }
        activity.send(DiagnoseData.toHex(context, "AAA"));
    }

    /**
     * Counts down 180 seconds on a java.util.Timer thread: it fires at once and then every 1000
     * ms, writes the remaining time into the popup, and at zero cancels itself and sets stopTimer.
     */
    public void startTimer() {
        timer = new Timer();
        // A one-element array lets the anonymous task change the counter; 180 shows as "3:00", and
        // 65 as "1:05".
        final int[] count_s = {60 * 3};
        // Common.isTimer is shared state; the temperature checks clear it themselves and treat its
        // loss during a run as a cancel.
        Common.isTimer = true;
        stopTimer = false;
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                setPopupContent(Common.getStringRs(context, "sensor_testing") + "\n" + (count_s[0] / 60) + ":" + String.format("%02d", count_s[0] % 60) + " phút", true, false);
                count_s[0]--;
                // The counter is decremented before this test, so the last text shown is "0:01"
                // and the task runs 180 times.
                if (count_s[0] == 0) {
                    stopTimer();
                    stopTimer = true;
                }
            }
        }, 0, 1000);
    }

    /**
     * The float overload fixes the left axis to the given range with five labels and hides the x
     * axis; it leaves minset and maxset untouched.
     */
    public void setupAxes(float min, float max) {
        XAxis xl = mChart.getXAxis();
        xl.setTextColor(Color.BLACK);
        xl.setAvoidFirstLastClipping(true);
        xl.setDrawLabels(false);
        xl.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(5);
        leftAxis.setDrawLabels(true);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Needs a timer created by startTimer, and it is also called from the timer thread when the
     * countdown ends.
     */
    public void stopTimer() {
        activity.showPopupHandle.showProgress(false);
        timer.cancel();
    }
}
