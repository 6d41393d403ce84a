/*
 * Loads video categories from the network and shows them two per row in a ListView with
 * pull-to-refresh. getData requests the category list, and on success reads "url_path" and the
 * array found at data.data. initData packs that array into row objects whose "item1" and "item2"
 * are consecutive entries. The adapter is created on the first non-empty load and gets the
 * url_path from that load, and later loads only refresh it.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.adapter.ListVideoCategoryAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.service.Network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewVideo extends FrameLayout {
    Context context;
    View rootView;
    @BindView(R.id.lstView)
    ListView lstView;
    @BindView(R.id.banner) AdView banner;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipe_refresh_layout;
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ListVideoCategoryAdapter adapter;
    public ViewVideo(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_video_main, null);
        addView(rootView);
        ViewBinder.bind(this, rootView);
        Common.checkAds(banner);
        getData();
        // Registered after the first getData call, so a pull-to-refresh runs the same request
        // again.
        swipe_refresh_layout.setOnRefreshListener(this::getData);
    }

    void getData() {
        Network.get(context, Network.searchListVideoCategory(), (isSuccess, data) -> {
            // The refresh spinner stops whether or not the request succeeds.
            if(swipe_refresh_layout.isRefreshing()) swipe_refresh_layout.setRefreshing(false);
            if (isSuccess) {
                try {
                    JSONObject json = new JSONObject(data);
                    String url_path = UtilLibs.getStringInJsonObj(json, "url_path");

                    JSONObject product = UtilLibs.getJSONObjectFromJSONObject(json, "data");
                    if (product != null) {
                        JSONArray array_product = UtilLibs.getJSONArrayFromJSONObject(product, "data");
                        // An empty array skips initData, so the rows shown before stay on screen.
                        if (array_product.length() > 0) {
                            initData(array_product, url_path);
                        }
                    }
                }catch (Exception e) {
                    DebugLog.loge(e);
                }
            }
        });
    }

    public void initData(JSONArray array, String url_path) {
        // Entries are paired in order: 5 entries give three rows, {0,1}, {2,3} and {4}, and the
        // last row has no "item2".
        arrayList.clear();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);
                // Nếu là lần lặp chẵn (i % 2 == 0)
                if (i % 2 == 0) {
                    JSONObject newItem = new JSONObject();
                    newItem.put("item1", jsonObject);
                    arrayList.add(newItem);
                } else {
                    // Nếu là lần lặp lẻ (i % 2 == 1)
                    if (arrayList.size() > 0) {
                        arrayList.get(arrayList.size() - 1).put("item2", jsonObject);
                    }
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
        // A new url_path from a later load is not passed on, because the existing adapter is kept
        // and only notified.
        if (adapter == null) {
            adapter = new ListVideoCategoryAdapter(context, arrayList, url_path);
            lstView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    public void onResume() {

    }
}
