package com.vn.syderia.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.activity.ChatSupport2Activity;
import com.vn.syderia.adapter.ListDynamic1Adapter;
import com.vn.syderia.service.Network;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Supporter side of the chat: the list of contacts from /chat_support/list_contact. Tapping a
 * contact opens its conversation in ChatSupport2Activity with the "id", "user_id" and "name"
 * extras.
 */
@Layout(R.layout.view_chat_support_manage)
public class ViewChatSupportManage extends BaseViewLayout {
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    ListDynamic1Adapter adapter;
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewChatSupportManage(Context context) {
        super(context);
        initView();
    }

    @Override
    public void checkLocale() {

    }

    private void initView() {
        lstView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.setOnRefreshListener(this::getData);
        getData();
    }

    public void getData() {
        Network.get(context, Network.getListContact(), (result, response) -> {
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (result) {
                DebugLog.loge(response);
                JSONArray data = JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(response), "data");
                initData(data);
            }
        });
    }

    void initData(JSONArray data) {
        // Refilled in place because the adapter holds this list.
        arrayList.clear();
        arrayList.addAll(JsonUtils.parseJSONArrayToArrayListJSON(data));
        if (adapter == null) {
            adapter = new ListDynamic1Adapter(context, arrayList, false, false, (position, item) -> openContact(item));
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    void openContact(JSONObject item) {
        Intent intent = new Intent(context, ChatSupport2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", JsonUtils.getStringInJsonObj(item, "id"));
        bundle.putString("user_id", JsonUtils.getStringInJsonObj(item, "user_id"));
        bundle.putString("name", JsonUtils.getStringInJsonObj(item, "name"));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
