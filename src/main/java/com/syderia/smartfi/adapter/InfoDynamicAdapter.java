/*
 * Renders a list of JSON objects as info rows, each with an optional image fetched from the
 * server, a title and content, and an info button. The row layout comes from the @Layout
 * annotation, read through LayoutBinder when a row is inflated. The ViewHolder looks up the views
 * once per inflated row, and onBindViewHolder fills them for each position. When a row has a
 * non-blank description, tapping its button shows that text in a popup on the hosting
 * BluetoothNewFunctionActivity.
 */
package com.syderia.smartfi.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_info_dynamic_item)
public class InfoDynamicAdapter extends RecyclerView.Adapter<InfoDynamicAdapter.ViewHolder>{
    Context context;
    /**
     * The list is kept by reference, so getItemCount always reports the caller's current size.
     */
    ArrayList<JSONObject> arrayList;
    
    public InfoDynamicAdapter(Context context, ArrayList<JSONObject> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }
    
    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the XML layout params apply, while attachToRoot stays false
        // because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutBinder.getViewLayout(this), viewGroup, false));
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject obj = arrayList.get(position);
    
        // The HTML is flattened to plain text and each double newline is collapsed to one, so
        // "A\n\nB" becomes "A\nB"; the listener below captures this text for the popup.
        String description = Html.fromHtml(Utils.getStringFromJSONObject(context, obj, "description"), Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\n\\n", "\n");
        boolean isEmpty = Utils.getStringFromJSONObject(context, obj, "img").isEmpty();
        String urlPath = Utils.getStringFromJSONObject(context, obj, "url_path");
    
        holder.imgView.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
        if (!isEmpty){
            // With url_path "news" and img "a.png" the link is BaseUrl + "/news/a.png"; with an
            // empty url_path it is BaseUrl + "a.png".
            String linkAvatar = Network.BaseUrl + (urlPath.isEmpty() ?"" : File.separator +urlPath + File.separator) + Utils.getStringFromJSONObject(context, obj, "img");
            Utils.displayImage(holder.imgView, linkAvatar);
        }
        // A description made only of newlines and spaces counts as empty, so the button is hidden.
        holder.btnInfo.setVisibility(description.replaceAll("\n","").trim().isEmpty() ? View.GONE : View.VISIBLE);
        
        holder.tvTitle.setVisibility(Utils.getStringFromJSONObject(context, obj, "content_hidden").equals("true") ? View.GONE : View.VISIBLE);
        // When content_hidden is "true", the title view is hidden and the title is handed to
        // UtilLibs.boldText with the content view instead; the content view stays visible even if
        // the content is empty.
        if (Utils.getStringFromJSONObject(context, obj, "content_hidden").equals("true")){
            holder.tvContent.setText(Utils.getStringFromJSONObject(context, obj, "content"));
            UtilLibs.boldText(holder.tvContent, Utils.getStringFromJSONObject(context, obj, "title"));
            holder.tvContent.setVisibility(View.VISIBLE);
        }
        else {
            holder.tvTitle.setText(Utils.getStringFromJSONObject(context, obj, "title"));
            holder.tvContent.setText(Utils.getStringFromJSONObject(context, obj, "content"));
            holder.tvContent.setVisibility(Utils.getStringFromJSONObject(context, obj, "content").isEmpty() ? View.GONE : View.VISIBLE);
        }
    
        // The button's container copies the button's visibility, so it is hidden along with the
        // button.
        holder.viewButton.setVisibility(holder.btnInfo.getVisibility());
    
        // The listener is set again on every bind because holders are recycled. The popup only
        // opens when the context is a BluetoothNewFunctionActivity.
        holder.btnInfo.setOnClickListener(view -> Utils.animationView(holder.btnInfo, () -> {
            if (context instanceof BluetoothNewFunctionActivity) {
                ((BluetoothNewFunctionActivity) context).showPopupHandle.showPopupLeft(description);
            }
        }));
    }
    
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frRoot;
    
        public FrameLayout viewButton;
    
        public ImageView imgView;
    
        public TextView tvTitle;
    
        public TextView tvContent;
    
        public ImageButton btnInfo;
    
        public ViewHolder(View itemView) {
            super(itemView);
            frRoot = itemView.findViewById(R.id.frRoot);
            viewButton = itemView.findViewById(R.id.viewButton);
            imgView = itemView.findViewById(R.id.imgView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            btnInfo = itemView.findViewById(R.id.btnInfo);
        }
    }
}
