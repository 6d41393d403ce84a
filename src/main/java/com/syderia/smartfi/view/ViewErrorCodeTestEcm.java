package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.ReadErrorCodeAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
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
 * Error-code bench test: asks the ECM on the bench for its stored fault codes with TEERR and lists
 * them (one code per two bytes of the reply). "Read again" repeats the request. TEERU ends the
 * test when the screen is removed. The frame names follow the TE* family of the other bench tests.
 */
@Layout(R.layout.view_error_code_test_ecm)
public class ViewErrorCodeTestEcm extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.btnBack)
    Button btnBack;
    @BindView(R.id.btnReadAgain)
    Button btnReadAgain;
    BluetoothNewFunctionActivity activity;
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ReadErrorCodeAdapter adapter;

    public ViewErrorCodeTestEcm(Context context) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        initView();
    }

    @Override
    public void checkLocale() {
        btnBack.setText(Common.getStringRs(context, R.string.back));
    }

    public void initView() {
        checkLocale();
        checkViewButton(400);
        lstView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ReadErrorCodeAdapter(context, arrayList);
        lstView.setAdapter(adapter);
        btnBack.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity != null) activity.onNewBackPressed();
        }));
        btnReadAgain.setOnClickListener(v -> Utils.animationView(v, this::initData));
        initData();
    }

    public void initData() {
        if (activity == null) return;
        arrayList.clear();
        adapter.notifyDataSetChanged();
        activity.showPopupHandle.showProgress(true);
        activity.send(DiagnoseData.toHex("TEERR", "10417", "00"));
    }

    public void checkData(String function, String data) {
        if (!function.equals("TEERR")) return;
        activity.showPopupHandle.showProgress(false);
        arrayList.clear();
        String[] sp = data.trim().isEmpty() ? new String[0] : data.trim().split(" ");
        // Two bytes per code; 00 00 marks an empty slot.
        for (int i = 0; i + 1 < sp.length; i += 2) {
            String code = (sp[i] + sp[i + 1]).toUpperCase();
            if (code.equals("0000")) continue;
            JSONObject item = new JSONObject();
            JsonUtils.putObject(item, "code", code);
            JsonUtils.putObject(item, "type_code", Common.getStringRs(context, "fault_codes"));
            arrayList.add(item);
        }
        adapter.notifyDataSetChanged();
        if (arrayList.isEmpty()) {
            activity.showPopupHandle.showPopup(Common.getStringRs(context, "no_data"));
        }
    }

    public void onResume() {
    }

    public void onViewRemoved() {
        if (activity == null) return;
        new Handler(Looper.getMainLooper()).postDelayed(() -> activity.send(DiagnoseData.toHex(context, "TEERU")), 500);
    }
}
