/*
 * Shows the Bluetooth model list of one brand in rows of three inside a BluetoothFunctionActivity.
 * getData stores the brand id and name so pull-to-refresh can repeat the request, empties the list
 * at once, then fills it from the response. initData copies three fields of each model under keys
 * prefixed with a1-zn- before grouping. The single adapter is given the latest url_path on each
 * rebuild.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.BluetoothFunctionActivity;
import com.vn.syderia.adapter.ListMotorcycle3Adapter;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewListMotorcycleBT extends FrameLayout {

    ListMotorcycle3Adapter adapter3;
    View rootView;
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    Context context;
    BluetoothFunctionActivity activity;
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    String hang_xe_id = "", hang_xe_name = "", url_path = "";

    public ViewListMotorcycleBT(Context context) {
        super(context);
        this.context = context;
        // The cast throws for any context other than a BluetoothFunctionActivity.
        this.activity = (BluetoothFunctionActivity) context;
        initView();
    }

    private void initView(){
        rootView = LayoutInflater.from(context).inflate(R.layout.view_list_motorcycle, null);
        addView(rootView);
        ViewBinder.bind(this, rootView);

        // Before any brand is chosen the stored id is empty, so a pull only stops the spinner.
        swipe_refresh_layout.setOnRefreshListener(() -> getData(hang_xe_id, hang_xe_name));
    }

    public void onResume() {

    }

    public void getData(String id, String name){
        // An empty id does nothing but stop the refresh indicator.
        if(id.isEmpty()) {
            swipe_refresh_layout.setRefreshing(false);
            return;
        }
        hang_xe_id = id;
        hang_xe_name = name;
        // Clearing first removes the previous brand's models while the request is in flight; on
        // the first load this call also creates the adapter.
        initData(new JSONArray());

        Network.get(context, Network.ds_ten_xe_bluetooth(id), (result, response) -> {
            if(swipe_refresh_layout.isRefreshing()) swipe_refresh_layout.setRefreshing(false);
            if(result){
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    url_path = UtilLibs.getStringInJsonObj(jsonObject, "url_path");
                    DebugLog.loge(url_path);

                    JSONArray arrData = UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data");
                    initData(arrData);
                } catch (Exception e) {
                    DebugLog.loge(e);
                }
            }
        });
    }

    /**
     * Each entry is changed in place: the values of 17831_zncl_id, 17831_zncl_name and
     * 17831_zncl_Hang_xe are written again under the same names prefixed with a1-zn-.
     */
    public void initData(JSONArray arr){
        arrayList.clear();

        if(arr.length() > 0){
            for (int index = 0; index < arr.length(); index++) {
                try {

                    JSONObject o = arr.getJSONObject(index);
                    String name = Utils.getStringFromJSONObject(context, o, "17831_zncl_id");
                    o.put("a1-zn-17831_zncl_id", name);
                    name = Utils.getStringFromJSONObject(context, o, "17831_zncl_name");
                    o.put("a1-zn-17831_zncl_name", name);
                    name = Utils.getStringFromJSONObject(context, o, "17831_zncl_Hang_xe");
                    o.put("a1-zn-17831_zncl_Hang_xe", name);

                    // Grouping uses the array index, so 7 models give rows [0,1,2], [3,4,5] and
                    // [6]. An entry that throws still uses up its slot, which leaves a gap in its
                    // row.
                    if(index % 3 == 0){
                        JSONObject object = new JSONObject();
                        object.put("item1", o);
                        arrayList.add(object);
                    }else if(index % 3 == 1){
                        if(arrayList.size() > 0){
                            arrayList.get(arrayList.size() - 1).put("item2", o);
                        }
                    }else{
                        if(arrayList.size() > 0){
                            arrayList.get(arrayList.size() - 1).put("item3", o);
                        }
                    }
                    DebugLog.loge(o);
                } catch (Exception e) {
                    DebugLog.loge(e);
                }
            }
        }


        if (adapter3 == null) {
            adapter3 = new ListMotorcycle3Adapter(context, arrayList, url_path);
            lstView.setAdapter(adapter3);
        } else {
            // url_path comes from each response, so it is copied to the existing adapter before
            // notifying it.
            adapter3.url_path = url_path;
            adapter3.notifyDataSetChanged();
        }
    }



}
