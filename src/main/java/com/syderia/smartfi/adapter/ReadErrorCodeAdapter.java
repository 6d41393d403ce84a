/*
 * Binds a list of fault-code JSON objects to RecyclerView rows that show the code, its type and
 * its HTML content as plain text. The marker view and code colour cycle with the row number.
 * Tapping a row or its info button opens a fault-code search view in BluetoothNewFunctionActivity,
 * unless the row's type_code equals the localized error_history string.
 */
package com.syderia.smartfi.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_read_error_code_new_item)
public class ReadErrorCodeAdapter extends RecyclerView.Adapter<ReadErrorCodeAdapter.ViewHolder> {
    /**
     * Held by reference, so a caller that changes the list must notify the adapter.
     */
    ArrayList<JSONObject> arrayList;
    Context context;

    public ReadErrorCodeAdapter(Context context, ArrayList<JSONObject> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject ob = arrayList.get(position);

        String description = Utils.getStringFromJSONObject(context, ob, "description");
        description = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\n\\n", "\n");

        // One-based row number, used only for colouring.
        int pos = position + 1;

        // Restores the defaults captured by the ViewHolder first, since a recycled holder may
        // still carry a colour from an earlier row.
        holder.viewFirst.setBackground(holder.defaultFirstBackground);
        holder.tvCol1.setTextColor(holder.defaultCol1Colors);
        // The checks run in order and a later match overrides an earlier one: row 2 is red, 3
        // green, 4 red then yellow, 6 red then green, 12 ends yellow; rows 1, 5 and 7 keep the
        // defaults.
        if (pos % 2 == 0) {
            holder.viewFirst.setBackgroundResource(R.color.red);
            holder.tvCol1.setTextColor(UtilLibs.getColor(context, R.color.red));
        }
        if (pos % 3 == 0) {
            holder.viewFirst.setBackgroundResource(R.color.green);
            holder.tvCol1.setTextColor(UtilLibs.getColor(context, R.color.green));
        }
        if (pos % 4 == 0) {
            holder.viewFirst.setBackgroundResource(R.color.pure_yellow);
            holder.tvCol1.setTextColor(UtilLibs.getColor(context, R.color.pure_yellow));
        }

        holder.tvCol1.setVisibility(View.VISIBLE);
        // History entries are found by comparing type_code with the localized error_history
        // string; for them the info button is hidden and both click handlers return early.
        boolean checkHisErrorCode = Common.getStringRs(context, "error_history").equals(Utils.getStringFromJSONObject(context, ob, "type_code"));

        holder.tvTypeCode.setText(Utils.getStringFromJSONObject(context, ob, "type_code"));
        holder.tvCol1.setText(Utils.getStringFromJSONObject(context, ob, "code"));
        holder.tvCol2.setText(Html.fromHtml(Utils.getStringFromJSONObject(context, ob, "content"), Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\n\\n", "\n"));
        // The title passed along is the fault_codes string, a colon and the row's code; the lambda
        // captures this bind's item and history flag.
        holder.frRoot.setOnClickListener(v -> {
            Utils.animationView(holder.frRoot, () -> {
                if (checkHisErrorCode) {
                    return;
                }
                if (context instanceof BluetoothNewFunctionActivity) {
                    ((BluetoothNewFunctionActivity) context).showViewHandle.showViewSearchError2(ob, Common.getStringRs(context, "fault_codes") + ": " + Utils.getStringFromJSONObject(context, ob, "code"));
                }
            });
        });
        holder.btnInfo.setVisibility(checkHisErrorCode ? View.GONE : View.VISIBLE);
        // Does the same as a row tap, and the early return leaves it inert for history rows as
        // well.
        holder.btnInfo.setOnClickListener(v -> {
            Utils.animationView(holder.btnInfo, () -> {
                if (checkHisErrorCode) {
                    return;
                }
                if (context instanceof BluetoothNewFunctionActivity) {
                    ((BluetoothNewFunctionActivity) context).showViewHandle.showViewSearchError2(ob, Common.getStringRs(context, "fault_codes") + ": " + Utils.getStringFromJSONObject(context, ob, "code"));
                }
            });
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCol1;
        public TextView tvCol2;
        public TextView tvTypeCode;
        public FrameLayout btnInfo;
        public FrameLayout frRoot;
        public View viewFirst;
        /**
         * Captured from the freshly inflated layout so onBindViewHolder can undo per-row colour
         * changes on recycled holders.
         */
        private final Drawable defaultFirstBackground;
        private final ColorStateList defaultCol1Colors;
        public ViewHolder(View rootView) {
            super(rootView);
            frRoot = rootView.findViewById(R.id.frRoot);
            tvCol1 = rootView.findViewById(R.id.tvCol1);
            tvCol2 = rootView.findViewById(R.id.tvCol2);
            btnInfo = rootView.findViewById(R.id.btnInfo);
            viewFirst = rootView.findViewById(R.id.viewFirst);
            tvTypeCode = rootView.findViewById(R.id.tvTypeCode);
            defaultFirstBackground = viewFirst.getBackground();
            defaultCol1Colors = tvCol1.getTextColors();
        }
    }
}
