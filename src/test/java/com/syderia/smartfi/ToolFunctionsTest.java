package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.utility.other.FileUtils;
import com.syderia.smartfi.view.ViewListDynamic;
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
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.List;

import device.DiagnosticTool;

/**
 * Behind the refused activation (linkedBehindGate), a Honda Keihin ECM identified:
 * taps in the diagnose function list of the server's data open each function's own screen; engine
 * data (tool job 4) is picked, read, recorded and replayed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolFunctionsTest extends ToolTest {
    @Before
    public void setUp() throws Exception {
        storeDiagnoseData();
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770", new int[]{12, 3});
    }

    @Test
    public void aTapOpensTheFunctionsOwnScreen() throws Exception {
        functionList(Constants.HangXe.HONDA);
        tap("Read error codes");
        assertEquals("READ_ERROR_CODE", Common.diagnose_function);
        assertNotNull(activity.showViewHandle.viewReadErrorCode);
        assertTrue(tool.received.toString(), tool.received.contains("KHH"));
        assertEquals("12-3", Common.errorCodeHH.toString());
        AppHost.screenshot(activity, "tool_function_read_error_code");

        activity.onNewBackPressed();
        DeviceHost.run(500);
        tap("Engine data");
        assertEquals("ENGINE_DATA", Common.diagnose_function);
        assertNotNull(activity.showViewHandle.viewSelectEngineData);
        AppHost.screenshot(activity, "tool_function_select_engine_data");
    }

    @Test
    public void aFunctionWithoutScreenIsComingSoon() throws Exception {
        functionList(Constants.HangXe.HONDA);
        tap("Reset ECM");
        assertEquals(activity.getString(R.string.comming_soon_message), popup());
        assertTrue(activity.showViewHandle.currentView() instanceof ViewListDynamic);
        assertEquals("", Common.diagnose_function);
    }

    @Test
    public void engineDataIsPickedReadRecordedAndReplayed() throws Exception {
        functionList(Constants.HangXe.HONDA);
        tap("Engine data");
        tap("Intake air temperature");                      // deselected
        activity.showViewHandle.viewSelectEngineData.btnOKClicked();
        DeviceHost.run(1000);
        assertTrue(tool.received.toString(), tool.received.contains("KDT"));
        List<String> first = rows();
        assertEquals(2, first.size());
        assertTrue(first.toString(), first.get(0).contains("Engine speed\n1"));
        DeviceHost.run(300);
        assertNotEquals("the stand-in's values move", first, rows());

        // Record a few readings, then stop: the recording is saved.
        View record = activity.showViewHandle.viewReadEngineData.findViewById(R.id.btnRecord);
        Set<String> recorded = new HashSet<>();
        tap(record);
        for (int i = 0; i < 6; i++) {
            DeviceHost.run(100);
            recorded.add(rpm(rows().get(0)));
        }
        tap(record);
        DeviceHost.run(500);
        assertEquals("The recorded data was saved.", popup());
        popupOk();
        activity.onNewBackPressed();
        DeviceHost.run(500);
        assertEquals("the stream is stopped", "AAA", tool.received.get(tool.received.size() - 1));

        // Replayed from the list of recordings.
        tap("Recorded data");
        tap("Engine data");
        RecyclerView list = activity.showViewHandle.viewReadEngineRecordData.findViewById(R.id.lstView);
        String replayed = texts(rowAt(list, 0));
        // The file holds what the screen showed while recording, and the replay shows the file.
        Set<String> saved = new HashSet<>();
        File file = new File(FileUtils.getAppDataDir(activity)).listFiles()[0];
        JSONArray snapshots = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < snapshots.length(); i++) {
            JSONArray data = snapshots.getJSONObject(i).getJSONArray("data");
            for (int k = 0; k < data.length(); k++) {
                JSONObject row = new JSONObject(data.getString(k));
                if (row.getString("key").equals("PARAMETER_KEY_01")) saved.add(row.getString("value"));
            }
        }
        assertTrue(saved + " / " + recorded, saved.containsAll(recorded));
        assertTrue(saved + " / " + replayed, saved.contains(rpm(replayed)));
        AppHost.screenshot(activity, "tool_engine_data_replay");
    }

    @Test
    public void emissionCheckShowsTheEmissionParameters() throws Exception {
        functionList(Constants.HangXe.HONDA);
        tap("Emission check");
        DeviceHost.run(1000);
        List<String> rows = rows();
        assertEquals(2, rows.size());
        assertTrue(rows.toString(), rows.get(0).contains("Engine speed\n1"));
    }

    static String rpm(String row) {
        Matcher m = Pattern.compile("Engine speed\n(\\d+) rpm").matcher(row);
        assertTrue(row, m.find());
        return m.group(1);
    }

    /** The rows of the engine data screen: name, value and unit. */
    List<String> rows() {
        RecyclerView list = laidOut(activity.showViewHandle.viewReadEngineData.findViewById(R.id.recyclerView));
        List<String> rows = new ArrayList<>();
        for (int p = 0; rowAt(list, p) != null; p++) rows.add(texts(rowAt(list, p)));
        return rows;
    }
}
