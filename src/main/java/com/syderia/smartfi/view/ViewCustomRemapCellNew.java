package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.bean.RemapCell;
import com.syderia.smartfi.service.Network;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tablet remap grid: one ViewCustomRemapCellNewItem per RemapCell, laid out in rows of col_max
 * cells. The cells come from dataSaved ("cells", as saved by RemapCell.convert) when set, else from
 * the "cells" of the remap data. Tapping a cell selects it; live engine data is shown above the
 * grid (updateData).
 */
@Layout(R.layout.view_drag_select_new)
public class ViewCustomRemapCellNew extends BaseViewLayout {
    public String activity_title = "";
    /**
     * Saved grid of a shared file; set before initData(true).
     */
    public JSONObject dataSaved;
    @BindView(R.id.lstView)
    LinearLayout lstView;
    @BindView(R.id.tvParameter)
    TextView tvParameter;
    BluetoothNewFunctionActivity activity;
    JSONObject data;
    JSONObject hexRemapData;
    ArrayList<ViewCustomRemapCellNewItem> cells = new ArrayList<>();

    public ViewCustomRemapCellNew(Context context, JSONObject data, JSONObject hexRemapData) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        this.data = data;
        this.hexRemapData = hexRemapData;
    }

    @Override
    public void checkLocale() {
    }

    public void initData(boolean fromShare) {
        JSONArray source = JsonUtils.getJSONArrayFromJSONObject(fromShare && dataSaved != null ? dataSaved : data, "cells");
        lstView.removeAllViews();
        cells.clear();
        if (source == null) return;
        LinearLayout row = null;
        int inRow = 0;
        for (int i = 0; i < source.length(); i++) {
            RemapCell cell = new RemapCell(JsonUtils.getJSONObjectFromJSONArray(source, i));
            int colMax = Math.max(1, com.pelsavik.utility.UtilLibs.parseInt(JsonUtils.getStringInJsonObj(JsonUtils.getJSONObjectFromJSONArray(source, i), "col_max")));
            if (row == null || inRow >= colMax) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                lstView.addView(row);
                inRow = 0;
            }
            ViewCustomRemapCellNewItem item = new ViewCustomRemapCellNewItem(context, cell, this::select);
            cells.add(item);
            // equal columns: a cell's text fills its width
            row.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            inRow++;
        }
    }

    void select(ViewCustomRemapCellNewItem chosen) {
        for (ViewCustomRemapCellNewItem item : cells) item.setChosenStatus(item == chosen);
    }

    /**
     * The remap toolbar's up / down: every chosen cell takes the step (see
     * ViewCustomRemapCellNewItem.btnRemapUpClicked).
     */
    public void changeChosen(boolean up, double step) {
        for (ViewCustomRemapCellNewItem item : cells) {
            if (!item.remapCell.isChosen()) continue;
            if (up) item.btnRemapUpClicked(step);
            else item.btnRemapDownClicked(step);
        }
    }

    /**
     * The grid as a shared file holds it (read back through dataSaved).
     */
    public JSONObject saveData() {
        JSONArray saved = new JSONArray();
        for (ViewCustomRemapCellNewItem item : cells) saved.put(item.remapCell.convert(false));
        JSONObject obj = new JSONObject();
        JsonUtils.putObject(obj, "cells", saved);
        return obj;
    }

    /**
     * The remap toolbar's share: uploads the grid with the remap and ECM data in the form the
     * shared-file list and ShowViewHandle.showViewRemapCustom2FromShare read; the answered id joins
     * the user's SHARING_IDS.
     */
    public void share() {
        if (activity == null) return;
        String title = JsonUtils.getStringInJsonObj(data, "title");
        JSONObject fileData = new JSONObject();
        JsonUtils.putObject(fileData, "title", title);
        JSONObject remap = new JSONObject();
        JsonUtils.putObject(remap, "hang_xe", JsonUtils.getStringInJsonObj(hexRemapData, "hang_xe"));
        JsonUtils.putObject(remap, "ecm_data", hexRemapData);
        JsonUtils.putObject(remap, "remap_data", data);
        JsonUtils.putObject(remap, "file_data", fileData);
        JSONObject payload = new JSONObject();
        JsonUtils.putObject(payload, "function", "custom_remap_type_2");
        JsonUtils.putObject(payload, "data", remap);
        JSONObject body = new JSONObject();
        JsonUtils.putObject(body, "function", "custom_remap_type_2");
        JsonUtils.putObject(body, "file_name", title);
        JsonUtils.putObject(body, "data", payload);
        JsonUtils.putObject(body, "file_content", saveData().toString());
        activity.showPopupHandle.showProgress(true);
        Network.post(context, Network.BaseUrl, Network.upload_share_file(), body, (success, response) -> {
            activity.showPopupHandle.showProgress(false);
            JSONObject answer = JsonUtils.parseJsonObject(response);
            if (!success || !JsonUtils.getStringInJsonObj(answer, "success").equals("true")) {
                activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                return;
            }
            String ids = SharedPreference.get(context, Common.Keys.SHARING_IDS, "");
            SharedPreference.set(context, Common.Keys.SHARING_IDS, (ids.isEmpty() ? "" : ids + ",") + JsonUtils.getStringInJsonObj(answer, "data"));
            activity.showPopupHandle.showPopup(Common.getStringRs(context, "share"));
        });
    }

    /**
     * Live engine data while the grid is open: "key: value" per parameter.
     */
    public void updateData(ArrayList<DiagnoseData.ParameterEngineData> array) {
        StringBuilder text = new StringBuilder();
        for (DiagnoseData.ParameterEngineData item : array) {
            text.append(item.key).append(": ").append(item.value).append("   ");
        }
        tvParameter.setText(text.toString().trim());
    }

    public void checkData(String code, String data) {
        if (activity == null) return;
        activity.showPopupHandle.showProgress(false);
        activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, 22));
    }

    public void checkDataFail(String code, String data) {
        if (activity == null) return;
        activity.showPopupHandle.showProgress(false);
        activity.showPopupHandle.showPopup("", Common.getSmartToolMessageData(context, 74), Common.getStringRs(context, R.string.ok), "", "");
    }

    public void onViewRemoved() {
        for (ViewCustomRemapCellNewItem item : cells) item.onViewRemoved();
        Common.is_custom_remap_hex_to_dec = false;
    }
}
