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

import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

/**
 * Rows of the smart diagnosis (idling check): same row as the advanced diagnosis, each status
 * taken from the parameter's own min/max window.
 */
@Layout(R.layout.view_diagnose_smart_item)
public class DiagnoseSmartAdapter extends RecyclerView.Adapter<DiagnoseSmartAdapter.ViewHolder> {
    Context context;
    ArrayList<DiagnoseData.ParameterEngineData> arrayList;

    public DiagnoseSmartAdapter(Context context, ArrayList<DiagnoseData.ParameterEngineData> arrayList) {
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
        DiagnoseAdvanceAdapter.bindParameter(context, item, holder.tvName, holder.tvValue, holder.tvUnit, holder.tvMin,
                holder.tvMax, holder.tvStatus, holder.imgStatus, null);
        String description = Utils.getStringFromJSONObject(context, item.getData(), "description");
        holder.btnInfo.setVisibility(description.trim().isEmpty() ? View.GONE : View.VISIBLE);
        holder.btnInfo.setOnClickListener(v -> Utils.animationView(holder.btnInfo, () -> {
            if (context instanceof BluetoothNewFunctionActivity) {
                ((BluetoothNewFunctionActivity) context).showPopupHandle.showPopupLeft(
                        Common.getStringRs(context, R.string.parameter_desc), description);
            }
        }));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frRoot;
        public TextView tvName, tvValue, tvUnit, tvMin, tvMax, tvStatus;
        public ImageView imgStatus;
        public ImageButton btnInfo;

        public ViewHolder(View v) {
            super(v);
            frRoot = v.findViewById(R.id.frRoot);
            tvName = v.findViewById(R.id.tvName);
            tvValue = v.findViewById(R.id.tvValue);
            tvUnit = v.findViewById(R.id.tvUnit);
            tvMin = v.findViewById(R.id.tvMin);
            tvMax = v.findViewById(R.id.tvMax);
            tvStatus = v.findViewById(R.id.tvStatus);
            imgStatus = v.findViewById(R.id.imgStatus);
            btnInfo = v.findViewById(R.id.btnInfo);
        }
    }
}
