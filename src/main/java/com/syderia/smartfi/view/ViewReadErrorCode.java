/*
 * Shows the trouble codes read from a vehicle control unit, and lets the user read them again or
 * ask to clear them. A read starts in readErrorCode or readErrorCodeHistory. These pick a command
 * key from Common.hangXe, Common.system, Common.using_can and the brand type fields, then send
 * DiagnoseData.toHex's frame through BluetoothNewFunctionActivity.send. initData takes a reply's
 * hex text with the key it answers and either posts it to the server (checkErrorCodeData) or
 * parses it locally into a comma-separated list. That list goes into the shared
 * Common.errorCodeHH, errorCodeLS or errorCodeLS2 builders, and some keys chain the next request
 * before returning. The finished lists are matched to descriptions, from a cached table offline or
 * from the server online, and checkView appends the matched rows to arrayList, which the adapter
 * shows.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.ReadErrorCodeAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.syderia.smartfi.service.Network;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Layout(R.layout.view_read_error_code)
public class ViewReadErrorCode extends BaseViewLayout {

    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.lstView)
    RecyclerView lstView;
    ViewReadErrorCodeItem.Event callback;
    /**
     * The host screen, cast from the constructor's context. Reads send command frames through its
     * send method and use its showPopupHandle and showViewHandle. readErrorCode and
     * readErrorCodeHistory return at once when it is null, while several other methods cast
     * context again instead of reading this field.
     */
    BluetoothNewFunctionActivity activity;
    /**
     * Rows for the list, one JSON object per parsed code, in the order they were added.
     * ReadErrorCodeAdapter is built on this instance. The list is only cleared and appended to,
     * never replaced, and each change is followed by notifyDataSetChanged.
     */
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ReadErrorCodeAdapter adapter;
    int countView = 0;
    public String activity_title = "Đọc mã lỗi";

    /**
     * Set by checkErrorCodeType when a reply's key also sends a follow-up request.
     * checkErrorCodeData then holds back its "nothing found" popup, because another reply is still
     * due. Read-again and each call of checkErrorCodeType reset it to false.
     */
    boolean checkErrorCodeLS = false;
    /**
     * Count taken from a YAMAHA ABS reply by the "58" scan in initData, and -1 when none is found.
     * It and ma_loi_yamaha_abs, the last code taken from that reply, are reset at the start of
     * each such parse.
     */
    int so_loi_yamaha_abs = -1;
    int count_send_ayht = 0;
    int count_error = 0;
    String ma_loi_yamaha_abs = "";

    /**
     * Sets the read-again and clear captions from Common.getStringRs by resource key name, so they
     * follow the app's chosen language rather than the layout's text. initView calls it once
     * during setup.
     */
    @Override
    public void checkLocale() {
        Button btnReadAgain = viewRoot.findViewById(R.id.btnReadAgain);
        btnReadAgain.setText(Common.getStringRs(context, "read_again"));
        Button btnClearDTC = viewRoot.findViewById(R.id.btnClearDTC);
        btnClearDTC.setText(Common.getStringRs(context, "clear_DTC"));
    }

    /**
     * The context must be a BluetoothNewFunctionActivity, since the cast throws ClassCastException
     * for any other context. initView runs here, so the buttons are wired as soon as the view is
     * built.
     */
    public ViewReadErrorCode(Context context, ViewReadErrorCodeItem.Event callback) {
        super(context);
        activity = (BluetoothNewFunctionActivity) context;
        this.callback = callback;
        initView();
    }

    /**
     * Wires the screen's buttons. Each button hands its action to Utils.animationView as a
     * callback, and the action runs only when the context is the diagnostic activity.
     */
    public void initView() {
        // A fresh view starts with no follow-up reply pending, so an empty first result may show
        // its popup.
        checkErrorCodeLS = false;
        viewRoot.findViewById(R.id.lnTitle).setVisibility(View.GONE);
        lstView.setVisibility(View.VISIBLE);
        checkViewButton(400);
        checkLocale();
        viewRoot.findViewById(R.id.btnBack).setOnClickListener(v -> {
            Utils.animationView(viewRoot.findViewById(R.id.btnBack), () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity1 = (BluetoothNewFunctionActivity) context;
                    activity1.onNewBackPressed();
                }
            });
        });

        // A listener on the root view itself that only logs, so a tap on the view is handled here.
        setOnClickListener(view -> {
            DebugLog.loge("_");
        });

        // Read again: shows progress, empties the shown list, and resets checkErrorCodeLS and both
        // shared code builders before any command goes out. Without this, codes from the previous
        // read would still be in Common when the new replies are checked for emptiness.
        viewRoot.findViewById(R.id.btnReadAgain).setOnClickListener(v -> {
            Utils.animationView(viewRoot.findViewById(R.id.btnReadAgain), () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity1 = (BluetoothNewFunctionActivity) context;
                    // True only when Common.system is exactly "engine". Every other system, "abs"
                    // included, takes the non-engine command.
                    boolean engine = Common.system.equals("engine");
                    activity1.showPopupHandle.showProgress(true);
                    clearCodes();
                    checkErrorCodeLS = false;
                    Common.errorCodeHH = new StringBuilder();
                    Common.errorCodeLS = new StringBuilder();
                    // Common.diagnose_function decides which read runs. "READ_ERROR_CODE" repeats
                    // the current-code read, and any other value runs the history read with the
                    // "READ_HISTORY_ERROR" tag.
                    if (Common.diagnose_function.equals("READ_ERROR_CODE")) {
                        readErrorCode(engine);
                    } else
                        readErrorCodeHistory(engine, "READ_HISTORY_ERROR");
                }
            });
        });

        // Only opens a confirmation popup tagged "CLEAR_ERROR_CODE_2". This view sends no clear
        // command itself.
        viewRoot.findViewById(R.id.btnClearDTC).setOnClickListener(v -> {
            Utils.animationView(viewRoot.findViewById(R.id.btnClearDTC), () -> {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity1 = (BluetoothNewFunctionActivity) context;
                    activity1.showPopupHandle.showPopup(
                            Common.getStringRs(context, R.string.info),
                            Common.getSmartToolMessageData(context, 9),
                            Common.getStringRs(context, R.string.ok),
                            Common.getStringRs(context, R.string.cancel),
                            "CLEAR_ERROR_CODE_2"
                    );
                }
            });
        });
    }

    /**
     * Sends the current-code request for the brand in Common.hangXe, after emptying both shared
     * builders so later replies start from nothing. Brands other than the seven handled send
     * nothing. Within HONDA and PIAGGIO, a CAN link is checked first, so it wins over the engine
     * flag: HONDA on CAN sends "DHHH" for engine and ABS alike. KYMCO, SUZUKI, SYM and KAWASAKI
     * ignore the engine flag.
     */
    public void readErrorCode(boolean engine) {
        if (activity == null) return;
        Common.errorCodeHH = new StringBuilder();
        Common.errorCodeLS = new StringBuilder();
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (Common.using_can) {
                activity.send(DiagnoseData.toHex(context, "DHHH"));
            } else if (engine) {
                activity.send(DiagnoseData.toHex(context, "KHH"));
            } else {
                activity.send(DiagnoseData.toHex(context, "AHHH"));
            }
        } else if (Common.hangXe == Constants.HangXe.PIAGGIO) {
            if (Common.using_can) {
                activity.send(DiagnoseData.toHex(context, "DPHH"));
            } else {
                if (Common.piaggio_ecm_type == 1) {
                    if (engine) {
                        activity.send(DiagnoseData.toHex(context, "PHH"));
                    } else {
                        // The key is built by appending Common.piaggo_abs_type to "APH", so each
                        // ABS type maps to its own command key.
                        activity.send(DiagnoseData.toHex(context, "APH" + Common.piaggo_abs_type));
                    }
                } else
                    activity.send(DiagnoseData.toHex(context, "CHH"));
            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (engine) {
                if (Common.yamaha_type == 3) {
                    activity.send(DiagnoseData.toHex(context, "YHH3"));
                } else if (Common.yamaha_type == 4) {//DYHH
                    activity.send(DiagnoseData.toHex(context, "DYHH"));
                } else {
                    // For YAMAHA types other than 3 and 4, nothing is sent here. The activity's
                    // popup gets "RQ1" and the current function name instead.
                    activity.showPopupHandle.sendPopupTurnElectricLock("RQ1", Common.diagnose_function);
                }
            } else {
                activity.send(DiagnoseData.toHex(context, "AYHH"));
            }
        } else if (Common.hangXe == Constants.HangXe.KYMCO) {
            activity.send(DiagnoseData.toHex(context, "MHH"));
        } else if (Common.hangXe == Constants.HangXe.SUZUKI) {
            activity.send(DiagnoseData.toHex(context, "ZHH"));
        } else if (Common.hangXe == Constants.HangXe.SYM) {
            activity.send(DiagnoseData.toHex(context, "SHH"));
        } else if (Common.hangXe == Constants.HangXe.KAWASAKI) {
            activity.send(DiagnoseData.toHex(context, "WAH"));
        }
    }

    /**
     * Sends the history request. Only HONDA, KAWASAKI and YAMAHA have one. With engine false,
     * HONDA and KAWASAKI send nothing, and other brands never send, so no reply follows in those
     * cases. diag reaches only the YAMAHA popup call. HONDA on CAN sends "DHHH", the same key as
     * its current-code read.
     */
    public void readErrorCodeHistory(boolean engine, String diag) {
        if (activity == null) return;
        Common.errorCodeHH = new StringBuilder();
        Common.errorCodeLS = new StringBuilder();
        if (Common.hangXe == Constants.HangXe.HONDA) {
            if (engine) {
                if (Common.using_can) {
                    activity.send(DiagnoseData.toHex(context, "DHHH"));
                } else {
                    activity.send(DiagnoseData.toHex(context, "KLS"));
                }
            }
        } else if (Common.hangXe == Constants.HangXe.KAWASAKI) {
            if (engine) {
                activity.send(DiagnoseData.toHex(context, "WAS"));
            }
        } else if (Common.hangXe == Constants.HangXe.YAMAHA) {
            if (engine) {
                if (Common.yamaha_type == 3) {
                    activity.send(DiagnoseData.toHex(context, "YLS3"));
                } else if (Common.yamaha_type == 4) {//DYLS
                    activity.send(DiagnoseData.toHex(context, "DYLS"));
                } else {
                    activity.showPopupHandle.sendPopupTurnElectricLock("RQ1", diag);
                }
            } else {
                activity.send(DiagnoseData.toHex(context, "AYLS"));
            }
        }
    }

    /**
     * Turns one reply into codes. With Common.using_new_api, the raw hex goes to the server
     * through checkErrorCodeData. Otherwise data is split into hex byte tokens and parsed per
     * brand into code, a comma-separated list built with appendComma. The list is then stored by
     * key, and it may chain the next request or be shown.
     */
    public void initData(String data, String diagnose_function) {
        if (Common.using_new_api) {
            // In offline mode with the new API, an info popup tagged "BACK_PRESS" is shown.
            // Control then still falls through to checkErrorCodeData below.
            if (Common.offline_mode) {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    activity.showPopupHandle.showPopup(
                            Common.getStringRs(context, R.string.info),
                            Common.getStringRs(context, R.string.expected_error),
                            Common.getStringRs(context, R.string.ok),
                            "",
                            "BACK_PRESS");
                }
            }
            checkErrorCodeData(data, diagnose_function);
        } else {
            // Bytes are separated by single spaces, so all index arithmetic below counts tokens:
            // token 0 is the first byte.
            String[] str = data.split(" ");
            StringBuilder code = new StringBuilder();
            if (Common.hangXe == Constants.HangXe.HONDA) {
                if (Common.system.equals("engine")) {
                    if (Common.using_can) {
                        // Token 0 decides the layout. A value of 3 gives no code. A value of 7
                        // with at least six tokens gives one code from tokens 4 and 5. Any other
                        // value lists pairs from token 5 onward.
                        if (Integer.parseInt(str[0], 16) == 3) {
                        } else if (Integer.parseInt(str[0], 16) == 7 && str.length > 5) {
                            String ecu = str[4] + str[5];
                            // A leading hex digit D or C marks a U code, with D becoming 1 and C
                            // becoming 0. So "D1","23" gives "U1123", while any other start gets
                            // P, as "01","23" gives "P0123".
                            if (ecu.startsWith("D")) {
                                ecu = ecu.replaceFirst("D", "1");
                                code.append("U").append(ecu);
                            } else if (ecu.startsWith("C")) {
                                ecu = ecu.replaceFirst("C", "0");
                                code.append("U").append(ecu);
                            } else
                                code.append("P").append(ecu);
                        } else
                            for (int i = 5; i + 1 < str.length && !str[i].equalsIgnoreCase("AA"); i += 4) {
                                appendComma(code);
                                String ecu = str[i] + str[i + 1];
                                if (ecu.startsWith("D")) {
                                    ecu = ecu.replaceFirst("D", "1");
                                    code.append("U").append(ecu);
                                } else if (ecu.startsWith("C")) {
                                    ecu = ecu.replaceFirst("C", "0");
                                    code.append("U").append(ecu);
                                } else
                                    code.append("P").append(ecu);
                            }
                    } else {
                        // Only a value of 12 at token 6 with more than 48 tokens is parsed, since
                        // the probes below reach token 48. Any other HONDA K-line reply leaves
                        // code empty.
                        Long loi = HexUtils.parseData(str, 6);
                        if (loi == 12 && str.length > 48) {
                            // i ends as the highest slot whose probe token is nonzero. The probes
                            // are checked in the order 10, 12, 14, 27, 29, 31, 44, 46, 48, so
                            // later ones override earlier ones. If only token 27 is nonzero, i is
                            // 4, and slots 1 to 4 are all read, zeros included.
                            int i = 0;
                            if (HexUtils.convert(str[10]) != 0) {
                                i = 1;
                            }
                            if (HexUtils.convert(str[12]) != 0) {
                                i = 2;
                            }
                            if (HexUtils.convert(str[14]) != 0) {
                                i = 3;
                            }
                            if (HexUtils.convert(str[27]) != 0) {
                                i = 4;
                            }
                            if (HexUtils.convert(str[29]) != 0) {
                                i = 5;
                            }
                            if (HexUtils.convert(str[31]) != 0) {
                                i = 6;
                            }
                            if (HexUtils.convert(str[44]) != 0) {
                                i = 7;
                            }
                            if (HexUtils.convert(str[46]) != 0) {
                                i = 8;
                            }
                            if (HexUtils.convert(str[48]) != 0) {
                                i = 9;
                            }
                            // Arrays get i + 1 slots, and slot 0 is never filled. The output
                            // therefore starts with slot 1, and i = 0 yields no code.
                            Long[] arrCode1 = new Long[(i + 1)];
                            Long[] arrCode2 = new Long[(i + 1)];
                            // Slots map to token pairs in three groups of three. k 1 to 3 read
                            // 10/11, 12/13, 14/15. k 4 to 6 read 27/28, 29/30, 31/32. k 7 to 9
                            // read 44/45, 46/47, 48/49. Each group's first token is the probe
                            // checked above.
                            for (int k = 1; k <= i; k++) {
                                if (k < 4) {
                                    arrCode1[k] = HexUtils.parseData(str, 8 + 2 * k);
                                    arrCode2[k] = HexUtils.parseData(str, 9 + 2 * k);
                                }

                                if ((k > 3) && (k < 7)) {
                                    arrCode1[k] = HexUtils.parseData(str, 19 + 2 * k);
                                    arrCode2[k] = HexUtils.parseData(str, 20 + 2 * k);
                                }
                                if (k > 6) {
                                    arrCode1[k] = HexUtils.parseData(str, 30 + 2 * k);
                                    arrCode2[k] = HexUtils.parseData(str, 31 + 2 * k);
                                }
                            }
                            // Each code is written as decimal values "first-second", so 12 and 3
                            // give "12-3". l moves in step with k, so both arrays are read at the
                            // same slot.
                            int l = 0;
                            for (int k = 0; k < arrCode1.length; k++) {
                                Long E = arrCode1[k];
                                appendComma(code);
                                if (E != null) {
                                    code.append(E);
                                    if (arrCode2[l] != null) {
                                        code.append("-").append(arrCode2[l]);
                                    }
                                }
                                l++;
                            }
                        }
                    }
                } else {
                    // HONDA ABS: token 11 is the count, and each code is one token from token 12
                    // on, kept as its hex text. Positions past the end are skipped, so the reply's
                    // length limits the list.
                    if (Common.system.equals("abs")) {
                        Long soLoi = HexUtils.parseData(str, 11);
                        for (int i = 0; i < soLoi; i++) {
                            if (12 + i < str.length) {
                                appendComma(code);
                                code.append(str[12 + i]);
                            }
                        }
                    }
                }
            }
            //YAMAHA
            else if (Common.hangXe == Constants.HangXe.YAMAHA) {
                // The yamaha_special list is not exclusive. When the flag is set, that list is
                // written first, and the type 4 or general parse below appends to the same
                // builder.
                if (Common.system.equals("engine")) {
                    if (Common.yamaha_special) {
                        // Token 0 is the count, and tokens 1 through count are written as decimal
                        // values.
                        Long soLoi = HexUtils.parseData(str, 0);
                        for (int i = 1; i < soLoi + 1; i++) {
                            appendComma(code);
                            code.append(HexUtils.parseData(str, i));
                        }
                    }
                    // soLoi comes from the pattern at tokens 3, 4, 6 and 7 compared with 0x55. All
                    // four equal gives 0. Tokens 3 and 4 different while 6 and 7 equal gives 1.
                    // Anything else takes token 3's value as the count.
                    if (Common.yamaha_type == 4) {
                        Long soLoi = 0L;
                        if (HexUtils.parseData(str, 3) == 0x55 && HexUtils.parseData(str, 4) == 0x55 &&
                                HexUtils.parseData(str, 6) == 0x55 && HexUtils.parseData(str, 7) == 0x55) {
                            soLoi = 0L;
                        } else if (HexUtils.parseData(str, 3) != 0x55 && HexUtils.parseData(str, 4) != 0x55 &&
                                HexUtils.parseData(str, 6) == 0x55 && HexUtils.parseData(str, 7) == 0x55) {
                            soLoi = 1L;
                        } else {
                            soLoi = HexUtils.parseData(str, 3);
                        }
                        // countInData clamps the count to 0 through str.length, so an oversized
                        // count byte can't size the arrays past the reply.
                        int count = countInData(soLoi, str);
                        // A count equal to 0x55, or a clamped count of 0, produces no codes.
                        if (soLoi != 0x55 && count > 0) {
                            String[] arrCode1 = new String[count];
                            String[] arrCode2 = new String[count];

                            // With one code, the pair is at tokens 3/4. Otherwise the first pair
                            // is at 4/5 and further pairs at 7/8, 10/11 and so on (4 + 3i, 5 +
                            // 3i). itemAt yields null past the end.
                            if (soLoi == 1) {
                                arrCode1[0] = itemAt(str, 3);
                                arrCode2[0] = itemAt(str, 4);
                            } else {
                                arrCode1[0] = itemAt(str, 4);
                                arrCode2[0] = itemAt(str, 5);
                            }
                            for (int i = 1; i < count; i++) {
                                arrCode2[i] = itemAt(str, 5 + 3 * i);
                                arrCode1[i] = itemAt(str, 4 + 3 * i);
                            }
                            int l = 0;
                            for (int k = 0; k < arrCode1.length; k++) {
                                String E = arrCode1[k];
                                appendComma(code);
                                if (E != null) {
                                    // A first byte of 0x1E means the second byte alone is the
                                    // code. It is written as a decimal number when its value is at
                                    // least 180, and as its hex text otherwise, so "1E","B4" gives
                                    // "180" and "1E","12" gives "12". Any other first byte gives P
                                    // plus both tokens.
                                    if (HexUtils.convert(arrCode1[k]) == 0x1E) {
                                        if (arrCode2[l] != null) {
                                            if (Long.parseLong(arrCode2[l], 16) >= 180) {
                                                code.append(Long.parseLong(arrCode2[l], 16));
                                            } else {
                                                code.append(arrCode2[l]);
                                            }
                                        }
                                    } else {
                                        code.append("P").append(E);
                                        if (arrCode2[l] != null) {
                                            code.append(arrCode2[l]);
                                        }
                                    }
                                }
                                l++;
                            }
                        }
                    } else {
                        // Other YAMAHA engine types read the count at token 12 and pairs from
                        // 13/14, 16/17 and so on (10 + 3i, 11 + 3i). Slot 0 stays empty.
                        Long soLoi = HexUtils.parseData(str, 12);
                        DebugLog.loge("so_loi: " + soLoi);
                        int count = countInData(soLoi, str);
                        String[] arrCode1 = new String[1 + count];
                        String[] arrCode2 = new String[1 + count];
                        for (int i = 1; i <= count; i++) {
                            // A position past the reply is logged and its slot left null, so a
                            // short reply yields fewer codes rather than an exception.
                            if (i >= arrCode1.length) {
                                DebugLog.loge("i >= length");
                            } else if (10 + 3 * i >= str.length) {
                                DebugLog.loge("10+ pos >= data.length");
                            } else {
                                arrCode1[i] = str[10 + 3 * i];
                                arrCode2[i] = itemAt(str, 11 + 3 * i);
                            }
                        }
                        int l = 0;
                        for (int k = 0; k < arrCode1.length; k++) {
                            String E = arrCode1[k];
                            appendComma(code);
                            if (E != null) {
                                // Uses the same 0x1E and 180 rule as the type 4 branch above.
                                if (HexUtils.convert(arrCode1[k]) == 0x1E) {
                                    if (arrCode2[l] != null) {
                                        if (Long.parseLong(arrCode2[l], 16) >= 180) {
                                            code.append(Long.parseLong(arrCode2[l], 16));
                                        } else {
                                            code.append(arrCode2[l]);
                                        }
                                    }
                                } else {

                                    code.append("P").append(E);
                                    if (arrCode2[l] != null)
                                        code.append(arrCode2[l]);
                                }
                            }
                            l++;
                        }
                    }
                } else {
                    // Parsed only when the key is "AYHH" or "AYLS". After the first "58" token,
                    // every later token other than "58" overwrites so_loi_yamaha_abs through
                    // UtilLibs.parseInt with -1 as fallback. With no "58" token, the value stays
                    // -1.
                    if (Common.system.equals("abs")) {
                        if (diagnose_function.equals("AYHH")
                                || diagnose_function.equals("AYLS")) {
                            so_loi_yamaha_abs = -1;
                            ma_loi_yamaha_abs = "";
                            int i = 0;
                            boolean check_abs = false;
                            for (String item : str) {
                                if (item.equals("58")) {
                                    check_abs = true;
                                } else if (check_abs) {
                                    so_loi_yamaha_abs = UtilLibs.parseInt(item, -1);
                                }
                            }
                            // A count of 0 appends ma_loi_yamaha_abs, which was just reset to "",
                            // so no code is added.
                            if (so_loi_yamaha_abs == 0) {
                                code.append(ma_loi_yamaha_abs);
                            } else {
                                i = 0;
                                // Otherwise each token directly before an "A1" or "20" token is a
                                // code taken as is, so "21","A1" adds "21". The comma follows each
                                // code here, so this list ends with a comma.
                                for (String item : str) {
                                    if ((item.equals("A1") || item.equals("20")) && i > 0) {
                                        ma_loi_yamaha_abs = str[i - 1];
                                        code.append(ma_loi_yamaha_abs);
                                        appendComma(code);
                                    }
                                    i++;
                                }
                            }
                        }
                    }
                }
            } else if (Common.hangXe == Constants.HangXe.PIAGGIO) {
                if (Common.system.equals("engine")) {
                    if (Common.using_can) {
                        // Tokens 6/7 equal to 0xAA,0xAA or to 0x62,0xAF give no codes for PIAGGIO
                        // on CAN.
                        if ((HexUtils.parseData(str, 6) == 0xAA && HexUtils.parseData(str, 7) == 0xAA) ||
                                (HexUtils.parseData(str, 6) == 0x62 && HexUtils.parseData(str, 7) == 0xAF)) {

                        } else {
                            // When tokens 8 and 9 are both zero, the reply carries one code, from
                            // tokens 4/5. Otherwise the multi-code scan below runs.
                            if (HexUtils.parseData(str, 8) == 0 && HexUtils.parseData(str, 9) == 0) {
                                String[] arrCode1 = new String[1];
                                String[] arrCode2 = new String[1];
                                arrCode1[0] = itemAt(str, 4);
                                arrCode2[0] = itemAt(str, 5);
                                int l = 0;
                                for (int i = 0; i < arrCode1.length; i++) {
                                    String E = arrCode1[l];
                                    appendComma(code);
                                    if (E != null) {
                                        // Uses the same D→U1 and C→U0 rule as the HONDA CAN
                                        // branch, with P for any other first digit.
                                        if (E.startsWith("D")) {
                                            E = E.replaceFirst("D", "1");
                                            code.append("U").append(E);
                                        } else if (E.startsWith("C")) {
                                            E = E.replaceFirst("C", "0");
                                            code.append("U").append(E);
                                        } else {
                                            code.append("P").append(E);
                                        }
                                        if (arrCode2[l] != null) {
                                            code.append(arrCode2[l]);
                                        }
                                    }
                                    l++;
                                }
                            } else {
                                long toadocuoi = 0L;
                                // position where the error list ends (80 when no end marker is found)
                                int end;
                                // The scan looks for the first position from 8 to 79 where a zero
                                // pair, or the pair 98,175, starts. A zero pair at 14 gives (13 −
                                // 14/8 − 8)/4 + 1 = (13 − 1 − 8)/4 + 1 = 2 codes. The pair 98,175
                                // at 14 gives (16 − 1 − 8)/4 + 1 = 2 as well, by integer division.
                                // With no marker, toadocuoi stays 0 and no code is produced.
                                for (end = 8; end < 80; end++) {
                                    if (HexUtils.parseData(str, end) == 0
                                            && HexUtils.parseData(str, end + 1) == 0) {
                                        toadocuoi = ((end - 1) - end / 8 - 8) / 4 + 1;
                                        Log.e("vi tri ket thuc", HexUtils.intToHex(end));
                                        break;
                                    }
                                    if ((HexUtils.parseData(str, end) == 98) && (HexUtils.parseData(str, end + 1) == 175)) {
                                        toadocuoi = ((end + 2) - end / 8 - 8) / 4 + 1;
                                        Log.e("vi tri ket thuc", HexUtils.intToHex(end));
                                        break;
                                    }
                                }
                                Log.e("so loi", HexUtils.longToHex(toadocuoi));
                                String[] arrCode1 = new String[(int) (toadocuoi)];
                                String[] arrCode2 = new String[(int) (toadocuoi)];
                                // The first code always comes from tokens 5/6 when at least one
                                // code is counted.
                                if (toadocuoi > 0) {
                                    arrCode1[0] = itemAt(str, 5);
                                    arrCode2[0] = itemAt(str, 6);
                                }
                                // m and n fill slots 1 upward, separately for first and second
                                // bytes, and stop when the arrays are full.
                                int m = 1;
                                int n = 1;
                                // Positions are picked by (i − 8) % 32. Offsets 2, 6, 11, 15, 20,
                                // 25 and 29 give first bytes, and 3, 7, 12, 17, 21, 26 and 30 give
                                // second bytes. So i = 10 is a first byte and i = 11 its second.
                                // For i from 5 to 7 the remainder is negative in Java, so those
                                // positions never match.
                                for (int i = 5; i <= (end - 1); i++) {
                                    if ((((i - 8) % 32 == 2) || ((i - 8) % 32 == 6) || (i - 8) % 32 == 11 || ((i - 8) % 32 == 15) || ((i - 8) % 32 == 20) || (i - 8) % 32 == 25 || (i - 8) % 32 == 29)
                                            && m < arrCode1.length) {
                                        arrCode1[m] = itemAt(str, i);
                                        m++;
                                    }
                                    if (((((i - 8) % 32 == 3) || ((i - 8) % 32 == 7))
                                            || (((i - 8) % 32 == 12)) || ((i - 8) % 32 == 17) || (((i - 8) % 32 == 21)) || (((i - 8) % 32 == 26))
                                            || (((i - 8) % 32 == 30)))
                                            && n < arrCode2.length) {
                                        arrCode2[n] = itemAt(str, i);
                                        n++;
                                    }
                                }

                                int l = 0;
                                for (int i = 0; i < arrCode1.length; i++) {
                                    String E = arrCode1[l];
                                    appendComma(code);
                                    if (E != null) {
                                        if (E.startsWith("D")) {
                                            E = E.replaceFirst("D", "1");
                                            code.append("U").append(E);
                                        } else if (E.startsWith("C")) {
                                            E = E.replaceFirst("C", "0");
                                            code.append("U").append(E);
                                        } else {
                                            code.append("P").append(E);
                                        }
                                        if (arrCode2[l] != null) {
                                            code.append(arrCode2[l]);
                                        }
                                    }
                                    l++;
                                }
                            }
                        }
                    } else {
                        // With piaggio_ecm_type 1, a value of 0x83 at token 8 stops the parse. A
                        // message popup is shown, the last child view is removed, and initData
                        // returns without storing or showing codes.
                        if (Common.piaggio_ecm_type == 1) {
                            if (HexUtils.parseData(str, 8) == 0x83) {
                                BluetoothNewFunctionActivity activity1 = (BluetoothNewFunctionActivity) context;
                                activity1.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 28));
                                activity1.showViewHandle.removeLastChildView();
                                return;
                            }
                        }
                        // The count token and pair layout depend on the ECM type. Type 1 reads the
                        // count at 12 with pairs at 13/14, 16/17 and so on. Other types read it at
                        // 14 with pairs at 15/16, 18/19 and so on.
                        Long soMaLoi;
                        if (Common.piaggio_ecm_type == 1) {
                            soMaLoi = HexUtils.parseData(str, 12);
                        } else {
                            soMaLoi = HexUtils.parseData(str, 14);
                        }
                        int count = countInData(soMaLoi, str);
                        String[] arrCode1 = new String[1 + count];
                        String[] arrCode2 = new String[1 + count];

                        for (int i = 1; i <= count; i++) {
                            if (Common.piaggio_ecm_type == 1) {
                                arrCode1[i] = itemAt(str, 10 + 3 * i);
                                arrCode2[i] = itemAt(str, 11 + 3 * i);
                            } else {
                                arrCode1[i] = itemAt(str, 12 + 3 * i);
                                arrCode2[i] = itemAt(str, 13 + 3 * i);
                            }
                        }
                        int l = 0;
                        for (int i = 0; i < arrCode1.length; i++) {
                            String E = arrCode1[l];
                            appendComma(code);
                            if (E != null) {
                                if (E.startsWith("D")) {
                                    E = E.replaceFirst("D", "1");
                                    code.append("U").append(E);
                                } else if (E.startsWith("C")) {
                                    E = E.replaceFirst("C", "0");
                                    code.append("U").append(E);
                                } else {
                                    code.append("P").append(E);
                                }
                                if (arrCode2[l] != null) {
                                    code.append(arrCode2[l]);
                                }
                            }
                            l++;
                        }
                    }
                } else {
                    if (Common.system.equals("abs")) {
                        // The count is token 14, with pairs at 15/16, 18/19 and so on. The first
                        // digit's top two bits give the letter (P, C, B, U) and its low two bits
                        // the code's first digit: D becomes U1, C becomes U0, 5 becomes C1 ("5A","12"
                        // gives "C1A12") and 4 becomes C0.
                        Long soMaLoi = HexUtils.parseData(str, 14);
                        int count = countInData(soMaLoi, str);
                        String[] arrCode1 = new String[1 + count];
                        String[] arrCode2 = new String[1 + count];

                        for (int i = 1; i <= count; i++) {
                            arrCode1[i] = itemAt(str, 12 + 3 * i);
                            arrCode2[i] = itemAt(str, 13 + 3 * i);
                        }
                        int l = 0;
                        for (int i = 0; i < arrCode1.length; i++) {
                            String E = arrCode1[l];
                            appendComma(code);
                            if (E != null) {
                                if (E.startsWith("D")) {
                                    E = E.replaceFirst("D", "1");
                                    code.append("U").append(E);
                                } else if (E.startsWith("C")) {
                                    E = E.replaceFirst("C", "0");
                                    code.append("U").append(E);
                                }
                                else if (E.startsWith("5")) {
                                    E = E.replaceFirst("5", "1");
                                    code.append("C").append(E);
                                } else {
                                    // Any other first digit is split into letter and digit.
                                    // "9F","01" gives d = 9, so 9/4 = 2 picks B and 9 % 4 = 1,
                                    // producing "B1F01".
                                    int d = Character.digit(E.charAt(0), 16);
                                    code.append("PCBU".charAt(d / 4)).append(d % 4).append(E.substring(1));
                                }
                                if (arrCode2[l] != null) {
                                    code.append(arrCode2[l]);
                                }
                            }
                            l++;
                        }
                    }
                }
            }
            //kymco
            else if (Common.hangXe == Constants.HangXe.KYMCO) {
                // KYMCO reads the count at token 8 and pairs at 9/10, 12/13 and so on (6 + 3i, 7 +
                // 3i). Every code is P plus both tokens, so "01","23" gives "P0123".
                Long soLoi = HexUtils.parseData(str, 8);
                int count = countInData(soLoi, str);
                String[] arrCode1 = new String[1 + count];
                String[] arrCode2 = new String[1 + count];
                for (int i = 1; i <= count; i++) {
                    arrCode1[i] = itemAt(str, 6 + 3 * i);
                    arrCode2[i] = itemAt(str, 7 + 3 * i);
                }
                int l = 0;
                for (int i = 0; i < arrCode1.length; i++) {
                    String E = arrCode1[l];
                    appendComma(code);
                    if (E != null) {
                        code.append("P").append(E);
                        if (arrCode2[l] != null) {
                            code.append(arrCode2[l]);
                        }
                    }
                    l++;
                }
            }
            //Sym
            else if (Common.hangXe == Constants.HangXe.SYM) {
                // SYM reads the count at token 13 and pairs at 14/15, 17/18 and so on. Each code
                // is P plus both tokens.
                Long soMaLoi = HexUtils.parseData(str, 13);
                int count = countInData(soMaLoi, str);
                String[] arrCode1 = new String[1 + count];
                String[] arrCode2 = new String[1 + count];
                for (int i = 1; i <= count; i++) {
                    arrCode1[i] = itemAt(str, 11 + 3 * i);
                    arrCode2[i] = itemAt(str, 12 + 3 * i);
                }
                int l = 0;
                for (int i = 0; i < arrCode1.length; i++) {
                    String E = arrCode1[l];
                    appendComma(code);
                    if (E != null) {
                        code.append("P").append(E);
                        if (arrCode2[l] != null) {
                            code.append(arrCode2[l]);
                        }
                    }
                    l++;
                }
            }
            //Suzuki
            else if (Common.hangXe == Constants.HangXe.SUZUKI) {
                // SUZUKI reads the count at token 14 and pairs at 15/16, 18/19 and so on. Each
                // code is P plus both tokens.
                Long soMaLoi = HexUtils.parseData(str, 14);
                int count = countInData(soMaLoi, str);
                String[] arrCode1 = new String[1 + count];
                String[] arrCode2 = new String[1 + count];
                for (int i = 1; i <= count; i++) {
                    arrCode1[i] = itemAt(str, 12 + 3 * i);
                    arrCode2[i] = itemAt(str, 13 + 3 * i);
                }
                int l = 0;
                for (int i = 0; i < arrCode1.length; i++) {
                    String E = arrCode1[l];
                    appendComma(code);
                    if (E != null) {
                        code.append("P").append(E);
                        if (arrCode2[l] != null) {
                            code.append(arrCode2[l]);
                        }
                    }
                    l++;
                }
            }
            //kaw
            else if (Common.hangXe == Constants.HangXe.KAWASAKI) {
                // KAWASAKI reads the count at token 12 with adjacent pairs 13/14, 15/16 and so on,
                // two tokens apart.
                Long soMaLoi = HexUtils.parseData(str, 12);
                int count = countInData(soMaLoi, str);
                String[] arrCode1 = new String[1 + count];
                String[] arrCode2 = new String[1 + count];
                // Unlike the other brands, slots fill from 0, so the extra last slot stays null
                // and adds nothing.
                for (int i = 0; i < count; i++) {
                    arrCode1[i] = itemAt(str, 13 + 2 * i);
                    arrCode2[i] = itemAt(str, 14 + 2 * i);
                }
                int l = 0;
                for (int i = 0; i < arrCode1.length; i++) {
                    String E = arrCode1[l];
                    appendComma(code);
                    if (E != null) {
                        // A first token starting with "40" is written as "C00" followed by the
                        // second token, so "40","12" gives "C0012". Anything else is P plus both
                        // tokens.
                        if (E.startsWith("40")) {
                            code.append("C").append("00");
                        } else {
                            code.append("P").append(E);
                        }
                        if (arrCode2[l] != null) {
                            code.append(arrCode2[l]);
                        }
                    }
                    l++;
                }
            }

            // The reply's key decides the target builder. Current-code keys fill errorCodeHH,
            // history keys errorCodeLS and "DYLP" errorCodeLS2, and unlisted keys go to
            // errorCodeHH. "KHH", "YHH1", "YHH2", "YHH3", "DYHH", "DYLP" and "AYHH" send the next
            // request and return, so the lists are only checked and shown after the last reply of
            // the chain.
            if (diagnose_function.equals("KHH")) {//HONDA
                Common.errorCodeHH = code;

                BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                String readHistoryErrorHonda = "KLS";
                activity.send(DiagnoseData.toHex(context, readHistoryErrorHonda));
                return;
            } else if (diagnose_function.equals("KLS")) {
                Common.errorCodeLS = code;
            } else if (diagnose_function.equals("WAH")) {
                Common.errorCodeHH = code;
            } else if (diagnose_function.equals("WAS")) {
                Common.errorCodeLS = code;
            } else if (diagnose_function.equals("DHHH")) {//honda_can
                Common.errorCodeHH = code;
            } else if (diagnose_function.equals("AHHH")) {//honda_abs
                Common.errorCodeHH = code;
            }
            //YAMAHA
            else if (diagnose_function.equals("YHH1")) {
                Common.errorCodeHH = code;
                BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                String readHistoryErrorYamaha = DiagnoseData.toHex(context, "YLS1");
                activity.send(readHistoryErrorYamaha);
                return;
            } else if (diagnose_function.equals("YLS1")) {
                Common.errorCodeLS = code;
            } else if (diagnose_function.equals("YHH2")) {
                BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                Common.errorCodeHH = code;
                String readHistoryErrorYamaha = DiagnoseData.toHex(context, "YLS2");
                activity.send(readHistoryErrorYamaha);
                return;
            } else if (diagnose_function.equals("YLS2")) {
                Common.errorCodeLS = code;
            } else if (diagnose_function.equals("YHH3")) {
                Common.errorCodeHH = code;
                BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                String tt = DiagnoseData.toHex(context, "YLS3");
                activity.send(tt);
                return;
            } else if (diagnose_function.equals("YLS3")) {
                Common.errorCodeLS = code;
            } else if (diagnose_function.equals("YHS1")) {
                Common.errorCodeHH = code;
            } else if (diagnose_function.equals("YHS2")) {
                Common.errorCodeHH = code;
            } else if (diagnose_function.equals("DYHH")) {
                Common.errorCodeHH = code;
                BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                String request_can_pai = "500";
                String data_can_pai = "04 18 20 ff ff FF FF FF 30 00 00 55 55 55 55 55";
                // This request is built from the fixed request id "500" and byte string through
                // toHex's three-argument form, and its reply is expected back under "DYLP".
                String cmd = DiagnoseData.toHex("DYLP", request_can_pai, data_can_pai);
                activity.send(cmd);
                return;
            } else if (diagnose_function.equals("DYLP")) {
                Common.errorCodeLS2 = code;
                BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                String request_can_pai = "500";
                String data_can_pai = "04 18 24 ff ff FF FF FF 30 00 00 55 55 55 55 55";
                String cmd = DiagnoseData.toHex("DYLS", request_can_pai, data_can_pai);
                activity.send(cmd);
                return;
            } else if (diagnose_function.equals("DYLS")) {
                Common.errorCodeLS = code;
            } else if (diagnose_function.equals("AYHH")) {
                Common.errorCodeHH = code;
                BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                String cmd = DiagnoseData.toHex(context, "AYLS");
                activity.send(cmd);
                return;
            } else if (diagnose_function.equals("AYLS")) {
                Common.errorCodeLS = code;
            } else {
                Common.errorCodeHH = code;
            }

            // The no-code popup appears only when all three shared builders are empty, with ABS or
            // engine wording chosen by Common.system. Its tag is "NO_ERROR_FOUND".
            DebugLog.loge(code.toString());
            if (Common.errorCodeHH.toString().isEmpty() && Common.errorCodeLS.toString().isEmpty() && Common.errorCodeLS2.toString().isEmpty()) {
                if (context instanceof BluetoothNewFunctionActivity) {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                    activity.showPopupHandle.showPopup(Common.getStringRs(context, R.string.info),
                            Common.system.equals("abs") ? Common.getStringRs(context, R.string.no_error_acu_code_msg) : Common.getStringRs(context, R.string.no_error_code_msg),
                            Common.getStringRs(context, R.string.ok),
                            "",
                            "NO_ERROR_FOUND");
                }
                return;
            }
            // Offline, each list is matched against the cached table and shown in turn: current,
            // then history, then the second history list. Both history lists get the
            // "error_history" label, and an empty list yields an empty array and adds no rows.
            if (Common.offline_mode) {//checkviewoff
                JSONArray json = checkErrorCodeOffline(Common.errorCodeHH.toString(), Common.hangXe.id, Common.system.equals("abs") ? "ABS" : "");
                if (json.length() > 0)
                    checkView(Common.errorCodeHH.toString(), json, Common.getStringRs(context, "error_current"));

                json = checkErrorCodeOffline(Common.errorCodeLS.toString(), Common.hangXe.id, Common.system.equals("abs") ? "ABS" : "");
                if (json.length() > 0)
                    checkView(Common.errorCodeLS.toString(), json, Common.getStringRs(context, "error_history"));

                json = checkErrorCodeOffline(Common.errorCodeLS2.toString(), Common.hangXe.id, Common.system.equals("abs") ? "ABS" : "");
                if (json.length() > 0)
                    checkView(Common.errorCodeLS2.toString(), json, Common.getStringRs(context, "error_history"));
            } else {
                // ten_xe_id is taken from the cached ECM data JSON when present and stays empty
                // otherwise. It goes with each lookup so the server can narrow the match.
                String ten_xe_id = "";
                String dataJson = SharedPreference.get(context, Common.Keys.SMART_TOOL_ECM_DATA, "");
                if (!dataJson.isEmpty()) {
                    JSONObject jsonBody = JsonUtils.parseJsonObject(dataJson);
                    DebugLog.loge(jsonBody);
                    ten_xe_id = JsonUtils.getStringInJsonObj(jsonBody, "ten_xe_id");
                    DebugLog.loge("ten_xe_id: " + ten_xe_id);
                }

                // Each of the three lookups shows its rows only on success with a non-empty "data"
                // array. A failed lookup adds nothing and shows no message.
                Network.get(context, Network.check_error_code(Common.errorCodeHH.toString(),
                        Common.hangXe.id, ten_xe_id, Common.system.equals("abs") ? "ABS" : ""), (success, response) -> {
                    if (success) {
                        JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                        JSONArray json = UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data");
                        DebugLog.loge(json.length());
                        if (json.length() > 0)
                            checkView(Common.errorCodeHH.toString(), json, Common.getStringRs(context, "error_current"));
                    }
                });
                Network.get(context, Network.check_error_code(Common.errorCodeLS.toString(), Common.hangXe.id, ten_xe_id, Common.system.equals("abs") ? "ABS" : ""), (success, response) -> {
                    if (success) {
                        JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                        JSONArray json = UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data");
                        DebugLog.loge(json.length());
                        if (json.length() > 0)
                            checkView(Common.errorCodeLS.toString(), json, Common.getStringRs(context, "error_history"));
                    }
                });
                Network.get(context, Network.check_error_code(Common.errorCodeLS2.toString(), Common.hangXe.id, ten_xe_id, Common.system.equals("abs") ? "ABS" : ""), (success, response) -> {
                    if (success) {
                        JSONObject jsonObject = JsonUtils.parseJsonObject(response);
                        JSONArray json = UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data");
                        DebugLog.loge(json.length());
                        if (json.length() > 0)
                            checkView(Common.errorCodeLS2.toString(), json, Common.getStringRs(context, "error_history"));
                    }
                });
            }
        }
    }

    /**
     * Sends the raw reply and the current brand settings to the server's "smartfi/read_error_code"
     * call, with the whole object sent as a string under "json_body". On a failed call, the
     * expected_error message is shown and the last child view removed.
     */
    void checkErrorCodeData(String data, String diag) {
        JSONObject json = new JSONObject();
        JSONObject jsonBody = new JSONObject();
        JsonUtils.putObject(json, "dataHex", data);
        JsonUtils.putObject(json, "functionCode", diag);
        JsonUtils.putObject(json, "hangXeId", Common.hangXe.id);
        JsonUtils.putObject(json, "system", Common.system);
        JsonUtils.putObject(json, "using_can", Common.using_can);
        JsonUtils.putObject(json, "yamaha_special", Common.yamaha_special);
        JsonUtils.putObject(json, "yamaha_type", Common.yamaha_type);
        JsonUtils.putObject(json, "piaggio_ecm_type", Common.piaggio_ecm_type);
        JsonUtils.putObject(jsonBody, "json_body", json.toString());
        Network.post(context, Network.BaseUrl, Network.call_java_post("smartfi/read_error_code"), jsonBody, (success, response) -> {
            if (!success) {
                activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                activity.showViewHandle.removeLastChildView();
                return;
            }
            try {
                JSONObject jsonList = JsonUtils.parseJsonObject(response);
                DebugLog.loge(jsonList);
                // Status is compared as the string "200". "response" is itself a JSON string and
                // is parsed a second time to reach "data" and "error_code_check".
                if (JsonUtils.getStringInJsonObj(jsonList, "status").equals("200")) {
                    JSONObject jsonObject = JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(jsonList, "response"));
                    JSONArray json1 = UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data");

                    String data_code = JsonUtils.getStringInJsonObj(jsonObject, "error_code_check");
                    // checkErrorCodeType stores the server's code list in the shared builder for
                    // diag and may send a follow-up request. It returns the label that checkView
                    // puts on every row.
                    String type_not_found = checkErrorCodeType(diag, data_code);
                    checkView(data_code, json1, type_not_found);

                    // If no rows exist yet and no follow-up is pending, the server's "msg_key"
                    // chooses the message, falling back to expected_error. A "remove_last_view"
                    // value of "yes" also closes the last child view.
                    if (arrayList.isEmpty() && !checkErrorCodeLS) {
                        String msg_key = JsonUtils.getStringInJsonObj(jsonObject, "msg_key");
                        String remove_last_view = JsonUtils.getStringInJsonObj(jsonObject, "remove_last_view");
                        if (msg_key.isEmpty()) {
                            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                        } else {
                            activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, msg_key));
                        }
                        if (remove_last_view.equals("yes"))
                            activity.showViewHandle.removeLastChildView();
                    }
                } else {
                    activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                }
            } catch (Exception e) {

            }
        });
    }

    /**
     * Routes server results by key, matching initData's local routing. It stores data in the
     * shared builder and returns the "error_current" or "error_history" text for the rows. For
     * chaining keys it also sends the next request and sets checkErrorCodeLS. "DYLP" both chains
     * and returns the history label.
     */
    String checkErrorCodeType(String diag, String data) {
        // Reset first, so only this reply's key decides whether a follow-up is pending.
        checkErrorCodeLS = false;
        StringBuilder code = new StringBuilder(data);
        if (diag.equals("KHH")) {//HONDA
            Common.errorCodeHH = code;
            checkErrorCodeLS = true;
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            String readHistoryErrorHonda = DiagnoseData.toHex(context, "KLS");
            activity.send(readHistoryErrorHonda);
            return Common.getStringRs(context, "error_current");
        } else if (diag.equals("KLS")) {
            Common.errorCodeLS = code;
            return Common.getStringRs(context, "error_history");
        } else if (diag.equals("WAH")) {
            Common.errorCodeHH = code;
            return Common.getStringRs(context, "error_current");
        } else if (diag.equals("WAS")) {
            Common.errorCodeLS = code;
            return Common.getStringRs(context, "error_history");
        } else if (diag.equals("DHHH")) {//honda_can
            Common.errorCodeHH = code;
            return Common.getStringRs(context, "error_current");
        } else if (diag.equals("AHHH")) {//honda_abs
            Common.errorCodeHH = code;
            return Common.getStringRs(context, "error_current");
        }
        //YAMAHA
        else if (diag.equals("YHH1")) {
            Common.errorCodeHH = code;
            checkErrorCodeLS = true;
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            String readHistoryErrorYamaha = DiagnoseData.toHex(context, "YLS1");
            activity.send(readHistoryErrorYamaha);
            return Common.getStringRs(context, "error_current");
        } else if (diag.equals("YLS1")) {
            Common.errorCodeLS = code;
            return Common.getStringRs(context, "error_history");
        } else if (diag.equals("YHH2")) {
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            Common.errorCodeHH = code;
            checkErrorCodeLS = true;
            String readHistoryErrorYamaha = DiagnoseData.toHex(context, "YLS2");
            activity.send(readHistoryErrorYamaha);
            return Common.getStringRs(context, "error_current");
        } else if (diag.equals("YLS2")) {
            Common.errorCodeLS = code;
            return Common.getStringRs(context, "error_history");
        } else if (diag.equals("YHH3")) {
            Common.errorCodeHH = code;
            checkErrorCodeLS = true;
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            String tt = DiagnoseData.toHex(context, "YLS3");
            activity.send(tt);
            return Common.getStringRs(context, "error_current");
        } else if (diag.equals("YLS3")) {
            Common.errorCodeLS = code;
            return Common.getStringRs(context, "error_history");
        } else if (diag.equals("YHS1")) {
            Common.errorCodeHH = code;
            return Common.getStringRs(context, "error_current");
        } else if (diag.equals("YHS2")) {
            Common.errorCodeHH = code;
            return Common.getStringRs(context, "error_current");
        } else if (diag.equals("DYHH")) {
            Common.errorCodeHH = code;
            checkErrorCodeLS = true;
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            String request_can_pai = "500";
            String data_can_pai = "04 18 20 ff ff FF FF FF 30 00 00 55 55 55 55 55";
            String cmd = DiagnoseData.toHex("DYLP", request_can_pai, data_can_pai);
            activity.send(cmd);
            return Common.getStringRs(context, "error_current");
        } else if (diag.equals("DYLP")) {
            Common.errorCodeLS2 = code;
            checkErrorCodeLS = true;
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            String request_can_pai = "500";
            String data_can_pai = "04 18 24 ff ff FF FF FF 30 00 00 55 55 55 55 55";
            String cmd = DiagnoseData.toHex("DYLS", request_can_pai, data_can_pai);
            activity.send(cmd);
            return Common.getStringRs(context, "error_history");
        } else if (diag.equals("DYLS")) {
            Common.errorCodeLS = code;
            return Common.getStringRs(context, "error_history");
        } else if (diag.equals("AYHH")) {
            Common.errorCodeHH = code;
            checkErrorCodeLS = true;
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            String cmd = DiagnoseData.toHex(context, "AYLS");
            activity.send(cmd);
            return Common.getStringRs(context, "error_current");
        } else if (diag.equals("AYLS")) {
            Common.errorCodeLS = code;
            return Common.getStringRs(context, "error_history");
        } else {
            Common.errorCodeHH = code;
            return Common.getStringRs(context, "error_current");
        }
    }

    /**
     * Builds description rows for a comma-separated code list from the cached table. A row matches
     * when its hang_xe_id equals, its ten_xe_id is empty, its type_error equals type_error
     * ignoring case ("ABS" or "" from the callers) and its code is in the list. Empty data or
     * brand id returns an empty array.
     */
    JSONArray checkErrorCodeOffline(String data, String hang_xe_id, String type_error) {
        JSONArray outputJson = new JSONArray();
        if (data.isEmpty()) return outputJson;
        if (hang_xe_id.isEmpty()) return outputJson;
        ArrayList<String> listCode = UtilLibs.splitComme2(data, ",");
        // A second split of the same text tracks codes still unmatched. ArrayList.remove(Object)
        // removes only the first equal entry, so a code listed twice and matched once still gets
        // one placeholder.
        ArrayList<String> listNoFind = UtilLibs.splitComme2(data, ",");

        String listErrorData = SharedPreference.get(context, Common.Keys.LIST_ERROR_CODE_DATA, "");
        JSONArray listErrorJson = JsonUtils.parseJsonArray(listErrorData);
        for (int i = 0; i < listErrorJson.length(); i++) {
            JSONObject obj_add = JsonUtils.getJSONObjectFromJSONArray(listErrorJson, i);
            if (JsonUtils.getStringInJsonObj(obj_add, "hang_xe_id").equals(hang_xe_id)) {
                if (JsonUtils.getStringInJsonObj(obj_add, "ten_xe_id").isEmpty()) {
                    if (JsonUtils.getStringInJsonObj(obj_add, "type_error").equalsIgnoreCase(type_error)) {
                        if (listCode.contains(JsonUtils.getStringInJsonObj(obj_add, "code"))) {
                            outputJson.put(obj_add);
                            listNoFind.remove(JsonUtils.getStringInJsonObj(obj_add, "code"));
                        }
                    }
                }
            }
        }

        // Each unmatched code gets a placeholder row with its code, the brand id, the
        // "strsv_fault_code_updating" text and a fixed url_path, so every parsed code still shows
        // up. Matched rows come first in table order, then placeholders.
        if (listNoFind.size() > 0) {
            for (String item : listNoFind) {
                JSONObject obj_add = new JSONObject();
                JsonUtils.putObject(obj_add, "code", item);
                JsonUtils.putObject(obj_add, "hang_xe_id", hang_xe_id);
                JsonUtils.putObject(obj_add, "content", Common.getStringRs(context, "strsv_fault_code_updating"));
                JsonUtils.putObject(obj_add, "icon_pos", null);
                JsonUtils.putObject(obj_add, "icon_map", null);
                JsonUtils.putObject(obj_add, "url_path", "assets/uploads/files/admin/search/maloi");
                outputJson.put(obj_add);
            }
        }

        return outputJson;
    }

    /**
     * Appends one row per code in data, in the list's order, labelled with type_not_found through
     * checkCodeData. A code with no matching object in json is added as an empty JSONObject. When
     * json is empty, it returns before touching the list or the progress indicator.
     */
    void checkView(String data, JSONArray json, String type_not_found) {
        if (json.length() == 0) return;
        countView = 0;
        ArrayList<String> arrayCode = UtilLibs.splitComme2(data, ",");
        for (String item : arrayCode) {
            JSONObject obj = checkCodeData(json, item, type_not_found);
            arrayList.add(obj);
        }

        // Tablets get a two-column grid.
        if (Utils.isTablet(context))
            lstView.setLayoutManager(new GridLayoutManager(context, 2));

        // The adapter is created on the first call around arrayList itself. Later calls only
        // notify it, so rows from successive replies accumulate in one list.
        if (adapter == null) {
            adapter = new ReadErrorCodeAdapter(context, arrayList);
            lstView.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();
        if (context instanceof BluetoothNewFunctionActivity) {
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            activity.showPopupHandle.showProgress(false);
        }
    }

    /** Empties the shown list (a new read, or a clear the ECM took). */
    public void clearCodes() {
        arrayList.clear();
        // Before the first checkView there is no adapter, so clearing then only empties the list.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * True on the first item equal to code, compared case-sensitively. An empty list gives false.
     */
    boolean containCode(ArrayList<String> arrayCode, String code) {
        for (String item : arrayCode) {
            if (item.equals(code)) return true;
        }
        return false;
    }

    /**
     * Linear search for the first object whose "code" equals code. That object is given
     * "type_code" and returned. With no match, a new empty object is returned, without
     * "type_code".
     */
    JSONObject checkCodeData(JSONArray json, String code, String type_not_found) {
        for (int i = 0; i < json.length(); i++) {
            JSONObject obj = JsonUtils.getJSONObjectFromJSONArray(json, i);
            String code_check = JsonUtils.getStringInJsonObj(obj, "code");
            if (code_check.equals(code)) {
                JsonUtils.putObject(obj, "type_code", type_not_found);
                return obj;
            }
        }
        return new JSONObject();
    }

    /**
     * Adds a separator only between entries: none on an empty builder and none if one already ends
     * it. So "P0123", then an empty slot, then "P0456" gives "P0123,P0456", and an empty slot
     * before the first code adds nothing. A comma added before a trailing empty slot stays at the
     * end.
     */
    void appendComma(StringBuilder code) {
        if (!code.toString().isEmpty() && !code.toString().endsWith(",")) {
            code.append(",");
        }
    }

    /**
     * Returns null instead of throwing for an index outside the array. Callers treat null as an
     * absent byte and skip it.
     */
    private String itemAt(String[] str, int index) {
        return index >= 0 && index < str.length ? str[index] : null;
    }

    /**
     * Clamps a count byte to 0 through str.length. Count 200 with 30 tokens gives 30, and a
     * negative count gives 0. The result always fits in an int because it is at most str.length.
     */
    private int countInData(long count, String[] str) {
        return (int) Math.max(0, Math.min(count, str.length));
    }

    /**
     * When the view is removed, sends the "AAA" command frame through the activity, but only when
     * the context is the diagnostic activity.
     */
    public void onViewRemoved() {
        DebugLog.loge("_");
        if (context instanceof BluetoothNewFunctionActivity) {
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            String cmd = "AAA";
            activity.send(DiagnoseData.toHex(context, cmd));
        }
    }

    /**
     * Nothing to refresh on resume; the list keeps whatever rows it holds.
     */
    public void onResume() {

    }
}
