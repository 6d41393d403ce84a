/*
 * Shows firmware and app version information and lets the user start updates. initView sets
 * labels, embeds a function list in the phone or tablet container, binds the auto-update
 * preference switch and wires the buttons. initData then fills in the versions: the current
 * firmware comes from the activity, the new main and trial firmware from upgrade-file JSON chosen
 * by device type, and the app version from the package manager. The upgrade ids and note text
 * stored by initData are what the upgrade and info buttons later use, so initData must run before
 * those buttons give meaningful results.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import org.json.JSONObject;

@Layout(R.layout.view_check_new_update_)
public class ViewCheckForNewUpdate extends BaseViewLayout {

    public String activity_title = "";
    String url_path = "";
    /**
     * Upgrade ids read by initData from the main and trial upgrade files; the update buttons pass
     * them to activity.upgrade and stay empty until initData runs.
     */
    String id = "";
    String id_trial = "";
    /**
     * Plain-text release notes that initData extracts from the upgrade files and the info buttons
     * show in a popup.
     */
    String description = "";
    String descriptionTrial = "";

    @BindView(R.id.btnCheckUpdate)
    Button btnCheckUpdate;
    @BindView(R.id.btnCheckUpdateTrial)
    Button btnCheckUpdateTrial;
    @BindView(R.id.btnCheckUpdateMain)
    Button btnCheckUpdateMain;
    @BindView(R.id.btnInfo)
    ImageButton btnInfo;
    @BindView(R.id.btnCheckAppUpdate)
    Button btnCheckAppUpdate;


    @BindView(R.id.btnInfoTrial)
    ImageButton btnInfoTrial;

    @BindView(R.id.tvCurrentVersion)
    TextView tvCurrentVersion;
    @BindView(R.id.tvCurrentVersionTrial)
    TextView tvCurrentVersionTrial;
    @BindView(R.id.tvNewVersion)
    TextView tvNewVersion;
    @BindView(R.id.tvNewVersionTrial)
    TextView tvNewVersionTrial;

    @BindView(R.id.tvFirmware)
    TextView tvFirmware;
    @BindView(R.id.tvFirmwareTrial)
    TextView tvFirmwareTrial;
    @BindView(R.id.tvSetting)
    TextView tvSetting;
    @BindView(R.id.tvAutoUpdate)
    TextView tvAutoUpdate;
    @BindView(R.id.tvIsNewVersion)
    TextView tvIsNewVersion;


    @BindView(R.id.tvIsNewVersionTrial)
    TextView tvIsNewVersionTrial;


    @BindView(R.id.tvAppInfo)
    TextView tvAppInfo;


    @BindView(R.id.tvCurrentAppVersion)
    TextView tvCurrentAppVersion;
    @BindView(R.id.tvNewAppVersion)
    TextView tvNewAppVersion;


    @BindView(R.id.tvIsNewAppVersion)
    TextView tvIsNewAppVersion;


    @BindView(R.id.lnVersionInfo)
    LinearLayout lnVersionInfo;

    @BindView(R.id.lnVersionInfoTablet)
    LinearLayout lnVersionInfoTablet;
    @BindView(R.id.swAutoUpdate)
    SwitchMaterial swAutoUpdate;
    @BindView(R.id.lnFirmwareTrial)
    LinearLayout lnFirmwareTrial;


    /**
     * As with the other views, activity is set only for a BluetoothNewFunctionActivity context,
     * and the button handlers and initData all go through it.
     */
    public ViewCheckForNewUpdate(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity) {
            this.activity = (BluetoothNewFunctionActivity) context;
        }
        this.initView();
    }

    BluetoothNewFunctionActivity activity;

    /**
     * Sets the base label texts; initData later overwrites the version labels with the same prefix
     * followed by a version or N/A.
     */
    @Override

    public void checkLocale() {
        tvAppInfo.setText(Common.getStringRs(context, "app_info"));
        tvCurrentAppVersion.setText(Common.getStringRs(context, "current_firmware_version"));
        tvNewAppVersion.setText(Common.getStringRs(context, "new_firmware_version"));
        tvIsNewAppVersion.setText(Common.getStringRs(context, "app_up_to_date"));
        btnCheckAppUpdate.setText(Common.getStringRs(context, "update_app"));

        tvIsNewVersion.setText(Common.getStringRs(context, "is_new_firmware_version"));
        tvIsNewVersionTrial.setText(Common.getStringRs(context, "is_new_firmware_version"));

        tvFirmware.setText(Common.getStringRs(context, "firmware_info"));
        tvFirmwareTrial.setText(Common.getStringRs(context, "firmware_info_trial"));

        tvCurrentVersion.setText(Common.getStringRs(context, "current_firmware_version") );
        tvCurrentVersionTrial.setText(Common.getStringRs(context, "current_firmware_version"));

        tvNewVersion.setText(Common.getStringRs(context, "new_firmware_version") );
        tvNewVersionTrial.setText(Common.getStringRs(context, "new_firmware_version"));

        btnCheckUpdate.setText(Common.getStringRs(context, "upgrade_firmware"));
        btnCheckUpdateTrial.setText(Common.getStringRs(context, "update_firmware_trial"));
        btnCheckUpdateMain.setText(Common.getStringRs(context, "update_firmware_main"));

        tvSetting.setText(Common.getStringRs(context, "settings"));
        tvAutoUpdate.setText(Common.getStringRs(context, "setting_auto_update_firmware"));
    }

    public void initView() {
        checkLocale();
        // The function list is placed in the tablet container on tablets and in the phone
        // container otherwise, and the tablet scroll area is hidden on phones.
        if (Utils.isTablet(context)) {
            findViewById(R.id.scVersionInfoTablet).setVisibility(View.VISIBLE);
            lnVersionInfoTablet.setVisibility(View.VISIBLE);
            lnVersionInfoTablet.addView(new ViewListFunction(context));
        } else {
            findViewById(R.id.scVersionInfoTablet).setVisibility(View.GONE);
            lnVersionInfo.setVisibility(View.VISIBLE);
            lnVersionInfo.addView(new ViewListFunction(context));
        }


        String autoUpdate = SharedPreference.get(context, Common.Keys.AUTO_UPDATE_FIRMWARE_CONFIG, "");
        // The preference works inverted: an empty stored value means auto-update is on, so the
        // switch is checked. Turning it off stores TRUE, and turning it on stores the empty string
        // again.
        swAutoUpdate.setChecked(autoUpdate.equalsIgnoreCase(""));
        swAutoUpdate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                SharedPreference.set(context, Common.Keys.AUTO_UPDATE_FIRMWARE_CONFIG, "");
            } else {
                SharedPreference.set(context, Common.Keys.AUTO_UPDATE_FIRMWARE_CONFIG, "TRUE");
            }
        });

        // The main update button and the separate main button both upgrade with id, while the
        // trial button uses id_trial.
        btnCheckUpdate.setOnClickListener(v -> Utils.animationView(btnCheckUpdate, () -> activity.upgrade(id)));
        btnCheckUpdateTrial.setOnClickListener(v -> Utils.animationView(btnCheckUpdateTrial, () -> activity.upgrade(id_trial)));
        btnCheckUpdateMain.setOnClickListener(v -> Utils.animationView(btnCheckUpdateMain, () -> activity.upgrade(id)));
        btnInfo.setOnClickListener(v -> {
            Utils.animationView(btnInfo, () -> {
                activity.showPopupHandle.showPopupLeft(Common.getSmartToolMessageData(context, "package_infor"), description);
            });

        });
        btnInfoTrial.setOnClickListener(v -> {
            Utils.animationView(btnInfoTrial, () -> {
                activity.showPopupHandle.showPopupLeft(Common.getSmartToolMessageData(context, "package_infor"), descriptionTrial);
            });
        });

    }

    public void initData() {
        String current_version = activity.version;
        // An empty activity version is shown as N/A on both the main and trial labels.
        if (!current_version.isEmpty()) {
            tvCurrentVersion.setText(Common.getStringRs(context, "current_firmware_version")  + " " + current_version);
            tvCurrentVersionTrial.setText(Common.getStringRs(context, "current_firmware_version")  + " " + current_version);
        } else {
            tvCurrentVersion.setText(Common.getStringRs(context, "current_firmware_version") + " N/A");
            tvCurrentVersionTrial.setText(Common.getStringRs(context, "current_firmware_version") + " N/A");
        }
        JSONObject userData = JsonUtils.parseJsonObject(SharedPreference.get(context, Common.Keys.USER_DATA, ""));
        // Trial access depends on the user data field update_smartfi_trail being exactly the
        // string "true"; the same test controls whether the trial section is visible.
        boolean canUpdateFirmwareTrial = JsonUtils.getStringInJsonObj(userData, "update_smartfi_trail").equals("true");
        lnFirmwareTrial.setVisibility(JsonUtils.getStringInJsonObj(userData, "update_smartfi_trail").equals("true") ? View.VISIBLE : View.GONE);
        DebugLog.loge(userData);
        //<editor-fold desc="firmware main">
        JSONObject upgradeFile = new JSONObject();
        // If no device type matches, upgradeFile stays an empty JSONObject rather than null, so
        // the block below still runs.
        if (Common.isSmartFi()) {
            upgradeFile = Common.getUpgradeFile(context, "smart_fi");
        }
        else if (Common.isSmartFiPro()) {
            upgradeFile = Common.getUpgradeFile(context, "smart_fi_pro");
        }
        else if (Common.isSmartFiProV1_1()) {
            upgradeFile = Common.getUpgradeFile(context, "smart_fi_pro_v1_1");
        }
        else if (Common.isSmartFiProV1_2()) {
            upgradeFile = Common.getUpgradeFile(context, "smart_fi_pro_v1_2");
        }
        // The label reads N/A unless an upgrade file was found, in which case it is replaced
        // below.
        tvNewVersion.setText(Common.getStringRs(context, "new_firmware_version") + " N/A");
        if (upgradeFile != null) {
            String newVersion = JsonUtils.getStringInJsonObj(upgradeFile, "version_firmware");
            // Html.fromHtml turns the note markup into text, and each pair of newlines is then
            // collapsed to one.
            description = Html.fromHtml(Utils.getStringFromJSONObject(context, upgradeFile, "note"), Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\n\\n", "\n");
            // The info button is hidden when the note has nothing but newlines and spaces.
            btnInfo.setVisibility(description.replaceAll("\n", "").trim().isEmpty()? View.GONE: View.VISIBLE);
            id = JsonUtils.getStringInJsonObj(upgradeFile, "id");
            tvNewVersion.setText(Common.getStringRs(context, "new_firmware_version") + " " + newVersion);
            // The versions are compared as numbers after Utils.getNumber, so strings that parse to
            // the same double count as equal. The main update button appears only when the
            // versions differ and the user has no trial access; otherwise the up-to-date text is
            // shown instead.
            if (Double.parseDouble(Utils.getNumber(current_version)) != Double.parseDouble(Utils.getNumber(newVersion))
                    && !canUpdateFirmwareTrial ) {
                btnCheckUpdate.setVisibility(View.VISIBLE);
                tvIsNewVersion.setVisibility(View.GONE);
            } else {
                btnCheckUpdate.setVisibility(View.GONE);
                tvIsNewVersion.setVisibility(View.VISIBLE);
            }
        }
        //</editor-fold >

        //<editor-fold desc="firmware trial">
        JSONObject upgradeFileTrial = new JSONObject();
        if (Common.isSmartFi()) {
            upgradeFileTrial = Common.getUpgradeFile(context, "smart_fi_trial");
        }
        else if (Common.isSmartFiPro()) {
            upgradeFileTrial = Common.getUpgradeFile(context, "smart_fi_pro_trial");
        }
        else if (Common.isSmartFiProV1_1()) {
            upgradeFileTrial = Common.getUpgradeFile(context, "smart_fi_pro_v1_1_trial");
        }
        else if (Common.isSmartFiProV1_2()) {
            upgradeFileTrial = Common.getUpgradeFile(context, "smart_fi_pro_v1_2_trial");
        }
        tvNewVersionTrial.setText(Common.getStringRs(context, "new_firmware_version") + " N/A");
        if (upgradeFileTrial != null) {
            String newVersionTrial = JsonUtils.getStringInJsonObj(upgradeFileTrial, "version_firmware");
            descriptionTrial = Html.fromHtml(Utils.getStringFromJSONObject(context, upgradeFileTrial, "note"), Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\n\\n", "\n");
            btnInfoTrial.setVisibility(descriptionTrial.replaceAll("\n", "").trim().isEmpty()? View.GONE: View.VISIBLE);
            id_trial = JsonUtils.getStringInJsonObj(upgradeFileTrial, "id");
            tvNewVersionTrial.setText(Common.getStringRs(context, "new_firmware_version") + " " + newVersionTrial);

            // Unlike the main firmware, the trial update button is shown whenever a trial upgrade
            // file exists, with no version comparison.
            btnCheckUpdateTrial.setVisibility(View.VISIBLE);
            tvIsNewVersionTrial.setVisibility(View.GONE);
        }
        //</editor-fold >

        JSONObject upgradeFileAndroid = Common.getUpgradeFile(context, "allmoto_android");
        // A missing app version becomes N/A so that the label and the comparison below have a
        // value.
        String newVersionApp = JsonUtils.getStringInJsonObj(upgradeFileAndroid, "version_firmware");
        newVersionApp = newVersionApp.isEmpty()?"N/A":newVersionApp;
        // Stays N/A if the package lookup throws.
        String versionName = "N/A";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            DebugLog.logi(e);
        }
        tvCurrentAppVersion.setText(Common.getStringRs(context, "current_firmware_version") + " " + versionName);
        tvNewAppVersion.setText(Common.getStringRs(context, "new_firmware_version") + " " + newVersionApp);
        // This is an exact string match: for example 2.0 against 2.0.1 shows the store button. If
        // both values are N/A, the app is reported as up to date.
        tvIsNewAppVersion.setVisibility(versionName.equals(newVersionApp)? View.VISIBLE:View.GONE);
        btnCheckAppUpdate.setVisibility(versionName.equals(newVersionApp)? View.GONE:View.VISIBLE);

    }

    /**
     * Both ids open the same app release-note popup, built from the upgrade file in the same way
     * initData builds the firmware notes.
     */
    @OnClickAnimation({R.id.btnInfoApp, R.id.btnAppInfo})
    void btnAppInfoClicked(){
        JSONObject upgradeFileAndroid = Common.getUpgradeFile(context, "allmoto_android");
        String note = Html.fromHtml(Utils.getStringFromJSONObject(context, upgradeFileAndroid, "note"), Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\n\\n", "\n");
        activity.showPopupHandle.showPopupLeft(Common.getSmartToolMessageData(context, "app_info"),   note);
    }

    @OnClickAnimation(R.id.btnCheckAppUpdate)
    void btnCheckAppUpdateClicked(){
        // Opens the store page for this app's own package.
        Utils.gotoStore(context, Common.getPackageName(context));
    }

    public void onResume() {
    }

    public void onViewRemoved() {

    }

}
