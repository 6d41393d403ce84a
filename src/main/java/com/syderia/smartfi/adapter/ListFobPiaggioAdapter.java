/*
 * Binds each JSON row's "title" and "keyid" strings into a list row whose key text the user can
 * edit. The Set button first passes the row's position and object to the OnClickItemListener, then
 * writes the edited text back into that same object's "keyid". The adapter therefore changes the
 * caller's row objects in place.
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

@Layout(R.layout.view_fob_piaggio_item)
public class ListFobPiaggioAdapter extends BAdapter<JSONObject> {

    /**
     * Receives Set taps. It may be null, and then a tap only writes the edited text back.
     */
    OnClickItemListener callback;

    public ListFobPiaggioAdapter(Context context, ArrayList<JSONObject> arrayList, OnClickItemListener callback) {
        super(context, arrayList);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new ListFobPiaggioAdapter.MyViewHolder(view);
    }

    @Override
    public void initViewItem(Context context, RecyclerView.ViewHolder viewHolder, JSONObject object, final int position) {
        // Any exception thrown while filling the row is passed to DebugLog.loge and is not
        // rethrown, so one bad row does not stop binding of the others.
        final MyViewHolder mViewHolder = (MyViewHolder) viewHolder;
        try {
            mViewHolder.edtContent.setText(JsonUtils.getStringInJsonObj(object, "keyid"));
            mViewHolder.tvTitle.setText(JsonUtils.getStringInJsonObj(object, "title"));

            mViewHolder.btnSet.setOnClickListener(new ViewClickAnimation() {
                @Override
                public void onClickAnimationListener(View view) {
                    if (callback != null) {
                        callback.onSetClick(position, object);
                    }
                    JsonUtils.putObject(object, "keyid", mViewHolder.edtContent.getText().toString());
                }
            });
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    public interface OnClickItemListener {
        void onSetClick(int position, JSONObject object);
        void onRemoveClick(int position, JSONObject object);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.edtContent)
        public TextView edtContent;
        @BindView(R.id.btnSet)
        public ImageButton btnSet;

        public MyViewHolder(View root) {
            super(root);
            // The three view fields are assigned nowhere else, so this bind must run here, before
            // initViewItem reads them.
            ViewBinder.bind(this, root);
        }
    }
}
