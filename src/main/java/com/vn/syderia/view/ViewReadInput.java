/*
 * Shows a table of Bluetooth parameter rows for the function selected in the hosting
 * BluetoothFunctionActivity and updates their values as readings arrive. getData clears the table,
 * fetches the parameter list and, through checkView, adds a header row plus one ViewBluetoothItem
 * per entry before reporting through CheckParameter. Rows are tagged 1000 + pos so handleViewItem
 * can find a row by position and format the reading by its status. Row taps and the two buttons
 * hand off to the activity, which sends the commands.
 */
package com.vn.syderia.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.OnClick;
import com.pelsavik.utility.viewbinder.ViewBinder;
import com.vn.syderia.R;
import com.vn.syderia.activity.BluetoothFunctionActivity;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.service.Network;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewReadInput extends FrameLayout {
    Context context;
    View rootView;
    BluetoothFunctionActivity activity;

    @BindView(R.id.lnTitle)
    LinearLayout lnTitle;
    @BindView(R.id.lnContent)
    LinearLayout lnContent;

    public ViewReadInput(Context context) {
        super(context);
        this.context = context;
        // The context must be a BluetoothFunctionActivity, since the cast throws otherwise; the
        // activity supplies bluetooth_function and handles the commands.
        activity = (BluetoothFunctionActivity) context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_read_in_out_put, null);
        addView(rootView);

        ViewBinder.bind(this, rootView);
    }

    public void getData(BluetoothFunctionActivity.CheckParameter checkParameter) {
        // Both containers are cleared before the request, so rows from a previous function never
        // linger while the reply is pending.
        lnTitle.removeAllViews();
        lnContent.removeAllViews();
        findViewById(R.id.viewButton).setVisibility(VISIBLE);
        rootView.findViewById(R.id.tvNoError).setVisibility(GONE);

        Network.get(context, Network.bluetooth_parameter(activity.bluetooth_function), (b, result) -> {
            if(b) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = UtilLibs.getJSONArrayFromJSONObject(jsonObject, "data");
                    // Success is reported as true only for a non-empty data array; an empty array,
                    // a failed request or a parse error all report false.
                    if(jsonArray.length() > 0) {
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
     * Running row index: the header takes 0 and data rows get 1, 2, 3, so three entries leave it
     * at 4.
     */
    int countView = 0;

    public void checkView(JSONArray jsonArray) {
        // Only lnContent is cleared here; lnTitle is cleared in getData, which adds the header
        // once per call. An entry that fails to parse stops the loop, keeping the rows already
        // added.
        lnContent.removeAllViews();
        countView = 0;

        ViewBluetoothItem viewBluetoothItem = viewBluetoothItemTitle();
        lnTitle.addView(viewBluetoothItem);
        try {
            for(int i=0; i<jsonArray.length(); i++) {
                JSONObject data = jsonArray.getJSONObject(i);
                viewBluetoothItem = viewBluetoothItem(data);
                lnContent.addView(viewBluetoothItem);
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    ViewBluetoothItem viewBluetoothItemTitle() {
        ViewBluetoothItem viewBluetoothItem = new ViewBluetoothItem(context, null, null);
        // Tag 1000 equals 1000 + 0, but the header lives in lnTitle while handleViewItem searches
        // lnContent, so position 0 never finds it.
        viewBluetoothItem.setTag(1000);
        viewBluetoothItem.initTitle("", Common.getStringRs(context, "name"), Common.getStringRs(context, "status"), Common.getStringRs(context, "active"));
        countView++;
        return viewBluetoothItem;
    }

    /**
     * Shared by every data row: details opens the activity's popup, and click ignores isLong. A
     * one-character value is padded, so "5" becomes "05" and then "#SBB05_ON@E".
     */
    ViewBluetoothItem.Event callbackClick = new ViewBluetoothItem.Event() {
        @Override
        public void details(String title, String message) {
            activity.showPopup(title, message);
        }

        @Override
        public void click(String message, boolean isLong) {
            if(message.trim().isEmpty()) {return;}
            if(message.trim().length() == 1) {
                message = "0" + message;
            }
            message = "#SBB" + message + "_ON@E";
            activity.btnActiveClicked(message);
        }
    };

    ViewBluetoothItem viewBluetoothItem(JSONObject data) {
        ViewBluetoothItem viewBluetoothItem = new ViewBluetoothItem(context, null, callbackClick);
        String pos = Utils.getStringFromJSONObject(context, data, "pos");
        // Items are tagged with 1000 + their position so they can be found again by handleViewItem
        viewBluetoothItem.setTag(1000 + UtilLibs.checkIntValue(pos));

        viewBluetoothItem.initData2(countView, data);
        countView ++;
        return viewBluetoothItem;
    }

    public void onResume() {
    }


    /**
     * Finds the row through its 1000 + pos tag in lnContent; with duplicate positions
     * findViewWithTag returns the first match. The row's status field picks the formatting, and an
     * unknown position is only logged.
     */
    public void handleViewItem(int pos, String data) {
        ViewBluetoothItem viewItem = lnContent.findViewWithTag(1000 + pos);
        if (viewItem != null) {
            String status = Utils.getStringFromJSONObject(context, viewItem.data, "status");
            DebugLog.loge(status);
            if(status.equals("BOOLEAN")) {
                // ON and OFF stay as text in green or red, while G and B become the localised good
                // and bad texts; any other value is shown unchanged with the colour left as it
                // was.
                switch (data) {
                    case "ON":
                        viewItem.tvCol2.setTextColor(UtilLibs.getColor(context, R.color.green));
                        break;
                    case "OFF":
                        viewItem.tvCol2.setTextColor(UtilLibs.getColor(context, R.color.red));
                        break;
                    case "G":
                        data = Common.getStringRs(context, R.string.good);
                        viewItem.tvCol2.setTextColor(UtilLibs.getColor(context, R.color.green));
                        break;
                    case "B":
                        data = Common.getStringRs(context, R.string.bad);
                        viewItem.tvCol2.setTextColor(UtilLibs.getColor(context, R.color.red));
                        break;
                }
                viewItem.setValue(data);
            } else if(status.equals("VALUE_V")) {
                String text = Common.getStringRs(context, R.string.not_connect);
                // Thresholds: 0 is not connected, above 12 is good, below 10 is very weak, and 10
                // to 12 inclusive is weak, so "11.5" and "12" read weak while "9.9" reads very
                // weak.
                if(UtilLibs.checkFloatValue(data) == 0) {
                    text = Common.getStringRs(context, R.string.not_connect);
                    viewItem.tvCol2.setTextColor(UtilLibs.getColor(context, R.color.red));
                } else if(UtilLibs.checkFloatValue(data) > 12) {
                    text = Common.getStringRs(context, R.string.good);
                    viewItem.tvCol2.setTextColor(UtilLibs.getColor(context, R.color.green));
                } else if(UtilLibs.checkFloatValue(data) < 10) {
                    text = Common.getStringRs(context, R.string.very_weak);
                    viewItem.tvCol2.setTextColor(UtilLibs.getColor(context, R.color.red));
                } else {
                    text = Common.getStringRs(context, R.string.weak);
                    viewItem.tvCol2.setTextColor(UtilLibs.getColor(context, R.color.colorPrimary));
                }
                viewItem.setValue(text);
            } else {
                // Any other status shows the raw reading without touching the colour.
                viewItem.setValue(data);
            }
        } else {
            DebugLog.loge("viewItem: null");
        }
    }

    @BindView(R.id.btnActiveAll)
    Button btnActiveAll;
    @BindView(R.id.btnRefresh)
    Button btnRefresh;

    /**
     * The activity decides whether the press is accepted; if so the button shows its clicked style
     * for 3000 ms, then reverts.
     */
    @OnClick(2131361953)
    void btnActiveAllClicked() {
        if (!activity.btnActiveAllClicked()) {
            return;
        }

        btnActiveAll.setBackground(UtilLibs.getDrawable(context, R.drawable.border_button_3_main_clicked));
        btnActiveAll.setTextColor(UtilLibs.getColor(context, R.color.white));

        UtilLibs.delayRun(3000, () -> {
            btnActiveAll.setBackground(UtilLibs.getDrawable(context, R.drawable.border_button_3));
            btnActiveAll.setTextColor(UtilLibs.getColor(context, R.color.colorText));
        });
    }

    @OnClick(2131362092)
    void btnRefreshClicked() {
        // Same flow as Active All: refused presses change nothing, and accepted ones highlight the
        // button for 3000 ms.
        if (!activity.btnRefreshClicked()) {
            return;
        }

        btnRefresh.setBackground(UtilLibs.getDrawable(context, R.drawable.border_button_3_main_clicked));
        btnRefresh.setTextColor(UtilLibs.getColor(context, R.color.white));

        UtilLibs.delayRun(3000, () -> {
            btnRefresh.setBackground(UtilLibs.getDrawable(context, R.drawable.border_button_3));
            btnRefresh.setTextColor(UtilLibs.getColor(context, R.color.colorText));
        });
    }
}
