package com.syderia.smartfi.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.service.Network;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ODO reset: lists the ODO files of the server (/smarttool/list_file_smart_odo). Picking one
 * downloads it and opens it in a ViewHexFile, whose Write sends it to the dashboard with the
 * function of this screen.
 */
@Layout(R.layout.view_list_reset_odo)
public class ViewResetODO extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnBack)
    Button btnBack;
    BluetoothNewFunctionActivity activity;
    JSONObject data;
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewResetODO(Context context, JSONObject data) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        this.data = data;
        checkLocale();
        lstView.setLayoutManager(new LinearLayoutManager(context));
        lstView.setAdapter(new ItemAdapter(context, R.layout.view_reset_odo_item, arrayList, this::openFile));
        swipe_refresh_layout.setOnRefreshListener(() -> {
            swipe_refresh_layout.setRefreshing(false);
            getData(this.data);
        });
        btnBack.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity != null) activity.onNewBackPressed();
        }));
    }

    @Override
    public void checkLocale() {
        tvTitle.setText(Common.getStringRs(context, R.string.list_file));
        btnBack.setText(Common.getStringRs(context, R.string.back));
    }

    public void getData(JSONObject data) {
        this.data = data;
        if (activity == null) return;
        activity.showPopupHandle.showProgress(true);
        Network.get(context, Network.list_file_smart_odo(), (success, response) -> {
            activity.showPopupHandle.showProgress(false);
            if (!success) {
                activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                return;
            }
            showList(arrayList, JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(response), "data"));
            lstView.getAdapter().notifyDataSetChanged();
        });
    }

    void openFile(JSONObject item) {
        openOdoFile(activity, data, item);
    }

    /**
     * Downloads the file named by item and shows it in a new ViewHexFile.
     */
    static void openOdoFile(BluetoothNewFunctionActivity activity, JSONObject data, JSONObject item) {
        if (activity == null) return;
        String fileName = JsonUtils.getStringInJsonObj(item, "file_name");
        activity.showPopupHandle.showProgress(true);
        Network.get(activity, Network.get_file_odo(fileName), (success, response) -> {
            activity.showPopupHandle.showProgress(false);
            if (!success) {
                activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(activity, "expected_error"));
                return;
            }
            ViewHexFile viewHexFile = new ViewHexFile(activity, data);
            activity.showViewHandle.showView(viewHexFile, data);
            viewHexFile.lblFileName.setText(fileName);
            viewHexFile.showHex(response.trim());
        });
    }

    /**
     * Copies the server rows into list, naming each by "title" (or "file_name").
     */
    static void showList(ArrayList<JSONObject> list, JSONArray array) {
        list.clear();
        if (array == null) return;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = JsonUtils.getJSONObjectFromJSONArray(array, i);
            if (JsonUtils.getStringInJsonObj(item, "title").isEmpty())
                JsonUtils.putObject(item, "title", JsonUtils.getStringInJsonObj(item, "file_name"));
            list.add(item);
        }
    }

    public void onViewRemoved() {
    }

    public interface OnItemClick {
        void onClick(JSONObject item);
    }

    /**
     * Rows with a title and a description (layouts view_reset_odo_item and
     * view_modify_odo_r5f_item share their ids).
     */
    static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
        Context context;
        int layout;
        ArrayList<JSONObject> list;
        OnItemClick callback;

        ItemAdapter(Context context, int layout, ArrayList<JSONObject> list, OnItemClick callback) {
            this.context = context;
            this.layout = layout;
            this.list = list;
            this.callback = callback;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            JSONObject item = list.get(position);
            holder.tvTitle.setText(Utils.getStringFromJSONObject(context, item, "title"));
            String content = Utils.getStringFromJSONObject(context, item, "description");
            holder.tvContent.setText(content);
            holder.tvContent.setVisibility(content.isEmpty() ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(v -> Utils.animationView(v, () -> callback.onClick(item)));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            TextView tvContent;

            Holder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvContent = itemView.findViewById(R.id.tvContent);
            }
        }
    }
}
