/*
 * Shows the language and display settings screen. The settings list is built from a JSON array
 * kept in secure preferences, and a RangeSlider controls the stored screen scale. Each slider
 * change calls Utils.adjustFontScale, saves the value as a string under SCREEN_SCALE, and then
 * reloadView rebuilds the sized views and the list. Back navigation goes to LoginActivity or
 * HomeActivity, depending on the last_activity extra read in onCreated.
 */
package com.vn.syderia.activity;

import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syderia.smartfi.view.ViewListSettingsLanguage;
import com.google.android.material.slider.RangeSlider;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.SharedPreferenceSecure;
import com.vn.syderia.common.Utils;

@Layout(R.layout.activity_settings)
public class LanguageSettingsActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.frContent)
    FrameLayout frContent;
    @BindView(R.id.frToolbar)
    FrameLayout frToolbar;
    @BindView(R.id.tvSettingFont)
    TextView tvSettingFont;
    @BindView(R.id.tvSettingDisplay)
    TextView tvSettingDisplay;
    @BindView(R.id.tvSettingLanguage)
    TextView tvSettingLanguage;
    @BindView(R.id.rangeSlider)
    RangeSlider rangeSlider;


    ViewListSettingsLanguage viewListSettingsLanguage;
    /**
     * Read from the bundle in onCreated. onNewBackPressed compares it with "LoginActivity" to
     * choose where to return.
     */
    public String last_activity;

    @OnClick(R.id.iconBack)
    void backClicked(){
        onNewBackPressed();
    }

    @Override
    public void screenChange() {

    }

    @Override
    public void onCreated() {
        // The toolbar colour is replaced only when Common.isAllMotoApp is false; otherwise the
        // colour from the layout stays.
        if(!Common.isAllMotoApp(context)){
            frToolbar.setBackgroundColor(UtilLibs.getColor(context, R.color.colorPrimary2));
        }
        last_activity = getStringFromBundle("last_activity");
        toolbar_title.setText(Common.getStringRs(context, "language_settings"));
        viewListSettingsLanguage = new ViewListSettingsLanguage(context);
        frContent.addView(viewListSettingsLanguage);
        viewListSettingsLanguage.initData(JsonUtils.parseJsonArray(SharedPreferenceSecure.get(context, Common.Keys.SMART_TOOL_FUNCTION_CATEGORY, "")));
        // The stored scale is a string, so it is parsed here with "1.0" as the default. The
        // listener below saves String.valueOf(value), so 1.2f is stored as "1.2" and comes back as
        // 1.2 on the next visit.
        rangeSlider.setValues(UtilLibs.parseFloat(SharedPreference.get(context, Common.Keys.SCREEN_SCALE, "1.0")));

        // The listener is added after setValues, so restoring the saved value does not re-save it
        // or trigger a reload.
        rangeSlider.addOnChangeListener((slider, value, fromUser) -> {
            Utils.adjustFontScale(context, value);
            SharedPreference.set(context, Common.Keys.SCREEN_SCALE, String.valueOf(value));
            reloadView();
        });
    }

    void reloadView(){
        // TextView.setTextSize converts sp using the display metrics current at the time of the
        // call. Setting the same sizes again after adjustFontScale applies the new scale to views
        // that were already laid out.
        toolbar_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvSettingDisplay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvSettingFont.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvSettingLanguage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // The list is rebuilt from the stored data so that its rows are recreated under the new
        // scale.
        viewListSettingsLanguage.initData(JsonUtils.parseJsonArray(SharedPreferenceSecure.get(context, Common.Keys.SMART_TOOL_FUNCTION_CATEGORY, "")));
    }

    @Override
    public void onNewBackPressed() {
        if(last_activity.equals("LoginActivity")){
            startActivity(LoginActivity.class, true);
        }else {
            startActivity(HomeActivity.class, true);
        }
    }
}
