/*
 * Shows the Bluetooth functions of one vehicle in a ListView hosted by a
 * BluetoothFunctionActivity, and passes a tapped row to that activity's showViewFunction. getData
 * first empties the list, then fetches the functions for ten_xe_id over the network. initData
 * copies the response's url_path into each row object before showing it. The adapter is created
 * once and holds the same arrayList that initData clears and refills, so later loads only notify
 * it.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.BluetoothFunctionActivity;
import com.vn.syderia.adapter.ListBluetoothFunctionAdapter;
import com.vn.syderia.service.Network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewListFunctionBT extends FrameLayout {
    Context context;
    View rootView;
    BluetoothFunctionActivity activity;

    @BindView(R.id.lstView)
    ListView lstView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    ListBluetoothFunctionAdapter adapter;
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    String url_path = "";
    String ten_xe_id = "";

    public ViewListFunctionBT(Context context) {
        super(context);
        this.context = context;
        // This cast means the view can only be built with a BluetoothFunctionActivity context; any
        // other context throws ClassCastException.
        this.activity = (BluetoothFunctionActivity) context;
        initView();
    }

    private void initView(){
        rootView = LayoutInflater.from(context).inflate(R.layout.view_list_function_bt, null);
        this.addView(rootView);
        ViewBinder.bind(this, rootView);

        // Refresh fetches again for the last ten_xe_id given to getData.
        swipe_refresh_layout.setOnRefreshListener(() -> getData(ten_xe_id));
        lstView.setOnItemClickListener((parent, view, position, id) -> {
            // Ignores taps on a position past the current rows.
            if(position >= arrayList.size()) return;
            try {
                JSONObject obj = arrayList.get(position);
                DebugLog.loge(obj);
                activity.showViewFunction(obj);
            }catch (Exception e){
                DebugLog.loge(e);
            }
        });
    }

    public void onResume(){

    }

    public void getData(String ten_xe_id){
        this.ten_xe_id = ten_xe_id;
        // Empties the list at once, so old rows are not shown while the request runs.
        initData(new JSONArray());
        Network.get(context, Network.bluetooth_function(ten_xe_id), (s, o) -> {
            // The spinner stops on every reply, whether the request succeeded or not.
            if(swipe_refresh_layout.isRefreshing()) swipe_refresh_layout.setRefreshing(false);
            if(s){
                try {
                    JSONObject res = new JSONObject(o);
                    url_path = UtilLibs.getStringInJsonObj(res, "url_path");
                    JSONArray auto_products = UtilLibs.getJSONArrayFromJSONObject(res, "data");
                    // An empty data array leaves the list as cleared above.
                    if(auto_products.length() > 0) {
                        initData(auto_products);
                    }
                }
                catch (Exception e){
                    DebugLog.loge(e);
                }
            }
        });
    }

    void initData(JSONArray data){
        arrayList.clear();
        if(data.length() > 0){
            for (int i = 0; i < data.length(); i++) {
                try {
                    JSONObject obj = data.getJSONObject(i);
                    // Each row carries url_path inside its own object, since the adapter is built
                    // only from the row list.
                    obj.put("url_path", url_path);
                    arrayList.add(obj);
                }catch (Exception e){
                    DebugLog.loge(e);
                }
            }
        }


        // The adapter keeps a reference to arrayList, which is cleared and refilled in place, so
        // notifyDataSetChanged is enough after the first load.
        if(adapter == null){
            adapter = new ListBluetoothFunctionAdapter(context, arrayList);
            lstView.setAdapter(adapter);
        }
        else {
            adapter.notifyDataSetChanged();
        }
    }
}
