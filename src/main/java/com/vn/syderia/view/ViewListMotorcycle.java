/*
 * Shows a grid of vehicle models for one brand id, loaded from one of three endpoints picked by
 * the document type, sorted by name, filtered by a substring and mixed with ad entries. getData
 * records the type and id, so pull-to-refresh and setVisibility can repeat the same request.
 * initData rebuilds arrayList, which the adapter keeps showing, and screenCheck fits the grid to
 * orientation, device and the ad flags. Tapping a model either hands it to a
 * BluetoothNewFunctionActivity host or starts a type-specific activity with the brand and model
 * ids.
 */
package com.vn.syderia.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.activity.ListContentActivity;
import com.vn.syderia.activity.ListContentSearchActivity;
import com.vn.syderia.activity.ListContentVipActivity;
import com.vn.syderia.activity.ListMotorcycleActivity;
import com.vn.syderia.adapter.ListDynamicAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_list_motor)
public class ViewListMotorcycle extends BaseViewLayout {
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    ListDynamicAdapter adapter;
    public String activity_title = "";

    String hang_xe_id = "";
    String url_path = "";
    Common.TypeDocument type;
    public JSONArray arrDataOrigin = new JSONArray();
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewListMotorcycle(Context context) {
        super(context);
        initView();
    }

    /**
     * Runs after the base constructor, so the refresh layout must already be bound by then; a pull
     * re-runs getData with the last stored type and id.
     */
    public void initView() {
        swipeRefreshLayout.setOnRefreshListener(this::getData);
    }

    @Override
    public void checkLocale() {
    }

    void getData() {
        getData(type, hang_xe_id);
    }

    /**
     * Type and id are stored before the request so later refreshes reuse them. DOCUMENT_MOTO and
     * SEARCH read the list from data.data, while DOCUMENT_VIP reads it from the top-level data
     * key; all three take url_path from the top level. An empty or missing list opens the no-data
     * dialog, whose callback goes back through onBackPressed; a failed request only stops the
     * spinner.
     */
    public void getData(Common.TypeDocument type, String hang_xe_id) {
        this.type = type;
        this.hang_xe_id = hang_xe_id;
        switch (type) {
            case DOCUMENT_MOTO:
                Network.get(context, Network.ds_ten_xe(hang_xe_id, ""), (result, response) -> {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (result) {
                        JSONObject json = JsonUtils.parseJsonObject(response);
                        url_path = UtilLibs.getStringInJsonObj(json, "url_path");
                        JSONObject jsonObject = UtilLibs.getJSONObjectFromJSONObject(json, "data");

                        if (jsonObject != null) {
                            JSONArray arrData = UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data");
                            // The unfiltered array is kept in the public arrDataOrigin; initData
                            // is called here with an empty substring, so every model is shown.
                            arrDataOrigin = arrData;
                            if (arrData.length() > 0) {
                                initData(arrData, "");
                            } else {
                                Common.showDialogNoData(context, this::onBackPressed);
                            }
                        } else {
                            Common.showDialogNoData(context, this::onBackPressed);
                        }
                    }
                });
                break;
            case SEARCH:
                Network.get(context, Network.ds_ten_xe_tra_cuu(hang_xe_id), (result, response) -> {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (result) {
                        JSONObject json = JsonUtils.parseJsonObject(response);
                        url_path = UtilLibs.getStringInJsonObj(json, "url_path");
                        JSONObject jsonObject = UtilLibs.getJSONObjectFromJSONObject(json, "data");

                        if (jsonObject != null) {
                            JSONArray arrData = UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data");
                            arrDataOrigin = arrData;
                            if (arrData.length() > 0) {
                                initData(arrData, "");
                            } else {
                                Common.showDialogNoData(context, this::onBackPressed);
                            }
                        } else {
                            Common.showDialogNoData(context, this::onBackPressed);
                        }
                    }
                });
                break;
            case DOCUMENT_VIP:
                Network.get(context, Network.searchListVip(hang_xe_id), (result, response) -> {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (result) {
                        DebugLog.loge(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            url_path = UtilLibs.getStringInJsonObj(jsonObject, "url_path");
                            JSONArray arrData = UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data");
                            arrDataOrigin = arrData;
                            if (arrData.length() > 0) {
                                initData(arrData, "");
                            } else {
                                Common.showDialogNoData(context, this::onBackPressed);
                            }
                        } catch (Exception e) {
                            DebugLog.loge(e);
                        }

                    }
                });
                break;
        }

    }

    /**
     * With both ad flags on, Common.getGridLayoutManager builds the grid from arrayList; otherwise
     * a landscape tablet gets four columns and every other device or orientation two.
     */
    public void screenCheck() {
        if (Utils.isLandscape(context)) {
            if(Utils.isTablet(context)){
                if (Common.showAds && Common.showAdsList) {
                    lstView.setLayoutManager(Common.getGridLayoutManager(context, arrayList));
                } else {
                    lstView.setLayoutManager(new GridLayoutManager(context, 4));
                }
            }else{
                if (Common.showAds && Common.showAdsList) {
                    lstView.setLayoutManager(Common.getGridLayoutManager(context, arrayList));
                } else {
                    // 2 columns on landscape mode for phone devices
                    lstView.setLayoutManager(new GridLayoutManager(context, 2));
                }
            }
        } else {
            if(Common.showAds && Common.showAdsList){
                lstView.setLayoutManager(Common.getGridLayoutManager(context, arrayList));
            }else{
                lstView.setLayoutManager(new GridLayoutManager(context, 2));
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (type == null && hang_xe_id.isEmpty()) {
            return;
        }
        DebugLog.loge(visibility);
        if (visibility == View.VISIBLE) {
            getData();
        }else{
            arrayList.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds arrayList from ja. A null array counts as empty, and entries are sorted by name
     * with String.compareTo, which is case-sensitive. Only names that contain the substring are
     * kept, compared after removing accents, trimming and lowering case on both sides; an empty
     * substring keeps every entry.
     */
    public void initData(JSONArray ja, String substring) {
        arrayList.clear();
        if (ja == null) ja = new JSONArray();
        ArrayList<JSONObject> list = JsonUtils.parseJSONArrayToArrayListJSON(ja);

        if(list.size() > 0){
            list.sort((o1, o2) -> {
                String v1 = Utils.getStringFromJSONObject(context, o1, "name");
                String v2 = Utils.getStringFromJSONObject(context, o2, "name");
                return v1.compareTo(v2);
            });
        }

        // isTablet is true only for a tablet held in landscape, and it selects the larger ad
        // interval below.
        boolean isTablet = false;
        if(Utils.isLandscape(context) && Utils.isTablet(context)){
            isTablet = true;
        }
        int i = 0;
        for (JSONObject o : list) {
            try {
                String name = Utils.getStringFromJSONObject(context, o, "name");
                if (UtilLibs.removeAccents(name).trim().toLowerCase().contains(UtilLibs.removeAccents(substring).trim().toLowerCase())) {
                    arrayList.add(o);
                    // i counts kept models, not ads. With configAdsListIcon 2, an ad follows every
                    // 8th model on a landscape tablet (4 * 2) and every 6th elsewhere (3 * 2).
                    i++;
                    if(Common.showAds && Common.showAdsList){
                        if(isTablet){
                            if (i % (4 * Common.configAdsListIcon) == 0) {
                                arrayList.add(Common.jsonAds());
                            }
                        }else{
                            if (i % (3 * Common.configAdsListIcon) == 0) {
                                arrayList.add(Common.jsonAds());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
        // screenCheck runs on every rebuild, so the ad-aware grid is built from the current
        // arrayList.
        screenCheck();
        if (adapter == null) {
            // The adapter is created once with the url_path of that first load; later loads only
            // notify it, since it holds this same arrayList.
            adapter = new ListDynamicAdapter(context, arrayList, url_path, (o, position) -> {
                UtilLibs.hideKeyboard((Activity) context);
                // Inside a BluetoothNewFunctionActivity the tap goes to its showViewHandle. SEARCH
                // opens the search list with the brand and model ids, and any other type opens the
                // content list, marked "DOCUMENT" for DOCUMENT_MOTO and "VIP" otherwise.
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    if (type == Common.TypeDocument.SEARCH) {
                        activity.showViewHandle.showListSearch(hang_xe_id, Utils.getStringFromJSONObject(context, o, "id"), "", Utils.getStringFromJSONObject(context, o, "name"));
                    } else {
                        activity.showViewHandle.showListContent(Utils.getStringFromJSONObject(context, o, "id"), "", Utils.getStringFromJSONObject(context, o, "name"),
                                type == Common.TypeDocument.DOCUMENT_MOTO ? "DOCUMENT" : "VIP");
                    }
                    // After 500 ms this view hides itself, and the setVisibility override then
                    // clears its rows.
                    new Handler().postDelayed(() -> {
                        this.setVisibility(GONE);
                    }, 500);
                    return;

                }
                Intent intent = null;
                // Each type maps to its own list activity; a type with no case leaves intent null,
                // and nothing starts.
                switch (type) {
                    case DOCUMENT_MOTO:
                        intent = new Intent(context, ListContentActivity.class);
                        break;
                    case SEARCH:
                        intent = new Intent(context, ListContentSearchActivity.class);
                        break;
                    case DOCUMENT_VIP:
                        intent = new Intent(context, ListContentVipActivity.class);
                        break;
                }

                // The target receives the brand as hang_xe_id and the tapped model as loai_xe_id
                // and loai_xe_name.
                Bundle bundle = new Bundle();
                bundle.putString("hang_xe_id", hang_xe_id);
                bundle.putString("loai_xe_id", Utils.getStringFromJSONObject(context, o, "id"));
                bundle.putString("loai_xe_name", Utils.getStringFromJSONObject(context, o, "name"));

                if (intent != null) {
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            });
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Back navigation goes to the host's onNewBackPressed for the two known host activities; any
     * other host ignores it.
     */
    void onBackPressed(){
        if(context instanceof ListMotorcycleActivity){
            ((ListMotorcycleActivity) context).onNewBackPressed();
        }else if(context instanceof BluetoothNewFunctionActivity){
            ((BluetoothNewFunctionActivity) context).onNewBackPressed();
        }
    }

    public void onResume() {

    }

}
