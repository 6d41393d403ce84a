/*
 * Drives the UART test screen. On creation it sends TUSI 00, and the power switch sends TUSI 01 or
 * 00 as it is toggled. Each TUET or TUER message flips the Tx or Rx indicator between green and
 * red, and isTrans and isRecei remember the current colour. Removing the view sends TDEU after 500
 * ms.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Switch;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.view.BaseViewLayout;

@Layout(R.layout.view_uart_test)
public class ViewUartTest extends BaseViewLayout
{

    public String activity_title = "";
    @BindView(R.id.imRx)
    ImageView imRx;
    @BindView(R.id.imTx)
    ImageView imTx;

    BluetoothNewFunctionActivity activity;
    @BindView(R.id.swPower)
    Switch swPower;

    /**
     * Both flags start false, so the first event on each line shows green and the next one red.
     */
    boolean isTrans = false;
    boolean isRecei = false;
    public ViewUartTest(Context context) {
        super(context);
        if(context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        initView();
    }

    @Override
    public void checkLocale() {

    }
    public void initView()
    {
        if(context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        checkLocale();
        initData();


        // The switch is unchecked before its listener is attached, so this sends no command.
        swPower.setChecked(false);

        // Sends the power command from the switch state after each change.
        swPower.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(swPower.isChecked())
            {
                activity.send(DiagnoseData.toHex("TUSI","10417","01"));
            }
            else
            {
                activity.send(DiagnoseData.toHex("TUSI", "10417", "00"));
            }
        });

    }
    /**
     * Sends the same off command that the unchecked switch would send. It does so only when the
     * context is a BluetoothNewFunctionActivity.
     */
    public void initData() {
        if(activity!=null) {
            activity.send(DiagnoseData.toHex("TUSI", "10417", "00"));
        }
    }
    public void checkData(String tag, String data) {
        HexUtils.convertData(data.split(" "));
        switch (tag)
        {
            // Each TUET flips the Tx indicator between green and red, so a steady stream of events
            // makes it blink.
            case "TUET":
                if(isTrans)
                {
                    imTx.setColorFilter(UtilLibs.getColor(context,R.color.red));
                    isTrans = false;
                }else
                {
                    imTx.setColorFilter(UtilLibs.getColor(context,R.color.green));
                    isTrans = true;
                }

                break;
            // Each TUER flips the Rx indicator in the same way, using isRecei.
            case "TUER":
                if(isRecei)
                {
                    imRx.setColorFilter(UtilLibs.getColor(context,R.color.red));
                    isRecei = false;
                }
                else
                {
                    imRx.setColorFilter(UtilLibs.getColor(context,R.color.green));
                    isRecei = true;
                }
                break;
        }
    }

    public void onResume() {

    }
    public void onViewRemoved()
    {
        // Sends the same TDEU end tag as the synchronisation test, 500 ms after removal, on the
        // main looper.
        new Handler(Looper.getMainLooper()).postDelayed(() -> activity.send(DiagnoseData.toHex(context, "TDEU")), 500);
    }

}
