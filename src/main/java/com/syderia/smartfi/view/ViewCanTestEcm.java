/*
 * Plots two channels of samples from a device linked through the Bluetooth activity, one line
 * chart per channel. On creation it styles both charts, sends a TCCCK command with payload 00 and
 * wires a power switch that sends 01 when turned on and 00 when turned off. Replies passed to
 * checkData drive the rest. A TCCCK reply makes the view request TCCCC data. A TCCCC reply of
 * space-separated hex tokens becomes samples that alternate between update1 and update2, and each
 * of those appends to its own chart and scrolls to the newest point.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.Switch;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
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
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.text.DecimalFormat;

@Layout(R.layout.view_can_test_ecm)
public class ViewCanTestEcm extends BaseViewLayout {
    public String activity_title = "";
    int num_value;
    float sum_value;

    int changeY;
    float minset= -50;
    float maxset = 50;
    /**
     * Width of the visible x window, in points, that update1 keeps on chart 1; changeX2 does the
     * same for chart 2 in update2.
     */
    float changeX1 = 100;
    float changeX2  = 100;

    DecimalFormat decimalFormat;

    @BindView(R.id.graphView1)
    LineChart mChart1;
    @BindView(R.id.graphView2)
    LineChart mChart2;
    @BindView(R.id.swPower)
    Switch swPower;

    /**
     * The activity is set only when the context is a BluetoothNewFunctionActivity, and initView
     * sends through it at once, so the view must be built with that activity as its context.
     */
    public ViewCanTestEcm(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            this.activity = (BluetoothNewFunctionActivity) context;
        }

        this.initValue = false;
        this.decimalFormat = new DecimalFormat("#.##");
        // initView runs after decimalFormat is set and before checkLocale, so the charts exist and
        // the first command goes out while the view is being built.
        this.initView();
        this.checkLocale();
    }

    BluetoothNewFunctionActivity activity;
    boolean initValue;

    @Override
    public void checkLocale() {
        Utils.isTablet(context);

    }

    private void initView() {
        setupChart1();
        setupChart2();

        // Each chart gets an empty LineData here; update1 and update2 write only into an existing
        // LineData, so they add nothing unless this ran first.
        setupData1();
        setupData2();

        setLegend1();
        setLegend2();

        // Sends payload 00 to match the switch, which starts unchecked below.
        activity.send(DiagnoseData.toHex("TCCCK", "10417", "00"));

        // Both y axes are fixed to -15..15 in the units plotted by update1 and update2, which
        // divide each value by 1000.
        setupAxes1(-15,15);
        setupAxes2(-15,15);

        // The switch is unchecked before the listener is attached, so this call sends nothing; the
        // 00 command above sets the matching state instead.
        swPower.setChecked(false);
        swPower.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (swPower.isChecked()) {
                activity.send(DiagnoseData.toHex("TCCCK", "10417", "01"));

            } else {
                activity.send(DiagnoseData.toHex("TCCCK", "10417", "00"));

            }
        });

    }

    /**
     * Handles one device reply: cmd picks the branch and data holds space-separated hex tokens.
     */
    public void checkData(String cmd, String data) {
        HexUtils.convertData(data.split(" "));
        switch (cmd) {
            // Even sample indexes go to chart 1 and odd ones to chart 2, so a full reply adds 32
            // points to each chart.
            case "TCCCC":
                String[] arr = data.split(" ");
                Long val;
                Long value[] = new Long[256];
                if (arr.length >= 256 / 2) {
                    for (int i = 0; i < 256 / 4; i++) {
                        // Each sample is two hex tokens read big-endian, so the 64 samples use the
                        // first 128 tokens and data must hold at least that many; a shorter reply
                        // is skipped.
                        val = (Long.parseLong(arr[i * 2], 16) * 256 + Long.parseLong(arr[i * 2 + 1], 16));
                        value[i] = val;
                        if (i % 2 == 0) {
                            // Worked example: tokens 69 and EC give 105*256+236 = 27116, then
                            // (27116-27100)*1000/220 ≈ 72.73, which update1 plots as ≈ 0.0727. The
                            // product is computed as a long and the division by 220f yields a
                            // float.
                            if ((value[i] - 27100) * 1000 / 220f > 2.5) {
                                update1((value[i] - 27100) * 1000 / 220f);
                            } else {
                                update1((value[i] - 27100) * 1000 / 220f);
                            }

                        } else if (i % 2 == 1) {
                            if ((value[i] - 27100) * 1000 / 220f > 2.5) {
                                update2((value[i] - 27100) * 1000 / 220f);
                            } else {
                                update2((value[i] - 27100) * 1000 / 220f);
                            }
                        }
                    }
                }
                break;

            // A TCCCK reply is answered with a TCCCC request carrying payload 01 F4, so data
            // requests follow each acknowledgement.
            case "TCCCK":
                activity. send(DiagnoseData.toHex("TCCCC", "10417", "01 F4"));
                break;
        }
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

    public void setupAxes1(float min , float max) {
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

    public void setupAxes2(float min , float max) {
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
     * Builds the single stepped, unfilled line that backs each chart, without point markers or
     * value labels, colored to match the legend text.
     */
    private LineDataSet createSet(String channel) {
        LineDataSet set = new LineDataSet(null, channel);
        set.setMode(LineDataSet.Mode.STEPPED);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[3]});
        set.setLineWidth(1f);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        return set;
    }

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

    private void setLegend1() {
        Legend l = mChart1.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextColor(ColorTemplate.MATERIAL_COLORS[3]);
        l.setTextSize(17f);
    }
    private void setLegend2() {
        Legend l = mChart2.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextColor(ColorTemplate.MATERIAL_COLORS[3]);
        l.setTextSize(17f);
    }

    /**
     * Appends one point to chart 1, creating its data set on first use. The y value is
     * dataValue/1000 and the x value is the number of points already in the set, so x runs 0, 1, 2
     * and so on.
     */
    public void update1(float dataValue) {
        LineData data = mChart1.getData();
        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);
            // The LineData from setupData1 starts with no data sets, so the first call creates
            // CHANNEL 1 at index 0, and later calls reuse it.
            if (set == null) {
                set = createSet("CHANNEL 1");
                data.addDataSet(set);
            }
            data.addEntry(new Entry(set.getEntryCount(), (dataValue / 1000)), 0);
            data.notifyDataChanged();

            mChart1.notifyDataSetChanged();
            // Limits the view to changeX1 points (100) so the chart scrolls instead of squeezing
            // an ever-growing series.
            mChart1.setVisibleXRange(0, changeX1);
            // Scrolls so that the newest point, at x equal to the entry count, is in view.
            mChart1.moveViewToX(data.getEntryCount());

        }
    }

    /**
     * Same steps as update1, applied to chart 2 with its own CHANNEL 2 set and the changeX2
     * window.
     */
    public void update2(float dataValue) {
        LineData data = mChart2.getData();
        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);
            if (set == null) {
                set = createSet("CHANNEL 2");
                data.addDataSet(set);
            }
            data.addEntry(new Entry(set.getEntryCount(), (dataValue / 1000)), 0);
            data.notifyDataChanged();

            mChart2.notifyDataSetChanged();
            mChart2.setVisibleXRange(0, changeX2);
            mChart2.moveViewToX(data.getEntryCount());

        }
    }


    public void onResume() {

    }

    public void onViewRemoved() {
        DebugLog.loge("_");
    }

}
