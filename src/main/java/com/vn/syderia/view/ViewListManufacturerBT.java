/*
 * Shows a pull-to-refresh list of manufacturers inside a BluetoothFunctionActivity, laid out two
 * per row. Building the view inflates the layout, binds the list and refresh widgets, and fetches
 * at once; each pull repeats the fetch. A successful response has its nested data array filtered
 * and paired by initData. The adapter is built on the first load and only notified on later ones,
 * since it holds the same arrayList.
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
import com.vn.syderia.adapter.ListDocument2Adapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.service.Network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewListManufacturerBT extends FrameLayout {

    Context context;
    BluetoothFunctionActivity activity;
    View rootView;
    ListDocument2Adapter adapter;
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewListManufacturerBT(Context context) {
        super(context);
        this.context = context;
        // The cast throws ClassCastException for any other context, so only a
        // BluetoothFunctionActivity can host this view.
        this.activity = (BluetoothFunctionActivity) context;
        initView();
    }

    private void initView(){
        rootView = LayoutInflater.from(context).inflate(R.layout.view_list_manufacturer, null);
        addView(rootView);
        // Binding must follow adding the inflated layout and precede getData and the refresh
        // listener, which both use the bound fields.
        ViewBinder.bind(this, rootView);
        getData();
        swipe_refresh_layout.setOnRefreshListener(() -> getData());
    }

    void getData(){
        Network.get(context, Network.searchListHangXe(), (result, response) -> {
            // The spinner is stopped on success and failure alike; a failed request otherwise
            // changes nothing.
            if(swipe_refresh_layout.isRefreshing()) swipe_refresh_layout.setRefreshing(false);
            if(result){
                try {
                    JSONObject jsonObject = UtilLibs.getJSONObjectFromJSONObject(new JSONObject(response), "data");
                    if(jsonObject != null){
                        JSONArray arrData = UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data");
                        // An empty array skips initData, so rows from an earlier load stay shown.
                        if(arrData.length() > 0){
                            initData(arrData);
                        }
                    }
                } catch (Exception e) {
                    DebugLog.loge(e);
                }
            }
        });
    }

    public void onResume() {

    }

    /**
     * Keeps only entries whose bluetooth_function is "1" and packs them two per row object, item1
     * then item2; count counts kept entries only. For A(1), B(0), C(1), D(1) the rows are
     * {item1:A, item2:C} and {item1:D}.
     */
    public void initData(JSONArray arr){
        arrayList.clear();
        int count = 0;
        for (int i = 0; i < arr.length(); i++) {
            try {
                JSONObject o = arr.getJSONObject(i);
                String status = UtilLibs.getStringInJsonObj(o, "bluetooth_function");
                if(status.equals("1")){
                    if(count %2 == 0){
                        JSONObject object = new JSONObject();
                        object.put("item1", o);
                        arrayList.add(object);
                    }else{
                        if(arrayList.size() > 0){
                            arrayList.get(arrayList.size() - 1).put("item2", o);
                        }
                    }
                    count++;
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }

        if(adapter == null){
            adapter = new ListDocument2Adapter(context, arrayList, Common.TypeDocument.BLUETOOTH);
            lstView.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }

    }

}
