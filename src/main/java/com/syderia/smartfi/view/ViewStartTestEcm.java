/*
 * Runs the ECM start test screen. It reads the test settings from Common.data_ecm_test and stores
 * the model flags (lxhd, using_can, ishybrid, xethat, yamaha_type and, for Suzuki, hangXe) in
 * shared Common statics, which every later decision reads. It then sends a TETSI request, and
 * checkData handles each tagged reply by sending the next request. The chain runs from TETSI,
 * through an optional Yamaha key read, to an engine data read and finally a TETSR relay status
 * read. Values are decoded from fixed byte positions of each reply and shown in the text views.
 */
package com.syderia.smartfi.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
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

@Layout(R.layout.view_start_test_ecm)
public class ViewStartTestEcm extends BaseViewLayout
{
    public String activity_title = "";
    @BindView(R.id.tvSSSignal)
    TextView tvSSSignal;

    /**
     * Stays null when the context is not a BluetoothNewFunctionActivity; every send in this class
     * goes through it.
     */
    BluetoothNewFunctionActivity activity;
    @BindView(R.id.tvGNSignal)
    TextView tvGNSignal;
    @BindView(R.id.tvRoleSTSignal)
    TextView tvRoleSTSignal;

    @BindView(R.id.tvSTSignal)
    TextView tvSTSignal;
    @BindView(R.id.swSTSignal)
    Switch swSTSignal;

    @BindView(R.id.btnCheckStartEcm)
    Button btnCheckStartEcm;
    /**
     * Holds the "angle" setting. It is shown in tvGNSignal until a decoded reply replaces it, and
     * it decides the payload of the first TETSI request.
     */
    String vol_gn = "";
    public ViewStartTestEcm(Context context)
    {
        super(context);
        if(context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        initView();
    }
    /**
     * At most one of the branches below matches, because type is a single string. A type that
     * matches none leaves every Common flag as it was. Only SUZUKI sets hangXe here; the other
     * types rely on whatever hangXe already holds.
     */
    @Override
    public void checkLocale()
    {
        String type = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "type");
        vol_gn = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "angle");
        String smartkey = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "smartkey");
        String xethat = JsonUtils.getStringInJsonObj(Common.data_ecm_test, "xethat");
        tvGNSignal.setText(vol_gn);
        tvSSSignal.setText("ON");


        if(type.equals("HONDA_1"))
        {
            // HONDA_1 is the only type that clears ishybrid. The lxhd 1 branches in
            // readEngineData, updateStSignal and updateSSSignal all read this flag.
            Common.ishybrid= false;
            Common.lxhd = 1;
            Common.using_can = false;
        }
        if(type.equals("HONDA_2"))
        {
            Common.lxhd = 4;
            Common.using_can = false;
            // Integer.valueOf throws NumberFormatException unless xethat is a plain integer
            // string.
            Common.xethat = Integer.valueOf(xethat);
        }
        if(type.equals("HONDA_3"))
        {
            Common.lxhd = 7;
            Common.using_can = false;

        }
        if(type.equals("HONDA_CAN"))
        {
            // HONDA_CAN changes only using_can, so lxhd keeps its previous value. The CAN branches
            // are checked before lxhd everywhere, so that value is not read on this path.
            Common.using_can = true;
        }
        if(type.equals("YAMAHA_1_2"))
        {
            // A smartkey value of exactly "1" selects type 2. Any other value, including an empty
            // one, selects type 1.
            if(smartkey.equals("1"))
                Common.yamaha_type = 2;
            else
                Common.yamaha_type = 1;
        }
        if(type.equals("YAMAHA_3"))
        {
            Common.yamaha_type = 3;
        }
        if(type.equals("YAMAHA_4"))
        {
            Common.yamaha_type = 4;
        }
        if(type.equals("SUZUKI"))
            Common.hangXe = Constants.HangXe.SUZUKI;
    }
    public void initView()
    {
        if(context instanceof BluetoothNewFunctionActivity)
            activity = (BluetoothNewFunctionActivity) context;
        // checkLocale must run first, because the TETSI request below depends on the vol_gn and
        // hangXe values it sets.
        checkLocale();
        initData();

        btnCheckStartEcm.setOnClickListener(v -> {
            Utils.animationView(v, () -> {
                if(context instanceof BluetoothNewFunctionActivity)
                {
                    BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
                }
            });
        });
        // The switch is unchecked before its listener is attached, so this sends no command.
        swSTSignal.setChecked(false);
        swSTSignal.setTextOff("OFF");

        // Toggling the switch sends TETSD with 01 when on and 00 when off. The reply comes back to
        // checkData under the TETSD tag.
        swSTSignal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(swSTSignal.isChecked())
                activity.send(DiagnoseData.toHex("TETSD","10417","01"));
            else
                activity.send(DiagnoseData.toHex("TETSD","10417","00"));
        });
        // Yamaha uses 15625 as the second argument and every other brand uses 10417. The payload
        // is 01 only when the angle setting is exactly "1V", and 00 00 otherwise.
        if(vol_gn.equals("1V"))
        {
            if(Common.hangXe==Constants.HangXe.YAMAHA)
                activity.send(DiagnoseData.toHex("TETSI","15625","01"));
            else
                activity.send(DiagnoseData.toHex("TETSI","10417","01"));
        }
        else
        {
            if(Common.hangXe==Constants.HangXe.YAMAHA)
                activity.send(DiagnoseData.toHex("TETSI","15625","00 00"));
            else
                activity.send(DiagnoseData.toHex("TETSI","10417","00 00"));
        }
    }

    public void initData() {
        if(context instanceof BluetoothNewFunctionActivity)
        {
            BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) context;
        }
    }
    /**
     * Advances the test one step for each reply tag. For Honda, TETSI leads to an engine read,
     * then TEHDx, then TETSR. For Yamaha, TETSI leads to a TEYKx key read, then an engine read,
     * then TEYDx, then TETSR. For Suzuki, TETSI goes straight to TETSR.
     */
    public void checkData(String tag, String data)
    {
        // The reply is a string of space-separated hex tokens. The decoders index this array
        // directly, so a reply shorter than the highest index read throws
        // ArrayIndexOutOfBoundsException.
        Long[] byteData = HexUtils.convertData(data.split(" "));
        switch (tag)
        {
            case "TETSD":
                if(Common.hangXe==Constants.HangXe.HONDA)
                {
                    activity.showPopupHandle.showProgress(true);
                    readEngineData();
                }
                else if(Common.hangXe==Constants.HangXe.YAMAHA)
                {
                    activity.send(DiagnoseData.toHex("TETSR","10417","00 00"));
                }
                else if(Common.hangXe == Constants.HangXe.SUZUKI)
                {
                    activity.send(DiagnoseData.toHex("TETSR","10417","00 00"));
                }
                break;
            case "TETSI":
                // Suzuki skips the progress indicator and the engine read and goes straight to the
                // relay status request.
                if(Common.hangXe == Constants.HangXe.SUZUKI)
                {
                    activity.send(DiagnoseData.toHex("TETSR","10417","00 00"));
                    break;
                }
                activity.showPopupHandle.showProgress(true);
                if(Common.hangXe == Constants.HangXe.YAMAHA)
                {
                    // Only yamaha_type 1, 2 and 4 have a key request; the reply returns under
                    // TEYK1, TEYK2 or TEYKC.
                    if(Common.yamaha_type == 1)
                        activity.send(DiagnoseData.toHex("TEYK1","10417","14"));
                    else if(Common.yamaha_type == 2)
                        activity.send(DiagnoseData.toHex("TEYK2","10417","14"));
                    else if(Common.yamaha_type == 4)
                        activity.send(DiagnoseData.toHex("TEYKC","10417","14"));
                    // Yamaha breaks here to wait for the key reply, which then triggers
                    // readEngineData.
                    break;
                }
                readEngineData();
                break;
            case "TEYKC":
            case "TEYK1":
            case "TEYK2":
                // The key reply carries the byte that updateSSSignal reads for Yamaha, so that
                // value is shown before the engine data is requested.
                activity.showPopupHandle.showProgress(false);
                tvSSSignal.setText(updateSSSignal(byteData));
                readEngineData();
                break;
            case "TEHDC":
            case "TEHDK":
                // Honda engine replies fill all three values, and then the relay status is
                // requested.
                activity.showPopupHandle.showProgress(false);
                tvGNSignal.setText(updateGNSignal(byteData));
                tvSTSignal.setText(updateStSignal(byteData));
                tvSSSignal.setText(updateSSSignal(byteData));
                activity.send(DiagnoseData.toHex("TETSR","10417","00 00"));
                break;
            case "TEYDC":
            case "TEYD2":
            case "TEYD1":
                activity.showPopupHandle.showProgress(false);
                // Yamaha engine replies update only the GN value before the relay status request.
                tvGNSignal.setText(this.updateGNSignal(byteData));
                activity.send(DiagnoseData.toHex("TETSR","10417","00 00"));
                break;
            case "TETSR":
                // A first byte of 0x31 shows ON; any other value shows OFF.
                if(byteData[0] == 0x31L){
                    tvRoleSTSignal.setText("ON");
                }else{
                    tvRoleSTSignal.setText("OFF");
                }
                break;
        }
    }
    public void onViewRemoved()
    {
        // Sends the TETSU end command 500 ms after removal, posted to the main looper. This uses
        // the context overload of toHex, which takes no payload.
        new Handler(Looper.getMainLooper()).postDelayed(() -> activity.send(DiagnoseData.toHex(context,"TETSU")),500);
    }
    /**
     * Chooses the engine data request from hangXe and the model flags. Each request is tagged so
     * that its reply returns to checkData as TEHDC/TEHDK or TEYDC/TEYD1/TEYD2. A non-CAN Honda
     * with an lxhd other than 1, 4 or 7 sends nothing here.
     */
    void readEngineData()
    {
        if(Common.hangXe == Constants.HangXe.HONDA)
        {
            if(Common.using_can)
            {
                activity.send(DiagnoseData.toHex("TEHDC","10417","03 22 01 10 55 55 55 55 30 00 00 55 55 55 55 55 03 22 01 20 55 55 55 55 30 00 00 55 55 55 55 55 03 22 01 30 55 55 55 55 30 00 00 55 55 55 55 55 03 22 F0 12 55 55 55 55 30 00 00 55 55 55 55 55"));
            }
            else
            {
                if(Common.lxhd==1) {
                    if(Common.ishybrid)
                    {
                        activity.send(DiagnoseData.toHex("TEHDK","10417","72 05 71 18 00 72 05 71 20 F8 72 05 71 D1 47 72 05 71 D0 48"));
                    }
                    else
                    {
                        activity.send(DiagnoseData.toHex("TEHDK","10417","72 07 72 11 00 14 F0 72 07 72 20 00 02 F3 72 07 72 D1 00 06 3e 72 07 72 D0 00 0E 37"));
                    }
                }
                else if(Common.lxhd==4)
                {
                    activity.send(DiagnoseData.toHex("TEHDK","10417","72 07 72 17 00 0F EF 72 07 72 D1 00 06 3E 72 07 72 20 00 02 F3 72 07 72 D0 00 0E 37 72 05 71 17 01 02 18"));
                }
                else if(Common.lxhd==7)
                {
                    activity.send(DiagnoseData.toHex("TEHDK","10417","72 07 72 13 00 0E F4 72 07 72 D0 00 0E 37 72 07 72 D1 00 06 37 72 07 72 20 00 02 F3"));
                }
            }
        }
        if(Common.hangXe == Constants.HangXe.YAMAHA)
        {
            if(Common.yamaha_type == 4)
            {
                activity.send(DiagnoseData.toHex("TEYDC","10417","02 21 01 55 55 55 55 55 30 00 00 55 55 55 55 55"));
            }
            else if(Common.yamaha_type == 1)
            {
                // Types 1 and 2 send the same payload with 15625. Only the tag differs, so the
                // reply can be told apart.
                activity.send(DiagnoseData.toHex("TEYD1","15625","01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08"));
            }
            else if(Common.yamaha_type == 2)
            {
                activity.send(DiagnoseData.toHex("TEYD2","15625","01 98 99 88 86 84 9b 81 01 05 88 82 80 97 96 9a 83 08"));
            }
            else
            {
                // Yamaha type 3 has no engine request, so the progress shown earlier is hidden
                // here instead.
                activity.showPopupHandle.showProgress(false);
            }
        }
    }
    /**
     * Tests one reply byte against a mask through HexUtils.checkByte; the index and mask depend on
     * the model. It returns null for cases with no branch, such as non-CAN Honda with lxhd 7 or
     * any brand besides Honda and Yamaha.
     */
    String updateStSignal(Long[] b)
    {
        if(Common.hangXe == Constants.HangXe.HONDA)
        {
            if(Common.using_can)
            {
                // This mask 0x3 check only writes a log line. The returned state comes from the
                // mask 1 check that follows.
                if(HexUtils.checkByte(b, 179, (byte) 0x3))
                    DebugLog.loge("role ON");
                else
                    DebugLog.loge("role OFF");

                if(HexUtils.checkByte(b, 179, (byte) 1))
                    return "ON";
                else
                    return "OFF";
            }
            if (Common.lxhd == 1) {
                if (Common.ishybrid) {
                    if (HexUtils.checkByte(b, 67, (byte) 0x20))
                        return "ON";
                    else
                        return "OFF";
                } else {
                    if (HexUtils.checkByte(b, 60, (byte) 0x20))
                        return "ON";
                    else
                        return "OFF";
                }
            } else if (Common.lxhd == 4) {
                // Only logs the state of byte 44. The result shown comes from byte 40.
                if(HexUtils.checkByte(b,44,(byte) 0x90))
                    DebugLog.loge("ROLE ON");
                else
                    DebugLog.loge("ROLE OFF");
                if (HexUtils.checkByte(b, 40, (byte) 0x20))
                    return "ON";
                else
                    return "OFF";
            }
        }
        else if(Common.hangXe == Constants.HangXe.YAMAHA)
        {
            return "N/A";
        }
        return null;
    }
    /**
     * Returns null for Yamaha type 3 and for brands besides Honda and Yamaha.
     */
    String updateGNSignal(Long[] b)
    {
        if(Common.hangXe == Constants.HangXe.HONDA)
        {
            if (Common.using_can)
            {
                // Uses long arithmetic, so the division truncates before parseDouble scales by
                // ten. For example, b[137] = 200 gives 400 / 5 = 80, shown as "8.0". A value of
                // 201 gives 402 / 5 = 80 as well.
                return parseDouble((b[137] * 2) / 5);
            }
            else
                return "N/A";
        }
        else
        {
            if(Common.hangXe == Constants.HangXe.YAMAHA)
            {
                if(Common.yamaha_type == 1 ||Common.yamaha_type == 2)
                {
                    // A byte value of 0xFF marks no reading. Otherwise the value is times 39
                    // halved with truncation: 100 gives 1950, and 101 gives 3939 / 2 = 1969.
                    if(b[100] == 0xFFL)
                        return "N/A";
                    else
                        return parseLong((b[100]*39)/2);
                }
                else if(Common.yamaha_type == 4)
                    return  parseLong((b[20]*39)/2);
            }
        }

        return null;
    }
    /**
     * The hex indices are 70 for the hybrid model, 60 for the non-hybrid lxhd 1 model and 40 for
     * lxhd 4. It returns null for Yamaha type 3, for non-CAN Honda lxhd 7, and for other brands.
     */
    String updateSSSignal(Long[] b)
    {
        if(Common.hangXe == Constants.HangXe.HONDA)
        {
            if (Common.using_can)
            {
                if(HexUtils.checkByte(b,49,(byte) 0x8))
                    return "ON";
                else
                    return "OFF";
            }
            else if (Common.lxhd == 1)
            {
                if (Common.ishybrid)
                {
                    if (HexUtils.checkByte(b, 0x46, (byte) 0x4))
                        return "ON";
                    else
                        return "OFF";
                } else {
                    if (HexUtils.checkByte(b, 0x3C, (byte) 0x2))
                        return "ON";
                    else
                        return "OFF";
                }
            }
            else if(Common.lxhd == 4)
            {
                if (HexUtils.checkByte(b, 0x28, (byte) 0x2))
                    return "ON";
                else
                    return "OFF";
            }
        }
        else if(Common.hangXe == Constants.HangXe.YAMAHA)
        {
            if(Common.yamaha_type == 1 || Common.yamaha_type == 2)
            {
                // Any non-zero value in byte 4 of the key reply counts as ON.
                if (b[4] != 0)
                    return "ON";
                else
                    return "OFF";
            }else{
                if(Common.yamaha_type == 4)
                {
                    // compares the low byte only
                    if(b[4].byteValue() == (byte) 0xD1)
                    {
                        return "ON";
                    }
                    else
                        return "OFF";
                }
            }
        }
        return null;
    }
    /**
     * Treats the value as tenths, so it always prints one decimal place; 80 becomes "8.0".
     */
    String parseDouble(Long value)
    {
        return String.valueOf(value/10.0);
    }
    String parseLong(Long value)
    {
        return String.valueOf(value);
    }

    public void onResume() {

    }
}
