package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.nitri.gauge.Gauge;

/**
 * Measurement jobs of the tool, from behind the activation checks: the oscilloscope (one and three
 * channels), the battery gauge and the analog sensor monitor draw the samples the tool streams.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolMeasureTest extends ToolTest {

    @Before
    public void setUp() throws Exception {
        Common.current_oscilloscope = Common.current_sensor = "";
    }

    static List<Float> plotted(LineChart chart) {
        List<Float> y = new ArrayList<>();
        ILineDataSet set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; set != null && i < set.getEntryCount(); i++) y.add(set.getEntryForIndex(i).getY());
        return y;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A square wave of the given height and a 16-sample period, as the stand-in's channels carry. */
    static void assertSquare(float volts, List<Float> y) {
        for (int i = 0; i < y.size(); i++) assertEquals("sample " + i, i % 16 < 8 ? volts : 0f, y.get(i), 0.001f);
    }

    @Test
    public void oneChannelScopeDrawsTheChosenChannelUntilPaused() throws Exception {
        tool.bench.scope[1] = 12.0;
        BluetoothNewFunctionActivity activity = fromMenu("Oscilloscope", "Channel 2");

        View view = activity.showViewHandle.viewMeasureGraph;
        assertEquals(Arrays.asList("XI1S", "XI1H", "XI1V"), tool.received.subList(2, 5));
        List<Float> y = plotted(view.findViewById(R.id.graphView));
        assertTrue("streamed frames: " + y.size(), y.size() >= 3 * 64);
        assertSquare(12f, y);
        assertEquals("Max: 12 V", text(view, R.id.tvMax));
        assertEquals("Min: 0 V", text(view, R.id.tvMin));
        AppHost.screenshot((android.app.Activity) view.getContext(), "tool_oscilloscope_1");

        tap(view.findViewById(R.id.btnPause));
        DeviceHost.run(1000);
        assertEquals("AAA", tool.received.get(tool.received.size() - 1));
        int drawn = plotted(view.findViewById(R.id.graphView)).size();
        DeviceHost.run(500);
        assertEquals(drawn, plotted(view.findViewById(R.id.graphView)).size());
    }

    @Test
    public void threeChannelScopeSplitsTheTwoChannels() throws Exception {
        tool.bench.scope[0] = 5.0;
        tool.bench.scope[1] = 14.5;
        BluetoothNewFunctionActivity activity = fromMenu("Oscilloscope", "Two channels");

        View view = activity.showViewHandle.viewMeasureGraph3OSC;
        assertEquals(Arrays.asList("XI3S", "XI3K", "XI3R"), tool.received.subList(2, 5));
        List<Float> one = plotted(view.findViewById(R.id.graphView1));
        List<Float> two = plotted(view.findViewById(R.id.graphView2));
        assertTrue(one.size() >= 64);
        assertEquals(one.size(), two.size());
        assertSquare(5f, one);
        assertSquare(14.5f, two);
        AppHost.screenshot((android.app.Activity) view.getContext(), "tool_oscilloscope_3");
    }

    @Test
    public void gaugeShowsTheBatteryVoltage() throws Exception {
        tool.bench.battery = 12.8;
        BluetoothNewFunctionActivity activity = fromMenu("Voltage gauge");

        View view = activity.showViewHandle.viewMeasureGauge;
        assertEquals(Arrays.asList("XM1H", "XM1V"), tool.received.subList(2, 4));
        List<Float> y = plotted(view.findViewById(R.id.graphView));
        assertTrue(y.size() >= 5);
        for (float v : y) assertEquals(12.8f, v, 0.01f);
        java.lang.reflect.Field value = Gauge.class.getDeclaredField("value");
        value.setAccessible(true);
        assertEquals(12.8f, (float) value.get(view.findViewById(R.id.gaugeView)), 0.01f);
        assertEquals("12.8 V", text(view, R.id.tvAvg));
        AppHost.screenshot((android.app.Activity) view.getContext(), "tool_gauge");
    }

    @Test
    public void leavingTheGaugeStopsTheVoltageStream() throws Exception {
        BluetoothNewFunctionActivity activity = fromMenu("Voltage gauge");
        activity.onNewBackPressed();
        DeviceHost.run(1000);
        assertNull(activity.showViewHandle.viewMeasureGauge);
        assertEquals("AAA", tool.received.get(tool.received.size() - 1));
    }

    @Test
    public void lowBatteryWarnsBeforeTheQualityCheck() throws Exception {
        tool.bench.battery = 12.1;
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        activity.showViewHandle.showViewMeasureGauge(new JSONObject().put("name", "Battery"));
        DeviceHost.run(1000);
        tap(activity.showViewHandle.viewMeasureGauge.findViewById(R.id.btnCheckQuality));
        DeviceHost.run(500);

        assertEquals(Common.getStringRs(activity, "warning_low_voltage"), text(activity.getWindow().getDecorView(), R.id.tvPopupContent));
    }

    @Test
    public void analogSensorMonitorPlotsTheSensorVoltage() throws Exception {
        tool.bench.sensor = 0.65;
        BluetoothNewFunctionActivity activity = fromMenu("Sensor check", "Throttle position sensor", "3 wires");

        View view = activity.showViewHandle.viewMonitorSensorAnalog;
        assertEquals("GAYR", tool.received.get(2));
        List<Float> y = plotted(view.findViewById(R.id.graphView));
        assertTrue(y.size() >= 3);
        for (float v : y) assertEquals(0.65f, v, 0.001f);
        assertEquals("VOLTAGE: 0.65V", text(view, R.id.tvVolCurrent));
        AppHost.screenshot((android.app.Activity) view.getContext(), "tool_sensor_monitor");
    }

    /** The wheel speed sensor monitor (GCYK) watches the sensor's level for 3 s. */
    View wheelSpeedMonitor(boolean working) throws Exception {
        tool.bench.vssWorking = working;
        BluetoothNewFunctionActivity activity = linkedBehindGate();
        Common.current_sensor = "wss";
        activity.showViewHandle.showViewMonitorVSS(new JSONObject().put("name", "Wheel speed sensor"), "wss");
        DeviceHost.run(3000);
        assertEquals("GCYK", tool.received.get(2));
        return activity.showViewHandle.viewMonitorVSS;
    }

    @Test
    public void pulsingWheelSpeedSensorIsGood() throws Exception {
        View view = wheelSpeedMonitor(true);
        assertEquals("Good", text(view, R.id.tvVssSttCheck));
        AppHost.screenshot((android.app.Activity) view.getContext(), "tool_vss_monitor");
    }

    @Test
    public void stuckWheelSpeedSensorIsNotGood() throws Exception {
        View view = wheelSpeedMonitor(false);
        assertEquals("OFF", text(view, R.id.tvVssCheck));
        assertNotEquals("Good", text(view, R.id.tvVssSttCheck));
    }

    /** The supply and I/O screen: the input pin, wired to the output, reads what the output was switched to. */
    String inputAfterOutputOn(boolean wired) throws Exception {
        tool.bench.inputWired = wired;
        BluetoothNewFunctionActivity activity = fromMenu("Input / output voltage");
        View view = activity.showViewHandle.viewInOutVcc;
        tap(view.findViewById(R.id.btnOutputOn));
        DeviceHost.run(500);
        tap(view.findViewById(R.id.btnCheckInput));
        DeviceHost.run(500);
        assertEquals(Arrays.asList("TIOVO", "TIOVI"), tool.received.subList(2, 4));
        AppHost.screenshot((android.app.Activity) view.getContext(), "tool_in_out_vcc");
        return text(activity.getWindow().getDecorView(), R.id.tvPopupContent)
                .replace(text(view, R.id.btnCheckInput) + ": ", "");
    }

    @Test
    public void inputPinReadsTheSwitchedOutput() throws Exception {
        assertEquals("ON", inputAfterOutputOn(true));
    }

    @Test
    public void unwiredInputPinReadsOff() throws Exception {
        assertEquals("OFF", inputAfterOutputOn(false));
    }
}
