/*
 * Shows a list of JSON objects as single-line rows whose text is each object's "name" field. Rows
 * are inflated from view_video_item only when no recycled view is supplied. The found views are
 * kept in a ViewHolder tagged on the row and reused on later binds.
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

public class ListVideoAdapter extends BaseAdapter {
    Context context;
    ArrayList<JSONObject> arrayList;

    public ListVideoAdapter(Context c, ArrayList<JSONObject> items){
        this.context = c;
        this.arrayList = items;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;

        ViewHolder holder = null;
        // Tests convertView rather than row, which is the same reference at this point.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.view_video_item , parent, false);

            holder.frView = (FrameLayout)row.findViewById(R.id.frView);
            holder.tvTitle = (TextView)row.findViewById(R.id.tvTitle);

            row.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try{
            JSONObject item = arrayList.get(position);

            holder.tvTitle.setText(Utils.getStringFromJSONObject(context, item, "name"));
        }catch (Exception e){
            DebugLog.loge(e);
        }

        return row;
    }

    class ViewHolder{
        public FrameLayout frView;
        public TextView tvTitle;
    }
}
