package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

/**
 * 3-phase (starter/generator IHU, IHV, IHW) bench test. The switch turns the start signal on or
 * off with TE3S; each TE3S reply asks for the phase states with TE3R, which colours the three
 * phase icons. TE3U ends the test when the screen is removed. The frame names follow the TE*
 * family of the other bench tests.
 */
@Layout(R.layout.view_3phase_test_ecm)
public class View3PhaseTestEcm extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.btnCheck3PhaseEcm)
    Button btnCheck3PhaseEcm;
    @BindView(R.id.swStart)
    Switch swStart;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvStand)
    TextView tvStand;
    @BindView(R.id.tvAngle)
    TextView tvAngle;
    @BindView(R.id.imIHU)
    ImageView imIHU;
    @BindView(R.id.imIHV)
    ImageView imIHV;
    @BindView(R.id.imIHW)
    ImageView imIHW;
    @BindView(R.id.tvIHU)
    TextView tvIHU;
    @BindView(R.id.tvIHV)
    TextView tvIHV;
    @BindView(R.id.tvIHW)
    TextView tvIHW;
    BluetoothNewFunctionActivity activity;

    public View3PhaseTestEcm(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        initView();
    }

    @Override
    public void checkLocale() {
        // The angle of the tested model comes from the ECM test selection.
        tvAngle.setText(JsonUtils.getStringInJsonObj(Common.data_ecm_test, "angle"));
    }

    public void initView() {
        checkLocale();
        // Unchecked before the listener is attached, so building the view sends nothing.
        swStart.setChecked(false);
        swStart.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (activity == null) return;
            tvStart.setText(isChecked ? "ON" : "OFF");
            activity.send(DiagnoseData.toHex("TE3S", "10417", isChecked ? "01" : "00"));
        });
        btnCheck3PhaseEcm.setOnClickListener(v -> Utils.animationView(v, this::initData));
    }

    /**
     * Reads the phase states.
     */
    public void initData() {
        if (activity != null) {
            activity.showPopupHandle.showProgress(true);
            activity.send(DiagnoseData.toHex("TE3R", "10417", "00"));
        }
    }

    public void checkData(String function, String data) {
        Long[] returnData = HexUtils.convertData(data.split(" "));
        switch (function) {
            case "TE3S":
                initData();
                break;
            case "TE3R":
                activity.showPopupHandle.showProgress(false);
                // One byte per phase: 0x31 = signal present (green), anything else = missing (red).
                setPhase(imIHU, tvIHU, returnData, 0);
                setPhase(imIHV, tvIHV, returnData, 1);
                setPhase(imIHW, tvIHW, returnData, 2);
                tvStand.setText(returnData.length > 3 && returnData[3] == 0x31 ? "ON" : "OFF");
                break;
        }
    }

    void setPhase(ImageView imageView, TextView textView, Long[] returnData, int index) {
        boolean ok = returnData.length > index && returnData[index] != null && returnData[index] == 0x31;
        imageView.setColorFilter(UtilLibs.getColor(context, ok ? R.color.green : R.color.red));
        textView.setText(ok ? "OK" : "NG");
    }

    public void onResume() {
    }

    public void onViewRemoved() {
        if (activity == null) return;
        new Handler(Looper.getMainLooper()).postDelayed(() -> activity.send(DiagnoseData.toHex(context, "TE3U")), 500);
    }
}
