package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.common.DialogUtils;
import com.syderia.smartfi.service.Network;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.common.DateTimeUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.bean.UserInfo;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Read-only account of the signed-in user and of the linked device (id, version, active and
 * expiry dates), as in the account page of ViewSmartToolSubFunction. btnInfo shows the package
 * note of the device version; btnResign asks the server to extend the expiry.
 */
@Layout(R.layout.view_smart_fi_account)
public class ViewSmartFiAccount extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.edtFullname)
    TextInputEditText edtFullname;
    @BindView(R.id.edtCompany)
    TextInputEditText edtCompany;
    @BindView(R.id.edtPhoneNumberAccount)
    TextInputEditText edtPhoneNumberAccount;
    @BindView(R.id.edtEmail)
    TextInputEditText edtEmail;
    @BindView(R.id.edtAddress)
    TextInputEditText edtAddress;
    @BindView(R.id.edtDistributor)
    TextInputEditText edtDistributor;
    @BindView(R.id.edtSmartToolCode)
    TextInputEditText edtSmartToolCode;
    @BindView(R.id.edtSmartFiDevice)
    TextInputEditText edtSmartFiDevice;
    @BindView(R.id.edtSmartFiVersion)
    TextInputEditText edtSmartFiVersion;
    @BindView(R.id.edtSmartFiActiveDate)
    TextInputEditText edtSmartFiActiveDate;
    @BindView(R.id.edtSmartFiExpiredDate)
    TextInputEditText edtSmartFiExpiredDate;
    BluetoothNewFunctionActivity activity;
    JSONObject data;

    public ViewSmartFiAccount(Context context, JSONObject data) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        this.data = data;
        checkLocale();
        initData();
    }

    @Override
    public void checkLocale() {
        Common.setTextInputLayoutHint(edtFullname, Common.getStringRs(context, R.string.full_name));
        Common.setTextInputLayoutHint(edtCompany, Common.getStringRs(context, R.string.company));
        Common.setTextInputLayoutHint(edtPhoneNumberAccount, Common.getStringRs(context, R.string.phone_number));
        Common.setTextInputLayoutHint(edtEmail, Common.getStringRs(context, R.string.email));
        Common.setTextInputLayoutHint(edtAddress, Common.getStringRs(context, R.string.address));
        Common.setTextInputLayoutHint(edtDistributor, Common.getStringRs(context, R.string.distributor));
        Common.setTextInputLayoutHint(edtSmartToolCode, Common.getStringRs(context, R.string.smart_tool_code));
        Common.setTextInputLayoutHint(edtSmartFiDevice, Common.getStringRs(context, R.string.smart_fi_device));
        Common.setTextInputLayoutHint(edtSmartFiVersion, Common.getStringRs(context, R.string.smart_fi_version));
        Common.setTextInputLayoutHint(edtSmartFiActiveDate, Common.getStringRs(context, R.string.smart_fi_active_date));
        Common.setTextInputLayoutHint(edtSmartFiExpiredDate, Common.getStringRs(context, R.string.smart_fi_expired_date));
    }

    /**
     * The user info is read off the main thread and shown on it.
     */
    public void initData() {
        Handler uiThread = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            UserInfo userInfo = Common.getUserInfo(context);
            uiThread.post(() -> showUserInfo(userInfo));
        });
        executor.shutdown();
    }

    void showUserInfo(UserInfo userInfo) {
        if (userInfo == null) return;
        edtFullname.setText(userInfo.getFull_name());
        edtCompany.setText(userInfo.getCompany());
        edtPhoneNumberAccount.setText(userInfo.getPhone_number().isEmpty() ? "" : "+" + userInfo.getPhone_number());
        edtEmail.setText(userInfo.getEmail());
        edtAddress.setText(userInfo.getAddress());
        edtDistributor.setText(userInfo.getDistributor());
        edtSmartToolCode.setText(userInfo.getSmart_tool_code());
        edtSmartFiDevice.setText(userInfo.getSmartfiDeviceId());
        String version = userInfo.getSmartfiVersion();
        edtSmartFiVersion.setText(version.contains("_") ? version.substring(0, version.indexOf("_")) : version);
        boolean hasDevice = !userInfo.getSmartfiDeviceId().isEmpty();
        int visibility = hasDevice ? View.VISIBLE : View.GONE;
        viewRoot.findViewById(R.id.viewSmartFiDevice).setVisibility(visibility);
        viewRoot.findViewById(R.id.viewSmartFiVersion).setVisibility(visibility);
        viewRoot.findViewById(R.id.viewSmartFiActiveDate).setVisibility(visibility);
        viewRoot.findViewById(R.id.viewSmartFiExpiredDate).setVisibility(visibility);
        viewRoot.findViewById(R.id.viewSmartFiExpiredWarranty).setVisibility(View.GONE);
        View btnResign = viewRoot.findViewById(R.id.btnResign);
        btnResign.setVisibility(View.GONE);
        if (!hasDevice) return;
        edtSmartFiActiveDate.setText(DateTimeUtils.formatDate(userInfo.getSmartFiActiveDate(), "dd/MM/yyyy"));
        edtSmartFiExpiredDate.setText(DateTimeUtils.formatDate(userInfo.getSmartFiExpiredDate(), "dd/MM/yyyy"));
        // An expiry of 01/01/2099 never ends: neither it nor the extension is shown.
        int extendable = edtSmartFiExpiredDate.getText().toString().equals("01/01/2099") ? View.GONE : View.VISIBLE;
        btnResign.setVisibility(extendable);
        viewRoot.findViewById(R.id.viewSmartFiExpiredDate).setVisibility(extendable);
        // The extension code entered is sent with the linked device; the server's answer is shown.
        btnResign.setOnClickListener(v -> DialogUtils.showDialogActiveFunction(context, Common.getStringRs(context, R.string.resign_request), (ok, code) -> {
            if (!ok || activity == null) return;
            String mac = activity.currentDevice == null ? "" : activity.currentDevice.getAddress();
            Network.get(activity, Network.resignExpiredDate(String.valueOf(code), mac), (status, response) -> {
                if (!status) return;
                JSONObject answer = JsonUtils.parseJsonObject(response);
                activity.showPopupHandle.showPopup(Utils.getStringFromJSONObject(activity, answer, "msg"));
                if (!JsonUtils.getStringInJsonObj(answer, "expired_date").isEmpty()) {
                    Common.updateUserInfo(activity, "smartfi_expired_date", JsonUtils.getStringInJsonObj(answer, "expired_date"));
                    initData();
                }
            });
        }).findViewById(R.id.tvText2).setVisibility(View.GONE));
        viewRoot.findViewById(R.id.btnInfo).setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity == null) return;
            String mac = activity.currentDevice == null ? "" : activity.currentDevice.getAddress();
            Network.get(activity, Network.getInfoVersionSmartFi(version, mac), (status, response) -> {
                if (!status) return;
                DebugLog.loge(response);
                JSONObject note = JsonUtils.getJSONObjectFromJSONArray(JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(response), "data"), 0);
                activity.showPopupHandle.showPopupLeft(Common.getStringRs(context, "package_infor"), Utils.getStringFromJSONObject(activity, note, "note").replaceAll("\\\\n", "\n"));
            });
        }));
    }

    /**
     * The app's own note, as the account page of ViewSmartToolSubFunction shows it.
     */
    @OnClickAnimation(R.id.btnAppInfo)
    void btnAppInfoClick() {
        if (activity == null) return;
        String note = Utils.getStringFromJSONObject(context, Common.getUpgradeFile(context, "allmoto_android"), "note");
        activity.showPopupHandle.showPopupLeft(Common.getSmartToolMessageData(context, "app_info"),
                Html.fromHtml(note, Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\n\\n", "\n"));
    }

    public void onViewRemoved() {
    }
}
