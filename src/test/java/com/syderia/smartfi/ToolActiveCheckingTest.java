package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.JsonUtils;
import com.vn.syderia.common.SharedPreferenceSecure;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import device.DiagnosticTool;

/**
 * Active checking of actuators on a Kawasaki engine, from behind the activation checks: the list
 * holds the brand's actuators of the app data, and starting one drives it through the ECM; the LED
 * check lights the tool's LED output. A Yamaha type 1 actuator is tested after the ignition prompt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolActiveCheckingTest extends ToolTest {

    @Before
    public void setUp() throws Exception {
        // Stored as LoginActivity stores the app data's list.
        JSONArray list = new JSONObject(ToolSession.read("app_data.json")).getJSONArray("active_checking_diagnose");
        SharedPreferenceSecure.set(RuntimeEnvironment.getApplication(), Common.Keys.ACTIVE_CHECKING_DIAGNOSE, list.toString());
        tool.ecm = new DiagnosticTool.Ecm("KAWASAKI", "21175");
        Common.active_checking_diagnose_category = Common.current_function = "";
    }

    /** The actuator list of the engine, then the fuel pump's detail screen started. */
    View driveFuelPump(BluetoothNewFunctionActivity activity) throws Exception {
        Common.hangXe = Constants.HangXe.KAWASAKI;
        activity.showViewHandle.showViewActiveChecking(new JSONObject().put("name", "Active checking"));
        RecyclerView list = activity.showViewHandle.viewActiveChecking.findViewById(R.id.lstView);
        assertEquals(2, list.getAdapter().getItemCount());
        JSONObject pump = JsonUtils.parseJsonArray(SharedPreferenceSecure.get(activity, Common.Keys.ACTIVE_CHECKING_DIAGNOSE, "")).getJSONObject(0);
        activity.showViewHandle.viewActiveChecking.itemClicked(pump);
        View details = activity.showViewHandle.viewActiveCheckingDetails;
        tap(details.findViewById(R.id.btnOK));
        DeviceHost.run(1000);
        assertEquals("WA1", tool.received.get(tool.received.size() - 1));
        return details;
    }

    /** The rows the detail screen's list holds. */
    static boolean status(View details, String note) throws Exception {
        java.lang.reflect.Field rows = details.getClass().getDeclaredField("arrayList");
        rows.setAccessible(true);
        return rows.get(details).toString().contains(note);
    }

    @Test
    public void workingFuelPumpIsReportedDriven() throws Exception {
        tool.ecm.actuators.put("WA1", true);
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        View details = driveFuelPump(activity);
        AppHost.screenshot((android.app.Activity) details.getContext(), "tool_active_checking");
        assertTrue(status(details, Common.getStringRs(details.getContext(), R.string.active_success_note)));
    }

    @Test
    public void deadFuelPumpIsReportedFailed() throws Exception {
        tool.ecm.actuators.put("WA1", false);
        View details = driveFuelPump(linkedBehindGate());
        assertTrue(status(details, Common.getStringRs(details.getContext(), R.string.active_fail_note)));
    }

    /** The LED function's check: start lights the LED output (LEDE) and the status row shows it. */
    View checkLed(boolean working) throws Exception {
        tool.bench.ledWorking = working;
        BluetoothNewFunctionActivity activity = fromMenu("LED system", "Honda", "Air Blade 125");
        View view = activity.showViewHandle.viewActiveCheckingLED;
        assertEquals(3, ((RecyclerView) view.findViewById(R.id.lstView)).getAdapter().getItemCount());
        tap(view.findViewById(R.id.btnOK));
        DeviceHost.run(1000);
        assertEquals("LEDE", tool.received.get(tool.received.size() - 1));
        return view;
    }

    @Test
    public void workingLedIsReportedOn() throws Exception {
        View view = checkLed(true);
        AppHost.screenshot((android.app.Activity) view.getContext(), "tool_active_checking_led");
        assertTrue(status(view, "LED ON"));
    }

    @Test
    public void deadLedIsReportedOff() throws Exception {
        assertTrue(status(checkLed(false), "LED OFF"));
    }

    /** A Yamaha type 1 engine's fuel pump relay tested after the ignition prompt, then started. */
    View yamahaActuatorTest(boolean working) throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("YAMAHA", "B6H1");
        tool.ecm.yamahaActuators.put("36", working);
        storeDiagnoseData();
        Common.active_checking_diagnose_category = "1"; // as its category list sets it
        functionList(Constants.HangXe.YAMAHA);
        tap("Active checking");
        tap("Fuel pump relay");
        int from = tool.received.size();
        View popup = activity.findViewById(R.id.tvPopupContent); // the ignition prompt: OK
        while (!(popup instanceof com.syderia.smartfi.view.ViewBluetoothPopup)) popup = (View) popup.getParent();
        tap(popup.findViewById(R.id.btnOK));
        DeviceHost.run(1000);
        View view = activity.showViewHandle.viewActiveCheckingDetails;
        assertTrue(status(view, "\"OFF\""));
        tap(view.findViewById(R.id.btnOK));
        DeviceHost.run(1000);
        assertEquals(java.util.Arrays.asList("YKK1", "YRK1", "YEK1", "YRK1"), tool.received.subList(from, tool.received.size()));
        return view;
    }

    @Test
    public void yamahaActuatorTestShowsTheDrivenRelayOn() throws Exception {
        View view = yamahaActuatorTest(true);
        assertTrue(status(view, "\"ON\""));
        AppHost.screenshot(activity, "tool_yamaha_active_check");
    }

    @Test
    public void yamahaActuatorTestShowsADeadRelayOff() throws Exception {
        View view = yamahaActuatorTest(false);
        assertFalse(status(view, "\"ON\""));
    }
}
