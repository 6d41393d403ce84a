/*
 * Binds home menu categories to cards, one JSONObject per card, each with a title, an optional
 * image and gradient backgrounds built from the item's own hex colours or from fixed defaults.
 * onBindViewHolder gives each card the same centred vertical layout with the description and info
 * views hidden. It then builds the backgrounds through the three getLayoutBackgroundGrad
 * overloads, which differ only in how many colour stops they take. Colours are stored as hex
 * strings without the leading "#", which the code adds before Color.parseColor. Tapping a card
 * calls HomeActivity.openHomeMenuActivity with its item.
 */
package com.vn.syderia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.service.Network;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.HomeActivity;
import com.vn.syderia.common.Utils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_main_item)
public class ListHomeCategoryAdapter2 extends RecyclerView.Adapter<ListHomeCategoryAdapter2.ViewHolder> {

    Context context;
    ArrayList<JSONObject> arrayList;
    /**
     * Folder segment between Network.BaseUrl and image names; it may be empty, and setUrlPath
     * changes it for later binds.
     */
    String url_path;
    OnClickItemListener callback;

    public ListHomeCategoryAdapter2(Context context, ArrayList<JSONObject> arrayList, String url_path) {
        this.context = context;
        this.arrayList = arrayList;
        this.url_path = url_path;
    }

    public void setUrlPath(String urlPath) {
        this.url_path = urlPath;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        try {
            // Raw pixels, not dp, applied to all four sides of frView.
            int padding = 10;
            // Fallback stops for the inner background when "bg_color" is empty: four entries after
            // splitting at commas.
            String defaultBgColor = "FDD072, FDFCF3, FFFFFF, FFFFFF";
            // Fallback stops for the outer frame frBgViewOut: three entries.
            String defaultBgTextColor = "FEDB41, F6E79E, E0B64C";
            String itemBgColor;
            String itemBgColor2;

            JSONObject obj = this.arrayList.get(position);

            String imgUrl = Utils.getStringFromJSONObject(context, obj, "img");
            Html.fromHtml(Utils.getStringFromJSONObject(context, obj, "description").replaceAll("</p>", "").trim(), Html.FROM_HTML_MODE_LEGACY);
            String name = Utils.getStringFromJSONObject(context, obj, "name");

            viewHolder.tvTitle.setText(name);
            // The image view is hidden when the item has no "img", and no load is started.
            viewHolder.imgView.setVisibility(imgUrl.length() > 0 ? View.VISIBLE : View.GONE);
            if (imgUrl.length() > 0) {
                // Example: url_path "cat" and img "a.png" give BaseUrl/cat/a.png, while an empty
                // url_path gives BaseUrl followed directly by a.png with no separator between
                // them.
                Utils.displayImage(viewHolder.imgView, Network.BaseUrl + (url_path.isEmpty() ? "" : (File.separator + url_path) + File.separator) + Utils.getStringFromJSONObject(context, obj, "img"));
            }
            // Orientation, gravity, size, padding and the hidden description and info views are
            // reset on each bind, so a recycled holder starts from the same layout.
            viewHolder.lnFirst.setOrientation(LinearLayout.VERTICAL);

            viewHolder.viewInfo.setVisibility(View.GONE);
            viewHolder.tvDescription.setVisibility(View.GONE);
            viewHolder.tvDescriptionLand.setVisibility(View.GONE);
            viewHolder.lnFirst.setGravity(Gravity.CENTER);
            viewHolder.tvTitle.setGravity(Gravity.CENTER);

            // 95 dp converted to pixels by screen density; at density 2.0 this is 190 px, for both
            // height and width.
            viewHolder.imgView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95, context.getResources().getDisplayMetrics());
            viewHolder.imgView.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 95, context.getResources().getDisplayMetrics());
            viewHolder.frView.setPadding(padding, padding, padding, padding);

            viewHolder.cardView.setCardElevation(5);

            String s_bg_color = JsonUtils.getStringInJsonObj(obj, "bg_color");
            String s_bg_color_2 = JsonUtils.getStringInJsonObj(obj, "bg_color_2");

            if (s_bg_color.isEmpty()) {
                // Splitting at commas leaves a leading space on every entry but the first, which
                // trim removes before "#" is prepended; for example " FDFCF3" becomes "#FDFCF3".
                String[] bgColors = defaultBgColor.split(",");
                viewHolder.lnBgView.setBackground(getLayoutBackgroundGrad(bgColors[0].trim(), bgColors[1].trim(), bgColors[2].trim(), bgColors[3].trim()));
                String[] bgOutColorsTxt = defaultBgTextColor.split(",");
                viewHolder.frBgViewOut.setBackground(getLayoutBackgroundGrad(bgOutColorsTxt[0].trim(), bgOutColorsTxt[1].trim(), bgOutColorsTxt[2].trim()));
                // Default backgrounds tint the info icon with the color_line_title resource, while
                // custom colours below use white.
                viewHolder.btnInfo.setColorFilter(context.getColor(R.color.color_line_title));
            } else {
                // Only "bg_color" decides between defaults and custom colours; an empty
                // "bg_color_2" makes parseColor fail on a lone "#", so both gradients come back
                // null and the backgrounds are removed.
                itemBgColor = s_bg_color;
                itemBgColor2 = s_bg_color_2;
                viewHolder.lnBgView.setBackground(getLayoutBackgroundGrad(itemBgColor, itemBgColor2));
                // The outer frame uses the same two colours in reverse order, so its gradient runs
                // opposite to the inner one.
                viewHolder.frBgViewOut.setBackground(getLayoutBackgroundGrad(itemBgColor2, itemBgColor));
                viewHolder.btnInfo.setColorFilter(Color.WHITE);
            }
            // Set before the text colours, so a malformed "text_color" cannot leave the card with
            // the listener of the row the recycled holder showed before.
            viewHolder.cardView.setOnClickListener(view -> Utils.animationView(view, () -> ((HomeActivity) context).openHomeMenuActivity(obj)));

            String text_color = JsonUtils.getStringInJsonObj(obj, "text_color");
            // Example: "FFFFFF" becomes "#FFFFFF", while an empty value keeps black; the same
            // colour also goes to the two hidden description views.
            viewHolder.tvTitle.setTextColor(text_color.isEmpty() ? Color.BLACK : Color.parseColor("#" + text_color));
            viewHolder.tvDescription.setTextColor(text_color.isEmpty() ? Color.BLACK : Color.parseColor("#" + text_color));
            viewHolder.tvDescriptionLand.setTextColor(text_color.isEmpty() ? Color.BLACK : Color.parseColor("#" + text_color));
        } catch (Exception e) {
            // Errors are only logged, and the steps after the failing one are skipped for this
            // row.
            DebugLog.loge(e);
        }
    }

    /**
     * Two-stop gradient from start at the bottom to end at the top, with all four corners rounded
     * by 20 px; it returns null if either colour fails to parse, and setBackground(null) then
     * leaves the view without a background.
     */
    public GradientDrawable getLayoutBackgroundGrad(String start, String end) {
        GradientDrawable gradientDrawable = null;
        try {
            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{
                            Color.parseColor("#" + start),
                            Color.parseColor("#" + end)
                    });
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // The eight values are x and y radii for the top-left, top-right, bottom-right and
            // bottom-left corners.
            gradientDrawable.setCornerRadii(new float[]{
                    20, 20,
                    20, 20,
                    20, 20,
                    20, 20
            });
        } catch (Exception e) {
            return null;
        }
        return gradientDrawable;
    }

    /**
     * Same as the two-stop version with a middle colour between start and end; any parse failure
     * gives null.
     */
    public GradientDrawable getLayoutBackgroundGrad(String start, String center, String end) {
        GradientDrawable gradientDrawable = null;
        try {
            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{
                            Color.parseColor("#" + start),
                            Color.parseColor("#" + center),
                            Color.parseColor("#" + end)
                    });
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadii(new float[]{
                    20, 20,
                    20, 20,
                    20, 20,
                    20, 20
            });
        } catch (Exception e) {
            return null;
        }
        return gradientDrawable;
    }

    /**
     * Four-stop version used for the default inner background; with no positions given, the stops
     * are spread evenly from bottom to top.
     */
    public GradientDrawable getLayoutBackgroundGrad(String start, String center1, String center2, String end) {
        GradientDrawable gradientDrawable = null;
        try {
            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{
                            Color.parseColor("#" + start),
                            Color.parseColor("#" + center1),
                            Color.parseColor("#" + center2),
                            Color.parseColor("#" + end)
                    });
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadii(new float[]{
                    20, 20,
                    20, 20,
                    20, 20,
                    20, 20
            });
        } catch (Exception e) {
            return null;
        }
        return gradientDrawable;
    }

    /**
     * Holder that looks up each child view by id once, when the row view is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout frView;
        public FrameLayout viewInfo;
        public FrameLayout frBgViewOut;
        public LinearLayout lnFirst;
        public LinearLayout lnBgView;
        public CardView cardView;
        public ImageView imgView;
        public ImageButton btnInfo;
        public TextView tvTitle;
        public TextView tvDescription;
        public TextView tvDescriptionLand;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            frView = itemView.findViewById(R.id.frView);
            viewInfo = itemView.findViewById(R.id.viewInfo);
            frBgViewOut = itemView.findViewById(R.id.frBgViewOut);
            lnFirst = itemView.findViewById(R.id.lnFirst);
            lnBgView = itemView.findViewById(R.id.lnBgView);
            cardView = itemView.findViewById(R.id.cardView);
            imgView = itemView.findViewById(R.id.imgView);
            btnInfo = itemView.findViewById(R.id.btnInfo);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvDescriptionLand = itemView.findViewById(R.id.tvDescriptionLand);
        }
    }

    /**
     * Tap callback type taking the position and the item.
     */
    public interface OnClickItemListener {
        void onItemClick(int position, JSONObject obj);
    }
}
