/*
 * Feeds a ListView with numbered rows, each showing an entry's name and an optional icon. Rows are
 * recycled through convertView with a holder in the tag. The icon loads from Network.BaseUrl,
 * url_path and the entry's img value, joined with the file separator.
 */
package com.vn.syderia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class ListContentOtoAdapter extends BaseAdapter {
    Context context;
    ArrayList<JSONObject> arrayList;
    String url_path;

    public ListContentOtoAdapter(Context context, ArrayList<JSONObject> arrayList, String url_path) {
        this.context = context;
        this.arrayList = arrayList;
        this.url_path = url_path;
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
        // A new row is inflated and its holder cached in the tag only when nothing is recycled.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_motorcycle_item, parent, false);

            holder.frView = convertView.findViewById(R.id.frView);
            holder.frIcon = convertView.findViewById(R.id.frIcon);
            holder.tvTitle = convertView.findViewById(R.id.tvTitle);
            holder.imgView = convertView.findViewById(R.id.imgView);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try{
            JSONObject object = arrayList.get(position);
            // Position is zero-based, so the third entry reads "3. " followed by its name.
            holder.tvTitle.setText((position + 1) + ". " + Utils.getStringFromJSONObject(context, object, "name"));
            String img = Utils.getStringFromJSONObject(context, object, "img");
            // An empty img removes the icon frame with GONE so it takes no space. A recycled row
            // gets the frame made visible again in the other branch.
            if (img.isEmpty()) holder.frIcon.setVisibility(View.GONE);
            else {
                holder.frIcon.setVisibility(View.VISIBLE);
                Utils.displayImage(holder.imgView, Network.BaseUrl + File.separator + url_path + File.separator + img);
            }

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
        public FrameLayout frIcon;
        public TextView tvTitle;
        public ImageView imgView;
    }
}
