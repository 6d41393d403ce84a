/*
 * Renders two-item rows like the other two-tile document adapter, reading "item1" and "item2" from
 * each list element, for the car document list. Every image URL includes the url_path segment
 * between separators. Tile taps open content only when the context is HomeActivity; in any other
 * host the tiles get no listeners.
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
import com.vn.syderia.activity.HomeActivity;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_document_item_v2)
public class ListDocumentOtoAdapter extends RecyclerView.Adapter<ListDocumentOtoAdapter.ViewHolder> {

    Context context;
    ArrayList<JSONObject> arrayList;
    /**
     * Set only by the constructor and used without a null check; a null value would be
     * concatenated as the text "null".
     */
    String url_path = "";

    public ListDocumentOtoAdapter(Context context, ArrayList<JSONObject> arrayList, String url_path){
        this.context = context;
        this.arrayList = arrayList;
        this.url_path = url_path;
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
        return new ListDocumentOtoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        try {
            JSONObject jObj = arrayList.get(position);
            JSONObject item1 = UtilLibs.getJSONObjectFromJSONObject(jObj, "item1");
            JSONObject item2 = UtilLibs.getJSONObjectFromJSONObject(jObj, "item2");
            // INVISIBLE keeps the second tile's space when a row has only one item.
            holder.view_2.setVisibility(item2 == null ? View.INVISIBLE : View.VISIBLE);
            String txt = Utils.getStringFromJSONObject(context, item1, "name");
            holder.tvTitle_1.setText(txt);
            // url_path "oto" with img "c.png" gives BaseUrl + "/oto/c.png"; an empty url_path
            // still adds both separators.
            String img_url = Network.BaseUrl + File.separator + url_path + File.separator + Utils.getStringFromJSONObject(context, item1, "img");
            Utils.displayImage(holder.imgView_1, img_url);
            // A missing item2 leaves the hidden tile with whatever a recycled holder last showed.
            if(item2 != null){
                txt = Utils.getStringFromJSONObject(context, item2, "name");
                holder.tvTitle_2.setText(txt);
                img_url = Network.BaseUrl + File.separator + url_path + File.separator + Utils.getStringFromJSONObject(context, item2, "img");
                Utils.displayImage(holder.imgView_2, img_url);
            }
            // Both tiles get listeners; the invisible second tile receives no touches, so a null
            // item2 is not opened.
            if(context instanceof HomeActivity){
                HomeActivity act = (HomeActivity)context;
                holder.view_1.setOnClickListener(v-> Utils.animationView(v, () -> {
                    act.openListOtoContentActivity(item1);
                }));
                holder.view_2.setOnClickListener(v-> Utils.animationView(v, () -> {
                    act.openListOtoContentActivity(item2);
                }));
            }
        }
        catch (Exception ex){
            // Binding errors are only logged.
            DebugLog.loge(ex);
        }
    }
    /**
     * Caches both tiles' containers, titles and images for reuse.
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
