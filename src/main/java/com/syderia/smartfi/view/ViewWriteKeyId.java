package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import org.json.JSONObject;

/**
 * Entry of a key id and immo id to write into the SCU. OK stores them in Common.data_keyid and
 * Common.smart_key_id_input and raises the same overwrite confirmation ListKeyIdAdapter raises for
 * "write_key_id" (tag WARNING_OVERWRITE_FOB_HONDA).
 */
@Layout(R.layout.view_write_keyid)
public class ViewWriteKeyId extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.edtKeyID)
    TextInputEditText edtKeyID;
    @BindView(R.id.edtImmoID)
    TextInputEditText edtImmoID;
    @BindView(R.id.btnOK)
    Button btnOK;
    @BindView(R.id.btnBack)
    Button btnBack;
    BluetoothNewFunctionActivity activity;
    JSONObject data;

    public ViewWriteKeyId(Context context, JSONObject data) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        this.data = data;
        checkLocale();
        checkViewButton(400);
        btnBack.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity != null) activity.onNewBackPressed();
        }));
        btnOK.setOnClickListener(v -> Utils.animationView(v, this::writeKey));
    }

    @Override
    public void checkLocale() {
        btnOK.setText(Common.getStringRs(context, R.string.ok));
        btnBack.setText(Common.getStringRs(context, R.string.back));
    }

    void writeKey() {
        if (activity == null) return;
        String keyId = edtKeyID.getText() == null ? "" : edtKeyID.getText().toString().trim();
        String immoId = edtImmoID.getText() == null ? "" : edtImmoID.getText().toString().trim();
        if (keyId.isEmpty()) {
            UtilLibs.showToast(context, Common.getStringRs(context, "toast_enter_keyid"));
            return;
        }
        JSONObject key = new JSONObject();
        JsonUtils.putObject(key, "type", "keyid");
        JsonUtils.putObject(key, "keyid", keyId);
        JsonUtils.putObject(key, "immoid", immoId);
        JsonUtils.putObject(key, "data_funct", data);
        Common.data_keyid = key;
        // Each character is prefixed with "0", as ViewInputKeyIdSmartKey.convertKeyId does.
        StringBuilder builder = new StringBuilder();
        for (char c : keyId.toCharArray()) builder.append("0").append(c);
        Common.smart_key_id_input = builder.toString();
        String content = Common.getStringRs(context, "warning_overwrite_keyid").replace("%s", keyId);
        activity.showPopupHandle.showPopup("", content, Common.getStringRs(context, R.string.ok), Common.getStringRs(context, R.string.cancel), "WARNING_OVERWRITE_FOB_HONDA");
    }

    /**
     * Confirmed overwrite: the entered key id goes, enabled, into the key slot this screen was
     * opened for (a row of the key list), and the list shows the SCU's answer.
     */
    public void sendWrite() {
        if (activity == null || activity.showViewHandle.viewListKeyId == null) return;
        String keyId = JsonUtils.getStringInJsonObj(Common.data_keyid, "keyid");
        activity.onNewBackPressed();
        activity.showViewHandle.viewListKeyId.writeKey(data, "01" + keyId);
    }

    public void onViewRemoved() {
    }
}
