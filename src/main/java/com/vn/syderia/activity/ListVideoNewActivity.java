/*
 * Shows a drill-down list of videos for one category, built from a JSON array cached in shared
 * preferences. initData filters that array by category id and search text. At the top level (empty
 * parent_id) it collapses the matches into one header entry per group; at a group level it keeps
 * that group's items. showDynamicView then stacks a new view in the content frame and in
 * listSubview. Tapping an entry with a video link starts the player; tapping any other entry sets
 * parent_id and rebuilds one level deeper. Back presses pop that stack and restore the title and
 * level of the view left on top.
 */
package com.vn.syderia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.ViewListVideoDynamic;
import com.vn.syderia.view.ViewSearchActionBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.activity_list_video_new)
public class ListVideoNewActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.content)
    FrameLayout viewContent;

    /**
     * Category whose videos are listed, taken from the "category_id" extra; a missing extra
     * becomes "".
     */
    String category_id;
    /**
     * Empty means the top (header) level. A group id means that group's item level.
     * onNewBackPressed restores the level of the view that comes back on top.
     */
    String parent_id = "";
    @BindView(R.id.banner)
    AdView banner;

    @BindView(R.id.banner2)
    AdView banner2;

    @BindView(R.id.viewSearchActionBar)
    ViewSearchActionBar viewSearchActionBar;
    /**
     * Full cached list, kept so that every search and drill-down filters from all entries rather
     * than from an already filtered result.
     */
    JSONArray arrDataOrigin = new JSONArray();
    /**
     * Group ids already turned into headers during the current initData pass; cleared at its start
     * so each group gets exactly one header.
     */
    ArrayList<String> listHeader = new ArrayList<>();
    /**
     * Stack of views added to viewContent, newest last; onNewBackPressed and removeLastChildView
     * pop from its end.
     */
    ArrayList<View> listSubview = new ArrayList<>();

    Menu menu;

    @Override
    public void onCreated() {
        setupNavigationView();
        Common.checkAds(banner);
        Common.checkAds(banner2);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            category_id = bundle.getString("category_id");
            if (category_id == null) category_id = "";
            String activity_title = bundle.getString("activity_title");
            if (activity_title == null) activity_title = "Video";
            toolbar_title.setText(activity_title);
        }

        // The parsed cache is kept in arrDataOrigin and shown with an empty search text, which
        // matches every name because any string contains "".
        initData(arrDataOrigin = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_VIDEO_DATA, "")), "");

        if (viewSearchActionBar != null) {
            // Each search rebuilds the current level from the full list; every call pushes another
            // view onto the stack rather than replacing the top one.
            viewSearchActionBar.setViewSearchActionBarListener(text -> {
                DebugLog.loge("text search: " + text);
                initData(arrDataOrigin, text);
            });
        }
    }

    /**
     * An entry passes only if its category_video_id equals category_id and its name, after
     * removeAccents, trim and lower-casing, contains the search text treated the same way. For
     * example, a search of " Brake" becomes "brake" and matches the name "Rear brake pads".
     */
    public void initData(JSONArray arrData, String searchText) {
        listHeader.clear();
        JSONArray arr = new JSONArray();
        String type_video = "";
        for (int i = 0; i < arrData.length(); i++) {
            try {
                JSONObject obj = arrData.getJSONObject(i);
                if (UtilLibs.getStringInJsonObj(obj, "category_video_id").equals(category_id))
                    if (UtilLibs.removeAccents(Utils.getStringFromJSONObject(context, obj, "name")).trim().toLowerCase().contains(UtilLibs.removeAccents(searchText).trim().toLowerCase())) {
                        String id_loai_video = UtilLibs.getStringInJsonObj(obj, "id_loai_video");
                        // Top level: each distinct id_loai_video yields a synthetic entry holding
                        // that id, with the entry's type_video as its name, and the title stays
                        // the current toolbar text.
                        if (parent_id.isEmpty()) {
                            type_video = toolbar_title.getText().toString();
                            // Later entries of an already seen group are skipped, so the first
                            // matching entry of each group supplies the header name.
                            if (!isExist(listHeader, id_loai_video)) {
                                JSONObject object = new JSONObject();
                                JsonUtils.putObject(object, "id_loai_video", Utils.getStringFromJSONObject(context, obj, "id_loai_video"));
                                JsonUtils.putObject(object, "name", Utils.getStringFromJSONObject(context, obj, "type_video"));
                                arr.put(object);
                                listHeader.add(id_loai_video);
                            }
                        } else {
                            // Group level: the full entries of the selected group are kept, and
                            // the type_video of the last match becomes the title.
                            if (id_loai_video.equals(parent_id)) {
                                arr.put(obj);
                                type_video = Utils.getStringFromJSONObject(context, obj, "type_video");
                            }
                        }
                    }
            } catch (Exception e) {
                // A malformed entry is logged and skipped; the remaining entries are still
                // processed.
                DebugLog.loge(e);
            }
        }
        // Runs even when arr is empty, so a search with no hits still pushes an empty view.
        showDynamicView(parent_id, type_video, arr);
    }

    void showDynamicView(String parent_id, String type_video, JSONArray list) {
        DebugLog.loge(type_video);
        // A clicked entry with a non-blank link_video is played. Any other entry supplies its
        // id_loai_video as the new parent_id, and the full list is rebuilt without search text,
        // pushing a deeper level.
        ViewListVideoDynamic view = new ViewListVideoDynamic(context, parent_id, type_video, "", object -> {
            if (object != null) {
                DebugLog.loge(object);
                if (!Utils.getStringFromJSONObject(context, object, "link_video").trim().isEmpty())
                    playVideo(object);
                else {
                    this.parent_id = UtilLibs.getStringInJsonObj(object, "id_loai_video");
                    initData(arrDataOrigin, "");
                }
            }
        });
        toolbar_title.setText(type_video);
        // The tag records this view's level (the parameter, which shadows the field) so
        // onNewBackPressed can restore it.
        view.setTag(parent_id);
        viewContent.addView(view);
        listSubview.add(view);
        // The fade lasts 100 ms when Common.skip_animation is set, otherwise 200 ms.
        Utils.showViewFadeAnimation(view, null, Common.skip_animation ? 100L : 200L);
        view.getData(list);
    }

    @Override
    public void screenChange() {

    }

    boolean isExist(ArrayList<String> list, String str) {
        for (String s : list) {
            if (s.equals(str)) return true;
        }
        return false;
    }

    public void playVideo(JSONObject obj) {
        // The keyboard is hidden first; the name and link are passed to the player under the keys
        // video_name and video_url.
        UtilLibs.hideKeyboard(this);
        String videoName = Utils.getStringFromJSONObject(context, obj, "name");
        String videoUrl = Utils.getStringFromJSONObject(context, obj, "link_video");
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("video_name", videoName);
        bundle.putString("video_url", videoUrl);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.btBack)
    void backClicked() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_list_search, menu);
        // Both menu items start hidden.
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_list_search).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_list_search:
                viewSearchActionBar.setVisibility(View.VISIBLE);
                viewSearchActionBar.showKeyboard();
                return true;
            // Home is consumed with no action; back navigation goes through btBack and
            // onNewBackPressed.
            case android.R.id.home:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onNewBackPressed() {
        // Pops the top view. If another view remains, it is brought to the front and its title
        // restored. If the stack was empty before or after the pop, the activity finishes.
        if (!listSubview.isEmpty()) {
            removeLastChildView();
            if (!listSubview.isEmpty()) {
                View view = listSubview.get(listSubview.size() - 1);
                view.bringToFront();
                if (view instanceof ViewListVideoDynamic) {
                    ViewListVideoDynamic myView = (ViewListVideoDynamic) view;
                    toolbar_title.setText(myView.activity_title);
                }
                // The level of the view now on top is restored, so later searches rebuild that
                // level.
                parent_id = view.getTag() instanceof String ? (String) view.getTag() : "";
                return;
            }
        }
        finish();
    }

    /**
     * Detaches the top view from the frame, lets a ViewListVideoDynamic run onViewRemoved, then
     * drops it from the stack; does nothing on an empty stack.
     */
    public void removeLastChildView() {
        if (listSubview.isEmpty()) return;
        View view = listSubview.get(listSubview.size() - 1);
        viewContent.removeView(view);
        if (view instanceof ViewListVideoDynamic) {
            ViewListVideoDynamic myView = (ViewListVideoDynamic) view;
            myView.onViewRemoved();
        }
        listSubview.remove(listSubview.size() - 1);
    }
}
