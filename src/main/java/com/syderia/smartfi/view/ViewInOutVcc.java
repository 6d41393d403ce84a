package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

/**
 * Supply and I/O test of the tool: switches its 3 V, 5 V and 12 V supplies and its output pin on
 * or off (TIOV3, TIOV5, TIOVC, TIOVO with 01/00) and reads its input pin (TIOVI). TIOVU turns
 * everything off when the screen is removed. The frame names follow the T* bench-test families.
 */
@Layout(R.layout.view_in_out_vcc)
public class ViewInOutVcc extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.btn3vOn)
    Button btn3vOn;
    @BindView(R.id.btn3vOff)
    Button btn3vOff;
    @BindView(R.id.btn5vOn)
    Button btn5vOn;
    @BindView(R.id.btn5vOff)
    Button btn5vOff;
    @BindView(R.id.btn12vOn)
    Button btn12vOn;
    @BindView(R.id.btn12vOff)
    Button btn12vOff;
    @BindView(R.id.btnOutputOn)
    Button btnOutputOn;
    @BindView(R.id.btnOutputOff)
    Button btnOutputOff;
    @BindView(R.id.btnCheckInput)
    Button btnCheckInput;
    @BindView(R.id.btnBack)
    Button btnBack;
    BluetoothNewFunctionActivity activity;

    public ViewInOutVcc(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        initView();
    }

    @Override
    public void checkLocale() {
        btnBack.setText(Common.getStringRs(context, R.string.back));
    }

    public void initView() {
        checkLocale();
        setSwitch(btn3vOn, "TIOV3", true);
        setSwitch(btn3vOff, "TIOV3", false);
        setSwitch(btn5vOn, "TIOV5", true);
        setSwitch(btn5vOff, "TIOV5", false);
        setSwitch(btn12vOn, "TIOVC", true);
        setSwitch(btn12vOff, "TIOVC", false);
        setSwitch(btnOutputOn, "TIOVO", true);
        setSwitch(btnOutputOff, "TIOVO", false);
        btnCheckInput.setOnClickListener(v -> Utils.animationView(v, () -> send("TIOVI", "00")));
        btnBack.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity != null) activity.onNewBackPressed();
        }));
    }

    void setSwitch(Button button, String function, boolean on) {
        button.setOnClickListener(v -> Utils.animationView(v, () -> send(function, on ? "01" : "00")));
    }

    void send(String function, String data) {
        if (activity != null) activity.send(DiagnoseData.toHex(function, "10417", data));
    }

    public void checkData(String function, String data) {
        if (function.equals("TIOVI")) {
            Long[] returnData = HexUtils.convertData(data.split(" "));
            boolean high = returnData.length > 0 && returnData[0] == 0x31;
            activity.showPopupHandle.showPopup(btnCheckInput.getText() + ": " + (high ? "ON" : "OFF"));
        }
    }

    public void onResume() {
    }

    public void onViewRemoved() {
        if (activity == null) return;
        new Handler(Looper.getMainLooper()).postDelayed(() -> activity.send(DiagnoseData.toHex(context, "TIOVU")), 500);
    }
}
