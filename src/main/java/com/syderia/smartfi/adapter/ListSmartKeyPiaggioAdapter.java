/*
 * Shows rows with a title and an editable key ID taken from each JSON record. Only the first two
 * rows show a set button. Pressing it while Common.smart_key_jack_id is "226" or "227" tells the
 * callback which row and record were chosen, then writes the edited text back into that record's
 * "keyid". BAdapter supplies the data and calls getViewHolder and initViewItem for each row.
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
import com.vn.syderia.common.Common;

import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_smart_key_piaggio_item)
public class ListSmartKeyPiaggioAdapter extends BAdapter<JSONObject> {
    OnClickItemListener callback;

    public ListSmartKeyPiaggioAdapter(Context ctx, ArrayList<JSONObject> data, OnClickItemListener callback) {
        super(ctx, data);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View itemView) {
        return new MyViewHolder(itemView);
    }

    @Override
    public void initViewItem(final Context context, RecyclerView.ViewHolder holder, final JSONObject obj, final int position) {
        // The cast holds because getViewHolder only returns MyViewHolder.
        final MyViewHolder mViewHolder = (MyViewHolder) holder;
        try {
            mViewHolder.edtContent.setText(JsonUtils.getStringInJsonObj(obj, "keyid"));
            mViewHolder.tvTitle.setText(JsonUtils.getStringInJsonObj(obj, "title"));

            // Rows from index 2 on hide the set button, and rows 0 and 1 show it.
            if (position > 1) {
                mViewHolder.btnSet.setVisibility(View.GONE);
            } else {
                mViewHolder.btnSet.setVisibility(View.VISIBLE);
            }

            // A new listener is set on each bind, capturing that bind's position and record so
            // that a recycled holder acts on its current row.
            mViewHolder.btnSet.setOnClickListener(new ViewClickAnimation() {
                @Override
                public void onClickAnimationListener(final View v) {
                    // Presses with any other id value are ignored.
                    if (Common.smart_key_jack_id.equals("226") || Common.smart_key_jack_id.equals("227")) {
                        if (callback != null) {
                            // The callback runs before "keyid" is updated, so if the record's
                            // keyid is "A1" and the user typed "B2", the callback sees "A1" and
                            // the record then holds "B2".
                            callback.onSetClick(position, obj);
                        }
                        // The edit is written into the list's own record object, so later binds of
                        // this row show the edited key ID.
                        JsonUtils.putObject(obj, "keyid", mViewHolder.edtContent.getText().toString());
                    }
                }
            });
        } catch (Exception ex) {
            // A failure while binding is only logged, which can leave the row half filled.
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
            // ViewBinder.bind must run here so that the @BindView fields are set before
            // initViewItem uses them.
            ViewBinder.bind(this, view);
        }
    }

    public interface OnClickItemListener {
        void onRemoveClick(int pos, JSONObject obj);

        void onSetClick(int pos, JSONObject obj);
    }
}
