package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.other.FileUtils;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.view.ViewListDynamic;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.SharedPreferenceSecure;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

import stubs.device.DiagnosticTool;

/**
 * Behind the refused activation (linkedBehindGate), a Honda Keihin ECM identified:
 * taps in the diagnose function list of the server's data open each function's own screen; engine
 * data (tool job 4) is picked, read, recorded and replayed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolFunctionsTest extends ToolTest {
    BluetoothNewFunctionActivity activity;

    @Before
    public void setUp() throws Exception {
        // The tool's lists and engine parameters, stored as LoginActivity stores the app data.
        Context context = RuntimeEnvironment.getApplication();
        JsonObject app = JsonParser.parseString(ToolSession.read("app_data.json")).getAsJsonObject();
        SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_DATA, app.get("smart_tool_data").toString());
        SharedPreference.set(context, Common.Keys.PARAMETER_ENGINE_DATA, app.get("parameter_engine_data").toString());
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770", new int[]{12, 3});
        Common.yamaha_type = 0;
        Common.ishybrid = false;
    }

    /** The function list, as ViewMotoInfo's OK opens it once a Keihin (lxhd 1) ECM is identified. */
    void functionList() throws Exception {
        activity = linkedBehindGate();
        Common.diagnose_function = "";
        Common.lxhd = 1;
        activity.auto_check_xe = false;
        activity.showViewHandle.initViewListDynamic(Constants.ViewKeys.LIST_DIAGNOSE_FUNCTION, new JSONObject().put("name", "Honda"));
        DeviceHost.run(300);
    }

    /** Taps the row of the top screen's list that shows text. */
    void tap(String text) {
        RecyclerView list = laidOut(activity.showViewHandle.currentView().findViewById(R.id.lstView));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                clickable(row).performClick();
                DeviceHost.run(1500);
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }

    String popup() {
        return ((TextView) activity.findViewById(R.ViewIds.tvPopupContent)).getText().toString();
    }

    @Test
    public void aTapOpensTheFunctionsOwnScreen() throws Exception {
        functionList();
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
        functionList();
        tap("Reset ECM");
        assertEquals(activity.getString(R.string.comming_soon_message), popup());
        assertTrue(activity.showViewHandle.currentView() instanceof ViewListDynamic);
        assertEquals("", Common.diagnose_function);
    }

    @Test
    public void engineDataIsPickedReadRecordedAndReplayed() throws Exception {
        functionList();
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
        record.performClick();
        for (int i = 0; i < 6; i++) {
            DeviceHost.run(100);
            recorded.add(rpm(rows().get(0)));
        }
        record.performClick();
        DeviceHost.run(500);
        assertEquals("The recorded data was saved.", popup());
        activity.onNewBackPressed();
        DeviceHost.run(500);
        assertEquals("the stream is stopped", "AAA", tool.received.get(tool.received.size() - 1));

        // Replayed from the list of recordings.
        tap("Recorded data");
        tap("Engine data");
        RecyclerView list = activity.showViewHandle.viewReadEngineRecordData.findViewById(R.id.lstView);
        String replayed = texts(list.getChildAt(0));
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

    static String rpm(String row) {
        Matcher m = Pattern.compile("Engine speed\n(\\d+) rpm").matcher(row);
        assertTrue(row, m.find());
        return m.group(1);
    }

    /** The rows of the engine data screen: name, value and unit. */
    List<String> rows() {
        RecyclerView list = laidOut(activity.showViewHandle.viewReadEngineData.findViewById(R.id.recyclerView));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
    }
}
