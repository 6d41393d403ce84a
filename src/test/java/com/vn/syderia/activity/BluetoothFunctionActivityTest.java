package com.vn.syderia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.vn.syderia.AppHost.follow;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.SignedIn;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;
import com.vn.syderia.view.ViewBluetoothItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

import device.KeyTool;
import server.AppServer;

/** The key tool's jobs over classic Bluetooth, against the KeyTool stand-in on Robolectric's RFCOMM socket. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BluetoothFunctionActivityTest {
    static final UUID SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    AppServer server;
    KeyTool tool = new KeyTool("123456");
    ShadowBluetoothSocket socket;

    @Before
    public void setUp() throws IOException {
        server = AppHost.startServer();
        ReflectionHelpers.setStaticField(Utils.class, "preMessage", "");
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(KeyTool.ADDRESS);
        shadowOf(device).setName(KeyTool.NAME);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Collections.singleton(device)));
        // the device's RFCOMM socket (one per test): the tool answers on its streams
        socket = Shadow.extract(device.createRfcommSocketToServiceRecord(SPP));
        tool.attach(socket.getOutputStreamSink(), socket.getInputStreamFeeder());
        signIn();
    }

    /** Signs in through the app (launcher, sign-in form) up to HomeActivity, which sets the server address. */
    static void signIn() {
        SignedIn.home();
    }

    @After
    public void tearDown() {
        tool.stop();
        server.stop();
    }

    /** Opens one function as ListBluetoothFunctionActivity does. */
    BluetoothFunctionActivity open(String function) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BluetoothFunctionActivity.class);
        intent.putExtra("hang_xe_id", "1").putExtra("loai_xe_id", "101")
                .putExtra("activity_title", function).putExtra("bluetooth_function", function);
        return (BluetoothFunctionActivity) follow(AppHost.start(intent), 800);
    }

    /** Taps the first device of the list and waits for the panel. */
    BluetoothFunctionActivity connect(BluetoothFunctionActivity a) {
        ListView devices = a.viewListDeviceBT.findViewById(R.id.lstView);
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        follow(a, 1500);
        return a;
    }

    @Test
    public void listsOpenOneFunctionAndConnectToTheTool() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListMotorcycleBluetoothActivity.class);
        intent.putExtra("hang_xe_id", "1").putExtra("hang_xe_name", "Honda");   // as ListManufacturerActivity does
        Activity shown = follow(AppHost.start(intent), 1000);
        click(shown.findViewById(R.id.frContent), "Wave Alpha 110");
        shown = follow(shown, 1000);
        assertTrue(shown instanceof ListBluetoothFunctionActivity);
        ListView functions = shown.findViewById(R.id.lstView);
        assertEquals(3, functions.getAdapter().getCount());
        functions.performItemClick(null, 0, 0);                    // READ_INPUT
        BluetoothFunctionActivity a = (BluetoothFunctionActivity) follow(shown, 800);
        connect(a);
        assertTrue(a.connected);
        assertEquals(View.VISIBLE, a.fr_read_input.getVisibility());
        assertTrue(a.tvLogging.getText().toString().contains("connected"));
    }

    @Test
    public void picksManufacturerMotorcycleAndFunction() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BluetoothFunctionActivity.class);
        intent.putExtra("activity_title", "Bluetooth");   // as HomeActivity's Bluetooth category opens it
        BluetoothFunctionActivity a = (BluetoothFunctionActivity) follow(AppHost.start(intent), 1000);
        assertEquals(null, text(a.frListManufacture, "Suzuki"));   // no Bluetooth functions
        click(a.frListManufacture, "Honda");
        follow(a, 1000);
        assertEquals(View.VISIBLE, a.frListMotorcycle.getVisibility());
        click(a.frListMotorcycle, "Wave Alpha 110");
        follow(a, 1000);
        ListView functions = a.viewListFunctionBT.findViewById(R.id.lstView);
        assertEquals(5, functions.getAdapter().getCount());   // those of Wave Alpha 110
        functions.performItemClick(null, 1, 1);                    // READ_OUTPUT
        follow(a, 800);
        assertEquals(View.VISIBLE, a.frListDevice.getVisibility());
        AppHost.screenshot(a, "bluetooth_device_list");
        connect(a);
        assertEquals(View.VISIBLE, a.fr_read_output.getVisibility());
    }

    @Test
    public void backFromTheFunctionsShowsTheManufacturer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BluetoothFunctionActivity.class);
        intent.putExtra("activity_title", "Bluetooth");
        BluetoothFunctionActivity a = (BluetoothFunctionActivity) follow(AppHost.start(intent), 1000);
        click(a.frListManufacture, "Honda");
        follow(a, 1000);
        click(a.frListMotorcycle, "Wave Alpha 110");
        follow(a, 1000);
        a.getOnBackPressedDispatcher().onBackPressed();
        follow(a, 500);
        assertEquals(View.VISIBLE, a.frListMotorcycle.getVisibility());
        assertEquals("Honda", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void tapOnTheDeviceRowConnects() {
        BluetoothFunctionActivity a = open("READ_INPUT");
        AppHost.tap(((ListView) a.viewListDeviceBT.findViewById(R.id.lstView)).getChildAt(0));   // its middle
        follow(a, 1500);
        assertTrue(a.connected);
    }

    @Test
    public void actuatorTestsActiveAllAndRefresh() throws Exception {
        BluetoothFunctionActivity a = connect(open("READ_INPUT"));
        AppHost.tap(row(a.viewReadInput, 1).findViewById(R.id.btnOnOff));
        follow(a, 500);
        assertEquals("Good", row(a.viewReadInput, 1).tvCol2.getText().toString());
        AppHost.tap(a.viewReadInput.findViewById(R.id.btnActiveAll));
        follow(a, 500);
        assertEquals("Bad", row(a.viewReadInput, 2).tvCol2.getText().toString());   // the injector's open circuit
        AppHost.tap(a.viewReadInput.findViewById(R.id.btnRefresh));
        follow(a, 500);
        assertEquals("ON", row(a.viewReadInput, 3).tvCol2.getText().toString());
        assertEquals(tool.received().toString(), "[#SBB01_ON, #SBBALL_ON, #SBBREAD]", tool.received().toString());
        AppHost.screenshot(a, "keytool-read-input");
    }

    @Test
    public void liveDataIsShown() throws Exception {
        BluetoothFunctionActivity a = connect(open("READ_OUTPUT"));
        assertEquals("Good", row(a.viewReadOutput, 11).tvCol2.getText().toString());   // 12.4-12.8 V
        assertEquals("OFF", row(a.viewReadOutput, 12).tvCol2.getText().toString());
        assertEquals("0", row(a.viewReadOutput, 13).tvCol2.getText().toString());
        AppHost.screenshot(a, "keytool-read-output");
    }

    @Test
    public void diagnoseShowsOnlyStoredFaults() throws Exception {
        BluetoothFunctionActivity a = connect(open("DIAGNOSTIC"));
        assertEquals(View.VISIBLE, row(a.viewDiagnostic, 23).getVisibility());   // code 12, injector circuit
        assertEquals(View.GONE, row(a.viewDiagnostic, 21).getVisibility());
        assertEquals(View.GONE, a.viewDiagnostic.findViewById(R.id.tvNoError).getVisibility());
        AppHost.screenshot(a, "keytool-diagnostic");
    }

    @Test
    public void checksEcmIdAndStarts() throws Exception {
        BluetoothFunctionActivity a = connect(open("CHECK_ECMID_START"));
        ((TextView) a.viewCheckEcmID.findViewById(R.id.edtECMID)).setText("123456");
        AppHost.tap(a.viewCheckEcmID.findViewById(R.id.btnChecking));
        AppHost.tap(a.viewCheckEcmID.findViewById(R.id.btnStart));
        follow(a, 500);
        assertTrue(a.tvLogging.getText().toString().contains("<< #SBBECM_OK"));
        assertTrue(tool.engineRunning());
        assertTrue(text(a.viewCheckEcmID.findViewById(R.id.lnLogEcm), "123456") != null);   // history
        AppHost.screenshot(a, "keytool-check-ecm");
    }

    @Test
    public void unlocksSteeringLock() throws Exception {
        BluetoothFunctionActivity a = connect(open("UNLOCK_STEERING"));
        AppHost.tap(a.viewUnlockSteeringLock.findViewById(R.id.btnUnlock));
        follow(a, 500);
        assertEquals(false, tool.steeringLocked());
        assertTrue(a.tvLogging.getText().toString().contains("<< #SBBUNLOCK_OK"));
        AppHost.screenshot(a, "keytool-unlock");
    }

    @Test
    public void resetCodeIsRefusedByTheServer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetCodeActivity.class);
        intent.putExtra("activity_title", "RESET CODE");   // as HomeActivity's RESET_CODE category opens it
        Activity a = follow(AppHost.start(intent), 300);
        ((TextView) a.findViewById(R.id.edtKeyID)).setText("4F21A0");
        ((TextView) a.findViewById(R.id.edtImmoID)).setText("88213");
        AppHost.tap(a.findViewById(R.id.btnCalc));
        follow(a, 1000);
        assertEquals("The licence server refused this request.", toast());
        assertEquals("", ((TextView) a.findViewById(R.id.tvResetCode)).getText().toString());
        AppHost.screenshot(a, "keytool-reset-code");
    }

    // rules

    @Test
    public void noPairedToolListsNothingAndSendsNothing() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>());
        BluetoothFunctionActivity a = open("READ_INPUT");
        assertEquals(0, ((ListView) a.viewListDeviceBT.findViewById(R.id.lstView)).getAdapter().getCount());
        assertEquals(View.GONE, a.fr_read_input.getVisibility());
        assertEquals(false, a.btnRefreshClicked());
        assertEquals(Common.getStringRs(a, R.string.not_connect), toast());
    }

    @Test
    public void connectErrorKeepsTheDeviceList() {
        socket.setConnectException(new IOException("read failed, socket might closed or timeout"));
        BluetoothFunctionActivity a = open("READ_OUTPUT");
        closeSocket();   // the tool is out of range: the socket's connect fails
        connect(a);
        assertEquals(false, a.connected);
        assertEquals(View.VISIBLE, a.frListDevice.getVisibility());
        assertTrue(a.tvLogging.getText().toString().contains("connect error: read failed"));
        assertEquals(Common.getStringRs(a, R.string.not_connect), toast());
    }

    @Test
    public void wrongEcmIdIsRefusedAndTheEngineDoesNotStart() {
        BluetoothFunctionActivity a = connect(open("CHECK_ECMID_START"));
        TextView ecm = a.viewCheckEcmID.findViewById(R.id.edtECMID);
        ecm.setText("300000000");                                    // above the ECM id range: not sent
        AppHost.tap(a.viewCheckEcmID.findViewById(R.id.btnChecking));
        assertEquals(Common.getStringRs(a, R.string.ecmid_incorrect), toast());
        ecm.setText("654321");
        AppHost.tap(a.viewCheckEcmID.findViewById(R.id.btnChecking));
        AppHost.tap(a.viewCheckEcmID.findViewById(R.id.btnStart));
        follow(a, 500);
        assertEquals("[#SBBECM_654321, #SBBSTART]", tool.received().toString());
        assertTrue(a.tvLogging.getText().toString().contains("<< #SBBSTART_NG"));
        assertEquals(false, tool.engineRunning());
    }

    @Test
    public void toolSwitchedOffEndsTheConnection() {
        BluetoothFunctionActivity a = connect(open("READ_INPUT"));
        tool.stop();
        follow(a, 500);
        assertEquals(false, a.connected);
        assertTrue(a.tvLogging.getText().toString().contains("connection lost"));
        AppHost.tap(a.viewReadInput.findViewById(R.id.btnRefresh));
        assertEquals(Common.getStringRs(a, R.string.not_connect), toast());
    }

    // helpers

    /** Text of the latest toast (the app's toasts carry their own view). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        View tv = t.getView() == null ? null : t.getView().findViewById(R.id.tvContent);
        return tv instanceof TextView ? ((TextView) tv).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    void closeSocket() {
        ReflectionHelpers.callInstanceMethod(socket, "close");
    }

    static ViewBluetoothItem row(View panel, int pos) {
        return panel.findViewById(R.id.lnContent).findViewWithTag(1000 + pos);
    }

    /** The shown TextView under root whose text is the given one, or null. */
    static TextView text(View root, String value) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(value) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), value);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list slot (view_N) whose title (tvTitle_N) shows the given text. */
    static void click(View root, String value) {
        TextView title = text(root, value);
        String name = title.getResources().getResourceEntryName(title.getId());
        int slot = title.getResources().getIdentifier("view" + name.substring(name.lastIndexOf('_')), "id",
                RuntimeEnvironment.getApplication().getPackageName());
        View row = (View) title.getParent();
        while (row.findViewById(slot) == null) row = (View) row.getParent();
        AppHost.tap(row.findViewById(slot));
    }
}
