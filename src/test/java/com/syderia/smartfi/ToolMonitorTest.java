package com.syderia.smartfi;

import static com.syderia.smartfi.ToolMeasureTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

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

import java.util.Arrays;

import de.nitri.gauge.Gauge;

/**
 * Hall and speed sensor jobs of the tool, from behind the activation checks: the crankshaft Hall
 * monitor grades each phase from the levels the tool streams and, from its check popup, the sensor as
 * a whole; the speed sensor check judges the readings since its popup; the sensor simulation's gauge
 * shows the output the tool reads back; the ECM 3-phase bench test shows which starter phases the
 * bench ECM drives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolMonitorTest extends ToolTest {
    BluetoothNewFunctionActivity activity;

    @Before
    public void setUp() {
        Common.current_sensor = "";
    }

    /** Presses the check popup's first button after the tool has streamed for a second. */
    void checkFromPopup() {
        DeviceHost.run(1000);
        View popup = activity.findViewById(R.id.tvPopupContent);
        while (!(popup instanceof ViewBluetoothPopup)) popup = (View) popup.getParent();
        tap(popup.findViewById(R.id.btnOK));
        DeviceHost.run(200);
    }

    View ckpMonitor() throws Exception {
        activity = fromMenu("Sensor check", "CKP Hall sensor");
        DeviceHost.run(1000);
        assertEquals("GCYI", tool.received.get(2));
        View view = activity.showViewHandle.viewMonitorCKP;
        tap(view.findViewById(R.id.btnCheckCkpHall));
        checkFromPopup();
        return view;
    }

    @Test
    public void ckpMonitorGradesEveryPulsingPhaseGood() throws Exception {
        View view = ckpMonitor();
        for (int id : new int[]{R.id.tvCheckStt01, R.id.tvCheckStt02, R.id.tvCheckStt03, R.id.tvCheckStt04})
            assertEquals("Good", text(view, id));
        assertEquals(Common.getStringRs(activity, "ckp_status_good"), text(view, R.id.tvStateCkp));
        AppHost.screenshot(activity, "tool_ckp_monitor");
    }

    @Test
    public void ckpMonitorNamesTheDeadPhase() throws Exception {
        tool.bench.ckpHall[1] = false;
        View view = ckpMonitor();
        assertEquals("Good", text(view, R.id.tvCheckStt01));
        assertEquals("Error", text(view, R.id.tvCheckStt02));
        assertEquals("OFF", text(view, R.id.tvCheck02));
        assertEquals("CKP status: phase 2 bad", text(view, R.id.tvStateCkp));
    }

    @Test
    public void speedSensorCheckJudgesTheReadingsSinceItsPopup() throws Exception {
        activity = linkedBehindGate();
        Common.current_sensor = "vss";
        activity.showViewHandle.showViewMonitorVSS(new JSONObject().put("name", "Speed sensor"), "vss");
        View view = activity.showViewHandle.viewMonitorVSS;
        tap(view.findViewById(R.id.btnCheckVSS));
        checkFromPopup();
        assertEquals("GCYJ", tool.received.get(2));
        assertEquals(Common.getStringRs(activity, "vss_status_good"), text(view, R.id.tvState));
        AppHost.screenshot(activity, "tool_vss_check");

        // Stopped sensor stream: no reading since the next popup.
        activity.send(com.syderia.smartfi.bean.DiagnoseData.toHex(activity, "AAA"));
        DeviceHost.run(500);
        tap(view.findViewById(R.id.btnCheckVSS));
        checkFromPopup();
        assertEquals(Common.getStringRs(activity, "vss_status_bad"), text(view, R.id.tvState));
    }

    /** MAP/TPS simulation set to 500 mV and started: the gauge shows the output the tool reads back. */
    float simulatedMapTps() throws Exception {
        activity = fromMenu("Simulate sensor", "MAP/TPS");
        View view = activity.showViewHandle.viewSimulateSensor;
        for (int i = 0; i < 4; i++) {
            tap(view.findViewById(R.id.btnUp));
            DeviceHost.run(300);
        }
        gauge(view).setValue(4900); // set aside: only the read-back moves it now
        tap(view.findViewById(R.id.btnPause));
        DeviceHost.run(1000);
        assertEquals(Arrays.asList("WMBS"), tool.received.subList(2, tool.received.size()));
        AppHost.screenshot(activity, "tool_simulate_sensor");
        java.lang.reflect.Field value = Gauge.class.getDeclaredField("value");
        value.setAccessible(true);
        return (float) value.get(gauge(view));
    }

    static Gauge gauge(View view) {
        return view.findViewById(R.id.gaugeView);
    }

    @Test
    public void sensorSimulationShowsTheOutputReadBack() throws Exception {
        assertEquals(500f, simulatedMapTps(), 5f);
    }

    @Test
    public void shortedSimulatorOutputReadsZero() throws Exception {
        tool.bench.simulatorOutput = false;
        assertEquals(0f, simulatedMapTps(), 0.01f);
    }

    View threePhaseTest() throws Exception {
        activity = linkedBehindGate();
        Common.data_ecm_test = new JSONObject().put("type", "HONDA_1").put("angle", "1V");
        activity.showViewHandle.showView3PhaseTestEcm(new JSONObject().put("name", "3 phase test"));
        View view = activity.showViewHandle.view3PhaseTestEcm;
        ((Switch) view.findViewById(R.id.swStart)).setChecked(true);
        DeviceHost.run(1000);
        assertEquals(Arrays.asList("TE3S", "TE3R"), tool.received.subList(2, tool.received.size()));
        assertEquals("ON", text(view, R.id.tvStart));
        return view;
    }

    @Test
    public void threePhaseTestShowsEveryDrivenPhase() throws Exception {
        View view = threePhaseTest();
        for (int id : new int[]{R.id.tvIHU, R.id.tvIHV, R.id.tvIHW}) assertEquals("OK", text(view, id));
        assertTrue(ToolEcmBenchTest.tinted(view, R.id.imIHV, R.color.green));
        AppHost.screenshot(activity, "tool_ecm_3phase_test");
    }

    @Test
    public void threePhaseTestShowsTheUndrivenPhase() throws Exception {
        tool.bench.ckpHall[2] = false;
        View view = threePhaseTest();
        assertEquals("OK", text(view, R.id.tvIHV));
        assertEquals("NG", text(view, R.id.tvIHW));
        assertTrue(ToolEcmBenchTest.tinted(view, R.id.imIHW, R.color.red));
    }
}
