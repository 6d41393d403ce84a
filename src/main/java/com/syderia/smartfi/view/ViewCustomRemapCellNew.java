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
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tablet remap grid: one ViewCustomRemapCellNewItem per RemapCell, a row per line of the map. The
 * cells come from dataSaved ("cells", as saved by RemapCell.convert) when set, else from the
 * chosen file's own map: its record (the list row's data_raw) gives the map's place and shape
 * ("map"), the file's data the cells' values. Tapping a cell selects it; live engine data is shown
 * above the grid (updateData); write flashes the file with the edited cells.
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
    /**
     * The chosen file's record, its map and its data (hex); fileHex stays null for a shared grid.
     */
    JSONObject record, map;
    String fileHex;
    /**
     * The cells the last up / down stepped, with their hex and dec before it (undo).
     */
    HashMap<ViewCustomRemapCellNewItem, String[]> undo = new HashMap<>();
    boolean reading;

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
        if (fromShare && dataSaved != null) {
            JSONArray source = JsonUtils.getJSONArrayFromJSONObject(dataSaved, "cells");
            ArrayList<RemapCell> saved = new ArrayList<>();
            for (int i = 0; i < source.length(); i++) saved.add(new RemapCell(JsonUtils.getJSONObjectFromJSONArray(source, i)));
            showCells(saved);
            return;
        }
        record = JsonUtils.parseJsonObject(JsonUtils.getStringInJsonObj(data, "data_raw"));
        map = JsonUtils.getJSONObjectFromJSONObject(record, "map");
        if (activity != null) activity.showPopupHandle.showProgress(true);
        Network.get(context, Network.get_file_remap(JsonUtils.getStringInJsonObj(record, "id")), (result, response) -> {
            if (activity != null) activity.showPopupHandle.showProgress(false);
            if (!result) return;
            fileHex = JsonUtils.getStringInJsonObj(JsonUtils.getJSONObjectFromJSONArray(JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(response), "data"), 0), "hex_data");
            showCells(mapCells());
        });
    }

    /**
     * The map's cells: the corner, the columns' and rows' headers, then one cell of "size" bytes
     * per value, the values in rows from byte "offset" of the file.
     */
    ArrayList<RemapCell> mapCells() {
        JSONArray columns = JsonUtils.getJSONArrayFromJSONObject(map, "columns");
        JSONArray rows = JsonUtils.getJSONArrayFromJSONObject(map, "rows");
        String conversion = JsonUtils.getStringInJsonObj(map, "conversion").toLowerCase();
        ArrayList<RemapCell> list = new ArrayList<>();
        for (int real = 0; real < (columns.length() + 1) * (rows.length() + 1); real++) {
            RemapCell cell = new RemapCell(real, columns.length() + 1);
            if (cell.isFirstRow()) cell.setStrDec(columns.optString(cell.getPos()));
            else if (cell.isFirstColumn()) cell.setStrDec(rows.optString(cell.getPos()));
            else if (real > 0) {
                int at = byteAt(cell) * 2;
                cell.setStrHex(fileHex.substring(at, at + 2 * UtilLibs.parseInt(JsonUtils.getStringInJsonObj(map, "size"))));
                cell.setStrDec(Utils.calcValueX(conversion, String.valueOf(Long.parseLong(cell.getStrHex(), 16))).replaceAll(",", "."));
                cell.setData(map);
            }
            list.add(cell);
        }
        return list;
    }

    int byteAt(RemapCell cell) {
        return UtilLibs.parseInt(JsonUtils.getStringInJsonObj(map, "offset")) + cell.getPos() * UtilLibs.parseInt(JsonUtils.getStringInJsonObj(map, "size"));
    }

    void showCells(ArrayList<RemapCell> list) {
        lstView.removeAllViews();
        cells.clear();
        LinearLayout row = null;
        for (RemapCell cell : list) {
            if (row == null || cell.getCellPos().getCol() == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                lstView.addView(row);
            }
            ViewCustomRemapCellNewItem item = new ViewCustomRemapCellNewItem(context, cell, this::select);
            cells.add(item);
            // equal columns: a cell's text fills its width
            row.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * The remap toolbar's start: the chosen file, its changed cells written into its data, goes
     * down the file list's flash chain (a shared grid has no file to write).
     */
    public void write() {
        if (fileHex == null) return;
        StringBuilder hex = new StringBuilder(fileHex);
        for (ViewCustomRemapCellNewItem item : cells) {
            if (!item.remapCell.isChange()) continue;
            int at = byteAt(item.remapCell) * 2;
            hex.replace(at, at + item.remapCell.getStrHex().length(), item.remapCell.getStrHex());
        }
        activity.showViewHandle.viewRemappingFiles.flash(record, hex.toString());
    }

    void select(ViewCustomRemapCellNewItem chosen) {
        for (ViewCustomRemapCellNewItem item : cells) item.setChosenStatus(item == chosen);
    }

    /**
     * The remap toolbar's up / down: every chosen cell takes the step (see
     * ViewCustomRemapCellNewItem.btnRemapUpClicked).
     */
    public void changeChosen(boolean up, double step) {
        undo.clear();
        for (ViewCustomRemapCellNewItem item : cells) {
            if (!item.remapCell.isChosen()) continue;
            undo.put(item, new String[]{item.remapCell.getStrHex(), item.remapCell.getStrDec()});
            if (up) item.btnRemapUpClicked(step);
            else item.btnRemapDownClicked(step);
        }
    }

    /**
     * The remap toolbar's undo: the cells the last step changed take back their values.
     */
    public void undo() {
        for (Map.Entry<ViewCustomRemapCellNewItem, String[]> cell : undo.entrySet()) {
            cell.getKey().remapCell.setStrHex(cell.getValue()[0]);
            cell.getKey().remapCell.setStrDec(cell.getValue()[1]);
            cell.getKey().checkStatus();
        }
        undo.clear();
    }

    /**
     * The remap toolbar's switch mode: the cells show their hex (taps ignored) or their values again.
     */
    public void switchMode() {
        Common.is_custom_remap_hex_to_dec = !Common.is_custom_remap_hex_to_dec;
        for (ViewCustomRemapCellNewItem item : cells) item.switchMode();
    }

    /**
     * The remap toolbar's read engine: the engine data screen's live-data read, shown by updateData
     * until the grid is removed.
     */
    public void readEngine() {
        reading = true;
        ViewReadEngineData.sendRead(context);
    }

    /**
     * The remap toolbar's save / open: the grid as saveData holds it, kept as ".remap2" files in the
     * app data folder (apart from the classic editor's ".remap" rows); an opened grid keeps this
     * grid's file to write.
     */
    public void saveFile() {
        ViewHexFile.saveFile(context, "custom_remap_2", ".remap2", saveData().toString());
    }

    public void openFile() {
        ViewHexFile.openFile(context, ".remap2", (name, content) -> {
            dataSaved = JsonUtils.parseJsonObject(content);
            initData(true);
        });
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
        if (activity != null) activity.showPopupHandle.showProgress(false);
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
        // The live-data read stops as the engine data screen's does.
        if (reading) activity.send(DiagnoseData.toHex(context, "AAA"));
    }
}
