/*
 * Lists JSON items in a RecyclerView for a dialog, showing each item's title, or its name when the
 * title is blank. A tap plays a view animation and then reports the position and item to an
 * optional callback. The row layout id comes from the class's Layout annotation through
 * LayoutBinder.
 */
package com.vn.syderia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.dialog_list_item)
public class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ViewHolder> {
    Context context;
    ArrayList<JSONObject> arrayList;
    OnItemClickListener callback;

    public DialogListAdapter(Context context, ArrayList<JSONObject> arrayList, OnItemClickListener callback) {
        this.context = context;
        this.arrayList = arrayList;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout id is read from the Layout annotation on this class, so a different row
        // layout means changing that annotation.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            final JSONObject jsonObject = arrayList.get(position);
            String title = Utils.getStringFromJSONObject(context, jsonObject, "title");
            // The name is used only when the title is empty or all whitespace. For example, a
            // title of two spaces shows the name instead.
            if (title.trim().isEmpty()) {
                title = Utils.getStringFromJSONObject(context, jsonObject, "name");
            }

            holder.tvContent.setText(title);
            // The callback runs from the animation's completion, so the click is reported only
            // after the animation plays. A null callback just plays the animation. The position
            // passed is the one captured when the row was bound.
            holder.frContent.setOnClickListener(v -> Utils.animationView(holder.frContent, () -> {
                if (callback != null) callback.onItemClicked(position, jsonObject);
            }));
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Receives the bound position and its JSON item when a row is tapped.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position, JSONObject item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frContent;
        public TextView tvContent;
        public View vLine;

        public ViewHolder(View itemView) {
            super(itemView);
            frContent = itemView.findViewById(R.id.frContent);
            tvContent = itemView.findViewById(R.id.tvContent);
            vLine = itemView.findViewById(R.id.vLine);
        }
    }
}
