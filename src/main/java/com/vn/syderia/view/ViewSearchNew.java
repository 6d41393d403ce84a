/*
 * Builds a grid of search entries from market data cached in shared preferences and opens a
 * manufacturer list when an entry is tapped. getData reads and parses the cache on a background
 * thread, and initData keeps only the items whose "search" is "yes", adding ad placeholder rows
 * when list ads are enabled. The finished list is handed to the main thread, which swaps the
 * contents of arrayList and calls reloadDataView. reloadDataView sets the grid column count, then
 * builds the adapter or refreshes it. The adapter keeps a reference to arrayList, so its contents
 * are replaced in place and the list object itself is never swapped.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.google.android.gms.ads.AdView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.activity.ListDynamicActivity;
import com.vn.syderia.adapter.ListDynamicNewAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_document_new)
public class ViewSearchNew extends BaseViewLayout {
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.banner)
    AdView banner;
    @BindView(R.id.banner2)
    AdView banner2;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    ListDynamicNewAdapter adapter;
    public String activity_title = "";
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    /**
     * initView has to run before checkData, because the banners must be set up before the first
     * data load.
     */
    public ViewSearchNew(Context context) {
        super(context);
        this.context = context;
        initView();
        checkData();

    }
    
    public void initView() {
        Common.checkAds(banner);
        Common.checkAds(banner2);
    }

    void checkData() {
        getData();
        swipeRefreshLayout.setOnRefreshListener(this::getData);
    }

    /**
     * Each call creates its own single-thread executor, so a pull-to-refresh gets a new thread.
     * Only the local result list is built off the main thread; arrayList is changed only inside
     * the posted task.
     */
    void getData() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            JSONObject list_moto = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.LIST_MOTO_NEW_DATA, ""));
            JSONArray jsonArray = JsonUtils.getJSONArrayFromJSONObject(list_moto, "market_data");
            initData(jsonArray, handler);
        });
        // shutdown stops the executor from taking new tasks but lets the task already queued
        // finish.
        executor.shutdown();
    }

    /**
     * A landscape tablet gets 4 columns and anything else gets 2. When list ads are on,
     * Common.getGridLayoutManager decides the layout, and it is given the current list.
     */
    public void screenCheck() {
        if (Utils.isLandscape(context) && Utils.isTablet(context)) {
            if (Common.showAds && Common.showAdsList) {
                lstView.setLayoutManager(Common.getGridLayoutManager(context, arrayList));
            }else {
                lstView.setLayoutManager(new GridLayoutManager(context, 4));
            }
        } else {
            if (Common.showAds && Common.showAdsList) {
                lstView.setLayoutManager(Common.getGridLayoutManager(context, arrayList));
            }else {
                lstView.setLayoutManager(new GridLayoutManager(context, 2));
            }
        }
    }
    void initData(JSONArray jsonArray, Handler handler) {
        DebugLog.loge(jsonArray);
        if (arrayList == null) arrayList = new ArrayList<>();
        ArrayList<JSONObject> result = new ArrayList<>();
        ArrayList<JSONObject> arrayList_tmp = JsonUtils.parseJSONArrayToArrayListJSON(jsonArray);
        int i = 0;
        // This flag is true only for a tablet in landscape, which matches the 4-column case in
        // screenCheck, so an ad row lines up with a full grid row.
        boolean isTablet = Utils.isLandscape(context) && Utils.isTablet(context);
        for (JSONObject item : arrayList_tmp) {
            String search = JsonUtils.getStringInJsonObj(item, "search");
            if (!search.equals("yes")) continue;
            result.add(item);
            i ++;
            // An ad is inserted after every configAdsListIcon full rows of real items. With
            // configAdsListIcon = 3, a phone gets an ad after the 6th and 12th kept items, and a
            // landscape tablet after the 12th. Skipped items do not count.
            if (Common.showAds && Common.showAdsList) {
                if (isTablet) {
                    if (i % (Common.configAdsListIcon * 4) == 0) result.add(Common.jsonAds());
                }else {
                    if (i % (Common.configAdsListIcon * 2) == 0) result.add(Common.jsonAds());
                }
            }
        }
        handler.post(() -> {
            arrayList.clear();
            arrayList.addAll(result);
            reloadDataView();
        });
    }

    void reloadDataView() {
        screenCheck();
        // When the app config has "yes" for this key, a new adapter is built on every reload in
        // place of notifyDataSetChanged.
        if (Common.check_app_config(context, "ignore_notifyDataSetChanged").equals("yes")) adapter = null;
        if (adapter == null) {
            adapter = new ListDynamicNewAdapter(context, arrayList, "", (data, click) -> {
                // Inside BluetoothNewFunctionActivity, the list opens in the same screen and takes
                // its title from the item's "name". Anywhere else, a ListDynamicActivity is
                // started and the title comes from the "tab_search" string resource. Both send the
                // item's "code" as "id".
                if(context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    JSONObject item = new JSONObject();
                    JsonUtils.putObject(item, "id", Utils.getStringFromJSONObject(context, data, "code"));
                    JsonUtils.putObject(item, "name", Utils.getStringFromJSONObject(context, data, "name"));
                    JsonUtils.putObject(item, "type_doc", "SEARCH");
                    JsonUtils.putObject(item, "type", "LIST_MANUFACTURER");
                    JsonUtils.putObject(item, "hang_xe_ids", JsonUtils.getStringInJsonObj(data, "hang_xe_ids"));
                    activity.showViewHandle.showListDynamic(item);
                } else {
                    Intent intent = new Intent(context, ListDynamicActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", Utils.getStringFromJSONObject(context, data, "code"));
                    bundle.putString("name", Common.getStringRs(context, "tab_search"));
                    bundle.putString("type_doc", "SEARCH");
                    bundle.putString("type", "LIST_MANUFACTURER");
                    bundle.putString("hang_xe_ids", JsonUtils.getStringInJsonObj(data, "hang_xe_ids"));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            lstView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
    }
    /**
     * Checks the banners again and reloads the data, so the ad rows are added or left out
     * according to the current flags.
     */
    public void removeAds() {
        Common.checkAds(banner);
        Common.checkAds(banner2);
        getData();
    }
    public void onResume() {

    }
    @Override
    public void checkLocale() {
    }
}
