/*
 * Replays a recorded engine-data session from a file on the SD card as if it were live. checkData
 * reads a JSON array of timestamped samples and shows the first one through initData, which picks
 * the adapter and column count. It then starts a Timer that posts to the main thread every 100 ms.
 * Each tick maps the wall clock back into recording time, finds the nearest sample through
 * findClosestData, and pushes its values into the shared list through updateData, which also feeds
 * the graph and the rpm and temperature status. Replay stops once the recording's length has
 * elapsed or when onViewRemoved cancels the timer.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.DiagnoseAdvanceAdapter;
import com.syderia.smartfi.adapter.ReadEngineNewAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.other.FileUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_read_engine_record_data)
public class ViewReadEngineRecordData extends BaseViewLayout {

    ReadEngineNewAdapter adapter;
    DiagnoseAdvanceAdapter advanceAdapter;
    /**
     * Set once, from the first parameter loaded in advance mode; holds the rpm_min, rpm_max and
     * temp_min limits that updateData checks.
     */
    JSONObject groupData = null;
    public String activity_title = "Dữ liệu động cơ";
    /**
     * The list instance given to whichever adapter is in use; it is only cleared and refilled,
     * never replaced, so notifyDataSetChanged sees in-place changes.
     */
    ArrayList<DiagnoseData.ParameterEngineData> arrayList = new ArrayList<>();
    @BindView(R.id.lnTitle)
    LinearLayout lnTitle;
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.tvDateTime)
    TextView tvDateTime;

    /**
     * Null when no replay is running; it is checked before every cancel.
     */
    private Timer runningTimer;
    public boolean isViewVisible = true;
    public boolean isDiagnoseAdvance = false;

    public ViewReadEngineRecordData(Context context) {
        super(context);
        initView();
    }

    /**
     * Times of the first and last samples; they stay 0 when the time field cannot be parsed.
     */
    long startTime = 0l, endTime = 0l;
    /**
     * Index where the next search starts; findClosestData only ever moves it forward.
     */
    int currentPos = 0;

    private void initView() {
        // The back button animates first, then asks the activity to go back, but only when hosted
        // by BluetoothNewFunctionActivity.
        viewRoot.findViewById(R.id.btnBack).setOnClickListener(v -> {
            Utils.animationView(viewRoot.findViewById(R.id.btnBack), () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    ((BluetoothNewFunctionActivity) context).onNewBackPressed();
                }
            });
        });
        lnTitle.removeAllViews();
    }

    public void checkData(JSONObject itemData) {
        DebugLog.loge(itemData);
        // The item's "type" field holds the file name; a name containing the advance prefix
        // switches every later step to advance mode.
        String fileName = JsonUtils.getStringInJsonObj(itemData, "type");
        String content = FileUtils.readFromFileInSDCard(fileName);
        isDiagnoseAdvance = fileName.contains("diagnose_advance_data_");
        JSONArray jsonArray = JsonUtils.parseJsonArray(content);
        // An empty array only logs, so no list is shown and no timer starts.
        if (jsonArray.length() > 0) {
            JSONObject mItemData;
            mItemData = JsonUtils.getJSONObjectFromJSONArray(jsonArray, 0);
            // The first and last samples bound the replay, which assumes the array is in time
            // order.
            startTime = UtilLibs.parseLong(JsonUtils.getStringInJsonObj(mItemData, "time"), 0);
            mItemData = JsonUtils.getJSONObjectFromJSONArray(jsonArray, jsonArray.length() - 1);
            endTime = UtilLibs.parseLong(JsonUtils.getStringInJsonObj(mItemData, "time"), 0);

            tvDateTime.setText(UtilLibs.getDateTime(startTime, "dd/MM/yyyy HH:mm:ss"));
            DebugLog.loge(startTime);
            DebugLog.loge(endTime);
            // mItemData now points at the last sample, so the first one is fetched again for the
            // initial display.
            mItemData = JsonUtils.getJSONObjectFromJSONArray(jsonArray, 0);
            initData(parseData(mItemData));

            long realTimeStart = System.currentTimeMillis();
            // Example: startTime 1000, endTime 61000 and realTimeStart 500000 give timeDiff 499000
            // and realTimeEnd 560000, so the replay runs for 60 s of wall time.
            long realTimeEnd = realTimeStart - startTime + endTime;
            long timeDiff = realTimeStart - startTime;
            DebugLog.loge("length: " + jsonArray.length());
            DebugLog.loge("start: " + realTimeStart + " => " + UtilLibs.getDateTime(realTimeStart, "yyyy/MM/dd HH:mm:ss"));
            DebugLog.loge("end: " + realTimeEnd + " => " + UtilLibs.getDateTime(realTimeEnd, "yyyy/MM/dd HH:mm:ss"));
            DebugLog.loge("compare: " + timeDiff);
            // Timer tasks run on their own thread, so every view change is posted to the main
            // looper through this handler.
            Handler handler = new Handler(Looper.getMainLooper());
            // Resets the search so a new recording is scanned from its first sample.
            currentPos = 0;
            // create timer
            runningTimer = new Timer();
            TimerTask task = new TimerTask() {
                public void run() {
                    // post a runnable to the handler
                    handler.post(() -> {
                        // Once wall time passes the recording's end, the timer stops; the null
                        // check covers a timer already cancelled by onViewRemoved or by an earlier
                        // tick.
                        if (System.currentTimeMillis() > realTimeEnd) {
                            DebugLog.loge("!! DONE !!");
                            if (runningTimer == null) return;
                            runningTimer.cancel();
                            runningTimer = null;
                            return;
                        }

                        // Maps wall time back to recording time, e.g. now 530000 minus timeDiff
                        // 499000 gives 31000.
                        long realTime = System.currentTimeMillis() - timeDiff;
                        String newTime = UtilLibs.getDateTime(realTime, "dd/MM/yyyy HH:mm:ss");
                        tvDateTime.setText(newTime);
                        JSONObject closestOnj = findClosestData(jsonArray, timeDiff);
                        updateData(parseData(closestOnj));
                    });
                }
            };
            // No initial delay and a 100 ms period; at a fixed rate, ticks delayed by a slow
            // thread are run back to back to catch up.
            runningTimer.scheduleAtFixedRate(task, 0, 100);
        } else {
            DebugLog.loge("jsonArray length = 0");
        }
    }

    /**
     * Scans forward from currentPos, including that index, and stops at the first sample no closer
     * than the best so far, or at a sample more than 10000 ms ahead. This relies on samples being
     * in time order. Only samples within 10000 ms of now qualify. When none does, the result is
     * null and currentPos stays.
     */
    JSONObject findClosestData(JSONArray jsonArray, long timeDiff) {
        JSONObject result = null;
        long minTimeDiff = 10000;
        int minTimePos = currentPos;
        int i = currentPos;
        for (; i < jsonArray.length(); i++) {
            JSONObject mItemData = JsonUtils.getJSONObjectFromJSONArray(jsonArray, i);
            // Shifts the sample's time into wall-clock time, e.g. 31000 + 499000 = 530000.
            long dataTime = UtilLibs.parseLong(JsonUtils.getStringInJsonObj(mItemData, "time"), 0l) + timeDiff;
            long timeSystem = System.currentTimeMillis();
            long NumberAfterRemovingSign = Math.abs(dataTime - timeSystem);
            // Example with samples every 1000 ms and a mapped now of 31400: the 31000 sample (400
            // ms away) is taken, then the 32000 sample (600 ms away) ends the scan.
            if (NumberAfterRemovingSign < minTimeDiff) {
                minTimePos = i;
                result = mItemData;
                minTimeDiff = NumberAfterRemovingSign;
            } else if (result != null || dataTime > timeSystem) {
                break;
            }
        }
        // The next tick starts at the best index, so the same sample can be returned again until a
        // later one is closer.
        currentPos = minTimePos;
        return result;
    }


    /**
     * Builds a fresh ParameterEngineData from each string in the sample's "data" array; an empty
     * array yields an empty list after logging.
     */
    ArrayList<DiagnoseData.ParameterEngineData> parseData(JSONObject itemData) {
        JSONArray jsonArray = JsonUtils.getJSONArrayFromJSONObject(itemData, "data");
        ArrayList<DiagnoseData.ParameterEngineData> arrayList1 = new ArrayList<>();
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                DiagnoseData.ParameterEngineData data = new DiagnoseData.ParameterEngineData(JsonUtils.getStringInJsonArray(jsonArray, i));
                arrayList1.add(data);
            }
        } else {
            DebugLog.loge("jsonArray length = 0");
        }
        return arrayList1;
    }


    void initData(ArrayList<DiagnoseData.ParameterEngineData> arrayList1) {
        // Refills the shared list in place instead of swapping it, so an adapter already bound to
        // it keeps working.
        if (arrayList.size() > 0) {
            arrayList.clear();
        }
        arrayList.addAll(arrayList1);
        if (isDiagnoseAdvance) {
            // Only the first loaded sample sets the group limits; later calls keep them.
            if (groupData == null && arrayList1.size() > 0) {
                DebugLog.loge("init groupData");
                groupData = arrayList1.get(0).getGroupData();
            }

            // Two columns only on a tablet in landscape, otherwise one; the layout manager is set
            // again on every call.
            if (Utils.isLandscape(context) && Utils.isTablet(context)) {
                lstView.setLayoutManager(new GridLayoutManager(context, 2));
            } else {
                lstView.setLayoutManager(new GridLayoutManager(context, 1));
            }
            // The adapter is created and attached once; later calls just refresh it.
            if (advanceAdapter == null) {
                advanceAdapter = new DiagnoseAdvanceAdapter(context, arrayList);
                lstView.setAdapter(advanceAdapter);
            } else {
                advanceAdapter.notifyDataSetChanged();
            }
        } else {
            if (Utils.isLandscape(context) && Utils.isTablet(context)) {
                lstView.setLayoutManager(new GridLayoutManager(context, 2));
            } else {
                lstView.setLayoutManager(new GridLayoutManager(context, 1));
            }
            if (adapter == null) {
                adapter = new ReadEngineNewAdapter(context, arrayList, false);
                lstView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Does its work only when hosted by BluetoothNewFunctionActivity. For each parameter with a
     * non-blank value it checks rpm and temperature limits in advance mode, copies the value onto
     * the entry with the same key in the shared list, and, if the key is the one being graphed,
     * turns the value into a number for the graph.
     */
    void updateData(ArrayList<DiagnoseData.ParameterEngineData> arrayList1) {
        long currentTime = System.currentTimeMillis();
        if (context instanceof BluetoothNewFunctionActivity) {
            BluetoothNewFunctionActivity mActivity = ((BluetoothNewFunctionActivity) context);
            mActivity.showPopupHandle.showProgress(false);
            if (arrayList1.size() > 0) {
                DiagnoseData.ParameterEngineData currentGraphData = mActivity.currentGraphData;
                // A one-element array so the lambda below can read a flag set inside the loop; the
                // graph is updated only if some parameter matched the graphed key.
                final boolean[] hidePic = {true};
                float result = 0;
                for (DiagnoseData.ParameterEngineData data : arrayList1) {
                    // Blank values are skipped, so the list keeps the last non-blank value for
                    // that key.
                    if (data.getValue().trim().isEmpty()) continue;
                    if (isDiagnoseAdvance && groupData != null) {
                        String function = JsonUtils.getStringInJsonObj(data.getData(), "function");
                        if (function.equalsIgnoreCase("PARAMETER_KEY_01")) {
                            double rpm = UtilLibs.parseDouble(data.getValue());
                            double rpm_min = UtilLibs.parseDouble(Utils.getStringFromJSONObject(context, groupData, "rpm_min"));
                            double rpm_max = UtilLibs.parseDouble(Utils.getStringFromJSONObject(context, groupData, "rpm_max"));
                            // Rpm must lie inside the inclusive range, e.g. 850 with limits 600
                            // and 900 gives true.
                            boolean status = rpm >= rpm_min && rpm <= rpm_max;
                            if (advanceAdapter != null) advanceAdapter.updateRpm(status);
                        } else if (function.equalsIgnoreCase("PARAMETER_KEY_06")) {
                            double temp = UtilLibs.parseDouble(data.getValue());
                            double temp_min = UtilLibs.parseDouble(Utils.getStringFromJSONObject(context, groupData, "temp_min"));
                            // Temperature has only a lower bound, e.g. 85 against a minimum of 80
                            // gives true.
                            boolean status = temp >= temp_min;
                            if (advanceAdapter != null) advanceAdapter.updateTemp(status);
                        }
                    }

                    // Only the first entry with a matching key is updated.
                    for (int idx = 0; idx < arrayList.size(); idx++) {
                        if (arrayList.get(idx).getKey().equals(data.getKey())) {
                            arrayList.get(idx).setValue(data.getValue());
                            break;
                        }
                    }
                    if (currentGraphData != null && data.getKey().equals(currentGraphData.getKey())) {
                        // ON and OFF become 1 and 0 so switch states can be plotted.
                        if (data.getValue().equals("ON")) data.setValue("1");
                        if (data.getValue().equals("OFF")) data.setValue("0");
                        // Spaces and the emission label strings are removed before parsing; text
                        // that still does not parse plots as 0, and if several entries match, the
                        // last one wins.
                        String value = data.getValue()
                                .replaceAll(" ", "")
                                .replaceAll(Common.getStringRs(context, R.string.emission_less), "")
                                .replaceAll(Common.getStringRs(context, R.string.emission_extra), "")
                                .replaceAll(Common.getStringRs(context, R.string.emission_typical), "");
                        result = UtilLibs.parseFloat(value, 0f);
                        hidePic[0] = false;
                    }
                }
                final float graphValue = result;
                // This already runs on the main thread through the timer's handler, so
                // runOnUiThread runs the block at once.
                mActivity.runOnUiThread(() -> {
                    if (lstView.getVisibility() != View.VISIBLE) {
                        lstView.setVisibility(View.VISIBLE);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (advanceAdapter != null) {
                        advanceAdapter.notifyDataSetChanged();
                    }
                    if (mActivity.showViewHandle.viewGraph != null) {
                        if (!hidePic[0] && mActivity.showViewHandle.viewGraph.getVisibility() == View.VISIBLE) {
                            mActivity.showViewHandle.viewGraph.update(graphValue);
                        }
                    }
                });
            }
        }
        // Logs how long this update took, in milliseconds.
        DebugLog.loge((System.currentTimeMillis() - currentTime) + "ms");
    }

    public void onResume() {

    }

    @Override
    public void checkLocale() {

    }

    /**
     * Cancelling the timer stops further ticks; the flag marks the view as no longer shown.
     */
    public void onViewRemoved() {
        DebugLog.loge("_");
        isViewVisible = false;
        if (runningTimer != null) {
            runningTimer.cancel();
            runningTimer = null;
        }
    }
}
