package com.syderia.smartfi.view;

import android.content.Context;

import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.service.Network;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Remap file list of the first-generation tool. Listing and the flash chains are those of
 * ViewRemappingFilesPro, its rows those of RemappingFileAdapter (a custom remap opens the editor);
 * this screen adds the ECU firmware-update list (getDataFileUpdate) and flashing of a file picked
 * elsewhere (getFile, reached through ShowViewHandle.showViewRemapping).
 */
@Layout(R.layout.view_remapping)
public class ViewRemappingFiles extends ViewRemappingFilesPro {

    public ViewRemappingFiles(Context context, JSONObject data) {
        super(context, data);
    }

    /**
     * Lists the firmware-update files of the current brand (/smarttool/list_file_update).
     */
    public void getDataFileUpdate(String ecm_id) {
        if (activity == null) return;
        String hangXeId = JsonUtils.getStringInJsonObj(data, "hang_xe_id");
        activity.showPopupHandle.showProgress(true);
        Network.get(context, Network.list_file_update(hangXeId.isEmpty() ? ecm_id : hangXeId), (result, response) -> {
            activity.showPopupHandle.showProgress(false);
            if (!result) {
                activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                return;
            }
            JSONArray arrData = JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(response), "data");
            ArrayList<JSONObject> list = new ArrayList<>();
            for (int i = 0; arrData != null && i < arrData.length(); i++) {
                JSONObject itemRaw = JsonUtils.getJSONObjectFromJSONArray(arrData, i);
                JSONObject item = Common.initItem(Utils.getStringFromJSONObject(context, itemRaw, "file_name"), "", Utils.getStringFromJSONObject(context, itemRaw, "description"));
                JsonUtils.putObject(item, "data_raw", itemRaw.toString());
                list.add(item);
            }
            initData(list);
        });
    }

    /**
     * Flashes the chosen file (its "data_raw" when it is a list row, else the object itself).
     */
    public void getFile(JSONObject item) {
        String raw = JsonUtils.getStringInJsonObj(item, "data_raw");
        startRemappingPro(raw.isEmpty() ? item : JsonUtils.parseJsonObject(raw));
    }

    /**
     * Flashes hex, the file record's data as the remap grid edited it, down the chain that
     * startRemappingPro starts for the record's type once it has the file's data (the frame that
     * opens the RSKT, RYEI, RYFI and RNWK chains).
     */
    public void flash(JSONObject record, String hex) {
        file_data_remap = hex;
        send(DiagnoseData.toHex(JsonUtils.getStringInJsonObj(record, "type"), "00", "0000", "00"), true);
    }

    /**
     * A failed step of a flash chain ends the flash and tells the user.
     */
    public void checkDataFail(String action, String data) {
        if (activity == null) return;
        activity.showPopupHandle.showProgress(false);
        activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 74), Common.getStringRs(context, R.string.ok), "", "");
    }
}
