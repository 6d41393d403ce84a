/*
 * Provides an error-code lookup: the user types a code and taps one of three icons (imgOdo sends
 * an empty type, imgAbs sends "ABS", imgImmo sends "IMMO") to fetch a description from the server
 * through Network.get. Each tap first calls resetView, which clears the old result and bumps
 * requestSeq. getData then sends the request and, if its reply is still the latest, fills the
 * content and hint text and decides which buttons and images to show. The reply picks the mode: a
 * plain one, where btnAction1 and btnAction2 toggle images built from url_path with icon_pos or
 * icon_map, or an advance guide one, only when Common.isUserVip and the reply has an
 * advance_guide_id. Editing the code after a search resets the view through the hasContent flag,
 * and layouts and drawables depend on whether the host is BluetoothNewFunctionActivity.
 */
package com.vn.syderia.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.viewbinder.ButterKnife;
import com.google.android.material.textfield.TextInputEditText;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.activity.AdvanceGuideActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;

import org.json.JSONObject;

public class ViewSearchError extends BaseViewLayout {

    @BindView(R.id.imgOdo)
    ImageView imgOdo;

    @BindView(R.id.imgAbs)
    ImageView imgAbs;

    @BindView(R.id.imgImmo)
    ImageView imgImmo;

    @BindView(R.id.btnAction1)
    TextView btnAction1;

    @BindView(R.id.btnAction2)
    TextView btnAction2;

    @BindView(R.id.edtErrorCode)
    TextInputEditText edtErrorCode;

    @BindView(R.id.tlDescription)
    public TextView tlDescription;

    @BindView(R.id.tlErrorCode)
    TextView tlErrorCode;

    @BindView(R.id.lnContent)
    LinearLayout lnContent;

    @BindView(R.id.tlContent)
    TextView tlContent;

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.tvDescription)
    TextView tvDescription;

    @BindView(R.id.frDescription)
    FrameLayout frDescription;

    @BindView(R.id.frAdvanceGuide)
    FrameLayout frAdvanceGuide;

    @BindView(R.id.imgView)
    CustomPhotoView imgView;

    public String activity_title = "";
    /**
     * True from an icon tap until the next resetView. The text watcher resets only while it is
     * true, so typing before any search does nothing, and only the first edit after a search
     * clears the result.
     */
    boolean hasContent;
    /**
     * Counter bumped by every resetView. getData captures its value and drops any reply whose
     * captured value no longer matches, so only the latest search is ever shown.
     */
    int requestSeq;
    /**
     * Filled from the last successful reply and joined with Network.BaseUrl to build the
     * plain-mode image URLs. An empty icon_pos or icon_map hides the matching button.
     */
    String url_path = "";
    String icon_pos = "";
    String icon_map = "";
    /**
     * Passed unchanged into every Network.searchError request along with the typed code and the
     * type.
     */
    String hang_xe_id, loai_xe_id, loai_xe_id_new;

    /**
     * Starts true and is not reassigned in this class, so a reply with an advance_guide_id takes
     * the branch that drives the guide through btnAction1 and btnAction2.
     */
    boolean showGuideInNewActivity = true;
    /**
     * Which guide image btnAction1 shows: false shows "img", true shows "img_position". getData
     * sets it to false whenever it shows a guide.
     */
    boolean isShowPositionAdvanceGuide = false;

    /**
     * Stores the base class context and the three ids. initView must run before checkView, because
     * checkView writes to views that exist only after initView has inflated and bound them.
     */
    public ViewSearchError(Context context, String hang_xe_id, String loai_xe_id, String loai_xe_id_new) {
        super(context);
        this.context = context;
        this.hang_xe_id = hang_xe_id;
        this.loai_xe_id = loai_xe_id;
        this.loai_xe_id_new = loai_xe_id_new;
        initView();
        checkView();
    }


    /**
     * Picks one of three layouts, checking the BluetoothNewFunctionActivity host first and then
     * landscape tablet, and binds fields from it. It then sets the idle state: button row and
     * image frame hidden, description frame shown, guide frame hidden.
     */
    private void initView() {
        if (context instanceof BluetoothNewFunctionActivity) {
            viewRoot = LayoutInflater.from(context).inflate(R.layout.view_search_error_smart_fi, null);
        } else if (Utils.isLandscape(context) && Utils.isTablet(context)) {
            viewRoot = LayoutInflater.from(context).inflate(R.layout.view_search_error_tablet, null);
        } else {
            viewRoot = LayoutInflater.from(context).inflate(R.layout.view_search_error, null);
        }

        // Adding viewRoot as a child is what lets the later findViewById calls on this layout
        // reach R.id.lnButton and R.id.frImageView.
        addView(viewRoot);
        ButterKnife.bind(this, viewRoot);

        // Registering a listener makes this layout clickable, so taps on its empty area are
        // consumed here instead of reaching views behind it. The body only logs.
        setOnClickListener(v -> {
            DebugLog.loge("_");
        });

        // Non-focusable, so these read-only result views cannot take focus.
        tvContent.setFocusable(false);
        tvDescription.setFocusable(false);

        // The smartfi drawables mark the Bluetooth host. The same choice repeats in resetView and
        // in each icon handler, so a new style has to be added in all of them.
        if (context instanceof BluetoothNewFunctionActivity) {
            imgOdo.setBackgroundResource(R.drawable.border_button_3_smartfi);
            imgAbs.setBackgroundResource(R.drawable.border_button_3_smartfi);
            imgImmo.setBackgroundResource(R.drawable.border_button_3_smartfi);
            btnAction1.setBackgroundResource(R.drawable.border_button_3_smartfi);
            btnAction2.setBackgroundResource(R.drawable.border_button_3_smartfi);
        } else {
            imgOdo.setBackgroundResource(R.drawable.border_button_3);
            imgAbs.setBackgroundResource(R.drawable.border_button_3);
            imgImmo.setBackgroundResource(R.drawable.border_button_3);
            btnAction1.setBackgroundResource(R.drawable.border_button_3);
            btnAction2.setBackgroundResource(R.drawable.border_button_3);
        }

        btnAction1.setTextColor(UtilLibs.getColor(context, R.color.colorText));
        btnAction2.setTextColor(UtilLibs.getColor(context, R.color.colorText));


        findViewById(R.id.lnButton).setVisibility(View.GONE);
        findViewById(R.id.frImageView).setVisibility(View.GONE);
        frDescription.setVisibility(View.VISIBLE);
        frAdvanceGuide.setVisibility(View.GONE);
    }

    /**
     * Sets the three section titles and installs the watcher that clears a shown result once the
     * code is edited.
     */
    void checkView() {
        tlErrorCode.setText(Common.getStringRs(context, R.string.search_error_title_1));
        tlContent.setText(Common.getStringRs(context, R.string.search_error_title_2));
        tlDescription.setText(Common.getStringRs(context, R.string.search_error_title_4));

        edtErrorCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without this guard every keystroke would reset and bump requestSeq. Because
                // resetView clears hasContent, later keystrokes do nothing until the next icon
                // tap.
                if (!hasContent) return;
                resetView();
            }
        });

    }

    @Override
    public void checkLocale() {
    }

    public void onResume() {

    }

    /**
     * Returns the view to its idle look and cancels any request in flight by bumping requestSeq.
     * The icon handlers call this first and then repaint only the selected icon. Unlike initView,
     * it gives btnAction1 and btnAction2 the clicked drawable and white text.
     */
    void resetView() {
        hasContent = false;
        requestSeq++;
        tvContent.setText("");
        tvDescription.setText("");
        tlDescription.setText(Common.getStringRs(context, R.string.search_error_title_4));

        imgOdo.setColorFilter(Color.BLACK);
        imgAbs.setColorFilter(Color.BLACK);
        imgImmo.setColorFilter(Color.BLACK);

        if (context instanceof BluetoothNewFunctionActivity) {
            imgOdo.setBackgroundResource(R.drawable.border_button_3_smartfi);
            imgAbs.setBackgroundResource(R.drawable.border_button_3_smartfi);
            imgImmo.setBackgroundResource(R.drawable.border_button_3_smartfi);
            btnAction1.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
            btnAction2.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
        } else {
            imgOdo.setBackgroundResource(R.drawable.border_button_3);
            imgAbs.setBackgroundResource(R.drawable.border_button_3);
            imgImmo.setBackgroundResource(R.drawable.border_button_3);
            btnAction1.setBackgroundResource(R.drawable.border_button_3_main_clicked);
            btnAction2.setBackgroundResource(R.drawable.border_button_3_main_clicked);
        }

        btnAction1.setTextColor(UtilLibs.getColor(context, R.color.white));
        btnAction2.setTextColor(UtilLibs.getColor(context, R.color.white));

        findViewById(R.id.lnButton).setVisibility(View.GONE);
        findViewById(R.id.frImageView).setVisibility(View.GONE);
        // The cast requires lnContent's parent to supply margin layout params. A zero bottom
        // margin goes with the hidden button row, and getData puts 70dp back when the row is
        // shown.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lnContent.getLayoutParams();
        marginLayoutParams.setMargins(0, 0, 0, 0);
        lnContent.setLayoutParams(marginLayoutParams);
    }

    /**
     * Hides the keyboard, resets, and highlights imgOdo with a white tint and the clicked
     * drawable, then searches with an empty type. The code is trimmed and lower-cased, so "  P0300
     * " is sent as "p0300". hasContent must be set after resetView, which clears it. The cast
     * means the view needs an Activity context.
     */
    @OnClickAnimation(R.id.imgOdo)
    void btnOdoClicked() {
        UtilLibs.hideKeyboard((Activity) context);
        resetView();
        imgOdo.setColorFilter(Color.WHITE);
        imgAbs.setColorFilter(Color.BLACK);
        imgImmo.setColorFilter(Color.BLACK);

        if (context instanceof BluetoothNewFunctionActivity) {
            imgOdo.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
            imgAbs.setBackgroundResource(R.drawable.border_button_3_smartfi);
            imgImmo.setBackgroundResource(R.drawable.border_button_3_smartfi);
        } else {
            imgOdo.setBackgroundResource(R.drawable.border_button_3_main_clicked);
            imgAbs.setBackgroundResource(R.drawable.border_button_3);
            imgImmo.setBackgroundResource(R.drawable.border_button_3);
        }

        hasContent = true;
        getData(edtErrorCode.getText().toString().trim().toLowerCase(), "");
    }

    /**
     * Same flow as btnOdoClicked, but it highlights imgAbs and sends type "ABS".
     */
    @OnClickAnimation(R.id.imgAbs)
    void btnAbsClicked() {
        UtilLibs.hideKeyboard((Activity) context);
        resetView();
        imgOdo.setColorFilter(Color.BLACK);
        imgAbs.setColorFilter(Color.WHITE);
        imgImmo.setColorFilter(Color.BLACK);

        if (context instanceof BluetoothNewFunctionActivity) {
            imgOdo.setBackgroundResource(R.drawable.border_button_3_smartfi);
            imgAbs.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
            imgImmo.setBackgroundResource(R.drawable.border_button_3_smartfi);
        } else {
            imgOdo.setBackgroundResource(R.drawable.border_button_3);
            imgAbs.setBackgroundResource(R.drawable.border_button_3_main_clicked);
            imgImmo.setBackgroundResource(R.drawable.border_button_3);
        }

        hasContent = true;
        getData(edtErrorCode.getText().toString().trim().toLowerCase(), "ABS");
    }

    /**
     * Same flow as btnOdoClicked, but it highlights imgImmo and sends type "IMMO".
     */
    @OnClickAnimation(R.id.imgImmo)
    void btnImmoClicked() {
        UtilLibs.hideKeyboard((Activity) context);
        resetView();
        imgOdo.setColorFilter(Color.BLACK);
        imgAbs.setColorFilter(Color.BLACK);
        imgImmo.setColorFilter(Color.WHITE);

        if (context instanceof BluetoothNewFunctionActivity) {
            imgOdo.setBackgroundResource(R.drawable.border_button_3_smartfi);
            imgAbs.setBackgroundResource(R.drawable.border_button_3_smartfi);
            imgImmo.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
        } else {
            imgOdo.setBackgroundResource(R.drawable.border_button_3);
            imgAbs.setBackgroundResource(R.drawable.border_button_3);
            imgImmo.setBackgroundResource(R.drawable.border_button_3_main_clicked);
        }

        hasContent = true;
        getData(edtErrorCode.getText().toString().trim().toLowerCase(), "IMMO");
    }

    /**
     * In guide mode it flips between the two guide images. Otherwise it toggles the icon_pos image
     * inside frImageView.
     */
    @OnClickAnimation(R.id.btnAction1)
    void btnAction1Clicked() {
        UtilLibs.hideKeyboard((Activity) context);

        if (showGuideInNewActivity && !advance_guide_id.isEmpty()) {
            isShowPositionAdvanceGuide = !isShowPositionAdvanceGuide;
            // The first tap after getData flips the flag to true and loads "img_position". The
            // next tap loads "img" again, and the texts of tlDescription and btnAction1 swap to
            // match.
            String image = isShowPositionAdvanceGuide ? Utils.getStringFromJSONObject(context, advanceGuideData, "img_position").trim() : Utils.getStringFromJSONObject(context, advanceGuideData, "img").trim();

            findViewById(R.id.frImageView).setVisibility(View.VISIBLE);

            // imgView stays hidden until the bytes arrive, and it stays hidden if loading fails.
            // The high quality preference chooses between displayImage and loadDataByGlide.
            imgView.setVisibility(View.GONE);
            Common.loadAdvanceGuideImage(context, image, String.valueOf(SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false)), (isSuccess, bytes) -> {
                if (isSuccess) {
                    imgView.setData(bytes);
                    if (SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false)) {
                        imgView.displayImage();
                    } else {
                        imgView.loadDataByGlide();
                    }
                    imgView.setVisibility(View.VISIBLE);
                }
            });

            if (isShowPositionAdvanceGuide) {
                tlDescription.setText(Common.getStringRs(context, R.string.search_error_button_1));
                btnAction1.setText(Common.getStringRs(context, "search_error_button_2"));
            } else {
                btnAction1.setText(Common.getStringRs(context, R.string.search_error_button_1));
                tlDescription.setText(Common.getStringRs(context, "search_error_button_2"));
            }

            return;
        }

        // The visibility of frImageView is the toggle state. Visible hides it and restores the
        // labels. Hidden shows the image from BaseUrl, url_path and icon_pos joined by
        // File.separator; for example, url_path "a" and icon_pos "b.png" give BaseUrl +
        // "/a/b.png".
        if (findViewById(R.id.frImageView).getVisibility() == View.VISIBLE) {
            findViewById(R.id.frImageView).setVisibility(View.GONE);
            tlDescription.setText(Common.getStringRs(context, R.string.search_error_title_4));
            btnAction1.setText(Common.getStringRs(context, "search_error_button_1"));
        } else {
            tlDescription.setText(Common.getStringRs(context, R.string.search_error_button_1));
            btnAction1.setText(Common.getStringRs(context, "search_error_title_4"));
            findViewById(R.id.frImageView).setVisibility(View.VISIBLE);
            imgView.setVisibility(View.VISIBLE);
            Utils.displayImage(context, imgView, Network.BaseUrl + File.separator + url_path + File.separator + icon_pos);
        }
    }

    /**
     * In guide mode it opens AdvanceGuideActivity, passing data_id from the guide's
     * "btn_right_function" and is_smart_fi set to "yes" or "no" by host. Otherwise it toggles the
     * icon_map image the same way btnAction1 toggles icon_pos.
     */
    @OnClickAnimation(R.id.btnAction2)
    void btnAction2Clicked() {
        if (showGuideInNewActivity && !advance_guide_id.isEmpty()) {
            findViewById(R.id.frImageView).setVisibility(View.VISIBLE);
            Intent intent = new Intent(context, AdvanceGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("data_id", JsonUtils.getStringInJsonObj(advanceGuideData, "btn_right_function"));
            bundle.putString("is_smart_fi", context instanceof BluetoothNewFunctionActivity ? "yes" : "no");
            intent.putExtras(bundle);
            context.startActivity(intent);
            return;
        }

        // Both buttons share frImageView. So tapping btnAction2 while btnAction1's image is open
        // closes that image rather than switching to the map image.
        if (findViewById(R.id.frImageView).getVisibility() == View.VISIBLE) {
            findViewById(R.id.frImageView).setVisibility(View.GONE);
            tlDescription.setText(Common.getStringRs(context, R.string.search_error_title_4));
            btnAction2.setText(Common.getStringRs(context, "search_error_button_2"));
        } else {
            findViewById(R.id.frImageView).setVisibility(View.VISIBLE);
            tlDescription.setText(Common.getStringRs(context, R.string.search_error_button_2));
            btnAction2.setText(Common.getStringRs(context, "search_error_title_4"));
            imgView.setVisibility(View.VISIBLE);
            Utils.displayImage(context, imgView, Network.BaseUrl + File.separator + url_path + File.separator + icon_map);
        }
    }

    /**
     * Empty unless the user is VIP and the reply carries an id. An empty value keeps both action
     * buttons in plain mode.
     */
    String advance_guide_id = "";

    /**
     * Null when the user is not VIP. Guide images and the btn_right_function id are read from it.
     */
    JSONObject advanceGuideData = null;

    /**
     * Sends the search for the current code and type, then fills the result on the main reply
     * path. The callback reads requestSeq at reply time, so any reset between send and reply
     * discards the result.
     */
    void getData(String error_code, String type) {
        tlDescription.setText(Common.getStringRs(context, R.string.search_error_title_4));
        // Captured before the call. For example, a tap bumps requestSeq to 3 and this holds 3; if
        // an edit bumps it to 4 before the reply arrives, the check below fails and nothing is
        // shown.
        final int seq = requestSeq;
        Network.get(context, Network.searchError(Common.getFirebaseUserId(context), error_code, hang_xe_id, loai_xe_id, loai_xe_id_new, type), (isSuccess, s) -> {
            if (isSuccess && seq == requestSeq) {
                DebugLog.loge(s);
                try {
                    JSONObject object = new JSONObject(s);
                    String status = Utils.getStringFromJSONObject(context, object, "status");
                    // Only status "0" counts as success. Any other status shows the reply's "msg"
                    // as a toast, and "99" also passes it to Common.showDialogLockAcc, before
                    // returning without touching the result views.
                    if (!status.equals("0")) {
                        Utils.showToast(context, Utils.getStringFromJSONObject(context, object, "msg"));
                        if (status.equals("99")) {
                            Common.showDialogLockAcc((Activity) context, Utils.getStringFromJSONObject(context, object, "msg"));
                        }
                        return;
                    }
                    // Content and hint arrive as HTML and are rendered in compact mode.
                    tvContent.setText(Html.fromHtml(Utils.getStringFromJSONObject(context, object, "content"), Html.FROM_HTML_MODE_COMPACT));
                    tvDescription.setText(Html.fromHtml(Utils.getStringFromJSONObject(context, object, "hint"), Html.FROM_HTML_MODE_COMPACT));
                    url_path = Utils.getStringFromJSONObject(context, object, "url_path");
                    icon_pos = Utils.getStringFromJSONObject(context, object, "icon_pos");
                    icon_map = Utils.getStringFromJSONObject(context, object, "icon_map");
                    // For non-VIP users both guide fields are forced empty or null, so the plain
                    // branch below always runs for them.
                    advance_guide_id = Common.isUserVip ? Utils.getStringFromJSONObject(context, object, "advance_guide_id") : "";
                    advanceGuideData = Common.isUserVip ? JsonUtils.getJSONObjectFromJSONObject(object, "advance_guide_data") : null;

                    // Plain branch: the button row appears only if at least one icon is present.
                    // For example, icon_pos "x.png" with an empty icon_map shows the row, shows
                    // btnAction1, hides btnAction2 and adds a 70dp bottom margin; both empty hides
                    // the row and clears the margin.
                    if (advance_guide_id.isEmpty()) {
                        frDescription.setVisibility(View.VISIBLE);
                        frAdvanceGuide.setVisibility(View.GONE);
                        if (icon_pos.trim().isEmpty() && icon_map.trim().isEmpty()) {
                            findViewById(R.id.lnButton).setVisibility(View.GONE);
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lnContent.getLayoutParams();
                            marginLayoutParams.setMargins(0, 0, 0, 0);
                            lnContent.setLayoutParams(marginLayoutParams);
                        } else {
                            findViewById(R.id.lnButton).setVisibility(View.VISIBLE);
                            btnAction1.setVisibility(icon_pos.trim().isEmpty() ? View.GONE : View.VISIBLE);
                            btnAction2.setVisibility(icon_map.trim().isEmpty() ? View.GONE : View.VISIBLE);
                            btnAction1.setText(Common.getStringRs(context, R.string.search_error_button_1));
                            btnAction2.setText(Common.getStringRs(context, R.string.search_error_button_2));

                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lnContent.getLayoutParams();
                            marginLayoutParams.setMargins(0, 0, 0, UtilLibs.convertDPtoPixel(context, 70));
                            lnContent.setLayoutParams(marginLayoutParams);
                        }
                    } else {
                        // Guide branch: btnAction1 is shown only when "img_position" is non-empty,
                        // while btnAction2 is always shown, labelled with search_error_title_5.
                        if (showGuideInNewActivity) {
                            isShowPositionAdvanceGuide = false;
                            String image = Utils.getStringFromJSONObject(context, advanceGuideData, "img_position").trim();
                            findViewById(R.id.lnButton).setVisibility(View.VISIBLE);
                            frDescription.setVisibility(View.VISIBLE);
                            frAdvanceGuide.setVisibility(View.GONE);
                            btnAction1.setVisibility(image.isEmpty() ? View.GONE : View.VISIBLE);
                            btnAction2.setVisibility(View.VISIBLE);
                            btnAction1.setText(Common.getStringRs(context, R.string.search_error_button_1));
                            btnAction2.setText(Common.getStringRs(context, "search_error_title_5"));

                            // The same local is reused for "img". When that is present, the hint
                            // is cleared and the image frame opens right away, matching the false
                            // state of isShowPositionAdvanceGuide.
                            image = Utils.getStringFromJSONObject(context, advanceGuideData, "img").trim();
                            if (!image.isEmpty()) {
                                tvDescription.setText("");
                                tlDescription.setText(Common.getStringRs(context, "search_error_button_2"));
                                findViewById(R.id.frImageView).setVisibility(View.VISIBLE);
                                Common.loadAdvanceGuideImage(context, image, String.valueOf(SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false)), (isSuccess1, bytes) -> {
                                    if (isSuccess1) {
                                        imgView.setData(bytes);
                                        if (SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false)) {
                                            imgView.displayImage();
                                        } else {
                                            imgView.loadDataByGlide();
                                        }
                                        imgView.setVisibility(View.VISIBLE);
                                    }
                                });
                            }

                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) lnContent.getLayoutParams();
                            marginLayoutParams.setMargins(0, 0, 0, UtilLibs.convertDPtoPixel(context, 70));
                            lnContent.setLayoutParams(marginLayoutParams);
                        } else {
                            // Otherwise the guide frame replaces the description, and its old
                            // children are removed before showViewAdvanceGuide is called with the
                            // id.
                            frDescription.setVisibility(View.GONE);
                            frAdvanceGuide.setVisibility(View.VISIBLE);
                            findViewById(R.id.lnButton).setVisibility(View.GONE);
                            frAdvanceGuide.removeAllViews();

                            showViewAdvanceGuide(advance_guide_id);
                        }
                    }


                } catch (Exception ex) {
                    // A parse failure is only logged. Fields assigned before the failure, such as
                    // content or url_path, keep their new values.
                    DebugLog.loge(ex);
                }
            }
        });
    }

    void showViewAdvanceGuide(String advanceGuideId) {
    }
}
