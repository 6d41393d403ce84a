/*
 * Collects a support request (a type, a description and a phone number) and posts it with user and
 * device data to the support endpoint. onCreated builds the type choices either from a JSON array
 * cached under REQUEST_SUPPORT_CONTENT, replacing the layout's radio buttons with generated ones,
 * or, when that array has no entries, from the fixed buttons in the layout. Both paths keep the
 * chosen type in the type and typeText fields, which the send button passes to send. The screen
 * closes only after the server reports success and the user confirms the result sheet.
 */
package com.vn.syderia.activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.activity_send_request_support)
public class SendRequestSupportActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.tvNote)
    TextView tvNote;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the soft keyboard on every touch while any view has focus, before normal dispatch.
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Chosen type number and its label, where 0 means "other"; set to 1 and the first fixed label
     * in onCreated, then changed by the radio listener or the send button.
     */
    int type = 0;
    String typeText = "";

    @Override
    public void onCreated() {
        setupNavigationView();
        toolbar_title.setText(Common.getStringRs(context, R.string.send_request_support_title));
        tvNote.setText(Common.getStringRs(context, R.string.send_request_support_type));
        btnSend.setText(Common.getStringRs(context, R.string.send_request_support_button_send));
        TextInputLayout tlDescription = findViewById(R.id.tlDescription);
        tlDescription.setHint(Common.getStringRs(context, R.string.send_request_support_description));
        TextInputLayout tlPhoneNumber = findViewById(R.id.tlPhoneNumber);
        tlPhoneNumber.setHint(Common.getStringRs(context, R.string.send_request_support_phone_number));
        type = 1;
        typeText = Common.getStringRs(context, R.string.send_request_support_type_1);

        TextInputEditText edtDescription = findViewById(R.id.edtDescription);
        TextInputEditText edtPhoneNumber = findViewById(R.id.edtPhoneNumber);
        RadioGroup rgSupport = findViewById(R.id.radioGroup);
        String phone_number = Common.getUserInfo(context).getPhone_number();
        // Numbers shorter than 5 characters are dropped; others not starting with 0 get a plus
        // sign, so 12345678 becomes +12345678 while 012345678 is kept.
        if (phone_number.length() < 5) {
            phone_number = "";
        } else if (!phone_number.startsWith("0")) {
            phone_number = "+" + phone_number;
        }

        edtPhoneNumber.setText(phone_number);

        JSONArray jsonArray = Utils.parseJsonArray(SharedPreference.get(context, Common.Keys.REQUEST_SUPPORT_CONTENT, ""));
        if (jsonArray.length() > 0) {
            rgSupport.removeAllViews();

            // Preselects entry 1, matching buildRadioButton, which checks index 1; if that entry's
            // title is empty, type falls back to 0 with the "other" label.
            int startIndex = 1;
            JSONObject jsonObject = JsonUtils.getJSONObjectFromJSONArray(jsonArray, startIndex);
            String title = Utils.getStringFromJSONObject(context, jsonObject, "title");
            if (title.isEmpty()) {
                type = 0;
                typeText = Common.getStringRs(context, R.string.send_request_support_type_other);
            } else {
                type = startIndex;
                typeText = title;
            }

            // Buttons for entries 1 onward go in array order, each with id index + 100.
            for (int i = 1; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = JsonUtils.getJSONObjectFromJSONArray(jsonArray, i);
                String title1 = Utils.getStringFromJSONObject(context, jsonObject1, "title");
                buildRadioButton(rgSupport, i, title1);
            }

            // The first entry is added last
            jsonObject = JsonUtils.getJSONObjectFromJSONArray(jsonArray, 0);
            title = Utils.getStringFromJSONObject(context, jsonObject, "title");
            buildRadioButton(rgSupport, 0, title);

            rgSupport.setOnCheckedChangeListener((group, checkedId) -> {
                // Reverses the id offset: checked id 103 gives index 3, so type becomes 3 and
                // typeText the title of entry 3.
                int index = checkedId - 100;
                type = index;

                JSONObject jsonObject1 = JsonUtils.getJSONObjectFromJSONArray(jsonArray, index);
                String title1 = Utils.getStringFromJSONObject(context, jsonObject1, "title");
                typeText = title1;

                DebugLog.loge(index + " : " + title1);
            });
            // This path sends straight away with the current fields; unlike the fixed-button path,
            // it neither hides the keyboard nor shows a progress dialog first.
            findViewById(R.id.btnSend).setOnClickListener(v -> {
                send(type, typeText, Utils.getStringEditText(edtDescription).trim(), Utils.getStringEditText(edtPhoneNumber).trim());
            });
        } else {
            RadioButton rbSupportType1 = findViewById(R.id.rbSupportType1);
            RadioButton rbSupportType2 = findViewById(R.id.rbSupportType2);
            RadioButton rbSupportType3 = findViewById(R.id.rbSupportType3);
            RadioButton rbSupportType4 = findViewById(R.id.rbSupportType4);
            RadioButton rbSupportOther = findViewById(R.id.rbSupportOther);

            findViewById(R.id.btnSend).setOnClickListener(v -> {
                UtilLibs.hideKeyboard(context, edtDescription);

                DialogUtils.showProgressDialog(context, Common.getStringRs(context, R.string.loading));

                // Reads the checked fixed button at send time; if none is checked, the earlier
                // type 1 and its label are kept.
                if (rbSupportType1.isChecked()) {
                    type = 1;
                    typeText = Common.getStringRs(context, R.string.send_request_support_type_1);
                } else if (rbSupportType2.isChecked()) {
                    type = 2;
                    typeText = Common.getStringRs(context, R.string.send_request_support_type_2);
                } else if (rbSupportType3.isChecked()) {
                    type = 3;
                    typeText = Common.getStringRs(context, R.string.send_request_support_type_3);
                } else if (rbSupportType4.isChecked()) {
                    type = 4;
                    typeText = Common.getStringRs(context, R.string.send_request_support_type_4);
                } else if (rbSupportOther.isChecked()) {
                    type = 0;
                    typeText = Common.getStringRs(context, R.string.send_request_support_type_other);
                }

                send(type, typeText, Utils.getStringEditText(edtDescription).trim(), Utils.getStringEditText(edtPhoneNumber).trim());
            });
        }
    }

    /**
     * Adds one generated button for array index i; only index 1 starts checked, and every other
     * button gets a 5 dp top margin.
     */
    void buildRadioButton(RadioGroup rgSupport, int i, String title) {
        RadioButton rbSupportDefault = new RadioButton(context);
        // Ids are offset by 100 so the checked id maps back to the array index
        rbSupportDefault.setId(i + 100);
        rbSupportDefault.setText(title);
        rbSupportDefault.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        rbSupportDefault.setChecked(i == 1);
        rgSupport.addView(rbSupportDefault);

        if (i != 1) {
            // The cast works because addView without parameters gives the child the group's
            // default RadioGroup.LayoutParams, so this must come after addView.
            RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams)
                    rbSupportDefault.getLayoutParams();
            int marginTop = 5;
            marginTop = UtilLibs.convertDPtoPixel(context, marginTop);
            layoutParams.setMargins(0, marginTop, 0, 0);
            rbSupportDefault.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds the request body from the four form values, with the phone run through
     * Utils.checkPhoneNumber, plus the Common flags, language, cached user data parsed from
     * USER_DATA and device info, then posts it with Network.postBase64.
     */
    void send(int type, String typeText, String description, String phoneNumber) {
        DebugLog.loge("type: " + type);
        DebugLog.loge("typeText: " + typeText);
        DebugLog.loge("description: " + description);

        JSONObject param = new JSONObject();
        JsonUtils.putObject(param, "type", type);
        JsonUtils.putObject(param, "typeText", typeText);
        JsonUtils.putObject(param, "phoneNumber", Utils.checkPhoneNumber(phoneNumber));
        JsonUtils.putObject(param, "description", description);

        JsonUtils.putObject(param, "showAds", Common.showAds);
        JsonUtils.putObject(param, "showVip", Common.showVip);
        JsonUtils.putObject(param, "isUserVip", Common.isUserVip);
        JsonUtils.putObject(param, "isUserTrial", Common.isUserTrial);
        JsonUtils.putObject(param, "language", Common.getLanguage(context));
        JsonUtils.putObject(param, "userData", JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.USER_DATA, "")));
        JsonUtils.putObject(param, "deviceData", UtilLibs.getInfoDevices(context));

        Network.postBase64(context, Network.send_request_support(), param, (code, result) -> {
            // Dismisses whatever dialog is showing, on success or failure; a failed call shows
            // nothing else.
            DialogUtils.dismissCurrentDialog();

            if (code) {
                JSONObject jsonObject = JsonUtils.parseJsonObject(result);
                DialogUtils.showInfoBottomSheetDialog(context, Common.getStringRs(context, R.string.info), Utils.getStringFromJSONObject(context, jsonObject, "msg"), (confirmed, data, which) -> {
                    if (confirmed) {
                        // Finishes only when the user confirms the message sheet and the
                        // response's success field reads exactly "true"; otherwise the form stays
                        // open for another try.
                        if (JsonUtils.getStringInJsonObj(jsonObject, "success").equals("true")) {
                            finish();
                        }
                    }
                });
            }
        });
    }

    @OnClick(R.id.bt_back)
    void backClicked() {
        finish();
    }

    @Override
    public void screenChange() {

    }

    @Override
    public void onNewBackPressed() {
        finish();
    }
}
