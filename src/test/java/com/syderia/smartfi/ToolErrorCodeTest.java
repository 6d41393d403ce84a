package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;


import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.device.DiagnosticTool;
import stubs.server.AppServer;

/**
 * Job 3 of the tool, from behind the activation checks: the device refuses activation, and the test
 * then puts the screen where a passed activation would lead (the read-error-code screen of a Honda
 * K-line engine) and reads the stand-in's ECM through the app's own code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolErrorCodeTest {
    AppServer server;
    DiagnosticTool tool;
    BluetoothDevice device;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        ToolSession.signIn(server.baseUrl());
        tool = new DiagnosticTool("SMARTFI-2001", "D4:36:39:AA:10:01", "52840", "2.1.4", "7K2M9Q4X", "SOFT01");
        device = DeviceHost.plugIn(tool);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    BluetoothNewFunctionActivity linkedBehindGate() {
        BluetoothNewFunctionActivity activity = (BluetoothNewFunctionActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), BluetoothNewFunctionActivity.class));
        DeviceHost.run(100);
        DeviceHost.advertise(device);
        DeviceHost.run(100);
        activity.connectDevice(device, true);
        DeviceHost.run(1000);
        ToolConnectionTest.fillActivation("SF2-000123", "WRONG123", "SOFT01");
        DeviceHost.run(1000);
        assertTrue("activation refused", Common.incorrect_code_smartfi);
        // Behind the gate: the refusal popup is set aside and the vehicle chosen.
        ((View) activity.findViewById(R.ViewIds.tvPopupContent).getParent()).setVisibility(View.GONE);
        Common.hangXe = Constants.HangXe.HONDA;
        Common.system = "engine";
        Common.using_can = false;
        Common.diagnose_function = "READ_ERROR_CODE";
        return activity;
    }

    @Test
    public void hondaStoredAndHistoryCodesAreRead() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770", new int[]{12, 3}, new int[]{7, 1});
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        activity.showViewHandle.showViewReadErrorCode(new JSONObject().put("name", "Read error codes"));
        activity.showViewHandle.viewReadErrorCode.findViewById(R.id.btnReadAgain).performClick();
        DeviceHost.run(2000);

        assertEquals(java.util.Arrays.asList("KHH", "KLS"), tool.received.subList(2, tool.received.size()));
        assertEquals("12-3,7-1", Common.errorCodeHH.toString());
        assertEquals("12-3,7-1", Common.errorCodeLS.toString());
        AppHost.screenshot(activity, "tool_error_codes_honda");
    }

    @Test
    public void absentEcmFailsAndNoCodesAreShown() throws Exception {
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        activity.showViewHandle.showViewReadErrorCode(new JSONObject().put("name", "Read error codes"));
        activity.showViewHandle.viewReadErrorCode.findViewById(R.id.btnReadAgain).performClick();
        DeviceHost.run(2000);

        // KHH fails, the app falls back to KLS, which fails too: the screen is left.
        assertEquals(java.util.Arrays.asList("KHH", "KLS"), tool.received.subList(2, 4));
        assertEquals("", Common.errorCodeHH.toString());
        assertTrue("the screen is closed", activity.showViewHandle.listSubview.isEmpty());
    }
}
