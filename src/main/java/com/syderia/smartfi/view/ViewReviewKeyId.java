package com.syderia.smartfi.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.ListKeyIdNewAdapter;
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
 * Lists the key-id files saved on this phone for the current brand ("save_all_key_*" readouts and
 * "delete_key_id_*" backups), newest first, with a search on the name. ListKeyIdNewAdapter opens,
 * restores or deletes a file.
 */
@Layout(R.layout.view_review_keyid)
public class ViewReviewKeyId extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.lstView)
    RecyclerView lstView;
    @BindView(R.id.edtSearch)
    TextInputEditText edtSearch;
    @BindView(R.id.tvEmptyData)
    TextView tvEmptyData;
    @BindView(R.id.btnOK)
    Button btnOK;
    @BindView(R.id.btnOther)
    Button btnOther;
    BluetoothNewFunctionActivity activity;
    JSONObject data;
    ArrayList<JSONObject> listAll = new ArrayList<>();
    ArrayList<JSONObject> arrayList = new ArrayList<>();
    ListKeyIdNewAdapter adapter;

    public ViewReviewKeyId(Context context, JSONObject data) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        this.data = data;
        initView();
    }

    @Override
    public void checkLocale() {
        btnOK.setText(Common.getStringRs(context, R.string.ok));
        btnOther.setText(Common.getStringRs(context, R.string.back));
        tvEmptyData.setText(Common.getStringRs(context, "no_data"));
    }

    void initView() {
        checkLocale();
        checkViewButton(400);
        lstView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ListKeyIdNewAdapter(context, arrayList);
        lstView.setAdapter(adapter);
        btnOK.setOnClickListener(v -> Utils.animationView(v, this::initData));
        btnOther.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity != null) activity.onNewBackPressed();
        }));
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
    }

    /**
     * Re-reads the app data folder. Only files of the current brand are listed.
     */
    public void initData() {
        listAll.clear();
        String brand = Common.hangXe == null ? "" : Common.hangXe.name().toLowerCase();
        File[] files = new File(FileUtils.getAppDataDir(context)).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (!(name.startsWith("save_all_key_") || name.startsWith("delete_key_id_"))) continue;
                if (!brand.isEmpty() && !name.toLowerCase().contains(brand)) continue;
                JSONObject item = new JSONObject();
                JsonUtils.putObject(item, "file_name", name);
                JsonUtils.putObject(item, "path", file.getAbsolutePath());
                JsonUtils.putObject(item, "date_time", file.lastModified());
                JsonUtils.putObject(item, "title", name.replace(".log", "") + " (" + UtilLibs.getDateTime(String.valueOf(file.lastModified()), "dd/MM/yyyy HH:mm") + ")");
                listAll.add(item);
            }
        }
        listAll.sort((a, b) -> Long.compare(UtilLibs.parseLong(JsonUtils.getStringInJsonObj(b, "date_time")), UtilLibs.parseLong(JsonUtils.getStringInJsonObj(a, "date_time"))));
        filter(edtSearch.getText() == null ? "" : edtSearch.getText().toString());
    }

    void filter(String text) {
        arrayList.clear();
        String key = text.trim().toLowerCase();
        for (JSONObject item : listAll) {
            if (key.isEmpty() || JsonUtils.getStringInJsonObj(item, "title").toLowerCase().contains(key)) arrayList.add(item);
        }
        adapter.notifyDataSetChanged();
        tvEmptyData.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onResume() {
    }

    public void onViewRemoved() {
    }
}
