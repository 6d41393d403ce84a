/*
 * Feeds distributor JSON objects to a list widget through BaseAdapter, one row per object with a
 * name, an image and a multi-line contact block. getView reuses the recycled row view and keeps
 * its view lookups in the view tag. It then reads the fields, loads the image from a path built
 * with pathUrl and writes only the non-blank contact lines.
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
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class ListDistributorAdapter extends BaseAdapter {
    Context context;
    ArrayList<JSONObject> arrayList;
    /**
     * Folder segment placed between separators before the image name; no host prefix is added to
     * that path.
     */
    String pathUrl = "";

    public ListDistributorAdapter(Context context, ArrayList<JSONObject> arrayList, String pathUrl){
        this.context = context;
        this.arrayList = arrayList;
        this.pathUrl = pathUrl;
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
        // The id is the position itself, so ids shift whenever the list contents change order.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only when no recycled view is offered; the holder is stored in the tag so
        // reused rows skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.view_distributor_item, parent, false);
            viewHolder.frView = convertView.findViewById(R.id.frView);
            viewHolder.tvTitle = convertView.findViewById(R.id.tvTitle);
            viewHolder.tvContent = convertView.findViewById(R.id.tvContent);
            viewHolder.imgView = convertView.findViewById(R.id.imgView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {
            JSONObject jObj = arrayList.get(position);
            viewHolder.tvTitle.setText(Utils.getStringFromJSONObject(context, jObj, "17842_zncl_name"));
            String address = Utils.getStringFromJSONObject(context, jObj, "17842_zncl_address");
            String phone = Utils.getStringFromJSONObject(context, jObj, "17842_zncl_phone");
            String email = Utils.getStringFromJSONObject(context, jObj, "17842_zncl_email");
            String website = Utils.getStringFromJSONObject(context, jObj, "website");
            String img = Utils.getStringFromJSONObject(context, jObj, "17842_zncl_img");
            // With pathUrl "dist" and img "a.png" the path passed is "/dist/a.png".
            Utils.displayImage(viewHolder.imgView, File.separator + pathUrl + File.separator + img);
            StringBuilder sb = new StringBuilder();
            // Each field is added only if it is non-blank after trimming. A newline goes in only
            // when text already exists, so there is never a leading empty line. With a blank
            // address and a phone and email present, the result is the phone line, a newline, then
            // the email line.
            if(!address.trim().isEmpty()){
                if(!sb.toString().trim().isEmpty()){
                    sb.append("\n");
                }
                sb.append(Common.getStringRs(context, R.string.address));
                sb.append(": ");
                sb.append(address);
            }
            if(!phone.trim().isEmpty()){
                if(!sb.toString().trim().isEmpty()){
                    sb.append("\n");
                }
                sb.append(Common.getStringRs(context, R.string.phone_number));
                sb.append(": ");
                sb.append(phone);
            }
            if(!email.trim().isEmpty()){
                if(!sb.toString().trim().isEmpty()){
                    sb.append("\n");
                }
                sb.append(Common.getStringRs(context, R.string.email));
                sb.append(": ");
                sb.append(email);
            }
            if(!website.trim().isEmpty()){
                if(!sb.toString().trim().isEmpty()){
                    sb.append("\n");
                }
                // Unlike the other labels, this one is fixed text rather than a string resource.
                sb.append("Website: ");
                sb.append(website);
            }
            viewHolder.tvContent.setText(sb.toString());
        }
        catch (Exception ex){
            // Errors are logged and the row view is still returned, so the list always gets a
            // view.
            DebugLog.loge(ex);
        }
        return convertView;
    }

    /**
     * Every row is reported as enabled, so each one can be selected.
     */
    public boolean isEnabled(int position) {
        return true;
    }

    class ViewHolder {
        public FrameLayout frView;
        public TextView tvTitle, tvContent;
        public ImageView imgView;
    }

}
