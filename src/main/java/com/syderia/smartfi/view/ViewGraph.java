/*
 * Plots a stream of float samples on a line chart and shows the latest value and the running
 * minimum and maximum beside it. Building the view sets up the chart, an empty LineData and the
 * legend. Callers set the Y range with setupAxes, can add limit lines with showMinMaxLine, and
 * push each sample with update, which appends it to data set 0 and scrolls to follow it. Two
 * buttons cycle the visible X window and switch the Y axis between automatic limits and the range
 * given to setupAxes, and removing the view clears the activity's currentGraphData.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.text.DecimalFormat;

@Layout(value = R.layout.view_graph)
public class ViewGraph extends BaseViewLayout {

    /**
     * createSet uses this as the data set label when the first sample arrives, so it must be set
     * before then to show in the legend.
     */
    public String activity_title = "";
    @BindView(value = R.id.graphView)
    LineChart mChart;
    @BindView(value = R.id.tvData)
    TextView tvData;
    @BindView(value = R.id.tvMin)
    TextView tvMin;
    @BindView(value = R.id.tvMax)
    TextView tvMax;
    /**
     * Running extremes of the samples passed to update; they hold real values only once initValue
     * is true.
     */
    float min = 0;
    float max = 0;
    /**
     * Width of the visible X window in samples; btnChangeX cycles it 40, 50 and so on up to 100,
     * then back to 10.
     */
    float changeX = 30f;
    /**
     * Y limits from setupAxes that the Y toggle restores in manual mode; both stay zero until
     * setupAxes runs.
     */
    float maxset;
    float minset;
    /**
     * Counts presses of the Y toggle: an odd count means automatic limits and an even count means
     * the fixed range.
     */
    int changeY;
    boolean initValue = false;
    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public ViewGraph(Context context) {
        super(context);
        initView();
        checkLocale();
    }

    @Override
    public void checkLocale() {

        Button btnBack = viewRoot.findViewById(R.id.btnBack);
        btnBack.setText(Common.getStringRs(context, R.string.back));
    }

    private void initView() {
        viewRoot.findViewById(R.id.btnBack).setOnClickListener(view -> Utils.animationView(viewRoot.findViewById(R.id.btnBack), () -> {
            if (context instanceof BluetoothNewFunctionActivity) {
                ((BluetoothNewFunctionActivity) context).onNewBackPressed();
            }
        }));

        this.setupChart();
        this.setupData();
        this.setLegend();
        viewRoot.findViewById(R.id.btnChangeX).setOnClickListener(view -> Utils.animationView(viewRoot.findViewById(R.id.btnChangeX), () -> {
            Button btnChangeX = findViewById(R.id.btnChangeX);
            changeX = changeX + 10;
            // From the starting 30, presses give 40 through 100, and the next press wraps to 10
            // because 110 is above 100.
            if (changeX > 100f) {
                changeX = 10f;
            }
            mChart.setVisibleXRangeMaximum(changeX);
            btnChangeX.setText("X = " + (int) changeX);
        }));
        viewRoot.findViewById(R.id.btnChangeY).setOnClickListener(view -> Utils.animationView(viewRoot.findViewById(R.id.btnChangeY), () -> {
            Button btnChangeY = findViewById(R.id.btnChangeY);
            YAxis yl = mChart.getAxisLeft();
            changeY++;
            // The first press (count 1) lets the axis scale itself, and the second puts back
            // minset and maxset.
            if (changeY % 2 != 0) {
                yl.resetAxisMaximum();
                yl.resetAxisMinimum();
                btnChangeY.setText("AUTO Y");
            } else {
                yl.setAxisMaximum(maxset);
                yl.setAxisMinimum(minset);
                btnChangeY.setText("MANUAL Y");
            }
        }));

    }


    private void setupChart() {
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setBackgroundColor(Color.WHITE);
    }

    /**
     * Parses the bounds into minset and maxset so the Y toggle can restore them, fixes the left
     * axis to them, and hides the right axis so the data set draws only against the left one.
     */
    public void setupAxes(String min, String max) {

        XAxis xl = mChart.getXAxis();
        xl.setTextColor(Color.BLACK);
        xl.setDrawGridLines(true);
        xl.setAvoidFirstLastClipping(true);
        xl.setEnabled(true);

        YAxis yl = mChart.getAxisLeft();
        yl.setTextColor(Color.BLACK);
        minset = UtilLibs.parseFloat(min);
        maxset = UtilLibs.parseFloat(max);
        yl.setAxisMaximum(maxset);
        yl.setAxisMinimum(minset);
        yl.setDrawGridLines(true);
        yl.setLabelCount(15);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Built lazily by update on the first sample, so the label reads activity_title at that
     * moment.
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
     * Earlier limit lines are cleared first, so repeated calls replace the lines rather than stack
     * them; an empty string skips that line.
     */
    public void showMinMaxLine(String low, String high) {
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        if (!high.isEmpty()) {
            LimitLine upperLimit = new LimitLine(UtilLibs.parseFloat(high), "Max");
            upperLimit.setLineWidth(2f);
            upperLimit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            upperLimit.setTextSize(10f);
            upperLimit.setTextColor(Color.RED);
            leftAxis.addLimitLine(upperLimit);

        }
        if (!low.isEmpty()) {
            LimitLine lowerLimit = new LimitLine(UtilLibs.parseFloat(low), "Min");
            lowerLimit.setLineWidth(2f);
            lowerLimit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            lowerLimit.setTextSize(10f);
            lowerLimit.setTextColor(Color.GREEN);
            leftAxis.addLimitLine(lowerLimit);
        }
        leftAxis.setDrawLimitLinesBehindData(true);

    }

    private void setupData() {
        LineData data = new LineData();
        data.setValueTextColor(Color.GREEN);
        mChart.setData(data);
    }

    private void setLegend() {
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextColor(ColorTemplate.MATERIAL_COLORS[3]);
        l.setTextSize(17f);
    }


    public void update(float newVal) {
        // The first sample sets both extremes, so a stream that starts at 5 shows Min 5 and Max 5
        // instead of being compared with the starting zeros.
        if (initValue) {
            if (min > newVal) {
                this.min = newVal;
                tvMin.setText("Min: " + decimalFormat.format(min));
            }
            if (max < newVal) {
                max = newVal;
                tvMax.setText("Max: " + decimalFormat.format(max));
            }
        } else {
            initValue = true;
            this.min = newVal;
            this.max = newVal;
            tvMin.setText("Min: " + decimalFormat.format(min));
            tvMax.setText("Max: " + decimalFormat.format(max));
        }


        LineData data = mChart.getData();
        if (data != null) {
            tvData.setText(Common.getStringRs(context, R.string.value_data) + decimalFormat.format(newVal));
            ILineDataSet set = data.getDataSetByIndex(0);
            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }
            // The X position is the sample index, and every entry goes into data set 0.
            data.addEntry(new Entry(set.getEntryCount(), newVal), 0);
            data.notifyDataChanged();
            mChart.notifyDataSetChanged();
            // The X window is applied after the chart is told about the new data; moveViewToX then
            // scrolls to the current entry count so the view follows the newest sample.
            mChart.setVisibleXRange(0, changeX);
            DebugLog.loge("Change X=" + mChart.getVisibleXRange());
            mChart.moveViewToX(data.getEntryCount());
        }
    }

    public void onResume() {

    }

    /**
     * Resets the activity's currentGraphData to null when this view is removed.
     */
    public void onViewRemoved() {
        DebugLog.loge("_");
        if (context instanceof BluetoothNewFunctionActivity) {
            ((BluetoothNewFunctionActivity) context).currentGraphData = null;
        }
    }

}
