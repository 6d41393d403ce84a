package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.view.ViewHexFile;
import com.syderia.smartfi.view.ViewInputKeyIdSmartKey;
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
 * From behind the activation checks: the R5F odometer file from the server written into the dashboard
 * and read back; smart-key registration (the vehicle's key id entered, the new fob switched on as the
 * popup asks, the SCU registers it; a wrong key id is refused).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolOdoKeyTest extends ToolTest {

    @Before
    public void setUp() {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770-K03").withKey(true, "A1B2C3D4E5F601");
        tool.ecm.keyId = "123456789";
        tool.ecm.fobOn = "0A0B0C0D0E0F10";
        Common.smart_key_jack_str = "scu_1_33";
        Common.smart_key_jack_id = "";
        Common.smart_key_id_input = "";
        Common.is_insert_key_id = false;
    }

    /** Opens the key id entry of the add-key function, enters the key id and confirms the fob popup. */
    BluetoothNewFunctionActivity addKey(String keyId) throws Exception {
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        Common.current_function = "SMART_KEY";
        JSONObject data = new JSONObject().put("name", "Add key").put("function", "KIDA").put("type", "add_new_key");
        activity.showViewHandle.showView(new ViewInputKeyIdSmartKey(activity, data), data);
        ViewInputKeyIdSmartKey entry = activity.showViewHandle.viewInputKeyIdSmartKey;
        ((TextView) entry.findViewById(R.id.edtContent)).setText(keyId);
        ToolWriteTest.click(entry, R.id.btnOK);
        assertEquals(Common.getStringRs(activity, "on_fob_new_honda"), ToolWriteTest.popupText(activity));
        ToolWriteTest.click(ToolWriteTest.popup(activity), R.id.btnOK);
        return activity;
    }

    @Test
    public void newFobIsRegisteredAndListed() throws Exception {
        BluetoothNewFunctionActivity activity = addKey("123456789");

        assertEquals(2, tool.ecm.keys.size());
        assertEquals(1, tool.ecm.keys.get(1)[0]);
        RecyclerView list = ToolFilesTest.list(activity.showViewHandle.viewListKeyId);
        assertEquals("0A0B0C0D0E0F10", ToolMemoryTest.text(rowAt(list, 1), R.id.tvCol2));
        assertEquals(java.util.Arrays.asList("KIDA", "KIDA"), tool.received.subList(2, 4));
        AppHost.screenshot(activity, "tool_smart_key_add");
    }

    @Test
    public void unitRefusesAWrongKeyId() throws Exception {
        BluetoothNewFunctionActivity activity = addKey("987654321");

        assertEquals(1, tool.ecm.keys.size());
        assertEquals("The unit did not take the request. Check its connection.", ToolWriteTest.popupText(activity));
    }

    @Test
    public void yamahaFobIsRegisteredFromTheMenu() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("YAMAHA", "B6H1").withKey(true, "A1B2C3D4E5F601");
        tool.ecm.keyId = "123456";
        tool.ecm.fobOn = "0A0B0C0D0E0F10";
        BluetoothNewFunctionActivity activity = fromMenu("Smart key", "Yamaha", "NVX 155", "SCU 4P jack", "Add key");
        ViewInputKeyIdSmartKey entry = activity.showViewHandle.viewInputKeyIdSmartKey;
        ((TextView) entry.findViewById(R.id.edtContent)).setText("123456");
        ToolWriteTest.click(entry, R.id.btnOK);
        assertEquals(Common.getStringRs(activity, "on_fob_new_off_fob_old_yamaha"), ToolWriteTest.popupText(activity));
        ToolWriteTest.click(ToolWriteTest.popup(activity), R.id.btnOK);

        assertEquals(1, tool.ecm.keys.get(1)[0]);
        RecyclerView list = ToolFilesTest.list(activity.showViewHandle.viewListKeyId);
        assertEquals("0A0B0C0D0E0F10", ToolMemoryTest.text(rowAt(list, 1), R.id.tvCol2));
    }

    // ---------------------------------------------------------------- R5F odometer

    @Test
    public void odometerFileFromTheServerIsWrittenAndReadBack() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770").withOdometer(12345);
        // From the tool's menu: the vehicle's R5F meter files (hang_xe_id 1, ten_xe_id 101).
        BluetoothNewFunctionActivity activity = fromMenu("ODO program", "Honda", "Wave R5F", "ODO R5F");
        RecyclerView files = ToolFilesTest.list(activity.showViewHandle.viewModifyOdoR5F);
        assertEquals(1, files.getAdapter().getItemCount());
        assertEquals("Wave R5F 20500 km", ToolMemoryTest.text(rowAt(files, 0), R.id.tvTitle));

        tap(rowAt(files, 0));
        DeviceHost.run(1500);
        ViewHexFile hex = activity.showViewHandle.viewHexFile;
        assertEquals("wave_r5f_20500.hex", ToolMemoryTest.text(hex, R.id.lblFileName));
        ToolWriteTest.click(hex, R.id.btnWrite);
        assertEquals(20500, tool.ecm.odometer());

        hex.showHex("");
        ToolWriteTest.click(hex, R.id.btnRead);
        assertEquals("00 00 50 14", hex.hexData.substring(0, 11));
        assertEquals(java.util.Arrays.asList("ODOE", "ODOE"), tool.received.subList(2, 4));
        AppHost.screenshot(activity, "tool_odo_r5f");
    }

    @Test
    public void odometerResetFileFromTheServerIsWritten() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770").withOdometer(12345);
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        Common.current_function = "ODO_PROGRAM";
        activity.showViewHandle.showViewResetODO(new JSONObject().put("name", "ODO reset").put("function", "ODOE"));
        DeviceHost.run(1500);
        RecyclerView files = ToolFilesTest.list(activity.showViewHandle.viewResetODO);
        assertEquals("air_blade_odo.bin", ToolMemoryTest.text(rowAt(files, 0), R.id.tvTitle));

        tap(rowAt(files, 0));
        DeviceHost.run(1500);
        ToolWriteTest.click(activity.showViewHandle.viewHexFile, R.id.btnWrite);
        assertEquals(0, tool.ecm.odometer());
        AppHost.screenshot(activity, "tool_odo_reset");
    }
}
