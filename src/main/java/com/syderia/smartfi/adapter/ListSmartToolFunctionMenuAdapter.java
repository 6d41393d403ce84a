/*
 * Binds JSON objects to menu cells that split the RecyclerView's width evenly, each showing an
 * optional title and optional image taken from the object's name and img values. Taps go through
 * Utils.animationView and report the bind-time position and object to OnClickItemListener. Bind
 * errors are logged and skip the rest of that cell's setup.
 */
package com.syderia.smartfi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_smart_tool_function_menu_item)
public class ListSmartToolFunctionMenuAdapter extends RecyclerView.Adapter<ListSmartToolFunctionMenuAdapter.ViewHolder> {
    Context context;
    ArrayList<JSONObject> arrayList;
    ListSmartToolFunctionMenuAdapter.OnClickItemListener callback;
    /**
     * Relative folder placed between Network.BaseUrl and the img name; when empty, the name comes
     * straight after the base URL.
     */
    String url_path = "";

    public ListSmartToolFunctionMenuAdapter(Context context, ArrayList<JSONObject> arrayList, ListSmartToolFunctionMenuAdapter.OnClickItemListener callback) {
        this.context = context;
        this.arrayList = arrayList;
        this.callback = callback;
    }

    public void setUrlPath(String str) {
        this.url_path = str;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgView;
        public TextView tvTitle;
        public FrameLayout frView;

        public ViewHolder(View itemView) {
            super(itemView);
            frView = (FrameLayout) itemView.findViewById(R.id.frView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            imgView = (ImageView) itemView.findViewById(R.id.imgView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent gives the view layout params to resize. The width uses the
        // parent's current pixel width, e.g. 1080 px over 4 items gives 270 px each, and integer
        // division drops any remainder.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false);
        // items share the parent's width equally
        view.getLayoutParams().width = parent.getWidth() / arrayList.size();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListSmartToolFunctionMenuAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            JSONObject jsonObject = arrayList.get(position);
            String img = Utils.getStringFromJSONObject(context, jsonObject, "img");
            String title = Utils.getStringFromJSONObject(context, jsonObject, "name");
            holder.tvTitle.setText(title);
            // Title and image are each hidden when their value is empty, and both are set on every
            // bind so reused cells drop the previous item's content.
            holder.tvTitle.setVisibility(title.length() > 0 ? View.VISIBLE : View.GONE);
            holder.imgView.setVisibility(img.length() > 0 ? View.VISIBLE : View.GONE);
            if (img.length() > 0) {
                // File.separator is "/" on Android, so url_path "icons" and img "home.png" request
                // Network.BaseUrl + "/icons/home.png".
                Utils.displayImage(holder.imgView, Network.BaseUrl + (url_path.isEmpty() ? "" : (File.separator + url_path + File.separator)) + Utils.getStringFromJSONObject(context, jsonObject, "img"));
            }
            // Replaced on each bind with this position and object; with a null callback only
            // Utils.animationView runs.
            holder.frView.setOnClickListener(view -> Utils.animationView(holder.frView, () -> {
                if (callback != null) {
                    callback.onItemClick(position, jsonObject);
                }
            }));
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }

    }

    public interface OnClickItemListener {
        void onItemClick(int pos, JSONObject jsonObject);
    }
}
