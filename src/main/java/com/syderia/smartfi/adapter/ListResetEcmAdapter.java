/*
 * Shows JSON records as rows that display a title and a key ID. BAdapter holds the data and calls
 * getViewHolder and initViewItem for each row. The set button is hidden on every row.
 */
package com.syderia.smartfi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.base.BAdapter;
import com.pelsavik.utility.view.ViewClickAnimation;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;

import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_reset_ecm_item)
public class ListResetEcmAdapter extends BAdapter<JSONObject> {
    OnClickItemListener callback;

    public ListResetEcmAdapter(Context ctx, ArrayList<JSONObject> data, OnClickItemListener callback) {
        super(ctx, data);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        // BAdapter creates the row view and asks for a holder here; initViewItem relies on the
        // holder always being a MyViewHolder.
        return new MyViewHolder(itemView);
    }

    @Override
    public void initViewItem(final Context context, RecyclerView.ViewHolder holder, final JSONObject obj, final int position) {
        final MyViewHolder mViewHolder = (MyViewHolder) holder;
        // Any exception while binding a row is logged, and that row is left with whatever had been
        // set before the failure.
        try {
            mViewHolder.edtContent.setText(JsonUtils.getStringInJsonObj(obj, "keyid"));
            mViewHolder.tvTitle.setText(JsonUtils.getStringInJsonObj(obj, "title"));

            // The button is hidden whatever the position, so recycled rows never show it.
            mViewHolder.btnSet.setVisibility(View.GONE);

            mViewHolder.btnSet.setOnClickListener(new ViewClickAnimation() {
                @Override
                public void onClickAnimationListener(final View v) {
                }
            });
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.edtContent)
        public TextView edtContent;
        @BindView(R.id.btnSet)
        public ImageButton btnSet;

        public MyViewHolder(View view) {
            super(view);
            // ViewBinder.bind fills the @BindView fields from the view ids, and it must run before
            // initViewItem reads them.
            ViewBinder.bind(this, view);
        }
    }

    /**
     * Callers pass an implementation to the constructor and must supply both methods.
     */
    public interface OnClickItemListener {
        void onRemoveClick(int pos, JSONObject obj);

        void onSetClick(int pos, JSONObject obj);
    }
}
