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

import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Rows of the advanced diagnosis: parameter name, live value, unit, the min/max window from the
 * parameter's advance data and an OK/NG status. The rpm (PARAMETER_KEY_01) and temperature
 * (PARAMETER_KEY_06) rows take their status from the screen's group check (updateRpm/updateTemp);
 * other rows are OK while the value lies inside their window.
 */
@Layout(R.layout.view_diagnose_advance_item)
public class DiagnoseAdvanceAdapter extends RecyclerView.Adapter<DiagnoseAdvanceAdapter.ViewHolder> {
    Context context;
    ArrayList<DiagnoseData.ParameterEngineData> arrayList;
    boolean rpmOk = false;
    boolean tempOk = false;

    public DiagnoseAdvanceAdapter(Context context, ArrayList<DiagnoseData.ParameterEngineData> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public void updateRpm(boolean ok) {
        if (rpmOk != ok) {
            rpmOk = ok;
            notifyDataSetChanged();
        }
    }

    public void updateTemp(boolean ok) {
        if (tempOk != ok) {
            tempOk = ok;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false));
    }

    /**
     * Window value of a parameter: advance data first, then the parameter's own data.
     */
    static String limit(Context context, DiagnoseData.ParameterEngineData item, String key) {
        String v = Utils.getStringFromJSONObject(context, item.advanceData, key);
        if (v.isEmpty()) v = Utils.getStringFromJSONObject(context, item.getData(), key);
        return v;
    }

    static void bindParameter(Context context, DiagnoseData.ParameterEngineData item, TextView tvName, TextView tvValue,
                              TextView tvUnit, TextView tvMin, TextView tvMax, TextView tvStatus, ImageView imgStatus,
                              Boolean forcedOk) {
        JSONObject data = item.getData();
        tvName.setText(Utils.getStringFromJSONObject(context, data, "name"));
        String value = item.getValue() == null ? "" : item.getValue();
        tvValue.setText(value.isEmpty() ? "-" : value);
        tvUnit.setText(Utils.getStringFromJSONObject(context, data, "unit"));
        String min = limit(context, item, "min");
        String max = limit(context, item, "max");
        tvMin.setText(min);
        tvMax.setText(max);
        tvMin.setVisibility(min.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        tvMax.setVisibility(max.isEmpty() ? View.INVISIBLE : View.VISIBLE);

        Boolean ok = forcedOk;
        if (ok == null && !value.trim().isEmpty() && (!min.isEmpty() || !max.isEmpty())) {
            double v = UtilLibs.parseDouble(value);
            ok = (min.isEmpty() || v >= UtilLibs.parseDouble(min)) && (max.isEmpty() || v <= UtilLibs.parseDouble(max));
        }
        if (ok == null || value.trim().isEmpty()) {
            tvStatus.setText("");
            imgStatus.setVisibility(View.INVISIBLE);
        } else {
            tvStatus.setText(ok ? "OK" : "NG");
            tvStatus.setTextColor(UtilLibs.getColor(context, ok ? R.color.green : R.color.red));
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setColorFilter(UtilLibs.getColor(context, ok ? R.color.green : R.color.red));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DiagnoseData.ParameterEngineData item = arrayList.get(position);
        String function = Utils.getStringFromJSONObject(context, item.getData(), "function");
        Boolean forced = function.equalsIgnoreCase("PARAMETER_KEY_01") ? Boolean.valueOf(rpmOk)
                : function.equalsIgnoreCase("PARAMETER_KEY_06") ? Boolean.valueOf(tempOk) : null;
        bindRow(context, holder, item, forced);
    }

    /** One parameter row (also the smart diagnosis's): value, limits, status and the description button. */
    static void bindRow(Context context, ViewHolder holder, DiagnoseData.ParameterEngineData item, Boolean forced) {
        bindParameter(context, item, holder.tvName, holder.tvValue, holder.tvUnit, holder.tvMin, holder.tvMax,
                holder.tvStatus, holder.imgStatus, forced);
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
