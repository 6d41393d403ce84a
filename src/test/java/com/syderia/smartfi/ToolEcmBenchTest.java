package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.UtilLibs;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import device.DiagnosticTool;

/**
 * ECM bench tests (the TE* family that SerialReceiveDataPro routes to the open test screen), from
 * behind the activation checks: the power test reads the bench ECM's supplies and main relay, the
 * error-code test lists the codes stored in the ECM on the bench, the fan test runs the fan when the
 * simulated coolant sensor reads hot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolEcmBenchTest extends ToolTest {

    BluetoothNewFunctionActivity powerTest(boolean relay) throws Exception {
        tool.bench.supply12 = 12.4;
        tool.bench.supply5 = 4.9;
        tool.bench.mainRelay = relay;
        BluetoothNewFunctionActivity activity = benchTest("Power");
        assertEquals(Arrays.asList("TEVA", "TEVB", "TEV5", "TEVR"), tool.received.subList(2, tool.received.size()));
        return activity;
    }

    @Test
    public void powerTestShowsTheSuppliesAndTheMainRelay() throws Exception {
        View view = powerTest(true).showViewHandle.viewPowerTestEcm;
        assertEquals("12.4", ToolMeasureTest.text(view, R.id.tvVol12));
        assertEquals("4.9", ToolMeasureTest.text(view, R.id.tvVol5));
        assertEquals("ON", ToolMeasureTest.text(view, R.id.tvRolePrimary));
        AppHost.screenshot((android.app.Activity) view.getContext(), "tool_ecm_power_test");
    }

    @Test
    public void deadMainRelayShowsOff() throws Exception {
        View view = powerTest(false).showViewHandle.viewPowerTestEcm;
        assertEquals("OFF", ToolMeasureTest.text(view, R.id.tvRolePrimary));
    }

    @Test
    public void errorCodeTestListsTheBenchEcmCodes() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770", new int[]{0x12, 0x03}, new int[]{0x07, 0x01});
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        activity.showViewHandle.showViewErrorCodeTestEcm(new JSONObject().put("name", "Error code test"));
        DeviceHost.run(1000);

        View view = activity.showViewHandle.viewErrorCodeTestEcm;
        assertEquals("TEERR", tool.received.get(2));
        RecyclerView list = view.findViewById(R.id.lstView);
        assertEquals(2, list.getAdapter().getItemCount());
        AppHost.screenshot((android.app.Activity) view.getContext(), "tool_ecm_error_code_test");
    }

    @Test
    public void yamahaBenchEcmFromTheMenuListsItsCodes() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("YAMAHA", "B6H1", new int[]{0x12, 0x03});
        BluetoothNewFunctionActivity activity = fromMenu("ECM bench test", "Yamaha", "Jupiter FI B6H1", "Error codes");

        assertEquals("TEERR", tool.received.get(2));
        RecyclerView list = activity.showViewHandle.viewErrorCodeTestEcm.findViewById(R.id.lstView);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void scrolledErrorCodeRowsShowOnlyTheirOwnColour() throws Exception {
        int[][] codes = new int[30][];
        for (int i = 0; i < codes.length; i++) codes[i] = new int[]{0x10 + i, 0x01};
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770", codes);
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        activity.showViewHandle.showViewErrorCodeTestEcm(new JSONObject().put("name", "Error code test"));
        DeviceHost.run(1000);

        RecyclerView list = activity.showViewHandle.viewErrorCodeTestEcm.findViewById(R.id.lstView);
        assertEquals(30, list.getAdapter().getItemCount());
        // Rows numbered (from 1) by a multiple of 2 or 3 are coloured; the others keep the plain text colour.
        int plain = UtilLibs.getColor(activity, R.color.colorText);
        for (int p = 0; p < codes.length; p++)
            if ((p + 1) % 2 != 0 && (p + 1) % 3 != 0)
                assertEquals("row " + (p + 1), plain, ((TextView) rowAt(list, p).findViewById(R.id.tvCol1)).getCurrentTextColor());
    }

    @Test
    public void errorCodeTestWithoutCodesSaysNoData() throws Exception {
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        activity.showViewHandle.showViewErrorCodeTestEcm(new JSONObject().put("name", "Error code test"));
        DeviceHost.run(1000);

        assertEquals(0, ((RecyclerView) activity.showViewHandle.viewErrorCodeTestEcm.findViewById(R.id.lstView)).getAdapter().getItemCount());
        assertEquals("No data", ToolMeasureTest.text(activity.getWindow().getDecorView(), R.id.tvPopupContent));
    }

    /** True when the icon is tinted with the colour, as ImageView.setColorFilter(int) tints. */
    static boolean tinted(View view, int id, int color) {
        return new PorterDuffColorFilter(UtilLibs.getColor(view.getContext(), color), PorterDuff.Mode.SRC_ATOP)
                .equals(((ImageView) view.findViewById(id)).getColorFilter());
    }

    /** The fan test starts at 3000 mV (20 degrees C); one step down simulates 800 mV (108 degrees C). */
    View fanTest(boolean fan) throws Exception {
        tool.bench.fanWorking = fan;
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        Common.data_ecm_test = new JSONObject().put("type", "HONDA_1");
        activity.showViewHandle.showViewFanTestEcm(new JSONObject().put("name", "Fan test"));
        DeviceHost.run(1000);
        View view = activity.showViewHandle.viewFanTestEcm;
        assertEquals("20", ToolMeasureTest.text(view, R.id.tvECT));
        assertTrue("cold engine, fan still", tinted(view, R.id.imFan, R.color.red));

        tap(view.findViewById(R.id.btnDownECTTestEcm));
        DeviceHost.run(1500);
        assertEquals(Arrays.asList("TEFSS", "TEHDK", "TEFSR", "TEFSS", "TEHDK", "TEFSR"), tool.received.subList(2, tool.received.size()));
        assertEquals("108", ToolMeasureTest.text(view, R.id.tvECT));
        return view;
    }

    @Test
    public void fanTestShowsTheFanRunningOnAHotEngine() throws Exception {
        View view = fanTest(true);
        assertTrue(tinted(view, R.id.imFan, R.color.green));
        AppHost.screenshot((android.app.Activity) view.getContext(), "tool_ecm_fan_test");
    }

    @Test
    public void deadFanStaysRedOnAHotEngine() throws Exception {
        assertTrue(tinted(fanTest(false), R.id.imFan, R.color.red));
    }

    @Test
    public void fanTestOfAYamahaType3EcmClosesItsProgress() throws Exception {
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        Common.hangXe = Constants.HangXe.YAMAHA;   // as the bench list sets it for a Yamaha ECM
        Common.data_ecm_test = new JSONObject().put("type", "YAMAHA_3");
        activity.showViewHandle.showViewFanTestEcm(new JSONObject().put("name", "Fan test"));
        DeviceHost.run(1000);
        tap(activity.showViewHandle.viewFanTestEcm.findViewById(R.id.btnDownECTTestEcm));
        DeviceHost.run(1500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
