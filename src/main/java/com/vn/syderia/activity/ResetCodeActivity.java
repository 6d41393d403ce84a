package com.vn.syderia.activity;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.pelsavik.utility.viewbinder.OnClickAnimation;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import org.json.JSONObject;

/**
 * Asks the server for the reset code of a key: the user enters the key ID and the IMMO ID and the
 * code computed by /Ajax_calc_reset_code is shown. Nothing is computed on the device.
 */
@Layout(R.layout.activity_reset_code)
public class ResetCodeActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.edtKeyID)
    TextInputEditText edtKeyID;
    @BindView(R.id.edtImmoID)
    TextInputEditText edtImmoID;
    @BindView(R.id.tvResetCode)
    TextInputEditText tvResetCode;

    @Override
    public void onCreated() {
        setupNavigationView();
        String title = getStringFromBundle("activity_title");
        if (!title.trim().isEmpty()) {
            toolbar_title.setText(title);
        }
        // The code field only shows the result.
        tvResetCode.setFocusable(false);
    }

    @OnClickAnimation(R.id.btnCalc)
    void btnCalcClicked() {
        calcResetCode();
    }

    @OnClickAnimation(R.id.btnCalc0)
    void btnCalc0Clicked() {
        calcResetCode();
    }

    void calcResetCode() {
        String keyId = edtKeyID.getText() == null ? "" : edtKeyID.getText().toString().trim();
        String immoId = edtImmoID.getText() == null ? "" : edtImmoID.getText().toString().trim();
        if (keyId.isEmpty()) {
            edtKeyID.requestFocus();
            return;
        }
        if (immoId.isEmpty()) {
            edtImmoID.requestFocus();
            return;
        }
        Utils.hideKeyboard(context, edtImmoID);
        tvResetCode.setText("");

        String userId = Common.getUserInfo(context).getUser_id();
        DialogUtils.showProgressDialog(context);
        Network.get(context, Network.calcResetCode(userId, keyId, immoId), (success, response) -> {
            DialogUtils.dismissCurrentDialog();
            if (!success) {
                return;
            }
            DebugLog.loge(response);
            JSONObject res = JsonUtils.parseJsonObject(response);
            String code = JsonUtils.getStringInJsonObj(res, "data");
            if (!code.isEmpty()) {
                tvResetCode.setText(code);
            } else {
                // The server gives no code: its message is shown, or the generic error.
                String msg = JsonUtils.getStringInJsonObj(res, "msg");
                Utils.showToast(context, msg.isEmpty() ? Common.getStringRs(context, R.string.expected_error) : msg);
            }
        });
    }

    @OnClick(R.id.imgBack)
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
