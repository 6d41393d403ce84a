package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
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

import java.util.Arrays;

import device.DiagnosticTool;

/**
 * Behind the activation checks. With a Yamaha ECM: the CO adjustment reads, raises and reads back
 * the idle CO trim; the ABS check reports the pump switch, then the valves. On the tool: the idle
 * air control valve runs for its timed turn; the Yamaha speed simulation, picked from the server's
 * sensor list, hands its speed to the tool, and the crank simulation its tooth layout, then its
 * rpm. With a Honda ECM: a parameter's graph plots the streamed engine data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolChecksTest extends ToolTest {

    @Before
    public void setUp() throws Exception {
        storeDiagnoseData();
    }

    /** The rows a detail screen holds, as {"title", "content"} objects. */
    static String rows(View view) throws Exception {
        java.lang.reflect.Field rows = view.getClass().getDeclaredField("arrayList");
        rows.setAccessible(true);
        return rows.get(view).toString();
    }

    java.util.List<String> sent(int from) {
        return tool.received.subList(from, tool.received.size());
    }

    @Test
    public void coAdjustmentRaisesTheTrimAndReadsItBack() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("YAMAHA", "B6H1");
        functionList(Constants.HangXe.YAMAHA);
        int from = tool.received.size();
        tap("CO adjustment");
        View view = activity.showViewHandle.viewAdjustCoValueInfo;
        assertTrue(rows(view), rows(view).contains("\"1450\"") && rows(view).contains("\"12\""));
        tap(view.findViewById(R.id.btnTang));
        DeviceHost.run(1000);
        assertEquals(sent(from).toString(), 13, tool.ecm.coTrim);
        assertTrue(rows(view), rows(view).contains("\"13\""));
        assertEquals(Arrays.asList("YKC1", "YRC1", "YTC1", "YRC1"), sent(from));
        AppHost.screenshot(activity, "tool_adjust_co");
    }

    /** Yamaha ABS function list, its active check opened and started. */
    View absCheck(boolean valvesWorking) throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("YAMAHA", "B6H1");
        tool.ecm.absJetWorking = valvesWorking;
        activity = linkedBehindGate();
        Common.hangXe = Constants.HangXe.YAMAHA;
        Common.system = "abs";
        Common.diagnose_function = "";
        activity.auto_check_xe = false;
        activity.showViewHandle.initViewListDynamic(Constants.ViewKeys.LIST_DIAGNOSE_FUNCTION, new JSONObject().put("name", "YAMAHA"));
        DeviceHost.run(300);
        int from = tool.received.size();
        tap("Active checking");
        View view = activity.showViewHandle.viewActiveCheckingDetails2;
        assertTrue(rows(view), rows(view).contains("\"ON\""));
        tap(view.findViewById(R.id.btnOK));
        DeviceHost.run(1000);
        assertEquals(Arrays.asList("AYKK", "AYRK", "AYEK", "AYRK"), sent(from));
        return view;
    }

    @Test
    public void absCheckReportsSwitchAndValvesOn() throws Exception {
        View view = absCheck(true);
        assertFalse(rows(view), rows(view).contains("OFF"));
        AppHost.screenshot(activity, "tool_abs_active_check");
    }

    @Test
    public void absCheckReportsStuckValvesOff() throws Exception {
        View view = absCheck(false);
        assertTrue(rows(view), rows(view).contains("\"ON\"") && rows(view).contains("\"OFF\""));
    }

    @Test
    public void idleAirValveTurnsForItsTimedRun() throws Exception {
        activity = linkedBehindGate();
        activity.showViewHandle.showViewMonitorIACV(new JSONObject().put("name", "IACV"));
        View view = activity.showViewHandle.viewMonitorIACV;
        tap(view.findViewById(R.id.btnClockWise));
        DeviceHost.run(500);
        assertEquals("GIYT", tool.bench.iacv);
        assertFalse(view.findViewById(R.id.btnPause).isEnabled());
        AppHost.screenshot(activity, "tool_iacv_clockwise");
        DeviceHost.run(3000);
        assertNull("stopped by AAA", tool.bench.iacv);
        assertTrue(view.findViewById(R.id.btnAntiClockWise).isEnabled());
    }

    @Test
    public void yamahaSpeedSimulationHandsItsSpeedToTheTool() throws Exception {
        activity = fromMenu("Simulate sensor", "Speed sensor (Yamaha)");
        View view = activity.showViewHandle.viewSimulateSensor;
        for (int i = 0; i < 3; i++) {
            tap(view.findViewById(R.id.btnUp));
            DeviceHost.run(300);
        }
        tap(view.findViewById(R.id.btnPause));
        DeviceHost.run(1000);
        assertEquals(Arrays.asList("VKTT", "VKKT", "VKST", "VKDT"), sent(tool.received.indexOf("VKTT")));
        assertEquals(30, tool.bench.simulatedSpeed);
        AppHost.screenshot(activity, "tool_simulate_vss_yamaha");
    }

    @Test
    public void crankSimulationSetsTheToothLayoutThenTheRpm() throws Exception {
        activity = linkedBehindGate();
        int from = tool.received.size();
        activity.showViewHandle.showViewSimulateSensor(new JSONObject().put("function", "CKP_1")
                .put("name", "Crank 24-1").put("min", "300").put("max", "3000").put("step_size", "100").put("unit", "rpm"));
        View view = activity.showViewHandle.viewSimulateSensor;
        tap(view.findViewById(R.id.btnUp));
        DeviceHost.run(300);
        tap(view.findViewById(R.id.btnPause));
        DeviceHost.run(1000);
        assertEquals(Arrays.asList("WMCE", "WMCS"), sent(from));
        assertEquals("01", tool.bench.crankLayout);
        assertEquals(400, tool.bench.crankRpm);
        tap(view.findViewById(R.id.btnPause));
        DeviceHost.run(1000);
        assertEquals("stopped by AAA", 0, tool.bench.crankRpm);
    }

    @Test
    public void parameterGraphPlotsTheStreamedEngineSpeed() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770");
        functionList(Constants.HangXe.HONDA);
        tap("Engine data");
        activity.showViewHandle.viewSelectEngineData.btnOKClicked();
        DeviceHost.run(1000);
        RecyclerView list = laidOut(activity.showViewHandle.viewReadEngineData.findViewById(R.id.recyclerView));
        tap(rowAt(list, 0).findViewById(R.id.btnGraph));
        DeviceHost.run(1000);
        View graph = activity.showViewHandle.viewGraphCustom;
        LineChart chart = graph.findViewById(R.id.graphView);
        int points = chart.getData().getEntryCount();
        assertTrue("points " + points, points >= 3);
        float rpm = chart.getData().getDataSetByIndex(0).getEntryForIndex(points - 1).getY();
        assertTrue("rpm " + rpm, rpm >= 1400 && rpm < 1600);
        AppHost.screenshot(activity, "tool_engine_data_graph");
    }
}
