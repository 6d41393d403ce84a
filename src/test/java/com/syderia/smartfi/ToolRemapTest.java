package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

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

    /** Binh shares a custom remap of his Wave; the server answers the share id. */
    String sharedByBinh() throws Exception {
        JSONObject payload = new JSONObject().put("function", "custom_remap_type_1").put("data", new JSONObject()
                .put("hang_xe", "HONDA")
                .put("ecm_data", new JSONObject().put("ten_xe", "Wave Alpha 110").put("ecm_id", "38770-K03"))
                .put("remap_data", new JSONObject().put("title", "Stage 1"))
                .put("file_data", new JSONObject().put("title", "wave_rev_limit.remap")));
        JSONObject body = new JSONObject().put("function", "custom_remap_type_1").put("file_name", "wave_rev_limit.remap")
                .put("data", payload).put("file_content", ROWS);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/smarttool/upload_share_file").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("X-Allmoto-User-Token", "uid-binh");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next()).getString("data");
        }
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
        RecyclerView list = laidOut(activity.showViewHandle.currentView().findViewById(R.id.lstView));
        assertTrue(texts(list), texts(list).contains("wave_rev_limit.remap"));
        list.getChildAt(0).findViewById(R.id.btnAction2).performClick();
        DeviceHost.run(1500);

        ViewGroup rows = activity.showViewHandle.viewRemapCustom.findViewById(R.id.lnViewContent);
        assertEquals(2, rows.getChildCount());
        ViewRemapCustomItem rev = (ViewRemapCustomItem) rows.getChildAt(0);
        assertEquals("9500", rev.edtValue.getText().toString());
        rev.btnUp.performClick();
        DeviceHost.run(500);
        assertEquals("9600", rev.edtValue.getText().toString());
        AppHost.screenshot(activity, "tool_remap_custom_shared");

        activity.showViewHandle.viewRemapCustom.findViewById(R.id.btnSave).performClick();
        DeviceHost.run(500);
        File[] saved = new File(FileUtils.getAppDataDir(activity)).listFiles((dir, name) -> name.endsWith(".remap"));
        assertEquals(1, saved.length);
        JSONArray file = new JSONArray(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
        assertEquals("9600", file.getJSONObject(0).getJSONObject("data").getString("changed_value"));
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
}
