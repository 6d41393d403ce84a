package com.syderia.smartfi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Rows of the tool's list dialogs (model: com.vn.syderia.adapter.DialogListAdapter). Each row
 * shows "title" (or "name") and an optional "description"; the delete icon is shown only when a
 * delete listener is given.
 */
@Layout(R.layout.dialog_list_item)
public class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ViewHolder> {
    Context context;
    ArrayList<JSONObject> arrayList;
    OnItemClickListener callback;
    OnIconDeleteClickListener deleteCallback;

    public DialogListAdapter(Context context, ArrayList<JSONObject> arrayList, OnItemClickListener callback, OnIconDeleteClickListener deleteCallback) {
        this.context = context;
        this.arrayList = arrayList;
        this.callback = callback;
        this.deleteCallback = deleteCallback;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            final JSONObject jsonObject = arrayList.get(position);
            String title = Utils.getStringFromJSONObject(context, jsonObject, "title");
            if (title.trim().isEmpty()) {
                title = Utils.getStringFromJSONObject(context, jsonObject, "name");
            }
            holder.tvContent.setText(title);
            String description = Utils.getStringFromJSONObject(context, jsonObject, "description");
            if (holder.tvDescription != null) {
                holder.tvDescription.setText(description);
                holder.tvDescription.setVisibility(description.trim().isEmpty() ? View.GONE : View.VISIBLE);
            }
            if (holder.vLine != null) {
                holder.vLine.setVisibility(position == arrayList.size() - 1 ? View.GONE : View.VISIBLE);
            }
            if (holder.flIconDelete != null) {
                holder.flIconDelete.setVisibility(deleteCallback == null ? View.GONE : View.VISIBLE);
                holder.flIconDelete.setOnClickListener(v -> Utils.animationView(holder.flIconDelete, () -> {
                    if (deleteCallback != null) deleteCallback.onIconDeleteCLicked(position, jsonObject);
                }));
            }
            holder.frContent.setOnClickListener(v -> Utils.animationView(holder.frContent, () -> {
                if (callback != null) callback.onItemClicked(position, jsonObject);
            }));
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, JSONObject item);
    }

    public interface OnIconDeleteClickListener {
        void onIconDeleteCLicked(int position, JSONObject item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frContent;
        public TextView tvContent;
        public TextView tvDescription;
        public FrameLayout flIconDelete;
        public ImageView icDelete;
        public View vLine;

        public ViewHolder(View itemView) {
            super(itemView);
            frContent = itemView.findViewById(R.id.frContent);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            flIconDelete = itemView.findViewById(R.id.flIconDelete);
            icDelete = itemView.findViewById(R.id.icDelete);
            vLine = itemView.findViewById(R.id.vLine);
        }
    }
}
