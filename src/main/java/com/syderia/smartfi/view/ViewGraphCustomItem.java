/*
 * Plots a live stream of float readings for one engine parameter on an MPAndroidChart line chart,
 * with text views for the latest value and the running minimum and maximum. The constructor reads
 * "name", "min" and "max" from the parameter's JSON data, inflates the layout, binds views, then
 * configures chart, axes, an empty LineData and the legend in that order. Each update call appends
 * one point and scrolls to it. setupTypeChart, changeX, changeY, changeSize and showMinMaxLine
 * adjust the display, and onViewRemoved clears the activity's currentGraphData reference.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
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
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.text.DecimalFormat;

import com.pelsavik.utility.viewbinder.ButterKnife;

public class ViewGraphCustomItem extends FrameLayout {

    public DiagnoseData.ParameterEngineData object;
    Context context;
    public String view_title = "";
    @BindView(R.id.graphView)
    LineChart mChart;
    /**
     * Chooses stepped (true) or cubic Bezier (false) drawing; it is read only when update creates
     * the data set on the first value.
     */
    boolean pulse = false;
    /**
     * Stays false until the first update, which seeds both min and max from that value instead of
     * comparing against the initial zeros.
     */
    boolean initValue;
    @BindView(R.id.tvMin)
    TextView tvMin;
    @BindView(R.id.tvMax)
    TextView tvMax;
    @BindView(R.id.tvData)
    TextView tvData;
    /**
     * Fixed Y-axis bounds parsed in setupAxes, kept so changeY can restore them after switching to
     * auto-scaling.
     */
    float minset,maxset;
    float min = 0,max = 0;
    int changeY;
    View rootView;
    /**
     * Width of the visible X window in points; each update shows the last 30 entries unless
     * changeX is called.
     */
    float changeX = 30;
    DecimalFormat decimalFormat;

    public ViewGraphCustomItem(Context context, DiagnoseData.ParameterEngineData object) {
        super(context);

        this.context = context;
        this.object = object;
        view_title = Utils.getStringFromJSONObject(context,object.getData(),"name");
        initValue = false;
        decimalFormat = new DecimalFormat("#.##");
        initView();
        checkLocale();
    }


    private void initView() {

        rootView = LayoutInflater.from(context).inflate(R.layout.view_graph_custom_item, null);
        addView(rootView);
        // Binding must happen before setupChart and setupAxes, because they use mChart and the
        // text views, which are only set here.
        ButterKnife.bind(this, rootView);
        this.setOnClickListener(view -> {
            DebugLog.loge("_");
        });

        setupChart();
        setupAxes(Utils.getStringFromJSONObject(context,object.getData(),"min"), Utils.getStringFromJSONObject(context,object.getData(),"max"));
        setupData();
        setLegend();
    }


    private void setupChart() {
        // disable description text
        mChart.getDescription().setEnabled(false);
        // disable touch gestures
        mChart.setTouchEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setBackgroundColor(Color.WHITE);
    }

    public void setupAxes(String min,String max) {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);
       xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        minset = UtilLibs.parseFloat(min);
        maxset = UtilLibs.parseFloat(max);
        leftAxis.setAxisMaximum(maxset);
        leftAxis.setAxisMinimum(minset);
        leftAxis.setDrawGridLines(true);
        // Asks for 15 labels between the fixed minimum and maximum set above.
        leftAxis.setLabelCount(15);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

    }

    private LineDataSet createSet(boolean stepping) {
        LineDataSet set = new LineDataSet(null, view_title);
        if(stepping){
            set.setMode(LineDataSet.Mode.STEPPED);
        }else{
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        }

        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColors(new int[]{com.github.mikephil.charting.utils.ColorTemplate.MATERIAL_COLORS[3]});
        set.setLineWidth(3f);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        return set;
    }

    /**
     * Only stores the flag, so it changes the line mode only if called before the first update
     * builds the data set.
     */
    public void setupTypeChart(boolean stepping) {
        this.pulse = stepping;

    }

    /**
     * Limit lines are cleared first so repeated calls replace rather than stack them. An empty
     * string skips that line, and a null string throws from isEmpty.
     */
    public void showMinMaxLine(String min, String max) {
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        if(!max.isEmpty()) {
            LimitLine upper_limit = new LimitLine(UtilLibs.parseFloat(max), "Max");
            upper_limit.setLineWidth(2f);
            upper_limit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            upper_limit.setTextSize(10f);
            upper_limit.setTextColor(Color.RED);
            leftAxis.addLimitLine(upper_limit);
        }
        if(!min.isEmpty()) {
            LimitLine lower_limit = new LimitLine(UtilLibs.parseFloat(min), "Min");
            lower_limit.setLineWidth(2f);
            lower_limit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            lower_limit.setTextSize(10f);
            lower_limit.setTextColor(Color.GREEN);
            leftAxis.addLimitLine(lower_limit);
        }


        leftAxis.setDrawLimitLinesBehindData(true);
    }


    private void setupData() {
        LineData data = new LineData();
        data.setValueTextColor(Color.GREEN);
        // add empty data
        mChart.setData(data);
    }

    private void setLegend() {
        // get the legend
        Legend l = mChart.getLegend();

        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextColor(ColorTemplate.MATERIAL_COLORS[3]);
        l.setTextSize(17);
    }

    /**
     * Example: values 5, 3, 8 give min 5 and max 5 after the first call, min 3 after the second
     * and max 8 after the third; "#.##" shows 3.14159 as "3.14" and 2.0 as "2".
     */
    public void update(float value) {
        DebugLog.loge(value);
        if(!initValue){
            initValue = true;
            min = value;
            max = value;
            tvMin.setText("Min: " + decimalFormat.format(min) );
            tvMax.setText("Max: " +decimalFormat.format(max));
        }else{
            if(min > value ){
                min = value;
                tvMin.setText("Min: " + decimalFormat.format(min) );
            }
            if(max < value ){
                max = value;
                tvMax.setText("Max: " + decimalFormat.format(max));
            }
        }
        LineData data = mChart.getData();

        if (data != null) {
            tvData.setText(Common.getStringRs(context,R.string.value_data) + decimalFormat.format(value));
            ILineDataSet set = data.getDataSetByIndex(0);

            // Index 0 is empty until the first value, since setupData installs a LineData with no
            // sets; later calls reuse that set.
            if (set == null) {
                set = createSet(pulse);
                data.addDataSet(set);
            }

            // The X value is the entry count before adding, so points land at x = 0, 1, 2 and so
            // on with no gaps.
            data.addEntry(new Entry(data.getEntryCount(), value), 0);
            data.notifyDataChanged();
            // let the chart know it's data has changed
            mChart.notifyDataSetChanged();
            // The visible range is reapplied on every value, so a width set by changeX also holds
            // here from the next update.
            mChart.setVisibleXRange(0,changeX);
            DebugLog.loge("Change X="+ mChart.getVisibleXRange());
            // Scrolling to the new count keeps the newest point at the right edge once more than
            // changeX points exist.
            mChart.moveViewToX(data.getEntryCount());
        }
    }

    public void changeX(float changeX) {
        this.changeX = changeX;
        mChart.setVisibleXRangeMaximum(changeX);
    }

    public void changeY(int changeY) {
        this.changeY = changeY;
        YAxis leftAxis = mChart.getAxisLeft();
        // Odd values, negatives included since -1 % 2 is -1, switch the axis to auto-scaling; even
        // values, zero included, restore the bounds from setupAxes.
        if(this.changeY % 2 != 0) {
            leftAxis.resetAxisMaximum();
            leftAxis.resetAxisMinimum();
        }else {
            leftAxis.setAxisMaximum(maxset);
            leftAxis.setAxisMinimum(minset);
        }
    }

    /**
     * The size goes straight into the LayoutParams height, so it is in pixels, and it resizes only
     * the chart, not the text views.
     */
    public void changeSize(int size) {
        ViewGroup.LayoutParams params = mChart.getLayoutParams();
        params.height = size;
        mChart.setLayoutParams(params);
    }

    public void checkLocale() {
    }

    public void onResume() {

    }

    public void onViewRemoved() {
        DebugLog.loge("_");
        if(context instanceof BluetoothNewFunctionActivity){
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            activity.currentGraphData = null;
        }
    }
}
