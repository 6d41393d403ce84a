/*
 * Lists the remap files available for an ECU and then drives the Bluetooth flashing session for
 * the file the user picks. Lists and file contents come from local storage when
 * Common.offline_mode is set, and from Network otherwise. startRemappingPro loads the chosen
 * file's hex string into file_data_remap and sends an opening command that depends on the file
 * type. Each device reply then reaches checkData with its action code. checkData picks the next
 * command, slices the next 256-character chunk of file_data_remap at count_trans and advances the
 * counter. Several sequences end by fetching a second file from the "only" list and restarting the
 * counter, so count_trans, file_data_remap and the boolean flags are shared across the whole
 * session. Commands go out through the hosting BluetoothNewFunctionActivity; getData, checkData,
 * send and the popup helpers return early when the view was created with any other context.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.RemappingFileAdapter;
import com.syderia.smartfi.adapter.RemappingFileProAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.syderia.smartfi.service.Network;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen that shows the remap-file list and acts as the reply handler for the flashing sequences
 * it starts; the hosting activity must route device replies into checkData for a sequence to
 * advance.
 */
@Layout(R.layout.view_remapping_files)
public class ViewRemappingFilesPro extends BaseViewLayout {
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.btnBack)
    Button btnBack;
    /**
     * Unlike btnBack, this button navigates back only while btnBack is hidden; otherwise a tap
     * only runs the click animation.
     */
    @BindView(R.id.btnOK)
    Button btnOK;

    /**
     * Created once on the first initData call; later calls only call notifyDataSetChanged, so the
     * adapter type chosen the first time stays for the life of the view.
     */
    RecyclerView.Adapter<?> adapter;

    /**
     * The adapter is built over this exact list instance, so initData refills it in place instead
     * of assigning a new list; replacing the reference would leave the adapter showing stale rows.
     */
    ArrayList<JSONObject> arrayListFinal = new ArrayList<>();

    /**
     * Hex string of the file currently being flashed; chunk k is the substring from k*256 to
     * k*256+256, so 256 hex characters (128 bytes) go out per data command and file length / 256
     * gives the chunk count used for progress and termination.
     */
    public String file_data_remap;
    public String idKeychinh;
    public String idKeyphu;

    /**
     * Index of the next chunk of file_data_remap to send; each flashing sequence resets it to 0
     * when its opening reply arrives, and it also feeds the address calculations in checkData.
     */
    public int count_trans = 0;

    /**
     * Starts true so an RNWK file first flashes the "only" list file; RNED clears it to run the
     * main file, RANJ sets it and RANI clears it, and RAND uses it to decide whether the batch
     * loop has finished the whole job.
     */
    public boolean isRemapEEPROM = true;
    /**
     * Chooses the address base in the REXD1/REXD2 loop: false for the first pass (base 3712), true
     * for the second pass started from startRemappingProFLASH2 (base 256) and ending in REXED.
     */
    public boolean isRemapFlash2 = false;
    /**
     * Cleared when the "only" list for the ECU is empty; on the RNFC reply, true continues with
     * RNKE (EEPROM writes) and false skips straight to RNED.
     */
    boolean isAvailableEEPROM = true;
    JSONObject data;
    /**
     * Set only when the context is a BluetoothNewFunctionActivity; stays null otherwise, which
     * makes the guarded methods below do nothing.
     */
    BluetoothNewFunctionActivity activity;

    public String activity_title = "";

    /**
     * password, startOffset and sizeFlash are filled only in the online RENKI branch of
     * startRemappingPro and read by the RENKI through REND2 steps; startOffset must be a hex
     * string because RENKC and REND parse it with radix 16.
     */
    String password = "";
    String startOffset = "";
    int sizeFlash = 0;

    /**
     * Keeps the raw payload, captures the activity when the context is one, and wires the two
     * buttons.
     */
    public ViewRemappingFilesPro(Context mContext, JSONObject data_raw) {
        super(mContext);
        this.data = data_raw;
        if (mContext instanceof BluetoothNewFunctionActivity) {
            this.activity = (BluetoothNewFunctionActivity) mContext;
        }
        initView();
    }

    /**
     * Both listeners run the action through Utils.animationView, and both do nothing when there is
     * no activity.
     */
    private void initView() {
        btnBack.setOnClickListener(v -> Utils.animationView(btnBack, () -> {
            if (activity != null) {
                activity.onNewBackPressed();
            }
        }));
        btnOK.setOnClickListener(v -> Utils.animationView(btnOK, () -> {
            if (activity != null) {
                if (btnBack.getVisibility() == View.GONE) {
                    activity.onNewBackPressed();
                }
            }
        }));
    }

    /**
     * Callback for checkFLASH2; receives true when the ECU's "only" file list is non-empty.
     */
    interface CheckFLASH2result {
        void result(boolean result);
    }

    /**
     * Builds one list row per remap file for the given ecm_id, brand_id and type and hands them to
     * initData. Offline the lookup and list build happen synchronously; online a progress
     * indicator is shown and the same work happens in the Network callback. An empty result shows
     * message 477 with the BACK_PRESS action instead of showing a list, and a failed request shows
     * the expected_error message.
     */
    public void getData(String ecm_id, String brand_id, String type) {
        if (activity == null) return;
        // Local list that shadows the field; initData copies its contents into the field list the
        // adapter watches.
        ArrayList<JSONObject> arrayListFinal = new ArrayList<>();
        if (Common.offline_mode) {
            JSONArray arrData = Common.getListFileRemapping(context, ecm_id, brand_id, type);
            if (arrData.length() == 0) {
                activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 477), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                return;
            }
            for (int i = 0; i < arrData.length(); i++) {
                JSONObject itemRaw = JsonUtils.getJSONObjectFromJSONArray(arrData, i);
                // Each row keeps its display fields from file_name and description, plus the full
                // server object serialised under data_raw so later code can parse the original
                // entry back.
                JSONObject item = Common.initItem(Utils.getStringFromJSONObject(context, itemRaw, "file_name"), "", Utils.getStringFromJSONObject(context, itemRaw, "description"));
                JsonUtils.putObject(item, "data_raw", itemRaw.toString());
                arrayListFinal.add(item);
            }
            initData(arrayListFinal);
        } else {
            activity.showPopupHandle.showProgress(true);
            // The callback leaves the progress indicator up when the request fails and goes
            // straight to the error popup.
            Network.get(context, Network.list_file_remapping(ecm_id, brand_id, type), (result, data) -> {
                if (!result) {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                    return;
                }
                activity.showPopupHandle.showProgress(false);
                JSONArray arrData = JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(data), "data");
                if (arrData.length() == 0) {
                    activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 477), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                    return;
                }
                for (int i = 0; i < arrData.length(); i++) {
                    JSONObject itemRaw = JsonUtils.getJSONObjectFromJSONArray(arrData, i);
                    JSONObject item = Common.initItem(Utils.getStringFromJSONObject(context, itemRaw, "file_name"), "", Utils.getStringFromJSONObject(context, itemRaw, "description"));
                    JsonUtils.putObject(item, "data_raw", itemRaw.toString());
                    arrayListFinal.add(item);
                }
                initData(arrayListFinal);
            });
        }
    }

    /**
     * Replaces the shown rows with the given list and then checks whether a pending auto-open
     * should jump straight into the custom remap screen.
     */
    public void initData(ArrayList<JSONObject> arrayListFinal) {
        if (!this.arrayListFinal.isEmpty()) {
            this.arrayListFinal.clear();
        }
        this.arrayListFinal.addAll(arrayListFinal);
        // Tablets get a two-column grid; on other devices the layout manager is not set here.
        if (Utils.isTablet(context)) {
            lstView.setLayoutManager(new GridLayoutManager(context, 2));
        }

        if (adapter == null) {
            // The first-generation tool's list (ViewRemappingFiles) has the custom remap branch.
            adapter = this instanceof ViewRemappingFiles ? new RemappingFileAdapter(context, this.arrayListFinal) : new RemappingFileProAdapter(context, this.arrayListFinal);
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // A pending auto-open opens the custom remap view only when it names this view and its
        // data id matches a row id; for example viewKeyName "ViewRemappingFilesPro" with data id
        // "12" and a row whose id is "12" opens it, while any other view name or no matching id
        // clears the pending auto-open.
        Common.AutoOpenData autoOpenData = Common.checkAutoOpen(context);
        if (autoOpenData != null) {
            DebugLog.loge(autoOpenData.getViewKey());
            DebugLog.loge(autoOpenData.getViewKeyName());
            boolean isStartNext;
            // Both branches start from false; only a case-insensitive id match inside the loop
            // turns it true.
            if (!autoOpenData.getViewKeyName().equalsIgnoreCase("ViewRemappingFilesPro")) {
                isStartNext = false;
            } else {
                isStartNext = false;
                for (JSONObject itemInArr : this.arrayListFinal) {
                    if (JsonUtils.getStringInJsonObj(itemInArr, "id").equalsIgnoreCase(JsonUtils.getStringInJsonObj(autoOpenData.getData(), "id"))) {
                        isStartNext = true;
                        break;
                    }
                }
            }
            if (isStartNext) {
                // The 500 ms delay runs on the calling thread's looper via the no-argument Handler
                // constructor; the call passes the shared Common.remap_data_pro and
                // Common.is_advance_custom_remap values along.
                new Handler().postDelayed(() -> activity.showViewHandle.showViewRemapCustom(context, autoOpenData.getData(), Common.remap_data_pro, Common.is_advance_custom_remap), 500);
            } else {
                Common.removeAutoOpen(context);
            }
        }
    }

    /**
     * clear_block_data and init_trans_data hold command payloads as arrays of two-character hex
     * tokens so the EY sequence can edit single bytes by index; startRemappingPro rebuilds both
     * from their literals before each session.
     */
    String[] clear_block_data;
    String[] init_trans_data;
    /**
     * Chunk index for the EY sequence, kept apart from count_trans; that sequence stops after
     * max_count_write chunks, so 64 chunks of 128 bytes each are written regardless of the file
     * length.
     */
    int count_load_data = 0;
    int max_count_write = 64;

    /**
     * Entry point for flashing the selected file. An RNWK file while isRemapEEPROM is true first
     * goes through the "only" list via startRemappingProEEPROMNVX. Any other case fetches the
     * file's hex data; an empty hex string diverts to the "only" list flash through
     * startRemappingProEEPROMNVX2021, and otherwise a type-specific opening command is sent whose
     * reply enters checkData under the same action code.
     */
    public void startRemappingPro(JSONObject data) {
        String id = UtilLibs.getStringInJsonObj(data, "id");
        UtilLibs.getStringInJsonObj(data, "ecm_id");
        String type = UtilLibs.getStringInJsonObj(data, "type");
        // addHexSpace inserts separators so split yields one token per byte; the byte values
        // themselves are passed through as given.
        clear_block_data = HexUtils.addHexSpace("01083200100FFF130F00860301042200100FBB03").split(" ");
        init_trans_data = HexUtils.addHexSpace("010740000F0FFF0F0F7E03").split(" ");
        count_load_data = 0;
        // The online callback hides this progress indicator; the offline branch replaces it with
        // the flashing popup instead.
        activity.showPopupHandle.showProgress(true);
        if (type.equalsIgnoreCase("RNWK") && isRemapEEPROM) {
            isAvailableEEPROM = true;
            startRemappingProEEPROMNVX(JsonUtils.getStringInJsonObj(Common.remap_data_pro, "ecm_id"));
        } else {
            if (Common.offline_mode) {
                Common.getFileRemap(context, id, result -> {
                    // The file content is the hex_data field of the first element of the result's
                    // data array.
                    file_data_remap = JsonUtils.getStringInJsonObj(JsonUtils.getJSONObjectFromJSONArray(JsonUtils.getJSONArrayFromJSONObject(result, "data"), 0), "hex_data");
                    activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "flashing_data_ecu"));
                    // An empty hex string means there is no main-file data to flash, so the
                    // counter is reset and the EEPROM file from the "only" list is flashed via the
                    // RANJ path.
                    if (file_data_remap == null || file_data_remap.isEmpty()) {
                        count_trans = 0;
                        startRemappingProEEPROMNVX2021(JsonUtils.getStringInJsonObj(Common.remap_data_pro, "ecm_id"));
                    } else {
                        // Offline the handled types are RYEI, RYFI, REXKT, RSKT, RNWK and RANI;
                        // other type values send nothing here.
                        if (type.equalsIgnoreCase("RYEI")) {
                            this.send(DiagnoseData.toHex("RYEI", "00", "0000", "00"), true);
                        } else if (type.equalsIgnoreCase("RYFI")) {
                            this.send(DiagnoseData.toHex("RYFI", "00", "0000", "00"), true);
                        } else if (type.equalsIgnoreCase("REXKT")) {
                            // Before opening REXKT the code asks whether the ECU also has an
                            // "only" file; the last field of the opener is "00" when that file
                            // exists and "01" when it does not.
                            checkFLASH2(JsonUtils.getStringInJsonObj(Common.remap_data_pro, "ecm_id"), result1 -> {
                                if (result1) {
                                    this.send(DiagnoseData.toHex("REXKT", "800e", "80", "00"), true);
                                } else {
                                    this.send(DiagnoseData.toHex("REXKT", "800e", "80", "01"), true);
                                }
                            });
                        } else if (type.equalsIgnoreCase("RSKT")) {
                            this.send(DiagnoseData.toHex("RSKT", "00", "0000", "00"), true);
                        } else if (type.equalsIgnoreCase("RNWK")) {
                            this.send(DiagnoseData.toHex("RNWK", "00", "0000", "00"), true);
                        } else if (type.equalsIgnoreCase("RANI")) {
                            // RANI uses the three-argument toHex form with a "11520" field, as the
                            // RAN and RY steps in checkData do.
                            this.send(DiagnoseData.toHex("RANI", "11520", "00"), true);
                        }
                    }
                });
            } else {
                Network.get(context, Network.get_file_remap(id), (result, data1) -> {
                    activity.showPopupHandle.showProgress(false);
                    if (!result) {
                        activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                        return;
                    }
                    // Any exception while parsing the response or building the opener shows
                    // message 74 with the BACK_PRESS action.
                    try {
                        file_data_remap = JsonUtils.getStringInJsonObj(JsonUtils.getJSONObjectFromJSONArray(JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(data1), "data"), 0), "hex_data");
                        activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "flashing_data_ecu"));
                        if (file_data_remap == null || file_data_remap.isEmpty()) {
                            count_trans = 0;
                            startRemappingProEEPROMNVX2021(JsonUtils.getStringInJsonObj(Common.remap_data_pro, "ecm_id"));
                        } else {
                            if (type.equalsIgnoreCase("RYEI")) {
                                this.send(DiagnoseData.toHex("RYEI", "00", "0000", "00"), true);
                            } else if (type.equalsIgnoreCase("RYFI")) {
                                this.send(DiagnoseData.toHex("RYFI", "00", "0000", "00"), true);
                            } else if (type.equalsIgnoreCase("REXKT")) {
                                checkFLASH2(JsonUtils.getStringInJsonObj(Common.remap_data_pro, "ecm_id"), result1 -> {
                                    if (result1) {
                                        this.send(DiagnoseData.toHex("REXKT", "800e", "80", "00"), true);
                                    } else {
                                        this.send(DiagnoseData.toHex("REXKT", "800e", "80", "01"), true);
                                    }
                                });
                            } else if (type.equalsIgnoreCase("RENKI")) {
                                // RENKI reads its session parameters from the selected item: the
                                // ECU password, the flash size as an integer and the hex start
                                // offset used to address every REND write.
                                password = UtilLibs.getStringInJsonObj(data, "ecm_password_success");
                                sizeFlash = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(data, "flash_size"));
                                startOffset = UtilLibs.getStringInJsonObj(data, "start_offset");
                                this.send(DiagnoseData.toHex("RENKI", "0000", "00", "00"), true);
                            } else if (type.equalsIgnoreCase("RSKT")) {
                                this.send(DiagnoseData.toHex("RSKT", "00", "0000", "00"), true);
                            } else if (type.equalsIgnoreCase("RNWK")) {
                                this.send(DiagnoseData.toHex("RNWK", "00", "0000", "00"), true);
                            } else if (type.equalsIgnoreCase("RANI")) {
                                this.send(DiagnoseData.toHex("RANI", "11520", "00"), true);
                            }
                        }
                    } catch (Exception e) {
                        activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 74), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                    }
                });
            }
        }
    }

    /**
     * Looks up the ECU's "only" file list for the RNWK path. An empty list marks isAvailableEEPROM
     * false and sends RNKT directly, so the RNFC step later skips EEPROM writing. Exactly one file
     * goes to getFile, which loads it and sends RNKT. Two or more files show expected_error and
     * start nothing.
     */
    public void startRemappingProEEPROMNVX(String ecm_id) {
        if (Common.offline_mode) {
            JSONArray arrData = Common.getListFileRemapping(context, ecm_id, "", "only");
            if (arrData.length() == 0) {
                isAvailableEEPROM = false;
                this.send(DiagnoseData.toHex("RNKT", "00", "0000", "00"), true);
            } else {
                // Rows are built the same way as in getData and the single row's data_raw is
                // parsed back, so getFile receives the server's original object with its id.
                ArrayList<JSONObject> arrayListFinal = new ArrayList<>();
                for (int i = 0; i < arrData.length(); i++) {
                    JSONObject itemRaw = JsonUtils.getJSONObjectFromJSONArray(arrData, i);
                    JSONObject item = Common.initItem(Utils.getStringFromJSONObject(context, itemRaw, "file_name"), "", Utils.getStringFromJSONObject(context, itemRaw, "description"));
                    JsonUtils.putObject(item, "data_raw", itemRaw.toString());
                    arrayListFinal.add(item);
                }
                // The flash can proceed automatically only when the lookup is unambiguous, so
                // exactly one file is required.
                if (arrayListFinal.size() == 1) {
                    getFile(JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(arrayListFinal.get(0), "data_raw")));
                } else {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                }
            }
        } else {
            // Unlike the offline branch, this path never hides a progress indicator; the popup
            // shown by getFile or the error popup replaces it.
            Network.get(context, Network.list_file_remapping(ecm_id, "", "only"), (result, data) -> {
                if (!result) {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                    return;
                }
                JSONArray arrData = JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(data), "data");
                if (arrData.length() == 0) {
                    isAvailableEEPROM = false;
                    this.send(DiagnoseData.toHex("RNKT", "00", "0000", "00"), true);
                } else {
                    ArrayList<JSONObject> arrayListFinal = new ArrayList<>();
                    for (int i = 0; i < arrData.length(); i++) {
                        JSONObject itemRaw = JsonUtils.getJSONObjectFromJSONArray(arrData, i);
                        JSONObject item = Common.initItem(Utils.getStringFromJSONObject(context, itemRaw, "file_name"), "", Utils.getStringFromJSONObject(context, itemRaw, "description"));
                        JsonUtils.putObject(item, "data_raw", itemRaw.toString());
                        arrayListFinal.add(item);
                    }
                    if (arrayListFinal.size() == 1) {
                        getFile(JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(arrayListFinal.get(0), "data_raw")));
                    } else {
                        activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                    }
                }
            });
        }
    }

    /**
     * Same lookup as startRemappingProEEPROMNVX, used once an ECU pass has finished or the main
     * file had no data. An empty list shows message 477 with BACK_PRESS; one file goes to
     * getFilEEPROMNVX2021, which starts the RANJ batch sequence; more than one shows
     * expected_error.
     */
    public void startRemappingProEEPROMNVX2021(String ecm_id) {
        if (Common.offline_mode) {
            JSONArray arrData = Common.getListFileRemapping(context, ecm_id, "", "only");
            if (arrData.length() == 0) {
                activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 477), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
            } else {
                ArrayList<JSONObject> arrayListFinal = new ArrayList<>();
                for (int i = 0; i < arrData.length(); i++) {
                    JSONObject itemRaw = JsonUtils.getJSONObjectFromJSONArray(arrData, i);
                    JSONObject item = Common.initItem(Utils.getStringFromJSONObject(context, itemRaw, "file_name"), "", Utils.getStringFromJSONObject(context, itemRaw, "description"));
                    JsonUtils.putObject(item, "data_raw", itemRaw.toString());
                    arrayListFinal.add(item);
                }
                if (arrayListFinal.size() == 1) {
                    getFilEEPROMNVX2021(JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(arrayListFinal.get(0), "data_raw")));
                } else {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                }
            }
        } else {
            Network.get(context, Network.list_file_remapping(ecm_id, "", "only"), (result, data) -> {
                if (!result) {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                    return;
                }
                JSONArray arrData = JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(data), "data");
                if (arrData.length() == 0) {
                    activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 477), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                } else {
                    ArrayList<JSONObject> arrayListFinal = new ArrayList<>();
                    for (int i = 0; i < arrData.length(); i++) {
                        JSONObject itemRaw = JsonUtils.getJSONObjectFromJSONArray(arrData, i);
                        JSONObject item = Common.initItem(Utils.getStringFromJSONObject(context, itemRaw, "file_name"), "", Utils.getStringFromJSONObject(context, itemRaw, "description"));
                        JsonUtils.putObject(item, "data_raw", itemRaw.toString());
                        arrayListFinal.add(item);
                    }
                    if (arrayListFinal.size() == 1) {
                        getFilEEPROMNVX2021(JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(arrayListFinal.get(0), "data_raw")));
                    } else {
                        activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                    }
                }
            });
        }
    }

    /**
     * Reached from the RYFN reply after the RYF pass has finished. An empty "only" list means
     * there is nothing left to write, so the completion popup (message 575) is shown; one file
     * goes to getFileEEPROM2021, which starts the EY block sequence; more than one shows
     * expected_error.
     */
    public void startRemappingProEEPROMEX2021(String ecm_id) {
        if (Common.offline_mode) {
            JSONArray arrData = Common.getListFileRemapping(context, ecm_id, "", "only");
            if (arrData.length() == 0) {
                activity.showPopupHandle.showPopup(activity.getStringRs(R.string.complete), Common.getSmartToolMessageData(context, 575), Common.getStringRs(context, R.string.ok), "", "");
            } else {
                ArrayList<JSONObject> arrayListFinal = new ArrayList<>();
                for (int i = 0; i < arrData.length(); i++) {
                    JSONObject itemRaw = JsonUtils.getJSONObjectFromJSONArray(arrData, i);
                    JSONObject item = Common.initItem(Utils.getStringFromJSONObject(context, itemRaw, "file_name"), "", Utils.getStringFromJSONObject(context, itemRaw, "description"));
                    JsonUtils.putObject(item, "data_raw", itemRaw.toString());
                    arrayListFinal.add(item);
                }
                if (arrayListFinal.size() == 1) {
                    getFileEEPROM2021(JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(arrayListFinal.get(0), "data_raw")));
                } else {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                }
            }
        } else {
            Network.get(context, Network.list_file_remapping(ecm_id, "", "only"), (result, data) -> {
                if (!result) {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                    return;
                }
                JSONArray arrData = JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(data), "data");
                if (arrData.length() == 0) {
                    activity.showPopupHandle.showPopup(activity.getStringRs(R.string.complete), Common.getSmartToolMessageData(context, 575), Common.getStringRs(context, R.string.ok), "", "");
                } else {
                    ArrayList<JSONObject> arrayListFinal = new ArrayList<>();
                    for (int i = 0; i < arrData.length(); i++) {
                        JSONObject itemRaw = JsonUtils.getJSONObjectFromJSONArray(arrData, i);
                        JSONObject item = Common.initItem(Utils.getStringFromJSONObject(context, itemRaw, "file_name"), "", Utils.getStringFromJSONObject(context, itemRaw, "description"));
                        JsonUtils.putObject(item, "data_raw", itemRaw.toString());
                        arrayListFinal.add(item);
                    }

                    if (arrayListFinal.size() == 1) {
                        getFileEEPROM2021(JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(arrayListFinal.get(0), "data_raw")));
                    } else {
                        activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                    }
                }
            });
        }
    }

    /**
     * Second pass of the REXKT flow, called from REXD2 after isRemapFlash2 has been set and
     * count_trans reset. An empty list ends with the completion popup; one file goes to
     * getFileFLASH2; more than one shows expected_error.
     */
    public void startRemappingProFLASH2(String ecm_id) {
        if (Common.offline_mode) {
            JSONArray arrData = Common.getListFileRemapping(context, ecm_id, "", "only");
            if (arrData.length() == 0) {
                activity.showPopupHandle.showPopup(activity.getStringRs(R.string.complete), Common.getSmartToolMessageData(context, 575), Common.getStringRs(context, R.string.ok), "", "");
            } else {
                ArrayList<JSONObject> arrayListFinal = new ArrayList<>();
                for (int i = 0; i < arrData.length(); i++) {
                    JSONObject itemRaw = JsonUtils.getJSONObjectFromJSONArray(arrData, i);
                    JSONObject item = Common.initItem(Utils.getStringFromJSONObject(context, itemRaw, "file_name"), "", Utils.getStringFromJSONObject(context, itemRaw, "description"));
                    JsonUtils.putObject(item, "data_raw", itemRaw.toString());
                    arrayListFinal.add(item);
                }
                if (arrayListFinal.size() == 1) {
                    getFileFLASH2(JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(arrayListFinal.get(0), "data_raw")));
                } else {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                }
            }
        } else {
            Network.get(context, Network.list_file_remapping(ecm_id, "", "only"), (result, data) -> {
                if (!result) {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                    return;
                }
                JSONArray arrData = JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(data), "data");
                if (arrData.length() == 0) {
                    activity.showPopupHandle.showPopup(activity.getStringRs(R.string.complete), Common.getSmartToolMessageData(context, 575), Common.getStringRs(context, R.string.ok), "", "");
                } else {
                    ArrayList<JSONObject> arrayListFinal = new ArrayList<>();
                    for (int i = 0; i < arrData.length(); i++) {
                        JSONObject itemRaw = JsonUtils.getJSONObjectFromJSONArray(arrData, i);
                        JSONObject item = Common.initItem(Utils.getStringFromJSONObject(context, itemRaw, "file_name"), "", Utils.getStringFromJSONObject(context, itemRaw, "description"));
                        JsonUtils.putObject(item, "data_raw", itemRaw.toString());
                        arrayListFinal.add(item);
                    }

                    if (arrayListFinal.size() == 1) {
                        getFileFLASH2(JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(arrayListFinal.get(0), "data_raw")));
                    } else {
                        activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                    }
                }
            });
        }
    }

    /**
     * Reports whether the ECU has a file in its "only" list. A failed network request reports
     * false, the same as an empty list. Offline the callback runs before this method returns;
     * online it runs when the request completes.
     */
    public void checkFLASH2(String ecm_id, CheckFLASH2result checkFLASH2result) {
        if (Common.offline_mode) {
            JSONArray arrData = Common.getListFileRemapping(context, ecm_id, "", "only");
            if (arrData.length() == 0) {
                checkFLASH2result.result(false);
            } else {
                checkFLASH2result.result(true);
            }
        } else {
            Network.get(context, Network.list_file_remapping(ecm_id, "", "only"), (result, data) -> {
                if (!result) {
                    checkFLASH2result.result(false);
                    return;
                }
                JSONArray arrData = JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(data), "data");
                if (arrData.length() == 0) {
                    checkFLASH2result.result(false);
                } else {
                    checkFLASH2result.result(true);
                }
            });
        }
    }

    /**
     * Loads the single EEPROM file's hex into file_data_remap and sends RNKT with the progress
     * indicator, whose reply starts the RNPC, RNFC, RNKE chain in checkData.
     */
    private void getFile(JSONObject item) {
        if (Common.offline_mode) {
            Common.getFileRemap(context, JsonUtils.getStringInJsonObj(item, "id"), result -> {
                file_data_remap = JsonUtils.getStringInJsonObj(JsonUtils.getJSONObjectFromJSONArray(JsonUtils.getJSONArrayFromJSONObject(result, "data"), 0), "hex_data");
                // The popup's button is hidden right after it is shown so the user cannot dismiss
                // it while writing is in progress.
                activity.showPopupHandle.showPopup(Common.getStringRs(context, "flashing_data_ecu"));
                activity.showPopupHandle.hideButton();
                this.send(DiagnoseData.toHex("RNKT", "00", "0000", "00"), true);
            });
        } else {
            Network.get(context, Network.get_file_remap(JsonUtils.getStringInJsonObj(item, "id")), (result, data) -> {
                if (!result) {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                    return;
                }
                try {
                    file_data_remap = JsonUtils.getStringInJsonObj(JsonUtils.getJSONObjectFromJSONArray(JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(data), "data"), 0), "hex_data");
                    activity.showPopupHandle.showPopup(Common.getStringRs(context, "flashing_data_ecu"));
                    activity.showPopupHandle.hideButton();
                    this.send(DiagnoseData.toHex("RNKT", "00", "0000", "00"), true);
                } catch (Exception e) {
                    activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 74), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                }
            });
        }
    }

    /**
     * Clears file_data_remap before the fetch so the previous file's data is gone while the new
     * one loads, then sends RANJ without the progress indicator; the RANJ reply sets isRemapEEPROM
     * and starts the batch writes.
     */
    private void getFilEEPROMNVX2021(JSONObject item) {
        file_data_remap = "";
        if (Common.offline_mode) {
            Common.getFileRemap(context, JsonUtils.getStringInJsonObj(item, "id"), result -> {
                file_data_remap = JsonUtils.getStringInJsonObj(JsonUtils.getJSONObjectFromJSONArray(JsonUtils.getJSONArrayFromJSONObject(result, "data"), 0), "hex_data");
                activity.showPopupHandle.showPopup(Common.getStringRs(context, "flashing_data_eeprom"));
                activity.showPopupHandle.hideButton();
                this.send(DiagnoseData.toHex("RANJ", "11520", "00"), false);
            });
        } else {
            Network.get(context, Network.get_file_remap(JsonUtils.getStringInJsonObj(item, "id")), (result, data) -> {
                if (!result) {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                    return;
                }
                try {
                    file_data_remap = JsonUtils.getStringInJsonObj(JsonUtils.getJSONObjectFromJSONArray(JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(data), "data"), 0), "hex_data");
                    activity.showPopupHandle.showPopup(Common.getStringRs(context, "flashing_data_eeprom"));
                    activity.showPopupHandle.hideButton();
                    this.send(DiagnoseData.toHex("RANJ", "11520", "00"), false);
                } catch (Exception e) {
                    activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 74), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                }
            });
        }
    }

    /**
     * Loads the EEPROM file and sends the EYRI opener directly through the activity, bypassing
     * send and its progress flag; the EYRI reply starts the EY block sequence.
     */
    private void getFileEEPROM2021(JSONObject item) {
        if (Common.offline_mode) {
            Common.getFileRemap(context, JsonUtils.getStringInJsonObj(item, "id"), result -> {
                file_data_remap = JsonUtils.getStringInJsonObj(JsonUtils.getJSONObjectFromJSONArray(JsonUtils.getJSONArrayFromJSONObject(result, "data"), 0), "hex_data");
                activity.showPopupHandle.showPopup(Common.getStringRs(context, "flashing_data_eeprom"));
                activity.showPopupHandle.hideButton();
                activity.send(DiagnoseData.toHex(context, "EYRI"));
            });
        } else {
            Network.get(context, Network.get_file_remap(JsonUtils.getStringInJsonObj(item, "id")), (result, data) -> {
                if (!result) {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                    return;
                }
                try {

                    file_data_remap = JsonUtils.getStringInJsonObj(JsonUtils.getJSONObjectFromJSONArray(JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(data), "data"), 0), "hex_data");
                    activity.showPopupHandle.showPopup(Common.getStringRs(context, "flashing_data_eeprom"));
                    activity.showPopupHandle.hideButton();
                    activity.send(DiagnoseData.toHex(context, "EYRI"));
                } catch (Exception e) {
                    activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 74), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                }
            });
        }
    }

    /**
     * Loads the second-pass file and sends its chunk at count_trans (0, because REXD2 reset it) as
     * REXD1 at address "0100", which equals the base 256 used by later second-pass steps;
     * count_trans is then 1 and REXD1/REXD2 take over.
     */
    private void getFileFLASH2(JSONObject item) {
        if (Common.offline_mode) {
            Common.getFileRemap(context, JsonUtils.getStringInJsonObj(item, "id"), result -> {
                file_data_remap = JsonUtils.getStringInJsonObj(JsonUtils.getJSONObjectFromJSONArray(JsonUtils.getJSONArrayFromJSONObject(result, "data"), 0), "hex_data");
                activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "flashing_data_eeprom"));
                this.send(DiagnoseData.toHex("REXD1", "0100", "80", file_data_remap.substring(count_trans * 256, count_trans * 256 + 256)), false);
                count_trans++;
            });
        } else {
            Network.get(context, Network.get_file_remap(JsonUtils.getStringInJsonObj(item, "id")), (result, data) -> {
                if (!result) {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                    return;
                }
                try {

                    file_data_remap = JsonUtils.getStringInJsonObj(JsonUtils.getJSONObjectFromJSONArray(JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(data), "data"), 0), "hex_data");
                    activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "flashing_data_eeprom"));
                    this.send(DiagnoseData.toHex("REXD1", "0100", "80", file_data_remap.substring(count_trans * 256, count_trans * 256 + 256)), false);
                    count_trans++;
                } catch (Exception e) {
                    activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 74), Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                }
            });
        }
    }

    /**
     * State machine for device replies: action is the code of the reply, and each case sends the
     * next command whose reply comes back here. Codes not listed fall through to default and are
     * ignored. Progress is count_trans * 100 / chunk count with integer division, for example 8 of
     * 32 chunks gives 25.
     */
    public void checkData(String action, String data) {
        if (activity == null) return;
        switch (action) {
            // RANE (EEPROM) and RANF (ECU) open the batch loop by sending chunk 0 as RAN1; RAN1
            // through RAN7 then chain to RAN8, so one batch carries eight chunks, for example
            // chunks 0 to 7 in the first batch, leaving count_trans at 8.
            case "RANF":
                this.send(DiagnoseData.toHex("RAN1", "11520", file_data_remap.substring(count_trans * 256, count_trans * 256 + 256)), false);
                count_trans++;
                break;
            case "RANE":
                this.send(DiagnoseData.toHex("RAN1", "11520", file_data_remap.substring(count_trans * 256, count_trans * 256 + 256)), false);
                count_trans++;
                break;
            case "RAN1":
                this.send(DiagnoseData.toHex("RAN2", "11520", file_data_remap.substring(count_trans * 256, count_trans * 256 + 256)), false);
                count_trans++;
                break;
            case "RAN2":
                this.send(DiagnoseData.toHex("RAN3", "11520", file_data_remap.substring(count_trans * 256, count_trans * 256 + 256)), false);
                count_trans++;
                break;
            case "RAN3":
                this.send(DiagnoseData.toHex("RAN4", "11520", file_data_remap.substring(count_trans * 256, count_trans * 256 + 256)), false);
                count_trans++;
                break;
            case "RAN4":
                this.send(DiagnoseData.toHex("RAN5", "11520", file_data_remap.substring(count_trans * 256, count_trans * 256 + 256)), false);
                count_trans++;
                break;
            case "RAN5":
                this.send(DiagnoseData.toHex("RAN6", "11520", file_data_remap.substring(count_trans * 256, count_trans * 256 + 256)), false);
                count_trans++;
                break;
            case "RAN6":
                this.send(DiagnoseData.toHex("RAN7", "11520", file_data_remap.substring(count_trans * 256, count_trans * 256 + 256)), false);
                count_trans++;
                break;
            case "RAN7":
                this.send(DiagnoseData.toHex("RAN8", "11520", file_data_remap.substring(count_trans * 256, count_trans * 256 + 256)), false);
                count_trans++;
                break;
            // After a batch, RAND is sent with "17" while chunks remain and "03" once count_trans
            // reaches the chunk count; for a 16-chunk file the first batch ends with "17" at count
            // 8 and the second with "03" at count 16.
            case "RAN8":
                if (count_trans < file_data_remap.length() / 256) {
                    this.send(DiagnoseData.toHex("RAND", "11520", "17"), false);
                } else {
                    this.send(DiagnoseData.toHex("RAND", "11520", "03"), false);
                }
                break;
            // While chunks remain, progress is updated and the next batch starts with RAN1. At the
            // end, the EEPROM run (isRemapEEPROM true) shows completion and clears the flag, while
            // the ECU run waits one second, resets the counter and flashes the "only" file through
            // startRemappingProEEPROMNVX2021.
            case "RAND":
                if (count_trans < file_data_remap.length() / 256) {
                    setPercent(count_trans * 100 / (file_data_remap.length() / 256));
                    this.send(DiagnoseData.toHex("RAN1", "11520", file_data_remap.substring(count_trans * 256, count_trans * 256 + 256)), false);
                    count_trans++;
                } else {
                    if (isRemapEEPROM) {
                        activity.showPopupHandle.showPopup(activity.getStringRs(R.string.complete), Common.getSmartToolMessageData(context, 575), Common.getStringRs(context, R.string.ok), "", "");
                        isRemapEEPROM = false;
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            count_trans = 0;
                            startRemappingProEEPROMNVX2021(JsonUtils.getStringInJsonObj(Common.remap_data_pro, "ecm_id"));
                        }, 1000);
                    }
                }
                break;
            case "RANJ": // Start remapping EEPROM process
                // Marks this run as the EEPROM run so RAND finishes with the completion popup
                // instead of chaining another file.
                isRemapEEPROM = true;
                count_trans = 0;
                activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "flashing_data_eeprom"));
                setPercent(0);
                setPopupContent(Common.getStringRs(context, "flashing_data_eeprom"), false, true);
                this.send(DiagnoseData.toHex("RANE", "11520", "0020"), false);
                break;
            // ECU side of the batch loop: the flag is cleared so the end of this run chains into
            // the EEPROM file.
            case "RANI":
                isRemapEEPROM = false;
                count_trans = 0;
                activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "flashing_data_ecu"));
                setPercent(0);
                setPopupContent(Common.getStringRs(context, "flashing_data_ecu"), false, true);
                this.send(DiagnoseData.toHex("RANF", "11520", "0400"), false);
                break;
            // EY sequence: the EYRI reply sends EYIB, the EYIB reply sends EYBL with the current
            // clear_block_data, and the EYBL reply edits init_trans_data before sending EYDK.
            case "EYIB":
                activity.send(DiagnoseData.toHex("EYBL", "11520", String.join("", clear_block_data)));
                break;
            case "EYRI":
                activity.send(DiagnoseData.toHex(context, "EYIB"));
                break;
            case "EYBL":
                // Bytes 4 and 7 go up by one and byte 9 goes down by two, masked to 0..255; for
                // example a byte 9 of 01 becomes FF. The edits accumulate in the field, so each
                // EYDK round sends the previous values adjusted again.
                init_trans_data[4] = String.format("%02X", Integer.parseInt(init_trans_data[4], 16) + 1);
                init_trans_data[7] = String.format("%02X", Integer.parseInt(init_trans_data[7], 16) + 1);
                init_trans_data[9] = String.format("%02X", (Integer.parseInt(init_trans_data[9], 16) - 2) & 0xFF);
                activity.send(DiagnoseData.toHex("EYDK", "11520", String.join("", init_trans_data)));
                break;
            // Each EYDK round trip writes two chunks: EYD1 sends chunk count_load_data, and its
            // reply bumps the count so EYD2 sends the next one.
            case "EYDK":
                sendDataTool("EYD1");
                break;
            case "EYD1":
                count_load_data++;
                sendDataTool("EYD2");
                break;
            // After EYD2 the count has grown by two; when it is a multiple of 8 (four rounds,
            // eight chunks) a new EYBL block is sent with the block bytes advanced, otherwise
            // another EYDK round starts; at 64 the sequence ends with EYEN.
            case "EYD2":
                count_load_data++;
                DebugLog.loge("Count Trans: " + count_load_data);
                if (count_load_data < max_count_write) {
                    if (count_load_data % 8 == 0) {
                        // Block edits: bytes 4, 7 and 16 up by four, byte 10 down by eight and
                        // byte 18 down by four, both masked to one byte; the EYBL reply then also
                        // advances init_trans_data before the next EYDK.
                        clear_block_data[4] = String.format("%02X", Integer.parseInt(clear_block_data[4], 16) + 4);
                        clear_block_data[7] = String.format("%02X", Integer.parseInt(clear_block_data[7], 16) + 4);
                        clear_block_data[10] = String.format("%02X", (Integer.parseInt(clear_block_data[10], 16) - 8) & 0xFF);
                        clear_block_data[16] = String.format("%02X", Integer.parseInt(clear_block_data[16], 16) + 4);
                        clear_block_data[18] = String.format("%02X", (Integer.parseInt(clear_block_data[18], 16) - 4) & 0xFF);
                        activity.send(DiagnoseData.toHex("EYBL", "11520", String.join("", clear_block_data)));
                    } else {
                        init_trans_data[4] = String.format("%02X", Integer.parseInt(init_trans_data[4], 16) + 1);
                        init_trans_data[7] = String.format("%02X", Integer.parseInt(init_trans_data[7], 16) + 1);
                        init_trans_data[9] = String.format("%02X", (Integer.parseInt(init_trans_data[9], 16) - 2) & 0xFF);
                        activity.send(DiagnoseData.toHex("EYDK", "11520", String.join("", init_trans_data)));
                    }
                } else {
                    activity.send(DiagnoseData.toHex("EYEN", "11520", String.join("", clear_block_data)));
                }
                break;
            case "EYEN":
                activity.showPopupHandle.showPopup(activity.getStringRs(R.string.complete), Common.getSmartToolMessageData(context, 575), Common.getStringRs(context, R.string.ok), "", "");
                break;
            // RY loop: the RYEI reply resets the counter and sends RYEB, the RYEB reply sends
            // RYEK, and the RYEK reply sends chunk 0 as RYE1. RYE1 and RYE2 then alternate, and
            // the last chunk goes out as RYEN; with 4 chunks, chunks 0 to 2 alternate and chunk 3
            // is sent as RYEN.
            case "RYE1":
                setPercent(count_trans * 100 / (file_data_remap.length() / 256));
                // The last index is total minus one, so the final chunk goes out without
                // incrementing count_trans and the RYEN reply ends the run.
                if (count_trans < (file_data_remap.length() / 256) - 1) {
                    String data_send = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                    this.send(DiagnoseData.toHex("RYE2", "11520", data_send), false);
                    count_trans++;
                } else {
                    String data_send = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                    this.send(DiagnoseData.toHex("RYEN", "11520", data_send), false);
                }
                break;
            case "RYE2": {
                String data_send_al = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                this.send(DiagnoseData.toHex("RYE1", "11520", data_send_al), false);
                count_trans++;
                break;
            }
            case "RYEK": {
                String data_send_al_1 = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                this.send(DiagnoseData.toHex("RYE1", "11520", data_send_al_1), false);
                count_trans++;
                break;
            }
            // End of the RYE run: only the completion popup is shown; no second file is chained.
            case "RYEN":
                activity.showPopupHandle.showPopup(activity.getStringRs(R.string.complete), Common.getSmartToolMessageData(context, 575), Common.getStringRs(context, R.string.ok), "", "");
                break;
            case "RYEB":
                this.send(DiagnoseData.toHex("RYEK", "11520", "010740003000FF67002303"), false);
                break;
            case "RYEI":
                count_trans = 0;
                activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "flashing_data_ecu"));
                setPercent(0);
                setPopupContent(Common.getStringRs(context, "flashing_data_ecu"), false, true);
                this.send(DiagnoseData.toHex("RYEB", "11520", "52"), false);
                break;
            // Same alternation as RYE1 using the RYF codes; the difference is at the end, where
            // the RYFN reply chains into the EEPROM lookup instead of completing.
            case "RYF1":
                setPercent(count_trans * 100 / (file_data_remap.length() / 256));
                if (count_trans < (file_data_remap.length() / 256) - 1) {
                    String data_send = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                    this.send(DiagnoseData.toHex("RYF2", "11520", data_send), false);
                    count_trans++;
                } else {
                    String data_send = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                    this.send(DiagnoseData.toHex("RYFN", "11520", data_send), false);
                }
                break;
            case "RYF2": {
                String data_send_al_1_1 = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                this.send(DiagnoseData.toHex("RYF1", "11520", data_send_al_1_1), false);
                count_trans++;
                break;
            }
            case "RYFK": {
                String data_send_al_2 = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                this.send(DiagnoseData.toHex("RYF1", "11520", data_send_al_2), false);
                count_trans++;
                break;
            }
            // The ECU part is done; the EY sequence for the ECU's "only" file follows, or the
            // completion popup if that list is empty.
            case "RYFN":
                startRemappingProEEPROMEX2021(JsonUtils.getStringInJsonObj(Common.remap_data_pro, "ecm_id"));
                break;
            case "RYFB":
                this.send(DiagnoseData.toHex("RYFK", "11520", "010740003000FF9700F303"), false);
                break;
            case "RYFI":
                count_trans = 0;
                activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "flashing_data_ecu"));
                setPercent(0);
                setPopupContent(Common.getStringRs(context, "flashing_data_ecu"), false, true);
                this.send(DiagnoseData.toHex("RYFB", "11520", "52"), false);
                break;
            // RN chain: the RNKT reply sends RNPC, the RNPC reply sends RNFC, and the RNFC reply
            // sends RNKE when an EEPROM file was found or RNED to skip writing it.
            case "RNPC":
                send(DiagnoseData.toHex("RNFC", "7F", "0100", "01"), false);
                break;
            case "RNFC":
                if (isAvailableEEPROM) {
                    send(DiagnoseData.toHex("RNKE", "00", "0000", "00"), false);
                } else {
                    send(DiagnoseData.toHex("RNED", "00", "0000", "01"), false);
                }
                break;
            // Starts EEPROM writing at chunk 0 with an RNCE at address 0000; the RNCE reply sends
            // the first chunk as RNWE.
            case "RNKE": {
                count_trans = 0;
                activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "flashing_data_eeprom"));
                setPercent(0);
                setPopupContent(Common.getStringRs(context, "flashing_data_eeprom"), false, true);
                String address2Byte = String.format("%04X", count_trans / 2 * 256 % 0x10000);
                send(DiagnoseData.toHex("RNCE", "10", address2Byte, "01"), false);
                break;
            }
            // After the EEPROM part (or when it is skipped), the flag is cleared so
            // startRemappingPro no longer takes the EEPROM branch and instead fetches and opens
            // the main RNWK file from Common.remap_data_pro_item.
            case "RNED":
                isRemapEEPROM = false;
                count_trans = 0;
                startRemappingPro(Common.remap_data_pro_item);
                break;
            // Reply to the RNKT opener sent after the EEPROM file loaded or when the "only" list
            // was empty; it resets progress and begins the RNPC handshake.
            case "RNKT":
                count_trans = 0;
                activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "flashing_data_ecu"));
                setPercent(0);
                setPopupContent(Common.getStringRs(context, "flashing_data_ecu"), false, true);
                send(DiagnoseData.toHex("RNPC", "01", "0100", "01"), false);
                break;
            // One RNCE covers two chunks: on even counts with data left, a new RNCE goes to
            // count/2*256, then RNWE writes each chunk at count*128. For example, at count 4 the
            // RNCE address is 0200 and the next two RNWE addresses are 0200 and 0280. With no
            // chunks left, RNED is sent.
            case "RNWE":
                setPercent(count_trans * 100 / (file_data_remap.length() / 256));
                if (count_trans % 2 == 0 && count_trans < file_data_remap.length() / 256) {
                    String address2Byte_1 = String.format("%04X", count_trans / 2 * 256 % 0x10000);
                    send(DiagnoseData.toHex("RNCE", "10", address2Byte_1, "01"), false);
                } else {
                    if (count_trans < (file_data_remap.length() / 256)) {
                        String address1Byte = String.format("%04X", count_trans * 128 % 0x10000);
                        String data_send = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                        this.send(DiagnoseData.toHex("RNWE", "10", address1Byte, data_send), false);
                        count_trans++;
                    } else {
                        this.send(DiagnoseData.toHex("RNED", "00", "0000", "01"), false);
                    }
                }
                break;
            case "RNCE": {
                String address1Byte = String.format("%04X", count_trans * 128 % 0x10000);
                String data_send = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                this.send(DiagnoseData.toHex("RNWE", "10", address1Byte, data_send), false);
                count_trans++;
                break;
            }
            // Main-file write for RNWK starts with RNCP at page 0x7C (124 + count/512) and address
            // 0000; the RNCP reply sends the first chunk as RNWP.
            case "RNWK":
                count_trans = 0;
                activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "flashing_data_ecu"));
                setPercent(0);
                setPopupContent(Common.getStringRs(context, "flashing_data_ecu"), false, true);
                send(DiagnoseData.toHex("RNCP", String.format("%02X", 124 + count_trans / 512), String.format("%04X", count_trans / 8 * 1024 % 0x10000), "01"), false);
                break;
            // A new RNCP opens every 8 chunks (1024 bytes) at count/8*1024 modulo 0x10000, and the
            // page byte rises every 512 chunks (64 KiB). For example, count 520 gives page 0x7D
            // and address 0400, matching the data address 520*128 mod 0x10000. The end shows
            // completion and sets isRemapEEPROM back to true for the next session.
            case "RNWP":
                setPercent(count_trans * 100 / (file_data_remap.length() / 256));
                if (count_trans % 8 == 0 && count_trans < file_data_remap.length() / 256) {
                    String address2Byte_2 = String.format("%04X", count_trans / 8 * 1024 % 0x10000);
                    send(DiagnoseData.toHex("RNCP", String.format("%02X", 124 + count_trans / 512), address2Byte_2, "01"), false);
                } else {
                    if (count_trans < (file_data_remap.length() / 256)) {
                        String address1Byte_2 = String.format("%04X", count_trans * 128 % 0x10000);
                        String data_send_2 = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                        this.send(DiagnoseData.toHex("RNWP", String.format("%02X", 124 + count_trans / 512), address1Byte_2, data_send_2), false);
                        count_trans++;
                    } else {
                        activity.showPopupHandle.showPopup(activity.getStringRs(R.string.complete), Common.getSmartToolMessageData(context, 575), Common.getStringRs(context, R.string.ok), "", "");
                        isRemapEEPROM = true;
                    }
                }
                break;
            case "RNCP": {
                String address1Byte_1 = String.format("%04X", count_trans * 128 % 0x10000);
                String data_send_1 = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                this.send(DiagnoseData.toHex("RNWP", String.format("%02X", 124 + count_trans / 512), address1Byte_1, data_send_1), false);
                count_trans++;
                break;
            }
            // RS chain: the RSKT reply sends RSPC, the RSPC reply sends RSFC, the RSFC reply sends
            // RSWK, and the RSWK reply opens the first RSCP at count_trans 0.
            case "RSFC":
                send(DiagnoseData.toHex("RSWK", "00", "0000", "00"), false);
                break;
            case "RSWK":
                send(DiagnoseData.toHex("RSCP", String.format("%02X", 126 + count_trans / 512), String.format("%04X", count_trans / 8 * 1024 % 0x10000), "01"), false);
                break;
            case "RSKT":
                count_trans = 0;
                activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "flashing_data_ecu"));
                setPercent(0);
                setPopupContent(Common.getStringRs(context, "flashing_data_ecu"), false, true);
                send(DiagnoseData.toHex("RSPC", "01", "0100", "01"), false);
                break;
            case "RSPC":
                send(DiagnoseData.toHex("RSFC", "7F", "0100", "01"), false);
                break;
            // Same paging scheme as RNWP with page base 126 (0x7E); when the chunks run out, RSED
            // is sent and its reply shows completion.
            case "RSWP":
                setPercent(count_trans * 100 / (file_data_remap.length() / 256));
                if (count_trans % 8 == 0 && count_trans < file_data_remap.length() / 256) {
                    String address2Byte_2 = String.format("%04X", count_trans / 8 * 1024 % 0x10000);
                    send(DiagnoseData.toHex("RSCP", String.format("%02X", 126 + count_trans / 512), address2Byte_2, "01"), false);
                } else {
                    if (count_trans < (file_data_remap.length() / 256)) {
                        String address1Byte_2 = String.format("%04X", count_trans * 128 % 0x10000);
                        String data_send_2 = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                        this.send(DiagnoseData.toHex("RSWP", String.format("%02X", 126 + count_trans / 512), address1Byte_2, data_send_2), false);
                        count_trans++;
                    } else {
                        this.send(DiagnoseData.toHex("RSED", "00", "0000", "01"), false);
                    }
                }
                break;
            case "RSCP": {
                String address1Byte_1 = String.format("%04X", count_trans * 128 % 0x10000);
                String data_send_1 = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                this.send(DiagnoseData.toHex("RSWP", String.format("%02X", 126 + count_trans / 512), address1Byte_1, data_send_1), false);
                count_trans++;
                break;
            }
            case "RSED":
                activity.showPopupHandle.showPopup(activity.getStringRs(R.string.complete), Common.getSmartToolMessageData(context, 575), Common.getStringRs(context, R.string.ok), "", "");
                break;
            // Reply to the REXKT opener: the first pass starts with chunk 0 as REXD1 at 0E80,
            // which equals the 3712 base that REXD1 and REXD2 use afterwards for this pass.
            case "REXKT": {
                count_trans = 0;
                isRemapFlash2 = false;
                activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "flashing_data_ecu"));
                setPercent(0);
                setPopupContent(Common.getStringRs(context, "flashing_data_ecu"), false, true);
                String address1Byte_2 = "0E80";
                String data_send_2 = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                this.send(DiagnoseData.toHex("REXD1", address1Byte_2, "80", data_send_2), false);
                count_trans++;
                break;
            }
            // REXD1 and REXD2 alternate; the address is count/2 plus the pass base, so it rises by
            // one every two chunks, for example count 3 in the first pass gives 3713, sent as
            // 0E81.
            case "REXD1":
                setPercent(count_trans * 100 / (file_data_remap.length() / 256));
                if (isRemapFlash2) {
                    String address2Byte_1 = String.format("%04X", count_trans / 2 + 256);
                    String data_send_1 = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                    this.send(DiagnoseData.toHex("REXD2", address2Byte_1, "80", data_send_1), false);
                } else {
                    String address2Byte = String.format("%04X", count_trans / 2 + 3712);
                    String dataSend = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                    this.send(DiagnoseData.toHex("REXD2", address2Byte, "80", dataSend), false);
                }
                count_trans++;
                break;
            // When the chunks run out, the first pass resets the counter, sets isRemapFlash2 and
            // loads the second-pass file; the second pass finishes by sending REXED.
            case "REXD2":
                if (count_trans < file_data_remap.length() / 256) {
                    if (isRemapFlash2) {
                        String address2Byte_1 = String.format("%04X", count_trans / 2 + 256);
                        String data_send_1 = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                        this.send(DiagnoseData.toHex("REXD1", address2Byte_1, "80", data_send_1), false);
                    } else {
                        String address2Byte = String.format("%04X", count_trans / 2 + 3712);
                        String dataSend = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                        this.send(DiagnoseData.toHex("REXD1", address2Byte, "80", dataSend), false);
                    }
                    count_trans++;
                } else {
                    if (isRemapFlash2) {
                        this.send(DiagnoseData.toHex("REXED", "0000", "80", "00"), false);
                    } else {
                        count_trans = 0;
                        isRemapFlash2 = true;
                        startRemappingProFLASH2(JsonUtils.getStringInJsonObj(Common.remap_data_pro, "ecm_id"));
                    }
                }
                break;
            case "REXED":
                activity.showPopupHandle.showPopup(Common.getStringRs(context, "complete"), Common.getSmartToolMessageData(context, 575), Common.getStringRs(context, R.string.ok), "", "");
                break;
            // RENK chain: the RENKI reply sends the password (RENKP), the RENKP reply sends the
            // flash size as four hex digits (RENKA), and the RENKA reply sends RENKC, all
            // addressed at startOffset.
            case "RENKI":
                count_trans = 0;
                activity.showPopupHandle.showPopupHideButton(Common.getStringRs(context, "flashing_data_ecu"));
                setPercent(0);
                setPopupContent(Common.getStringRs(context, "flashing_data_ecu"), false, true);
                send(DiagnoseData.toHex("RENKP", startOffset, "00", password), false);
                break;
            case "RENKP":
                send(DiagnoseData.toHex("RENKA", startOffset, "00", HexUtils.intTo4Hex(sizeFlash)), false);
                break;
            case "RENKA":
                send(DiagnoseData.toHex("RENKC", startOffset, "00", HexUtils.intTo4Hex(sizeFlash)), false);
                break;
            // Data writes use address startOffset plus count/2; for example, startOffset "8000" at
            // count 5 gives 8002.
            case "RENKC": {
                String address1Byte_4 = String.format("%04X", Integer.parseInt(startOffset, 16) + count_trans / 2);
                String dataSend = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                this.send(DiagnoseData.toHex("REND1", address1Byte_4, "80", dataSend), false);
                count_trans++;
                break;
            }
            case "REND1": {
                setPercent(count_trans * 100 / (file_data_remap.length() / 256));
                String address1Byte_3 = String.format("%04X", Integer.parseInt(startOffset, 16) + count_trans / 2);
                String data_send1 = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                this.send(DiagnoseData.toHex("REND2", address1Byte_3, "80", data_send1), false);
                count_trans++;
                break;
            }
            // REND1 and REND2 alternate until count_trans reaches the chunk count, then the
            // completion popup ends the run.
            case "REND2":
                if (count_trans < file_data_remap.length() / 256) {
                    String address2Byte = String.format("%04X", Integer.parseInt(startOffset, 16) + count_trans / 2);
                    String dataSend = file_data_remap.substring(count_trans * 256, count_trans * 256 + 256);
                    this.send(DiagnoseData.toHex("REND1", address2Byte, "80", dataSend), false);
                    count_trans++;
                } else {
                    activity.showPopupHandle.showPopup(activity.getStringRs(R.string.complete), Common.getSmartToolMessageData(context, 575), Common.getStringRs(context, R.string.ok), "", "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * No-op when the view was not created inside the activity.
     */
    void setPercent(int percent) {
        if (activity == null) return;
        activity.showPopupHandle.setPercent(percent);
    }

    /**
     * hideView and hidePercentView are forwarded unchanged; the flashing steps pass false and
     * true.
     */
    void setPopupContent(String content, boolean hideView, boolean hidePercentView) {
        if (activity == null) return;
        activity.showPopupHandle.setPopupContent(content, hideView, hidePercentView);
    }

    /**
     * Sends chunk count_load_data of file_data_remap under the given action code and does nothing
     * once the count reaches max_count_write; the caller advances the count.
     */
    void sendDataTool(String action) {
        DebugLog.loge("Count: " + count_load_data);
        DebugLog.loge("Count Max: " + max_count_write);
        String dataSend = "";
        if (count_load_data < max_count_write) {
            if (action.equals("EYD1")) {
                dataSend = file_data_remap.substring(count_load_data * 256, count_load_data * 256 + 256);
            } else {
                dataSend = file_data_remap.substring(count_load_data * 256, count_load_data * 256 + 256);
            }
            DebugLog.loge("Data send: " + dataSend);
            activity.send(DiagnoseData.toHex(action, "11520", dataSend));
        }
        DebugLog.loge("Data send out: " + dataSend);
    }

    /**
     * Nothing on this screen needs refreshing for a locale change.
     */
    @Override
    public void checkLocale() {
    }

    /**
     * No state is restored on resume; an interrupted sequence continues only when another reply
     * reaches checkData.
     */
    public void onResume() {

    }

    /**
     * Sends a raw command through the activity; showPopup raises the progress indicator first and
     * is set for the opening commands, while chunk writes pass false so the percent popup stays in
     * front.
     */
    void send(String data, boolean showPopup) {
        if (activity == null) return;
        if (showPopup) {
            activity.showPopupHandle.showProgress(true);
        }
        activity.send(data);
    }

    /**
     * Only logs; the session fields are left as they are when the view is removed.
     */
    public void onViewRemoved() {
        DebugLog.loge("_");
    }
}
