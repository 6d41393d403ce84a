package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.view.ViewEditorResetEcm;
import com.syderia.smartfi.view.ViewSmartKeyEditor;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import device.DiagnosticTool;

/**
 * Key and immobilizer writes of the tool from behind the activation checks: the smart-key EEPROM
 * editor, the key list's restore and copy, and the IMMO EEPROM write / reset of an ECM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolKeysTest extends ToolTest {

    @Before
    public void setUp() {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770-K03").withKey(true, "A1B2C3D4E5F601").withKey(false, "0A0B0C0D0E0F10");
        Common.smart_key_jack_str = "";
        Common.is_next_action = false;
    }

    static boolean switchedOn(RecyclerView list, int row) {
        return ((CompoundButton) rowAt(list, row).findViewById(R.id.btnSwitch)).isChecked();
    }

    // ---------------------------------------------------------------- smart-key editor

    ViewSmartKeyEditor openEditor(BluetoothNewFunctionActivity activity) throws Exception {
        Common.current_function = "SMART_KEY";
        JSONObject data = new JSONObject().put("name", "Smart key editor").put("function", "KIDL").put("type", "editor_smartkey");
        activity.showViewHandle.showView(new ViewSmartKeyEditor(activity, data), data);
        DeviceHost.run(1000);
        return activity.showViewHandle.viewSmartKeyEditor;
    }

    @Test
    public void keySwitchedOnInTheEditorIsWrittenAndReadBack() throws Exception {
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        ViewSmartKeyEditor editor = openEditor(activity);
        RecyclerView list = ToolFilesTest.list(editor);
        assertEquals(4, list.getAdapter().getItemCount());
        assertFalse(switchedOn(list, 1));

        ToolWriteTest.click(rowAt(list, 1), R.id.btnSwitch);
        ToolWriteTest.click(editor, R.id.btnWriteIC);
        assertEquals(1, tool.ecm.keys.get(1)[0]);

        ToolWriteTest.click(editor, R.id.btnReadIC);
        assertTrue(switchedOn(ToolFilesTest.list(editor), 1));
        assertEquals(java.util.Arrays.asList("KIDL", "KIDL", "KIDL"), tool.received.subList(2, 5));
        AppHost.screenshot(activity, "tool_smart_key_editor");
    }

    @Test
    public void unitRefusesADumpWithNoKeyLeftOn() throws Exception {
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        ViewSmartKeyEditor editor = openEditor(activity);
        ToolWriteTest.click(rowAt(ToolFilesTest.list(editor), 0), R.id.btnSwitch);
        ToolWriteTest.click(editor, R.id.btnWriteIC);

        assertEquals(1, tool.ecm.keys.get(0)[0]);
        assertEquals("The unit did not take the request. Check its connection.", ToolWriteTest.popupText(activity));
    }

    // ---------------------------------------------------------------- key list: restore / copy

    BluetoothNewFunctionActivity keyList(String type) throws Exception {
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        Common.current_function = "SMART_KEY";
        JSONObject data = new JSONObject().put("name", "Key ids").put("function", "KIDL").put("type", type);
        activity.showViewHandle.showViewListKeyId(activity, data);
        DeviceHost.run(1000);
        return activity;
    }

    /** Picks the key to take, confirms, then picks the slot to overwrite and confirms. */
    static void takeKey(BluetoothNewFunctionActivity activity, int from, int to) {
        ToolWriteTest.click(ToolWriteTest.row(activity, from), R.id.frRoot);
        ToolWriteTest.click(ToolWriteTest.popup(activity), R.id.btnOK);
        ToolWriteTest.click(ToolWriteTest.row(activity, to), R.id.frRoot);
        ToolWriteTest.click(ToolWriteTest.popup(activity), R.id.btnOK);
    }

    @Test
    public void restoredKeyIsSwitchedOnAgain() throws Exception {
        BluetoothNewFunctionActivity activity = keyList("restore_key_id");
        takeKey(activity, 1, 1);

        assertEquals(1, tool.ecm.keys.get(1)[0]);
        assertTrue(switchedOn(ToolFilesTest.list(activity.showViewHandle.viewListKeyId), 1));
        assertFalse(Common.is_next_action);
    }

    @Test
    public void unitRefusesACopyOfAKeyItHolds() throws Exception {
        BluetoothNewFunctionActivity activity = keyList("clone_key_id");
        takeKey(activity, 0, 2);

        assertEquals(2, tool.ecm.keys.size());
        assertEquals("The unit did not take the request. Check its connection.", ToolWriteTest.popupText(activity));
    }

    // ---------------------------------------------------------------- ECM IMMO reset

    /** From the tool's menu: the smart key functions of the vehicle's jack, then the ECU reset. */
    ViewEditorResetEcm openResetEcm() throws Exception {
        fromMenu("Smart key", "Honda", "Air Blade 125", "SCU 6P jack", "ECU reset", "IMMO reset");
        return activity.showViewHandle.viewEditorResetEcm;
    }

    @Test
    public void immoEepromIsWrittenThenReset() throws Exception {
        ViewEditorResetEcm screen = openResetEcm();
        assertEquals("445566", ToolMemoryTest.text(rowAt(ToolFilesTest.list(screen), 1), R.id.edtContent));

        ToolWriteTest.click(screen, R.id.btnWriteEeprom);
        assertEquals("A1 B2 C3 44 55 66", tool.ecm.immo);
        assertEquals(Common.getStringRs(activity, "write_eeprom_success"), ToolWriteTest.popupText(activity));
        AppHost.screenshot(activity, "tool_immo_reset");

        ToolWriteTest.click(ToolWriteTest.popup(activity), R.id.btnOK);
        ToolWriteTest.click(screen, R.id.btnReset);
        assertEquals("", tool.ecm.immo);
        assertEquals(Common.getStringRs(activity, "reset_immo_shindengen_successful"), ToolWriteTest.popupText(activity));
    }

    @Test
    public void immoEepromIsWrittenWithWrite() throws Exception {
        ToolWriteTest.click(openResetEcm(), R.id.btnWrite);
        assertEquals("A1 B2 C3 44 55 66", tool.ecm.immo);
        assertEquals(Common.getStringRs(activity, "write_eeprom_success"), ToolWriteTest.popupText(activity));
    }

    @Test
    public void writeProtectedEcmRefusesTheImmoWrite() throws Exception {
        tool.ecm.eepromLocked = true;
        tool.ecm.immo = "01 02";
        ToolWriteTest.click(openResetEcm(), R.id.btnWriteEeprom);

        assertEquals("01 02", tool.ecm.immo);
        // Reached through the smart key menu, the refusal names the unit (SerialReceiveData's smart key text).
        assertEquals("The unit did not take the request. Check its connection.", ToolWriteTest.popupText(activity));
    }
}
