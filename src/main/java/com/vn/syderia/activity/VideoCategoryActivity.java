/*
 * Fetches the list of video categories and shows it two per row in a list that can be refreshed by
 * swiping. The toolbar title can be overridden through an intent extra. openListVideoActivity
 * opens the video list for a given category object.
 */
package com.vn.syderia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.adapter.ListVideoCategoryAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.activity_video_category)
public class VideoCategoryActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.lstView)
    ListView lstView;

    @BindView(R.id.banner)
    com.google.android.gms.ads.AdView banner;

    @BindView(R.id.banner2)
    AdView banner2;

    @Override
    public void screenChange() {
    }

    @Override
    public void onCreated() {
        setupNavigationView();
        // Both banner views are handed to Common.checkAds when the screen is created.
        Common.checkAds(banner);
        Common.checkAds(banner2);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String activity_title = bundle.getString("activity_title");
            activity_title = activity_title == null ? "" : activity_title;
            // A missing or blank title extra keeps the layout's default title.
            if (!activity_title.trim().isEmpty()) {
                toolbar_title.setText(activity_title);
            }
        }

        getData();

        // Swiping simply reruns getData, whose callback turns the spinner off.
        swipe_refresh_layout.setOnRefreshListener(this::getData);
    }

    void getData() {
        Network.get(context, Network.searchListVideoCategory(), (success, response) -> {
            // The spinner is stopped before checking success, so a failed request does not leave
            // it spinning.
            if (swipe_refresh_layout.isRefreshing()) {
                swipe_refresh_layout.setRefreshing(false);
            }

            if (success) {
                try {
                    JSONObject res = new JSONObject(response);
                    String url_path = UtilLibs.getStringInJsonObj(res, "url_path");
                    JSONObject dataObj = UtilLibs.getJSONObjectFromJSONObject(res, "data");
                    // Categories sit in a "data" array inside the top-level "data" object; a
                    // missing object or an empty array leaves the current list unchanged.
                    if (dataObj != null) {
                        JSONArray array = UtilLibs.getJSONArrayFromJSONObject(dataObj, "data");
                        if (array.length() > 0) {
                            initData(array, url_path);
                        }
                    }
                } catch (Exception e) {
                    DebugLog.loge(e);
                }
            }
        });
    }

    ListVideoCategoryAdapter adapter;
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    // Groups the categories in pairs: each row holds "item1" and, if present, "item2".
    public void initData(JSONArray array, String url_path) {
        arrayList.clear();
        // Even indexes start a new row and odd indexes fill its second slot, so 5 categories give
        // 3 rows and the last row has only item1.
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject object = array.getJSONObject(i);
                if (i % 2 == 0) {
                    JSONObject temp = new JSONObject();
                    temp.put("item1", object);
                    arrayList.add(temp);
                } else {
                    if (!arrayList.isEmpty()) {
                        arrayList.get(arrayList.size() - 1).put("item2", object);
                    }
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }

        // The adapter is created once with the first url_path. Later refreshes refill the same
        // list and notify the adapter, so the url_path it was created with stays in use.
        if (adapter == null) {
            adapter = new ListVideoCategoryAdapter(context, arrayList, url_path);
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes the category's id_danh_muc_video as category_id and its name as the next screen's
     * title.
     */
    public void openListVideoActivity(JSONObject object) {
        String id_danh_muc_video = Utils.getStringFromJSONObject(context, object, "id_danh_muc_video");
        Intent intent = new Intent(context, ListVideoNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("category_id", id_danh_muc_video);
        bundle.putString("activity_title", Utils.getStringFromJSONObject(context, object, "name"));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.backclick)
    void backClicked() {
        finish();
    }

    @Override
    public void onNewBackPressed() {
        finish();
    }
}
