/*
 * Runs a fixed chain of power-test requests and shows the two voltages and the primary state it
 * reads back. checkLocale reads the ECM test settings from Common.data_ecm_test and sets the
 * shared Common flags (lxhd, using_can, ishybrid). initData then sends the first request. Each
 * reply passed to checkData sends the next one, in the order TEVA, TEVB, TEV5, TEVR.
 * readEngineData and updateVol12 branch on the same Common flags to choose a request or a reply
 * byte.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

@Layout(R.layout.view_power_test_ecm)
public class ViewPowerTestEcm extends BaseViewLayout {

    public String activity_title = "";
    /**
     * Null when the context is not a BluetoothNewFunctionActivity; initData then sends nothing,
     * while checkData, onViewRemoved and readEngineData call it directly and so need that context.
     */
    BluetoothNewFunctionActivity activity;
    String hang_xe_function = "";

    /**
     * Overwritten from the "angle" key in checkLocale; only "1V" makes initData start the chain at
     * TEVA.
     */
    String vol_angle = "0";

    /**
     * Read from "rl_primary"; the value "N/A" makes the TEVR step show N/A whatever the reply
     * holds.
     */
    String role_primary = "";

    @BindView(R.id.btnCheckPowerEcm)
    Button btnCheckPowerEcm;
    @BindView(R.id.tvVol12)
    TextView tvVol12;

    @BindView(R.id.tvVol5)
    TextView tvVol5;

    @BindView(R.id.tvRolePrimary)
    TextView tvRolePrimary;

    public ViewPowerTestEcm(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        initView();
    }


    @Override
    public void checkLocale() {
        // The "type" value is what gets compared with the HONDA_* labels below; labels not listed
        // leave the Common flags unchanged.
        String angle = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "type");
        vol_angle = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "angle");

        role_primary = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "rl_primary");
        // Each label sets Common.lxhd, which readEngineData and updateVol12 branch on; HONDA_1
        // also clears ishybrid and HONDA_2 sets xethat to -1.
        if (angle.equals("HONDA_1")) {
            Common.ishybrid = false;
            Common.lxhd = 1;
            Common.using_can = false;
        }
        if (angle.equals("HONDA_2")) {
            Common.lxhd = 4;
            Common.using_can = false;
            Common.xethat = -1;
        }
        if (angle.equals("HONDA_3")) {
            Common.lxhd = 7;
            Common.using_can = false;
        }
        if (angle.equals("YAMAHA 1 & 2")) {

        }

    }

    public void initView() {
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        // Must run before initData, because initData reads vol_angle, which is set here.
        checkLocale();
        initData();
        btnCheckPowerEcm.setOnClickListener(view -> Utils.animationView(view, () -> {
        }));
    }

    public void initData() {
        if (activity != null) {
            // "1V" starts with TEVA, whose reply then triggers TEVB; any other value skips
            // straight to TEVB.
            if (vol_angle.equals("1V")) {
                activity.send(DiagnoseData.toHex("TEVA", "11520", "01"));
            } else {
                activity.send(DiagnoseData.toHex("TEVB", "11520", "0000"));
            }
        }
    }

    /**
     * key names the reply and data holds its space-separated hex bytes; each branch sends the next
     * request, and TEVR ends the chain.
     */
    public void checkData(String key, String data) {
        String[] data_hex = data.split(" ");
        // TEVB and TEV5 read indices 0 to 127, so those replies must carry at least 128 bytes.
        Long[] dataLong = HexUtils.convertData(data_hex);
        switch (key) {
            case "TEVA":
                activity.send(DiagnoseData.toHex("TEVB", "11520", "0000"));
                break;
            case "TEVB": {
                long v = 0;
                // sum of the first 64 two-byte samples
                for (int i = 0; i < 128; i += 2) {
                    // Big-endian pair: bytes 0x01 0x2C give 1*256+44 = 300.
                    long data12v = dataLong[i] * 256 + dataLong[i + 1];
                    v += data12v;
                }
                DebugLog.loge("12v value %d", v);
                // Averages the 64 samples, then divides by 50: if every sample is 300, v = 19200,
                // 19200/64 = 300, and 300/50 shows "6.0".
                tvVol12.setText("" + ((float) v / 64.0f / 50.0f));
                activity.send(DiagnoseData.toHex("TEV5", "11520", "0000"));
                break;
            }
            case "TEV5": {
                long v = 0;
                for (int i = 0; i < 128; i += 2) {
                    long data5v = dataLong[i] * 256 + dataLong[i + 1];
                    v += data5v;
                }
                DebugLog.loge("5v value %d", v);
                tvVol5.setText("" + ((float) v / 64.0f / 50.0f));
                activity.send(DiagnoseData.toHex("TEVR", "11520", "0000"));
                break;
            }
            case "TEVR":
                if (role_primary.equals("N/A")) {
                    tvRolePrimary.setText("N/A");
                } else {
                    // Compares the whole reply string; anything other than exactly "31", including
                    // an empty reply, shows OFF.
                    if (data.equals("31")) {
                        tvRolePrimary.setText("ON");
                    } else {
                        tvRolePrimary.setText("OFF");
                    }
                }
                break;
        }
    }

    public void onViewRemoved() {
        // Sends AAA on the main looper 500 ms after removal, so activity must still be set at that
        // point.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            activity.send(DiagnoseData.toHex(context, "AAA"));
        }, 500);
    }

    public void onResume() {
    }

    /**
     * Acts only for Honda; uses CAN first, then lxhd 1, 4 or 7 (and ishybrid for 1). Any other
     * lxhd sends nothing.
     */
    void readEngineData() {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                activity.send(DiagnoseData.toHex(context, "DHDT"));
            } else {
                if (Common.lxhd == 1) {
                    if (Common.ishybrid)
                        activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 05 71 18 00"
                                + " 72 05 71 20 F8"
                                + " 72 05 71 D1 47"
                                + " 72 05 71 D0 48"));
                    else
                        activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 07 72 11 00 14 F0 72 07 72 20 00 02 F3 72 07 72 D1 00 06 3e 72 07 72 D0 00 0E 37"));
                } else if (Common.lxhd == 4) {
                    activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 07 72 17 00 0F EF 72 07 72 D1 00 06 3E 72 07 72 20 00 02 F3 72 07 72 D0 00 0E 37 72 05 71 17 01 02 18"));
                } else if (Common.lxhd == 7) {
                    activity.send(DiagnoseData.toHex("TEHDK", "10417", "72 07 72 13 00 0E F4 72 07 72 D0 00 0E 37 72 07 72 D1 00 06 37 72 07 72 20 00 02 F3"));
                }
            }
        }
    }

    /**
     * Picks one byte by lxhd and ishybrid; returns null for non-Honda or any other lxhd, so
     * callers must handle null.
     */
    String updateVol12(Long[] dataLong) {
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.lxhd == 1) {
                if (Common.ishybrid) { // hybrid
                    return parseDouble(dataLong[23]);
                } else {
                    return parseDouble(dataLong[24]);
                }
            } else if (Common.lxhd == 2 || Common.lxhd == 3) {
                return parseDouble(dataLong[22]);
            }
        }
        return null;
    }

    String parseDouble(Long data) {
        // Scales by a tenth, e.g. 125 gives "12.5"; a null element throws NullPointerException on
        // unboxing.
        return String.valueOf(data / 10.0);
    }
}
