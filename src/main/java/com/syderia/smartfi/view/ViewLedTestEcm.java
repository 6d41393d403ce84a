package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.view.BaseViewLayout;

/**
 * LED (FACOS / stop lamp) bench test. The CKP slider simulates an engine speed with TELS; each
 * TELS reply asks for the lamp states with TELR, which colours the two lamp icons. TELU ends the
 * test when the screen is removed. The frame names follow the TE* family of the other bench tests.
 */
@Layout(R.layout.view_led_test_ecm)
public class ViewLedTestEcm extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.btnCheckLed)
    Button btnCheckLed;
    @BindView(R.id.sliderCKPLed)
    Slider sliderCKPLed;
    @BindView(R.id.btnUpCKPLed)
    ImageButton btnUpCKPLed;
    @BindView(R.id.btnDownCKPLed)
    ImageButton btnDownCKPLed;
    @BindView(R.id.tvSliderCKPLed)
    TextView tvSliderCKPLed;
    @BindView(R.id.tvRpmLed)
    TextView tvRpmLed;
    @BindView(R.id.imLedFacos)
    ImageView imLedFacos;
    @BindView(R.id.imLedStop)
    ImageView imLedStop;
    BluetoothNewFunctionActivity activity;

    public ViewLedTestEcm(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        initView();
    }

    @Override
    public void checkLocale() {
    }

    public void initView() {
        checkLocale();
        // CKP allows 0, 3000 and 6000 RPM, as in the other bench tests.
        sliderCKPLed.setValue(0);
        sliderCKPLed.setValueFrom(0);
        sliderCKPLed.setValueTo(6000);
        sliderCKPLed.setStepSize(3000);
        sliderCKPLed.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) setRpm(value);
        });
        btnUpCKPLed.setOnClickListener(v -> com.vn.syderia.common.Utils.animationView(v, () -> {
            float target = sliderCKPLed.getValue() + sliderCKPLed.getStepSize();
            if (target <= sliderCKPLed.getValueTo()) {
                sliderCKPLed.setValue(target);
                setRpm(target);
            }
        }));
        btnDownCKPLed.setOnClickListener(v -> com.vn.syderia.common.Utils.animationView(v, () -> {
            float target = sliderCKPLed.getValue() - sliderCKPLed.getStepSize();
            if (target >= sliderCKPLed.getValueFrom()) {
                sliderCKPLed.setValue(target);
                setRpm(target);
            }
        }));
        btnCheckLed.setOnClickListener(v -> com.vn.syderia.common.Utils.animationView(v, this::readLed));
        initData();
    }

    public void initData() {
        sendDataSimulate(0);
    }

    void setRpm(float value) {
        tvSliderCKPLed.setText("Tốc độ động cơ: " + value + " RPM");
        sendDataSimulate((int) value);
    }

    void sendDataSimulate(int value) {
        if (activity == null) return;
        activity.send(DiagnoseData.toHex("TELS", "10417", HexUtils.intToHex(value)));
    }

    void readLed() {
        if (activity == null) return;
        activity.showPopupHandle.showProgress(true);
        activity.send(DiagnoseData.toHex("TELR", "10417", "00"));
    }

    public void checkData(String function, String data) {
        Long[] returnData = HexUtils.convertData(data.split(" "));
        switch (function) {
            case "TELS":
                tvRpmLed.setText(String.valueOf((int) sliderCKPLed.getValue()));
                readLed();
                break;
            case "TELR":
                activity.showPopupHandle.showProgress(false);
                // One byte per lamp: 0x31 = lamp driven (green), 0x30 = off (red).
                if (returnData.length > 0)
                    imLedFacos.setColorFilter(UtilLibs.getColor(context, returnData[0] == 0x31 ? R.color.green : R.color.red));
                if (returnData.length > 1)
                    imLedStop.setColorFilter(UtilLibs.getColor(context, returnData[1] == 0x31 ? R.color.green : R.color.red));
                break;
        }
    }

    public void onResume() {
    }

    public void onViewRemoved() {
        if (activity == null) return;
        new Handler(Looper.getMainLooper()).postDelayed(() -> activity.send(DiagnoseData.toHex(context, "TELU")), 500);
    }
}
