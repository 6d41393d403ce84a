package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Classic custom remap editor: one ViewRemapCustomItem per remap parameter (the "data" rows of
 * the chosen file's record, or of a shared file loaded with loadShareFile). Save / Open keep the edited
 * parameters as ".remap" files. checkData / checkDataFail receive the end of the write chains.
 */
@Layout(R.layout.view_remap_custom)
public class ViewRemapCustom extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.lnViewContent)
    LinearLayout lnViewContent;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.btnOK)
    Button btnOK;
    @BindView(R.id.btnOpen)
    Button btnOpen;
    @BindView(R.id.btnSave)
    Button btnSave;
    BluetoothNewFunctionActivity activity;
    JSONObject data;
    JSONObject hexRemapData;
    boolean is_advance;
    JSONArray items = new JSONArray();
    JSONArray lstBackData;

    public ViewRemapCustom(Context context, JSONObject data, JSONObject hexRemapData, boolean is_advance) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        this.data = data;
        this.hexRemapData = hexRemapData;
        this.is_advance = is_advance;
        checkLocale();
        checkViewButton(400);
        btnOK.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity != null) activity.onNewBackPressed();
        }));
        btnSave.setOnClickListener(v -> Utils.animationView(v, () -> ViewHexFile.saveFile(context, "custom_remap", ".remap", items.toString())));
        btnOpen.setOnClickListener(v -> Utils.animationView(v, () -> ViewHexFile.openFile(context, ".remap", (name, content) -> {
            items = JsonUtils.parseJsonArray(content);
            // An item shows its row's value: an opened file shows the values that were edited.
            for (int i = 0; i < items.length(); i++) {
                JSONObject row = JsonUtils.getJSONObjectFromJSONObject(JsonUtils.getJSONObjectFromJSONArray(items, i), "data");
                if (row != null && row.has("changed_value")) JsonUtils.putObject(row, "value", JsonUtils.getStringInJsonObj(row, "changed_value"));
            }
            showItems();
        })));
    }

    @Override
    public void checkLocale() {
        tvInfo.setText(Utils.getStringFromJSONObject(context, hexRemapData, "ten_xe"));
        btnOK.setText(Common.getStringRs(context, R.string.back));
    }

    /**
     * fromShare keeps the parameters loaded by loadShareFile.
     */
    public void initData(boolean fromShare) {
        if (!fromShare || items.length() == 0) {
            // A remap file list row holds its file record as the string data_raw.
            String raw = JsonUtils.getStringInJsonObj(data, "data_raw");
            JSONArray rows = JsonUtils.getJSONArrayFromJSONObject(raw.isEmpty() ? data : JsonUtils.parseJsonObject(raw), "data");
            items = rows == null ? new JSONArray() : rows;
        }
        showItems();
    }

    void showItems() {
        lnViewContent.removeAllViews();
        // ViewRemapCustomItem needs the tool activity.
        if (activity == null) return;
        for (int i = 0; i < items.length(); i++) {
            lnViewContent.addView(new ViewRemapCustomItem(context, JsonUtils.getJSONObjectFromJSONArray(items, i), i, is_advance));
        }
    }

    /**
     * Takes the parameters of a shared file: its saved rows (the shared ".remap" content), else the
     * "data" rows of its file record.
     */
    public void loadShareFile(JSONObject file_data, JSONArray mLstBackData) {
        JSONArray rows = JsonUtils.getJSONArrayFromJSONObject(file_data, "data");
        lstBackData = mLstBackData;
        items = mLstBackData != null && mLstBackData.length() > 0 ? mLstBackData : rows == null ? new JSONArray() : rows;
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
    }
}
