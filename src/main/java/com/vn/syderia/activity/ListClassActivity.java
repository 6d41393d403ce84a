/*
 * Shows the classes of one course as an expandable list grouped by id_classroom. getData fetches
 * Network.getClassList(course_id) and keeps the array found at data.data in arrDataOrigin.
 * initData then filters that array by name and by id_course equal to course_id. The first matching
 * item of each classroom becomes a group header in listHeader, and every matching item is stored
 * in mData under its id_classroom. Search text reruns initData on arrDataOrigin without a new
 * request. The adapter holds listHeader and mData, so both are refilled in place and the adapter
 * is then notified.
 */
package com.vn.syderia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.adapter.CustomExpandableListAdapter;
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
public class ListClassActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.expList)
    AnimatedExpandableListView expList;
    @BindView(R.id.viewSearchActionBar)
    ViewSearchActionBar viewSearchActionBar;
    @BindView(R.id.swipe_refresh_exp)
    SwipeRefreshLayout swipe_refresh_exp;
    @BindView(R.id.banner)
    AdView banner;


    /**
     * When true, expanding a group first collapses every other expanded group. It is false in this
     * class as shown.
     */
    boolean isHideAll = false;

    Menu menu;
    String course_id;
    /**
     * Holds the last unfiltered server array; every search filters from this copy.
     */
    JSONArray arrDataOrigin = new JSONArray();

    CustomExpandableListAdapter expAdapter;
    ArrayList<JSONObject> listHeader = new ArrayList<>();
    /**
     * Maps each id_classroom to its matching items in response order, with the header item first.
     */
    HashMap<String, ArrayList<JSONObject>> mData = new HashMap<>();

    @Override
    public void screenChange() {

    }

    @Override
    public void onCreated() {
        setupNavigationView();
        Common.checkAds(banner);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing course_id becomes "" so the equals check in initData has a value to
            // compare. If there is no bundle at all, the field stays null.
            course_id = bundle.getString("course_id");
            if (course_id == null) {
                course_id = "";
            }
            String title = bundle.getString("activity_title");
            // "Video" is the fallback title when the caller passes no activity_title.
            if(title == null) title = "Video";
            toolbar_title.setText(title);
        }

        swipe_refresh_exp.setVisibility(View.VISIBLE);
        getData();

        if (viewSearchActionBar != null) {
            viewSearchActionBar.setViewSearchActionBarListener(text -> {
                DebugLog.loge("text search: " + text);
                initData(arrDataOrigin, text);
            });
        }
        swipe_refresh_exp.setOnRefreshListener(this::getData);
    }

    void getData(){
        Network.get(context, Network.getClassList(course_id), (isSuccess, responseString) -> {
            // The refresh spinner is stopped whether the request succeeded or failed.
            if(swipe_refresh_exp.isRefreshing()) swipe_refresh_exp.setRefreshing(false);
            if (isSuccess) {
                try {
                    JSONObject jsonData = new JSONObject(responseString);
                    JSONObject responseData = UtilLibs.getJSONObjectFromJSONObject(jsonData, "data");
                    if(responseData != null){
                        // An empty array leaves the list as it was, but arrDataOrigin is still
                        // replaced, so later searches work on the empty array.
                        arrDataOrigin = UtilLibs.getJSONArrayFromJSONObject(responseData, "data");
                        if(arrDataOrigin.length() > 0){
                            initData(arrDataOrigin, "");
                        }
                    }
                } catch (Exception e) {
                    DebugLog.loge(e);
                }
            }
        });
    }

    public void initData(JSONArray jsonArray, String filterKey) {

        // Cleared rather than reassigned, because the adapter keeps references to these
        // collections.
        listHeader.clear();
        mData.clear();
        ArrayList<JSONObject> arrayList;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name = Utils.getStringFromJSONObject(context, jsonObject, "name");
                // Both sides have accents removed and are trimmed and lowercased, so "Cafe"
                // matches a name "Café". An empty filterKey matches every name, because
                // contains("") is true.
                if (
                        UtilLibs.removeAccents(name).trim().toLowerCase().contains(UtilLibs.removeAccents(filterKey).trim().toLowerCase())
                                && UtilLibs.getStringInJsonObj(jsonObject, "id_course").equals(course_id)
                ) {
                    String id_classroom = UtilLibs.getStringInJsonObj(jsonObject, "id_classroom");
                    // isExist is a linear scan of the headers, so grouping costs roughly items ×
                    // groups.
                    if (isExist(listHeader, id_classroom)) {
                        arrayList = mData.get(id_classroom);
                        if (arrayList == null) arrayList = new ArrayList<>();
                        arrayList.add(jsonObject);
                        mData.put(id_classroom, arrayList);
                    } else {
                        // A classroom's first item acts as its header and is also its first child.
                        listHeader.add(jsonObject);
                        arrayList = new ArrayList<>();
                        arrayList.add(jsonObject);
                        mData.put(id_classroom, arrayList);
                    }
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }

        if (expAdapter == null) {
            DebugLog.loge("");
            // The no-data dialog appears only on the first build, when expAdapter is still null;
            // its callback finishes the activity. Later empty search results just show an empty
            // list.
            if (listHeader.isEmpty()){
                Common.showDialogNoData(context, ()->{
                    finish();
                });
            }
            expAdapter = new CustomExpandableListAdapter(context, listHeader, mData);
            expList.setAdapter(expAdapter);
            expList.setGroupIndicator(null);

            // Listview Group click listener
            expList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
                if (parent.isGroupExpanded(groupPosition)) {
                    expList.collapseGroupWithAnimation(groupPosition);
                } else {
                    if (isHideAll) {
                        boolean isCollapse = false;
                        for (int i = 0; i < listHeader.size(); i++) {
                            if (i == groupPosition) continue;
                            if (parent.isGroupExpanded(i)) {
                                isCollapse = true;
                                expList.collapseGroup(i);
                            }
                        }
                        // Other groups are collapsed without animation. When any were closed, the
                        // animated expand waits 200 ms so it does not overlap that change.
                        if (isCollapse) {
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

    boolean isExist(ArrayList<JSONObject> list, String id_classroom) {
        for(JSONObject item : list){
            if (Utils.getStringFromJSONObject(context, item, "id_classroom")
                    .equals(id_classroom)
            ){
                return true;
            }
        }
        return false;
    }

    /**
     * Hides the keyboard first, then passes the item's name and link as video_name and video_url.
     */
    public void playVideo(JSONObject item){
        UtilLibs.hideKeyboard(this);
        String title = Utils.getStringFromJSONObject(context, item, "name");
        String video_url = Utils.getStringFromJSONObject(context, item, "link");
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("video_name", title);
        bundle.putString("video_url", video_url);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.iconBack)
    void backClicked(){
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_list_search, menu);
        // Only the settings item is hidden; the search item keeps the visibility set in the menu
        // resource.
        menu.findItem(R.id.action_settings).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_list_search: {
                // Opens the search bar. Text typed there reaches the listener set in onCreated,
                // which re-filters arrDataOrigin.
                viewSearchActionBar.setVisibility(View.VISIBLE);
                viewSearchActionBar.showKeyboard();
                return true;
            }
            // The home item is consumed without any action.
            case android.R.id.home: {
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onNewBackPressed() {
        this.finish();
    }
}
