/*
 * Plots a live stream of readings on a stepped line chart and keeps Min/Max labels, with buttons
 * that change the view or send command strings through the hosting Bluetooth activity. The caller
 * feeds each raw reading to update(). update() shifts and scales it, records min and max, appends
 * it as the next point and scrolls to it. The buttons share state with update(): changeX sets how
 * many points are visible, and minset/maxset with changeY choose between fixed and auto-scaled Y
 * bounds. A preset picked from a list fetched over the network overwrites changeX, minset and
 * maxset together. onViewRemoved() stops the test timer and sends the same command the pause
 * button sends.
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
import com.github.mikephil.charting.components.LimitLine;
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
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_measure_graph)
public class ViewMeasureGraph extends BaseViewLayout {

    @BindView(R.id.graphView)
    LineChart mChart;
    public String activity_title = "";
    public boolean isInitGain = false;
    boolean isPause = false;
    /**
     * Fixed Y bounds applied whenever changeY is even. They start at -50..50 until a preset from
     * showPopupListShow replaces them.
     */
    float minset = -50;
    float maxset = 50;
    int num_value;
    float sum_value;
    boolean finValue;

    /**
     * Tick counter for testing(). Ticks that are a multiple of 3 plot 0 and all others plot 1.
     */
    int tmpCount = 0;
    @BindView(R.id.btnChangeX)
    TextView btnChangeX;
    @BindView(R.id.btnChangeY)
    ImageView btnChangeY;
    /**
     * Click counter whose parity sets the Y mode: odd means auto-scaled, even means fixed
     * minset/maxset. Picking a preset resets it to 0, so the next click (1) switches to auto.
     */
    int changeY;
    @BindView(R.id.btnSelect)
    ImageView btnSelect;
    BluetoothNewFunctionActivity activity;
    /**
     * If the context is not a BluetoothNewFunctionActivity, activity stays null and every button
     * handler does nothing. initValue starts false so the first reading seeds Min/Max.
     * decimalFormat must exist before update() runs.
     */
    public ViewMeasureGraph(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            this.activity = (BluetoothNewFunctionActivity) context;
        }
        initValue = false;
        decimalFormat = new DecimalFormat("#.##");
        initView();
        checkLocale();
    }

    @Override
    public void checkLocale() {
        // Only tablets show the preset label, with the default prompt until a preset is chosen.
        if(Utils.isTablet(context)){
            tvSelectItem.setText(Common.getStringRs(context, R.string.select_show));
            tvSelectItem.setVisibility(VISIBLE);
        }
    }

    @BindView(R.id.tvMin)
    TextView tvMin;
    @BindView(R.id.tvMax)
    TextView tvMax;
    @BindView(R.id.tvSelectItem)
    TextView tvSelectItem;

    private void initView() {
        setupChart();
        setupData();
        setLegend();

        // Sends one of two commands depending on isInitGain and shows a progress indicator. The
        // label shows X1 when isInitGain is true and X3 otherwise. The handler never changes
        // isInitGain itself.
        viewRoot.findViewById(R.id.btnGain).setOnClickListener(view ->
                Utils.animationView(viewRoot.findViewById(R.id.btnGain), () -> {
                    if (activity != null) {
                        Button b = (Button) findViewById(R.id.btnGain);
                       if(isInitGain){
                           activity.send(DiagnoseData.toHex(context, "XI1A"));
                           activity.showPopupHandle.showProgress(true);
                           b.setText("X1");
                       }else{
                           activity.send(DiagnoseData.toHex(context, "XI1B"));
                           activity.showPopupHandle.showProgress(true);
                           b.setText("X3");
                       }

                    }
                }));

        viewRoot.findViewById(R.id.btnChangeX).setOnClickListener(view ->
                Utils.animationView(viewRoot.findViewById(R.id.btnChangeX), () -> {
                    if (activity != null) {
                        TextView b = (TextView) findViewById(R.id.btnChangeX);
                        // The range grows by 500 before the wrap check. 1000 becomes 1500, and
                        // 4500 becomes 5000, which is kept. 5000 becomes 5500, which goes to the
                        // chart, then wraps to 500 for the label and for the next update().
                        mChart.setVisibleXRangeMaximum(changeX += 500f);
                        if(changeX > 5000f) changeX = 500f;
                        b.setText(String.valueOf((int)changeX));
                    }
                }));
        viewRoot.findViewById(R.id.btnPause).setOnClickListener(view ->
                Utils.animationView(viewRoot.findViewById(R.id.btnPause), () -> {
                    if (activity != null) {
                        ImageView ig = (ImageView) findViewById(R.id.btnPause);
                        // The first click sends the same command that onViewRemoved sends and
                        // switches to the play icon. The next click restores the pause icon and
                        // sends the command for Common.current_oscilloscope. An unknown channel
                        // sends nothing but still clears isPause.
                        if(!isPause) {
                            activity.send(DiagnoseData.toHex(context, "AAA"));
                            ig.setColorFilter(UtilLibs.getColor(context, R.color.white));
                            ig.setBackgroundResource(R.drawable.border_button_3_clicked);
                            ig.setImageResource(R.drawable.ic_play);
                            isPause = true;
                        }else
                        {
                            ig.setColorFilter(UtilLibs.getColor(context, R.color.white));
                            ig.setBackgroundResource(R.drawable.border_button_4_red_10);
                            ig.setImageResource(R.drawable.ic_pause);
                            switch (Common.current_oscilloscope) {
                                case "osc_channel_1":
                                    activity.send(DiagnoseData.toHex(context, "XI1K"));
                                    break;
                                case "osc_channel_2":
                                    activity.send(DiagnoseData.toHex(context, "XI1H"));
                                    break;
                                case "osc_channel_3":
                                    activity.send(DiagnoseData.toHex(context, "XI1N"));
                                    break;
                                case "osc_channel_4":
                                    activity.send(DiagnoseData.toHex(context, "XI1M"));
                                    break;

                            }
                            isPause = false;
                        }
                    }
                }));
        viewRoot.findViewById(R.id.btnChangeY).setOnClickListener(view ->
                Utils.animationView(viewRoot.findViewById(R.id.btnChangeY), () -> {
                    if (activity != null) {
                        ImageView ig = (ImageView) findViewById(R.id.btnChangeY);
                        YAxis leftAxis = mChart.getAxisLeft();
                        changeY++;
                        if(changeY%2!=0){
                            // Resetting both bounds lets the chart compute them from the plotted
                            // data.
                            leftAxis.resetAxisMaximum();
                            leftAxis.resetAxisMinimum();
                            ig.setColorFilter(UtilLibs.getColor(context, R.color.color_line_title));
                            ig.setBackgroundResource(R.drawable.border_button_4_blue_2_10);
                        }else{
                            leftAxis.setAxisMaximum(maxset);
                            leftAxis.setAxisMinimum(minset);
                            ig.setColorFilter(UtilLibs.getColor(context, R.color.white));
                            ig.setBackgroundResource(R.drawable.border_button_3_clicked);
                        }

                    }
                }));

        btnSelect.setOnClickListener(view -> Utils.animationView(view, () -> {
            if (activity != null) showPopupListShow();
        }));

    }

    /**
     * Fetches the measurement list, reads the "data" array, and shows it in a dialog. For the
     * chosen entry, "point" becomes the visible X range and "min"/"max" become the fixed Y bounds.
     * If any of the three fails to parse, the choice is dropped without a message.
     */
    private void showPopupListShow(){
        Network.get(context, Network.getListMeasurement(), (isSuccess, data) -> {
            if (!isSuccess) {
                activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                return;
            }
            try {
                ArrayList<JSONObject> jsonObjects = new ArrayList<>();
                JSONObject content = JsonUtils.parseJsonObject(data);
                JSONArray items = JsonUtils.getJSONArrayFromJSONObject(content, "data");
                for(int i=0;i<items.length();i++){
                    JSONObject item = JsonUtils.getJSONObjectFromJSONArray(items, i);
                    jsonObjects.add(item);
                }
                DialogUtils.showDialogList(context, Common.getStringRs(context, R.string.select_show), jsonObjects,
                        -1, (success, item, position) -> {
                        if (success) {
                            JSONObject sel = jsonObjects.get(position);
                            String Nametxt = JsonUtils.getStringInJsonObj(sel, "name");
                            String min = JsonUtils.getStringInJsonObj(sel, "min");
                            String max = JsonUtils.getStringInJsonObj(sel, "max");
                            String point = JsonUtils.getStringInJsonObj(sel, "point");
                            float number, minValue, maxValue;
                            try {
                                number = Float.parseFloat(point);
                                minValue = Float.parseFloat(min);
                                maxValue = Float.parseFloat(max);
                            } catch (NumberFormatException e) {
                                return;
                            }

                            // The Y button is set to its fixed-mode look and changeY to 0 so it
                            // matches the bounds just applied.
                            tvSelectItem.setText(Nametxt);
                            changeX = number;
                            minset = minValue;
                            maxset = maxValue;
                            mChart.setVisibleXRangeMaximum(changeX);
                            btnChangeX.setText(String.valueOf((int)changeX));
                            YAxis leftAxis = mChart.getAxisLeft();
                            leftAxis.setAxisMaximum(maxset);
                            leftAxis.setAxisMinimum(minset);
                            btnChangeY.setColorFilter(UtilLibs.getColor(context, R.color.white));
                            btnChangeY.setBackgroundResource(R.drawable.border_button_3_clicked);
                            changeY = 0;
                        }
                    });
            } catch (Exception ex) {
                // Any exception while reading the list shows a message whose action is
                // "BACK_PRESS".
                activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 74), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
            }
        });
    }

    private void setupChart() {
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setPinchZoom(false);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setBackgroundColor(Color.WHITE);
    }

    /**
     * Hides the X axis completely and fixes the left axis to the given bounds with 5 labels. These
     * bounds are not stored in minset/maxset, so the Y button's fixed mode later uses those fields
     * instead.
     */
    public void setupAxes(float vol_min, float vol_max) {
        XAxis xl = mChart.getXAxis();
        xl.setTextColor(Color.BLACK);
        xl.setAvoidFirstLastClipping(true);
        xl.setDrawLabels(false);
        xl.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMaximum(vol_max);
        leftAxis.setAxisMinimum(vol_min);
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(5);
        leftAxis.setDrawLabels(true);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Builds the single data set that update() appends to. STEPPED mode draws each sample as a
     * horizontal step, and point circles and value labels are turned off.
     */
    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, activity_title);
        set.setMode(LineDataSet.Mode.STEPPED);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColors(ColorTemplate.MATERIAL_COLORS[3]);
        set.setLineWidth(1f);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        return set;
    }

    /**
     * An empty string skips that line. The Max line is red and the Min line green, both drawn
     * behind the trace.
     */
    public void showMinMaxLine(String min_string,String max_string) {
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        if(!max_string.isEmpty()) {
            LimitLine ll = new LimitLine(UtilLibs.parseFloat(max_string), "Max");
            ll.setLineWidth(2f);
            ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            ll.setTextSize(10f);
            ll.setTextColor(Color.RED);
            leftAxis.addLimitLine(ll);
        }
        if(!min_string.isEmpty()) {
            LimitLine ll2 = new LimitLine(UtilLibs.parseFloat(min_string), "Min");
            ll2.setLineWidth(2f);
            ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            ll2.setTextSize(10f);
            ll2.setTextColor(Color.GREEN);
            leftAxis.addLimitLine(ll2);
        }
        leftAxis.setDrawLimitLinesBehindData(true);
    }
    private void setupData() {

        // The chart gets an empty LineData with no data set. update() then finds data non-null and
        // creates the set on its first call.
        LineData data = new LineData();
        data.setValueTextColor(Color.GREEN);
        // add empty data
        mChart.setData(data);
    }

    private void setLegend() {
        Legend l = mChart.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextColor(ColorTemplate.MATERIAL_COLORS[3]);
        l.setTextSize(17f);
    }

    private Timer testTimer;

    /**
     * Runs on a Timer thread every 100 ms and posts each value to the UI thread, since update()
     * changes views. Raw 0 and 1 plot as 0 and 0.001 once divided by 1000 without gain.
     */
    public void testing() {
        testTimer = new Timer();
        testTimer.scheduleAtFixedRate(new TimerTask() {
            public void run() {

                tmpCount++;
                if (activity != null)
                    activity.runOnUiThread(() -> {
                        update(tmpCount % 3 == 0 ? 0f : 1f);
                    });
            }
        }, 0, 100);
    }

    boolean initValue;

    /**
     * The first call seeds both Min and Max from the reading and hides the progress indicator.
     * Later calls only widen the range, so readings 1.2, 0.8, 1.5 end with Min 0.8 and Max 1.5.
     * The min test uses >=, so an equal reading rewrites the label.
     */
    public void update_min_max(float vol) {

        if (initValue) {
            if (min >= vol) {
                min = vol;
                tvMin.setText("Min: " + decimalFormat.format(min)+" V");
            }
            if (max < vol) {
                max = vol;
                tvMax.setText("Max: " + decimalFormat.format(max)+ " V");
            }
        } else {
            initValue = true;
            min = vol;
            max = vol;
            tvMin.setText("Min: " + decimalFormat.format(min)+" V");
            tvMax.setText("Max: " + decimalFormat.format(max)+" V");
            activity.showPopupHandle.showProgress(false);
        }

    }

    /**
     * These starting values are overwritten by the first reading, so they never show.
     */
    float min = 600, max = 0;
    DecimalFormat decimalFormat;
    /**
     * Number of points kept visible. update() reapplies it on every reading and the X button and
     * presets change it.
     */
    float changeX = 1000f;
    long lastCheck = 0;
    public void update(float vol) {

        // With gain on, 1000 is subtracted before scaling. Raw 3500 gives 2500 and then 2.5, while
        // without gain it gives 3.5.
        if (isInitGain) {
            vol -= 1000f;
        }

        vol =  (vol/1000);

        update_min_max(vol);

        LineData data = mChart.getData();
        if (data != null) {

            ILineDataSet set = data.getDataSetByIndex(0);
            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }

            // The x value equals the current entry count, so points sit at 0, 1, 2… in data set 0.
            data.addEntry(new Entry(set.getEntryCount(), vol), 0);
            data.notifyDataChanged();

            // let the chart know it's data has changed
            mChart.notifyDataSetChanged();

            // limit the number of visible entries
            mChart.setVisibleXRange(0, changeX);

            // move to the latest entry
            mChart.moveViewToX(data.getEntryCount());

        }
    }


    public void onResume() {

    }
    /**
     * Runs whether or not the view is paused. It reads the activity from context rather than the
     * field and cancels the test timer so no more readings are posted.
     */
    public void onViewRemoved() {
        DebugLog.loge("_");

        if(testTimer != null) {
            testTimer.cancel();
            testTimer = null;
        }
        if (context instanceof BluetoothNewFunctionActivity) {
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            activity.send(DiagnoseData.toHex(context, "AAA"));
        }
    }
}
