/*
 * Fetches the video list, keeps only videos of the category named in the launching intent, and
 * shows them grouped by video type in an expandable list. getData stores the full array in
 * arrDataOrigin. initData rebuilds listHeader and mData from that array for a keyword, so
 * searching filters locally without a new request. listHeader holds one header per distinct
 * id_loai_video, in first-seen order. The expandable adapter is created once over these same list
 * and map instances, which are then cleared and refilled in place. The flat list's click handler
 * and playVideo both start VideoPlayerActivity with a video's name and link_video.
 */
package com.vn.syderia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.adapter.CustomExpandableListAdapter;
import com.vn.syderia.adapter.ListVideoAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;
import com.vn.syderia.view.AnimatedExpandableListView;
import com.vn.syderia.view.ViewSearchActionBar;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.activity_list_video)
public class ListVideoActivity extends BaseActivity {

    Menu menu;
    CustomExpandableListAdapter expAdapter;
    ListVideoAdapter adapter;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.swipe_refresh_exp)
    SwipeRefreshLayout swipe_refresh_exp;
    @BindView(R.id.lstView)
    ListView lstView;
    @BindView(R.id.expList)
    AnimatedExpandableListView expList;
    @BindView(R.id.viewSearchActionBar)
    ViewSearchActionBar viewSearchActionBar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * Nothing in this class sets this to true, so tapping a group leaves other expanded groups
     * open.
     */
    boolean isHideAll = false;
    @BindView(R.id.banner)
    com.google.android.gms.ads.AdView banner;
    @BindView(R.id.banner2)
    com.google.android.gms.ads.AdView banner2;

    /**
     * Only videos whose category_video_id equals this value are kept. A missing extra becomes "".
     * If the intent has no extras at all it stays null, and because equals(null) is false, no
     * video matches.
     */
    String category_id;
    /**
     * Holds the last successful full response. Keyword searches filter this array rather than
     * refetching.
     */
    JSONArray arrDataOrigin = new JSONArray();
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    /**
     * The adapter holds this list and mData directly, so initData clears and refills them instead
     * of reassigning them.
     */
    ArrayList<JSONObject> listHeader = new ArrayList<>();
    /**
     * Maps each id_loai_video to its videos, in response order. Each key matches one header in
     * listHeader.
     */
    HashMap<String, ArrayList<JSONObject>> mData = new HashMap<>();

    @Override
    public void onCreated() {
        setupNavigationView();
        Common.checkAds(banner);
        Common.checkAds(banner2);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            category_id = b.getString("category_id");
            if (category_id == null) category_id = "";
            String toolBarTitle = b.getString("activity_title");
            if (toolBarTitle == null) toolBarTitle = "Video";
            toolbar_title.setText(toolBarTitle);
        }
        // Only the grouped list is shown. The flat list's refresh container stays hidden.
        swipe_refresh.setVisibility(View.GONE);
        swipe_refresh_exp.setVisibility(View.VISIBLE);
        getData();

        if (viewSearchActionBar != null) {
            viewSearchActionBar.setViewSearchActionBarListener(keyword -> {
                DebugLog.loge("text search: " + keyword);
                initData(arrDataOrigin, keyword);
            });
        }

        // A pull to refresh reloads and rebuilds with an empty keyword, so any active search text
        // stops filtering.
        swipe_refresh.setOnRefreshListener(this::getData);
        swipe_refresh_exp.setOnRefreshListener(this::getData);
        lstView.setOnItemClickListener((parent, view, position, id) -> {
            // Guards against a click position beyond the current list.
            if (position >= arrayList.size()) return;
            UtilLibs.hideKeyboard(ListVideoActivity.this);
            try {
                JSONObject jsonObj = arrayList.get(position);
                String name = Utils.getStringFromJSONObject(context, jsonObj, "name");
                String videoUrl = Utils.getStringFromJSONObject(context, jsonObj, "link_video");
                Intent obj = new Intent(context, VideoPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("video_name", name);
                bundle.putString("video_url", videoUrl);
                obj.putExtras(bundle);
                startActivity(obj);
            } catch (Exception ex) {
                DebugLog.loge(ex);
            }
        });
    }

    void getData() {
        Network.get(context, Network.searchListPostVideo(), (isSuccess, data) -> {
            // Both spinners stop on every response, successful or not.
            if (swipe_refresh.isRefreshing()) {
                swipe_refresh.setRefreshing(false);
            }
            if (swipe_refresh_exp.isRefreshing()) {
                swipe_refresh_exp.setRefreshing(false);
            }
            if (isSuccess) {
                try {
                    JSONObject jsonObjectFull = new JSONObject(data);
                    JSONObject jsonObject = UtilLibs.getJSONObjectFromJSONObject(jsonObjectFull, "data");
                    if (jsonObject != null) {
                        // The videos sit under data.data. An empty array skips initData, so the
                        // previous groups stay and the no-data dialog is not shown.
                        arrDataOrigin = UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data");
                        if (arrDataOrigin.length() > 0) {
                            initData( arrDataOrigin, "");
                        }
                    }
                } catch (Exception ex) {
                    DebugLog.loge(ex);
                }
            }
        });
    }

    public void initData(JSONArray arrDataNow, String keyword) {
        listHeader.clear();
        mData.clear();
        for (int i = 0; i < arrDataNow.length(); i++) {
            try {
                JSONObject jsonObject = arrDataNow.getJSONObject(i);
                // Both sides go through removeAccents, trim and lowercase before a substring test.
                // An empty keyword is contained in every name, so all videos of the category pass.
                if (UtilLibs.removeAccents(Utils.getStringFromJSONObject(context, jsonObject, "name")).trim().toLowerCase().contains(UtilLibs.removeAccents(keyword).trim().toLowerCase())) {
                    String category_video_id = UtilLibs.getStringInJsonObj(jsonObject, "category_video_id");
                    if (category_video_id.equals(category_id)) {
                        // check exist group
                        String id_loai_video = UtilLibs.getStringInJsonObj(jsonObject, "id_loai_video");
                        // Adds the video to an existing group. isExist scans the headers, so
                        // matching is by exact id_loai_video string.
                        if (isExist(listHeader, id_loai_video)) {
                            ArrayList<JSONObject> list = mData.get(id_loai_video);
                            if (list != null) {
                                list.add(jsonObject);
                            }
                            mData.put(id_loai_video, list);
                        } else {
                            // A new group's header stores its id and both type labels. The video
                            // starts the group's list.
                            String type_video = UtilLibs.getStringInJsonObj(jsonObject, "type_video");
                            String type_video_uk = UtilLibs.getStringInJsonObj(jsonObject, "type_video_uk");
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("id_loai_video", id_loai_video);
                            jsonObj.put("type_video", type_video);
                            jsonObj.put("type_video_uk", type_video_uk);
                            listHeader.add(jsonObj);
                            ArrayList<JSONObject> list = new ArrayList<>();
                            list.add(jsonObject);
                            mData.put(id_loai_video, list);
                        }
                    }
                }
            } catch (Exception ex) {
                DebugLog.loge(ex);
            }
        }
        // Setup runs once. The no-data dialog that finishes the activity is checked only here, so
        // a later search that matches nothing just shows an empty list.
        if (expAdapter == null) {
            DebugLog.loge("");
            if(listHeader.isEmpty()) Common.showDialogNoData(context,ListVideoActivity.this::finish );
            expAdapter = new CustomExpandableListAdapter(context, listHeader, mData);
            expList.setAdapter(expAdapter);
            expList.setGroupIndicator(null);
            // A tapped group toggles with animation. Returning true consumes the click, so the
            // list's default expand does not also run.
            expList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
                if (parent.isGroupExpanded(groupPosition)) {
                    expList.collapseGroupWithAnimation(groupPosition);
                } else {
                    if (isHideAll) {
                        boolean hasExpanded = false;
                        for (int i = 0; i < listHeader.size(); i++) {
                            if (i != groupPosition && parent.isGroupExpanded(i)) {
                                expList.collapseGroup(i);
                                hasExpanded = true;
                            }
                        }
                        if (hasExpanded) {
                            // The 200 ms delay lets the other groups collapse before this one
                            // expands with animation.
                            new Handler().postDelayed(() -> {
                                expList.expandGroupWithAnimation(groupPosition);
                            }, 200);
                        } else {
                            expList.expandGroupWithAnimation(groupPosition);
                        }
                    } else {
                        expList.expandGroupWithAnimation(groupPosition);
                    }
                }
                return true;
            });
        } else {
            expAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does a linear scan of the headers per video, so building costs videos times groups
     * comparisons.
     */
    boolean isExist(ArrayList<JSONObject> list, String id_loai_video) {
        for (JSONObject obj : list) {
            String itemId = Utils.getStringFromJSONObject(context,
                    obj, "id_loai_video");
            if (itemId.equals(id_loai_video))
                return true;
        }
        return false;
    }

    /**
     * Does the same as the flat list's click handler, for a video passed in by the caller.
     */
    public void playVideo(JSONObject jsonObject) {
        UtilLibs.hideKeyboard(ListVideoActivity.this);
        String name = Utils.getStringFromJSONObject(context, jsonObject, "name");
        String videoUrl = Utils.getStringFromJSONObject(context, jsonObject, "link_video");
        Intent obj = new Intent(context, VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("video_name", name);
        bundle.putString("video_url", videoUrl);
        obj.putExtras(bundle);
        startActivity(obj);
    }

    @Override
    public void screenChange() {

    }

    @OnClick(R.id.back)
    void backClicked() {
        finish();
    }

    /**
     * The shared search menu is inflated with its settings item hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_list_search, menu);
        MenuItem item = menu.findItem(R.id.action_settings);
        item.setVisible(false);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Home is consumed without action. Back is handled by the back view and
            // onNewBackPressed.
            case android.R.id.home:
                break;
            // This reopens the search bar and keyboard. Submitting a keyword filters arrDataOrigin
            // locally.
            case R.id.action_list_search:
                viewSearchActionBar.setVisibility(View.VISIBLE);
                viewSearchActionBar.showKeyboard();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onNewBackPressed() {
        finish();
    }

}
