package com.syderia.smartfi;

import static com.syderia.smartfi.ToolEcmBenchTest.tinted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.syderia.smartfi.handle.ShowViewHandle;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The other ECM bench tests, on the tool stand-in's bench engine: actuator benches (heater, PAIR
 * solenoid, evap, PCV, exhaust air, ignition, idling stop, VVA) where the user turns the simulated
 * engine and sees whether the ECM drives the part, the VSS, start-signal and sensor benches that show
 * what the ECM reads, the CAN and UART lines, and the smart key SCU and its synchronisation with the ECM.
 * Where a screen shows a part as failed, a dead part of the stand-in is shown so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolEcmBench2Test extends ToolTest {

    @Before
    public void honda() {
        Common.ishybrid = false;
        Common.using_can = false;
    }

    /** The bench ECM's type, as the chosen ECM of the bench list gives it. */
    String ecm = "HONDA_1";

    View bench(String name, int... taps) throws Exception {
        return bench(name, name, taps);
    }

    /**
     * Opens a bench test as its entry of the bench list does (ShowViewHandle's show method, with
     * the chosen ECM, a Honda Keihin K-line unless ecm says otherwise, in Common.data_ecm_test), then
     * taps the controls in turn.
     */
    View bench(String show, String field, int... taps) throws Exception {
        activity = linkedBehindGate();
        Common.data_ecm_test = new JSONObject().put("type", ecm).put("ckp", "1").put("vva", "TVVCA");
        ShowViewHandle h = activity.showViewHandle;
        h.getClass().getMethod("showView" + show, JSONObject.class).invoke(h, new JSONObject().put("name", show));
        DeviceHost.run(1000);
        View view = (View) h.getClass().getField("view" + field).get(h);
        for (int id : taps) {
            tap(view.findViewById(id));
            DeviceHost.run(1500);
        }
        return view;
    }

    static String text(View view, int id) {
        return ToolMeasureTest.text(view, id);
    }

    static boolean lit(View view, int id) {
        return ((ImageView) view.findViewById(id)).getColorFilter() != null;
    }

    void shot(View view, String name) throws Exception {
        AppHost.screenshot((Activity) view.getContext(), name);
    }

    /** One step up of the simulated engine speed: the ECM reads 3000 rpm and drives the output. */
    void runs(String name, int up, int rpm, int icon, String screen) throws Exception {
        View view = bench(name, up);
        assertEquals("3000", text(view, rpm));
        assertTrue(tinted(view, icon, R.color.green));
        shot(view, screen);
    }

    void dead(String part, String name, int icon, int... taps) throws Exception {
        tool.bench.dead.add(part);
        assertTrue(tinted(bench(name, taps), icon, R.color.red));
    }

    @Test
    public void heaterDrawsCurrentWhileTheEngineRuns() throws Exception {
        runs("HeaterTestEcm", R.id.btnUpCKPHeater, R.id.tvRpmHeater, R.id.imHeater, "tool_ecm_heater_test");
    }

    @Test
    public void deadHeaterShowsRed() throws Exception {
        dead("heater", "HeaterTestEcm", R.id.imHeater, R.id.btnUpCKPHeater);
    }

    @Test
    public void solenoidIsDrivenOnlyOnAHotRunningEngine() throws Exception {
        View view = bench("SolvTestEcm", R.id.btnUpCKPSolv);
        assertEquals("1700", text(view, R.id.tvRpmSolv));
        assertEquals("60", text(view, R.id.tvEctSolv));
        assertTrue("not yet hot", tinted(view, R.id.imSolv, R.color.red));
        tap(view.findViewById(R.id.btnDownEctSolv));
        DeviceHost.run(1500);
        assertEquals("120", text(view, R.id.tvEctSolv));
        assertTrue(tinted(view, R.id.imSolv, R.color.green));
        shot(view, "tool_ecm_solenoid_test");
    }

    @Test
    public void deadSolenoidShowsRed() throws Exception {
        dead("solenoid", "SolvTestEcm", R.id.imSolv, R.id.btnUpCKPSolv, R.id.btnDownEctSolv);
    }

    @Test
    public void evapPurgeRunsWithTheEngine() throws Exception {
        runs("EvapTestEcm", R.id.btnUpCKPEvap, R.id.tvRpmEvap, R.id.imEvap, "tool_ecm_evap_test");
    }

    @Test
    public void deadEvapValveShowsRed() throws Exception {
        dead("evap", "EvapTestEcm", R.id.imEvap, R.id.btnUpCKPEvap);
    }

    @Test
    public void pcvValveRunsWithTheEngine() throws Exception {
        runs("PcvTestEcm", R.id.btnUpCKPPcv, R.id.tvRpmPcv, R.id.imPcv, "tool_ecm_pcv_test");
    }

    @Test
    public void deadPcvValveShowsRed() throws Exception {
        dead("pcv", "PcvTestEcm", R.id.imPcv, R.id.btnUpCKPPcv);
    }

    @Test
    public void exhaustAirValveRunsWithTheEngine() throws Exception {
        runs("ExairTestEcm", R.id.btnUpCKPExair, R.id.tvRpmExair, R.id.imExair, "tool_ecm_exair_test");
    }

    @Test
    public void exhaustAirOfAKLineEcmAfterACanEcmReadsTheEngine() throws Exception {
        activity = linkedBehindGate();
        Common.using_can = true;   // as the test of a Honda CAN ECM before leaves it
        Common.data_ecm_test = new JSONObject().put("type", "HONDA_1").put("ckp", "1");
        activity.showViewHandle.showViewExairTestEcm(new JSONObject().put("name", "ExairTestEcm"));
        DeviceHost.run(1000);
        View view = activity.showViewHandle.viewExairTestEcm;
        tap(view.findViewById(R.id.btnUpCKPExair));
        DeviceHost.run(1500);
        assertEquals("3000", text(view, R.id.tvRpmExair));
    }

    @Test
    public void exhaustAirOfAYamahaType3EcmClosesItsProgress() throws Exception {
        activity = linkedBehindGate();
        Common.hangXe = Constants.HangXe.YAMAHA;   // as the bench list sets it for a Yamaha ECM
        Common.data_ecm_test = new JSONObject().put("type", "YAMAHA_3").put("ckp", "1");
        activity.showViewHandle.showViewExairTestEcm(new JSONObject().put("name", "ExairTestEcm"));
        DeviceHost.run(1000);
        tap(activity.showViewHandle.viewExairTestEcm.findViewById(R.id.btnUpCKPExair));
        DeviceHost.run(1500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deadExhaustAirValveShowsRed() throws Exception {
        dead("exair", "ExairTestEcm", R.id.imExair, R.id.btnUpCKPExair);
    }

    @Test
    public void speedSensorReadsTheSimulatedSpeed() throws Exception {
        View view = benchTest("VSS").showViewHandle.viewVssTestEcm;
        tap(view.findViewById(R.id.btnUpVss));
        DeviceHost.run(1500);
        assertEquals("50", text(view, R.id.tvVss));
        shot(view, "tool_ecm_vss_test");
    }

    @Test
    public void speedSensorOfAHondaType3EcmReadsTheSimulatedSpeed() throws Exception {
        ecm = "HONDA_3";
        assertEquals("50", text(bench("VssTestEcm", R.id.btnUpVss), R.id.tvVss));
    }

    @Test
    public void startSwitchDrivesTheStarterRelay() throws Exception {
        View view = bench("StartSignalTestEcm", "StartTestEcm");
        assertEquals("OFF", text(view, R.id.tvSTSignal));
        assertEquals("OFF", text(view, R.id.tvRoleSTSignal));
        tap(view.findViewById(R.id.swSTSignal));
        DeviceHost.run(1500);
        assertEquals("ON", text(view, R.id.tvSTSignal));
        assertEquals("ON", text(view, R.id.tvSSSignal));
        assertEquals("ON", text(view, R.id.tvRoleSTSignal));
        shot(view, "tool_ecm_start_test");
    }

    @Test
    public void deadStarterRelayStaysOff() throws Exception {
        tool.bench.dead.add("starter-relay");
        View view = bench("StartSignalTestEcm", "StartTestEcm", R.id.swSTSignal);
        assertEquals("ON", text(view, R.id.tvSTSignal));
        assertEquals("OFF", text(view, R.id.tvRoleSTSignal));
    }

    /** A CAN ECM's start-signal bench, left with back, then the K-line ECM's in the same session. */
    @Test
    public void startSwitchOfAKLineEcmAfterACanEcm() throws Exception {
        activity = linkedBehindGate();
        ShowViewHandle h = activity.showViewHandle;
        Common.data_ecm_test = new JSONObject().put("type", "HONDA_CAN");
        h.showViewStartSignalTestEcm(new JSONObject().put("name", "StartSignalTestEcm"));
        DeviceHost.run(1000);
        popupOk();                   // the stand-in has no CAN ECM
        h.removeLastChildView();     // back, as over the bench list
        DeviceHost.run(1000);
        popupOk();
        Common.data_ecm_test = new JSONObject().put("type", "HONDA_1");
        h.showViewStartSignalTestEcm(new JSONObject().put("name", "StartSignalTestEcm"));
        DeviceHost.run(1000);
        View view = h.viewStartTestEcm;
        tap(view.findViewById(R.id.swSTSignal));
        DeviceHost.run(1500);
        assertEquals("ON", text(view, R.id.tvSTSignal));
        assertEquals("ON", text(view, R.id.tvRoleSTSignal));
    }

    @Test
    public void sensorInputsReadTheSimulatedVoltage() throws Exception {
        View view = bench("SensorTestEcm", R.id.btnUpSensorTestEcm);
        // 1000 mV as the ECM reads it (steps of 19.5 mV).
        assertEquals("994", text(view, R.id.tvVolMap));
        assertEquals("994", text(view, R.id.tvVolEct));
        assertEquals("994", text(view, R.id.tvVolIat));
        assertEquals("994", text(view, R.id.tvVolO2));
        assertEquals("994.5", text(view, R.id.tvVolTps));
        shot(view, "tool_ecm_sensor_test");
    }

    @Test
    public void ignitionBenchRunsPumpCoilAndInjector() throws Exception {
        View view = bench("MobinTestEcm");
        assertEquals("1000", text(view, R.id.tvRpm));
        assertEquals("ON", text(view, R.id.tvChanchong));
        assertTrue(tinted(view, R.id.bomxang, R.color.green));
        assertTrue("sparks", lit(view, R.id.mobin));
        assertTrue("injections", lit(view, R.id.kimphun));
        shot(view, "tool_ecm_mobin_test");
    }

    @Test
    public void deadPumpAndCoilShowNoRunning() throws Exception {
        tool.bench.dead.add("pump");
        tool.bench.dead.add("coil");
        View view = bench("MobinTestEcm");
        assertTrue(tinted(view, R.id.bomxang, R.color.red));
        assertTrue(!lit(view, R.id.mobin) && lit(view, R.id.kimphun));
    }

    @Test
    public void idlingStopHoldsWhenSwitchedOn() throws Exception {
        View view = bench("IdlingTestEcm");
        assertTrue(tinted(view, R.id.imIdling, R.color.red));
        tap(view.findViewById(R.id.swIdling));
        DeviceHost.run(1500);
        assertTrue(tinted(view, R.id.imIdling, R.color.green));
        shot(view, "tool_ecm_idling_test");
    }

    @Test
    public void deadIdlingStopStaysRed() throws Exception {
        dead("idling", "IdlingTestEcm", R.id.imIdling, R.id.swIdling);
    }

    @Test
    public void vvaSwitchesWithEngineSpeed() throws Exception {
        View view = bench("VvaTestEcm", R.id.btnUpCKPVva);
        assertTrue(tool.received.contains("TVVCA"));
        assertTrue(tinted(view, R.id.imVva, R.color.green));
        shot(view, "tool_ecm_vva_test");
    }

    @Test
    public void deadVvaIsRefused() throws Exception {
        tool.bench.dead.add("vva");
        View view = bench("VvaTestEcm", R.id.btnUpCKPVva);
        assertTrue(!lit(view, R.id.imVva));
        assertEquals(Common.getSmartToolMessageData(activity, "warning_disconnect_ecu"), popup());
    }

    /** The levels of a chart's last frame (32 samples; the frame before is the unpowered line): recessive and dominant. */
    static java.util.Set<Float> levels(View view, int chart) {
        ILineDataSet line = ((LineChart) view.findViewById(chart)).getData().getDataSetByIndex(0);
        java.util.Set<Float> levels = new java.util.TreeSet<>();
        for (int i = line.getEntryCount() - 32; i < line.getEntryCount(); i++) levels.add(Math.round(line.getEntryForIndex(i).getY() * 10) / 10f);
        return levels;
    }

    @Test
    public void canLinesShowTheEcmsFrames() throws Exception {
        View view = bench("CanTestEcm", R.id.swPower);
        assertEquals("[2.5, 3.5]", levels(view, R.id.graphView1).toString());
        assertEquals("[1.5, 2.5]", levels(view, R.id.graphView2).toString());
        shot(view, "tool_ecm_can_test");
    }

    @Test
    public void uartLineSendsAndAnswers() throws Exception {
        View view = bench("UartTestEcm", "UartTest", R.id.swPower);
        assertTrue(lit(view, R.id.imTx) && lit(view, R.id.imRx));
        shot(view, "tool_ecm_uart_test");
    }

    @Test
    public void smartKeyScuOutputsDrawCurrent() throws Exception {
        View view = bench("SmartkeyTestScu");
        for (int id : new int[]{R.id.imLedLeft, R.id.imLedRight, R.id.imCoilD, R.id.imCoilA, R.id.imLedSmartkey, R.id.imVanD,
                R.id.imVanA, R.id.imECMID, R.id.imStartSignal, R.id.imLedOK, R.id.imLedAlarm})
            assertTrue(tinted(view, id, R.color.green));
        shot(view, "tool_scu_smartkey_test");
    }

    @Test
    public void deadScuCoilShowsRed() throws Exception {
        tool.bench.dead.add("coil-a");
        View view = bench("SmartkeyTestScu");
        assertTrue(tinted(view, R.id.imCoilA, R.color.red));
        assertTrue(tinted(view, R.id.imCoilD, R.color.green));
    }

    @Test
    public void ecmAndScuExchangeTheirIds() throws Exception {
        View view = bench("SynchronizedTest");
        assertTrue(tinted(view, R.id.imECMIDT, R.color.green));
        assertTrue(tinted(view, R.id.imECMIDR, R.color.green));
        shot(view, "tool_ecm_synchronized_test");
    }

    @Test
    public void scuThatDoesNotAnswerShowsRed() throws Exception {
        tool.bench.dead.add("scu-id");
        View view = bench("SynchronizedTest");
        assertTrue(tinted(view, R.id.imECMIDT, R.color.green));
        assertTrue(tinted(view, R.id.imECMIDR, R.color.red));
    }
}
