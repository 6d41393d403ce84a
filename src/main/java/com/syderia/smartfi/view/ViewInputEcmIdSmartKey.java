package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import org.json.JSONObject;

/**
 * Entry of the ECM id a smart-key function needs, in the style of ViewInputKeyIdSmartKey. OK keeps
 * the characters in Common.smart_ecm_id_array (the form ListKeyIdAdapter stores) and returns to
 * the function that asked for it.
 */
@Layout(R.layout.view_input_ecmid_smartkey)
public class ViewInputEcmIdSmartKey extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.btnOK)
    Button btnOK;
    @BindView(R.id.btnBack)
    Button btnBack;
    BluetoothNewFunctionActivity activity;
    JSONObject data;

    public ViewInputEcmIdSmartKey(Context context, JSONObject data) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        this.data = data;
        checkLocale();
        checkViewButton(400);
        btnBack.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity != null) activity.onNewBackPressed();
        }));
        btnOK.setOnClickListener(v -> Utils.animationView(v, () -> {
            String ecmId = edtContent.getText().toString().trim();
            if (ecmId.isEmpty()) {
                UtilLibs.showToast(context, Common.getStringRs(context, "toast_enter_keyid"));
                return;
            }
            Common.smart_ecm_id_array = ecmId.toCharArray();
            if (activity != null) activity.onNewBackPressed();
        }));
    }

    @Override
    public void checkLocale() {
        btnOK.setText(Common.getStringRs(context, R.string.ok));
        btnBack.setText(Common.getStringRs(context, R.string.back));
    }

    public void onResume() {
    }

    public void onViewRemoved() {
    }
}
