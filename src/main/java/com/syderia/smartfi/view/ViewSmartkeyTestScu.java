/*
 * Drives a smart-key test panel: it sends test commands through the hosting
 * BluetoothNewFunctionActivity and colours each status icon green or red from the replies. The
 * constructor calls initView, which calls checkLocale and then initData, which sends the "TSSI"
 * request, and then wires the switch and buttons to send their own commands. Replies come into
 * checkData as a command type plus space-separated hex tokens. Some reply types read the payload,
 * while others flip a boolean field on each reply, so their icon alternates. onViewRemoved sends a
 * closing "AAA" command half a second later.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

@Layout(R.layout.view_smartkey_test_scu)
public class ViewSmartkeyTestScu extends BaseViewLayout {
    @BindView(R.id.btnWaken)
    Button btnWaken;
    @BindView(R.id.btnStartScu)
    Button btnStartScu;
    @BindView(R.id.btnCheckScu)
    Button btnCheckScu;
    @BindView(R.id.imLedSmartkey)
    ImageView imLedSmartkey;
    @BindView(R.id.imECMID)
    ImageView imECMID;
    @BindView(R.id.imStartSignal)
    ImageView imStSignal;
    @BindView(R.id.imLedLeft)
    ImageView imLedLeft;
    @BindView(R.id.imLedRight)
    ImageView imLedRight;
    @BindView(R.id.imLedAlarm)
    ImageView imLedAlarm;
    @BindView(R.id.imLedOK)
    ImageView imLedOK;
    @BindView(R.id.imCoilD)
    ImageView imCoilD;
    @BindView(R.id.imCoilA)
    ImageView imCoilA;
    @BindView(R.id.imVanA)
    ImageView imVanA;
    @BindView(R.id.imVanD)
    ImageView imVanD;
    @BindView(R.id.swKey)
    Switch swKey;
    public String activity_title = "";
    /**
     * Toggle flags for the TSID, TSLA, TSLO and TSVA replies; true means the matching icon is
     * currently green, and each reply inverts the flag and the colour.
     */
    boolean isLedId = false;
    boolean isLedAlarm = false;
    boolean isLedOk = false;
    boolean isVanA = false;

    /**
     * Stays null when the context is not a BluetoothNewFunctionActivity; the two buttons then skip
     * sending.
     */
    BluetoothNewFunctionActivity activity;

    public ViewSmartkeyTestScu(Context context) {
        super(context);
        // Caches the host before initView runs, because initView's initData needs it to send the
        // first request.
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        initView();
    }

    @Override
    public void checkLocale() {

    }

    public void initView() {
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        checkLocale();
        initData();
        btnCheckScu.setOnClickListener(v -> Utils.animationView(v, () -> {
        }));

        // Runs before the listener is attached, so resetting the switch here sends no command.
        swKey.setChecked(false);
        // On sends argument "01" and off sends "00". The command prefix follows Common.hangXe
        // ("TSSH" or "TSSY"), and any other make sends nothing.
        swKey.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (swKey.isChecked()) {
                if (Common.hangXe == Constants.HangXe.HONDA) {
                    activity.send(DiagnoseData.toHex("TSSH", "10417", "01"));
                }else if (Common.hangXe == Constants.HangXe.YAMAHA) {
                    activity.send(DiagnoseData.toHex("TSSY", "10417", "01"));
                }
            } else {
                if (Common.hangXe == Constants.HangXe.HONDA) {
                    activity.send(DiagnoseData.toHex("TSSH", "10417", "00"));
                }else if (Common.hangXe == Constants.HangXe.YAMAHA) {
                    activity.send(DiagnoseData.toHex("TSSY", "10417", "00"));
                }
            }
        });

        // Both button actions run inside Utils.animationView's callback and are dropped when no
        // host activity was found.
        btnWaken.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity != null) {
                activity.send(DiagnoseData.toHex("TSSW", "10417", "01"));
            }
        }));

        btnStartScu.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity != null) {
                activity.send(DiagnoseData.toHex("TSSS", "10417", "00"));
            }
        }));
    }

    /**
     * Asks for the full status snapshot that the "TSSI" case of checkData decodes.
     */
    public void initData() {
        if (activity != null) {
            activity.send(DiagnoseData.toHex("TSSI", "10417", "00"));
        }
    }

    /**
     * Each space-separated token of data is parsed by HexUtils.convertData into rx, one entry per
     * position.
     */
    public void checkData(String type, String data) {
        Long[] rx = HexUtils.convertData(data.split(" "));

        switch (type) {
            // Reads rx[0] to rx[10], one position per icon as the trailing comments say; 0x31
            // paints it green, 0x30 red, and any other value leaves it unchanged. Example: "31 30
            // …" turns the left LED green and the right LED red.
            case "TSSI":
                if (rx[0] == 0x31) { //left
                    imLedLeft.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else if (rx[0] == 0x30) {
                    imLedLeft.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                if (rx[1] == 0x31) { //right
                    imLedRight.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else if (rx[1] == 0x30) {
                    imLedRight.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                if (rx[2] == 0x31) { //coild
                    imCoilD.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else if (rx[2] == 0x30) {
                    imCoilD.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                if (rx[3] == 0x31) { //coila
                    imCoilA.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else if (rx[3] == 0x30) {
                    imCoilA.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                if (rx[4] == 0x31) { //led smartkey
                    imLedSmartkey.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else if (rx[4] == 0x30) {
                    imLedSmartkey.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                if (rx[5] == 0x31) { //van d
                    imVanD.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else if (rx[5] == 0x30) {
                    imVanD.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                if (rx[6] == 0x31) { //van a
                    imVanA.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else if (rx[6] == 0x30) {
                    imVanA.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                if (rx[7] == 0x31) { //id
                    imECMID.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else if (rx[7] == 0x30) {
                    imECMID.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                if (rx[8] == 0x31) { //start signal
                    imStSignal.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else if (rx[8] == 0x30) {
                    imStSignal.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                if (rx[9] == 0x31) { //Led ok
                    imLedOK.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else if (rx[9] == 0x30) {
                    imLedOK.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                if (rx[10] == 0x31) { //Led alarm
                    imLedAlarm.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else if (rx[10] == 0x30) {
                    imLedAlarm.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                break;
            // Any non-zero first byte counts as a pass here, unlike the 0x31/0x30 test above.
            case "TSSY":
                if (rx[0] == 0x00) {
                    imECMID.setColorFilter(UtilLibs.getColor(context, R.color.red));
                } else {
                    imECMID.setColorFilter(UtilLibs.getColor(context, R.color.green));
                }
                break;
            // Compares the raw string rather than rx, so only the exact text "31" is green; "31
            // 00" or "1" turns the icon red.
            case "TSLS":
                if (data.equals("31")) {
                    imLedSmartkey.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else
                    imLedSmartkey.setColorFilter(UtilLibs.getColor(context, R.color.red));
                break;
            case "TSLL":
                if (data.equals("31")) {
                    imLedLeft.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else
                    imLedLeft.setColorFilter(UtilLibs.getColor(context, R.color.red));
                break;
            case "TSLR":
                if (data.equals("31")) {
                    imLedRight.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else
                    imLedRight.setColorFilter(UtilLibs.getColor(context, R.color.red));
                break;
            // Ignores data: each TSLA reply just flips isLedAlarm, so two replies in a row return
            // the icon to red.
            case "TSLA":
                if (!isLedAlarm) {
                    isLedAlarm = true;
                    imLedAlarm.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else {
                    isLedAlarm = false;
                    imLedAlarm.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                break;
            // Same data-free toggle as TSLA, using isLedOk.
            case "TSLO":
                if (!isLedOk) {
                    isLedOk = true;
                    imLedOK.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else {
                    isLedOk = false;
                    imLedOK.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                break;
            case "TSCA":
                if (data.equals("31")) {
                    imCoilA.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else
                    imCoilA.setColorFilter(UtilLibs.getColor(context, R.color.red));
                break;
            case "TSCD":
                if (data.equals("31")) {
                    imCoilD.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else
                    imCoilD.setColorFilter(UtilLibs.getColor(context, R.color.red));
                break;
            // Data-free toggle using isVanA, whereas TSVD below reads the payload.
            case "TSVA":
                if (!isVanA) {
                    isVanA = true;
                    imVanA.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else {
                    isVanA = false;
                    imVanA.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                break;
            case "TSVD":
                if (data.equals("31")) {
                    imVanD.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else
                    imVanD.setColorFilter(UtilLibs.getColor(context, R.color.red));
                break;
            // Data-free toggle using isLedId on the same imECMID icon that the TSSI and TSSY
            // replies also colour.
            case "TSID":
                if (!isLedId) {
                    isLedId = true;
                    imECMID.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else {
                    isLedId = false;
                    imECMID.setColorFilter(UtilLibs.getColor(context, R.color.red));
                }
                break;
            // The start-signal icon follows an exact "31" payload, like the other string-compared
            // cases.
            case "TSKD":
                if (data.equals("31")) {
                    imStSignal.setColorFilter(UtilLibs.getColor(context, R.color.green));
                } else
                    imStSignal.setColorFilter(UtilLibs.getColor(context, R.color.red));
                break;
            default:
                break;
        }
    }

    public void onResume() {

    }

    public void onViewRemoved() {
        // Posts the closing "AAA" command to the main looper after 500 ms instead of sending it at
        // once.
        new Handler(Looper.getMainLooper()).postDelayed(() -> activity.send(DiagnoseData.toHex(context, "AAA")), 500);
    }
}
