/*
 * Builds the left side menu: it takes a JSON description of functions from the host activity,
 * filters the entries, and lists the rest in a RecyclerView. The constructor reads the app version
 * code first. getData then passes the activity's JSON to checkDataTmp, which takes url_path and
 * the data array and hands them to initData to filter into arrayList and bind the adapter. Tapping
 * an item calls checkChangeFunction, which stores the item and asks for confirmation. showContent
 * closes whatever sub-view is active, returns to the main view and forwards the item to the
 * callback. Much of the state is shared through static fields in Common and public fields of the
 * host activity.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.ViewMenuLeftAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.handle.ContentItemClicked;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.view.ViewClickAnimation;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_menu_left_2)
public class ViewMenuLeft extends BaseViewLayout {
    @BindView(R.id.btnShowMenuLeft)
    FrameLayout btnShowMenuLeft;
    @BindView(R.id.lstView)
    RecyclerView lstView;
    ViewMenuLeftAdapter adapter;

    /**
     * Taken from the incoming JSON. It is handed to the adapter only when the adapter is first
     * built.
     */
    String url_path = "";
    String appVersionCode = "";
    /**
     * Holds the entries that passed every filter in initData. It is cleared and refilled on each
     * call.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    /**
     * Set only when the context is a BluetoothNewFunctionActivity. getData returns early while it
     * is null, but the click handlers and checkVersion dereference it directly.
     */
    BluetoothNewFunctionActivity activity;
    ContentItemClicked callback;

    public ViewMenuLeft(Context context, ContentItemClicked callback) {
        super(context);
        this.callback = callback;

        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }

        // Must run before initView, because checkVersion compares each entry against
        // appVersionCode while the list is built.
        appVersionCode = getAppVersionCode();
        initView();
        checkLocale();
    }

    @Override
    public void checkLocale() {
    }

    private void initView() {
        getData();


        // Closing the menu hides the activity's left panel and logo and shows the activity's own
        // button for reopening it.
        btnShowMenuLeft.setOnClickListener(new ViewClickAnimation() {
            @Override
            public void onClickAnimationListener(View v) {
                activity.viewLeft.setVisibility(View.GONE);
                activity.viewLogo.setVisibility(View.GONE);
                activity.btnShowMenuLeft.setVisibility(View.VISIBLE);
            }
        });
    }

    public void getData() {
        if (activity == null) {
            return;
        }

        // Nothing is built when the activity returns null here, so adapter stays null until
        // initData runs.
        JSONObject array = activity.dataSmartTool(context);
        if (array != null) {
            checkDataTmp(array);
        }
    }

    void checkDataTmp(JSONObject obj) {
        DebugLog.loge(obj);
        if (obj != null) {
            url_path = JsonUtils.getStringInJsonObj(obj, "url_path");

            initData(UtilLibs.getJSONArrayFromJSONObject(obj, "data"));
        }
    }

    public void initData(JSONArray data) {
        arrayList.clear();

        // A null array is treated as empty, so the list is still cleared and the adapter is still
        // created.
        if (data == null) data = new JSONArray();
        for (int i = 0; i < data.length(); i++) {
            JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(data, i);

            // An entry is kept only if it passes the version check, then the package check, then
            // the locale rule for ODO_PROGRAM.
            if (checkVersion(obj)) {
                if (checkPackage(obj)) {
                    String function = Utils.getStringFromJSONObject(context, obj, "function");
                    if (Utils.isKorean(context) && function.equals("ODO_PROGRAM")) {
                        // ODO_PROGRAM is not listed for the Korean locale
                    } else {
                        arrayList.add(obj);
                    }
                }
            }
        }
        // The adapter is created once. Later calls refill the list and only notify the existing
        // adapter.
        if (adapter == null) {

            adapter = new ViewMenuLeftAdapter(context, arrayList, url_path, (view, data1) -> {
                checkChangeFunction(data1);
            });

            lstView.setAdapter(adapter);
        } else adapter.notifyDataSetChanged();
    }

    /**
     * package_name is a comma-separated list; for example "a,b" keeps the entry only if the
     * running package is a or b. An empty value hides the entry.
     */
    boolean checkPackage(JSONObject object) {
        String package_name = JsonUtils.getStringInJsonObj(object, "package_name");
        if (!package_name.isEmpty()) {
            ArrayList<String> arrayListTmp = UtilLibs.splitComme2(package_name, ",");

            return arrayListTmp.contains(Common.getPackageName(context));
        }
        return false;
    }

    /**
     * The checks run in this order. First, a non-empty version_hide hides the entry once the app
     * code reaches it; for example, code 190 with version_hide 180 hides it. Next, advance_func
     * "1" is hidden from code 185 upward. With no current device, the entry is shown. Otherwise
     * smart_tool_version must list SMART_FI for plain devices, or SMART_FI_2 for the Pro variants.
     * An empty smart_tool_version hides the entry.
     */
    boolean checkVersion(JSONObject object) {
        if ((!JsonUtils.getStringInJsonObj(object, "version_hide").isEmpty() && UtilLibs.parseInt(appVersionCode) >= UtilLibs.parseInt(JsonUtils.getStringInJsonObj(object, "version_hide")))) {
            return false;
        } else if (UtilLibs.parseInt(appVersionCode) >= 185 && JsonUtils.getStringInJsonObj(object, "advance_func").equals("1"))  return false;
        else if (activity.currentDevice == null) {
            return true;
        } else {
            String smart_tool_version = JsonUtils.getStringInJsonObj(object, "smart_tool_version");
            if (!smart_tool_version.isEmpty()) {
                ArrayList<String> arrayListTmp = UtilLibs.splitComme2(smart_tool_version, ",");
                if (!Common.isSmartFiPro() && !Common.isSmartFiProV1_1() && !Common.isSmartFiProV1_2()) {
                    return arrayListTmp.contains("SMART_FI");
                } else {
                    return arrayListTmp.contains("SMART_FI_2");
                }
            }
            return false;
        }
    }

    void checkChangeFunction(JSONObject data) {
        // The chosen item is stored before the popup tagged CHANGE_LEFT_FUNCTION is shown. In the
        // message text, each %s is replaced with the item's name.
        Common.data_left_function = data;

        String name = Utils.getStringFromJSONObject(context, data, "name");

        activity.showPopupHandle.showPopup(Common.getStringRs(context, R.string.warning),
                Common.getStringRs(context, "change_left_function").replaceAll("%s", name),
                Common.getStringRs(context, R.string.yes),
                Common.getStringRs(context, R.string.no),
                "CHANGE_LEFT_FUNCTION");
    }

    /**
     * Does nothing without a callback.
     */
    public void showContent(JSONObject data) {
        if (callback != null) {
            activity.send(DiagnoseData.toHex(context, "AAA"));

            if (Common.current_function.equals("SIMULATE_SENSOR") && activity.showViewHandle.viewSimulateSensor != null) {
                // The simulate-sensor view is removed 500 ms later, on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    activity.showViewHandle.viewSimulateSensor.onViewRemoved();
                }, 500);
            }
            // Only one branch of this chain runs. A visible auto-progress view is hidden and the
            // voice-command flag is reset. Under CHECK_ACTUATOR, only the first non-null monitor
            // view, in the order VSS, CKP, analog, IACV, is removed. In any other case the same
            // command is sent a second time, unless the diagnose function is ENGINE_DATA or
            // CHECK_EMISSIONS.
            if (activity.viewAutoProgress.getVisibility() == View.VISIBLE) {
                activity.viewAutoProgress.setVisibility(View.GONE);
                Common.isVoiceCommandExecuting = false;
            } else if (Common.current_function.equals("CHECK_ACTUATOR")) {
                if (activity.showViewHandle.viewMonitorVSS != null) {
                    activity.showViewHandle.viewMonitorVSS.onViewRemoved();
                } else if (activity.showViewHandle.viewMonitorCKP != null) {
                    activity.showViewHandle.viewMonitorCKP.onViewRemoved();
                } else if (activity.showViewHandle.viewMonitorSensorAnalog != null) {
                    activity.showViewHandle.viewMonitorSensorAnalog.onViewRemoved();
                } else if (activity.showViewHandle.viewMonitorIACV != null) {
                    activity.showViewHandle.viewMonitorIACV.onViewRemoved();
                }
            } else if (!Common.diagnose_function.equals("ENGINE_DATA") &&
                    !Common.diagnose_function.equals("CHECK_EMISSIONS")) {
                activity.send(DiagnoseData.toHex(context, "AAA"));
            }

            activity.showViewHandle.backToMainView(false);
            callback.showContent(Constants.ViewKeys.MENU_FUNCTION, data);
        }
    }

    public void onResume() {
    }


    /**
     * Entries with advance_func "1" are ignored, so the current selection stays as it is.
     * Otherwise each listed entry is marked selected exactly when its id matches. This needs the
     * adapter to have been built by initData.
     */
    public void selectItem(JSONObject objSel) {
        if (JsonUtils.getStringInJsonObj(objSel, "advance_func").equals("1"))
            return;

        for (JSONObject object : arrayList) {
            boolean isSelected = JsonUtils.getStringInJsonObj(objSel, "id").equals(JsonUtils.getStringInJsonObj(object, "id"));
            JsonUtils.putObject(object, "selected", isSelected);
        }

        adapter.notifyDataSetChanged();
    }


    /**
     * On any exception the error is logged and the fixed string "150" is returned, so version
     * checks still have a value to compare.
     */
    String getAppVersionCode() {
        try {
            int verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return String.valueOf(verCode);
        } catch (Exception e) {
            DebugLog.logi(e);
        }
        return "150";
    }

    public void onViewRemoved() {
        DebugLog.loge("_");
    }
}
