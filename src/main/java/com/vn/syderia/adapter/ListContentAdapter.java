/*
 * Feeds a ListView with one row per JSON object, showing its name field. Rows are recycled through
 * convertView, with the views cached in a holder kept in the view's tag. The item id is simply the
 * position.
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

public class ListContentAdapter extends BaseAdapter {
    Context context;
    ArrayList<JSONObject> arrayList;

    public ListContentAdapter(Context context, ArrayList<JSONObject> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled row is passed in. The holder is stored as the tag so
        // later calls fetch the cached views instead of searching again.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_list_content_item, parent, false);

            holder.frView = convertView.findViewById(R.id.frView);
            holder.tvTitle = convertView.findViewById(R.id.tvTitle);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try{

            // A failure here is logged and the row is still returned, showing whatever text it
            // held before.
            JSONObject object = arrayList.get(position);
            holder.tvTitle.setText(Utils.getStringFromJSONObject(context, object, "name"));

        } catch (Exception e) {
            DebugLog.loge(e);
        }

        return convertView;
    }

    /**
     * Caches the row's views between getView calls.
     */
    class ViewHolder {
        public FrameLayout frView;
        public TextView tvTitle;
    }
}
