/*
 * Drives the smartkey synchronisation test screen. On creation it sends a TDSI status request, and
 * checkData colours the smartkey, ECM ID T and ECM ID R indicators green or red from the reply.
 * Later TDLS, TDET, TDER and TDSY messages update single indicators. The switch sends a
 * brand-specific TDSH or TDSY command, and the wake button sends TDSW. When the view is removed,
 * TDEU is sent after a delay.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

@Layout(R.layout.view_synchronized_test)
public class ViewSynchronizedTest extends BaseViewLayout
{

    public String activity_title = "";
    BluetoothNewFunctionActivity activity;

    @BindView(R.id.btnCheckSynch)
    Button btnCheckSynch;
    @BindView(R.id.imDenSmartkey)
    ImageView imDenSmartkey;
    @BindView(R.id.btnDanhthuc)
    Button btnDanhthuc;
    @BindView(R.id.imECMIDR)
    ImageView imECMIDR;
    @BindView(R.id.imECMIDT)
    ImageView imECMIDT;
    @BindView(R.id.swOkhoa)
    Switch swOkhoa;

    /**
     * These flags track whether each indicator is currently green. Every TDET or TDER event flips
     * its colour, and starting at false makes the first event show green.
     */
    boolean isTrans = false;
    boolean isRecei = false;

    public ViewSynchronizedTest(Context context) {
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


        btnCheckSynch.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
            });
        });
        // The switch is set before its listener is attached, so this sends nothing.
        swOkhoa.setChecked(false);

        swOkhoa.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Exits quietly when the context was not a BluetoothNewFunctionActivity.
            if(activity == null)
                return;
            if(swOkhoa.isChecked())
            {
                // Only Honda and Yamaha have a command here; for any other brand, toggling sends
                // nothing.
                if(Common.hangXe == Constants.HangXe.HONDA)
                    activity.send(DiagnoseData.toHex("TDSH","10417","01"));
                else if(Common.hangXe == Constants.HangXe.YAMAHA)
                    activity.send(DiagnoseData.toHex("TDSY","10417","01"));
            }
            else
            {
                if(Common.hangXe == Constants.HangXe.HONDA)
                    activity.send(DiagnoseData.toHex("TDSH", "10417", "00"));
                else if(Common.hangXe == Constants.HangXe.YAMAHA)
                    activity.send(DiagnoseData.toHex("TDSY", "10417", "00"));
            }
        });

        // The wake command is sent once the button animation finishes.
        btnDanhthuc.setOnClickListener(v -> Utils.animationView(v,() -> {
            if(activity!=null) {
                activity.send(DiagnoseData.toHex("TDSW", "10417", "01"));
            }
        }));

    }
    /**
     * Called from initView once activity has been resolved. The TDSI reply is handled by the TDSI
     * case of checkData.
     */
    public void initData() {
        if(activity!=null) {
            activity.send(DiagnoseData.toHex("TDSI", "10417", "00"));
        }
    }
    public void checkData(String tag, String data) {
        Long[] byteData = HexUtils.convertData(data.split(" "));
        switch (tag)
        {
            case "TDSI":
                // Bytes 4, 7 and 8 must exist, so the reply needs at least nine tokens. A value of
                // 0x31 turns the indicator green and 0x30 turns it red; any other value leaves its
                // colour unchanged.
                if(byteData[4] ==  0x31L )
                { imDenSmartkey.setColorFilter(UtilLibs.getColor(context,R.color.green)); }
                else if(byteData[4] == 0x30L )
                {imDenSmartkey.setColorFilter(UtilLibs.getColor(context,R.color.red));}
                if(byteData[7] ==  0x31L )
                {imECMIDT.setColorFilter(UtilLibs.getColor(context,R.color.green));}
                else if(byteData[7] == 0x30L )
                {imECMIDT.setColorFilter(UtilLibs.getColor(context,R.color.red));}
                if(byteData[8] ==  0x31L )
                {imECMIDR.setColorFilter(UtilLibs.getColor(context,R.color.green));}
                else if(byteData[8] == 0x30L )
                {imECMIDR.setColorFilter(UtilLibs.getColor(context,R.color.red));}
                break;
            case "TDLS":

                // Compares the raw reply string, not the parsed bytes. Only the exact text "31"
                // gives green; anything else, including extra tokens or spaces, gives red.
                if(data.equals("31"))
                    imDenSmartkey.setColorFilter(UtilLibs.getColor(context,R.color.green));
                else
                    imDenSmartkey.setColorFilter(UtilLibs.getColor(context,R.color.red));
                break;
            case "TDET":
                // Each TDET flips the transmit indicator, so it blinks once per event rather than
                // showing a fixed state.
                if(isTrans)
                {
                    imECMIDT.setColorFilter(UtilLibs.getColor(context,R.color.red));
                    isTrans = false;
                }else
                {
                    imECMIDT.setColorFilter(UtilLibs.getColor(context,R.color.green));
                    isTrans = true;
                }

                break;
            case "TDER":
                if(isRecei)
                {
                    imECMIDR.setColorFilter(UtilLibs.getColor(context,R.color.red));
                    isRecei = false;
                }
                else
                {
                    imECMIDR.setColorFilter(UtilLibs.getColor(context,R.color.green));
                    isRecei = true;
                }
                break;
            case "TDSY":
                // A first byte of zero turns the receive indicator red, and any other value turns
                // it green.
                if(byteData[0] ==  0L )
                {imECMIDR.setColorFilter(UtilLibs.getColor(context,R.color.red));}
                else
                {imECMIDR.setColorFilter(UtilLibs.getColor(context,R.color.green));}
                break;
        }
    }

    public void onResume() {

    }
    public void onViewRemoved()
    {
        // The null check runs inside the delayed task, 500 ms after removal on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if(activity != null)
                activity.send(DiagnoseData.toHex(context, "TDEU"));
        }, 500);
    }

}
