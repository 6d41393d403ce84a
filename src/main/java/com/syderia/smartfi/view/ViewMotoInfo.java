/*
 * Shows a vehicle's identity details as a list of title/content rows and drives the first step of
 * each tool function from that list. checkEcmInfo picks a request code from Common.hangXe,
 * Common.system and Common.current_function and sends it through the host activity. checkData
 * turns a reply into an ECM ID plus basic rows, either by posting it to the server or by slicing
 * its space-separated hex tokens locally. getData resolves the ECM ID against a stored list
 * (checkOffline) or an online lookup, checkMotoData merges the match with the basic rows, and
 * initData hands them to the adapter and records a path string. The fields data_raw, piaggio_model
 * and part_number are filled along this path and read later by btnOKClicked, so the OK action
 * depends on a lookup having completed first.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.InfoDynamicAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.DialogUtils;
import com.syderia.smartfi.common.HexUtils;
import com.syderia.smartfi.service.Network;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_moto_info)
public class ViewMotoInfo extends BaseViewLayout {
    /**
     * Shows arrayListFinal. On tablets initViewTmp and initData switch it to a two-column grid,
     * and showBtnOk, remapManual and updateFirmware change its bottom margin to leave room for the
     * button bar.
     */
    @BindView(R.id.lstView)
    RecyclerView lstView;

    @BindView(R.id.btnOK)
    Button btnOK;
    @BindView(R.id.btnBack)
    Button btnBack;
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    /**
     * Created on the first initViewTmp or initData call over arrayListFinal. Later calls only
     * refill that same list and call notifyDataSetChanged, so arrayListFinal must keep being the
     * same list object; reassigning it would leave the adapter showing the old list.
     */
    InfoDynamicAdapter adapter;
    /**
     * Set by checkMotoData for YAMAHA when yamaha_type is neither 3 nor 4 and the lookup gave no
     * yamaha_type. While true, btnOKClicked asks the CHECK_YAMAHA_TYPE question and stops instead
     * of moving on.
     */
    boolean showPopupSmartKey = false;
    public String activity_title = "";
    /**
     * Model text taken from a PRE, CRE, PRG or QA5K reply or from the server response;
     * checkPiaggioModel_2 matches it when a smart-key function starts. It stays empty until one of
     * those replies has been handled, which makes the smart-key press end in the
     * no_support_vehicle popup.
     */
    String piaggio_model = "";
    /**
     * Backing list of the adapter; every rebuild clears and refills it in place.
     */
    ArrayList<JSONObject> arrayListFinal = new ArrayList<>();

    /**
     * Null when the view is built with any other context; btnOKClicked, checkEcmInfo, getData and
     * onViewRemoved check it and do nothing in that case.
     */
    BluetoothNewFunctionActivity activity;
    /**
     * Record of the matched vehicle. It starts as an empty object, is replaced by checkMotoData
     * (which may leave it null when the lookup has no data_raw) and by a choice in showPopupList,
     * and is passed on to the remapping and firmware screens by btnOKClicked.
     */
    JSONObject data_raw = new JSONObject();
    /**
     * True while the placeholder rows from initViewTmp are shown; initData sets it back to false.
     */
    public boolean showViewTmp = false;
    /**
     * Part number read from a reply or the server; checkMotoData compares it with the matched
     * record's part_number to decide whether to offer SHOW_SYNC_ECU.
     */
    String part_number = "";

    /**
     * Keeps the activity reference only for the expected host type, then wires listeners and sets
     * the button labels. Both steps need the bound views, so they come after super(context).
     */
    public ViewMotoInfo(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            this.activity = (BluetoothNewFunctionActivity) context;
        }
        initView();
        checkLocale();
    }


    /**
     * Labels the OK button for the current function: checking for CHECK_ACTUATOR and
     * BATTERY_SENSOR, diagnose for anything else. showBtnOk later overwrites this label with a
     * more specific one.
     */
    @Override
    public void checkLocale() {
        btnBack.setText(Common.getStringRs(context, R.string.back));
        if (Common.current_function.equals("CHECK_ACTUATOR")
                || Common.current_function.equals("BATTERY_SENSOR")) {
            btnOK.setText(Common.getStringRs(context, R.string.checking));
        } else {
            btnOK.setText(Common.getStringRs(context, R.string.diagnose));
        }
    }

    private void initView() {

        checkViewButton(400);

        // Back first runs the click animation from Utils.animationView and only then asks the
        // activity to go back; without a host activity the press does nothing.
        btnBack.setOnClickListener(v -> {
            Utils.animationView(btnBack, () -> {
                if (activity != null) {
                    activity.onNewBackPressed();
                }
            });
        });
        // The long-press shortcut on OK is wired only in debuggable builds. It consumes the long
        // press only for HONDA; for any other brand it returns false, leaving the long press
        // unconsumed.
        if (Utils.isDebuggable()) {
            btnOK.setOnLongClickListener(view -> {
                if (Common.hangXe == Constants.HangXe.HONDA) {
                    //Handle R&D
                    if (Common.remap_type.equalsIgnoreCase("shindengen")) {
                        activity.showViewHandle.showViewInputEcmIdShindengen();
                    } else {
                        activity.showViewHandle.showViewInputEcmId();
                    }
                    return true;
                }
                return false;
            });
        }
    }


    /**
     * Routes the OK press by Common.current_function. BATTERY_SENSOR opens the analog sensor
     * monitor, REMAPPING opens remapping (behind a confirmation for YAMAHA), SMART_KEY and
     * SMART_KEY_2 look up a jack entry for the model, and any other function goes to firmware
     * update or the diagnose list. initData also calls it after a delay when Common.autoOpenPath
     * is set, so it must work without a user tap.
     */
    @OnClickAnimation(R.id.btnOK)
    void btnOKClicked() {
        if (activity != null) {
            if (Common.current_function.equals("BATTERY_SENSOR")) {
                // The monitor view opens for every brand, but sendToBle runs only for HONDA and
                // YAMAHA; other brands get the no_support_vehicle popup on top of the monitor that
                // was just opened.
                activity.showViewHandle.showViewMonitorSensorAnalog(Common.sensor_type_data, "sensor_kline");
                if (Common.hangXe == Constants.HangXe.HONDA || Common.hangXe == Constants.HangXe.YAMAHA) {
                    activity.showViewHandle.viewMonitorSensorAnalog.sendToBle();
                } else {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 82), Common.getStringRs(context, "no_support_vehicle"), Common.getStringRs(context, R.string.ok), "", "");
                }
            }
            //TODO Không đọc lại thông tin ECM khi chọn function remapping
            else if (Common.current_function.equals("REMAPPING")) {
                // The matched record is copied to Common.data_moto_info whichever branch follows.
                // The YAMAHA branch only shows a popup tagged CONFIRM_REMAP_YAMAHA here and does
                // not pass data_raw on itself.
                Common.data_moto_info = data_raw;
                if (Common.hangXe == Constants.HangXe.YAMAHA) {
                    activity.showPopupHandle.showPopup(
                            Common.getStringRs(activity, R.string.warning),
                            Common.getStringRs(context, "confirm_remap_yamaha"),
                            Common.getStringRs(activity, R.string.ok),
                            Common.getStringRs(activity, R.string.cancel),
                            "CONFIRM_REMAP_YAMAHA");
                } else {
                    activity.showViewHandle.showViewRemappingFiles(data_raw, "", "", "");
                }
            } else if (Common.current_function.equals("SMART_KEY_2") || Common.current_function.equals("SMART_KEY")) {
                DebugLog.loge(piaggio_model);
                // Turns piaggio_model into a suffixed key such as "PGU09_2". An empty key means
                // the model was not recognised (or no reply set piaggio_model yet), and the press
                // ends with the no_support_vehicle popup.
                String type_piaggio_str = checkPiaggioModel_2();

                if (type_piaggio_str.isEmpty()) {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 82), Common.getStringRs(context, "no_support_vehicle"), Common.getStringRs(context, R.string.ok), "", "");
                    return;
                }
                /*
                 *TODO : Hãng xe PIAGGIO
                 */
                JSONObject data_select_jack = null;
                // Takes the first category entry whose function equals SMART_KEY_SELECT_JACK_2 in
                // lower case and whose note, split by UtilLibs.splitComme2 on ",", contains the
                // model key. Example: piaggio_model "XPGS06Y" yields "PGS06_2", so an entry whose
                // note lists "M3_2,PGS06_2" is selected and the loop stops.
                JSONArray jsonArray = activity.dataSmartToolFunctionCategory(context);
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonLeftMenu = JsonUtils.getJSONObjectFromJSONArray(jsonArray, i);
                        if (JsonUtils.getStringInJsonObj(jsonLeftMenu, "function").equalsIgnoreCase(Constants.ViewKeys.SMART_KEY_SELECT_JACK_2.name().toLowerCase())) {
                            if (UtilLibs.splitComme2(JsonUtils.getStringInJsonObj(jsonLeftMenu, "note"), ",").contains(type_piaggio_str)) {
                                data_select_jack = jsonLeftMenu;
                                break;
                            }
                        }
                    }
                }
                // The jack's type and id are stored in Common before anything opens. For brands
                // other than PIAGGIO the values are set but no editor is shown.
                if (data_select_jack != null) {
                    Common.smart_key_jack_str = JsonUtils.getStringInJsonObj(data_select_jack, "type");
                    Common.smart_key_jack_id = JsonUtils.getStringInJsonObj(data_select_jack, "id");
                    if (Common.hangXe == Constants.HangXe.PIAGGIO) {
                        activity.showViewHandle.showViewEditorSmartKeyPiaggio(data_select_jack);
                    }
                } else {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 82), Common.getStringRs(context, "no_support_vehicle"), Common.getStringRs(context, R.string.ok), "", "");
                }
            } else {
                // For YAMAHA with a lookup that gave no yamaha_type, the CHECK_YAMAHA_TYPE
                // question comes first unless yamaha_type is already 3 or 4; the return ends this
                // press, so firmware and diagnose are not reached.
                if (Common.hangXe == Constants.HangXe.YAMAHA && showPopupSmartKey) {
                    if (Common.yamaha_type != 3 && Common.yamaha_type != 4) {
                        activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 56), activity.getStringRs(R.string.yes), activity.getStringRs(R.string.no), "CHECK_YAMAHA_TYPE");
                        return;
                    }
                }
                // Firmware update takes priority whenever the diagnose function is UPDATE_FIRMWARE
                // or Common.connect_fail is set. It receives data_raw, which is still the empty
                // starting object if no lookup has run.
                if (Common.diagnose_function.equals("UPDATE_FIRMWARE")
                        || Common.connect_fail) {
                    activity.showViewHandle.showViewUpdateFirmwareFiles(data_raw);
                } else if (Common.current_function.equals("DIAGNOSE")
                        || Common.current_function.equals("DIAGNOSE_ABS")

                ) {
                    // Swaps this view for the diagnose function list: the last child view is
                    // removed, auto_check_xe is cleared, then LIST_DIAGNOSE_FUNCTION is built from
                    // activity.dataListDiagnose. Functions not named in any branch do nothing.
                    activity.showViewHandle.removeLastChildView(null);
                    activity.auto_check_xe = false;
                    activity.showViewHandle.initViewListDynamic(Constants.ViewKeys.LIST_DIAGNOSE_FUNCTION, activity.dataListDiagnose);
                }
            }
        }
    }

    /**
     * Returns the first model code whose text occurs in piaggio_model, testing in the written
     * order, or "" when none occurs. Order matters because each test is a substring test: "M3" and
     * "R1" are tried before the PG codes, so text containing both "M3" and "PGU09" gives "M3". By
     * the last test neither ACI5 nor ACI6 is present, so any remaining text containing "AC" gives
     * "AC1".
     */
    String checkPiaggioModel() {
        if (piaggio_model.contains("M3")) {
            return "M3";
        } else if (piaggio_model.contains("R1")) {
            return "R1";
        } else if (piaggio_model.contains("PGU09")) {
            return "PGU09";
        } else if (piaggio_model.contains("PGT10")) {
            return "PGT10";
        } else if (piaggio_model.contains("PGQ16")) {
            return "PGQ16";
        } else if (piaggio_model.contains("PGR02")) {
            return "PGR02";
        } else if (piaggio_model.contains("PGR04")) {
            return "PGR04";
        } else if (piaggio_model.contains("PGV01")) {
            return "PGV01";
        } else if (piaggio_model.contains("PGV18")) {
            return "PGV18";
        } else if (piaggio_model.contains("PGN04")) {
            return "PGN04";
        } else if (piaggio_model.contains("PGS02")) {
            return "PGS02";
        } else if (piaggio_model.contains("PGS06")) {
            return "PGS06";
        } else if (piaggio_model.contains("M1")) {
            return "M1";
        } else if (piaggio_model.contains("M2")) {
            return "M2";
        } else if (piaggio_model.contains("M4")) {
            return "M4";
        } else if (piaggio_model.contains("ACI5")) {
            return "ACI5";
        } else if (piaggio_model.contains("ACI6")) {
            return "ACI6";
        } else if (piaggio_model.contains("AC") && (!piaggio_model.contains("ACI6") || piaggio_model.contains("ACI5"))) {
            return "AC1";
        }
        return "";
    }


    /**
     * Same ordered substring search, returning keys with a "_2" suffix. Here the M1, M2 and M4
     * keys are chosen by the longer texts MIU1, MIU2 and MIU4, so a bare "M1" matches nothing.
     * Example: "MIU4-X" passes every earlier test and gives "M4_2"; "ACI5XX/ ACI6XX" gives
     * "ACI5_2" because ACI5 is tested before ACI6.
     */
    String checkPiaggioModel_2() {
        if (piaggio_model.contains("M3")) {
            return "M3_2";
        } else if (piaggio_model.contains("R1")) {
            return "R1_2";
        } else if (piaggio_model.contains("PGU09")) {
            return "PGU09_2";
        } else if (piaggio_model.contains("PGT10")) {
            return "PGT10_2";
        } else if (piaggio_model.contains("PGQ16")) {
            return "PGQ16_2";
        } else if (piaggio_model.contains("PGR02")) {
            return "PGR02_2";
        } else if (piaggio_model.contains("PGR04")) {
            return "PGR04_2";
        } else if (piaggio_model.contains("PGV01")) {
            return "PGV01_2";
        } else if (piaggio_model.contains("PGV18")) {
            return "PGV18_2";
        } else if (piaggio_model.contains("PGN04")) {
            return "PGN04_2";
        } else if (piaggio_model.contains("PGS02")) {
            return "PGS02_2";
        } else if (piaggio_model.contains("PGS06")) {
            return "PGS06_2";
        } else if (piaggio_model.contains("MIU1")) {
            return "M1_2";
        } else if (piaggio_model.contains("MIU2")) {
            return "M2_2";
        } else if (piaggio_model.contains("MIU4")) {
            return "M4_2";
        } else if (piaggio_model.contains("ACI5")) {
            return "ACI5_2";
        } else if (piaggio_model.contains("ACI6")) {
            return "ACI6_2";
        } else if (piaggio_model.contains("AC") && (!piaggio_model.contains("ACI6") || piaggio_model.contains("ACI5"))) {
            return "AC1_2";
        }
        return "";
    }

    /**
     * Shows one placeholder row per expected field, with titles and empty values, while real data
     * is being read. showViewTmp stays true until initData replaces these rows.
     */
    public void initViewTmp() {
        showViewTmp = true;
        ArrayList<JSONObject> moto_info_tmp = new ArrayList<>();
        moto_info_tmp.add(Common.initItem0(Common.getStringRs(context, R.string.manufacturer), "", ""));
        moto_info_tmp.add(Common.initItem0(Common.getStringRs(context, R.string.model), "", ""));
        moto_info_tmp.add(Common.initItem0(Common.getStringRs(context, R.string.displacement), "", ""));
        moto_info_tmp.add(Common.initItem0(Common.getStringRs(context, R.string.smart_key), "", ""));
        moto_info_tmp.add(Common.initItem0(Common.getStringRs(context, R.string.region), "", ""));
        moto_info_tmp.add(Common.initItem0(Common.getStringRs(context, R.string.str_year), "", ""));
        moto_info_tmp.add(Common.initItem0(Common.getStringRs(context, R.string.part_number), "", ""));
        moto_info_tmp.add(Common.initItem0(Common.getStringRs(context, R.string.ecm_id_2), "", ""));

        // The list is refilled in place because the adapter already holds arrayListFinal.
        if (!arrayListFinal.isEmpty()) {
            arrayListFinal.clear();
        }
        arrayListFinal.addAll(moto_info_tmp);
        // On tablets a new two-column GridLayoutManager is set on every call; on phones the
        // existing layout manager is kept.
        if (Utils.isTablet(context)) {
            lstView.setLayoutManager(new GridLayoutManager(context, 2));
        }
        // The adapter is created once; on later calls notifyDataSetChanged is enough because the
        // adapter already holds the refilled list.
        if (adapter == null) {
            adapter = new InfoDynamicAdapter(context, arrayListFinal);
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends DHKT when Common.system is exactly "engine" and AHKT for "abs"; any other system value
     * sends nothing.
     */
    public void checkDiagnose() {
        if (Common.system.equals("engine")) {
            activity.send(DiagnoseData.toHex(activity, "DHKT"));
        } else if (Common.system.equals("abs")) {
            activity.send(DiagnoseData.toHex(activity, "AHKT"));
        }
    }

    /**
     * Shows or hides the info block and the button bar together and gives the list a 90 dp bottom
     * margin only while they are shown, so the last rows are not covered. The OK label is then
     * chosen by function, and most branches show back when hidden. Showing also starts an ECM read
     * through checkEcmInfo, so each showBtnOk(true) call sends another request.
     */
    public void showBtnOk(boolean isShow) {
        findViewById(R.id.viewInfo).setVisibility(isShow ? View.VISIBLE : View.GONE);
        findViewById(R.id.viewButton).setVisibility(isShow ? View.VISIBLE : View.GONE);

        // The cast requires the list's layout params to be MarginLayoutParams, which comes from
        // the parent layout.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) lstView.getLayoutParams();
        marginParams.setMargins(0, 0, 0, isShow ? UtilLibs.convertDPtoPixel(context, 90) : 0);
        lstView.setLayoutParams(marginParams);
        if (Common.current_function.equals("REMAPPING")) {
            btnOK.setText(Common.getStringRs(context, isShow ? R.string.remapping : R.string.back));
        } else if (Common.diagnose_function.equals("UPDATE_FIRMWARE")) {
            btnOK.setText(Common.getStringRs(context, isShow ? R.string.update_firmware : R.string.back));
        } else if (Common.current_function.equals("SMART_KEY")) {
            // For SMART_KEY the label follows Common.func_smk_piaggio first: reset and write use
            // resource texts, enable and off use fixed texts, and only the fallback depends on
            // isShow.
            if (Common.func_smk_piaggio.equals("reset_key_id")) {
                btnOK.setText(Common.getStringRs(context, "reset_key_piaggio"));
            } else if (Common.func_smk_piaggio.equals("write_key_id")) {
                btnOK.setText(Common.getStringRs(context, "write_key_piaggio"));
            } else if (Common.func_smk_piaggio.equals("enable_key_id")) {
                btnOK.setText("ON KEYID");
            } else if (Common.func_smk_piaggio.equals("off_key_id")) {
                btnOK.setText("OFF KEYID");
            } else {
                btnOK.setText(Common.getStringRs(context, isShow ? R.string.smart_key : R.string.back));
            }
        } else if (Common.current_function.equals("SMART_KEY_2")) {
            btnOK.setText(Common.getStringRs(context, isShow ? R.string.smart_key : R.string.back));
        } else {
            btnOK.setText(Common.getStringRs(context, isShow ? R.string.diagnose : R.string.back));
        }

        // Only the shown state starts the ECM read; hiding never sends anything.
        if (isShow) {
            checkEcmInfo();
        }
    }

    /**
     * Shows only the button bar, not the info block, with the same 90 dp list margin and a
     * remapping label; unlike showBtnOk it sends no ECM request.
     */
    public void remapManual() {

        findViewById(R.id.viewButton).setVisibility(View.VISIBLE);

        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) lstView.getLayoutParams();
        marginParams.setMargins(0, 0, 0, UtilLibs.convertDPtoPixel(context, 90));
        lstView.setLayoutParams(marginParams);
        btnOK.setText(Common.getStringRs(context, R.string.remapping));
    }

    /**
     * Same layout change as remapManual with an update firmware label; no ECM request is sent.
     */
    public void updateFirmware() {

        findViewById(R.id.viewButton).setVisibility(View.VISIBLE);

        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) lstView.getLayoutParams();
        marginParams.setMargins(0, 0, 0, UtilLibs.convertDPtoPixel(context, 90));
        lstView.setLayoutParams(marginParams);
        btnOK.setText(Common.getStringRs(context, R.string.update_firmware));
    }

    /**
     * Picks one request code, converts it with DiagnoseData.toHex and sends it through the
     * activity. The choice goes by brand first, then by whether the system is engine or the
     * function is BATTERY_SENSOR, then by CAN use and per-brand type fields. checkData's local
     * switch has cases named after several of these codes (KRE, CRE, MRE, WAE, AHRE, DHRE, DPRE,
     * DYRE).
     */
    void checkEcmInfo() {
        if (activity != null) {
            // Compared ignoring case here, while checkDiagnose compares Common.system exactly.
            boolean engine = Common.system.equalsIgnoreCase("engine");
            DebugLog.loge("hangXe: " + Common.hangXe.name());
            //TODO HONDA
            if (Common.hangXe == Constants.HangXe.HONDA) {

                // On HONDA the engine side sends DHRE when CAN is in use or the function is
                // REMAPPING and KRE otherwise; every other system sends AHRE.
                if (engine || Common.current_function.equals("BATTERY_SENSOR")) {
                    if (Common.using_can || Common.current_function.equals("REMAPPING")) {
                        activity.send(DiagnoseData.toHex(context, "DHRE"));
                    } else {
                        activity.send(DiagnoseData.toHex(context, "KRE"));
                    }
                } else {
                    activity.send(DiagnoseData.toHex(context, "AHRE"));
                }
                //TODO PIAGGIO
            } else if (Common.hangXe == Constants.HangXe.PIAGGIO) {
                // Smart-key functions on PIAGGIO always read with PKT, whatever the system.
                if (Common.current_function.equals("SMART_KEY") || Common.current_function.equals("SMART_KEY_2")) {
                    activity.send(DiagnoseData.toHex(context, "PKT"));
                } else {
                    if (engine || Common.current_function.equals("BATTERY_SENSOR")) {
                        if (Common.using_can) {
                            activity.send(DiagnoseData.toHex(context, "DPRE"));
                        } else {
                            // Without CAN, piaggio_ecm_type 1 chooses PRA or PRE by the piaggo_pgn
                            // flag, and every other ECM type sends CRE.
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
                        // Only ABS types 1 and 2 send a request; any other piaggo_abs_type sends
                        // nothing.
                        if (Common.piaggo_abs_type == 1) {
                            activity.send(DiagnoseData.toHex(context, "APE1"));
                        } else if (Common.piaggo_abs_type == 2) {
                            activity.send(DiagnoseData.toHex(context, "APE2"));
                        }
                    }
                }
                //TODO YAMAHA
            } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
                // YAMAHA remapping does not send a read here; it shows the electric-lock popup
                // with RQ1 and an empty function.
                if (Common.current_function.equals("REMAPPING")) {
                    activity.showPopupHandle.sendPopupTurnElectricLock(
                            "RQ1",
                            "");

                } else {
                    if (engine || Common.current_function.equals("BATTERY_SENSOR")) {
                        // yamaha_type 3 sends YRA3 whatever the CAN state; DYRE needs both CAN and
                        // type 4, and every other combination falls through to the checks below.
                        if (Common.yamaha_type == 3) {
                            activity.send(DiagnoseData.toHex(context, "YRA3"));
                        } else if (Common.using_can && Common.yamaha_type == 4) {
                            activity.send(DiagnoseData.toHex(context, "DYRE"));
                        } else {
                            // yamaha_special skips the device read: progress is hidden and two
                            // fixed rows, manufacturer and a fixed model text, go straight to
                            // initData.
                            if (Common.yamaha_special) {
                                activity.showPopupHandle.showProgress(false);
                                ArrayList<JSONObject> data_info_final = new ArrayList<>();
                                data_info_final.add(Common.initItem0(Common.getStringRs(context, R.string.manufacturer), Common.hangXe.name(), ""));
                                data_info_final.add(Common.initItem0(Common.getStringRs(context, R.string.model), "NOZZA/CUXI", ""));
                                initData(data_info_final);
                            } else {
                                // UPDATE_FIRMWARE goes through the electric-lock popup with RQ1
                                // and the function name instead of sending YRA1.
                                if (Common.diagnose_function.equals("UPDATE_FIRMWARE")) {
                                    activity.showPopupHandle.sendPopupTurnElectricLock(
                                            "RQ1",
                                            Common.diagnose_function);
                                } else {
                                    activity.send(DiagnoseData.toHex(context, "YRA1"));
                                }
                            }

                        }
                    } else {
                        activity.send(DiagnoseData.toHex(context, "AYR1"));
                    }
                }
                //TODO KYMCO
            } else if (Common.hangXe == Constants.HangXe.KYMCO) {
                // KYMCO, KAWASAKI, SUZUKI and SYM each send one fixed code regardless of system; a
                // brand with no branch here sends nothing.
                activity.send(DiagnoseData.toHex(context, "MRE"));
                //TODO KAWASAKI
            } else if (Common.hangXe == Constants.HangXe.KAWASAKI) {
                activity.send(DiagnoseData.toHex(context, "WAE"));

                //TODO SUZUKI
            } else if (Common.hangXe == Constants.HangXe.SUZUKI) {
                activity.send(DiagnoseData.toHex(context, "ZR1"));

                //TODO SYM
            } else if (Common.hangXe == Constants.HangXe.SYM) {
                activity.send(DiagnoseData.toHex(context, "SR1"));
            }
        }
    }


    /**
     * Turns one reply into display rows and hands them on. With Common.using_new_api the type and
     * raw text are posted to smartfi/check_moto_info and the server returns ecm_id, part_number,
     * piaggio_model, using_can and array_list. Without it the text is split into tokens and known
     * positions are decoded locally. Both paths show the basic rows directly for an empty ECM ID;
     * otherwise the server path goes to checkMotoData with the response's data object, and the
     * local path goes through getData.
     */
    public void checkData(String type, String content) {
        if (Common.using_new_api) {
            // The payload is nested as a JSON string under json_body rather than as an object.
            JSONObject data_send = new JSONObject();
            JSONObject json_body = new JSONObject();
            JsonUtils.putObject(data_send, "dataHex", content);
            JsonUtils.putObject(data_send, "function", type);
            JsonUtils.putObject(data_send, "hangXeId", Common.hangXe.id);
            JsonUtils.putObject(data_send, "app_lang", Common.getLanguage(context));
            JsonUtils.putObject(data_send, "current_function", Common.current_function);
            JsonUtils.putObject(json_body, "json_body", data_send.toString());
            Network.post(context, Network.BaseUrl, Network.call_java_post("smartfi/check_moto_info"), json_body, (isSuccess, response) -> {
                // Progress is hidden before the result is examined, so it is cleared on success
                // and on failure alike.
                activity.showPopupHandle.showProgress(false);
                if (isSuccess) {
                    try {
                        JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                        DebugLog.loge(jsonObject);
                        String status = JsonUtils.getStringInJsonObj(jsonObject, "status");
                        // Any status other than "200" shows the expected_error popup and leaves
                        // the list as it was.
                        if (status.equals("200")) {
                            // The response field is itself a JSON string and is parsed a second
                            // time.
                            JSONObject json_data = JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(jsonObject, "response"));
                            String ecm_id = JsonUtils.getStringInJsonObj(json_data, "ecm_id");
                            part_number = JsonUtils.getStringInJsonObj(json_data, "part_number");
                            piaggio_model = JsonUtils.getStringInJsonObj(json_data, "piaggio_model");
                            // Common.using_can is overwritten from the server; any value other
                            // than the exact text "true" clears it.
                            Common.using_can = JsonUtils.getStringInJsonObj(json_data, "using_can").equals("true");
                            JSONArray array_list = JsonUtils.getJSONArrayFromJSONObject(json_data, "array_list");
                            ArrayList<JSONObject> data_info_basic = JsonUtils.parseJSONArrayToArrayListJSON(array_list);
                            // With an ECM ID the response's own data object serves as the lookup
                            // result, so no second request is made.
                            if (ecm_id.isEmpty()) {
                                activity.showPopupHandle.showProgress(false);
                                initData(data_info_basic);
                            } else {
                                JSONObject json_data_moto = JsonUtils.getJSONObjectFromJSONObject(json_data, "data");
                                checkMotoData(ecm_id, json_data_moto, data_info_basic);
                            }
                        } else {
                            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // On a transport failure the popup is shown and the last child view is
                    // removed.
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                    activity.showViewHandle.removeLastChildView();
                }
            });
        } else {
            String ecm_id = "";
            String dataHex = content;
            // Tokens are addressed by position after splitting on a single space, so consecutive
            // spaces create empty tokens and shift every later index.
            String[] phanHoiByte = dataHex.split(" ");
            ArrayList<JSONObject> data_moto_info_basic = new ArrayList<>();
            switch (type) {
                case "KRE":
                    // KRE needs more than 16 tokens; tokens 12 to 16 are joined with no separator.
                    // Example: tokens 12..16 "A1","B2","C3","D4","E5" give ECM ID "A1B2C3D4E5". A
                    // shorter reply leaves the ID empty, and getData then shows an empty list.
                    if (phanHoiByte.length > 16) {
                        StringBuilder build = new StringBuilder();
                        for (int i = 12; i <= 16; i++) {
                            build.append(phanHoiByte[i]);
                        }
                        ecm_id = build.toString();
                    }
                    break;
                case "PRE":
                    // PRE takes the ECM ID from tokens 11 to 18 and both part_number and
                    // piaggio_model from tokens 22 to 29, each through HexUtils.hexToString. The
                    // update date row joins tokens 71, 70 and 68-69 with slashes.
                    ecm_id = HexUtils.hexToString(phanHoiByte, 11, 18);
                    part_number = HexUtils.hexToString(phanHoiByte, 22, 29);
                    piaggio_model = HexUtils.hexToString(phanHoiByte, 22, 29);
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.model_2), HexUtils.hexToString(phanHoiByte, 22, 29), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.part_number), HexUtils.hexToString(phanHoiByte, 11, 18), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.software_serial_number), HexUtils.hexToString(phanHoiByte, 34, 41), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.software_flasher), HexUtils.hexToString(phanHoiByte, 58, 65), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.update_date), HexUtils.appendString(phanHoiByte, 71, 71) + "/" + HexUtils.appendString(phanHoiByte, 70, 70) + "/" + HexUtils.appendString(phanHoiByte, 68, 69), ""));
                    break;
                // MRE takes the ECM ID from tokens 21 to 24 and adds software serial and
                // calibration rows from other ranges.
                case "MRE":
                    ecm_id = HexUtils.hexToString(phanHoiByte, 21, 24);
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.part_number), HexUtils.hexToString(phanHoiByte, 21, 24), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.software_serial_number), HexUtils.hexToString(phanHoiByte, 7, 12), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.calibration_ecu), HexUtils.hexToString(phanHoiByte, 28, 37), ""));
                    break;
                // CRE takes the ECM ID from tokens 33 to 43 and piaggio_model from tokens 13 to
                // 17; its date row joins three two- or four-token ranges in reverse order with
                // slashes.
                case "CRE":
                    ecm_id = HexUtils.hexToString(phanHoiByte, 33, 43);
                    piaggio_model = HexUtils.hexToString(phanHoiByte, 13, 17);
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.model_2), HexUtils.hexToString(phanHoiByte, 13, 17), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.part_number), HexUtils.hexToString(phanHoiByte, 33, 43), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.software_serial_number), HexUtils.hexToString(phanHoiByte, 59, 66), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.update_date), HexUtils.hexToString(phanHoiByte, 87, 88) + "/" + HexUtils.hexToString(phanHoiByte, 85, 86) + "/" + HexUtils.hexToString(phanHoiByte, 81, 84), ""));
                    break;
                // WAE uses tokens 11 to 20 both as the ECM ID and as its only row.
                case "WAE":
                    ecm_id = HexUtils.hexToString(phanHoiByte, 11, 20);
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.ecm_id_2), HexUtils.hexToString(phanHoiByte, 11, 20), ""));
                    break;
                // ABS replies set no ECM ID, so getData shows their rows without any lookup.
                case "AHRE":
                    ecm_id = "";
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.type_acu), "ABS " + Common.hangXe.name(), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.abs_information), HexUtils.appendString(phanHoiByte, 14, 18), ""));
                    break;
                case "APE2":
                    ecm_id = "";
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.type_acu), "ABS " + Common.hangXe.name() + " 14P", ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.software_serial_number), HexUtils.hexToString(phanHoiByte, 14, 24), ""));
                    break;
                // DHRE joins tokens 6-7 and 9-11, skipping token 8. Each index is bounds-checked,
                // so a reply of 10 tokens gives an ID built from tokens 6, 7 and 9 instead of
                // throwing. It also sets Common.using_can, which the REMAPPING step below reads.
                case "DHRE":
                    StringBuilder build = new StringBuilder();
                    for (int i = 6; i <= 7; i++) {
                        if (i < phanHoiByte.length) {
                            build.append(phanHoiByte[i]);
                        }
                    }
                    for (int i = 9; i <= 11; i++) {
                        if (i < phanHoiByte.length) {
                            build.append(phanHoiByte[i]);
                        }
                    }
                    ecm_id = build.toString();
                    Common.using_can = true;
                    break;
                // DPRE builds each field from two ranges with one token skipped between them; for
                // the ECM ID that is tokens 13-15 followed by 17-21.
                case "DPRE":
                    ecm_id = HexUtils.hexToString(phanHoiByte, 13, 15) + HexUtils.hexToString(phanHoiByte, 17, 21);
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.model_2), HexUtils.hexToString(phanHoiByte, 37, 39) + HexUtils.hexToString(phanHoiByte, 41, 47), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.part_number), HexUtils.hexToString(phanHoiByte, 13, 15) + HexUtils.hexToString(phanHoiByte, 17, 21), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.software_serial_number), HexUtils.hexToString(phanHoiByte, 61, 63) + HexUtils.hexToString(phanHoiByte, 65, 70), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.hardware_serial_number), HexUtils.hexToString(phanHoiByte, 93, 95) + HexUtils.hexToString(phanHoiByte, 97, 103), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.update_date), HexUtils.appendString(phanHoiByte, 87, 87) + "/" + HexUtils.appendString(phanHoiByte, 86, 86) + "/" + HexUtils.appendString(phanHoiByte, 84, 85), ""));
                    break;
                // DYRE takes the ECM ID from tokens 59 to 62, the same range shown as the hardware
                // serial number.
                case "DYRE":
                    ecm_id = HexUtils.hexToString(phanHoiByte, 59, 62);
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.model_3), HexUtils.hexToString(phanHoiByte, 4, 7) + HexUtils.hexToString(phanHoiByte, 9, 15) + HexUtils.hexToString(phanHoiByte, 17, 22), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.software_serial_number), HexUtils.appendString(phanHoiByte, 43, 46), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.hardware_serial_number), HexUtils.hexToString(phanHoiByte, 59, 62), ""));
                    break;
                // QA5K sets a fixed model text covering both ACI5 and ACI6 and no ECM ID, so only
                // that row is shown.
                case "QA5K":
                    ecm_id = "";
                    piaggio_model = "ACI5XX/ ACI6XX";
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.model_2), piaggio_model, ""));
                    break;
            }
            // In offline mode the lookup finishes inside getData before the steps below run;
            // online it only starts the request, and the steps below run without waiting for the
            // answer.
            getData(ecm_id, data_moto_info_basic);

            // For HONDA custom remapping without CAN, lxhd and xethat are reset to -1 and
            // isSendAutoDetect2 is cleared before KTX with type_1 is sent; with CAN only a log
            // line is written.
            if (Common.current_function.equals("REMAPPING")
                    && Common.is_custom_remap_new) {
                if (Common.hangXe == Constants.HangXe.HONDA) {
                    if (Common.using_can) {
                        DebugLog.loge("");
                    } else {
                        Common.lxhd = -1;
                        Common.xethat = -1;
                        activity.serialReceiveData.isSendAutoDetect2 = false;
                        activity.send(DiagnoseData.toHex(context, "KTX", "type_1"));
                    }
                }
            }
            // BATTERY_SENSOR moves straight on to the sensor monitor after the info read, with the
            // same brand split as in btnOKClicked.
            if (Common.current_function.equals("BATTERY_SENSOR")) {
                activity.showViewHandle.showViewMonitorSensorAnalog(Common.sensor_type_data, "sensor_kline");
                if (Common.hangXe == Constants.HangXe.HONDA || Common.hangXe == Constants.HangXe.YAMAHA) {
                    activity.showViewHandle.viewMonitorSensorAnalog.sendToBle();
                } else {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 82), Common.getStringRs(context, "no_support_vehicle"), Common.getStringRs(context, R.string.ok), "", "");
                }
            }
        }
    }

    /**
     * Handles functions whose answer spans several replies collected in ecm_data under their
     * codes; PRG, for example, reads PRA, PRB, PRC, PRD, PRF and PRG. With the new API the whole
     * object goes to smartfi/check_moto_info_2 along with the diagnose function. Locally each
     * reply is split into tokens, and hexString rather than an ECM ID field carries the lookup key
     * into getData.
     */
    public void checkData(String function, JSONObject ecm_data) {
        DebugLog.loge(ecm_data);
        if (Common.using_new_api) {
            JSONObject data_req = new JSONObject();
            JSONObject json_body = new JSONObject();
            JsonUtils.putObject(data_req, "ecm_data", ecm_data);
            JsonUtils.putObject(data_req, "function", function);
            JsonUtils.putObject(data_req, "hangXeId", Common.hangXe.id);
            JsonUtils.putObject(data_req, "app_lang", Common.getLanguage(context));
            JsonUtils.putObject(data_req, "current_function", Common.current_function);
            JsonUtils.putObject(data_req, "diagnose_function", Common.diagnose_function);
            JsonUtils.putObject(json_body, "json_body", data_req.toString());
            Network.post(context, Network.BaseUrl, Network.call_java_post("smartfi/check_moto_info_2"), json_body, (isSuccess, response) -> {
                activity.showPopupHandle.showProgress(false);
                if (isSuccess) {
                    try {
                        JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                        DebugLog.loge(jsonObject);
                        String status = JsonUtils.getStringInJsonObj(jsonObject, "status");
                        if (status.equals("200")) {
                            JSONObject json_data = JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(jsonObject, "response"));
                            String ecm_id = JsonUtils.getStringInJsonObj(json_data, "ecm_id");
                            // An empty ecm_id with a msg_key asks for a dialog: the message and
                            // button texts are looked up as resource names and the method returns
                            // without touching the list. Without a msg_key it falls through and
                            // shows array_list.
                            if (ecm_id.isEmpty()) {
                                String msg_key = JsonUtils.getStringInJsonObj(json_data, "msg_key");
                                String btn_ok = JsonUtils.getStringInJsonObj(json_data, "btn_ok");
                                String btn_cancel = JsonUtils.getStringInJsonObj(json_data, "btn_cancel");
                                String dialog_tag = JsonUtils.getStringInJsonObj(json_data, "dialog_tag");
                                if (!msg_key.isEmpty()) {
                                    activity.showPopupHandle.showPopup("", Common.getStringRs(context, msg_key), Common.getStringRs(context, btn_ok), Common.getStringRs(context, btn_cancel), dialog_tag);
                                    return;
                                }
                            }
                            part_number = JsonUtils.getStringInJsonObj(json_data, "part_number");
                            piaggio_model = JsonUtils.getStringInJsonObj(json_data, "piaggio_model");
                            // key_registered arrives as text and is converted with
                            // UtilLibs.parseInt.
                            Common.key_registered = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(json_data, "key_registered"));
                            JSONArray array_list = JsonUtils.getJSONArrayFromJSONObject(json_data, "array_list");
                            ArrayList<JSONObject> data_info_basic = JsonUtils.parseJSONArrayToArrayListJSON(array_list);
                            if (ecm_id.isEmpty()) {
                                activity.showPopupHandle.showProgress(false);
                                initData(data_info_basic);
                            } else {
                                JSONObject json_data_moto = JsonUtils.getJSONObjectFromJSONObject(json_data, "data");
                                checkMotoData(ecm_id, json_data_moto, data_info_basic);
                            }
                        } else {
                            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                        }
                    } catch (Exception e) {
                    }
                } else {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                    activity.showViewHandle.removeLastChildView();
                }
            });
        } else {
            ArrayList<JSONObject> data_moto_info_basic = new ArrayList<>();
            String hexString = "";
            switch (function) {
                // PRG uses PRB tokens 12-16 for piaggio_model, Common.model_piaggio and
                // part_number alike, and PRA tokens 12-19 as the lookup key, while the part number
                // row shows the wider PRA range 12-22.
                case "PRG":
                    String PRA = JsonUtils.getStringInJsonObj(ecm_data, "PRA");
                    String PRB = JsonUtils.getStringInJsonObj(ecm_data, "PRB");
                    String PRC = JsonUtils.getStringInJsonObj(ecm_data, "PRC");
                    String PRD = JsonUtils.getStringInJsonObj(ecm_data, "PRD");
                    String PRF = JsonUtils.getStringInJsonObj(ecm_data, "PRF");
                    String PRG = JsonUtils.getStringInJsonObj(ecm_data, "PRG");
                    String[] phanHoiByte1 = PRA.split(" ");
                    String[] phanHoiByte2 = PRB.split(" ");
                    String[] phanHoiByte3 = PRC.split(" ");
                    String[] phanHoiByte4 = PRD.split(" ");
                    String[] phanHoiByte5 = PRF.split(" ");
                    String[] phanHoiByte6 = PRG.split(" ");
                    piaggio_model = HexUtils.hexToString(phanHoiByte2, 12, 16);
                    Common.model_piaggio = HexUtils.hexToString(phanHoiByte2, 12, 16);
                    hexString = HexUtils.hexToString(phanHoiByte1, 12, 19);
                    part_number = HexUtils.hexToString(phanHoiByte2, 12, 16);
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.model_2), HexUtils.hexToString(phanHoiByte2, 12, 16), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.part_number), HexUtils.hexToString(phanHoiByte1, 12, 22), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.software_serial_number), HexUtils.hexToString(phanHoiByte3, 28, 35), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.hardware_serial_number), HexUtils.hexToString(phanHoiByte5, 12, 19), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.software_flasher), HexUtils.hexToString(phanHoiByte6, 12, 21), ""));

                    // Key Registered
                    if (phanHoiByte6.length > 34 && Integer.parseInt(phanHoiByte6[34], 16) < 5) {
                        // Token 34 of the last response is parsed as a hex number. Counts 0 to
                        // 4 are shown and stored in Common.key_registered, and anything 5 or above,
                        // or a missing token, is shown and stored as 0.
                        data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, "num_key_registered_piaggio"), phanHoiByte6[34], ""));
                        Common.key_registered = Integer.parseInt(phanHoiByte6[34]);
                    } else {
                        data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, "num_key_registered_piaggio"), "0", ""));
                        Common.key_registered = 0;
                    }

                    // The update date row joins PRD tokens 14, 15 and 12-13 with slashes.
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.update_date), HexUtils.appendString(phanHoiByte4, 14, 14) + "/" + HexUtils.appendString(phanHoiByte4, 15, 15) + "/" + HexUtils.appendString(phanHoiByte4, 12, 13), ""));
                    break;
                // ZR2 uses ZR2 tokens 13-28 as the lookup key, while the ECM ID row shows only
                // tokens 13-22.
                case "ZR2":
                    String ZR1 = JsonUtils.getStringInJsonObj(ecm_data, "ZR1");
                    String ZR2 = JsonUtils.getStringInJsonObj(ecm_data, "ZR2");
                    String[] phanHoiByte7 = ZR1.split(" ");
                    String[] phanHoiByte8 = ZR2.split(" ");
                    hexString = HexUtils.hexToString(phanHoiByte8, 13, 28);
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.software_version), HexUtils.hexToString(phanHoiByte7, 13, 28), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.ecm_id), HexUtils.hexToString(phanHoiByte8, 13, 22), ""));
                    break;
                // SR5 uses SR5 tokens 13-18 as the lookup key, the same range shown as the ECM
                // name row.
                case "SR5":
                    String SR1 = JsonUtils.getStringInJsonObj(ecm_data, "SR1");
                    String SR2 = JsonUtils.getStringInJsonObj(ecm_data, "SR2");
                    String SR3 = JsonUtils.getStringInJsonObj(ecm_data, "SR3");
                    String SR4 = JsonUtils.getStringInJsonObj(ecm_data, "SR4");
                    String SR5 = JsonUtils.getStringInJsonObj(ecm_data, "SR5");
                    String[] phanHoiByte11 = SR1.split(" ");
                    String[] phanHoiByte12 = SR2.split(" ");
                    String[] phanHoiByte13 = SR3.split(" ");
                    String[] phanHoiByte14 = SR4.split(" ");
                    String[] phanHoiByte15 = SR5.split(" ");
                    hexString = HexUtils.hexToString(phanHoiByte15, 13, 18);
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.diagnostic_id), HexUtils.appendString(phanHoiByte11, 13, 18), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.controller_version), HexUtils.hexToString(phanHoiByte12, 13, 15), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.diagnostic_version), HexUtils.hexToString(phanHoiByte13, 13, 14), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.model_4), HexUtils.hexToString(phanHoiByte14, 13, 21), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.ecm_name), HexUtils.hexToString(phanHoiByte15, 13, 18), ""));
                    break;
                // No lookup key is set, so these ABS rows are shown directly; the date row joins
                // three two-token ranges of APG1 from the highest to the lowest with slashes.
                case "APG1":
                    String APE1 = JsonUtils.getStringInJsonObj(ecm_data, "APE1");
                    String APF1 = JsonUtils.getStringInJsonObj(ecm_data, "APF1");
                    String APG1 = JsonUtils.getStringInJsonObj(ecm_data, "APG1");
                    String[] phanHoiByte16 = APE1.split(" ");
                    String[] phanHoiByte17 = APF1.split(" ");
                    String[] phanHoiByte18 = APG1.split(" ");
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.type_acu), "ABS " + Common.hangXe.name() + " 18P", ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.acu_id), HexUtils.hexToString(phanHoiByte16, 13, 20), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.software_serial_number), HexUtils.hexToString(phanHoiByte17, 13, 17), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.date_of_manufacture), HexUtils.hexToString(phanHoiByte18, 30, 31) + "/" + HexUtils.hexToString(phanHoiByte18, 28, 29) + "/" + HexUtils.hexToString(phanHoiByte18, 26, 27), ""));
                    break;
                // Seven ABS replies, each read from tokens 3 to 6; no lookup key is set.
                case "AYR7":
                    String AYR1 = JsonUtils.getStringInJsonObj(ecm_data, "AYR1");
                    String AYR2 = JsonUtils.getStringInJsonObj(ecm_data, "AYR2");
                    String AYR3 = JsonUtils.getStringInJsonObj(ecm_data, "AYR3");
                    String AYR4 = JsonUtils.getStringInJsonObj(ecm_data, "AYR4");
                    String AYR5 = JsonUtils.getStringInJsonObj(ecm_data, "AYR5");
                    String AYR6 = JsonUtils.getStringInJsonObj(ecm_data, "AYR6");
                    String AYR7 = JsonUtils.getStringInJsonObj(ecm_data, "AYR7");
                    String[] phanHoiByte19 = AYR1.split(" ");
                    String[] phanHoiByte20 = AYR2.split(" ");
                    String[] phanHoiByte21 = AYR3.split(" ");
                    String[] phanHoiByte22 = AYR4.split(" ");
                    String[] phanHoiByte23 = AYR5.split(" ");
                    String[] phanHoiByte24 = AYR6.split(" ");
                    String[] phanHoiByte25 = AYR7.split(" ");
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.type_acu), "ABS " + Common.hangXe.name(), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.manufacture_2), HexUtils.hexToString(phanHoiByte19, 3, 6), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.hardware_serial_number_1), HexUtils.appendString(phanHoiByte20, 3, 6), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.hardware_serial_number_2), HexUtils.appendString(phanHoiByte21, 3, 6), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.software_serial_number), HexUtils.appendString(phanHoiByte22, 3, 6), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.str_version), HexUtils.appendString(phanHoiByte23, 3, 6), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.model_4), HexUtils.hexToString(phanHoiByte24, 3, 6), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.protocol), HexUtils.appendString(phanHoiByte25, 3, 6), ""));
                    break;
                // A YRA3 reply shorter than 14 tokens stops here with the UPDATE_FIRMWARE popup
                // unless that function is already running; otherwise the lookup key is YRD3 tokens
                // 11-14.
                case "YRD3":
                    String YRA2 = JsonUtils.getStringInJsonObj(ecm_data, "YRA3");
                    String YRB2 = JsonUtils.getStringInJsonObj(ecm_data, "YRB3");
                    String YRC2 = JsonUtils.getStringInJsonObj(ecm_data, "YRC3");
                    String YRD2 = JsonUtils.getStringInJsonObj(ecm_data, "YRD3");
                    String[] phanHoiByte27 = YRA2.split(" ");
                    String[] phanHoiByte28 = YRB2.split(" ");
                    String[] phanHoiByte29 = YRC2.split(" ");
                    String[] phanHoiByte30 = YRD2.split(" ");
                    if (phanHoiByte27.length < 14 && !Common.diagnose_function.equals("UPDATE_FIRMWARE")) {
                        activity.showPopupHandle.showPopup("",
                                Common.getSmartToolMessageData(context, 75), activity.getStringRs(R.string.update_firmware),
                                "", "UPDATE_FIRMWARE");
                        return;
                    } else {
                        hexString = HexUtils.hexToString(phanHoiByte30, 11, 14);
                    }
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.model_3), HexUtils.appendString(phanHoiByte27, 11, 14), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.part_number), HexUtils.appendString(phanHoiByte28, 11, 14), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.software_serial_number), HexUtils.appendString(phanHoiByte29, 11, 14), ""));
                    // In REMAPPING the hardware serial row is left out, while the same range still
                    // serves as the lookup key.
                    if (!Common.current_function.equals("REMAPPING")) {
                        data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.hardware_serial_number), HexUtils.hexToString(phanHoiByte30, 11, 14), ""));
                    }
                    break;
                // Same layout as YRD3 built from YRA1, YRB1, YRG1 and YRH1, with YRH1 tokens 11-14
                // as the lookup key and no length check.
                case "YRH1":
                    String YRA1 = JsonUtils.getStringInJsonObj(ecm_data, "YRA1");
                    String YRB1 = JsonUtils.getStringInJsonObj(ecm_data, "YRB1");
                    String YRG1 = JsonUtils.getStringInJsonObj(ecm_data, "YRG1");
                    String YRH1 = JsonUtils.getStringInJsonObj(ecm_data, "YRH1");
                    String[] phanHoiByte31 = YRA1.split(" ");
                    String[] phanHoiByte32 = YRB1.split(" ");
                    String[] phanHoiByte33 = YRG1.split(" ");
                    String[] phanHoiByte34 = YRH1.split(" ");
                    hexString = HexUtils.hexToString(phanHoiByte34, 11, 14);
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.model_3), HexUtils.appendString(phanHoiByte31, 11, 14), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.part_number), HexUtils.appendString(phanHoiByte32, 11, 14), ""));
                    data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.software_serial_number), HexUtils.appendString(phanHoiByte33, 11, 14), ""));
                    if (!Common.current_function.equals("REMAPPING")) {
                        data_moto_info_basic.add(Common.initItem0(Common.getStringRs(context, R.string.hardware_serial_number), HexUtils.hexToString(phanHoiByte34, 11, 14), ""));
                    }
                    break;
            }
            // A function with no case leaves hexString and the row list empty, so getData shows an
            // empty list.
            getData(hexString, data_moto_info_basic);
        }
    }

    /**
     * Routes a decoded ECM ID. An empty ID shows the basic rows directly. Otherwise
     * Common.offline_mode chooses between checkOffline over the stored list, which runs
     * synchronously, and a GET to Network.check_moto_info whose data object is passed on. Both
     * routes end in checkMotoData with the same basic rows.
     */
    public void getData(String ecm_id, ArrayList<JSONObject> data_moto_info_basic) {
        if (activity != null) {
            DebugLog.loge(ecm_id);
            if (ecm_id.isEmpty()) {
                activity.showPopupHandle.showProgress(false);
                initData(data_moto_info_basic);
            } else {
                /*
                 *TODO BƯỚC 1 : Kiểm tra cơ sở dữ liệu ECM ID
                 * */
                if (Common.offline_mode) {
                    activity.showPopupHandle.showProgress(false);
                    String language = Common.getLanguage(context);
                    JSONObject data = checkOffline(ecm_id, Common.current_function, language);
                    checkMotoData(ecm_id, data, data_moto_info_basic);
                } else {
                    activity.showPopupHandle.showProgress(true);
                    String url_check_moto_info = Network.check_moto_info(Common.hangXe.id, ecm_id, Common.current_function, Common.getLanguage(context));
                    Network.get(context, url_check_moto_info, (isSuccess, response) -> {
                        // Progress shown before the request is hidden only after checkMotoData has
                        // built the list.
                        JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                        JSONObject json_data = JsonUtils.getJSONObjectFromJSONObject(jsonObject, "data");
                        checkMotoData(ecm_id, json_data, data_moto_info_basic);
                        activity.showPopupHandle.showProgress(false);
                    });
                }
            }
        }
    }

    /**
     * Merges a lookup result with the decoded rows and runs the checks for the current function.
     * It reads show_ecm_id, show_remap_manual, data_raw, yamaha_type, data_multi and data from
     * json_data, the keys checkOffline also produces. The list is a manufacturer row, then the
     * data rows (or an ECM ID row when data is empty and show_ecm_id is "true"), then the basic
     * rows. REMAPPING can return before the list is built, with a popup or the model chooser.
     */
    void checkMotoData(String ecm_id, JSONObject json_data, ArrayList<JSONObject> data_moto_info_basic) {
        boolean show_ecm_id = JsonUtils.getStringInJsonObj(json_data, "show_ecm_id").equals("true");
        boolean show_remap_manual = JsonUtils.getStringInJsonObj(json_data, "show_remap_manual").equals("true");
        String data_raw_str = "";
        data_raw = JsonUtils.getJSONObjectFromJSONObject(json_data, "data_raw");
        Common.connection_type = JsonUtils.getStringInJsonObj(data_raw, "connection_type");
        // The matched record is saved under SMART_TOOL_ECM_DATA before device_ecm_id is added to
        // it, so the stored copy lacks that key.
        if (data_raw != null) {
            SharedPreference.set(context, Common.Keys.SMART_TOOL_ECM_DATA, data_raw.toString());
            JsonUtils.putObject(data_raw, "device_ecm_id", ecm_id);
            data_raw_str = JsonUtils.getStringInJsonObj(data_raw, "part_number");
            DebugLog.loge("Kieu ECM Enthernet: " + data_raw_str);
            DebugLog.loge("Kieu ECM: " + part_number);
            DebugLog.loge(ecm_id);
            // Cleared for every matched record; the YAMAHA check below may set it again.
            showPopupSmartKey = false;
        }
        // For YAMAHA with yamaha_type not yet 3 or 4, an empty yamaha_type in the result raises
        // the OK question; otherwise it is parsed into Common.yamaha_type, for example "2" from a
        // record whose smart_key is "Có".
        if (Common.hangXe == Constants.HangXe.YAMAHA && Common.yamaha_type != 3 && Common.yamaha_type != 4) {
            String ts_yamaha_type = JsonUtils.getStringInJsonObj(json_data, "yamaha_type");
            DebugLog.loge("YAMAHA TYPE: " + ts_yamaha_type);
            if (ts_yamaha_type.equals("")) {
                showPopupSmartKey = true;
            } else {
                Common.yamaha_type = Integer.parseInt(ts_yamaha_type);
                showPopupSmartKey = false;
            }
        }
        if (Common.current_function.equals("REMAPPING")) {

            // With show_remap_manual and an ECM ID ending in "0000", remapping stops at the
            // SHOW_REMAP_MANUAL offer.
            if (show_remap_manual && ecm_id.endsWith("0000")) {
                activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 57),
                        Common.getSmartToolMessageData(context, 69), activity.getStringRs(R.string.exit),
                        "SHOW_REMAP_MANUAL");
                return;
            }

            JSONArray data_multi = JsonUtils.getJSONArrayFromJSONObject(json_data, "data_multi");

            // Several candidate records open showPopupList, and the list is built from the user's
            // choice there instead.
            if (data_multi.length() > 0) {
                showPopupList(data_multi, ecm_id);
                return;
            } else if (data_raw == null) {
                if (Common.hangXe == Constants.HangXe.HONDA) {
                    if (ecm_id.endsWith("0000")) {
                        activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 57),
                                Common.getSmartToolMessageData(context, 69), activity.getStringRs(R.string.exit),
                                "SHOW_REMAP_MANUAL");
                    } else {
                        activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 58),
                                Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                    }

                } else {
                    activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 58),
                            Common.getStringRs(context, R.string.ok), "", "BACK_PRESS");
                }
                return;
            } else {
                if (Common.hangXe == Constants.HangXe.HONDA) {

                    // HONDA remapping continues only when Common.remap_type equals the record's
                    // ecm_type trimmed and lower-cased, or is custom_remap in any case. Example:
                    // remap_type "keihin" accepts ecm_type " Keihin ". Any other pair ends with
                    // the BACK_PRESS_REMAP popup, whose second button appears only in debuggable
                    // builds.
                    if (Common.remap_type.equals(JsonUtils.getStringInJsonObj(data_raw, "ecm_type").trim().toLowerCase())
                            || Common.remap_type.equalsIgnoreCase("custom_remap")) {

                        // An ID ending in "0000" offers manual remap and stops when ecm_type is
                        // exactly "Keihin"; for other types it only shows a continue popup and the
                        // list is still built.
                        if (ecm_id.endsWith("0000")) {

                            if (JsonUtils.getStringInJsonObj(data_raw, "ecm_type").equals("Keihin")) {
                                activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 57),
                                        Common.getSmartToolMessageData(context, 69), activity.getStringRs(R.string.exit),
                                        "SHOW_REMAP_MANUAL");
                                return;
                            }
                            activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 75),
                                    activity.getStringRs(R.string.continue_), "", "");

                        }

                    } else {
                        activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 71),
                                activity.getStringRs(R.string.exit), Utils.isDebuggable() ? "Nhập thủ công" : "",
                                "BACK_PRESS_REMAP");
                        return;
                    }

                } else {
                    // Other brands: an ID starting with "CM0" outside the two sync_manual modes
                    // compares the record's part_number with the one from the reply and offers
                    // SHOW_SYNC_ECU on a mismatch; the list is still built afterwards.
                    if (ecm_id.startsWith("CM0")
                            && !Common.syn_connection.equals("sync_manual") && !Common.syn_connection.equals("sync_manual_eeprom")) {
                        if (!data_raw_str.equals(part_number)) {
                            activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 59),
                                    Common.getSmartToolMessageData(context, 4), activity.getStringRs(R.string.exit),
                                    "SHOW_SYNC_ECU");
                        }
                    }
                }
            }
        } else if (Common.current_function.equals("DIAGNOSE")) {
            if (Common.hangXe == Constants.HangXe.HONDA) {
            }
        }
        JSONArray data = JsonUtils.getJSONArrayFromJSONObject(json_data, "data");
        ArrayList<JSONObject> data_info_final = new ArrayList<>();

        // PIAGGIO shows a combined manufacturer text; other brands show the enum name.
        if (Common.hangXe.name().equals("PIAGGIO")) {
            data_info_final.add(Common.initItem0(Common.getStringRs(context, R.string.manufacturer), "PIAGGIO/VESPA", ""));
        } else
            data_info_final.add(Common.initItem0(Common.getStringRs(context, R.string.manufacturer), Common.hangXe.name(), ""));

        // With no data rows the ECM ID row appears only when show_ecm_id is "true"; checkOffline
        // always sets it to "false".
        if (data.length() <= 0) {
            if (show_ecm_id) {
                data_info_final.add(Common.initItem0("ECM ID", ecm_id, ""));
            }
        } else {
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = JsonUtils.getJSONObjectFromJSONArray(data, i);
                data_info_final.add(object);
            }
        }

        data_info_final.addAll(data_moto_info_basic);
        initData(data_info_final);
    }


    /**
     * Builds, from the vehicle list stored under LIST_MOTO_INFO_DATA, an object shaped like the
     * online lookup's data for checkMotoData: success, ecm_id_check, show_ecm_id,
     * show_remap_manual, yamaha_type, data, data_raw and data_multi. Records are filtered by brand
     * id and a shortened ECM ID; one match is used directly, and several are narrowed by
     * match_data, with REMAPPING adding candidate lists and the manual remap flag.
     */
    JSONObject checkOffline(String ecm_id, String function, String app_lang) {

        JSONArray result = new JSONArray();
        JSONObject data_raw = null;
        JSONArray data_multi = new JSONArray();
        String yamaha_type_tmp = "";
        // Shortened ECM ID used to filter the stored list, depending on the brand
        String ecm_id_check = ecm_id.trim();
        String currentHangXeId = Common.hangXe.id;
        // Brand id "1" keeps the first 6 characters, "5" and "14" the first 3, "8" the last 4.
        // Example: "ABCDEF1122" filters on "ABCDEF" under id "1" and on "1122" under id "8". These
        // branches require the ID to be at least that long.
        if (currentHangXeId.equals("1")) {
            ecm_id_check = ecm_id.substring(0, 6);
        } else if (currentHangXeId.equals("5") || currentHangXeId.equals("14")) {
            ecm_id_check = ecm_id.substring(0, 3);
        } else if (currentHangXeId.equals("8")) {
            int leng = ecm_id.length();
            ecm_id_check = ecm_id.substring(leng - 4, leng);
        }
        /*
         *TODO LOC DU LIEU TRONG SHAREDREFERENCE
         * */
        ArrayList<JSONObject> list_ecm_filter = new ArrayList<>();
        String list_ecm_id = SharedPreference.get(context, Common.Keys.LIST_MOTO_INFO_DATA, "");
        JSONArray data = JsonUtils.parseJsonArray(list_ecm_id);
        // An empty brand id matches by substring only; ids 1, 5 and 14 need the same hang_xe_id
        // and a prefix match; any other id needs the same hang_xe_id and the shortened ID anywhere
        // in the record's ecm_id.
        for (int i = 0; i < data.length(); i++) {
            JSONObject data_item_moto = JsonUtils.getJSONObjectFromJSONArray(data, i);
            String data_item_ecm_id = JsonUtils.getStringInJsonObj(data_item_moto, "ecm_id");
            if (currentHangXeId.isEmpty()) {
                if (data_item_ecm_id.contains(ecm_id_check)) {
                    list_ecm_filter.add(data_item_moto);
                }
            } else if (currentHangXeId.equals("1") || currentHangXeId.equals("5") || currentHangXeId.equals("14")) {
                // Match the start of the ECM ID
                if (JsonUtils.getStringInJsonObj(data_item_moto, "hang_xe_id").equalsIgnoreCase(currentHangXeId)
                        && data_item_ecm_id.startsWith(ecm_id_check)) {
                    list_ecm_filter.add(data_item_moto);
                }
            } else {
                // TODO es các hãng xe còn lại
                if (JsonUtils.getStringInJsonObj(data_item_moto, "hang_xe_id").equalsIgnoreCase(currentHangXeId) && data_item_ecm_id.contains(ecm_id_check)) {
                    list_ecm_filter.add(data_item_moto);
                }
            }
        }
        boolean show_remap_manual = false;
        // No match leaves result and data_multi empty and data_raw null. One match is
        // used as it is. Several matches go through match_data, which may return null when it
        // cannot pick one.
        if (list_ecm_filter.size() > 0) {
            if (list_ecm_filter.size() == 1) {
                data_raw = list_ecm_filter.get(0);

                // For id "5" the single match also sets yamaha_type: smart_key exactly "Có" gives
                // "2", any other non-empty value "1", and an empty value leaves it "".
                if (currentHangXeId.equals("5")) {
                    /*
                     *TODO cập nhật kiểu smart key của yamaha
                     * */
                    String smart_key_yamaha_str = JsonUtils.getStringInJsonObj(data_raw, "smart_key");
                    if (smart_key_yamaha_str.length() > 0) {
                        if (smart_key_yamaha_str.equals("Có")) {
                            yamaha_type_tmp = "2";
                        } else {
                            yamaha_type_tmp = "1";
                        }
                    }
                }
                result = build_result(list_ecm_filter.get(0), currentHangXeId, function, ecm_id, app_lang, yamaha_type_tmp);
            } else {
                /*
                 *check dữ liệu
                 * */
                data_raw = match_data(list_ecm_filter, currentHangXeId, function, ecm_id);
                /*
                 *TODO cập nhật kiểu smart key của yamaha
                 * */
                if (currentHangXeId.equals("5")) {
                    yamaha_type_tmp = check_yamaha_type(list_ecm_filter, ecm_id);
                }
                // build_result runs on match_data's pick even when that pick is null.
                result = build_result(data_raw, currentHangXeId, function, ecm_id, app_lang, yamaha_type_tmp);

                // For id "5", when no candidate yields a yamaha_type the picked record is dropped
                // after the rows were built, so result keeps its rows while data_raw is null.
                if (currentHangXeId.equals("5") && yamaha_type_tmp.isEmpty()) {
                    data_raw = null;
                }
                /*
                 *TOD show_remap_manual tra ve
                 * */
                if (function.equalsIgnoreCase("remapping")) {
                    String ecmType = JsonUtils.getStringInJsonObj(list_ecm_filter.get(0), "ecm_type");
                    if (ecmType.equalsIgnoreCase("Shindengen")) {
                        for (JSONObject object : list_ecm_filter) {
                            // Only app_lang en and in are translated, in place on the stored
                            // candidates; other languages keep the stored text.
                            if (app_lang.equalsIgnoreCase("en")) {
                                String smart_key = JsonUtils.getStringInJsonObj(object, "smart_key");
                                JsonUtils.putObject(object, "smart_key", (smart_key.equalsIgnoreCase("Có")) ? "Yes" : "No");
                                String manufacture_location = JsonUtils.getStringInJsonObj(object, "manufacture_location");
                                JsonUtils.putObject(object, "manufacture_location", get_manufacture_location_en(manufacture_location));
                            } else if (app_lang.equalsIgnoreCase("in")) {
                                String smart_key = JsonUtils.getStringInJsonObj(object, "smart_key");
                                JsonUtils.putObject(object, "smart_key", (smart_key.equalsIgnoreCase("Có")) ? "Memiliki" : "Tidak");
                                String manufacture_location = JsonUtils.getStringInJsonObj(object, "manufacture_location");
                                JsonUtils.putObject(object, "manufacture_location", get_manufacture_location_in(manufacture_location));
                            }
                            data_multi.put(object);
                        }
                    }
                    // With no record picked, candidates are grouped by the first 8 and first 10
                    // characters of ecm_id_check. Two or more 8-prefix matches with no 10-prefix
                    // match put the 8 group in data_multi; two or more 10-prefix matches put that
                    // group in; exactly one 10-prefix match sets show_remap_manual. ecm_id_check
                    // has at most 6 characters for ids 1, 5 and 14 and 4 for id 8, so for those
                    // ids both groups stay empty and show_remap_manual becomes true.
                    if (ecmType.equalsIgnoreCase("Keihin")) {
                        if (data_raw == null) {
                            ArrayList<JSONObject> list_ecm_filter_8_size = new ArrayList<>();
                            ArrayList<JSONObject> list_ecm_filter_10_size = new ArrayList<>();
                            for (JSONObject object : list_ecm_filter) {

                                String data_item_ecm_id = JsonUtils.getStringInJsonObj(object, "ecm_id");

                                if (ecm_id_check.length() >= 8 && data_item_ecm_id.length() >= 8) {
                                    String ecm_id_filter = ecm_id_check.substring(0, 8);
                                    String data_item_ecm_id_filter = data_item_ecm_id.substring(0, 8);
                                    if (ecm_id_filter.equals(data_item_ecm_id_filter)) {
                                        list_ecm_filter_8_size.add(object);
                                    }
                                }
                                if (ecm_id_check.length() >= 10 && data_item_ecm_id.length() >= 10) {
                                    String ecm_id_filter = ecm_id_check.substring(0, 10);
                                    String data_item_ecm_id_filter = data_item_ecm_id.substring(0, 10);
                                    if (ecm_id_filter.equals(data_item_ecm_id_filter)) {
                                        list_ecm_filter_10_size.add(object);
                                    }
                                }
                            }
                            if (list_ecm_filter_8_size.size() > 1) {
                                if (list_ecm_filter_10_size.isEmpty()) {
                                    for (JSONObject object : list_ecm_filter_8_size) {
                                        data_multi.put(object);
                                    }
                                    show_remap_manual = false;

                                } else if (list_ecm_filter_10_size.size() > 1) {
                                    for (JSONObject object : list_ecm_filter_10_size) {
                                        data_multi.put(object);
                                    }
                                    show_remap_manual = false;
                                } else {
                                    show_remap_manual = true;
                                }
                            } else if (!list_ecm_filter_8_size.isEmpty()) {
                                show_remap_manual = false;
                            } else {
                                show_remap_manual = true;
                            }
                        } else {
                            show_remap_manual = false;
                        }
                    }
                }
            }
        }
        // show_ecm_id is always "false" here, so an offline result never adds the ECM ID row in
        // checkMotoData.
        JSONObject resultFinal = new JSONObject();
        JsonUtils.putObject(resultFinal, "success", "true");
        JsonUtils.putObject(resultFinal, "ecm_id_check", ecm_id_check);
        JsonUtils.putObject(resultFinal, "show_ecm_id", "false");
        JsonUtils.putObject(resultFinal, "show_remap_manual", show_remap_manual);
        JsonUtils.putObject(resultFinal, "yamaha_type", yamaha_type_tmp);
        JsonUtils.putObject(resultFinal, "data", result);
        JsonUtils.putObject(resultFinal, "data_raw", data_raw);
        JsonUtils.putObject(resultFinal, "data_multi", data_multi);
        return resultFinal;
    }

    /**
     * Picks one record from several candidates or returns null. For ids 5 and 14, and for id 1
     * outside remapping, an exact ECM ID match anywhere wins and ends the loop; otherwise the
     * first candidate sharing a 4- (id 5), 6- (id 14) or 8-character (id 1) prefix; otherwise the
     * first candidate. Id 1 remapping with a first ecm_type of Keihin uses 8/10 prefix matching,
     * other ecm_types there return null, and any other brand id returns null.
     */
    JSONObject match_data(ArrayList<JSONObject> list_ecm_filter, String currentHangXeId, String function, String ecm_id) {
        JSONObject data_raw = null;
        JSONObject data_tmp = null;
        /*
         *TODO HONDA
         * */
        if (currentHangXeId.equalsIgnoreCase("1")) {
            /*
             *TODO lọc kiểu ECM - remapping
             * */
            if (function.equalsIgnoreCase("remapping")) {
                String ecm_type = JsonUtils.getStringInJsonObj(list_ecm_filter.get(0), "ecm_type");
                // data_raw ends as the last 8-prefix match and data_tmp as the last 10-prefix
                // match. With more than one 8-prefix match the result is the single 10-prefix
                // match, null when there is none, and null when there are several; a single
                // 8-prefix match is kept as it is.
                if (ecm_type.equalsIgnoreCase("Keihin")) {
                    ArrayList<JSONObject> list_ecm_filter_8_size = new ArrayList<>();
                    ArrayList<JSONObject> list_ecm_filter_10_size = new ArrayList<>();

                    for (JSONObject object : list_ecm_filter) {

                        String data_item_ecm_id = JsonUtils.getStringInJsonObj(object, "ecm_id");
                        if (ecm_id.length() >= 8 && data_item_ecm_id.length() >= 8) {
                            String ecm_id_filter = ecm_id.substring(0, 8);
                            String data_item_ecm_id_filter = data_item_ecm_id.substring(0, 8);
                            if (ecm_id_filter.equals(data_item_ecm_id_filter)) {
                                list_ecm_filter_8_size.add(object);
                                data_raw = object;
                            }
                        }
                        if (ecm_id.length() >= 10 && data_item_ecm_id.length() >= 10) {
                            String ecm_id_filter = ecm_id.substring(0, 10);
                            String data_item_ecm_id_filter = data_item_ecm_id.substring(0, 10);
                            if (ecm_id_filter.equals(data_item_ecm_id_filter)) {
                                list_ecm_filter_10_size.add(object);
                                data_tmp = object;
                            }
                        }
                    }
                    if (list_ecm_filter_8_size.size() > 1) {
                        if (list_ecm_filter_10_size.size() > 1) {
                            data_raw = null;
                        } else {
                            data_raw = data_tmp;
                        }
                    }
                }
            } else {
                // The exact test runs on every candidate, while the prefix test only runs until a
                // first prefix match has been taken.
                for (JSONObject object : list_ecm_filter) {
                    String data_item_ecm_id = JsonUtils.getStringInJsonObj(object, "ecm_id");
                    if (ecm_id.equals(data_item_ecm_id)) {
                        data_raw = object;
                        break;
                    }
                    if (data_raw == null && ecm_id.length() >= 8 && data_item_ecm_id.length() >= 8) {
                        String ecm_id_filter = ecm_id.substring(0, 8);
                        String data_item_ecm_id_filter = data_item_ecm_id.substring(0, 8);
                        if (ecm_id_filter.equals(data_item_ecm_id_filter)) {
                            data_raw = object;
                        }
                    }
                }
                if (data_raw == null) {
                    data_raw = list_ecm_filter.get(0);
                }
            }
        } else if (currentHangXeId.equals("5")) {
            for (JSONObject object : list_ecm_filter) {
                String data_item_ecm_id = JsonUtils.getStringInJsonObj(object, "ecm_id");
                if (ecm_id.equals(data_item_ecm_id)) {
                    data_raw = object;
                    break;
                }
                if (data_raw == null && ecm_id.length() >= 4 && data_item_ecm_id.length() >= 4) {
                    String ecm_id_filter = ecm_id.substring(0, 4);
                    String data_item_ecm_id_filter = data_item_ecm_id.substring(0, 4);
                    if (ecm_id_filter.equals(data_item_ecm_id_filter)) {
                        data_raw = object;
                    }
                }
            }
            if (data_raw == null) {
                data_raw = list_ecm_filter.get(0);
            }
        } else if (currentHangXeId.equals("14")) {

            for (JSONObject object : list_ecm_filter) {
                String data_item_ecm_id = JsonUtils.getStringInJsonObj(object, "ecm_id");
                if (ecm_id.equals(data_item_ecm_id)) {
                    data_raw = object;
                    break;
                }
                if (data_raw == null && ecm_id.length() >= 6 && data_item_ecm_id.length() >= 6) {
                    String ecm_id_filter = ecm_id.substring(0, 6);
                    String data_item_ecm_id_filter = data_item_ecm_id.substring(0, 6);
                    if (ecm_id_filter.equals(data_item_ecm_id_filter)) {
                        data_raw = object;
                    }
                }
            }
            if (data_raw == null) {
                data_raw = list_ecm_filter.get(0);
            }
        }
        return data_raw;
    }


    /**
     * Picks a candidate like match_data does for id 5 but without stopping at an exact match, so
     * the last exact match wins, and the prefix test only runs while nothing is picked. The pick's
     * smart_key gives "2" for "Có" in any case and "1" for any other text; an empty smart_key or
     * no pick gives "".
     */
    String check_yamaha_type(ArrayList<JSONObject> list_ecm_filter, String ecm_id) {
        JSONObject data_raw = null;
        String yamaha_type = "";
        for (JSONObject object : list_ecm_filter) {
            String data_item_ecm_id = JsonUtils.getStringInJsonObj(object, "ecm_id");
            if (ecm_id.equals(data_item_ecm_id)) {
                data_raw = object;
            }
            if (data_raw == null && ecm_id.length() >= 4 && data_item_ecm_id.length() >= 4) {
                String ecm_id_filter = ecm_id.substring(0, 4);
                String data_item_ecm_id_filter = data_item_ecm_id.substring(0, 4);
                if (ecm_id_filter.equals(data_item_ecm_id_filter)) {
                    data_raw = object;
                }
            }
        }
        if (data_raw != null) {
            String smart_key_yamaha_str = JsonUtils.getStringInJsonObj(data_raw, "smart_key");
            if (!smart_key_yamaha_str.isEmpty()) {
                if (smart_key_yamaha_str.equalsIgnoreCase("Có")) {
                    yamaha_type = "2";
                } else {
                    yamaha_type = "1";
                }
            } else {
                yamaha_type = "";
            }
        }
        return yamaha_type;
    }

    /**
     * Builds one display row whose content repeats the title, e.g. title "Model" and value "X"
     * give content "Model: X"; initData later removes "Model:" to get the value back.
     */
    JSONObject build_result_item(String title, String value) {
        JSONObject object = new JSONObject();
        JsonUtils.putObject(object, "title", title);
        JsonUtils.putObject(object, "content", title + ": " + value);
        JsonUtils.putObject(object, "content_hidden", "true");
        JsonUtils.putObject(object, "description", "");
        return object;
    }

    /**
     * Builds rows for a matched record in a fixed order: model (always), displacement, smart key,
     * region, year, part number, ECM ID and ECM type, skipping rows whose source field is empty.
     * Smart key shows the "no" text for "Không" and "yes" for any other value, and for id 5 only
     * when a yamaha_type was found. Region comes from the ECM ID for id 1 and from
     * manufacture_location otherwise. Part number is skipped for id "0"; the ECM ID row needs a
     * record ecm_id in remapping and otherwise id 1 with a non-empty ID.
     */
    JSONArray build_result(JSONObject data_raw, String currentHangXeId, String function, String ecm_id, String app_lang, String yamaha_type) {
        JSONArray result = new JSONArray();
        result.put(build_result_item(Common.getStringRs(context, "model"), JsonUtils.getStringInJsonObj(data_raw, "ten_xe")));
        String cylinder_capacity_value = JsonUtils.getStringInJsonObj(data_raw, "cylinder_capacity");
        if (!cylinder_capacity_value.isEmpty()) {

            result.put(build_result_item(Common.getStringRs(context, "displacement"), JsonUtils.getStringInJsonObj(data_raw, "cylinder_capacity")));
        }
        String smart_key_value = JsonUtils.getStringInJsonObj(data_raw, "smart_key");
        if (!smart_key_value.isEmpty()) {
            if (currentHangXeId.equals("5")) {
                if (!yamaha_type.isEmpty()) {
                    result.put(build_result_item(Common.getStringRs(context, "smart_key"), Common.getStringRs(context, (JsonUtils.getStringInJsonObj(data_raw, "smart_key").equalsIgnoreCase("Không") ? "no" : "yes"))));
                }
            } else {
                result.put(build_result_item(Common.getStringRs(context, "smart_key"), Common.getStringRs(context, (JsonUtils.getStringInJsonObj(data_raw, "smart_key").equalsIgnoreCase("Không") ? "no" : "yes"))));
            }
        }
        if (currentHangXeId.equals("1")) {
            String check_location_honda = check_location_honda(ecm_id, app_lang);
            if (!check_location_honda.isEmpty()) {
                result.put(build_result_item(Common.getStringRs(context, "region"), check_location_honda));
            }
        } else {
            String manufacture_location_value = JsonUtils.getStringInJsonObj(data_raw, "manufacture_location");
            if (!manufacture_location_value.isEmpty()) {
                result.put(build_result_item(Common.getStringRs(context, "region"), get_manufacture_location(JsonUtils.getStringInJsonObj(data_raw, "manufacture_location"))));
            }
        }
        if (!JsonUtils.getStringInJsonObj(data_raw, "manufacture_date").isEmpty()) {
            result.put(build_result_item(Common.getStringRs(context, "str_year"), JsonUtils.getStringInJsonObj(data_raw, "manufacture_date")));
        }
        if (!currentHangXeId.equals("0") && !JsonUtils.getStringInJsonObj(data_raw, "part_number").isEmpty()) {
            result.put(build_result_item(Common.getStringRs(context, "part_number"), JsonUtils.getStringInJsonObj(data_raw, "part_number")));
        }
        if (function.equalsIgnoreCase("remapping")) {
            if (!JsonUtils.getStringInJsonObj(data_raw, "ecm_id").isEmpty()) {
                result.put(build_result_item(Common.getStringRs(context, "ecm_id_2"), ecm_id));
            }
        } else {
            if (currentHangXeId.equals("1") && !ecm_id.isEmpty()) {
                result.put(build_result_item(Common.getStringRs(context, "ecm_id_2"), ecm_id));
            }
        }
        if (!JsonUtils.getStringInJsonObj(data_raw, "ecm_type").isEmpty()) {

            result.put(build_result_item(Common.getStringRs(context, "ecm_type"), JsonUtils.getStringInJsonObj(data_raw, "ecm_type")));
        }
        return result;
    }

    /**
     * Reads the 7th and 8th characters of the ECM ID (substring 6 to 8) and maps six codes to
     * region texts; a shorter ID or any other code gives "", and build_result then leaves the
     * region row out. Example: "ABCDEF0D99" gives the ct_thailand text.
     */
    String check_location_honda(String ecm_id, String app_lang) {
        if (ecm_id.length() >= 8) {
            String location_key = ecm_id.substring(6, 8);
            if (location_key.equals("11")) {
                return Common.getStringRs(context, "ct_vietnam");
            } else if (location_key.equals("0F")) {
                return Common.getStringRs(context, "ct_indo");
            } else if (location_key.equals("0D")) {
                return Common.getStringRs(context, "ct_thailand");
            } else if (location_key.equals("06")) {
                return Common.getStringRs(context, "ct_japan");
            } else if (location_key.equals("0A")) {
                return Common.getStringRs(context, "ct_korea");
            } else if (location_key.equals("01")) {
                return Common.getStringRs(context, "ct_italy");
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Maps stored location names, ignoring case, to localized region resources; an unknown name
     * gives "", and build_result still adds the region row with that empty value because it only
     * checks the raw field.
     */
    String get_manufacture_location(String manufacture_location) {
        if (manufacture_location.equalsIgnoreCase("Việt Nam")) {
            return Common.getStringRs(context, "ct_vietnam");
        } else if (manufacture_location.equalsIgnoreCase("Thái Lan")) {
            return Common.getStringRs(context, "ct_thailand");
        } else if (manufacture_location.equalsIgnoreCase("Indonesia")) {
            return Common.getStringRs(context, "ct_indo");
        } else if (manufacture_location.equalsIgnoreCase("Hàn Quốc")) {
            return Common.getStringRs(context, "ct_korea");
        } else if (manufacture_location.equalsIgnoreCase("Nhật Bản")) {
            return Common.getStringRs(context, "ct_japan");
        } else {
            if (manufacture_location.equalsIgnoreCase("Châu Âu")) {
                return Common.getStringRs(context, "ct_europe");
            } else {
                return "";
            }
        }
    }

    /**
     * Fixed English region names used when app_lang is en for the Shindengen candidate list;
     * unlisted names give "".
     */
    String get_manufacture_location_en(String manufacture_location) {
        if (manufacture_location.equalsIgnoreCase("Việt Nam")) {
            return "Vietnam";
        } else if (manufacture_location.equalsIgnoreCase("Thái Lan")) {
            return "Thailand";
        } else if (manufacture_location.equalsIgnoreCase("Hàn Quốc")) {
            return "Korea";
        } else if (manufacture_location.equalsIgnoreCase("Nhật Bản")) {
            return "Japan";
        } else {
            if (manufacture_location.equalsIgnoreCase("Châu Âu")) {
                return "Europe";
            } else {
                return "";
            }
        }
    }

    /**
     * Region names used when app_lang is in; unlike the English variant this one also maps
     * "Italy".
     */
    String get_manufacture_location_in(String manufacture_location) {
        if (manufacture_location.equalsIgnoreCase("Việt Nam")) {
            return "Vietnam";
        } else if (manufacture_location.equalsIgnoreCase("Thái Lan")) {
            return "Thailand";
        } else if (manufacture_location.equalsIgnoreCase("Hàn Quốc")) {
            return "Korea";
        } else if (manufacture_location.equalsIgnoreCase("Nhật Bản")) {
            return "Jepang";
        } else if (manufacture_location.equalsIgnoreCase("Italy")) {
            return "Italia";
        } else {
            if (manufacture_location.equalsIgnoreCase("Châu Âu")) {
                return "Eropa";
            } else {
                return "";
            }
        }
    }


    /**
     * Shows the candidates as choices labelled with location and part number on two lines, with no
     * preselected position (-1). A pick replaces data_raw, tags it with device_ecm_id and shows
     * nine rows: the manufacturer plus eight fields through parseData. A false result with
     * position -2 goes back through the activity.
     */
    void showPopupList(JSONArray data_multi, String ecm_id) {
        ArrayList<JSONObject> list_data_multi = new ArrayList<>();
        for (int i = 0; i < data_multi.length(); i++) {
            JSONObject object = JsonUtils.getJSONObjectFromJSONArray(data_multi, i);
            JSONObject obj = Common.initItem(Utils.getStringFromJSONObject(context, object, "manufacture_location") + "\n" + Utils.getStringFromJSONObject(context, object, "part_number"), "", "");
            list_data_multi.add(obj);
        }
        DialogUtils.showDialogList(context,
                Common.getStringRs(context, R.string.please_choose_a_model),
                list_data_multi,
                -1,
                (s, obj, position) -> {
                    if (s) {
                        data_raw = JsonUtils.getJSONObjectFromJSONArray(data_multi, position);
                        JsonUtils.putObject(data_raw, "device_ecm_id", ecm_id);
                        ArrayList<JSONObject> value = new ArrayList<>();
                        value.add(Common.initItem0(Common.getStringRs(context, R.string.manufacturer), Common.hangXe.name(), ""));
                        // parseData returns null for an unknown key, but each of the eight keys
                        // used here has a case.
                        value.add(parseData("ten_xe", data_raw));
                        value.add(parseData("cylinder_capacity", data_raw));
                        value.add(parseData("smart_key", data_raw));
                        value.add(parseData("manufacture_location", data_raw));
                        value.add(parseData("manufacture_date", data_raw));
                        value.add(parseData("part_number", data_raw));
                        value.add(parseData("ecm_id", data_raw));
                        value.add(parseData("ecm_type", data_raw));
                        initData(value);
                    } else if (position == -2) {
                        activity.onNewBackPressed();
                    }
                });
    }

    /**
     * Wraps one record field in a row titled with the matching resource string; any key outside
     * its eight cases returns null.
     */
    JSONObject parseData(String key, JSONObject data) {
        String value = Utils.getStringFromJSONObject(context, data, key);
        JSONObject object = null;
        switch (key) {
            case "ecm_type":
                object = Common.initItem0(Common.getStringRs(context, R.string.ecm_type), value, "");
                break;
            case "ecm_id":
                object = Common.initItem0(Common.getStringRs(context, R.string.ecm_id_2), value, "");
                break;
            case "part_number":
                object = Common.initItem0(Common.getStringRs(context, R.string.part_number), value, "");
                break;
            case "manufacture_date":
                object = Common.initItem0(Common.getStringRs(context, R.string.str_year), value, "");
                break;
            case "manufacture_location":
                object = Common.initItem0(Common.getStringRs(context, R.string.region), value, "");
                break;
            case "smart_key":
                object = Common.initItem0(Common.getStringRs(context, R.string.smart_key), value, "");
                break;
            case "ten_xe":
                object = Common.initItem0(Common.getStringRs(context, R.string.model), value, "");
                break;
            case "cylinder_capacity":
                object = Common.initItem0(Common.getStringRs(context, R.string.displacement), value, "");
                break;
        }
        return object;
    }

    /**
     * Values last read by initData for the path strings. They are never reset, so a list lacking
     * one of these titles reuses the value from the previous list.
     */
    String hangXe = "";
    String tenXe = "";
    String capacity = "";
    String manufactureDate = "";

    /**
     * Replaces the shown rows and, when a manufacturer is known, writes two path strings. Rows are
     * matched by title against resource strings and their content has "title:" removed.
     * CURRENT_FUNCTION_PATH is function -> manufacturer -> model -> displacement -> year and
     * MOTO_INFO_PATH the same without function and displacement. Example: function "Diagnose" and
     * values M, X, C, Y give "Diagnose -> M -> X -> C -> Y" and "M -> X -> Y".
     */
    public void initData(ArrayList<JSONObject> data_info) {
        showViewTmp = false;
        if (!arrayListFinal.isEmpty()) {
            arrayListFinal.clear();
        }
        arrayListFinal.addAll(data_info);
        if (data_info.size() > 0) {
            StringBuilder builderString = new StringBuilder();
            StringBuilder builderStringPath = new StringBuilder();
            String currentFunc = Utils.getStringFromJSONObject(context, Common.current_function_data, "name");
            builderString.append(currentFunc);
            for (JSONObject item : data_info) {
                //TODO HANG XE
                if (Utils.getStringFromJSONObject(context, item, "title").equalsIgnoreCase(Common.getStringRs(context, R.string.manufacturer))) {
                    // replaceAll treats the title plus ":" as a regular expression, so a title
                    // containing characters such as "(" or "." acts as a pattern rather than
                    // literal text.
                    hangXe = Utils.getStringFromJSONObject(context, item, "content")
                            .replaceAll(Utils.getStringFromJSONObject(context, item, "title") + ":", "")
                            .trim();
                } //TODO TEN XE
                else if (Utils.getStringFromJSONObject(context, item, "title").equalsIgnoreCase(Common.getStringRs(context, R.string.model))) {
                    tenXe = Utils.getStringFromJSONObject(context, item, "content")
                            .replaceAll(Utils.getStringFromJSONObject(context, item, "title") + ":", "")
                            .trim();
                } //TODO CAPACITY
                else if (Utils.getStringFromJSONObject(context, item, "title").equalsIgnoreCase(Common.getStringRs(context, R.string.displacement))) {
                    capacity = Utils.getStringFromJSONObject(context, item, "content")
                            .replaceAll(Utils.getStringFromJSONObject(context, item, "title") + ":", "")
                            .trim();
                } //TODO MAN DATE
                else if (Utils.getStringFromJSONObject(context, item, "title").equalsIgnoreCase(Common.getStringRs(context, R.string.str_year))) {
                    manufactureDate = Utils.getStringFromJSONObject(context, item, "content")
                            .replaceAll(Utils.getStringFromJSONObject(context, item, "title") + ":", "")
                            .trim();
                }
            }
            // The paths are written only when the manufacturer is neither blank nor the
            // process_data text; otherwise the stored paths and the activity path stay as they
            // were.
            if (!hangXe.equalsIgnoreCase(Common.getStringRs(context, "process_data")) && !hangXe.trim().isEmpty()) {
                builderString.append(" -> ");
                if (!builderStringPath.toString().isEmpty()) builderStringPath.append(" -> ");
                builderString.append(hangXe);
                builderStringPath.append(hangXe);
                if (!tenXe.trim().isEmpty()) {
                    builderString.append(" -> ");
                    if (!builderStringPath.toString().isEmpty())
                        builderStringPath.append(" -> ");
                    builderString.append(tenXe);
                    builderStringPath.append(tenXe);
                }
                if (!capacity.trim().isEmpty()) {
                    builderString.append(" -> ");
                    builderString.append(capacity);
                }
                if (!manufactureDate.trim().isEmpty()) {
                    builderString.append(" -> ");
                    if (!builderStringPath.toString().isEmpty())
                        builderStringPath.append(" -> ");
                    builderString.append(manufactureDate);
                    builderStringPath.append(manufactureDate);
                }

                // MOTO_INFO_PATH is the path without the function name; the same text is passed to
                // activity.updatePath.
                SharedPreference.set(context, Common.Keys.MOTO_INFO_PATH, builderStringPath.toString());
                SharedPreference.set(context, Common.Keys.CURRENT_FUNCTION_PATH, builderString.toString());
                activity.updatePath(builderStringPath.toString());
            }
        }
        if (Utils.isTablet(context)) {
            lstView.setLayoutManager(new GridLayoutManager(context, 2));
        }
        if (adapter == null) {
            adapter = new InfoDynamicAdapter(context, arrayListFinal);
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // A non-empty Common.autoOpenPath presses OK 500 ms after each initData call, through a
        // Handler bound to the calling thread's looper.
        if (Common.autoOpenPath.length() > 0) {
            new Handler().postDelayed(() -> {
                        btnOKClicked();
                    },
                    500);
        }
    }


    public void onResume() {

    }

    /**
     * Sends AAA to the device when this view is removed, if it is hosted by the activity.
     */
    public void onViewRemoved() {
        DebugLog.loge("_");
        if (activity != null) {
            activity.send(DiagnoseData.toHex(context, "AAA"));
        }
    }
}
