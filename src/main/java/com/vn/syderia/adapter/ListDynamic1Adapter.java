/*
 * Binds a list of JSON objects into RecyclerView rows, where each row is either an ad banner or a
 * numbered card with a title and an optional image. onCreateViewHolder inflates the item layout
 * and the ViewHolder caches its child views once. onBindViewHolder then picks the ad branch or the
 * content branch from the item's own fields. Clicking a content card plays an animation and then
 * passes the bound position and object to the OnClickItemListener. setUrlPath affects only rows
 * bound after it is called, because the path is read at bind time.
 */
package com.vn.syderia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The layout resource named here is what LayoutBinder.getViewLayout returns for this adapter in
 * onCreateViewHolder, so changing the row layout means changing this annotation.
 */
@Layout(R.layout.view_dynamic_1_item)
public class ListDynamic1Adapter extends RecyclerView.Adapter<ListDynamic1Adapter.ViewHolder> {
    Context context;
    ArrayList<JSONObject> arrayList;
    OnClickItemListener callback;
    /**
     * When false, every content row hides its image regardless of the item's "img" value.
     */
    boolean showImage;
    boolean showNumber;
    /**
     * Empty by default, which makes image URLs skip the extra folder segment between BaseUrl and
     * the file name.
     */
    String url_path = "";

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frView;
        public LinearLayout lnAds;
        public LinearLayout lnContent;
        public CardView cardView;
        public TextView tvTitle;
        public ImageView imgView;

        public ViewHolder(View itemView) {
            super(itemView);
            frView = itemView.findViewById(R.id.frView);
            lnAds = itemView.findViewById(R.id.lnAds);
            lnContent = itemView.findViewById(R.id.lnContent);
            cardView = itemView.findViewById(R.id.cardView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            imgView = itemView.findViewById(R.id.imgView);
        }
    }

    /**
     * The list is kept by reference rather than copied, so later changes by the caller show only
     * after the usual RecyclerView notify calls.
     */
    public ListDynamic1Adapter(Context context, ArrayList<JSONObject> arrayList, boolean showImage,
                               boolean showNumber, OnClickItemListener callback) {
        this.context = context;
        this.arrayList = arrayList;
        this.showImage = showImage;
        this.showNumber = showNumber;
        this.callback = callback;
    }

    public void setUrlPath(String st) {
        url_path = st;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ListDynamic1Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutBinder.getViewLayout(ListDynamic1Adapter.this), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            final JSONObject obj = arrayList.get(position);
            // Only the exact, case-sensitive value "YES" makes a row an ad; any other value takes
            // the content branch.
            boolean isAds = JsonUtils.getStringInJsonObj(obj, "view_ads").equals("YES");
            if (isAds) {
                holder.lnAds.setVisibility(View.VISIBLE);
                holder.lnContent.setVisibility(View.GONE);
                // Holders are recycled, so earlier banner views are removed first; without this a
                // reused ad row would stack one more banner on each bind.
                holder.lnAds.removeAllViews();
                View adsView = Common.viewAds(context);
                holder.lnAds.addView(adsView);
                // The banner is passed to Common.checkAds only in non-debuggable builds.
                if (!Utils.isDebuggable()) {
                    Common.checkAds((AdView) adsView.findViewById(R.id.banner));
                }
            } else {
                holder.lnAds.setVisibility(View.GONE);
                holder.lnContent.setVisibility(View.VISIBLE);
                // Numbering is 1-based: position 0 shows "1. Name", and position 4 shows "5.
                // Name".
                String number = showNumber ? (position + 1) + ". " : "";
                final String img_url = Utils.getStringFromJSONObject(context, obj, "img");
                holder.tvTitle.setText(number + Utils.getStringFromJSONObject(context, obj, "name"));

                // Visibility is set both ways because a recycled holder may still carry the
                // previous row's state; the image shows only when showImage is on and "img" is
                // non-empty.
                holder.imgView.setVisibility(showImage && img_url.length() > 0 ? View.VISIBLE : View.GONE);
                if (showImage && img_url.length() > 0) {
                    // With url_path "icons" and File.separator "/", the URL becomes BaseUrl +
                    // "/icons/" + img; with an empty path it is BaseUrl + img.
                    String surl = url_path.isEmpty() ? "" : File.separator + url_path + File.separator;
                    Utils.displayImage(holder.imgView, Network.BaseUrl + surl + Utils.getStringFromJSONObject(context, obj, "img"));
                }
                // The lambdas capture the position and object at bind time, and the callback runs
                // only after the click animation and only if a listener was supplied.
                holder.cardView.setOnClickListener(view -> Utils.animationView(holder.cardView, () -> {
                    if (callback != null) {
                        callback.onItemClick(position, obj);
                    }
                }));
            }
        } catch (Exception e) {
            // Any failure while binding is only logged, so the row keeps whatever views and
            // visibility it had before.
            DebugLog.loge(e);
        }
    }

    public interface OnClickItemListener {
        void onItemClick(int position, JSONObject obj);
    }

}
