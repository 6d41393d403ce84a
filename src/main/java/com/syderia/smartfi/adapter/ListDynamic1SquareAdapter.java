package com.syderia.smartfi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.base.BAdapter;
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

/**
 * Grid (square tile) form of ListDynamic1Adapter: same JSON keys (name, description, img,
 * bg_color, bg_color_2, text_color), an info button for items with a description, and the
 * whole card as the click target.
 */
@Layout(R.layout.view_dynamic_1_item_square)
public class ListDynamic1SquareAdapter extends BAdapter<JSONObject> {
    String url_path = "";
    boolean showImage;
    boolean showNumber;
    Constants.ViewKeys viewKeys;

    public interface OnClickItemListener {
        void onItemClick(int position, JSONObject model);
    }

    OnClickItemListener callback;

    public ListDynamic1SquareAdapter(Context context, ArrayList<JSONObject> paramList, Constants.ViewKeys viewKeys, boolean showImage, boolean showNumber, OnClickItemListener callback) {
        super(context, paramList);
        this.viewKeys = viewKeys;
        this.showImage = showImage;
        this.showNumber = showNumber;
        this.callback = callback;
    }

    public void setUrlPath(String urlPath) {
        this.url_path = urlPath;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View paramView) {
        return new MyViewHolder(paramView);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgView)
        public ImageView imgView;

        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        @BindView(R.id.tvDescription)
        public TextView tvDescription;

        @BindView(R.id.tvDescriptionLand)
        public TextView tvDescriptionLand;

        @BindView(R.id.lnBgView)
        public LinearLayout lnBgView;

        @BindView(R.id.frBgViewOut)
        public FrameLayout frBgViewOut;

        @BindView(R.id.viewInfo)
        public FrameLayout viewInfo;

        @BindView(R.id.btnInfo)
        public ImageView btnInfo;

        @BindView(R.id.frView)
        public FrameLayout frView;

        @BindView(R.id.cardView)
        public CardView cardView;

        public MyViewHolder(View paramView) {
            super(paramView);
            ViewBinder.bind(this, paramView);
        }
    }

    @Override
    public void initViewItem(Context context, RecyclerView.ViewHolder paramViewHolder, JSONObject object, int position) {
        MyViewHolder holder = (MyViewHolder) paramViewHolder;
        try {
            String index = this.showNumber ? ((position + 1) + ". ") : "";
            String url = Utils.getStringFromJSONObject(context, object, "img");
            holder.tvTitle.setText(index + Utils.getStringFromJSONObject(context, object, "name"));

            // The square tile shows the description only as the info popup.
            String description = Utils.getStringFromJSONObject(context, object, "description");
            holder.tvDescription.setVisibility(View.GONE);
            holder.tvDescriptionLand.setVisibility(View.GONE);
            holder.viewInfo.setVisibility(description.trim().isEmpty() ? View.GONE : View.VISIBLE);
            holder.btnInfo.setOnClickListener(v -> Utils.animationView(holder.btnInfo, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    ((BluetoothNewFunctionActivity) context).showPopupHandle.showPopupLeft(
                            Utils.getStringFromJSONObject(context, object, "name"), description);
                }
            }));

            holder.imgView.setVisibility(this.showImage && !url.isEmpty() ? View.VISIBLE : View.GONE);
            if (this.showImage && !url.isEmpty()) {
                String link = Network.BaseUrl + (!this.url_path.isEmpty() ? (File.separator + this.url_path + File.separator) : "") + url;
                Utils.displayImage(holder.imgView, link);
            }

            String bg_color = JsonUtils.getStringInJsonObj(object, "bg_color");
            String bg_color_2 = JsonUtils.getStringInJsonObj(object, "bg_color_2");
            if (bg_color_2.isEmpty()) bg_color_2 = "1E90FF";
            if (bg_color.isEmpty()) {
                holder.lnBgView.setBackground(gradient("FFFFFF", "FFFFFF", 20f));
                holder.frBgViewOut.setBackground(gradient("C7C7C7", "CDCDCD", 10f));
            } else {
                holder.lnBgView.setBackground(gradient(bg_color, bg_color_2, 20f));
                holder.frBgViewOut.setBackground(gradient(bg_color, bg_color_2, 10f));
            }
            String color = JsonUtils.getStringInJsonObj(object, "text_color");
            int textColor = Color.BLACK;
            try {
                if (!color.isEmpty()) textColor = Color.parseColor("#" + color);
            } catch (IllegalArgumentException e) {
                DebugLog.loge(e);
            }
            holder.tvTitle.setTextColor(textColor);

            if (viewKeys == Constants.ViewKeys.ALLMOTO_FUNCTION) holder.imgView.setColorFilter(Color.parseColor("#1E90FF"));

            holder.cardView.setOnClickListener(view -> Utils.animationView(holder.cardView, () -> {
                if (this.callback != null) {
                    this.callback.onItemClick(position, object);
                }
            }));
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Two-color diagonal gradient; colors are hex without "#". An invalid color gives null.
     */
    static GradientDrawable gradient(String color1, String color2, float radius) {
        try {
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                    new int[]{Color.parseColor("#" + color1), Color.parseColor("#" + color2)});
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(radius);
            return drawable;
        } catch (Exception e) {
            return null;
        }
    }
}
