/*
 * Recycler adapter whose list elements each hold up to two entries, under item1 and item2, shown
 * side by side with a name and an image. The row layout comes from the class annotation through
 * LayoutBinder. Images load from Network.BaseUrl, url_path and the entry's img value, joined with
 * the file separator.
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
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_document_item_v2)
public class ListContent2Adapter extends RecyclerView.Adapter<ListContent2Adapter.ViewHolder> {
    Context context;
    ArrayList<JSONObject> arrayList;
    String url_path;

    public ListContent2Adapter(Context context, ArrayList<JSONObject> arrayList, String url_path) {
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
    public ListContent2Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutBinder.getViewLayout(this), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ListContent2Adapter.ViewHolder holder, int position) {
        try {
            JSONObject data = arrayList.get(position);
            JSONObject item1 = UtilLibs.getJSONObjectFromJSONObject(data, "item1");
            JSONObject item2 = UtilLibs.getJSONObjectFromJSONObject(data, "item2");

            // When item2 is null the second cell is INVISIBLE, so its space stays reserved next to
            // the first cell.
            holder.view_2.setVisibility((item2 == null) ? View.INVISIBLE : View.VISIBLE);

            holder.tvTitle_1.setText(Utils.getStringFromJSONObject(context, item1, "name"));
            // File.separator is "/" on Android. For example, a url_path of "docs" and an img of
            // "a.png" give BaseUrl + "/docs/a.png".
            Utils.displayImage(holder.imgView_1, Network.BaseUrl + File.separator + url_path + File.separator + Utils.getStringFromJSONObject(context, item1, "img"));
            // The second cell is only refilled when present. Otherwise a recycled holder keeps its
            // old text and image, hidden by the visibility set above.
            if (item2 != null) {
                holder.tvTitle_2.setText(Utils.getStringFromJSONObject(context, item2, "name"));
                Utils.displayImage(holder.imgView_2, Network.BaseUrl + File.separator + url_path + File.separator + Utils.getStringFromJSONObject(context, item2, "img"));
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Looks up all views once per holder, so binding does not search the tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout frView;
        public LinearLayout view_1;
        public LinearLayout view_2;

        public TextView tvTitle_1;
        public TextView tvTitle_2;

        public ImageView imgView_1;
        public ImageView imgView_2;

        public ViewHolder(View view) {
            super(view);
            frView = view.findViewById(R.id.frView);
            view_1 = view.findViewById(R.id.view_1);
            view_2 = view.findViewById(R.id.view_2);

            tvTitle_1 = view.findViewById(R.id.tvTitle_1);
            tvTitle_2 = view.findViewById(R.id.tvTitle_2);

            imgView_1 = view.findViewById(R.id.imgView_1);
            imgView_2 = view.findViewById(R.id.imgView_2);
        }
    }
}
