package com.pelsavik.utility.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

/**
 * RecyclerView adapter over a list whose rows are the ViewBinding VB named in the subclass's
 * type arguments; initViewItem fills one row.
 */
public abstract class BAdapterNew<VB extends ViewBinding, T> extends RecyclerView.Adapter<BAdapterNew.BindingHolder<VB>> {

    public static class BindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        public final VB v;

        public BindingHolder(VB v) {
            super(v.getRoot());
            this.v = v;
        }
    }

    protected Context context;
    protected ArrayList<T> arrayList;

    public BAdapterNew(Context context, ArrayList<T> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public abstract void initViewItem(Context context, VB v, T item, int position);

    @NonNull
    @Override
    public BindingHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<?> bindingClass = ViewBindingInflater.typeArgument(getClass(), BAdapterNew.class, 0);
        VB binding = ViewBindingInflater.inflate(bindingClass, LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<VB> holder, int position) {
        initViewItem(context, holder.v, arrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }
}
