package com.syderia.smartfi.view;

import com.pelsavik.utility.JsonUtils;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.vn.syderia.common.Common;

/**
 * The step after the fob popups of ViewInputKeyIdSmartKey (KEYID_ADD_KEY_*, KEYID_MISS_*, OFF_KEY_*):
 * the key id entered there (Common.smart_key_id_input) goes to the SCU with the function of the
 * screen data; the SCU answers with its key slots and the key list of that function shows them.
 */
public class SmartKeyRegistration {

    static String function(ViewInputKeyIdSmartKey view) {
        return JsonUtils.getStringInJsonObj(view.data, "function");
    }

    public static void send(BluetoothNewFunctionActivity activity, ViewInputKeyIdSmartKey view) {
        String function = function(view);
        if (function.isEmpty() || Common.smart_key_id_input.isEmpty()) return;
        activity.showPopupHandle.showProgress(true);
        activity.send(DiagnoseData.toHex(function, "10417", Common.smart_key_id_input));
    }

    /**
     * True for the answers of the entry screen's function.
     */
    public static boolean owns(ViewInputKeyIdSmartKey view, String function) {
        return function(view).equals(function);
    }

    /**
     * The SCU took the key id: the entry screen closes and the key list reads the slots again.
     */
    public static void checkData(BluetoothNewFunctionActivity activity, ViewInputKeyIdSmartKey view) {
        activity.showPopupHandle.showProgress(false);
        activity.onNewBackPressed();
        activity.showViewHandle.showViewListKeyId(activity, view.data);
    }
}
