/*
 * Binds a list of JSON objects to card rows in a RecyclerView, one object per row, read by
 * position from the list given to the constructor. Each bind reads the name, img and description
 * values and picks a row shape from the design_v2 flag and the orientation and tablet checks. It
 * loads the image from Network.BaseUrl plus the optional folder set by setUrlPath, then styles the
 * card from hex colours in the object. Taps go through Utils.animationView to OnClickItemListener,
 * and any exception during a bind is logged and skips the rest of that row's setup.
 */
package com.syderia.smartfi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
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

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.service.Network;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.LayoutBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_smart_tool_function_item)
public class ListSmartToolFunctionAdapter extends RecyclerView.Adapter<ListSmartToolFunctionAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference, so getItemCount and onBindViewHolder read the caller's list directly and
     * any change to it needs a matching notify call on the adapter.
     */
    ArrayList<JSONObject> arrayList;
    OnClickItemListener callback;
    /**
     * showImage gates the image together with a non-empty img value; showNumber prefixes the title
     * with the 1-based position.
     */
    boolean showImage, showNumber;
    /**
     * Read only when design_v2 is false and the screen is portrait; true gives portrait phones the
     * same centred vertical tile as landscape tablets.
     */
    boolean mobileLikeTablet = true;
    /**
     * While true, as initialised, every bind takes the centred tile branch and the orientation and
     * tablet checks below are not reached.
     */
    boolean design_v2 = true;
    /**
     * Relative folder inserted between Network.BaseUrl and the img file name; when empty, the name
     * follows the base URL directly.
     */
    String url_path = "";

    public ListSmartToolFunctionAdapter(Context context, ArrayList<JSONObject> arrayList, boolean showImage, boolean showNumber, OnClickItemListener callback) {
        this.context = context;
        this.arrayList = arrayList;
        this.showImage = showImage;
        this.showNumber = showNumber;
        this.callback = callback;
    }

    public void setUrlPath(String str) {
        this.url_path = str;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the row's child views once per inflated row; each bind must set every view again
     * because RecyclerView reuses holders across positions.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgView;
        public ImageButton btnInfo;
        public TextView tvTitle, tvDescription, tvDescriptionLand;
        public LinearLayout lnBgView, lnFirst;
        public FrameLayout frView, viewInfo, frBgViewOut;
        public CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            frView = (FrameLayout) itemView.findViewById(R.id.frView);
            viewInfo = (FrameLayout) itemView.findViewById(R.id.viewInfo);
            frBgViewOut = (FrameLayout) itemView.findViewById(R.id.frBgViewOut);
            lnBgView = (LinearLayout) itemView.findViewById(R.id.lnBgView);
            lnFirst = (LinearLayout) itemView.findViewById(R.id.lnFirst);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvDescription = (TextView) itemView.findViewById(R.id.tvDescription);
            tvDescriptionLand = (TextView) itemView.findViewById(R.id.tvDescriptionLand);
            imgView = (ImageView) itemView.findViewById(R.id.imgView);
            btnInfo = (ImageButton) itemView.findViewById(R.id.btnInfo);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView, which attaches the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutBinder.getViewLayout(this), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            JSONObject jsonObject = arrayList.get(position);
            // Position is 0-based, so the first row reads "1. Name" and the tenth reads "10.
            // Name".
            String number = showNumber ? (position + 1) + ". " : "";
            String img = Utils.getStringFromJSONObject(context, jsonObject, "img");
            // Closing paragraph tags are stripped before parsing, and the visibility checks below
            // test this trimmed raw string, so a description of only whitespace counts as empty.
            String description = Utils.getStringFromJSONObject(context, jsonObject, "description").replaceAll("</p>", "").trim();
            // Legacy mode separates block elements with blank lines; the views below collapse each
            // "\n\n" to one newline after converting to plain text.
            Spanned description2 = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY);
            // set title
            holder.tvTitle.setText(number + Utils.getStringFromJSONObject(context, jsonObject, "name"));
            // Centred tile: image above the title, with both description views and the info area
            // hidden.
            if (design_v2) {
                holder.lnFirst.setOrientation(LinearLayout.VERTICAL);
                holder.viewInfo.setVisibility(View.GONE);
                holder.tvDescription.setVisibility(View.GONE);
                holder.tvDescriptionLand.setVisibility(View.GONE);
                holder.lnFirst.setGravity(Gravity.CENTER);
                holder.tvTitle.setGravity(Gravity.CENTER);
                // 110 dp is converted to pixels for the screen density, e.g. 330 px at density
                // 3.0, and width matches height so the image is square.
                holder.imgView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, context.getResources().getDisplayMetrics());
                holder.imgView.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, context.getResources().getDisplayMetrics());
                holder.frView.setPadding(1, 10, 1, 10);
                holder.cardView.setCardElevation(5);
            } else {
                if (Utils.isLandscape(context)) {
                    if (Utils.isTablet(context)) {
                        holder.lnFirst.setOrientation(LinearLayout.VERTICAL);
                        holder.viewInfo.setVisibility(View.GONE);
                        holder.tvDescription.setVisibility(View.GONE);
                        holder.tvDescriptionLand.setVisibility(View.GONE);
                        holder.lnFirst.setGravity(Gravity.CENTER);
                        holder.tvTitle.setGravity(Gravity.CENTER);
                        holder.imgView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, context.getResources().getDisplayMetrics());
                        holder.imgView.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, context.getResources().getDisplayMetrics());
                        holder.frView.setPadding(10, 10, 10, 10);
                        holder.cardView.setCardElevation(5);
                    } else {
                        // Landscape phone: horizontal row with the image beside the text and the
                        // landscape description view filled in.
                        holder.viewInfo.setVisibility(View.GONE);
                        holder.lnFirst.setOrientation(LinearLayout.HORIZONTAL);
                        holder.tvDescriptionLand.setText(description2.toString().trim().replaceAll("\\n\\n", "\n"));
                        // Tests the raw description rather than the parsed text, so markup that
                        // renders to nothing still leaves the view visible.
                        holder.tvDescriptionLand.setVisibility(description.length() > 0 ? View.VISIBLE : View.GONE);
                        holder.tvDescription.setVisibility(View.GONE);
                        holder.lnFirst.setGravity(Gravity.CENTER_VERTICAL);
                        holder.tvTitle.setGravity(Gravity.CENTER_VERTICAL);
                        holder.imgView.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.viewSize60);
                        holder.imgView.getLayoutParams().width = context.getResources().getDimensionPixelOffset(R.dimen.viewSize60);
                        holder.frView.setPadding(10, 10, 10, 10);
                        holder.cardView.setCardElevation(2);
                    }
                } else {
                    if (mobileLikeTablet) {
                        holder.lnFirst.setOrientation(LinearLayout.VERTICAL);
                        holder.viewInfo.setVisibility(View.GONE);
                        holder.tvDescription.setVisibility(View.GONE);
                        holder.tvDescriptionLand.setVisibility(View.GONE);
                        holder.lnFirst.setGravity(Gravity.CENTER);
                        holder.tvTitle.setGravity(Gravity.CENTER);
                        holder.imgView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, context.getResources().getDisplayMetrics());
                        holder.imgView.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, context.getResources().getDisplayMetrics());
                        holder.frView.setPadding(1, 10, 1, 10);
                        holder.cardView.setCardElevation(5);
                    } else {
                        // Portrait without mobileLikeTablet: horizontal row using tvDescription
                        // and the smaller viewSize50 image.
                        holder.viewInfo.setVisibility(View.GONE);
                        holder.lnFirst.setOrientation(LinearLayout.HORIZONTAL);
                        holder.lnFirst.setGravity(Gravity.CENTER_VERTICAL);
                        holder.tvTitle.setGravity(Gravity.CENTER_VERTICAL);
                        holder.tvDescription.setText(description2.toString().trim().replaceAll("\\n\\n", "\n"));
                        holder.tvDescription.setVisibility(!description.isEmpty() ? View.VISIBLE : View.GONE);
                        holder.tvDescriptionLand.setVisibility(View.GONE);
                        holder.imgView.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.viewSize50);
                        holder.imgView.getLayoutParams().width = context.getResources().getDimensionPixelOffset(R.dimen.viewSize50);
                        holder.frView.setPadding(10, 10, 10, 10);
                        holder.cardView.setCardElevation(2);
                    }
                }
            }
            // Visibility is set on every bind so a recycled holder never keeps a previous row's
            // image; the image is requested only when it will be shown.
            holder.imgView.setVisibility(showImage && !img.isEmpty() ? View.VISIBLE : View.GONE);
            if (showImage && !img.isEmpty()) {
                // File.separator is "/" on Android, so url_path "tools" and img "a.png" request
                // Network.BaseUrl + "/tools/a.png", and an empty url_path gives Network.BaseUrl +
                // "a.png".
                Utils.displayImage(holder.imgView, Network.BaseUrl + (!url_path.isEmpty() ? (File.separator + url_path + File.separator) : "") + Utils.getStringFromJSONObject(context, jsonObject, "img"));
            }
            // Replaced on each bind; it reports the position and object captured at bind time, and
            // with a null callback nothing is reported.
            holder.cardView.setOnClickListener(view -> Utils.animationView(holder.cardView, () -> {
                if (callback != null) {
                    callback.onItemClick(position, jsonObject);
                }
            }));
            // Shows the same parsed, blank-line-collapsed description as the description views;
            // with any other host Context the tap only runs Utils.animationView.
            holder.btnInfo.setOnClickListener(view -> Utils.animationView(holder.btnInfo, () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    ((BluetoothNewFunctionActivity) context).showPopupHandle.showPopup(Utils.getStringFromJSONObject(context, jsonObject, "name"), description2.toString().trim().replaceAll("\\n\\n", "\n"));
                }
            }));
            // set color ------------
            String text_color = JsonUtils.getStringInJsonObj(jsonObject, "text_color");
            // bg - bg_2
            String bg_color = JsonUtils.getStringInJsonObj(jsonObject, "bg_color");
            // Colours are stored as hex digits without '#', which is prefixed before
            // Color.parseColor, e.g. "1E88E5" becomes "#1E88E5".
            String bg_color_2 = JsonUtils.getStringInJsonObj(jsonObject, "bg_color_2");
            if (bg_color.isEmpty()) {
                // Plain style also clears the gradient, image filter and outer background that a
                // coloured row may have left on this reused holder.
                holder.lnBgView.setBackgroundColor(0);
                holder.frBgViewOut.setBackground(null);
                holder.imgView.clearColorFilter();
                holder.btnInfo.setColorFilter(UtilLibs.getColor(context, R.color.color_line_title));
            } else {
                // Coloured style draws the image and info icon white over gradients whose two
                // colours are swapped between inner and outer views. For example, bg_color
                // "FF0000" and bg_color_2 "0000FF" give red rising to blue inside and blue rising
                // to red outside. An empty or unparsable bg_color_2 makes getLayoutBackgroundGrad
                // return null, which clears both backgrounds.
                holder.imgView.setColorFilter(UtilLibs.getColor(context, R.color.white));
                holder.lnBgView.setBackground(getLayoutBackgroundGrad(bg_color, bg_color_2));
                holder.frBgViewOut.setBackground(getLayoutBackgroundGrad(bg_color_2, bg_color));
                holder.btnInfo.setColorFilter(Color.WHITE);
            }
            // Outline shadow colour setters exist only from API 28; an unparsable bg_color throws
            // here, and the catch then skips the text colour steps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !bg_color.isEmpty()) {
                holder.cardView.setOutlineAmbientShadowColor(Color.parseColor("#" + bg_color));
                holder.cardView.setOutlineSpotShadowColor(Color.parseColor("#" + bg_color));
            }
            // An empty text_color falls back to black; a value Color.parseColor cannot read throws
            // and ends the bind at this point.
            holder.tvTitle.setTextColor(text_color.isEmpty() ? Color.BLACK : Color.parseColor("#" + text_color));
            holder.tvDescription.setTextColor(text_color.isEmpty() ? Color.BLACK : Color.parseColor("#" + text_color));
            holder.tvDescriptionLand.setTextColor(text_color.isEmpty() ? Color.BLACK : Color.parseColor("#" + text_color));
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
    }

    /**
     * Builds a rounded rectangle with a gradient from colorBegin at the bottom to colorEnd at the
     * top. It returns null when either value, prefixed with '#', is not accepted by
     * Color.parseColor, including an empty string.
     */
    public GradientDrawable getLayoutBackgroundGrad(String colorBegin, String colorEnd) {
        try {
            float radius = 20;
            // The eight values are the x and y radii of the four corners, all 20 px.
            float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
            int colorStart = Color.parseColor("#" + colorBegin);
            int colorEnd2 = Color.parseColor("#" + colorEnd);
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{colorStart, colorEnd2}
            );

            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadii(radii);
            return gradientDrawable;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Diagonal gradient from bottom left to top right passing through white, with 10 px corners,
     * e.g. "FF0000" and "0000FF" give red, white, blue; it returns null on any unparsable colour.
     */
    public GradientDrawable getLayoutBackgroundGrad2(String colorBegin, String colorEnd) {
        try {
            float radius = 10;
            float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BL_TR,
                    new int[]{Color.parseColor("#" + colorBegin), Color.parseColor("#FFFFFF"), Color.parseColor("#" + colorEnd),});
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadii(radii);
            return gradientDrawable;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Receives the bound position and its JSON object when a card is tapped.
     */
    public interface OnClickItemListener {
        void onItemClick(int pos, JSONObject jsonObject);
    }
}
