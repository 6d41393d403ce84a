/*
 * Diagnostic panel that fetches error codes for the activity's current Bluetooth function and
 * reveals only those later reported as active. getData clears both containers, shows the no-error
 * text and requests the parameter list. It then builds one hidden header row in lnTitle and one
 * hidden row per item in lnContent, and reports through the CheckParameter callback whether any
 * rows exist. handleViewItem is then called per reading: a value of "B" makes the row tagged 1000
 * plus its pos visible and, the first time, reveals the header and hides the no-error text.
 * url_path from the response is kept so a row's details tap can open its image in a popup.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.BluetoothFunctionActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewDiagnostic extends FrameLayout {
    Context context;
    View rootView;

    /**
     * Running row index passed to each item. The header takes 0, so data rows get 1, 2, 3 and so
     * on; it is reset at the start of checkView.
     */
    int countView = 0;

    /**
     * Set by getData from the response and read by callbackClick to build image URLs; it stays
     * empty until the first successful fetch.
     */
    String url_path = "";

    @BindView(R.id.lnTitle)
    LinearLayout lnTitle;

    @BindView(R.id.lnContent)
    LinearLayout lnContent;

    BluetoothFunctionActivity activity;

    /**
     * Click handler shared by all data rows; the header row is created without one.
     */
    ViewBluetoothItem.Event callbackClick = new ViewBluetoothItem.Event() {
        @Override
        public void details( final String title,  String url) {
            // Rows with a blank image URL open nothing.
            if(!url.trim().isEmpty()) {
                activity.showPopupImage(title, Network.BaseUrl + File.separator + url_path + File.separator + url);
            }
        }

        @Override
        public void click(String id, boolean isPresent) {
        }
    };

    public ViewDiagnostic(Context context) {
        super(context);
        this.context = context;
        // The cast fails unless the context is a BluetoothFunctionActivity; its bluetooth_function
        // and showPopupImage are used later.
        this.activity = (BluetoothFunctionActivity) context;
        initView();
    }

    private void initView(){
        rootView = LayoutInflater.from(context).inflate(R.layout.view_read_in_out_put, null);
        addView(rootView);
        ViewBinder.bind(this, rootView);

    }

    public void getData(BluetoothFunctionActivity.CheckParameter p){
        lnTitle.removeAllViews();
        lnContent.removeAllViews();
        // These defaults are set before the fetch, so an empty or failed response leaves the panel
        // showing the no-error text with viewButton hidden.
        rootView.findViewById(R.id.tvNoError).setVisibility(VISIBLE);
        findViewById(R.id.viewButton).setVisibility(GONE);

        Network.get(context, Network.bluetooth_parameter(activity.bluetooth_function), (code, data) -> {
            // p.onSuccess(false) is reported for a failed request, an empty data array or a parse
            // error; true is reported only after rows were built.
            if(code){
                try {
                    JSONObject allData = new JSONObject(data);
                    url_path = Utils.getStringFromJSONObject(context, allData, "url_path");
                    JSONArray jsonArrayData = UtilLibs.getJSONArrayFromJSONObject(allData, "data");
                    if(jsonArrayData.length() > 0) {
                        checkView(jsonArrayData);
                        p.onSuccess(true);
                    }else
                        p.onSuccess(false);
                }catch (Exception e){
                    DebugLog.loge(e);
                    p.onSuccess(false);
                }
            }else
                p.onSuccess(false);
        });
    }

    void checkView(JSONArray jsonArrayData){
        countView = 0;
        lnTitle.addView(viewBluetoothItemTitle());
        try {
            // A bad item stops the loop, but rows already added stay.
            for (int i = 0; i < jsonArrayData.length(); i++) {
                JSONObject item = jsonArrayData.getJSONObject(i);
                lnContent.addView(viewBluetoothItem(item));
            }
        }catch (Exception e){DebugLog.loge(e);}
    }

    ViewBluetoothItem viewBluetoothItemTitle(){
        ViewBluetoothItem viewBluetoothItem = new ViewBluetoothItem(context, null, null);
        // The header uses tag 1000 and lives in lnTitle. A data row whose pos is 0 also gets tag
        // 1000, but lookups for it search lnContent, so the two do not clash.
        viewBluetoothItem.setTag(1000);
        viewBluetoothItem.initTitle(Common.getStringRs(context, R.string.code), "", Common.getStringRs(context, R.string.content), "");
        viewBluetoothItem.setVisibility(GONE);
        countView++;

        return viewBluetoothItem;
    }

    ViewBluetoothItem viewBluetoothItem(JSONObject obj){
        ViewBluetoothItem viewBluetoothItem = new ViewBluetoothItem(context, null, callbackClick);
        // The tag is 1000 plus pos, so pos 7 gives 1007, which handleViewItem finds when called
        // with tag 7. Tags are boxed Integers and findViewWithTag compares them with equals, so
        // equal numbers match.
        viewBluetoothItem.setTag(1000 + UtilLibs.checkIntValue(Utils.getStringFromJSONObject(context, obj, "pos")));
        viewBluetoothItem.initData3(countView, obj);
        viewBluetoothItem.setVisibility(GONE);
        countView++;

        return viewBluetoothItem;
    }

    public void handleViewItem(int tag, String value){
        ViewBluetoothItem viewBluetoothItemTitle = lnTitle.findViewWithTag(1000);
        ViewBluetoothItem viewBluetoothItem = lnContent.findViewWithTag(tag + 1000);
        if(viewBluetoothItem != null){
            DebugLog.loge("tag : " + tag +"\n" + "value: " + value);
            // Only "B" reveals a row; any other value leaves it as it is. A shown row stays
            // visible until getData clears the lists.
            if(value.equals("B")) {
                viewBluetoothItem.setVisibility(VISIBLE);
                // The header and the no-error text change only on the first revealed row, while
                // the header is still GONE.
                if(viewBluetoothItemTitle != null && viewBluetoothItemTitle.getVisibility() == GONE){
                    viewBluetoothItemTitle.setVisibility(VISIBLE);
                    rootView.findViewById(R.id.tvNoError).setVisibility(GONE);
                }
            }
        }else {
            DebugLog.loge("tag : " + tag +"\n" + "viewItem null" );
        }
    }

    public void onResume() {
    }
}
