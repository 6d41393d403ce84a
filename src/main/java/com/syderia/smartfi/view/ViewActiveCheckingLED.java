/*
 * Shows a short status list for an active LED or valve test and sends the test command when OK is
 * pressed. initData renders the initial rows, and updateStatus rebuilds them from a success flag
 * and a result code. Both refill the same arrayList and create the ActiveCheckingDetailsAdapter
 * once, after that only notifying it. The condition row and the ON/OFF wording depend on whether
 * Common.current_function is "LED".
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.ActiveCheckingDetailsAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_active_checking_led)
public class ViewActiveCheckingLED extends BaseViewLayout {
    @BindView(R.id.lstView)
    RecyclerView lstView;
    JSONObject data;
    ActiveCheckingDetailsAdapter adapter;
    /**
     * True until the first OK press; only that press keeps the start note in the status row.
     */
    boolean firstClick;

    public String activity_title = "";
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    public ViewActiveCheckingLED(Context context, JSONObject json){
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

        firstClick = true;
        initData(true);

        // Each press re-renders before sending, so from the second press on the status row is
        // blank until updateStatus refills it. The command is sent only when the host is a
        // BluetoothNewFunctionActivity.
        viewRoot.findViewById(R.id.btnOK).setOnClickListener(v ->
                Utils.animationView(viewRoot.findViewById(R.id.btnOK), () -> {
                    if(context instanceof BluetoothNewFunctionActivity){
                        initData(firstClick);
                        if(firstClick)
                            firstClick = false;
                        BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                        activity.send(DiagnoseData.toHex("LEDE", "10417", "00"));
                    }
                })
        );
    }

    /**
     * With isFirst true the status row shows the start note, otherwise a single space. The
     * condition row appears only for the LED function, so the list has two or three rows.
     */
    public void initData(boolean isFirst){
        if(!arrayList.isEmpty()){
            arrayList.clear();
        }
        arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_time), Common.getStringRs(context, R.string.active_time_content), ""));
        if(Common.current_function.equals("LED"))
            arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_condition), Common.getSmartToolMessageData(context, 599), ""));
        arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_status), isFirst ? Common.getStringRs(context, R.string.active_start_note) : " ", ""));


        if(adapter == null){
            adapter = new ActiveCheckingDetailsAdapter(context, arrayList);
            lstView.setAdapter(adapter);
        }
        else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * isData false shows the failure note whatever result is. Otherwise result 1 reads ON and
     * every other value OFF, labelled LED for the LED function and VAN for any other. For example,
     * isData true, result 0 and a function other than LED give VAN OFF.
     */
    public void updateStatus(boolean isData, int result){
        if(arrayList.size() > 0){
            arrayList.clear();
        }
        arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_time), Common.getStringRs(context, R.string.active_time_content), ""));
        if(Common.current_function.equals("LED"))
            arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_condition), Common.getSmartToolMessageData(context, 599), ""));
        if(isData){
            if(Common.current_function.equals("LED"))
                arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_status), result == 1 ? "LED ON" : "LED OFF", ""));
            else
                arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_status), result == 1 ? "VAN ON" : "VAN OFF", ""));
        }
        else {
            arrayList.add(Common.initItem(Common.getStringRs(context, R.string.active_status), Common.getStringRs(context, R.string.active_fail_note), ""));
        }

        if(adapter == null){
            adapter = new ActiveCheckingDetailsAdapter(context, arrayList);
            lstView.setAdapter(adapter);
        }
        else {
            adapter.notifyDataSetChanged();
        }
    }

    public void onResume() {

    }

    public void onViewRemoved() {

    }
}
