package com.syderia.smartfi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * Function list of the tablet left menu: icon ("img" under url_path) and "name". A tap reports
 * the row view and its item.
 */
@Layout(R.layout.view_menu_left_item_2)
public class ViewMenuLeftAdapter extends RecyclerView.Adapter<ViewMenuLeftAdapter.ViewHolder> {
    Context context;
    ArrayList<JSONObject> arrayList;
    String url_path;
    OnItemClickListener callback;

    public interface OnItemClickListener {
        void onItemClick(View view, JSONObject data);
    }

    public ViewMenuLeftAdapter(Context context, ArrayList<JSONObject> arrayList, String url_path, OnItemClickListener callback) {
        this.context = context;
        this.arrayList = arrayList;
        this.url_path = url_path == null ? "" : url_path;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject obj = arrayList.get(position);
        holder.tvTitle.setText(Utils.getStringFromJSONObject(context, obj, "name"));
        String img = Utils.getStringFromJSONObject(context, obj, "img");
        holder.imgView.setVisibility(img.isEmpty() ? View.GONE : View.VISIBLE);
        if (!img.isEmpty()) {
            Utils.displayImage(holder.imgView, Network.BaseUrl + (url_path.isEmpty() ? "" : File.separator + url_path + File.separator) + img);
        }
        holder.frView.setOnClickListener(v -> Utils.animationView(holder.frView, () -> {
            if (callback != null) callback.onItemClick(holder.frView, obj);
        }));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frView;
        public ImageView imgView;
        public TextView tvTitle;

        public ViewHolder(View v) {
            super(v);
            frView = v.findViewById(R.id.frView);
            imgView = v.findViewById(R.id.imgView);
            tvTitle = v.findViewById(R.id.tvTitle);
        }
    }
}
