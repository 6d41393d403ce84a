/*
 * Lays out video categories two per row, where each list entry holds up to two categories under
 * "item1" and "item2". getView fills each half with a name and an image whose path is built from
 * pathUrl and the category's "img" field. It hides the second half when "item2" is absent and
 * wires taps on each half to open that category's video list. Taps are wired only when the context
 * is HomeActivity or VideoCategoryActivity. In both cases a tap first runs Utils.animationView and
 * then calls openListVideoActivity with the tapped half's category.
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
import com.vn.syderia.activity.HomeActivity;
import com.vn.syderia.activity.VideoCategoryActivity;
import com.vn.syderia.common.Utils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class ListVideoCategoryAdapter extends BaseAdapter {

    Context context;
    ArrayList<JSONObject> arrayList;

    /**
     * Folder segment placed between separators in every image path built by getView.
     */
    String pathUrl;

    public ListVideoCategoryAdapter(Context c, ArrayList<JSONObject> items, String path){
        this.context = c;
        this.arrayList = items;
        this.pathUrl = path;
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
        if (row == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.view_document_item_v2, parent, false);

            holder.frView = (LinearLayout) row.findViewById(R.id.frView);
            holder.view_1 = (LinearLayout) row.findViewById(R.id.view_1);
            holder.view_2 = (LinearLayout) row.findViewById(R.id.view_2);
            holder.tvTitle_1 = (TextView)row.findViewById(R.id.tvTitle_1);
            holder.tvTitle_2 = (TextView)row.findViewById(R.id.tvTitle_2);

            holder.imgView_1 = (ImageView)row.findViewById(R.id.imgView_1);
            holder.imgView_2 = (ImageView)row.findViewById(R.id.imgView_2);

            row.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try{
            JSONObject jItem = arrayList.get(position);

            JSONObject item_1 = UtilLibs.getJSONObjectFromJSONObject(jItem, "item1");
            JSONObject item_2 = UtilLibs.getJSONObjectFromJSONObject(jItem, "item2");

            // Visibility is set on every bind because a recycled row may have hidden the second
            // half for an earlier entry. INVISIBLE, unlike GONE, keeps that half's space in the
            // layout.
            holder.view_2.setVisibility(item_2 == null ? View.INVISIBLE : View.VISIBLE);

            holder.tvTitle_1.setText(Utils.getStringFromJSONObject(context, item_1, "name"));
            // Example: with pathUrl "video", an "img" of "a.png" and the "/" separator, the path
            // passed on is "/video/a.png".
            Utils.displayImage(holder.imgView_1, File.separator + pathUrl + File.separator + Utils.getStringFromJSONObject(context, item_1, "img"));

            // When "item2" is missing, the second title and image are left as they were, but that
            // half has just been made invisible.
            if(item_2 != null){
                holder.tvTitle_2.setText(Utils.getStringFromJSONObject(context, item_2, "name"));
                Utils.displayImage(holder.imgView_2, File.separator + pathUrl + File.separator + Utils.getStringFromJSONObject(context, item_2, "img"));
            }

            // Listeners are set again on each bind, replacing the ones a recycled row held for its
            // earlier position. For any other context no listener is attached.
            if(context instanceof HomeActivity){
                HomeActivity ctx = ((HomeActivity)context);

                holder.view_1.setOnClickListener(c->{
                    Utils.animationView(c, () -> {
                        ctx.openListVideoActivity(item_1);
                    });
                });

                holder.view_2.setOnClickListener(c->{
                    Utils.animationView(c, () -> {
                        ctx.openListVideoActivity(item_2);
                    });
                });
            }
            else if(context instanceof VideoCategoryActivity){
                VideoCategoryActivity ctx = ((VideoCategoryActivity)context);

                holder.view_1.setOnClickListener(c->{
                    Utils.animationView(c, () -> {
                        ctx.openListVideoActivity(item_1);
                    });
                });

                holder.view_2.setOnClickListener(c->{
                    Utils.animationView(c, () -> {
                        ctx.openListVideoActivity(item_2);
                    });
                });
            }
        }catch (Exception e){
            DebugLog.loge(e);
        }

        return row;
    }

    class ViewHolder{
        public LinearLayout frView;

        public LinearLayout view_1;
        public LinearLayout view_2;

        public TextView tvTitle_1;
        public TextView tvTitle_2;

        public ImageView imgView_1;
        public ImageView imgView_2;
    }
}
