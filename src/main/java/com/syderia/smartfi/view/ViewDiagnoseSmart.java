/*
 * A view that runs an advanced diagnosis of a vehicle control unit over Bluetooth, with an
 * optional staged idling-stop check. initData needs an ECM id that was stored earlier. When none
 * is stored, checkEcmInfo sends a read command, the reply comes back through checkData, getData
 * looks the id up over the network and stores the result, and initData runs again. Once the
 * parameter list is built, updateData takes each batch of live values. It copies them into
 * arrayList, feeds the graph and the recording, and drives checkParameterIdlingStop, whose stage
 * flags, count_check and the countdown Timer make up a small state machine.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.DiagnoseSmartAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.other.FileUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;
import com.vn.syderia.view.BaseViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Layout-bound view whose recyclerView, btnRecord and lnTitle are injected from
 * view_read_engine_data. It shows one row per diagnose parameter of the matched vehicle group.
 */
@Layout(R.layout.view_read_engine_data)
public class ViewDiagnoseSmart extends BaseViewLayout {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnRecord)
    Button btnRecord;
    @BindView(R.id.lnTitle)
    LinearLayout lnTitle;
    View rootView;
    DiagnoseSmartAdapter adapter;
    ViewReadEngineDataItem.Event callback;
    /**
     * The group-vehicle entry whose ecm_id list holds the stored ECM id. It stays null until
     * initData finds a match.
     */
    JSONObject groupData = null;
    public String activity_title = "Chẩn đoán nâng cao";
    /**
     * The selected smart function. It is kept so that getData's callback can call initData again
     * with it, and only "idling_stop" turns on the staged checks in updateData.
     */
    String smart_function = "";

    Context context;
    /**
     * Set only when the context is a BluetoothNewFunctionActivity. Otherwise it stays null, and
     * sendToBle, checkEcmInfo, getData and updateData then skip their work.
     */
    BluetoothNewFunctionActivity activity;
    /**
     * While true, every updateData batch appends one snapshot to recordData.
     */
    public boolean isRecord;
    public boolean checkEmission;
    /**
     * Snapshots of the form {"time": millis, "data": [row json, ...]}, collected between starting
     * and stopping a recording.
     */
    JSONArray recordData;

    /**
     * The constructor reads the recyclerView field through initView, so that field must already be
     * bound by the time super(context) returns.
     */
    public ViewDiagnoseSmart(Context context) {
        super(context);
        this.context = context;
        if (context instanceof BluetoothNewFunctionActivity)
            this.activity = ((BluetoothNewFunctionActivity) context);
        isRecord = false;
        groupData = null;
        recordData = new JSONArray();
        initView();
    }

    private void initView() {
        // Placeholder layout manager. initData replaces it with a one- or two-column grid once the
        // data is known.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @OnClickAnimation(R.id.btnBack)
    void backClicked() {
        if (context instanceof BluetoothNewFunctionActivity) {
            ((BluetoothNewFunctionActivity) (context)).onNewBackPressed();
        }
    }

    /**
     * Builds the parameter list for the stored ECM. An empty stored id sends the flow to
     * checkEcmInfo instead, and the ECM reply later comes back here through checkData and getData.
     * With an id, it matches a vehicle group, joins that group's diagnose parameters to the engine
     * parameter table, and then either starts the idling-stop flow or shows the coming-soon popup.
     */
    public void initData(String smart_function) {
        this.smart_function = smart_function;
        String ecm = JsonUtils.getStringInJsonObj(JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.SMART_TOOL_ECM_DATA, "")), "id");
        if (!ecm.isEmpty()) {
            JSONArray data = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.GROUP_VEHICLE_DATA_SMART_DIAGNOSE, ""));
            JSONArray parameterData = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.PARAMETER_ENGINE_DATA, ""));
            JSONArray parameterDiagnoseData = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.DIAGNOSE_SMART_PARAMETER_DATA, ""));
            groupData = null;
            // The first group whose ecm_id, split on commas, contains the id wins. For example,
            // ecm_id "A1,B2" matches the id "B2", and later groups are not looked at.
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = JsonUtils.getJSONObjectFromJSONArray(data, i);
                ArrayList<String> arrECMID = UtilLibs.splitComme2(JsonUtils.getStringInJsonObj(jsonObject, "ecm_id"), ",");
                if (arrECMID.size() > 0 && arrECMID.contains(ecm)) {
                    groupData = jsonObject;
                    break;
                }
            }
            // With no matching group, the view shows the unsupported-vehicle popup tagged
            // BACK_PRESS and builds nothing.
            if (groupData == null) {
                activity.showPopupHandle.showPopup("", Common.getStringRs(context, "vehical_not_support")
                        , Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                return;
            }
            // The list is cleared because initData can run more than once, for example after
            // getData. Without the clear, rows would pile up as duplicates in the shared list the
            // adapter shows.
            if (!arrayList.isEmpty())
                arrayList.clear();
            String groupID = JsonUtils.getStringInJsonObj(groupData, "id");
            // Indexes the engine parameters by "PARAMETER_ENGINE_DATA_" plus their id, so each
            // diagnose parameter can be joined with one lookup. For example, the entry with id
            // "12" is stored under "PARAMETER_ENGINE_DATA_12".
            JSONObject parameterEngineDataByJSONObject = new JSONObject();
            for (int i = 0; i < parameterData.length(); i++) {
                JSONObject jsonObject = JsonUtils.getJSONObjectFromJSONArray(parameterData, i);
                String key = JsonUtils.getStringInJsonObj(jsonObject, "id");
                JsonUtils.putObject(parameterEngineDataByJSONObject, "PARAMETER_ENGINE_DATA_" + key, jsonObject);
            }
            // Keeps only the diagnose parameters of the matched group. Each one is paired with the
            // engine entry named by its parameter_key and takes that entry's "function" as its
            // display name.
            for (int i = 0; i < parameterDiagnoseData.length(); i++) {
                JSONObject jsonObject = JsonUtils.getJSONObjectFromJSONArray(parameterDiagnoseData, i);
                if (groupID.equals(JsonUtils.getStringInJsonObj(jsonObject, "group_vehicle"))) {
                    String key = JsonUtils.getStringInJsonObj(jsonObject, "parameter_key");
                    JSONObject parameterEngineData = JsonUtils.getJSONObjectFromJSONObject(parameterEngineDataByJSONObject, "PARAMETER_ENGINE_DATA_" + key);
                    String name = JsonUtils.getStringInJsonObj(parameterEngineData, "function");
                    DiagnoseData.ParameterEngineData pED = new DiagnoseData.ParameterEngineData(name
                            , "", parameterEngineData
                            , jsonObject, "");
                    arrayList.add(pED);
                }
            }
            DebugLog.loge("arrayList size: " + arrayList.size());
            // A matched group with no parameters ends in the coming-soon popup, and the list and
            // adapter are not touched.
            if (arrayList.isEmpty()) {
                activity.showPopupHandle.showPopup("", Common.getStringRs(context, R.string.comming_soon_message)
                        , Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
            } else {
                // Only idling_stop starts live reading. sendToBle requests data, the battery stage
                // is armed, and the user is asked to start the engine with a popup tagged
                // IDLING_START_ENGINE.
                if (smart_function.equals("idling_stop")) {
                    sendToBle();
                    isIdlingCheckBattery = true;
                    activity.showPopupHandle.showPopupLeft(Common.getStringRs(context, "require")
                            , Common.getStringRs(context, "idling_start_engine"), Common.getStringRs(context, R.string.continue_), "", "IDLING_START_ENGINE");
                } else {
                    // Other functions show coming-soon, but the grid and adapter below are still
                    // set up.
                    activity.showPopupHandle.showPopup("", Common.getStringRs(context, R.string.comming_soon_message)
                            , Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                }
                // A tablet in landscape gets two columns; every other case gets one.
                if (Utils.isLandscape(context) && Utils.isTablet(context)) {
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                } else {
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
                }
                // The adapter is made once over the same arrayList object, so later calls only
                // need to tell it the data changed.
                if (adapter == null) {
                    adapter = new DiagnoseSmartAdapter(context, arrayList);
                    recyclerView.setAdapter(adapter);
                } else
                    adapter.notifyDataSetChanged();
            }
        } else {
            checkEcmInfo(smart_function);
        }
    }

    /**
     * Toggles recording. Starting a recording replaces recordData and takes an immediate snapshot
     * of the current rows. Stopping it calls saveRecordData, which writes the file and resets the
     * buffer.
     */
    @OnClickAnimation(R.id.btnRecord)
    public void btnRecordClicked() {
        isRecord = !isRecord;
        ((BluetoothNewFunctionActivity) context).setRecordDataTitle(Common.getStringRs(context, isRecord ? R.string.stop_record_data : R.string.record_data));
        btnRecord.setText(isRecord ? "Đang lưu dữ liệu" : "Lưu dữ liệu");
        btnRecord.setBackground(UtilLibs.getDrawable(context, isRecord ? R.drawable.border_button_4_red_10 : R.drawable.border_button_4_blue_10));
        if (isRecord)
            recordData = new JSONArray();
        if (isRecord)
            recordData.put(buildRecordData(arrayList));
        else
            saveRecordData();
    }

    /**
     * Requests live data. It shows the record controls and the progress indicator, then picks the
     * command from Common.hangXe, Common.system and the per-make subtype fields. A combination not
     * listed sends nothing and leaves the progress shown. For example, HONDA with an engine
     * system, no CAN and lxhd 4 sends "KDT" with "lxhd_4".
     */
    public void sendToBle() {
        if (activity != null) {
            activity.showRecordData(true);
            activity.setRecordDataTitle(Common.getStringRs(context, R.string.record_data));
            activity.showPopupHandle.showProgress(true);
            if (Common.hangXe == Constants.HangXe.HONDA) {
                if (Common.system.equals("engine")) {
                    if (Common.using_can) {
                        activity.send(DiagnoseData.toHex(context, "DHDT"));
                    } else {
                        if (Common.lxhd == 1) {
                            activity.send(DiagnoseData.toHex(context, "KDT", "lxhd_1"));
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
                        } else {
                            if (Common.piaggio_ecm_type == 1) {
                                // For this ECM type, piaggo_pbd_sent is reset before either PP1 or
                                // PM1 is sent.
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
                    } else if (Common.system.equals("abs")) {
                        // The ABS type number is appended to the command name, so piaggo_abs_type
                        // 2 sends "APD2".
                        activity.send(DiagnoseData.toHex(context, "APD" + Common.piaggo_abs_type));
                    }
            } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
                if (Common.system.equals("engine")) {
                    if (Common.yamaha_type == 3) {
                        activity.send(DiagnoseData.toHex(context, "YDT3"));
                    } else if (Common.yamaha_type == 4) {
                        activity.send(DiagnoseData.toHex(context, "DYDT"));
                    } else if (Common.yamaha_type == 1) {
                        // Yamaha types 1 and 2 do not send directly. They go through the
                        // turn-electric-lock popup, passing the command name and the ENGINE_DATA
                        // tag.
                        activity.showPopupHandle.sendPopupTurnElectricLock("RQ1", "ENGINE_DATA");
                    } else if (Common.yamaha_type == 2) {
                        activity.showPopupHandle.sendPopupTurnElectricLock("YDT2", "ENGINE_DATA");
                    }
                } else if (Common.system.equals("abs")) {
                    activity.send(DiagnoseData.toHex(context, "AYDT"));
                }
            } else if (Common.hangXe == Constants.HangXe.KYMCO) {
                activity.send(DiagnoseData.toHex(context, "MD1"));
            } else if (Common.hangXe == Constants.HangXe.SUZUKI) {
                activity.send(DiagnoseData.toHex(context, "ZDT"));
            } else if (Common.hangXe == Constants.HangXe.SYM) {
                activity.send(DiagnoseData.toHex(context, "SDT"));
            }
        }
    }

    /**
     * The rows the adapter shows. initData, updateData, buildRecordData and
     * checkParameterIdlingStop all share this list, and values and statuses are changed in place.
     */
    ArrayList<DiagnoseData.ParameterEngineData> arrayList = new ArrayList<>();
    /**
     * Stage flags of the idling-stop check. checkParameterIdlingStop tests them in the order
     * battery, start engine, ECT, emissions, VSS, switch, idling, and only the first true one
     * handles a sample. isIdlingStartEngine, isIdlingCheckEmissions and isIdlingCheckIdling are
     * public and are never set true within this class.
     */
    public boolean isIdlingCheckBattery = false;
    public boolean isIdlingStartEngine = false;
    public boolean isIdlingCheckEct = false;
    public boolean isIdlingCheckEmissions = false;
    public boolean isIdlingCheckVSS = false;
    public boolean isIdlingCheckSwitch = false;
    public boolean isIdlingCheckIdling = false;
    /**
     * Counts the samples seen in the current stage. Zero means the stage has not started its
     * countdown yet, and a stage resets it when it hands over to the next.
     */
    int count_check = 0;
    /**
     * The latest reading of the parameter under check, shown in result popups and in the countdown
     * text. current_value_2 holds PARAMETER_KEY_04 during the start-engine stage.
     */
    double current_value = 0;
    double current_value_2 = 0;

    /**
     * Seconds left in the countdown. startTimer sets it and each tick decrements it.
     */
    int count_s = 0;

    /**
     * Applies one batch of decoded values. An empty batch only hides the progress. If any row's
     * key is missing from the batch, a message is shown and the view tears itself down. Otherwise,
     * values are copied into matching rows, the graphed value is extracted, and the idling stages
     * run. The list changes happen on the calling thread, and only the view refresh is posted to
     * the UI thread.
     */
    public void updateData(ArrayList<DiagnoseData.ParameterEngineData> data) {
        long start = System.currentTimeMillis();
        if (activity != null) {
            activity.showPopupHandle.showProgress(false);
            if (data.size() > 0) {
                // isError stays true unless the batch holds the graphed key with a non-blank
                // value, so the graph is updated only when that value really arrived.
                boolean isError = true;
                DiagnoseData.ParameterEngineData graphData = activity.currentGraphData;
                float value = 0;
                for (int i = 0; i < arrayList.size(); i++) {
                    boolean isHas = false;
                    for (DiagnoseData.ParameterEngineData s : data) {
                        if (arrayList.get(i).getKey().equals(s.getKey())) {
                            isHas = true;
                            break;
                        }
                    }
                    // One missing key ends the session: message 12 is shown and onViewRemoved
                    // stops the timer, saves any recording and sends "AAA".
                    if (!isHas) {
                        activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 12));
                        onViewRemoved();
                        return;
                    }
                }
                for (DiagnoseData.ParameterEngineData s : data) {
                    // A blank value leaves the row's previous value in place and is not passed to
                    // the stage checks.
                    if (s.getValue().trim().isEmpty())
                        continue;

                    // The row's "function" field, such as "PARAMETER_KEY_01", is the key that the
                    // stage checks test against.
                    String function = JsonUtils.getStringInJsonObj(s.getData(), "function");
                    // pos stays -1 when the key is not in the list.
                    int pos = -1;
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (arrayList.get(i).getKey().equals(s.getKey())) {
                            arrayList.get(i).setValue(s.getValue());
                            pos = i;
                            break;
                        }
                    }
                    if (graphData != null) {
                        if (s.getKey().equals(graphData.getKey())) {
                            // Removes the emission less, extra and typical labels, each with its
                            // leading space, before parsing, and uses 0 when parsing fails. For
                            // example, "1.5" followed by a space and the typical label parses as
                            // 1.5.
                            value = UtilLibs.parseFloat(
                                            s.getValue().
                                                    replaceAll(" " + Common.getStringRs(context, R.string.emission_less), "")
                                                    .replaceAll(" " + Common.getStringRs(context, R.string.emission_extra), "")
                                                    .replaceAll(" " + Common.getStringRs(context, R.string.emission_typical), "")
                                    , 0);
                            isError = false;
                        }
                    }

                    if (smart_function.equals("idling_stop") && pos >= 0) {
                        checkParameterIdlingStop(function, pos);
                    }
                }
                // The snapshot is taken after the whole batch has been copied in, so each record
                // holds one full set of values.
                if (isRecord)
                    recordData.put(buildRecordData(arrayList));
                // Copies into effectively final locals so the lambda can capture them.
                boolean finalIsError = isError;
                float finalValue = value;
                activity.runOnUiThread(() -> {
                    if (recyclerView.getVisibility() != View.VISIBLE)
                        recyclerView.setVisibility(View.VISIBLE);
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    if (activity.showViewHandle.viewGraph != null && !finalIsError && activity.showViewHandle.viewGraph.getVisibility() == View.VISIBLE) {
                        activity.showViewHandle.viewGraph.update(finalValue);
                    }
                });
            }
        }
        DebugLog.loge(System.currentTimeMillis() - start + "ms");
    }

    /**
     * Turns the rows into {"time": current millis, "data": [row.toJson(), ...]}. An empty list
     * gives an empty data array.
     */
    JSONObject buildRecordData(ArrayList<DiagnoseData.ParameterEngineData> listData) {
        JSONObject obj = new JSONObject();
        JsonUtils.putObject(obj, "time", System.currentTimeMillis());
        JSONArray arr = new JSONArray();
        if (listData.size() > 0)
            for (DiagnoseData.ParameterEngineData s : listData) {
                arr.put(s.toJson());
            }
        JsonUtils.putObject(obj, "data", arr);
        return obj;
    }

    /**
     * Ends recording and writes the buffer as JSON when it holds at least one snapshot. The buffer
     * is always reset at the end, so a second call in a row writes nothing.
     */
    void saveRecordData() {
        isRecord = false;
        if (recordData.length() > 0) {
            // The file name joins the lower-cased make, the system and the current millis. For
            // example, HONDA with "engine" gives diagnose_advance_data_honda_engine_<millis>.log
            // in the app data folder.
            String fileName = "diagnose_advance_data_" + Common.hangXe.name().toLowerCase() + "_" + Common.system + "_";
            String path = new File(FileUtils.getAppDataDir(context) + File.separator + fileName + System.currentTimeMillis() + ".log").getAbsolutePath();
            boolean isSaveSuccess = FileUtils.writeToFileInSDCard(path, recordData.toString());
            if (activity != null) {
                if (isSaveSuccess)
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 76));
                else
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 77));
            }
        }
        recordData = new JSONArray();
    }

    /**
     * Starts the ECM lookup. It stores the function so the later initData call uses it, then sends
     * the read command for the make and system. Here the system is compared ignoring case, while
     * sendToBle compares it exactly. Any non-engine system counts as ABS. A Piaggio ABS type other
     * than 1 or 2 sends nothing.
     */
    public void checkEcmInfo(String function) {
        smart_function = function;
        if (activity != null) {
            boolean isEngine = Common.system.equalsIgnoreCase("engine");
            DebugLog.loge("hangXe: " + Common.hangXe.name());
            if (Common.hangXe == Constants.HangXe.HONDA) {
                if (isEngine) {
                    if (Common.using_can)
                        activity.send(DiagnoseData.toHex(context, "DHRE"));
                    else
                        activity.send(DiagnoseData.toHex(context, "KRE"));
                } else {
                    activity.send(DiagnoseData.toHex(context, "AHRE"));
                }
            } else if (Common.hangXe == Constants.HangXe.PIAGGIO) {
                if (isEngine) {
                    if (Common.using_can)
                        activity.send(DiagnoseData.toHex(context, "DPRE"));
                    else {
                        if (Common.piaggio_ecm_type == 1) {
                            if (Common.piaggo_pgn) {
                                activity.send(DiagnoseData.toHex(context, "PRA"));
                            } else {
                                activity.send(DiagnoseData.toHex(context, "PRE"));
                            }
                        } else {
                            activity.send(DiagnoseData.toHex(context, "CRE"));
                        }
                    }
                } else {
                    if (Common.piaggo_abs_type == 1) {
                        activity.send(DiagnoseData.toHex(context, "APE1"));
                    } else if (Common.piaggo_abs_type == 2) {
                        activity.send(DiagnoseData.toHex(context, "APE2"));
                    }
                }
            } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
                if (isEngine) {
                    if (Common.yamaha_type == 3) {
                        activity.send(DiagnoseData.toHex(context, "YRA3"));
                    } else if (Common.yamaha_type == 4) {
                        // Yamaha type 4 is not read. The progress is hidden and the coming-soon
                        // popup tagged BACK_PRESS is shown instead.
                        activity.showPopupHandle.showProgress(false);
                        activity.showPopupHandle.showPopup("", Common.getStringRs(context, R.string.comming_soon_message)
                                , Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                    } else {
                        if (Common.yamaha_special) {
                            activity.showPopupHandle.showProgress(false);
                            activity.showPopupHandle.showPopup("", Common.getStringRs(context, R.string.comming_soon_message)
                                    , Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                        } else {
                            activity.send(DiagnoseData.toHex(context, "YRA1"));
                        }
                    }
                } else {
                    activity.send(DiagnoseData.toHex(context, "AYR1"));
                }
            } else if (Common.hangXe == Constants.HangXe.KYMCO) {
                activity.send(DiagnoseData.toHex(context, "MRE"));
            } else if (Common.hangXe == Constants.HangXe.SUZUKI) {
                activity.send(DiagnoseData.toHex(context, "ZR1"));
            }else if (Common.hangXe == Constants.HangXe.SYM) {
                activity.send(DiagnoseData.toHex(context, "SR1"));
            }
        }
    }

    /**
     * Pulls the ECM id out of a reply given as hex tokens, choosing the token range by the
     * command, and hands the id to getData. An unknown command, or a KRE or DHRE reply that is too
     * short, leaves the id empty, and getData then only hides the progress.
     */
    public void checkData(String CMD, String[] data) {
        String id = "";
        if (CMD.equals("KRE")) {
            if (data.length > 16)
                for (int i = 12; i <= 16; i++) {
                    id += data[i];
                }
        } else if (CMD.equals("PRE")) {
            id = HexUtils.hexToString(data, 11, 18);
        } else if (CMD.equals("CRE")) {
            id = HexUtils.hexToString(data, 33, 43);
        } else if (CMD.equals("MRE")) {
            id = HexUtils.hexToString(data, 21, 24);
        } else if (CMD.equals("DPRE")) {
            // DPRE joins two converted ranges, tokens 13 to 15 and then 17 to 21, and leaves out
            // token 16.
            id = HexUtils.hexToString(data, 13, 15) + HexUtils.hexToString(data, 17, 21);
        } else if (CMD.equals("DHRE")) {
            // DHRE joins raw tokens 6 and 7 with 9 to 11, skipping token 8. With 11 tokens or
            // fewer the id stays empty.
            if (data.length > 11) {
                for (int i = 6; i <= 7; i++) {
                    id += data[i];
                }
                for (int i = 9; i <= 11; i++) {
                    id += data[i];
                }
            }
        }
        getData(id);
    }

    /**
     * Same as above for replies delivered as JSON. The hex string is read from a field, split on
     * single spaces, and a token range is converted. PRG reads its string from the "PRA" field,
     * while every other command here reads the field that has its own name.
     */
    public void checkData(String CMD, JSONObject data) {
        String id = "";
        if (CMD.equals("PRG")) {
            String hex = JsonUtils.getStringInJsonObj(data, "PRA");
            id = HexUtils.hexToString(hex.split(" "), 12, 19);
        }  else if (CMD.equals("YRD3")) {
            String hex = JsonUtils.getStringInJsonObj(data, "YRD3");
            id = HexUtils.hexToString(hex.split(" "), 11, 14);
        } else if (CMD.equals("YRH1")) {
            String hex = JsonUtils.getStringInJsonObj(data, "YRH1");
            id = HexUtils.hexToString(hex.split(" "), 11, 14);
        } else if (CMD.equals("SR5")) {
            String hex = JsonUtils.getStringInJsonObj(data, "SR5");
            id = HexUtils.hexToString(hex.split(" "), 13, 18);
        } else if (CMD.equals("ZR2")) {
            String hex = JsonUtils.getStringInJsonObj(data, "ZR2");
            id = HexUtils.hexToString(hex.split(" "), 13, 28);
        }
        getData(id);
    }

    /**
     * Looks the ECM id up with check_moto_info, using the make's id. An empty id only hides the
     * progress. The reply's data.data_raw, or an empty object when it is absent, overwrites
     * SMART_TOOL_ECM_DATA. A non-empty "id" in it re-enters initData with the saved function,
     * which now finds the id. Anything else shows coming-soon.
     */
    public void getData(String id) {
        if (activity != null) {
            if (id.isEmpty()) {
                activity.showPopupHandle.showProgress(false);
            } else {
                activity.showPopupHandle.showProgress(true);
                String app = Common.hangXe.id;
                Network.get(context, Network.check_moto_info(app, id), (boolean isSuccess, String response) -> {
                    activity.showPopupHandle.showProgress(false);
                    JSONObject data = JsonUtils.getJSONObjectFromJSONObject(JsonUtils.parseJsonObject(response), "data");
                    data = JsonUtils.getJSONObjectFromJSONObject(data, "data_raw");
                    if (data == null) {
                        data = new JSONObject();
                    }
                    // Storing an empty object when there is no match means a later initData reads
                    // an empty id and queries the ECM again.
                    SharedPreference.set(context, Common.Keys.SMART_TOOL_ECM_DATA, data.toString());
                    if (!JsonUtils.getStringInJsonObj(data, "id").isEmpty()) {
                        initData(smart_function);
                    } else {
                        activity.showPopupHandle.showPopup("", Common.getStringRs(context, R.string.comming_soon_message)
                                , Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                    }
                });
            }
        }
    }

    /**
     * Forwards to the activity's popup and does nothing when there is no activity.
     */
    void setPercent(int percent) {
        if (activity != null)
            activity.showPopupHandle.setPercent(percent);
    }

    /**
     * Also called from the Timer thread on every countdown tick. It does nothing when there is no
     * activity.
     */
    void setPopupContent(String message, boolean isBtnHidden, boolean btnConfirmIsHide) {
        if (activity != null)
            activity.showPopupHandle.setPopupContent(message, isBtnHidden, btnConfirmIsHide);
    }

    /**
     * Judges one parameter against the min and max in its advance data, and shows a result popup
     * on some failures. In the idling stage, only PARAMETER_KEY_01 can pass, and only when it
     * reads 0. Otherwise, KEY_09 fails below min; KEY_01 and KEY_04 fail outside min to max;
     * KEY_06 and KEY_12 pass at or above min; KEY_49 needs min to max and shows no popup; any
     * other key passes. For example, KEY_09 with min 12 and value 11.8 returns false.
     */
    boolean checkErrorFunction(String key, DiagnoseData.ParameterEngineData data) {
        boolean isValue = false;
        double value_note = UtilLibs.parseDouble(data.getValue());
        double min = UtilLibs.parseDouble(Utils.getStringFromJSONObject(context, data.getAdvanceData(), "min"));
        double max = UtilLibs.parseDouble(Utils.getStringFromJSONObject(context, data.getAdvanceData(), "max"));
        if (isIdlingCheckIdling) {
            // the engine counts as stopped once PARAMETER_KEY_01 reads zero
            if (key.equalsIgnoreCase("PARAMETER_KEY_01")) {
                // A stopped reading ends the countdown, so it cannot run out and show the idling
                // error.
                isValue = (value_note == 0);
                if (isValue)
                    stopTimer();
            }
        } else {
            if (key.equalsIgnoreCase("PARAMETER_KEY_09")) {
                if (value_note < min) {
                    isValue = false;
                    // The popup shows current_value, which checkParameterIdlingStop sets to this
                    // reading just before calling.
                    activity.showPopupHandle.showPopupLeft(Common.getStringRs(context, "result")
                            , Common.getStringRs(context, "idling_battery_low").replace("%s", current_value + ""));
                } else
                    isValue = true;
            } else if (key.equalsIgnoreCase("PARAMETER_KEY_01")) {
                if (value_note < min) {
                    isValue = false;
                    activity.showPopupHandle.showPopupLeft(Common.getStringRs(context, "result")
                            , Common.getStringRs(context, "idling_garanti_low").replace("%s", (long) current_value + ""));
                } else if (value_note > max) {
                    isValue = false;
                    activity.showPopupHandle.showPopupLeft(Common.getStringRs(context, "result")
                            , Common.getStringRs(context, "idling_garanti_high").replace("%s", (long) current_value + ""));
                } else {
                    isValue = true;
                }
            } else if (key.equalsIgnoreCase("PARAMETER_KEY_04")) {
                if (value_note < min) {
                    isValue = false;
                    activity.showPopupHandle.showPopupLeft(Common.getStringRs(context, "result")
                            , Common.getStringRs(context, "idling_tps_error").replace("%s", current_value_2 + ""));
                } else if (value_note > max) {
                    isValue = false;
                    activity.showPopupHandle.showPopup(Common.getStringRs(context, "idling_tps_error").replace("%s", current_value_2 + ""));
                } else {
                    isValue = true;
                }
            } else if (key.equalsIgnoreCase("PARAMETER_KEY_06")) {
                // A pass stops the countdown, so its timeout popup does not appear. The same holds
                // for KEY_12 below.
                isValue = value_note >= min;
                if (isValue)
                    stopTimer();
            } else if (key.equalsIgnoreCase("PARAMETER_KEY_49")) {
                if (value_note < min) {
                    isValue = false;
                } else if (value_note > max) {
                    isValue = false;
                } else {
                    isValue = true;
                }
            } else if (key.equalsIgnoreCase("PARAMETER_KEY_12")) {
                isValue = value_note >= min;
                if (isValue)
                    stopTimer();
            } else {
                isValue = true;
            }
        }
        return isValue;
    }

    /**
     * Tears the session down. It stops the countdown, saves any ongoing recording, hides viewWhite
     * and the record controls, resets the record title, and sends "AAA". updateData also calls it
     * when a batch lacks a row's key.
     */
    public void onViewRemoved() {
        DebugLog.loge("_");
        stopTimer();
        saveRecordData();
        if (context instanceof BluetoothNewFunctionActivity) {
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            activity.findViewById(R.id.viewWhite).setVisibility(View.GONE);
            activity.showRecordData(false);
            activity.setRecordDataTitle(Common.getStringRs(this.context, R.string.record_data));
            activity.send(DiagnoseData.toHex(context, "AAA"));
        }
    }

    @Override
    public void checkLocale() {

    }

    public void onResume() {

    }

    /**
     * The running countdown, or null. The start-engine and idling stages read null as "no
     * countdown running".
     */
    private volatile Timer timer;

    /**
     * Starts a countdown of the given number of seconds and replaces any running one. Ticks run
     * every 1000 ms on the Timer thread, starting at once, and each one rewrites the popup with
     * the current value and the time left. For example, time 300 gives 299 on the first tick,
     * shown as "4:59". At zero, ECT, VSS and IDLING show their timeout popups, and other names
     * show none.
     */
    public synchronized void startTimer(final String function, int time, final String message, final boolean isValue) {
        if (timer == null) {
            timer = new Timer();
        } else {
            stopTimer();
            timer = new Timer();
        }

        count_s = time;
        // Remembers which timer this task belongs to, so that at zero it does not cancel a newer
        // countdown started in the meantime.
        final Timer current = timer;
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                count_s--;
                if (isValue)
                    setPopupContent(message + Common.getStringRs(context, "idling_current_value").replace("%s", (long) current_value + "")
                            + Common.getStringRs(context, "idling_pls_wait").replace("%s", (count_s / 60) + ":" + String.format("%02d", count_s % 60)), true, false);
                else
                    setPopupContent(message + Common.getStringRs(context, "idling_current_value").replace("%s", (long) current_value + "")
                            + Common.getStringRs(context, "idling_pls_wait").replace("%s", (count_s / 60) + ":" + String.format("%02d", count_s % 60)), true, false);
                if (count_s == 0) {
                    if (function.equals("ECT"))
                        activity.showPopupHandle.showPopup(Common.getStringRs(context, "result"), Common.getStringRs(context, "idling_ect_error"));
                    else if (function.equals("VSS"))
                        activity.showPopupHandle.showPopup(Common.getStringRs(context, "result"), Common.getStringRs(context, "idling_vss_error"));
                    else if (function.equals("IDLING")) {
                        activity.showPopupHandle.showPopupLeft(Common.getStringRs(context, "result"), Common.getStringRs(context, "idling_battery_error"));
                        // Running out of time ends the idling stage, so later samples fall past
                        // every stage.
                        isIdlingCheckIdling = false;
                    }
                    // Locks the same monitor as startTimer and stopTimer, so the check and the
                    // cancel cannot interleave with a restart.
                    synchronized (ViewDiagnoseSmart.this) {
                        if (timer == current)
                            stopTimer();
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Runs the active idling-stop stage for the row at pos. It reads that row's min, max and
     * current value, and each stage reacts only to its own keys. Rows are marked "good" or "bad"
     * here, and the adapter refresh in updateData shows the result.
     */
    void checkParameterIdlingStop(String function, int pos) {

        double min = UtilLibs.parseDouble(Utils.getStringFromJSONObject(context, arrayList.get(pos).getAdvanceData(), "min"));
        double max = UtilLibs.parseDouble(Utils.getStringFromJSONObject(context, arrayList.get(pos).getAdvanceData(), "max"));
        double value_note = UtilLibs.parseDouble(arrayList.get(pos).getValue());

        // Battery stage. A failing KEY_09 marks the row bad and ends the stage. A pass leaves the
        // flag set, so this stage keeps handling every later sample.
        if (isIdlingCheckBattery) {
            if (function.equalsIgnoreCase("PARAMETER_KEY_09")) {
                if (function.equalsIgnoreCase("PARAMETER_KEY_09")) {
                    current_value = value_note;
                }

                if (checkErrorFunction(function, arrayList.get(pos))) {
                } else {
                    isIdlingCheckBattery = false;
                    arrayList.get(pos).setStatus("bad");
                }
            }
        } else if (isIdlingStartEngine) {
            if (function.equalsIgnoreCase("PARAMETER_KEY_01")
                    || function.equalsIgnoreCase("PARAMETER_KEY_04")) {
                if (function.equalsIgnoreCase("PARAMETER_KEY_01")) {
                    current_value = value_note;
                }

                if (function.equalsIgnoreCase("PARAMETER_KEY_04")) {
                    current_value_2 = value_note;
                }

                // A KEY_04 sample that arrives before any KEY_01 sample does nothing and does not
                // count.
                if (count_check == 0 && function.equalsIgnoreCase("PARAMETER_KEY_01")) {
                    count_check++;
                    startTimer("", 10, Common.getStringRs(context, "idling_check_garanti").replace("%s", (long) min + "-" + (long) max), true);
                    activity.showPopupHandle.showPopupLeft(Common.getStringRs(context, "idling_check_garanti").replace("%s", (long) min + "-" + (long) max));
                    activity.showPopupHandle.hideButton();
                } else if (count_check != 0) {
                    count_check++;
                    if (count_check > 4) {
                        arrayList.get(pos).setStatus("good");
                        // The hand-over to the ECT stage waits until the 10-second countdown has
                        // run out and cleared the timer. The judgement below still runs in the
                        // same call.
                        if (timer == null) {
                            isIdlingStartEngine = false;
                            isIdlingCheckEct = true;
                            count_check = 0;
                        }
                        if (checkErrorFunction(function, arrayList.get(pos))) {

                        } else {
                            isIdlingStartEngine = false;
                            isIdlingCheckEct = false;
                            arrayList.get(pos).setStatus("bad");
                            stopTimer();
                        }
                    }
                }
            }
        } else if (isIdlingCheckEct) {
            if (function.equalsIgnoreCase("PARAMETER_KEY_06")) {
                if (function.equalsIgnoreCase("PARAMETER_KEY_06")) {
                    current_value = value_note;
                }
                if (count_check == 0) {
                    count_check++;
                    startTimer("ECT", 300, Common.getStringRs(context, "idling_check_ect").replace("%s", (long) min + ""), true);
                    activity.showPopupHandle.showPopupLeft(Common.getStringRs(context, "idling_check_ect").replace("%s", (long) min + ""));
                    activity.showPopupHandle.hideButton();
                } else {
                    count_check++;
                    if (count_check > 2) {
                        if (checkErrorFunction(function, arrayList.get(pos))) {
                            arrayList.get(pos).setStatus("good");
                            isIdlingCheckEct = false;
                            isIdlingCheckVSS = true;
                            count_check = 0;
                        } else {
                            arrayList.get(pos).setStatus("bad");
                        }
                    }
                }
            }
        } else if (isIdlingCheckEmissions) {
            if (function.equalsIgnoreCase("PARAMETER_KEY_49")) {
                if (function.equalsIgnoreCase("PARAMETER_KEY_49")) {
                    current_value = value_note;
                }
                if (count_check == 0) {
                    count_check++;
                    startTimer("EMISSIONS", 10, Common.getStringRs(context, "idling_check_emissions").replace("%s", min + ""), true);
                    activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "idling_check_emissions").replace("%s", min + ""));
                } else {
                    count_check++;
                    if (count_check > 2) {
                        if (checkErrorFunction(function, arrayList.get(pos))) {
                            arrayList.get(pos).setStatus("good");
                            isIdlingCheckEmissions = false;
                        } else {
                            arrayList.get(pos).setStatus("bad");
                        }
                    }
                }
            }
        } else if (isIdlingCheckVSS) {
            if (function.equalsIgnoreCase("PARAMETER_KEY_12")) {
                if (function.equalsIgnoreCase("PARAMETER_KEY_12")) {
                    current_value = value_note;
                }
                if (count_check == 0) {
                    count_check++;
                    startTimer("VSS", 60, Common.getStringRs(context, "idling_check_vss").replace("%s", (long) min + ""), true);
                    activity.showPopupHandle.showPopupLeft(Common.getStringRs(context, "require"), Common.getStringRs(context, "idling_check_vss").replace("%s", (long) min + ""));
                    activity.showPopupHandle.hideButton();
                } else {
                    count_check++;
                    if (count_check > 2) {
                        if (checkErrorFunction(function, arrayList.get(pos))) {
                            arrayList.get(pos).setStatus("good");
                            isIdlingCheckVSS = false;
                            count_check = 0;
                            isIdlingCheckSwitch = true;
                        } else {
                            arrayList.get(pos).setStatus("bad");
                        }
                    }
                }
            }
        } else if (isIdlingCheckSwitch) {
            if (function.equalsIgnoreCase("PARAMETER_KEY_01")) {
                if (count_check == 2) {
                    activity.showPopupHandle.showProgress(false);
                    activity.showPopupHandle.showPopupLeft(Common.getStringRs(context, "require")
                            , Common.getStringRs(context, "idling_check_tps"), Common.getStringRs(context, "idling_led_continuously"), Common.getStringRs(context, "idling_led_blink"), "CHECK_SWITCH_IDLING");
                }
                count_check++;
            }
        } else if (isIdlingCheckIdling) {
            if (function.equalsIgnoreCase("PARAMETER_KEY_12")
                    || function.equalsIgnoreCase("PARAMETER_KEY_01")
                    || function.equalsIgnoreCase("PARAMETER_KEY_04")
                    || function.equalsIgnoreCase("PARAMETER_KEY_09")) {
                if (timer == null && count_check != 0) {
                    count_check = 0;
                    startTimer("IDLING", 60, Common.getStringRs(context, "idling_release_tp"), false);
                    activity.showPopupHandle.showPopupLeft(Common.getStringRs(context, "require"), Common.getStringRs(context, "idling_release_tp"));
                    activity.showPopupHandle.hideButton();
                } else {
                    count_check++;
                    if (count_check > 8) {
                        if (checkErrorFunction(function, arrayList.get(pos))) {
                            isIdlingCheckIdling = false;
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getKey().equals("PARAMETER_KEY_09")) {
                                    arrayList.get(i).setStatus("good");
                                    break;
                                }
                            }
                            count_check = 0;
                            activity.showPopupHandle.showPopup(Common.getStringRs(context, "result"), Common.getStringRs(context, "idling_good"));
                        } else {
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getKey().equals("PARAMETER_KEY_09")) {
                                    arrayList.get(i).setStatus("bad");
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels and clears any countdown, and hides the progress even when there was none. It is
     * also reached from the Timer thread when a countdown runs out.
     */
    public synchronized void stopTimer() {
        DebugLog.loge("Timer cancel ...");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        activity.showPopupHandle.showProgress(false);
    }
}
