/*
 * Lets the user type a keyword, fetches matching entries from the network and shows them in a
 * grid. onCreated reads the saved home tab position and picks a mode: VIP, DOCUMENT, SEARCH, or
 * none. initData uses that mode to keep only entries whose comma-separated "function" field holds
 * the matching value. openListContent uses it to choose which detail activity to launch. With no
 * mode, tapping an entry lets the user choose among the functions it supports. The adapter is
 * built on the first result and later refreshed in place over the same list.
 */
package com.vn.syderia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.adapter.ListDynamicNewAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;
import com.vn.syderia.view.ViewSearchActionBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.activity_list_dynamic_3)
public class ListSearchMotoActivity extends BaseActivity {

    Menu menu;
    @BindView(R.id.viewSearchActionBar)
    ViewSearchActionBar viewSearchActionBar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.banner)
    com.google.android.gms.ads.AdView banner;
    @BindView(R.id.banner2)
    com.google.android.gms.ads.AdView banner2;

    /**
     * An empty string means no mode, so nothing is filtered out. It is set only in onCreated. It
     * is sent lowercased in the request, compared case-insensitively in initData, and used in
     * upper case as the switch key in openListContent.
     */
    String type = "";
    /**
     * The adapter holds this same instance, so it must be cleared and refilled, never replaced. A
     * new list would leave the adapter showing the old data.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ListDynamicNewAdapter adapter;

    @Override
    public void onCreated() {
        setupNavigationView();
        Common.checkAds(banner);
        Common.checkAds(banner2);
        // The stored position defaults to "0". Any position other than 2, 3 or 4 leaves type
        // empty, so position 0 shows every result unfiltered.
        int currentPos = UtilLibs.parseInt(SharedPreference.get(context, Common.Keys.HOME_CURRENT_POS, "0"));
        DebugLog.loge(currentPos);
        if(currentPos==2) type = "VIP";
        else if(currentPos==3) type = "DOCUMENT";
        else if(currentPos==4) type = "SEARCH";
        if (toolbar_title != null) {
            toolbar_title.setText(Common.getStringRs(context,"search_moto"));
            toolbar_title.setSelected(true);
        }
        if (viewSearchActionBar != null) {
            viewSearchActionBar.changeToBack();
            viewSearchActionBar.edtSearch.setHint(Common.getStringRs(context, "search_moto"));
            viewSearchActionBar.setVisibility(View.VISIBLE);
            viewSearchActionBar.showKeyboard();
            // Each submitted keyword sends a new request. A successful response replaces the
            // previous results.
            viewSearchActionBar.setViewSearchActionBarListener(keyword -> {
                getData(keyword);
            });
        }
    }

    void getData(String keyword) {
        // The mode goes into the request lowercased, so "VIP" becomes "vip". Only a successful
        // response changes anything; on failure the grid keeps its previous contents.
        Network.get(context, Network.search_for_moto(keyword, type.toLowerCase()), (isSuccess, data) -> {
            if (isSuccess) {
                JSONObject jsonObjectFull = JsonUtils.parseJsonObject(data);
                JSONArray jsonArray = UtilLibs.getJSONArrayFromJSONObject(jsonObjectFull,"data");
                // This path reaches the adapter only when the adapter is first created. Paths from
                // later responses are not passed on.
                String path = JsonUtils.getStringInJsonObj(jsonObjectFull, "url_path");
                initData(jsonArray, path);
            }
        });
    }

    void initData(JSONArray jsonArray, String path) {
        DebugLog.loge(jsonArray);
        arrayList.clear();
        if (type.isEmpty()) {
            arrayList.addAll(JsonUtils.parseJSONArrayToArrayListJSON(jsonArray));
        } else {
            for(JSONObject jsonObject: JsonUtils.parseJSONArrayToArrayListJSON(jsonArray)){
                // The field is split on commas, so "DOCUMENT,SEARCH" gives two values. Each mode
                // then checks for its value with an exact, case-sensitive contains.
                ArrayList<String> listFunc = UtilLibs.splitComme2(JsonUtils.getStringInJsonObj(jsonObject, "function"),",");
                if(type.equalsIgnoreCase("DOCUMENT") ){
                    if(listFunc.contains("DOCUMENT")){
                        arrayList.add(jsonObject);
                    }
                } else if(type.equalsIgnoreCase("SEARCH") ){
                    if(listFunc.contains("SEARCH")){
                        arrayList.add(jsonObject);
                    }
                } else if(type.equalsIgnoreCase("VIP") ){
                    if(listFunc.contains("CIRCUIT")){
                        arrayList.add(jsonObject);
                    }
                }
            }
        }
        if (adapter == null) {
            // The tap handler reads the current type on each tap. If a filtered mode is active, it
            // opens that mode directly.
            adapter = new ListDynamicNewAdapter(context, arrayList, path, (jsonObject, position) -> {
                viewSearchActionBar.hideKeyboard();
                // With no mode, the options offered are built from the tapped entry's own
                // functions.
                if(type.isEmpty()){
                    ArrayList<String> listFunc = UtilLibs.splitComme2(JsonUtils.getStringInJsonObj(jsonObject, "function"),",");
                    ArrayList<JSONObject> listType = new ArrayList<>();
                    if(listFunc.contains("DOCUMENT")){
                        listType.add(buildItem(Common.getStringRs(context, R.string.tab_document),"DOCUMENT"));
                    }
                    if(listFunc.contains("SEARCH")){
                        listType.add(buildItem(Common.getStringRs(context, R.string.tab_search),"SEARCH"));
                    }
                    // The CIRCUIT option appears only for VIP or trial users, even when the entry
                    // supports it.
                    if(Common.isUserVip || Common.isUserTrial){
                        if(listFunc.contains("CIRCUIT")){
                            listType.add(buildItem(Common.getStringRs(context, R.string.tab_vip),"VIP"));
                        }
                    }
                    // With exactly one option, it opens at once. With none or several, the options
                    // go to the list dialog. The dialog's selected object carries the mode string
                    // in "id", and a null selection opens nothing.
                    if(listType.size()==1){
                        openListContent(jsonObject, JsonUtils.getStringInJsonObj(listType.get(0),"id"));
                    } else{
                        DialogUtils.showDialogList(context,listType, -1, (b, o, pos) -> {
                            if(o!=null){
                                openListContent(jsonObject, JsonUtils.getStringInJsonObj((JSONObject) o,"id"));
                            }
                        });
                    }
                } else {
                    openListContent(jsonObject, type);
                }
            });
            // The layout manager is set before the adapter is attached. It is also reapplied on
            // every later load, because the ad branch builds it from the current arrayList.
            screenCheck();
            lstView.setAdapter(adapter);
        } else {
            screenCheck();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a dialog option: "id" is the mode key that openListContent switches on, and "name" is
     * the label shown.
     */
    JSONObject buildItem(String name, String id) {
        JSONObject jsonObject = new JSONObject();
        JsonUtils.putObject(jsonObject, "id", id);
        JsonUtils.putObject(jsonObject, "name", name);
        return jsonObject;
    }

    /**
     * All three modes pass hang_xe_id, the entry's link_id as loai_xe_id, its id as
     * loai_xe_id_new, and its name. SEARCH also adds new_view "YES". Any other type leaves intent
     * null, so nothing is started.
     */
    void openListContent(JSONObject jsonObject, String type) {
        String id = JsonUtils.getStringInJsonObj(jsonObject, "hang_xe_id");
        Intent intent = null;
        Bundle bundle = new Bundle();
        switch (type) {
            case "DOCUMENT":
                intent = new Intent(context, ListContentActivity.class);
                bundle.putString("hang_xe_id",
                        id);
                bundle.putString("loai_xe_id",
                        Utils.getStringFromJSONObject(context, jsonObject, "link_id"));
                bundle.putString("loai_xe_id_new",
                        Utils.getStringFromJSONObject(context, jsonObject, "id"));
                bundle.putString("loai_xe_name",
                        Utils.getStringFromJSONObject(context, jsonObject, "name"));
                break;
            case "SEARCH":
                DebugLog.loge(jsonObject);
                intent = new Intent(context, ListContentSearchActivity.class);
                bundle.putString("hang_xe_id",
                        id);
                bundle.putString("new_view", "YES");
                bundle.putString("loai_xe_id",
                        Utils.getStringFromJSONObject(context, jsonObject, "link_id"));
                bundle.putString("loai_xe_id_new",
                        Utils.getStringFromJSONObject(context, jsonObject, "id"));
                bundle.putString("loai_xe_name",
                        Utils.getStringFromJSONObject(context, jsonObject, "name"));
                break;
            case "VIP":
                intent = new Intent(context, ListContentVipActivity.class);
                bundle.putString("hang_xe_id",
                        id);
                bundle.putString("loai_xe_id",
                        Utils.getStringFromJSONObject(context, jsonObject, "link_id"));
                bundle.putString("loai_xe_id_new",
                        Utils.getStringFromJSONObject(context, jsonObject, "id"));
                bundle.putString("loai_xe_name",
                        Utils.getStringFromJSONObject(context, jsonObject, "name"));
                break;
        }
        if (intent != null) {
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * On a landscape tablet the grid has 4 columns, otherwise 2. When both ad flags are on, Common
     * builds the layout manager from arrayList instead, in either orientation.
     */
    void screenCheck() {
        if (Utils.isLandscape(context) && Utils.isTablet(context)) {
            if (Common.showAds && Common.showAdsList) {
                lstView.setLayoutManager(Common.getGridLayoutManager(context, arrayList));
            } else {
                lstView.setLayoutManager(new GridLayoutManager(context, 4));
            }
        } else {
            if (Common.showAds && Common.showAdsList) {
                lstView.setLayoutManager(Common.getGridLayoutManager(context, arrayList));
            } else {
                lstView.setLayoutManager(new GridLayoutManager(context, 2));
            }
        }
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
            // Home is consumed without action here. Back is handled by the back view and
            // onNewBackPressed.
            case android.R.id.home:
                break;
            // This reopens the search bar and keyboard, for example after the user has dismissed
            // them.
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
