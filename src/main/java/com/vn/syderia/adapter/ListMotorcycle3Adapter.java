package com.vn.syderia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.BluetoothFunctionActivity;
import com.vn.syderia.activity.ListMotorcycleBluetoothActivity;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Bluetooth vehicle names, three per row. The row's JSON holds "item1" and optionally "item2" and
 * "item3"; names are read from "a1-zn-17831_zncl_name". A tap is passed to the host activity.
 */
@Layout(R.layout.view_motorcycle_item_v3)
public class ListMotorcycle3Adapter extends RecyclerView.Adapter<ListMotorcycle3Adapter.ViewHolder> {

    Context context;
    ArrayList<JSONObject> arrayList;
    public String url_path = "";

    public ListMotorcycle3Adapter(Context context, ArrayList<JSONObject> arrayList, String url_path) {
        this.context = context;
        this.arrayList = arrayList;
        this.url_path = url_path;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            JSONObject row = arrayList.get(position);
            bindItem(UtilLibs.getJSONObjectFromJSONObject(row, "item1"), holder.view_1, holder.tvTitle_1, holder.imgView_1);
            bindItem(UtilLibs.getJSONObjectFromJSONObject(row, "item2"), holder.view_2, holder.tvTitle_2, holder.imgView_2);
            bindItem(UtilLibs.getJSONObjectFromJSONObject(row, "item3"), holder.view_3, holder.tvTitle_3, holder.imgView_3);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * A missing item leaves its slot INVISIBLE, so the other slots keep their place in the row.
     */
    void bindItem(JSONObject item, View view, TextView tvTitle, ImageView imgView) {
        if (item == null) {
            view.setVisibility(View.INVISIBLE);
            view.setOnClickListener(null);
            return;
        }
        view.setVisibility(View.VISIBLE);
        tvTitle.setText(Utils.getStringFromJSONObject(context, item, "a1-zn-17831_zncl_name"));
        if (url_path == null) {
            url_path = "";
        }
        String img = Utils.getStringFromJSONObject(context, item, "img");
        String img_url = url_path.length() > 0 ? Network.BaseUrl + File.separator + url_path + File.separator + img : Network.BaseUrl + img;
        Utils.displayImage(imgView, img_url);

        view.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (context instanceof BluetoothFunctionActivity) {
                ((BluetoothFunctionActivity) context).showListFunction(item);
            } else if (context instanceof ListMotorcycleBluetoothActivity) {
                ((ListMotorcycleBluetoothActivity) context).openListFunction(item);
            }
        }));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout frView, view_1, view_2, view_3;
        TextView tvTitle_1, tvTitle_2, tvTitle_3;
        ImageView imgView_1, imgView_2, imgView_3;

        public ViewHolder(View itemView) {
            super(itemView);
            frView = itemView.findViewById(R.id.frView);
            view_1 = itemView.findViewById(R.id.view_1);
            view_2 = itemView.findViewById(R.id.view_2);
            view_3 = itemView.findViewById(R.id.view_3);
            tvTitle_1 = itemView.findViewById(R.id.tvTitle_1);
            tvTitle_2 = itemView.findViewById(R.id.tvTitle_2);
            tvTitle_3 = itemView.findViewById(R.id.tvTitle_3);
            imgView_1 = itemView.findViewById(R.id.imgView_1);
            imgView_2 = itemView.findViewById(R.id.imgView_2);
            imgView_3 = itemView.findViewById(R.id.imgView_3);
        }
    }
}
