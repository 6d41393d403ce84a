/*
 * Shows JSON items in a ListView as a numbered list of their name fields, recycling rows through a
 * view holder kept in each row's tag. Every row is enabled, and each item's id is its position.
 */
package com.vn.syderia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class ListBluetoothFunctionAdapter extends BaseAdapter {
    Context context;
    ArrayList<JSONObject> arrayList;

    public ListBluetoothFunctionAdapter(Context context, ArrayList<JSONObject> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = mInflater.inflate(R.layout.view_list_content_item, parent, false);
            holder.frView = view.findViewById(R.id.frView);
            holder.tvTitle = view.findViewById(R.id.tvTitle);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        try {
            JSONObject jsonObject = arrayList.get(position);
            String name = Utils.getStringFromJSONObject(context, jsonObject, "name");
            // Numbering starts at one, so position 0 with name Reset shows 1. Reset. A failure
            // while reading the item is logged, and the row keeps whatever text it already had.
            holder.tvTitle.setText((position + 1) + ". " + name);
        } catch (Exception e) {
            DebugLog.loge(e);
        }

        return view;
    }

    /**
     * Caches the row's views so a recycled row is bound without looking its views up again.
     */
    static class ViewHolder {
        public FrameLayout frView;
        public TextView tvTitle;
    }
}
