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
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Remap files of Pro devices (model: RemappingFileAdapter). A tap stores the file in
 * Common.obj_remap and asks for confirmation (WARNING_START_REMAP); the activity then starts
 * ViewRemappingFilesPro.startRemappingPro with it.
 */
@Layout(R.layout.view_remapping_file_pro_item)
public class RemappingFileProAdapter extends RecyclerView.Adapter<RemappingFileProAdapter.ViewHolder> {
    Context context;
    ArrayList<JSONObject> arrayList;

    public RemappingFileProAdapter(Context context, ArrayList<JSONObject> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject obj = arrayList.get(position);
        String text = Html.fromHtml(Utils.getStringFromJSONObject(context, obj, "description"), 0).toString().replaceAll("\\n\\n", "\n");
        String img = Utils.getStringFromJSONObject(context, obj, "img");
        String url_path = Utils.getStringFromJSONObject(context, obj, "url_path");
        holder.imgView.setVisibility(img.isEmpty() ? View.GONE : View.VISIBLE);
        if (!img.isEmpty()) {
            Utils.displayImage(holder.imgView, Network.BaseUrl + (url_path.isEmpty() ? "" : File.separator + url_path + File.separator) + img);
        }
        holder.viewButton.setVisibility(text.replaceAll("\n", "").trim().isEmpty() ? View.GONE : View.VISIBLE);
        holder.btnInfo.setVisibility(holder.viewButton.getVisibility());

        String title = Utils.getStringFromJSONObject(context, obj, "title");
        if (title.isEmpty()) title = Utils.getStringFromJSONObject(context, obj, "file_name");
        String content = Utils.getStringFromJSONObject(context, obj, "content");
        holder.tvTitle.setText(title);
        holder.tvContent.setText(content);
        holder.tvContent.setVisibility(content.isEmpty() ? View.GONE : View.VISIBLE);

        holder.btnInfo.setOnClickListener(v -> Utils.animationView(holder.btnInfo, () -> {
            if (context instanceof BluetoothNewFunctionActivity) {
                ((BluetoothNewFunctionActivity) context).showPopupHandle.showPopupLeft(Common.getSmartToolMessageData(context, 78), text);
            }
        }));
        final String shownTitle = title;
        holder.frRoot.setOnClickListener(v -> Utils.animationView(holder.frRoot, () -> {
            if (context instanceof BluetoothNewFunctionActivity) {
                BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                Common.obj_remap = obj;
                activity.showPopupHandle.showPopup(
                        Common.getStringRs(context, "warning_upper"),
                        Common.getStringRs(context, "confirm_remap").toString().replace("%s", shownTitle),
                        Common.getStringRs(context, R.string.ok),
                        Common.getStringRs(context, R.string.cancel),
                        "WARNING_START_REMAP");
            }
        }));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frRoot;
        public TextView tvTitle;
        public TextView tvContent;
        public ImageView imgView;
        public FrameLayout viewButton;
        public ImageButton btnInfo;

        public ViewHolder(View v) {
            super(v);
            frRoot = v.findViewById(R.id.frRoot);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvContent = v.findViewById(R.id.tvContent);
            imgView = v.findViewById(R.id.imgView);
            viewButton = v.findViewById(R.id.viewButton);
            btnInfo = v.findViewById(R.id.btnInfo);
        }
    }
}
