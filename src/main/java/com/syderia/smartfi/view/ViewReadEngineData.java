/*
 * Shows live engine parameters in a RecyclerView and can record every update to a log file. The
 * list is filled in one of two ways: initDataForEmission filters the parameter catalogue in
 * SharedPreference by the Common vehicle flags, or initData copies a caller's list. sendRead sends
 * the request that matches the vehicle brand and system. Each reply list goes to updateData, which
 * merges values into the shown list by key, refreshes the adapter and graph on the UI thread, and
 * appends a snapshot while recording. btnRecordClicked starts and stops recording into recordData.
 * saveRecordData writes that data to a file and also runs from onViewRemoved.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.ReadEngineNewAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.bean.DiagnoseData.ParameterEngineData;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.other.FileUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_read_engine_data)
public class ViewReadEngineData extends BaseViewLayout {

    public String activity_title = "Dữ liệu động cơ";
    ReadEngineNewAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @BindView(R.id.lnTitle)
    LinearLayout lnTitle;

    @BindView(R.id.btnRecord)
    Button btnRecord;

    /**
     * The adapter is given this same list instance, so it is always cleared and refilled in place
     * and followed by notifyDataSetChanged, never replaced.
     */
    ArrayList<ParameterEngineData> arrayList = new ArrayList<>();

    /**
     * Passed to the adapter and used by saveRecordData to choose the file name prefix.
     */
    public boolean checkEmission;

    public boolean isRecord;

    /**
     * One {time, data} object per snapshot; it is reset when recording starts and after every
     * save.
     */
    JSONArray recordData;

    ViewReadEngineDataItem.Event callback;

    public ViewReadEngineData(Context context, boolean checkEmission, ViewReadEngineDataItem.Event callback) {
        super(context);
        this.checkEmission = checkEmission;
        this.callback = callback;
        this.isRecord = false;
        this.recordData = new JSONArray();
        initView();
    }

    /**
     * The linear manager set here is replaced by a GridLayoutManager once data is loaded.
     */
    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        viewRoot.findViewById(R.id.btnBack).setOnClickListener(v -> {
            Utils.animationView(viewRoot.findViewById(R.id.btnBack), () -> {
                if (context instanceof BluetoothNewFunctionActivity)
                    ((BluetoothNewFunctionActivity) context).onNewBackPressed();
            });
        });
        btnRecord.setOnClickListener(v -> {
            Utils.animationView(btnRecord, this::btnRecordClicked);
        });
        lnTitle.removeAllViews();
    }

    /**
     * The cast needs a BluetoothNewFunctionActivity context. Toggling first lets the title, text
     * and background show the new state.
     */
    public void btnRecordClicked() {
        this.isRecord = !isRecord;
        ((BluetoothNewFunctionActivity) context).setRecordDataTitle(Common.getStringRs(context, isRecord ? R.string.stop_record_data : R.string.record_data));
        btnRecord.setText(isRecord ? "Đang lưu dữ liệu" : "Lưu dữ liệu");
        btnRecord.setBackground(UtilLibs.getDrawable(context, isRecord ? R.drawable.border_button_4_red_10 : R.drawable.border_button_4_blue_10));
        // Starting clears old snapshots; stopping writes them through saveRecordData, which also
        // resets recordData.
        if (isRecord)
            this.recordData = new JSONArray();
        else
            saveRecordData();
        // On start, the current list is stored at once, so a recording holds the starting values
        // plus one entry per updateData call.
        if (isRecord)
            this.recordData.put(buildRecordData(arrayList));
    }

    public void initDataForEmission() {
        // Each catalogue entry's hang_xe is matched by substring against a label chosen from the
        // Common flags. Matches are added with an empty value. arrayList is not cleared first, so
        // new entries are added to what is already there.
        String parameterEngineData = SharedPreference.get(context, Common.Keys.PARAMETER_ENGINE_DATA, "");
        JSONArray parameterEngineDataArray = JsonUtils.parseJsonArray(parameterEngineData);
        for (int i = 0; i < parameterEngineDataArray.length(); i++) {
            JSONObject object = JsonUtils.getJSONObjectFromJSONArray(parameterEngineDataArray, i);
            String hang_xe = JsonUtils.getStringInJsonObj(object, "hang_xe");
            String function = JsonUtils.getStringInJsonObj(object, "function");
            // Honda: CAN selects HONDA_EMISSION_CAN; otherwise lxhd 1 selects _1 and lxhd 4
            // selects _2. Any other lxhd adds nothing.
            if (Common.hangXe == Constants.HangXe.HONDA) {
                if (Common.using_can) {
                    if (hang_xe.contains("HONDA_EMISSION_CAN"))
                        arrayList.add(new ParameterEngineData(function, "", object));
                } else {
                    if (Common.lxhd == 1) {
                        if (hang_xe.contains("HONDA_EMISSION_1")) {
                            arrayList.add(new ParameterEngineData(function, "", object));
                        }
                    } else if (Common.lxhd == 4) {
                        if (hang_xe.contains("HONDA_EMISSION_2"))
                            arrayList.add(new ParameterEngineData(function, "", object));
                    }
                }
            } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
                // Yamaha types other than 3 and 4 accept any of three labels; with yamaha_type 3,
                // only entries containing YAMAHA_EMISSION_3 are added.
                if (!(Common.yamaha_type == 3) && !(Common.yamaha_type == 4))
                    if (hang_xe.contains("YAMAHA_EMISSION_1")
                            || hang_xe.contains("YAMAHA_EMISSION_2")
                            || hang_xe.contains("YAMAHA_EMISSION-1_2"))
                        arrayList.add(new ParameterEngineData(function, "", object));
                if (Common.yamaha_type == 3) {
                    if (hang_xe.contains("YAMAHA_EMISSION_3"))
                        arrayList.add(new ParameterEngineData(function, "", object));
                }
                if (Common.yamaha_type == 4) {
                    if (hang_xe.contains("YAMAHA_EMISSION_4"))
                        arrayList.add(new ParameterEngineData(function, "", object));
                }
            } else if (Common.hangXe == Constants.HangXe.PIAGGIO) {
                // Piaggio: CAN selects CAN_MIU; otherwise piaggo_pgn chooses PGN over MIU.
                if (Common.using_can) {
                    if (hang_xe.contains("PIAGGIO_EMISSION_CAN_MIU"))
                        arrayList.add(new ParameterEngineData(function, "", object));
                } else {
                    if (!Common.piaggo_pgn) {
                        if (hang_xe.contains("PIAGGIO_EMISSION_MIU"))
                            arrayList.add(new ParameterEngineData(function, "", object));
                    } else {
                        if (hang_xe.contains("PIAGGIO_EMISSION_PGN"))
                            arrayList.add(new ParameterEngineData(function, "", object));
                    }
                }
            }

        }
        // Two columns only on a tablet in landscape; one column in every other case.
        if (Utils.isLandscape(context) && Utils.isTablet(context)) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        }
        // The adapter is built once; later calls only notify it, since it already holds arrayList.
        if (adapter == null) {
            adapter = new ReadEngineNewAdapter(context, arrayList, checkEmission);
            recyclerView.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();
    }

    /**
     * Copies the caller's items into the existing list so the adapter's reference stays valid; the
     * layout manager is set only when the adapter is first created.
     */
    public void initData(ArrayList<ParameterEngineData> arrayList) {
        if (this.arrayList.size() > 0)
            this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        if (adapter == null) {
            adapter = new ReadEngineNewAdapter(context, this.arrayList, checkEmission);
            if (Utils.isLandscape(context) && Utils.isTablet(context)) {
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
            }
            recyclerView.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();
    }

    /**
     * These casts run before sendRead's instanceof check, so the context must already be a
     * BluetoothNewFunctionActivity.
     */
    public void sendToBle() {
        ((BluetoothNewFunctionActivity) this.context).showRecordData(true);
        ((BluetoothNewFunctionActivity) this.context).setRecordDataTitle(Common.getStringRs(this.context, R.string.record_data));
        // Shows the record controls and resets the title before sending.
        sendRead(context);
    }

    /**
     * The live-data request of the chosen vehicle; its answers go to the open engine-data views
     * (SerialReceiveData), the remap grid's Read engine among them.
     */
    public static void sendRead(Context context) {
        // With any other context nothing is sent and no progress is shown; the progress shown here
        // is hidden by updateData.
        if (context instanceof BluetoothNewFunctionActivity) {
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            activity.showPopupHandle.showProgress(true);
            if (Common.hangXe == Constants.HangXe.HONDA) {
                // The Honda engine request depends on CAN, then lxhd 1, 4 or 7, with the hybrid
                // case sending literal bytes; other systems send only for "abs".
                if (Common.system.equals("engine")) {
                    if (Common.using_can) {
                        activity.send(DiagnoseData.toHex(context, "DHDT"));
                    } else {
                        if (Common.lxhd == 1) {
                            if (Common.ishybrid)
                                activity.send(DiagnoseData.toHex("KDT", "10417", "72 05 71 18 00"
                                        + " 72 05 71 20 F8"
                                        + " 72 05 71 D1 47"
                                        + " 72 05 71 D0 48"));
                            else
                                activity.send(DiagnoseData.toHex(context, "KDT", "lxhd_1"));
                        } else if (Common.lxhd == 4) {
                            activity.send(DiagnoseData.toHex(context, "KDT", "lxhd_4"));
                        } else if (Common.lxhd == 7) {
                            activity.send(DiagnoseData.toHex(context, "KDT", "lxhd_7"));
                        }
                    }
                } else if (Common.system.equals("abs"))
                    activity.send(DiagnoseData.toHex(context, "AHDT"));
            } else if (Common.hangXe == Constants.HangXe.PIAGGIO) {
                // Piaggio's ABS command appends the ABS type, so type 2 gives "APD2"; for ECM type
                // 1, the PGN flag chooses between PP1 and PM1.
                if (Common.system.equals("engine")) {
                    if (Common.using_can) {
                        activity.send(DiagnoseData.toHex(context, "DPDT"));
                    } else {
                        if (Common.piaggio_ecm_type == 1) {
                            // Cleared before each PP1/PM1 request.
                            Common.piaggo_pbd_sent = false;
                            if (Common.piaggo_pgn)
                                activity.send(DiagnoseData.toHex(context, "PP1"));
                            else
                                activity.send(DiagnoseData.toHex(context, "PM1"));
                        } else
                            activity.send(DiagnoseData.toHex(context, "CDT"));
                    }
                } else if (Common.system.equals("abs"))
                    activity.send(DiagnoseData.toHex(context, "APD" + Common.piaggo_abs_type));
            } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
                if (Common.system.equals("engine")) {
                    if (Common.yamaha_type == 3) {
                        activity.send(DiagnoseData.toHex(context, "YDT3"));
                    } else if (Common.yamaha_type == 4) {
                        activity.send(DiagnoseData.toHex(context, "DYDT"));
                    } else {
                        // Yamaha types 1 and 2 do not send directly; they go through the
                        // electric-lock popup with the command and "ENGINE_DATA".
                        if (Common.yamaha_type == 1) {
                            activity.showPopupHandle.sendPopupTurnElectricLock("RQ1", "ENGINE_DATA");
                        } else if (Common.yamaha_type == 2) {
                            activity.showPopupHandle.sendPopupTurnElectricLock("YDT2", "ENGINE_DATA");
                        }
                    }
                } else if (Common.system.equals("abs")) {
                    activity.send(DiagnoseData.toHex(context, "AYDT"));
                }
            } else if (Common.hangXe == Constants.HangXe.KYMCO) {
                // Kymco, Suzuki, SYM and Kawasaki each send a single command, whatever
                // Common.system is.
                activity.send(DiagnoseData.toHex(context, "MD1"));
            } else if (Common.hangXe == Constants.HangXe.SUZUKI) {
                activity.send(DiagnoseData.toHex(context, "ZDT"));
            } else if (Common.hangXe == Constants.HangXe.SYM) {
                activity.send(DiagnoseData.toHex(context, "SDT"));
            } else if (Common.hangXe == Constants.HangXe.KAWASAKI) {
                activity.send(DiagnoseData.toHex(context, "WAD"));
            }
        }
    }

    public void updateData(ArrayList<ParameterEngineData> modelList) {
        // The snapshot is taken from the incoming list before the merge, so ON/OFF values are
        // recorded before they are mapped to 1/0 below.
        if (isRecord)
            this.recordData.put(buildRecordData(modelList));
        long started = System.currentTimeMillis();
        if (context instanceof BluetoothNewFunctionActivity) {
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            activity.showPopupHandle.showProgress(false);
            // trường hợp nhận dữ liệu động cơ
            if (!modelList.isEmpty()) {
                ParameterEngineData currentGraphData = activity.currentGraphData;
                float currentGraphVal = 0;
                boolean update = true;
                for (ParameterEngineData data : modelList) {

                    // Blank values skip both the list merge and the graph; incoming keys missing
                    // from arrayList are ignored.
                    if (data.getValue().trim().isEmpty()) continue;
                    for (int i = 0; i < arrayList.size(); i++) {
                        // Only the first list entry with an equal key gets the value.
                        if (arrayList.get(i).getKey().equals(data.getKey())) {
                            arrayList.get(i).setValue(data.getValue());
                            break;
                        }
                    }
                    if (currentGraphData != null) {
                        if (data.getKey().equals(currentGraphData.getKey())) {
                            // false here means a value for the graphed key arrived and the graph
                            // should be updated.
                            update = false;
                            if (data.getValue().equals("ON"))
                                data.setValue("1");
                            if (data.getValue().equals("OFF"))
                                data.setValue("0");
                            // Removes spaces and the three localized emission words, then parses
                            // with a default of 0; "ON" becomes "1" and so 1.0. If several items
                            // match the key, the last one wins.
                            currentGraphVal = UtilLibs.parseFloat(data.getValue().replaceAll(" ", "").replaceAll(Common.getStringRs(context, R.string.emission_less), "").replaceAll(Common.getStringRs(context, R.string.emission_extra), "").replaceAll(Common.getStringRs(context, R.string.emission_typical), ""), 0);

                        }
                    }

                }
                // Copied to final locals so the runOnUiThread lambda can capture them.
                boolean finalUpdate = update;
                float finalCurrentGraphVal = currentGraphVal;
                activity.runOnUiThread(() -> {
                    if (recyclerView.getVisibility() != View.VISIBLE) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (activity.showViewHandle.viewGraph != null) {
                        // The graph gets a point only when its key was in this reply and the graph
                        // view is visible.
                        if (!finalUpdate) {
                            if (activity.showViewHandle.viewGraph.getVisibility() == View.VISIBLE) {
                                activity.showViewHandle.viewGraph.update(finalCurrentGraphVal);
                            }
                        }
                    }
                });
            }
        }
        // Measures only the work done on the calling thread, not the posted UI block.
        DebugLog.loge((System.currentTimeMillis() - started) + "ms");
    }

    /**
     * Builds {time: now in ms, data: [toJson of each item]}; an empty list gives an empty data
     * array.
     */
    JSONObject buildRecordData(ArrayList<ParameterEngineData> arrayList) {
        JSONObject js = new JSONObject();
        JsonUtils.putObject(js,"time",System.currentTimeMillis());
        JSONArray dataArr = new JSONArray();
        if (arrayList.size() > 0) {
            for (ParameterEngineData data : arrayList) {
                dataArr.put(data.toJson());
            }
        }
        JsonUtils.putObject(js,"data",dataArr);
        return js;
    }

    /**
     * Forces recording off. A file is written only when there is at least one snapshot, e.g.
     * hangXe HONDA with system "engine" without emission gives
     * read_engine_data_honda_engine_<millis>.log in the app data dir.
     */
    void saveRecordData() {
        this.isRecord = false;
        if (this.recordData.length() > 0) {
            String filename = Common.hangXe.name().toLowerCase() + "_"  + Common.system + "_";
            if(checkEmission){
                filename = "check_emission_data_" + filename;
            }else{
                filename = "read_engine_data_" + filename;
            }
            boolean saved = FileUtils.writeToFileInSDCard(new File(FileUtils.getAppDataDir(context) + File.separator + filename + System.currentTimeMillis() + ".log").getAbsolutePath(),this.recordData.toString());
            if(context instanceof BluetoothNewFunctionActivity){
                BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                // Message 76 is shown after a successful write and 77 after a failed one.
                if(saved){
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context,76));
                }else{
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context,77));
                }
            }
        }
        this.recordData = new JSONArray();
    }

    /**
     * Saves any recording in progress, hides the record controls, resets the title and sends AAA.
     */
    public void onViewRemoved() {
        DebugLog.loge("_");
        saveRecordData();
        if (context instanceof BluetoothNewFunctionActivity) {
            ((BluetoothNewFunctionActivity) context).showRecordData(false);
            ((BluetoothNewFunctionActivity) context).setRecordDataTitle(Common.getStringRs(context, R.string.record_data));
            ((BluetoothNewFunctionActivity) context).send(DiagnoseData.toHex(context, "AAA"));
        }
    }

    @Override
    public void checkLocale() {
    }

    public void onResume() {

    }
}
