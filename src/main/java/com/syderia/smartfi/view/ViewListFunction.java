package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.ListFunctionAdapter;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the firmware screen: the tool functions, each ticked when the connected device family
 * (SMART_FI or SMART_FI_2 in "smart_tool_version") supports it.
 */
@Layout(R.layout.view_list_function)
public class ViewListFunction extends BaseViewLayout {
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.tvVersionInfo)
    TextView tvVersionInfo;
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewListFunction(Context context) {
        super(context);
        checkLocale();
        lstView.setLayoutManager(new LinearLayoutManager(context));
        lstView.setAdapter(new ListFunctionAdapter(context, arrayList));
        initData();
    }

    @Override
    public void checkLocale() {
        tvVersionInfo.setText(Common.getStringRs(context, "function_list"));
    }

    public void initData() {
        arrayList.clear();
        if (!(context instanceof BluetoothNewFunctionActivity)) return;
        JSONObject smartTool = ((BluetoothNewFunctionActivity) context).dataSmartTool(context);
        JSONArray items = JsonUtils.getJSONArrayFromJSONObject(smartTool, "data");
        if (items == null) return;
        String token = (Common.isSmartFiPro() || Common.isSmartFiProV1_1() || Common.isSmartFiProV1_2()) ? "SMART_FI_2" : "SMART_FI";
        for (int i = 0; i < items.length(); i++) {
            JSONObject src = JsonUtils.getJSONObjectFromJSONArray(items, i);
            JSONObject item = new JSONObject();
            JsonUtils.putObject(item, "name", JsonUtils.getStringInJsonObj(src, "name"));
            ArrayList<String> versions = UtilLibs.splitComme2(JsonUtils.getStringInJsonObj(src, "smart_tool_version"), ",");
            JsonUtils.putObject(item, "checked", versions.contains(token) ? "yes" : "no");
            arrayList.add(item);
        }
        if (lstView.getAdapter() != null) lstView.getAdapter().notifyDataSetChanged();
    }

    public void onViewRemoved() {
    }
}
