package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.pelsavik.utility.SharedPreference;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.view.ViewHexFile;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.SharedPreferenceSecure;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import device.DiagnosticTool;

/**
 * Jobs 1 and 4 of the tool, from behind the activation checks: the remap files the server holds for
 * the ECM, and the tool account of the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolFilesTest extends ToolTest {
    static RecyclerView list(View screen) {
        RecyclerView list = screen.findViewById(R.id.lstView);
        laidOut(list);
        return list;
    }

    /** Title of a row as the list's adapter binds it. */
    @SuppressWarnings("unchecked")
    static String row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new android.widget.FrameLayout(list.getContext()), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** As ViewMotoInfo opens it once the ECM is identified. */
    BluetoothNewFunctionActivity remapFilesOf(String ecmId) throws Exception {
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        JSONObject moto = new JSONObject().put("ecm_id", ecmId).put("ten_xe", "Wave Alpha 110");
        activity.showViewHandle.showViewRemappingFiles(moto, "", "", "");
        DeviceHost.run(1500);
        return activity;
    }

    /** Remapping from the tool's menu: the vehicle's ECM is identified, and its OK opens the ECM's remap files. */
    @Test
    public void remapFilesOfTheEcmComeFromTheServer() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770");
        fromMenu("Remapping", "Honda", "Keihin", "Vehicle list", "Air Blade 125 38770-KVB");
        ToolWriteTest.click(activity.showViewHandle.viewMotoInfo, R.id.btnOK);
        RecyclerView list = list(activity.showViewHandle.viewRemappingFiles);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("air_blade_stage1.bin", row(list, 0));
        AppHost.screenshot(activity, "tool_remap_files");
    }

    /** The ECM chosen by hand from the stored Keihin list is looked up without probing the vehicle. */
    @Test
    public void remapFilesOfAnEcmChosenByHand() throws Exception {
        SharedPreference.set(RuntimeEnvironment.getApplication(), Common.Keys.LIST_ECM_KEIHIN,
                JsonParser.parseString(ToolSession.read("app_data.json")).getAsJsonObject().get("list_ecm_keihin").toString());
        fromMenu("Remapping", "Honda", "Keihin", "Choose the ECM");
        RecyclerView ecms = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.lstView));
        tap(ecms, "Wave Alpha 110");
        ToolWriteTest.click(activity.showViewHandle.viewMotoInfo, R.id.btnOK);

        assertEquals(2, list(activity.showViewHandle.viewRemappingFiles).getAdapter().getItemCount());
        assertEquals(java.util.Arrays.asList("INFM", "BLEE"), tool.received);
    }

    /** ECU firmware update from the menu: the chosen ECM's OK lists the server's firmware files; the one tapped is flashed. */
    @Test
    public void firmwareFileIsFlashedToTheEcm() throws Exception {
        SharedPreference.set(RuntimeEnvironment.getApplication(), Common.Keys.LIST_ECM_FREE,
                JsonParser.parseString(ToolSession.read("app_data.json")).getAsJsonObject().get("list_ecm_free").toString());
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770-K03");
        fromMenu("Remapping", "Honda", "Keihin", "ECU firmware update");
        tap(laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.lstView)), "Wave Alpha 110");
        AppHost.tap(activity.showViewHandle.viewMotoInfo.findViewById(R.id.btnOK));
        DeviceHost.run(1500);

        assertTrue(activity.showViewHandle.currentView() == activity.showViewHandle.viewRemappingFiles);
        RecyclerView files = activity.showViewHandle.viewRemappingFiles.findViewById(R.id.lstView);
        assertEquals("wave_ecu_fw_1_2.bin", row(files, 0));
        AppHost.screenshot(activity, "tool_firmware_files");
        AppHost.tap(files.getChildAt(0));
        DeviceHost.run(500);
        AppHost.tap(ToolWriteTest.popup(activity).findViewById(R.id.btnOK));
        DeviceHost.run(3000);

        StringBuilder flashed = new StringBuilder();
        for (int i = 0; i < 1024; i++) flashed.append(String.format("%02X", tool.ecm.flash[i]));
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(server.baseUrl() + "/vps/get_file_remap?file_id=9201").openStream(), "UTF-8")) {
            assertEquals(new JSONObject(in.useDelimiter("\\A").next()).getJSONArray("data").getJSONObject(0).getString("hex_data"), flashed.toString());
        }
        assertEquals(Common.getSmartToolMessageData(activity, 575), ToolWriteTest.popupText(activity));
    }

    /** A Yamaha remap asks for confirmation before its files open. */
    @Test
    public void yamahaRemapFilesOpenOnceConfirmed() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("YAMAHA", "B6H1");
        fromMenu("Remapping", "Yamaha", "Vehicle list", "Jupiter FI B6H1");
        ToolWriteTest.click(ToolWriteTest.popup(activity), R.id.btnOK);  // ignition on
        ToolWriteTest.click(activity.showViewHandle.viewMotoInfo, R.id.btnOK);
        assertNull(activity.showViewHandle.viewRemappingFiles);

        ToolWriteTest.click(ToolWriteTest.popup(activity), R.id.btnOK);
        assertTrue(activity.showViewHandle.currentView() == activity.showViewHandle.viewRemappingFiles);
        assertEquals("B6H1", Common.data_moto_info.getString("ecm_id"));
    }

    @Test
    public void ecmWithoutRemapFilesIsTold() throws Exception {
        BluetoothNewFunctionActivity activity = remapFilesOf("99999-XXX");
        assertEquals(null, list(activity.showViewHandle.viewRemappingFiles).getAdapter());
        assertEquals("There is no remap file for this ECM yet.",
                ((TextView) activity.findViewById(R.id.tvPopupContent)).getText().toString());
    }

    @Test
    public void toolAccountShowsTheSignedInUser() throws Exception {
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        activity.showViewHandle.showViewSmartFiAccount(new JSONObject().put("name", "Account"));
        DeviceHost.run(1000);
        View account = activity.showViewHandle.viewSmartFiAccount;
        assertEquals("anna@example.com", ((TextView) account.findViewById(R.id.edtEmail)).getText().toString());
        assertFalse(((TextView) account.findViewById(R.id.edtFullname)).getText().toString().isEmpty());
        AppHost.screenshot(activity, "tool_account");
    }

    /** The tool account from the menu's options: its extension of the tool's expiry is sent and refused. */
    @Test
    public void toolExpiryExtensionIsRefused() throws Exception {
        // Anna's tool, as her account record on the server carries it.
        Common.updateUserInfo(RuntimeEnvironment.getApplication(), new JSONObject().put("smartfi_device_id", tool.mac)
                .put("smartfi_version", "2.1.4").put("smartfi_active_date", "2025-01-10").put("smartfi_expired_date", "2026-01-10"));
        activity = linkedBehindGate();
        activity.showViewHandle.showMainView();
        DeviceHost.run(300);
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.action_info_device);
        View account = activity.showViewHandle.viewSmartFiAccount;
        assertTrue(until(() -> account.findViewById(R.id.btnResign).isShown()));

        AppHost.tap(account.findViewById(R.id.btnResign));
        android.app.Dialog code = ShadowDialog.getLatestDialog();
        ((TextView) code.findViewById(R.id.edtActiveCode)).setText("ext-2026");
        AppHost.tap(code.findViewById(R.id.btnActive));
        DeviceHost.run(1500);
        assertEquals("The licence server refused this request.", ToolWriteTest.popupText(activity));
        assertEquals("10/01/2026", ((TextView) account.findViewById(R.id.edtSmartFiExpiredDate)).getText().toString());
        AppHost.screenshot(activity, "tool_account_extension_refused");
    }

    @Test
    public void toolAccountsAppInfoShowsTheAppsNote() throws Exception {
        SharedPreferenceSecure.set(RuntimeEnvironment.getApplication(), Common.Keys.ALLMOTO_CONFIG, server.userConfig().toString());
        activity = linkedBehindGate();
        activity.showViewHandle.showMainView();
        DeviceHost.run(300);
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.action_info_device);
        ToolWriteTest.click(activity.showViewHandle.viewSmartFiAccount, R.id.btnAppInfo);
        assertEquals("Tool screens open faster.", ToolWriteTest.popupText(activity));
    }

    @Test
    public void yamahaEepromFileIsWrittenToTheEnd() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("YAMAHA", "2PH-00");
        BluetoothNewFunctionActivity activity = remapFilesOf("2PH-00");
        Common.hangXe = com.vn.syderia.common.Constants.HangXe.YAMAHA;
        ToolWriteTest.click(rowAt(list(activity.showViewHandle.viewRemappingFiles), 0), R.id.frRoot);
        ToolWriteTest.click(ToolWriteTest.popup(activity), R.id.btnOK);
        DeviceHost.run(2000);

        assertEquals(java.util.Arrays.asList("RYEI", "RYEB", "RYEK", "RYE1", "RYE2", "RYE1", "RYEN"), tool.received.subList(2, 9));
        StringBuilder written = new StringBuilder();
        for (byte b : tool.ecm.eepromWritten.toByteArray()) written.append(String.format("%02X", b & 0xFF));
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(server.baseUrl() + "/vps/get_file_remap?file_id=9101").openStream(), "UTF-8")) {
            assertEquals(new JSONObject(in.useDelimiter("\\A").next()).getJSONArray("data").getJSONObject(0).getString("hex_data"), written.toString());
        }
        assertEquals(Common.getSmartToolMessageData(activity, 575), ToolWriteTest.popupText(activity));
    }

    // ---------------------------------------------------------------- hex files

    /** The R5F odometer file of the server opened in the hex view, as ToolOdoKeyTest reaches it. */
    ViewHexFile odometerFile(BluetoothNewFunctionActivity activity) throws Exception {
        activity.showViewHandle.showViewModifyOdoR5F(new JSONObject().put("name", "ODO R5F").put("function", "ODOE").put("hang_xe_id", "1").put("ten_xe_id", "101"));
        DeviceHost.run(1500);
        tap(rowAt(list(activity.showViewHandle.viewModifyOdoR5F), 0));
        DeviceHost.run(1500);
        return activity.showViewHandle.viewHexFile;
    }

    @Test
    public void savedDumpIsOpenedAndWrittenBack() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770").withOdometer(12345);
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        ViewHexFile backup = odometerFile(activity);
        ToolWriteTest.click(backup, R.id.btnRead);
        ToolWriteTest.click(backup, R.id.btnSave);
        String saved = ToolMemoryTest.text(backup, R.id.lblFileName);
        assertTrue(saved, saved.matches("odoe_\\d+\\.hex"));

        ViewHexFile hex = odometerFile(activity);
        ToolWriteTest.click(hex, R.id.btnWrite);
        assertEquals(20500, tool.ecm.odometer());

        ToolWriteTest.click(hex, R.id.btnOpen);
        RecyclerView files = ShadowDialog.getLatestDialog().findViewById(R.id.lstView);
        assertEquals(saved, ToolMemoryTest.text(rowAt(files, 0), R.id.tvContent));
        tap(rowAt(files, 0).findViewById(R.id.frContent));
        DeviceHost.run(1000);
        assertEquals(saved, ToolMemoryTest.text(hex, R.id.lblFileName));
        ToolWriteTest.click(hex, R.id.btnWrite);
        assertEquals(12345, tool.ecm.odometer());
        AppHost.screenshot(activity, "tool_hex_file_opened");
    }

    @Test
    public void openWithoutSavedDumpsFindsNoData() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770").withOdometer(12345);
        ViewHexFile hex = odometerFile(linkedBehindGate());
        ToolWriteTest.click(hex, R.id.btnOpen);
        assertEquals(Common.getStringRs(hex.getContext(), "no_data") + "|", texts(ShadowToast.getLatestToast().getView()));
    }
}
