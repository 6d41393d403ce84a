package com.syderia.smartfi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.syderia.smartfi.bean.DiagnoseData;
import com.vn.syderia.R;

import java.util.ArrayList;

/**
 * Rows of the smart diagnosis (idling check): same row as the advanced diagnosis, each status
 * taken from the parameter's own min/max window.
 */
@Layout(R.layout.view_diagnose_smart_item)
public class DiagnoseSmartAdapter extends RecyclerView.Adapter<DiagnoseAdvanceAdapter.ViewHolder> {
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
    public DiagnoseAdvanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiagnoseAdvanceAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false));
    }

    @Override
    public void onBindViewHolder(DiagnoseAdvanceAdapter.ViewHolder holder, int position) {
        DiagnoseAdvanceAdapter.bindRow(context, holder, arrayList.get(position), null);
    }
}
