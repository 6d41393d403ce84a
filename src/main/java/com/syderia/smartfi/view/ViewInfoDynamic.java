/*
 * Shows a list of JSON objects in a RecyclerView inflated from view_info_dynamic, through an
 * InfoDynamicAdapter created on the first initData call and refreshed on later calls.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.adapter.InfoDynamicAdapter;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.ButterKnife;
import com.vn.syderia.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class ViewInfoDynamic extends FrameLayout {
    @BindView(R.id.lstView)
    RecyclerView lstView;


    public String activity_title = "";
    int countView = 0;

    Context context;
    InfoDynamicAdapter adapter;
    View rootView;
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    Event callback;

    public interface Event {
        void details(String tag, JSONObject jsonObject);
    }

    public ViewInfoDynamic(Context context, Event callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and then added as this frame's only child before
        // ButterKnife binds lstView from it.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_info_dynamic, null);
        addView(rootView);
        ButterKnife.bind(this, rootView);
    }

    /**
     * arrayList is the list handed to the adapter when it was built. It is refilled in place so
     * the adapter keeps the same reference, and calls after the first only notify the adapter.
     */
    public void initData(ArrayList<JSONObject> arr) {
        if (arrayList.size() > 0)
            arrayList.clear();
        arrayList.addAll(arr);
        if (adapter == null) {
            adapter = new InfoDynamicAdapter(context, arrayList);
            lstView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    public void onResume() {
    }


}
