/*
 * Shows a searchable list of documents for one vehicle type, loaded from the network, and opens a
 * tapped entry in ViewPdfActivity. onCreated reads the extras, sets the title, and wires item
 * clicks, search and pull-to-refresh before calling getData. getData keeps the full response array
 * in arrDataOrigin. initData rebuilds arrayList by filtering that array, so every search runs
 * against the full data and not the previous result. The adapter is built once and later only
 * notified, so it keeps the same arrayList instance, which is cleared and refilled in place rather
 * than replaced.
 */
package com.vn.syderia.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.vn.syderia.adapter.ListContentOtoAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;
import com.vn.syderia.view.ViewSearchActionBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.activity_list_content)
public class ListContentOtoActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Rows currently shown and the adapter's backing list. A list position indexes straight into
     * it.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ListContentOtoAdapter adapter;
    String hang_xe_id = "";
    String loai_xe_id = "";
    String loai_xe_name = "";
    String url_path = "";
    String url_path_tl = "";
    /**
     * Full array from the last successful response. Each search filters from here, and it stays an
     * empty array until the first load succeeds.
     */
    JSONArray arrDataOrigin = new JSONArray();
    @BindView(R.id.lstView)
    ListView lstView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.viewSearchActionBar)
    ViewSearchActionBar viewSearchActionBar;

    Menu menu;

    @Override
    public void screenChange() {

    }

    @Override
    public void onCreated() {
        // Each missing extra falls back to "", so the later trim() and isEmpty() calls never see
        // null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            hang_xe_id = extras.getString("hang_xe_id");
            if (hang_xe_id == null) {
                hang_xe_id = "";
            }

            loai_xe_id = extras.getString("loai_xe_id");
            if (loai_xe_id == null) {
                loai_xe_id = "";
            }

            loai_xe_name = extras.getString("loai_xe_name");
            if (loai_xe_name == null) {
                loai_xe_name = "";
            }
        }

        if (!loai_xe_name.trim().isEmpty()) {
            toolbar_title.setText(loai_xe_name.trim());
        } else {
            toolbar_title.setText(Common.getStringRs(context, R.string.system_list));
        }

        // Because position indexes the adapter's own list, the object read here is the tapped row
        // even while a search filter is active. Its id and name go to the viewer together with the
        // DOCUMENT_OTO type.
        lstView.setOnItemClickListener((parent, view, position, id) -> {
            JSONObject jsonObject = arrayList.get(position);
            String id_content = Utils.getStringFromJSONObject(context, jsonObject, "id");
            String title_content = Utils.getStringFromJSONObject(context, jsonObject, "name");
            Intent intent = new Intent(context, ViewPdfActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("key_id", id_content);
            bundle.putString("key_title", title_content);
            bundle.putString("view_type", Common.TypeDocument.DOCUMENT_OTO.toString());
            intent.putExtras(bundle);
            startActivity(intent);
        });
        getData();
        if (viewSearchActionBar != null) {
            // Every search string is applied to arrDataOrigin. If no data has loaded yet, the list
            // simply ends up empty.
            viewSearchActionBar.setViewSearchActionBarListener(s -> {
                DebugLog.loge("text search: " + s);
                initData(arrDataOrigin, s);
            });
        }

        // Pull-to-refresh runs the same load, and getData's callback turns the spinner off.
        swipe_refresh_layout.setOnRefreshListener(this::getData);
    }

    /**
     * Loads the documents for loai_xe_id. The refresh spinner is stopped for every response,
     * successful or not. On failure nothing changes. A JSON parse error is logged and swallowed.
     * An empty data array still replaces arrDataOrigin but skips initData, so the rows already on
     * screen stay.
     */
    void getData() {
        String url = Network.searchListContentOto(loai_xe_id);
        Network.get(context, url, (status, response) -> {
            if (swipe_refresh_layout.isRefreshing()) {
                swipe_refresh_layout.setRefreshing(false);
            }

            if (status) {
                DebugLog.loge(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    url_path = UtilLibs.getStringInJsonObj(jsonObject, "url_path");
                    url_path_tl = UtilLibs.getStringInJsonObj(jsonObject, "url_path_tl");
                    arrDataOrigin = UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data");
                    if (arrDataOrigin.length() > 0) {
                        initData(arrDataOrigin, "");
                    }
                } catch (Exception e) {
                    DebugLog.loge(e);
                }
            }
        });
    }

    /**
     * Rebuilds arrayList from jsonArray, keeping items whose accent-stripped, trimmed, lowercased
     * name contains the same form of input. For input "" the needle is "", and String.contains("")
     * is true, so every item is kept. The adapter is created on the first call with the url_path
     * known at that moment. Later calls only notify it.
     */
    public void initData(JSONArray jsonArray, String input) {
        // The menu is null until onCreateOptionsMenu has run, so the search item is only re-shown
        // once it exists.
        if (menu != null) {
            menu.findItem(R.id.action_list_search).setVisible(true);
        }
        arrayList.clear();
        // A row that fails to read is logged and skipped, and the loop goes on with the next one.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String name = Utils.getStringFromJSONObject(context, jsonObject, "name");
                name = UtilLibs.removeAccents(name);
                // accent-insensitive, case-insensitive match on the item name
                if (name.trim().toLowerCase().contains(UtilLibs.removeAccents(input).trim().toLowerCase())) {
                    arrayList.add(jsonObject);
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }

        if (adapter == null) {
            adapter = new ListContentOtoAdapter(context, arrayList, url_path);
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.imgBack)
    void backClicked() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so initData can toggle the search item later.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_list_search, menu);

        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_list_search).setVisible(true);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Consumed with no action, so the home button does not fall through to the superclass.
            case android.R.id.home:
                break;
            case R.id.action_list_search:
                // Opens the search bar and keyboard. Typed text reaches the listener set in
                // onCreated.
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
