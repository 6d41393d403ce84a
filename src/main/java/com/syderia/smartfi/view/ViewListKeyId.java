package com.syderia.smartfi.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.ListKeyIdAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Key ids stored in the SCU, listed by ListKeyIdAdapter (which handles taps and the on/off
 * switch). The list comes from the SCU (initData sends the function of the screen data), from a
 * saved file (readFromFile) or from the two Piaggio key lists (showKeyIdWritePiaggio).
 */
@Layout(R.layout.view_list_key_id)
public class ViewListKeyId extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.btnOK)
    Button btnOK;
    @BindView(R.id.btnOther)
    Button btnOther;
    BluetoothNewFunctionActivity activity;
    JSONObject data;
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ListKeyIdAdapter adapter;

    public ViewListKeyId(Context context, JSONObject data) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        this.data = data;
        checkLocale();
        checkViewButton(400);
        lstView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ListKeyIdAdapter(context, arrayList);
        lstView.setAdapter(adapter);
        btnOK.setOnClickListener(v -> Utils.animationView(v, this::initData));
        btnOther.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity != null) activity.onNewBackPressed();
        }));
    }

    @Override
    public void checkLocale() {
        btnOK.setText(Common.getStringRs(context, "read_again"));
        btnOther.setText(Common.getStringRs(context, R.string.back));
    }

    /**
     * Asks the SCU for its key ids; the reply comes to checkData.
     */
    public void initData() {
        Common.is_view_key = false;
        Common.is_next_action = false;
        if (activity != null && activity.menu != null)
            activity.menu.findItem(R.id.action_setting_clear_record).setVisible(true);
        String function = JsonUtils.getStringInJsonObj(data, "function");
        if (activity == null || function.isEmpty()) return;
        activity.showPopupHandle.showProgress(true);
        activity.send(DiagnoseData.toHex(context, function));
    }

    /**
     * Reply of the SCU: one key slot per 8 bytes; a slot of FF bytes is empty.
     */
    /**
     * True for the answers of this screen's function.
     */
    public boolean owns(String function) {
        return JsonUtils.getStringInJsonObj(data, "function").equals(function);
    }

    public void checkData(String function, String data) {
        if (activity != null) activity.showPopupHandle.showProgress(false);
        String[] sp = data.trim().isEmpty() ? new String[0] : data.trim().split(" ");
        arrayList.clear();
        for (int i = 0; i + 8 <= sp.length; i += 8) {
            StringBuilder hex = new StringBuilder();
            for (int j = i; j < i + 8; j++) hex.append(sp[j].toUpperCase());
            addKey("Key " + (i / 8 + 1), hex.toString());
        }
        adapter.notifyDataSetChanged();
    }

    void addKey(String title, String hex) {
        boolean empty = hex.startsWith("FFFFFFFFFF");
        JSONObject item = new JSONObject();
        JsonUtils.putObject(item, "type", "keyid");
        JsonUtils.putObject(item, "title", title);
        JsonUtils.putObject(item, "hex_data", hex);
        JsonUtils.putObject(item, "keyid", empty ? "... ..." : hex.length() > 2 ? hex.substring(2) : hex);
        JsonUtils.putObject(item, "state", empty ? "" : (hex.startsWith("00") ? "OFF" : "ON"));
        JsonUtils.putObject(item, "data_funct", this.data);
        arrayList.add(item);
    }

    /**
     * Lists the rows of a saved key file as they were stored; they are view-only.
     */
    public void readFromFile(JSONArray dataKeyIdByFile) {
        arrayList.clear();
        if (dataKeyIdByFile != null) arrayList.addAll(JsonUtils.parseJSONArrayToArrayListJSON(dataKeyIdByFile));
        adapter.notifyDataSetChanged();
        btnOK.setVisibility(View.GONE);
    }

    /**
     * Lists the key ids read from the two Piaggio key memories (comma separated).
     */
    public void showKeyIdWritePiaggio(String list_keyid_key1, String list_keyid_key2) {
        arrayList.clear();
        int n = 1;
        for (String list : new String[]{list_keyid_key1, list_keyid_key2}) {
            if (list == null) continue;
            for (String key : list.split(",")) {
                if (key.trim().isEmpty()) continue;
                JSONObject item = new JSONObject();
                JsonUtils.putObject(item, "type", "keyid");
                JsonUtils.putObject(item, "title", "Key " + n++);
                JsonUtils.putObject(item, "keyid", key.trim());
                JsonUtils.putObject(item, "data_funct", data);
                arrayList.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The first byte of a key slot is its enable flag: "01" on, "00" off. Returns the slot with
     * the flag set to the requested state.
     */
    public String onOffKey(String hex_data, boolean on) {
        if (hex_data == null || hex_data.length() < 2) return hex_data;
        String converted = (on ? "01" : "00") + hex_data.substring(2);
        if (activity != null) {
            String function = JsonUtils.getStringInJsonObj(data, "function");
            if (!function.isEmpty()) activity.send(DiagnoseData.toHex(function, "10417", converted));
        }
        return converted;
    }

    /**
     * Writes the key slot of a row of this list: slot number, then the slot's 8 bytes (enable flag
     * and key id; all FF empties it). The SCU answers with its slots.
     */
    public void writeKey(JSONObject row, String slotHex) {
        int slot = arrayList.indexOf(row);
        String function = JsonUtils.getStringInJsonObj(data, "function");
        if (activity == null || slot < 0 || function.isEmpty()) return;
        activity.showPopupHandle.showProgress(true);
        activity.send(DiagnoseData.toHex(function, "10417", String.format("%02X", slot) + slotHex));
    }

    public void removeKey(JSONObject row) {
        writeKey(row, "FFFFFFFFFFFFFFFF");
    }

    public void onViewRemoved() {
        Common.is_view_key = false;
    }
}
