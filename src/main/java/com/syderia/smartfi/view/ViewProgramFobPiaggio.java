package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.ListFobPiaggioAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.DialogUtils;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Piaggio FOB programming: the FOB slots ({title, keyid}, the "data" rows of the screen data) can
 * be set or cleared; Read asks the ECU for them and Write programs them, both with the function of
 * the screen data (CPO / POP are the TPS setup's, see SerialReceiveData). The ECU answers the codes
 * of all slots, in slot order.
 */
@Layout(R.layout.view_program_fob_piaggio)
public class ViewProgramFobPiaggio extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.tvEditor)
    TextView tvEditor;
    @BindView(R.id.btnRead)
    TextView btnRead;
    @BindView(R.id.btnWrite)
    TextView btnWrite;
    BluetoothNewFunctionActivity activity;
    JSONObject data;
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ListFobPiaggioAdapter adapter;

    public ViewProgramFobPiaggio(Context context, JSONObject data) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        this.data = data;
        arrayList.addAll(JsonUtils.parseJSONArrayToArrayListJSON(JsonUtils.getJSONArrayFromJSONObject(data, "data")));
        adapter = new ListFobPiaggioAdapter(context, arrayList, new ListFobPiaggioAdapter.OnClickItemListener() {
            @Override
            public void onSetClick(int position, JSONObject object) {
                DialogUtils.showBottomEditText(context, JsonUtils.getStringInJsonObj(object, "title"), JsonUtils.getStringInJsonObj(object, "keyid"), (result, message) -> {
                    if (!result) return;
                    JsonUtils.putObject(object, "keyid", message);
                    adapter.notifyItemChanged(position);
                });
            }

            @Override
            public void onRemoveClick(int position, JSONObject object) {
                JsonUtils.putObject(object, "keyid", "");
                adapter.notifyItemChanged(position);
            }
        });
        if (lstView != null) {
            lstView.setLayoutManager(new LinearLayoutManager(context));
            lstView.setAdapter(adapter);
        }
        ViewEditorResetEcm.onClick(btnRead, () -> send(""));
        ViewEditorResetEcm.onClick(btnWrite, () -> {
            StringBuilder values = new StringBuilder();
            for (JSONObject item : arrayList) values.append(JsonUtils.getStringInJsonObj(item, "keyid")).append(" ");
            send(values.toString().trim());
        });
        checkLocale();
    }

    @Override
    public void checkLocale() {
        if (tvEditor != null) tvEditor.setText(Utils.getStringFromJSONObject(context, data, "name"));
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

    /**
     * The codes of all slots: each row takes its equal share of the bytes.
     */
    public void checkData(String function, String value) {
        if (activity != null) activity.showPopupHandle.showProgress(false);
        String[] sp = value.trim().split(" ");
        int size = arrayList.isEmpty() ? 0 : sp.length / arrayList.size();
        for (int i = 0; i < arrayList.size(); i++) {
            StringBuilder code = new StringBuilder();
            for (int j = i * size; j < (i + 1) * size; j++) code.append(sp[j]).append(" ");
            JsonUtils.putObject(arrayList.get(i), "keyid", code.toString().trim());
        }
        adapter.notifyDataSetChanged();
    }

    public void onViewRemoved() {
    }
}
