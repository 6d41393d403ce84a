/*
 * Shows the same VIP-filtered list from LIST_MOTO_DATA as ViewDocumentVip, using its layout but
 * with the upsell panel always hidden and no purchase actions. The constructor loads once, and
 * swipe-to-refresh reloads on the calling thread. Tapping an entry opens ListMotorcycleActivity,
 * except inside BluetoothNewFunctionActivity, where taps are ignored.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.activity.ListMotorcycleActivity;
import com.vn.syderia.adapter.ListDynamicAdapter;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_document_vip)
public class ViewDocumentVip2 extends BaseViewLayout {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.lstView)
    RecyclerView lstView;
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ListDynamicAdapter adapterV2;

    @BindView(R.id.view_vip)
    LinearLayout viewVip;
    public String activity_title = "";

    public ViewDocumentVip2(Context context) {
        super(context);

        initView();
        getData();
    }

    public void initView() {
        if (swipe_refresh_layout != null) {
            // The refresh listener is attached only when the layout bound this view.
            swipe_refresh_layout.setOnRefreshListener(this::getData);
        }
        // Hidden whatever the user's VIP status, since this variant offers no upgrade path.
        viewVip.setVisibility(View.GONE);
    }

    void getData() {
        initData(JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_MOTO_DATA, "")));
    }

    public void screenCheck() {
        // Four columns for a tablet in landscape, otherwise two. The layout manager is replaced on
        // every load.
        if (Utils.isLandscape(context) && Utils.isTablet(context)) {
            //Tablet
            lstView.setLayoutManager(new GridLayoutManager(context, 4));
        } else {
            //Điện thoại
            lstView.setLayoutManager(new GridLayoutManager(context, 2));
        }
    }

    public void initData(JSONArray arrayData) {
        screenCheck();

        // The same instance is cleared and refilled so the adapter's list stays current. Only
        // objects whose "vip_content" is the string "1" are kept.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        arrayList.clear();
        for (int i = 0; i < arrayData.length(); i++) {
            JSONObject jsonObject = JsonUtils.getJSONObjectFromJSONArray(arrayData, i);
            if (JsonUtils.getStringInJsonObj(jsonObject, "vip_content").equals("1")) {
                arrayList.add(jsonObject);
            }
        }

        if (adapterV2 == null) {
            adapterV2 = new ListDynamicAdapter(context, arrayList, "", (object, position) -> {
                // Inside BluetoothNewFunctionActivity a tap has no effect.
                if (context instanceof BluetoothNewFunctionActivity) {
                    return;
                }
                Intent intent = new Intent(context, ListMotorcycleActivity.class);

                final Bundle bundle = new Bundle();
                // The entry's "id" and "name" go to ListMotorcycleActivity, with type "VIP".
                bundle.putString("hang_xe_id", Utils.getStringFromJSONObject(context, object, "id"));
                bundle.putString("hang_xe_name", Utils.getStringFromJSONObject(context, object, "name"));
                bundle.putString("type", "VIP");
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
            lstView.setAdapter(adapterV2);
        } else {
            adapterV2.notifyDataSetChanged();
        }
        if (swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
    }

    @Override
    public void checkLocale() {

    }

    public void onResume() {

    }
}
