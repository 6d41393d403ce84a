package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syderia.smartfi.view.ViewAdvanceGuide;
import com.syderia.smartfi.view.ViewActiveCheckingDetails;
import com.syderia.smartfi.view.ViewDiagnoseSmart;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.view.ViewSearchError2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import device.DiagnosticTool;

/**
 * Tool job 5 behind the refused activation: advanced and smart diagnosis from the function list
 * (Honda Keihin, the ECM's diagnosis group from the app data), the advance guide reached from an
 * error code the server knows, and the Yamaha-only procedures (Yamaha type 1), done and refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolAdvanceTest extends ToolTest {
    @Before
    public void setUp() throws Exception {
        storeDiagnoseData();
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770", new int[]{12, 3});
    }

    /** Waits (up to 10 s) for the server's answer to bring up a screen of the given kind. */
    boolean shown(Class<?> kind) throws InterruptedException {
        return until(() -> kind.isInstance(activity.showViewHandle.currentView()));
    }

    /** The row's texts include each of parts. */
    static boolean has(String row, String... parts) {
        for (String p : parts) if (!("|" + row).contains("|" + p + "|")) return false;
        return true;
    }

    @Test
    public void advancedDiagnosisJudgesLiveDataByTheEcmsGroup() throws Exception {
        functionList(Constants.HangXe.HONDA);
        tap("Advanced diagnosis");
        // The ECM id (KRE) is looked up on the server; its group (temp_min 60, rpm 1300-1700) gives the rows.
        assertNotNull(activity.showViewHandle.viewDiagnoseAdvance);
        assertTrue(tool.received.toString(), tool.received.contains("KRE"));
        assertFalse("live data waits for the warm-engine prompt", tool.received.contains("KDT"));
        popupOk();
        assertTrue(tool.received.toString(), tool.received.contains("KDT"));
        DeviceHost.run(300);
        List<String> rows = rowTexts(activity.showViewHandle.viewDiagnoseAdvance);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), has(rows.get(0), "Engine speed", "rpm", "1300", "1700", "OK") && rows.get(0).matches(".*\\|1[45]\\d\\d\\|.*"));
        // The stand-in's engine is still cold (about 45 °C): below the group's 60.
        assertTrue(rows.get(1), has(rows.get(1), "Engine temperature", "°C", "60", "NG"));
        AppHost.screenshot(activity, "tool_diagnose_advance");
    }

    @Test
    public void smartDiagnosisRunsTheIdlingStopCheck() throws Exception {
        functionList(Constants.HangXe.HONDA);
        tap("Smart diagnosis");
        tap("Idling stop check");
        assertNotNull(activity.showViewHandle.viewDiagnoseSmart);
        assertEquals("idling_stop", Common.diagnose_function);
        assertTrue(tool.received.toString(), tool.received.containsAll(java.util.Arrays.asList("KRE", "KDT")));
        assertEquals(activity.getString(R.string.idling_start_engine), popup());
        List<String> rows = rowTexts(activity.showViewHandle.viewDiagnoseSmart);
        assertEquals(2, rows.size());
        assertTrue(rows.toString(), has(rows.get(0), "Engine speed", "rpm") && rows.get(0).matches(".*\\|1[45]\\d\\d\\|.*"));
        AppHost.screenshot(activity, "tool_diagnose_smart");
    }

    @Test
    public void theIdlingSwitchAnswerLeadsToTheIdlingStep() throws Exception {
        functionList(Constants.HangXe.HONDA);
        tap("Smart diagnosis");
        tap("Idling stop check");
        ViewDiagnoseSmart smart = activity.showViewHandle.viewDiagnoseSmart;
        // The battery, start, ECT and VSS steps passed: the switch step asks on the third engine-speed reading.
        smart.isIdlingCheckBattery = smart.isIdlingStartEngine = false;
        smart.isIdlingCheckSwitch = true;
        assertTrue(popup(), until(() -> popup().equals(activity.getString(R.string.idling_check_tps))));
        AppHost.screenshot(activity, "tool_idling_switch");
        popupOk();
        // The indicator stays lit: the idling step asks to release the throttle and counts down.
        assertTrue(popup(), until(() -> popup().startsWith(activity.getString(R.string.idling_release_tp))));
        assertTrue(smart.isIdlingCheckIdling && !smart.isIdlingCheckSwitch);
        AppHost.screenshot(activity, "tool_idling_release");
        smart.onViewRemoved();
    }

    @Test
    public void anErrorCodeOpensTheServersAdvanceGuide() throws Exception {
        functionList(Constants.HangXe.HONDA);
        tap("Read error codes");
        // The code read (12-3) is described by the server's look-up, and its current row (history rows
        // open nothing; the stand-in stores it as both) leads to the guide.
        RecyclerView codes = activity.showViewHandle.viewReadErrorCode.findViewById(R.id.lstView);
        tap(codes, "Throttle position sensor circuit.|" + activity.getString(R.string.error_current));
        assertTrue(String.valueOf(activity.showViewHandle.currentView()), shown(ViewSearchError2.class));
        tap(activity.showViewHandle.currentView().findViewById(R.id.btnAction2));
        shown(ViewAdvanceGuide.class);
        // The code's guide entry leads on (btn_right_function) to the guide's pages, which link each other.
        ViewAdvanceGuide guide = (ViewAdvanceGuide) activity.showViewHandle.currentView();
        // the guide's page comes from the server after the screen is shown
        until(() -> ((TextView) guide.findViewById(R.id.tvTitle)).getText().length() > 0);
        assertEquals("Replacing the TP sensor", ((TextView) guide.findViewById(R.id.tvTitle)).getText().toString());
        AppHost.screenshot(activity, "tool_advance_guide");
        tap(guide.findViewById(R.id.btnLeft));
        until(() -> ((TextView) activity.showViewHandle.currentView().findViewById(R.id.tvTitle)).getText().toString()
                .equals("Testing the TP sensor"));
        View other = activity.showViewHandle.currentView();
        assertEquals("Testing the TP sensor", ((TextView) other.findViewById(R.id.tvTitle)).getText().toString());
        // the page shows its picture, served where the app asks for it
        assertTrue(until(() -> other.findViewById(R.id.imgView).getVisibility() == View.VISIBLE));
    }

    @Test
    public void yamahaResetEcmRunsOnTheEcm() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("YAMAHA", "B6H1");
        functionList(Constants.HangXe.YAMAHA);
        tap("Reset ECM");
        assertEquals(java.util.Arrays.asList("YKK1", "YEK1"), tool.received.subList(tool.received.size() - 2, tool.received.size()));
        assertEquals(1, tool.ecm.procedures);
        assertEquals("Reset ECM " + activity.getString(R.string.extend_success), popup());
    }

    @Test
    public void yamahaIscResetShowsTheLearnedStepAndResetsIt() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("YAMAHA", "B6H1");
        functionList(Constants.HangXe.YAMAHA);
        tap("Reset IACV/ISC");
        // Its own screen: the session (YKK1) is opened and the learned step read (YRK1) before any reset.
        ViewActiveCheckingDetails details = activity.showViewHandle.viewActiveCheckingDetails;
        assertNotNull(details);
        assertEquals(java.util.Arrays.asList("YKK1", "YRK1"), tool.received.subList(tool.received.size() - 2, tool.received.size()));
        assertTrue(rowsText(details.findViewById(R.id.lstView)), texts(details.findViewById(R.id.lstView)).contains(activity.getString(R.string.active_status) + "|30"));
        AppHost.screenshot(activity, "tool_yamaha_isc_before");
        tap(details.findViewById(R.id.btnOK));
        DeviceHost.run(1500);
        assertEquals(java.util.Arrays.asList("YEK1", "YRK1"), tool.received.subList(tool.received.size() - 2, tool.received.size()));
        assertEquals(1, tool.ecm.procedures);
        assertTrue(rowsText(details.findViewById(R.id.lstView)), texts(details.findViewById(R.id.lstView)).contains(activity.getString(R.string.active_status) + "|0"));
        AppHost.screenshot(activity, "tool_yamaha_isc_after");
    }

    @Test
    public void aRefusedYamahaProcedureIsReported() throws Exception {
        tool.ecm = new DiagnosticTool.Ecm("YAMAHA", "B6H1");
        tool.ecm.refusesProcedures = true;
        functionList(Constants.HangXe.YAMAHA);
        tap("Reset ECM");
        assertEquals("YKK1", tool.received.get(tool.received.size() - 1));
        assertEquals(0, tool.ecm.procedures);
        assertEquals("The ECU could not run the function. Check the connection.", popup());
    }
}
