/*
 * Grid of document categories read from the motorcycle list stored in shared preferences under
 * LIST_MOTO_DATA; no network call is made here. initData copies the stored objects into arrayList
 * and, when list ads are on, inserts an ad placeholder from Common.jsonAds after every
 * configAdsListIcon times the column count. It then picks a layout manager and creates the adapter
 * on the first call only. The adapter keeps the same arrayList, so later reloads change it in
 * place and call notifyDataSetChanged. Tapping an item opens that category, either inside
 * BluetoothNewFunctionActivity or in a new ListMotorcycleActivity with type "DOCUMENT".
 */
package com.vn.syderia.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.google.android.gms.ads.AdView;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.activity.ListMotorcycleActivity;
import com.vn.syderia.adapter.ListDynamicAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_document)
public class ViewDocument extends BaseViewLayout {

    @BindView(R.id.lstView)
    RecyclerView lstView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.banner)
    AdView banner;

    @BindView(R.id.banner2)
    AdView banner2;

    public String activity_title = "";

    /**
     * Shared with the adapter after the first initData. It is cleared and refilled, not replaced,
     * so the adapter sees each update.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    ListDynamicAdapter adapter;

    public ViewDocument(Context context) {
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
        // Pull-to-refresh re-reads the stored data, and initData turns the spinner off at the end.
        swipeRefreshLayout.setOnRefreshListener(this::getData);
    }

    void getData() {
        JSONArray jsonArray = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_MOTO_DATA, ""));

        initData(jsonArray);
    }

    @Override
    public void checkLocale() {
    }

    public void screenCheck(){
        // Four columns on a landscape tablet and two otherwise. When list ads are on,
        // Common.getGridLayoutManager builds the manager from arrayList instead, in either
        // orientation.
        if (Utils.isLandscape(context) && Utils.isTablet(context)) {
            if (Common.showAds && Common.showAdsList) {
                lstView.setLayoutManager(Common.getGridLayoutManager(context, arrayList));
            } else {
                lstView.setLayoutManager(new GridLayoutManager(context, 4));
            }
        } else {
            if (Common.showAds && Common.showAdsList)
                lstView.setLayoutManager(Common.getGridLayoutManager(context, arrayList));
            else
                lstView.setLayoutManager(new GridLayoutManager(context, 2));
        }
    }

    public void initData(JSONArray jsonArray) {
        if(arrayList == null){
            arrayList = new ArrayList<>();
        }
        arrayList.clear();
        ArrayList<JSONObject> temp = JsonUtils.parseJSONArrayToArrayListJSON(jsonArray);
        int i = 0;
        // True only for a tablet in landscape, which matches the four-column case in screenCheck.
        boolean isTablet = Utils.isLandscape(context) && Utils.isTablet(context);
        for (JSONObject d : temp) {
            arrayList.add(d);
            i++;
            if (Common.showAds && Common.showAdsList) {
                if(isTablet){
                    // Placeholders are spaced by whole rows. With configAdsListIcon 2 and two
                    // columns, one is added after items 4, 8 and 12; with four columns, after
                    // items 8 and 16. The count i covers real items only.
                    if (i % (Common.configAdsListIcon * 4) == 0)
                        arrayList.add(Common.jsonAds());
                }else {
                    if (i % (Common.configAdsListIcon * 2) == 0)
                        arrayList.add(Common.jsonAds());
                }
            }
        }

        // Called after arrayList is filled, because the ad layout manager is built from it.
        screenCheck();

        if (adapter == null) {
            adapter = new ListDynamicAdapter(context, arrayList, "", (obj, pos) -> {
                // Inside BluetoothNewFunctionActivity, the category opens in that activity's own
                // view handler. Elsewhere, a ListMotorcycleActivity is started with hang_xe_id,
                // hang_xe_name and type "DOCUMENT".
                if (context instanceof BluetoothNewFunctionActivity) {
                    ((BluetoothNewFunctionActivity) context).showViewHandle.showListMotorcycle(Utils.getStringFromJSONObject(context, obj, "id"),
                            Utils.getStringFromJSONObject(context, obj, "name"),"DOCUMENT");
                } else {
                    Intent intent = new Intent(context, ListMotorcycleActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("hang_xe_id", Utils.getStringFromJSONObject(context, obj, "id"));
                    bundle.putString("hang_xe_name", Utils.getStringFromJSONObject(context, obj, "name"));
                    bundle.putString("type", "DOCUMENT");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onResume() {
    }

    /**
     * Re-checks both banners and reloads the list, so placeholders are rebuilt from the current ad
     * flags.
     */
    public void removeAds(){
        Common.checkAds(banner);
        Common.checkAds(banner2);
        getData();
    }
}
