package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.other.FileUtils;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.view.ViewBluetoothPopup;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Scanner;

import device.DiagnosticTool;

/**
 * Writes of the tool from behind the activation checks: a key id entered into a slot of the smart-key
 * unit, a remap file flashed into the ECM through the RS chain, and the tool's files backed up to the
 * server and restored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolWriteTest extends ToolTest {

    @Before
    public void setUp() throws Exception {
        // Anna's Firebase id, as LoginActivity stores it (the backup upload sends only this).
        SharedPreference.set(org.robolectric.RuntimeEnvironment.getApplication(), Common.Keys.FIREBASE_USER_ID, "uid-anna");
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770-K03").withKey(true, "A1B2C3D4E5F601").withKey(true, "0A0B0C0D0E0F10");
    }

    static View popup(BluetoothNewFunctionActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof ViewBluetoothPopup) return content.getChildAt(i);
        throw new AssertionError("no popup");
    }

    static String popupText(BluetoothNewFunctionActivity activity) {
        return ((TextView) popup(activity).findViewById(R.id.tvPopupContent)).getText().toString();
    }

    static void click(View view, int id) {
        tap(view.findViewById(id));
        DeviceHost.run(1500);
    }

    // ---------------------------------------------------------------- keys

    /** From the tool's menu: the smart key function of the vehicle's jack. */
    BluetoothNewFunctionActivity keyList(String function) throws Exception {
        return fromMenu("Smart key", "Honda", "Air Blade 125", "SCU 6P jack", function);
    }

    static View row(BluetoothNewFunctionActivity activity, int position) {
        RecyclerView list = ToolFilesTest.list(activity.showViewHandle.viewListKeyId);
        return rowAt(list, position);
    }

    /** Picks a slot of the write list, confirms, enters the key id and confirms the overwrite. */
    static void writeKey(BluetoothNewFunctionActivity activity, int slot, String keyId) {
        click(row(activity, slot), R.id.frRoot);
        click(popup(activity), R.id.btnOK);
        View entry = activity.showViewHandle.viewWriteKeyId;
        ((TextView) entry.findViewById(R.id.edtKeyID)).setText(keyId);
        click(entry, R.id.btnOK);
        click(popup(activity), R.id.btnOK);
    }

    @Test
    public void keyIdEnteredIntoAFreeSlotIsReadBack() throws Exception {
        BluetoothNewFunctionActivity activity = keyList("Write key id");
        assertEquals("... ...", ToolMemoryTest.text(row(activity, 2), R.id.tvCol2));

        writeKey(activity, 2, "11223344556677");
        assertTrue(Arrays.equals(new int[]{1, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77}, tool.ecm.keys.get(2)));

        click(activity.showViewHandle.viewListKeyId, R.id.btnOK);
        assertEquals("11223344556677", ToolMemoryTest.text(row(activity, 2), R.id.tvCol2));
        AppHost.screenshot(activity, "tool_key_written");
    }

    @Test
    public void unitRefusesAKeyIdItHoldsInAnotherSlot() throws Exception {
        BluetoothNewFunctionActivity activity = keyList("Write key id");
        writeKey(activity, 2, "A1B2C3D4E5F601");
        assertEquals(2, tool.ecm.keys.size());
        assertEquals("The unit did not take the request. Check its connection.", popupText(activity));
    }

    @Test
    public void removedKeyLeavesItsSlotEmpty() throws Exception {
        BluetoothNewFunctionActivity activity = keyList("Remove key");
        click(row(activity, 1), R.id.frRoot);
        click(popup(activity), R.id.btnOK);
        assertEquals(0xFF, tool.ecm.keys.get(1)[0]);
        assertEquals("... ...", ToolMemoryTest.text(row(activity, 1), R.id.tvCol2));
    }

    // ---------------------------------------------------------------- remap

    /** As ViewMotoInfo opens it once the ECM is identified; the first file is picked and confirmed. */
    BluetoothNewFunctionActivity flashFirstFile() throws Exception {
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        JSONObject moto = new JSONObject().put("ecm_id", "38770-K03").put("ten_xe", "Wave Alpha 110");
        activity.showViewHandle.showViewRemappingFiles(moto, "", "", "");
        DeviceHost.run(1500);
        click(rowAt(ToolFilesTest.list(activity.showViewHandle.viewRemappingFiles), 0), R.id.frRoot);
        click(popup(activity), R.id.btnOK);
        DeviceHost.run(3000);
        return activity;
    }

    String fileOnServer(String id) throws Exception {
        try (Scanner in = new Scanner(new URL(server.baseUrl() + "/vps/get_file_remap?file_id=" + id).openStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next()).getJSONArray("data").getJSONObject(0).getString("hex_data");
        }
    }

    String flash(int from, int to) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i < to; i++) s.append(String.format("%02X", tool.ecm.flash[i]));
        return s.toString();
    }

    @Test
    public void remapFileIsFlashedToTheEcmToTheEnd() throws Exception {
        BluetoothNewFunctionActivity activity = flashFirstFile();
        assertEquals(fileOnServer("9001"), flash(0, 2048));
        assertEquals(Arrays.asList("RSKT", "RSPC", "RSFC", "RSWK", "RSCP"), tool.received.subList(2, 7));
        assertEquals("RSED", tool.received.get(tool.received.size() - 1));
        assertEquals(Common.getSmartToolMessageData(activity, 575), popupText(activity));
        AppHost.screenshot(activity, "tool_remap_flashed");
    }

    @Test
    public void failedPageEraseStopsTheFlash() throws Exception {
        tool.ecm.wornPage = 0x0400;
        BluetoothNewFunctionActivity activity = flashFirstFile();
        assertEquals("RSCP", tool.received.get(tool.received.size() - 1));
        assertFalse(tool.received.contains("RSED"));
        assertEquals(fileOnServer("9001").substring(0, 2048), flash(0, 1024));
        assertEquals("00000000", flash(1024, 1028));
        assertEquals(Common.getSmartToolMessageData(activity, 74), popupText(activity));
    }

    // ---------------------------------------------------------------- backup

    @Test
    public void backedUpFilesAreRestored() throws Exception {
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        File dir = new File(FileUtils.getAppDataDir(activity));
        File keys = new File(dir, "honda_1_save_input_keyid.log");
        Files.write(keys.toPath(), "[{\"title\":\"1234\"}]".getBytes(StandardCharsets.UTF_8));
        activity.showViewHandle.showViewBackupRestore(new JSONObject());
        DeviceHost.run(1000);
        View screen = activity.showViewHandle.viewBackupRestore;

        click(screen, R.id.btnBackup);
        assertEquals(Common.getStringRs(activity, "backup_successful"), popupText(activity));
        popupOk(activity);

        assertTrue(keys.delete());
        click(screen, R.id.btnRestore);
        assertEquals(activity.getString(R.string.restore_successful), popupText(activity));
        assertEquals("[{\"title\":\"1234\"}]", new String(Files.readAllBytes(keys.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void restoreWithoutBackupFindsNoData() throws Exception {
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        activity.showViewHandle.showViewBackupRestore(new JSONObject());
        DeviceHost.run(1000);
        click(activity.showViewHandle.viewBackupRestore, R.id.btnRestore);
        assertEquals(Common.getStringRs(activity, "no_data"), popupText(activity));
    }
}
