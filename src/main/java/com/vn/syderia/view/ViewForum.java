/*
 * Shows a pull-to-refresh forum screen for one tab, with two lists. lstView holds posts and
 * lstView2 holds the subject grid used on tab 2. getData picks the request from tab and subject,
 * then sends the response to initData for posts or initData2 for subjects. Each of those swaps
 * which list is visible, resets the grid columns and reuses its adapter after the first load. On
 * tab 2, tapping a subject stores its id in subject and reloads, so every later getData and
 * refresh asks for that subject's posts until showListView2 clears it. search filters the last
 * loaded posts in place.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.activity.ForumActivity;
import com.vn.syderia.activity.ViewPostForumActivity;
import com.vn.syderia.adapter.ListDynamicNewAdapter;
import com.vn.syderia.adapter.ListPostForumAdapter;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_forum)
public class ViewForum extends BaseViewLayout {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.lstView2)
    RecyclerView lstView2;
    @BindView(R.id.frRoot)
    FrameLayout frRoot;
    ListPostForumAdapter adapter;
    ListDynamicNewAdapter adapter2;
    public String activity_title = "";
    String subject = "";
    String url_path = "";
    /**
     * Backs the posts adapter, so it is cleared and refilled, never replaced.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    /**
     * The posts of the last load; search filters these into arrayList.
     */
    ArrayList<JSONObject> arrDataOrigin = new ArrayList<>();
    ArrayList<JSONObject> arrayList2 = new ArrayList<>();
    /**
     * Only tab 2 has the subject level; the other tabs list posts directly.
     */
    int tab;

    public ViewForum(Context context, int tab) {
        super(context);
        this.context = context;
        this.tab = tab;
        initView();
    }

    public void initView() {
        if (tab == 2) {
            // Tab 2 starts gray to match the subject grid. initData later turns the background
            // white and initData2 turns it gray.
            frRoot.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
        }
        getData();
        swipe_refresh_layout.setOnRefreshListener(this::getData);
    }

    @Override
    public void checkLocale() {

    }

    public void onResume() {

    }

    public void getData() {
        String subjectCode = tab == 2 ? subject : "";
        // The list type sent to the server comes from tab and subject: tab 0 gives 1, tab 1 gives
        // 2, tab 2 with no subject gives 3, and tab 2 with a subject gives 1, with that subject's
        // code.
        int tab_ = tab == 2 && !subject.isEmpty() ? 1 : tab + 1;
        Network.get(context, Network.listPostForum(subjectCode, tab_, 1, 20), (success, response) -> {
            // A failed request changes nothing on screen.
            if (success && subjectCode.equals(tab == 2 ? subject : "")) {
                JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                url_path = Utils.getStringFromJSONObject(context, jsonObject, "url_path");
                // A response for a subject that is no longer current was dropped above, so this
                // branch matches the request: the subject list or that subject's posts.
                if (tab == 2 && subject.isEmpty()) {
                    initData2(JsonUtils.getJSONArrayFromJSONObject(jsonObject, "data"));
                } else {
                    initData(JsonUtils.getJSONArrayFromJSONObject(jsonObject, "data"));
                }
            }
        });
    }

    /**
     * Rebuilt on every load so the column count follows the current orientation. A landscape
     * tablet shows posts in 2 columns and subjects in 3; otherwise posts use 1 column and subjects
     * 2.
     */
    public void screenCheck() {
        if (tab == 2) {
            if (Utils.isLandscape(context) && Utils.isTablet(context)) {
                GridLayoutManager mLayoutManager;
                mLayoutManager = new GridLayoutManager(context, 2);
                lstView.setLayoutManager(mLayoutManager);
                GridLayoutManager mLayoutManager2;
                mLayoutManager2 = new GridLayoutManager(context, 3);
                lstView2.setLayoutManager(mLayoutManager2);
            } else {
                GridLayoutManager mLayoutManager;
                mLayoutManager = new GridLayoutManager(context, 1);
                lstView.setLayoutManager(mLayoutManager);
                GridLayoutManager mLayoutManager2;
                mLayoutManager2 = new GridLayoutManager(context, 2);
                lstView2.setLayoutManager(mLayoutManager2);
            }
        } else {
            if (Utils.isLandscape(context) && Utils.isTablet(context)) {
                GridLayoutManager mLayoutManager;
                mLayoutManager = new GridLayoutManager(context, 2);
                lstView.setLayoutManager(mLayoutManager);
            } else {
                GridLayoutManager mLayoutManager;
                mLayoutManager = new GridLayoutManager(context, 1);
                lstView.setLayoutManager(mLayoutManager);
            }
        }
    }

    public void initData(JSONArray jsonArray) {
        frRoot.setBackgroundColor(UtilLibs.getColor(context, R.color.white));
        lstView2.setVisibility(GONE);
        lstView.setVisibility(VISIBLE);
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        arrayList.clear();
        // arrDataOrigin keeps the unfiltered posts, while arrayList gets a copy that search can
        // narrow.
        arrayList.addAll(arrDataOrigin = JsonUtils.parseJSONArrayToArrayListJSON(jsonArray));
        screenCheck();
        if (adapter == null) {
            // The adapter is created once. Tapping a post opens it by id and passes the title
            // decoded from Base64.
            adapter = new ListPostForumAdapter(context, arrayList, url_path, (data, position) -> {
                Intent intent = new Intent(context, ViewPostForumActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("post_id", Utils.getStringFromJSONObject(context, data, "id"));
                bundle.putString("key_title", new String(Base64.decodeBase64(Utils.getStringFromJSONObject(context, data, "title").getBytes(StandardCharsets.UTF_8))));
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Stops the spinner only when a pull-to-refresh started this load.
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
    }

    public void initData2(JSONArray jsonArray) {
        frRoot.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
        lstView.setVisibility(GONE);
        lstView2.setVisibility(VISIBLE);
        arrayList2.clear();
        arrayList2.addAll(JsonUtils.parseJSONArrayToArrayListJSON(jsonArray));
        screenCheck();
        if (adapter2 == null) {
            adapter2 = new ListDynamicNewAdapter(context, arrayList2, url_path, (data, position) -> {
                // Picking a subject switches getData to that subject's posts, so the response goes
                // to initData and lstView replaces the grid.
                subject = JsonUtils.getStringInJsonObj(data, "id");
                if (context instanceof ForumActivity) {
                    ((ForumActivity) context).toolbar_title.setText(Utils.getStringFromJSONObject(context, data, "title"));
                }
                getData();
            });
            lstView2.setAdapter(adapter2);
        } else {
            adapter2.notifyDataSetChanged();
        }
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
    }

    /**
     * Shows the loaded posts whose decoded title or content holds the text, ignoring case and
     * accents; an empty text shows them all.
     */
    public void search(String txt_search) {
        // The query and each post go through the same accent removal and lowercasing. A reload
        // resets arrayList to all posts, whatever was last searched.
        String text = UtilLibs.removeAccents(txt_search).trim().toLowerCase();
        arrayList.clear();
        for (JSONObject item : arrDataOrigin) {
            String post = ListPostForumAdapter.decode(Utils.getStringFromJSONObject(context, item, "title")) + " "
                    + ListPostForumAdapter.decode(Utils.getStringFromJSONObject(context, item, "content"));
            if (UtilLibs.removeAccents(post).toLowerCase().contains(text)) arrayList.add(item);
        }
        // The adapter is null until the first posts have loaded, and then there is nothing to
        // filter.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * True while tab 2 shows one subject's posts rather than the subject grid.
     */
    public boolean isShowSubView() {
        return tab == 2 && !subject.isEmpty();
    }

    /**
     * Shows the subject grid already held in lstView2 without fetching it again. Because subject
     * is now empty, the next getData requests the grid, and a posts response still in flight is
     * dropped.
     */
    public void showListView2() {
        subject = "";
        lstView.setVisibility(GONE);
        lstView2.setVisibility(VISIBLE);
        frRoot.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
    }
}
