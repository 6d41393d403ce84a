/*
 * Shows up to six images from a JSON object, grouped as three action buttons with two variants
 * each, and lets the user switch between them. The constructor stores the JSON and a base path,
 * then calls checkView. checkView sets zoom limits, labels and the theme background. If the JSON
 * is null it opens a no-data dialog whose callback goes back through the host activity; otherwise
 * initData labels and hides buttons, sizes the image frame and shows the first image found. Every
 * click ends in showContent, which loads the image and highlights the chosen buttons. The shared
 * fields posBtn and type hold the current selection, and the host activity's type picks the
 * drawable set.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.activity.BaseActivity;
import com.vn.syderia.activity.SearchConnectNewActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.io.File;

import org.json.JSONObject;

/**
 * checkView reads these bound fields right after super(mContext) returns in the constructor, so
 * they must already be bound by then.
 */
@Layout(R.layout.view_search_connect)
public class ViewSearchConnectNew extends BaseViewLayout {
    @BindView(R.id.btnAction1)
    Button btnAction1;
    @BindView(R.id.btnAction2)
    Button btnAction2;
    @BindView(R.id.btnAction3)
    Button btnAction3;
    @BindView(R.id.btnType1)
    Button btnType1;
    @BindView(R.id.btnType2)
    Button btnType2;
    @BindView(R.id.lnButtonAction)
    LinearLayout lnButtonAction;
    @BindView(R.id.lnButtonType)
    LinearLayout lnButtonType;
    @BindView(R.id.imgView)
    CustomPhotoView imgView;
    @BindView(R.id.frImageView)
    FrameLayout frImageView;

    public String activity_title = "";
    /**
     * Source of button labels (btn1_name..btn3_name) and image paths (img_btnN_1 and img_btnN_2
     * for N = 1..3); when it is null, initData never runs.
     */
    JSONObject data;
    /**
     * current_img keeps the last path passed to showContent; url_path is the directory placed
     * between separators in front of each image path.
     */
    String current_img = "", url_path;
    /**
     * Read once in checkView; showContent passes its negation as the second argument of loadUrl.
     */
    boolean show_origin_photo;

    /**
     * Current selection: posBtn is the action button (1..3) and type is the variant (1..2). Both
     * start at 0, so the first showContent call never matches the early-return check.
     */
    int posBtn = 0, type = 0;

    public ViewSearchConnectNew(Context mContext, JSONObject data, String url_path) {
        super(mContext);

        this.data = data;
        this.url_path = url_path;
        // Must come after data and url_path are assigned, because checkView reads data and
        // initData leads to loads that use url_path.
        checkView();
    }

    public void rotateImage() {
        imgView.rotateImage();
    }


    void checkView() {
        // Read before any image is shown, because showContent uses this flag when it loads.
        show_origin_photo = Common.show_origin_photo(context);

        // Double tap or pinch can zoom up to 6x, with 3x as the middle step.
        imgView.setMaximumScale(6.0f);
        imgView.setMediumScale(3.0f);

        btnType1.setText(Common.getStringRs(context, R.string.search_connect_sub_button_1));
        btnType2.setText(Common.getStringRs(context, R.string.search_connect_sub_button_2));

        // The same host-type test picks the smartfi or allmoto drawables here and in showContent.
        if (context instanceof BluetoothNewFunctionActivity) {
            frImageView.setBackgroundResource(R.drawable.border_view_5_smartfi);
        } else
            frImageView.setBackgroundResource(R.drawable.border_view_5_allmoto);

        if (data == null) {
            // With no data, the buttons keep their layout defaults and only the dialog appears;
            // dismissing it calls onBackPressed.
            Common.showDialogNoData(context, this::onBackPressed);
        } else
            initData();
    }

    void initData() {
        DebugLog.loge(data);
        // Labels come from the JSON and are trimmed; the checks below replace any blank label with
        // a fixed default.
        btnAction1.setText(Utils.getStringFromJSONObject(context, data, "btn1_name").trim());
        btnAction2.setText(Utils.getStringFromJSONObject(context, data, "btn2_name").trim());
        btnAction3.setText(Utils.getStringFromJSONObject(context, data, "btn3_name").trim());

        if (btnAction1.getText().toString().trim().isEmpty()) {
            btnAction1.setText("ODO");
        }
        if (btnAction2.getText().toString().trim().isEmpty()) {
            btnAction2.setText("SMART KEY");
        }
        if (btnAction3.getText().toString().trim().isEmpty()) {
            btnAction3.setText("ECM");
        }

        // number of action buttons that have no image at all
        int noData = 0;
        // A button stays visible if at least one of its two variant images is non-blank.
        if (Utils.getStringFromJSONObject(context, data, "img_btn1_1").trim().isEmpty() &&
                Utils.getStringFromJSONObject(context, data, "img_btn1_2").trim().isEmpty()) {
            btnAction1.setVisibility(View.GONE);
            noData++;
        } else
            btnAction1.setVisibility(View.VISIBLE);

        if (Utils.getStringFromJSONObject(context, data, "img_btn2_1").trim().isEmpty() &&
                Utils.getStringFromJSONObject(context, data, "img_btn2_2").trim().isEmpty()) {
            btnAction2.setVisibility(View.GONE);
            noData++;
        } else
            btnAction2.setVisibility(View.VISIBLE);


        if (Utils.getStringFromJSONObject(context, data, "img_btn3_1").trim().isEmpty() &&
                Utils.getStringFromJSONObject(context, data, "img_btn3_2").trim().isEmpty()) {
            btnAction3.setVisibility(View.GONE);
            noData++;
        } else
            btnAction3.setVisibility(View.VISIBLE);

        // The row stays visible when at most one button is hidden. For example, if only button 3
        // lacks images, noData is 1 and the row shows; if two are hidden, the row is gone even
        // though one button remains.
        lnButtonAction.setVisibility(noData <= 1 ? View.VISIBLE : View.GONE);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // This reads the visibility set just above, so it must follow it: the bottom margin is
        // 100dp when the action row shows, leaving room for it, and 20dp otherwise.
        lp.setMargins(UtilLibs.convertDPtoPixel(context, 20), UtilLibs.convertDPtoPixel(context, 20),
                UtilLibs.convertDPtoPixel(context, 20), UtilLibs.convertDPtoPixel(context, lnButtonAction.getVisibility() == View.VISIBLE ? 100 : 20));
        frImageView.setLayoutParams(lp);

        // show the first available image
        if (!Utils.getStringFromJSONObject(context, data, "img_btn1_1").trim().isEmpty()) {
            showContent(Utils.getStringFromJSONObject(context, data, "img_btn1_1").trim(), 1, 1);
        } else if (!Utils.getStringFromJSONObject(context, data, "img_btn1_2").trim().isEmpty()) {
            showContent(Utils.getStringFromJSONObject(context, data, "img_btn1_2").trim(), 1, 2);
        } else if (!Utils.getStringFromJSONObject(context, data, "img_btn2_1").trim().isEmpty()) {
            // The checks run in the order button 1 variant 1, button 1 variant 2, then button 2,
            // then button 3. For example, when only img_btn2_2 is set, this branch fails and the
            // next one calls showContent(path, 2, 2).
            showContent(Utils.getStringFromJSONObject(context, data, "img_btn2_1").trim(), 2, 1);
        } else if (!Utils.getStringFromJSONObject(context, data, "img_btn2_2").trim().isEmpty()) {
            showContent(Utils.getStringFromJSONObject(context, data, "img_btn2_2").trim(), 2, 2);
        } else if (!Utils.getStringFromJSONObject(context, data, "img_btn3_1").trim().isEmpty()) {
            showContent(Utils.getStringFromJSONObject(context, data, "img_btn3_1").trim(), 3, 1);
        } else if (!Utils.getStringFromJSONObject(context, data, "img_btn3_2").trim().isEmpty()) {
            showContent(Utils.getStringFromJSONObject(context, data, "img_btn3_2").trim(), 3, 2);
        } else
            showNoData();
    }

    /**
     * Loads the image for the chosen button and variant, records the selection, then restyles the
     * action and type buttons to match.
     */
    void showContent(String path, int posBtn, int type) {
        // Choosing the current selection again does nothing, so the image is not reloaded, even if
        // the path differs.
        if (this.posBtn == posBtn && this.type == type) return;
        this.current_img = path;
        this.posBtn = posBtn;
        this.type = type;

        // A blank path shows the error image instead of attempting a load.
        if (path.trim().isEmpty())
            Utils.displayError(imgView);
        else {
            // For example, url_path "abc" and path "x.jpg" give "/abc/x.jpg" with Android's "/"
            // separator.
            imgView.loadUrl(File.separator + url_path + File.separator + path, !show_origin_photo);
        }

        // For posBtn 1 to 3 this visibility is set again below from checkEmpty, so this line only
        // decides it for other posBtn values.
        lnButtonType.setVisibility(type == 0 ? View.GONE : View.VISIBLE);

        DebugLog.loge("posBtn :" + posBtn);
        DebugLog.loge("type :" + type);
        // The chosen action button gets the "main_clicked" drawable and white text; the other two
        // get the plain drawable and colorText.
        if (posBtn == 1) {
            if (context instanceof BluetoothNewFunctionActivity) {

                btnAction1.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
                btnAction2.setBackgroundResource(R.drawable.border_button_3_smartfi);
                btnAction3.setBackgroundResource(R.drawable.border_button_3_smartfi);
            } else {

                btnAction1.setBackgroundResource(R.drawable.border_button_3_main_clicked);
                btnAction2.setBackgroundResource(R.drawable.border_button_3);
                btnAction3.setBackgroundResource(R.drawable.border_button_3);
            }

            btnAction1.setTextColor(UtilLibs.getColor(context, R.color.white));
            btnAction2.setTextColor(UtilLibs.getColor(context, R.color.colorText));
            btnAction3.setTextColor(UtilLibs.getColor(context, R.color.colorText));

            // The variant row shows only when both variants of this button exist; if either is
            // blank, checkEmpty returns true and the row hides.
            lnButtonType.setVisibility(checkEmpty("img_btn1") ? View.GONE : View.VISIBLE);
        } else if (posBtn == 2) {
            if (context instanceof BluetoothNewFunctionActivity) {
                btnAction1.setBackgroundResource(R.drawable.border_button_3_smartfi);
                btnAction2.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
                btnAction3.setBackgroundResource(R.drawable.border_button_3_smartfi);
            } else {
                btnAction1.setBackgroundResource(R.drawable.border_button_3);
                btnAction2.setBackgroundResource(R.drawable.border_button_3_main_clicked);
                btnAction3.setBackgroundResource(R.drawable.border_button_3);
            }

            btnAction1.setTextColor(UtilLibs.getColor(context, R.color.colorText));
            btnAction2.setTextColor(UtilLibs.getColor(context, R.color.white));
            btnAction3.setTextColor(UtilLibs.getColor(context, R.color.colorText));

            lnButtonType.setVisibility(checkEmpty("img_btn2") ? View.GONE : View.VISIBLE);

        } else if (posBtn == 3) {
            if (context instanceof BluetoothNewFunctionActivity) {
                btnAction1.setBackgroundResource(R.drawable.border_button_3_smartfi);
                btnAction2.setBackgroundResource(R.drawable.border_button_3_smartfi);
                btnAction3.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
            } else {
                btnAction1.setBackgroundResource(R.drawable.border_button_3);
                btnAction2.setBackgroundResource(R.drawable.border_button_3);
                btnAction3.setBackgroundResource(R.drawable.border_button_3_main_clicked);
            }

            btnAction1.setTextColor(UtilLibs.getColor(context, R.color.colorText));
            btnAction2.setTextColor(UtilLibs.getColor(context, R.color.colorText));
            btnAction3.setTextColor(UtilLibs.getColor(context, R.color.white));

            lnButtonType.setVisibility(checkEmpty("img_btn3") ? View.GONE : View.VISIBLE);
        }

        // Same styling for the variant buttons; a type other than 1 or 2 leaves them as they were.
        if (type == 1) {
            if (context instanceof BluetoothNewFunctionActivity) {
                btnType1.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
                btnType2.setBackgroundResource(R.drawable.border_button_3_smartfi);
            } else {
                btnType1.setBackgroundResource(R.drawable.border_button_3_main_clicked);
                btnType2.setBackgroundResource(R.drawable.border_button_3);
            }


            btnType1.setTextColor(UtilLibs.getColor(context, R.color.white));
            btnType2.setTextColor(UtilLibs.getColor(context, R.color.colorText));
        } else if (type == 2) {
            if (context instanceof BluetoothNewFunctionActivity) {
                btnType1.setBackgroundResource(R.drawable.border_button_3_smartfi);
                btnType2.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
            } else {
                btnType1.setBackgroundResource(R.drawable.border_button_3);
                btnType2.setBackgroundResource(R.drawable.border_button_3_main_clicked);
            }

            btnType1.setTextColor(UtilLibs.getColor(context, R.color.colorText));
            btnType2.setTextColor(UtilLibs.getColor(context, R.color.white));
        }
    }

    /**
     * Prefers variant 1, then variant 2. If both are blank it shows the error image and still
     * records (1, 1) through showContent, which sees the blank path and shows the error again.
     */
    @OnClick(R.id.btnAction1)
    void btnAction1Clicked() {
        if (Utils.getStringFromJSONObject(context, data, "img_btn1_1").trim().isEmpty()) {
            if (Utils.getStringFromJSONObject(context, data, "img_btn1_2").trim().isEmpty()) {
                showNoData();
                showContent(Utils.getStringFromJSONObject(context, data, "img_btn1_1").trim(), 1, 1);
            } else {
                showContent(Utils.getStringFromJSONObject(context, data, "img_btn1_2").trim(), 1, 2);
            }
        } else {
            showContent(Utils.getStringFromJSONObject(context, data, "img_btn1_1").trim(), 1, 1);
        }
    }

    /**
     * Same logic as btnAction1Clicked for button 2, recording (2, 1) or (2, 2).
     */
    @OnClick(R.id.btnAction2)
    void btnAction2Clicked() {
        if (Utils.getStringFromJSONObject(context, data, "img_btn2_1").trim().isEmpty()) {
            if (Utils.getStringFromJSONObject(context, data, "img_btn2_2").trim().isEmpty()) {
                showNoData();
                showContent(Utils.getStringFromJSONObject(context, data, "img_btn2_1").trim(), 2, 1);
            } else {
                showContent(Utils.getStringFromJSONObject(context, data, "img_btn2_2").trim(), 2, 2);
            }
        } else {
            showContent(Utils.getStringFromJSONObject(context, data, "img_btn2_1").trim(), 2, 1);
        }
    }

    /**
     * Same logic as btnAction1Clicked for button 3, recording (3, 1) or (3, 2).
     */
    @OnClick(R.id.btnAction3)
    void btnAction3Clicked() {
        if (Utils.getStringFromJSONObject(context, data, "img_btn3_1").trim().isEmpty()) {
            if (Utils.getStringFromJSONObject(context, data, "img_btn3_2").trim().isEmpty()) {
                showNoData();
                showContent(Utils.getStringFromJSONObject(context, data, "img_btn3_1").trim(), 3, 1);
            } else {
                showContent(Utils.getStringFromJSONObject(context, data, "img_btn3_2").trim(), 3, 2);
            }
        } else {
            showContent(Utils.getStringFromJSONObject(context, data, "img_btn3_1").trim(), 3, 1);
        }
    }

    /**
     * Switches to variant 1 of the current action button. Both branches call showContent with the
     * same arguments; the blank branch calls showNoData first, and showContent would also show the
     * error for a blank path.
     */
    @OnClick(R.id.btnType1)
    void btnType1Clicked() {
        String data_check = "";
        // Maps posBtn to that button's variant-1 key.
        switch (posBtn) {
            case 1:
                data_check = "img_btn1_1";
                break;
            case 2:
                data_check = "img_btn2_1";
                break;
            case 3:
                data_check = "img_btn3_1";
                break;
        }

        if (Utils.getStringFromJSONObject(context, data, data_check).trim().isEmpty()) {
            showNoData();
            showContent(Utils.getStringFromJSONObject(context, data, data_check).trim(), posBtn, 1);
        } else {
            showContent(Utils.getStringFromJSONObject(context, data, data_check).trim(), posBtn, 1);
        }
    }

    /**
     * Mirror of btnType1Clicked for variant 2, keeping posBtn and setting type to 2.
     */
    @OnClick(R.id.btnType2)
    void btnType2Clicked() {
        String data_check = "";
        switch (posBtn) {
            case 1:
                data_check = "img_btn1_2";
                break;
            case 2:
                data_check = "img_btn2_2";
                break;
            case 3:
                data_check = "img_btn3_2";
                break;
        }
        if (Utils.getStringFromJSONObject(context, data, data_check).trim().isEmpty()) {
            showNoData();
            showContent(Utils.getStringFromJSONObject(context, data, data_check).trim(), posBtn, 2);
        } else {
            showContent(Utils.getStringFromJSONObject(context, data, data_check).trim(), posBtn, 2);
        }
    }

    /**
     * Puts the error placeholder into imgView; it does not change posBtn or type.
     */
    void showNoData() {
        Utils.displayError(imgView);
    }


    // true when either of the two images for the given button prefix is missing
    boolean checkEmpty(String text) {
        // For "img_btn2" it checks "img_btn2_1", and "img_btn2_2" only if the first is non-blank;
        // it returns false only when both are non-blank.
        if (Utils.getStringFromJSONObject(context, data, text + "_1").trim().isEmpty()) {
            return true;
        } else return Utils.getStringFromJSONObject(context, data, text + "_2").trim().isEmpty();
    }

    @Override
    public void checkLocale() {
    }

    /**
     * Used as the no-data dialog callback. The first matching host type handles the back action,
     * and a context of none of these types does nothing.
     */
    void onBackPressed() {
        if (context instanceof BluetoothNewFunctionActivity) {
            ((BluetoothNewFunctionActivity) context).onNewBackPressed();
        } else if (context instanceof SearchConnectNewActivity) {
            ((SearchConnectNewActivity) context).onNewBackPressed();
        } else if (context instanceof BaseActivity)
            ((BaseActivity) context).onNewBackPressed();
    }

    public void onResume() {

    }
}
