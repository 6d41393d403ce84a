package com.syderia.smartfi.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderia.smartfi.adapter.ListSettingsLanguageAdapter;
import com.pelsavik.utility.JsonUtils;
import com.vn.syderia.common.SharedPreferenceSecure;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Languages offered by the tool's function categories (the "data" of every category whose type is
 * "language"); ListSettingsLanguageAdapter switches to the tapped one.
 */
@Layout(R.layout.view_list_language_settings)
public class ViewListSettingsLanguage extends BaseViewLayout {
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ListSettingsLanguageAdapter adapter;

    public ViewListSettingsLanguage(Context context) {
        super(context);
        lstView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ListSettingsLanguageAdapter(context, arrayList);
        lstView.setAdapter(adapter);
        swipe_refresh_layout.setOnRefreshListener(() -> {
            swipe_refresh_layout.setRefreshing(false);
            initData();
        });
    }

    @Override
    public void checkLocale() {
    }

    /**
     * Reads the stored function categories.
     */
    public void initData() {
        initData(JsonUtils.parseJsonArray(SharedPreferenceSecure.get(context, Common.Keys.SMART_TOOL_FUNCTION_CATEGORY, "")));
    }

    public void initData(JSONArray categories) {
        arrayList.clear();
        if (categories != null) {
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = JsonUtils.getJSONObjectFromJSONArray(categories, i);
                if (!JsonUtils.getStringInJsonObj(category, "type").equalsIgnoreCase("language")) continue;
                JSONArray items = JsonUtils.getJSONArrayFromJSONObject(category, "data");
                if (items == null) continue;
                arrayList.addAll(JsonUtils.parseJSONArrayToArrayListJSON(items));
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void onViewRemoved() {
    }
}
