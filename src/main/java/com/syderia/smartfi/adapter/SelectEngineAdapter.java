package com.syderia.smartfi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

/**
 * Parameter picker of ViewSelectEngineData. A tap toggles the item's selected flag, which the
 * screen reads back from the same list.
 */
@Layout(R.layout.view_select_engine_data_item)
public class SelectEngineAdapter extends RecyclerView.Adapter<SelectEngineAdapter.ViewHolder> {
    Context context;
    ArrayList<DiagnoseData.ParameterEngineData> arrayList;

    public SelectEngineAdapter(Context context, ArrayList<DiagnoseData.ParameterEngineData> arrayList) {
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
        DiagnoseData.ParameterEngineData item = arrayList.get(position);
        holder.tvCol1.setText(Utils.getStringFromJSONObject(context, item.getData(), "name"));
        applySelected(holder, item.selected);
        holder.frRoot.setOnClickListener(v -> {
            item.selected = !item.selected;
            applySelected(holder, item.selected);
        });
        String description = Utils.getStringFromJSONObject(context, item.getData(), "description");
        holder.btnInfo.setVisibility(description.trim().isEmpty() ? View.GONE : View.VISIBLE);
        holder.btnInfo.setOnClickListener(v -> Utils.animationView(holder.btnInfo, () -> {
            if (context instanceof BluetoothNewFunctionActivity) {
                ((BluetoothNewFunctionActivity) context).showPopupHandle.showPopupLeft(
                        Common.getStringRs(context, R.string.parameter_desc), description);
            }
        }));
    }

    void applySelected(ViewHolder holder, boolean selected) {
        holder.cardView.setCardBackgroundColor(UtilLibs.getColor(context, selected ? R.color.colorPrimary : R.color.white));
        holder.tvCol1.setTextColor(UtilLibs.getColor(context, selected ? R.color.white : R.color.black));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frRoot;
        public CardView cardView;
        public TextView tvCol1;
        public ImageButton btnInfo;

        public ViewHolder(View v) {
            super(v);
            frRoot = v.findViewById(R.id.frRoot);
            cardView = v.findViewById(R.id.cardView);
            tvCol1 = v.findViewById(R.id.tvCol1);
            btnInfo = v.findViewById(R.id.btnInfo);
        }
    }
}
