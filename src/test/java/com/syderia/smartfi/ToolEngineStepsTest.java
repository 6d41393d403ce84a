package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import device.DiagnosticTool;

/**
 * Behind the refused activation: Yamaha type 1 engine data after the ignition prompt (YDT1), the
 * smart idling-stop check past its engine-start prompt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolEngineStepsTest extends ToolTest {
    @Before
    public void setUp() throws Exception {
        storeDiagnoseData();
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770");
    }

    @Test
    public void yamahaEngineDataFollowsTheIgnitionPrompt() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("YAMAHA", "B6H1");
        functionList(Constants.HangXe.YAMAHA);
        tap("Engine data");
        activity.showViewHandle.viewSelectEngineData.btnOKClicked();
        DeviceHost.run(500);
        assertEquals("Turn the ignition on, then try again.", popup());
        assertFalse(tool.received.contains("YDT1"));

        popupOk();
        assertTrue(tool.received.toString(), tool.received.contains("YDT1"));
        List<String> first = rowTexts(activity.showViewHandle.viewReadEngineData);
        assertEquals(first.toString(), 3, first.size());
        assertTrue(first.get(0), ToolFunctionsTest.rpm(first.get(0)).matches("1[45][05]0"));
        assertTrue(first.get(1), first.get(1).matches("(?s).*Engine temperature\n\\d+ °C.*"));
        DeviceHost.run(300);
        assertNotEquals("the ECM's values move", first, rowTexts(activity.showViewHandle.viewReadEngineData));
        AppHost.screenshot(activity, "tool_yamaha_engine_data");
    }

    @Test
    public void idlingStopCheckGoesOnToTheIdleSpeed() throws Exception {
        functionList(Constants.HangXe.HONDA);
        tap("Smart diagnosis");
        tap("Idling stop check");
        assertEquals(activity.getString(R.string.idling_start_engine), popup());
        // Started: the next engine speed readings are checked against the group's idle range.
        popupOk();
        assertTrue(activity.showViewHandle.viewDiagnoseSmart.isIdlingStartEngine);
        assertTrue(popup(), popup().startsWith(activity.getString(R.string.idling_check_garanti).replace("%s", "1300-1700")));
        AppHost.screenshot(activity, "tool_diagnose_smart_idling");
    }
}
