/*
 * Shows a grid of entries read from the locally stored LIST_MOTO_DATA JSON, keeping only those
 * whose search_function is "1" and mixing in ad entries. initView binds the views, sets up both
 * banners, loads the data and links swipe-to-refresh to the same reload; removeAds repeats the
 * banner checks and the reload. initData refills the shared arrayList in place, picks the grid
 * layout through screenCheck, and either creates the adapter once or notifies it. A tapped entry
 * opens showListMotorcycle when the host is a BluetoothNewFunctionActivity, otherwise it starts
 * ListMotorcycleActivity with id, name and type "SEARCH".
 */
package com.vn.syderia.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.google.android.gms.ads.AdView;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.ListMotorcycleActivity;
import com.vn.syderia.adapter.ListDynamicAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewSearch extends FrameLayout {
    Context context;
    View rootView;

    @BindView(R.id.banner)
    AdView banner;

    @BindView(R.id.banner2)
    AdView banner2;

    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    public String activity_title = "";

    /**
     * Passed to the adapter; it is cleared and refilled rather than replaced, so the adapter keeps
     * seeing the same list instance.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ListDynamicAdapter adapterV2;

    public ViewSearch(Context context) {
        super(context);
        this.context = context;

        initView();


    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_search, null);
        this.addView(rootView);
        ViewBinder.bind(this, rootView);
        Common.checkAds(banner);
        Common.checkAds(banner2);

        // The load reads shared preferences on the calling thread, so the grid is filled before
        // the refresh listener is even set.
        getData();

        swipe_refresh_layout.setOnRefreshListener(() -> {
            getData();
        });

    }



    void getData() {
        String str = SharedPreference.get(context, Common.Keys.LIST_MOTO_DATA, "");

        initData(JsonUtils.parseJsonArray(str));


    }


    /**
     * Four columns on a landscape tablet and two otherwise; when list ads are on,
     * Common.getGridLayoutManager decides instead in both orientations.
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

    public void onResume() {

    }


    public void initData(JSONArray jsonArray) {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        arrayList.clear();
        // Computed once per load, so the ad spacing matches the column count screenCheck picks.
        boolean isTabletLandscape = Utils.isLandscape(context) && Utils.isTablet(context);
        int count = 0;
        for (int j = 0; j < jsonArray.length(); j++) {
            JSONObject object = JsonUtils.getJSONObjectFromJSONArray(jsonArray, j);
            String searchFunction = JsonUtils.getStringInJsonObj(object, "search_function");
            if (searchFunction.equals("1")) {
                arrayList.add(object);
                count++;
                // Insert an ad entry after every full block of rows
                if (isTabletLandscape) {

                    // count tracks only kept entries, not ads; for example with configAdsListIcon
                    // 3, an ad follows the 12th, 24th... kept entry here, or the 6th, 12th... on
                    // other screens.
                    if (Common.showAds && Common.showAdsList && count % (Common.configAdsListIcon * 4) == 0) {
                        arrayList.add(Common.jsonAds());
                    }
                } else {
                    if (Common.showAds && Common.showAdsList && count % (Common.configAdsListIcon * 2) == 0) {
                        arrayList.add(Common.jsonAds());
                    }
                }
            }
        }

        // Runs after the list is filled, so Common.getGridLayoutManager receives the current
        // entries.
        screenCheck();


        // The adapter and its click handler are made on the first load only; later loads just
        // notify it of the refilled list.
        if (adapterV2 == null) {
            adapterV2 = new ListDynamicAdapter(context, arrayList, "", ((o, p) -> {

                if (context instanceof BluetoothNewFunctionActivity) {

                    BluetoothNewFunctionActivity a = (BluetoothNewFunctionActivity) context;

                    a.showViewHandle.showListMotorcycle(Utils.getStringFromJSONObject(context, o, "id"),
                            Utils.getStringFromJSONObject(context, o, "name"), "SEARCH");
                } else {
                    Intent it = new Intent(context, ListMotorcycleActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("hang_xe_id", Utils.getStringFromJSONObject(context, o, "id"));
                    bundle.putString("hang_xe_name", Utils.getStringFromJSONObject(context, o, "name"));
                    bundle.putString("type", "SEARCH");
                    it.putExtras(bundle);
                    context.startActivity(it);
                }
            }));
            lstView.setAdapter(adapterV2);
        } else {
            adapterV2.notifyDataSetChanged();
        }

        // Stops the refresh spinner whichever path started the load.
        if (swipe_refresh_layout.isRefreshing()) swipe_refresh_layout.setRefreshing(false);

    }

    /**
     * Reruns the banner checks and rebuilds the list, so ad entries follow the current ad flags.
     */
    public void removeAds() {
        Common.checkAds(banner);
        Common.checkAds(banner2);
        getData();
    }

}
