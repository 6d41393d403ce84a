/*
 * Shows a pull-to-refresh list of distributors fetched from the server, with an optional toolbar
 * title passed in the launching Intent. onCreated loads the list once, and each swipe reloads it
 * through the same getData path. That path refills the shared arrayList in initData and then binds
 * or refreshes the ListDistributorAdapter. An empty response closes the screen through a no-data
 * dialog.
 */
package com.vn.syderia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.adapter.ListDistributorAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.service.Network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.activity_list_distributor)
public class DistributorActivity extends BaseActivity{
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;

    @BindView(R.id.lstView)
    ListView lstView;

    ListDistributorAdapter adapter;

    ArrayList<JSONObject> arrayList = new ArrayList();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch hides the soft keyboard while a view holds focus, and the event is then
        // dispatched normally.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreated() {
        setupNavigationView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            String activity_title = bundle.getString("activity_title");
            // A missing or blank activity_title keeps the layout's default toolbar text.
            if (activity_title == null) activity_title = "";
            if (!activity_title.trim().isEmpty()) toolbar_title.setText(activity_title);
        }
        getData();

        swipe_refresh_layout.setOnRefreshListener(this::getData);
    }

    void getData()
    {
        Network.get(context, "get_distributor", (status, data)->{
            // The refresh spinner is stopped on every reply. On the first load it was never
            // started, so nothing changes there.
            if (swipe_refresh_layout.isRefreshing()) {
                swipe_refresh_layout.setRefreshing(false);
            }
            JSONArray jsonArray = JsonUtils.parseJsonArray(data);
            if (jsonArray.length() > 0)
            {
                initData(jsonArray);
            }
            else
            {
                // An empty array shows the no-data dialog with finish as its callback, so the
                // screen closes from it.
                Common.showDialogNoData(context, this::finish);
            }

        });

    }

    public void initData(JSONArray _data) {
        // arrayList is cleared and refilled in place because the adapter built on the first load
        // holds this same list, so later loads only need notifyDataSetChanged. Entries that are
        // not JSON objects are logged and skipped.
        arrayList.clear();
        for (int i = 0; i < _data.length(); i++) {
            try {
                JSONObject jsonObject = _data.getJSONObject(i);
                arrayList.add(jsonObject);
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
        if (adapter == null)
        {
            adapter = new ListDistributorAdapter(context, arrayList, "");
            lstView.setAdapter(adapter);
        }
        else
        {
            adapter.notifyDataSetChanged();
        }

    }

    @OnClick(R.id.backLayout)
    void backClicked(){
        finish();
    }

    @Override
    public void screenChange() {

    }

    @Override
    public void onNewBackPressed() {
        finish();
    }
}
