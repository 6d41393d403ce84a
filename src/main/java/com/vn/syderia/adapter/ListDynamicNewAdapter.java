/*
 * Binds JSON item objects to RecyclerView rows, each row either an ad banner or a tappable card
 * with a title, an image and an optional info button. The base BAdapter receives the list and uses
 * getViewHolder to create a MyViewHolder and initViewItem to fill it. Image URLs join
 * Network.BaseUrl, the url_path field and each item's "img" value. The viewKeys field chooses the
 * icon tint. Both fields have setters and affect only rows bound afterwards. Card taps go to the
 * ItemClickedListener, and info taps open a popup on BluetoothNewFunctionActivity.
 */
package com.vn.syderia.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_dynamic_new_item)
public class ListDynamicNewAdapter extends BAdapter<JSONObject> {

    /**
     * Receives card taps; when null, tapping a card does nothing.
     */
    ItemClickedListener callback;
    ArrayList<JSONObject> arrayList;
    /**
     * Folder segment placed between Network.BaseUrl and the image file name; setUrlPath replaces
     * it for rows bound later.
     */
    public String url_path;
    /**
     * Chooses the icon tint and the info-button rule in initViewItem; it is null until setViewKeys
     * is called, and null matches neither branch.
     */
    Constants.ViewKeys viewKeys;

    public ListDynamicNewAdapter(Context context, ArrayList<JSONObject> arrayList, String url_path, ItemClickedListener callback) {
        super(context, arrayList);
        this.arrayList = arrayList;
        this.url_path = url_path;
        this.callback = callback;
    }

    public void setUrlPath(String urlPath) {
        this.url_path = urlPath;
    }

    public void setViewKeys(Constants.ViewKeys viewKeys) {
        this.viewKeys = viewKeys;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public void initViewItem(Context context, RecyclerView.ViewHolder holder, JSONObject obj, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // Only the exact string "YES" turns a row into an ad; any other value, including
            // "yes", gives a normal card.
            boolean isViewAds = JsonUtils.getStringInJsonObj(obj, "view_ads").equals("YES");
            if (isViewAds) {
                myViewHolder.lnAds.setVisibility(View.VISIBLE);
                myViewHolder.cardView.setVisibility(View.GONE);

                // Clearing first keeps a recycled holder from stacking a second banner on the one
                // it showed before.
                myViewHolder.lnAds.removeAllViews();
                View viewAds = Common.viewAds(context);
                myViewHolder.lnAds.addView(viewAds);

                // Debuggable builds still show the banner view but skip Common.checkAds on it.
                if (!Utils.isDebuggable()) {
                    Common.checkAds((AdView) viewAds.findViewById(R.id.banner));
                }
            } else {
                myViewHolder.lnAds.setVisibility(View.GONE);
                myViewHolder.cardView.setVisibility(View.VISIBLE);

                String name = Utils.getStringFromJSONObject(context, obj, "name");
                // Items without a "name" fall back to "title", so the card still gets a label.
                if (name.isEmpty()) {
                    name = Utils.getStringFromJSONObject(context, obj, "title");
                }
                String description = Utils.getStringFromJSONObject(context, obj, "description");
                myViewHolder.tvTitle.setText(name);
                // A description of only whitespace counts as empty and hides the info button.
                myViewHolder.viewInfo.setVisibility(description.trim().isEmpty() ? View.GONE : View.VISIBLE);
                String fileImage = Utils.getStringFromJSONObject(context, obj, "img");
                // Example: url_path "parts" and img "icon.png" give BaseUrl/parts/icon.png, since
                // File.separator is "/" on Android.
                String imagePath = Network.BaseUrl + File.separator + url_path + File.separator + fileImage;
                Utils.displayImage(myViewHolder.imgView, imagePath);

                if ((Constants.ViewKeys.ALLMOTO_FUNCTION == viewKeys) || (Constants.ViewKeys.SMART_KEY_CONNECTION_PIAGGIO == viewKeys) || (Constants.ViewKeys.LIST_DIAGNOSE_ACTIVE_CHECKING == viewKeys)) {
                    myViewHolder.imgView.setColorFilter(UtilLibs.getColor(context, R.color.colorPrimary2));
                } else if (Constants.ViewKeys.ADVANCED_FUNCTIONS == viewKeys) {
                    myViewHolder.imgView.setColorFilter(UtilLibs.getColor(context, R.color.colorPrimary2));
                    // Advanced functions never show the info button, even when a description is
                    // present.
                    myViewHolder.viewInfo.setVisibility(View.GONE);
                }
                myViewHolder.cardView.setOnClickListener(new ViewClickAnimation() {
                    @Override
                    public void onClickAnimationListener(View v) {
                        if (ListDynamicNewAdapter.this.callback != null) {
                            // obj and position are captured at bind time, so the listener reports
                            // the row this holder showed when it was last bound.
                            ListDynamicNewAdapter.this.callback.itemClicked(obj, position);
                        }
                    }
                });

                myViewHolder.viewInfo.setOnClickListener(new ViewClickAnimation() {
                    @Override
                    public void onClickAnimationListener(View v) {
                        // The popup lives only on this activity, so from any other context the
                        // info tap does nothing; Html.fromHtml strips the markup so the popup
                        // receives plain text.
                        if (context instanceof BluetoothNewFunctionActivity) {
                            ((BluetoothNewFunctionActivity) context).showPopupHandle.showPopup(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY).toString());
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any failure while binding is only logged, and the row keeps whatever was set before
            // the failing step.
            DebugLog.loge(e);
        }
    }

    public interface ItemClickedListener {
        void itemClicked(JSONObject obj, int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.frView)
        public LinearLayout frView;
        @BindView(R.id.cardView)
        public CardView cardView;
        @BindView(R.id.imgView)
        public ImageView imgView;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.viewInfo)
        public FrameLayout viewInfo;
        @BindView(R.id.lnAds)
        public LinearLayout lnAds;

        public MyViewHolder(View view) {
            super(view);
            ViewBinder.bind(this, view);
        }
    }
}
