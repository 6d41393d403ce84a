package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.other.FileUtils;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.bean.DiagnoseData;
import com.syderia.smartfi.view.ViewRemapCustomItem;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.SharedPreferenceSecure;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import device.DiagnosticTool;

/**
 * Remap leftovers of the tool, from behind the activation checks: a custom remap another user
 * shared, opened from the shared-file list and edited into a saved ".remap" file, and the firmware
 * check of the tool against the version the server offers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolRemapTest extends ToolTest {
    static final String ROWS = "[{\"data\":{\"name\":\"Rev limit\",\"name_uk\":\"Rev limit\",\"type_show\":\"edit_text\","
            + "\"type\":\"rpm_limit\",\"value\":\"9500\",\"step\":\"100\",\"unit\":\"rpm\"}},"
            + "{\"data\":{\"name\":\"Decel fuel cut\",\"name_uk\":\"Decel fuel cut\",\"type_show\":\"check_box\",\"value\":\"true\"}}]";

    /** A 2 x 2 grid: corner, axis headers and one fuel cell of 0x64 (100) that steps by y. */
    static final String GRID = "{\"cells\":[{\"real_pos\":0,\"col_max\":2},"
            + "{\"real_pos\":1,\"col_max\":2,\"is_first_row\":true,\"str_dec\":\"2000\"},"
            + "{\"real_pos\":2,\"col_max\":2,\"is_first_column\":true,\"str_dec\":\"10\"},"
            + "{\"real_pos\":3,\"pos\":0,\"col_max\":2,\"str_hex\":\"64\",\"str_dec\":\"100.0\","
            + "\"data\":{\"type_2\":\"change_fuel\",\"size\":\"1\",\"conversion\":\"x\",\"conversion_edit\":\"y\"}}]}";

    /** Binh shares a custom remap of his Wave; the server answers the share id. */
    String sharedByBinh() throws Exception {
        return sharedByBinh("custom_remap_type_1", ROWS);
    }

    String sharedByBinh(String function, String content) throws Exception {
        JSONObject payload = new JSONObject().put("function", function).put("data", new JSONObject()
                .put("hang_xe", "HONDA")
                .put("ecm_data", new JSONObject().put("ten_xe", "Wave Alpha 110").put("ecm_id", "38770-K03"))
                .put("remap_data", new JSONObject().put("title", "Stage 1"))
                .put("file_data", new JSONObject().put("title", "wave_rev_limit.remap")));
        JSONObject body = new JSONObject().put("function", function).put("file_name", "wave_rev_limit.remap")
                .put("data", payload).put("file_content", content);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/smarttool/upload_share_file").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("X-Allmoto-User-Token", "uid-binh");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return answer(c.getInputStream()).getString("data");
    }

    static JSONObject answer(InputStream stream) throws Exception {
        try (Scanner in = new Scanner(stream, "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    /** Opens the first shared file of the list. */
    static void openFirst(BluetoothNewFunctionActivity activity) {
        RecyclerView list = laidOut(activity.showViewHandle.currentView().findViewById(R.id.lstView));
        assertTrue(texts(list), texts(list).contains("wave_rev_limit.remap"));
        tap(rowAt(list, 0).findViewById(R.id.btnAction2));
        DeviceHost.run(1500);
    }

    /** The shared-file list of the ids the user holds (SHARING_IDS, as a scanned QR code stores them). */
    BluetoothNewFunctionActivity sharingList(String ids) throws Exception {
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        SharedPreference.set(activity, Common.Keys.SHARING_IDS, ids);
        activity.showViewHandle.initViewListDynamic(Constants.ViewKeys.LIST_SHARING, new JSONObject().put("name", "Shared files"));
        DeviceHost.run(1500);
        return activity;
    }

    @Test
    public void sharedRemapOpensAndAnEditReachesTheSavedFile() throws Exception {
        BluetoothNewFunctionActivity activity = sharingList(sharedByBinh());
        openFirst(activity);

        ViewGroup rows = activity.showViewHandle.viewRemapCustom.findViewById(R.id.lnViewContent);
        assertEquals(2, rows.getChildCount());
        ViewRemapCustomItem rev = (ViewRemapCustomItem) rows.getChildAt(0);
        assertEquals("9500", rev.edtValue.getText().toString());
        tap(rev.btnUp);
        DeviceHost.run(500);
        assertEquals("9600", rev.edtValue.getText().toString());
        AppHost.screenshot(activity, "tool_remap_custom_shared");

        tap(activity.showViewHandle.viewRemapCustom.findViewById(R.id.btnSave));
        DeviceHost.run(500);
        File[] saved = new File(FileUtils.getAppDataDir(activity)).listFiles((dir, name) -> name.endsWith(".remap"));
        assertEquals(1, saved.length);
        JSONArray file = new JSONArray(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
        assertEquals("9600", file.getJSONObject(0).getJSONObject("data").getString("changed_value"));
    }

    @Test
    public void restoreDefaultUnticksABoxTheUserTicked() throws Exception {
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        JSONArray rows = new JSONArray("[{\"data\":{\"name\":\"Decel fuel cut\",\"name_uk\":\"Decel fuel cut\","
                + "\"type_show\":\"check_box\",\"value\":\"false\",\"advance\":\"true\"}}]");
        activity.showViewHandle.showViewRemapCustomFromShare(activity, new JSONObject()
                .put("remap_data", new JSONObject().put("title", "Stage 1"))
                .put("ecm_data", new JSONObject().put("ten_xe", "Wave Alpha 110"))
                .put("file_data", new JSONObject().put("data", rows))
                .put("is_advance", "true"), null);
        DeviceHost.run(500);
        ViewRemapCustomItem item = (ViewRemapCustomItem) ((ViewGroup) activity.showViewHandle.viewRemapCustom.findViewById(R.id.lnViewContent)).getChildAt(0);

        tap(item.cbSelectItem);
        assertTrue(item.cbSelectItem.isChecked());
        tap(item.findViewById(R.id.lnReset));
        DeviceHost.run(500);
        assertFalse(item.cbSelectItem.isChecked());
        assertEquals("false", rows.getJSONObject(0).getJSONObject("data").getString("changed_value"));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void editedGridCellIsSharedOnTablets() throws Exception {
        SharedPreference.set(org.robolectric.RuntimeEnvironment.getApplication(), Common.Keys.FIREBASE_USER_ID, "uid-anna");
        String binhs = sharedByBinh("custom_remap_type_2", GRID);
        BluetoothNewFunctionActivity activity = sharingList(binhs);
        openFirst(activity);

        View cell = ((ViewGroup) ((ViewGroup) activity.showViewHandle.viewRemapCustomNew.findViewById(R.id.lstView)).getChildAt(1)).getChildAt(1);
        assertEquals("100.0|", texts(cell));
        tap(cell);
        DeviceHost.run(500);
        activity.edtRemapValue.setText("5");
        tap(activity.findViewById(R.id.btnRemapUp));
        assertEquals("105.0|", texts(cell));
        AppHost.screenshot(activity, "tool_remap_grid");

        tap(activity.findViewById(R.id.btnShareFileRemap));
        DeviceHost.run(1500);
        String[] ids = SharedPreference.get(activity, Common.Keys.SHARING_IDS, "").split(",");
        assertEquals(2, ids.length);
        JSONObject shared = answer(new URL(server.baseUrl() + "/smarttool/get_share_file?file_id=" + ids[1]).openStream());
        assertEquals("custom_remap_type_2", shared.getString("function"));
        JSONObject edited = new JSONObject(shared.getString("file_content")).getJSONArray("cells").getJSONObject(3);
        assertEquals("69", edited.getString("str_hex"));
        assertEquals("105.0", edited.getString("str_dec"));
    }

    /** The shared files from the function menu's options (scanning a QR code needs a camera: hidden). */
    @Test
    public void sharedFilesOpenFromTheMenusOptions() throws Exception {
        String id = sharedByBinh();
        storeDiagnoseData();
        activity = linkedBehindGate();
        SharedPreference.set(activity, Common.Keys.SHARING_IDS, id);
        activity.showViewHandle.showMainView();
        DeviceHost.run(300);
        assertTrue(activity.menu.findItem(R.id.share_list).isVisible());
        assertFalse(activity.menu.findItem(R.id.scan_qr_code).isVisible());
        shadowOf(activity).clickMenuItem(R.id.share_list);
        DeviceHost.run(1500);
        assertEquals("Shared files", activity.getTitleText());
        AppHost.screenshot(activity, "tool_shared_files");
        openFirst(activity);
        assertEquals(2, ((ViewGroup) activity.showViewHandle.viewRemapCustom.findViewById(R.id.lnViewContent)).getChildCount());
    }

    /** A custom remap from the menu goes on to the vehicle; the ECM's remap file opens in the custom editor. */
    void customRemapFile(String remap) throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770");
        fromMenu("Remapping", "Honda", "Keihin", remap, "Air Blade 125 38770-KVB");
        tap(activity.showViewHandle.viewMotoInfo.findViewById(R.id.btnOK));
        DeviceHost.run(1500);
        RecyclerView files = activity.showViewHandle.viewRemappingFiles.findViewById(R.id.lstView);
        assertEquals("air_blade_stage1.bin", ToolFilesTest.row(files, 0));
        tap(files, "air_blade_stage1.bin");
    }

    /** The file's parameter rows are edited, saved and opened again. */
    @Test
    public void customRemapOfTheVehicleEditsTheFilesParameters() throws Exception {
        customRemapFile("Custom remap");
        assertTrue(activity.showViewHandle.currentView() == activity.showViewHandle.viewRemapCustom);
        ViewGroup rows = activity.showViewHandle.viewRemapCustom.findViewById(R.id.lnViewContent);
        assertEquals(2, rows.getChildCount());
        ViewRemapCustomItem rev = (ViewRemapCustomItem) rows.getChildAt(0);
        tap(rev.btnUp);
        assertEquals("9600", rev.edtValue.getText().toString());
        AppHost.screenshot(activity, "tool_remap_custom");

        ToolWriteTest.click(activity.showViewHandle.viewRemapCustom, R.id.btnSave);
        File[] saved = new File(FileUtils.getAppDataDir(activity)).listFiles((dir, name) -> name.endsWith(".remap"));
        JSONArray file = new JSONArray(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
        assertEquals("9600", file.getJSONObject(0).getJSONObject("data").getString("changed_value"));
        rows.removeAllViews();
        ToolWriteTest.click(activity.showViewHandle.viewRemapCustom, R.id.btnOpen);
        tap(rowAt(ShadowDialog.getLatestDialog().findViewById(R.id.lstView), 0).findViewById(R.id.frContent));
        DeviceHost.run(500);
        assertEquals(2, rows.getChildCount());
        assertEquals("9600", ((ViewRemapCustomItem) rows.getChildAt(0)).edtValue.getText().toString());
    }

    /** On a tablet the file's own map opens in the grid; a cell stepped up is flashed into the ECM. */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void mapGridOfTheVehicleFlashesTheEditedCell() throws Exception {
        customRemapFile("Custom remap (map grid)");
        ViewGroup grid = activity.showViewHandle.viewRemapCustomNew.findViewById(R.id.lstView);
        assertEquals("|2000|4000|6000|", texts(grid.getChildAt(0)));
        View cell = ((ViewGroup) grid.getChildAt(1)).getChildAt(1);
        assertEquals("74.0|", texts(cell));   // byte 16 of the file, 0x4A
        tap(cell);
        activity.edtRemapValue.setText("5");
        tap(activity.findViewById(R.id.btnRemapUp));
        assertEquals("79.0|", texts(cell));
        tap(activity.findViewById(R.id.btnRemapUp));
        tap(activity.findViewById(R.id.btnUndoRemap));
        assertEquals("79.0|", texts(cell));
        AppHost.screenshot(activity, "tool_remap_grid_file");

        tap(activity.findViewById(R.id.btnStartRemapping));
        assertTrue(until(() -> tool.received.contains("RSED")));
        assertEquals(0x4F, tool.ecm.flash[16]);
        assertEquals(Common.getSmartToolMessageData(activity, 575), ToolWriteTest.popupText(activity));
    }

    /** The grid's toolbar: its cells in hex and back, live engine data above it, and the grid saved and opened again. */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void mapGridShowsHexReadsTheEngineAndIsSavedAndOpened() throws Exception {
        customRemapFile("Custom remap (map grid)");
        ViewGroup grid = activity.showViewHandle.viewRemapCustomNew.findViewById(R.id.lstView);
        View cell = ((ViewGroup) grid.getChildAt(1)).getChildAt(1);
        tap(activity.findViewById(R.id.btnSwitchMode));
        assertEquals("4A|", texts(cell));
        tap(activity.findViewById(R.id.btnSwitchMode));
        assertEquals("74.0|", texts(cell));

        tap(activity.findViewById(R.id.btnReadEngine));
        TextView parameter = activity.showViewHandle.viewRemapCustomNew.findViewById(R.id.tvParameter);
        assertTrue(until(() -> parameter.getText().toString().contains("PARAMETER_KEY_01: 1")));
        AppHost.screenshot(activity, "tool_remap_grid_toolbar");

        tap(cell);
        activity.edtRemapValue.setText("5");
        tap(activity.findViewById(R.id.btnRemapUp));
        tap(activity.findViewById(R.id.btnSaveFileRemap));
        tap(activity.findViewById(R.id.btnRemapDown));
        assertEquals("74.0|", texts(cell));
        tap(activity.findViewById(R.id.btnOpenFileRemap));
        tap(rowAt(ShadowDialog.getLatestDialog().findViewById(R.id.lstView), 0).findViewById(R.id.frContent));
        DeviceHost.run(500);
        assertEquals("79.0|", texts(((ViewGroup) grid.getChildAt(1)).getChildAt(1)));

        activity.onNewBackPressed();
        DeviceHost.run(500);
        assertEquals("the stream is stopped", "AAA", tool.received.get(tool.received.size() - 1));
    }

    @Test
    public void gridIsNotOpenedOnPhones() throws Exception {
        BluetoothNewFunctionActivity activity = sharingList(sharedByBinh("custom_remap_type_2", GRID));
        openFirst(activity);
        assertEquals(null, activity.showViewHandle.viewRemapCustomNew);
        assertEquals(Common.getStringRs(activity, "not_support_mobile"), ToolWriteTest.popupText(activity));
    }

    @Test
    public void unknownShareIdListsNothing() throws Exception {
        BluetoothNewFunctionActivity activity = sharingList("777");
        RecyclerView list = activity.showViewHandle.currentView().findViewById(R.id.lstView);
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(Common.getStringRs(activity, R.string.no_data)));
    }

    // ---------------------------------------------------------------- firmware

    /** The server's answer stored as LoginActivity stores it; then the identity requests a passed activation sends. */
    BluetoothNewFunctionActivity identified() throws Exception {
        SharedPreferenceSecure.set(org.robolectric.RuntimeEnvironment.getApplication(), Common.Keys.ALLMOTO_CONFIG, server.userConfig().toString());
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        activity.send(DiagnoseData.toHex(activity, "INFS"));
        DeviceHost.run(1500);
        assertEquals("INFO", tool.received.get(tool.received.size() - 1));
        return activity;
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void newerFirmwareOnTheServerIsOffered() throws Exception {
        BluetoothNewFunctionActivity activity = identified();
        assertEquals(Common.getStringRs(activity, "new_firmware_version") + " 2.2.0", ToolWriteTest.popupText(activity));
        ToolWriteTest.click(ToolWriteTest.popup(activity), R.id.btnOK);

        View screen = activity.showViewHandle.viewCheckForNewUpdate;
        assertTrue(text(screen, R.id.tvCurrentVersion).endsWith(" 2.1.4"));
        assertTrue(text(screen, R.id.tvNewVersion).endsWith(" 2.2.0"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnCheckUpdate).getVisibility());
        AppHost.screenshot(activity, "tool_firmware_update");
    }

    @Test
    public void toolOnTheServersFirmwareIsUpToDate() throws Exception {
        server.userConfig().getAsJsonObject("upgrade_file").getAsJsonObject("smart_fi_pro").addProperty("version_firmware", "2.1.4");
        BluetoothNewFunctionActivity activity = identified();
        shadowOf(activity).clickMenuItem(R.id.test_upgrade);
        DeviceHost.run(1000);

        View screen = activity.showViewHandle.viewCheckForNewUpdate;
        assertTrue(text(screen, R.id.tvNewVersion).endsWith(" 2.1.4"));
        assertEquals(text(screen, R.id.tvCurrentVersion), View.GONE, screen.findViewById(R.id.btnCheckUpdate).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvIsNewVersion).getVisibility());
    }

    @Test
    public void theUpdateScreensAppInfoShowsTheAppsNote() throws Exception {
        BluetoothNewFunctionActivity activity = identified();
        ToolWriteTest.click(ToolWriteTest.popup(activity), R.id.btnOK);
        ToolWriteTest.click(activity.showViewHandle.viewCheckForNewUpdate, R.id.btnAppInfo);
        assertEquals("Tool screens open faster.", ToolWriteTest.popupText(activity));
    }
}
