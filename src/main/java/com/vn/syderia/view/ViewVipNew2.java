/*
 * Shows the same VIP document grid as ViewVipNew, but the activation and purchase panel is always
 * hidden. getData reads the cached market JSON on the calling thread, and initData keeps entries
 * whose "vip" is "yes" and shows them in a grid. Inside BluetoothNewFunctionActivity a tap hands
 * the entry to that activity's view handler. In any other host it opens ListDynamicActivity.
 * Swipe-to-refresh reruns the same synchronous read.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Unlike ViewVipNew there is no HomeActivity cast, so any Context can host this view.
 */
@Layout(R.layout.view_document_vip)
public class ViewVipNew2 extends BaseViewLayout {
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.view_vip)
    LinearLayout viewVip;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    ListDynamicNewAdapter adapter;
    public String activity_title = "";
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewVipNew2(Context context) {
        super(context);
        initView();
        checkView();
    }

    @Override
    public void checkLocale() {

    }

    public void initView() {
        viewVip.setOnClickListener(view -> DebugLog.loge("_"));
        // The purchase panel is hidden once at construction and never shown again here.
        viewVip.setVisibility(View.GONE);
    }

    public void checkView() {
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setOnRefreshListener(this::getData);
        } else {
            DebugLog.loge("swipe_refresh_layout == null");
            return;
        }
        getData();
    }


    /**
     * Parses and filters on the calling thread, including the refresh callback. Large cached data
     * therefore blocks the UI for the whole parse.
     */
    void getData() {
        JSONObject jsonObject = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.LIST_MOTO_NEW_DATA, ""));
        JSONArray jArray = JsonUtils.getJSONArrayFromJSONObject(jsonObject, "market_data");
        initData(jArray);
    }



    public void screenCheck() {
        if (Utils.isLandscape(context)) {
            if (Utils.isTablet(context)) {
                lstView.setLayoutManager(new GridLayoutManager(context, 4));
            } else {
                lstView.setLayoutManager(new GridLayoutManager(context, 2));
            }
        } else {
            lstView.setLayoutManager(new GridLayoutManager(context, 2));
        }
    }

    /**
     * Clears and refills arrayList in place, so the adapter built on the first call sees later
     * results through notifyDataSetChanged.
     */
    public void initData(JSONArray jArray) {
        DebugLog.loge(jArray);
        if (arrayList == null) arrayList = new ArrayList<>();
        arrayList.clear();
        ArrayList<JSONObject> arrayJsonObject = JsonUtils.parseJSONArrayToArrayListJSON(jArray);
        if (Utils.isLandscape(context)) {
            Utils.isTablet(context);
        }
        for (JSONObject objJson : arrayJsonObject) {
            if (!JsonUtils.getStringInJsonObj(objJson, "vip").equals("yes"))
                continue;
            arrayList.add(objJson);
        }
        screenCheck();
        if (adapter == null) {
            adapter = new ListDynamicNewAdapter(context, arrayList, "", (item, position) -> {
                // The in-activity path sends the item's own "name", while the intent path uses the
                // localized "tab_vip" text. Both pass the same code, type and "hang_xe_ids"
                // values.
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity act = (BluetoothNewFunctionActivity) context;
                    JSONObject jObj = new JSONObject();
                    JsonUtils.putObject(jObj, "id", Utils.getStringFromJSONObject(context, item, "code"));
                    JsonUtils.putObject(jObj, "name", Utils.getStringFromJSONObject(context, item, "name"));
                    JsonUtils.putObject(jObj, "type_doc", "VIP");
                    JsonUtils.putObject(jObj, "type", "LIST_MANUFACTURER");
                    JsonUtils.putObject(jObj, "hang_xe_ids", JsonUtils.getStringInJsonObj(item, "hang_xe_ids"));
                    act.showViewHandle.showListDynamic(jObj);
                } else {
                    Intent intent = new Intent(context, ListDynamicActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", Utils.getStringFromJSONObject(context, item, "code"));
                    bundle.putString("name", Common.getStringRs(context, "tab_vip"));
                    bundle.putString("type_doc", "VIP");
                    bundle.putString("type", "LIST_MANUFACTURER");
                    bundle.putString("hang_xe_ids", JsonUtils.getStringInJsonObj(item, "hang_xe_ids"));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Stops the spinner after a swipe refresh; the initial load never started it.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
    }


}
