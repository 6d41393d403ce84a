/*
 * Builds one level of a drill-down list from JSON and, on a tap, opens the next level: as an
 * Activity, or through showViewHandle when the host is a BluetoothNewFunctionActivity. getData
 * picks the source from type. SYDERIA_DOCUMENT and LIST_PIN_TYPE come from a network call, and the
 * other types come from a JSON string cached in SharedPreference and read on a single-thread
 * executor. Every source ends in initData, which sorts and filters the rows and hands them to
 * reloadDataView, posted to the main looper when a Handler is given. The adapter's click callback
 * reads the shared fields type, data_id, type_doc, country_code and hang_xe_id, so they must
 * describe the level on screen. A category with several models is stored under
 * LIST_MOTO_NEW_TMP_DATA, which the next LIST_MOTORCYCLE_NEW level reads back.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.activity.ListContentActivity;
import com.vn.syderia.activity.ListContentSearchActivity;
import com.vn.syderia.activity.ListContentVipActivity;
import com.vn.syderia.activity.ListDynamicActivity;
import com.vn.syderia.activity.ListMotorcycleActivity;
import com.vn.syderia.activity.SearchFunctionActivity;
import com.vn.syderia.adapter.ListDynamicNewAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen that lists one level of the vehicle-document tree: manufacturers, model categories,
 * models, pin types or SYDERIA documents, chosen by type. Fields such as country_code, type_doc,
 * hang_xe_ids, hang_xe_id and motorcycle_category are set by the host and must be set before
 * getData, because they drive the filters.
 */
@Layout(R.layout.view_list_dynamic)
public class ViewListDynamicAds extends BaseViewLayout {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.lstView)
    RecyclerView lstView;

    /**
     * Only forwarded, into the bundle built for LIST_PIN_TYPE clicks.
     */
    public String activity_title = "";
    /**
     * Its meaning depends on type. LIST_MANUFACTURER clicks pass it on as country_code,
     * LIST_MOTORCYCLE_CATEGORY uses it as the manufacturer key inside list_motorcycle, and
     * LIST_PIN_TYPE sends it to the request and passes it on as loai_xe_id_new.
     */
    String data_id = "";
    ListDynamicNewAdapter adapter;
    /**
     * Compared exactly with each model's category field when type is LIST_MOTORCYCLE_NEW.
     */
    public String motorcycle_category = "";
    /**
     * Must equal a model's hang_xe_id for LIST_MOTORCYCLE_NEW rows, and is forwarded into bundles.
     * SYDERIA_DOCUMENT loads and single-model category taps overwrite it.
     */
    public String hang_xe_id = "";
    /**
     * Whitelist of manufacturer ids. A LIST_MANUFACTURER row whose id is absent is dropped, so an
     * empty list hides every manufacturer.
     */
    public ArrayList<String> hang_xe_ids = new ArrayList<>();

    /**
     * Selects the branch of list_motorcycle for categories, and must appear in a model's
     * comma-separated market field.
     */
    public String country_code = "";
    /**
     * The routing code handles DOCUMENT, VIP and SEARCH, and VIP is matched against the CIRCUIT
     * function. An empty value hides every category and every LIST_MOTORCYCLE_NEW row.
     */
    public String type_doc = "";
    /**
     * Level selector set by getData. It is also the switch key for filtering in initData and for
     * click handling.
     */
    String type = "";
    /**
     * Set only by network responses and passed to each new adapter. Cached levels use whatever
     * value an earlier response left.
     */
    String url_path = "";
    /**
     * Receives the data array of an unfiltered initData call only while it is still empty, so
     * later reloads do not replace it.
     */
    public JSONArray arrDataOrigin = new JSONArray();
    /**
     * True while a non-blank filter text is applied. It suppresses the no-data dialog, so an empty
     * search result shows an empty list instead.
     */
    boolean isSearch = false;
    /**
     * Map from a category key, with spaces, hyphens and slashes turned into underscores, to an
     * image name, read from the cached tree.
     */
    JSONObject category_img;

    /**
     * Rows shown by the adapter. initData replaces the whole list and setVisibility clears it when
     * the view is hidden.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewListDynamicAds(Context context) {
        super(context);
        initView();
    }

    @Override
    public void checkLocale() {

    }

    public void onResume() {

    }

    public void initView(){
        // Pull-to-refresh reloads the current level with the stored type and data_id.
        swipeRefreshLayout.setOnRefreshListener(this::getData);
    }

    /**
     * Repeats the last load with the stored type and data_id; the refresh listener and
     * setVisibility use it.
     */
    void getData(){
        getData(type, data_id);
    }

    public void getData(String type, String data_id){
        // Stored before any loading starts, so initData and the click handler see the level being
        // loaded.
        this.type = type;
        this.data_id = data_id;
        if(type.equals("SYDERIA_DOCUMENT")){
            // Overwrites any hang_xe_id set by the host; the SYDERIA_DOCUMENT click handler puts
            // this value into its bundle.
            hang_xe_id = "16";
            // The response's data object wraps a second data array holding the document rows.
            // Without the outer object the screen shows the no-data dialog, which steps back.
            Network.get(context, Network.ds_ten_xe(hang_xe_id, ""), (s, o) -> {
                if(s){
                    JSONObject res = JsonUtils.parseJsonObject(o);
                    url_path = UtilLibs.getStringInJsonObj(res, "url_path");
                    JSONObject auto_products = UtilLibs.getJSONObjectFromJSONObject(res, "data");
                    if(auto_products != null) {
                        initData(UtilLibs.getJSONArrayFromJSONObject(auto_products, "data"), "", null);
                    }
                    else {
                        Common.showDialogNoData(context, this::onBackPressed);
                    }
                }
            });
        }
        else {
            // Views may only be touched on the main thread, and the cached JSON is parsed on the
            // executor below, so results are posted back through this Handler.
            Handler handler = new Handler(Looper.getMainLooper());
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                // The whole cached tree is read and parsed again on every load, including
                // refreshes.
                JSONObject json_data = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.LIST_MOTO_NEW_DATA, ""));
                switch (type){
                    case "LIST_MANUFACTURER":
                        initData(JsonUtils.getJSONArrayFromJSONObject(json_data, "list_manufacturer"), "", handler);
                        break;
                    case "LIST_MOTORCYCLE_CATEGORY":
                        category_img = JsonUtils.getJSONObjectFromJSONObject(json_data, "category_img");

                        JSONObject list_motorcycle = JsonUtils.getJSONObjectFromJSONObject(json_data, "list_motorcycle");
                        // Path is list_motorcycle, then country_code, then data_id. The result
                        // maps each category key to an array of models.
                        JSONObject list_category = JsonUtils.getJSONObjectFromJSONObject(JsonUtils.getJSONObjectFromJSONObject(list_motorcycle, country_code), data_id);

                        // Each key becomes one category row, but only if its array has models and
                        // at least one of them matches type_doc.
                        ArrayList<String> list_keys = JsonUtils.getListKeyInJson(list_category);
                        JSONArray arr_category = new JSONArray();
                        for(String key : list_keys) {
                            JSONArray arr = JsonUtils.getJSONArrayFromJSONObject(list_category, key);
                            if(arr.length() == 0) {
                                continue;
                            }
                            else if(!checkHangXeCategory(arr)){
                                continue;
                            }

                            // Name and hang_xe_id come from the first model. The full array rides
                            // along as list_xe for the click handler.
                            JSONObject obj_tmp = JsonUtils.getJSONObjectFromJSONArray(arr, 0);
                            JSONObject motorcycle_category = new JSONObject();
                            JsonUtils.putObject(motorcycle_category, "name", Utils.getStringFromJSONObject(context, obj_tmp, "category"));
                            JsonUtils.putObject(motorcycle_category, "hang_xe_id", JsonUtils.getStringInJsonObj(obj_tmp, "hang_xe_id"));
                            JsonUtils.putObject(motorcycle_category, "list_xe", arr);
                            // Example: the key "Sport-Touring 1/2" becomes "Sport_Touring_1_2"
                            // before the lookup in category_img.
                            JsonUtils.putObject(motorcycle_category, "img", Utils.getStringFromJSONObject(context, category_img, key.replaceAll(" ", "_").replaceAll("-", "_").replaceAll("/", "_")));
                            arr_category.put(motorcycle_category);
                        }
                        initData(arr_category, "", handler);
                        break;
                    case "LIST_MOTORCYCLE_NEW":
                        // Reads the model array that a category tap stored just before opening
                        // this level.
                        initData(JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_MOTO_NEW_TMP_DATA, "")), "", handler);
                        break;
                    case "LIST_PIN_TYPE":
                        // No Handler is passed here, so initData updates the views directly from
                        // the Network callback.
                        Network.get(context, Network.list_pin_type(data_id), (s, o) -> {
                            if(s){
                                JSONObject res = JsonUtils.parseJsonObject(o);
                                url_path = UtilLibs.getStringInJsonObj(res, "url_path");
                                initData(UtilLibs.getJSONArrayFromJSONObject(res, "data"), "", null);
                            }
                        });
                        break;
                }
            });
            // shutdown lets the already submitted task finish, then lets the single thread end.
            executor.shutdown();
        }
    }

    /**
     * Returns true when any model's function string contains type_doc, with VIP replaced by
     * CIRCUIT; for example, type_doc VIP and a function containing CIRCUIT gives true. An empty
     * type_doc gives false for every category.
     */
    boolean checkHangXeCategory(JSONArray arr){
        if(type_doc.isEmpty()) return false;

        String process = type_doc;
        if(type_doc.equals("VIP")) process = "CIRCUIT";

        for (int i = 0; i < arr.length(); i++) {
            JSONObject hang_xe_category = JsonUtils.getJSONObjectFromJSONArray(arr, i);
            if(JsonUtils.getStringInJsonObj(hang_xe_category, "function").contains(process)){
                return true;
            }
        }
        return false;
    }

    public void screenCheck(){
        // Four columns on a landscape tablet and two otherwise. It runs on each reload, so a
        // rotation takes effect at the next load.
        if(Utils.isLandscape(context) && Utils.isTablet(context)){
            lstView.setLayoutManager(new GridLayoutManager(context, 4));
        }
        else {
            lstView.setLayoutManager(new GridLayoutManager(context, 2));
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Showing the view reloads the level. Hiding it empties the rows and refreshes any
        // existing adapter, so stale rows are gone when it reappears.
        if(type != null || !data_id.isEmpty()) {
            DebugLog.loge(visibility);
            if(visibility == View.VISIBLE){
                getData();
            }
            else {
                arrayList.clear();
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * text is a name filter, where blank means no filter. handler, when given, moves the final
     * swap of arrayList and the view reload onto its thread.
     */
    public void initData(JSONArray data, String text, Handler handler){
        isSearch = !text.trim().isEmpty();
        if(text.isEmpty() && arrDataOrigin.length() == 0){
            arrDataOrigin = data;
        }

        ArrayList<JSONObject> result = new ArrayList<>();

        // A null array is treated as empty.
        if(data == null) data = new JSONArray();
        ArrayList<JSONObject> arrayTmp = JsonUtils.parseJSONArrayToArrayListJSON(data);

        // Manufacturers keep their source order. Other levels sort by name with String.compareTo,
        // which is case-sensitive, so "bmw" sorts after "Yamaha".
        if(!arrayTmp.isEmpty() && !type.equals("LIST_MANUFACTURER")){
            arrayTmp.sort((o1, o2) -> {
                String s1 = Utils.getStringFromJSONObject(context, o1, "name");
                String s2 = Utils.getStringFromJSONObject(context, o2, "name");
                return s1.compareTo(s2);
            });
        }

        boolean isLandScapeTablet = Utils.isLandscape(context) && Utils.isTablet(context);
        for(JSONObject obj : arrayTmp){

            // Substring match after removeAccents, trim and lower-casing on both the row name and
            // the filter text.
            if(!UtilLibs.removeAccents(Utils.getStringFromJSONObject(context, obj,"name")).trim().toLowerCase().contains(UtilLibs.removeAccents(text).trim().toLowerCase())) continue;

            if(type.equals("LIST_MANUFACTURER")) {
                // A manufacturer must be whitelisted, and for SEARCH or VIP it must also have
                // search_function or vip_content equal to "1".
                if(!hang_xe_ids.contains(JsonUtils.getStringInJsonObj(obj, "id"))) continue;
                if(type_doc.equals("SEARCH")){
                    if(!JsonUtils.getStringInJsonObj(obj, "search_function").equals("1")) continue;
                }
                else if(type_doc.equals("VIP")){
                    if(!JsonUtils.getStringInJsonObj(obj, "vip_content").equals("1")) continue;
                }
            }
            else if(type.equals("LIST_MOTORCYCLE_NEW")) {
                String link_id = JsonUtils.getStringInJsonObj(obj, "link_id");
                // Models without a link_id are skipped, because openListContent uses link_id to
                // open their content.
                if(link_id.trim().isEmpty()) continue;

                DebugLog.loge("hang_xe_id: " + hang_xe_id);
                if(!JsonUtils.getStringInJsonObj(obj, "hang_xe_id").equals(hang_xe_id)) continue;
                DebugLog.loge("motorcycle_category: " + motorcycle_category);
                if(!JsonUtils.getStringInJsonObj(obj, "category").equals(motorcycle_category)) continue;
                DebugLog.loge("market: " + country_code);
                // market is split on commas and must contain country_code. An empty type_doc also
                // drops the row.
                if(!UtilLibs.splitComme2(JsonUtils.getStringInJsonObj(obj, "market"), ",").contains(country_code) || type_doc.isEmpty()) continue;

                String process = type_doc;
                // Same VIP to CIRCUIT mapping as checkHangXeCategory, applied per model.
                if(type_doc.equals("VIP")) process = "CIRCUIT";
                if(!JsonUtils.getStringInJsonObj(obj, "function").contains(process)) continue;
                DebugLog.loge(obj);

            }

            result.add(obj);
        }

        if(handler != null) {
            // arrayList is assigned inside the posted runnable, so the row list is swapped on the
            // same thread as the view reload.
            handler.post(() -> {
                arrayList = result;
                reloadDataView();
            });
        } else {
            arrayList = result;
            reloadDataView();
        }
    }

    void reloadDataView(){
        // With no rows and no active filter, the level shows the no-data dialog, whose callback
        // steps back.
        if(arrayList.isEmpty() && !isSearch){
            Common.showDialogNoData(context, this::onBackPressed);
        }
        else {
            // A fresh adapter is built on each reload with the current url_path. Under
            // BluetoothNewFunctionActivity, clicks go to the in-place views; otherwise they start
            // an Activity.
            adapter = new ListDynamicNewAdapter(context, arrayList, url_path, (jsonObject, i) -> {
                if(context instanceof BluetoothNewFunctionActivity){
                    openListInSmartFi((BluetoothNewFunctionActivity) context, jsonObject);
                }
                else {
                    // Default target is another ListDynamicActivity level. LIST_PIN_TYPE and
                    // SYDERIA_DOCUMENT switch to their own activities.
                    Intent i1 = new Intent(context, ListDynamicActivity.class);
                    Bundle b = new Bundle();
                    switch (type){
                        case "LIST_PIN_TYPE":
                            i1 = new Intent(context, SearchFunctionActivity.class);
                            b.putString("loai_xe_id_new", data_id);
                            b.putString("pin_type", Utils.getStringFromJSONObject(context, jsonObject, "name"));
                            b.putString("hang_xe_id", hang_xe_id);
                            b.putString("count", JsonUtils.getStringInJsonObj(jsonObject, "count"));
                            b.putString("url_tmp", JsonUtils.getStringInJsonObj(jsonObject, "link"));
                            b.putString("use_new_view", "yes");
                            b.putString("activity_title", activity_title);
                            break;
                        case "LIST_MANUFACTURER":
                            // data_id of this level is passed on as the next level's country_code.
                            b.putString("country_code", data_id);
                            b.putString("type_doc", type_doc);
                            b.putString("id", Utils.getStringFromJSONObject(context, jsonObject, "id"));
                            b.putString("name", Utils.getStringFromJSONObject(context, jsonObject, "name"));
                            b.putString("type", "LIST_MOTORCYCLE_CATEGORY");
                            break;
                        case "LIST_MOTORCYCLE_CATEGORY":
                            JSONArray list_xe = JsonUtils.getJSONArrayFromJSONObject(jsonObject, "list_xe");
                            // list_xe is never empty here, because getData skips empty categories.
                            // Several models open a LIST_MOTORCYCLE_NEW level, and a single model
                            // skips that level and opens its content directly.
                            if(list_xe.length() > 1){
                                b.putString("country_code", country_code);
                                b.putString("hang_xe_id", data_id);
                                b.putString("type_doc", type_doc);
                                b.putString("name", Utils.getStringFromJSONObject(context, jsonObject, "name"));
                                b.putString("motorcycle_category", Utils.getStringFromJSONObject(context, jsonObject, "name"));
                                // Must be written before startActivity, since the new level reads
                                // this key in getData.
                                SharedPreference.set(context, Common.Keys.LIST_MOTO_NEW_TMP_DATA, list_xe.toString());
                                b.putString("type", "LIST_MOTORCYCLE_NEW");
                            }
                            else {
                                // Set to the manufacturer id first, because openListContent
                                // forwards hang_xe_id into its bundle.
                                hang_xe_id = data_id;
                                openListContent(JsonUtils.getJSONObjectFromJSONArray(list_xe, 0));
                                return;
                            }
                            break;
                        case "LIST_MOTORCYCLE_NEW":
                            openListContent(jsonObject);
                            return;
                        case "SYDERIA_DOCUMENT":
                            i1 = new Intent(context, ListContentActivity.class);
                            b.putString("hang_xe_id", hang_xe_id);
                            b.putString("loai_xe_id", Utils.getStringFromJSONObject(context, jsonObject, "id"));
                            b.putString("loai_xe_name", Utils.getStringFromJSONObject(context, jsonObject, "name"));
                            break;
                    }

                    i1.putExtras(b);
                    context.startActivity(i1);
                }
            });

            this.screenCheck();
            DebugLog.loge("showAds:" + (Common.showAds && Common.showAdsList ? "yes" : "no"));
            lstView.setAdapter(adapter);
            // Stops the spinner of a pull-to-refresh started through the listener in initView.
            if(swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * This mirrors the click handler in reloadDataView, but passes a JSON description to
     * showListDynamic, or a document's to showListContent, instead of an Intent.
     */
    void openListInSmartFi(BluetoothNewFunctionActivity activity, JSONObject obj){
        JSONObject jsonObject = new JSONObject();
        switch (type){
            case "LIST_MANUFACTURER":
                JsonUtils.putObject(jsonObject, "country_code", data_id);
                JsonUtils.putObject(jsonObject, "type_doc", type_doc);
                JsonUtils.putObject(jsonObject, "id", Utils.getStringFromJSONObject(context, obj, "id"));
                JsonUtils.putObject(jsonObject, "name", Utils.getStringFromJSONObject(context, obj, "name"));
                JsonUtils.putObject(jsonObject, "type", "LIST_MOTORCYCLE_CATEGORY");
                break;
            case "LIST_MOTORCYCLE_CATEGORY":
                JSONArray list_xe = JsonUtils.getJSONArrayFromJSONObject(obj, "list_xe");
                if(list_xe.length() > 1){
                    JsonUtils.putObject(jsonObject, "country_code", country_code);
                    JsonUtils.putObject(jsonObject, "hang_xe_id", data_id);
                    JsonUtils.putObject(jsonObject, "type_doc", type_doc);
                    JsonUtils.putObject(jsonObject, "name", Utils.getStringFromJSONObject(context, obj, "name"));
                    JsonUtils.putObject(jsonObject, "motorcycle_category", Utils.getStringFromJSONObject(context, obj, "name"));
                    SharedPreference.set(context, Common.Keys.LIST_MOTO_NEW_TMP_DATA, list_xe.toString());
                    JsonUtils.putObject(jsonObject, "type", "LIST_MOTORCYCLE_NEW");
                }
                else {
                    // Same reason as the Intent path: openListContent reads hang_xe_id, so it must
                    // be set first.
                    hang_xe_id = data_id;
                    openListContent(activity, JsonUtils.getJSONObjectFromJSONArray(list_xe, 0));
                    return;
                }
                break;
            case "LIST_MOTORCYCLE_NEW":
                openListContent(activity, obj);
                return;
            case "SYDERIA_DOCUMENT":
                JsonUtils.putObject(jsonObject, "hang_xe_id", hang_xe_id);
                JsonUtils.putObject(jsonObject, "loai_xe_id", Utils.getStringFromJSONObject(context, obj, "id"));
                JsonUtils.putObject(jsonObject, "loai_xe_name", Utils.getStringFromJSONObject(context, obj, "name"));
                // Document rows open content directly, with the row id first, an empty second id
                // and DOCUMENT as the mode.
                activity.showViewHandle.showListContent(JsonUtils.getStringInJsonObj(jsonObject, "loai_xe_id"), "", JsonUtils.getStringInJsonObj(jsonObject, "loai_xe_name"), "DOCUMENT");
                return;
        }

        activity.showViewHandle.showListDynamic(jsonObject);
    }

    /**
     * Same routing as the Intent version: DOCUMENT and VIP go to showListContent with type_doc,
     * SEARCH goes to showListSearch, and any other type_doc does nothing.
     */
    void openListContent(BluetoothNewFunctionActivity activity, JSONObject obj){
        if(type_doc.equals("DOCUMENT") || type_doc.equals("VIP")){
            activity.showViewHandle.showListContent(
                    Utils.getStringFromJSONObject(context, obj, "link_id"),
                    Utils.getStringFromJSONObject(context, obj, "id"),
                    (Utils.getStringFromJSONObject(context, obj,"category") + " " + Utils.getStringFromJSONObject(context, obj,"name")).trim(),
                    type_doc
            );
        }
        else if(type_doc.equals("SEARCH")){
            DebugLog.loge(obj);
            activity.showViewHandle.showListSearch(hang_xe_id,
                    Utils.getStringFromJSONObject(context, obj,"link_id"),
                    Utils.getStringFromJSONObject(context, obj,"id"),
                    (Utils.getStringFromJSONObject(context, obj,"category") + " " + Utils.getStringFromJSONObject(context, obj,"name")).trim()
            );
        }
    }

    /**
     * Picks the content Activity from type_doc. Any other value, including empty, leaves i null,
     * and nothing opens.
     */
    void openListContent(JSONObject obj){
        Intent i = null;
        Bundle b = new Bundle();
        String process = type_doc;
        switch (process){
            case "DOCUMENT":
                i = new Intent(context, ListContentActivity.class);
                b.putString("hang_xe_id", hang_xe_id);
                b.putString("loai_xe_id", Utils.getStringFromJSONObject(context, obj,"link_id"));
                b.putString("loai_xe_id_new", Utils.getStringFromJSONObject(context, obj,"id"));
                // Title is category and name joined by a space, then trimmed; "Scooter" and "X
                // 125" give "Scooter X 125", and an empty category gives just "X 125".
                b.putString("loai_xe_name", (Utils.getStringFromJSONObject(context, obj,"category") + " " + Utils.getStringFromJSONObject(context, obj,"name")).trim());
                break;
            case "VIP":
                i = new Intent(context, ListContentVipActivity.class);
                b.putString("hang_xe_id", hang_xe_id);
                b.putString("loai_xe_id", Utils.getStringFromJSONObject(context, obj,"link_id"));
                b.putString("loai_xe_id_new", Utils.getStringFromJSONObject(context, obj,"id"));
                b.putString("loai_xe_name", (Utils.getStringFromJSONObject(context, obj,"category") + " " + Utils.getStringFromJSONObject(context, obj,"name")).trim());
                break;
            case "SEARCH":
                DebugLog.loge(obj);
                i = new Intent(context, ListContentSearchActivity.class);
                b.putString("hang_xe_id", hang_xe_id);
                b.putString("new_view", "YES");
                b.putString("loai_xe_id", Utils.getStringFromJSONObject(context, obj,"link_id"));
                b.putString("loai_xe_id_new", Utils.getStringFromJSONObject(context, obj,"id"));
                b.putString("loai_xe_name", (Utils.getStringFromJSONObject(context, obj,"category") + " " + Utils.getStringFromJSONObject(context, obj,"name")).trim());
                break;
        }

        if(i != null){
            i.putExtras(b);
            context.startActivity(i);
        }
    }

    /**
     * Steps back in whichever of the three known hosts owns this view; any other host gets no
     * call.
     */
    void onBackPressed(){
        if(context instanceof ListMotorcycleActivity){
            ((ListMotorcycleActivity) context).onNewBackPressed();
        }
        else if(context instanceof ListDynamicActivity){
            ((ListDynamicActivity) context).onNewBackPressed();
        }
        else if(context instanceof BluetoothNewFunctionActivity){
            ((BluetoothNewFunctionActivity) context).onNewBackPressed();
        }
    }
}
