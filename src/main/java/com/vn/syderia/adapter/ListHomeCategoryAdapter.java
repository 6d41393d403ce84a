/*
 * Shows a home menu as rows of up to three tiles, where each list element is a JSONObject holding
 * its tiles under "item1", "item2" and "item3". onBindViewHolder reads the three tile objects,
 * sets the name and image of each present tile, and hides the slots of a missing second or third
 * tile. Tapping a tile calls HomeActivity.openHomeMenuActivity with that tile's object, and these
 * listeners are attached only when the context is a HomeActivity.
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

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * LayoutBinder.getViewLayout reads this annotation in onCreateViewHolder to pick the layout to
 * inflate.
 */
@Layout(R.layout.view_home_menu_item)
public class ListHomeCategoryAdapter extends RecyclerView.Adapter<ListHomeCategoryAdapter.ViewHolder> {

    Context context;
    ArrayList<JSONObject> arrayList;
    /**
     * Folder segment put in front of each tile's image file name.
     */
    String pathUrl;

    public ListHomeCategoryAdapter(Context context, ArrayList<JSONObject> arrayList, String pathUrl) {
        this.context = context;
        this.arrayList = arrayList;
        this.pathUrl = pathUrl;
    }

    @Override
    public int getItemCount() {
        // One adapter position is one row of three tiles, not one tile.
        return arrayList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        try {
            JSONObject obj = this.arrayList.get(position);

            JSONObject item1 = UtilLibs.getJSONObjectFromJSONObject(obj, "item1");
            JSONObject item2 = UtilLibs.getJSONObjectFromJSONObject(obj, "item2");
            JSONObject item3 = UtilLibs.getJSONObjectFromJSONObject(obj, "item3");

            String name1 = Utils.getStringFromJSONObject(context, item1, "name");
            String name2 = Utils.getStringFromJSONObject(context, item2, "name");
            String name3 = Utils.getStringFromJSONObject(context, item3, "name");

            // INVISIBLE rather than GONE keeps the empty slot's space, so a short last row keeps
            // its first tile in the same column as the rows above.
            viewHolder.ln_menu_2.setVisibility(item2 == null ? View.INVISIBLE : View.VISIBLE);
            viewHolder.ln_menu_3.setVisibility(item3 == null ? View.INVISIBLE : View.VISIBLE);

            viewHolder.tv_menu_1.setText(name1);
            // Example: pathUrl "menu" and img "home.png" give "/menu/home.png".
            Utils.displayImage(viewHolder.img_menu_1, File.separator + pathUrl + File.separator + Utils.getStringFromJSONObject(context, item1, "img"));

            // Text and image of slots 2 and 3 are set only when the tile exists; otherwise the
            // recycled values stay, but the slot is invisible.
            if (item2 != null) {
                viewHolder.tv_menu_2.setText(name2);
                Utils.displayImage(viewHolder.img_menu_2, File.separator + pathUrl + File.separator + Utils.getStringFromJSONObject(context, item2, "img"));
            }
            if (item3 != null) {
                viewHolder.tv_menu_3.setText(name3);
                Utils.displayImage(viewHolder.img_menu_3, File.separator + pathUrl + File.separator + Utils.getStringFromJSONObject(context, item3, "img"));
            }

            // Each listener hands the open call to Utils.animationView as a callback together with
            // the tapped view.
            if (context instanceof HomeActivity) {
                HomeActivity homeActivity = (HomeActivity) context;
                viewHolder.ln_menu_1.setOnClickListener(view -> Utils.animationView(view, () -> homeActivity.openHomeMenuActivity(item1)));

                // These listeners are set even when the tile is null, but an invisible slot
                // receives no taps.
                viewHolder.ln_menu_2.setOnClickListener(view -> Utils.animationView(view, () -> homeActivity.openHomeMenuActivity(item2)));

                viewHolder.ln_menu_3.setOnClickListener(view -> Utils.animationView(view, () -> homeActivity.openHomeMenuActivity(item3)));
            }
        } catch (Exception e) {
            // A failure leaves the row partly bound and is only logged.
            DebugLog.loge(e);
        }
    }

    /**
     * Holder that looks up each child view by id once, when the row view is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout frView;
        public LinearLayout ln_menu_1;
        public LinearLayout ln_menu_2;
        public LinearLayout ln_menu_3;
        public ImageView img_menu_1;
        public ImageView img_menu_2;
        public ImageView img_menu_3;
        public TextView tv_menu_1;
        public TextView tv_menu_2;
        public TextView tv_menu_3;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            frView = itemView.findViewById(R.id.frView);
            ln_menu_1 = itemView.findViewById(R.id.ln_menu_1);
            ln_menu_2 = itemView.findViewById(R.id.ln_menu_2);
            ln_menu_3 = itemView.findViewById(R.id.ln_menu_3);
            img_menu_1 = itemView.findViewById(R.id.img_menu_1);
            img_menu_2 = itemView.findViewById(R.id.img_menu_2);
            img_menu_3 = itemView.findViewById(R.id.img_menu_3);
            tv_menu_1 = itemView.findViewById(R.id.tv_menu_1);
            tv_menu_2 = itemView.findViewById(R.id.tv_menu_2);
            tv_menu_3 = itemView.findViewById(R.id.tv_menu_3);
        }
    }
}
