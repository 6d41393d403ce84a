package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import org.json.JSONObject;

/**
 * ODO EEPROM editor: Read IC (or Read) reads the dashboard EEPROM (function of the screen data) and
 * shows it as hex, Write IC (or Write) writes the shown dump back; Open and Save keep dumps as
 * ".odo" files. The value fields show the ODO read from the dump and take the new value.
 */
@Layout(R.layout.view_editor_odo_2)
public class ViewEditorODO2 extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.btnOpen)
    Button btnOpen;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnReadIC)
    Button btnReadIC;
    @BindView(R.id.btnWriteIC)
    Button btnWriteIC;
    @BindView(R.id.btnRead)
    Button btnRead;
    @BindView(R.id.btnWrite)
    Button btnWrite;
    @BindView(R.id.edtValueRead)
    TextInputEditText edtValueRead;
    @BindView(R.id.edtValueWrite)
    TextInputEditText edtValueWrite;
    @BindView(R.id.lblFileName)
    TextView lblFileName;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;
    BluetoothNewFunctionActivity activity;
    JSONObject data;
    String hexData = "";

    public ViewEditorODO2(Context context, JSONObject data) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        this.data = data;
        checkLocale();
        OnClickListener read = v -> Utils.animationView(v, () -> send(""));
        OnClickListener write = v -> Utils.animationView(v, () -> {
            String value = edtValueWrite.getText() == null ? "" : edtValueWrite.getText().toString().trim();
            if (!value.isEmpty() && !hexData.isEmpty()) showHex(putOdo(hexData, UtilLibs.parseInt(value)));
            if (!hexData.isEmpty()) send(hexData);
        });
        // Read and Write read and write the dump as Read IC and Write IC do (as in ViewHexFile).
        btnReadIC.setOnClickListener(read);
        btnRead.setOnClickListener(read);
        btnWriteIC.setOnClickListener(write);
        btnWrite.setOnClickListener(write);
        btnOpen.setOnClickListener(v -> Utils.animationView(v, () -> ViewHexFile.openFile(context, ".odo", (name, hex) -> {
            lblFileName.setText(name);
            showHex(hex);
        })));
        btnSave.setOnClickListener(v -> Utils.animationView(v, () -> lblFileName.setText(ViewHexFile.saveFile(context, "odo", ".odo", hexData))));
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

    void showHex(String hex) {
        hexData = hex == null ? "" : hex.trim();
        ViewHexFile.fillHex(context, lnContent, hexData, "");
        edtValueRead.setText(hexData.split(" ").length < 4 ? "" : String.valueOf(readOdo(hexData)));
    }

    /**
     * The ODO in km, big-endian in the first four bytes of the dump.
     */
    static long readOdo(String hex) {
        String[] b = hex.split(" ");
        return Long.parseLong(b[0] + b[1] + b[2] + b[3], 16);
    }

    static String putOdo(String hex, int km) {
        String[] b = hex.split(" ");
        for (int i = 0; i < 4 && i < b.length; i++) b[i] = String.format("%02X", (km >> (24 - 8 * i)) & 0xFF);
        return String.join(" ", b);
    }

    public void onViewRemoved() {
    }
}
