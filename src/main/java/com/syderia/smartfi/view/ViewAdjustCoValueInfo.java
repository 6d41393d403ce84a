/*
 * Displays a CO adjustment reading and lets the user step it up or down, with request formats that
 * differ by brand. For Yamaha, Up and Down send fixed named requests. For SYM, initCheckData saves
 * token 15 of the latest frame in byteTmp, and Up or Down build a write frame from it, then clear
 * byteTmp so each step needs a fresh reading. initCheckData turns response frames into rows that
 * initData shows through an InfoDynamicAdapter created once. Removing the view sends a final
 * request through the host activity.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.adapter.InfoDynamicAdapter;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

import java.util.ArrayList;

import org.json.JSONObject;

@Layout(R.layout.view_adjust_co_value)
public class ViewAdjustCoValueInfo extends BaseViewLayout {

    @BindView(R.id.lstView)
    RecyclerView lstView;

    InfoDynamicAdapter adapter;

    public String activity_title = "";
    ArrayList<JSONObject> arrayList = new ArrayList<>();

    /**
     * Hex token 15 of the last SYM frame; empty means there is no usable reading, and Up and Down
     * then do nothing.
     */
    String byteTmp = "";

    public ViewAdjustCoValueInfo(Context context, Event callback){
        super(context);
        this.callback = callback;
        initView();
        checkLocale();
    }

    @Override
    public void checkLocale() {
        ((Button) viewRoot.findViewById(R.id.btnTang)).setText(Common.getStringRs(context, "str_active_up"));
        ((Button) viewRoot.findViewById(R.id.btnGiam)).setText(Common.getStringRs(context, "str_active_down"));
        ((Button) viewRoot.findViewById(R.id.btnInstall)).setText(Common.getStringRs(context, "str_active_setup"));
    }

    private void initView(){
        // Install is shown only for SYM, the only brand its handler acts on; the checkViewButton
        // argument below follows the same brand choice.
        if(Common.hangXe == Constants.HangXe.SYM)
            viewRoot.findViewById(R.id.btnInstall).setVisibility(View.VISIBLE);
        else
            viewRoot.findViewById(R.id.btnInstall).setVisibility(View.GONE);

        checkViewButton(Common.hangXe == Constants.HangXe.SYM ? 600 : 400);

        viewRoot.findViewById(R.id.btnTang).setOnClickListener(v ->
                Utils.animationView(viewRoot.findViewById(R.id.btnTang), () -> {
                    if(context instanceof BluetoothNewFunctionActivity){
                        BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                        if(Common.hangXe == Constants.HangXe.YAMAHA){
                            activity.showPopupHandle.showProgress(true);
                            activity.send(DiagnoseData.toHex(context, "YTC1"));
                        }
                        else if(Common.hangXe == Constants.HangXe.SYM){
                            // Without a saved reading there is nothing to step from, so no
                            // progress is shown and nothing is sent.
                            if(byteTmp.isEmpty())
                                return;
                            activity.showPopupHandle.showProgress(true);
                            // Up raises the saved byte by 2. Example: byteTmp 80 gives 0x82, with
                            // checksum (0xED + 0x82) % 0x100 = 0x6F.
                            String addStr = HexUtils.intToHex(Integer.parseInt(byteTmp, 16) + 2);
                            // checksum: 0xED is the byte sum of the fixed frame prefix, modulo 256
                            String lastByte = HexUtils.intToHex((0xED + Integer.parseInt(byteTmp, 16) + 2) % 0x100);
                            // Cleared after use so a second press cannot reuse the same value;
                            // initCheckData must supply a new one first.
                            byteTmp = "";
                            activity.send(DiagnoseData.toHex("SOU", "10417", "80 10 F5 04 2e 30 06 " + addStr + " " + lastByte));
                        }
                    }
                })
        );

        viewRoot.findViewById(R.id.btnGiam).setOnClickListener(v ->
                Utils.animationView(viewRoot.findViewById(R.id.btnGiam), () -> {
                    if(context instanceof BluetoothNewFunctionActivity){
                        BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                        if(Common.hangXe == Constants.HangXe.YAMAHA){
                            activity.showPopupHandle.showProgress(true);
                            activity.send(DiagnoseData.toHex(context, "YGC1"));
                        }
                        else if(Common.hangXe == Constants.HangXe.SYM){
                            if(byteTmp.isEmpty())
                                return;
                            activity.showPopupHandle.showProgress(true);
                            // Down lowers the saved byte by 1, with the checksum computed the same
                            // way as for Up. Example: byteTmp 80 gives 0x7F, with checksum (0xED +
                            // 0x7F) % 0x100 = 0x6C.
                            String addStr = HexUtils.intToHex(Integer.parseInt(byteTmp, 16) -1);
                            String lastByte = HexUtils.intToHex((0xED + Integer.parseInt(byteTmp, 16) - 1) % 0x100);
                            byteTmp = "";
                            activity.send(DiagnoseData.toHex("SOU", "10417", "80 10 F5 04 2e 30 06 " + addStr + " " + lastByte));
                        }
                    }
                })
        );

        viewRoot.findViewById(R.id.btnInstall).setOnClickListener(v ->
                Utils.animationView(viewRoot.findViewById(R.id.btnInstall), () -> {
                    if(context instanceof BluetoothNewFunctionActivity){
                        BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                        if(Common.hangXe == Constants.HangXe.SYM){
                            activity.showPopupHandle.showProgress(true);
                            // Install is handled for SYM only; for other brands the press does
                            // nothing.
                            activity.send(DiagnoseData.toHex(context, "SOS"));
                        }
                    }
                })
        );
    }

    /**
     * Parses a space-separated hex frame by brand and hands the resulting rows to initData. Frames
     * for any other brand, and Yamaha frames that fail the range check, leave the shown list
     * unchanged.
     */
    public void initCheckData(String data){
        String[] array = data.split(" ");
        Long[] dataArray = HexUtils.convertData(array);
        ArrayList<JSONObject> list = new ArrayList<>();
        if(Common.hangXe == Constants.HangXe.YAMAHA){
            // Index 4 carries the CO value offset by 0x80, and index 1 carries the rpm in steps of
            // 50. Example: 0x20 at index 1 and 0x85 at index 4 show 1600 rpm and CO 5; 0x9F at
            // index 4 gives 31 and the frame is skipped.
            if(dataArray[4] - 0x80 < 31){
                list.add(Common.initItem(Common.getStringRs(context, R.string.adjust_co_rpm), DiagnoseData.parseLong(dataArray[1] * 50), ""));
                list.add(Common.initItem(Common.getStringRs(context, R.string.adjust_co_value), DiagnoseData.parseLong(dataArray[4] - 0x80), ""));

                initData(list);
            }
        }
        else if(Common.hangXe == Constants.HangXe.SYM){
            // Frames with 15 or fewer tokens clear byteTmp, which disables Up and Down until a
            // longer frame arrives.
            byteTmp = array.length > 15 ? array[15] : "";
            // The displayed value is (token 15 - 0x80) * 5; for example, 0x82 gives 10.
            list.add(Common.initItem(Common.getStringRs(context, R.string.adjust_co_value), DiagnoseData.parseDouble((dataArray[15] - 0x80) * 5), ""));

            initData(list);
        }

    }

    /**
     * Replaces the shown rows with list. arrayList is cleared and refilled in place, and an
     * existing adapter is only notified.
     */
    public void initData(ArrayList<JSONObject> list){
        if(arrayList.size() > 0){
            arrayList.clear();
        }

        arrayList.addAll(list);

        if(adapter == null){
            adapter = new InfoDynamicAdapter(context, arrayList);
            lstView.setAdapter(adapter);
        }
        else {
            adapter.notifyDataSetChanged();
        }
    }

    Event callback;

    public void onResume() {

    }

    /**
     * Sends one more request when the view is taken down, but only when the host is a
     * BluetoothNewFunctionActivity.
     */
    public void onViewRemoved() {
        DebugLog.loge("_");
        if(context instanceof BluetoothNewFunctionActivity){
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
            activity.send(DiagnoseData.toHex(context, "AAA"));
        }
    }

    /**
     * Callback type kept in callback from the constructor; details receives a tag and a JSON
     * payload.
     */
    public interface Event{
        void details(String tag, JSONObject data);
    }
}
