/*
 * Lists the Bluetooth functions offered for one vehicle. getData splits the comma-separated
 * bluetooth_function extra and turns each recognised code into a JSON item with display names and
 * that code. initData then copies the items into arrayList, which backs
 * ListBluetoothFunctionAdapter. Tapping a row opens BluetoothFunctionActivity with hang_xe_id,
 * loai_xe_id, the row's name and only that row's code. Swipe-to-refresh reruns getData, which
 * rebuilds the list from the same extra.
 */
package com.vn.syderia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.adapter.ListBluetoothFunctionAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.activity_list_motorcycle)
public class ListBluetoothFunctionActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.lstView)
    ListView lstView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    ListBluetoothFunctionAdapter adapter;
    /**
     * The adapter holds this same list instance. initData clears and refills it in place, so it
     * must not be reassigned.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    /**
     * These default to "" so that getData can call trim() even when the intent has no extras.
     */
    String hang_xe_id = "";
    String loai_xe_id = "";
    String bluetooth_function = "";

    @OnClick(R.id.iconBack)
    void backClicked(){
        finish();
    }

    @Override
    public void screenChange() {

    }

    @Override
    public void onNewBackPressed() {
        finish();
    }

    @Override
    public void onCreated() {
        toolbar_title.setText(Common.getStringRs(context, R.string.list_bluetooth_function));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            hang_xe_id = bundle.getString("hang_xe_id");
            if (hang_xe_id == null) {
                hang_xe_id = "";
            }
            loai_xe_id = bundle.getString("loai_xe_id");
            if (loai_xe_id == null) {
                loai_xe_id = "";
            }
            bluetooth_function = bundle.getString("bluetooth_function");
            if (bluetooth_function == null) {
                bluetooth_function = "";
            }
        }

        DebugLog.loge(hang_xe_id +": "+bluetooth_function);
        getData();
        swipe_refresh_layout.setOnRefreshListener(this::getData);

        lstView.setOnItemClickListener((parent, view, position, id) -> {
            // Ignores taps at positions past the end of the current list.
            if (position >= arrayList.size()) return;
            try {
                JSONObject obj = arrayList.get(position);
                String activity_title = Utils.getStringFromJSONObject(context, obj, "name");
                String function = Utils.getStringFromJSONObject(context, obj, "function");
                Intent intent = new Intent(context, BluetoothFunctionActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("hang_xe_id", hang_xe_id);
                bundle1.putString("loai_xe_id", loai_xe_id);
                bundle1.putString("activity_title", activity_title);
                // Only this row's single code is passed on, not the whole comma-separated list.
                bundle1.putString("bluetooth_function", function);
                intent.putExtras(bundle1);
                startActivity(intent);
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        });
    }

    void getData(){
        // The spinner is stopped before any early return, so a refresh never leaves it spinning.
        if(swipe_refresh_layout.isRefreshing()) swipe_refresh_layout.setRefreshing(false);
        // When the extra is empty the list is left as it was; on first load the adapter is then
        // never created.
        if (bluetooth_function.trim().isEmpty()) return;
        ArrayList<String> list = UtilLibs.splitComme2(bluetooth_function, ",");
        if (list.isEmpty()) return;

        JSONArray jsonArray = new JSONArray();
        // Codes are trimmed and compared without regard to case; unknown codes are skipped. For
        // example, "READ_OUTPUT, read_input,FOO" gives two rows in that order. A repeated code
        // gives a repeated row.
        for (String function : list) {
            // CHECK_ECMID and CHECK_ECMID_START show the same name; only the function code stored
            // in the item differs.
            if (function.trim().equalsIgnoreCase("CHECK_ECMID")) {
                jsonArray.put(genItem("Kiểm tra ECMID", "Kiểm tra ECMID", "CHECK_ECMID"));
            } else if (function.trim().equalsIgnoreCase("CHECK_ECMID_START")) {
                jsonArray.put(genItem("Kiểm tra ECMID", "Kiểm tra ECMID", "CHECK_ECMID_START"));
            } else if (function.trim().equalsIgnoreCase("READ_OUTPUT")) {
                jsonArray.put(genItem("Thông số hiện hành", "Thông số hiện hành", "READ_OUTPUT"));
            } else if (function.trim().equalsIgnoreCase("READ_INPUT")) {
                jsonArray.put(genItem("Cơ cấu chấp hành", "Cơ cấu chấp hành", "READ_INPUT"));
            }
        }
        // If no code was recognised, the list already on screen is kept.
        if (jsonArray.length() <= 0) return;
        initData(jsonArray);
    }

    /**
     * name_uk receives the same text as name here. genItem returns null if a put fails.
     */
    JSONObject genItem(String name, String name_uk, String function){
        try{
            JSONObject item = new JSONObject();
            item.put("name", name);
            item.put("name_uk", name_uk);
            item.put("function", function);
            return item;
        }catch (Exception e){
            DebugLog.loge(e);
        }
        return null;
    }

    /**
     * Entries that getJSONObject cannot read are logged and skipped, so the row count can be
     * smaller than arrData.length().
     */
    public void initData(JSONArray arrData) {
        arrayList.clear();
        for (int i = 0; i < arrData.length(); i++) {
            try {
                JSONObject item = arrData.getJSONObject(i);
                arrayList.add(item);
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
        // The adapter is created on the first call only; later calls just notify it that arrayList
        // changed.
        if (adapter == null) {
            adapter = new ListBluetoothFunctionAdapter(context, arrayList);
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
