package com.vn.syderia.view;

import android.content.Context;
import android.widget.ListView;

import com.vn.syderia.activity.DynamicListActivity;
import com.vn.syderia.adapter.ListDynamic3Adapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List layout 3 of DynamicListActivity: 3 entries per row, filtered by first letter and search
 * text. The circle, line and number flags are read from the host activity, and the adapter opens
 * a tapped entry through DynamicListActivity.showContent.
 */
public class ViewListDynamic03 extends BaseViewLayout {
    ListView lstView;

    ListDynamic3Adapter adapter;
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewListDynamic03(Context context) {
        super(context);
        initView();
    }

    @Override
    public void checkLocale() {

    }

    private void initView() {
        lstView = new ListView(context);
        lstView.setDivider(null);
        viewRoot = lstView;
        addView(viewRoot);
    }

    public void initData(JSONArray data, String url_path, String first_letter, String searchText) {
        arrayList.clear();
        arrayList.addAll(ViewListDynamic01.groupData(ViewListDynamic01.filterData(context, data, first_letter, searchText), 3));

        if (adapter == null) {
            boolean showCircle = true, showLine = true, showNumber = false;
            if (context instanceof DynamicListActivity) {
                DynamicListActivity activity = (DynamicListActivity) context;
                showCircle = activity.showCircle;
                showLine = activity.showLine;
                showNumber = activity.showNumber;
            }
            adapter = new ListDynamic3Adapter(context, arrayList, showCircle, showLine, showNumber);
            adapter.setUrlPath(url_path);
            lstView.setAdapter(adapter);
        } else {
            adapter.setUrlPath(url_path);
            adapter.notifyDataSetChanged();
        }
    }
}
