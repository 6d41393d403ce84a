/*
 * Shows a live voltage reading on a gauge, a scrolling line chart and min/max/average labels, and
 * runs several multi-sample checks on the same kind of readings. update draws each reading.
 * checkData passes a reading to whichever check flag is set. Each check must first be started by
 * one of the init methods, which sets its flag and resets the shared count, count_err and
 * voltage_measure. Once a check has enough samples, it clears its flag, writes a state label and
 * shows a result popup through the host activity's showPopupHandle.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import de.nitri.gauge.Gauge;

import java.text.DecimalFormat;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

@Layout(R.layout.view_measure_gauge)
public class ViewMeasureGauge extends BaseViewLayout {
    @BindView(R.id.btnCheckQuality)
    Button btnCheckQuality;
    @BindView(R.id.btnCheckGenerator)
    Button btnCheckGenerator;
    @BindView(R.id.btnCheckCapacity)
    Button btnCheckCapacity;
    @BindView(R.id.gaugeView)
    Gauge mGauge;
    @BindView(R.id.graphView)
    LineChart mChart;

    @BindView(R.id.tvGenerator)
    TextView tvGenerator;
    @BindView(R.id.tvQuality)
    TextView tvQuality;
    @BindView(R.id.tvCapacity)
    TextView tvCapacity;
    @BindView(R.id.tvMax)
    TextView tvMax;
    @BindView(R.id.tvMin)
    TextView tvMin;
    @BindView(R.id.tvAvg)
    TextView tvAvg;

    @BindView(R.id.tvGeneratorState)
    TextView tvGeneratorState;
    @BindView(R.id.tvQualityState)
    TextView tvQualityState;
    @BindView(R.id.tvCapacityState)
    TextView tvCapacityState;

    /**
     * Used as the chart data set's label, and read only when createSet builds the first set.
     * Changing it after the first reading has been plotted does not relabel the chart.
     */
    public String activity_title = "";
    /**
     * Stays null when the context is not a BluetoothNewFunctionActivity. The click handlers,
     * setPercent and setPopupContent check for null, but the init methods, update, checkData and
     * result call it directly.
     */
    BluetoothNewFunctionActivity activity;

    /**
     * Both flags 73 and 75 are read by checkData. isCheckStable runs independently, but generator,
     * charge and capacity samples count only while isCheckQuality is false.
     */
    boolean initValue;
    DecimalFormat decimalFormat;

    boolean isCheckQuality = false, isCheckStable = false;
    /**
     * Last reading shown on the gauge; the quality button compares it with 12.6 V before starting
     * a test.
     */
    float current_value = 0;
    public boolean isCheckGenerator = false, isCheckCharge = false, isCheckCapacity = false;
    /**
     * first_data counts the opening readings: the first three only plot and seed avg_value, and
     * the fourth also hides the progress indicator.
     */
    int first_data = 0, tmpCount = 0;

    /**
     * min_value starts at 100 and max_value at 0, so the first counted reading replaces both.
     * changeX is the number of x-units kept visible on the chart.
     */
    float min = 0, max = 0, changeX = 30, min_value = 100, max_value = 0, avg_value = 0, voltage_generator, voltage_charge, voltage_measure;
    float min_value_generator = 100, max_value_charge = 0, min_value_charge = 100;
    float min_value_quality = 100;
    float min_value_stable = 100, max_value_stable = 0;
    /**
     * count is one counter shared by every check, so any init method restarts it for all of them.
     * count_err is used only by the quality check.
     */
    int count, count_err;

    /**
     * super must run first so viewRoot exists. initView then wires the buttons and chart, and
     * checkLocale fills the texts.
     */
    public ViewMeasureGauge(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        initValue = false;
        decimalFormat = new DecimalFormat("#.##");
        initView();
        checkLocale();
    }

    /**
     * Besides setting the localized texts, this resets all three state labels to the unknown text,
     * so calling it again clears any shown results.
     */
    @Override
    public void checkLocale() {
        ((Button) viewRoot.findViewById(R.id.btnCheckQuality)).setText(Common.getStringRs(context, "check_quality"));
        ((Button) viewRoot.findViewById(R.id.btnCheckGenerator)).setText(Common.getStringRs(context, "check_generator"));
        ((Button) viewRoot.findViewById(R.id.btnCheckCapacity)).setText(Common.getStringRs(context, "check_capacity"));

        tvCapacityState.setText(Common.getStringRs(context, "unknown_state"));
        tvQualityState.setText(Common.getStringRs(context, "unknown_state"));
        tvGeneratorState.setText(Common.getStringRs(context, "unknown_state"));

        tvCapacity.setText(Common.getStringRs(context, "capacity"));
        tvQuality.setText(Common.getStringRs(context, "quality"));
        tvGenerator.setText(Common.getStringRs(context, "generator"));
    }

    private void initView() {
        viewRoot.findViewById(R.id.btnCheckQuality).setOnClickListener(view -> Utils.animationView(viewRoot.findViewById(R.id.btnCheckQuality), () -> {
            if (activity != null) {
                // Below 12.6 V a warning popup tagged WARNING_TEST_BATTERY is shown instead of the
                // start-engine prompt.
                if (current_value < 12.6) {
                    activity.showPopupHandle.showPopup("", Common.getStringRs(context, "warning_low_voltage"), Common.getStringRs(activity, R.string.continue_), Common.getStringRs(activity, R.string.cancel),"WARNING_TEST_BATTERY");
                } else {
                    // Reset so the minimum from an earlier run cannot decide the next quality
                    // result.
                    min_value_quality = 100;
                    activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"),
                            Common.getStringRs(context, "start_engine"), "bopphanh_bamde",
                            Common.getStringRs(context, R.string.continue_),
                            Common.getStringRs(context, R.string.cancel), "WARNING_CHECK_STABLE_VOLTAGE");

                }

            }
        }));

        viewRoot.findViewById(R.id.btnCheckGenerator).setOnClickListener(view -> Utils.animationView(viewRoot.findViewById(R.id.btnCheckGenerator), () -> {
            if (activity != null) {
                // Clears the generator minimum and the charge maximum before the prompt tagged
                // WARNING_CHECK_GENERATOR is shown.
                min_value_generator = 100;
                max_value_charge = 0;
                activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"),
                        Common.getStringRs(context, "start_engine"), "bopphanh_bamde",
                        Common.getStringRs(context, R.string.continue_),
                        Common.getStringRs(context, R.string.cancel), "WARNING_CHECK_GENERATOR");
            }
        }));

        viewRoot.findViewById(R.id.btnCheckCapacity).setOnClickListener(view -> Utils.animationView(viewRoot.findViewById(R.id.btnCheckCapacity), () -> {
            if (activity != null) {
                initCheckCapacity();
            }
        }));

        // setupData gives the chart an empty LineData. Without it, mChart.getData() would be null
        // in update and no reading would be plotted.
        setupChart();
        setupData();
        setLegend();

    }

    /**
     * Starts the quality check: message 601 in the popup, buttons hidden, progress at 0, and the
     * counters checkData uses are reset.
     */
    public void initData() {
        activity.showPopupHandle.showProgress(false);
        activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 601));
        activity.showPopupHandle.hideButton();
        setPopupContent(Common.getSmartToolMessageData(context, 601), false, true);
        setPercent(0);

        isCheckQuality = true;
        count_err = 0;
        count = 0;
        voltage_measure = 0;
    }

    /**
     * Starts the stability check. The min/max start at 100 and 0 so the first sample sets both.
     */
    public void initStable() {
        activity.showPopupHandle.showProgress(false);
        activity.showPopupHandle.showPopup(Common.getStringRs(context, "acquy_testing"));
        activity.showPopupHandle.hideButton();
        setPopupContent(Common.getStringRs(context, "acquy_testing"), false, true);
        setPercent(0);
        isCheckStable = true;
        min_value_stable = 100;
        max_value_stable = 0;
        count_err = 0;
        count = 0;
        voltage_measure = 0;

    }

    /**
     * Starts the charge check, resetting the charge range that result later grades.
     */
    public void initCharge() {
        activity.showPopupHandle.showProgress(false);
        activity.showPopupHandle.showPopup(Common.getStringRs(context, "acquy_testing"));
        activity.showPopupHandle.hideButton();
        setPopupContent(Common.getStringRs(context, "acquy_testing"), false, true);
        setPercent(0);
        isCheckCharge = true;
        min_value_charge = 100;
        max_value_charge = 0;
        count_err = 0;
        count = 0;
        voltage_measure = 0;

    }

    /**
     * Starts the generator check; only the last sample before completion is graded.
     */
    public void initGenerator() {
        activity.showPopupHandle.showProgress(false);
        activity.showPopupHandle.showPopup(Common.getStringRs(context, "acquy_testing"));
        activity.showPopupHandle.hideButton();
        setPopupContent(Common.getStringRs(context, "acquy_testing"), false, true);
        setPercent(0);
        isCheckGenerator = true;
        count_err = 0;
        count = 0;
        voltage_measure = 0;

    }

    /**
     * Starts the capacity check. count_err is not reset because the capacity path never reads it.
     */
    public void initCheckCapacity() {
        activity.showPopupHandle.showProgress(false);
        activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "acquy_testing"));
        activity.showPopupHandle.hideButton();
        setPopupContent(Common.getSmartToolMessageData(context, "acquy_testing"), false, true);
        setPercent(0);
        isCheckCapacity = true;
        count = 0;
        voltage_measure = 0;

    }

    private void setupChart() {
        mChart.getDescription().setEnabled(false);

        // touch off, scaling on, pinch zoom off
        mChart.setTouchEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setBackgroundColor(Color.WHITE);
    }

    /**
     * Created lazily on the first update with no entries. It is drawn as a smooth curve against
     * the left axis, without point markers or value labels.
     */
    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, activity_title);

        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[3]});
        set.setLineWidth(3f);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        return set;
    }

    private void setupData() {
        // line chart
        LineData lineData = new LineData();

        lineData.setValueTextColor(Color.GREEN);

        // don't forget to refresh the drawing
        mChart.setData(lineData);
    }

    private void setLegend() {

        Legend l = mChart.getLegend();
        // modify the legend ...
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextColor(ColorTemplate.MATERIAL_COLORS[3]);
        l.setTextSize(17);
    }

    /**
     * Feeds random whole numbers from 0 to 100 into update every 100 ms, starting immediately. It
     * runs until onViewRemoved cancels the timer.
     */
    public void testing() {

        testTimer = new Timer();
        testTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Incremented on the timer thread, not the UI thread.
                tmpCount++;
                if (activity != null) {
                    // update touches views, so each value is posted to the UI thread. Nothing is
                    // posted when the activity is null.
                    activity.runOnUiThread(() -> {
                        float val = new Random().nextInt(100 - 0 + 1) + 0;
                        update(val);
                    });
                }
            }
        }, 0, 100);
    }

    /**
     * Plots the value, then after the warm-up updates the gauge and the min, max and average
     * labels. It does not feed the checks; those get readings only through checkData.
     */
    public void update(float value) {

        LineData data = mChart.getData();

        if (data != null) {

            ILineDataSet set = data.getDataSetByIndex(0);

            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }
            // The x position is the set's current entry count, so points land at 0, 1, 2 and so
            // on, one unit apart.
            data.addEntry(new Entry(set.getEntryCount(), value), 0);
            data.notifyDataChanged();

            // let the chart know it's data has changed
            mChart.notifyDataSetChanged();

            // limit the number of visible entries
            mChart.setVisibleXRange(0, changeX);

            // move to the latest entry
            mChart.moveViewToX(data.getEntryCount());
        }
        // The first three readings are plotted but skip the gauge and labels. Each one overwrites
        // avg_value, so the third seeds the average.
        if (first_data < 3) {
            first_data++;
            avg_value = value;
            return;
        }
        current_value = value;
        mGauge.setValue(value);
        mGauge.setLowerText(decimalFormat.format(value) + " V");
        if (value < min_value) {
            min_value = value;
            tvMin.setText(decimalFormat.format(min_value) + " V");
        }
        if (value > max_value) {
            max_value = value;
            tvMax.setText(decimalFormat.format(max_value) + " V");
        }


        // Each new reading is averaged with the previous average rather than with all readings.
        // For example, an average of 12.0 and a reading of 12.4 give 12.2.
        avg_value = (avg_value + value) / 2;
        tvAvg.setText(decimalFormat.format(avg_value) + " V");
        // Runs once, on the fourth reading, when first_data goes from 3 to 4.
        if (first_data < 4) {
            first_data++;
            activity.showPopupHandle.showProgress(false);
        }
    }

    /**
     * Routes one reading to the active checks. The stability block runs independently, then
     * quality takes priority over generator, charge and capacity. Each check ends when its sample
     * count reaches a fixed target.
     */
    public void checkData(float val) {

        if (isCheckStable) {
            if (val < min_value_stable) {
                min_value_stable = val;
            }
            if (val > max_value_stable) {
                max_value_stable = val;
            }
            count++;
            // Progress moves 3% per sample, so the check finishes on the 33rd sample at 99%.
            setPercent(count * 3);
            if ((count * 3) == 99) {
                float vol_range = max_value_stable - min_value_stable;
                isCheckStable = false;
                // Graded on the spread between the highest and lowest sample. For example, 13.2
                // and 12.4 give 0.8, which is over 0.5 but not over 1, so the popup tagged
                // WARNING_CHECK_QUALITY_1 shows the pretty-good text.
                if (vol_range > 1.5) {
                    activity.showPopupHandle.showPopup(Common.getStringRs(context, "acquy_vol_bad"));
                } else if (vol_range > 1) {
                    activity.showPopupHandle.showPopup(Common.getStringRs(context, "acquy_vol_tb"));
                } else if (vol_range > 0.5) {
                    activity.showPopupHandle.showPopup(Common.getStringRs(context, "info"),
                            Common.getStringRs(context, "acquy_vol_pretty_good"), Common.getStringRs(context, R.string.continue_), Common.getStringRs(context, R.string.cancel), "WARNING_CHECK_QUALITY_1");
                } else {
                    activity.showPopupHandle.showPopup(Common.getStringRs(context, "info"),
                            Common.getStringRs(context, "acquy_vol_good"), Common.getStringRs(context, R.string.continue_), Common.getStringRs(context, R.string.cancel), "WARNING_CHECK_QUALITY_1");
                }

            }
        }

        if (isCheckQuality) {
            // Checked before a sample is counted, so once 100 readings at or above 12.6 V have
            // been rejected, the next call ends the test with message 860 and the unknown label.
            if (count_err == 100) {
                activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 860));
                tvQualityState.setText(Common.getStringRs(context, "unknown_state"));
                isCheckQuality = false;
            } else {
                // Only readings below 12.6 V count toward the result; others raise count_err
                // instead.
                if (val < 12.6) {
                    DebugLog.loge("ok ...");
                    count++;
                    voltage_measure += val;
                    setPercent(count * 10);
                    if (val < min_value_quality) {
                        min_value_quality = val;
                    }
                    // Reached after 10 accepted samples at 10% each.
                    if (count * 10 == 100) {
                        // Graded on the lowest accepted sample: from 11.6 is good, from 10.6
                        // pretty good, from 9.6 medium, and anything lower bad. For example, a
                        // minimum of 10.9 gives pretty good in amber. The medium and bad popups
                        // get a fixed extra sentence appended.
                        if (min_value_quality >= 11.6) {
                            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 761).replace("%s", Common.getStringRs(context, "good_state")));
                            tvQualityState.setText(Common.getStringRs(context, "good_state"));
                            tvQualityState.setTextColor(Color.GREEN);
                        } else if (min_value_quality >= 10.6) {
                            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 761).replace("%s", Common.getStringRs(context, "pretty_good_state")));
                            tvQualityState.setText(Common.getStringRs(context, "pretty_good_state"));
                            tvQualityState.setTextColor(Color.parseColor("#FBBC05"));
                        } else if (min_value_quality >= 9.6) {
                            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 761).replace("%s", Common.getStringRs(context, "medium_state")) + "\nCần thay thế để đảm bảo quá trình hoạt động của xe");
                            tvQualityState.setText(Common.getStringRs(context, "medium_state"));
                            tvQualityState.setTextColor(Color.parseColor("#FBBC05"));
                        } else {
                            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 761).replace("%s", Common.getStringRs(context, "bad_state")) + "\nCần thay thế để đảm bảo quá trình hoạt động của xe");
                            tvQualityState.setText(Common.getStringRs(context, "bad_state"));
                            tvQualityState.setTextColor(Color.RED);
                        }
                        isCheckQuality = false;
                    }
                } else {
                    count_err++;
                }
            }
        } else {
            if (isCheckGenerator) {

                DebugLog.loge("ok ...");
                voltage_generator = val;
                count++;
                setPercent(count * 3);
                // After 33 samples only the final reading decides. Below 12.6 V an error image is
                // shown; otherwise the prompt tagged WARNING_CHECK_CHARGE is shown.
                if (count * 3 == 99) {
                    isCheckGenerator = false;
                    if (voltage_generator < 12.6) {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "generator_error"), "generator_error", "", "", "");
                    } else {
                        activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "tp13_turn_led"), "on_led", Common.getStringRs(context, R.string.ok), Common.getStringRs(context, R.string.cancel), "WARNING_CHECK_CHARGE");
                    }

                }


            } else if (isCheckCharge) {
                DebugLog.loge("ok ...");
                voltage_charge = val;
                if (val > max_value_charge) {
                    max_value_charge = val;
                }
                count++;
                setPercent(count * 3);
                // Any single sample above 15 V ends the charge check at once with the high-voltage
                // image.
                if (max_value_charge > 15) {
                    isCheckCharge = false;
                    activity.showPopupHandle.showPopupImage(Common.getStringRs(context, "info"), Common.getStringRs(context, "generator_high_vol"), "rectifier_error", "", "", "");
                }
                // After 33 samples, result grades the highest value seen.
                if (count * 3 == 99) {
                    isCheckCharge = false;
                    result();
                }
            } else if (isCheckCapacity) {
                count++;
                voltage_measure += val;
                setPercent(count * 10);
                if (count * 10 == 100) {
                    // Averages the 10 samples. For example, a sum of 124.5 gives 12.45, which is
                    // over 12.42 but not over 12.5, so the label shows 80% in green.
                    voltage_measure = voltage_measure / 10;
                    String val_capacity;
                    if (voltage_measure > 12.6f) {
                        tvCapacityState.setTextColor(Color.GREEN);
                        val_capacity = "100%";
                    } else if (voltage_measure > 12.5f) {
                        tvCapacityState.setTextColor(Color.GREEN);
                        val_capacity = "90%";
                    } else if (voltage_measure > 12.42f) {
                        tvCapacityState.setTextColor(Color.GREEN);
                        val_capacity = "80%";
                    } else if (voltage_measure > 12.32f) {
                        tvCapacityState.setTextColor(Color.parseColor("#FBBC05"));
                        val_capacity = "70%";
                    } else if (voltage_measure > 12.2f) {
                        tvCapacityState.setTextColor(Color.parseColor("#FBBC05"));
                        val_capacity = "60%";
                    } else if (voltage_measure > 12.06f) {
                        tvCapacityState.setTextColor(Color.parseColor("#FBBC05"));
                        val_capacity = "50%";
                    } else if (voltage_measure > 11.9f) {
                        tvCapacityState.setTextColor(Color.RED);
                        val_capacity = "40%";
                    } else if (voltage_measure > 11.75f) {
                        tvCapacityState.setTextColor(Color.RED);
                        val_capacity = "30%";
                    } else if (voltage_measure > 11.58f) {
                        tvCapacityState.setTextColor(Color.RED);
                        val_capacity = "20%";
                    } else if (voltage_measure > 11.31f) {
                        tvCapacityState.setTextColor(Color.RED);
                        val_capacity = "10%";
                    } else {
                        tvCapacityState.setTextColor(Color.RED);
                        val_capacity = "0%";
                    }
                    tvCapacityState.setText(val_capacity);
                    String info_reslt = "";
                    // Below 12.42 a need-charge note is added. The check below then replaces it
                    // when the average is also under 12.06, so only one note is shown.
                    if (voltage_measure < 12.42) {
                        info_reslt = Common.getStringRs(context, "acquy_need_charge");
                    }
                    if (voltage_measure < 12.06) {
                        info_reslt = Common.getStringRs(context, "acquy_need_charge_imme");
                    }

                    // The percentage replaces %s in the message, and any note is appended right
                    // after it.
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "dialog_battery_capacity").replace("%s", val_capacity) + info_reslt);

                    isCheckCapacity = false;

                }


            }
        }
    }

    /**
     * Grades max_value_charge: from 13.5 up to but not including 15 is good, and from 12.6
     * otherwise is medium. For example, exactly 15.0 fails the first test and lands in medium.
     * Below 12.6, the bad text is shown with the generator error text.
     */
    public void result() {
        if (max_value_charge >= 13.5 && max_value_charge < 15) {
            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 765).replace("%s", Common.getStringRs(context, "good_state")));
            tvGeneratorState.setText(Common.getStringRs(context, "good_state"));
            tvGeneratorState.setTextColor(Color.GREEN);
        } else if (max_value_charge >= 12.6) {
            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 765).replace("%s", Common.getStringRs(context, "medium_state")));
            tvGeneratorState.setText(Common.getStringRs(context, "medium_state"));
            tvGeneratorState.setTextColor(Color.parseColor("#FBBC05"));

        } else {
            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 765).replace("%s", Common.getStringRs(context, "bad_state")));
            tvGeneratorState.setText(Common.getStringRs(context, "bad_state") + Common.getStringRs(context, "generator_error"));
            tvGeneratorState.setTextColor(Color.RED);
        }

    }

    private Timer testTimer;

    /**
     * Cancels the test timer so it stops posting updates once the view is gone, and stops the
     * tool's voltage stream.
     */
    public void onViewRemoved() {
        DebugLog.loge("_");
        // Nulled after cancelling so a repeated call skips the cancel.
        if (testTimer != null) {
            testTimer.cancel();
            testTimer = null;
        }
        if (activity != null) {
            // Sent whenever the host activity is known, even if testing was never started.
            activity.send(DiagnoseData.toHex(context, "AAA"));
        }
    }

    /**
     * Forwards progress to the host popup, and does nothing without an activity.
     */
    void setPercent(int percent) {

        if (activity == null) {
            return;
        }
        activity.showPopupHandle.setPercent(percent);
    }

    /**
     * Forwards popup text and button options to the host, and does nothing without an activity.
     */
    void setPopupContent(String content, boolean isShowWaiting, boolean isHideAllBtn) {
        if (activity != null) {
            activity.showPopupHandle.setPopupContent(content, isShowWaiting, isHideAllBtn);
        }
    }

    public void onResume() {
    }
}
