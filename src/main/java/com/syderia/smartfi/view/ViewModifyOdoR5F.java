package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.service.Network;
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
 * ODO modification of R5F dashboards: lists the files of /smarttool/list_file_modify_odo for the
 * chosen brand and model; a picked file opens in a ViewHexFile, as in ViewResetODO.
 */
@Layout(R.layout.view_modify_odo_r5f)
public class ViewModifyOdoR5F extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.btnBack)
    Button btnBack;
    @BindView(R.id.btnOK)
    Button btnOK;
    BluetoothNewFunctionActivity activity;
    JSONObject data;
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewModifyOdoR5F(Context context, JSONObject data) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        this.data = data;
        checkLocale();
        checkViewButton(400);
        lstView.setLayoutManager(new LinearLayoutManager(context));
        lstView.setAdapter(new ViewResetODO.ItemAdapter(context, R.layout.view_modify_odo_r5f_item, arrayList, item -> ViewResetODO.openOdoFile(activity, data, item)));
        btnBack.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity != null) activity.onNewBackPressed();
        }));
        btnOK.setOnClickListener(v -> Utils.animationView(v, this::getData));
    }

    @Override
    public void checkLocale() {
        btnBack.setText(Common.getStringRs(context, R.string.back));
        btnOK.setText(Common.getStringRs(context, R.string.ok));
    }

    public void getData() {
        if (activity == null) return;
        String hangXeId = JsonUtils.getStringInJsonObj(data, "hang_xe_id");
        String tenXeId = JsonUtils.getStringInJsonObj(data, "ten_xe_id");
        activity.showPopupHandle.showProgress(true);
        Network.get(context, Network.get_file_odo_r5f(hangXeId, tenXeId), (success, response) -> {
            activity.showPopupHandle.showProgress(false);
            if (!success) {
                activity.showPopupHandle.showPopup(Common.getSmartToolMessageData(context, "expected_error"));
                return;
            }
            ViewResetODO.showList(arrayList, JsonUtils.getJSONArrayFromJSONObject(JsonUtils.parseJsonObject(response), "data"));
            lstView.getAdapter().notifyDataSetChanged();
        });
    }

    public void onViewRemoved() {
    }
}
