/*
 * Shows a grid of document entries read from a JSON string cached in shared preferences under
 * LIST_MOTO_NEW_DATA, with ad placeholder rows mixed in when list ads are enabled. The constructor
 * sets up the two banners and then loads. getData parses on a background thread, initData builds
 * the rows there and posts them to the main thread, and reloadDataView picks the grid shape and
 * creates or refreshes the adapter. Swipe-to-refresh and removeAds rerun the same load. Tapping an
 * entry either hands its fields to a hosting BluetoothNewFunctionActivity or opens
 * ListDynamicActivity with them.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.google.android.gms.ads.AdView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.activity.ListDynamicActivity;
import com.vn.syderia.adapter.ListDynamicNewAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_document_new)
public class ViewDocumentNew extends BaseViewLayout {
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.banner)
    AdView banner;
    @BindView(R.id.banner2)
    AdView banner2;
    public String activity_title = "";
    /**
     * Refilled in place (clear then addAll) rather than reassigned, so the object handed to the
     * adapter is the one that gets updated.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ListDynamicNewAdapter adapter;

    public ViewDocumentNew(Context context) {
        super(context);
        this.context = context;

        initView();
        // Runs after the banners are set up. The first load starts here, before any refresh
        // gesture is possible.
        checkData();
    }

    public void initView() {
        Common.checkAds(banner);
        Common.checkAds(banner2);
    }

    void checkData() {
        getData();
        // A pull-to-refresh reruns the whole load. The spinner is switched off at the end of
        // reloadDataView.
        swipeRefreshLayout.setOnRefreshListener(this::getData);
    }

    public void screenCheck() {
        // Four columns only for a tablet in landscape, otherwise two. When list ads are on, the
        // layout manager comes from Common.getGridLayoutManager with the current rows instead.
        if (Utils.isLandscape(context) && Utils.isTablet(context)) {
            //TABLET màn ngang
            if (Common.showAds && Common.showAdsList) {
                lstView.setLayoutManager(Common.getGridLayoutManager(context, arrayList));
            } else {
                lstView.setLayoutManager(new GridLayoutManager(context, 4));
            }
        } else {
            //Điện thoại
            if (Common.showAds && Common.showAdsList) {
                lstView.setLayoutManager(Common.getGridLayoutManager(context, arrayList));
            } else {
                lstView.setLayoutManager(new GridLayoutManager(context, 2));
            }
        }
    }

    void getData() {
        // A new single-thread executor is made for each load. shutdown() below still lets the one
        // queued task run, and the thread ends once it finishes.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // A missing key yields "", and the entries are taken from that object's "market_data"
            // array.
            JSONArray arr = JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.LIST_MOTO_NEW_DATA, "")), "market_data");
            initData(arr, handler);
        });
        executor.shutdown();
    }

    /**
     * Runs on the worker thread and builds the rows from scratch on every load. arrayList is
     * replaced with them on the main thread, so repeated refreshes never duplicate rows.
     */
    void initData(JSONArray arrayData, Handler handler) {
        DebugLog.loge(arrayData);
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        ArrayList<JSONObject> rows = new ArrayList<>();
        ArrayList<JSONObject> list = JsonUtils.parseJSONArrayToArrayListJSON(arrayData);
        int i = 0;

        // True only for a tablet in landscape. It matches the four-column case in screenCheck, so
        // ads fall at whole-row boundaries.
        boolean isLandscape = Utils.isLandscape(context) && Utils.isTablet(context);
        for (JSONObject o : list) {
            rows.add(o);
            i++;
            if (Common.showAds && Common.showAdsList) {
                if (isLandscape) {
                    // An ad row follows every configAdsListIcon full grid rows. Example with
                    // configAdsListIcon = 3: on a landscape tablet the interval is 12, so ads
                    // follow entries 12 and 24; on a phone it is 6, so ads follow entries 6, 12
                    // and 18. configAdsListIcon must be nonzero, since i % 0 throws
                    // ArithmeticException.
                    if (i % (Common.configAdsListIcon * 4) == 0)
                        rows.add(Common.jsonAds());
                } else {
                    if (i % (Common.configAdsListIcon * 2) == 0)
                        rows.add(Common.jsonAds());
                }
            }
        }

        // Views and the adapter's list may only be touched on the main thread, so the swap and
        // reload are posted there.
        handler.post(() -> {
            arrayList.clear();
            arrayList.addAll(rows);
            reloadDataView();
        });
    }

    void reloadDataView() {
        screenCheck();
        // With app config "ignore_notifyDataSetChanged" set to "yes", the adapter is rebuilt and
        // re-attached on every reload instead of being notified.
        if (Common.check_app_config(context, "ignore_notifyDataSetChanged").equals("yes")) {
            adapter = null;
        }

        if (adapter == null) {
            adapter = new ListDynamicNewAdapter(context, arrayList, "", (object, position) -> {
                // Inside BluetoothNewFunctionActivity the entry opens in place through its
                // showViewHandle and takes the entry's own name. Anywhere else a new
                // ListDynamicActivity is started, and the name comes from the "tab_document"
                // string.
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    JSONObject obj = new JSONObject();
                    JsonUtils.putObject(obj, "id", Utils.getStringFromJSONObject(context, object, "code"));
                    JsonUtils.putObject(obj, "name", Utils.getStringFromJSONObject(context, object, "name"));
                    JsonUtils.putObject(obj, "type_doc", "DOCUMENT");
                    JsonUtils.putObject(obj, "type", "LIST_MANUFACTURER");
                    JsonUtils.putObject(obj, "hang_xe_ids", JsonUtils.getStringInJsonObj(object, "hang_xe_ids"));

                    activity.showViewHandle.showListDynamic(obj);
                } else {
                    Intent intent = new Intent(context, ListDynamicActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putString("id", Utils.getStringFromJSONObject(context, object, "code"));
                    bundle.putString("name", Common.getStringRs(context, "tab_document"));
                    bundle.putString("type_doc", "DOCUMENT");
                    bundle.putString("type", "LIST_MANUFACTURER");
                    bundle.putString("hang_xe_ids", JsonUtils.getStringInJsonObj(object, "hang_xe_ids"));


                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Clears the spinner started by a pull-to-refresh. It is also reached on the first load
        // and after removeAds.
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The load reruns so ad rows are added or dropped to match the current Common.showAds and
     * showAdsList flags.
     */
    public void removeAds() {
        Common.checkAds(banner);
        Common.checkAds(banner2);
        getData();
    }

    @Override
    public void checkLocale() {

    }

    public void onResume() {

    }
}
