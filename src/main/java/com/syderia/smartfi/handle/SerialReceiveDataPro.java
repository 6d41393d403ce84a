package com.syderia.smartfi.handle;

import android.content.Context;
import android.content.ContextWrapper;

import com.pelsavik.utility.DebugLog;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;

/**
 * First matcher for device frames (SerialReceiveData hands it every frame before its own switch).
 * It owns the families SerialReceiveData does not handle: the ECM bench tests (TE*, TO2S*, TVVS*,
 * TPCS*, TAIS*, TIDS*, TCCC*, TUSI, TUET, TDS*, TSS*), the monitors (GCY*, GIY*), the sensor
 * simulation (WM*, VK*), the analog sensor monitor (GAY*), the memory screens (ViewEditorODO2, ViewHexFile,
 * ViewSmartKeyEditor, ViewListKeyId, ViewProgramFobPiaggio, ViewSpecialSmartKey, the key id entry of ViewInputKeyIdSmartKey: the function of their screen data), the LED active check (LEDE) and the
 * Pro file flash chains (RAN*, EY*, RYE* and RYF*,
 * RN*, RS*, REX* and REN*; also of the first-generation ViewRemappingFiles).
 * A frame is consumed only when the screen that asked for it is open; everything else falls
 * through to SerialReceiveData.
 */
public class SerialReceiveDataPro extends ContextWrapper {
    Context context;
    BluetoothNewFunctionActivity activity;

    public SerialReceiveDataPro(Context context) {
        super(context);
        this.context = context;
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
    }

    /**
     * Handles an OK frame. Returns true when the frame was routed to an open screen.
     */
    public boolean onReceive(String data) {
        if (activity == null || activity.showViewHandle == null) return false;
        DiagnoseData diagnoseData = new DiagnoseData(data);
        String function = diagnoseData.getFunction();
        String value = diagnoseData.getData();
        ShowViewHandle h = activity.showViewHandle;

        if (isRemapProFrame(function)) {
            // The first-generation file screen runs the same chains.
            com.syderia.smartfi.view.ViewRemappingFilesPro files = h.viewRemappingFilesPro != null ? h.viewRemappingFilesPro : h.viewRemappingFiles;
            if (files == null) return false;
            activity.runOnUiThread(() -> files.checkData(function, value));
            return true;
        }
        if (function.startsWith("GCY") || function.startsWith("GIY")) {
            if (h.viewMonitorCKP != null) {
                activity.runOnUiThread(() -> h.viewMonitorCKP.checkData(function, value));
                return true;
            }
            if (h.viewMonitorVSS != null) {
                activity.runOnUiThread(() -> h.viewMonitorVSS.checkData(function, value));
                return true;
            }
            if (h.viewMonitorIACV != null) {
                activity.runOnUiThread(() -> h.viewMonitorIACV.checkData(function, value));
                return true;
            }
            return false;
        }
        if (function.startsWith("GAY")) {
            if (h.viewMonitorSensorAnalog == null) return false;
            activity.runOnUiThread(() -> h.viewMonitorSensorAnalog.checkData(function, value));
            return true;
        }
        if (function.equals("LEDE") && h.viewActiveCheckingLED != null) {
            // The LED output's state: 1 lit, anything else off.
            int state = HexUtils.convertData(value.split(" "))[0].intValue();
            activity.runOnUiThread(() -> h.viewActiveCheckingLED.updateStatus(true, state));
            return true;
        }
        if (function.startsWith("WM") || function.startsWith("VK")) {
            if (h.viewSimulateSensor == null) return false;
            activity.runOnUiThread(() -> h.viewSimulateSensor.checkData(function, value));
            return true;
        }
        // Memory screens (dump editors, key list) take the answers of their own function.
        if (h.viewEditorODO2 != null && h.viewEditorODO2.owns(function)) {
            activity.runOnUiThread(() -> h.viewEditorODO2.checkData(function, value));
            return true;
        }
        if (h.viewHexFile != null && h.viewHexFile.owns(function)) {
            activity.runOnUiThread(() -> h.viewHexFile.checkData(function, value));
            return true;
        }
        if (h.viewSmartKeyEditor != null && h.viewSmartKeyEditor.owns(function)) {
            activity.runOnUiThread(() -> h.viewSmartKeyEditor.checkData(function, value));
            return true;
        }
        if (h.viewListKeyId != null && h.viewListKeyId.owns(function)) {
            activity.runOnUiThread(() -> h.viewListKeyId.checkData(function, value));
            return true;
        }
        if (h.viewProgramFobPiaggio != null && h.viewProgramFobPiaggio.owns(function)) {
            activity.runOnUiThread(() -> h.viewProgramFobPiaggio.checkData(function, value));
            return true;
        }
        if (h.viewSpecialSmartKey != null && h.viewSpecialSmartKey.owns(function)) {
            activity.runOnUiThread(() -> h.viewSpecialSmartKey.checkData(function, value));
            return true;
        }
        if (h.viewInputKeyIdSmartKey != null && com.syderia.smartfi.view.SmartKeyRegistration.owns(h.viewInputKeyIdSmartKey, function)) {
            com.syderia.smartfi.view.ViewInputKeyIdSmartKey view = h.viewInputKeyIdSmartKey;
            activity.runOnUiThread(() -> com.syderia.smartfi.view.SmartKeyRegistration.checkData(activity, view));
            return true;
        }
        if (function.startsWith("T")) {
            return routeEcmTest(h, function, value);
        }
        return false;
    }

    /**
     * Handles a failed frame of the same families: progress is closed and the ECU warning shown.
     * The screen stays open so the user can retry. Returns false for frames of other families.
     */
    public boolean onReceiveFail(String data) {
        if (activity == null || activity.showViewHandle == null) return false;
        DiagnoseData diagnoseData = new DiagnoseData(data);
        String function = diagnoseData.getFunction();
        ShowViewHandle h = activity.showViewHandle;
        boolean owned = (isRemapProFrame(function) && h.viewRemappingFilesPro != null)
                || ((function.startsWith("GCY") || function.startsWith("GIY"))
                && (h.viewMonitorCKP != null || h.viewMonitorVSS != null || h.viewMonitorIACV != null))
                || ((function.startsWith("WM") || function.startsWith("VK")) && h.viewSimulateSensor != null)
                || (function.startsWith("T") && openEcmTest(h));
        if (isRemapProFrame(function) && h.viewRemappingFilesPro == null && h.viewRemappingFiles != null) {
            activity.runOnUiThread(() -> h.viewRemappingFiles.checkDataFail(function, diagnoseData.getData()));
            return true;
        }
        if (!owned) return false;
        DebugLog.loge("fail: " + function);
        activity.runOnUiThread(() -> {
            activity.showPopupHandle.showProgress(false);
            activity.showPopupHandle.showPopupLeft(Common.getSmartToolMessageData(context, "warning_upper"),
                    Common.getSmartToolMessageData(context, "warning_disconnect_ecu"),
                    Common.getStringRs(context, R.string.ok), "", "");
        });
        return true;
    }

    static boolean isRemapProFrame(String f) {
        return f.startsWith("RAN") || f.startsWith("EY") || f.startsWith("RYE") || f.startsWith("RYF")
                || f.startsWith("RN") || f.startsWith("RS") || f.startsWith("REX") || f.startsWith("REN");
    }

    boolean openEcmTest(ShowViewHandle h) {
        return h.viewPowerTestEcm != null || h.viewSensorTestEcm != null || h.viewStartTestEcm != null
                || h.viewMobinTestEcm != null || h.viewFanTestEcm != null || h.viewSolvTestEcm != null
                || h.viewEvapTestEcm != null || h.viewVvaTestEcm != null || h.viewPcvTestEcm != null
                || h.viewExairTestEcm != null || h.viewIdlingTestEcm != null || h.viewVssTestEcm != null
                || h.viewHeaterTestEcm != null || h.viewCanTestEcm != null || h.viewUartTest != null
                || h.viewSynchronizedTest != null || h.viewSmartkeyTestScu != null || h.view3PhaseTestEcm != null
                || h.viewLedTestEcm != null || h.viewErrorCodeTestEcm != null || h.viewInOutVcc != null;
    }

    /**
     * At most one bench test is open at a time; the first open one gets the frame.
     */
    boolean routeEcmTest(ShowViewHandle h, String f, String v) {
        Runnable r = null;
        if (h.viewPowerTestEcm != null) r = () -> h.viewPowerTestEcm.checkData(f, v);
        else if (h.viewSensorTestEcm != null) r = () -> h.viewSensorTestEcm.checkData(f, v);
        else if (h.viewStartTestEcm != null) r = () -> h.viewStartTestEcm.checkData(f, v);
        else if (h.viewMobinTestEcm != null) r = () -> h.viewMobinTestEcm.checkData(f, v);
        else if (h.viewFanTestEcm != null) r = () -> h.viewFanTestEcm.checkData(f, v);
        else if (h.viewSolvTestEcm != null) r = () -> h.viewSolvTestEcm.checkData(f, v);
        else if (h.viewEvapTestEcm != null) r = () -> h.viewEvapTestEcm.checkData(f, v);
        else if (h.viewVvaTestEcm != null) r = () -> h.viewVvaTestEcm.checkData(f, v);
        else if (h.viewPcvTestEcm != null) r = () -> h.viewPcvTestEcm.checkData(f, v);
        else if (h.viewExairTestEcm != null) r = () -> h.viewExairTestEcm.checkData(f, v);
        else if (h.viewIdlingTestEcm != null) r = () -> h.viewIdlingTestEcm.checkData(f, v);
        else if (h.viewVssTestEcm != null) r = () -> h.viewVssTestEcm.checkData(f, v);
        else if (h.viewHeaterTestEcm != null) r = () -> h.viewHeaterTestEcm.checkData(f, v);
        else if (h.viewCanTestEcm != null) r = () -> h.viewCanTestEcm.checkData(f, v);
        else if (h.viewUartTest != null) r = () -> h.viewUartTest.checkData(f, v);
        else if (h.viewSynchronizedTest != null) r = () -> h.viewSynchronizedTest.checkData(f, v);
        else if (h.viewSmartkeyTestScu != null) r = () -> h.viewSmartkeyTestScu.checkData(f, v);
        else if (h.view3PhaseTestEcm != null) r = () -> h.view3PhaseTestEcm.checkData(f, v);
        else if (h.viewLedTestEcm != null) r = () -> h.viewLedTestEcm.checkData(f, v);
        else if (h.viewErrorCodeTestEcm != null) r = () -> h.viewErrorCodeTestEcm.checkData(f, v);
        else if (h.viewInOutVcc != null) r = () -> h.viewInOutVcc.checkData(f, v);
        if (r == null) return false;
        activity.runOnUiThread(r);
        return true;
    }
}
