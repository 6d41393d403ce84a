package com.syderia.smartfi.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.service.Network;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Connection guide shown before a key or ODO function: up to three guide pictures (the "data"
 * array of the guide, each {name, img, url_path, content}) selected by the three type tabs.
 * Connect leaves the guide.
 */
@Layout(R.layout.view_guide_connect)
public class ViewGuideConnect extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.imgView)
    CustomPhotoView imgView;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.btnConnect)
    Button btnConnect;
    @BindView(R.id.btnType1)
    TextView btnType1;
    @BindView(R.id.btnType2)
    TextView btnType2;
    @BindView(R.id.btnType3)
    TextView btnType3;
    BluetoothNewFunctionActivity activity;
    JSONArray guides;

    public ViewGuideConnect(Context context, JSONObject data) {
        super(context);
        if (context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        guides = JsonUtils.getJSONArrayFromJSONObject(data, "data");
        if (guides == null) guides = new JSONArray();
        TextView[] tabs = {btnType1, btnType2, btnType3};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            JSONObject guide = JsonUtils.getJSONObjectFromJSONArray(guides, i);
            tabs[i].setVisibility(guide != null && guides.length() > 1 ? View.VISIBLE : View.GONE);
            if (guide != null) tabs[i].setText(JsonUtils.getStringInJsonObj(guide, "name"));
            tabs[i].setOnClickListener(v -> Utils.animationView(v, () -> showGuide(index)));
        }
        btnConnect.setOnClickListener(v -> Utils.animationView(v, () -> {
            if (activity != null) activity.onNewBackPressed();
        }));
        showGuide(0);
    }

    @Override
    public void checkLocale() {
    }

    void showGuide(int index) {
        JSONObject guide = JsonUtils.getJSONObjectFromJSONArray(guides, index);
        if (guide == null) {
            imgView.setVisibility(View.GONE);
            return;
        }
        tvHint.setText(JsonUtils.getStringInJsonObj(guide, "content"));
        String img = JsonUtils.getStringInJsonObj(guide, "img");
        imgView.setVisibility(img.isEmpty() ? View.GONE : View.VISIBLE);
        if (!img.isEmpty()) {
            String urlPath = JsonUtils.getStringInJsonObj(guide, "url_path");
            imgView.loadUrl(Network.BaseUrl + (urlPath.isEmpty() ? "" : File.separator + urlPath) + File.separator + img, true);
        }
    }

    public void onViewRemoved() {
    }
}
