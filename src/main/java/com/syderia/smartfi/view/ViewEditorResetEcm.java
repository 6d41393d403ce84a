package com.syderia.smartfi.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.ListResetEcmAdapter;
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

import org.json.JSONObject;

/**
 * IMMO reset / EEPROM write of an ECM (Shindengen). Reset sends the reset frame (KRS, DHRS on CAN)
 * with type_func "reset"; Write EEPROM (or Write) sends the edited values with type_func "write".
 * The reply is shown by SerialReceiveData from type_func. The values are the "data" rows of the
 * screen data ({title, keyid}); each can be edited or cleared.
 */
@Layout(R.layout.view_editor_reset_ecm)
public class ViewEditorResetEcm extends BaseViewLayout {
    public String activity_title = "";
    /**
     * "reset" after Reset, "write" after Write EEPROM; read by SerialReceiveData.
     */
    public String type_func = "";
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.tvEditor)
    TextView tvEditor;
    @BindView(R.id.btnReset)
    TextView btnReset;
    @BindView(R.id.btnWriteEeprom)
    TextView btnWriteEeprom;
    @BindView(R.id.btnWrite)
    TextView btnWrite;
    BluetoothNewFunctionActivity activity;
    JSONObject data;
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ListResetEcmAdapter adapter;

    public ViewEditorResetEcm(Context context, JSONObject data) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        this.data = data;
        arrayList.addAll(JsonUtils.parseJSONArrayToArrayListJSON(JsonUtils.getJSONArrayFromJSONObject(data, "data")));
        adapter = new ListResetEcmAdapter(context, arrayList, new ListResetEcmAdapter.OnClickItemListener() {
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
        onClick(btnReset, () -> send("reset", ""));
        Runnable write = () -> {
            StringBuilder values = new StringBuilder();
            for (JSONObject item : arrayList) values.append(JsonUtils.getStringInJsonObj(item, "keyid")).append(" ");
            send("write", values.toString().trim());
        };
        // Write writes the EEPROM as Write EEPROM does (its only write, reported as write_eeprom_success).
        onClick(btnWriteEeprom, write);
        onClick(btnWrite, write);
        checkLocale();
    }

    static void onClick(View view, Runnable action) {
        if (view != null) view.setOnClickListener(v -> Utils.animationView(v, action::run));
    }

    @Override
    public void checkLocale() {
        if (tvEditor != null) tvEditor.setText(Utils.getStringFromJSONObject(context, data, "name"));
    }

    void send(String type, String payload) {
        if (activity == null) return;
        type_func = type;
        String function = Common.using_can ? "DHRS" : "KRS";
        activity.send(payload.isEmpty() ? DiagnoseData.toHex(context, function) : DiagnoseData.toHex(function, "10417", payload));
    }

    public void onViewRemoved() {
    }
}
