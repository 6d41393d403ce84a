/*
 * Supplies BAdapter with a view holder and per-item binding for a list of JSON objects, where each
 * item is drawn as either an ad banner or a titled image with a circular border. getViewHolder
 * wraps an inflated row in MyViewHolder, whose annotated fields ViewBinder fills from the row's
 * view ids. initViewItem then chooses the ad or content branch from the item's "view_ads" field.
 * The border drawable depends on whether the context is BluetoothNewFunctionActivity. A tap runs
 * the ViewClickAnimation and then reports the object and position to the ItemClickedListener.
 */
package com.vn.syderia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.google.android.gms.ads.AdView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.base.BAdapter;
import com.pelsavik.utility.view.ViewClickAnimation;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_dynamic_item)
public class ListDynamicAdapter extends BAdapter<JSONObject> {
    /**
     * Public and read at bind time, so a change affects only rows bound afterwards.
     */
    public String url_path;
    ArrayList<JSONObject> arrayList;
    ItemClickedListener callback;

    public interface ItemClickedListener {
        void itemClicked(JSONObject obj, int pos);
    }

    public ListDynamicAdapter(Context context, ArrayList<JSONObject> objects, String url_path, ItemClickedListener callback) {
        super(context, objects);
        this.arrayList = objects;
        this.url_path = url_path;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public void initViewItem(Context context, RecyclerView.ViewHolder holder, JSONObject obj, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // Only the exact, case-sensitive value "YES" selects the ad branch.
            boolean isAds = JsonUtils.getStringInJsonObj(obj, "view_ads").equals("YES");
            if (isAds) {
                myViewHolder.lnAds.setVisibility(View.VISIBLE);
                myViewHolder.lnContent.setVisibility(View.GONE);
                // Recycled holders may already hold a banner, so it is removed before a new one is
                // added.
                myViewHolder.lnAds.removeAllViews();
                View adsView = Common.viewAds(context);
                myViewHolder.lnAds.addView(adsView);
                // The banner is passed to Common.checkAds only in non-debuggable builds.
                if (!Utils.isDebuggable()) {
                    Common.checkAds((AdView) adsView.findViewById(R.id.banner));
                }
            } else {
                myViewHolder.lnAds.setVisibility(View.GONE);
                myViewHolder.lnContent.setVisibility(View.VISIBLE);
                myViewHolder.tvTitle.setText(Utils.getStringFromJSONObject(context, obj, "name"));
                // The blue circle border is used only inside BluetoothNewFunctionActivity; every
                // other context gets the default circle border.
                if (context instanceof BluetoothNewFunctionActivity) {
                    myViewHolder.frBorder.setBackground(UtilLibs.getDrawable(context, R.drawable.border_image_circle_blue));
                } else {
                    myViewHolder.frBorder.setBackground(UtilLibs.getDrawable(context, R.drawable.border_image_circle));
                }
                // Separators are always added around url_path: with "icons" and "a.png", the URL
                // is BaseUrl + "/icons/a.png".
                Utils.displayImage(myViewHolder.imgView, Network.BaseUrl + File.separator + url_path +
                        File.separator + Utils.getStringFromJSONObject(context, obj, "img"));
                // The anonymous listener captures the object and position from this bind, and the
                // callback runs only if a listener was supplied.
                myViewHolder.frView.setOnClickListener(new ViewClickAnimation() {
                    @Override
                    public void onClickAnimationListener(View view) {
                        if (ListDynamicAdapter.this.callback != null) {
                            ListDynamicAdapter.this.callback.itemClicked(obj, position);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Binding errors are only logged, so the row keeps its previous content and
            // visibility.
            DebugLog.loge(e);
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.frView)
        public LinearLayout frView;
        @BindView(R.id.imgView)
        public ImageView imgView;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.frBorder)
        public FrameLayout frBorder;
        @BindView(R.id.lnAds)
        public LinearLayout lnAds;
        @BindView(R.id.lnContent)
        public LinearLayout lnContent;

        public MyViewHolder(View view) {
            super(view);
            ViewBinder.bind(MyViewHolder.this, view);
        }
    }

}
