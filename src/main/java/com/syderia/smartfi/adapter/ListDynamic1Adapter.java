/*
 * Binds JSON objects as card rows. Each row shows a numbered title, a description placed in the
 * portrait or landscape text view, an optional server image, gradient backgrounds from bg_color
 * fields and a text color. The viewKeys mode decides what a row does. LIST_SHARING shows two
 * buttons: one opens a QR dialog, and the other fetches a shared file over the network and sends
 * it to a remap view on BluetoothNewFunctionActivity. Every other mode makes the whole card report
 * taps to the callback. The gradient helpers build rounded GradientDrawables and return null when
 * a color cannot be parsed.
 */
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
import com.syderia.smartfi.common.DialogUtils;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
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

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_dynamic_1_item)
public class ListDynamic1Adapter extends BAdapter<JSONObject> {
    /**
     * While empty, image links are BaseUrl + img with no folder.
     */
    String url_path = "";
    boolean showImage;
    boolean showNumber;
    /**
     * Decides the button mode and the image tint applied in initViewItem.
     */
    Constants.ViewKeys viewKeys;
    
    public interface OnClickItemListener {
        void onItemClick(int position, JSONObject model);
    }
    
    /**
     * May be null; it is checked before each call.
     */
    OnClickItemListener callback;
    
    public ListDynamic1Adapter(Context context, ArrayList<JSONObject> paramList, Constants.ViewKeys viewKeys, boolean showImage, boolean showNumber, OnClickItemListener callback) {
        super(context, paramList);
        this.viewKeys = viewKeys;
        this.showImage = showImage;
        this.showNumber = showNumber;
        this.callback = callback;
    }
    
    /**
     * Only rows bound after this call use the new path; no rebind is triggered here.
     */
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
        
        @BindView(R.id.lnButton)
        public LinearLayout lnButton;
        
        @BindView(R.id.btnAction1)
        public TextView btnAction1;
        
        @BindView(R.id.btnAction2)
        public TextView btnAction2;
        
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
        MyViewHolder myViewHolder = (MyViewHolder) paramViewHolder;
    
        try {
            // Position 2 gives the prefix "3. ".
            String index = this.showNumber ? ((position + 1) + ". ") : "";
            String url = Utils.getStringFromJSONObject(context, object, "img");
            myViewHolder.tvTitle.setText(index + Utils.getStringFromJSONObject(context, object, "name"));

            // Both description views are set on every bind, so a recycled row never keeps text or
            // visibility from the other orientation.
            if (Utils.isLandscape(context)){
                //Chuyển vào tv_description_land ở chế độ landscape
                myViewHolder.tvDescriptionLand.setText(Utils.getStringFromJSONObject(context, object, "description"));
                myViewHolder.tvDescriptionLand.setVisibility(!myViewHolder.tvDescriptionLand.getText().toString().isEmpty() ? View.VISIBLE : View.GONE);
                myViewHolder.tvDescription.setVisibility(View.GONE);
    
                // The image is square: viewSize50 on each side in landscape and viewSize40 in
                // portrait.
                myViewHolder.imgView.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.viewSize50);//luôn giữ height bằng width
                myViewHolder.imgView.getLayoutParams().width = context.getResources().getDimensionPixelOffset(R.dimen.viewSize50);//luôn giữ height bằng width
            }
            else {
                //Mặc định hiển thị ở tv_description
                myViewHolder.tvDescription.setText(Utils.getStringFromJSONObject(context, object, "description"));
                myViewHolder.tvDescription.setVisibility(!myViewHolder.tvDescription.getText().toString().isEmpty() ? View.VISIBLE : View.GONE);
                myViewHolder.tvDescriptionLand.setVisibility(View.GONE);
    
                myViewHolder.imgView.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen.viewSize40);//luôn giữ height bằng width
                myViewHolder.imgView.getLayoutParams().width = context.getResources().getDimensionPixelOffset(R.dimen.viewSize40);//luôn giữ height bằng width
            }
            
            // The same condition gates both visibility and loading, so a hidden image is never
            // fetched.
            myViewHolder.imgView.setVisibility(this.showImage && !url.isEmpty() ? View.VISIBLE : View.GONE);
            if (this.showImage && !url.isEmpty()) {
                // With url_path "maps" and img "x.png" the link is BaseUrl + "/maps/x.png".
                String linkAvatar = Network.BaseUrl + ((!this.url_path.isEmpty() ? (File.separator + this.url_path + File.separator) : "")) + Utils.getStringFromJSONObject(context, object, "img");
                Utils.displayImage(myViewHolder.imgView, linkAvatar);
            }
    
            String bg_color = JsonUtils.getStringInJsonObj(object, "bg_color");
            String bg_color_2 = JsonUtils.getStringInJsonObj(object, "bg_color_2");
            // A missing second color falls back to a fixed default, so a row with only bg_color
            // still gets a two-color gradient.
            if (bg_color_2.isEmpty()) bg_color_2 = "1E90FF";
            
            // Without bg_color the inner view is flat white and the outer frame gets a light gray
            // bottom-to-top gradient.
            if (bg_color.isEmpty()){
                myViewHolder.lnBgView.setBackground(getLayoutBackgroundGrad("FFFFFF", "FFFFFF", false));
                myViewHolder.frBgViewOut.setBackground(getLayoutBackgroundGrad3("C7C7C7", "CDCDCD", false));
            }
            else {
                myViewHolder.lnBgView.setBackground(getLayoutBackgroundGrad(bg_color, bg_color_2, false));
                // getLayoutBackgroundGrad2 swaps its arguments back, so with isColor3 the outer
                // stops run bg_color, white, bg_color_2.
                myViewHolder.frBgViewOut.setBackground(getLayoutBackgroundGrad2(bg_color_2, bg_color, true));
            }
            String color = JsonUtils.getStringInJsonObj(object, "text_color");
            // text_color is hex without "#", e.g. "FF0000" becomes "#FF0000". A value parseColor
            // rejects falls back to the default colors, so the rest of the row, including the
            // listeners, is still bound.
            int titleColor = Color.BLACK;
            int descColor = Color.DKGRAY;
            try {
                if (!color.isEmpty()) titleColor = descColor = Color.parseColor("#" + color);
            } catch (IllegalArgumentException e) {
                DebugLog.loge(e);
            }
            myViewHolder.tvTitle.setTextColor(titleColor);
            myViewHolder.tvDescription.setTextColor(descColor);
            myViewHolder.tvDescriptionLand.setTextColor(descColor);
    
            // The tint is only applied in this mode and is never cleared here.
            if (viewKeys == Constants.ViewKeys.ALLMOTO_FUNCTION) myViewHolder.imgView.setColorFilter(Color.parseColor("#1E90FF"));
            if (viewKeys == Constants.ViewKeys.LIST_SHARING){
                myViewHolder.lnButton.setVisibility(View.VISIBLE);
                myViewHolder.btnAction1.setText(Common.getStringRs(context, "view_qr_code"));
                myViewHolder.btnAction2.setText(Common.getStringRs(context, "open"));
                
                // The qr_code field is Base64-decoded and passed to the dialog; the dialog's
                // result is only logged.
                myViewHolder.btnAction1.setOnClickListener(new ViewClickAnimation() {
                    @Override
                    public void onClickAnimationListener(View v) {
                        DialogUtils.showBottomSheetDialogImage(context, Common.getStringRs(context, "share"), "",
                                Common.decodeBase64(JsonUtils.getStringInJsonObj(object, "qr_code")), "OK",  "", "", (isOk, text, positionCheck) -> DebugLog.loge(isOk));
                    }
                });
                
                myViewHolder.btnAction2.setOnClickListener(new ViewClickAnimation() {
                    @Override
                    public void onClickAnimationListener(View v) {
                        // Taps do nothing unless the context is a BluetoothNewFunctionActivity.
                        if (context instanceof BluetoothNewFunctionActivity) {
                            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                            ListDynamic1Adapter.this.openShareFile(activity, JsonUtils.getStringInJsonObj(object, "id"));
                        }
                    }
                });
            }
            else {
                myViewHolder.lnButton.setVisibility(View.GONE);
    
                // The click captures the position and object of this bind; a rebind replaces the
                // listener.
                myViewHolder.cardView.setOnClickListener(view -> Utils.animationView(myViewHolder.cardView, () -> {
                    if (this.callback != null) {
                        this.callback.onItemClick(position, object);
                    }
                }));
            }
        }
        catch (Exception e) {
            DebugLog.loge(e);
        }
    }
    
    /**
     * The progress dialog is dismissed first in the callback, whatever the outcome. A failed
     * request, a result other than "success" or an unknown function ends with no further action.
     * The nested payload is root.data, then its own "data", parsed into the object handed to the
     * view. file_content is parsed as an array for custom_remap_type_1 and as an object for
     * custom_remap_type_2. Type 2 opens only on tablets; other devices see the not_support_mobile
     * popup.
     */
    void openShareFile(BluetoothNewFunctionActivity activity, String id){
        DialogUtils.showProgressDialog(activity, Common.getStringRs(activity, R.string.loading));
        com.syderia.smartfi.service.Network.get(activity, com.syderia.smartfi.service.Network.get_share_file(id), (success, response) -> {
            DialogUtils.dismissCurrentDialog();
            
            if (success){
                JSONObject jsonRoot = JsonUtils.parseJsonObject(response);
                if (JsonUtils.getStringInJsonObj(jsonRoot, "result").equals("success")){
                    JSONObject jsonData = JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(jsonRoot, "data"));
                    String function = JsonUtils.getStringInJsonObj(jsonRoot, "function"); //key xác định function loại gì
                    
                    JSONObject json = JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(jsonData, "data"));
                    if (function.equals("custom_remap_type_1")){
                        JSONArray jsonArray = JsonUtils.parseJsonArray(JsonUtils.getStringInJsonObj(jsonRoot, "file_content"));
                        activity.showViewHandle.showViewRemapCustomFromShare(activity, json, jsonArray);
                    }
                    else if (function.equals("custom_remap_type_2")){
                        if (Utils.isTablet(activity)){
                            JSONObject jsonFile = JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(jsonRoot, "file_content"));
                            activity.showViewHandle.showViewRemapCustom2FromShare(activity, json, jsonFile);
                        }
                        else activity.showPopupHandle.showPopup(Common.getStringRs(activity, "not_support_mobile"));
                        
                    }
                    
                }
            }
        });
        
    }
    
    /**
     * Builds a top-left to bottom-right gradient from color1 to color2, with a white middle stop
     * when isColor3 is set. It uses a 20px radius on every corner, given as eight x/y values.
     * Colors are hex without "#". A value that parseColor rejects makes this return null, so
     * setBackground then clears the background.
     */
    public GradientDrawable getLayoutBackgroundGrad(String color1, String color2, boolean isColor3) {
        try {
            GradientDrawable paramDrawable;
            if (!isColor3) {
                paramDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#" + color1), Color.parseColor("#" + color2)});
            } else {
                paramDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#" + color1), Color.parseColor("#FFFFFF"), Color.parseColor("#" + color2)});
            }
            // Shape 0 is GradientDrawable.RECTANGLE.
            paramDrawable.setShape(0);
            paramDrawable.setCornerRadii(new float[]{20.0F, 20.0F, 20.0F, 20.0F, 20.0F, 20.0F, 20.0F, 20.0F});
            paramDrawable.setStroke(0, Color.WHITE);
            return paramDrawable;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Same as getLayoutBackgroundGrad, but the stops start with color2 and end with color1, and
     * the corner radius is 10px.
     */
    public GradientDrawable getLayoutBackgroundGrad2(String color1, String color2, boolean isColor3) {
        try {
            GradientDrawable paramDrawable;
            if (!isColor3) {
                paramDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#" + color2), Color.parseColor("#" + color1)});
            } else {
                paramDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#" + color2), Color.parseColor("#FFFFFF"), Color.parseColor("#" + color1)});
            }
            paramDrawable.setShape(0);
            paramDrawable.setCornerRadii(new float[]{10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F});
            paramDrawable.setStroke(0, Color.WHITE);
            return paramDrawable;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Runs bottom to top with color1 at the bottom, using 10px corners. It returns null on an
     * unparseable color.
     */
    public GradientDrawable getLayoutBackgroundGrad3(String color1, String color2, boolean isColor3) {
        try {
            GradientDrawable paramDrawable;
            if (!isColor3) {
                paramDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{Color.parseColor("#" + color1), Color.parseColor("#" + color2)});
            } else {
                paramDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{Color.parseColor("#" + color1), Color.parseColor("#FFFFFF"), Color.parseColor("#" + color2)});
            }
            paramDrawable.setShape(0);
            paramDrawable.setCornerRadii(new float[]{10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F});
            paramDrawable.setStroke(0, Color.WHITE);
            return paramDrawable;
        } catch (Exception e) {
            return null;
        }
    }
}
