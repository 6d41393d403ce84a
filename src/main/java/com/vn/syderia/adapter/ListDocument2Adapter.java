/*
 * Shows rows that each hold up to two documents, taken from the "item1" and "item2" objects of
 * every list element, as side-by-side tiles with a name and an image. Image URLs are built from
 * Network.BaseUrl, an optional url_path segment and the item's "img". Tile taps are routed by the
 * runtime type of the context: HomeActivity also receives the document type,
 * ListManufacturerActivity and BluetoothFunctionActivity receive just the item, and any other
 * context gets no listeners.
 */
package com.vn.syderia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.BluetoothFunctionActivity;
import com.vn.syderia.activity.HomeActivity;
import com.vn.syderia.activity.ListManufacturerActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_document_item_v2)
public class ListDocument2Adapter extends RecyclerView.Adapter<ListDocument2Adapter.ViewHolder> {

    Context context;
    ArrayList<JSONObject> arrayList;
    String url_path = "";
    /**
     * Passed only to HomeActivity when a tile is opened.
     */
    Common.TypeDocument type;

    /**
     * Leaves url_path empty, so images load from BaseUrl + img.
     */
    public ListDocument2Adapter(Context context, ArrayList<JSONObject> arrayList, Common.TypeDocument type){
        this.context = context;
        this.arrayList = arrayList;
        this.type = type;
    }

    public ListDocument2Adapter(Context context, ArrayList<JSONObject> arrayList, String url_path, Common.TypeDocument type){
        this.context = context;
        this.url_path = url_path;
        this.arrayList = arrayList;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutBinder.getViewLayout(this), parent, false);
        return new ListDocument2Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            JSONObject jObj = arrayList.get(position);
            JSONObject item1 = UtilLibs.getJSONObjectFromJSONObject(jObj, "item1");
            JSONObject item2 = UtilLibs.getJSONObjectFromJSONObject(jObj, "item2");
            // INVISIBLE keeps the second tile's space in the row, so a single-item row keeps the
            // same layout as a full one. The visibility is reset on every bind for recycled
            // holders.
            holder.view_2.setVisibility(item2 == null ? View.INVISIBLE : View.VISIBLE);
            String txt = Utils.getStringFromJSONObject(context, item1, "name");
            holder.tvTitle_1.setText(txt);
            // The second constructor can store null, so it is normalized before length() is
            // called.
            if(url_path == null){
                url_path = "";
            }
            // url_path "doc" with img "x.jpg" gives BaseUrl + "/doc/x.jpg"; an empty url_path
            // gives BaseUrl + "x.jpg".
            String img_url = url_path.length() > 0 ? Network.BaseUrl + File.separator + url_path + File.separator + Utils.getStringFromJSONObject(context, item1, "img") : Network.BaseUrl + Utils.getStringFromJSONObject(context, item1, "img");
            Utils.displayImage(holder.imgView_1, img_url);
            // When item2 is null, the second tile keeps the text and image of a previously bound
            // row, but it stays invisible.
            if(item2 != null){
                txt = Utils.getStringFromJSONObject(context, item2, "name");
                holder.tvTitle_2.setText(txt);
                img_url = url_path.length() > 0 ? Network.BaseUrl + File.separator + url_path + File.separator + Utils.getStringFromJSONObject(context, item2, "img") : Network.BaseUrl + Utils.getStringFromJSONObject(context, item2, "img");
                Utils.displayImage(holder.imgView_2, img_url);
            }
            // Listeners are set on both tiles even without item2. The invisible tile receives no
            // touches, so item2 is never opened as null.
            if(context instanceof HomeActivity){
                HomeActivity act = (HomeActivity)context;
                holder.view_1.setOnClickListener(v-> Utils.animationView(v, ()->{
                    act.openListContentActivity(item1, type);
                }));
                holder.view_2.setOnClickListener(v-> Utils.animationView(v, ()->{
                    act.openListContentActivity(item2, type);
                }));
            }
            else if(context instanceof ListManufacturerActivity){
                ListManufacturerActivity act = (ListManufacturerActivity)context;
                holder.view_1.setOnClickListener(v-> Utils.animationView(v, ()->{
                    act.openListContentActivity(item1);
                }));
                holder.view_2.setOnClickListener(v-> Utils.animationView(v, ()->{
                    act.openListContentActivity(item2);
                }));
            }
            else if(context instanceof BluetoothFunctionActivity){
                BluetoothFunctionActivity act = (BluetoothFunctionActivity)context;
                holder.view_1.setOnClickListener(v-> Utils.animationView(v, ()->{
                    act.showListMotorcycle(item1);
                }));
                holder.view_2.setOnClickListener(v-> Utils.animationView(v, ()->{
                    act.showListMotorcycle(item2);
                }));
            }

        }
        catch (Exception ex){
            // Errors are only logged, leaving the row partly bound.
            DebugLog.loge(ex);
        }
    }

    /**
     * Caches both tiles, their titles and their images for each row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout frView;

        public LinearLayout view_1;

        public LinearLayout view_2;

        public TextView tvTitle_1;

        public TextView tvTitle_2;

        public ImageView imgView_1;

        public ImageView imgView_2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            frView = itemView.findViewById(R.id.frView);
            view_1 = itemView.findViewById(R.id.view_1);
            view_2 = itemView.findViewById(R.id.view_2);
            tvTitle_1 = itemView.findViewById(R.id.tvTitle_1);
            tvTitle_2 = itemView.findViewById(R.id.tvTitle_2);
            imgView_1 = itemView.findViewById(R.id.imgView_1);
            imgView_2 = itemView.findViewById(R.id.imgView_2);
        }
    }
}
