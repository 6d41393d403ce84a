package com.syderia.smartfi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Two-column rows of the actuator test details (time, condition, status, reference) built with
 * Common.initItem. Column 1 is the label ("title", else "name"), column 2 the text ("content",
 * else "description"); a row flagged "is_red" shows its text in red.
 */
@Layout(R.layout.view_active_checking_item)
public class ActiveCheckingDetailsAdapter extends RecyclerView.Adapter<ActiveCheckingDetailsAdapter.ViewHolder> {
    Context context;
    ArrayList<JSONObject> arrayList;

    public ActiveCheckingDetailsAdapter(Context context, ArrayList<JSONObject> arrayList) {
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

    static String first(Context context, JSONObject obj, String... keys) {
        for (String key : keys) {
            String v = Utils.getStringFromJSONObject(context, obj, key);
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        JSONObject obj = arrayList.get(position);
        holder.tvCol1.setText(first(context, obj, "title", "name"));
        holder.tvCol2.setText(first(context, obj, "content", "description"));
        String col3 = first(context, obj, "value");
        holder.tvCol3.setText(col3);
        holder.tvCol3.setVisibility(col3.isEmpty() ? View.GONE : View.VISIBLE);
        holder.btnCol3.setVisibility(View.GONE);
        holder.btnInfo.setVisibility(View.GONE);
        boolean red = JsonUtils.getStringInJsonObj(obj, "is_red").equals("true");
        holder.tvCol2.setTextColor(UtilLibs.getColor(context, red ? R.color.red : R.color.black));
        holder.lineTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frRoot;
        public TextView tvCol1, tvCol2, tvCol3;
        public Button btnCol3;
        public ImageButton btnInfo;
        public View lineTop;

        public ViewHolder(View v) {
            super(v);
            frRoot = v.findViewById(R.id.frRoot);
            tvCol1 = v.findViewById(R.id.tvCol1);
            tvCol2 = v.findViewById(R.id.tvCol2);
            tvCol3 = v.findViewById(R.id.tvCol3);
            btnCol3 = v.findViewById(R.id.btnCol3);
            btnInfo = v.findViewById(R.id.btnInfo);
            lineTop = v.findViewById(R.id.lineTop);
        }
    }
}
