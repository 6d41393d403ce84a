/*
 * Builds a table of Bluetooth parameters loaded from the network inside a
 * BluetoothFunctionActivity, then updates single rows as readings come in. getData clears both
 * containers and requests the parameter list for the activity's bluetooth_function. When the
 * "data" array is not empty, checkView adds one header row to lnTitle and one ViewBluetoothItem
 * per entry to lnContent, each tagged 1000 plus its "pos". handleViewItem later finds a row by
 * that same tag and formats the incoming value by the row's "status" kind. Each load reports its
 * outcome through CheckParameter.onSuccess.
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

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewReadOutput extends FrameLayout {


    /**
     * lnContent holds only the data rows that handleViewItem searches by tag; lnTitle holds only
     * the header row.
     */
    @BindView(R.id.lnContent)
    LinearLayout lnContent;
    @BindView(R.id.lnTitle)
    LinearLayout lnTitle;

    Context context;
    View rootView;
    BluetoothFunctionActivity activity;

    /**
     * Running row index passed to initData; checkView resets it and the header row increments it,
     * so the first data row gets index 1.
     */
    int countView = 0;

    /**
     * Given only to data rows (the header gets null): selection clicks are ignored and details
     * opens the activity's popup with the item's name and description.
     */
    ViewBluetoothItem.Event callbackClick = new ViewBluetoothItem.Event() {
        @Override
        public void click(String name, boolean isSelected) {

        }

        @Override
        public void details(String name, String des) {

            activity.showPopup(name, des);

        }
    };


    public ViewReadOutput(Context context) {
        super(context);
        this.context = context;
        // The cast means this view can only be built with a BluetoothFunctionActivity as its
        // context; any other context throws ClassCastException here.
        this.activity = ((BluetoothFunctionActivity) context);
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_read_in_out_put, null);
        this.addView(rootView);

        // Binding must follow inflation because the @BindView fields are looked up in rootView;
        // before this line lnContent and lnTitle are null.
        ViewBinder.bind(this, rootView);

    }

    public void onResume() {

    }


    /**
     * Clears old rows before the request, so the table stays empty while loading and after any
     * failure.
     */
    public void getData(BluetoothFunctionActivity.CheckParameter checkParameter) {
        lnTitle.removeAllViews();
        lnContent.removeAllViews();
        findViewById(R.id.viewButton).setVisibility(GONE);
        rootView.findViewById(R.id.tvNoError).setVisibility(View.GONE);
        // onSuccess(true) is sent only when the response parses and "data" is non-empty; network
        // failure, a parse exception or an empty array all send false.
        Network.get(context, Network.bluetooth_parameter(activity.bluetooth_function),
                (success, result) -> {
                    if (success) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONArray jsonArray = UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data");
                            if (jsonArray.length() > 0) {
                                // Rows are built before onSuccess(true) so the caller can pass
                                // readings to handleViewItem right away.
                                checkView(jsonArray);
                                checkParameter.onSuccess(true);
                            } else {
                                checkParameter.onSuccess(false);

                            }
                        } catch (Exception e) {
                            DebugLog.loge(e);
                            checkParameter.onSuccess(false);

                        }
                    } else {
                        checkParameter.onSuccess(false);

                    }


                });
    }


    /**
     * An exception on one entry stops the loop, keeping the rows already added and skipping the
     * rest.
     */
    void checkView(JSONArray arr) {
        countView = 0;
        lnTitle.addView(viewBluetoothItemTitle());
        try {
            for (int i = 0; i < arr.length(); i++) {
                lnContent.addView(viewBluetoothItem(arr.getJSONObject(i)));
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }


    ViewBluetoothItem viewBluetoothItemTitle() {
        ViewBluetoothItem viewItem = new ViewBluetoothItem(context, null, null);
        // The header's tag 1000 matches a data row at pos 0, but the header sits in lnTitle and
        // lookups search only lnContent, so they never clash.
        viewItem.setTag(1000);
        viewItem.initTitle("", Common.getStringRs(context, "name"), Common.getStringRs(context, "status"), "");
        countView++;
        return viewItem;
    }

    ViewBluetoothItem viewBluetoothItem(JSONObject object) {
        ViewBluetoothItem viewItem = new ViewBluetoothItem(context, null, callbackClick);
        // Item tags are the item's position offset by 1000
        viewItem.setTag(1000 + UtilLibs.checkIntValue(Utils.getStringFromJSONObject(context, object, "pos")));
        viewItem.initData(countView, object);
        countView++;
        return viewItem;
    }

    /**
     * Finds the row tagged 1000 + pos, for example pos 3 looks for tag 1003; if several rows share
     * that pos, the first one found is updated.
     */
    public void handleViewItem(int pos, String value) {

        ViewBluetoothItem viewItem = lnContent.findViewWithTag(1000 + pos);
        if (viewItem != null) {
            String status = Utils.getStringFromJSONObject(context, viewItem.data, "status");
            DebugLog.loge(status);
            // BOOLEAN rows: OFF turns red and ON green, G and B are replaced by the localized good
            // (green) and bad (red) texts; any other value is shown unchanged with the current
            // color.
            if (status.equals(BOOLEAN)) {
                switch (value) {
                    case "OFF":
                        viewItem.tvCol2.setTextColor(UtilLibs.getColor(context, R.color.red));
                        break;

                    case "ON":
                        viewItem.tvCol2.setTextColor(UtilLibs.getColor(context, R.color.green));
                        break;
                    case "G":
                        value = Common.getStringRs(context, R.string.good);
                        viewItem.tvCol2.setTextColor(UtilLibs.getColor(context, R.color.green));
                        break;
                    case "B":
                        value = Common.getStringRs(context, R.string.bad);
                        viewItem.tvCol2.setTextColor(UtilLibs.getColor(context, R.color.red));
                        break;

                }
                viewItem.setValue(value);
            } else if (status.equals(VALUE_V)) {
                String result = "";
                if (UtilLibs.checkFloatValue(value) == 0) {
                    result = Common.getStringRs(context, R.string.not_connect);
                    viewItem.tvCol2.setTextColor(UtilLibs.getColor(context, R.color.red));
                } else if (UtilLibs.checkFloatValue(value) > 12) {
                    result = Common.getStringRs(context, R.string.good);
                    viewItem.tvCol2.setTextColor(UtilLibs.getColor(context, R.color.green));
                } else if (UtilLibs.checkFloatValue(value) < 10) {
                    result = Common.getStringRs(context, R.string.very_weak);
                    viewItem.tvCol2.setTextColor(UtilLibs.getColor(context, R.color.red));
                } else {
                    result = Common.getStringRs(context, R.string.weak);
                    viewItem.tvCol2.setTextColor(UtilLibs.getColor(context, R.color.colorPrimary));
                }
                viewItem.setValue(result);

            } else {
                // Any other status shows the raw value without changing the color.
                viewItem.setValue(value);
            }

        } else {
            DebugLog.loge("viewItem: null");
        }
    }

    /**
     * Values compared with each row's "status" field in handleViewItem.
     */
    final String BOOLEAN = "BOOLEAN", VALUE_V = "VALUE_V";


}
