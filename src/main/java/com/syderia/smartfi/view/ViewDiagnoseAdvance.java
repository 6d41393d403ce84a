/*
 * Runs an advanced engine-diagnosis screen. It identifies the vehicle's ECM, loads the matching
 * parameter list from cached JSON, asks the tool to stream live values, and shows them and can
 * record them. initData reads the cached ECM info; if it has no id, checkEcmInfo sends an
 * identification command. The reply comes back through a checkData overload, which extracts an
 * identifier and passes it to getData; getData queries the server, caches the result and calls
 * initData again. initData matches the id to a vehicle group, builds arrayList and raises a popup;
 * sendToBle sends the read command, and each incoming batch goes through updateData, which also
 * appends snapshots to recordData for saveRecordData to write. Brand, system and ECM-type flags
 * are read from shared static fields in Common.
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
import com.syderia.smartfi.adapter.DiagnoseAdvanceAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.syderia.smartfi.service.Network;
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
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_read_engine_data)
public class ViewDiagnoseAdvance extends BaseViewLayout {
    public String activity_title = "Chẩn đoán nâng cao";
    /**
     * True while a recording session is on. btnRecordClicked toggles it, saveRecordData clears it,
     * and updateData appends one snapshot per batch only while it is true.
     */
    public boolean isRecord = false;
    public boolean checkEmission;

    /**
     * Parameter rows for the current vehicle group. initData builds them and the adapter is given
     * this same list, so updateData changes values in place and then notifies the adapter instead
     * of replacing the list.
     */
    ArrayList<DiagnoseData.ParameterEngineData> arrayList = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    DiagnoseAdvanceAdapter adapter;
    @BindView(R.id.btnRecord)
    Button btnRecord;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.lnTitle)
    LinearLayout lnTitle;
    /**
     * Set only when the context is a BluetoothNewFunctionActivity. If it stays null, sendToBle,
     * updateData, checkEcmInfo and getData do nothing, apart from updateData's timing log.
     */
    BluetoothNewFunctionActivity activity;
    /**
     * The vehicle group whose comma-separated ecm_id list contains the current ECM id. It supplies
     * the rpm_min, rpm_max and temp_min thresholds, and initData resets it to null before each
     * search.
     */
    JSONObject groupData = null;
    /**
     * Recorded snapshots, each an object with "time" and "data". It is replaced with a fresh array
     * when recording starts and after every save.
     */
    JSONArray recordData = new JSONArray();

    public ViewDiagnoseAdvance(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        this.isRecord = false;
        this.groupData = null;
        this.recordData = new JSONArray();
        initView();
    }

    private void initView() {
        // Starting layout only; initData later swaps in a GridLayoutManager with one or two
        // columns.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The back button plays its animation first and then hands the back action to the hosting
        // activity, but only when that host is a BluetoothNewFunctionActivity.
        viewRoot.findViewById(R.id.btnBack).setOnClickListener(v -> {
            Utils.animationView(viewRoot.findViewById(R.id.btnBack), () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    ((BluetoothNewFunctionActivity) context).onNewBackPressed();
                }
            });
        });
        btnRecord.setOnClickListener(v -> Utils.animationView(btnRecord, this::btnRecordClicked));
        lnTitle.removeAllViews();
    }

    // bắt đầu lưu giữ liệu/ dừng lưu dữ liệu
    public void btnRecordClicked() {
        // The flag is flipped first, so every line below reads the new state.
        isRecord = !isRecord;
        ((BluetoothNewFunctionActivity) context).setRecordDataTitle(Common.getStringRs(context, isRecord ? R.string.stop_record_data : R.string.record_data));
        btnRecord.setText(isRecord ? "Đang lưu dữ liệu" : "Lưu dữ liệu");
        btnRecord.setBackground(UtilLibs.getDrawable(context, isRecord ? R.drawable.border_button_4_red_10 : R.drawable.border_button_4_blue_10));
        // Starting a recording discards old snapshots and stores one of the current values
        // straight away. Because of that, stopping always has at least one snapshot to write.
        if (isRecord) {
            recordData = new JSONArray();
            recordData.put(buildRecordData(arrayList));
        } else {
            // Stopping writes the file; saveRecordData also sets isRecord to false again.
            saveRecordData();
        }
    }

    /**
     * Builds the parameter rows for the current ECM from three cached JSON lists. getData calls it
     * again once the server has returned ECM info.
     */
    public void initData() {

        JSONObject ecm_info = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.SMART_TOOL_ECM_DATA, ""));
        String ecm_id = JsonUtils.getStringInJsonObj(ecm_info, "id");
        // With no cached ECM id, identification starts over Bluetooth instead. If the server later
        // returns no id either, getData shows a popup rather than calling back here, so there is
        // no loop.
        if (ecm_id.isEmpty()) {
            checkEcmInfo();
            return;
        }

        DebugLog.loge("ecm_id: " + ecm_id);

        JSONArray group_vehicle_data = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.GROUP_VEHICLE_DATA, ""));
        JSONArray parameter_engine_data = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.PARAMETER_ENGINE_DATA, ""));
        JSONArray parameter_engine_advance_data = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.PARAMETER_ENGINE_ADVANCE_DATA, ""));

        groupData = null;
        // The first matching group wins. For example, a group with ecm_id "A1,B2" is chosen for
        // ecm id "B2", and later groups that also list "B2" are ignored.
        for (int i = 0; i < group_vehicle_data.length(); i++) {
            JSONObject itemGr = JsonUtils.getJSONObjectFromJSONArray(group_vehicle_data, i);
            ArrayList<String> ecm_id_list = UtilLibs.splitComme2(JsonUtils.getStringInJsonObj(itemGr, "ecm_id"), ",");
            if (!ecm_id_list.isEmpty() && ecm_id_list.contains(ecm_id)) {
                groupData = itemGr;
                break;
            }
        }
        //Không có bảng ECM tương ứng
        if (groupData == null) {
            // No group matches, so a popup with the BACK_PRESS action is shown. The method returns
            // before arrayList is cleared.
            activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 58), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
            return;
        }
        // Old rows are removed before rebuilding because the adapter holds this same list.
        if (!arrayList.isEmpty()) {
            arrayList.clear();
        }

        String group_vehicle_id = JsonUtils.getStringInJsonObj(groupData, "id");
        // Indexes the base parameters by prefixed id so each advance row can find its parameter in
        // one lookup. For example, id "6" is stored under "PARAMETER_ENGINE_DATA_6", and an
        // advance row with parameter_key "6" resolves to it.
        JSONObject mapParameterEngineData = new JSONObject();
        for (int i = 0; i < parameter_engine_data.length(); i++) {
            JSONObject data = JsonUtils.getJSONObjectFromJSONArray(parameter_engine_data, i);
            JsonUtils.putObject(mapParameterEngineData, "PARAMETER_ENGINE_DATA_" + JsonUtils.getStringInJsonObj(data, "id"), data);
        }

        for (int i = 0; i < parameter_engine_advance_data.length(); i++) {
            JSONObject data = JsonUtils.getJSONObjectFromJSONArray(parameter_engine_advance_data, i);
            // Only advance rows that belong to the chosen group are kept.
            if (!group_vehicle_id.equals(JsonUtils.getStringInJsonObj(data, "group_vehicle"))) {
                continue;
            }
            JSONObject item = JsonUtils.getJSONObjectFromJSONObject(mapParameterEngineData, "PARAMETER_ENGINE_DATA_" + JsonUtils.getStringInJsonObj(data, "parameter_key"));
            // The "function" of the matched base parameter is passed as the first constructor
            // argument, and the second starts empty.
            String function = JsonUtils.getStringInJsonObj(item, "function");
            arrayList.add(new DiagnoseData.ParameterEngineData(function, "", item, groupData, data));
        }
        DebugLog.loge("arrayList size: " + arrayList.size());
        // The group exists but has no parameters, so a coming-soon popup with BACK_PRESS is shown
        // and the method stops.
        if (arrayList.size() == 0) {
            activity.showPopupHandle.showPopup("", Common.getStringRs(context, R.string.comming_soon_message), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
            return;
        }
        // The popup text is filled with the group's temp_min and carries the action
        // SEND_READ_ENGINE. The read command itself is sent by sendToBle, not here.
        activity.showPopupHandle.showPopup("", String.format(Common.getStringRs(context, "str_popup_diag_advance"), Utils.getStringFromJSONObject(context, groupData, "temp_min")), Common.getStringRs(context, R.string.ok), "", "SEND_READ_ENGINE");

        // auto column recycler for landscape mode
        if (Utils.isLandscape(context) && Utils.isTablet(context)) {
            // Two columns on a landscape tablet and one otherwise. The layout manager is set on
            // every call, so an orientation change between calls takes effect.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        }

        // show data to recyclerview
        if (adapter == null) {
            adapter = new DiagnoseAdvanceAdapter(context, arrayList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Chooses the data-read command from the brand (Common.hangXe), the system ("engine" or "abs")
     * and brand-specific type flags, then sends it. The progress shown here is hidden by
     * updateData when data arrives. Combinations not listed send nothing and leave progress
     * showing; Honda K-line with an lxhd of 2 is one example.
     */
    public void sendToBle() {
        if (activity != null) {
            // Shows the record control and resets its title to the start label for the new
            // session.
            activity.showRecordData(true);
            activity.setRecordDataTitle(Common.getStringRs(context, R.string.record_data));
            activity.showPopupHandle.showProgress(true);
            if (Common.hangXe == Constants.HangXe.HONDA) {
                if (Common.system.equals("engine")) {
                    if (Common.using_can) {
                        activity.send(DiagnoseData.toHex(context, "DHDT"));
                    } else {
                        if (Common.lxhd == 1) {
                            if (Common.ishybrid) {
                                // The hybrid case passes the raw command bytes inline instead of a
                                // name looked up through the context.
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
                } else if (Common.system.equals("abs")) {
                    activity.send(DiagnoseData.toHex(context, "AHDT"));
                }
            } else if (Common.hangXe == Constants.HangXe.PIAGGIO) {
                if (Common.system.equals("engine")) {
                    if (Common.using_can) {
                        activity.send(DiagnoseData.toHex(context, "DPDT"));
                    } else if (Common.piaggio_ecm_type == 1) {
                        // This shared flag is cleared before every send in this branch.
                        Common.piaggo_pbd_sent = false;
                        if (Common.piaggo_pgn) {
                            activity.send(DiagnoseData.toHex(context, "PP1"));
                        } else {
                            activity.send(DiagnoseData.toHex(context, "PM1"));
                        }
                    } else {
                        activity.send(DiagnoseData.toHex(context, "CDT"));
                    }
                } else if (Common.system.equals("abs")) {
                    activity.send(DiagnoseData.toHex(context, "APD" + Common.piaggo_abs_type));
                }
            } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
                if (Common.system.equals("engine")) {
                    if (Common.yamaha_type == 3) {
                        activity.send(DiagnoseData.toHex(context, "YDT3"));
                    } else if (Common.yamaha_type == 4) {
                        activity.send(DiagnoseData.toHex(context, "DYDT"));
                    } else if (Common.yamaha_type == 1) {
                        // Yamaha types 1 and 2 first show a popup about the electric lock. The
                        // command name and ENGINE_DATA are passed to that popup rather than sent
                        // here.
                        activity.showPopupHandle.sendPopupTurnElectricLock("RQ1", "ENGINE_DATA");
                    } else if (Common.yamaha_type == 2) {
                        activity.showPopupHandle.sendPopupTurnElectricLock("YDT2", "ENGINE_DATA");
                    }
                } else if (Common.system.equals("abs")) {
                    activity.send(DiagnoseData.toHex(context, "AYDT"));
                }
            } else if (Common.hangXe == Constants.HangXe.KYMCO) {
                // For this brand and the three below, Common.system is not checked and a single
                // command is sent.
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

    // cập nhật dữ liệu hiện tại
    public void updateData(ArrayList<DiagnoseData.ParameterEngineData> array) {
        long currentTime = System.currentTimeMillis(); // tính năng log thời gian xử lý hàm
        if (activity != null) {
            boolean checkGraphShow = false;
            // Progress is hidden even when the batch is empty.
            activity.showPopupHandle.showProgress(false);
            if (array.size() > 0) {
                // The parameter currently chosen for the graph, matched against incoming rows by
                // key.
                DiagnoseData.ParameterEngineData graphShow = activity.currentGraphData;
                float currentGraphdata = 0;
                for (DiagnoseData.ParameterEngineData o : array) {
                    // Blank values are skipped, so they neither overwrite rows nor affect the
                    // thresholds or the graph.
                    if (o.getValue().trim().isEmpty()) {
                        continue;
                    }
                    JSONObject item = o.getData();
                    String function = JsonUtils.getStringInJsonObj(item, "function");
                    // RPM is "ok" inside the group's range, bounds included. With rpm_min 1300 and
                    // rpm_max 1700, "1500" is ok and "1750" is not.
                    if (function.equalsIgnoreCase("PARAMETER_KEY_01")) {
                        double rpm = UtilLibs.parseDouble(o.getValue());
                        double rpm_min = UtilLibs.parseDouble(Utils.getStringFromJSONObject(context, groupData, "rpm_min"));
                        double rpm_max = UtilLibs.parseDouble(Utils.getStringFromJSONObject(context, groupData, "rpm_max"));
                        boolean rpm_ok = rpm >= rpm_min && rpm <= rpm_max;
                        if (adapter != null) {
                            adapter.updateRpm(rpm_ok);
                        }
                    } else if (function.equalsIgnoreCase("PARAMETER_KEY_06")) {
                        // Temperature is "ok" at or above temp_min, with no upper limit.
                        boolean temp_ok = UtilLibs.parseDouble(o.getValue()) >= UtilLibs.parseDouble(Utils.getStringFromJSONObject(context, groupData, "temp_min"));
                        if (adapter != null) {
                            adapter.updateTemp(temp_ok);
                        }
                    }
                    // Copies the value into the first row with the same key. Incoming keys that
                    // arrayList does not contain are dropped.
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (arrayList.get(i).getKey().equals(o.getKey())) {
                            arrayList.get(i).setValue(o.getValue());
                            break;
                        }
                    }
                    if (graphShow != null) {
                        if (o.getKey().equals(graphShow.getKey())) {
                            // ON and OFF become 1 and 0 so switch values can be plotted. This
                            // changes the incoming object after arrayList was already updated, so
                            // the list still shows ON or OFF.
                            if (o.getValue().equals("ON")) {
                                o.setValue("1");
                            }
                            if (o.getValue().equals("OFF")) {
                                o.setValue("0");
                            }
                            // Spaces and the three localized emission words are removed before
                            // parsing, and unparseable text becomes 0. For example, "12 .5"
                            // becomes "12.5" and then 12.5f.
                            String currentData = o.getValue();
                            currentData = currentData.replaceAll(" ", "");
                            currentData = currentData.replaceAll(Common.getStringRs(context, R.string.emission_less), "");
                            currentData = currentData.replaceAll(Common.getStringRs(context, R.string.emission_extra), "");
                            currentData = currentData.replaceAll(Common.getStringRs(context, R.string.emission_typical), "");
                            currentGraphdata = UtilLibs.parseFloat(currentData, 0f);
                            checkGraphShow = true;
                        }
                    }
                }
                // One snapshot of the whole merged list is recorded per batch.
                if (isRecord) {
                    recordData.put(buildRecordData(arrayList));
                }
                // The values are copied into effectively final locals so the lambda can use them.
                boolean showGraph = checkGraphShow;
                float graphValue = currentGraphdata;
                // Only view changes are posted to the UI thread; the merging above runs on the
                // caller's thread, which is the Timer thread when startTimer is feeding samples.
                activity.runOnUiThread(() -> {
                    if (recyclerView.getVisibility() != View.VISIBLE) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (activity.showViewHandle.viewGraph != null) {
                        // The graph moves only when this batch contained the graphed key and the
                        // graph view is visible.
                        if (showGraph && activity.showViewHandle.viewGraph.getVisibility() == View.VISIBLE) {
                            activity.showViewHandle.viewGraph.update(graphValue);
                        }
                    }
                });
            }
        }
        DebugLog.loge(System.currentTimeMillis() - currentTime + "ms"); // tính năng log thời gian xử lý hàm
    }

    //build data to save
    JSONObject buildRecordData(ArrayList<DiagnoseData.ParameterEngineData> data) {
        // Each snapshot is stamped with the current time in milliseconds. An empty list gives an
        // empty "data" array.
        JSONObject object = new JSONObject();
        JsonUtils.putObject(object, "time", System.currentTimeMillis());
        JSONArray arr = new JSONArray();
        if (data.size() > 0) {
            for (DiagnoseData.ParameterEngineData o : data) {
                arr.put(o.toJson());
            }
        }
        JsonUtils.putObject(object, "data", arr);
        return object;
    }

    /**
     * Ends recording and writes the snapshots to a file only if there are any. The name is built
     * from the lowercase brand, the system and the current milliseconds, for example
     * diagnose_advance_data_honda_engine_<millis>.log in the app data folder.
     */
    void saveRecordData() {
        isRecord = false;
        if (recordData.length() > 0) {
            String s = Common.hangXe.name().toLowerCase() + "_" + Common.system + "_";
            String name = "diagnose_advance_data_" + s;
            boolean success = FileUtils.writeToFileInSDCard(new File(FileUtils.getAppDataDir(context) + File.separator + name + System.currentTimeMillis() + ".log").getAbsolutePath(), recordData.toString());
            if (activity != null) {
                if (success) {
                    // Success and failure each show a different message from the cached smart-tool
                    // message set.
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 76));
                } else {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 77));
                }
            }
        }
        // The array is always reset, so a second call with nothing new writes no file.
        recordData = new JSONArray();
    }

    /**
     * Created only by startTimer; it stays null otherwise.
     */
    private Timer testTimer;

    /** Called by ShowViewHandle when the view is removed: stops the sample feed, writes any recording and stops the tool. */
    public void onViewRemoved() {
        // Cancelled before saving so the test feed stops adding batches.
        if (testTimer != null) testTimer.cancel();
        saveRecordData();
        if (activity != null) activity.send(DiagnoseData.toHex(context, "AAA"));
    }

    // feeds a fixed sample response every 100 ms for testing
    public void startTimer() {
        // The task runs on the Timer's own thread every 100 ms, from the moment it is scheduled.
        testTimer = new Timer();
        testTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                DiagnoseData dataTest = new DiagnoseData("23 2E 4B 44 54 2E 4F 4B 2E 72 07 72 17 00 0F EF 02 15 72 17 00 00 00 00 00 FF 0A 00 A0 FF FF 79 00 00 80 80 40 72 07 72 D1 00 06 3E 02 0C 72 D1 00 00 00 00 00 00 10 9F 72 07 72 20 00 02 F3 02 08 72 20 00 C3 80 21 72 07 72 D0 00 0E 37 02 14 72 D0 00 83 00 00 00 00 00 00 00 00 00 00 00 00 00 25 2E 40");
                updateData(dataTest.processData(context, false, 0));
            }
        }, 0, 100);
    }

    /**
     * Sends the ECM identification command for the current brand and system. The reply is expected
     * through one of the checkData overloads, keyed by a command name. No command is sent if
     * activity is null.
     */
    public void checkEcmInfo() {
        if (activity != null) {
            String cmd = "";
            Constants.HangXe hangXe = Common.hangXe;
            boolean isEngine = Common.system.equalsIgnoreCase("engine");
            DebugLog.loge("hangXe: " + hangXe.name());
            switch (hangXe) {
                case HONDA:
                    if (isEngine) {
                        if (Common.using_can) {
                            cmd = "DHRE";
                        } else {
                            cmd = "KRE";
                        }
                    } else {
                        cmd = "AHRE";
                    }
                    activity.send(DiagnoseData.toHex(context, cmd));
                    break;
                case PIAGGIO:
                    if (isEngine) {
                        if (Common.using_can) {
                            cmd = "DPRE";
                        } else if (Common.piaggio_ecm_type == 1) {
                            if (Common.piaggo_pgn) {
                                cmd = "PRA";
                            } else {
                                cmd = "PRE";
                            }
                        } else {
                            cmd = "CRE";
                        }
                    } else {
                        if (Common.piaggo_abs_type == 1) {
                            cmd = "APE1";
                        } else if (Common.piaggo_abs_type == 2) {
                            cmd = "APE2";
                        }
                    }
                    // other ABS types send nothing
                    if (!cmd.isEmpty()) {
                        activity.send(DiagnoseData.toHex(context, cmd));
                    }
                    break;
                case YAMAHA:
                    if (isEngine) {
                        if (Common.yamaha_type == 3) {
                            cmd = "YRA3";
                        } else if (Common.yamaha_type == 4) {
                            // Yamaha type 4 is not supported here, so progress is hidden and a
                            // coming-soon popup with BACK_PRESS is shown.
                            activity.showPopupHandle.showProgress(false);
                            activity.showPopupHandle.showPopup("", Common.getStringRs(context, R.string.comming_soon_message), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                            return;
                        } else {
                            // For Yamaha types other than 3 and 4, the yamaha_special flag also
                            // ends the flow with the coming-soon popup.
                            if (Common.yamaha_special) {
                                activity.showPopupHandle.showProgress(false);
                                activity.showPopupHandle.showPopup("", Common.getStringRs(context, R.string.comming_soon_message), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                                return;
                            }
                            cmd = "YRA1";
                        }
                    } else {
                        // Every Yamaha ABS request uses the same command, whatever yamaha_type is.
                        cmd = "AYR1";
                    }
                    activity.send(DiagnoseData.toHex(context, cmd));
                    break;
                case KAWASAKI:
                    cmd = "WAE";
                    activity.send(DiagnoseData.toHex(context, cmd));
                    break;
                case KYMCO:
                    cmd = "MRE";
                    activity.send(DiagnoseData.toHex(context, cmd));
                    break;
                case SYM:
                    cmd = "SR1";
                    activity.send(DiagnoseData.toHex(context, cmd));
                    break;
                case SUZUKI:
                    cmd = "ZR1";
                    activity.send(DiagnoseData.toHex(context, cmd));
                    break;
            }
        }
    }

    @Override
    public void checkLocale() {
    }

    public void onResume() {
    }

    /**
     * Receives the identifier extracted by checkData. An empty identifier only hides progress and
     * shows no popup.
     */
    public void getData(String data) {
        if (activity != null) {
            if (data.isEmpty()) {
                activity.showPopupHandle.showProgress(false);
                return;
            }
            activity.showPopupHandle.showProgress(true);

            // Sends the brand id, the identifier, the current function and the language to the
            // server.
            Network.get(context, Network.check_moto_info(
                    Common.hangXe.id,
                    data,
                    Common.current_function,
                    Common.getLanguage(context)
            ), (success, response) -> {
                activity.showPopupHandle.showProgress(false);

                // Reads data.data_raw from the response; if it is missing, an empty object is used
                // instead.
                JSONObject dataResponse = JsonUtils.getJSONObjectFromJSONObject(JsonUtils.getJSONObjectFromJSONObject(JsonUtils.parseJsonObject(response), "data"), "data_raw");
                if (dataResponse == null) {
                    dataResponse = new JSONObject();
                }
                // The result is cached before the id check, so initData can read it. A failed
                // lookup therefore overwrites the cache with an empty object.
                SharedPreference.set(context, Common.Keys.SMART_TOOL_ECM_DATA, dataResponse.toString());
                String id = JsonUtils.getStringInJsonObj(dataResponse, "id");
                if (id.isEmpty()) {
                    activity.showPopupHandle.showPopup("", Common.getStringRs(context, R.string.comming_soon_message), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                    return;
                }
                // The cache now has an id, so initData goes on to match a vehicle group.
                initData();
            });
        }
    }

    /**
     * Builds the ECM identifier from fixed token positions in a reply split into hex strings.
     */
    public void checkData(String key, String[] data) {
        String full_data = "";
        switch (key) {
            case "KRE":
                // KRE needs at least 17 tokens. Tokens 12 to 16 are appended as raw text without
                // hex decoding, unlike most cases below.
                if (data.length > 16) {
                    StringBuilder code_ASCII = new StringBuilder();
                    for (int i = 12; i <= 16; i++) {
                        code_ASCII.append(data[i]);
                    }
                    full_data = code_ASCII.toString();
                }
                break;
            case "DHRE":
                // DHRE needs at least 12 tokens. It takes tokens 6 and 7, then 9 to 11, skipping
                // token 8.
                if (data.length > 11) {
                    StringBuilder code_ASCII = new StringBuilder();
                    for (int i = 6; i <= 7; i++) {
                        code_ASCII.append(data[i]);
                    }
                    for (int i = 9; i <= 11; i++) {
                        code_ASCII.append(data[i]);
                    }
                    full_data = code_ASCII.toString();
                }
                break;
            case "PRE":
                full_data = HexUtils.hexToString(data, 11, 18);
                break;
            case "CRE":
                full_data = HexUtils.hexToString(data, 33, 43);
                break;
            case "MRE":
                full_data = HexUtils.hexToString(data, 21, 24);
                break;
            case "WAE":
                full_data = HexUtils.hexToString(data, 11, 20);
                break;
            case "DPRE":
                // Two separate ranges are decoded and joined, skipping the tokens between them.
                full_data = HexUtils.hexToString(data, 13, 15) + HexUtils.hexToString(data, 17, 21);
                break;
        }
        // getData is called every time, so an unknown key or a too-short reply passes "" and only
        // hides progress.
        getData(full_data);
    }

    /**
     * For replies delivered as a JSON object, each key's space-separated hex string is split and a
     * fixed range is decoded. PRG reads the field "PRA", while every other case reads a field
     * named like its key.
     */
    public void checkData(String key, JSONObject object) {
        String full_data = "";
        switch (key) {
            case "PRG":
                full_data = HexUtils.hexToString(JsonUtils.getStringInJsonObj(object, "PRA").split(" "), 12, 19);
                break;
            case "SR5":
                full_data = HexUtils.hexToString(JsonUtils.getStringInJsonObj(object, "SR5").split(" "), 13, 18);
                break;
            case "ZR2":
                full_data = HexUtils.hexToString(JsonUtils.getStringInJsonObj(object, "ZR2").split(" "), 13, 28);
                break;
            case "YRH1":
                full_data = HexUtils.hexToString(JsonUtils.getStringInJsonObj(object, "YRH1").split(" "), 11, 14);
                break;
            case "YRD3":
                full_data = HexUtils.hexToString(JsonUtils.getStringInJsonObj(object, "YRD3").split(" "), 11, 14);
                break;
        }
        getData(full_data);
    }
}
