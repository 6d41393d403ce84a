/*
 * Lets the user drive the IACV from three buttons, each sending a command through the host
 * activity and swapping the shown image and button styles. Clockwise and anti-clockwise disable
 * all three buttons, send GIYT or GIYN, and schedule a runnable on runHandler that sends AAA after
 * 3 seconds and restores the normal image and buttons. The pause button toggles auto_run: starting
 * sends GIYO and locks the two direction buttons, and stopping sends AAA and unlocks them.
 * onViewRemoved cancels any pending restore, sends GIYD and then AAA 500 ms later.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.common.HexUtils;
import com.pelsavik.utility.UtilLibs;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.BaseViewLayout;

@Layout(R.layout.view_monitor_iacv)
public class ViewMonitorIACV extends BaseViewLayout {
    public String activity_title = "";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnClockWise)
    TextView btnClockWise;
    @BindView(R.id.btnAntiClockWise)
    TextView btnAntiClockWise;
    @BindView(R.id.btnPause)
    TextView btnPause;
    @BindView(R.id.ivIacv)
    ImageView ivIacv;
    BluetoothNewFunctionActivity activity;
    /**
     * True while the auto mode started by the pause button is running. It decides whether the next
     * pause click starts or stops that mode.
     */
    boolean auto_run = false;
    /**
     * Shared by both direction buttons so onViewRemoved can cancel their pending restore runnables
     * in one call.
     */
    private final Handler runHandler = new Handler(Looper.getMainLooper());
    /**
     * The context must be a BluetoothNewFunctionActivity or the cast throws. initView then sets
     * the texts, the image and the click handlers.
     */
    public ViewMonitorIACV(Context mContext) {
        super(mContext);
        activity = (BluetoothNewFunctionActivity) mContext;
        initView();
    }

    @Override
    public void checkLocale() {
        tvTitle.setText(Common.getStringRs(context,"iacv_simu_title"));
        btnClockWise.setText(Common.getStringRs(context,"iacv_simu_clockwise"));
        btnAntiClockWise.setText(Common.getStringRs(context,"iacv_simu_anti_clockwise"));
        btnPause.setText(Common.getStringRs(context,"iacv_simu_auto"));
    }

    public void initView() {
        checkLocale();
        // Starts on the plain image. Every restore and stop path returns to the "iacv_normal"
        // image.
        Utils.displayImage(ivIacv, Common.getImageFromServer(context,"iacv"));
        if(context instanceof BluetoothNewFunctionActivity) {
            BluetoothNewFunctionActivity bluetoothActivity = (BluetoothNewFunctionActivity)context;
        }
        btnClockWise.setOnClickListener((v)-> Utils.animationView(v,()->{
            if(context instanceof BluetoothNewFunctionActivity){
                BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity)context;
                // All three buttons stay disabled until the delayed runnable re-enables them, so a
                // second command cannot be sent while this one is timed.
                btnAntiClockWise.setEnabled(false);
                btnClockWise.setEnabled(false);
                btnPause.setEnabled(false);
                activity.send(DiagnoseData.toHex(context,"GIYT"));

                Utils.displayImage(Utils.checkObj(ivIacv), Common.getImageFromServer(context,"iacv_clockwise"));
                btnClockWise.setBackgroundResource(R.drawable.border_button_4_blue_2_10);
                btnClockWise.setTextColor(UtilLibs.getColor(context, R.color.color_line_title));
                btnClockWise.getCompoundDrawables()[0].setTint(UtilLibs.getColor(context, R.color.color_line_title));
                Handler handler = runHandler;
                // Sends AAA and undoes every style change made by this click. The button's left
                // compound drawable must exist, or the setTint calls here and above would fail on
                // a null entry.
                Runnable runnable = () -> {
                    activity.send(DiagnoseData.toHex(context,"AAA"));
                    Utils.displayImage(Utils.checkObj(ivIacv), Common.getImageFromServer(context,"iacv_normal"));
                    btnClockWise.setBackgroundResource(R.drawable.border_button_3_clicked);
                    btnClockWise.setTextColor(UtilLibs.getColor(context, R.color.white));
                    btnClockWise.getCompoundDrawables()[0].setTint(UtilLibs.getColor(context, R.color.white));
                    btnAntiClockWise.setEnabled(true);
                    btnClockWise.setEnabled(true);
                    btnPause.setEnabled(true);
                };
                // The rotation lasts 3000 ms. Because the runnable is on runHandler, removing the
                // view before then cancels it.
                handler.postDelayed(runnable, 3000);
            }
        }));
        // Follows the same pattern as clockwise with GIYN and the anti-clockwise image and button,
        // and is restored by its own 3000 ms runnable.
        btnAntiClockWise.setOnClickListener((v)-> Utils.animationView(v,()->{
            if(context instanceof BluetoothNewFunctionActivity){
                BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity)context;
                activity.send(DiagnoseData.toHex(context,"GIYN"));
                Utils.displayImage(Utils.checkObj(ivIacv), Common.getImageFromServer(context,"iacv_anti_clockwise"));
                btnAntiClockWise.setEnabled(false);
                btnClockWise.setEnabled(false);
                btnPause.setEnabled(false);
                btnAntiClockWise.setBackgroundResource(R.drawable.border_button_4_blue_2_10);
                btnAntiClockWise.setTextColor(UtilLibs.getColor(context, R.color.color_line_title));
                btnAntiClockWise.getCompoundDrawables()[0].setTint(UtilLibs.getColor(context, R.color.color_line_title));
                Handler handler = runHandler;
                Runnable runnable = () -> {
                    activity.send(DiagnoseData.toHex(context,"AAA"));
                    Utils.displayImage(Utils.checkObj(ivIacv), Common.getImageFromServer(context,"iacv_normal"));
                    btnAntiClockWise.setBackgroundResource(R.drawable.border_button_3_clicked);
                    btnAntiClockWise.setTextColor(UtilLibs.getColor(context, R.color.white));
                    btnAntiClockWise.getCompoundDrawables()[0].setTint(UtilLibs.getColor(context, R.color.white));
                    btnAntiClockWise.setEnabled(true);
                    btnClockWise.setEnabled(true);
                    btnPause.setEnabled(true);
                };
                handler.postDelayed(runnable, 3000);
            }
        }));
        // The pause button itself stays enabled in auto mode, which makes it the only control that
        // can stop that mode.
        btnPause.setOnClickListener((v)-> Utils.animationView(v,()->{
            if(context instanceof BluetoothNewFunctionActivity){
                BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity)context;
                if(auto_run){
                    // Stopping sends AAA, clears auto_run and resets the pause button to its auto
                    // icon and text. It also re-enables both direction buttons and resets their
                    // styles.
                    activity.send(DiagnoseData.toHex(context,"AAA"));
                    Utils.displayImage(Utils.checkObj(ivIacv), Common.getImageFromServer(context,"iacv_normal"));
                    auto_run = false;
                    btnPause.setBackgroundResource(R.drawable.border_button_3_clicked);
                    btnPause.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circular_arrow, 0, 0, 0);
                    btnPause.setText(Common.getStringRs(context,"iacv_simu_auto"));
                    btnAntiClockWise.setEnabled(true);
                    btnClockWise.setEnabled(true);
                    btnAntiClockWise.setBackgroundResource(R.drawable.border_button_3_clicked);
                    btnAntiClockWise.setTextColor(UtilLibs.getColor(context, R.color.white));
                    btnAntiClockWise.getCompoundDrawables()[0].setTint(UtilLibs.getColor(context, R.color.white));
                    btnClockWise.setBackgroundResource(R.drawable.border_button_3_clicked);
                    btnClockWise.setTextColor(UtilLibs.getColor(context, R.color.white));
                    btnClockWise.getCompoundDrawables()[0].setTint(UtilLibs.getColor(context, R.color.white));
                }else{
                    // Starting sends GIYO, sets auto_run and turns the pause button red with the
                    // pause icon and text. It also disables both direction buttons in their active
                    // style.
                    activity.send(DiagnoseData.toHex(context,"GIYO"));
                    Utils.displayImage(Utils.checkObj(ivIacv), Common.getImageFromServer(context,"iacv_auto"));
                    auto_run = true;
                    btnPause.setBackgroundResource(R.drawable.border_button_4_red_10);
                    btnPause.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause, 0, 0, 0);
                    btnPause.setText(Common.getStringRs(context,"iacv_simu_pause"));
                    btnAntiClockWise.setEnabled(false);
                    btnClockWise.setEnabled(false);
                    btnAntiClockWise.setBackgroundResource(R.drawable.border_button_4_blue_2_10);
                    btnAntiClockWise.setTextColor(UtilLibs.getColor(context, R.color.color_line_title));
                    btnAntiClockWise.getCompoundDrawables()[0].setTint(UtilLibs.getColor(context, R.color.color_line_title));
                    btnClockWise.setBackgroundResource(R.drawable.border_button_4_blue_2_10);
                    btnClockWise.setTextColor(UtilLibs.getColor(context, R.color.color_line_title));
                    btnClockWise.getCompoundDrawables()[0].setTint(UtilLibs.getColor(context, R.color.color_line_title));
                }

            }
        }));
    }

    /**
     * Splits the payload on spaces and converts it, but the GIYD and GIYU cases leave the view
     * unchanged.
     */
    public void checkData(String s, String data) {
        String[] temp = data.split(" ");
        HexUtils.convertData(temp);
        switch (s) {
            case "GIYD":

                break;
            case "GIYU":

                break;
        }
    }
    public void onResume() {
    }
    public void onViewRemoved() {
        // Drops any restore runnable still waiting on runHandler, so it cannot send AAA or touch
        // the buttons after the view is gone.
        runHandler.removeCallbacksAndMessages(null);
        activity.send(DiagnoseData.toHex("GIYD", "10417", "01"));
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = () -> {
            activity.send(DiagnoseData.toHex(context,"AAA"));
        };
        // The final AAA goes out 500 ms after GIYD, on a new main-looper handler that the removal
        // above does not affect.
        handler.postDelayed(runnable, 500);
    }
}
