/*
 * Shows each JSON row as a title plus a checkbox icon. The icon is ticked or blank from the row's
 * "checked" value. The adapter only displays the rows and keeps no state of its own.
 */
package com.syderia.smartfi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.base.BAdapter;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_function_item)
public class ListFunctionAdapter extends BAdapter<JSONObject> {

    public ListFunctionAdapter(Context context, ArrayList<JSONObject> arrayList) {
        super(context, arrayList);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ListFunctionAdapter.MyViewHolder(view);
    }

    @Override
    public void initViewItem(Context context, RecyclerView.ViewHolder viewHolder, JSONObject object, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        try {
            // The title goes through Utils.getStringFromJSONObject with the context, unlike the
            // "checked" lookup below, which reads the raw value with JsonUtils.
            myViewHolder.tvTitle.setText(Utils.getStringFromJSONObject(context, object, "name"));

            // Only the exact string "yes" ticks the box. "Yes", "true" or an empty value all show
            // the blank box.
            boolean checked = (JsonUtils.getStringInJsonObj(object, "checked").equals("yes"));
            myViewHolder.imgView.setImageDrawable(UtilLibs.getDrawable(context, checked ? R.drawable.ic_check_box : R.drawable.ic_check_box_blank));
        } catch (Exception e) {
            // A failure here is only passed to DebugLog.loge, so the row may keep the title or
            // icon from the item this holder showed before.
            DebugLog.loge(e);
        }
    }

    public interface OnClickItemListener {
        void onItemClick(int position, JSONObject object);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgView)
        public ImageView imgView;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        public MyViewHolder(View root) {
            super(root);

            ViewBinder.bind(this, root);
        }
    }
}
