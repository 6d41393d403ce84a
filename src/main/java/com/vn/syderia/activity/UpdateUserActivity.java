/*
 * Shows a contact-update form prefilled from the temporary user JSON in shared preferences, and
 * lets the user pick country, city, district and ward through cascading selection dialogs. The
 * four selected ids live in string fields that the picker callbacks and signUpAction all share.
 * Changing or clearing a higher level resets the levels below it. The lower three pickers are
 * shown, and required on submit, only while country_id is "1". A valid submission is saved locally
 * and posted to the server; on success the returned access token is stored and a dialog leads on
 * to the next screen.
 */
package com.vn.syderia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.syderia.smartfi.activity.CheckPermissionActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseUser;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.view.CustomMaterialTextView;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.ConfigurationUtils;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import org.json.JSONObject;

/**
 * The form reuses the registration layout; refreshLanguage relabels the title and button so the
 * screen reads as a contact update.
 */
@Layout(R.layout.activity_register)
public class UpdateUserActivity extends BaseActivity {

    @BindView(R.id.tvText)
    TextView tvText;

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

    @BindView(R.id.btnNext)
    Button btnNext;


    /**
     * Kept from onCreateOptionsMenu so the inflated menu can be reached later.
     */
    Menu menu;
    /**
     * Hides the soft keyboard on every touch while any view holds focus, then still passes the
     * event on so normal touch handling is unaffected.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void screenChange() {

    }

    @Override
    public void onCreated() {
        // Binding must run first, because every later step reads the bound views and they are null
        // until bound.
        ViewBinder.bind(this);
        setupNavigationView();

        refreshLanguage();

        // An empty string means no temporary user data is stored, and the fields stay blank.
        String s = SharedPreference.get(context, Common.Keys.USER_DATA_TMP, "");
        if (!s.isEmpty()) {
            try {
                JSONObject object = new JSONObject(s);
                String phone_number = JsonUtils.getStringInJsonObj(object, "phone_number");
                edtFullname.setText(JsonUtils.getStringInJsonObj(object, "full_name"));
                edtCompany.setText(JsonUtils.getStringInJsonObj(object, "company"));
                // The stored phone number has no leading plus, so one is prepended for display; an
                // empty number stays empty rather than becoming "+".
                edtPhoneNumber.setText(phone_number.isEmpty() ? "" : "+" + phone_number);
                edtEmail.setText(JsonUtils.getStringInJsonObj(object, "email"));
                edtAddress.setText(JsonUtils.getStringInJsonObj(object, "address"));
                edtDistributor.setText(JsonUtils.getStringInJsonObj(object, "distributor"));
                edtSmartToolCode.setText(JsonUtils.getStringInJsonObj(object, "smart_tool_code"));
                // A verify flag of exactly "1" makes the field unfocusable so the verified value
                // cannot be edited; any other value, including a missing key, leaves it editable.
                edtPhoneNumber.setFocusable(!JsonUtils.getStringInJsonObj(object, "phone_number_verify").equals("1"));
                edtEmail.setFocusable(!JsonUtils.getStringInJsonObj(object, "email_verify").equals("1"));

            }catch (Exception e){
                DebugLog.loge(e);
            }
        }

        // Runs after the prefill so it can replace the verified field's text with a fallback taken
        // from the signed-in user.
        checkEmailOrPhoneNumber();

        // country_id is still "" at this point, so city, district and ward start hidden until a
        // country with id "1" is chosen.
        edtCity.setVisibility(country_id.equals("1") ? View.VISIBLE : View.GONE);
        edtDistrict.setVisibility(country_id.equals("1") ? View.VISIBLE : View.GONE);
        edtWard.setVisibility(country_id.equals("1") ? View.VISIBLE : View.GONE);

        edtCountry.setViewActionCallback(new CustomMaterialTextView.ViewActionCallback() {
            @Override
            public void onAction(CustomMaterialTextView view) {
                ConfigurationUtils.getCountries(context, list -> {
                    ConfigurationUtils.showDialogSelect(context, null, true, view.getHint(), list, view, (dialog, item) -> {
                        String newCountryId = JsonUtils.getStringInJsonObj((JSONObject) item, "id");
                        // Picking the same country again keeps the city; picking a different one
                        // clears the city selection before the new id is stored.
                        if (!newCountryId.equals(country_id)) edtCity.clearSelection();
                        country_id = newCountryId;
                        edtCity.setVisibility(country_id.equals("1") ? View.VISIBLE : View.GONE);
                        edtDistrict.setVisibility(country_id.equals("1") ? View.VISIBLE : View.GONE);
                        edtWard.setVisibility(country_id.equals("1") ? View.VISIBLE : View.GONE);
                    });
                });
            }

            @Override
            public void onClear(CustomMaterialTextView view) {
                // Clearing the country resets all four ids and clears and hides the three lower
                // pickers, since they only make sense under a country.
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

        edtCity.setViewActionCallback(new CustomMaterialTextView.ViewActionCallback() {
            @Override
            public void onAction(CustomMaterialTextView view) {
                // The city list is loaded for country_id, so the picker stops here when checkEmpty
                // reports the country picker as empty.
                if (Utils.checkEmpty(context, edtCountry)){
                    return;
                }

                ConfigurationUtils.getCities(context, country_id, list -> {
                    ConfigurationUtils.showDialogSelect(context, null, true, view.getHint(), list, view, (dialog, item) -> {
                        String newCityId = UtilLibs.getStringInJsonObj((JSONObject) item, "id");
                        // A different city clears the district selection, the same way a new
                        // country clears the city.
                        if (!newCityId.equals(city_id)) edtDistrict.clearSelection();
                        city_id = newCityId;
                    });
                });
            }

            @Override
            public void onClear(CustomMaterialTextView view) {
                // Clearing the city resets the district and ward ids and views below it but leaves
                // them visible, since the country is still set.
                city_id = "";

                district_id = "";
                edtDistrict.clear();

                ward_id = "";
                edtWard.clear();
            }
        });

        edtDistrict.setViewActionCallback(new CustomMaterialTextView.ViewActionCallback() {
            @Override
            public void onAction(CustomMaterialTextView view) {
                // Districts are loaded by city_id, so a city must be chosen first.
                if (Utils.checkEmpty(context, edtCity)){
                    return;
                }

                ConfigurationUtils.getDistricts(context, city_id, list -> {
                    ConfigurationUtils.showDialogSelect(context, null, true, view.getHint(), list, view, (dialog, item) -> {
                        String newDistrictId = UtilLibs.getStringInJsonObj((JSONObject) item, "id");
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

        edtWard.setViewActionCallback(new CustomMaterialTextView.ViewActionCallback() {
            @Override
            public void onAction(CustomMaterialTextView view) {
                // Wards are loaded by district_id, so a district must be chosen first.
                if (Utils.checkEmpty(context, edtDistrict)){
                    return;
                }

                ConfigurationUtils.getWards(context, district_id, list -> {
                    ConfigurationUtils.showDialogSelect(context, null, true, view.getHint(), list, view, (dialog, item) -> {
                        ward_id = UtilLibs.getStringInJsonObj((JSONObject) item, "id");
                    });
                });
            }

            @Override
            public void onClear(CustomMaterialTextView view) {
                ward_id = "";
            }
        });

        // Pressing Done on the last field submits the form exactly as the button does; other
        // editor actions are passed on unhandled.
        edtSmartToolCode.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
            ) {
                signUpAction();
                return true;
            }

            return false;
        });

    }


    /**
     * Re-reads the temporary user JSON and fills at most one field. A verified phone takes
     * precedence over a verified email. A stored phone shorter than 4 characters after trimming is
     * replaced by the current user's phone, and a plus is added when missing, so "123456" shows as
     * "+123456". A verified but blank email falls back to the current user's email.
     */
    void checkEmailOrPhoneNumber() {
        String s = SharedPreference.get(context, Common.Keys.USER_DATA_TMP, "");
        JSONObject jsonObject = JsonUtils.parseJsonObject(s);
        String phone_number_verify = JsonUtils.getStringInJsonObj(jsonObject, "phone_number_verify");
        if (phone_number_verify.equals("1")) {
            String phone_number = JsonUtils.getStringInJsonObj(jsonObject, "phone_number");
            if (phone_number.trim().length() < 4) {
                phone_number = Common.mDatabase(context).getCurrentUser().getPhoneNumber();
            }

            // The fallback phone from the current user can be null, in which case the field keeps
            // its prefilled text.
            if (phone_number != null) {
                edtPhoneNumber.setText(phone_number.startsWith("+") ? phone_number : "+" + phone_number);
            }
        } else if (JsonUtils.getStringInJsonObj(jsonObject, "email_verify").equals("1")) {
            String email = JsonUtils.getStringInJsonObj(jsonObject, "email");
            if (email.trim().isEmpty()) {
                email = Common.mDatabase(context).getCurrentUser().getEmail();
            }

            edtEmail.setText(email);
        }
    }



    @Override
    public void onNewBackPressed() {
        finish();
    }


    /**
     * setOptionalIconsVisible is only reachable on a MenuBuilder and any failure is logged. The
     * language item is retitled and then hidden, so the language branch in onOptionsItemSelected
     * cannot be reached while it stays hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_main, menu);
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            try {
                m.setOptionalIconsVisible(true);
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }

        menu.findItem(R.id.action_setting_language).setTitle(Common.getStringRs(context, "language_settings"));
        menu.findItem(R.id.action_setting_language).setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Passes this screen's name as last_activity and finishes, so the language screen is left
        // to decide where to return.
        if (id == R.id.action_setting_language) {
            Intent intent = new Intent(context, LanguageSettingsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("last_activity", "UpdateUserActivity");
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets every visible label and hint through Common.getStringRs, so all form text follows the
     * app's chosen language rather than only the layout strings.
     */
    void refreshLanguage() {
        ((TextView) findViewById(R.id.toolbar_title)).setText(Common.getStringRs(context, R.string.app_name));
        ((TextInputLayout) findViewById(R.id.tlFullname)).setHint(Common.getStringRs(context, R.string.full_name_));
        ((TextInputLayout) findViewById(R.id.tlCompany)).setHint(Common.getStringRs(context, R.string.company));
        ((TextInputLayout) findViewById(R.id.tlPhoneNumber)).setHint(Common.getStringRs(context, R.string.phone_number_));
        ((TextInputLayout) findViewById(R.id.tlEmail)).setHint(Common.getStringRs(context, R.string.email));
        ((TextInputLayout) findViewById(R.id.tlAddress)).setHint(Common.getStringRs(context, R.string.address_));
        ((TextInputLayout) findViewById(R.id.tlDistributor)).setHint(Common.getStringRs(context, R.string.distributor_));
        ((TextInputLayout) findViewById(R.id.tlSmartToolCode)).setHint(Common.getStringRs(context, R.string.smart_tool_code_));
        edtCountry.setHint(Common.getStringRs(context, R.string.country_));
        edtCity.setHint(Common.getStringRs(context, R.string.city_));
        edtDistrict.setHint(Common.getStringRs(context, R.string.district_));
        edtWard.setHint(Common.getStringRs(context, R.string.ward_));

        tvText.setText(Common.getStringRs(context, R.string.update_contact));
        btnNext.setText(Common.getStringRs(context, R.string.popup_update_btn_update));
    }

    @OnClick(R.id.btnNext)
    void signUpAction() {
        // Only the first missing field is reported: the full name is checked before the address,
        // and notify stays non-empty once set.
        String notify = "";
        if (Utils.getStringEditText(edtFullname).trim().isEmpty()) {
            notify = Common.getStringRs(context, R.string.full_name)
                    + " " + Common.getStringRs(context, R.string.not_input);
        }

        if (notify.isEmpty() && Utils.getStringEditText(edtAddress).trim().isEmpty()){
            notify = Common.getStringRs(context, R.string.address)
                    + " " + Common.getStringRs(context, R.string.not_input);
        }

        if (!notify.isEmpty()) {
            DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info), notify, "OK", "", "", (clicked, o, i) -> DebugLog.loge(o));

            return;
        }

        // The country is always required; city, district and ward are checked in that order only
        // for country id "1", and each failed check stops the submission.
        if (Utils.checkEmpty(context, edtCountry)){
            return;
        }

        if (country_id.equals("1")){
            if (Utils.checkEmpty(context, edtCity)){
                return;
            }

            if (Utils.checkEmpty(context, edtDistrict)){
                return;
            }

            if (Utils.checkEmpty(context, edtWard)){
                return;
            }
        }


        // With a signed-in user that has a uid, the auth type is "phone" when the user has a phone
        // number, otherwise "email". A user with neither shows an error and aborts. With no user,
        // these keys are simply omitted and submission continues.
        JSONObject jsonObject = new JSONObject();
        FirebaseUser firebaseUser = Common.mDatabase(context).getCurrentUser();
        if (firebaseUser != null && !firebaseUser.getUid().isEmpty()) {
            JsonUtils.putObject(jsonObject, "firebase_uid", firebaseUser.getUid());
            String phoneNumber = firebaseUser.getPhoneNumber();
            phoneNumber = phoneNumber == null ? "" : phoneNumber;
            if (!phoneNumber.isEmpty()) {
                JsonUtils.putObject(jsonObject, "firebase_auth_type", "phone");
            } else {
                String email = firebaseUser.getEmail();
                email = email == null ? "" : email;
                if (email.isEmpty()) {
                    Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
                    return;
                }

                JsonUtils.putObject(jsonObject, "firebase_auth_type", "email");
            }
        }

        try {
            jsonObject.put("full_name", Utils.getStringEditText(edtFullname).trim());
            jsonObject.put("company", Utils.getStringEditText(edtCompany).trim());
            jsonObject.put("phone_number", Utils.checkPhoneNumber(Utils.getStringEditText(edtPhoneNumber).trim()));
            jsonObject.put("email", Utils.getStringEditText(edtEmail).trim());
            jsonObject.put("address", Utils.getStringEditText(edtAddress).trim());
            jsonObject.put("distributor", Utils.getStringEditText(edtDistributor).trim());
            jsonObject.put("smart_tool_code", Utils.getStringEditText(edtSmartToolCode).trim());
            jsonObject.put("country_id", country_id);
            jsonObject.put("city_id", city_id);
            jsonObject.put("district_id", district_id);
            jsonObject.put("ward_id", ward_id);
            JsonUtils.putObject(jsonObject, "device_id", Common.getDeviceId(context));
            // The payload is stored under USER_DATA before the request is sent, so it remains
            // saved even if the request later fails.
            SharedPreference.set(context, Common.Keys.USER_DATA, jsonObject.toString());
        } catch (Exception e) {
            DebugLog.loge(e);
            Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
            return;
        }

        DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));
        // The progress dialog is dismissed first in every callback. When success is false, nothing
        // further is shown.
        Network.post2(context, Network.register_user(), jsonObject, (success, response) -> {
            DialogUtils.dismissCurrentDialog();
            if (success) {
                try {
                    JSONObject res = new JSONObject(response);
                    // Only errCode "0" counts as accepted; the access token from the same response
                    // is saved before the dialog appears.
                    if (UtilLibs.getStringInJsonObj(res, "errCode").equals("0")) {
                        Common.saveAccessToken(context, UtilLibs.getStringInJsonObj(res, "access_token"));

                        DialogUtils.showAlertDialogButtonClicked(context, Common.getStringRs(context, R.string.info),
                                Common.getStringRs(context, R.string.update_success_title),
                                Common.getStringRs(context, R.string.ok), (clicked, o) -> {
                                    // Navigation happens only when the dialog reports a click with
                                    // value "1"; any other dismissal leaves the user on this
                                    // screen.
                                    if (clicked && String.valueOf(o).equals("1")) {
                                        startActivity(Common.isAllMotoApp(context) ? HomeActivity.class : CheckPermissionActivity.class, true);
                                    }
                                });


                    } else {
                        // For any other errCode, the server's msg is shown in a plain alert that
                        // has no follow-up action.
                        String msg = Utils.getStringFromJSONObject(context, res, "msg");
                        DialogUtils.showAlertDialogButtonClicked(
                                context, Common.getStringRs(context, R.string.app_name),
                                msg, Common.getStringRs(context, R.string.ok), (clicked, o) -> {
                                });
                    }

                } catch (Exception e) {
                    DebugLog.loge(e);
                }
            }
        });
    }

    /**
     * The four pickers are bound here alongside the form fields and are used by both the cascade
     * callbacks and the submit checks.
     */
    @BindView(R.id.edtCountry)
    CustomMaterialTextView edtCountry;
    @BindView(R.id.edtCity)
    CustomMaterialTextView edtCity;
    @BindView(R.id.edtDistrict)
    CustomMaterialTextView edtDistrict;
    @BindView(R.id.edtWard)
    CustomMaterialTextView edtWard;

    /**
     * The selected ids, where "" means nothing is chosen. Only the picker callbacks change them,
     * and signUpAction sends them as they are.
     */
    String country_id = "";
    String city_id = "";
    String district_id = "";
    String ward_id = "";
}
