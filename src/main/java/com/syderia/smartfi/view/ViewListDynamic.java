/*
 * Builds one menu screen as a RecyclerView of JSON rows and picks the source of those rows from
 * the ViewKeys value it receives. The constructors store their arguments, wire the controls and
 * show or hide the host activity's search box, then load rows. getData first tries cached sections
 * or SharedPreference data and otherwise requests the URL from buildUrlApi through Network.get.
 * Every source ends in initData, which filters rows, remembers the unfiltered array and fills the
 * adapter chosen by type. Loaders must set type, url_path and the show flags before calling
 * initData, and many branches read or fill static fields of Common.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.ListDynamic1Adapter;
import com.syderia.smartfi.adapter.ListDynamic1SquareAdapter;
import com.syderia.smartfi.handle.ContentItemClicked;
import com.syderia.smartfi.service.Network;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.common.DateTimeUtils;
import com.pelsavik.utility.other.FileUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.adapter.ListDynamicNewAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Common.AutoOpenData;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Constants.HangXe;
import com.vn.syderia.common.Constants.ViewKeys;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_dynamic_list)
public class ViewListDynamic extends BaseViewLayout {

    /**
     * JSON object passed in by the caller. It is read by the LIST_SMART_KEY_RESET_ECM_FUNCTION
     * loader (sub_function). It is also read by checkDataItem for LIST_DIAGNOSE_SMART_FUNCTION
     * (hang_xe_id) and for LIST_ECM_TEST_FUNCTION (its nested data.function list).
     */
    JSONObject data;
    public String activity_title;
    /**
     * Selects every loading and filtering branch and is compared by identity throughout. The
     * category-row constructor leaves it null, so getData returns at once and checkDataItem
     * applies only the version_hide rule to that screen's rows.
     */
    public ViewKeys viewKeys;
    /**
     * Base path passed to the current adapter through setUrlPath on every initData call, so
     * loaders assign it before calling initData. A branch that doesn't set it keeps whatever value
     * an earlier load left.
     */
    String url_path = "";
    /**
     * Receiver for tapped rows and for auto-open. It may be null, in which case a tap only resets
     * the list.
     */
    ContentItemClicked callback;
    /**
     * Installed versionCode as text, compared with each row's version_hide in checkDataItem.
     */
    String appVersionCode = "";
    /**
     * Values assigned to type depending on Utils.isTablet. They choose a layout, not a column
     * count: type 2 (phone) gives a two-column ListDynamicNewAdapter grid, and type 3 (tablet)
     * gives a four-column ListDynamic1SquareAdapter grid.
     */
    int column_mobile = 2, column_tablet = 3;
    /**
     * Rows currently shown after filtering. The same instance is handed to each adapter when it is
     * created, so initData clears and refills it in place and then only calls
     * notifyDataSetChanged. Assigning a new list to this field would leave the adapters on the old
     * one.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    /**
     * Last array loaded with both filters blank. searchData filters it and showContent reloads it.
     * It stays an empty array when nothing was loaded, and searchData then does nothing.
     */
    JSONArray arrayOrigin = new JSONArray();
    String keyTmp = "", valueTmp = "";
    /**
     * Host activity, or null when the context is another type. Many paths dereference it without a
     * check, so they need the context to be a BluetoothNewFunctionActivity.
     */
    BluetoothNewFunctionActivity activity;

    @BindView(R.id.lstView)
    RecyclerView lstView;

    @BindView(R.id.tvInfo)
    TextView tvInfo;

    /**
     * Container whose background initData and several buildUrlApi branches set to the gray color.
     * The view id is taken from the de.nitri.gauge R class.
     */
    @BindView(de.nitri.gauge.R.id.content)
    FrameLayout content;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    /**
     * Each adapter is created on the first initData call that needs it and reused afterwards.
     * Types 3 and 4 share adapter_square.
     */
    ListDynamic1Adapter adapter;
    ListDynamicNewAdapter adapter2;
    ListDynamicNewAdapter adapter3;
    ListDynamic1SquareAdapter adapter_square;
    /**
     * Layout selector read by initData. Type 1 is a single list, shown as a two-column grid on
     * tablets for some keys. Type 2 is a two-column grid, and types 3 and 4 are a four-column
     * square grid. Any other value leaves the RecyclerView as it was.
     */
    int type;
    boolean initData;
    /**
     * Display options set by each loader. Only showImage and showNumber are handed on, and only to
     * the adapters' constructors, so values set after an adapter exists don't reach it.
     */
    public boolean showImage, showNumber, showLine, showCircle;

    /**
     * Builds a screen identified by a ViewKeys value. initView and checkShowSearchView prepare the
     * controls first. getData then loads rows, possibly calling initData before this constructor
     * returns.
     */
    public ViewListDynamic(Context context, JSONObject data, Constants.ViewKeys viewKeys, ContentItemClicked callback) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        this.data = data;
        this.viewKeys = viewKeys;
        this.callback = callback;
        // Reads the package manager through the context, so it has to follow super(context).
        this.appVersionCode = getAppVersionCode();

        DebugLog.loge("SHOW VIEW: " + viewKeys.name());

        // Controls are wired before loading so the swipe layout and back button are ready if
        // getData fills the list immediately.
        initView();
        checkShowSearchView();
        getData();
    }

    /**
     * Builds a sub-menu from a category row instead of a ViewKeys value: the children are the
     * function categories whose parent_id equals obj's id. It uses activity without a null check,
     * so the context has to be a BluetoothNewFunctionActivity.
     */
    public ViewListDynamic(Context context, JSONObject obj, ContentItemClicked callback) {
        super(context);
        this.context = context;
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        this.data = obj;
        // With no key, checkShowSearchView hides search, getData is never run, and checkDataItem
        // keeps every row that passes the version_hide test.
        this.viewKeys = null;
        this.callback = callback;
        this.appVersionCode = getAppVersionCode();

        DebugLog.loge("SHOW VIEW: " + JsonUtils.getStringInJsonObj(obj, "name"));

        initView();
        checkShowSearchView();

        // The category list comes from the host activity. A null or empty result gives no children
        // and leads to the popup below.
        JSONArray arr = activity.dataSmartToolFunctionCategory(context);
        JSONArray arrNew = new JSONArray();
        if (arr != null && arr.length() > 0) {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj1 = JsonUtils.getJSONObjectFromJSONArray(arr, i);
                // Whole-string comparison ignoring case. With obj id "12", a child with parent_id
                // "12" is kept and one with "120" is not.
                if (JsonUtils.getStringInJsonObj(obj1, "parent_id").equalsIgnoreCase(JsonUtils.getStringInJsonObj(obj, "id"))) {
                    arrNew.put(obj1);
                }
            }
        }

        // Children are shown as an image grid whose pictures come from the smarttool icon folder.
        if (arrNew.length() > 0) {
            if (Utils.isTablet(context))
                type = column_tablet;
            else
                type = column_mobile;
            showImage = true;
            url_path = "assets/uploads/files/smarttool/icon";

            initData(arrNew, "", "");
        } else {
            // Without children initData is never called, so arrayOrigin stays empty and only the
            // popup appears, with no list and no no-data dialog.
            activity.showPopupHandle.showPopup(Common.getStringRs(context, "no_data"));
        }
    }

    public void initView() {
        // The button animation runs first and going back happens only after it finishes. Without a
        // host activity the tap does nothing beyond the animation.
        viewRoot.findViewById(R.id.btnBack).setOnClickListener(v -> Utils.animationView(viewRoot.findViewById(R.id.btnBack), () -> {
            if (activity != null)
                activity.onNewBackPressed();
        }));

        // Pull-to-refresh only stops the spinner; it never reloads data.
        swipe_refresh_layout.setOnRefreshListener(() -> {
            if (swipe_refresh_layout.isRefreshing())
                swipe_refresh_layout.setRefreshing(false);
        });
    }

    /**
     * Eight vehicle-name list keys get the search box, with this view passed to showSearch. Every
     * other key, null included, hides the box.
     */
    public void checkShowSearchView() {
        if (viewKeys == ViewKeys.LIST_DIAGNOSE_TEN_XE ||
                viewKeys == ViewKeys.LIST_VEHICLE_NAME ||
                viewKeys == ViewKeys.LIST_REMAPPING_TEN_XE ||
                viewKeys == ViewKeys.LIST_SMART_KEY_TEN_XE ||
                viewKeys == ViewKeys.LIST_SMART_KEY_TEN_XE_SUB ||
                viewKeys == ViewKeys.LIST_LED_TEN_XE ||
                viewKeys == ViewKeys.LIST_ECM_TEN_XE ||
                viewKeys == ViewKeys.LIST_ODO_TEN_XE) {
            activity.showSearch(true, this);
        } else {
            activity.showSearch(false, null);
        }
    }

    /**
     * Runs initData with the text as keyword, so arrayOrigin isn't replaced and each search
     * filters the full list again. An empty text counts as an unfiltered call and redisplays every
     * row.
     */
    public void searchData(String txt) {
        if (arrayOrigin.length() > 0) {
            initData(arrayOrigin, "", txt);
        }
    }

    /**
     * Restores the unfiltered list and hides search before handing the row on, so returning to
     * this screen shows every row. The tapped object was read from arrayList before this call, so
     * the clear inside initData doesn't affect it.
     */
    void showContent(JSONObject obj) {
        initData(arrayOrigin, "", "");

        activity.showSearch(false, null);
        if (callback != null)
            callback.showContent(viewKeys, obj);
    }

    /**
     * Tells the two response shapes apart. It returns the nested "data" object, or null when
     * "data" is missing or isn't an object, because getJSONObject throws in both cases.
     */
    JSONObject checkData(JSONObject obj) {
        try {
            return obj.getJSONObject("data");
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Maps the current key to an endpoint, where an empty string means no request is made. Most
     * branches return empty in offline mode, while LIST_DIAGNOSE_TEN_XE, LIST_ECM_TEN_XE and
     * LIST_SHARING build a URL either way. Several branches also turn the background gray as a
     * side effect.
     */
    String buildUrlApi() {
        if (viewKeys == ViewKeys.LIST_DIAGNOSE_TEN_XE) {
            content.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
            // Depends on Common.hangXe and Common.dlc_jack having been set before this screen
            // opens.
            return Network.ds_ten_xe_diagnose(Common.hangXe.id, Common.dlc_jack);
        } else if (viewKeys == ViewKeys.LIST_REMAPPING_TEN_XE) {
            if (Common.offline_mode) {
                return "";
            } else {
                return Network.ds_ten_xe_remap(Common.hangXe.id);
            }
        } else if (viewKeys == ViewKeys.LIST_SMART_KEY_TEN_XE) {
            if (Common.offline_mode)
                return "";
            else {
                content.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
                return Network.ds_ten_xe_smart_key(Common.hangXe.id);
            }
        } else if (viewKeys == ViewKeys.LIST_ODO_TEN_XE) {
            if (Common.offline_mode)
                return "";
            else {
                content.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
                return Network.ds_ten_xe_odo(Common.hangXe.id);
            }
        } else if (viewKeys == ViewKeys.LIST_LED_TEN_XE) {
            if (Common.offline_mode)
                return "";
            else {
                content.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
                return Network.ds_ten_xe_led(Common.hangXe.id);
            }
        } else if (viewKeys == ViewKeys.LIST_ECM_TEN_XE) {
            content.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
            return Network.ds_ten_xe_ecm_test(Common.hangXe.id);
        } else if (viewKeys == ViewKeys.LIST_FILE_ODO_EEPROM) {
            if (Common.offline_mode)
                return "";
            else {
                content.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
                return Network.list_file_odo_eeprom();
            }
        } else if (viewKeys == ViewKeys.LIST_FILE_SMART_ODO) {
            if (Common.offline_mode)
                return "";
            else {
                content.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
                return Network.list_file_smart_odo();
            }
        } else if (viewKeys == ViewKeys.LIST_SIMULATE_SENSOR) {
            if (Common.offline_mode)
                return "";
            else {
                content.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
                return Network.smart_tool_sensor_signal_1();
            }
        } else if (viewKeys == ViewKeys.LIST_VEHICLE_YEAR) {
            if (Common.offline_mode)
                return "";
            else {
                content.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
                // A missing current vehicle sends an empty name.
                String vehicle_name = (Common.current_vehicle != null) ?
                        JsonUtils.getStringInJsonObj(Common.current_vehicle, "name") : "";
                return Network.ds_ten_xe_by_name_2(vehicle_name);
            }
        } else if (viewKeys == ViewKeys.LIST_SHARING) {
            content.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
            // Comma-joined ids saved under SHARING_IDS. An empty stored value is sent as it is.
            String file_ids = SharedPreference.get(context, Common.Keys.SHARING_IDS, "");

            return Network.get_share_list(file_ids);
        }
        // Any key not listed here, including every menu key, gets no request.
        return "";
    }

    /**
     * Turns the installed versionCode into text, so 172 becomes "172". If reading the package info
     * throws anything, "150" is used instead, so the version_hide checks still have a number to
     * compare.
     */
    String getAppVersionCode() {
        String code = "";
        try {
            code = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception ex) {
            DebugLog.logi(ex);
            code = "150";
        }
        return code;
    }

    /**
     * Loads rows for the current key. With a host activity and cached data, the local sources are
     * tried in order. Each branch either calls initData and returns, or falls through when a
     * helper such as checkDataTmp finds no section. Keys no branch names try checkDataCategory
     * with the lowercase enum name, so SMART_KEY_FUNCTION becomes "smart_key_function". Anything
     * still unhandled goes to the network through buildUrlApi, as does every key when the activity
     * or cache is missing.
     */
    public void getData() {
        // Stops a spinner left over from a pull gesture before loading.
        if (swipe_refresh_layout.isRefreshing())
            swipe_refresh_layout.setRefreshing(false);

        // Screens built from a category row already loaded their rows in the constructor.
        if (viewKeys == null)
            return;

        if (activity != null) {
            JSONObject objTmp = activity.dataSmartTool(context);
            if (objTmp != null) {
                // MENU_FUNCTION reads the top level of the cache; the keys below read one named
                // sub-object of it.
                if (viewKeys == ViewKeys.MENU_FUNCTION) {
                    if (checkDataTmp(objTmp))
                        return;
                } else if (viewKeys == ViewKeys.MENU_CONNECTION) {
                    JSONObject subObj = JsonUtils.getJSONObjectFromJSONObject(objTmp, "smarttool_connection");
                    if (checkDataTmp(subObj))
                        return;
                } else if (viewKeys == ViewKeys.ADVANCED_FUNCTIONS) {
                    // The advanced menu always comes from the cache and never from the network.
                    initAdvancedMenu();
                    return;
                } else if (viewKeys == ViewKeys.LIST_HANG_XE || viewKeys == ViewKeys.LIST_SENSOR_HANG_XE || viewKeys == ViewKeys.LIST_ACTUATOR_HANG_XE) {
                    JSONObject subObj = JsonUtils.getJSONObjectFromJSONObject(objTmp, "diagnose_hang_xe");
                    if (checkDataTmp(subObj))
                        return;
                } else if (viewKeys == ViewKeys.LIST_MARKET || viewKeys == ViewKeys.LIST_COUNTRY || viewKeys == ViewKeys.LIST_COMPANY || viewKeys == ViewKeys.LIST_VEHICLE_NAME) {
                    // Market, country, company and vehicle lists are cut from one stored category
                    // array. buildUrlApi has no URL for these keys, so when that helper finds
                    // nothing the screen stays empty.
                    if (checkMotorCycleCategory(viewKeys))
                        return;
                } else if (viewKeys == ViewKeys.LIST_SMART_KEY_HANG_XE) {
                    JSONObject subObj = JsonUtils.getJSONObjectFromJSONObject(objTmp, "list_hang_xe_smart_key");
                    if (checkDataTmp(subObj))
                        return;
                } else if (viewKeys == ViewKeys.LIST_ODO_HANG_XE) {
                    JSONObject subObj = JsonUtils.getJSONObjectFromJSONObject(objTmp, "list_hang_xe_odo");
                    if (checkDataTmp(subObj))
                        return;
                } else if (viewKeys == ViewKeys.LIST_DIAGNOSE_DLC_JACK) {
                    JSONObject subObj = JsonUtils.getJSONObjectFromJSONObject(objTmp, "diagnose_dlc_jack");
                    if (checkDataTmp(subObj))
                        return;
                } else if (viewKeys == ViewKeys.LIST_DIAGNOSE_CONNECTION) {
                    JSONObject subObj = JsonUtils.getJSONObjectFromJSONObject(objTmp, "diagnose_connect");
                    if (checkDataTmp(subObj))
                        return;
                } else if (viewKeys == ViewKeys.LIST_REMAPPING_HONDA) {
                    JSONObject subObj = JsonUtils.getJSONObjectFromJSONObject(objTmp, "list_remapping_honda");
                    if (checkDataTmp(subObj))
                        return;
                } else if (viewKeys == ViewKeys.LIST_REMAPPING_CONNECTION) {
                    JSONObject subObj = JsonUtils.getJSONObjectFromJSONObject(objTmp, "list_remapping_connection");
                    if (checkDataTmp(subObj))
                        return;
                } else if (viewKeys == ViewKeys.LIST_SYNC_CONNECTION) {
                    JSONObject subObj = JsonUtils.getJSONObjectFromJSONObject(objTmp, "list_sync_connection");
                    if (checkDataTmp(subObj))
                        return;
                } else if (viewKeys == ViewKeys.LIST_ACTIVE_CHECKING_CATEGORY) {
                    JSONObject subObj = JsonUtils.getJSONObjectFromJSONObject(objTmp, "active_checking_diagnose_categories");
                    if (checkDataTmp(subObj))
                        return;
                } else if (viewKeys == ViewKeys.LIST_DIAGNOSE_SYSTEM) {
                    JSONObject subObj = JsonUtils.getJSONObjectFromJSONObject(objTmp, "diagnose_system");
                    if (checkDataTmp(subObj))
                        return;
                } else if (viewKeys == ViewKeys.LIST_DIAGNOSE_FUNCTION) {
                    JSONObject subObj = JsonUtils.getJSONObjectFromJSONObject(objTmp, "diagnose_function");
                    if (checkDataTmp(subObj))
                        return;
                } else if (viewKeys == ViewKeys.LIST_DIAGNOSE_SPECIAL_FUNCTION) {
                    JSONObject subObj = JsonUtils.getJSONObjectFromJSONObject(objTmp, "diagnose_special_function");
                    if (checkDataTmp(subObj))
                        return;
                } else if (viewKeys == ViewKeys.LIST_SMART_KEY_TEN_XE_SUB) {
                    // Second level of a grouped smart-key list. Rows come from
                    // Common.arrXeSmartKey, which holds whatever the latest grouped
                    // LIST_SMART_KEY_TEN_XE network response put there. Only rows whose category
                    // equals Common.selectedXeSmartKey are kept.
                    if (Utils.isTablet(context))
                        type = column_tablet;
                    else
                        type = column_mobile;

                    url_path = "assets/uploads/files/admin/ten_xe_moto";
                    showImage = true;

                    JSONArray arr = new JSONArray();
                    for (int i = 0; i < Common.arrXeSmartKey.length(); i++) {
                        JSONObject obj0 = JsonUtils.getJSONObjectFromJSONArray(Common.arrXeSmartKey, i);
                        // Works on a copy made by reparsing, so renaming it leaves the object in
                        // Common.arrXeSmartKey untouched. That shared object may already carry its
                        // category as name from the grouping step, which is why the label is
                        // replaced with sub_category here.
                        JSONObject obj = JsonUtils.parseJsonObject(obj0.toString());
                        JsonUtils.putObject(obj, "name", Utils.getStringFromJSONObject(context, obj0, "sub_category"));
                        if (JsonUtils.getStringInJsonObj(obj, "category").equals(Common.selectedXeSmartKey)) {
                            arr.put(obj);
                        }
                    }
                    initData(arr, "", "");
                    return;
                } else if (viewKeys == ViewKeys.LIST_ODO_TEN_XE_SUB) {
                    // The same second level for grouped ODO lists, reading Common.arrXeOdo and
                    // Common.selectedXeOdo.
                    if (Utils.isTablet(context))
                        type = column_tablet;
                    else
                        type = column_mobile;

                    url_path = "assets/uploads/files/admin/ten_xe_moto";
                    showImage = true;

                    JSONArray arr = new JSONArray();
                    for (int i = 0; i < Common.arrXeOdo.length(); i++) {
                        JSONObject obj0 = JsonUtils.getJSONObjectFromJSONArray(Common.arrXeOdo, i);
                        JSONObject obj = JsonUtils.parseJsonObject(obj0.toString());
                        JsonUtils.putObject(obj, "name", Utils.getStringFromJSONObject(context, obj0, "sub_category"));

                        if (JsonUtils.getStringInJsonObj(obj, "category").equals(Common.selectedXeOdo)) {
                            arr.put(obj);
                        }
                    }
                    initData(arr, "", "");
                    return;
                } else if (viewKeys == ViewKeys.LIST_DIAGNOSE_SMART_FUNCTION) {
                    // Rows come from a JSON array saved in preferences; the local named data
                    // shadows the field. Apart from version_hide, checkDataItem keeps or drops all
                    // these rows together, based on the parent's hang_xe_id.
                    if (Utils.isTablet(context))
                        type = column_tablet;
                    else
                        type = column_mobile;
                    showImage = true;
                    url_path = "assets/uploads/files/smarttool/icon";

                    String data = SharedPreference.get(context, Common.Keys.DIAGNOSE_SMART_FUNCTION_DATA, "");
                    JSONArray arr = JsonUtils.parseJsonArray(data);
                    initData(arr, "", "");
                    return;
                } else if (viewKeys == ViewKeys.LIST_RECORD_FILE) {
                    if (checkRecordFile())
                        return;
                } else if (viewKeys == ViewKeys.LIST_ECM_TEST_FUNCTION) {
                    // Plain text grid with no image, number, line or circle. checkDataItem later
                    // keeps only rows whose id is in the parent's data.function list.
                    url_path = "";

                    if (Utils.isTablet(context))
                        type = column_tablet;
                    else
                        type = column_mobile;
                    showImage = false;
                    showNumber = false;
                    showLine = false;
                    showCircle = false;

                    String data = SharedPreference.get(context, Common.Keys.LIST_ECM_TEST_FUNCTION, "");
                    JSONArray arr = JsonUtils.parseJsonArray(data);
                    initData(arr, "", "");
                    return;
                } else if (viewKeys == ViewKeys.LIST_SMART_KEY_RESET_ECM_FUNCTION) {
                    // Rows are produced by Common.buildSubFunctionForResetEcm from the parent
                    // row's sub_function value.
                    url_path = "";

                    if (Utils.isTablet(context))
                        type = column_tablet;
                    else
                        type = column_mobile;
                    showImage = false;
                    showNumber = false;
                    showLine = false;
                    showCircle = false;

                    String sub_function = JsonUtils.getStringInJsonObj(data, "sub_function");

                    JSONArray arr = Common.buildSubFunctionForResetEcm(sub_function);
                    initData(arr, "", "");
                    return;
                } else if (viewKeys == ViewKeys.LIST_RECENT_ACTION) {
                    if (checkRecentAction())
                        return;
                } else if (Common.offline_mode && viewKeys == ViewKeys.LIST_VEHICLE_YEAR) {
                    // Offline year list built from the stored vehicle table. A row is used only
                    // when its name_search equals the current vehicle name, the current function
                    // is DIAGNOSE and smart_tool_4 is "1", so in any other function mode the list
                    // is empty.
                    if (Utils.isTablet(context))
                        type = column_tablet;
                    else
                        type = column_mobile;
                    url_path = "assets/uploads/files/admin/ten_xe_moto";
                    showImage = true;

                    String vehicle_name = (Common.current_vehicle != null) ?
                            JsonUtils.getStringInJsonObj(Common.current_vehicle, "name") : "";
                    String country_id = (Common.current_country != null) ?
                            JsonUtils.getStringInJsonObj(Common.current_country, "id") : "";
                    // Common.current_function must be non-null here.
                    boolean is_diagnose = Common.current_function.equalsIgnoreCase("DIAGNOSE");

                    JSONArray arr1 = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_TEN_XE_V2_DATA, "")),
                            arr2 = new JSONArray();
                    for (int i = 0; i < arr1.length(); i++) {
                        JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(arr1, i);

                        String country = JsonUtils.getStringInJsonObj(obj, "country");
                        if (JsonUtils.getStringInJsonObj(obj, "name_search").equals(vehicle_name)) {
                            if (is_diagnose && JsonUtils.getStringInJsonObj(obj, "smart_tool_4").equals("1")) {
                                //CHECK COUNTRY DIAGNOSE
                                DebugLog.logd("");
                                // The country test applies only when a current country id exists.
                                // With a row country of "1,4,7", a current id of "4" keeps the row
                                // and "5" skips it.
                                if (!country_id.isEmpty()) {
                                    ArrayList<String> list_country = UtilLibs.splitComme2(country, ",");
                                    if (list_country.contains(country_id)) {
                                        DebugLog.logd("");
                                    } else {
                                        continue;
                                    }
                                }

                                // Each kept row is rebuilt with just id, a display name from
                                // name_cut, type and img.
                                JSONObject obj1 = new JSONObject();
                                JsonUtils.putObject(obj1, "id", JsonUtils.getStringInJsonObj(obj, "id"));
                                JsonUtils.putObject(obj1, "name", Utils.getStringFromJSONObject(context, obj, "name_cut"));
                                JsonUtils.putObject(obj1, "type", Utils.getStringFromJSONObject(context, obj, "type"));
                                JsonUtils.putObject(obj1, "img", JsonUtils.getStringInJsonObj(obj, "img"));
                                arr2.put(obj1);
                            }
                        }
                    }

                    initData(arr2, "", "");
                    return;
                } else if (Common.offline_mode && viewKeys == ViewKeys.LIST_SIMULATE_SENSOR) {
                    // Offline sensor list. slider_time is restored from preferences here because
                    // the online path reads it from the response.
                    if (Utils.isTablet(context))
                        type = column_tablet;
                    else
                        type = column_mobile;
                    url_path = "assets/uploads/files/smarttool/icon";
                    showImage = true;

                    Common.slider_time = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.SLIDER_TIME_DATA, ""));

                    JSONArray dataNew = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_SENSOR_SIGNAL_DATA, ""));
                    DebugLog.loge(dataNew);
                    initData(dataNew, "", "");
                    return;
                } else if (Common.offline_mode && viewKeys == ViewKeys.LIST_REMAPPING_TEN_XE) {
                    // Offline remap list: the stored object maps each HangXe id to an array. Each
                    // row keeps id, ecm_id and its extra type field, and its name is ten_xe, a
                    // space and ecm_id, so ten_xe "A1" with ecm_id "38" reads "A1 38". Unlike the
                    // online branch there is no country filter, and url_path keeps its previous
                    // value.
                    if (Utils.isTablet(context))
                        type = column_tablet;
                    else
                        type = column_mobile;

                    showImage = true;

                    JSONObject obj = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.LIST_XE_REMAP_DATA, ""));
                    JSONArray arr = JsonUtils.getJSONArrayFromJSONObject(obj, Common.hangXe.id);
                    JSONArray arr2 = new JSONArray();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj1 = new JSONObject();
                        JSONObject obj0 = JsonUtils.getJSONObjectFromJSONArray(arr, i);
                        JsonUtils.putObject(obj1, "id", JsonUtils.getStringInJsonObj(obj0, "id"));
                        JsonUtils.putObject(obj1, "name", Utils.getStringFromJSONObject(context, obj0, "ten_xe") + " "
                                + Utils.getStringFromJSONObject(context, obj0, "ecm_id"));
                        JsonUtils.putObject(obj1, "ecm_id", Utils.getStringFromJSONObject(context, obj0, "ecm_id"));
                        JsonUtils.putObject(obj1, "yamaha_type", JsonUtils.getStringInJsonObj(obj0, "yamaha_type"));
                        arr2.put(obj1);
                    }

                    initData(arr2, "", "");

                    return;
                } else if (Common.offline_mode && (viewKeys == ViewKeys.LIST_DIAGNOSE_TEN_XE
                        || viewKeys == ViewKeys.LIST_ODO_TEN_XE || viewKeys == ViewKeys.LIST_SMART_KEY_TEN_XE
                        || viewKeys == ViewKeys.LIST_LED_TEN_XE || viewKeys == ViewKeys.LIST_ECM_TEN_XE)) {
                    // Offline vehicle lists for the current HangXe. The ODO, smart-key and LED
                    // arrays are read from separate stored maps keyed by Common.hangXe.id.
                    if (Utils.isTablet(context))
                        type = column_tablet;
                    else
                        type = column_mobile;
                    url_path = "assets/uploads/files/admin/ten_xe_moto";
                    showImage = true;

                    JSONArray arr = new JSONArray();

                    if (viewKeys == ViewKeys.LIST_ODO_TEN_XE) {
                        JSONObject obj = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.LIST_XE_ODO_DATA, ""));
                        arr = JsonUtils.getJSONArrayFromJSONObject(obj, Common.hangXe.id);
                    } else if (viewKeys == ViewKeys.LIST_SMART_KEY_TEN_XE) {
                        JSONObject obj = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.LIST_XE_SMART_KEY_DATA, ""));
                        arr = JsonUtils.getJSONArrayFromJSONObject(obj, Common.hangXe.id);
                    } else if (viewKeys == ViewKeys.LIST_LED_TEN_XE) {
                        JSONObject obj = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.LIST_XE_LED_DATA, ""));
                        arr = JsonUtils.getJSONArrayFromJSONObject(obj, Common.hangXe.id);
                    }

                    JSONArray arr2 = new JSONArray();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj1 = new JSONObject(), obj0 = JsonUtils.getJSONObjectFromJSONArray(arr, i);
                        // Each row is reduced to id, name, type and img, taken from the stored
                        // row's own id and name fields. Smart-key rows also keep their jack
                        // fields, and ECM rows keep their data object.
                        JsonUtils.putObject(obj1, "id", JsonUtils.getStringInJsonObj(obj0, "17831_zncl_id"));
                        JsonUtils.putObject(obj1, "name", Utils.getStringFromJSONObject(context, obj0, "17831_zncl_name"));
                        JsonUtils.putObject(obj1, "type", Utils.getStringFromJSONObject(context, obj0, "type"));
                        JsonUtils.putObject(obj1, "img", JsonUtils.getStringInJsonObj(obj0, "img"));
                        if (viewKeys == ViewKeys.LIST_SMART_KEY_TEN_XE) {
                            JsonUtils.putObject(obj1, "smart_key_jack", JsonUtils.getStringInJsonObj(obj0, "smart_key_jack"));
                            JsonUtils.putObject(obj1, "smart_key_jack_type", JsonUtils.getStringInJsonObj(obj0, "smart_key_jack_type"));
                        }
                        if (viewKeys == ViewKeys.LIST_ECM_TEN_XE) {
                            JsonUtils.putObject(obj1, "data", JsonUtils.getJSONObjectFromJSONObject(obj0, "data"));
                        }
                        // ODO rows that share an id are merged, with each raw row stored on the
                        // first entry under its mode value. Rows (id 5, mode "A") and (id 5, mode
                        // "B") give one entry for id 5 holding keys "A" and "B".
                        if (viewKeys == ViewKeys.LIST_ODO_TEN_XE) {
                            String mode = JsonUtils.getStringInJsonObj(obj0, "mode");
                            int pos = checkDataOdoTenXe(arr2, obj1);
                            if (pos >= 0) {
                                JSONObject objT = JsonUtils.getJSONObjectFromJSONArray(arr2, pos);
                                JsonUtils.putObject(objT, mode, obj0);
                            } else {
                                JsonUtils.putObject(obj1, mode, obj0);
                                arr2.put(obj1);
                            }
                        } else {
                            arr2.put(obj1);
                        }
                    }

                    initData(arr2, "", "");

                    return;
                } else if (Common.offline_mode && (viewKeys == ViewKeys.LIST_FILE_ODO_EEPROM
                        || viewKeys == ViewKeys.LIST_FILE_SMART_ODO)) {
                    // Offline file lists use a single column and clear slider_time. Only the
                    // EEPROM list gets an image folder.
                    type = 1;
                    showImage = true;
                    Common.slider_time = null;

                    url_path = (viewKeys == ViewKeys.LIST_FILE_ODO_EEPROM) ? "assets/uploads/files/smarttool/odo/eeprom" : "";

                    String data = SharedPreference.get(context, (viewKeys == ViewKeys.LIST_FILE_ODO_EEPROM) ?
                            Common.Keys.LIST_FILE_ODO_EEPROM_DATA : Common.Keys.LIST_FILE_SMART_ODO_DATA, "");
                    JSONArray dataNew = JsonUtils.parseJsonArray(data);
                    DebugLog.loge(dataNew);
                    initData(dataNew, "", "");
                    return;
                } else if (checkDataCategory(viewKeys.name().toLowerCase()))
                    return;
            }
        }

        // Network path, reached when no local source handled the key.
        String url = buildUrlApi();
        // With no URL nothing is shown and no no-data dialog appears, because initData isn't
        // called.
        if (url.isEmpty())
            return;

        // Only a successful result is processed; on failure the screen keeps what it showed
        // before.
        Network.get(context, url, (isSuccess, data) -> {
            if (isSuccess) {
                JSONObject obj = JsonUtils.parseJsonObject(data);

                // A top-level url_path overrides whatever a loader set earlier.
                if (obj.has("url_path"))
                    url_path = JsonUtils.getStringInJsonObj(obj, "url_path");

                // File lists are one column, and slider_time is taken from the response into
                // Common.
                if (viewKeys == ViewKeys.LIST_FILE_ODO_EEPROM || viewKeys == ViewKeys.LIST_FILE_SMART_ODO) {
                    type = 1;
                    showImage = true;
                    Common.slider_time = JsonUtils.getJSONObjectFromJSONObject(obj, "slider_time");

                    JSONArray dataNew = UtilLibs.getJSONArrayFromJSONObject(obj, "data");
                    DebugLog.loge(dataNew);
                    initData(dataNew, "", "");
                } else if (viewKeys == ViewKeys.LIST_REMAPPING_TEN_XE) {
                    // Online remap rows are built as in the offline branch but shown in a single
                    // column without images. When a current country is set and Common.hangXe is
                    // the one HangXe value compared here, a row is kept only if its
                    // comma-separated country list contains the country code. For example, "VN,TH"
                    // with code "TH" is kept, and a row with no country is dropped. Otherwise
                    // every row is kept.
                    type = 1;
                    showImage = false;
                    JSONArray arr = UtilLibs.getJSONArrayFromJSONObject(obj, "data"),
                            arr2 = new JSONArray();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj1 = new JSONObject();
                        JSONObject obj0 = JsonUtils.getJSONObjectFromJSONArray(arr, i);
                        JsonUtils.putObject(obj1, "id", JsonUtils.getStringInJsonObj(obj0, "id"));
                        JsonUtils.putObject(obj1, "name", Utils.getStringFromJSONObject(context, obj0, "ten_xe") + " "
                                + Utils.getStringFromJSONObject(context, obj0, "ecm_id"));
                        JsonUtils.putObject(obj1, "ecm_id", Utils.getStringFromJSONObject(context, obj0, "ecm_id"));
                        JsonUtils.putObject(obj1, "yamaha_type", JsonUtils.getStringInJsonObj(obj0, "yamaha_type"));

                        String country = JsonUtils.getStringInJsonObj(obj0, "country");
                        if (Common.current_country != null && Common.hangXe == HangXe.YAMAHA) {
                            if (!country.isEmpty()) {
                                ArrayList<String> list_country = UtilLibs.splitComme2(country, ",");
                                if (list_country.contains(JsonUtils.getStringInJsonObj(Common.current_country, "code"))) {
                                    arr2.put(obj1);
                                }
                            }
                        } else {
                            arr2.put(obj1);
                        }
                    }

                    initData(arr2, "", "");
                } else if (viewKeys == ViewKeys.LIST_DIAGNOSE_TEN_XE || viewKeys == ViewKeys.LIST_ODO_TEN_XE ||
                        viewKeys == ViewKeys.LIST_SMART_KEY_TEN_XE || viewKeys == ViewKeys.LIST_LED_TEN_XE ||
                        viewKeys == ViewKeys.LIST_ECM_TEN_XE) {
                    // Online vehicle lists. Both Common arrays are reset first, so the
                    // second-level lists only see rows from the latest such response.
                    if (Utils.isTablet(context))
                        type = column_tablet;
                    else
                        type = column_mobile;
                    showImage = true;

                    JSONArray arr = UtilLibs.getJSONArrayFromJSONObject(obj, "data");
                    JSONArray arr2 = new JSONArray();
                    Common.arrXeSmartKey = new JSONArray();
                    Common.arrXeOdo = new JSONArray();

                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj1 = new JSONObject(), obj0 = JsonUtils.getJSONObjectFromJSONArray(arr, i);
                        JsonUtils.putObject(obj1, "id", JsonUtils.getStringInJsonObj(obj0, "17831_zncl_id"));
                        JsonUtils.putObject(obj1, "name", Utils.getStringFromJSONObject(context, obj0, "17831_zncl_name"));
                        JsonUtils.putObject(obj1, "category", Utils.getStringFromJSONObject(context, obj0, "category"));
                        JsonUtils.putObject(obj1, "type", Utils.getStringFromJSONObject(context, obj0, "type"));
                        JsonUtils.putObject(obj1, "img", JsonUtils.getStringInJsonObj(obj0, "img"));
                        if (viewKeys == ViewKeys.LIST_SMART_KEY_TEN_XE) {
                            JsonUtils.putObject(obj1, "smart_key_jack", JsonUtils.getStringInJsonObj(obj0, "smart_key_jack"));
                            JsonUtils.putObject(obj1, "smart_key_jack_type", JsonUtils.getStringInJsonObj(obj0, "smart_key_jack_type"));
                            // Grouping for smart-key lists, turned on when the
                            // using_group_smart_key app config is "yes". Rows outside the current
                            // country's market list are skipped. Every kept row goes into
                            // Common.arrXeSmartKey, while arr2 gets one tile per category. The
                            // final continue skips the generic append at the bottom of the loop.
                            if (Common.check_app_config(context, "using_group_smart_key").equals("yes")) {
                                if (Common.current_country != null) {
                                    String code = JsonUtils.getStringInJsonObj(obj0, "market"), code2 = "";
                                    ArrayList<String> listCode = UtilLibs.splitComme2(code, ",");
                                    code2 = JsonUtils.getStringInJsonObj(Common.current_country, "code");
                                    if (!listCode.contains(code2)) {
                                        continue;
                                    }
                                }
                                JsonUtils.putObject(obj1, "full_name", Utils.getStringFromJSONObject(context, obj0, "17831_zncl_name"));
                                JsonUtils.putObject(obj1, "sub_category", Utils.getStringFromJSONObject(context, obj0, "sub_category"));
                                Common.arrXeSmartKey.put(obj1);

                                String category = Utils.getStringFromJSONObject(context, obj0, "category");
                                boolean isAdd = true;
                                // Searches for a tile already named after this category. If one
                                // exists, a row that has an image replaces it, renamed to the
                                // category, so the tile shows the latest such row with an image. A
                                // row without an image is kept only in arrXeSmartKey.
                                if (arr2.length() > 0) {
                                    for (int j = 0; j < arr2.length(); j++) {
                                        JSONObject objTmp = JsonUtils.getJSONObjectFromJSONArray(arr2, j);
                                        if (Utils.getStringFromJSONObject(context, objTmp, "name").equals(category)) {
                                            isAdd = false;

                                            try {
                                                String img = JsonUtils.getStringInJsonObj(obj1, "img");
                                                if (!img.isEmpty()) {
                                                    JsonUtils.putObject(obj1, "name", category);
                                                    // put with an index is declared to throw
                                                    // JSONException; if it does, the error is logged and
                                                    // the old tile stays.
                                                    arr2.put(j, obj1);
                                                }
                                            } catch (Exception e) {
                                                DebugLog.loge(e);
                                            }

                                            break;
                                        }
                                    }
                                }
                                // The first row of a new category becomes its tile and is renamed
                                // to the category so later rows can find it.
                                if (isAdd) {
                                    JsonUtils.putObject(obj1, "name", category);
                                    arr2.put(obj1);
                                }
                                continue;
                            }
                        }

                        // ECM rows carry their nested data object, and LED rows carry id_new.
                        if (viewKeys == ViewKeys.LIST_ECM_TEN_XE) {
                            JsonUtils.putObject(obj1, "data", JsonUtils.getJSONObjectFromJSONObject(obj0, "data"));
                        }
                        if (viewKeys == ViewKeys.LIST_LED_TEN_XE) {
                            JsonUtils.putObject(obj1, "id_new", JsonUtils.getStringInJsonObj(obj0, "id_new"));
                        }
                        if (viewKeys == ViewKeys.LIST_ODO_TEN_XE) {
                            // Grouped ODO lists work like grouped smart-key ones, with one extra
                            // step. A row whose id is already in Common.arrXeOdo only adds its raw
                            // row, under its mode key, to that entry and creates no tile. Only the
                            // first row for an id is tested against the country's market list.
                            if (Common.check_app_config(context, "using_group_odo").equals("yes")) {
                                String mode = JsonUtils.getStringInJsonObj(obj0, "mode");
                                int pos = checkDataOdoTenXe(Common.arrXeOdo, obj1);
                                if (pos >= 0) {
                                    JSONObject objT = JsonUtils.getJSONObjectFromJSONArray(Common.arrXeOdo, pos);
                                    JsonUtils.putObject(objT, mode, obj0);
                                } else {
                                    // The mode is attached before the country test. If that test
                                    // skips this row, it never enters Common.arrXeOdo, so a later
                                    // row with the same id is tested again.
                                    JsonUtils.putObject(obj1, mode, obj0);
                                    if (Common.current_country != null) {
                                        String code = JsonUtils.getStringInJsonObj(obj0, "market"), code2 = "";
                                        ArrayList<String> listCode = UtilLibs.splitComme2(code, ",");
                                        code2 = JsonUtils.getStringInJsonObj(Common.current_country, "code");
                                        if (!listCode.contains(code2)) {
                                            continue;
                                        }
                                    }
                                    JsonUtils.putObject(obj1, "full_name", Utils.getStringFromJSONObject(context, obj0, "17831_zncl_name"));
                                    JsonUtils.putObject(obj1, "sub_category", Utils.getStringFromJSONObject(context, obj0, "sub_category"));
                                    Common.arrXeOdo.put(obj1);

                                    String category = Utils.getStringFromJSONObject(context, obj0, "category");
                                    boolean isAdd = true;
                                    if (arr2.length() > 0) {
                                        for (int j = 0; j < arr2.length(); j++) {
                                            JSONObject objTmp = JsonUtils.getJSONObjectFromJSONArray(arr2, j);
                                            if (Utils.getStringFromJSONObject(context, objTmp, "name").equals(category)) {
                                                isAdd = false;

                                                try {
                                                    String img = JsonUtils.getStringInJsonObj(obj1, "img");
                                                    if (!img.isEmpty()) {
                                                        JsonUtils.putObject(obj1, "name", category);
                                                        arr2.put(j, obj1);
                                                    }
                                                } catch (Exception e) {
                                                    DebugLog.loge(e);
                                                }

                                                break;
                                            }
                                        }
                                    }
                                    if (isAdd) {
                                        JsonUtils.putObject(obj1, "name", category);
                                        arr2.put(obj1);
                                    }
                                    continue;
                                }
                            } else {
                                // Ungrouped ODO rows are merged by id into arr2, as in the offline
                                // branch.
                                String mode = JsonUtils.getStringInJsonObj(obj0, "mode");
                                int pos = checkDataOdoTenXe(arr2, obj1);
                                if (pos >= 0) {
                                    JSONObject objT = JsonUtils.getJSONObjectFromJSONArray(arr2, pos);
                                    JsonUtils.putObject(objT, mode, obj0);
                                } else {
                                    JsonUtils.putObject(obj1, mode, obj0);
                                    arr2.put(obj1);
                                }
                            }
                        } else
                            arr2.put(obj1);
                    }

                    initData(arr2, "", "");
                } else if (viewKeys == ViewKeys.LIST_VEHICLE_YEAR) {
                    // Online year list: each row is reduced to id, name, type and img.
                    if (Utils.isTablet(context))
                        type = column_tablet;
                    else
                        type = column_mobile;
                    showImage = true;

                    JSONArray arr = UtilLibs.getJSONArrayFromJSONObject(obj, "data");
                    JSONArray arr2 = new JSONArray();

                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj1 = new JSONObject(), obj0 = JsonUtils.getJSONObjectFromJSONArray(arr, i);
                        JsonUtils.putObject(obj1, "id", JsonUtils.getStringInJsonObj(obj0, "id"));
                        JsonUtils.putObject(obj1, "name", Utils.getStringFromJSONObject(context, obj0, "name"));
                        JsonUtils.putObject(obj1, "type", Utils.getStringFromJSONObject(context, obj0, "type"));
                        JsonUtils.putObject(obj1, "img", JsonUtils.getStringInJsonObj(obj0, "img"));

                        arr2.put(obj1);
                    }

                    initData(arr2, "", "");
                } else if (viewKeys == ViewKeys.LIST_SIMULATE_SENSOR) {
                    // Online sensor list, with slider_time kept in Common.
                    if (Utils.isTablet(context))
                        type = column_tablet;
                    else
                        type = column_mobile;
                    showImage = true;

                    Common.slider_time = JsonUtils.getJSONObjectFromJSONObject(obj, "slider_time");

                    JSONArray dataNew = UtilLibs.getJSONArrayFromJSONObject(obj, "data");
                    DebugLog.loge(dataNew);
                    initData(dataNew, "", "");
                } else if (viewKeys == ViewKeys.LIST_SHARING) {
                    // Sharing list of plain text rows. Only a result of "success", in any letter
                    // case, produces rows; any other result gives an empty array and therefore the
                    // no-data dialog.
                    url_path = "";

                    type = 1;
                    showImage = false;
                    showNumber = false;
                    showLine = false;
                    showCircle = false;

                    JSONArray dataNew = new JSONArray();
                    String result = JsonUtils.getStringInJsonObj(obj, "result");
                    if (result.equalsIgnoreCase("success")) {
                        JSONArray arr = JsonUtils.getJSONArrayFromJSONObject(obj, "data");
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj0 = JsonUtils.getJSONObjectFromJSONArray(arr, i);
                            // Each item's "data" field is itself a JSON string, parsed here. Its
                            // inner "data" object holds the file, ECM and remap sections.
                            JSONObject obj2 = JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(obj0, "data"));
                            JSONObject dataObj = JsonUtils.getJSONObjectFromJSONObject(obj2, "data");
                            JSONObject fileObj = JsonUtils.getJSONObjectFromJSONObject(dataObj, "file_data");
                            JSONObject ecmObj = JsonUtils.getJSONObjectFromJSONObject(dataObj, "ecm_data");
                            JSONObject remapDataObj = JsonUtils.getJSONObjectFromJSONObject(dataObj, "remap_data");
                            String function = JsonUtils.getStringInJsonObj(obj2, "function");
                            // The model falls back to ten_xe when the ECM section has no name, and
                            // an empty model line is left out.
                            String model_name = Utils.getStringFromJSONObject(context, ecmObj, "name");
                            if (model_name.isEmpty())
                                model_name = Utils.getStringFromJSONObject(context, ecmObj, "ten_xe");

                            StringBuilder description = new StringBuilder();
                            description.append(Common.getStringRs(context, function)).append("\n\n");
                            description.append(Common.getStringRs(context, R.string.manufacturer)).
                                    append(": ").append(JsonUtils.getStringInJsonObj(dataObj, "hang_xe")).append("\n");
                            if (!model_name.isEmpty()) {
                                description.append(Common.getStringRs(context, R.string.model)).
                                        append(": ").append(model_name).append("\n");
                            }
                            // For the one hang_xe value compared here, seven more ECM lines are
                            // added, each written as a string resource, ": " and the value.
                            if (JsonUtils.getStringInJsonObj(dataObj, "hang_xe").equalsIgnoreCase("HONDA")) {
                                description.append(Common.getStringRs(context, R.string.displacement)).
                                        append(": ").append(Utils.getStringFromJSONObject(context, ecmObj, "cylinder_capacity")).append("\n");
                                description.append(Common.getStringRs(context, R.string.smart_key)).
                                        append(": ").append(Utils.getStringFromJSONObject(context, ecmObj, "smart_key")).append("\n");
                                description.append(Common.getStringRs(context, R.string.region)).
                                        append(": ").append(Utils.getStringFromJSONObject(context, ecmObj, "manufacture_location")).append("\n");
                                description.append(Common.getStringRs(context, R.string.str_year)).
                                        append(": ").append(Utils.getStringFromJSONObject(context, ecmObj, "manufacture_date")).append("\n");
                                description.append(Common.getStringRs(context, R.string.part_number)).
                                        append(": ").append(Utils.getStringFromJSONObject(context, ecmObj, "part_number")).append("\n");
                                description.append(Common.getStringRs(context, R.string.ecm_id_2)).
                                        append(": ").append(Utils.getStringFromJSONObject(context, ecmObj, "ecm_id")).append("\n");
                                description.append(Common.getStringRs(context, R.string.ecm_type)).
                                        append(": ").append(Utils.getStringFromJSONObject(context, ecmObj, "ecm_type")).append("\n");
                            }
                            description.append(Common.getStringRs(context, "file_name")).
                                    append(": ").append(JsonUtils.getStringInJsonObj(remapDataObj, "title")).append("\n\n");

                            String created = JsonUtils.getStringInJsonObj(obj0, "created");
                            // The server time, parsed with pattern yyyy-MM-dd HH:mm:ss, is shown
                            // as dd/MM/yyyy HH:mm.
                            Date date = Utils.getDateFromServer(created, "yyyy-MM-dd HH:mm:ss");
                            String date1 = DateTimeUtils.formatDate(date, "dd/MM/yyyy HH:mm");
                            description.append(Common.getStringRs(context, "created_date")).
                                    append(": ").append(date1).append("\n");

                            JSONObject obj1 = new JSONObject();
                            JsonUtils.putObject(obj1, "id", JsonUtils.getStringInJsonObj(obj0, "id"));
                            JsonUtils.putObject(obj1, "name", JsonUtils.getStringInJsonObj(fileObj, "title"));
                            JsonUtils.putObject(obj1, "description", description.toString());
                            JsonUtils.putObject(obj1, "qr_code", JsonUtils.getStringInJsonObj(obj0, "qr_code"));
                            JsonUtils.putObject(obj1, "share_file_data", JsonUtils.getStringInJsonObj(obj0, "qr_code"));
                            JsonUtils.putObject(obj1, "file_content", JsonUtils.getStringInJsonObj(obj0, "qr_code"));

                            dataNew.put(obj1);
                        }
                    }

                    initData(dataNew, "", "");
                } else {
                    // Generic response in one of two shapes: display flags and rows at the top
                    // level, or both nested in a "data" object. A flag is on only for the exact
                    // string "YES".
                    JSONObject objData = checkData(obj);
                    if (objData == null) {
                        if (Utils.isTablet(context))
                            type = column_tablet;
                        else
                            type = column_mobile;
                        showImage = JsonUtils.getStringInJsonObj(obj, "show_image").equals("YES");
                        showNumber = JsonUtils.getStringInJsonObj(obj, "show_number").equals("YES");
                        showLine = JsonUtils.getStringInJsonObj(obj, "show_line").equals("YES");
                        showCircle = (type == 1) ? false : JsonUtils.getStringInJsonObj(obj, "show_circle").equals("YES");

                        initData(UtilLibs.getJSONArrayFromJSONObject(obj, "data"), "", "");
                    } else {
                        if (Utils.isTablet(context))
                            type = column_tablet;
                        else
                            type = column_mobile;
                        showImage = JsonUtils.getStringInJsonObj(objData, "show_image").equals("YES");
                        showNumber = JsonUtils.getStringInJsonObj(objData, "show_number").equals("YES");
                        showLine = JsonUtils.getStringInJsonObj(objData, "show_line").equals("YES");
                        showCircle = (type == 1) ? false : JsonUtils.getStringInJsonObj(objData, "show_circle").equals("YES");

                        // A nested url_path is used only when no path is set yet, so a top-level
                        // url_path takes precedence over it.
                        if (objData.has("url_path") && url_path.isEmpty())
                            url_path = JsonUtils.getStringInJsonObj(objData, "url_path");
                        initData(UtilLibs.getJSONArrayFromJSONObject(objData, "data"), "", "");
                    }
                }
            }
        });
    }

    /**
     * Scans from the end and returns the index of the last entry with an equal id string. It
     * returns -1 when nothing matches or the array is empty. For ids ["3","5","5"] and id "5" it
     * returns 2.
     */
    int checkDataOdoTenXe(JSONArray arr2_smart_odo, JSONObject objTmp) {
        for (int i = arr2_smart_odo.length() - 1; i >= 0; i--) {
            JSONObject obj1 = JsonUtils.getJSONObjectFromJSONArray(arr2_smart_odo, i);
            if (JsonUtils.getStringInJsonObj(obj1, "id").equals(JsonUtils.getStringInJsonObj(objTmp, "id"))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps every function category whose function equals the given key, ignoring case. A match
     * shows them as an icon grid and returns true. No match loads nothing and returns false, so
     * getData moves on to the network.
     */
    boolean checkDataCategory(String viewKeys) {
        JSONArray arr = activity.dataSmartToolFunctionCategory(context);
        JSONArray arrNew = new JSONArray();
        if (arr != null && arr.length() > 0) {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj1 = JsonUtils.getJSONObjectFromJSONArray(arr, i);
                if (JsonUtils.getStringInJsonObj(obj1, "function").equalsIgnoreCase(viewKeys)) {
                    arrNew.put(obj1);
                }
            }
        }

        if (arrNew.length() > 0) {
            if (Utils.isTablet(context))
                type = column_tablet;
            else
                type = column_mobile;
            showImage = true;
            url_path = "assets/uploads/files/smarttool/icon";

            initData(arrNew, "", "");
        }

        return (arrNew.length() > 0);
    }

    /**
     * Builds market, country, company or vehicle lists from the array stored under
     * MOTORCYCLE_CATAGORY. It keeps entries whose type matches the key and that the current
     * function allows, and returns whether any were found.
     */
    boolean checkMotorCycleCategory(ViewKeys viewKeys) {
        String key = "";
        if (viewKeys == ViewKeys.LIST_MARKET) {
            key = "market";
        } else if (viewKeys == ViewKeys.LIST_COUNTRY) {
            key = "country";
        } else if (viewKeys == ViewKeys.LIST_COMPANY) {
            key = "company";
        } else if (viewKeys == ViewKeys.LIST_VEHICLE_NAME) {
            key = "vehicle";
        }

        DebugLog.loge(Common.current_function);

        JSONArray arr = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.MOTORCYCLE_CATAGORY, ""));
        JSONArray arrNew = new JSONArray();
        if (arr.length() > 0) {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj1 = JsonUtils.getJSONObjectFromJSONArray(arr, i);
                if (JsonUtils.getStringInJsonObj(obj1, "type").equalsIgnoreCase(key)) {
                    // Copies the image field to img on each parsed entry of the chosen type.
                    JsonUtils.putObject(obj1, "img", JsonUtils.getStringInJsonObj(obj1, "image"));
                    boolean isAdd = false;
                    // DIAGNOSE keeps every entry of the type, while REMAPPING keeps only markets
                    // coded VN or OTHER. SMART_KEY and ODO_PROGRAM keep every market, plus
                    // companies flagged "1" for that function. SMART_KEY_ADVANCED keeps companies
                    // whose link_id is 1, 5 or 8. Any other combination adds nothing.
                    if (Common.current_function.equals("DIAGNOSE")) {
                        isAdd = true;
                    } else if (Common.current_function.equals("REMAPPING")) {
                        if (viewKeys == ViewKeys.LIST_MARKET) {
                            String code = JsonUtils.getStringInJsonObj(obj1, "code");
                            if (code.equalsIgnoreCase("VN") || code.equalsIgnoreCase("OTHER")) {
                                isAdd = true;
                            }
                        }
                    } else if (Common.current_function.equals("SMART_KEY")) {
                        if (viewKeys == ViewKeys.LIST_MARKET) {
                            isAdd = true;
                        } else if (viewKeys == ViewKeys.LIST_COMPANY) {
                            String smart_key = JsonUtils.getStringInJsonObj(obj1, "smart_key");
                            if (smart_key.equals("1")) {
                                isAdd = true;
                            }
                        }
                    } else if (Common.current_function.equals("ODO_PROGRAM")) {
                        if (viewKeys == ViewKeys.LIST_MARKET) {
                            isAdd = true;
                        } else if (viewKeys == ViewKeys.LIST_COMPANY) {
                            String odo_program = JsonUtils.getStringInJsonObj(obj1, "odo_program");
                            if (odo_program.equals("1")) {
                                isAdd = true;
                            }
                        }
                    } else if (Common.current_function.equals("SMART_KEY_ADVANCED")) {
                        if (viewKeys == ViewKeys.LIST_COMPANY) {
                            String link_id = JsonUtils.getStringInJsonObj(obj1, "link_id");
                            if (link_id.equals("1") || link_id.equals("5") || link_id.equals("8")) {
                                isAdd = true;
                            }
                        }
                    }

                    if (isAdd) {
                        arrNew.put(obj1);
                    }
                }
            }
        }

        // In ODO_PROGRAM the company list gains one more tile after the companies: the first
        // function category whose function is list_odo_special_function and type is smart_odo.
        if (Common.current_function.equals("ODO_PROGRAM") &&
                viewKeys == ViewKeys.LIST_COMPANY) {
            JSONArray arr1 = activity.dataSmartToolFunctionCategory(context);
            if (arr1 != null && arr1.length() > 0) {
                for (int i = 0; i < arr1.length(); i++) {
                    JSONObject obj1 = JsonUtils.getJSONObjectFromJSONArray(arr1, i);
                    if (JsonUtils.getStringInJsonObj(obj1, "function").equalsIgnoreCase("list_odo_special_function") &&
                            JsonUtils.getStringInJsonObj(obj1, "type").equalsIgnoreCase("smart_odo")) {
                        arrNew.put(obj1);
                        break;
                    }
                }
            }
        }

        // Entries found are shown as an image grid using the vehicle image folder. checkDataItem
        // then narrows them further by market, country or company.
        if (arrNew.length() > 0) {
            if (Utils.isTablet(context))
                type = column_tablet;
            else
                type = column_mobile;
            showImage = true;
            url_path = "assets/uploads/files/admin/ten_xe_moto";

            initData(arrNew, "", "");
        }

        return (arrNew.length() > 0);
    }

    /**
     * Shows the cache's top-level data array with its url_path. checkDataItem keeps only rows
     * whose advance_func is "1" and skips the version_hide test for this key.
     */
    void initAdvancedMenu() {
        JSONObject obj = activity.dataSmartTool(context);
        url_path = JsonUtils.getStringInJsonObj(obj, "url_path");
        if (Utils.isTablet(context))
            type = column_tablet;
        else
            type = column_mobile;
        showImage = true;
        showNumber = false;
        showLine = false;
        showCircle = false;

        initData(UtilLibs.getJSONArrayFromJSONObject(obj, "data"), "", "");
    }

    /**
     * Applies one cache section: its url_path, layout, flags and then its data array. Flags need
     * exactly "YES", so "yes" leaves them off. A null section returns false so getData goes on to
     * other sources.
     */
    boolean checkDataTmp(JSONObject obj) {
        if (obj != null) {
            url_path = JsonUtils.getStringInJsonObj(obj, "url_path");
            if (Utils.isTablet(context))
                type = column_tablet;
            else
                type = column_mobile;
            showImage = JsonUtils.getStringInJsonObj(obj, "show_image").equals("YES");
            showNumber = JsonUtils.getStringInJsonObj(obj, "show_number").equals("YES");
            showLine = JsonUtils.getStringInJsonObj(obj, "show_line").equals("YES");
            showCircle = (type == 1) ? false : JsonUtils.getStringInJsonObj(obj, "show_circle").equals("YES");
            initData(UtilLibs.getJSONArrayFromJSONObject(obj, "data"), "", "");
            return true;
        } else return false;
    }

    /**
     * Common end point of every loader, where only calls with both filters blank replace
     * arrayOrigin. Rows must pass checkDataItem, then the optional first-letter filter, then the
     * keyword filter. It picks the layout and adapter from type, creates or refreshes that
     * adapter, and settles any pending auto-open.
     */
    public void initData(JSONArray arr, String charParam, String keyword) {
        initData = true;

        //KEEP ARRAY ORIGIN
        if (charParam.trim().isEmpty() && keyword.trim().isEmpty())
            arrayOrigin = arr;

        // A spinner left by a pull gesture stops once rows arrive.
        if (swipe_refresh_layout.isRefreshing())
            swipe_refresh_layout.setRefreshing(false);

        // Cleared first so a null or empty input leaves the screen empty.
        arrayList.clear();

        if (arr == null)
            arr = new JSONArray();

        // The dialog depends on the input size, not on what survives filtering. Rows all removed
        // by checkDataItem or the keyword give an empty list with no dialog. The dialog's callback
        // calls onBackPressed.
        if (arr.length() == 0) {
            Common.showDialogNoDataBle(context, () -> {
                onBackPressed();
            });
        }

        content.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));

        // The sensor type list is forced to a single list whatever the loader chose.
        if (viewKeys == ViewKeys.CHECK_SENSOR_TYPE)
            type = 1;

        // A stored auto-open request counts only on the screen whose key it names.
        AutoOpenData autoOpenData = Common.checkAutoOpen(context);
        boolean checkAutoOpen = false;
        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(arr, i);
            // Per-key visibility rules run before the text filters.
            if (!checkDataItem(obj))
                continue;

            String name = Utils.getStringFromJSONObject(context, obj, "name");
            if (!charParam.isEmpty()) {
                // With charParam "E", a name starting with "e" passes because its first character
                // is upper-cased before comparison.
                String first = UtilLibs.removeAccents(name.substring(0, 1)).toUpperCase();
                if (!first.equals(charParam))
                    continue;
            }
            // Both sides go through UtilLibs.removeAccents, trim and lower case, so the keyword "
            // brake " matches "Front Brake". An empty keyword matches every name.
            if (!UtilLibs.removeAccents(name).trim().toLowerCase().contains(UtilLibs.removeAccents(keyword).trim().toLowerCase()))
                continue;

            // the new custom remap entry is only listed on tablets
            if (viewKeys == ViewKeys.LIST_REMAPPING_CONNECTION &&
                    JsonUtils.getStringInJsonObj(obj, "type").equalsIgnoreCase("custom_remap_new")) {
                if (!Utils.isTablet(context))
                    continue;
            }

            arrayList.add(obj);
            // Only a row whose id equals the id in the auto-open data sets the flag, and once set
            // it stays set.
            if (autoOpenData != null && viewKeys == autoOpenData.getViewKey() && !checkAutoOpen
                    && JsonUtils.getStringInJsonObj(obj, "id").equalsIgnoreCase(JsonUtils.getStringInJsonObj(autoOpenData.getData(), "id"))) {
                checkAutoOpen = true;
            }
        }

        // Reversed so the last entry of the stored array is shown first.
        if (viewKeys == ViewKeys.LIST_RECENT_ACTION) {
            Collections.reverse(arrayList);
        }

        if (type == 1) {
            // On tablets these four keys get a two-column grid. In every other type 1 case the
            // layout manager is left as it was.
            if (viewKeys == ViewKeys.LIST_REMAPPING_TEN_XE || viewKeys == ViewKeys.LIST_FILE_ODO_EEPROM ||
                    viewKeys == ViewKeys.LIST_FILE_SMART_ODO || viewKeys == ViewKeys.CHECK_SENSOR_TYPE) {
                if (Utils.isTablet(context)) {
                    lstView.setLayoutManager(new GridLayoutManager(context, 2));
                }
            }

            // Created once and reused. Because it holds arrayList, later calls only update
            // url_path and notify it.
            if (adapter == null) {
                adapter = new ListDynamic1Adapter(context, arrayList, viewKeys, showImage, showNumber, (position, itemContent) -> {
                    // Guards against a position left over from before the list was refilled.
                    if (position < arrayList.size())
                        showContent(arrayList.get(position));
                });
                adapter.setUrlPath(url_path);
                lstView.setAdapter(adapter);
            } else {
                adapter.setUrlPath(url_path);
                adapter.notifyDataSetChanged();
            }
        } else if (type == 2) {

            // The grid manager is replaced on every call, but the adapter only on the first.
            lstView.setLayoutManager(new GridLayoutManager(context, 2));
            if (adapter2 == null) {
                // This adapter passes the row object itself rather than a position.
                adapter2 = new ListDynamicNewAdapter(context, arrayList, url_path, (arrFrom, position) -> {
                    showContent(arrFrom);
                });
                adapter2.setUrlPath(url_path);
                adapter2.setViewKeys(viewKeys);
                lstView.setAdapter(adapter2);
            } else {
                adapter2.setUrlPath(url_path);
                adapter2.setViewKeys(viewKeys);
                adapter2.notifyDataSetChanged();
            }
        } else if (type == 3) {
            // Types 3 and 4 behave the same: a four-column grid with the square adapter.
            lstView.setLayoutManager(new GridLayoutManager(context, 4));
            if (adapter_square == null) {
                adapter_square = new ListDynamic1SquareAdapter(context, arrayList, viewKeys, showImage, showNumber, (position, itemContent) -> {
                    if (position < arrayList.size())
                        showContent(arrayList.get(position));
                });
                adapter_square.setUrlPath(url_path);
                lstView.setAdapter(adapter_square);
            } else {
                adapter_square.setUrlPath(url_path);
                adapter_square.notifyDataSetChanged();
            }
        } else if (type == 4) {
            lstView.setLayoutManager(new GridLayoutManager(context, 4));
            if (adapter_square == null) {
                adapter_square = new ListDynamic1SquareAdapter(context, arrayList, viewKeys, showImage, showNumber, (position, itemContent) -> {
                    if (position < arrayList.size())
                        showContent(arrayList.get(position));
                });
                adapter_square.setUrlPath(url_path);
                lstView.setAdapter(adapter_square);
            } else {
                adapter_square.setUrlPath(url_path);
                adapter_square.notifyDataSetChanged();
            }
        }

        // When a row matched, the stored target is opened through the callback after 500 ms, on a
        // Handler tied to the calling thread's looper. Otherwise the stored request is removed. An
        // auto-open therefore survives only until a list build that doesn't contain its target,
        // searches included.
        if (checkAutoOpen)
            new Handler().postDelayed(() -> {
                if (callback != null)
                    callback.showContent(autoOpenData.getViewKey(), autoOpenData.getData());
            }, 500);
        else
            Common.removeAutoOpen(context);
    }

    /**
     * Decides whether one row is shown. A non-empty version_hide hides the row once the app
     * version reaches it: "150" hides it at version 150 and above and shows it at 149. Then, only
     * with a host activity, key-specific rules apply. Keys without a rule, and rules that don't
     * return, keep the row.
     */
    boolean checkDataItem(JSONObject obj) {
        // Comma-separated HangXe ids the row applies to.
        String characters = JsonUtils.getStringInJsonObj(obj, "hang_xe_id");

        String version_hide = JsonUtils.getStringInJsonObj(obj, "version_hide");
        // The advanced menu ignores version_hide.
        if (!version_hide.isEmpty() && viewKeys != ViewKeys.ADVANCED_FUNCTIONS) {
            int ver_hide_number = UtilLibs.parseInt(version_hide),
                    app_ver_number = UtilLibs.parseInt(appVersionCode);

            if (app_ver_number >= ver_hide_number)
                return false;
        }

        if (activity != null) {
            if (viewKeys == ViewKeys.LIST_DIAGNOSE_FUNCTION ||
                    viewKeys == ViewKeys.LIST_DIAGNOSE_SPECIAL_FUNCTION) {
                ArrayList<String> array = UtilLibs.splitComme2(characters, ",");
                boolean isContain = false;

                // In the abs system only an "<id>_abs" entry counts; otherwise only a plain entry
                // equal to the id counts. With hang_xe_id "2,2_abs,5", HangXe id 2 shows the row
                // in both systems, and id 5 shows it only outside abs.
                if (Common.system.equals("abs")) {
                    isContain = array.contains(Common.hangXe.id + "_abs");
                } else
                    for (String str : array) {
                        if (!str.contains("_abs") &&
                                str.equals(Common.hangXe.id)) {
                            isContain = true;
                            break;
                        }
                    }

                return isContain;
            } else if (viewKeys == ViewKeys.LIST_DIAGNOSE_SYSTEM ||
                    viewKeys == ViewKeys.LIST_DIAGNOSE_DLC_JACK ||
                    viewKeys == ViewKeys.LIST_DIAGNOSE_CONNECTION) {
                // These lists need the current HangXe id in the row's list.
                ArrayList<String> array = UtilLibs.splitComme2(characters, ",");
                return (array.contains(Common.hangXe.id));
            } else if (viewKeys == ViewKeys.ADVANCED_FUNCTIONS) {
                // Advanced menu rows need advance_func "1".
                String advance_func = JsonUtils.getStringInJsonObj(obj, "advance_func");
                return (advance_func.equals("1"));
            } else if (viewKeys == ViewKeys.LIST_DIAGNOSE_SMART_FUNCTION) {
                // Reads the parent's hang_xe_id rather than the row's, so this rule keeps or drops
                // every row of the list together.
                String category_id = JsonUtils.getStringInJsonObj(data, "hang_xe_id");
                return Common.checkHangXeType(category_id, "");
            } else if (viewKeys == ViewKeys.LIST_HANG_XE) {
                // In the abs system only the abs flag counts; otherwise the flag for the current
                // function decides. REMAPPING and abs expect "true", while SMART_KEY, ODO_PROGRAM
                // and LED expect "1". Other function modes fall through and keep the row.
                if (Common.system.equals("abs")) {
                    String abs = JsonUtils.getStringInJsonObj(obj, "abs");
                    return (abs.equals("true"));
                } else if (Common.current_function.equals("REMAPPING")) {
                    // These device checks switch the test from remapping to remapping_pro.
                    if (Common.isSmartFiPro() || Common.isSmartFiProV1_1() ||
                            Common.isSmartFiProV1_2()) {
                        String remapping_pro = JsonUtils.getStringInJsonObj(obj, "remapping_pro");
                        return (remapping_pro.equals("true"));
                    } else {
                        String remapping = JsonUtils.getStringInJsonObj(obj, "remapping");
                        return (remapping.equals("true"));
                    }
                } else if (Common.current_function.equals("SMART_KEY")) {
                    String smart_key = JsonUtils.getStringInJsonObj(obj, "smart_key");
                    return (smart_key.equals("1"));
                } else if (Common.current_function.equals("ODO_PROGRAM")) {
                    String odo_program = JsonUtils.getStringInJsonObj(obj, "odo_program");
                    return (odo_program.equals("1"));
                } else if (Common.current_function.equals("LED")) {
                    String led_system = JsonUtils.getStringInJsonObj(obj, "led_system");
                    return (led_system.equals("1"));
                }
            } else if (viewKeys == ViewKeys.LIST_SENSOR_HANG_XE) {
                // Sensor and actuator brand lists keep rows whose id appears in the hang_xe_id
                // list of the sensor or actuator chosen in Common.
                ArrayList<String> array = UtilLibs.splitComme2(JsonUtils.getStringInJsonObj(Common.sensor_type_data, "hang_xe_id"), ",");
                return (array.contains(JsonUtils.getStringInJsonObj(obj, "id")));
            } else if (viewKeys == ViewKeys.LIST_ACTUATOR_HANG_XE) {
                ArrayList<String> array = UtilLibs.splitComme2(JsonUtils.getStringInJsonObj(Common.actuator_data, "hang_xe_id"), ",");
                return (array.contains(JsonUtils.getStringInJsonObj(obj, "id")));
            } else if (viewKeys == ViewKeys.SMART_KEY_SELECT_JACK ||
                    viewKeys == ViewKeys.SMART_KEY_SELECT_JACK_2 ||
                    viewKeys == ViewKeys.SMART_KEY_FUNCTION) {
                // Jack selection and smart-key function lists need the current HangXe id in the
                // row's list.
                ArrayList<String> array = UtilLibs.splitComme2(characters, ",");
                return (array.contains(Common.hangXe.id));
            } else if (viewKeys == ViewKeys.SMART_KEY_PROGRAM_AUTO ||
                    viewKeys == ViewKeys.SMART_KEY_PROGRAM_MANUAL ||
                    viewKeys == ViewKeys.SMART_KEY_PROGRAM_SPECIAL ||
                    viewKeys == ViewKeys.SMART_KEY_PROGRAM_BASIC ||
                    viewKeys == ViewKeys.SMART_KEY_PROGRAM_ADVANCE) {
                // Program lists need the HangXe id in the row's list. For the one HangXe value
                // compared here that is enough; for any other, the row's parent_id list must also
                // contain Common.smart_key_jack_id.
                ArrayList<String> array = UtilLibs.splitComme2(characters, ",");
                if (array.contains(Common.hangXe.id)) {
                    return (Common.hangXe == HangXe.SUZUKI) ? true :
                            UtilLibs.splitComme2(JsonUtils.getStringInJsonObj(obj, "parent_id"), ",").
                                    contains(Common.smart_key_jack_id);
                } else {
                    return false;
                }
            } else if (viewKeys == ViewKeys.LIST_REMAPPING_CONNECTION) {
                // Offline mode hides both custom remap entries.
                if (Common.offline_mode) {
                    String type = JsonUtils.getStringInJsonObj(obj, "type");
                    if (type.equalsIgnoreCase("custom_remap")) {
                        return false;
                    } else if (type.equalsIgnoreCase("custom_remap_new")) {
                        return false;
                    }
                }
                ArrayList<String> array = UtilLibs.splitComme2(characters, ",");
                if (array.contains(Common.hangXe.id)) {
                    String parent_id = JsonUtils.getStringInJsonObj(obj, "parent_id");
                    // For the one HangXe value compared here, the row's parent_id list must also
                    // contain Common.remap_type_id.
                    return (Common.hangXe == HangXe.HONDA) ?
                            UtilLibs.splitComme2(parent_id, ",").contains(Common.remap_type_id) : true;
                } else {
                    return false;
                }
            } else if (viewKeys == ViewKeys.LIST_COUNTRY) {
                // Countries must belong to the selected market, and with no market selected every
                // country is hidden.
                if (Common.current_market != null) {
                    String parent_id = JsonUtils.getStringInJsonObj(obj, "parent_id");
                    return (parent_id.equals(JsonUtils.getStringInJsonObj(Common.current_market, "id")));
                }
                return false;
            } else if (viewKeys == ViewKeys.LIST_COMPANY) {
                // SMART_KEY_ADVANCED shows every company. Otherwise the current country id must
                // appear in the row's parent_id. With no country selected, Common.list_market_v2
                // gives one answer for all rows.
                if (Common.current_function.equals("SMART_KEY_ADVANCED")) {
                    return true;
                } else if (Common.current_country != null) {
                    ArrayList<String> array = UtilLibs.splitComme2(JsonUtils.getStringInJsonObj(obj, "parent_id"), ",");
                    return (array.contains(JsonUtils.getStringInJsonObj(Common.current_country, "id")));
                } else {
                    return Common.list_market_v2(context);
                }
            } else if (viewKeys == ViewKeys.LIST_VEHICLE_NAME) {
                // A vehicle must belong to the current company. When the split of parent_id_2 is
                // empty it is shown regardless of country. Otherwise the row needs the current
                // country id, or Common.list_market_v2 decides when no country is selected.
                if (Common.current_company != null) {
                    if (JsonUtils.getStringInJsonObj(obj, "parent_id").equals(JsonUtils.getStringInJsonObj(Common.current_company, "id"))) {
                        ArrayList<String> array = UtilLibs.splitComme2(JsonUtils.getStringInJsonObj(obj, "parent_id_2"), ",");
                        if (array.isEmpty()) {
                            return true;
                        } else {
                            if (Common.current_country != null) {
                                return (array.contains(JsonUtils.getStringInJsonObj(Common.current_country, "id")));
                            } else {
                                return Common.list_market_v2(context);
                            }
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else if (viewKeys == ViewKeys.CHECK_SENSOR) {
                // In BATTERY_SENSOR mode only the five listed sensor types show, and other modes
                // keep every row.
                if (Common.current_function.equals("BATTERY_SENSOR")) {
                    String type = JsonUtils.getStringInJsonObj(obj, "type");
                    return (type.equalsIgnoreCase("o2") || type.equalsIgnoreCase("ect")
                            || type.equalsIgnoreCase("map") || type.equalsIgnoreCase("tp")
                            || type.equalsIgnoreCase("iat"));
                }
            } else if (viewKeys == ViewKeys.CHECK_SENSOR_TYPE) {
                // Without a chosen sensor nothing shows. BATTERY_SENSOR mode shows only
                // sensor_kline rows. Other modes hide those rows and keep rows whose parent_id
                // includes the chosen sensor's id.
                if (Common.sensor_data == null)
                    return false;
                else {
                    if (Common.current_function.equals("BATTERY_SENSOR")) {
                        String type = JsonUtils.getStringInJsonObj(obj, "type");
                        return (type.equalsIgnoreCase("sensor_kline"));
                    } else {
                        String type = JsonUtils.getStringInJsonObj(obj, "type");
                        if (type.equalsIgnoreCase("sensor_kline"))
                            return false;
                        else
                            return (UtilLibs.splitComme2(JsonUtils.getStringInJsonObj(obj, "parent_id"), ",")
                                    .contains(JsonUtils.getStringInJsonObj(Common.sensor_data, "id")));
                    }
                }
            } else if (viewKeys == ViewKeys.LIST_ECM_TEST_FUNCTION) {
                // The parent's data.function list names the function ids to show.
                JSONObject objData = JsonUtils.getJSONObjectFromJSONObject(data, "data");
                String function = JsonUtils.getStringInJsonObj(objData, "function");
                ArrayList<String> listFunction = UtilLibs.splitComme2(function, ",");
                return (listFunction.contains(JsonUtils.getStringInJsonObj(obj, "id")));
            } else if (viewKeys == ViewKeys.ALLMOTO_FUNCTION) {
                // Rows of type circuit show only to VIP or trial users, and other rows keep the
                // default.
                if (JsonUtils.getStringInJsonObj(obj, "type").equals("circuit"))
                    return Common.isUserVip || Common.isUserTrial;
            }
        }

        return true;
    }

    /**
     * Lists saved data files for the current HangXe and system from the app data folder. A file is
     * listed when its name starts with one of three prefixes followed by "<hangXe name
     * lower-cased>_<system>_". The rest of the name is formatted as a date for the title, and type
     * holds the full path. Order follows File.listFiles and isn't sorted. The method always
     * returns true, so getData never uses the network for this key.
     */
    boolean checkRecordFile() {
        url_path = "";
        type = 1;
        showImage = false;
        showNumber = true;
        showLine = false;
        showCircle = false;

        JSONArray arr = new JSONArray();
        File folder = new File(FileUtils.getAppDataDir(context));
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    String path = file.getAbsolutePath();
                    String fileName = UtilLibs.getFileName(path);
                    // With Common.hangXe named FOO and system "engine", the prefix becomes
                    // "read_engine_data_foo_engine_".
                    String fileHangXe = Common.hangXe.name().toLowerCase() + "_" + Common.system + "_";
                    if (fileName.startsWith("read_engine_data_" + fileHangXe)) { //READ DATA ENGINE
                        // replaceAll reads the prefix as a regular expression; these prefixes hold
                        // only letters and underscores, so they match literally.
                        String dateTime = fileName.replaceAll("read_engine_data_" + fileHangXe, "");
                        String date = UtilLibs.getDateTime(dateTime, "dd/MM/yyyy HH:mm");
                        // The id is the current array length, so rows are numbered 0, 1, 2 in the
                        // order files are found.
                        arr.put(buildItem(arr.length(), Common.getStringRs(context,
                                (Common.system.equals("abs") ? R.string.abs_data : R.string.engine_data)) + " " + date, path));
                    } else if (fileName.startsWith("check_emission_data_" + fileHangXe)) { //EMISSION DATA
                        String dateTime = fileName.replaceAll("check_emission_data_" + fileHangXe, "");
                        String date = UtilLibs.getDateTime(dateTime, "dd/MM/yyyy HH:mm");
                        arr.put(buildItem(arr.length(), Common.getStringRs(context, R.string.emission_data) + " " + date, path));
                    } else if (fileName.startsWith("diagnose_advance_data_" + fileHangXe)) { //ADVANCE DIAGNOSE DATA
                        String dateTime = fileName.replaceAll("diagnose_advance_data_" + fileHangXe, "");
                        String date = UtilLibs.getDateTime(dateTime, "dd/MM/yyyy HH:mm");
                        arr.put(buildItem(arr.length(), Common.getStringRs(context, "advanced_diagnostics") + " " + date, path));
                    }
                }
            }
        }

        initData(arr, "", "");

        return true;
    }

    /**
     * Shows the stored recent-action array, with "[]" as the default so an empty store gives an
     * empty list and the no-data dialog. initData reverses the order. Always returns true.
     */
    boolean checkRecentAction() {
        url_path = "";
        type = 1;
        showImage = false;
        showNumber = false;
        showLine = false;
        showCircle = false;

        JSONArray arr = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_RECENT_ACTION, "[]"));
        initData(arr, "", "");

        return true;
    }

    /**
     * Row for a record file: a numeric id, the display name, and the file path stored under type.
     */
    JSONObject buildItem(int id, String name, String path) {
        JSONObject obj = new JSONObject();
        JsonUtils.putObject(obj, "id", id);
        JsonUtils.putObject(obj, "name", name);
        JsonUtils.putObject(obj, "type", path);
        return obj;
    }

    /**
     * Any exception while going back, including one from a missing host activity, is logged
     * instead of propagating.
     */
    void onBackPressed() {
        try {
            activity.onNewBackPressed();
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    @Override
    public void checkLocale() {

    }

    public void onViewRemoved() {
        DebugLog.loge("_");
    }
}
