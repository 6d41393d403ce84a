package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.ListSmartKeyPiaggioAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.DialogUtils;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Piaggio smart-key editor. Read (or Read EEPROM) identifies the ECU (PKT; the info frames come
 * back through checkEcmInfo) and lists what it reports; the rows can be edited and Write (or Write
 * EEPROM) sends them with the function of Common.data_smk_piaggio. checkData receives the end of
 * the write chain.
 */
@Layout(R.layout.view_editor_smartkey_piaggio)
public class ViewEditorSmartKeyPiaggio extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.tvEditor)
    TextView tvEditor;
    @BindView(R.id.btnRead)
    TextView btnRead;
    @BindView(R.id.btnReadEeprom)
    TextView btnReadEeprom;
    @BindView(R.id.btnWrite)
    TextView btnWrite;
    @BindView(R.id.btnWriteEeprom)
    TextView btnWriteEeprom;
    BluetoothNewFunctionActivity activity;
    JSONObject data;
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ListSmartKeyPiaggioAdapter adapter;

    public ViewEditorSmartKeyPiaggio(Context context, JSONObject data) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        this.data = data;
        adapter = new ListSmartKeyPiaggioAdapter(context, arrayList, new ListSmartKeyPiaggioAdapter.OnClickItemListener() {
            @Override
            public void onRemoveClick(int pos, JSONObject obj) {
                JsonUtils.putObject(obj, "keyid", "");
                adapter.notifyItemChanged(pos);
            }

            @Override
            public void onSetClick(int pos, JSONObject obj) {
                DialogUtils.showBottomEditText(context, JsonUtils.getStringInJsonObj(obj, "title"), JsonUtils.getStringInJsonObj(obj, "keyid"), (result, message) -> {
                    if (!result) return;
                    JsonUtils.putObject(obj, "keyid", message);
                    adapter.notifyItemChanged(pos);
                });
            }
        });
        if (lstView != null) {
            lstView.setLayoutManager(new LinearLayoutManager(context));
            lstView.setAdapter(adapter);
        }
        ViewEditorResetEcm.onClick(btnRead, this::read);
        // The editor's read and write are its EEPROM read and write (Write reports write_eeprom_success).
        ViewEditorResetEcm.onClick(btnReadEeprom, this::read);
        ViewEditorResetEcm.onClick(btnWrite, this::write);
        ViewEditorResetEcm.onClick(btnWriteEeprom, this::write);
        checkLocale();
    }

    @Override
    public void checkLocale() {
        if (tvEditor != null) tvEditor.setText(Utils.getStringFromJSONObject(context, Common.data_smk_piaggio, "name"));
    }

    void read() {
        if (activity == null) return;
        activity.showPopupHandle.showProgress(true);
        activity.send(DiagnoseData.toHex(context, "PKT"));
    }

    void write() {
        String function = JsonUtils.getStringInJsonObj(Common.data_smk_piaggio, "function");
        if (activity == null || function.isEmpty()) return;
        StringBuilder values = new StringBuilder();
        for (JSONObject item : arrayList) values.append(JsonUtils.getStringInJsonObj(item, "keyid")).append(" ");
        activity.showPopupHandle.showProgress(true);
        activity.send(DiagnoseData.toHex(function, "10417", values.toString().trim()));
    }

    /**
     * One info frame: its bytes become one row.
     */
    public void checkEcmInfo(String function, String[] data) {
        if (activity != null) activity.showPopupHandle.showProgress(false);
        setRow(function, String.join(" ", data));
        adapter.notifyDataSetChanged();
    }

    /**
     * The collected answers of a multi-step read: one row per frame.
     */
    public void checkEcmInfo(String function, JSONObject ecm_data) {
        if (activity != null) activity.showPopupHandle.showProgress(false);
        for (Iterator<String> it = ecm_data.keys(); it.hasNext(); ) {
            String key = it.next();
            setRow(key, JsonUtils.getStringInJsonObj(ecm_data, key));
        }
        adapter.notifyDataSetChanged();
    }

    void setRow(String title, String value) {
        for (JSONObject item : arrayList) {
            if (JsonUtils.getStringInJsonObj(item, "title").equals(title)) {
                JsonUtils.putObject(item, "keyid", value);
                return;
            }
        }
        JSONObject item = new JSONObject();
        JsonUtils.putObject(item, "title", title);
        JsonUtils.putObject(item, "keyid", value);
        arrayList.add(item);
    }

    /**
     * End of the write chain.
     */
    public void checkData(String function, String data) {
        if (activity == null) return;
        activity.showPopupHandle.showProgress(false);
        activity.showPopupHandle.showPopup(Common.getStringRs(context, "write_eeprom_success"));
    }

    public void onViewRemoved() {
    }
}
