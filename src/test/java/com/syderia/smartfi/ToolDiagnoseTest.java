package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import device.DiagnosticTool;

/**
 * Tool jobs 1-3 behind the refused activation (as linkedBehindGate): disconnect and
 * the Bluetooth log, identifying the ECM of two brands (and none), clearing stored error codes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolDiagnoseTest extends ToolTest {

    @Before
    public void setUp() throws Exception {
        Common.yamaha_type = 0;
        Common.lxhd = -1;
    }

    /** Frames after the handshake (INFM, BLEE). */
    List<String> frames() {
        return tool.received.subList(2, tool.received.size());
    }

    /** Texts of the vehicle info rows. */
    @SuppressWarnings("unchecked")
    List<String> infoRows() {
        RecyclerView list = activity.showViewHandle.viewMotoInfo.findViewById(R.id.lstView);
        // app:layoutManager of view_moto_info is not applied until main's RecyclerView fix is merged.
        if (list.getLayoutManager() == null) list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView title = row.itemView.findViewById(R.id.tvTitle), content = row.itemView.findViewById(R.id.tvContent);
            rows.add(title.getText() + ": " + content.getText());
        }
        return rows;
    }

    @Override
    void popupOk() {
        super.popupOk();
        DeviceHost.run(2000);
    }

    void readCodes() {
        tap(activity.showViewHandle.viewReadErrorCode.findViewById(R.id.btnReadAgain));
        DeviceHost.run(2000);
    }

    @Test
    public void theLogShowsTheFramesAndDisconnectEndsTheLink() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770", new int[]{12, 3});
        activity = linkedBehindGate();
        activity.showViewHandle.showViewReadErrorCode(new JSONObject().put("name", "Read error codes"));
        readCodes();

        shadowOf(activity).clickMenuItem(R.id.action_test);
        DeviceHost.run(500);
        String log = ((TextView) activity.viewBluetoothLog.findViewById(R.id.tvLogging)).getText().toString();
        assertTrue(log, log.contains("send: 232E4B48482E"));                 // KHH asked
        assertTrue(log, log.contains("receive: 23 2E 4B 48 48 2E 4F 4B 2E 72 32")); // and answered
        AppHost.screenshot(activity, "tool_bluetooth_log");

        shadowOf(activity).clickMenuItem(R.id.action_setting_disconnect);
        DeviceHost.run(500);
        assertNull(activity.currentDevice);
        assertTrue(activity.showViewHandle.listSubview.isEmpty());
        assertEquals(View.VISIBLE, activity.showViewHandle.viewListDeviceBTLE.getVisibility());
        assertTrue(shadowOf(device).getBluetoothGatts().stream().allMatch(g -> shadowOf(g).isClosed()));
    }

    /**
     * The vehicle selection from the menu (brand, system, DLC jack, vehicle of the server's list); the probe
     * chain then detects the brand and the ECM id is looked up on the server.
     */
    void identify(String brand, String jack, String vehicle) throws Exception {
        fromMenu("Diagnose", "Diagnostic socket", brand, "Engine", jack, vehicle);
        DeviceHost.run(3000);
    }

    void identify() throws Exception {
        identify("Honda", "4-pin DLC", "Air Blade 125");
    }

    /** The rows of the function list that the info screen's OK opens. */
    String functionsAfterOk() {
        tap(activity.showViewHandle.viewMotoInfo.findViewById(R.id.btnOK));
        DeviceHost.run(1500);
        return rowsText(activity.showViewHandle.currentView().findViewById(R.id.lstView));
    }

    void tryAgainAfterIgnitionPrompt() {
        assertEquals("Turn the ignition on, then try again.", ((TextView) activity.findViewById(R.id.tvPopupContent)).getText().toString());
        popupOk();
    }

    static final List<String> ENGINE_CHAIN = Arrays.asList("DHKT", "WAK", "KKT", "PKT", "DPKT", "SKT", "ZKT", "MKT");

    @Test
    public void hondaKeihinIsDetectedAndLookedUp() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770");
        identify();

        assertEquals(Arrays.asList("DHKT", "WAK", "KKT", "KTX", "KRE"), frames());
        assertEquals(Constants.HangXe.HONDA, Common.hangXe);
        assertEquals(7, Common.lxhd);
        assertTrue(infoRows().toString(), infoRows().containsAll(Arrays.asList("Manufacturer: HONDA", "Model: Air Blade 125")));
        AppHost.screenshot(activity, "tool_moto_info_honda");
        String functions = functionsAfterOk();
        assertTrue(functions, functions.contains("Read error codes") && !functions.contains("CO adjustment"));
    }

    @Test
    public void yamahaIsDetectedAfterTheEngineChainAndLookedUp() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("YAMAHA", "B6H1");
        identify("Yamaha", "3-pin DLC", "Jupiter FI");
        assertEquals(ENGINE_CHAIN, frames());
        tryAgainAfterIgnitionPrompt();

        assertEquals(Arrays.asList("104K", "YRA1", "YRB1", "YRG1", "YRH1"), frames().subList(ENGINE_CHAIN.size(), frames().size()));
        assertEquals(Constants.HangXe.YAMAHA, Common.hangXe);
        assertEquals(1, Common.yamaha_type);
        assertTrue(infoRows().toString(), infoRows().containsAll(Arrays.asList("Manufacturer: YAMAHA", "Model: Jupiter FI")));
        AppHost.screenshot(activity, "tool_moto_info_yamaha");
        assertTrue(functionsAfterOk().contains("CO adjustment"));
    }

    @Test
    public void noEcmEndsWithTheConnectError() throws Exception {
        identify();
        tryAgainAfterIgnitionPrompt();

        // The connect error is shown and the info screen left (its removal stops the tool) for the vehicle list.
        assertEquals(Arrays.asList("104K", "DYKT", "YKT3", "YDT2", "AAA"), frames().subList(ENGINE_CHAIN.size(), frames().size()));
        assertTrue(rowsText(activity.showViewHandle.currentView().findViewById(R.id.lstView)).contains("Air Blade 125"));
    }

    @Test
    public void confirmedClearEmptiesTheEcmAndTheNextRead() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770", new int[]{12, 3}, new int[]{7, 1});
        activity = linkedBehindGate();
        activity.showViewHandle.showViewReadErrorCode(new JSONObject().put("name", "Read error codes"));
        readCodes();
        assertEquals("12-3,7-1", Common.errorCodeHH.toString());

        tap(activity.showViewHandle.viewReadErrorCode.findViewById(R.id.btnClearDTC));
        DeviceHost.run(500);
        assertEquals("Clear all stored error codes?", ((TextView) activity.findViewById(R.id.tvPopupContent)).getText().toString());
        popupOk();
        assertEquals("KCL", tool.received.get(tool.received.size() - 1));
        assertTrue(tool.ecm.errors.isEmpty());
        assertEquals("The error codes were cleared.", ((TextView) activity.findViewById(R.id.tvPopupContent)).getText().toString());

        popupOk();
        readCodes();
        assertEquals("", Common.errorCodeHH.toString());
    }
}
