/*
 * Fills a list in which each entry shows two cells side by side, taken from the "item1" and
 * "item2" objects nested in one JSON entry. getView inflates the row only when no view is being
 * recycled, keeps its child views in a ViewHolder stored as the view's tag, and then rebinds text,
 * images and visibility for the current position. The flags given to the constructor fixed the
 * circle background, the divider lines and the numbering for every row. A cell click reaches
 * DynamicListActivity.showContent with that cell's object, but only when the context is that
 * activity.
 */
package com.vn.syderia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavik.utility.UtilLibs;
import com.vn.syderia.R;
import com.vn.syderia.activity.DynamicListActivity;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class ListDynamic2Adapter extends BaseAdapter {
    Context context;
    ArrayList<JSONObject> arrayList;
    /**
     * When false, both image frames get a fully transparent background as soon as the row is
     * created.
     */
    boolean showCircle;
    boolean showLine;
    boolean showNumber;
    /**
     * Extra folder placed between Network.BaseUrl and each image name; an empty value adds
     * nothing.
     */
    String url_path = "";

    public ListDynamic2Adapter(Context context, ArrayList<JSONObject> arrayList,
                               boolean showCircle, boolean showLine, boolean showNumber) {
        this.context = context;
        this.arrayList = arrayList;
        this.showCircle = showCircle;
        this.showLine = showLine;
        this.showNumber = showNumber;
    }

    public void setUrlPath(String st) {
        url_path = st;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    /**
     * Returns the whole two-cell JSON entry, not a single cell object.
     */
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    /**
     * The position doubles as the id, so ids follow list order rather than item identity.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // New rows are inflated and their views looked up once; recycled rows reuse the holder
        // from the tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_dynamic_2_item, parent, false);
            viewHolder.frView = convertView.findViewById(R.id.frView);
            viewHolder.view_1 = convertView.findViewById(R.id.view_1);
            viewHolder.view_2 = convertView.findViewById(R.id.view_2);
            viewHolder.viewImage_1 = convertView.findViewById(R.id.viewImage_1);
            viewHolder.viewImage_2 = convertView.findViewById(R.id.viewImage_2);
            viewHolder.tvTitle_1 = convertView.findViewById(R.id.tvTitle_1);
            viewHolder.tvTitle_2 = convertView.findViewById(R.id.tvTitle_2);
            viewHolder.imgView_1 = convertView.findViewById(R.id.imgView_1);
            viewHolder.imgView_2 = convertView.findViewById(R.id.imgView_2);
            viewHolder.vLine1 = convertView.findViewById(R.id.vLine1);
            viewHolder.vLine2 = convertView.findViewById(R.id.vLine2);
            // Done only at creation, which is enough because showCircle never changes after
            // construction, so recycled rows already have the right background.
            if (!showCircle) {
                viewHolder.viewImage_1.setBackgroundColor(Color.parseColor("#00000000"));
                viewHolder.viewImage_2.setBackgroundColor(Color.parseColor("#00000000"));
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final JSONObject obj = arrayList.get(position);
        final JSONObject obj_1 = UtilLibs.getJSONObjectFromJSONObject(obj, "item1");
        final JSONObject obj_2 = UtilLibs.getJSONObjectFromJSONObject(obj, "item2");

        // INVISIBLE rather than GONE keeps the second cell's space in the row when the last entry
        // has only "item1".
        viewHolder.view_2.setVisibility(obj_2 == null ? View.INVISIBLE : View.VISIBLE);
        viewHolder.vLine1.setVisibility(showLine ? View.VISIBLE : View.GONE);
        viewHolder.vLine2.setVisibility(showLine ? View.VISIBLE : View.GONE);
        // Each entry covers two items, so numbering runs in pairs: position 3 shows "7. " and "8.
        // ".
        String number_1 = showNumber ? (position * 2 + 1) + ". " : "";
        String number_2 = showNumber ? (position * 2 + 2) + ". " : "";

        viewHolder.tvTitle_1.setText(number_1 + Utils.getStringFromJSONObject(context, obj_1, "name"));
        // With url_path "icons", the image URL is BaseUrl + "/icons/" + the item's "img" value.
        Utils.displayImage(viewHolder.imgView_1, Network.BaseUrl
                + (url_path.isEmpty() ? "" : File.separator + url_path + File.separator)
                + Utils.getStringFromJSONObject(context, obj_1, "img"));
        // When "item2" is missing, the second cell keeps whatever a recycled row last held, but
        // the visibility step above has already hidden it.
        if (obj_2 != null) {
            viewHolder.tvTitle_2.setText(number_2 + Utils.getStringFromJSONObject(context, obj_2, "name"));
            Utils.displayImage(viewHolder.imgView_2, Network.BaseUrl
                    + (url_path.isEmpty() ? "" : File.separator + url_path + File.separator)
                    + Utils.getStringFromJSONObject(context, obj_2, "img"));
        }

        // Click listeners are set only when the context is DynamicListActivity; with any other
        // context, this adapter sets no cell click behavior.
        if (context instanceof DynamicListActivity) {
            DynamicListActivity activity = (DynamicListActivity) context;
            viewHolder.view_1.setOnClickListener(view -> Utils.animationView(view,
                    () -> activity.showContent(obj_1)));
            viewHolder.view_2.setOnClickListener(view -> Utils.animationView(view,
                    () -> activity.showContent(obj_2)));
        }

        return convertView;
    }

    /**
     * Caches the child views of one two-cell row so getView can rebind them without looking them
     * up again.
     */
    static class ViewHolder {
        public LinearLayout frView;
        public LinearLayout view_1;
        public LinearLayout view_2;
        public FrameLayout viewImage_1;
        public FrameLayout viewImage_2;
        public TextView tvTitle_1;
        public TextView tvTitle_2;
        public ImageView imgView_1;
        public ImageView imgView_2;
        public View vLine1;
        public View vLine2;
    }

}
