/*
 * A RecyclerView adapter for remap file entries. Each row shows a title, content and an optional
 * image loaded from Network.BaseUrl. The HTML "description" is turned into plain text and shown in
 * a popup from an info button, which appears only when that text is not blank. Tapping a row only
 * acts when the context is a BluetoothNewFunctionActivity. It stores the entry in
 * Common.obj_remap, then, depending on Common.syn_connection and Common.is_custom_remap, opens a
 * list for titles starting with "CM", asks for confirmation with the "WARNING_START_REMAP" popup,
 * or records a navigation entry and opens the custom remap view.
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
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_remapping_file_item)
public class RemappingFileAdapter extends RecyclerView.Adapter<RemappingFileAdapter.ViewHolder> {
    Context context;
    ArrayList<JSONObject> arrayList;
    /**
     * The list is kept by reference, not copied.
     */
    public RemappingFileAdapter(Context context, ArrayList<JSONObject> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public RemappingFileAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RemappingFileAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject obj = arrayList.get(position);
        // Html.fromHtml with flags 0 turns the HTML into styled text, and toString keeps only its
        // characters. replaceAll then halves runs of blank lines pair by pair; for example
        // "a\n\n\n\nb" becomes "a\n\nb".
        String text = Html.fromHtml(Utils.getStringFromJSONObject(context, obj, "description"), 0).toString().replaceAll("\\n\\n", "\n");
        boolean empty = Utils.getStringFromJSONObject(context, obj, "img").isEmpty();
        String url_path = Utils.getStringFromJSONObject(context, obj, "url_path");
        holder.imgView.setVisibility(empty ? View.GONE: View.VISIBLE);
        // With url_path "maps" and img "x.png", the path is BaseUrl + "/maps/" + "x.png". With an
        // empty url_path, img is appended to BaseUrl directly.
        if(!empty){
            Utils.displayImage(holder.imgView, Network.BaseUrl + (url_path.isEmpty() ? "" : File.separator + url_path + File.separator) + Utils.getStringFromJSONObject(context, obj, "img"));
        }
        // A description made only of newlines and spaces counts as empty, which hides both the
        // button frame and the info button that copies its visibility.
        holder.viewButton.setVisibility(text.replaceAll("\n","").trim().isEmpty() ? View.GONE: View.VISIBLE);
        holder.btnInfo.setVisibility(holder.viewButton.getVisibility());
        holder.tvTitle.setVisibility(Utils.getStringFromJSONObject(context, obj, "content_hidden").equals("true") ? View.GONE: View.VISIBLE);
        // In the hidden-title case, the title is still set on the hidden tvTitle because the
        // confirm message below reads it from there. The content stays visible, and the title is
        // passed to UtilLibs.boldText along with it.
        if(Utils.getStringFromJSONObject(context, obj, "content_hidden").equals("true")){
            holder.tvTitle.setText(Utils.getStringFromJSONObject(context, obj, "title"));
            holder.tvContent.setText(Utils.getStringFromJSONObject(context, obj, "content"));
            UtilLibs.boldText(holder.tvContent, Utils.getStringFromJSONObject(context, obj, "title"));
            holder.tvContent.setVisibility(View.VISIBLE);
        } else {
            holder.tvTitle.setText(Utils.getStringFromJSONObject(context, obj, "title"));
            holder.tvContent.setText(Utils.getStringFromJSONObject(context, obj, "content"));
            // In the normal case, empty content hides its view.
            holder.tvContent.setVisibility(Utils.getStringFromJSONObject(context, obj, "content").isEmpty() ? View.GONE: View.VISIBLE);
        }
        // The popup gets message entry 78 from Common.getSmartToolMessageData and the plain
        // description text built above. In any other host context the tap runs through
        // Utils.animationView with no further action.
        holder.btnInfo.setOnClickListener((View view) -> Utils.animationView(holder.btnInfo, () -> {
            if(context instanceof BluetoothNewFunctionActivity){
                BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity)context;
                activity.showPopupHandle.showPopupLeft(Common.getSmartToolMessageData(context,78), text);
            }
        }));
        holder.frRoot.setOnClickListener((View view) -> Utils.animationView(holder.frRoot, () -> {
            if(context instanceof BluetoothNewFunctionActivity){
                BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity)context;
                {
                    // The static Common.obj_remap is set before any branch, so every path leaves
                    // the tapped entry there.
                    Common.obj_remap = obj;
                    // Order matters: the two manual sync modes are checked before is_custom_remap,
                    // so in those modes the custom view is never opened.
                    if(Common.syn_connection.equals("sync_manual")){
                        // The "CM" check is a case-sensitive prefix test on the raw title.
                        if(JsonUtils.getStringInJsonObj(obj, "title").startsWith("CM")){
                            activity.showViewHandle.showViewListFileRemapPiaggio(JsonUtils.getStringInJsonObj(obj, "title"));
                        } else {
                            // The "%s" in the confirm text is replaced by the title as displayed.
                            activity.showPopupHandle.showPopup(
                                    Common.getStringRs(context, "warning_upper"),
                                    Common.getStringRs(context, "confirm_remap").toString().replace("%s", holder.tvTitle.getText().toString()),
                                    Common.getStringRs(context, R.string.ok),
                                    Common.getStringRs(context, R.string.cancel),
                                    "WARNING_START_REMAP");
                        }
                    } else if(Common.syn_connection.equals("sync_manual_eeprom")){
                        activity.showPopupHandle.showPopup(
                                Common.getStringRs(context, "warning_upper"),
                                Common.getStringRs(context, "confirm_remap").toString().replace("%s", holder.tvTitle.getText().toString()),
                                Common.getStringRs(context, R.string.ok),
                                Common.getStringRs(context, R.string.cancel),
                                "WARNING_START_REMAP");
                    } else if(!Common.is_custom_remap){
                        activity.showPopupHandle.showPopup(
                                Common.getStringRs(context, "warning_upper"),
                                Common.getStringRs(context, "confirm_remap").toString().replace("%s", holder.tvTitle.getText().toString()),
                                Common.getStringRs(context, R.string.ok),
                                Common.getStringRs(context, R.string.cancel),
                                "WARNING_START_REMAP");
                    } else {
                        // An entry keyed "ViewRemappingFiles" with this item is added to
                        // activity.itemClicked.path before the custom remap view opens.
                        JSONObject data_obj = new JSONObject();
                        JsonUtils.putObject(data_obj, "view_key", "ViewRemappingFiles");
                        JsonUtils.putObject(data_obj, "data", obj);
                        activity.itemClicked.path.put(data_obj);
                        activity.showViewHandle.showViewRemapCustom(context, obj, Common.data_moto_info, Common.is_advance_custom_remap);
                    }
                }
            }
        }));
    }


    /**
     * Holds the row's views, each looked up by id once when the holder is created.
     */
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
