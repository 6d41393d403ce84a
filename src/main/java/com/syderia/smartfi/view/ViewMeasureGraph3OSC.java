/*
 * Shows two live line charts, one per channel, that plot the samples pushed in through update1 and
 * update2 after scaling them by 1/1000, and shows each channel's running minimum and maximum as
 * text. The constructor sets up both charts with empty LineData, and each channel's data set is
 * created when its first sample arrives. The buttons send command strings through the hosting
 * activity, change how many samples are visible, toggle pause and play, and switch the Y axes
 * between auto-scaling and the shared minset..maxset range. A measurement picked from a list
 * fetched over the network sets one chart's visible width and Y range. testing feeds fake samples
 * on a timer, and onViewRemoved cancels that timer.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.DialogUtils;
import com.syderia.smartfi.service.Network;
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
import com.pelsavik.utility.view.CustomMaterialTextView;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_measure_graph_3_osc)
public class ViewMeasureGraph3OSC extends BaseViewLayout {

    @BindView(value = R.id.graphView1)
    LineChart mChart1;
    @BindView(value = R.id.graphView2)
    LineChart mChart2;
    @BindView(value = R.id.tvSelectItem1)
    TextView tvSelectItem1;
    @BindView(value = R.id.tvSelectItem2)
    TextView tvSelectItem2;
    @BindView(value = R.id.btnChangeX)
    TextView btnChangeX;
    @BindView(value = R.id.tvMin1)
    TextView tvMin1;
    @BindView(value = R.id.tvMax1)
    TextView tvMax1;
    @BindView(value = R.id.tvMin2)
    TextView tvMin2;
    @BindView(value = R.id.tvMax2)
    TextView tvMax2;

    @BindView(value = R.id.btnChangeY)
    ImageView btnChangeY;
    @BindView(value = R.id.btnSelect1)
    ImageView btnSelect1;
    @BindView(value = R.id.btnSelect2)
    ImageView btnSelect2;

    @BindView(value = R.id.selectShow1)
    CustomMaterialTextView selectShow1;
    @BindView(value = R.id.selectShow2)
    CustomMaterialTextView selectShow2;


    public String activity_title = "";


    boolean finValue;
    float sum_value;
    int num_value;
    DecimalFormat decimalFormat;
    /**
     * Null when the view is built from any other Context, in which case the button handlers do
     * nothing.
     */
    BluetoothNewFunctionActivity activity;

    boolean initValue = false;
    boolean initValue2 = false;
    boolean initValue3 = false;
    boolean initValue4 = false;

    /**
     * Read by update1/update2 to apply the 1000 offset and by the gain button to pick its command
     * and label; nothing in this class assigns it.
     */
    public boolean isInitGain = false;

    boolean isPause = false;
    /**
     * Counts Y-button clicks: an odd count means auto-scaled axes and an even count means axes
     * fixed to minset..maxset. It is reset to 0 when a measurement is picked.
     */
    int changeY;
    /**
     * Fixed Y range used by both charts; picking a measurement for either chart overwrites it.
     */
    float minset = -50, maxset = 50;
    int tmpCount = 0;
    /**
     * Starting values only: each channel's first sample replaces both its min and max (see
     * update_min_max).
     */
    float min = 600, max = -600;
    float min_2 = 600, max_2 = -600;
    /**
     * Visible sample count per chart, reapplied on every update; stepped in 500s by btnChangeX or
     * set from a picked measurement's point.
     */
    float changeX1 = 1000;
    float changeX2 = 1000;

    /**
     * decimalFormat is created here because every min/max label is formatted with it; checkLocale
     * runs after initView has wired the buttons.
     */
    public ViewMeasureGraph3OSC(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        initValue = false;
        decimalFormat = new DecimalFormat("#.##");
        initView();
        checkLocale();
    }

    @Override
    public void checkLocale() {
        if (Utils.isTablet(context)) {
            tvSelectItem1.setText(Common.getStringRs(context, R.string.select_show));
            tvSelectItem1.setVisibility(VISIBLE);
            tvSelectItem2.setText(Common.getStringRs(context, R.string.select_show));
            tvSelectItem2.setVisibility(VISIBLE);
        }
    }

    private void initView() {
        setupChart1();
        setupChart2();
        setupData1();
        setupData2();
        setLegend1();
        setLegend2();

        // isInitGain picks which command is sent and which label is shown; the flag itself is not
        // flipped here. The progress indicator is later hidden by update_min_max, but only on
        // channel 1's first sample.
        viewRoot.findViewById(R.id.btnGain).setOnClickListener(v -> Utils.animationView(viewRoot.findViewById(R.id.btnGain),() -> {
            if (activity != null) {
                Button btn = findViewById(R.id.btnGain);
                if (!isInitGain) {
                    activity.send(DiagnoseData.toHex(context, "XI3B"));
                    activity.showPopupHandle.showProgress(true);
                    btn.setText("X3");
                } else {
                    activity.send(DiagnoseData.toHex(context, "XI3A"));
                    activity.showPopupHandle.showProgress(true);
                    btn.setText("X1");
                }
            }
        }));

        // Trace: with changeX1 at 4800 a click makes it 5300, applies 5300 to chart 1 and copies
        // it to changeX2, then both wrap to 500 and the label reads 500. The next update1/update2
        // call then applies 500.
        viewRoot.findViewById(R.id.btnChangeX).setOnClickListener(v -> Utils.animationView(viewRoot.findViewById(R.id.btnChangeX),() -> {
            if (activity != null) {
                TextView btn = findViewById(R.id.btnChangeX);
                changeX1 = changeX1 + 500;
                mChart1.setVisibleXRangeMaximum(changeX1);
                changeX2 = changeX1;
                if (changeX1 > 5000) {
                    changeX1 = 500;
                }

                if (changeX2 > 5000) {
                    changeX2 = 500;
                }
                btn.setText(String.valueOf((int) changeX1));
            }
        }));

        // The first click sends one command and shows the play icon; the next sends a different
        // command and restores the pause icon, with isPause tracking which state is shown.
        viewRoot.findViewById(R.id.btnPause).setOnClickListener(v -> Utils.animationView(viewRoot.findViewById(R.id.btnPause),() -> {
            if (activity != null) {
                ImageView btn = findViewById(R.id.btnPause);
                if (!isPause) {
                    activity.send(DiagnoseData.toHex(context, "AAA"));
                    btn.setColorFilter(UtilLibs.getColor(context, R.color.white));
                    btn.setBackgroundResource(R.drawable.border_button_3_clicked);
                    btn.setImageResource(R.drawable.ic_play);
                    isPause = true;
                } else {
                    btn.setColorFilter(UtilLibs.getColor(context, R.color.white));
                    btn.setBackgroundResource(R.drawable.border_button_4_red_10);
                    btn.setImageResource(R.drawable.ic_pause);
                    activity.send(DiagnoseData.toHex(context, "XI3K"));
                    isPause = false;
                }
            }
        }));

        viewRoot.findViewById(R.id.btnChangeY).setOnClickListener(v -> Utils.animationView(viewRoot.findViewById(R.id.btnChangeY),() -> {
            if (activity != null) {
                ImageView btn = findViewById(R.id.btnChangeY);
                YAxis axisLeft = mChart1.getAxisLeft();
                YAxis axisLeft2 = mChart2.getAxisLeft();

                // From the default 0, the first click makes changeY 1 (odd), so both axes return
                // to auto-scaling; the second click makes it 2 and fixes both axes to
                // minset..maxset.
                if (++changeY % 2 != 0) {
                    axisLeft.resetAxisMaximum();
                    axisLeft.resetAxisMinimum();
                    axisLeft2.resetAxisMaximum();
                    axisLeft2.resetAxisMinimum();
                    btn.setColorFilter(UtilLibs.getColor(context, R.color.color_line_title));
                    btn.setBackgroundResource(R.drawable.border_button_4_blue_2_10);

                } else {
                    axisLeft.setAxisMaximum(maxset);
                    axisLeft.setAxisMinimum(minset);
                    axisLeft2.setAxisMaximum(maxset);
                    axisLeft2.setAxisMinimum(minset);
                    btn.setColorFilter(UtilLibs.getColor(context, R.color.white));
                    btn.setBackgroundResource(R.drawable.border_button_3_clicked);

                }
            }
        }));

        // Both buttons share one handler, told apart by the chart passed and the "1"/"2" tag.
        btnSelect1.setOnClickListener(v -> {
            Utils.animationView(btnSelect1, () -> showPopupListShow(mChart1, "1"));
        });
        btnSelect2.setOnClickListener(v -> {
            Utils.animationView(btnSelect2, () -> showPopupListShow(mChart2, "2"));
        });
    }

    /**
     * Fetches the measurement list and shows it in a dialog; the chosen entry's point, min and max
     * set chartTag's visible width and this chart's Y range.
     */
    private void showPopupListShow(LineChart chart, String chartTag) {
        Network.get(context, Network.getListMeasurement(), (success, response) -> {
            // A failed request only shows an error popup and leaves the charts unchanged.
            if (!success) {
                activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                return;
            }
            try {

                ArrayList<JSONObject> list = new ArrayList<>();
                JSONObject json = JsonUtils.parseJsonObject(response);
                JSONArray arr = JsonUtils.getJSONArrayFromJSONObject(json, "data");
                // Each element of the response's "data" array becomes one dialog row, in order, so
                // positionSelect indexes straight into list.
                for (int i = 0; i < arr.length(); i++) {
                    list.add(JsonUtils.getJSONObjectFromJSONArray(arr, i));
                }

                DialogUtils.showDialogList(
                        context,
                        Common.getStringRs(context, R.string.select_show),
                        list,
                        -1,
                        (click, eventID, positionSelect) -> {
                            if (click) {
                                JSONObject itemData = list.get(positionSelect);
                                String name = JsonUtils.getStringInJsonObj(itemData, "name");
                                String min = JsonUtils.getStringInJsonObj(itemData, "min");
                                String max = JsonUtils.getStringInJsonObj(itemData, "max");
                                String point = JsonUtils.getStringInJsonObj(itemData, "point");
                                float number, minValue, maxValue;
                                try {
                                    number = Float.parseFloat(point);
                                    minValue = Float.parseFloat(min);
                                    maxValue = Float.parseFloat(max);
                                } catch (NumberFormatException | NullPointerException e) {
                                    return;
                                }
                                if (chartTag.equals("1")) {
                                    tvSelectItem1.setText(name);
                                } else {
                                    tvSelectItem2.setText(name);
                                }


                                if (chartTag.equals("1")) {
                                    changeX1 = number;
                                } else {
                                    changeX2 = number;
                                }
                                // minset/maxset are shared, so a later even Y-button click applies
                                // this measurement's range to both charts.
                                minset = minValue;
                                maxset = maxValue;
                                chart.setVisibleXRangeMaximum(number);
                                btnChangeX.setText(String.valueOf((int) number));

                                // Only the chosen chart's axis is fixed here; the other chart
                                // keeps its current axis settings.
                                YAxis axisLeft = chart.getAxisLeft();
                                axisLeft.setAxisMaximum(maxset);
                                axisLeft.setAxisMinimum(minset);


                                btnChangeY.setColorFilter(UtilLibs.getColor(context, R.color.white));
                                btnChangeY.setBackgroundResource(R.drawable.border_button_3_clicked);
                                // Zero means the next Y-button click lands on 1 and switches back
                                // to auto-scaling, matching the fixed-axis look set just above.
                                changeY = 0;
                            }
                        }
                );

            } catch (Exception e) {
                // Any parsing or dialog failure shows an error popup with the "BACK_PRESS" tag
                // instead of the list.
                activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 74), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
            }
        });
    }

    private void setupChart1() {
        mChart1.getDescription().setEnabled(false);
        mChart1.setTouchEnabled(true);
        mChart1.setPinchZoom(false);
        mChart1.setScaleEnabled(true);
        mChart1.setDrawGridBackground(false);
        mChart1.setBackgroundColor(Color.WHITE);
    }

    private void setupChart2() {
        mChart2.getDescription().setEnabled(false);
        mChart2.setTouchEnabled(true);
        mChart2.setPinchZoom(false);
        mChart2.setScaleEnabled(true);
        mChart2.setDrawGridBackground(false);
        mChart2.setBackgroundColor(Color.WHITE);
    }

    /**
     * Hides the X axis and the right axis, and fixes chart 1's left axis to min..max with five
     * labels until something resets it.
     */
    public void setupAxes1(float min, float max) {
        XAxis xAxis = mChart1.getXAxis();
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawLabels(false);
        xAxis.setEnabled(false);

        YAxis leftAxis = mChart1.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(5);
        leftAxis.setDrawLabels(true);
        YAxis rightAxis = mChart1.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Same as setupAxes1, applied to chart 2.
     */
    public void setupAxes2(float min, float max) {
        XAxis xAxis = mChart2.getXAxis();
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawLabels(false);
        xAxis.setEnabled(false);

        YAxis leftAxis = mChart2.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(5);
        leftAxis.setDrawLabels(true);

        YAxis rightAxis = mChart2.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Stepped lines with no circles or value labels, all drawn in the same color as the legend
     * text.
     */
    private LineDataSet createSet(String name) {

        LineDataSet set = new LineDataSet(null, name);
        set.setMode(LineDataSet.Mode.STEPPED);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[3]});
        set.setLineWidth(1);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        return set;
    }

    /**
     * Gives chart 1 an empty LineData so that update1 finds non-null data and only has to add the
     * data set lazily.
     */
    private void setupData1() {
        LineData data = new LineData();
        data.setValueTextColor(Color.GREEN);
        mChart1.setData(data);
    }

    private void setupData2() {
        LineData data = new LineData();
        data.setValueTextColor(Color.GREEN);
        mChart2.setData(data);
    }

    /**
     * Legend text uses MATERIAL_COLORS[3], the same color createSet gives the line.
     */
    private void setLegend1() {
        Legend l = mChart1.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextColor(ColorTemplate.MATERIAL_COLORS[3]);
        l.setTextSize(17);
    }

    private void setLegend2() {
        Legend l = mChart2.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextColor(ColorTemplate.MATERIAL_COLORS[3]);
        l.setTextSize(17);
    }

    private Timer testTimer;

    /**
     * Every 100 ms, starting at once, the Timer thread bumps tmpCount and posts a fake sample for
     * channel 1 to the UI thread; onViewRemoved stops it.
     */
    public void testing() {
        testTimer = new Timer();
        testTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // gen value = 0 hoac =1 de test
                tmpCount++;
                if (activity != null) {
                    // Chart and TextView updates must run on the UI thread, not on the Timer's own
                    // thread.
                    activity.runOnUiThread(() -> {
                        float vforCheck = 1;
                        // tmpCount 1 and 2 give 1 and tmpCount 3 gives 0, so two 1s are followed
                        // by one 0, over and over.
                        if ((tmpCount % 3) == 0) {
                            vforCheck = 0;
                        }
                        update1(vforCheck);
                    });
                }
            }
        }, 0, 100);
    }

    /**
     * The first value seeds both min and max and hides the activity's progress indicator; after
     * that each label is updated only when its bound moves.
     */
    public void update_min_max(float value) {
        if (initValue) {
            // Uses >=, so a value equal to the current min still rewrites the label even though
            // the number stays the same.
            if (min >= value) {
                min = value;
                tvMin1.setText("Min: " + decimalFormat.format(min) + " V");
            }
            if (max < value) {
                max = value;
                tvMax1.setText("Max: " + decimalFormat.format(max) + " V");
            }
        } else {
            initValue = true;
            min = value;
            max = value;
            tvMin1.setText("Min: " + decimalFormat.format(min) + " V");
            tvMax1.setText("Max: " + decimalFormat.format(max) + " V");
            activity.showPopupHandle.showProgress(false);
        }
    }

    /**
     * Same as update_min_max for channel 2, but it does not touch the progress indicator.
     */
    public void update_min_max2(float value) {
        if (initValue2) {
            if (min_2 >= value) {
                min_2 = value;
                tvMin2.setText("Min: " + decimalFormat.format(min_2) + " V");
            }
            if (max_2 < value) {
                max_2 = value;
                tvMax2.setText("Max: " + decimalFormat.format(max_2) + " V");
            }
        } else {
            initValue2 = true;
            min_2 = value;
            max_2 = value;
            tvMin2.setText("Min: " + decimalFormat.format(min_2) + " V");
            tvMax2.setText("Max: " + decimalFormat.format(max_2) + " V");
        }
    }


    /**
     * Example: a raw 3500 becomes 3.5 without gain, or (3500 - 1000) / 1000 = 2.5 with isInitGain
     * set. That value feeds both the min/max labels and the chart.
     */
    public void update1(float value) {
        if (isInitGain) {
            value = value - 1000;
        }
        value = value / 1000;
        update_min_max(value);
        LineData data = mChart1.getData();
        if (data != null) {

            ILineDataSet set = data.getDataSetByIndex(0);
            // The channel's data set is created on the first sample and then reused at index 0.
            if (set == null) {
                set = createSet("CHANNEL 1");
                data.addDataSet(set);
            }
            // The x value is the set's current entry count, so samples sit at 0, 1, 2, ... in
            // arrival order.
            data.addEntry(
                    new Entry(set.getEntryCount(), value),
                    0);
            data.notifyDataChanged();
            mChart1.notifyDataSetChanged();
            // Keeps at most changeX1 samples on screen and scrolls so the newest entry stays in
            // view.
            mChart1.setVisibleXRange(0, changeX1);
            mChart1.moveViewToX(data.getEntryCount());
        }
    }

    /**
     * Mirror of update1 for chart 2, using changeX2 and the channel 2 min/max labels.
     */
    public void update2(float value) {
        if (isInitGain) {
            value = value - 1000;
        }
        value = value / 1000;
        update_min_max2(value);
        LineData data = mChart2.getData();
        if (data != null) {

            ILineDataSet set = data.getDataSetByIndex(0);
            if (set == null) {
                set = createSet("CHANNEL 2");
                data.addDataSet(set);
            }
            data.addEntry(
                    new Entry(set.getEntryCount(), value),
                    0);
            data.notifyDataChanged();
            mChart2.notifyDataSetChanged();
            mChart2.setVisibleXRange(0, changeX2);
            mChart2.moveViewToX(data.getEntryCount());
        }

    }


    public void onResume() {

    }

    /**
     * Cancels the test timer so that no further fake samples are posted after the view is removed.
     */
    public void onViewRemoved() {
        DebugLog.loge("_");
        if (testTimer != null) {
            testTimer.cancel();
            testTimer = null;
        }
    }


}
