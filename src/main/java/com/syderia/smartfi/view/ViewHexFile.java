package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.DialogUtils;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.other.FileUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Hex view of a memory dump: Read asks the device for the dump named by the function data
 * ("function"), Write sends the shown dump back with the same function, Open and Save load and
 * store dumps as ".hex" text files in the app data folder. fillHex draws a dump as
 * ViewHexFileItem rows and is shared by the other hex editors.
 */
@Layout(R.layout.view_hex_file)
public class ViewHexFile extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.btnOpen)
    Button btnOpen;
    @BindView(R.id.btnRead)
    Button btnRead;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnWrite)
    Button btnWrite;
    @BindView(R.id.lblFileName)
    TextView lblFileName;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;
    BluetoothNewFunctionActivity activity;
    JSONObject data;
    /**
     * Space-separated hex bytes of the dump on screen.
     */
    public String hexData = "";

    public ViewHexFile(Context context, JSONObject data) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        this.data = data;
        checkLocale();
        btnRead.setOnClickListener(v -> Utils.animationView(v, () -> send("")));
        btnWrite.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (!hexData.isEmpty()) send(hexData);
        }));
        btnOpen.setOnClickListener(v -> Utils.animationView(v, () -> openFile(context, ".hex", (name, hex) -> {
            lblFileName.setText(name);
            showHex(hex);
        })));
        btnSave.setOnClickListener(v -> Utils.animationView(v, () -> lblFileName.setText(saveFile(context, JsonUtils.getStringInJsonObj(data, "function"), ".hex", hexData))));
    }

    @Override
    public void checkLocale() {
    }

    void send(String payload) {
        if (activity == null) return;
        String function = JsonUtils.getStringInJsonObj(data, "function");
        activity.showPopupHandle.showProgress(true);
        activity.send(payload.isEmpty() ? DiagnoseData.toHex(context, function) : DiagnoseData.toHex(function, "10417", payload));
    }

    /**
     * True for the answers of this screen's function.
     */
    public boolean owns(String function) {
        return JsonUtils.getStringInJsonObj(data, "function").equals(function);
    }

    public void checkData(String function, String data) {
        if (activity != null) activity.showPopupHandle.showProgress(false);
        showHex(data);
    }

    public void showHex(String hex) {
        hexData = hex == null ? "" : hex.trim();
        fillHex(context, lnContent, hexData, "");
    }

    /**
     * Draws hex (space-separated bytes) as rows of 16 bytes on a tablet and 8 on a phone.
     */
    public static void fillHex(Context context, LinearLayout lnContent, String hex, String chipName) {
        lnContent.removeAllViews();
        String[] bytes = hex == null || hex.trim().isEmpty() ? new String[0] : hex.trim().split(" ");
        boolean extend = Utils.isTablet(context);
        int perRow = extend ? 16 : 8;
        for (int row = 0; row * perRow < bytes.length; row++) {
            JSONObject rowData = new JSONObject();
            JsonUtils.putObject(rowData, "pos", row);
            for (int i = 0; i < perRow && row * perRow + i < bytes.length; i++) {
                JsonUtils.putObject(rowData, "data_" + (i + 1), bytes[row * perRow + i].toUpperCase());
            }
            ViewHexFileItem item = new ViewHexFileItem(context);
            item.initData(row, chipName);
            item.initData(rowData, extend);
            lnContent.addView(item);
        }
    }

    public interface OnFileOpened {
        void opened(String name, String content);
    }

    /**
     * Lists the files of the app data folder ending in extension and hands the chosen one over.
     */
    public static void openFile(Context context, String extension, OnFileOpened listener) {
        ArrayList<JSONObject> list = new ArrayList<>();
        File[] files = new File(FileUtils.getAppDataDir(context)).listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.getName().endsWith(extension)) continue;
                JSONObject item = new JSONObject();
                JsonUtils.putObject(item, "id", list.size());
                JsonUtils.putObject(item, "title", file.getName());
                JsonUtils.putObject(item, "description", UtilLibs.getDateTime(file.lastModified(), "dd/MM/yyyy HH:mm"));
                JsonUtils.putObject(item, "path", file.getAbsolutePath());
                list.add(item);
            }
        }
        if (list.isEmpty()) {
            UtilLibs.showToast(context, Common.getStringRs(context, "no_data"));
            return;
        }
        DialogUtils.showDialogListSearch2(context, Common.getStringRs(context, R.string.list_file), "", list, -1, (isSelect, isDelete, item, position) -> {
            if (isSelect) {
                JSONObject file = list.get(position);
                listener.opened(JsonUtils.getStringInJsonObj(file, "title"), FileUtils.readFromFileInSDCard(JsonUtils.getStringInJsonObj(file, "path")));
            }
        });
    }

    /**
     * Writes content as "<prefix>_<millis><extension>" in the app data folder and returns the
     * name, or "" when there is nothing to save or the write fails.
     */
    public static String saveFile(Context context, String prefix, String extension, String content) {
        if (content == null || content.isEmpty()) {
            UtilLibs.showToast(context, Common.getStringRs(context, "no_data"));
            return "";
        }
        String name = (prefix.isEmpty() ? "data" : prefix.toLowerCase()) + "_" + System.currentTimeMillis() + extension;
        boolean ok = FileUtils.writeToFileInSDCard(FileUtils.getAppDataDir(context) + File.separator + name, content);
        UtilLibs.showToast(context, Common.getStringRs(context, ok ? "save_data_success" : "save_data_fail"));
        return ok ? name : "";
    }

    public void onViewRemoved() {
    }
}
