package com.vn.syderia.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.activity.DynamicListActivity;
import com.vn.syderia.adapter.ListDynamic1Adapter;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List layout 1 of DynamicListActivity: one entry per row, filtered by first letter and search
 * text. The image and number flags are read from the host activity. A tap opens the entry through
 * DynamicListActivity.showContent.
 */
@Layout(R.layout.view_course_dynamic_list)
public class ViewListDynamic01 extends BaseViewLayout {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.lstView)
    RecyclerView lstView;

    ListDynamic1Adapter adapter;
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewListDynamic01(Context context) {
        super(context);
        initView();
    }

    @Override
    public void checkLocale() {

    }

    private void initView() {
        lstView.setLayoutManager(new LinearLayoutManager(context));
        // The data belongs to the activity, so a pull only reloads it there.
        swipe_refresh_layout.setOnRefreshListener(() -> {
            swipe_refresh_layout.setRefreshing(false);
            if (context instanceof DynamicListActivity) {
                ((DynamicListActivity) context).getData();
            }
        });
    }

    /**
     * first_letter is an upper-case letter or "" for all; searchText is matched without accents
     * and case.
     */
    public void initData(JSONArray data, String url_path, String first_letter, String searchText) {
        arrayList.clear();
        arrayList.addAll(filterData(context, data, first_letter, searchText));

        boolean showImage = true, showNumber = false;
        if (context instanceof DynamicListActivity) {
            showImage = ((DynamicListActivity) context).showImage;
            showNumber = ((DynamicListActivity) context).showNumber;
        }
        if (adapter == null) {
            adapter = new ListDynamic1Adapter(context, arrayList, showImage, showNumber, (position, item) -> {
                if (context instanceof DynamicListActivity) {
                    ((DynamicListActivity) context).showContent(item);
                }
            });
            adapter.setUrlPath(url_path);
            lstView.setAdapter(adapter);
        } else {
            adapter.setUrlPath(url_path);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Entries whose name starts with first_letter (when set) and contains searchText, in order.
     */
    static ArrayList<JSONObject> filterData(Context context, JSONArray data, String first_letter, String searchText) {
        ArrayList<JSONObject> list = new ArrayList<>();
        if (data == null) return list;
        if (first_letter == null) first_letter = "";
        if (searchText == null) searchText = "";
        String search = UtilLibs.removeAccents(searchText).trim().toLowerCase();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = JsonUtils.getJSONObjectFromJSONArray(data, i);
            if (item == null) continue;
            String name = Utils.getStringFromJSONObject(context, item, "name");
            if (!first_letter.isEmpty()) {
                if (name.isEmpty() || !UtilLibs.removeAccents(name.substring(0, 1)).toUpperCase().equals(first_letter)) {
                    continue;
                }
            }
            if (UtilLibs.removeAccents(name).trim().toLowerCase().contains(search)) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Packs entries into rows of perRow, as {"item1", "item2", ...}; the last row may be short.
     */
    static ArrayList<JSONObject> groupData(ArrayList<JSONObject> items, int perRow) {
        ArrayList<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (i % perRow == 0) {
                rows.add(new JSONObject());
            }
            JsonUtils.putObject(rows.get(rows.size() - 1), "item" + (i % perRow + 1), items.get(i));
        }
        return rows;
    }
}
