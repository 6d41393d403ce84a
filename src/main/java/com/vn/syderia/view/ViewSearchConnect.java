/*
 * Fetches the images for a pair of vehicle type ids from the server and shows one at a time in a
 * zoomable image view. Three action buttons pick a group (ODO, smart key, ECM) and two sub-buttons
 * pick variant 1 or 2 of that group. The constructor stores the ids and runs checkView, which
 * styles the view and calls getData. The network callback fills url_path and data, labels the
 * action buttons and opens the first non-empty image. Every click handler then reads data and goes
 * through showContent, which loads the image and restyles the buttons from the shared posBtn and
 * type fields.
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
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;

import org.json.JSONObject;

@Layout(R.layout.view_search_connect)
public class ViewSearchConnect extends BaseViewLayout {
    @BindView(R.id.imgView)
    CustomPhotoView imgView;

    @BindView(R.id.btnAction1)
    Button btnAction1;
    @BindView(R.id.btnAction2)
    Button btnAction2;
    @BindView(R.id.btnAction3)
    Button btnAction3;

    @BindView(R.id.lnButtonType)
    LinearLayout lnButtonType;

    @BindView(R.id.btnType1)
    Button btnType1;
    @BindView(R.id.btnType2)
    Button btnType2;

    @BindView(R.id.frImageView)
    FrameLayout frImageView;

    public String activity_title = "";

    /**
     * Name of the image last shown, relative to url_path.
     */
    String current_img = "";
    /**
     * Folder prefix from the response's "url_path" field, joined in front of every image name.
     */
    String url_path = "";
    /**
     * Selected action button: 1 is ODO, 2 is smart key, 3 is ECM. The initial 0 matches no button,
     * so the first showContent call always passes its guard.
     */
    int posBtn = 0;
    /**
     * Selected image variant, 1 or 2; 0 hides the sub-button row.
     */
    int type = 0;
    /**
     * The response's "data" object holding the img_*_1/img_*_2 names and button labels; stays null
     * until a successful response arrives.
     */
    JSONObject data;
    String loai_xe_id;
    String loai_xe_id_new;
    /**
     * Read once in checkView; its inverse is passed to imgView.loadUrl for every image.
     */
    boolean show_origin_photo;

    public ViewSearchConnect(Context context, String loai_xe_id, String loai_xe_id_new) {
        super(context);
        // Both ids are assigned before checkView because checkView ends in getData, which puts
        // them into the request URL.
        this.loai_xe_id = loai_xe_id;
        this.loai_xe_id_new = loai_xe_id_new;
        checkView();
    }

    public void rotateImage() {
        imgView.rotateImage();
    }

    @Override
    public void checkLocale() {
    }

    public void onResume() {
    }

    void checkView() {
        show_origin_photo = Common.show_origin_photo(context);
        // Zoom limits for the photo view: a 3x middle step and a 6x maximum.
        imgView.setMaximumScale(6.0F);
        imgView.setMediumScale(3.0F);
        btnType1.setText(Common.getStringRs(context, R.string.search_connect_sub_button_1));
        btnType2.setText(Common.getStringRs(context, R.string.search_connect_sub_button_2));
        // The smartfi drawables are chosen when the host is a BluetoothNewFunctionActivity;
        // showContent repeats the same test for every button.
        if (context instanceof BluetoothNewFunctionActivity) {
            frImageView.setBackgroundResource(R.drawable.border_view_5_smartfi);
        } else {
            frImageView.setBackgroundResource((R.drawable.border_view_5_allmoto));
        }
        // Runs last so the request starts only after the views are configured.
        getData();
    }

    void showContent(String current_img, int posBtn, int type) {
        // A selection equal to the current one returns at once, so clicking the already active
        // buttons reloads nothing. The guard compares only posBtn and type, not the image name.
        if (this.posBtn == posBtn && this.type == type) {
            return;
        }
        this.current_img = current_img;
        this.posBtn = posBtn;
        this.type = type;
        // An empty image name shows the error image instead of building a URL.
        if (current_img.trim().isEmpty()) {
            Utils.displayError(imgView);
        } else {
            // With url_path "abc" and current_img "x.jpg", the path loaded is "/abc/x.jpg" on
            // Android, where File.separator is "/".
            imgView.loadUrl(File.separator + url_path + File.separator + current_img, !show_origin_photo);
        }
        // For posBtn 1 to 3 this setting is overwritten below by checkEmpty. The row then shows
        // only when both variants of the group exist.
        lnButtonType.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        DebugLog.loge("posBtn :" + posBtn);
        DebugLog.loge("type :" + type);

        // highlight the selected action button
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
            // The selected action button gets white text and the other two get colorText, matching
            // the clicked background set above.
            btnAction1.setTextColor(UtilLibs.getColor(context, R.color.white));
            btnAction2.setTextColor(UtilLibs.getColor(context, R.color.colorText));
            btnAction3.setTextColor(UtilLibs.getColor(context, R.color.colorText));
            // If img_odo_1 is "a.jpg" and img_odo_2 is empty, checkEmpty returns true and the
            // sub-button row is hidden.
            lnButtonType.setVisibility(checkEmpty("img_odo") ? View.GONE : View.VISIBLE);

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
            lnButtonType.setVisibility(checkEmpty("img_scu") ? View.GONE : View.VISIBLE);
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
            lnButtonType.setVisibility(checkEmpty("img_ecm") ? View.GONE : View.VISIBLE);
        }

        // A type outside 1 and 2 leaves the sub-button styling as it was.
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

    void getData() {
        // The request URL combines the Firebase user id with both vehicle type ids.
        String url = Network.searchConnectNew(Common.getFirebaseUserId(context), loai_xe_id, loai_xe_id_new);
        Network.get(context, url, (success, response) -> {
            // A failed request changes nothing, so the view keeps its initial empty state.
            if (success)
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Saved before data is parsed because showContent needs it as the path prefix
                    // for every image.
                    url_path = UtilLibs.getStringInJsonObj(jsonObject, "url_path");
                    data = UtilLibs.getJSONObjectFromJSONObject(jsonObject, "data");

                    // With no "data" object the error image is shown and data stays null.
                    if (data == null) {
                        showNoData();
                    } else {
                        String odo_name = Utils.getStringFromJSONObject(context, data, "odo_name").trim();
                        String scu_name = Utils.getStringFromJSONObject(context, data, "scu_name").trim();
                        String ecm_name = Utils.getStringFromJSONObject(context, data, "ecm_name").trim();
                        // Empty names from the server fall back to the fixed labels "ODO", "SMART
                        // KEY" and "ECM".
                        btnAction1.setText(odo_name.isEmpty() ? "ODO" : odo_name);
                        btnAction2.setText(scu_name.isEmpty() ? "SMART KEY" : scu_name);
                        btnAction3.setText(ecm_name.isEmpty() ? "ECM" : ecm_name);
                        // show the first image that is available
                        if (Utils.getStringFromJSONObject(context, data, "img_odo_1").trim().isEmpty()) {
                            // Checked in order: odo_1, odo_2, scu_1, scu_2, ecm_1, ecm_2. The
                            // first non-empty name decides posBtn and type. For example, if both
                            // odo names are empty and img_scu_1 is "k.jpg", this calls
                            // showContent("k.jpg", 2, 1).
                            if (Utils.getStringFromJSONObject(context, data, "img_odo_2").trim().isEmpty()) {
                                if (Utils.getStringFromJSONObject(context, data, "img_scu_1").trim().isEmpty()) {
                                    if (Utils.getStringFromJSONObject(context, data, "img_scu_2").trim().isEmpty()) {
                                        if (Utils.getStringFromJSONObject(context, data, "img_ecm_1").trim().isEmpty()) {
                                            if (Utils.getStringFromJSONObject(context, data, "img_ecm_2").trim().isEmpty()) {
                                                // Reached only when all six image names are empty.
                                                showNoData();
                                            } else {
                                                showContent(Utils.getStringFromJSONObject(context, data, "img_ecm_2").trim(), 3, 2);
                                            }
                                        } else {
                                            showContent(Utils.getStringFromJSONObject(context, data, "img_ecm_1").trim(), 3, 1);
                                        }
                                    } else {
                                        showContent(Utils.getStringFromJSONObject(context, data, "img_scu_2").trim(), 2, 2);
                                    }
                                } else {
                                    showContent(Utils.getStringFromJSONObject(context, data, "img_scu_1").trim(), 2, 1);
                                }
                            } else {
                                showContent(Utils.getStringFromJSONObject(context, data, "img_odo_2").trim(), 1, 2);
                            }
                        } else {
                            showContent(Utils.getStringFromJSONObject(context, data, "img_odo_1").trim(), 1, 1);
                        }
                    }
                } catch (Exception e) {
                    // A malformed response is only logged, so nothing is displayed.
                    DebugLog.loge(e);
                }
        });
    }

    @OnClick(R.id.btnAction1)
    void btnAction1Clicked() {
        // Variant 1 is preferred and variant 2 is the fallback. When both are empty, the error
        // image is shown and showContent still runs with the empty name, so the button selection
        // moves to ODO.
        if (Utils.getStringFromJSONObject(context, data, "img_odo_1").trim().isEmpty()) {
            if (Utils.getStringFromJSONObject(context, data, "img_odo_2").trim().isEmpty()) {
                showNoData();
                showContent(Utils.getStringFromJSONObject(context, data, "img_odo_1").trim(), 1, 1);
            } else {
                showContent(Utils.getStringFromJSONObject(context, data, "img_odo_2").trim(), 1, 2);
            }
        } else {
            showContent(Utils.getStringFromJSONObject(context, data, "img_odo_1").trim(), 1, 1);
        }
    }

    @OnClick(R.id.btnAction2)
    void btnAction2Clicked() {
        // Same choice as btnAction1Clicked, for the smart key group (posBtn 2).
        if (Utils.getStringFromJSONObject(context, data, "img_scu_1").trim().isEmpty()) {
            if (Utils.getStringFromJSONObject(context, data, "img_scu_2").trim().isEmpty()) {
                showNoData();
                showContent(Utils.getStringFromJSONObject(context, data, "img_scu_1").trim(), 2, 1);
            } else {
                showContent(Utils.getStringFromJSONObject(context, data, "img_scu_2").trim(), 2, 2);
            }
        } else {
            showContent(Utils.getStringFromJSONObject(context, data, "img_scu_1").trim(), 2, 1);
        }
    }

    @OnClick(R.id.btnAction3)
    void btnAction3Clicked() {
        // Same choice as btnAction1Clicked, for the ECM group (posBtn 3).
        if (Utils.getStringFromJSONObject(context, data, "img_ecm_1").trim().isEmpty()) {
            if (Utils.getStringFromJSONObject(context, data, "img_ecm_2").trim().isEmpty()) {
                showNoData();
                showContent(Utils.getStringFromJSONObject(context, data, "img_ecm_1").trim(), 3, 1);
            } else {
                showContent(Utils.getStringFromJSONObject(context, data, "img_ecm_2").trim(), 3, 2);
            }
        } else {
            showContent(Utils.getStringFromJSONObject(context, data, "img_ecm_1").trim(), 3, 1);
        }
    }

    @OnClick(R.id.btnType1)
    void btnType1Clicked() {
        String key = "";
        // Maps the current action button to its variant-1 key. The key stays empty when posBtn is
        // outside 1 to 3, as it is before any content has been shown.
        switch (posBtn) {
            case 1:
                key = "img_odo_1";
                break;
            case 2:
                key = "img_scu_1";
                break;
            case 3:
                key = "img_ecm_1";
                break;
        }
        // Both branches keep posBtn and select type 1. An empty name ends with the error image,
        // because showContent shows it for an empty name.
        if (Utils.getStringFromJSONObject(context, data, key).trim().isEmpty()) {
            showNoData();
            showContent(Utils.getStringFromJSONObject(context, data, key).trim(), posBtn, 1);
        } else {
            showContent(Utils.getStringFromJSONObject(context, data, key).trim(), posBtn, 1);
        }
    }

    @OnClick(R.id.btnType2)
    void btnType2Clicked() {
        String key = "";
        // Maps the current action button to its variant-2 key, with the same empty-key case as
        // btnType1Clicked.
        switch (posBtn) {
            case 1:
                key = "img_odo_2";
                break;
            case 2:
                key = "img_scu_2";
                break;
            case 3:
                key = "img_ecm_2";
                break;
        }
        // Both branches keep posBtn and select type 2, as in btnType1Clicked.
        if (Utils.getStringFromJSONObject(context, data, key).trim().isEmpty()) {
            showNoData();
            showContent(Utils.getStringFromJSONObject(context, data, key).trim(), posBtn, 2);
        } else {
            showContent(Utils.getStringFromJSONObject(context, data, key).trim(), posBtn, 2);
        }
    }

    void showNoData() {
        // Shows the error image in place of a photo; used when a response or image name is
        // missing.
        Utils.displayError(imgView);
    }

    // true when either of the two images for this key is missing
    boolean checkEmpty(String key) {
        // For key "img_ecm" this reads img_ecm_1 first and checks img_ecm_2 only when the first is
        // present.
        if (Utils.getStringFromJSONObject(context, data, key + "_1").trim().isEmpty()) {
            return true;
        } else {
            return Utils.getStringFromJSONObject(context, data, key + "_2").trim().isEmpty();
        }
    }
}
