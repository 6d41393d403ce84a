/*
 * Builds one screen of the smart tool section from a JSON descriptor whose "type" picks one of
 * four mutually exclusive panels: a read-only account card, a support-request form, a web page
 * loaded in a WebView, or an empty video frame. Any other type sends the user back and shows a
 * coming-soon popup. Each show method hides the other three containers before filling its own.
 * Almost every action goes through the host BluetoothNewFunctionActivity for navigation, popups,
 * progress and the connected device address. Network and user-info results arrive through
 * callbacks that update the already-visible fields.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.TypedValue;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.common.DialogUtils;
import com.syderia.smartfi.service.Network;
import com.google.android.material.textfield.TextInputEditText;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.common.DateTimeUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.bean.UserInfo;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.ConfigurationUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(value = R.layout.view_smart_tool_sub_function)
public class ViewSmartToolSubFunction extends BaseViewLayout {
    @BindView(value = R.id.frVideo)
    FrameLayout frVideo;

    @BindView(value = R.id.svAccount)
    ScrollView svAccount;

    @BindView(value = R.id.svSupport)
    ScrollView svSupport;

    @BindView(value = R.id.webView)
    WebView webView;

    public String activity_title = "";

    /**
     * Only set when the context is a BluetoothNewFunctionActivity. The back button, popups,
     * progress and device address all read it, so the view must be built with that activity as its
     * context.
     */
    BluetoothNewFunctionActivity activity;
    /**
     * Descriptor passed in by the caller; initView and screenRotate read only its "type" key.
     */
    JSONObject data;

    /**
     * Stores the descriptor and host before initView, since initView reads both to decide which
     * panel to show.
     */
    public ViewSmartToolSubFunction(Context context, JSONObject object) {
        super(context);
        this.data = object;
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        initView();
    }

    private void initView() {
        findViewById(R.id.imgBack2).setOnClickListener(view -> activity.onNewBackPressed());
        // The type match ignores case, so "Store" and "STORE" both select the store page.
        String type = JsonUtils.getStringInJsonObj(data, "type");
        if (type.equalsIgnoreCase("video")) {
            // nothing is set up for the video type
        } else if (type.equalsIgnoreCase("account")) {
            showAccount();
        } else if (type.equalsIgnoreCase("support")) {
            showSupport();
        } else if (type.equalsIgnoreCase("store")) {
            // The store page URL depends on the app language: one config key is used for
            // Vietnamese, another for every other language.
            String production_url = Common.check_app_config(context, "production_url");
            String production_url_uk = Common.check_app_config(context, "production_url_uk");
            if (Utils.isVietnamese(context)) {
                // A blank or whitespace-only URL shows nothing: all panels keep their layout
                // visibility and no page is loaded.
                if (!production_url.trim().isEmpty()) {
                    showWebView(production_url);
                }
            } else {
                if (!production_url_uk.trim().isEmpty()) {
                    showWebView(production_url_uk);
                }
            }
        } else {
            // Posted: this view is pushed only after its constructor returns.
            post(activity::onNewBackPressed);
            activity.showPopupHandle.showPopup(activity.getString(R.string.comming_soon_message));
        }
    }

    /**
     * Fills the account panel. The static parts (hints, read-only fields, app version) are set at
     * once. The user-dependent parts are filled later, when getUserInfo delivers its result on the
     * main thread.
     */
    void showAccount() {
        webView.setVisibility(GONE);
        svSupport.setVisibility(GONE);
        frVideo.setVisibility(GONE);
        svAccount.setVisibility(VISIBLE);

        TextInputEditText edtFullname = viewRoot.findViewById(R.id.edtFullname);
        TextInputEditText edtCompany = viewRoot.findViewById(R.id.edtCompany);
        TextInputEditText edtPhoneNumberAccount = viewRoot.findViewById(R.id.edtPhoneNumberAccount);
        TextInputEditText edtEmail = viewRoot.findViewById(R.id.edtEmail);
        TextInputEditText edtDistributor = viewRoot.findViewById(R.id.edtDistributor);
        TextInputEditText edtSmartToolCode = viewRoot.findViewById(R.id.edtSmartToolCode);
        TextInputEditText edtSmartFiDevice = viewRoot.findViewById(R.id.edtSmartFiDevice);
        TextInputEditText edtSmartFiVersion = viewRoot.findViewById(R.id.edtSmartFiVersion);
        ImageButton btnInfo = viewRoot.findViewById(R.id.btnInfo);
        TextInputEditText edtSmartFiActiveDate = viewRoot.findViewById(R.id.edtSmartFiActiveDate);
        TextInputEditText edtSmartFiExpiredDate = viewRoot.findViewById(R.id.edtSmartFiExpiredDate);
        TextInputEditText edtSmartFiExpiredWarranty = viewRoot.findViewById(R.id.edtSmartFiExpiredWarranty);
        TextInputEditText edtAddress = viewRoot.findViewById(R.id.edtAddress);
        TextInputEditText edtCountry = viewRoot.findViewById(R.id.edtCountry);
        TextInputEditText edtCity = viewRoot.findViewById(R.id.edtCity);
        TextInputEditText edtDistrict = viewRoot.findViewById(R.id.edtDistrict);
        TextInputEditText edtWard = viewRoot.findViewById(R.id.edtWard);
        TextInputEditText edtAllmotoVersion = viewRoot.findViewById(R.id.edtAllmotoVersion);
        TextView tvExpired = viewRoot.findViewById(R.id.tvExpired);
        TextView tvAppName = viewRoot.findViewById(R.id.tvAppName);
        Button btnResign = viewRoot.findViewById(R.id.btnResign);

        tvAppName.setText(Html.fromHtml(context.getResources().getString(R.string.app_name_title), Html.FROM_HTML_MODE_LEGACY));

        Common.setTextInputLayoutHint(edtFullname, Common.getStringRs(context, R.string.full_name));
        Common.setTextInputLayoutHint(edtCompany, Common.getStringRs(context, R.string.company));
        Common.setTextInputLayoutHint(edtPhoneNumberAccount, Common.getStringRs(context, R.string.phone_number));
        Common.setTextInputLayoutHint(edtEmail, Common.getStringRs(context, R.string.email));
        Common.setTextInputLayoutHint(edtDistributor, Common.getStringRs(context, R.string.distributor));
        Common.setTextInputLayoutHint(edtSmartToolCode, Common.getStringRs(context, R.string.smart_tool_code));
        Common.setTextInputLayoutHint(edtSmartFiDevice, Common.getStringRs(context, R.string.smart_fi_device));
        Common.setTextInputLayoutHint(edtSmartFiVersion, Common.getStringRs(context, R.string.smart_fi_version));
        Common.setTextInputLayoutHint(edtSmartFiActiveDate, Common.getStringRs(context, R.string.smart_fi_active_date));
        Common.setTextInputLayoutHint(edtSmartFiExpiredDate, Common.getStringRs(context, R.string.smart_fi_expired_date));
        Common.setTextInputLayoutHint(edtSmartFiExpiredWarranty, Common.getStringRs(context, "smart_fi_expired_warranty"));
        Common.setTextInputLayoutHint(edtAddress, Common.getStringRs(context, R.string.address));
        Common.setTextInputLayoutHint(edtCountry, Common.getStringRs(context, R.string.country));
        Common.setTextInputLayoutHint(edtCity, Common.getStringRs(context, R.string.city));
        Common.setTextInputLayoutHint(edtDistrict, Common.getStringRs(context, R.string.district));
        Common.setTextInputLayoutHint(edtWard, Common.getStringRs(context, R.string.ward));
        Common.setTextInputLayoutHint(edtAllmotoVersion, Common.getStringRs(context, "app_version"));

        // Making each field non-focusable keeps the panel read-only: the fields can show text but
        // take no keyboard input.
        edtFullname.setFocusable(false);
        edtCompany.setFocusable(false);
        edtPhoneNumberAccount.setFocusable(false);
        edtEmail.setFocusable(false);
        edtAddress.setFocusable(false);
        edtDistributor.setFocusable(false);
        edtSmartToolCode.setFocusable(false);
        edtSmartFiDevice.setFocusable(false);
        edtSmartFiVersion.setFocusable(false);
        edtSmartFiActiveDate.setFocusable(false);
        edtSmartFiExpiredDate.setFocusable(false);
        edtSmartFiExpiredWarranty.setFocusable(false);
        edtCountry.setFocusable(false);
        edtCity.setFocusable(false);
        edtDistrict.setFocusable(false);
        edtWard.setFocusable(false);
        edtAllmotoVersion.setFocusable(false);
        tvExpired.setVisibility(GONE);

        try {
            // Reads the installed package's versionName. If the lookup throws, the error is only
            // logged and the field stays empty.
            edtAllmotoVersion.setText(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception ex) {
            DebugLog.logi(ex);
        }

        // This callback runs on the main thread after the user info has been read in the
        // background, so touching views here is allowed.
        getUserInfo(userInfo -> {
            edtFullname.setText(userInfo.getFull_name());
            edtCompany.setText(userInfo.getCompany());
            // An empty phone number stays empty; any other value gets a leading "+". For example,
            // "84912345678" is shown as "+84912345678".
            edtPhoneNumberAccount.setText(userInfo.getPhone_number().isEmpty() ? "" : "+" + userInfo.getPhone_number());
            edtEmail.setText(userInfo.getEmail());
            edtAddress.setText(userInfo.getAddress());
            edtDistributor.setText(userInfo.getDistributor());
            edtSmartToolCode.setText(userInfo.getSmart_tool_code());
            edtSmartFiDevice.setText(userInfo.getSmartfiDeviceId());
            // Only the part before the first underscore is shown. For example, "2.1_05" is
            // displayed as "2.1". A version without an underscore is shown whole.
            edtSmartFiVersion.setText(userInfo.getSmartfiVersion().contains("_") ? userInfo.getSmartfiVersion().substring(0, userInfo.getSmartfiVersion().indexOf("_")) : userInfo.getSmartfiVersion());


            // With no device id, every device-related row and the resign button are hidden and
            // their date fields are cleared. The rest of this callback, including the location
            // lookups, is skipped.
            if (userInfo.getSmartfiDeviceId().isEmpty()) {
                viewRoot.findViewById(R.id.viewSmartFiDevice).setVisibility(GONE);
                viewRoot.findViewById(R.id.viewSmartFiVersion).setVisibility(GONE);
                viewRoot.findViewById(R.id.viewSmartFiActiveDate).setVisibility(GONE);
                viewRoot.findViewById(R.id.viewSmartFiExpiredDate).setVisibility(GONE);
                viewRoot.findViewById(R.id.viewSmartFiExpiredWarranty).setVisibility(GONE);
                btnResign.setVisibility(GONE);
                edtSmartFiActiveDate.setText("");
                edtSmartFiExpiredDate.setText("");
                edtSmartFiExpiredWarranty.setText("");
            } else {
                viewRoot.findViewById(R.id.viewSmartFiDevice).setVisibility(VISIBLE);
                viewRoot.findViewById(R.id.viewSmartFiVersion).setVisibility(VISIBLE);
                viewRoot.findViewById(R.id.viewSmartFiActiveDate).setVisibility(VISIBLE);
                viewRoot.findViewById(R.id.viewSmartFiExpiredDate).setVisibility(VISIBLE);

                viewRoot.findViewById(R.id.viewSmartFiExpiredWarranty).setVisibility(VISIBLE);

                edtSmartFiActiveDate.setText(DateTimeUtils.formatDate(userInfo.getSmartFiActiveDate(), "dd/MM/yyyy"));
                edtSmartFiExpiredDate.setText(DateTimeUtils.formatDate(userInfo.getSmartFiExpiredDate(), "dd/MM/yyyy"));

                // The warranty end date is derived as the activation date plus one calendar year,
                // using Calendar so month lengths and leap years are handled.
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(userInfo.getSmartFiActiveDate());
                cal1.add(Calendar.YEAR, 1);

                Date date1 = cal1.getTime();

                // When that derived date is already in the past, the warranty field and the
                // expired label turn red.
                if (date1.before(new Date())) {
                    tvExpired.setVisibility(GONE);
                    tvExpired.setText(Common.getStringRs(context, "expired"));
                    edtSmartFiExpiredWarranty.setTextColor(Color.RED);
                    tvExpired.setTextColor(Color.RED);
                }
                edtSmartFiExpiredWarranty.setText(DateTimeUtils.formatDate(date1, "dd/MM/yyyy"));
                viewRoot.findViewById(R.id.viewSmartFiExpiredWarranty).setVisibility(GONE);
                // The check compares the formatted text, so the format string on the line above
                // must stay "dd/MM/yyyy" for the match to work. When it matches, both the resign
                // button and the expiry row are hidden.
                if (edtSmartFiExpiredDate.getText().toString().equals("01/01/2099")) {
                    btnResign.setVisibility(GONE);
                    viewRoot.findViewById(R.id.viewSmartFiExpiredDate).setVisibility(GONE);
                } else {
                    btnResign.setVisibility(VISIBLE);
                    viewRoot.findViewById(R.id.viewSmartFiExpiredDate).setVisibility(VISIBLE);
                }

                // The info button asks the server about the device's version. The device address
                // is taken from the activity's current device, or left empty when there is no
                // activity.
                btnInfo.setOnClickListener(v -> {
                    Network.get(activity, Network.getInfoVersionSmartFi(
                            userInfo.getSmartfiVersion(),
                            activity == null ? "" : activity.currentDevice.getAddress()), (status, response) -> {
                        if (status) {
                            DebugLog.loge(response);

                            // Only the first element of the response's "data" array is used.
                            JSONObject data = JsonUtils.getJSONObjectFromJSONArray(JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(response), "data"), 0);

                            // The "note" text holds literal backslash-n pairs. The regex turns
                            // each pair into a real line break before the note is shown.
                            activity.showPopupHandle.showPopupLeft(Common.getStringRs(context, "package_infor"), Utils.getStringFromJSONObject(activity, data, "note").replaceAll("\\\\n", "\n"));
                        }
                    });
                });

                String country_id = userInfo.getCountry_id();
                String city_id = userInfo.getCity_id();
                String district_id = userInfo.getDistrict_id();
                String ward_id = userInfo.getWard_id();

                // City, district and ward rows are shown only when the country id is "1". They are
                // hidden for any other id, though their lookups below still run.
                findViewById(R.id.frCity).setVisibility(country_id.equals("1") ? VISIBLE : GONE);
                findViewById(R.id.frDistrict).setVisibility(country_id.equals("1") ? VISIBLE : GONE);
                findViewById(R.id.frWard).setVisibility(country_id.equals("1") ? VISIBLE : GONE);

                // Each lookup fills its field with the title of the first entry whose id matches.
                // If nothing matches, the field stays empty. Cities are fetched by country id,
                // districts by city id and wards by district id.
                ConfigurationUtils.getCountries(context, listener -> {
                    for (JSONObject object : listener) {
                        if (country_id.equals(UtilLibs.getStringInJsonObj(object, "id"))) {
                            edtCountry.setText(UtilLibs.getStringInJsonObj(object, "title"));
                            break;
                        }
                    }
                });

                ConfigurationUtils.getCities(context, country_id, arrayList -> {
                    for (JSONObject object : arrayList) {
                        if (city_id.equals(UtilLibs.getStringInJsonObj(object, "id"))) {
                            edtCity.setText(UtilLibs.getStringInJsonObj(object, "title"));
                            break;
                        }
                    }
                });

                ConfigurationUtils.getDistricts(context, city_id, arrayList -> {
                    for (JSONObject object : arrayList) {
                        if (district_id.equals(UtilLibs.getStringInJsonObj(object, "id"))) {
                            edtDistrict.setText(UtilLibs.getStringInJsonObj(object, "title"));
                            break;
                        }
                    }
                });

                ConfigurationUtils.getWards(context, district_id, arrayList -> {
                    for (JSONObject object : arrayList) {
                        if (ward_id.equals(UtilLibs.getStringInJsonObj(object, "id"))) {
                            edtWard.setText(UtilLibs.getStringInJsonObj(object, "title"));
                            break;
                        }
                    }
                });
            }
        });

        // The resign button opens a confirmation dialog with a text input. Only a positive answer
        // sends the request, along with the entered text and the connected device's address.
        btnResign.setOnClickListener(v -> {
            DialogUtils.showDialogActiveFunction(activity, Common.getStringRs(activity, R.string.resign_request), (m_Text, alertDialog1) -> {
                if (m_Text) {
                    Network.get(activity, Network.resignExpiredDate(String.valueOf(alertDialog1), activity.currentDevice.getAddress()), (status, response) -> {
                        if (status) {
                            DebugLog.loge(response);
                            JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                            activity.showPopupHandle.showPopup(Utils.getStringFromJSONObject(activity, jsonObject, "msg"));
                            // Only a non-empty "expired_date" updates the stored user info. The
                            // field is then refilled by reading that stored info back, and the
                            // visibility rule from above is applied again to the new value.
                            String expiredDate = JsonUtils.getStringInJsonObj(jsonObject, "expired_date");
                            if (!expiredDate.isEmpty()) {
                                Common.updateUserInfo(activity, "smartfi_expired_date", expiredDate);
                                edtSmartFiExpiredDate.setText(DateTimeUtils.formatDate(Common.getUserInfo(context).getSmartFiExpiredDate(), "dd/MM/yyyy"));
                                if (edtSmartFiExpiredDate.getText().toString().equals("01/01/2099")) {
                                    btnResign.setVisibility(GONE);
                                    viewRoot.findViewById(R.id.viewSmartFiExpiredDate).setVisibility(GONE);
                                } else {
                                    btnResign.setVisibility(VISIBLE);
                                    viewRoot.findViewById(R.id.viewSmartFiExpiredDate).setVisibility(VISIBLE);
                                }
                            }
                        }
                    });
                }
            }).findViewById(R.id.tvText2).setVisibility(GONE);
        });
    }

    /**
     * Reads the user info on a new single-thread executor so the read stays off the main thread,
     * then posts the result to the main looper. Calling shutdown right after execute still lets
     * the queued task finish, and the thread ends once it is done.
     */
    void getUserInfo(GetUserInfoListener getUserInfoListener) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler uiThread = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            UserInfo userInfo = Common.getUserInfo(context);
            uiThread.post(() -> getUserInfoListener.result(userInfo));
        });
        executor.shutdown();
    }

    /**
     * Callback type used by getUserInfo; it is always invoked on the main thread.
     */
    interface GetUserInfoListener {
        void result(UserInfo userInfo);
    }

    /**
     * The same handler serves both the image and the button, through the click-animation binding.
     */
    @OnClickAnimation(value = {R.id.imgAppInfo, R.id.btnAppInfo})
    void btnAppInfoClick() {
        JSONObject jsonObject = Common.getUpgradeFile(context, "allmoto_android");
        String note = Utils.getStringFromJSONObject(context, jsonObject, "note");

        // After the HTML is converted to plain text, each pair of consecutive line breaks becomes
        // one. For example, "a\n\nb" becomes "a\nb".
        note = Html.fromHtml(note, Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\n\\n", "\n");

        activity.showPopupHandle.showPopupLeft(Common.getSmartToolMessageData(context, "app_info"), note);
    }

    @Override
    public void checkLocale() {
    }

    /**
     * Shows only the video frame. initView does not call it for the "video" type, so that type
     * keeps whatever visibility the layout sets.
     */
    void showVideo() {
        webView.setVisibility(GONE);
        svSupport.setVisibility(GONE);
        svAccount.setVisibility(GONE);
        frVideo.setVisibility(VISIBLE);
    }

    /**
     * Support type code and its label, shared by the radio listener and the send button when the
     * form is built from the stored list.
     */
    int type = 0;
    String typeText = "";

    /**
     * Fills the support form. If a stored list of request types exists, the radio buttons are
     * built from it. Otherwise the fixed radio buttons from the layout are used.
     */
    void showSupport() {
        webView.setVisibility(GONE);
        frVideo.setVisibility(GONE);
        svAccount.setVisibility(GONE);
        svSupport.setVisibility(VISIBLE);

        // Defaults used until the user picks another option. They match the first option of the
        // fixed list.
        type = 1;
        typeText = Common.getStringRs(context, R.string.send_request_support_type_1);

        TextInputEditText edtDescription = viewRoot.findViewById(R.id.edtDescription);
        TextInputEditText edtPhoneNumber = viewRoot.findViewById(R.id.edtPhoneNumber);

        Common.setTextInputLayoutHint(edtDescription, Common.getStringRs(context, R.string.send_request_support_description));
        Common.setTextInputLayoutHint(edtPhoneNumber, Common.getStringRs(context, R.string.send_request_support_phone_number));

        ((TextView) viewRoot.findViewById(R.id.tvSupportTitle)).setText(Common.getStringRs(context, R.string.send_request_support_type));
        ((Button) viewRoot.findViewById(R.id.btnSend)).setText(Common.getStringRs(context, R.string.send_request_support_button_send));

        RadioGroup radioGroup = viewRoot.findViewById(R.id.radioGroup);
        // The list of request types comes from shared preferences. An empty or missing value gives
        // an empty array, which leads to the fixed-button branch.
        JSONArray jsonArray = JsonUtils.parseJsonArray(SharedPreference.get(context, Common.Keys.REQUEST_SUPPORT_CONTENT_SMART_FI, ""));

        if (jsonArray.length() > 0) {
            radioGroup.removeAllViews();

            // Element 1, not element 0, is the default choice, which matches buildRadioButton
            // checking only index 1. If its title is empty, the defaults fall back to type 0 and
            // the "other" label.
            JSONObject object = JsonUtils.getJSONObjectFromJSONArray(jsonArray, 1);
            typeText = Utils.getStringFromJSONObject(context, object, "title");
            if (typeText.isEmpty()) {
                type = 0;
                typeText = Common.getStringRs(context, R.string.send_request_support_type_other);
            }

            // Elements 1 and up are added first and element 0 is added last, so element 0 appears
            // at the bottom of the group.
            for (int i = 1; i < jsonArray.length(); i++) {
                buildRadioButton(radioGroup, i, Utils.getStringFromJSONObject(context, JsonUtils.getJSONObjectFromJSONArray(jsonArray, i), "title"));
            }

            buildRadioButton(radioGroup, 0, Utils.getStringFromJSONObject(context, JsonUtils.getJSONObjectFromJSONArray(jsonArray, 0), "title"));

            // radio button ids are the array index plus 100
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                // Subtracting 100 turns the view id back into the array index. For example, id 103
                // gives type 3, and typeText is then read from element 3.
                type = checkedId - 100;
                JSONObject iObject = JsonUtils.getJSONObjectFromJSONArray(jsonArray, type);
                typeText = Utils.getStringFromJSONObject(context, iObject, "title");
                DebugLog.loge(type + " : " + typeText);
            });

            findViewById(R.id.btnSend).setOnClickListener(v -> {
                // This branch sends the current field values directly. No progress dialog is
                // opened first.
                send(type, typeText, edtDescription.getText().toString().trim(), edtPhoneNumber.getText().toString().trim());
            });
        } else {
            RadioButton rbOption1 = viewRoot.findViewById(R.id.rbSupportType1);
            RadioButton rbOption2 = viewRoot.findViewById(R.id.rbSupportType2);
            RadioButton rbOption3 = viewRoot.findViewById(R.id.rbSupportType3);
            RadioButton rbOption4 = viewRoot.findViewById(R.id.rbSupportType4);
            RadioButton rbOther = viewRoot.findViewById(R.id.rbSupportOther);
            String phone_number = Common.getUserInfo(context).getPhone_number();
            // A number shorter than 5 characters is left out. A number starting with "0" is kept
            // as it is, and any other number gets a "+" prefix. For example, "84912" becomes
            // "+84912", while "0912" becomes "".
            edtPhoneNumber.setText(phone_number.length() >= 5 ? phone_number.startsWith("0") ? phone_number : "+" + phone_number : "");
            findViewById(R.id.btnSend).setOnClickListener(v -> {
                UtilLibs.hideKeyboard(context, edtDescription);
                // The progress dialog opened here is closed by the network callback in send.
                DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));

                // These locals shadow the fields. This branch reads the selection from the fixed
                // buttons at click time, and the default 0 with an empty label remains if none is
                // checked.
                int type = 0;
                String typeText = "";
                if (rbOption1.isChecked()) {
                    type = 1;
                    typeText = Common.getStringRs(context, R.string.send_request_support_type_1);
                } else if (rbOption2.isChecked()) {
                    type = 2;
                    typeText = Common.getStringRs(context, R.string.send_request_support_type_2);
                } else if (rbOption3.isChecked()) {
                    type = 3;
                    typeText = Common.getStringRs(context, R.string.send_request_support_type_3);
                } else if (rbOption4.isChecked()) {
                    type = 4;
                    typeText = Common.getStringRs(context, R.string.send_request_support_type_4);
                } else if (rbOther.isChecked()) {
                    type = 0;
                    typeText = Common.getStringRs(context, R.string.send_request_support_type_other);
                }
                send(type, typeText, edtDescription.getText().toString().trim(), edtPhoneNumber.getText().toString().trim());
            });
        }
    }

    /**
     * Creates one option for the stored list. The view id is 100 plus the index, and only index 1
     * starts checked.
     */
    RadioButton buildRadioButton(RadioGroup radioGroup, int i, String title) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setId(100 + i);
        radioButton.setText(title);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        radioButton.setChecked(i == 1);

        // Adding the button to the group first gives it RadioGroup layout params. That is why the
        // cast below works, and it must stay after addView.
        radioGroup.addView(radioButton);

        // Every button except the default one gets a 5dp top margin.
        if (i != 1) {
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) radioButton.getLayoutParams();
            params.setMargins(0, UtilLibs.convertDPtoPixel(context, 5), 0, 0);
            radioButton.setLayoutParams(params);
        }

        return radioButton;
    }

    /**
     * Sends the request as JSON: the chosen type and label, a normalized phone number, the
     * description, the user's ad, VIP and trial flags, the UI language, the stored user data and
     * device info.
     */
    void send(int type, String typeText, String description, String phoneNumber) {
        DebugLog.loge("type: " + type);
        DebugLog.loge("typeText: " + typeText);
        DebugLog.loge("description: " + description);
        JSONObject jsonObject = new JSONObject();
        JsonUtils.putObject(jsonObject, "type", type);
        JsonUtils.putObject(jsonObject, "typeText", typeText);
        JsonUtils.putObject(jsonObject, "phoneNumber", Utils.checkPhoneNumber(phoneNumber));
        JsonUtils.putObject(jsonObject, "description", description);
        JsonUtils.putObject(jsonObject, "showAds", Common.showAds);
        JsonUtils.putObject(jsonObject, "showVip", Common.showVip);
        JsonUtils.putObject(jsonObject, "isUserVip", Common.isUserVip);
        JsonUtils.putObject(jsonObject, "isUserTrial", Common.isUserTrial);
        JsonUtils.putObject(jsonObject, "language", Utils.isVietnamese(context) ? "Vietnamese" : "English");
        JsonUtils.putObject(jsonObject, "userData", JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.USER_DATA, "")));
        JsonUtils.putObject(jsonObject, "deviceData", UtilLibs.getInfoDevices(context));
        Network.postBase64(context, Network.send_request_support_smart_fi(), jsonObject, (status, response) -> {
            // The current dialog is dismissed on every callback, success or failure, so the
            // progress dialog opened by the fixed-button branch is always closed.
            DialogUtils.dismissCurrentDialog();
            if (status) {
                JSONObject jsonObject1 = JsonUtils.parseJsonObject(response);
                DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info), Utils.getStringFromJSONObject(context, jsonObject1, "msg"), (status1, o, i) -> {
                    // Leaves the screen only when the user confirms the sheet and the server
                    // reported "success" as the string "true". Otherwise the form stays open for
                    // another try.
                    if (status1 && JsonUtils.getStringInJsonObj(jsonObject1, "success").equals("true")) {
                        activity.onNewBackPressed();
                    }
                });
            }
        });
    }

    /**
     * Shows the web panel with JavaScript and zoom enabled and with the page fitted to the screen
     * width. It opens the host's progress indicator before loading.
     */
    void showWebView(String url) {
        DebugLog.loge(url);
        frVideo.setVisibility(GONE);
        svSupport.setVisibility(GONE);
        svAccount.setVisibility(GONE);
        webView.setVisibility(VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        activity.showPopupHandle.showProgress(true, Common.getStringRs(context, R.string.loading));
        // The progress indicator is closed when the page finishes or a load error is reported.
        // HTTP and SSL errors use the default WebViewClient behaviour.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                activity.showPopupHandle.showProgress(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                DebugLog.loge(error.getDescription().toString());
                activity.showPopupHandle.showProgress(false);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });

        webView.loadUrl(url);
    }

    /**
     * Only the video type reacts to rotation. Landscape hides the host toolbar and shows the
     * second back button; portrait does the opposite.
     */
    public void screenRotate(boolean isLandscape) {
        if (JsonUtils.getStringInJsonObj(data, "type").equalsIgnoreCase("video")) {
            activity.showToolbar(!isLandscape);
            findViewById(R.id.imgBack2).setVisibility(isLandscape ? VISIBLE : GONE);
        }
    }

    public void onResume() {
    }

    /**
     * Shows the host toolbar again when this view is removed, in case screenRotate hid it.
     */
    public void onViewRemoved() {
        DebugLog.loge("_");
        activity.showToolbar(true);
    }
}
