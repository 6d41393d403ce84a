package com.pelsavik.utility.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.viewbinder.LayoutBinder;

import java.util.ArrayList;

/**
 * RecyclerView adapter over a list: each row is inflated from the subclass's @Layout, wrapped by
 * getViewHolder and filled by initViewItem. The list is used as given, so changes to it show after
 * notifyDataSetChanged.
 */
public abstract class BAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected ArrayList<T> arrayList;

    public BAdapter(Context context, ArrayList<T> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public abstract RecyclerView.ViewHolder getViewHolder(View view);

    public abstract void initViewItem(Context context, RecyclerView.ViewHolder holder, T item, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Integer layout = LayoutBinder.getViewLayout(this);
        if (layout == null) {
            throw new IllegalStateException(getClass().getName() + " has no @Layout");
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return getViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        initViewItem(context, holder, arrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }
}
