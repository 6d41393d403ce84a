/*
 * A read-only account screen that shows the signed-in user's profile, VIP or trial status and
 * ad-removal expiry, fetched from the server each time the activity resumes. onCreated builds the
 * static parts: toolbar, localized hints, app version and two config flags that gate avatar
 * editing and Google avatar display. getData reads the user record, updates the shared VIP state
 * through Common.checkUserVip, fills the fields and resolves stored location IDs to titles through
 * four independent lookups. Two flows end by refreshing through getData: entering an activation
 * code, and picking an image that uploadFile compresses, Base64-encodes and posts.
 */
package com.vn.syderia.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.common.DateTimeUtils;
import com.pelsavik.utility.other.FileUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.bean.UserInfo;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.ConfigurationUtils;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import id.zelory.compressor.Compressor;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Date;

import org.json.JSONObject;

@Layout(R.layout.activity_account)
public class AccountActivity extends BaseActivity {

    /**
     * Any touch while a view has focus hides the soft keyboard first; the event is then dispatched
     * normally, so touch handling is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.edtFullname)
    TextInputEditText edtFullname;
    @BindView(R.id.edtCompany)
    TextInputEditText edtCompany;
    @BindView(R.id.edtPhoneNumber)
    TextInputEditText edtPhoneNumber;
    @BindView(R.id.edtEmail)
    TextInputEditText edtEmail;
    @BindView(R.id.edtAddress)
    TextInputEditText edtAddress;
    @BindView(R.id.edtDistributor)
    TextInputEditText edtDistributor;
    @BindView(R.id.edtSmartToolCode)
    TextInputEditText edtSmartToolCode;
    @BindView(R.id.edtExpiredDate)
    TextInputEditText edtExpiredDate;
    @BindView(R.id.edtRemoveAdsExpiredDate)
    TextInputEditText edtRemoveAdsExpiredDate;
    @BindView(R.id.tlExpiredDate)
    TextInputLayout tlExpiredDate;
    @BindView(R.id.edtCountry)
    TextInputEditText edtCountry;
    @BindView(R.id.edtCity)
    TextInputEditText edtCity;
    @BindView(R.id.edtDistrict)
    TextInputEditText edtDistrict;
    @BindView(R.id.edtWard)
    TextInputEditText edtWard;
    @BindView(R.id.edtAllmotoVersion)
    TextInputEditText edtAllmotoVersion;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.btnInputCode)
    Button btnInputCode;

    /**
     * Builds only the parts that don't depend on the user; account values are filled later by
     * getData, which onResume calls.
     */
    @Override
    public void onCreated() {
        toolbar = findViewById(R.id.toolbar);
        if (null != toolbar) {
            setSupportActionBar(toolbar);
        }
        actionbar = getSupportActionBar();
        if (null != actionbar) {
            actionbar.setTitle("");
        }

        // A flag counts as on only when the config value is exactly "1"; any other value, empty
        // included, turns it off. show_edit_avatar also gates selectImage and whether an uploaded
        // avatar is shown in getData.
        show_edit_avatar = Common.check_app_config(context, "show_edit_avatar").equals("1");
        show_google_avatar = Common.check_app_config(context, "show_google_avatar").equals("1");

        imgEdit.setVisibility(show_edit_avatar ? View.VISIBLE : View.GONE);

        toolbar_title.setText(Common.getStringRs(context, R.string.account));

        ((TextInputLayout) findViewById(R.id.tlFullname)).setHint(Common.getStringRs(context, R.string.full_name));
        ((TextInputLayout) findViewById(R.id.tlCompany)).setHint(Common.getStringRs(context, R.string.company));
        ((TextInputLayout) findViewById(R.id.tlPhoneNumber)).setHint(Common.getStringRs(context, R.string.phone_number));
        ((TextInputLayout) findViewById(R.id.tlEmail)).setHint(Common.getStringRs(context, R.string.email));
        ((TextInputLayout) findViewById(R.id.tlAddress)).setHint(Common.getStringRs(context, R.string.address));
        ((TextInputLayout) findViewById(R.id.tlDistributor)).setHint(Common.getStringRs(context, R.string.distributor));
        ((TextInputLayout) findViewById(R.id.tlSmartToolCode)).setHint(Common.getStringRs(context, R.string.smart_tool_code));
        ((TextInputLayout) findViewById(R.id.tlExpiredDate)).setHint(Common.getStringRs(context, R.string.expired_date));
        ((TextInputLayout) findViewById(R.id.tlRemoveAdsExpiredDate)).setHint(Common.getStringRs(context, R.string.expired_date_remove_ads));
        ((TextInputLayout) findViewById(R.id.tlCountry)).setHint(Common.getStringRs(context, R.string.country));
        ((TextInputLayout) findViewById(R.id.tlCity)).setHint(Common.getStringRs(context, R.string.city));
        ((TextInputLayout) findViewById(R.id.tlDistrict)).setHint(Common.getStringRs(context, R.string.district));
        ((TextInputLayout) findViewById(R.id.tlWard)).setHint(Common.getStringRs(context, R.string.ward));
        // This hint is looked up by resource name, not by ID.
        Common.setTextInputLayoutHint(edtAllmotoVersion, Common.getStringRs(context, "app_version"));

        // Reads versionName for this app's own package; if the lookup throws, the error is logged
        // and the field stays empty.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            edtAllmotoVersion.setText(pInfo.versionName);
        } catch (Exception e) {
            DebugLog.logi(e);
        }

        btnInputCode.setText(Common.getStringRs(context, "input_active_code"));

        // These fields only display values: without focus they can't take text input.
        edtFullname.setFocusable(false);
        edtCompany.setFocusable(false);
        edtPhoneNumber.setFocusable(false);
        edtEmail.setFocusable(false);
        edtAddress.setFocusable(false);
        edtDistributor.setFocusable(false);
        edtSmartToolCode.setFocusable(false);
        edtExpiredDate.setFocusable(false);
        edtCountry.setFocusable(false);
        edtCity.setFocusable(false);
        edtDistrict.setFocusable(false);
        edtWard.setFocusable(false);

        // The Next button only writes a log line.
        btnNext.setOnClickListener(v -> {
            DebugLog.loge("_");
        });

        // The dialog reports whether the user confirmed and what was entered. String.valueOf turns
        // that input into the code that is sent, so a null input becomes the text "null".
        btnInputCode.setOnClickListener(v -> Utils.animationView(v, () -> {
            DialogUtils.showDialogActiveVip(context, Common.getStringRs(context, R.string.input_active_code), false, (confirmed, data) -> {
                UtilLibs.hideKeyboard(AccountActivity.this);
                if (confirmed) {
                    String activeCode = String.valueOf(data);

                    Network.get(context, Network.activeVip(activeCode, "vip"), (success, result) -> {
                        if (success) {
                            JSONObject objResult = JsonUtils.parseJsonObject(result);

                            // errCode "0" marks a successful activation; any other value leaves
                            // the VIP state as it was.
                            if (JsonUtils.getStringInJsonObj(objResult, "errCode").equals("0")) {
                                JSONObject userData = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.USER_DATA, ""));
                                JsonUtils.putObject(userData, "expired_vip",
                                        JsonUtils.getStringInJsonObj(objResult, "expired_vip"));

                                // These are shared static flags in Common, so VIP status, ads
                                // being off and code activation apply across the app, not just
                                // this screen.
                                Common.isUserVip = true;
                                Common.showAds = false;

                                Common.isUserActiveCode = true;
                            }

                            // The server's "msg" is shown whether or not activation worked. Only
                            // when the user confirms and errCode was "0" does the screen refresh.
                            DialogUtils.showInfoBottomSheetDialog(context, "",
                                    Utils.getStringFromJSONObject(context, objResult, "msg"),
                                    (confirmed1, data1, id) -> {
                                        if (confirmed1 && JsonUtils.getStringInJsonObj(objResult, "errCode").equals("0")) {
                                            // Calling onResume runs getData again, so the expiry
                                            // fields show the new VIP state from the server.
                                            onResume();
                                        }
                                    });
                        } else {
                            // A network failure shows the generic error text instead of a server
                            // message.
                            DialogUtils.showInfoBottomSheetDialog(context, "",
                                    Common.getStringRs(context, R.string.expected_error),
                                    (confirmed1, data1, id) -> DebugLog.loge(data1));
                        }
                    });
                }
            });
        }));
    }

    /**
     * The toolbar back control and the back gesture both just close the screen.
     */
    @OnClick(R.id.backClicked)
    void backClicked() {
        finish();
    }

    @Override
    public void onNewBackPressed() {
        finish();
    }

    /**
     * Left empty: a screen change causes no extra work here.
     */
    @Override
    public void screenChange() {

    }

    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.imgEdit)
    ImageView imgEdit;

    Toolbar toolbar;
    ActionBar actionbar;

    /**
     * Rebuilt from the server data on each successful getData; null until the first response
     * arrives.
     */
    UserInfo userInfo;

    /**
     * Default to empty strings and are overwritten in getData; the four location lookups match
     * against them.
     */
    String country_id = "", city_id = "", district_id = "", ward_id = "";

    boolean show_edit_avatar = false;
    boolean show_google_avatar = false;

    /**
     * Refreshes from the server every time the screen comes to the foreground, including after
     * returning from the image picker.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Registered as a field initializer, since registerForActivityResult must be called before the
     * activity is started. Only RESULT_OK with a non-null intent is handled. A missing or
     * zero-length file, or any exception while resolving the URI, shows the generic error toast
     * and nothing is uploaded.
     */
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && null != result.getData()) {
                    try {
                        Uri imgUri = result.getData().getData();
                        File file = FileUtils.from(context, imgUri);
                        if (null == file || file.length() <= 0) {
                            Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
                            return;
                        }
                        DebugLog.loge("file: " + file.getAbsolutePath() + " => " + file.length());
                        uploadFile(file);
                    } catch (Exception e) {
                        DebugLog.loge(e);
                        Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
                    }
                }
            });

    /**
     * The check repeats the visibility rule from onCreated, so the picker can't open when avatar
     * editing is off. The picker targets external image storage but accepts any MIME type.
     */
    @OnClickAnimation(R.id.imgEdit)
    void selectImage() {
        if (!show_edit_avatar) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*");
        mStartForResult.launch(intent);
    }

    /**
     * Compresses the picked image, reads the compressed file into a byte array sized from its
     * length, and sends it Base64-encoded. Base64.DEFAULT inserts line breaks in the output. A
     * failure while compressing or reading logs the error and returns before any request is made.
     */
    void uploadFile(File file) {
        if (null == file) {
            return;
        }

        byte[] bFile;

        try {
            File compressedImageFile = new Compressor(context).compressToFile(file);

            int len = (int) compressedImageFile.length();
            bFile = new byte[len];
            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(compressedImageFile));
            buf.read(bFile, 0, len);
            buf.close();
        } catch (Exception e) {
            DebugLog.loge(e);
            return;
        }

        JSONObject params = new JSONObject();
        // file_name carries the name of the picked file, not the name of the compressed copy.
        JsonUtils.putObject(params, "file_name", file.getName());
        JsonUtils.putObject(params, "avatar", Base64.encodeToString(bFile, Base64.DEFAULT));
        JsonUtils.putObject(params, "firebase_user_id", Common.getFirebaseUserId(context));

        // On success the response is logged and getData reloads the profile so the new avatar
        // appears; on failure nothing happens.
        Network.post2(context, Network.uploadAvatar(), params, (success, result) -> {
            if (success) {
                DebugLog.loge(result);
                getData();
            }
        });
    }

    void checkEmailOrPhoneNumber() {

    }

    /**
     * Falls back to the activity itself when context is null, because the request needs a context.
     * The response holds "current_date" and a "data" object, and both go to Common.checkUserVip
     * before any field is filled. Later checks of Common.isUserVip and Common.isUserTrial
     * therefore reflect this response.
     */
    void getData() {
        if (null == context) {
            context = this;
        }
        Network.get(context, Network.getUserData(Common.getFirebaseUserId(context)), (success, result) -> {
            if (success) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String current_date = JsonUtils.getStringInJsonObj(jsonObject, "current_date");
                    JSONObject data = UtilLibs.getJSONObjectFromJSONObject(jsonObject, "data");

                    Common.checkUserVip(data, current_date);

                    // Avatar choice: if there is no uploaded avatar and show_google_avatar is on,
                    // the "avatar_gg" value is used as given. If there is an uploaded avatar and
                    // show_edit_avatar is on, the file name is placed under the upload path, so
                    // "a.jpg" becomes "/assets/uploads/files/mobile/user_avatar/a.jpg". In every
                    // other case the logo stays visible. Images are loaded at 220dp converted to
                    // pixels.
                    String avatar = JsonUtils.getStringInJsonObj(data, "avatar");
                    if (avatar.trim().isEmpty()) {
                        if (show_google_avatar) {
                            avatar = JsonUtils.getStringInJsonObj(data, "avatar_gg");
                            if (!avatar.trim().isEmpty()) {
                                imgLogo.setVisibility(View.GONE);
                                imgAvatar.setVisibility(View.VISIBLE);
                                Utils.displayImageAvatar(imgAvatar, avatar, UtilLibs.convertDPtoPixel(context, 220));
                            }
                        }
                    } else if (show_edit_avatar) {
                        imgLogo.setVisibility(View.GONE);
                        imgAvatar.setVisibility(View.VISIBLE);
                        Utils.displayImageAvatar(imgAvatar, "/assets/uploads/files/mobile/user_avatar/" + avatar, UtilLibs.convertDPtoPixel(context, 220));
                    }

                    userInfo = new UserInfo(context, data.toString());

                    edtFullname.setText(userInfo.getFull_name());
                    edtCompany.setText(userInfo.getCompany());
                    // A non-empty number gets a leading plus, so "123" is shown as "+123"; an
                    // empty one stays empty.
                    edtPhoneNumber.setText(userInfo.getPhone_number().isEmpty() ? "" : "+" + userInfo.getPhone_number());
                    edtEmail.setText(userInfo.getEmail());
                    edtAddress.setText(userInfo.getAddress());
                    edtDistributor.setText(userInfo.getDistributor());
                    edtSmartToolCode.setText(userInfo.getSmart_tool_code());

                    checkEmailOrPhoneNumber();

                    country_id = userInfo.getCountry_id();
                    city_id = userInfo.getCity_id();
                    district_id = userInfo.getDistrict_id();
                    ward_id = userInfo.getWard_id();

                    // The city, district and ward rows show only when country_id is "1". Their
                    // lookups below still run for other countries.
                    findViewById(R.id.frCity).setVisibility(country_id.equals("1") ? View.VISIBLE : View.GONE);
                    findViewById(R.id.frDistrict).setVisibility(country_id.equals("1") ? View.VISIBLE : View.GONE);
                    findViewById(R.id.frWard).setVisibility(country_id.equals("1") ? View.VISIBLE : View.GONE);

                    // Each lookup is asynchronous and keyed by its parent ID. It writes the title
                    // of the first entry whose "id" matches; with no match the field keeps its
                    // earlier text.
                    ConfigurationUtils.getCountries(context, arrList -> {
                        for (JSONObject objResult : arrList) {
                            if (country_id.equals(UtilLibs.getStringInJsonObj(objResult, "id"))) {
                                edtCountry.setText(UtilLibs.getStringInJsonObj(objResult, "title"));
                                break;
                            }
                        }
                    });

                    ConfigurationUtils.getCities(context, country_id, arrList -> {
                        for (JSONObject objResult : arrList) {
                            if (city_id.equals(UtilLibs.getStringInJsonObj(objResult, "id"))) {
                                edtCity.setText(UtilLibs.getStringInJsonObj(objResult, "title"));
                                break;
                            }
                        }
                    });

                    ConfigurationUtils.getDistricts(context, city_id, arrList -> {
                        for (JSONObject objResult : arrList) {
                            if (district_id.equals(UtilLibs.getStringInJsonObj(objResult, "id"))) {
                                edtDistrict.setText(UtilLibs.getStringInJsonObj(objResult, "title"));
                                break;
                            }
                        }
                    });

                    ConfigurationUtils.getWards(context, district_id, arrList -> {
                        for (JSONObject objResult : arrList) {
                            if (ward_id.equals(UtilLibs.getStringInJsonObj(objResult, "id"))) {
                                edtWard.setText(UtilLibs.getStringInJsonObj(objResult, "title"));
                                break;
                            }
                        }
                    });

                    // VIP users see the VIP hint with the formatted expired_vip date, and the
                    // remove-ads row is hidden. Other users see the remove-ads row, which defaults
                    // to "expired". Trial users get the trial hint with the same expired_vip date;
                    // everyone else gets the VIP hint with "expired".
                    if (Common.isUserVip) {
                        findViewById(R.id.frExpiredDate).setVisibility(View.VISIBLE);
                        findViewById(R.id.frRemoveAdsExpiredDate).setVisibility(View.GONE);
                        tlExpiredDate.setHint(Common.getStringRs(context, R.string.expired_date_vip));
                        edtExpiredDate.setText(DateTimeUtils.formatDate(userInfo.getExpired_vip(), "dd/MM/yyyy"));
                    } else {
                        findViewById(R.id.frRemoveAdsExpiredDate).setVisibility(View.VISIBLE);
                        edtRemoveAdsExpiredDate.setText(Common.getStringRs(context, "expired"));

                        if (Common.isUserTrial) {
                            findViewById(R.id.frExpiredDate).setVisibility(View.VISIBLE);
                            tlExpiredDate.setHint(Common.getStringRs(context, R.string.expired_date_trial));
                            edtExpiredDate.setText(DateTimeUtils.formatDate(userInfo.getExpired_vip(), "dd/MM/yyyy"));
                        } else {
                            findViewById(R.id.frExpiredDate).setVisibility(View.VISIBLE);
                            tlExpiredDate.setHint(Common.getStringRs(context, R.string.expired_date_vip));
                            edtExpiredDate.setText(Common.getStringRs(context, "expired"));
                        }
                    }


                    // When the user has the remove-ads flag and a date, that row is overwritten: a
                    // date still in the future is shown as dd/MM/yyyy, and a past date shows
                    // "expired". The device clock decides this comparison. For VIP users the row
                    // is hidden, but its text is still set.
                    if (null != userInfo.getRemove_ads_date() && userInfo.isRemoveAds()) {
                        if (new Date().before(userInfo.getRemove_ads_date())) {
                            edtRemoveAdsExpiredDate.setText(DateTimeUtils.formatDate(userInfo.getRemove_ads_date(), "dd/MM/yyyy"));
                        } else {
                            edtRemoveAdsExpiredDate.setText(Common.getStringRs(context, "expired"));
                        }
                    }
                } catch (Exception e) {
                    // A malformed response or a missing field stops the update partway; fields
                    // already set keep their new values, and the rest keep the old ones.
                    DebugLog.loge(e);
                }
            }
        });
    }

    /**
     * Takes the "note" from the upgrade config for this app key and turns its HTML into plain
     * text. Each double newline becomes one, so "a\n\nb" becomes "a\nb". It then shows the result
     * in an info sheet whose content view, when found, is aligned to the text start.
     */
    @OnClickAnimation(R.id.btnAppInfo)
    void btnAppInfoClick() {
        JSONObject cfInstall = Common.getUpgradeFile(context, "allmoto_android");
        String noteHtml = Utils.getStringFromJSONObject(context, cfInstall, "note");
        noteHtml = Html.fromHtml(noteHtml, Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\n\\n", "\n");
        TextView tvContent = DialogUtils.showInfoBottomSheetDialog(context,
                Common.getSmartToolMessageData(context, "app_info"), noteHtml,
                (confirmed, data, id) -> DebugLog.loge(confirmed))
                .findViewById(R.id.tvContent);
        if (null != tvContent) {
            tvContent.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        } else {
            DebugLog.loge("tvContent null");
        }
    }

}
