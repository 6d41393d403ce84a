/*
 * Supplies a list widget with one row per document JSON object, each showing a title and an image.
 * getView reuses recycled row views, keeps their view lookups in the view tag, then sets the title
 * from a fixed key and loads the image.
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

import java.util.ArrayList;

import org.json.JSONObject;

public class ListDocumentAdapter extends BaseAdapter {
    Context context;
    ArrayList<JSONObject> arrayList;

    public ListDocumentAdapter(Context context, ArrayList<JSONObject> arrayList){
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

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only when nothing is recycled; reused rows take their holder from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_document_item, parent, false);
            viewHolder.frView = convertView.findViewById(R.id.frView);
            viewHolder.tvTitle = convertView.findViewById(R.id.tvTitle);
            viewHolder.imgView = convertView.findViewById(R.id.imgView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {
            JSONObject jObj = arrayList.get(position);
            String txt = Utils.getStringFromJSONObject(context, jObj, "a1-zn-17830_zncl_name");
            viewHolder.tvTitle.setText(txt);
            // The URL is BaseUrl immediately followed by the "img" value, with no separator
            // inserted between them.
            Utils.displayImage(viewHolder.imgView, Network.BaseUrl + Utils.getStringFromJSONObject(context, jObj, "img"));
        }
        catch (Exception ex){
            // Failures are logged and the row view is still returned.
            DebugLog.loge(ex);
        }
        return convertView;
    }

    /**
     * Every row is enabled.
     */
    public boolean isEnabled(int position) {
        return true;
    }

    class ViewHolder {
        public FrameLayout frView;
        public TextView tvTitle;
        public ImageView imgView;
    }


}
