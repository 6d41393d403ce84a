/*
 * Shows a grid of smart tool functions and opens the one the user picks. Loading starts at
 * construction and again on each swipe-to-refresh. getData asks the hosting
 * BluetoothNewFunctionActivity for a JSON description on a worker thread, then on the main thread
 * checkDataTmp reads the display flags and the item array and hands them to initData. initData
 * filters the items into arrayList, which the adapter shows, by letter, search text, app version,
 * device model, package name, locale and offline mode. A tap or autoClick passes the chosen item
 * to the ContentItemClicked callback.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.ListSmartToolFunctionAdapter;
import com.syderia.smartfi.adapter.ListSmartToolFunctionMenuAdapter;
import com.syderia.smartfi.handle.ContentItemClicked;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_smart_tool_function_list)
public class ViewListSmartToolFunction extends BaseViewLayout {
    @BindView(R.id.lstView) RecyclerView lstView;
    @BindView(R.id.lnSubFunction) public LinearLayout lnSubFunction;
    @BindView(R.id.lstMenuView) RecyclerView lstMenuView;
    @BindView(de.nitri.gauge.R.id.content) FrameLayout content;
    @BindView(R.id.bgGray) public FrameLayout bgGray;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipe_refresh_layout;
    ListSmartToolFunctionAdapter adapter;
    ListSmartToolFunctionMenuAdapter adapterMenu;
    /**
     * Set from the loaded data's flags before the adapter is built; showImage and showNumber reach
     * the adapter only when it is first created.
     */
    public boolean showImage, showNumber, showLine, showCircle;
    String url_path = "";
    String url_path_menu = "";
    String appVersionCode = "";
    /**
     * The adapter is built with this list, and each load clears and refills the same object, so
     * taps and autoClick index into the latest filtered items.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ArrayList<JSONObject> arrayListMenu = new ArrayList<>();
    /**
     * Bound to the main looper, so posted work may touch views.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null when the context is not a BluetoothNewFunctionActivity; getData then loads nothing.
     */
    BluetoothNewFunctionActivity activity;
    public String activity_title;
    ContentItemClicked callback;

    public ViewListSmartToolFunction(Context context, String activity_title, ContentItemClicked callback){
        super(context);
        if (context instanceof BluetoothNewFunctionActivity){
            activity = (BluetoothNewFunctionActivity) context;
        }
        this.activity_title = activity_title;
        this.callback = callback;
        // Read before initView because loading filters items against this version code.
        appVersionCode = getAppVersionCode();
        initView();
    }

    @Override
    public void checkLocale() {

    }

    private void initView(){
        content.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
        getData();
        swipe_refresh_layout.setOnRefreshListener(this::getData);
    }

    /**
     * Searches only the filtered items and opens the first whose string under key equals obj; with
     * no match nothing happens.
     */
    public void autoClick(String key, String obj){
        for (JSONObject jsonObject : arrayList){
            if (JsonUtils.getStringInJsonObj(jsonObject, key).equals(obj)){
                showContent(jsonObject);
                break;
            }
        }
    }

    void showContent(JSONObject json) {
        if (callback != null){
            callback.showContent(Constants.ViewKeys.MENU_FUNCTION, json);
        }
    }

    public void getData() {
        if (activity == null) return;
        // dataSmartTool runs off the main thread. The list the adapter holds is refilled and the views
        // changed on the main thread, through handler.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            JSONObject jsonSmartTool = activity.dataSmartTool(context);
            if (jsonSmartTool != null){
                handler.post(() -> {
                    checkDataTmp(jsonSmartTool);
                    lnSubFunction.setVisibility(GONE);
                });
            } else {
                handler.post(() -> swipe_refresh_layout.setRefreshing(false));
            }
        });
        // shutdown lets the queued task finish and then ends the worker, so each call gets its own
        // thread and releases it.
        executor.shutdown();
    }

    void checkDataTmp(JSONObject jsonObject){
        if (jsonObject != null){
            url_path = JsonUtils.getStringInJsonObj(jsonObject, "url_path");
            // Only the exact string YES turns a flag on; a missing key or any other value leaves
            // it false.
            showImage = JsonUtils.getStringInJsonObj(jsonObject, "show_image").equals("YES");
            showNumber = JsonUtils.getStringInJsonObj(jsonObject, "show_number").equals("YES");
            showLine = JsonUtils.getStringInJsonObj(jsonObject, "show_line").equals("YES");
            JSONArray jsonArray = UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data");
            initData(jsonArray, "", "");
        }
    }

    /**
     * @param array
     * @param filter    first letter to match, empty for all
     * @param keySearch text the item name must contain
     */
    public void initData(JSONArray array, String filter, final String keySearch) {
        // The layout choice is posted, so it runs ahead of the adapter update posted below. On a
        // landscape tablet the grid has four columns and the first cell spans two, e.g. items 0, 1
        // and 2 fill row one (2+1+1) and item 3 starts row two.
        handler.post(() -> {
            if (Utils.isLandscape(context) && Utils.isTablet(context)) {
                GridLayoutManager mLayoutManager = new GridLayoutManager(context, 4);
                mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (position == 0) {
                            return 2;
                        } else {
                            return 1;
                        }
                    }
                });
                lstView.setLayoutManager(mLayoutManager);
            } else {
                lstView.setLayoutManager(new GridLayoutManager(context, 2));
            }

        });

        // Filtering runs on the calling thread, which is the main thread when called from
        // checkDataTmp; a null array yields no items.
        arrayList.clear();
        if (array == null) {
            array = new JSONArray();
        }
        for (int i = 0; i < array.length(); i++        ) {
            JSONObject json = JsonUtils.getJSONObjectFromJSONArray(array, i);
            String item_name = Utils.getStringFromJSONObject(context, json, "name");
            String item_function = Utils.getStringFromJSONObject(context, json, "function");
            // A non-empty filter must equal the item's first letter after accent removal and
            // upper-casing; an empty name never matches it.
            if (!filter.isEmpty() && (item_name.isEmpty() || !UtilLibs.removeAccents(item_name.substring(0, 1)).toUpperCase().equals(filter))) {
                continue;
            }
            // An empty keySearch keeps every name, since every string contains the empty string.
            if (!UtilLibs.removeAccents(item_name).trim().toLowerCase().contains(UtilLibs.removeAccents(keySearch).trim().toLowerCase())) {
                continue;
            }
            if (!checkVersion(json)){
                continue;
            }
            if (!checkPackage(json)) {
                continue;
            }
            if (Utils.isKorean(context) && item_function.equals("ODO_PROGRAM")){
                continue;
            }
            if (Common.offline_mode && item_function.equals("DOCUMENT")){
                continue;
            }

            arrayList.add(json);

        }


        // An empty result shows the no-data dialog, whose handler leaves through onBackPressed;
        // the adapter is still built or refreshed.
        handler.post(() -> {
            if (arrayList.isEmpty()){
                Common.showDialogNoDataBle(context, this::onBackPressed);
            }


            // The first load creates and attaches the adapter; later loads only update the URL
            // path and redraw.
            if (adapter == null) {
                adapter = new ListSmartToolFunctionAdapter(context, arrayList, showImage, showNumber, (position, view) -> {
                    showContent(arrayList.get(position));
                });
                adapter.setUrlPath(url_path);
                lstView.setAdapter(adapter);

            } else {
                adapter.setUrlPath(url_path);
                adapter.notifyDataSetChanged();
            }
            if (swipe_refresh_layout.isRefreshing()) {
                swipe_refresh_layout.setRefreshing(false);
            }
        });
    }

    /**
     * Hides an item once the app version reaches its version_hide (e.g. version_hide 180, app
     * 185), or when advance_func is 1 from version 185 on. With no current device the item is
     * shown; otherwise its comma-separated smart_tool_version must name SMART_FI_2 when a
     * Common.isSmartFiPro check holds, or SMART_FI otherwise. An empty value hides it.
     */
    boolean checkVersion(JSONObject json){
        if (!JsonUtils.getStringInJsonObj(json, "version_hide").isEmpty()
                && UtilLibs.parseInt(appVersionCode) >= UtilLibs.parseInt(JsonUtils.getStringInJsonObj(json, "version_hide"))){
            return false;
        }
        if (UtilLibs.parseInt(appVersionCode) >= 185 && JsonUtils.getStringInJsonObj(json, "advance_func").equals("1")){
            return false;
        }
        if (activity.currentDevice == null) return true;

        String str = JsonUtils.getStringInJsonObj(json, "smart_tool_version");
        if (!str.isEmpty()){
            ArrayList<String> arr = UtilLibs.splitComme2(str, ",");
            if (Common.isSmartFiPro() || Common.isSmartFiProV1_1() || Common.isSmartFiProV1_2()) {
                return arr.contains("SMART_FI_2");
            } else {
                return arr.contains("SMART_FI");
            }
        }
        return false;
    }

    /**
     * Keeps an item only when its comma-separated package_name list contains this app's package
     * name; an item without the key is hidden.
     */
    boolean checkPackage(JSONObject json){
        String str = JsonUtils.getStringInJsonObj(json, "package_name");
        if (!str.isEmpty()){
            ArrayList<String> arr = UtilLibs.splitComme2(str, ",");
            return arr.contains(Common.getPackageName(context));
        } else {
            return false;
        }
    }

    public void onViewRemoved() {
        DebugLog.loge("_");
    }

    /**
     * @return String
     */
    String getAppVersionCode() {
        // Returns the installed versionCode as text. If the lookup fails it returns 150, which is
        // below 185, so the advance_func rule then hides nothing.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(pInfo.versionCode);
        } catch (Exception e) {
            DebugLog.logi(e);
        }
        return "150";
    }

    /**
     * Any exception, including the one thrown when activity is null, is logged rather than
     * propagated.
     */
    void onBackPressed(){
        try {
            activity.onNewBackPressed();
        } catch (Exception e){
            DebugLog.loge(e);
        }
    }

}
