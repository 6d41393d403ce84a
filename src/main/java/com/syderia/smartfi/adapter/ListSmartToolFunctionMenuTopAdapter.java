/*
 * Binds JSON objects to icon-only menu cells, each showing the image named by img. Taps run
 * through Utils.animationView and report the bind-time position and object to OnClickItemListener.
 * A long press shows the name value in a toast instead of as visible text. Unlike
 * ListSmartToolFunctionMenuAdapter, cells keep the width of the inflated layout, and bind errors
 * are logged and skip the rest of that cell's setup.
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
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_smart_tool_function_menu_top_item)
public class ListSmartToolFunctionMenuTopAdapter extends RecyclerView.Adapter<ListSmartToolFunctionMenuTopAdapter.ViewHolder> {
    Context context;
    ArrayList<JSONObject> arrayList;
    ListSmartToolFunctionMenuTopAdapter.OnClickItemListener callback;
    String url_path = "";

    public ListSmartToolFunctionMenuTopAdapter(Context context, ArrayList<JSONObject> arrayList, ListSmartToolFunctionMenuTopAdapter.OnClickItemListener callback) {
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
        // Cell width comes from the layout resource named by the class annotation, not from the
        // item count.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ListSmartToolFunctionMenuTopAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            JSONObject jsonObject = arrayList.get(position);
            String img = Utils.getStringFromJSONObject(context, jsonObject, "img");
            // The title is never put in a view; it is read only for the long-press toast.
            String title = Utils.getStringFromJSONObject(context, jsonObject, "name");
            // Set on every bind so a reused cell with no img hides the previous item's image.
            holder.imgView.setVisibility(img.length() > 0 ? View.VISIBLE : View.GONE);
            if (img.length() > 0) {
                // With url_path "icons" and img "home.png" the request is Network.BaseUrl +
                // "/icons/home.png", since File.separator is "/" on Android.
                Utils.displayImage(holder.imgView, Network.BaseUrl + (url_path.isEmpty() ? "" : (File.separator + url_path + File.separator)) + Utils.getStringFromJSONObject(context, jsonObject, "img"));
            }
            // Both listeners are replaced on each bind and capture this position and object; with
            // a null callback only Utils.animationView runs.
            holder.frView.setOnClickListener(view -> Utils.animationView(holder.frView, () -> {
                if (callback != null) {
                    callback.onItemClick(position, jsonObject);
                }
            }));
            // long press shows the item's name
            holder.frView.setOnLongClickListener(view -> {
                UtilLibs.showToast(context, title);
                // Returning true consumes the long press, so the click listener does not also fire
                // when the finger lifts.
                return true;
            });
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }

    }

    public interface OnClickItemListener {
        void onItemClick(int pos, JSONObject jsonObject);
    }
}
