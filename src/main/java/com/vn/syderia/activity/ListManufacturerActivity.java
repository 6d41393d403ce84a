/*
 * Shows the manufacturers returned by Network.searchListHangXe as a two-column RecyclerView.
 * getData runs once on creation and again on every swipe refresh. It passes the response's
 * data.data array to initData, which keeps only entries whose bluetooth_function is not "0" and
 * pairs them into rows. ListDocument2Adapter is built on the first load and only notified
 * afterwards. openListContentActivity forwards a chosen manufacturer's id and name to one of two
 * bluetooth screens.
 */
package com.vn.syderia.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.adapter.ListDocument2Adapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.activity_list_manufacturer)
public class ListManufacturerActivity extends BaseActivity {

    @BindView(R.id.lstView)
    RecyclerView lstView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    ListDocument2Adapter adapter;

    ArrayList<JSONObject> arrayList = new ArrayList<>();

    @Override
    public void onCreated() {
        setupNavigationView();
        // context must be set before getData, because the network call and the adapter both use
        // it.
        context = this;
        getData();

        swipe_refresh_layout.setOnRefreshListener(this::getData);
    }

    public void getData() {
        String url = Network.searchListHangXe();
        Network.get(context, url, (success, responseBody) -> {
            // The refresh spinner is stopped before success is checked, so a failed request also
            // ends it.
            if (swipe_refresh_layout.isRefreshing()) {
                swipe_refresh_layout.setRefreshing(false);
            }
            if (success) {
                try {
                    JSONObject json = new JSONObject(responseBody);
                    json = UtilLibs.getJSONObjectFromJSONObject(json, "data");
                    if (json != null) {
                        JSONArray arrData = UtilLibs.getJSONArrayFromJSONObject(json, "data");
                        // An empty array skips initData, leaving the previously shown rows in
                        // place.
                        if (arrData.length() > 0) {
                            initData(arrData);
                        }
                    }
                } catch (Exception e) {
                    // A malformed response is only logged; the list keeps its last content.
                    DebugLog.loge(e);
                }
            }
        });
    }

    public void initData(JSONArray arrData) {
        // The list is cleared and refilled in place; on later loads the existing adapter is only
        // notified and is not given a new list.
        arrayList.clear();
        int kept = 0;
        // Example: entries A, X (bluetooth_function "0"), B, C give rows {item1: A, item2: B} and
        // {item1: C}. A failing entry is logged and skipped, and it does not advance kept.
        for (int i = 0; i < arrData.length(); i++) {
            try {
                JSONObject json = arrData.getJSONObject(i);
                if (!UtilLibs.getStringInJsonObj(json, "bluetooth_function").equals("0")) {
                    // Pairing uses the count of kept entries, so skipped entries leave no gaps.
                    if (kept++ % 2 == 0) {
                        JSONObject data = new JSONObject();
                        data.put("item1", json);
                        arrayList.add(data);
                    } else if (!arrayList.isEmpty()) {
                        arrayList.get(arrayList.size() - 1).put("item2", json);
                    }
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
        if (adapter == null) {
            adapter = new ListDocument2Adapter(context, arrayList, Common.TypeDocument.BLUETOOTH);
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void openListContentActivity(JSONObject json) {
        String id = Utils.getStringFromJSONObject(context, json, "a1-zn-17830_zncl_id");
        String name = Utils.getStringFromJSONObject(context, json, "a1-zn-17830_zncl_name");
        // When the trimmed name matches one fixed brand name, ignoring case, the screen opened is
        // ListMotorcycleBluetoothActivity; every other name opens ListBluetoothFunctionActivity.
        // Both receive hang_xe_id and hang_xe_name.
        Intent intent = new Intent(context, (name.trim().equalsIgnoreCase("honda")) ? ListMotorcycleBluetoothActivity.class : ListBluetoothFunctionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("hang_xe_id", id);
        bundle.putString("hang_xe_name", name);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(2131362580)
    void backClicked() {
        finish();
    }

    @Override
    public void onNewBackPressed() {
        finish();
    }

    @Override
    public void screenChange() {

    }
}
