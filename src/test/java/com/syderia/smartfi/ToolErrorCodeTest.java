package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import device.DiagnosticTool;

/**
 * Job 3 of the tool, from behind the activation checks: the device refuses activation, and the test
 * then puts the screen where a passed activation would lead (the read-error-code screen of a Honda
 * K-line engine) and reads the stand-in's ECM through the app's own code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolErrorCodeTest extends ToolTest {

    @Test
    public void hondaStoredAndHistoryCodesAreRead() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770", new int[]{12, 3}, new int[]{7, 1});
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        activity.showViewHandle.showViewReadErrorCode(new JSONObject().put("name", "Read error codes"));
        tap(activity.showViewHandle.viewReadErrorCode.findViewById(R.id.btnReadAgain));
        DeviceHost.run(2000);

        assertEquals(java.util.Arrays.asList("KHH", "KLS"), tool.received.subList(2, tool.received.size()));
        assertEquals("12-3,7-1", Common.errorCodeHH.toString());
        assertEquals("12-3,7-1", Common.errorCodeLS.toString());
        AppHost.screenshot(activity, "tool_error_codes_honda");
        // each code list is looked up, the empty third one too: the codes are listed and no warning shows
        RecyclerView codes = activity.showViewHandle.viewReadErrorCode.findViewById(R.id.lstView);
        assertTrue(until(() -> texts(laidOut(codes)).contains(activity.getString(R.string.error_history))));
        DeviceHost.run(500);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** From the menu: the identified vehicle's codes are read, and a clear the ECM takes leaves none listed. */
    @Test
    public void clearedCodesLeaveTheList() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770", new int[]{12, 3});
        fromMenu("Diagnose", "Diagnostic socket", "Honda", "Engine", "4-pin DLC", "Air Blade 125");
        DeviceHost.run(3000);
        AppHost.tap(activity.showViewHandle.viewMotoInfo.findViewById(R.id.btnOK));
        DeviceHost.run(1500);
        tap("Read error codes");
        View screen = activity.showViewHandle.viewReadErrorCode;
        assertTrue(texts(screen), until(() -> texts(screen).contains("Throttle position sensor circuit.")));

        AppHost.tap(screen.findViewById(R.id.btnClearDTC));
        popupOk();
        assertTrue(tool.ecm.errors.isEmpty());
        RecyclerView list = screen.findViewById(R.id.lstView);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("", texts(laidOut(list)));
        AppHost.screenshot(activity, "tool_error_codes_cleared");
    }

    @Test
    public void absentEcmFailsAndNoCodesAreShown() throws Exception {
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        activity.showViewHandle.showViewReadErrorCode(new JSONObject().put("name", "Read error codes"));
        tap(activity.showViewHandle.viewReadErrorCode.findViewById(R.id.btnReadAgain));
        DeviceHost.run(2000);

        // KHH fails, the app falls back to KLS, which fails too: the screen is left.
        assertEquals(java.util.Arrays.asList("KHH", "KLS"), tool.received.subList(2, 4));
        assertEquals("", Common.errorCodeHH.toString());
        assertTrue("the screen is closed", activity.showViewHandle.listSubview.isEmpty());
    }
}
