/*
 * Shows a list of JSON records, one per saved key-ID file, as rows labelled with each record's
 * "title". Tapping a row acts on the record's "file_name" prefix, and the row's action button asks
 * the user to confirm a delete. Both actions run only when the context is a
 * BluetoothNewFunctionActivity. They hand the chosen record to the activity through the shared
 * static Common.data_select_before_key, and they pass a tag string that the activity's popup
 * handler receives with the user's answer.
 */
package com.syderia.smartfi.adapter;

import android.content.Context;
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
import com.pelsavik.utility.other.FileUtils;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_review_keyid_item)
public class ListKeyIdNewAdapter extends RecyclerView.Adapter<ListKeyIdNewAdapter.ViewHolder> {
    Context context;
    /**
     * The list is held by reference, so getItemCount and onBindViewHolder read the caller's list
     * as it is now, and the caller must notify the adapter after changing it.
     */
    ArrayList<JSONObject> arrayList;

    public ListKeyIdNewAdapter(Context context, ArrayList<JSONObject> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutBinder reads the @Layout annotation on this class to pick the row layout;
        // inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject model = arrayList.get(position);

        String file_name = JsonUtils.getStringInJsonObj(model, "file_name");
        JsonUtils.getStringInJsonObj(model, "date_time");
        // The stored path is used only for "save_all_key_" files, whose content is read from
        // storage when the row is tapped.
        String full_path = JsonUtils.getStringInJsonObj(model, "path");

        String name = JsonUtils.getStringInJsonObj(model, "title");
        holder.tvCol1.setText(name);

        holder.frRoot.setOnClickListener(view -> {
            // The click work runs in the callback passed to Utils.animationView.
            Utils.animationView(holder.frRoot, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;

                    // "save_all_key_" files open as a list, "delete_key_id_" files ask to restore,
                    // and any other file name does nothing on tap.
                    if (file_name.startsWith("save_all_key_")) {
                        // The global view flag is set before the list view is shown.
                        Common.is_view_key = true;
                        String stringJson = FileUtils.readFromFileInSDCard(full_path);

                        // The file text is parsed as a JSON array and shown together with the
                        // shared Common.data_key.
                        activity.showViewHandle.showViewListKeyIdReadFile(context, Common.data_key, JsonUtils.parseJsonArray(stringJson));
                    } else if (file_name.startsWith("delete_key_id_")) {
                        // The record is stored first so that the popup handler can tell which
                        // entry the user's answer refers to.
                        Common.data_select_before_key = model;
                        // Every "%s" in the resource text is replaced by the row's shown title, so
                        // a title of "Key A" appears in the message in place of each "%s".
                        activity.showPopupHandle.showPopup("", Common.getStringRs(context, "warning_restore_data").replace("%s", holder.tvCol1.getText().toString()), Common.getStringRs(context, R.string.ok), Common.getStringRs(context, R.string.cancel), "WARNING_RECOVERY_FOB_YAMAHA");
                    }
                }
            });
        });

        holder.btnAction1.setOnClickListener(view -> {
            Utils.animationView(holder.btnAction1, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    // As with restore, the record is stored before the popup opens, and the
                    // "DELETE_SAVE_KEY_ID" tag tells the handler which action was confirmed.
                    Common.data_select_before_key = model;
                    activity.showPopupHandle.showPopup("", Common.getStringRs(context, "warning_delete_choose_data").replace("%s", holder.tvCol1.getText().toString()), Common.getStringRs(context, R.string.ok), Common.getStringRs(context, R.string.cancel), "DELETE_SAVE_KEY_ID");
                }
            });
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frRoot;
        public ImageView imgView;
        public TextView tvCol1;
        public ImageButton btnAction1;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and then reused on every bind.
            frRoot = itemView.findViewById(R.id.frRoot);
            imgView = itemView.findViewById(R.id.imgView);
            tvCol1 = itemView.findViewById(R.id.tvCol1);
            btnAction1 = itemView.findViewById(R.id.btnAction1);
        }
    }
}
