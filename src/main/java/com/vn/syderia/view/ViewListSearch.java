/*
 * Shows a grid of search and function entries for one vehicle and sends a tapped entry to the
 * matching screen. getData stores the ids and requests the list with Network.searchListNew. The
 * response's "data" array goes to initData, which filters entries, inserts ad entries and binds
 * one of two adapters chosen by new_view. A tap reaches openDetailActivity. Inside
 * BluetoothNewFunctionActivity it asks that host to swap views; anywhere else it starts a separate
 * activity with the stored ids in a Bundle. The ids it forwards are the ones stored by the most
 * recent getData call.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.activity.ListDynamicActivity;
import com.vn.syderia.activity.ListMotorcycleActivity;
import com.vn.syderia.activity.SearchConnectActivity;
import com.vn.syderia.activity.SearchConnectNewActivity;
import com.vn.syderia.activity.SearchConnectV2Activity;
import com.vn.syderia.activity.SearchErrorActivity;
import com.vn.syderia.activity.SearchFunctionActivity;
import com.vn.syderia.adapter.ListDynamicAdapter;
import com.vn.syderia.adapter.ListDynamicNewAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_list_motor)
public class ViewListSearch extends BaseViewLayout {
    public String activity_title="";
    /**
     * Stored by getData so that pull-to-refresh can repeat the last request. Forwarded to the
     * detail screens; it is not sent in the request itself.
     */
    String hang_xe_id = "";
    /**
     * Stored by getData. Sent in the request and forwarded to every detail screen.
     */
    String loai_xe_id = "";
    /**
     * Set from outside, never by getData. Sent in the request and put in each Bundle;
     * SEARCH_FUNCTION_NEW sends it as "id".
     */
    public String loai_xe_id_new="";
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.frContent)
    FrameLayout frRoot;
    @BindView(R.id.lstView)
    RecyclerView lstView;
    /**
     * Taken from the last response and handed to a newly built adapter.
     */
    String url_path = "";
    /**
     * Selects ListDynamicNewAdapter and a gray background instead of ListDynamicAdapter. Set it
     * before getData, because initData reads it on each call.
     */
    public boolean new_view = false;
    ListDynamicNewAdapter adapterNew;
    ListDynamicAdapter adapter;
    /**
     * Shared with whichever adapter is bound. initData clears and refills it in place, so
     * notifyDataSetChanged is enough to show new contents.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewListSearch(Context context) {
        super(context);
        initView();
    }

    public void onResume() {
    }

    @Override
    public void checkLocale() {
    }

    public void initView() {
        // Pull-to-refresh re-runs the request with the stored ids. Before the first getData they
        // are empty strings.
        swipeRefreshLayout.setOnRefreshListener(this::getData);
    }

    void getData() {
        getData(hang_xe_id, loai_xe_id);
    }

    public void getData(String hang_xe_id, String loai_xe_id) {
        if (new_view) {
            // The background is only ever set to gray here. Turning new_view off later does not
            // restore another color.
            frRoot.setBackgroundColor(UtilLibs.getColor(context, R.color.gray));
        }
        this.hang_xe_id = hang_xe_id;
        this.loai_xe_id = loai_xe_id;
        // The callback stops the refresh spinner whether or not the request succeeded. On failure
        // the current list stays as it is.
        Network.get(context, Network.searchListNew(loai_xe_id, loai_xe_id_new, Utils.getAppVersionCode(context)), (status, response) -> {
            if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
            if (status) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // url_path is read before initData because a new adapter is built with it. An
                    // adapter keeps the value it was built with, so when the value changes the
                    // existing adapters are dropped and initData builds new ones.
                    String newUrlPath = UtilLibs.getStringInJsonObj(jsonObject, "url_path");
                    if (!TextUtils.equals(newUrlPath, url_path)) {
                        adapter = null;
                        adapterNew = null;
                    }
                    url_path = newUrlPath;
                    JSONArray data = UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data");
                    // An empty search text matches every name, because any string contains "".
                    initData(data, "");
                } catch (Exception e) {
                    // A response that does not parse is only logged, and the list is not rebuilt.
                    DebugLog.loge(e);
                }
            }
        });
    }

    /**
     * Uses 4 columns on a landscape tablet and 2 otherwise. When list ads are enabled, both
     * branches use Common.getGridLayoutManager with the current arrayList instead.
     */
    public void screenCheck() {
        if (Utils.isLandscape(context) && Utils.isTablet(context)) {
            if (Common.showAds && Common.showAdsList)
                lstView.setLayoutManager(Common.getGridLayoutManager(context, arrayList));
            else
                lstView.setLayoutManager(new GridLayoutManager(context, 4));
        } else {
            if (Common.showAds && Common.showAdsList)
                lstView.setLayoutManager(Common.getGridLayoutManager(context, arrayList));
            else
                lstView.setLayoutManager(new GridLayoutManager(context, 2));
        }
    }

    /**
     * Rebuilds arrayList from data. The match ignores accents, surrounding spaces and case. For
     * example, a searchText of "loi" matches a name "Mã Lỗi".
     */
    public void initData(JSONArray data, String searchText) {
        arrayList.clear();
        if (data == null) data = new JSONArray();
        boolean highWidthScreen = Utils.isLandscape(context) && Utils.isTablet(context);
        // count counts kept entries only, not inserted ads, so ad positions depend on how many
        // entries pass the filters.
        for (int i = 0, count = 0; i < data.length(); i++) {
            try {
                JSONObject item = data.getJSONObject(i);
                String name = Utils.getStringFromJSONObject(context, item, "name");
                if (UtilLibs.removeAccents(name).trim().toLowerCase().contains(UtilLibs.removeAccents(searchText).trim().toLowerCase())) {
                    // An entry is kept if its function is SEARCH_ERROR or its "data" array is
                    // non-empty. Any other entry with empty or missing data is dropped.
                    if (UtilLibs.getStringInJsonObj(item, "function").equals("SEARCH_ERROR") || UtilLibs.getJSONArrayFromJSONObject(item, "data").length() > 0) {
                        arrayList.add(item);
                        count++;

                        if (Common.showAds && Common.showAdsList) {
                            if (highWidthScreen) {
                                // Adds one ad after every full block of rows. With
                                // configAdsListIcon = 2, an ad follows every 8th kept entry on a
                                // landscape tablet (4 × 2) and every 4th on other screens (2 × 2).
                                if (count % (4 * Common.configAdsListIcon) == 0) {
                                    arrayList.add(Common.jsonAds());
                                }
                            } else {
                                if (count % (2 * Common.configAdsListIcon) == 0) {
                                    arrayList.add(Common.jsonAds());
                                }
                            }
                        }

                    }
                }
            } catch (Exception err) {
                // A bad entry is logged and skipped, and the loop goes on with the next one.
                DebugLog.loge(err);
            }
        }
        // Runs after the list is built, so the ad-aware layout manager sees the current contents.
        screenCheck();
        if (new_view) {
            // When this app config value is "yes", a new adapter is built on every call instead of
            // notifying the old one. This applies only in the new_view branch.
            if (Common.check_app_config(context, "ignore_notifyDataSetChanged").equals("yes")) {
                adapterNew = null;
            }
            if (adapterNew == null) {
                adapterNew = new ListDynamicNewAdapter(context, arrayList, url_path, (jsonObject, index) -> {
                    openDetailActivity(jsonObject);
                });
                lstView.setAdapter(adapterNew);
            } else {
                adapterNew.notifyDataSetChanged();
            }
        } else {
            // The cached adapter keeps its url_path. getData sets it to null when url_path
            // changes, so a new one is built here.
            if (adapter == null) {
                adapter = new ListDynamicAdapter(context, arrayList, url_path, (jsonObject, index) -> {
                    openDetailActivity(jsonObject);
                });
                lstView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Entries whose function starts with "CONNECT_" are handled first. Other functions go through
     * the switch, and an unknown function shows a coming-soon toast.
     */
    private void openDetailActivity(JSONObject item) {
        String name = Utils.getStringFromJSONObject(context, item, "name");

        String function = UtilLibs.getStringInJsonObj(item, "function");
        if (function.startsWith("CONNECT_")) {
            // A "more_btn" value of exactly "true" picks the New screen; any other value picks V2.
            boolean more_btn = JsonUtils.getStringInJsonObj(item, "more_btn").equals("true");
            // Element 0 of this array is always present. initData keeps entries with empty data
            // only when the function is SEARCH_ERROR, and no such entry starts with "CONNECT_".
            JSONArray loai_xe_list = JsonUtils.getJSONArrayFromJSONObject(item, "data");
            if (context instanceof BluetoothNewFunctionActivity) {
                ((BluetoothNewFunctionActivity) context).showViewHandle.showViewSearchConnect(more_btn ? "ViewSearchConnectNew" : "ViewSearchConnectV2", loai_xe_id, JsonUtils.getJSONObjectFromJSONArray(loai_xe_list, 0), function, JsonUtils.getStringInJsonObj(item, "url_path"), name);
            } else {
                // The first data object is saved under SEARCH_CONNECT_NEW_DATA and also sent in
                // the Bundle. The entry's own url_path is sent, not the list-level one.
                SharedPreference.set(context, Common.Keys.SEARCH_CONNECT_NEW_DATA, JsonUtils.getJSONObjectFromJSONArray(loai_xe_list, 0).toString());
                Intent intent = new Intent(context, more_btn ? SearchConnectNewActivity.class : SearchConnectV2Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("loai_xe_id", loai_xe_id);
                bundle.putString("loai_xe_id_new", loai_xe_id_new);
                bundle.putString("function", function);
                bundle.putString("data", JsonUtils.getJSONObjectFromJSONArray(loai_xe_list, 0).toString());
                bundle.putString("url_path", JsonUtils.getStringInJsonObj(item, "url_path"));
                bundle.putString("activity_title", name);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } else {
            switch (function) {
                case "SEARCH_CONNECT":
                    if (context instanceof BluetoothNewFunctionActivity) {
                        ((BluetoothNewFunctionActivity) context).showViewHandle.showViewSearchConnect("ViewSearchConnect", loai_xe_id, null, "", "", name);
                    } else {
                        Intent intent = new Intent(context, SearchConnectActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("loai_xe_id", loai_xe_id);
                        bundle.putString("loai_xe_id_new", loai_xe_id_new);
                        bundle.putString("hang_xe_id", hang_xe_id);
                        bundle.putString("activity_title", name);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    break;
                case "SEARCH_ERROR":
                    if (context instanceof BluetoothNewFunctionActivity) {
                        ((BluetoothNewFunctionActivity) context).showViewHandle.showViewSearchError(hang_xe_id, loai_xe_id, loai_xe_id_new, name);
                    } else {
                        Intent intent = new Intent(context, SearchErrorActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("loai_xe_id", loai_xe_id);
                        bundle.putString("loai_xe_id_new", loai_xe_id_new);
                        bundle.putString("hang_xe_id", hang_xe_id);
                        bundle.putString("activity_title", name);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    break;
                // Always starts ListDynamicActivity, even inside BluetoothNewFunctionActivity. It
                // sends loai_xe_id_new as "id" with type LIST_PIN_TYPE.
                case "SEARCH_FUNCTION_NEW":
                    Intent intent = new Intent(context, ListDynamicActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "LIST_PIN_TYPE");
                    bundle.putString("id", loai_xe_id_new);
                    bundle.putString("name", Utils.getStringFromJSONObject(context, item, "name"));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    break;
                case "SEARCH_FUNCTION":
                    if (context instanceof BluetoothNewFunctionActivity) {
                        ((BluetoothNewFunctionActivity) context).showViewHandle.showViewSearchFunction(hang_xe_id, loai_xe_id, name);
                    } else {
                        Intent intent1 = new Intent(context, SearchFunctionActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("loai_xe_id", loai_xe_id);
                        bundle1.putString("loai_xe_id_new", loai_xe_id_new);
                        bundle1.putString("hang_xe_id", hang_xe_id);
                        // use_new_view is sent as an empty string.
                        bundle1.putString("use_new_view", "");
                        bundle1.putString("activity_title", name);
                        intent1.putExtras(bundle1);
                        context.startActivity(intent1);
                    }
                    break;
                default:
                    // Reached for functions not listed above and not starting with "CONNECT_".
                    Utils.showToast(context, Common.getStringRs(context, R.string.comming_soon_message));
            }
        }
    }

    void onBackPressed() {
        // Hands back-navigation to the host's onNewBackPressed. Any other host type gets no
        // action.
        if (context instanceof ListMotorcycleActivity) {
            ((ListMotorcycleActivity) context).onNewBackPressed();
        } else if (context instanceof BluetoothNewFunctionActivity) {
            ((BluetoothNewFunctionActivity) context).onNewBackPressed();
        }
    }
}
