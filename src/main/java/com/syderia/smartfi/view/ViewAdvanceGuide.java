/*
 * Shows one guide page fetched from the network by id: a title, body text, a main image and up to
 * two action buttons, all taken from the response's "data" object. The constructor requests the
 * guide and, once the JSON arrives, styles the buttons for the host activity and fills in the text
 * and images. Each image loads asynchronously and is shown only after its load succeeds. A button
 * whose function value is "-2" switches the main image between the guide picture and the position
 * picture, tracked in a flag both buttons share. Any other function value asks the host activity
 * to open that guide id.
 */
package com.syderia.smartfi.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.other.FileUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.activity.AdvanceGuideActivity;
import com.vn.syderia.activity.SearchErrorActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;
import com.vn.syderia.view.BaseViewLayout;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

@Layout(R.layout.view_advance_guide)
public class ViewAdvanceGuide extends BaseViewLayout {
    @BindView(R.id.imgView)
    CustomPhotoView imgView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnLeft)
    public LinearLayout btnLeft;
    @BindView(R.id.btnRight)
    public LinearLayout btnRight;
    @BindView(R.id.btnRightIcon)
    public ImageView btnRightIcon;
    @BindView(R.id.btnRightTitle)
    public TextView btnRightTitle;
    @BindView(R.id.btnLeftIcon)
    public ImageView btnLeftIcon;
    @BindView(R.id.btnLeftTitle)
    public TextView btnLeftTitle;
    public String activity_title = "";
    /**
     * Guide JSON; stays null until the response arrives, and every method below checks it, so
     * clicks before loading do nothing.
     */
    JSONObject data;
    /**
     * Shared by both buttons: true while the main image shows "img_position" instead of "img".
     */
    boolean isShowPosition = false;
    /**
     * Holds the preference as the text "true" or "false", passed as the quality argument to image
     * loads for the main picture.
     */
    String high_quality = "";

    public ViewAdvanceGuide(Context context, String guideId) {
        super(context);
        DebugLog.loge(guideId);
        // Concatenating a boolean with "" gives "true" or "false".
        high_quality = SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false) + "";
        // The callback may run after construction finishes, so the views are filled only once the
        // response arrives.
        Network.get(context, Network.getAdvanceGuide(guideId), (success, response) -> {
            if (success) {
                JSONObject jsonResponse = JsonUtils.parseJsonObject(response);
                DebugLog.loge(jsonResponse);
                data = JsonUtils.getJSONObjectFromJSONObject(jsonResponse, "data");
                // initView runs before checkLocale so button backgrounds are set before the
                // buttons are made visible.
                if (data != null) {
                    initView();
                    checkLocale();
                } else {
                    // Both failure paths cast context to Activity and finish it, so this view
                    // needs an Activity host.
                    Common.showDialogExpectedError(context, () -> ((Activity) context).finish());
                }
            } else {
                Common.showDialogExpectedError(context, () -> ((Activity) context).finish());
            }
        });
    }

    public void onResume() {

    }

    public void onViewRemoved() {

    }

    @Override
    public void checkLocale() {
        if (data != null) {
            DebugLog.loge(data);
            tvTitle.setText(Utils.getStringFromJSONObject(context, data, "title"));
            tvContent.setText(Utils.getStringFromJSONObject(context, data, "content"));
            // Whitespace-only text counts as empty and hides the view.
            tvTitle.setVisibility((tvTitle.getText().toString().trim().isEmpty()) ? View.GONE : View.VISIBLE);
            tvContent.setVisibility((tvContent.getText().toString().trim().isEmpty()) ? View.GONE : View.VISIBLE);
            if (context instanceof SearchErrorActivity) {
                ((SearchErrorActivity) context).viewSearchError.tlDescription.setText(Common.getStringRs(context, "search_error_title_5"));
            }
            checkBtnLeftData();
            checkBtnRightData();
            String img = Utils.getStringFromJSONObject(context, data, "img");
            if (img.trim().isEmpty())
                imgView.setVisibility(View.GONE);
            else {
                // The image stays hidden while loading and is shown only on success, so a failed
                // load leaves no empty frame.
                imgView.setVisibility(View.GONE);
                // Inside this lambda, data is the loaded image content, not the guide JSON field
                // it shadows.
                Common.loadAdvanceGuideImage(context, img, high_quality, (success, data) -> {
                    if (success) {
                        imgView.setData(data);
                        // The preference is read again here, so a change made after construction
                        // picks the display path, while the quality sent to the loader is still
                        // the stored string.
                        if (SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false))
                            imgView.displayImage();
                        else imgView.loadDataByGlide();
                        imgView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * Only a true argument changes anything; false keeps the current backgrounds.
     */
    public void checkBtnBg(boolean b) {
        if (b) {
            btnRight.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
            btnLeft.setBackgroundResource(R.drawable.border_button_3_main_clicked_smartfi);
        }
    }

    public void checkBtnRightData() {
        if (data != null) {
            btnRightTitle.setText(Utils.getStringFromJSONObject(context, data, "btn_right_title"));
            // The whole button is hidden when its title is empty, whatever its icon.
            btnRight.setVisibility((btnRightTitle.getText().toString().trim().isEmpty()) ? View.GONE : View.VISIBLE);
            String iconUrl = Utils.getStringFromJSONObject(context, data, "btn_right_icon");
            if (iconUrl.trim().isEmpty())
                btnRightIcon.setVisibility(View.GONE);
            else {
                // INVISIBLE keeps the icon's space in the layout while it loads, unlike GONE when
                // there is no icon at all.
                btnRightIcon.setVisibility(View.INVISIBLE);
                // Icons are always requested with "true", whatever the quality preference.
                Common.loadAdvanceGuideImage(context, iconUrl, "true", (success, data) -> {
                    if (success) {
                        Utils.displayImageData(context, btnRightIcon, data);
                        btnRightIcon.setVisibility(View.VISIBLE);
                        // Tints the loaded icon white.
                        btnRightIcon.setColorFilter(Color.WHITE);
                    }
                });
            }
        }
    }

    public void checkBtnLeftData() {
        if (data != null) {
            btnLeftTitle.setText(Utils.getStringFromJSONObject(context, data, "btn_left_title"));
            btnLeft.setVisibility((btnLeftTitle.getText().toString().trim().isEmpty()) ? View.GONE : View.VISIBLE);
            String iconUrl = Utils.getStringFromJSONObject(context, data, "btn_left_icon");
            if (iconUrl.trim().isEmpty())
                btnLeftIcon.setVisibility(View.GONE);
            else {
                btnLeftIcon.setVisibility(View.INVISIBLE);
                Common.loadAdvanceGuideImage(context, iconUrl, "true", (success, data) -> {
                    if (success) {
                        File appDataDir = new File(FileUtils.getAppDataDir(context) + "");
                        // The cache file name is "img_" followed by the raw icon value, e.g.
                        // "a.png" gives <appDir>/img_a.png.
                        File iconFile = new File(FileUtils.getAppDataDir(context) + "/img_" + iconUrl);
                        // A value such as "x/../../b" resolves outside the app directory, so
                        // nothing is written, but the icon is still shown.
                        if (isInsideDir(appDataDir, iconFile))
                            Utils.writeData(iconFile, data);
                        Utils.displayImageData(context, btnLeftIcon, data);
                        btnLeftIcon.setVisibility(View.VISIBLE);
                        btnLeftIcon.setColorFilter(Color.WHITE);
                    }
                });
            }
        }
    }

    /**
     * Returns true only when file's resolved path lies below dir; any IOException while resolving
     * gives false.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            // The separator stops a sibling prefix from matching: base "/d/app" becomes "/d/app/",
            // so "/d/app2/f" fails while "/d/app/f" passes.
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @BindView(R.id.tvContent)
    TextView tvContent;

    public void initView() {
        // BluetoothNewFunctionActivity hosts get the blue border style; every other host gets the
        // main style.
        if (context instanceof BluetoothNewFunctionActivity) {
            btnLeft.setBackground(UtilLibs.getDrawable(context, R.drawable.border_button_4_blue_10));
            btnRight.setBackground(UtilLibs.getDrawable(context, R.drawable.border_button_4_blue_10));
        } else {
            btnLeft.setBackground(UtilLibs.getDrawable(context, R.drawable.border_button_3_main_clicked));
            btnRight.setBackground(UtilLibs.getDrawable(context, R.drawable.border_button_3_main_clicked));
        }
    }

    @OnClickAnimation(R.id.btnLeft)
    void btnLeftClicked() {
        if (data != null) {
            String s = JsonUtils.getStringInJsonObj(data, "btn_left_function");
            // "-2" toggles the picture in place; any other value is treated as a guide id to open.
            if (s.equals("-2")) {
                if (isShowPosition) {
                    isShowPosition = false;
                    // Switching back restores the left title and JSON icon before the fixed
                    // position icon is set.
                    checkBtnLeftData();
                    btnLeftIcon.setImageResource(R.mipmap.ico_position);
                    imgView.setVisibility(View.GONE);
                    // Reloads the normal guide picture; the view stays hidden if this load fails.
                    Common.loadAdvanceGuideImage(context, Utils.getStringFromJSONObject(context, data, "img"), high_quality, (success, data1) -> {
                        if (success) {
                            imgView.setData(data1);
                            if (SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false))
                                imgView.displayImage();
                            else imgView.loadDataByGlide();
                            imgView.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    isShowPosition = true;
                    // In position mode the title becomes the localized "search_error_button_4"
                    // text in upper case.
                    btnLeftTitle.setText(Common.getStringRs(context, "search_error_button_4").toUpperCase());
                    String img_position = Utils.getStringFromJSONObject(context, data, "img_position");
                    btnLeftIcon.setImageResource(R.mipmap.ico_circuit);
                    // With no position picture, the current image is kept, but the flag, title and
                    // icon still change.
                    if (!img_position.trim().isEmpty()) {
                        imgView.setVisibility(View.GONE);
                        Common.loadAdvanceGuideImage(context, img_position, high_quality, (success, data1) -> {
                            if (success) {
                                imgView.setData(data1);
                                if (SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false))
                                    imgView.displayImage();
                                else imgView.loadDataByGlide();
                                imgView.setVisibility(View.VISIBLE);
                            }
                        });

                    }
                }
            } else {
                // Only these two host types handle navigation; in any other host the click has no
                // effect.
                if (context instanceof BluetoothNewFunctionActivity) {
                    ((BluetoothNewFunctionActivity) context).showViewHandle.showViewAdvanceGuide(s);
                } else if (context instanceof AdvanceGuideActivity) {
                    ((AdvanceGuideActivity) context).showViewAdvanceGuide(s);
                }
            }
        }
    }

    @OnClickAnimation(R.id.btnRight)
    void btnRightClicked() {
        if (data != null) {
            String s = JsonUtils.getStringInJsonObj(data, "btn_right_function");
            if (s.equals("-2")) {
                // Works like the left button's toggle, but leaves the right icon unchanged when
                // entering position mode.
                if (isShowPosition) {
                    isShowPosition = false;
                    // Restores the right button's title and icon from the JSON.
                    checkBtnRightData();
                    imgView.setVisibility(View.GONE);
                    Common.loadAdvanceGuideImage(context, Utils.getStringFromJSONObject(context, data, "img"), high_quality, (success, data1) -> {
                        if (success) {
                            imgView.setData(data1);
                            if (SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false))
                                imgView.displayImage();
                            else imgView.loadDataByGlide();
                            imgView.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    // Because the flag is shared, a left-button toggle followed by a right-button
                    // click switches the picture back.
                    isShowPosition = true;
                    btnRightTitle.setText(Common.getStringRs(context, "search_error_button_4").toUpperCase());
                    String img_position = Utils.getStringFromJSONObject(context, data, "img_position");
                    if (!img_position.trim().isEmpty()) {

                        imgView.setVisibility(View.GONE);
                        Common.loadAdvanceGuideImage(context, img_position, high_quality, (success, data1) -> {
                            if (success) {
                                imgView.setData(data1);
                                if (SharedPreference.getBoolean(context, Common.Keys.HIGH_QUALITY_IMAGE, false))
                                    imgView.displayImage();
                                else imgView.loadDataByGlide();
                                imgView.setVisibility(View.VISIBLE);
                            }
                        });

                    }
                }
            } else {
                if (context instanceof BluetoothNewFunctionActivity) {
                    ((BluetoothNewFunctionActivity) context).showViewHandle.showViewAdvanceGuide(s);
                } else if (context instanceof AdvanceGuideActivity) {
                    ((AdvanceGuideActivity) context).showViewAdvanceGuide(s);
                }
            }
        }
    }
}
