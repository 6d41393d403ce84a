/*
 * Shows a configurable list screen driven by two JSON extras: "content" says where rows come from
 * and how to display them, and "data" is the parent row whose fields fill API query values.
 * onCreated reads the display flags, builds letter filter tabs and calls getData, which fills
 * arrData from a network call or from content itself and then calls refreshView. refreshView picks
 * one of three list views by type and passes each the shared arrData, url_path, letter filter and
 * search text. It also rebinds the search bar to that view. Menu items switch the type or toggle
 * flags and rebuild the list in the same way.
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
import com.google.android.material.tabs.TabLayout;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;
import com.vn.syderia.view.ViewListDynamic01;
import com.vn.syderia.view.ViewListDynamic02;
import com.vn.syderia.view.ViewListDynamic03;
import com.vn.syderia.view.ViewSearchActionBar;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.activity_dynamic_list)
public class DynamicListActivity extends BaseActivity {
    @BindView(R.id.viewContent)
    FrameLayout viewContent;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.banner)
    AdView banner;
    @BindView(R.id.viewSearchActionBar)
    ViewSearchActionBar viewSearchActionBar;

    /**
     * Selected layout, 1 to 3; refreshView renders nothing for any other value. onCreated replaces
     * it with view_type from content.
     */
    int type = 1;
    /**
     * Parent row passed in; buildUrlApi reads its fields as query values, so a child list opened
     * by showContent gets the tapped item here.
     */
    JSONObject data = new JSONObject();
    JSONObject content = new JSONObject();
    Menu menu;
    /**
     * Base path returned by the API alongside the rows and handed to every list view; it stays
     * empty for RAW data.
     */
    String url_path = "";
    public boolean showImage = true;
    public boolean showNumber = false;
    public boolean showLine = true;
    public boolean showCircle = true;
    public boolean showTabBar = true;

    /**
     * filter holds the letter from the selected tab, or is empty for the # tab; filterText holds
     * the search bar text. Both survive a switch of list type.
     */
    String filter = "";
    String filterText = "";

    /**
     * Rows currently shown; getData replaces it wholesale and never appends to it.
     */
    JSONArray arrData = new JSONArray();

    @Override
    public void onCreated() {
        setupNavigationView();
        Common.checkAds(banner);
        data = JsonUtils.parseJsonObject(getStringFromBundle("data"));
        content = JsonUtils.parseJsonObject(getStringFromBundle("content"));

        // The bundle title is shown first and is replaced only when content carries a non-empty
        // title.
        toolbar_title.setText(getStringFromBundle("activity_title"));
        String title = JsonUtils.getStringInJsonObj(content, "title");

        if(!title.isEmpty()){
            toolbar_title.setText(title);
        }else{
            toolbar_title.setText(getStringFromBundle("activity_title"));
        }

        // With null content the no-data dialog is shown with finish as its callback, and setup
        // stops here.
        if(content == null){
            Common.showDialogNoData(context, () -> finish());
            return;
        }

        // One tab for "all" (#) followed by one tab per letter
        String alphabet = "#abcdefghijklmnopqrstuvwxyz";
        char[] alphabetArray = alphabet.toCharArray();

        // Adds 27 tabs, # plus A to Z, since each letter is upper-cased for display.
        for (char letter : alphabetArray) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(String.valueOf(letter).toUpperCase());
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Picking B sets filter to "B"; picking # clears it so the list is unfiltered.
                // Reselecting the same tab does nothing.
                String tagTitle = tab.getText() == null ? "" : tab.getText().toString();

                if(tagTitle.equals("#")){
                    filter = "";
                }else{
                    filter = tagTitle;
                }

                refreshView();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // view_type falls back to 1, the default passed to parseInt. Each flag is on only when its
        // value is exactly YES; any other text turns it off, overriding the field defaults.
        type = UtilLibs.parseInt(JsonUtils.getStringInJsonObj(content, "view_type"), 1);
        showImage = JsonUtils.getStringInJsonObj(content, "show_image").equals("YES");
        showNumber = JsonUtils.getStringInJsonObj(content, "show_number").equals("YES");
        showLine = JsonUtils.getStringInJsonObj(content, "show_line").equals("YES");
        showCircle = JsonUtils.getStringInJsonObj(content, "show_circle").equals("YES");
        showTabBar = JsonUtils.getStringInJsonObj(content, "show_tabbar").equals("YES");
        tabLayout.setVisibility(showTabBar ? View.VISIBLE : View.GONE);

        // The divider view is hidden for type 1 whatever showLine says; refreshView repeats this
        // rule after every type change.
        if (type != 1)
            findViewById(R.id.viewLine).setVisibility(showLine ? View.VISIBLE : View.GONE);
        else
            findViewById(R.id.viewLine).setVisibility(View.GONE);

        // Runs last so that rows are loaded only after the type and flags are set.
        getData();
    }

    /**
     * Builds the relative API path from content: data is the endpoint, data_param lists query
     * names and data_param_key lists the matching fields of the parent row. With data "items",
     * data_param "cat,page" and data_param_key "id", the result is /items?cat=<value of id in
     * data>&page= ; a name without a matching key gets an empty value.
     */
    String buildUrlApi(){
        String data_api = JsonUtils.getStringInJsonObj(content, "data");
        String data_param = JsonUtils.getStringInJsonObj(content, "data_param");
        String data_param_key = JsonUtils.getStringInJsonObj(content, "data_param_key");
        if(data_param.isEmpty()){
            return "/"+data_api;
        }else{
            StringBuilder params = new StringBuilder();
            String[] arr_data_param = UtilLibs.splitComme(data_param, ",");
            String[] arr_data_param_key = UtilLibs.splitComme(data_param_key, ",");
            int idx = 0;
            for (String s : arr_data_param) {
                // The builder is empty only before the first pair, so the first pair opens with ?
                // and every later one with &.
                if(params.toString().isEmpty()){
                    params.append("?");
                }else{
                    params.append("&");
                }
                params.append(s).append("=");
                if(arr_data_param_key.length > idx){
                    String key = JsonUtils.getStringInJsonObj(data, arr_data_param_key[idx]);
                    params.append(key);
                }
                idx++;
            }
            return "/"+data_api+params;
        }

    }

    /**
     * Returns the nested data object, or null when data is missing or is not an object, such as an
     * array. This lets getData choose between the two response shapes.
     */
    JSONObject checkData(JSONObject res){
        try {
            return res.getJSONObject("data");
        }catch (Exception ignored){
            return null;
        }
    }

    public void getData() {
        // Only API and RAW load rows; any other data_type leaves arrData empty and nothing is
        // rendered.
        String data_type = JsonUtils.getStringInJsonObj(content, "data_type");
        if (data_type.equals("API")) {
            Network.get(context, buildUrlApi(), (isSuccess, response) -> {
                if (isSuccess) {
                    JSONObject res = JsonUtils.parseJsonObject(response);
                    // A top-level url_path wins; the nested one is read only when the top-level
                    // key exists but is empty.
                    if(res.has("url_path")){
                        url_path = JsonUtils.getStringInJsonObj(res, "url_path");
                    }

                    // This local data is the nested response object, not the field. In one shape,
                    // data is the array of rows; in the other, data is an object that wraps its
                    // own data array.
                    JSONObject data = checkData(res);
                    if(data == null){
                        JSONArray arr = UtilLibs.getJSONArrayFromJSONObject(res, "data");
                        arrData = arr;
                    }else{
                        if(res.has("url_path") && url_path.isEmpty()){
                            url_path = JsonUtils.getStringInJsonObj(data, "url_path");
                        }
                        JSONArray arr = UtilLibs.getJSONArrayFromJSONObject(data, "data");
                        arrData = arr;
                    }

                    refreshView();
                }
            });
        } else if (data_type.equals("RAW")) {
            // RAW lists carry their rows inline in content.data, so no request is made.
            JSONArray arr = UtilLibs.getJSONArrayFromJSONObject(content, "data");
            arrData = arr;
            refreshView();
        }
    }

    /**
     * Opens the next level for a row, using content.content as the config of the next screen.
     * Without that config, or when its function is anything but LIST, a toast shows the function
     * value. For LIST, a new DynamicListActivity gets the row as data, its name as title and the
     * nested config as content, so lists can chain to any depth.
     */
    public void showContent(JSONObject item) {
        JSONObject item_content = JsonUtils.getJSONObjectFromJSONObject(content, "content");
        if (item_content == null) {
            String show_me = Utils.getStringFromJSONObject(context, item, "function");
            UtilLibs.showToast(context, show_me);
            return;
        }

        String contentType = Utils.getStringFromJSONObject(context, item_content, "function");
        if (contentType.equals("LIST")) {
            Intent intent = new Intent(context, DynamicListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("data", item.toString());
            bundle.putString("activity_title", Utils.getStringFromJSONObject(context, item, "name"));
            bundle.putString("content", item_content.toString());
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            String show_me = Utils.getStringFromJSONObject(context, item_content, "function");
            UtilLibs.showToast(context, show_me);
        }
    }

    @OnClick(R.id.btnBack)
    void backClicked() {
        finish();
    }

    @Override
    public void onNewBackPressed() {
        finish();
    }

    @Override
    public void screenChange() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.menu = menu;
        // The menu is kept so the list methods can switch items later; action_settings is always
        // hidden.
        getMenuInflater().inflate(R.menu.menu_dynamic_list, menu);
        menu.findItem(R.id.action_settings).setVisible(false);
        return true;
    }

    /**
     * Layout 1 offers the image toggle and hides the circle toggle; layouts 2 and 3 do the
     * opposite. The null check covers a rebuild that runs before the menu exists.
     */
    void showListType1() {
        type = 1;

        if(menu != null) {
            menu.findItem(R.id.show_image).setVisible(true);
            menu.findItem(R.id.show_circle).setVisible(false);
        }

        // Each call drops the old view and builds a fresh one, so any state held inside the old
        // view is lost.
        viewContent.removeAllViews();
        ViewListDynamic01 view = new ViewListDynamic01(context);
        viewContent.addView(view);
        view.initData(arrData, url_path, filter, filterText);

        if(viewSearchActionBar != null){
            // Replaces the previous listener so search text filters only the view now on screen,
            // keeping the current letter filter.
            viewSearchActionBar.setViewSearchActionBarListener(text -> {
                filterText = text;
                view.initData(arrData, url_path, filter, filterText);
            });
        }
    }

    /**
     * Same steps as showListType1, with the second layout.
     */
    void showListType2() {
        type = 2;

        if(menu != null) {
            menu.findItem(R.id.show_image).setVisible(false);
            menu.findItem(R.id.show_circle).setVisible(true);
        }

        viewContent.removeAllViews();
        ViewListDynamic02 view = new ViewListDynamic02(context);
        viewContent.addView(view);
        view.initData(arrData, url_path, filter, filterText);

        if(viewSearchActionBar != null){
            viewSearchActionBar.setViewSearchActionBarListener(text -> {
                filterText = text;
                view.initData(arrData, url_path, filter, filterText);
            });
        }
    }

    /**
     * Same steps as showListType1, with the third layout.
     */
    void showListType3() {
        type = 3;

        if(menu != null) {
            menu.findItem(R.id.show_image).setVisible(false);
            menu.findItem(R.id.show_circle).setVisible(true);
        }

        viewContent.removeAllViews();
        ViewListDynamic03 view = new ViewListDynamic03(context);
        viewContent.addView(view);
        view.initData(arrData, url_path, filter, filterText);

        if(viewSearchActionBar != null){
            viewSearchActionBar.setViewSearchActionBarListener(text -> {
                filterText = text;
                view.initData(arrData, url_path, filter, filterText);
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Type items mark themselves checked and rebuild. Toggle items flip their flag, mirror it
        // in the checkbox and rebuild. The tab bar toggle only changes visibility, since it does
        // not change the rows.
        switch (id) {
            case R.id.action_list_type_1: {
                item.setChecked(true);
                showListType1();
                return true;
            }
            case R.id.action_list_type_2: {
                item.setChecked(true);
                showListType2();
                menu.findItem(R.id.show_image).setVisible(false);
                menu.findItem(R.id.show_circle).setVisible(true);
                return true;
            }
            case R.id.action_list_type_3: {
                item.setChecked(true);
                showListType3();
                menu.findItem(R.id.show_image).setVisible(false);
                menu.findItem(R.id.show_circle).setVisible(true);
                return true;
            }

            // This only reveals the bar; filtering happens in the listener set by the current
            // showList method.
            case R.id.action_list_search: {
                viewSearchActionBar.setVisibility(View.VISIBLE);
                viewSearchActionBar.showKeyboard();
                return true;
            }
            case R.id.show_image: {
                showImage = !showImage;
                item.setChecked(showImage);
                refreshView();
                return true;
            }
            case R.id.show_number: {
                showNumber = !showNumber;
                item.setChecked(showNumber);
                refreshView();
                return true;
            }
            case R.id.show_line: {
                showLine = !showLine;
                item.setChecked(showLine);
                refreshView();
                return true;
            }
            case R.id.show_circle: {
                showCircle = !showCircle;
                item.setChecked(showCircle);
                refreshView();
                return true;
            }
            case R.id.show_tabbar: {
                showTabBar = !showTabBar;
                item.setChecked(showTabBar);
                tabLayout.setVisibility(showTabBar ? View.VISIBLE : View.GONE);
                return true;
            }

            case android.R.id.home: {
                finish();
                return true;
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Central redraw: updates the divider for the current type, then rebuilds that type's list
     * view with the current rows and filters.
     */
    void refreshView(){
        if (type != 1)
            findViewById(R.id.viewLine).setVisibility(showLine ? View.VISIBLE : View.GONE);
        else
            findViewById(R.id.viewLine).setVisibility(View.GONE);

        switch (type) {
            case 1: {
                showListType1();
                break;
            }
            case 2: {
                showListType2();
                break;
            }
            case 3: {
                showListType3();
                break;
            }
        }

    }

}
