/*
 * Fills a list in which each entry shows three cells, taken from the "item1", "item2" and "item3"
 * objects nested in one JSON entry. getView inflates the row only for a new view, keeps its child
 * views in a ViewHolder stored as the view's tag, and rebinds titles, images and visibility on
 * every call. The constructor flags for circle background, divider lines and numbering hold for
 * the adapter's whole life. Unlike the two-column list, image paths are built from url_path and
 * the image name alone, without Network.BaseUrl. A click on a cell reaches
 * DynamicListActivity.showContent with that cell's object, only when the context is that activity.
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

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class ListDynamic3Adapter extends BaseAdapter {
    Context context;
    ArrayList<JSONObject> arrayList;
    /**
     * When false, all three image frames get a transparent background once, at row creation.
     */
    boolean showCircle;
    boolean showLine;
    boolean showNumber;
    /**
     * Optional folder name; when set, it is wrapped in separators ahead of each image name, and
     * when empty the image name is used as is.
     */
    String url_path = "";

    public ListDynamic3Adapter(Context context, ArrayList<JSONObject> arrayList,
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
     * Returns the whole three-cell JSON entry, not an individual cell.
     */
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    /**
     * Ids equal positions, so they follow list order.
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
        // A new row is inflated and all its cell views are looked up once; a recycled row gets
        // them back from its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_dynamic_3_item, parent, false);
            viewHolder.frView = convertView.findViewById(R.id.frView);
            viewHolder.view_1 = convertView.findViewById(R.id.view_1);
            viewHolder.view_2 = convertView.findViewById(R.id.view_2);
            viewHolder.view_3 = convertView.findViewById(R.id.view_3);
            viewHolder.viewImage_1 = convertView.findViewById(R.id.viewImage_1);
            viewHolder.viewImage_2 = convertView.findViewById(R.id.viewImage_2);
            viewHolder.viewImage_3 = convertView.findViewById(R.id.viewImage_3);
            viewHolder.tvTitle_1 = convertView.findViewById(R.id.tvTitle_1);
            viewHolder.tvTitle_2 = convertView.findViewById(R.id.tvTitle_2);
            viewHolder.tvTitle_3 = convertView.findViewById(R.id.tvTitle_3);
            viewHolder.imgView_1 = convertView.findViewById(R.id.imgView_1);
            viewHolder.imgView_2 = convertView.findViewById(R.id.imgView_2);
            viewHolder.imgView_3 = convertView.findViewById(R.id.imgView_3);
            viewHolder.vLine1 = convertView.findViewById(R.id.vLine1);
            viewHolder.vLine2 = convertView.findViewById(R.id.vLine2);
            viewHolder.vLine3 = convertView.findViewById(R.id.vLine3);
            // The transparent background is applied only at creation, since showCircle never
            // changes and recycled rows already carry it.
            if (!showCircle) {
                viewHolder.viewImage_1.setBackgroundColor(Color.parseColor("#00000000"));
                viewHolder.viewImage_2.setBackgroundColor(Color.parseColor("#00000000"));
                viewHolder.viewImage_3.setBackgroundColor(Color.parseColor("#00000000"));
            }
            // Storing the holder as the tag is what lets the else branch recover it for recycled
            // views.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final JSONObject obj = arrayList.get(position);
        final JSONObject obj_1 = UtilLibs.getJSONObjectFromJSONObject(obj, "item1");
        final JSONObject obj_2 = UtilLibs.getJSONObjectFromJSONObject(obj, "item2");
        final JSONObject obj_3 = UtilLibs.getJSONObjectFromJSONObject(obj, "item3");
        // All three titles are read before the null checks below, but the second and third are
        // used only when their cell object exists.
        final String title_1 = Utils.getStringFromJSONObject(context, obj_1, "name");
        final String title_2 = Utils.getStringFromJSONObject(context, obj_2, "name");
        final String title_3 = Utils.getStringFromJSONObject(context, obj_3, "name");

        // Missing cells become INVISIBLE rather than GONE, so a short last row such as one with
        // only "item1" keeps three equal slots.
        viewHolder.view_2.setVisibility(obj_2 == null ? View.INVISIBLE : View.VISIBLE);
        viewHolder.view_3.setVisibility(obj_3 != null ? View.VISIBLE : View.INVISIBLE);
        viewHolder.vLine1.setVisibility(showLine ? View.VISIBLE : View.GONE);
        viewHolder.vLine2.setVisibility(showLine ? View.VISIBLE : View.GONE);
        viewHolder.vLine3.setVisibility(showLine ? View.VISIBLE : View.GONE);
        // Each entry holds three items, so position 2 shows "7. ", "8. " and "9. ", and position 0
        // shows "1. " to "3. ".
        String number_1 = showNumber ? (position * 3 + 1) + ". " : "";
        String number_2 = showNumber ? (position * 3 + 2) + ". " : "";
        String number_3 = showNumber ? (position * 3 + 3) + ". " : "";

        viewHolder.tvTitle_1.setText(number_1 + title_1);
        // With url_path "icons" and "img" "a.png", the path given to Utils.displayImage is
        // "/icons/a.png"; with an empty url_path, it is just "a.png".
        Utils.displayImage(viewHolder.imgView_1,
                (url_path.isEmpty() ? "" : File.separator + url_path + File.separator)
                + Utils.getStringFromJSONObject(context, obj_1, "img"));
        // Cells two and three are filled only when present; otherwise they keep recycled content
        // but stay hidden by the visibility step above.
        if (obj_2 != null) {
            viewHolder.tvTitle_2.setText(number_2 + title_2);
            Utils.displayImage(viewHolder.imgView_2,
                    (url_path.isEmpty() ? "" : File.separator + url_path + File.separator)
                    + Utils.getStringFromJSONObject(context, obj_2, "img"));
        }
        if (obj_3 != null) {
            viewHolder.tvTitle_3.setText(number_3 + title_3);
            Utils.displayImage(viewHolder.imgView_3,
                    (url_path.isEmpty() ? "" : File.separator + url_path + File.separator)
                    + Utils.getStringFromJSONObject(context, obj_3, "img"));
        }

        // Listeners are attached only when the context is DynamicListActivity, and each lambda
        // captures its own cell object at bind time.
        if (context instanceof DynamicListActivity) {
            DynamicListActivity activity = (DynamicListActivity) context;
            viewHolder.view_1.setOnClickListener(view -> Utils.animationView(view,
                    () -> activity.showContent(obj_1)));
            viewHolder.view_2.setOnClickListener(view -> Utils.animationView(view,
                    () -> activity.showContent(obj_2)));
            viewHolder.view_3.setOnClickListener(view -> Utils.animationView(view,
                    () -> activity.showContent(obj_3)));
        }

        return convertView;
    }

    /**
     * Caches the child views of one three-cell row so recycling can skip the view lookups.
     */
    static class ViewHolder {
        public LinearLayout frView;
        public LinearLayout view_1;
        public LinearLayout view_2;
        public LinearLayout view_3;
        public FrameLayout viewImage_1;
        public FrameLayout viewImage_2;
        public FrameLayout viewImage_3;
        public TextView tvTitle_1;
        public TextView tvTitle_2;
        public TextView tvTitle_3;
        public ImageView imgView_1;
        public ImageView imgView_2;
        public ImageView imgView_3;
        public View vLine1;
        public View vLine2;
        public View vLine3;
    }

}
