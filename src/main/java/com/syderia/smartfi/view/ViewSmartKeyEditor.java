package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.ListKeyIdAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Smart-key EEPROM editor: Read IC reads the SCU memory (function of the screen data), shows it
 * as hex and lists its key slots (8 bytes each, first byte = enable flag); the switch of a key row
 * (onOffKey) edits the dump, and Write IC writes the dump back. Open / Save keep dumps as ".smk"
 * files.
 */
@Layout(R.layout.view_list_key_id_3)
public class ViewSmartKeyEditor extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;
    @BindView(R.id.btnReadIC)
    TextView btnReadIC;
    @BindView(R.id.btnWriteIC)
    TextView btnWriteIC;
    @BindView(R.id.btnOpen)
    TextView btnOpen;
    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.lblFileName)
    TextView lblFileName;
    BluetoothNewFunctionActivity activity;
    JSONObject data;
    String[] bytes = new String[0];
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ListKeyIdAdapter adapter;

    public ViewSmartKeyEditor(Context context, JSONObject data) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        this.data = data;
        lstView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ListKeyIdAdapter(context, arrayList);
        lstView.setAdapter(adapter);
        btnReadIC.setOnClickListener(v -> Utils.animationView(v, this::initData));
        btnWriteIC.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity != null && bytes.length > 0)
                activity.send(DiagnoseData.toHex(JsonUtils.getStringInJsonObj(data, "function"), "10417", String.join(" ", bytes)));
        }));
        btnOpen.setOnClickListener(v -> Utils.animationView(v, () -> ViewHexFile.openFile(context, ".smk", (name, hex) -> {
            lblFileName.setText(name);
            showDump(hex);
        })));
        btnSave.setOnClickListener(v -> Utils.animationView(v, () -> lblFileName.setText(ViewHexFile.saveFile(context, "smart_key", ".smk", String.join(" ", bytes)))));
    }

    @Override
    public void checkLocale() {
    }

    public void initData() {
        String function = JsonUtils.getStringInJsonObj(data, "function");
        if (activity == null || function.isEmpty()) return;
        activity.showPopupHandle.showProgress(true);
        activity.send(DiagnoseData.toHex(context, function));
    }

    /**
     * True for the answers of this screen's function.
     */
    public boolean owns(String function) {
        return JsonUtils.getStringInJsonObj(data, "function").equals(function);
    }

    public void checkData(String function, String data) {
        if (activity != null) activity.showPopupHandle.showProgress(false);
        showDump(data);
    }

    void showDump(String hex) {
        bytes = hex == null || hex.trim().isEmpty() ? new String[0] : hex.trim().toUpperCase().split(" ");
        ViewHexFile.fillHex(context, lnContent, String.join(" ", bytes), "");
        arrayList.clear();
        for (int i = 0; i + 8 <= bytes.length; i += 8) {
            StringBuilder slot = new StringBuilder();
            for (int j = i; j < i + 8; j++) slot.append(bytes[j]);
            String s = slot.toString();
            boolean empty = s.startsWith("FFFFFFFFFF");
            JSONObject item = new JSONObject();
            JsonUtils.putObject(item, "type", "keyid");
            JsonUtils.putObject(item, "title", "Key " + (i / 8 + 1));
            JsonUtils.putObject(item, "hex_data", s);
            JsonUtils.putObject(item, "keyid", empty ? "... ..." : s.substring(2));
            JsonUtils.putObject(item, "state", empty ? "" : (s.startsWith("00") ? "OFF" : "ON"));
            JsonUtils.putObject(item, "data_funct", data);
            arrayList.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the enable flag of key slot position (the first byte of its 8) in the dump; a position
     * outside the dump changes nothing.
     */
    public void onOffKey(int position, String hex_data, boolean on) {
        if (position < 0 || position * 8 >= bytes.length) return;
        bytes[position * 8] = on ? "01" : "00";
        showDump(String.join(" ", bytes));
    }

    public void onViewRemoved() {
    }
}
