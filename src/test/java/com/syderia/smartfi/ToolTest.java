package com.syderia.smartfi;

import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import stubs.device.DiagnosticTool;
import stubs.server.AppServer;

/**
 * Base of the tool tests: a signed-in user, the server stand-in and the tool stand-in plugged into
 * Robolectric's Bluetooth.
 */
abstract class ToolTest {
    AppServer server;
    DiagnosticTool tool;
    BluetoothDevice device;

    @Before
    public void plugInTool() throws Exception {
        server = AppHost.startServer();
        ToolSession.signIn(server.baseUrl());
        tool = new DiagnosticTool("SMARTFI-2001", "D4:36:39:AA:10:01", "52840", "2.1.4");
        device = DeviceHost.plugIn(tool);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Links the tool, has it refuse the activation, then sets the refusal popup aside and chooses a Honda
     * K-line engine's read-error-code job, as a passed activation would lead.
     */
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
        // Behind the gate: the refusal popup and the activation's progress are set aside and the vehicle chosen.
        ((View) activity.findViewById(R.ViewIds.tvPopupContent).getParent()).setVisibility(View.GONE);
        activity.showPopupHandle.showProgress(false);
        Common.hangXe = Constants.HangXe.HONDA;
        Common.system = "engine";
        Common.using_can = false;
        Common.diagnose_function = "READ_ERROR_CODE";
        return activity;
    }
}
