/*
 * Lists languages as rows, each showing a name and, when the record has an "img", an icon loaded
 * from the server. Tapping a row applies the row's "type" as the app language through
 * Utils.setLanguage and then navigates based on the host activity. When the host is
 * BluetoothNewFunctionActivity it opens CheckPermissionActivity, and when it is
 * LanguageSettingsActivity it calls onNewBackPressed. With any other context, the language is set
 * and no navigation follows.
 */
package com.syderia.smartfi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.activity.CheckPermissionActivity;
import com.syderia.smartfi.service.Network;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.LanguageSettingsActivity;
import com.vn.syderia.common.Utils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_list_language_settings_item)
public class ListSettingsLanguageAdapter extends RecyclerView.Adapter<ListSettingsLanguageAdapter.ViewHolder> {
    Context context;
    ArrayList<JSONObject> arrayList;

    public ListSettingsLanguageAdapter(Context context, ArrayList<JSONObject> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject model = arrayList.get(position);

        // The name and image are read through Utils with the context, while "type" is read through
        // UtilLibs.
        String name = Utils.getStringFromJSONObject(context, model, "name");
        String image = Utils.getStringFromJSONObject(context, model, "img");
        String type = UtilLibs.getStringInJsonObj(model, "type");

        holder.tvTitle.setText(name);
        // Visibility is set on every bind because holders are reused, so a row without an image
        // hides an icon left over from an earlier row.
        holder.imgView.setVisibility(!image.isEmpty() ? View.VISIBLE : View.GONE);

        if (!image.isEmpty()) {
            // The path literal is not empty, so a separator goes on each side of it, and an img of
            // "en.png" gives BaseUrl + "/assets/uploads/files/smarttool/icon/en.png" where
            // File.separator is "/".
            Utils.displayImage(holder.imgView, Network.BaseUrl + ("assets/uploads/files/smarttool/icon".isEmpty() ? "" : File.separator + "assets/uploads/files/smarttool/icon" + File.separator) + Utils.getStringFromJSONObject(context, model, "img"));
        }

        holder.frRoot.setOnClickListener(view -> {
            Utils.animationView(holder.frRoot, () -> {
                // The language is applied before navigating, so the next screen starts with it
                // set.
                Utils.setLanguage(context, type);

                // This host check runs inside the animation callback at tap time, after the
                // language change.
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    activity.startActivity(CheckPermissionActivity.class, true);
                } else if (context instanceof LanguageSettingsActivity) {
                    LanguageSettingsActivity activity = (LanguageSettingsActivity) context;
                    activity.onNewBackPressed();
                }
            });
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frRoot;
        public ImageView imgView;
        public TextView tvTitle;

        /**
         * The views are looked up once when the holder is created and reused across binds.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            frRoot = itemView.findViewById(R.id.frRoot);
            imgView = itemView.findViewById(R.id.imgView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
