package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import org.json.JSONObject;

/**
 * Special smart-key function (immo primary / secondary codes). sendInit sends the function of the
 * screen data to the SCU; the reply fills the two code fields, and OK writes the edited codes back
 * with the same function.
 */
@Layout(R.layout.view_write_immo)
public class ViewSpecialSmartKey extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.edtImmoPrimary)
    TextInputEditText edtImmoPrimary;
    @BindView(R.id.edtImmoSecondary)
    TextInputEditText edtImmoSecondary;
    @BindView(R.id.btnOK)
    Button btnOK;
    @BindView(R.id.btnBack)
    Button btnBack;
    BluetoothNewFunctionActivity activity;
    JSONObject data;
    String function;

    public ViewSpecialSmartKey(Context context, JSONObject data) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        this.data = data;
        function = JsonUtils.getStringInJsonObj(data, "function");
        checkLocale();
        checkViewButton(400);
        btnBack.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity != null) activity.onNewBackPressed();
        }));
        btnOK.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity == null || function.isEmpty()) return;
            String codes = (edtImmoPrimary.getText() + " " + edtImmoSecondary.getText()).trim();
            activity.showPopupHandle.showProgress(true);
            activity.send(DiagnoseData.toHex(function, "10417", codes));
        }));
    }

    @Override
    public void checkLocale() {
        tvText.setText(Utils.getStringFromJSONObject(context, data, "name"));
        btnOK.setText(Common.getStringRs(context, R.string.ok));
        btnBack.setText(Common.getStringRs(context, R.string.back));
    }

    public void sendInit() {
        if (activity == null || function.isEmpty()) return;
        activity.showPopupHandle.showProgress(true);
        activity.send(DiagnoseData.toHex(context, function));
    }

    /**
     * True for the answers of this screen's function.
     */
    public boolean owns(String function) {
        return this.function.equals(function);
    }

    /**
     * The reply carries the primary code then the secondary code, half of the bytes each.
     */
    public void checkData(String function, String data) {
        if (activity != null) activity.showPopupHandle.showProgress(false);
        String[] sp = data.trim().split(" ");
        int half = sp.length / 2;
        StringBuilder first = new StringBuilder();
        StringBuilder second = new StringBuilder();
        for (int i = 0; i < sp.length; i++) (i < half ? first : second).append(sp[i]).append(" ");
        edtImmoPrimary.setText(first.toString().trim());
        edtImmoSecondary.setText(second.toString().trim());
    }

    public void onViewRemoved() {
    }
}
