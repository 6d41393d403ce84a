package com.vn.syderia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.adapter.ListMotorcycle3Adapter;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bluetooth vehicle names of one manufacturer (extras "hang_xe_id" and "hang_xe_name"), three per
 * row. A tapped vehicle opens ListBluetoothFunctionActivity with its id as "loai_xe_id" and its
 * "bluetooth_function" codes.
 */
@Layout(R.layout.activity_content)
public class ListMotorcycleBluetoothActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.frContent)
    FrameLayout frContent;

    RecyclerView lstView;
    SwipeRefreshLayout swipe_refresh_layout;

    ListMotorcycle3Adapter adapter;
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    String hang_xe_id = "", hang_xe_name = "", url_path = "";

    @Override
    public void onCreated() {
        setupNavigationView();
        hang_xe_id = getStringFromBundle("hang_xe_id");
        hang_xe_name = getStringFromBundle("hang_xe_name");
        toolbar_title.setText(hang_xe_name);

        View view = LayoutInflater.from(context).inflate(R.layout.view_list_motorcycle, frContent, false);
        frContent.addView(view);
        lstView = view.findViewById(R.id.lstView);
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout);
        lstView.setLayoutManager(new LinearLayoutManager(context));
        swipe_refresh_layout.setOnRefreshListener(this::getData);

        getData();
    }

    void getData() {
        if (hang_xe_id.isEmpty()) {
            swipe_refresh_layout.setRefreshing(false);
            return;
        }
        Network.get(context, Network.ds_ten_xe_bluetooth(hang_xe_id), (result, response) -> {
            if (swipe_refresh_layout.isRefreshing()) swipe_refresh_layout.setRefreshing(false);
            if (result) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    url_path = UtilLibs.getStringInJsonObj(jsonObject, "url_path");
                    initData(UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data"));
                } catch (Exception e) {
                    DebugLog.loge(e);
                }
            }
        });
    }

    /**
     * Same packing and key copies as ViewListMotorcycleBT: rows of three, names under the
     * "a1-zn-" keys the adapter reads.
     */
    void initData(JSONArray arr) {
        arrayList.clear();
        for (int index = 0; index < arr.length(); index++) {
            try {
                JSONObject o = arr.getJSONObject(index);
                o.put("a1-zn-17831_zncl_id", Utils.getStringFromJSONObject(context, o, "17831_zncl_id"));
                o.put("a1-zn-17831_zncl_name", Utils.getStringFromJSONObject(context, o, "17831_zncl_name"));
                o.put("a1-zn-17831_zncl_Hang_xe", Utils.getStringFromJSONObject(context, o, "17831_zncl_Hang_xe"));
                if (index % 3 == 0) {
                    JSONObject object = new JSONObject();
                    object.put("item1", o);
                    arrayList.add(object);
                } else if (!arrayList.isEmpty()) {
                    arrayList.get(arrayList.size() - 1).put(index % 3 == 1 ? "item2" : "item3", o);
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
        if (adapter == null) {
            adapter = new ListMotorcycle3Adapter(context, arrayList, url_path);
            lstView.setAdapter(adapter);
        } else {
            adapter.url_path = url_path;
            adapter.notifyDataSetChanged();
        }
    }

    public void openListFunction(JSONObject item) {
        Intent intent = new Intent(context, ListBluetoothFunctionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("hang_xe_id", hang_xe_id);
        bundle.putString("loai_xe_id", Utils.getStringFromJSONObject(context, item, "a1-zn-17831_zncl_id"));
        bundle.putString("bluetooth_function", Utils.getStringFromJSONObject(context, item, "bluetooth_function"));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.imgBack)
    void backClicked() {
        finish();
    }

    @Override
    public void screenChange() {

    }

    @Override
    public void onNewBackPressed() {
        finish();
    }
}
