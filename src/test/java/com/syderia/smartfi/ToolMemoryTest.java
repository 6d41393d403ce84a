package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.view.ViewEditorODO2;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import device.DiagnosticTool;

/**
 * Jobs 2 and 3 of the tool, from behind the activation checks (as linkedBehindGate):
 * the odometer in the dashboard EEPROM and the key ids of the smart-key unit, read, written and read back
 * through the app's screens; the unit refuses some writes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolMemoryTest extends ToolTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** From the tool's menu. */
    ViewEditorODO2 openOdoEditor(String brand, String vehicle) throws Exception {
        BluetoothNewFunctionActivity activity = fromMenu("ODO program", brand, vehicle, "ODO editor");
        ViewEditorODO2 editor = activity.showViewHandle.viewEditorODO2;
        tap(editor.findViewById(R.id.btnReadIC));
        DeviceHost.run(1000);
        return editor;
    }

    @Test
    public void odometerWrittenToTheDashboardIsReadBack() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770").withOdometer(12345);
        ViewEditorODO2 editor = openOdoEditor("Honda", "Wave R5F");
        assertEquals("12345", text(editor, R.id.edtValueRead));

        ((TextView) editor.findViewById(R.id.edtValueWrite)).setText("20500");
        tap(editor.findViewById(R.id.btnWriteIC));
        DeviceHost.run(1000);
        assertEquals(20500, tool.ecm.odometer());

        ((TextView) editor.findViewById(R.id.edtValueRead)).setText("");
        tap(editor.findViewById(R.id.btnReadIC));
        DeviceHost.run(1000);
        assertEquals("20500", text(editor, R.id.edtValueRead));
        assertEquals(java.util.Arrays.asList("ODOE", "ODOE", "ODOE"), tool.received.subList(2, 5));
        AppHost.screenshot(activity, "tool_odo_editor");
    }

    @Test
    public void readAndWriteButtonsReadAndWriteTheOdometer() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770").withOdometer(12345);
        ViewEditorODO2 editor = fromMenu("ODO program", "Honda", "Wave R5F", "ODO editor").showViewHandle.viewEditorODO2;
        ToolWriteTest.click(editor, R.id.btnRead);
        assertEquals("12345", text(editor, R.id.edtValueRead));

        ((TextView) editor.findViewById(R.id.edtValueWrite)).setText("777");
        ToolWriteTest.click(editor, R.id.btnWrite);
        assertEquals(777, tool.ecm.odometer());
    }

    @Test
    public void yamahaDashboardOdometerIsRead() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("YAMAHA", "B6H1").withOdometer(8800);
        assertEquals("8800", text(openOdoEditor("Yamaha", "Exciter 150"), R.id.edtValueRead));
    }

    @Test
    public void writeProtectedEepromRefusesTheWriteAndTheEditorStays() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770").withOdometer(12345);
        tool.ecm.eepromLocked = true;
        ViewEditorODO2 editor = openOdoEditor("Honda", "Wave R5F");

        ((TextView) editor.findViewById(R.id.edtValueWrite)).setText("1");
        tap(editor.findViewById(R.id.btnWriteIC));
        DeviceHost.run(1000);

        assertEquals(12345, tool.ecm.odometer());
        assertEquals("The unit did not take the request. Check its connection.", text(activity.getWindow().getDecorView(), R.id.tvPopupContent));
        assertTrue(activity.showViewHandle.currentView() == editor);
    }

    RecyclerView keyList(BluetoothNewFunctionActivity activity) {
        RecyclerView list = activity.showViewHandle.viewListKeyId.findViewById(R.id.lstView);
        laidOut(list);
        return list;
    }

    BluetoothNewFunctionActivity openKeyList() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770").withKey(true, "A1B2C3D4E5F601").withKey(true, "0A0B0C0D0E0F10");
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        Common.current_function = "SMART_KEY";
        JSONObject data = new JSONObject().put("name", "Key ids").put("function", "KIDL").put("type", "list_key_id");
        activity.showViewHandle.showViewListKeyId(activity, data);
        DeviceHost.run(1000);
        return activity;
    }

    static void switchKey(RecyclerView list, int row) {
        tap(rowAt(list, row).findViewById(R.id.btnSwitch));
        DeviceHost.run(1000);
    }

    @Test
    public void keySwitchedOffInTheUnitIsReadBackOff() throws Exception {
        BluetoothNewFunctionActivity activity = openKeyList();
        RecyclerView list = keyList(activity);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("0A0B0C0D0E0F10", text(rowAt(list, 1), R.id.tvCol2));
        assertEquals("... ...", text(rowAt(list, 2), R.id.tvCol2));

        switchKey(list, 1);
        assertEquals(0, tool.ecm.keys.get(1)[0]);

        tap(activity.showViewHandle.viewListKeyId.findViewById(R.id.btnOK));
        DeviceHost.run(1000);
        list = keyList(activity);
        assertTrue(((android.widget.CompoundButton) rowAt(list, 0).findViewById(R.id.btnSwitch)).isChecked());
        assertTrue(!((android.widget.CompoundButton) rowAt(list, 1).findViewById(R.id.btnSwitch)).isChecked());
        assertEquals(java.util.Arrays.asList("KIDL", "KIDL", "KIDL"), tool.received.subList(2, 5));
        AppHost.screenshot(activity, "tool_key_ids");
    }

    @Test
    public void unitRefusesToSwitchOffItsLastKey() throws Exception {
        BluetoothNewFunctionActivity activity = openKeyList();
        switchKey(keyList(activity), 1);
        switchKey(keyList(activity), 0);

        assertEquals(1, tool.ecm.keys.get(0)[0]);
        assertEquals("The unit did not take the request. Check its connection.", text(activity.getWindow().getDecorView(), R.id.tvPopupContent));
        assertTrue("the key list is closed", activity.showViewHandle.listSubview.isEmpty());
    }
}
