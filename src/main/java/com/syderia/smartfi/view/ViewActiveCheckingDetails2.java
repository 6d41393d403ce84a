/*
 * Shows an active-check detail list whose switch and jet rows are filled from hex response frames.
 * The result string in the constructor JSON seeds the list, and later frames passed to
 * updateStatus overwrite it. Both initData and updateStatus clear and refill the same arrayList,
 * then create the InfoDynamicAdapter once or only notify it after that. calcResult keeps result1
 * and result2 as shared state, so each frame updates only one of them and the other keeps its last
 * value. Pressing OK on a Yamaha ABS system shows progress and sends a request through the host
 * activity.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.InfoDynamicAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.JsonUtils;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_active_checking_details)
public class ViewActiveCheckingDetails2 extends BaseViewLayout {
    @BindView(R.id.lstView)
    RecyclerView lstView;
    JSONObject data;
    InfoDynamicAdapter adapter;
    /**
     * True until the first OK press; that press renders the stored results, and later presses pass
     * false, which blanks the switch and jet rows.
     */
    boolean firstClick;
    /**
     * Switch state text, set only by frames whose index 4 value is 0x01; stays empty until such a
     * frame is parsed.
     */
    String result1 = "";
    String result2 = "";

    public String activity_title = "";
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewActiveCheckingDetails2(Context context, JSONObject json){
        super(context);
        this.data = json;
        initView();
        checkLocale();
    }

    @Override
    public void checkLocale() {
        ((Button) viewRoot.findViewById(R.id.btnOK)).setText(Common.getStringRs(context, R.string.active_start));
        ((Button) viewRoot.findViewById(R.id.btnBack)).setText(Common.getStringRs(context, R.string.back));
    }

    private void initView(){
        checkViewButton(400);
        viewRoot.findViewById(R.id.btnBack).setOnClickListener(v ->
                Utils.animationView(viewRoot.findViewById(R.id.btnBack), () -> {
                    if(context instanceof BluetoothNewFunctionActivity){
                        ((BluetoothNewFunctionActivity)context).onNewBackPressed();
                    }
                })
        );

        // Set before initData so the first render shows any results parsed from the constructor
        // JSON.
        firstClick = true;
        initData(true);

        viewRoot.findViewById(R.id.btnOK).setOnClickListener(v ->
                Utils.animationView(viewRoot.findViewById(R.id.btnOK), this::btnOKClicked)
        );
    }

    /**
     * The rows are rebuilt before the request is sent, so from the second press on they show blank
     * until updateStatus refills them; nothing happens unless the host is a
     * BluetoothNewFunctionActivity.
     */
    public void btnOKClicked(){
        if(context instanceof BluetoothNewFunctionActivity){
            initData(firstClick);
            if(firstClick)
                firstClick = false;
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            if(Common.system.equals("abs")){
                if(Common.hangXe == Constants.HangXe.YAMAHA){
                    activity.showPopupHandle.showProgress(true);
                    activity.send(DiagnoseData.toHex(context, "AYEK"));
                }
            }
        }
    }

    /**
     * Rebuilds four fixed rows plus an optional reference row. With isFirst false the switch and
     * jet rows hold a single space instead of the parsed values, though calcResult still runs on
     * the stored result so result1 and result2 stay current.
     */
    public void initData(boolean isFirst){
        if(arrayList.size() > 0){
            arrayList.clear();
        }
        calcResult(JsonUtils.getStringInJsonObj(data, "result"));
        String example = Utils.getStringFromJSONObject(context, data, "example");
        activity_title = Common.getStringRs(context, R.string.active_title);
        arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_time), Common.getStringRs(context, R.string.active_time_content), ""));
        arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_condition), Common.getStringRs(context, R.string.active_condition_content), ""));
        arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_switch), isFirst ? result1 : " ", ""));
        arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_jet), isFirst ? result2 : " ", ""));
        // The reference row is added only when example is non-empty, so the list has four or five
        // rows.
        if(!example.isEmpty()){
            arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_reference), Utils.getStringFromJSONObject(context, data, "example"), ""));
        }

        if(adapter == null){
            adapter = new InfoDynamicAdapter(context, arrayList);
            lstView.setAdapter(adapter);
        }
        else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same rows as initData, but it always shows result1 and result2 after parsing checkData, and
     * activity_title is not reset here.
     */
    public void updateStatus(String checkData){
        if(arrayList.size() > 0){
            arrayList.clear();
        }

        calcResult(checkData);
        String example = Utils.getStringFromJSONObject(context, data, "example");
        arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_time), Common.getStringRs(context, R.string.active_time_content), ""));
        arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_condition), Common.getStringRs(context, R.string.active_condition_content), ""));
        arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_switch), result1, ""));
        arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_jet), result2, ""));
        if(!example.isEmpty()){
            arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_reference), Utils.getStringFromJSONObject(context, data, "example"), ""));
        }

        if(adapter == null){
            adapter = new InfoDynamicAdapter(context, arrayList);
            lstView.setAdapter(adapter);
        }
        else {
            adapter.notifyDataSetChanged();
        }
    }

    boolean checkResult(String checkData){
        if(checkData.trim().isEmpty())
            return false;
        Long[] result =  HexUtils.convertData(checkData.split(" "));

        if(result[4].byteValue() == 0x01){
            return true;
        }
        return false;
    }

    /**
     * Expects space-separated hex tokens with at least six entries: index 4 picks the row and
     * index 5 the state, where zero means ON and any other value OFF. Example: 01 00 at indexes 4
     * and 5 sets result1 to ON, and 02 03 sets result2 to OFF. A blank string or any other
     * selector value leaves both unchanged.
     */
    void calcResult(String checkData){
        DebugLog.loge("data: "+data);
        DebugLog.loge("result: "+checkData);
        if(checkData.trim().isEmpty())
            return;
        Long[] result = HexUtils.convertData(checkData.split(" "));

        if (result[4].byteValue() == 0x01){
            if(result[5] != 0)
                result1 = "OFF";
            else
                result1 = "ON";
        }
        else if (result[4].byteValue() == 0x02){
            if(result[5] != 0)
                result2 = "OFF";
            else
                result2 = "ON";
        }
    }

    public void onResume() {

    }

    public void onViewRemoved() {

    }
}
