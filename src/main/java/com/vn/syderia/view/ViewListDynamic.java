/*
 * Shows a grid of JSON rows for one level of a drill-down and routes each tap to the next level or
 * to a content screen. getData chooses a source by type: a network call for SYDERIA_DOCUMENT and
 * LIST_PIN_TYPE, or cached JSON from SharedPreference read on a background executor for the other
 * types. Every source ends in initData, which filters, sorts and inserts ad rows, then hands off
 * to reloadDataView to create or refresh the adapter. Taps either start an activity with a Bundle
 * or, when hosted in BluetoothNewFunctionActivity, pass the same keys as a JSONObject to its
 * showViewHandle. Callers must set type_doc, country_code, hang_xe_id and hang_xe_ids before
 * getData, because the filters and navigation read them.
 */
package com.vn.syderia.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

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
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The constructor calls initView right after super(context), so swipeRefreshLayout must already be
 * bound by then or setting the refresh listener fails.
 */
@Layout(R.layout.view_list_dynamic)
public class ViewListDynamic extends BaseViewLayout {
    public String activity_title = "";
    /**
     * What data_id holds depends on type: for LIST_MANUFACTURER a tap forwards it as country_code,
     * for LIST_MOTORCYCLE_CATEGORY as hang_xe_id, and for LIST_PIN_TYPE as loai_xe_id_new.
     */
    String data_id = "";
    public String motorcycle_category = "";
    public String hang_xe_id = "";
    /**
     * Allow-list of ids for LIST_MANUFACTURER rows; if it is empty, every manufacturer row is
     * dropped.
     */
    public ArrayList<String> hang_xe_ids = new ArrayList<>();
    public String country_code = "";
    /**
     * "DOCUMENT", "VIP" or "SEARCH" choose both the row filter and the destination screen; when
     * empty, category and motorcycle rows are all hidden.
     */
    public String type_doc = "";
    String type = "";
    String url_path = "";

    /**
     * Holds the first array initData receives with an empty search, and is not replaced while it
     * has items.
     */
    public JSONArray arrDataOrigin = new JSONArray();

    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    ListDynamicNewAdapter adapter;

    /**
     * Maps a category key, with spaces, hyphens and slashes turned into underscores, to that
     * category's image value.
     */
    JSONObject category_img;

    /**
     * Set by initData; when true, an empty result shows an empty grid instead of the no-data
     * dialog.
     */
    boolean isSearch = false;
    /**
     * The adapter keeps this same list, so it is cleared and refilled in place rather than
     * reassigned, which lets notifyDataSetChanged pick up the new rows.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewListDynamic(Context context) {
        super(context);

        initView();
    }

    public void initView() {
        // Pull-to-refresh reruns getData with the stored type and data_id; reloadDataView turns
        // the spinner off afterward.
        swipeRefreshLayout.setOnRefreshListener(this::getData);
    }

    void getData() {
        getData(type, data_id);
    }

    public void getData(String type, String data_id) {
        // Stored before loading because initData, the filters and the tap routing all read the
        // fields, not these parameters.
        this.type = type;
        this.data_id = data_id;
        if (type.equals("SYDERIA_DOCUMENT")) {
            // This branch overwrites hang_xe_id, and later taps forward that value as hang_xe_id.
            hang_xe_id = "16";
            Network.get(context, Network.ds_ten_xe(hang_xe_id, ""),
                    (success, response) -> {
                        if (success) {
                            JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                            url_path = UtilLibs.getStringInJsonObj(jsonObject, "url_path");
                            jsonObject = UtilLibs.getJSONObjectFromJSONObject(jsonObject, "data");
                            if (jsonObject != null) {
                                // The rows come from the nested data.data array. A missing outer
                                // data object shows the no-data dialog, and a failed request does
                                // nothing. With no handler, initData runs on whichever thread
                                // Network uses for the callback.
                                initData(UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data"), "", null);
                            } else {
                                Common.showDialogNoData(context, this::onBackPressed);
                            }
                        }
                    });
        } else {
            // Each call creates a new single-thread executor; shutdown right after execute lets
            // the queued task finish and then ends the thread.
            Handler handler = new Handler(Looper.getMainLooper());
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                // Parsed once per call; only LIST_MANUFACTURER and LIST_MOTORCYCLE_CATEGORY use
                // it, and LIST_MOTORCYCLE_NEW reads its own key.
                JSONObject jsonObject = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.LIST_MOTO_NEW_DATA, ""));
                switch (type) {
                    case "LIST_PIN_TYPE":
                        // Dialog calls are posted to the main looper because this code runs on the
                        // executor thread. The dismiss runs on every response, success or not.
                        handler.post(() -> DialogUtils.showProgressDialog(context));
                        Network.get(context, Network.list_pin_type(data_id), (success, response) -> {
                            handler.post(DialogUtils::dismissCurrentDialog);
                            if (success) {
                                JSONObject jsonObject1 = JsonUtils.parseJsonObject(response);
                                url_path = UtilLibs.getStringInJsonObj(jsonObject1, "url_path");
                                JSONArray data = UtilLibs.getJSONArrayFromJSONObject(jsonObject1, "data");

                                // With exactly one pin type the list is skipped: it opens
                                // SearchFunctionActivity with the same extras a tap would send and
                                // finishes the host, which must therefore be an Activity.
                                if (data.length() == 1) {
                                    JSONObject item = JsonUtils.getJSONObjectFromJSONArray(data, 0);

                                    Bundle bundle = new Bundle();
                                    Intent intent = new Intent(context, SearchFunctionActivity.class);
                                    bundle.putString("loai_xe_id_new", data_id);
                                    bundle.putString("pin_type", Utils.getStringFromJSONObject(context, item, "type"));
                                    bundle.putString("hang_xe_id", hang_xe_id);
                                    bundle.putString("count", JsonUtils.getStringInJsonObj(item, "count"));
                                    bundle.putString("url_tmp", JsonUtils.getStringInJsonObj(item, "link"));
                                    bundle.putString("use_new_view", "yes");
                                    bundle.putString("activity_title", activity_title);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                    ((Activity) context).finish();

                                } else {
                                    initData(data, "", null);
                                }
                            }
                        });


                        break;

                    case "LIST_MANUFACTURER":
                        // Manufacturers keep their source order, because initData skips sorting
                        // for this type.
                        initData(JsonUtils.getJSONArrayFromJSONObject(jsonObject, "list_manufacturer"), "", handler);
                        break;

                    case "LIST_MOTORCYCLE_CATEGORY":
                        // The motorcycle map is walked as list_motorcycle, then country_code, then
                        // data_id, giving an object whose keys are category names and whose values
                        // are motorcycle arrays.
                        category_img = JsonUtils.getJSONObjectFromJSONObject(jsonObject, "category_img");
                        jsonObject = JsonUtils.getJSONObjectFromJSONObject(jsonObject, "list_motorcycle");
                        jsonObject = JsonUtils.getJSONObjectFromJSONObject(jsonObject, country_code);
                        jsonObject = JsonUtils.getJSONObjectFromJSONObject(jsonObject, data_id);
                        ArrayList<String> listKey = JsonUtils.getListKeyInJson(jsonObject);

                        JSONArray jsonArray = new JSONArray();

                        for (String category : listKey) {
                            JSONArray list_xe = JsonUtils.getJSONArrayFromJSONObject(jsonObject, category);

                            // A category becomes a row only if it has at least one motorcycle and
                            // at least one of them matches type_doc. The row's name and hang_xe_id
                            // are taken from the first motorcycle, and list_xe carries the whole
                            // array for the tap.
                            if (list_xe.length() != 0 && checkHangXeCategory(list_xe)) {
                                JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(list_xe, 0);
                                JSONObject object = new JSONObject();
                                JsonUtils.putObject(object, "name", Utils.getStringFromJSONObject(context, obj, "category"));
                                JsonUtils.putObject(object, "hang_xe_id", JsonUtils.getStringInJsonObj(obj, "hang_xe_id"));
                                JsonUtils.putObject(object, "list_xe", list_xe);
                                // The image key normalises the category, for example "Sport
                                // Touring/ABS" becomes "Sport_Touring_ABS".
                                JsonUtils.putObject(object, "img", Utils.getStringFromJSONObject(context, category_img, category.replaceAll(" ", "_").replaceAll("-", "_").replaceAll("/", "_")));

                                jsonArray.put(object);
                            }
                        }

                        initData(jsonArray, "", handler);
                        break;

                    case "LIST_MOTORCYCLE_NEW":
                        // Reads the list_xe array that a tap on a LIST_MOTORCYCLE_CATEGORY row
                        // stored under the TMP key.
                        initData(JsonUtils.parseJsonArray(
                                SharedPreference.get(context, Common.Keys.LIST_MOTO_NEW_TMP_DATA, "")), "", handler);
                        break;
                }
            });
            executor.shutdown();
        }
    }

    /**
     * Returns true if any item's function string contains type_doc, with VIP mapped to CIRCUIT.
     * The check is a substring test, so a function of "DOCUMENT,CIRCUIT" matches both DOCUMENT and
     * VIP. An empty type_doc always returns false.
     */
    boolean checkHangXeCategory(JSONArray arr) {
        if (type_doc.isEmpty()) return false;

        String type = type_doc;
        if (type_doc.equals("VIP")) {   // Với các view vip, lấy content của tab Circuit
            type = "CIRCUIT";
        }

        for (int i = 0; i < arr.length(); i++) {
            JSONObject item = JsonUtils.getJSONObjectFromJSONArray(arr, i);
            if (JsonUtils.getStringInJsonObj(item, "function").contains(type)) return true;
        }
        return false;
    }

    /**
     * A landscape tablet gets 4 columns and anything else gets 2. When list ads are on, both cases
     * use Common.getGridLayoutManager built from arrayList instead. This runs before each
     * setAdapter or notify, so a rotation takes effect on the next reload.
     */
    public void screenCheck() {
        if (Utils.isLandscape(context) && Utils.isTablet(context)) {
            if (Common.showAds && Common.showAdsList) {
                lstView.setLayoutManager(Common.getGridLayoutManager(context, arrayList));
            } else {
                lstView.setLayoutManager(new GridLayoutManager(context, 4));
            }
        } else {
            if (Common.showAds && Common.showAdsList) {
                lstView.setLayoutManager(Common.getGridLayoutManager(context, arrayList));
            } else {
                lstView.setLayoutManager(new GridLayoutManager(context, 2));
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // type starts as an empty string, so this passes unless type was set to null. If the view
        // is shown before setup, an empty type reaches the executor switch, matches no case and
        // loads nothing.
        if (type != null || !data_id.isEmpty()) {
            DebugLog.loge(visibility);
            // 0 is View.VISIBLE: showing the view refetches, and hiding it empties the grid.
            if (visibility == 0) {
                getData();
            } else {
                arrayList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void onResume() {

    }

    @Override
    public void checkLocale() {

    }

    public void initData(JSONArray jsonArray, String strSearch, Handler handler) {
        // A search made only of spaces still sets isSearch to false.
        isSearch = !strSearch.trim().isEmpty();

        if (strSearch.isEmpty() && arrDataOrigin.length() == 0) arrDataOrigin = jsonArray;

        ArrayList<JSONObject> rows = new ArrayList<>();
        if (jsonArray == null) jsonArray = new JSONArray();
        // A null array is treated as empty, so a missing key gives an empty list rather than a
        // crash at this point.
        ArrayList<JSONObject> arrayList1 = JsonUtils.parseJSONArrayToArrayListJSON(jsonArray);
        if (!arrayList1.isEmpty() && !type.equals("LIST_MANUFACTURER")) {
            // Sorting uses String.compareTo, which is case-sensitive: "Zeta" sorts before "alpha".
            arrayList1.sort((a, b) -> Utils.getStringFromJSONObject(context, a, "name").compareTo(Utils.getStringFromJSONObject(context, b, "name")));
        }

        // Matches the 4-column case in screenCheck, so ad spacing follows the column count.
        boolean isTablet = Utils.isLandscape(context) && Utils.isTablet(context);
        int pos = 0;
        for (JSONObject jsonObject : arrayList1) {
            // The search is an accent-insensitive, case-insensitive substring match on name. An
            // empty search matches every row, because every string contains "".
            if (!UtilLibs.removeAccents(Utils.getStringFromJSONObject(context, jsonObject, "name")).trim().toLowerCase().contains(UtilLibs.removeAccents(strSearch).trim().toLowerCase())) {
                continue;
            }

            // A manufacturer is kept only if its id is in hang_xe_ids. SEARCH additionally needs
            // search_function "1", and VIP needs vip_content "1".
            if (type.equals("LIST_MANUFACTURER")
                    && (!hang_xe_ids.contains(JsonUtils.getStringInJsonObj(jsonObject, "id"))
                    || (type_doc.equals("SEARCH") && !JsonUtils.getStringInJsonObj(jsonObject, "search_function").equals("1"))
                    || (type_doc.equals("VIP") && !JsonUtils.getStringInJsonObj(jsonObject, "vip_content").equals("1")))) {
                continue;
            }

            // A motorcycle row must have a non-blank link_id, match the current hang_xe_id,
            // category and country market, and have a function string containing type_doc, with
            // VIP mapped to CIRCUIT as in checkHangXeCategory.
            if (type.equals("LIST_MOTORCYCLE_NEW")) {
                if (JsonUtils.getStringInJsonObj(jsonObject, "link_id").trim().isEmpty()) continue;
                DebugLog.loge("hang_xe_id: " + hang_xe_id);

                if (!JsonUtils.getStringInJsonObj(jsonObject, "hang_xe_id").equals(hang_xe_id)) continue;
                DebugLog.loge("motorcycle_category: " + motorcycle_category);

                if (!JsonUtils.getStringInJsonObj(jsonObject, "category").equals(motorcycle_category)) continue;
                DebugLog.loge("market: " + country_code);

                // The market field is split on commas and must include country_code.
                if (!UtilLibs.splitComme2(JsonUtils.getStringInJsonObj(jsonObject, "market"), ",").contains(country_code)) continue;

                // With an empty type_doc every motorcycle row is dropped here.
                if (type_doc.isEmpty()) continue;

                String type = type_doc;
                if (type_doc.equals("VIP")) {   // Với các view vip, lấy content của tab Circuit
                    type = "CIRCUIT";
                }
                if (!JsonUtils.getStringInJsonObj(jsonObject, "function").contains(type)) {
                    continue;
                }

                DebugLog.loge(jsonObject);
            }

            rows.add(jsonObject);
            // pos counts real rows only, so inserted ads don't shift the spacing.
            pos++;

            if (Common.showAds && Common.showAdsList) {
                if (isTablet) {
                    // One ad row follows every configAdsListIcon full grid rows. For example, with
                    // configAdsListIcon 2 on a phone, an ad comes after real rows 4, 8, 12 and so
                    // on.
                    if (pos % (Common.configAdsListIcon * 4) == 0) {
                        rows.add(Common.jsonAds());
                    }
                } else {
                    if (pos % (Common.configAdsListIcon * 2) == 0) {
                        rows.add(Common.jsonAds());
                    }
                }
            }
        }

        // When called from the background executor the list swap and reload are posted to the main
        // thread, since the adapter reads arrayList there. With a null handler they run on the
        // calling thread.
        Runnable show = () -> {
            arrayList.clear();
            arrayList.addAll(rows);
            reloadDataView();
        };
        if (handler != null) {
            handler.post(show);
        } else {
            show.run();
        }
    }

    void reloadDataView() {
        // An empty list with no search shows the no-data dialog, whose callback is onBackPressed.
        // An empty search result falls through and shows an empty grid.
        if (arrayList.isEmpty() && !isSearch) {
            Common.showDialogNoData(context, this::onBackPressed);
            return;
        }

        // This app-config flag forces a fresh adapter on every reload instead of
        // notifyDataSetChanged.
        if (Common.check_app_config(context, "ignore_notifyDataSetChanged").equals("yes")) {
            adapter = null;
        }

        if (adapter == null) {
            DebugLog.loge("adapter == null");
            // The click handler reads type, data_id and type_doc when the tap happens, not when
            // the adapter is built, so it follows the current values of those fields.
            adapter = new ListDynamicNewAdapter(context, arrayList, url_path,(jsonObject, position) -> {
                if(context instanceof BluetoothNewFunctionActivity){
                    openListInSmartFi((BluetoothNewFunctionActivity)context, jsonObject);
                }else{
                    Intent intent = new Intent(context, ListDynamicActivity.class);
                    Bundle bundle = new Bundle();
                    // By default the intent targets ListDynamicActivity, and the "type" extra
                    // tells the next screen which level to load.
                    switch (type) {
                        case "LIST_MANUFACTURER":
                            bundle.putString("country_code", data_id);
                            bundle.putString("type_doc", type_doc);
                            bundle.putString("id", Utils.getStringFromJSONObject(context, jsonObject, "id"));
                            bundle.putString("name", Utils.getStringFromJSONObject(context, jsonObject, "name"));
                            bundle.putString("type", "LIST_MOTORCYCLE_CATEGORY");
                            break;

                        case "LIST_MOTORCYCLE_CATEGORY":
                            JSONArray list_xe = JsonUtils.getJSONArrayFromJSONObject(jsonObject, "list_xe");
                            // With several motorcycles, the array is written to SharedPreference
                            // for the next LIST_MOTORCYCLE_NEW screen to read. With one, that
                            // level is skipped and content opens directly, with hang_xe_id set to
                            // this screen's manufacturer id. An empty list_xe can't reach here,
                            // since rows are built only from non-empty arrays.
                            if (list_xe.length() > 1) {
                                bundle.putString("country_code", country_code);
                                bundle.putString("hang_xe_id", data_id);
                                bundle.putString("type_doc", type_doc);
                                bundle.putString("name", Utils.getStringFromJSONObject(context, jsonObject, "name"));
                                bundle.putString("motorcycle_category", Utils.getStringFromJSONObject(context, jsonObject, "name"));
                                SharedPreference.set(context, Common.Keys.LIST_MOTO_NEW_TMP_DATA, (list_xe.toString()));
                                bundle.putString("type", "LIST_MOTORCYCLE_NEW");
                            } else {
                                hang_xe_id = data_id;
                                openListContent(JsonUtils.getJSONObjectFromJSONArray(list_xe, 0));
                                return;
                            }
                            break;

                        case "LIST_MOTORCYCLE_NEW":
                            openListContent(jsonObject);
                            return;

                        case "LIST_PIN_TYPE":
                            // Pin types replace the default target with SearchFunctionActivity.
                            intent = new Intent(context, SearchFunctionActivity.class);
                            bundle.putString("loai_xe_id_new", data_id);
                            bundle.putString("pin_type", Utils.getStringFromJSONObject(context, jsonObject, "type"));
                            bundle.putString("hang_xe_id", hang_xe_id);
                            bundle.putString("count", JsonUtils.getStringInJsonObj(jsonObject, "count"));
                            bundle.putString("url_tmp", JsonUtils.getStringInJsonObj(jsonObject, "link"));
                            bundle.putString("use_new_view", "yes");
                            bundle.putString("activity_title", activity_title);
                            break;

                        case "SYDERIA_DOCUMENT":
                            intent = new Intent(context, ListContentActivity.class);
                            bundle.putString("hang_xe_id", hang_xe_id);
                            bundle.putString("loai_xe_id", Utils.getStringFromJSONObject(context, jsonObject, "id"));
                            bundle.putString("loai_xe_name", Utils.getStringFromJSONObject(context, jsonObject, "name"));
                            break;
                    }

                    // A type with no case here still launches ListDynamicActivity with an empty
                    // bundle.
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            screenCheck();
            lstView.setAdapter(adapter);
        } else {
            screenCheck();
            adapter.notifyDataSetChanged();
        }

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Mirrors the intent routing for the in-host flow: the same keys go into a JSONObject passed
     * to showListDynamic. LIST_PIN_TYPE has no case, so it reaches showListDynamic with an empty
     * object.
     */
    void openListInSmartFi(BluetoothNewFunctionActivity smartFiActivity, JSONObject jsonObject) {
        JSONObject object = new JSONObject();
        switch (type) {
            case "LIST_MANUFACTURER":
                JsonUtils.putObject(object, "country_code", data_id);
                JsonUtils.putObject(object, "type_doc", type_doc);
                JsonUtils.putObject(object, "id", Utils.getStringFromJSONObject(context, jsonObject, "id"));
                JsonUtils.putObject(object, "name", Utils.getStringFromJSONObject(context, jsonObject, "name"));
                JsonUtils.putObject(object, "type", "LIST_MOTORCYCLE_CATEGORY");
                break;

            case "LIST_MOTORCYCLE_CATEGORY":
                JSONArray list_xe = JsonUtils.getJSONArrayFromJSONObject(jsonObject, "list_xe");
                if (list_xe.length() > 1) {
                    JsonUtils.putObject(object, "country_code", country_code);
                    JsonUtils.putObject(object, "hang_xe_id", data_id);
                    JsonUtils.putObject(object, "type_doc", type_doc);
                    JsonUtils.putObject(object, "name", Utils.getStringFromJSONObject(context, jsonObject, "name"));
                    JsonUtils.putObject(object, "motorcycle_category", Utils.getStringFromJSONObject(context, jsonObject, "name"));
                    SharedPreference.set(context, Common.Keys.LIST_MOTO_NEW_TMP_DATA, (list_xe.toString()));
                    JsonUtils.putObject(object, "type", "LIST_MOTORCYCLE_NEW");
                } else {
                    // As in the intent path, a category with a single motorcycle opens content
                    // directly and records data_id as hang_xe_id.
                    hang_xe_id = data_id;
                    openListContent(smartFiActivity, JsonUtils.getJSONObjectFromJSONArray(list_xe, 0));
                    return;
                }
                break;

            case "LIST_MOTORCYCLE_NEW":
                openListContent(smartFiActivity, jsonObject);
                return;

            case "SYDERIA_DOCUMENT":
                JsonUtils.putObject(object, "hang_xe_id", hang_xe_id);
                JsonUtils.putObject(object, "loai_xe_id", Utils.getStringFromJSONObject(context, jsonObject, "id"));
                JsonUtils.putObject(object, "loai_xe_name", Utils.getStringFromJSONObject(context, jsonObject, "name"));
                // Document rows open content at once with "DOCUMENT" as the document type and an
                // empty second id.
                smartFiActivity.showViewHandle.showListContent(JsonUtils.getStringInJsonObj(object, "loai_xe_id"), "", JsonUtils.getStringInJsonObj(object, "loai_xe_name"), "DOCUMENT");
                return;
        }

        smartFiActivity.showViewHandle.showListDynamic(object);
    }

    /**
     * DOCUMENT and VIP both go to showListContent with type_doc passed along, and SEARCH goes to
     * showListSearch. Any other type_doc does nothing. The title is category and name joined by a
     * space and trimmed, so an empty category gives just the name.
     */
    void openListContent(BluetoothNewFunctionActivity smartFiActivity, JSONObject jsonObject) {
        if (type_doc.equals("DOCUMENT") || type_doc.equals("VIP")) {
            smartFiActivity.showViewHandle.showListContent(
                    Utils.getStringFromJSONObject(context, jsonObject, "link_id"),
                    Utils.getStringFromJSONObject(context, jsonObject, "id"),
                    (Utils.getStringFromJSONObject(context, jsonObject, "category") + " " + Utils.getStringFromJSONObject(context, jsonObject, "name")).trim(),
                    type_doc);

        } else if (type_doc.equals("SEARCH")) {
            DebugLog.loge(jsonObject);
            smartFiActivity.showViewHandle.showListSearch(
                    hang_xe_id,
                    Utils.getStringFromJSONObject(context, jsonObject, "link_id"),
                    Utils.getStringFromJSONObject(context, jsonObject, "id"),
                    (Utils.getStringFromJSONObject(context, jsonObject, "category") + " " + Utils.getStringFromJSONObject(context, jsonObject, "name")).trim()
            );
        }

    }

    /**
     * Chooses ListContentActivity, ListContentVipActivity or ListContentSearchActivity from
     * type_doc, sending link_id as loai_xe_id and id as loai_xe_id_new. An unknown type_doc leaves
     * intent null and nothing is launched.
     */
    void openListContent(JSONObject jsonObject) {
        Intent intent = null;
        Bundle bundle = new Bundle();

        switch (type_doc) {
            case "DOCUMENT":
                intent = new Intent(context, ListContentActivity.class);
                bundle.putString("hang_xe_id", hang_xe_id);
                bundle.putString("loai_xe_id", Utils.getStringFromJSONObject(context, jsonObject, "link_id"));
                bundle.putString("loai_xe_id_new", Utils.getStringFromJSONObject(context, jsonObject, "id"));
                bundle.putString("loai_xe_name", (Utils.getStringFromJSONObject(context, jsonObject, "category") + " " + Utils.getStringFromJSONObject(context, jsonObject, "name")).trim());
                break;

            case "VIP":
                intent = new Intent(context, ListContentVipActivity.class);
                bundle.putString("hang_xe_id", hang_xe_id);
                bundle.putString("loai_xe_id", Utils.getStringFromJSONObject(context, jsonObject, "link_id"));
                bundle.putString("loai_xe_id_new", Utils.getStringFromJSONObject(context, jsonObject, "id"));
                bundle.putString("loai_xe_name", (Utils.getStringFromJSONObject(context, jsonObject, "category") + " " + Utils.getStringFromJSONObject(context, jsonObject, "name")).trim());
                break;

            case "SEARCH":
                DebugLog.loge(jsonObject);
                intent = new Intent(context, ListContentSearchActivity.class);
                bundle.putString("hang_xe_id", hang_xe_id);
                bundle.putString("new_view", "YES");
                bundle.putString("loai_xe_id", Utils.getStringFromJSONObject(context, jsonObject, "link_id"));
                bundle.putString("loai_xe_id_new", Utils.getStringFromJSONObject(context, jsonObject, "id"));
                bundle.putString("loai_xe_name", (Utils.getStringFromJSONObject(context, jsonObject, "category") + " "
                        + Utils.getStringFromJSONObject(context, jsonObject, "name")).trim());
                break;
        }

        if (intent != null) {
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }


    /**
     * Serves as the no-data dialog callback and forwards to the host's onNewBackPressed. Any other
     * host type does nothing.
     */
    void onBackPressed() {
        if (context instanceof ListMotorcycleActivity) {
            ((ListMotorcycleActivity) context).onNewBackPressed();
        } else if (context instanceof ListDynamicActivity) {
            ((ListDynamicActivity) context).onNewBackPressed();
        } else if(context instanceof BluetoothNewFunctionActivity){
            ((BluetoothNewFunctionActivity) context).onNewBackPressed();
        }
    }

}
