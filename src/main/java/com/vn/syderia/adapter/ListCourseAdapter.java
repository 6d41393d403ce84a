/*
 * ListView counterpart of the two-per-row recycler adapter. Each element pairs up to two entries,
 * under item1 and item2, with a name and an image each, and rows are recycled through a holder in
 * the convertView tag. Image paths here start with the separator and pathUrl and leave out
 * Network.BaseUrl.
 */
package com.vn.syderia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class ListCourseAdapter extends BaseAdapter {
    Context context;
    ArrayList<JSONObject> arrayList;
    /**
     * Folder segment that sits between the leading separator and each image name.
     */
    String pathUrl;
    public ListCourseAdapter(Context context, ArrayList<JSONObject> arrayList, String pathUrl) {
        this.context = context;
        this.arrayList = arrayList;
        this.pathUrl = pathUrl;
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
        // The inflate and view lookups run only for a fresh row. Recycled rows reuse the holder
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_document_item_v2, parent, false);

            holder.frView = convertView.findViewById(R.id.frView);
            holder.view_1 = convertView.findViewById(R.id.view_1);
            holder.view_2 = convertView.findViewById(R.id.view_2);
            holder.tvTitle_1 = convertView.findViewById(R.id.tvTitle_1);
            holder.tvTitle_2 = convertView.findViewById(R.id.tvTitle_2);
            holder.imgView_1 = convertView.findViewById(R.id.imgView_1);
            holder.imgView_2 = convertView.findViewById(R.id.imgView_2);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try{

            JSONObject object = arrayList.get(position);
            JSONObject item1 = UtilLibs.getJSONObjectFromJSONObject(object, "item1");
            JSONObject item2 = UtilLibs.getJSONObjectFromJSONObject(object, "item2");

            // A missing item2 makes the second cell INVISIBLE, so its space stays reserved beside
            // the first.
            holder.view_2.setVisibility((item2 == null) ? View.INVISIBLE : View.VISIBLE);

            holder.tvTitle_1.setText(Utils.getStringFromJSONObject(context, item1, "name"));
            // For example, a pathUrl of "courses" and an img of "x.png" give "/courses/x.png".
            Utils.displayImage(holder.imgView_1, File.separator + pathUrl + File.separator + Utils.getStringFromJSONObject(context, item1, "img"));
            // Without item2 the second cell is not refilled, so a recycled row keeps old content
            // that stays hidden.
            if (item2 != null) {
                holder.tvTitle_2.setText(Utils.getStringFromJSONObject(context, item2, "name"));
                Utils.displayImage(holder.imgView_2, File.separator + pathUrl + File.separator + Utils.getStringFromJSONObject(context, item2, "img"));
            }
        } catch (Exception e) {
            // Exceptions are logged and the row is still returned.
            DebugLog.loge(e);
        }

        return convertView;
    }

    /**
     * Caches the views of both cells between getView calls.
     */
    class ViewHolder {
        public LinearLayout frView;
        public LinearLayout view_1;
        public LinearLayout view_2;

        public TextView tvTitle_1;
        public TextView tvTitle_2;

        public ImageView imgView_1;
        public ImageView imgView_2;
    }
}
