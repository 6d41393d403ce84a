/*
 * Shows a form where the user edits account details and posts them to the server, in a mode picked
 * by the "type_update" bundle value. onCreated first sets texts and hints, then shows or hides
 * fields for that mode, fills them from the stored UserInfo, and wires the country, city, district
 * and ward pickers that keep the *_id fields. updateAction then checks the visible required
 * fields, builds one JSON body from every field and posts it. On success it changes the global
 * VIP, trial and ads flags in Common and saves the same JSON as the new user info.
 */
package com.vn.syderia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.view.CustomMaterialTextView;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.bean.UserInfo;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.ConfigurationUtils;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.activity_update_account)
public class UpdateAccountActivity extends BaseActivity {

    @BindView(R.id.edtFullname)
    CustomMaterialTextView edtFullname;
    @BindView(R.id.edtCompany)
    CustomMaterialTextView edtCompany;
    @BindView(R.id.edtPhoneNumber)
    CustomMaterialTextView edtPhoneNumber;
    @BindView(R.id.edtEmail)
    CustomMaterialTextView edtEmail;
    @BindView(R.id.edtCountry)
    CustomMaterialTextView edtCountry;
    @BindView(R.id.edtCity)
    CustomMaterialTextView edtCity;
    @BindView(R.id.edtDistrict)
    CustomMaterialTextView edtDistrict;
    @BindView(R.id.edtWard)
    CustomMaterialTextView edtWard;
    @BindView(R.id.edtAddress)
    CustomMaterialTextView edtAddress;
    @BindView(R.id.edtDistributor)
    CustomMaterialTextView edtDistributor;
    @BindView(R.id.edtSmartToolCode)
    CustomMaterialTextView edtSmartToolCode;
    @BindView(R.id.edtVersion)
    CustomMaterialTextView edtVersion;
    @BindView(R.id.edtActiveCode)
    CustomMaterialTextView edtActiveCode;
    @BindView(R.id.rbOption1)
    RadioButton rbOption1;
    @BindView(R.id.rbOption2)
    RadioButton rbOption2;
    @BindView(R.id.btnSupport)
    Button btnSupport;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvOr)
    TextView tvOr;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tvAdditionInfo)
    TextView tvAdditionInfo;
    @BindView(R.id.tvTutorial)
    TextView tvTutorial;
    /**
     * Loaded from Common.getUserInfo in onCreated; prefills the fields and decides which ones can
     * take focus.
     */
    UserInfo userInfo;
    /**
     * Read from the bundle in onCreated. Only "update_smart_tool" and "update_trial" get their own
     * layout and success handling; any other value keeps the default full form.
     */
    String type_update = "";
    /**
     * Picks which smart tool path updateAction checks: the active code, or the distributor and
     * version. It is sent as "YES" when true and "" otherwise.
     */
    boolean using_active_code = false;
    /**
     * The four location ids start from UserInfo, change through the pickers and are sent as they
     * are. A country id of "1" is the only value that shows the city, district and ward fields and
     * makes them required.
     */
    String country_id = "";
    String city_id = "";
    String district_id = "";
    String ward_id = "";

    /**
     * Both lists are rebuilt in onCreated from JSON saved in SharedPreference; they feed the
     * version and distributor pickers.
     */
    ArrayList<JSONObject> arrPackage = new ArrayList<>();
    ArrayList<JSONObject> arrDistributor = new ArrayList<>();
    /**
     * When false in smart tool mode, the option title and radio group are hidden, so the listeners
     * never fire and the form stays on the active code path it starts with.
     */
    boolean showDistributorSelect = true;

    @Override
    public void screenChange() {

    }

    /**
     * Runs for every touch event, not just taps. It hides the soft keyboard whenever a view has
     * focus, then passes the event on so normal touch handling still happens.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Order matters here: default hints come first, the mode block then overrides them and sets
     * visibility, and the location lookups below run only if the mode left edtCountry visible.
     */
    @Override
    public void onCreated() {
        setupNavigationView();
        showDistributorSelect = Common.show_update_smart_tool_code_distributor(context);
        toolbar_title.setText(Common.getStringRs(context, R.string.update_info));
        tvTutorial.setText(Common.getStringRs(context, R.string.guide_get_code_2));
        edtFullname.setHint(Common.getStringRs(context, R.string.full_name_));
        edtCompany.setHint(Common.getStringRs(context, R.string.company));
        edtPhoneNumber.setHint(Common.getStringRs(context, R.string.phone_number_));
        edtEmail.setHint(Common.getStringRs(context, R.string.email));
        edtSmartToolCode.setHint(Common.getStringRs(context, R.string.smart_tool_code_));
        edtActiveCode.setHint(Common.getStringRs(context, R.string.active_code));
        edtDistributor.setHint(Common.getStringRs(context, R.string.distributor_));
        edtVersion.setHint(Common.getStringRs(context, R.string.smart_tool_version));

        edtCountry.setHint(Common.getStringRs(context, R.string.country_));
        edtCity.setHint(Common.getStringRs(context, R.string.city_));
        edtDistrict.setHint(Common.getStringRs(context, R.string.district_));
        edtWard.setHint(Common.getStringRs(context, R.string.ward_));
        edtAddress.setHint(Common.getStringRs(context, R.string.address_));

        tvAdditionInfo.setText(Common.getStringRs(context, R.string.update_smart_tool_code_option_title));
        rbOption1.setText(Common.getStringRs(context, R.string.update_smart_tool_code_option_1));
        rbOption2.setText(Common.getStringRs(context, R.string.update_smart_tool_code_option_2));
        btnNext.setText(Common.getStringRs(context, R.string.sign_up));
        tvOr.setText(Common.getStringRs(context, R.string.or));
        btnSupport.setText(Common.getStringRs(context, R.string.send_request_support_title));
        tvText.setText(Common.getStringRs(context, R.string.update_vip_note));

        type_update = getStringFromBundle("type_update");
        // Smart tool mode starts on option 1. using_active_code is true, the active code field is
        // shown, and the distributor and version fields are hidden, which matches what rbOption1's
        // listener sets.
        if (type_update.equals("update_smart_tool")) {
            using_active_code = true;
            edtDistributor.setHint(Common.getStringRs(context, R.string.distributor));
            edtSmartToolCode.setHint(Common.getStringRs(context, R.string.smart_tool_code));

            edtFullname.setVisibility(View.GONE);
            edtCompany.setVisibility(View.GONE);
            edtPhoneNumber.setVisibility(View.GONE);
            edtEmail.setVisibility(View.GONE);
            edtAddress.setVisibility(View.GONE);
            edtCountry.setVisibility(View.GONE);

            findViewById(R.id.tvAdditionInfo).setVisibility(showDistributorSelect ? View.VISIBLE : View.GONE);
            findViewById(R.id.rgSelection).setVisibility(showDistributorSelect ? View.VISIBLE : View.GONE);

            findViewById(R.id.lnUpdateSmarttool).setVisibility(View.VISIBLE);
            findViewById(R.id.tvTutorial).setVisibility(View.VISIBLE);
            findViewById(R.id.tvTutorial).setClickable(true);
            {
                // A tap plays the view animation, then opens the video player with the configured
                // tutorial link; a blank link stops it, so no player starts.
                findViewById(R.id.tvTutorial).setOnClickListener(view -> {
                    Utils.animationView(findViewById(R.id.tvTutorial), () -> {
                        String path = Common.check_app_config(context, "link_update_smartcode_tutorial");
                        if (path.trim().isEmpty()) return;

                        Intent iVideo = new Intent(context, VideoPlayerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("video_name", Common.getStringRs(context, R.string.guide_get_code));
                        bundle.putString("video_url", path);

                        iVideo.putExtras(bundle);
                        context.startActivity(iVideo);
                    });
                });
            }
            edtActiveCode.setVisibility(View.VISIBLE);

            edtDistributor.setVisibility(View.GONE);
            edtVersion.setVisibility(View.GONE);
            btnNext.setText(Common.getStringRs(context, R.string.active).toUpperCase());

            // The two listeners switch paths. Each one sets using_active_code and swaps the
            // visible inputs, so updateAction checks the same fields the user can see.
            rbOption1.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    using_active_code = true;
                    edtActiveCode.setVisibility(View.VISIBLE);

                    edtDistributor.setVisibility(View.GONE);
                    edtVersion.setVisibility(View.GONE);
                    btnNext.setText("");
                    btnNext.setText(Common.getStringRs(context, R.string.active).toUpperCase());
                }
            });
            rbOption2.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    using_active_code = false;
                    edtActiveCode.setVisibility(View.GONE);

                    edtDistributor.setVisibility(View.VISIBLE);
                    edtVersion.setVisibility(View.VISIBLE);
                    btnNext.setText(Common.getStringRs(context, R.string.popup_update_btn_update));
                }
            });
        } else if (type_update.equals("update_trial")) {
            // Trial mode hides the smart tool inputs. Full name and phone stay required in
            // updateAction, while address and location are checked only if still visible.
            using_active_code = false;
            edtDistributor.setVisibility(View.GONE);
            edtSmartToolCode.setVisibility(View.GONE);
            edtVersion.setVisibility(View.GONE);

            // With the new trial flag on, company, address and location are hidden, along with the
            // support button and note. The location lookups below are skipped and updateAction
            // checks only name and phone.
            if (Common.show_trial_new(context)) {
                edtCompany.setVisibility(View.GONE);
                edtCountry.setVisibility(View.GONE);
                edtCity.setVisibility(View.GONE);
                edtDistrict.setVisibility(View.GONE);
                edtWard.setVisibility(View.GONE);
                edtAddress.setVisibility(View.GONE);
                tvOr.setVisibility(View.GONE);
                btnSupport.setVisibility(View.GONE);
                tvText.setVisibility(View.GONE);

                btnNext.setText(Common.getStringRs(context, R.string.send_request_support_button_send));
            } else {
                // The old trial form keeps the profile and location fields and hides the whole
                // smart tool container.
                findViewById(R.id.lnUpdateSmarttool).setVisibility(View.GONE);
                btnNext.setText(Common.getStringRs(context, R.string.popup_update_btn_update));
            }
        }

        userInfo = Common.getUserInfo(context);
        edtFullname.setText(userInfo.getFull_name());
        edtCompany.setText(userInfo.getCompany());
        // The phone is stored without a plus sign and shown with one, so "123456" appears as
        // "+123456". An empty number stays empty so no lone "+" shows.
        edtPhoneNumber.setText(userInfo.getPhone_number().isEmpty() ? "" : "+" + userInfo.getPhone_number());
        edtEmail.setText(userInfo.getEmail());
        edtAddress.setText(userInfo.getAddress());
        edtDistributor.setText(userInfo.getDistributor());
        // A smart tool code is shown only if it is numeric; any other stored value leaves the
        // field blank to be typed again.
        edtSmartToolCode.setText(UtilLibs.isNumeric(userInfo.getSmart_tool_code()) ? userInfo.getSmart_tool_code() : "");

        // Runs after the plain prefill and may overwrite the phone or email set just above with
        // the verified value.
        checkEmailOrPhoneNumber();

        // Verified phone, email and smart tool values lose focusability, so they cannot be edited
        // by typing.
        edtPhoneNumber.editText.setFocusable(!userInfo.isPhone_number_verify());
        edtEmail.editText.setFocusable(!userInfo.isEmail_verify());
        edtSmartToolCode.editText.setFocusable(!userInfo.isVerifySmartTool());

        tvText.setText(Common.getStringRs(context, R.string.update_vip_note));

        country_id = userInfo.getCountry_id();
        city_id = userInfo.getCity_id();
        district_id = userInfo.getDistrict_id();
        ward_id = userInfo.getWard_id();
        // Each lookup below uses the ids from UserInfo rather than waiting for the level above.
        // Its callback matches "id" and copies that entry's "title" into the field, stopping at
        // the first match. If nothing matches, the field text is left as it was.
        if (edtCountry.getVisibility() == View.VISIBLE) {
            edtCity.setVisibility(country_id.equals("1") ? View.VISIBLE : View.GONE);
            edtDistrict.setVisibility(country_id.equals("1") ? View.VISIBLE : View.GONE);
            edtWard.setVisibility(country_id.equals("1") ? View.VISIBLE : View.GONE);

            ConfigurationUtils.getCountries(context, list -> {
                for (JSONObject jo : list) {
                    if (country_id.equals(UtilLibs.getStringInJsonObj(jo, "id"))) {
                        edtCountry.setText(UtilLibs.getStringInJsonObj(jo, "title"));
                        break;
                    }
                }
            });

            ConfigurationUtils.getCities(context, country_id, list -> {
                for (JSONObject jo : list) {
                    if (city_id.equals(UtilLibs.getStringInJsonObj(jo, "id"))) {
                        edtCity.setText(UtilLibs.getStringInJsonObj(jo, "title"));
                        break;
                    }
                }
            });

            ConfigurationUtils.getDistricts(context, city_id, list -> {
                for (JSONObject jo : list) {
                    if (district_id.equals(UtilLibs.getStringInJsonObj(jo, "id"))) {
                        edtDistrict.setText(UtilLibs.getStringInJsonObj(jo, "title"));
                        break;
                    }
                }
            });

            ConfigurationUtils.getWards(context, district_id, list -> {
                for (JSONObject jo : list) {
                    if (ward_id.equals(UtilLibs.getStringInJsonObj(jo, "id"))) {
                        edtWard.setText(UtilLibs.getStringInJsonObj(jo, "title"));
                        break;
                    }
                }
            });

        }
        // Selecting a country calls clearSelection on the city field only when the id really
        // changes. It then shows or hides all three sub-levels according to whether the new id is
        // "1".
        edtCountry.setViewActionCallback(new CustomMaterialTextView.ViewActionCallback() {
            @Override
            public void onAction(CustomMaterialTextView view) {
                ConfigurationUtils.getCountries(context, list -> {
                    ConfigurationUtils.showDialogSelect(context, null, true, view.getHint(), list, view, (v, o) -> {
                        String newCountryId = JsonUtils.getStringInJsonObj((JSONObject) o, "id");
                        if (!newCountryId.equals(country_id)) edtCity.clearSelection();
                        country_id = newCountryId;
                        edtCity.setVisibility(country_id.equals("1") ? View.VISIBLE : View.GONE);
                        edtDistrict.setVisibility(country_id.equals("1") ? View.VISIBLE : View.GONE);
                        edtWard.setVisibility(country_id.equals("1") ? View.VISIBLE : View.GONE);
                    });
                });
            }

            // Clearing the country empties every lower id and field and hides them, so stale
            // location ids are not sent.
            @Override
            public void onClear(CustomMaterialTextView view) {
                country_id = "";
                city_id = "";
                edtCity.clear();
                edtCity.setVisibility(View.GONE);
                district_id = "";
                edtDistrict.clear();
                edtDistrict.setVisibility(View.GONE);
                ward_id = "";
                edtWard.clear();
                edtWard.setVisibility(View.GONE);
            }
        });

        // A city can be picked only after a country is filled in; if checkEmpty reports the
        // country empty, no list is fetched. A new city id calls clearSelection on the district
        // field.
        edtCity.setViewActionCallback(new CustomMaterialTextView.ViewActionCallback() {
            @Override
            public void onAction(CustomMaterialTextView view) {
                if (Utils.checkEmpty(context, edtCountry)) return;

                ConfigurationUtils.getCities(context, country_id, list -> {
                    ConfigurationUtils.showDialogSelect(context, null, true, view.getHint(), list, view, (v, o) -> {
                        String newCityId = UtilLibs.getStringInJsonObj((JSONObject) o, "id");
                        if (!newCityId.equals(city_id)) edtDistrict.clearSelection();
                        city_id = newCityId;
                    });
                });
            }

            // Clearing the city resets the district and ward ids and fields but leaves them
            // visible.
            @Override
            public void onClear(CustomMaterialTextView view) {
                city_id = "";
                district_id = "";
                edtDistrict.clear();
                ward_id = "";
                edtWard.clear();
            }
        });

        // Needs a city first; a changed district id calls clearSelection on the ward field.
        edtDistrict.setViewActionCallback(new CustomMaterialTextView.ViewActionCallback() {
            @Override
            public void onAction(CustomMaterialTextView view) {
                if (Utils.checkEmpty(context, edtCity)) return;

                ConfigurationUtils.getDistricts(context, city_id, list -> {
                    ConfigurationUtils.showDialogSelect(context, null, true, view.getHint(), list, view, (v, o) -> {
                        String newDistrictId = UtilLibs.getStringInJsonObj((JSONObject) o, "id");
                        if (!newDistrictId.equals(district_id)) edtWard.clearSelection();
                        district_id = newDistrictId;
                    });
                });
            }

            @Override
            public void onClear(CustomMaterialTextView view) {
                district_id = "";
                ward_id = "";
                edtWard.clear();
            }
        });

        // Needs a district first; the chosen ward's "id" goes straight into ward_id.
        edtWard.setViewActionCallback(new CustomMaterialTextView.ViewActionCallback() {
            @Override
            public void onAction(CustomMaterialTextView view) {
                if (Utils.checkEmpty(context, edtDistrict)) return;

                ConfigurationUtils.getWards(context, district_id, list -> {
                    ConfigurationUtils.showDialogSelect(context, null, true, view.getHint(), list, view, (v, o) -> ward_id = UtilLibs.getStringInJsonObj((JSONObject) o, "id"));
                });
            }

            @Override
            public void onClear(CustomMaterialTextView view) {
                ward_id = "";
            }
        });

        //Get smart tool package list
        arrPackage = JsonUtils.parseJSONArrayToArrayListJSON(JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_SMART_TOOL_PACKAGE, "")));
        // An empty default string is used when nothing is stored under either key.
        arrDistributor = JsonUtils.parseJSONArrayToArrayListJSON(JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.LIST_DISTRIBUTOR, "")));
        // The picker lists entries by their "name" key. The chosen object is only logged and no id
        // is kept, so the request later sends the field's text, upper-cased.
        edtDistributor.setViewActionCallback(new CustomMaterialTextView.ViewActionCallback() {
            @Override
            public void onAction(CustomMaterialTextView view) {
                ConfigurationUtils.showDialogSelect(context, null, "name", false, view.getHint(), arrDistributor, view, (dialogFragment, o) -> {
                    DebugLog.loge(o);
                });
            }

            @Override
            public void onClear(CustomMaterialTextView view) {
                DebugLog.loge("_");
            }
        });
        // Same as the distributor picker, over the package list; the sent smart_tool_version is
        // the field's upper-cased text.
        edtVersion.setViewActionCallback(new CustomMaterialTextView.ViewActionCallback() {
            @Override
            public void onAction(CustomMaterialTextView view) {
                ConfigurationUtils.showDialogSelect(context, null, "name", false, view.getHint(), arrPackage, view, (dialogFragment, o) -> {
                    DebugLog.loge(o);
                });
            }

            @Override
            public void onClear(CustomMaterialTextView view) {
                DebugLog.loge("_");
            }
        });
    }

    /**
     * A verified phone wins over a verified email; the email branch runs only if the phone is not
     * verified. A stored phone shorter than four characters after trimming is replaced by the
     * current user's number from Common.mDatabase. A missing (null) number leaves the field
     * untouched, and any other number gets a leading "+" if it lacks one.
     */
    void checkEmailOrPhoneNumber() {
        if (userInfo.isPhone_number_verify()) {
            String phoneNumber = userInfo.getPhone_number();
            if (phoneNumber.trim().length() < 4)
                phoneNumber = Common.mDatabase(context).getCurrentUser().getPhoneNumber();

            if (phoneNumber != null) {
                phoneNumber = phoneNumber.startsWith("+") ? phoneNumber : "+" + phoneNumber;
                edtPhoneNumber.setText(phoneNumber);
            }
        } else if (userInfo.isEmail_verify()) {
            String email = userInfo.getEmail();
            // A blank stored email is likewise replaced by the current user's email before it is
            // shown.
            if (email.trim().isEmpty())
                email = Common.mDatabase(context).getCurrentUser().getEmail();
            edtEmail.setText(email);
        }
    }

    /**
     * Checks stop at the first empty required field. Smart tool mode needs the code, then either
     * the active code or both distributor and version. Every other mode needs name and phone, plus
     * address and location only when those fields are visible.
     */
    @OnClick(R.id.btnNext)
    void updateAction() {
        if (type_update.equals("update_smart_tool")) {
            if (Utils.checkEmpty(context, edtSmartToolCode)) return;
            if (using_active_code) {
                if (Utils.checkEmpty(context, edtActiveCode)) return;
            } else {
                if (Utils.checkEmpty(context, edtDistributor)) return;
                if (Utils.checkEmpty(context, edtVersion)) return;
            }
        } else {
            if (Utils.checkEmpty(context, edtFullname)) return;
            if (Utils.checkEmpty(context, edtPhoneNumber)) return;
            if (edtAddress.getVisibility() == View.VISIBLE && Utils.checkEmpty(context, edtAddress)) return;
            if (edtCountry.getVisibility() == View.VISIBLE) {
                if (Utils.checkEmpty(context, edtCountry)) return;
                // Only country "1" requires city, district and ward, the same rule that makes them
                // visible.
                if (country_id.equals("1")) {
                    if (Utils.checkEmpty(context, edtCity)) return;
                    if (Utils.checkEmpty(context, edtDistrict)) return;
                    if (Utils.checkEmpty(context, edtWard)) return;
                }
            }
        }

        // Every field is sent in every mode, hidden ones included, so the server gets a fixed set
        // of keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type_update", type_update);
            jsonObject.put("full_name", edtFullname.getText().trim());
            jsonObject.put("company", edtCompany.getText().trim());
            jsonObject.put("phone_number", Utils.checkPhoneNumber(edtPhoneNumber.getText().trim()));
            jsonObject.put("email", edtEmail.getText().trim());
            jsonObject.put("address", edtAddress.getText().trim());
            jsonObject.put("distributor", edtDistributor.getText().trim().toUpperCase());
            // The smart tool code is lower-cased with spaces removed, so " Ab 12 " becomes "ab12".
            // Distributor, version and active code are upper-cased.
            jsonObject.put("smart_tool_code", edtSmartToolCode.getText().trim().toLowerCase().replaceAll(" ", ""));
            jsonObject.put("smart_tool_version", edtVersion.getText().trim().toUpperCase());
            jsonObject.put("active_code", edtActiveCode.getText().trim().toUpperCase());
            jsonObject.put("using_active_code", using_active_code ? "YES" : "");
            jsonObject.put("country_id", country_id);
            jsonObject.put("city_id", city_id);
            jsonObject.put("district_id", district_id);
            jsonObject.put("ward_id", ward_id);
        } catch (Exception e) {
            DebugLog.loge(e);
            Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
            return;
        }

        // The progress dialog is dismissed first thing in the callback, whatever the outcome. A
        // failed request shows nothing further here.
        DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
        DebugLog.loge(jsonObject);
        Network.postBase64(context, Network.update_account(), jsonObject, (isSuccess, response) -> {
            DialogUtils.dismissCurrentDialog();
            if (isSuccess) {
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    String success = JsonUtils.getStringInJsonObj(jsonResponse, "success");
                    // Success means the response's "success" value is exactly the string "true".
                    if (success.equals("true")) {
                        // The request body is reused as the user info update, so type_update is
                        // removed before it is saved.
                        jsonObject.remove("type_update");
                        // Any non-empty mode stores the returned expired_vip. Smart tool mode also
                        // marks the user VIP with no trial and no ads, and stores
                        // validate_smart_tool_code. Trial mode marks the user as trial with ads
                        // shown.
                        if (!type_update.isEmpty()) {
                            JsonUtils.putObject(jsonObject, "expired_vip", JsonUtils.getStringInJsonObj(jsonResponse, "expired_vip"));
                            if (type_update.equals("update_smart_tool")) {
                                Common.isUserVip = true;
                                Common.isUserTrial = false;
                                Common.showAds = false;
                                JsonUtils.putObject(jsonObject, "validate_smart_tool_code", JsonUtils.getStringInJsonObj(jsonResponse, "validate_smart_tool_code"));
                            } else if (type_update.equals("update_trial")) {
                                Common.isUserVip = false;
                                Common.isUserTrial = true;
                                Common.showAds = true;
                            }
                        }
                        Common.updateUserInfo(context, jsonObject);
                    }
                    // The server's "msg" is shown on both success and failure; closing the sheet
                    // finishes the screen only on success, so the user can fix the form after a
                    // rejection.
                    DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info), Utils.getStringFromJSONObject(context, jsonResponse, "msg"), (dialog, o, currentNo) -> {
                        if (success.equals("true")) {
                            finish();
                        }
                    });
                } catch (Exception e) {
                    DebugLog.loge(e);
                    Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
                }
            }
        });
    }

    /**
     * Leaves the screen without saving; no field values are kept.
     */
    @OnClick(R.id.back)
    void backClicked() {
        finish();
    }

    /**
     * The back gesture behaves like the toolbar back button and drops any unsent edits.
     */
    @Override
    public void onNewBackPressed() {
        finish();
    }
}
