/*
 * Handles each reply frame from the diagnostic device. onReceive parses the frame into a
 * DiagnoseData and lets SerialReceiveDataPro claim it first. It then switches on the function
 * code: it sends the next request through the activity, stores part of a result, or pushes decoded
 * data into whichever view of activity.showViewHandle is open. Many reads are driven only by
 * replies: each OK answer triggers the next request, so a multi-step read finishes only if every
 * step answers OK. Failed replies take a second path that either walks a fixed probe sequence
 * across makes or shows disconnect warnings. State shared between replies lives in Common statics
 * and in the fields ecm_data, isSendAutoDetect2, RHKE and yamaha_diagnose_function.
 */
package com.syderia.smartfi.handle;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.syderia.smartfi.view.ViewMotoInfo;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.vn.syderia.R;
import com.vn.syderia.common.CacheData;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.DataOffline;

import org.json.JSONObject;

/**
 * Wraps the Context it is built with, so getStringRs and R lookups resolve against it. onReceive
 * checks activity for null, but sendInitCode and checkYamahaFunction use activity straight away,
 * so they need the constructor to have received a BluetoothNewFunctionActivity.
 */
public class SerialReceiveData extends ContextWrapper {
    /**
     * Same object handed to the superclass; it is passed to the static helpers in Common,
     * DiagnoseData and DataOffline that take a Context.
     */
    Context context;
    /**
     * Set only when the constructor's context is a BluetoothNewFunctionActivity. It is the only
     * route this class uses to send frames (send), reach views (showViewHandle) and show popups
     * (showPopupHandle).
     */
    BluetoothNewFunctionActivity activity;

    /**
     * Gets first refusal on frames. onReceive calls its onReceive before the success switch and
     * its onReceiveFail partway through the failure path; a true result ends handling here.
     */
    SerialReceiveDataPro serialReceiveDataPro;

    public SerialReceiveData(Context context) {
        super(context);
        this.context = context;
        // Any other Context leaves activity null, and onReceive then logs and discards every
        // frame.
        if (context instanceof BluetoothNewFunctionActivity) {
            activity = (BluetoothNewFunctionActivity) context;
        }
        serialReceiveDataPro = new SerialReceiveDataPro(context);
    }

    /**
     * Entry point for one raw frame, which is parsed once and then routed by result. An OK result
     * goes through the cache step, SerialReceiveDataPro and the function switch; any other result
     * goes through the failure checks. Each case either sends a follow-up request with
     * activity.send, whose reply re-enters here, or updates state and views. An exception thrown
     * directly inside the try, such as a short payload indexed past its end, lands in the catch,
     * which shows a connection error and closes the current subview.
     */
    public void onReceive(String data) {
        if (activity == null) {
            DebugLog.loge("activity = null");
            return;
        }
        try {
            // Parsing happens inside the try, so a frame that DiagnoseData rejects goes to the
            // catch and its error popup instead of reaching the caller.
            DiagnoseData diagnoseData = new DiagnoseData(data);
            // Only the exact result string OK counts as success; every other result takes the
            // failure branch further down.
            if (diagnoseData.getResult().equals("OK")) {
                // INFO and BLEE frames are cached in CacheData before SerialReceiveDataPro sees
                // them, so the cached copy is updated even when that handler claims the frame. The
                // log line shows the previously stored value next to the new frame.
                if (diagnoseData.getFunction().equals("INFO") || diagnoseData.getFunction().equals("BLEE")) {
                    DebugLog.loge("check:\n" +
                            "content: " + data + "\n" +
                            "stored: " + CacheData.getInstant().getDataBle()
                    );
                    CacheData.getInstant().setDataBle(data);
                }
                // Runs after the cache step and before the switch. When it returns true, none of
                // the cases below run, even for a code that has a case here.
                if (serialReceiveDataPro.onReceive(data)) {
                    return;
                }

                // Codes with no case fall to default and are ignored with no UI change, so a
                // progress popup opened for such a request is not closed here.
                switch (diagnoseData.getFunction()) {
                    // Oscilloscope start replies: each acknowledged start command (XI1K, XI1H,
                    // XI1N, XI1M, XI3K) is answered with its matching sample request. The reply to
                    // that request is plotted by the XI1V/XI1R/XI1X/XI1Y or XI3R cases below.
                    case "XI1K":
                        activity.send(DiagnoseData.toHex(context, "XI1R"));
                        break;
                    case "XI1H":
                        activity.send(DiagnoseData.toHex(context, "XI1V"));
                        break;
                    case "XI1N":
                        activity.send(DiagnoseData.toHex(context, "XI1X"));
                        break;
                    case "XI1M":
                        activity.send(DiagnoseData.toHex(context, "XI1Y"));
                        break;
                    case "XI3K":
                        activity.send(DiagnoseData.toHex(context, "XI3R"));
                        break;
                    // XI1S picks the start command from Common.current_oscilloscope. A value other
                    // than osc_channel_1 to osc_channel_4 sends nothing, and the chain stops here.
                    case "XI1S":
                        if (Common.current_oscilloscope.equals("osc_channel_1")) {
                            activity.send(DiagnoseData.toHex(context, "XI1K"));
                        } else if (Common.current_oscilloscope.equals("osc_channel_2")) {
                            activity.send(DiagnoseData.toHex(context, "XI1H"));
                        } else if (Common.current_oscilloscope.equals("osc_channel_3")) {
                            activity.send(DiagnoseData.toHex(context, "XI1N"));
                        } else if (Common.current_oscilloscope.equals("osc_channel_4")) {
                            activity.send(DiagnoseData.toHex(context, "XI1M"));
                        }
                        break;
                    // The three-trace start is sent only when current_oscilloscope is
                    // osc_channel_all; otherwise the reply is dropped.
                    case "XI3S":
                        if (Common.current_oscilloscope.equals("osc_channel_all")) {
                            activity.send(DiagnoseData.toHex(context, "XI3K"));
                        }
                        break;
                    // XI1B and XI1A differ only in the isInitGain value they leave on
                    // viewMeasureGraph: true for XI1B, false for XI1A. Both close the progress
                    // popup and then restart sampling on the selected channel exactly as XI1S
                    // does. These popup and field writes are made directly, not through
                    // runOnUiThread.
                    case "XI1B":
                        activity.showPopupHandle.showProgress(false);
                        activity.showViewHandle.viewMeasureGraph.isInitGain = true;
                        if (Common.current_oscilloscope.equals("osc_channel_1")) {
                            activity.send(DiagnoseData.toHex(context, "XI1K"));
                        } else if (Common.current_oscilloscope.equals("osc_channel_2")) {
                            activity.send(DiagnoseData.toHex(context, "XI1H"));
                        } else if (Common.current_oscilloscope.equals("osc_channel_3")) {
                            activity.send(DiagnoseData.toHex(context, "XI1N"));
                        } else if (Common.current_oscilloscope.equals("osc_channel_4")) {
                            activity.send(DiagnoseData.toHex(context, "XI1M"));
                        }
                        break;
                    case "XI1A":
                        activity.showPopupHandle.showProgress(false);
                        activity.showViewHandle.viewMeasureGraph.isInitGain = false;
                        if (Common.current_oscilloscope.equals("osc_channel_1")) {
                            activity.send(DiagnoseData.toHex(context, "XI1K"));
                        } else if (Common.current_oscilloscope.equals("osc_channel_2")) {
                            activity.send(DiagnoseData.toHex(context, "XI1H"));
                        } else if (Common.current_oscilloscope.equals("osc_channel_3")) {
                            activity.send(DiagnoseData.toHex(context, "XI1N"));
                        } else if (Common.current_oscilloscope.equals("osc_channel_4")) {
                            activity.send(DiagnoseData.toHex(context, "XI1M"));
                        }
                        break;
                    // Same pattern for the three-trace graph: set isInitGain on
                    // viewMeasureGraph3OSC, hide progress, and request samples with XI3R straight
                    // away, since there is no channel to choose.
                    case "XI3B":
                        activity.showPopupHandle.showProgress(false);
                        activity.showViewHandle.viewMeasureGraph3OSC.isInitGain = true;
                        activity.send(DiagnoseData.toHex(context, "XI3R"));
                        break;
                    case "XI3A":
                        activity.showPopupHandle.showProgress(false);
                        activity.showViewHandle.viewMeasureGraph3OSC.isInitGain = false;
                        activity.send(DiagnoseData.toHex(context, "XI3R"));
                        break;
                    case "XI1V":
                    case "XI1R":
                    case "XI1X":
                    case "XI1Y":
                        // Sample reply for one channel, drawn only when the graph view exists and
                        // the payload is non-empty. The payload is split on single spaces and read
                        // as 64 words, each built from a token pair at positions 0 to 127, and
                        // each word is plotted as it is decoded. Fewer than 128 tokens throws
                        // ArrayIndexOutOfBoundsException, which the outer catch reports as a
                        // connection error.
                        if (activity.showViewHandle.viewMeasureGraph != null && !diagnoseData.getData().isEmpty()) {
                            String[] rows = diagnoseData.getData().split(" ");
                            Long[] arr = new Long[256];
                            if (rows.length > 0) {
                                for (int i = 0; i < 64; i++) {
                                    // Worked example: tokens 6A and 04 give 0x6A*256 + 0x04 =
                                    // 106*256 + 4 = 27140. A token that is not hex makes parseLong
                                    // throw into the outer catch.
                                    arr[i] = Long.parseLong(rows[i * 2], 16) * 256 + Long.parseLong(rows[i * 2 + 1], 16);
                                    // Scaling: (27140 - 27100) * 1000 / 220 ≈ 181.8, and a word of
                                    // 26880 gives -220 * 1000 / 220 = -1000. The float literal
                                    // keeps the division fractional.
                                    activity.showViewHandle.viewMeasureGraph.update((arr[i] - 27100) * 1000f / 220);
                                }
                            }
                        }
                        break;
                    case "XI3R":
                        if (activity.showViewHandle.viewMeasureGraph3OSC != null && !diagnoseData.getData().isEmpty()) {
                            String[] rows = diagnoseData.getData().split(" ");
                            Long[] arr = new Long[256];
                            if (rows.length > 0) {
                                for (int i = 0; i < 64; i++) {
                                    arr[i] = Long.parseLong(rows[i * 2], 16) * 256 + Long.parseLong(rows[i * 2 + 1], 16);
                                    // Words alternate between the two traces. Even i (words 0, 2,
                                    // ..., 62) go to update1 and odd i to update2, so each trace
                                    // gets 32 points per reply from the same 128 tokens.
                                    if ((i % 2) == 0) { // chan 1
                                        activity.showViewHandle.viewMeasureGraph3OSC.update1((arr[i] - 27100) * 1000f / 220);
                                    } else if ((i % 2) == 1) { // chan 2
                                        activity.showViewHandle.viewMeasureGraph3OSC.update2((arr[i] - 27100) * 1000f / 220);
                                    }
                                }
                            }
                        }
                        break;
                    // Gauge chain: an acknowledged XM1H is followed by the XM1V read, whose reply
                    // feeds viewMeasureGauge.
                    case "XM1H":
                        activity.send(DiagnoseData.toHex(context, "XM1V"));
                        break;
                    case "XM1V":
                        // Runs only when a gauge view exists and the payload is non-empty. The
                        // loop reads tokens 2 to 125, so the payload needs at least 126 tokens or
                        // the array access throws into the outer catch.
                        if (activity.showViewHandle.viewMeasureGauge != null && !diagnoseData.getData().isEmpty()) {
                            String[] rows = diagnoseData.getData().split(" ");
                            Long[] arr = new Long[256];
                            if (rows.length > 0) {
                                long sum = 0;
                                // i runs from 1 to 62, so word 0 is skipped and 62 words are
                                // summed.
                                for (int i = 1; i < 63; i++) {
                                    arr[i] = Long.parseLong(rows[i * 2], 16) * 256 + Long.parseLong(rows[i * 2 + 1], 16);
                                    sum += arr[i];
                                }
                                DebugLog.loge("gia tri .." + sum);
                                // Worked example: if all 62 words are 1000, then sum = 62000,
                                // 62000 / 49.6 = 1250 and 1250 / 63 ≈ 19.84, which is the value
                                // both checkData and update receive. Dividing by the double 49.6
                                // keeps the result fractional before the float cast.
                                activity.showViewHandle.viewMeasureGauge.checkData((float) (sum / 49.6 / 63));
                                activity.showViewHandle.viewMeasureGauge.update((float) (sum / 49.6 / 63));
                            }
                        }
                        break;
                    // Honda engine key accepted. Under auto detection, checkAutoOk records HONDA
                    // before the sub-type probe below begins.
                    case "KKT":
                        if (activity.auto_check_xe) {
                            checkAutoOk(diagnoseData.getFunction());
                        }
                        // reset the Honda type detection before asking for KTX
                        Common.lxhd = -1;
                        Common.xethat = -1;
                        isSendAutoDetect2 = false;
                        // The KTX reply goes to checkAutoDetectHonda with isSendAutoDetect2 now
                        // false, so the first-pass length rules apply to it.
                        activity.send(DiagnoseData.toHex(context, "KTX", "type_1"));
                        break;
                    case "PKT":
                        // The payload is turned into text with HexUtils.hexToString and parsed
                        // with UtilLibs.parseInt, second argument 1. The stored type decides the
                        // next step right below and again in checkAutoDetectPiaggo.
                        Common.piaggio_ecm_type = UtilLibs.parseInt(HexUtils.hexToString(diagnoseData.getData()), 1);
                        if (activity.auto_check_xe) {
                            checkAutoOk(diagnoseData.getFunction());
                        }
                        DebugLog.loge("auto_check_xe: " + activity.auto_check_xe);
                        DebugLog.loge("piaggio_ecm_type: " + Common.piaggio_ecm_type);
                        // Three outcomes. Type 1 sends PTX so the generation can be read. Any
                        // other type outside SMART_KEY and SMART_KEY_2 shows the vehicle info view
                        // at once. In those two smart-key functions with another type, the ECM
                        // info read CRE is sent instead.
                        if (Common.piaggio_ecm_type == 1) {
                            activity.send(DiagnoseData.toHex(context, "PTX"));
                        } else if (!Common.current_function.equals("SMART_KEY") && !Common.current_function.equals("SMART_KEY_2")) {
                            // Progress is hidden only when auto_check_xe is false. An already
                            // visible ViewMotoInfo only gets its OK button enabled; otherwise
                            // showViewMotoInfo opens it. The same block recurs in the cases below.
                            activity.runOnUiThread(() -> {
                                if (!activity.auto_check_xe) activity.showPopupHandle.showProgress(false);
                                if (activity.showViewHandle.viewMotoInfo != null && activity.showViewHandle.viewMotoInfo.getVisibility() == View.VISIBLE) {
                                    activity.showViewHandle.viewMotoInfo.showBtnOk(true);
                                } else {
                                    activity.showViewHandle.showViewMotoInfo(true);
                                }
                            });
                        } else {
                            activity.send(DiagnoseData.toHex(context, "CRE"));
                        }
                        break;
                    // Piaggio ABS key accepted: the parsed type is stored in
                    // Common.piaggo_abs_type the same way PKT stores its type, then the vehicle
                    // info view is shown or refreshed with no further probing.
                    case "APKT":
                        Common.piaggo_abs_type = UtilLibs.parseInt(HexUtils.hexToString(diagnoseData.getData()), 1);
                        if (activity.auto_check_xe) {
                            checkAutoOk(diagnoseData.getFunction());
                        }
                        activity.runOnUiThread(() -> {
                            if (!activity.auto_check_xe) activity.showPopupHandle.showProgress(false);
                            if (activity.showViewHandle.viewMotoInfo != null && activity.showViewHandle.viewMotoInfo.getVisibility() == View.VISIBLE) {
                                activity.showViewHandle.viewMotoInfo.showBtnOk(true);
                            } else {
                                activity.showViewHandle.showViewMotoInfo(true);
                            }
                        });
                        break;
                    // Key replies from the remaining makes and systems share one path: record the
                    // make under auto detection, set the CAN flag, and show or refresh the vehicle
                    // info view.
                    case "AHKT":
                    case "AYKT":
                    case "YKT3":
                    case "MKT":
                    case "WAK":
                    case "SKT":
                    case "ZKT":
                    case "DPKT":
                        // A WAK payload of exactly 04 sets kawasaki_type to 1. Any other payload,
                        // including an empty one or a differently spaced one, sets it to 2.
                        if (diagnoseData.getFunction().equals("WAK")) {
                            if (diagnoseData.getData().equals("04")) {
                                Common.kawasaki_type = 1;
                                DebugLog.loge("KAWASAKI TYPE: 1");
                            } else {
                                Common.kawasaki_type = 2;
                                DebugLog.loge("KAWASAKI TYPE: 2");
                            }
                        }
                        if (activity.auto_check_xe) {
                            checkAutoOk(diagnoseData.getFunction());
                        }
                        // using_can becomes true only for DPKT in this group and is set to false
                        // for each of the others, so the last key reply decides it.
                        Common.using_can = diagnoseData.getFunction().equals("DPKT");
                        activity.runOnUiThread(() -> {
                            if (!activity.auto_check_xe)
                                activity.showPopupHandle.showProgress(false);
                            if (activity.showViewHandle.viewMotoInfo != null && activity.showViewHandle.viewMotoInfo.getVisibility() == View.VISIBLE) {
                                activity.showViewHandle.viewMotoInfo.showBtnOk(true);
                            } else {
                                activity.showViewHandle.showViewMotoInfo(true);
                            }
                        });
                        break;
                    // These two set using_can to true unconditionally; otherwise they match the
                    // group above.
                    case "DHKT":
                    case "DYKT":
                        if (activity.auto_check_xe) {
                            checkAutoOk(diagnoseData.getFunction());
                        }
                        Common.using_can = true;
                        activity.runOnUiThread(() -> {
                            if (!activity.auto_check_xe)
                                activity.showPopupHandle.showProgress(false);
                            if (activity.showViewHandle.viewMotoInfo != null && activity.showViewHandle.viewMotoInfo.getVisibility() == View.VISIBLE) {
                                activity.showViewHandle.viewMotoInfo.showBtnOk(true);
                            } else {
                                activity.showViewHandle.showViewMotoInfo(true);
                            }
                        });
                        break;
                    // Honda sub-type reply. The payload is re-spaced with HexUtils.addHexSpace
                    // before its tokens are counted, and the isSendAutoDetect2 field tells which
                    // of the two KTX requests this reply answers.
                    case "KTX":
                        checkAutoDetectHonda(HexUtils.addHexSpace(diagnoseData.getData()), isSendAutoDetect2);
                        break;
                    // Hybrid probe reply; checkAutoDetectHondaHybrid decides from the token count
                    // alone.
                    case "KPX":
                        checkAutoDetectHondaHybrid(HexUtils.addHexSpace(diagnoseData.getData()), isSendAutoDetect2);
                        break;
                    // Piaggio generation reply. checkAutoDetectPiaggo reads tokens 12 and 13, so a
                    // shorter payload throws into the outer catch.
                    case "PTX":
                        checkAutoDetectPiaggo(HexUtils.addHexSpace(diagnoseData.getData()));
                        break;
                    // Clear-error-code acknowledgements for every make, including the DYCP step of
                    // DYCL: hide progress, show message 19 and, if viewReadErrorCode is open,
                    // empty its code list.
                    case "KCL":
                    case "WAC":
                    case "DHCL":
                    case "PCL":
                    case "CCL":
                    case "SCL":
                    case "ZCL":
                    case "MCL":
                    case "APC1":
                    case "APC2":
                    case "AHCL":
                    case "AYCL":
                    case "DPCL":
                    case "YCL1":
                    case "YCL2":
                    case "YCL3":
                    case "DYCP":
                        activity.runOnUiThread(() -> {
                            activity.showPopupHandle.showProgress(false);
                            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 19));
                            if (activity.showViewHandle.viewReadErrorCode != null) activity.showViewHandle.viewReadErrorCode.clearCodes();
                        });
                        break;
                    // DYCL is answered by sending DYCP with a fixed speed and payload passed
                    // directly, not through the context-based toHex used elsewhere. The DYCP reply
                    // then takes the clear-success case above.
                    case "DYCL":
                        activity.send(DiagnoseData.toHex("DYCP", "500", "04 18 24 ff ff FF FF FF 30 00 00 55 55 55 55 55"));
                        break;
                    // ECM information replies, including QA5K. When piaggo_sync_ecu is set, it is
                    // cleared so only one reply is used this way, and a hardware string is taken
                    // from tokens 11 to 18 of the payload. The remapping file view then opens in
                    // only mode, and no info view is updated.
                    case "KRE":
                    case "MRE":
                    case "WAE":
                    case "PRE":
                    case "CRE":
                    case "QA5K":
                    case "APE2":
                    case "AHRE":
                    case "DPRE":
                    case "DHRE":
                    case "DYRE":
                        activity.runOnUiThread(() -> {
                            if (Common.piaggo_sync_ecu) {
                                Common.piaggo_sync_ecu = false;
                                String hw = HexUtils.hexToString(diagnoseData.getData().split(" "), 11, 18);
                                activity.showViewHandle.showViewRemappingFiles(new JSONObject(), hw, "", "only");
                                return;
                            }
                            // Otherwise only the first open view in this order gets the data:
                            // viewMotoInfo, viewDiagnoseAdvance, viewDiagnoseSmart,
                            // viewEditorSmartKeyPiaggio. viewMotoInfo receives the raw string; the
                            // others receive the payload split on spaces.
                            if (activity.showViewHandle.viewMotoInfo != null) {
                                activity.showViewHandle.viewMotoInfo.checkData(diagnoseData.getFunction(), diagnoseData.getData());
                            } else if (activity.showViewHandle.viewDiagnoseAdvance != null) {
                                activity.showViewHandle.viewDiagnoseAdvance.checkData(diagnoseData.getFunction(), diagnoseData.getData().split(" "));
                            } else if (activity.showViewHandle.viewDiagnoseSmart != null) {
                                activity.showViewHandle.viewDiagnoseSmart.checkData(diagnoseData.getFunction(), diagnoseData.getData().split(" "));
                            } else if (activity.showViewHandle.viewEditorSmartKeyPiaggio != null) {
                                activity.showViewHandle.viewEditorSmartKeyPiaggio.checkEcmInfo(diagnoseData.getFunction(), diagnoseData.getData().split(" "));
                            }
                        });
                        break;
                    // Multi-part ECM reads: each part is saved into ecm_data under its own
                    // function code and the next part is requested, so a chain advances only while
                    // every part answers OK. The Piaggio chain runs PRA, PRB, PRC, PRD and PRF,
                    // and ends at PRG.
                    case "PRA":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "PRB"));
                        break;
                    case "PRB":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "PRC"));
                        break;
                    case "PRC":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "PRD"));
                        break;
                    case "PRD":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "PRF"));
                        break;
                    case "PRF":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "PRG"));
                        break;
                    // The Yamaha chains follow the same pattern: YRA3, YRB3, YRC3 ending at YRD3,
                    // and YRA1, YRB1, YRG1 ending at YRH1.
                    case "YRA3":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "YRB3"));
                        break;
                    case "YRB3":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "YRC3"));
                        break;
                    case "YRC3":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "YRD3"));
                        break;
                    case "YRA1":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "YRB1"));
                        break;
                    case "YRB1":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "YRG1"));
                        break;
                    case "YRG1":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "YRH1"));
                        break;
                    // Further chains for other makes: MR1, MR2 to MR3; SR1 to SR4, then SR5; ZR1
                    // to ZR2; APE1, APF1 to APG1; AYR1 through AYR6 to AYR7.
                    case "MR1":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "MR2"));
                        break;
                    case "MR2":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "MR3"));
                        break;
                    case "SR1":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "SR2"));
                        break;
                    case "SR2":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "SR3"));
                        break;
                    case "SR3":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "SR4"));
                        break;
                    case "SR4":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "SR5"));
                        break;
                    case "ZR1":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "ZR2"));
                        break;
                    case "APE1":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "APF1"));
                        break;
                    case "APF1":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "APG1"));
                        break;
                    case "AYR1":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "AYR2"));
                        break;
                    case "AYR2":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "AYR3"));
                        break;
                    case "AYR3":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "AYR4"));
                        break;
                    case "AYR4":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "AYR5"));
                        break;
                    case "AYR5":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "AYR6"));
                        break;
                    case "AYR6":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.send(DiagnoseData.toHex(context, "AYR7"));
                        break;
                    // Final part of each chain: the last block is stored, then ecm_data, now
                    // holding every part's key, is handed to the views. These are separate ifs,
                    // not an else-if chain, so every open view among the three receives it.
                    // Nothing in this class clears ecm_data, so keys from an earlier read stay
                    // until the same codes overwrite them.
                    case "AYR7":
                    case "APG1":
                    case "MR3":
                    case "PRG":
                    case "SR5":
                    case "YRD3":
                    case "YRH1":
                    case "ZR2":
                        JsonUtils.putObject(ecm_data, diagnoseData.getFunction(), diagnoseData.getData());
                        activity.runOnUiThread(() -> {
                            if (activity.showViewHandle.viewMotoInfo != null) {
                                activity.showViewHandle.viewMotoInfo.checkData(diagnoseData.getFunction(), ecm_data);
                            }
                            if (activity.showViewHandle.viewDiagnoseAdvance != null) {
                                activity.showViewHandle.viewDiagnoseAdvance.checkData(diagnoseData.getFunction(), ecm_data);
                            }
                            if (activity.showViewHandle.viewEditorSmartKeyPiaggio != null) {
                                activity.showViewHandle.viewEditorSmartKeyPiaggio.checkEcmInfo(diagnoseData.getFunction(), ecm_data);
                            }
                        });
                        break;
                    // Current and stored error-code replies for each make go to viewReadErrorCode,
                    // with the payload re-spaced and the function code passed alongside. The reply
                    // is dropped when that view is not open.
                    case "KHH":
                    case "KLS":
                    case "DHHH":
                    case "AHHH":
                    case "YHH1":
                    case "YHH2":
                    case "YHH3":
                    case "YLS1":
                    case "YLS2":
                    case "YLS3":
                    case "YHS1":
                    case "YHS2":
                    case "DYHH":
                    case "DYLS":
                    case "DYLP":
                    case "AYHH":
                    case "AYLS":
                    case "PHH":
                    case "CHH":
                    case "APH1":
                    case "APH2":
                    case "DPHH":
                    case "MHH":
                    case "SHH":
                    case "ZHH":
                    case "WAH":
                    case "WAS":
                    case "AYHT":
                    case "AYLT":
                        activity.runOnUiThread(() -> {
                            if (activity.showViewHandle.viewReadErrorCode != null) {
                                activity.showViewHandle.viewReadErrorCode.initData(HexUtils.addHexSpace(diagnoseData.getData()), diagnoseData.getFunction());
                            }
                        });
                        break;
                    // Live engine-data replies, decoded with processData section 0. The first open
                    // view among viewReadEngineData, viewDiagnoseAdvance, viewDiagnoseSmart and
                    // viewMonitorSensorAnalog gets the result. viewGraphCustom and
                    // viewRemapCustomNew each get a separately computed result when open. Only the
                    // views that have a checkEmission field pass it; the rest pass false.
                    case "KDT":
                    case "SDT":
                    case "WAD":
                    case "ZDT":
                    case "MD1":
                    case "YDT1":
                    case "YDT2":
                    case "YDT3":
                    case "DYDT":
                    case "APD1":
                    case "APD2":
                    case "AHDT":
                    case "AYDT":
                    case "CDT":
                    case "DPDT":
                    case "DHDT":
                        if (activity.showViewHandle.viewReadEngineData != null) {
                            activity.showViewHandle.viewReadEngineData.updateData(diagnoseData.processData(context, activity.showViewHandle.viewReadEngineData.checkEmission, 0));
                        } else if (activity.showViewHandle.viewDiagnoseAdvance != null) {
                            activity.showViewHandle.viewDiagnoseAdvance.updateData(diagnoseData.processData(context, false, 0));
                        } else if (activity.showViewHandle.viewDiagnoseSmart != null) {
                            activity.showViewHandle.viewDiagnoseSmart.updateData(diagnoseData.processData(context, false, 0));
                        } else if (activity.showViewHandle.viewMonitorSensorAnalog != null) {
                            activity.showViewHandle.viewMonitorSensorAnalog.updateData(diagnoseData.processData(context, false, 0));
                        }
                        if (activity.showViewHandle.viewGraphCustom != null) {
                            activity.showViewHandle.viewGraphCustom.updateData(diagnoseData.processData(context, activity.showViewHandle.viewGraphCustom.checkEmission, 0));
                        }
                        if (activity.showViewHandle.viewRemapCustomNew != null) {
                            activity.showViewHandle.viewRemapCustomNew.updateData(diagnoseData.processData(context, false, 0));
                        }
                        break;
                    // Reset or write acknowledgement. With viewEditorResetEcm open, its type_func
                    // chooses between the reset text and the EEPROM-write success text. Without
                    // that view, progress is hidden and message 20 is shown on the UI thread.
                    case "DHRS":
                    case "KRS":
                        if (activity.showViewHandle.viewEditorResetEcm != null) {
                            if (activity.showViewHandle.viewEditorResetEcm.type_func.equals("reset")) {
                                activity.showPopupHandle.showPopup("", Common.getStringRs(context, "reset_immo_shindengen_successful"), "OK", "", "");
                            } else {
                                activity.showPopupHandle.showPopup("", Common.getStringRs(context, "write_eeprom_success"), "OK", "", "");
                            }
                        } else {
                            activity.runOnUiThread(() -> {
                                activity.showPopupHandle.showProgress(false);
                                activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 20));
                            });
                        }
                        break;
                    // Piaggio live data in parts PM1 to PM3. While piaggo_pbd_sent is false, the
                    // replies only walk the chain: PM1 requests PM2, PM2 requests PM3, and PM3
                    // sends PBD with MIU. Once the PBD reply sets the flag, the same codes are
                    // decoded, with their part number 1 to 3 as the processData section.
                    case "PM1":
                        if (Common.piaggo_pbd_sent) {
                            if (activity.showViewHandle.viewReadEngineData != null) {
                                activity.showViewHandle.viewReadEngineData.updateData(diagnoseData.processData(context, activity.showViewHandle.viewReadEngineData.checkEmission, 1));
                            }
                            // In part 1 (PM1 and PP1) the analog sensor monitor is the alternative
                            // to viewDiagnoseAdvance; later parts do not feed it.
                            if (activity.showViewHandle.viewDiagnoseAdvance != null) {
                                activity.showViewHandle.viewDiagnoseAdvance.updateData(diagnoseData.processData(context, false, 1));
                            } else if (activity.showViewHandle.viewMonitorSensorAnalog != null) {
                                activity.showViewHandle.viewMonitorSensorAnalog.updateData(diagnoseData.processData(context, false, 1));
                            }
                            if (activity.showViewHandle.viewGraphCustom != null) {
                                activity.showViewHandle.viewGraphCustom.updateData(diagnoseData.processData(context, activity.showViewHandle.viewGraphCustom.checkEmission, 1));
                            }
                            if (activity.showViewHandle.viewRemapCustomNew != null) {
                                activity.showViewHandle.viewRemapCustomNew.updateData(diagnoseData.processData(context, false, 1));
                            }
                        } else {
                            activity.send(DiagnoseData.toHex(context, "PM2"));
                        }
                        break;
                    case "PM2":
                        if (Common.piaggo_pbd_sent) {
                            if (activity.showViewHandle.viewReadEngineData != null) {
                                activity.showViewHandle.viewReadEngineData.updateData(diagnoseData.processData(context, activity.showViewHandle.viewReadEngineData.checkEmission, 2));
                            }
                            if (activity.showViewHandle.viewDiagnoseAdvance != null) {
                                activity.showViewHandle.viewDiagnoseAdvance.updateData(diagnoseData.processData(context, false, 2));
                            }
                            if (activity.showViewHandle.viewGraphCustom != null) {
                                activity.showViewHandle.viewGraphCustom.updateData(diagnoseData.processData(context, activity.showViewHandle.viewGraphCustom.checkEmission, 2));
                            }
                            if (activity.showViewHandle.viewRemapCustomNew != null) {
                                activity.showViewHandle.viewRemapCustomNew.updateData(diagnoseData.processData(context, false, 2));
                            }
                        } else {
                            activity.send(DiagnoseData.toHex(context, "PM3"));
                        }
                        break;
                    case "PM3":
                        if (Common.piaggo_pbd_sent) {
                            if (activity.showViewHandle.viewReadEngineData != null) {
                                activity.showViewHandle.viewReadEngineData.updateData(diagnoseData.processData(context, activity.showViewHandle.viewReadEngineData.checkEmission, 3));
                            }
                            if (activity.showViewHandle.viewDiagnoseAdvance != null) {
                                activity.showViewHandle.viewDiagnoseAdvance.updateData(diagnoseData.processData(context, false, 3));
                            }
                            if (activity.showViewHandle.viewGraphCustom != null) {
                                activity.showViewHandle.viewGraphCustom.updateData(diagnoseData.processData(context, activity.showViewHandle.viewGraphCustom.checkEmission, 3));
                            }
                            if (activity.showViewHandle.viewRemapCustomNew != null) {
                                activity.showViewHandle.viewRemapCustomNew.updateData(diagnoseData.processData(context, false, 3));
                            }
                        } else {
                            activity.send(DiagnoseData.toHex(context, "PBD", "MIU"));
                        }
                        break;
                    // Second Piaggio live-data series, PP1 to PP5, with the same gating on
                    // piaggo_pbd_sent and with section numbers 1 to 5.
                    case "PP1":
                        if (Common.piaggo_pbd_sent) {
                            if (activity.showViewHandle.viewReadEngineData != null) {
                                activity.showViewHandle.viewReadEngineData.updateData(diagnoseData.processData(context, activity.showViewHandle.viewReadEngineData.checkEmission, 1));
                            }
                            if (activity.showViewHandle.viewDiagnoseAdvance != null) {
                                activity.showViewHandle.viewDiagnoseAdvance.updateData(diagnoseData.processData(context, false, 1));
                            } else if (activity.showViewHandle.viewMonitorSensorAnalog != null) {
                                activity.showViewHandle.viewMonitorSensorAnalog.updateData(diagnoseData.processData(context, false, 1));
                            }
                            if (activity.showViewHandle.viewGraphCustom != null) {
                                activity.showViewHandle.viewGraphCustom.updateData(diagnoseData.processData(context, activity.showViewHandle.viewGraphCustom.checkEmission, 1));
                            }
                            if (activity.showViewHandle.viewRemapCustomNew != null) {
                                activity.showViewHandle.viewRemapCustomNew.updateData(diagnoseData.processData(context, false, 1));
                            }
                        } else {
                            activity.send(DiagnoseData.toHex(context, "PP2"));
                        }
                        break;
                    case "PP2":
                        if (Common.piaggo_pbd_sent) {
                            if (activity.showViewHandle.viewReadEngineData != null) {
                                activity.showViewHandle.viewReadEngineData.updateData(diagnoseData.processData(context, activity.showViewHandle.viewReadEngineData.checkEmission, 2));
                            }
                            if (activity.showViewHandle.viewDiagnoseAdvance != null) {
                                activity.showViewHandle.viewDiagnoseAdvance.updateData(diagnoseData.processData(context, false, 2));
                            }
                            if (activity.showViewHandle.viewGraphCustom != null) {
                                activity.showViewHandle.viewGraphCustom.updateData(diagnoseData.processData(context, activity.showViewHandle.viewGraphCustom.checkEmission, 2));
                            }
                            if (activity.showViewHandle.viewRemapCustomNew != null) {
                                activity.showViewHandle.viewRemapCustomNew.updateData(diagnoseData.processData(context, false, 2));
                            }
                        } else {
                            activity.send(DiagnoseData.toHex(context, "PP3"));
                        }
                        break;
                    case "PP3":
                        if (Common.piaggo_pbd_sent) {
                            if (activity.showViewHandle.viewReadEngineData != null) {
                                activity.showViewHandle.viewReadEngineData.updateData(diagnoseData.processData(context, activity.showViewHandle.viewReadEngineData.checkEmission, 3));
                            }
                            if (activity.showViewHandle.viewDiagnoseAdvance != null) {
                                activity.showViewHandle.viewDiagnoseAdvance.updateData(diagnoseData.processData(context, false, 3));
                            }
                            if (activity.showViewHandle.viewGraphCustom != null) {
                                activity.showViewHandle.viewGraphCustom.updateData(diagnoseData.processData(context, activity.showViewHandle.viewGraphCustom.checkEmission, 3));
                            }
                            if (activity.showViewHandle.viewRemapCustomNew != null) {
                                activity.showViewHandle.viewRemapCustomNew.updateData(diagnoseData.processData(context, false, 3));
                            }
                        } else {
                            // Before PBD, PP3 branches on piaggo_pgn_4 from checkAutoDetectPiaggo.
                            // When it is set, the chain continues with PP4 and PP5 and ends with
                            // PBD PGN1; otherwise it stops after three parts and sends PBD PGN0.
                            if (Common.piaggo_pgn_4) {
                                activity.send(DiagnoseData.toHex(context, "PP4"));
                            } else {
                                activity.send(DiagnoseData.toHex(context, "PBD", "PGN0"));
                            }
                        }
                        break;
                    case "PP4":
                        if (Common.piaggo_pbd_sent) {
                            if (activity.showViewHandle.viewReadEngineData != null) {
                                activity.showViewHandle.viewReadEngineData.updateData(diagnoseData.processData(context, activity.showViewHandle.viewReadEngineData.checkEmission, 4));
                            }
                            if (activity.showViewHandle.viewDiagnoseAdvance != null) {
                                activity.showViewHandle.viewDiagnoseAdvance.updateData(diagnoseData.processData(context, false, 4));
                            }
                            if (activity.showViewHandle.viewGraphCustom != null) {
                                activity.showViewHandle.viewGraphCustom.updateData(diagnoseData.processData(context, activity.showViewHandle.viewGraphCustom.checkEmission, 4));
                            }
                            if (activity.showViewHandle.viewRemapCustomNew != null) {
                                activity.showViewHandle.viewRemapCustomNew.updateData(diagnoseData.processData(context, false, 4));
                            }
                        } else {
                            activity.send(DiagnoseData.toHex(context, "PP5"));
                        }
                        break;
                    case "PP5":
                        if (Common.piaggo_pbd_sent) {
                            if (activity.showViewHandle.viewReadEngineData != null) {
                                activity.showViewHandle.viewReadEngineData.updateData(diagnoseData.processData(context, activity.showViewHandle.viewReadEngineData.checkEmission, 5));
                            }
                            if (activity.showViewHandle.viewDiagnoseAdvance != null) {
                                activity.showViewHandle.viewDiagnoseAdvance.updateData(diagnoseData.processData(context, false, 5));
                            }
                            if (activity.showViewHandle.viewGraphCustom != null) {
                                activity.showViewHandle.viewGraphCustom.updateData(diagnoseData.processData(context, activity.showViewHandle.viewGraphCustom.checkEmission, 5));
                            }
                            if (activity.showViewHandle.viewRemapCustomNew != null) {
                                activity.showViewHandle.viewRemapCustomNew.updateData(diagnoseData.processData(context, false, 5));
                            }
                        } else {
                            activity.send(DiagnoseData.toHex(context, "PBD", "PGN1"));
                        }
                        break;
                    // The only place in this class that sets piaggo_pbd_sent. Setting it switches
                    // the PM and PP cases from walking the chain to decoding data; nothing here
                    // clears it.
                    case "PBD":
                        Common.piaggo_pbd_sent = true;
                        break;
                    // A CPO payload ending in D6 opens the info popup with a continue button and
                    // the SETUP_TPS_2 action; any other ending shows message 21. The test is
                    // endsWith on the raw string, so only its last two characters matter.
                    case "CPO":
                        if (diagnoseData.getData().endsWith("D6")) {
                            activity.showPopupHandle.showPopup(Common.getStringRs(context, R.string.info), Common.getSmartToolMessageData(context, 17), getStringRs(R.string.continue_), "",
                                    "SETUP_TPS_2");
                        } else {
                            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 21));
                        }
                        break;
                    // POP goes straight to the same SETUP_TPS_2 prompt without looking at the
                    // payload.
                    case "POP":
                        activity.showPopupHandle.showPopup(Common.getStringRs(context, R.string.info), Common.getSmartToolMessageData(context, 17), getStringRs(R.string.continue_), "",
                                "SETUP_TPS_2");
                        break;
                    // A CPC payload ending in D7 shows message 22; otherwise message 21 is shown.
                    case "CPC":
                        if (diagnoseData.getData().endsWith("D7")) {
                            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 22));
                        } else {
                            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 21));
                        }
                        break;
                    // Outside both REMAPPING and UPDATE_FIRMWARE, message 23 is shown. In either
                    // of those, the completion popup with message 47 appears and the top subview
                    // is removed. POM is also the request that QM3R schedules after 5 s.
                    case "PCP":
                    case "POM":
                        if (!Common.current_function.equals("REMAPPING") && !Common.diagnose_function.equals("UPDATE_FIRMWARE")) {
                            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 23));
                        } else {
                            activity.showPopupHandle.showPopup(getStringRs(R.string.complete), Common.getSmartToolMessageData(context, 47), getStringRs(R.string.ok), "", "");
                            activity.showViewHandle.removeLastChildView();
                        }
                        break;
                    case "DPBG":
                        activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 23));
                        break;
                    // Actuator test acknowledgements: hide progress and mark the check as passed
                    // with updateStatus(true). The failure path lists the same codes and calls
                    // updateStatus(false).
                    case "PKH":
                    case "DPKK":
                    case "MA1":
                    case "MA2":
                    case "MA3":
                    case "MA4":
                    case "APA1":
                    case "APB1":
                    case "APA2":
                    case "CA2":
                    case "CA1":
                    case "WA1":
                    case "WA2":
                    case "WA3":
                    case "WA4":
                    case "WA5":
                    case "WA7":
                    case "WA8":
                        activity.runOnUiThread(() -> {
                            activity.showPopupHandle.showProgress(false);
                            if (activity.showViewHandle.viewActiveCheckingDetails != null) {
                                activity.showViewHandle.viewActiveCheckingDetails.updateStatus(true);
                            }
                        });
                        break;
                    // When both popup_yamaha_function and popup_message are non-empty (popup
                    // mode), YKK3 is followed directly by YEK3 with its fixed speed and payload.
                    // Otherwise the YEK3 command, its payload and this reply's data are stored in
                    // dataActiveChecking, and the detail view opens on the UI thread.
                    case "YKK3":
                        if (!activity.popup_yamaha_function.isEmpty() && !activity.popup_message.isEmpty()) {
                            activity.send(DiagnoseData.toHex("YEK3", "15625", "84 10 F0 31 70 CE 08 FB"));
                        } else {
                            JsonUtils.putObject(activity.dataActiveChecking, "result", diagnoseData.getData());
                            JsonUtils.putObject(activity.dataActiveChecking, "function", "YEK3");
                            JsonUtils.putObject(activity.dataActiveChecking, "data", "84 10 F0 31 70 CE 08 FB");
                            activity.runOnUiThread(() -> {
                                activity.showPopupHandle.showProgress(false);
                                activity.showViewHandle.showViewActiveCheckingDetails(activity.dataActiveChecking);
                            });
                        }
                        break;
                    // Same split for DYKK. In popup mode DYEK is sent directly; otherwise DYEK and
                    // its payload are recorded in dataActiveChecking for the detail view.
                    case "DYKK":
                        if (!activity.popup_yamaha_function.isEmpty() && !activity.popup_message.isEmpty()) {
                            activity.send(DiagnoseData.toHex("DYEK", "15625", "04 31 70 CE 08 55 55 55"));
                        } else {
                            JsonUtils.putObject(activity.dataActiveChecking, "result", diagnoseData.getData());
                            JsonUtils.putObject(activity.dataActiveChecking, "function", "DYEK");
                            JsonUtils.putObject(activity.dataActiveChecking, "data", "04 31 70 CE 08 55 55 55");
                            activity.runOnUiThread(() -> {
                                activity.showPopupHandle.showProgress(false);
                                activity.showViewHandle.showViewActiveCheckingDetails(activity.dataActiveChecking);
                            });
                        }
                        break;
                    // In popup mode, popup_yamaha_function is cleared so a repeat reply takes the
                    // else path, and the success popup shows popup_message followed by the
                    // extend_success text. Otherwise the status read YRK plus Common.yamaha_type
                    // is requested; for example, yamaha_type 2 sends YRK2.
                    case "YEK1":
                    case "YEK2":
                    case "YEK3":
                        if (!activity.popup_yamaha_function.isEmpty() && !activity.popup_message.isEmpty()) {
                            activity.popup_yamaha_function = "";
                            activity.showPopupHandle.showPopup(activity.popup_message + " " + getStringRs(R.string.extend_success));
                        } else {
                            activity.send(DiagnoseData.toHex(context, "YRK" + Common.yamaha_type));
                        }
                        break;
                    // In popup mode DYEK also sends AAA after the success popup; outside popup
                    // mode, the status read DYRK follows.
                    case "DYEK":
                        if (!activity.popup_yamaha_function.isEmpty() && !activity.popup_message.isEmpty()) {
                            activity.popup_yamaha_function = "";
                            activity.showPopupHandle.showPopup(activity.popup_message + " " + Common.getStringRs(context, R.string.extend_success));
                            activity.send(DiagnoseData.toHex(context, "AAA"));
                        } else {
                            activity.send(DiagnoseData.toHex(context, "DYRK"));
                        }
                        break;
                    // In popup mode YKK1 and YKK2 send YEK with the current yamaha_type and
                    // payload 02. Otherwise the YEK command and speed are stored in
                    // dataActiveChecking, with the payload chosen by yamaha_diagnose_function. The
                    // status read YRK is then requested, and its reply lands in the YRK case.
                    case "YKK1":
                    case "YKK2":
                        if (!activity.popup_yamaha_function.isEmpty() && !activity.popup_message.isEmpty()) {
                            activity.send(DiagnoseData.toHex("YEK" + Common.yamaha_type, "15625", "02"));
                        } else {
                            JsonUtils.putObject(activity.dataActiveChecking, "function", "YEK" + Common.yamaha_type);
                            JsonUtils.putObject(activity.dataActiveChecking, "speed", "15625");
                            if (yamaha_diagnose_function.equals("RESET_IACV_ISC")) {
                                JsonUtils.putObject(activity.dataActiveChecking, "data", "02");
                            } else {
                                JsonUtils.putObject(activity.dataActiveChecking, "data", "45 4B");
                            }
                            activity.send(DiagnoseData.toHex(context, "YRK" + Common.yamaha_type));
                        }
                        break;
                    // Status replies close progress and pass the raw payload to
                    // viewActiveCheckingDetails when it is open.
                    case "YRK1":
                    case "YRK2":
                    case "YRK3":
                    case "DYRK":
                        activity.runOnUiThread(() -> {
                            activity.showPopupHandle.showProgress(false);
                            if (activity.showViewHandle.viewActiveCheckingDetails != null) {
                                activity.showViewHandle.viewActiveCheckingDetails.updateStatus(diagnoseData.getData());
                            }
                        });
                        break;
                    // Yamaha handshake reply, routed by yamaha_diagnose_function as set by
                    // checkYamahaFunction; yamaha_special is true only when the payload decodes to
                    // exactly S. READ_ERROR_CODE uses the special popup or sends YHH3, and
                    // CLEAR_ERROR_CODE sends YCL3. READ_HISTORY_ERROR shows message 26 for special
                    // units, else sends YLS plus yamaha_type. ECM_INFO, or REMAPPING with a
                    // function not matched earlier, starts the YRA1 chain. AUTO_CHECKING records
                    // YAMAHA through checkAutoOk when auto detection is on, then shows the info
                    // view.
                    case "104K":
                        Common.yamaha_special = HexUtils.hexToString(diagnoseData.getData()).equals("S");
                        if (yamaha_diagnose_function.equals("READ_ERROR_CODE")) {
                            if (Common.yamaha_special) {
                                activity.showPopupHandle.sendPopupTurnElectricLock("RQ1", "READ_ERROR_CODE_SPECIAL");
                            } else {
                                activity.send(DiagnoseData.toHex(context, "YHH3"));
                            }
                        } else if (yamaha_diagnose_function.equals("CLEAR_ERROR_CODE")) {
                            activity.send(DiagnoseData.toHex(context, "YCL3"));
                        } else if (yamaha_diagnose_function.equals("READ_HISTORY_ERROR")) {
                            if (Common.yamaha_special) {
                                activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 26));
                            } else {
                                activity.send(DiagnoseData.toHex(context, "YLS" + Common.yamaha_type));
                            }
                        } else if (yamaha_diagnose_function.equals("ECM_INFO") || Common.current_function.equals("REMAPPING")) {
                            activity.send(DiagnoseData.toHex(context, "YRA1"));
                        } else if (yamaha_diagnose_function.equals("AUTO_CHECKING")) {
                            if (activity.auto_check_xe) {
                                checkAutoOk(diagnoseData.getFunction());
                            }
                            activity.runOnUiThread(() -> {
                                if (!activity.auto_check_xe) activity.showPopupHandle.showProgress(false);
                                // yamaha_type is written inside the posted lambda. When onReceive
                                // runs off the UI thread, this write happens after the case has
                                // returned.
                                Common.yamaha_type = 1;
                                if (activity.showViewHandle.viewMotoInfo != null && activity.showViewHandle.viewMotoInfo.getVisibility() == View.VISIBLE) {
                                    activity.showViewHandle.viewMotoInfo.showBtnOk(true);
                                } else {
                                    activity.showViewHandle.showViewMotoInfo(true);
                                }
                            });
                        }
                        break;
                    // Each of the three CO-adjust commands is followed by the YRC1 read. YRC1 and
                    // SOR replies both feed viewAdjustCoValueInfo.initCheckData.
                    case "YKC1":
                    case "YTC1":
                    case "YGC1":
                        activity.send(DiagnoseData.toHex(context, "YRC1"));
                        break;
                    case "YRC1":
                    case "SOR":
                        activity.runOnUiThread(() -> {
                            activity.showPopupHandle.showProgress(false);
                            if (activity.showViewHandle.viewAdjustCoValueInfo != null) {
                                activity.showViewHandle.viewAdjustCoValueInfo.initCheckData(diagnoseData.getData());
                            }
                        });
                        break;
                    // Fixed chain MT1, MT2, MT3, MT4, ending in message 22.
                    case "MT1":
                        activity.send(DiagnoseData.toHex(context, "MT2"));
                        break;
                    case "MT2":
                        activity.send(DiagnoseData.toHex(context, "MT3"));
                        break;
                    case "MT3":
                        activity.send(DiagnoseData.toHex(context, "MT4"));
                        break;
                    case "MT4":
                    case "ST3":
                        activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 22));
                        break;
                    // Fixed chain STC, ST1, ST2, ST3, ending in message 22 like MT4.
                    case "STC":
                        activity.send(DiagnoseData.toHex(context, "ST1"));
                        break;
                    case "ST1":
                        activity.send(DiagnoseData.toHex(context, "ST2"));
                        break;
                    case "ST2":
                        activity.send(DiagnoseData.toHex(context, "ST3"));
                        break;
                    // SOC and SOU are followed by SOR, whose reply goes to the CO view case above.
                    case "SOC":
                    case "SOU":
                        activity.send(DiagnoseData.toHex(context, "SOR"));
                        break;
                    // Show message 23, then navigate back through onNewBackPressed.
                    case "SOS":
                    case "WA6":
                        activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 23));
                        activity.onNewBackPressed();
                        break;
                    case "PEE":
                        activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 24));
                        break;
                    case "PRS":
                        activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 20));
                        break;
                    // AYEK and AYKK both lead to the AYRK status read, which is shown in
                    // viewActiveCheckingDetails2.
                    case "AYEK":
                    case "AYKK":
                        activity.send(DiagnoseData.toHex(context, "AYRK"));
                        break;
                    case "AYRK":
                        activity.runOnUiThread(() -> {
                            activity.showPopupHandle.showProgress(false);
                            if (activity.showViewHandle.viewActiveCheckingDetails2 != null) {
                                activity.showViewHandle.viewActiveCheckingDetails2.updateStatus(diagnoseData.getData());
                            }
                        });
                        break;
                    // A successful RHKA1 goes to RHKA2; a failed one makes the failure path send
                    // RHKF1 instead. Both RHKA2 and RHKF1 lead to RHKA3.
                    case "RHKA1":
                        activity.send(DiagnoseData.toHex(context, "RHKA2"));
                        break;
                    case "RHKA2":
                    case "RHKF1":
                        activity.send(DiagnoseData.toHex(context, "RHKA3"));
                        break;
                    // Remapping step replies: only the first open view among viewRemapCustom,
                    // viewRemapCustomNew, viewRemappingFiles and viewEditorSmartKeyPiaggio
                    // receives the code and raw payload. Several of these codes are the last steps
                    // of fixed chains: RHKA3, RHKB8, RHKC3, RHKE5, RHSA2, RHSC5, RHSE5 and RPMI.
                    case "RHKA3":
                    case "RHKB8":
                    case "RHKC1":
                    case "RHKC3":
                    case "RHKE5":
                    case "RHKD1":
                    case "RHSA2":
                    case "RHSB1":
                    case "RHSB2":
                    case "RHSC5":
                    case "RHSD1":
                    case "RHSE5":
                    case "RPMK":
                    case "RPMI":
                    case "RPMD":
                    case "RPMJ":
                    case "RPMF":
                    case "EPMC":
                    case "EPMK":
                    case "EPMD":
                    case "EPM1":
                    case "EPM2":
                    case "EPMG":
                    case "EPMF":
                    case "EPME":
                    case "RPPK":
                    case "RPP1":
                    case "RPP2":
                    case "RPPI":
                    case "RPPF":
                    case "RPPE":
                    case "RHCK":
                    case "RHCT":
                    case "RHCP":
                    case "RHCI":
                    case "RHC1":
                    case "RHC2":
                    case "RHCE":
                    case "RHBK":
                    case "RHBC":
                    case "RHBD":
                    case "RHBE":
                    case "RYKKT":
                    case "RYKBP":
                    case "RYKIF":
                    case "RYKAD":
                    case "RYKDT":
                    case "RYKEF":
                    case "RYKCS":
                        if (activity.showViewHandle.viewRemapCustom != null) {
                            activity.showViewHandle.viewRemapCustom.checkData(diagnoseData.getFunction(), diagnoseData.getData());
                        } else if (activity.showViewHandle.viewRemapCustomNew != null) {
                            activity.showViewHandle.viewRemapCustomNew.checkData(diagnoseData.getFunction(), diagnoseData.getData());
                        } else if (activity.showViewHandle.viewRemappingFiles != null) {
                            activity.showViewHandle.viewRemappingFiles.checkData(diagnoseData.getFunction(), diagnoseData.getData());
                        } else if (activity.showViewHandle.viewEditorSmartKeyPiaggio != null) {
                            activity.showViewHandle.viewEditorSmartKeyPiaggio.checkData(diagnoseData.getFunction(), diagnoseData.getData());
                        }
                        break;
                    // RHKB1 through RHKB7 each request the next step; RHKB8 ends in the remap view
                    // case above.
                    case "RHKB1":
                        activity.send(DiagnoseData.toHex(context, "RHKB2"));
                        break;
                    case "RHKB2":
                        activity.send(DiagnoseData.toHex(context, "RHKB3"));
                        break;
                    case "RHKB3":
                        activity.send(DiagnoseData.toHex(context, "RHKB4"));
                        break;
                    case "RHKB4":
                        activity.send(DiagnoseData.toHex(context, "RHKB5"));
                        break;
                    case "RHKB5":
                        activity.send(DiagnoseData.toHex(context, "RHKB6"));
                        break;
                    case "RHKB6":
                        activity.send(DiagnoseData.toHex(context, "RHKB7"));
                        break;
                    case "RHKB7":
                        activity.send(DiagnoseData.toHex(context, "RHKB8"));
                        break;
                    // RHKC2 goes to RHKC3, which reaches the remap views on success and also
                    // through the failure path.
                    case "RHKC2":
                        activity.send(DiagnoseData.toHex(context, "RHKC3"));
                        break;
                    case "RHKE1":
                    case "RHKE2":
                    case "RHKE3":
                    case "RHKE4":
                        // remember which RHKE step is pending until RHKEC answers
                        RHKE = diagnoseData.getFunction();
                        activity.send(DiagnoseData.toHex(context, "RHKEC"));
                        break;
                    // Continues from the step stored in RHKE: RHKE1 leads to RHKE2, and so on up
                    // to RHKE5. With RHKE empty or holding any other value, nothing is sent.
                    case "RHKEC":
                        if (RHKE.equals("RHKE1")) {
                            activity.send(DiagnoseData.toHex(context, "RHKE2"));
                        } else if (RHKE.equals("RHKE2")) {
                            activity.send(DiagnoseData.toHex(context, "RHKE3"));
                        } else if (RHKE.equals("RHKE3")) {
                            activity.send(DiagnoseData.toHex(context, "RHKE4"));
                        } else if (RHKE.equals("RHKE4")) {
                            activity.send(DiagnoseData.toHex(context, "RHKE5"));
                        }
                        break;
                    // RHSA1 goes straight to RHSA2. RHSC1 to RHSC4 and RHSE1 to RHSE4 each step to
                    // the next, ending in RHSC5 and RHSE5 in the remap view case.
                    case "RHSA1":
                        activity.send(DiagnoseData.toHex(context, "RHSA2"));
                        break;
                    case "RHSC1":
                        activity.send(DiagnoseData.toHex(context, "RHSC2"));
                        break;
                    case "RHSC2":
                        activity.send(DiagnoseData.toHex(context, "RHSC3"));
                        break;
                    case "RHSC3":
                        activity.send(DiagnoseData.toHex(context, "RHSC4"));
                        break;
                    case "RHSC4":
                        activity.send(DiagnoseData.toHex(context, "RHSC5"));
                        break;
                    case "RHSE1":
                        activity.send(DiagnoseData.toHex(context, "RHSE2"));
                        break;
                    case "RHSE2":
                        activity.send(DiagnoseData.toHex(context, "RHSE3"));
                        break;
                    case "RHSE3":
                        activity.send(DiagnoseData.toHex(context, "RHSE4"));
                        break;
                    case "RHSE4":
                        activity.send(DiagnoseData.toHex(context, "RHSE5"));
                        break;
                    // RPMS leads to RPMI, which is delivered to the remap views.
                    case "RPMS":
                        activity.send(DiagnoseData.toHex(context, "RPMI"));
                        break;
                    // Pairing acknowledged. An activeData of exactly three elements is stored
                    // through set_active_smart_tool, and then INFS asks the device for its name.
                    case "BLEE":
                        if (activity.activeData.length == 3) {
                            Common.set_active_smart_tool(context, activity.activeData[0], activity.activeData[1], activity.activeData[2]);
                        }
                        activity.send(DiagnoseData.toHex(context, "INFS"));
                        // Offline, no timeout is armed. Online, is_infs marks an INFS answer as
                        // pending for the timer below.
                        if (Common.offline_mode) {
                            Common.is_infs = false;
                        } else {
                            Common.is_infs = true;
                            // no INFS answer within a second: treat the device as a plain SmartFi
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                // After 1000 ms, a still-pending flag means INFS did not answer,
                                // since the INFS case clears is_infs. The device is then taken as
                                // the plain SmartFi version, and checkUpgrade runs with an empty
                                // version. If INFS answered in time, this does nothing.
                                if (Common.is_infs) {
                                    Common.is_infs = false;
                                    Common.smartFiVersion = Constants.SmartFiVersion.SmartFi;
                                    activity.checkUpgrade("");
                                }
                            }, 1000);
                        }
                        break;
                    // Version reply, requested by the INFS case; the payload is passed to
                    // checkUpgrade. INFO frames were also cached in CacheData above.
                    case "INFO":
                        String newVersion = diagnoseData.getData();
                        activity.checkUpgrade(newVersion);
                        break;
                    // Spaces become colons before the activation check; for example, 01 02 03
                    // becomes 01:02:03.
                    case "INFM":
                        activity.startCheckActiveDevice(diagnoseData.getData().replaceAll(" ", ":"));
                        break;
                    // Device name reply. Clearing is_infs first disarms the BLEE timeout, and the
                    // payload, with its spaces removed, is read as ASCII for checkSmartFiModel.
                    case "INFS":
                        Common.is_infs = false;
                        DebugLog.loge("name: " + diagnoseData.getData());
                        Common.checkSmartFiModel(HexUtils.hexToAscii(
                                diagnoseData.getData().replace(" ", "")
                        ));
                        DebugLog.loge(Common.lastMacAddress);
                        // When lastMacAddress equals the trimmed deviceMacAddress, handling stops
                        // here, with no main view and no INFO request.
                        if (Common.lastMacAddress.equals(Common.deviceMacAddress.trim())) return;

                        // Offline, the version comes from DataOffline using activeCode2. An empty
                        // result shows the invalid activation popup; otherwise the version is
                        // kept, the device recorded and the main view shown. No INFO request is
                        // sent offline.
                        if (Common.offline_mode){
                            DataOffline.checkSmartFiVersion(context, Common.activeCode2, version_tmp -> {
                                DebugLog.loge(version_tmp);
                                if (version_tmp.isEmpty()) {
                                    activity.showPopupHandle.showPopup(Common.getStringRs(activity, "strsv_invalid_activation_code"));
                                } else {
                                    Common.version_tmp = version_tmp;
                                    Common.addOfflineDevice(context);
                                    activity.showViewHandle.showMainView();
                                }
                            });
                            return;
                        }

                        // Online path: show the main view, then request INFO with a fixed speed
                        // and payload; the INFO reply triggers checkUpgrade.
                        activity.showViewHandle.showMainView();
                        activity.send(DiagnoseData.toHex("INFO", "6688", "56"));
                        break;
                    // Acted on only in REMAPPING: QM3I leads to QM3R.
                    case "QM3I":
                        if (Common.current_function.equals("REMAPPING")) {
                            activity.send(DiagnoseData.toHex(context, "QM3R"));
                        }
                        break;
                    // The 5000 ms delay runs on the main looper from this reply; the POM reply is
                    // then handled by the PCP/POM case, or retried by the failure path.
                    case "QM3R":
                        if (Common.current_function.equals("REMAPPING")) {
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                activity.send(DiagnoseData.toHex(context, "POM"));
                            }, 5000);
                        }
                        break;
                    default:
                        break;
                }

            } else {
                // Failure path. The checks below run in order and each returns. RYKBP, KHH and
                // BLEE are handled before SerialReceiveDataPro.onReceiveFail sees them, and the
                // rest only after it declines.
                if (diagnoseData.getFunction().equals("RYKBP")) {
                    activity.showPopupHandle.showPopup(Common.getStringRs(context, "bypass_error"));
                    return;
                }
                // A failed KHH read falls back to KLS.
                if (diagnoseData.getFunction().equals("KHH")) {
                    activity.send(DiagnoseData.toHex(context, "KLS"));
                    return;
                }
                // Pairing rejected: incorrect_code_smartfi is set, and a try-again/cancel popup
                // with the ACTIVE_DEVICE action is shown.
                if (diagnoseData.getFunction().equals("BLEE")) {// khi bluetooth ko ghép nổi mã
                    Common.incorrect_code_smartfi = true;
                    activity.showPopupHandle.showPopup(getStringRs(R.string.warning), Common.getSmartToolMessageData(context, 70), getStringRs(R.string.try_again), getStringRs(R.string.cancel), "ACTIVE_DEVICE");
                    return;
                }
                // Gets its turn only after the three codes above; a true result skips every check
                // below.
                if (serialReceiveDataPro.onReceiveFail(data)) {
                    return;
                }

                // Yamaha key failures show message 12. The current subview is also removed unless
                // special_function is set or yamaha_type is 3 or 4.
                if (diagnoseData.getFunction().equals("YKK1") || diagnoseData.getFunction().equals("YKK2") || diagnoseData.getFunction().equals("YKK3") || diagnoseData.getFunction().equals("DYKK")) {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 12));
                    if (!activity.special_function && Common.yamaha_type != 3 && Common.yamaha_type != 4) {
                        activity.showViewHandle.removeLastChildView();
                    }
                    return;
                }

                // This is the RHKF1 fallback described at the RHKA1 success case.
                if (diagnoseData.getFunction().equals("RHKA1")) {
                    activity.send(DiagnoseData.toHex(context, "RHKF1"));
                    return;
                }

                // These failures still reach the remap views through checkData, the same call the
                // success path uses; unlike the success path, viewEditorSmartKeyPiaggio is not
                // consulted.
                if (diagnoseData.getFunction().equals("RHKC3")
                        || diagnoseData.getFunction().equals("RHSE5")
                        || diagnoseData.getFunction().equals("RHKC1")) {
                    if (activity.showViewHandle.viewRemapCustom != null) {
                        activity.showViewHandle.viewRemapCustom.checkData(diagnoseData.getFunction(), diagnoseData.getData());
                    } else if (activity.showViewHandle.viewRemapCustomNew != null) {
                        activity.showViewHandle.viewRemapCustomNew.checkData(diagnoseData.getFunction(), diagnoseData.getData());
                    } else if (activity.showViewHandle.viewRemappingFiles != null) {
                        activity.showViewHandle.viewRemappingFiles.checkData(diagnoseData.getFunction(), diagnoseData.getData());
                    }
                    return;
                }
                // These failures go to checkDataFail instead; RHKD2 is handled only here.
                if (diagnoseData.getFunction().equals("RHSB2")
                        || diagnoseData.getFunction().equals("RHKD1")
                        || diagnoseData.getFunction().equals("RHKD2")
                        || diagnoseData.getFunction().equals("RHSD1")) {
                    if (activity.showViewHandle.viewRemapCustom != null) {
                        activity.showViewHandle.viewRemapCustom.checkDataFail(diagnoseData.getFunction(), diagnoseData.getData());
                    } else if (activity.showViewHandle.viewRemapCustomNew != null) {
                        activity.showViewHandle.viewRemapCustomNew.checkDataFail(diagnoseData.getFunction(), diagnoseData.getData());
                    } else if (activity.showViewHandle.viewRemappingFiles != null) {
                        activity.showViewHandle.viewRemappingFiles.checkDataFail(diagnoseData.getFunction(), diagnoseData.getData());
                    }
                    return;
                }

                // Failed PCP or POP commands show message 21.
                if (diagnoseData.getFunction().equals("PCP") || diagnoseData.getFunction().equals("POP")) {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 21));
                    return;
                }

                // In SMART_KEY or SMART_KEY_2, a failed PKT falls back to QA5K, whose success
                // reply is handled with the ECM info replies.
                if (diagnoseData.getFunction().equals("PKT") && (Common.current_function.equals("SMART_KEY") || Common.current_function.equals("SMART_KEY_2"))) {
                    activity.send(DiagnoseData.toHex(context, "QA5K"));
                    return;
                }

                // Every remaining failure is handled inside this one UI-thread lambda.
                activity.runOnUiThread(() -> {
                    // && binds tighter than ||, so the test is (auto_check_xe and one of the four
                    // functions) or (REMAPPING on a YAMAHA). A Yamaha remap therefore enters the
                    // probe walk even when auto_check_xe is false.
                    if (activity.auto_check_xe && (Common.current_function.equals("DIAGNOSE")
                            || Common.current_function.equals("DIAGNOSE_ABS")
                            || Common.current_function.equals("BATTERY_SENSOR")
                            || Common.current_function.equals("CHECK_ACTUATOR"))
                            || (Common.current_function.equals("REMAPPING") && Common.hangXe == Constants.HangXe.YAMAHA)
                    ) {
                        // Probe walk: each failed key request tries the next one. From DHKT it
                        // goes to WAK, KKT, PKT, then DPKT, or stops with the connect error in the
                        // Piaggio tool app. In the all-moto app it continues to SKT, ZKT and MKT,
                        // then shows the electric-lock prompt for AUTO_CHECKING. Separate branches
                        // run 104K, DYKT, then YRA1 or YKT3, and AHKT, APKT, AYKT. The first
                        // successful key reply leaves this path through the success switch.
                        if (diagnoseData.getFunction().equals("DHKT")) {
                            activity.send(DiagnoseData.toHex(context, "WAK"));
                        } else if (diagnoseData.getFunction().equals("WAK")) {
                            activity.send(DiagnoseData.toHex(context, "KKT"));
                        } else if (diagnoseData.getFunction().equals("KKT")) {
                            activity.send(DiagnoseData.toHex(context, "PKT"));
                        } else if (diagnoseData.getFunction().equals("PKT")) {
                            if (Common.isPiaggioToolApp(context)) {
                                activity.send(DiagnoseData.toHex(context, "YDT2"));
                                activity.showPopupHandle.showProgress(false);
                                activity.showPopupHandle.showPopupLeft(Common.getSmartToolMessageData(context, 82), Common.getSmartToolMessageData(context, 10), Common.getStringRs(context, R.string.ok), "", "ERROR_CONNECT");
                            } else {
                                activity.send(DiagnoseData.toHex(context, "DPKT"));
                            }
                        } else if (diagnoseData.getFunction().equals("DPKT")) {
                            if (Common.isAllMotoApp(context)) {
                                activity.send(DiagnoseData.toHex(context, "SKT"));
                            } else {
                                activity.showPopupHandle.sendPopupTurnElectricLock("RQ1", "AUTO_CHECKING");
                            }
                        } else if (diagnoseData.getFunction().equals("SKT")) {
                            activity.send(DiagnoseData.toHex(context, "ZKT"));
                        } else if (diagnoseData.getFunction().equals("ZKT")) {
                            activity.send(DiagnoseData.toHex(context, "MKT"));
                        } else if (diagnoseData.getFunction().equals("MKT")) {
                            activity.showPopupHandle.sendPopupTurnElectricLock("RQ1", "AUTO_CHECKING");
                        } else if (diagnoseData.getFunction().equals("104K")) {
                            activity.send(DiagnoseData.toHex(context, "DYKT"));
                        } else if (diagnoseData.getFunction().equals("DYKT")) {
                            if (Common.current_function.equals("REMAPPING") && Common.hangXe == Constants.HangXe.YAMAHA) {
                                activity.send(DiagnoseData.toHex(context, "YRA1"));
                            } else {
                                activity.send(DiagnoseData.toHex(context, "YKT3"));
                            }
                        } else if (diagnoseData.getFunction().equals("AHKT")) {
                            activity.send(DiagnoseData.toHex(context, "APKT"));
                        } else if (diagnoseData.getFunction().equals("APKT")) {
                            activity.send(DiagnoseData.toHex(context, "AYKT"));
                        } else if (!diagnoseData.getFunction().equals("YDT2")) {

                            // Any other failed code reaching this branch, for example YKT3, AYKT
                            // or YRA1, ends the walk. YDT2 is sent, the connect error popup is
                            // shown, and a temporary ViewMotoInfo on top is popped. A failed YDT2
                            // matches no branch, so the walk cannot loop on it.
                            activity.send(DiagnoseData.toHex(context, "YDT2"));
                            activity.showPopupHandle.showProgress(false);
                            activity.showPopupHandle.showPopupLeft(Common.getSmartToolMessageData(context, 82), Common.getSmartToolMessageData(context, 10), Common.getStringRs(context, R.string.ok), "", "ERROR_CONNECT");
                            // currentView is read only when listSubview is non-empty, and the view
                            // is popped only if it is the ViewMotoInfo flagged showViewTmp.
                            if (!activity.showViewHandle.listSubview.isEmpty()) {
                                View view = activity.showViewHandle.currentView();
                                DebugLog.loge("className:" + view.getClass().getSimpleName());
                                if (activity.showViewHandle.viewMotoInfo != null && activity.showViewHandle.viewMotoInfo.showViewTmp && view instanceof ViewMotoInfo) {
                                    activity.onNewBackPressed();
                                }
                            }
                        }
                    } else if (Common.current_function.equals("REMAPPING") && diagnoseData.getFunction().equals("DHRE")) {
                        // Outside the probe walk, a failed Honda ECM info read during REMAPPING
                        // retries with KRE.
                        activity.send(DiagnoseData.toHex(context, "KRE"));
                    } else if (diagnoseData.getFunction().equals("PKH")
                            || diagnoseData.getFunction().equals("DPKK")
                            || diagnoseData.getFunction().equals("APA1")
                            || diagnoseData.getFunction().equals("APB1")
                            || diagnoseData.getFunction().equals("APA2")
                            || diagnoseData.getFunction().equals("MA1")
                            || diagnoseData.getFunction().equals("MA2")
                            || diagnoseData.getFunction().equals("MA3")
                            || diagnoseData.getFunction().equals("MA4")
                            || diagnoseData.getFunction().equals("WA1")
                            || diagnoseData.getFunction().equals("WA2")
                            || diagnoseData.getFunction().equals("WA3")
                            || diagnoseData.getFunction().equals("WA4")
                            || diagnoseData.getFunction().equals("WA5")
                            || diagnoseData.getFunction().equals("WA7")
                            || diagnoseData.getFunction().equals("WA8")
                            || diagnoseData.getFunction().equals("CA1")
                            || diagnoseData.getFunction().equals("CA2")) {
                        // Same codes as the actuator success case: progress is hidden and
                        // updateStatus(false) is called.
                        activity.showPopupHandle.showProgress(false);
                        if (activity.showViewHandle.viewActiveCheckingDetails != null) {
                            activity.showViewHandle.viewActiveCheckingDetails.updateStatus(false);
                        }
                    } else {
                        // Remaining failures when the probe walk is not active: PKT falls back to
                        // DPKT and DHKT to KKT. A failed KKT shows the electric-lock prompt and
                        // then the UPDATE_FIRMWARE_ERROR question, message 472.
                        if (diagnoseData.getFunction().equals("PKT")) {
                            activity.send(DiagnoseData.toHex(context, "DPKT"));
                        } else if (diagnoseData.getFunction().equals("DHKT")) {
                            activity.send(DiagnoseData.toHex(context, "KKT"));
                        } else if (diagnoseData.getFunction().equals("KKT")) {
                            activity.showPopupHandle.sendPopupTurnElectricLock("RQ1", "AUTO_CHECKING");
                            activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 472), Common.getStringRs(context, R.string.yes), Common.getStringRs(context, R.string.no), "UPDATE_FIRMWARE_ERROR");
                        } else if (diagnoseData.getFunction().equals("POM") && Common.current_function.equals("REMAPPING")) {
                            // During REMAPPING a failed POM is retried after 15000 ms. A retry
                            // that fails lands here again, so polling repeats every 15 s while
                            // these conditions hold and until POM answers OK.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                activity.send(DiagnoseData.toHex(context, "POM"));
                            }, 15000);
                        } else {
                            // Generic failure: hide progress, pop a temporary ViewMotoInfo, and
                            // warn about the disconnect. ODO_PROGRAM and SMART_KEY use the ECU
                            // text for PIAGGIO and the MCU text for other makes; every other
                            // function uses the ECU text.
                            activity.showPopupHandle.showProgress(false);
                            if (!activity.showViewHandle.listSubview.isEmpty()) {
                                View view = activity.showViewHandle.currentView();
                                DebugLog.loge("className:" + view.getClass().getSimpleName());
                                if (activity.showViewHandle.viewMotoInfo != null && activity.showViewHandle.viewMotoInfo.showViewTmp && view instanceof ViewMotoInfo) {
                                    activity.onNewBackPressed();
                                }
                            }
                            if (Common.current_function.equals("ODO_PROGRAM") || Common.current_function.equals("SMART_KEY")) {
                                if (Common.hangXe == Constants.HangXe.PIAGGIO)
                                    activity.showPopupHandle.showPopupLeft(Common.getSmartToolMessageData(context, "warning_upper"), Common.getSmartToolMessageData(context, "warning_disconnect_ecu"), Common.getStringRs(context, R.string.ok), "", "");
                                else
                                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "warning_upper"), Common.getSmartToolMessageData(context, "warning_disconnect_mcu"), Common.getStringRs(context, R.string.ok), "", "");
                            } else {
                                activity.showPopupHandle.showPopupLeft(Common.getSmartToolMessageData(context, "warning_upper"), Common.getSmartToolMessageData(context, "warning_disconnect_ecu"), Common.getStringRs(context, R.string.ok), "", "");
                            }
                            // The current subview is also removed unless diagnose_function
                            // contains CLEAR_ERROR_CODE or viewEditorODO2 is open.
                            if (!(Common.diagnose_function.contains("CLEAR_ERROR_CODE")) && activity.showViewHandle.viewEditorODO2 == null) {
                                activity.showViewHandle.removeLastChildView();
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions are logged and recorded with Common.logError. When onReceive is called
            // off the UI thread, lambdas passed to runOnUiThread run later, and their exceptions
            // do not reach this catch.
            DebugLog.loge(e);
            Common.logError(context, e);
            // Error UI: hide progress, show the connect error with messages 82 and 10, and drop
            // the current subview.
            activity.runOnUiThread(() -> {
                activity.showPopupHandle.showProgress(false);
                activity.showPopupHandle.showPopupLeft(Common.getSmartToolMessageData(context, 82), Common.getSmartToolMessageData(context, 10), Common.getStringRs(context, R.string.ok), "", "");
                activity.showViewHandle.removeLastChildView();
            });
        }
    }

    /**
     * Collects the parts of a multi-step ECM read, keyed by function code (PRA, AYR3 and so on).
     * It is shared by all the chains and handed to the views at each chain's last step.
     */
    public JSONObject ecm_data = new JSONObject();

    /**
     * True once a first KTX reply of 8 to 14 tokens has triggered the second KTX request (type_2).
     * A successful KKT resets it, so each detection starts at the first pass.
     */
    public boolean isSendAutoDetect2 = false;
    /**
     * Last step from RHKE1 to RHKE4 that was sent for confirmation; it is read when the RHKEC
     * reply arrives to pick the next step.
     */
    public String RHKE = "";

    /**
     * Records the make, and for DYKT and YKT3 also the Yamaha type, for a successful key reply
     * under auto detection. KYMCO, SYM, SUZUKI and KAWASAKI are set only in the all-moto app,
     * while the Piaggio, Honda and Yamaha codes set the make in any app. Codes not listed leave
     * hangXe unchanged.
     */
    void checkAutoOk(String function) {
        DebugLog.loge(function);
        switch (function) {
            case "MKT":
                if (Common.isAllMotoApp(context)) {
                    Common.hangXe = Constants.HangXe.KYMCO;
                }
                break;
            case "SKT":
                if (Common.isAllMotoApp(context)) {
                    Common.hangXe = Constants.HangXe.SYM;
                }
                break;
            case "ZKT":
                if (Common.isAllMotoApp(context)) {
                    Common.hangXe = Constants.HangXe.SUZUKI;
                }
                break;
            case "WAK":
                if (Common.isAllMotoApp(context)) {
                    Common.hangXe = Constants.HangXe.KAWASAKI;
                }
                break;
            case "PKT":
            case "APKT":
            case "DPKT":
                Common.hangXe = Constants.HangXe.PIAGGIO;
                break;
            case "AHKT":
            case "KKT":
            case "DHKT":
                Common.hangXe = Constants.HangXe.HONDA;
                break;
            case "104K":
            case "AYKT":
                Common.hangXe = Constants.HangXe.YAMAHA;
                break;
            case "DYKT":
                Common.yamaha_type = 4;
                Common.hangXe = Constants.HangXe.YAMAHA;
                break;
            case "YKT3":
                Common.yamaha_type = 3;
                Common.hangXe = Constants.HangXe.YAMAHA;
                break;
        }
    }

    /**
     * Sets the Honda sub-type Common.lxhd from the number of space-separated tokens. First pass
     * (flag false): more than 15 tokens gives lxhd 7 and shows the info view. 8 to 14 tokens sets
     * isSendAutoDetect2 and sends KTX type_2. Exactly 15, or fewer than 8, does nothing, leaving
     * lxhd at -1 after a KKT reset. Second pass: more than 15 tokens gives lxhd 4; otherwise lxhd
     * becomes 1 and the hybrid probe KPX is sent.
     */
    void checkAutoDetectHonda(String addHexSpace, boolean sendAutoDetect2) {
        // Cleared on every KTX reply; within this class, only checkAutoDetectHondaHybrid sets it
        // to true.
        Common.ishybrid = false;
        String[] rows = addHexSpace.split(" ");
        if (sendAutoDetect2) {
            if (rows.length > 15) {
                Common.lxhd = 4;
                // With 18 or more tokens, xethat becomes 4 only when HexUtils.convert yields -1
                // for both tokens 16 and 17; otherwise it keeps its value, which is -1 after a KKT
                // reset. With 16 or 17 tokens, xethat becomes 8; for example, 17 tokens give lxhd
                // 4 and xethat 8.
                if (rows.length > 17) {
                    if (HexUtils.convert(rows[16]) == -1 && HexUtils.convert(rows[17]) == -1) {
                        Common.xethat = 4;
                    }
                } else {
                    Common.xethat = 8;
                }
                activity.runOnUiThread(() -> {
                    if (!activity.auto_check_xe) activity.showPopupHandle.showProgress(false);
                    DebugLog.loge("lxhd: " + Common.lxhd);
                    DebugLog.loge("xethat: " + Common.xethat);
                    // In REMAPPING with is_custom_remap_new, the info view is not shown or
                    // refreshed, but progress has already been hidden when not auto checking.
                    if (Common.current_function.equals("REMAPPING")
                            && Common.is_custom_remap_new) return;
                    if (activity.showViewHandle.viewMotoInfo != null && activity.showViewHandle.viewMotoInfo.getVisibility() == View.VISIBLE) {
                        activity.showViewHandle.viewMotoInfo.showBtnOk(true);
                    } else {
                        activity.showViewHandle.showViewMotoInfo(true);
                    }
                });
            } else {
                Common.lxhd = 1;
                // KPX is sent with an explicit speed and payload; its reply goes to
                // checkAutoDetectHondaHybrid.
                activity.send(DiagnoseData.toHex("KPX", "10417", "72 07 72 11 00 14 F0"));
            }
        } else {
            if (rows.length > 15) {
                Common.lxhd = 7;
                activity.runOnUiThread(() -> {
                    if (!activity.auto_check_xe) activity.showPopupHandle.showProgress(false);
                    DebugLog.loge("lxhd: " + Common.lxhd);
                    if (Common.current_function.equals("REMAPPING")
                            && Common.is_custom_remap_new) return;
                    if (activity.showViewHandle.viewMotoInfo != null && activity.showViewHandle.viewMotoInfo.getVisibility() == View.VISIBLE) {
                        activity.showViewHandle.viewMotoInfo.showBtnOk(true);
                    } else {
                        activity.showViewHandle.showViewMotoInfo(true);
                    }
                });
            } else if (rows.length < 15 && rows.length >= 8) {
                isSendAutoDetect2 = true;
                activity.send(DiagnoseData.toHex(context, "KTX", "type_2"));
            }
        }
    }

    /**
     * More than 30 tokens means not hybrid; 30 or fewer means hybrid, and lxhd is 1 either way.
     * For example, a 12-token reply gives lxhd 1 and ishybrid true, then the info view is shown
     * unless a custom remap is active.
     */
    void checkAutoDetectHondaHybrid(String addHexSpace, boolean isSendAutoDetect2) {
        String[] rows = addHexSpace.split(" ");
        if (rows.length > 30) {
            Common.lxhd = 1;
            Common.ishybrid = false;
        } else {
            Common.lxhd = 1;
            Common.ishybrid = true;
        }
        activity.runOnUiThread(() -> {
            if (!activity.auto_check_xe) activity.showPopupHandle.showProgress(false);
            DebugLog.loge("lxhd: " + Common.lxhd);
            DebugLog.loge("hybrid: " + Common.ishybrid);
            if (Common.current_function.equals("REMAPPING")
                    && Common.is_custom_remap_new) return;
            if (activity.showViewHandle.viewMotoInfo != null && activity.showViewHandle.viewMotoInfo.getVisibility() == View.VISIBLE) {
                activity.showViewHandle.viewMotoInfo.showBtnOk(true);
            } else {
                activity.showViewHandle.showViewMotoInfo(true);
            }
        });
    }

    /**
     * HexUtils.convertData turns the tokens into Long values. The low byte of token 12 equal to 71
     * sets piaggo_pgn, and then the low byte of token 13 equal to 81 sets piaggo_pgn_4. When
     * piaggo_pgn is false, piaggo_pgn_4 keeps its previous value.
     */
    void checkAutoDetectPiaggo(String addHexSpace) {
        Long[] rows = HexUtils.convertData(addHexSpace.split(" "));
        if (rows[12].byteValue() == 71) {
            Common.piaggo_pgn = true;
            Common.piaggo_pgn_4 = rows[13].byteValue() == 81;
        } else {
            Common.piaggo_pgn = false;
        }
        // In SMART_KEY or SMART_KEY_2 no view is shown. With ECM type 1, the PRA chain starts when
        // piaggo_pgn is set and PRE is sent otherwise; other types send nothing.
        if (Common.current_function.equals("SMART_KEY") || Common.current_function.equals("SMART_KEY_2")) {
            if (Common.piaggio_ecm_type == 1) {
                if (Common.piaggo_pgn) {
                    activity.send(DiagnoseData.toHex(context, "PRA"));
                } else {
                    activity.send(DiagnoseData.toHex(context, "PRE"));
                }
            }
            return;
        }
        activity.runOnUiThread(() -> {
            if (!activity.auto_check_xe) activity.showPopupHandle.showProgress(false);
            DebugLog.loge("piaggo_pgn: " + Common.piaggo_pgn);
            DebugLog.loge("piaggo_pgn_4: " + Common.piaggo_pgn_4);
            if (activity.showViewHandle.viewMotoInfo != null && activity.showViewHandle.viewMotoInfo.getVisibility() == View.VISIBLE) {
                activity.showViewHandle.viewMotoInfo.showBtnOk(true);
            } else {
                activity.showViewHandle.showViewMotoInfo(true);
            }
        });

    }

    /**
     * Starts a session by sending the key request for the make in Common.hangXe and the system,
     * engine or abs, in Common.system; the reply enters onReceive. Progress is shown first. When
     * no request matches, for example another system value or KYMCO, KAWASAKI, SYM or SUZUKI
     * outside the all-moto app, nothing here hides it.
     */
    public void sendInitCode() {
        activity.showPopupHandle.showProgress(true);
        switch (Common.hangXe) {
            case HONDA:
                if (Common.system.equals("engine"))
                    activity.send(DiagnoseData.toHex(context, "DHKT"));
                else if (Common.system.equals("abs"))
                    activity.send(DiagnoseData.toHex(context, "AHKT"));
                break;
            case YAMAHA:
                if (Common.system.equals("engine")) {
                    // Yamaha engine probing applies only to types 3 and 4. For any other
                    // yamaha_type no request is sent, and the info view is shown or refreshed
                    // immediately.
                    if (Common.yamaha_type == 3)
                        activity.send(DiagnoseData.toHex(context, "YKT3"));
                    else if (Common.yamaha_type == 4)
                        activity.send(DiagnoseData.toHex(context, "DYKT"));
                    else
                        activity.runOnUiThread(() -> {
                            if (!activity.auto_check_xe)
                                activity.showPopupHandle.showProgress(false);
                            if (activity.showViewHandle.viewMotoInfo != null && activity.showViewHandle.viewMotoInfo.getVisibility() == View.VISIBLE) {
                                activity.showViewHandle.viewMotoInfo.showBtnOk(true);
                            } else {
                                activity.showViewHandle.showViewMotoInfo(true);
                            }
                        });
                } else if (Common.system.equals("abs"))
                    activity.send(DiagnoseData.toHex(context, "AYKT"));
                break;
            case PIAGGIO:
                if (Common.system.equals("engine"))
                    activity.send(DiagnoseData.toHex(context, "PKT"));
                else if (Common.system.equals("abs"))
                    activity.send(DiagnoseData.toHex(context, "APKT"));
                break;
            case KYMCO:
                if (Common.isAllMotoApp(context))
                    activity.send(DiagnoseData.toHex(context, "MKT"));
                break;
            case KAWASAKI:
                if (Common.isAllMotoApp(context))
                    activity.send(DiagnoseData.toHex(context, "WAK"));
                break;
            case SYM:
                if (Common.isAllMotoApp(context))
                    activity.send(DiagnoseData.toHex(context, "SKT"));
                break;
            case SUZUKI:
                if (Common.isAllMotoApp(context))
                    activity.send(DiagnoseData.toHex(context, "ZKT"));
                break;
        }
    }

    /**
     * Yamaha function chosen by checkYamahaFunction. The 104K and YKK1/YKK2 replies read it to
     * decide what to send next.
     */
    public String yamaha_diagnose_function = "";

    /**
     * Stores the chosen function and sends its first request. Several functions share the 104K
     * handshake and are told apart only when its reply arrives, through yamaha_diagnose_function.
     * Outside REMAPPING, a name matching no branch sends nothing but leaves progress shown.
     */
    public void checkYamahaFunction(String yamaha_diagnose_function) {
        activity.showPopupHandle.showProgress(true);
        this.yamaha_diagnose_function = yamaha_diagnose_function;
        if (yamaha_diagnose_function.equals("AUTO_CHECKING") || yamaha_diagnose_function.equals("READ_ERROR_CODE") || yamaha_diagnose_function.equals("CLEAR_ERROR_CODE")) {
            activity.send(DiagnoseData.toHex(context, "104K"));
        } else if (yamaha_diagnose_function.equals("READ_ERROR_CODE_SPECIAL")) {
            activity.send(DiagnoseData.toHex(context, "YHS2"));
        } else if (yamaha_diagnose_function.equals("READ_HISTORY_ERROR")) {
            activity.send(DiagnoseData.toHex(context, "104K"));
        } else if (yamaha_diagnose_function.equals("ECM_INFO") || Common.current_function.equals("REMAPPING")) {
            // In REMAPPING this branch catches every name not matched above, so the branches after
            // it are reached only outside REMAPPING.
            activity.send(DiagnoseData.toHex(context, "104K"));
        } else if (yamaha_diagnose_function.equals("ENGINE_DATA")) {
            // Engine data is requested only for yamaha_type 1; other types send nothing.
            if (Common.yamaha_type == 1) {
                activity.send(DiagnoseData.toHex(context, "YDT1"));
            }
        } else if (yamaha_diagnose_function.equals("ENGINE_DATA_REMAP_CUSTOM_NEW")) {
            if (Common.yamaha_type == 1)
                activity.send(DiagnoseData.toHex("YDT1", "10417", "01 98 99 88 86 82 9B"));
        } else if (yamaha_diagnose_function.equals("ACTIVE_CHECKING")) {
            // The current payload is copied to data_tmp before the detail view opens. The stored
            // function is then sent at speed 10417 with that payload.
            JsonUtils.putObject(activity.dataActiveChecking, "data_tmp", JsonUtils.getStringInJsonObj(activity.dataActiveChecking, "data"));
            activity.runOnUiThread(() -> {
                activity.showViewHandle.showViewActiveCheckingDetails(activity.dataActiveChecking);
                activity.send(DiagnoseData.toHex(JsonUtils.getStringInJsonObj(activity.dataActiveChecking, "function"), "10417", JsonUtils.getStringInJsonObj(activity.dataActiveChecking, "data")));
            });
        } else if (yamaha_diagnose_function.equals("RESET_IACV_ISC")) {
            // Builds the active-check record for this reset: YKK with the current yamaha_type,
            // payload 43 (also kept as data_tmp), and hang_xe set to YAMAHA_ plus the type, for
            // example YAMAHA_1. The YKK reply then takes the non-popup path unless both popup
            // fields are set.
            JsonUtils.putObject(activity.dataActiveChecking, "data_tmp", "43");
            JsonUtils.putObject(activity.dataActiveChecking, "function", "YKK" + Common.yamaha_type);
            JsonUtils.putObject(activity.dataActiveChecking, "data", "43");
            JsonUtils.putObject(activity.dataActiveChecking, "hang_xe", "YAMAHA_" + Common.yamaha_type);
            activity.runOnUiThread(() -> {
                activity.showViewHandle.showViewActiveCheckingDetails(activity.dataActiveChecking);
                activity.send(DiagnoseData.toHex(JsonUtils.getStringInJsonObj(activity.dataActiveChecking, "function"), "10417", JsonUtils.getStringInJsonObj(activity.dataActiveChecking, "data")));
            });
        } else if (yamaha_diagnose_function.equals("ADJUST_CO_VALUE")) {
            activity.send(DiagnoseData.toHex(context, "YKC1"));
        } else if (yamaha_diagnose_function.equals("CLEAR_HISTORY_ERROR")) {
            activity.showPopupHandle.showProgress(true);
            // Setting popup_yamaha_function marks popup mode. When popup_message is also
            // non-empty, the YKK reply sends YEK at once, and the YEK reply shows the success
            // popup.
            activity.popup_yamaha_function = yamaha_diagnose_function;
            activity.send(DiagnoseData.toHex(context, "YKK" + Common.yamaha_type, yamaha_diagnose_function));
        } else if (yamaha_diagnose_function.equals("RESET_ECM") || yamaha_diagnose_function.equals("SETUP_ALTITUDE")) {
            activity.showPopupHandle.showProgress(true);
            activity.popup_yamaha_function = yamaha_diagnose_function;
            // RESET_ECM and SETUP_ALTITUDE always use YKK1, whatever yamaha_type is.
            activity.send(DiagnoseData.toHex(context, "YKK1", yamaha_diagnose_function));
        }
    }

    /**
     * Looks up a string resource through Common with this wrapper's context; onReceive uses it for
     * popup titles and button texts.
     */
    public String getStringRs(int id) {
        return Common.getStringRs(context, id);
    }

}
