package com.syderia.smartfi;

import static com.syderia.smartfi.ToolFunctionsTest.clickable;
import static com.syderia.smartfi.ToolFunctionsTest.laidOut;
import static com.syderia.smartfi.ToolFunctionsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelsavik.utility.SharedPreference;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.view.ViewBluetoothPopup;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.SharedPreferenceSecure;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import stubs.device.DiagnosticTool;

/**
 * Behind the refused activation: Yamaha type 1 engine data after the ignition prompt (YDT1), the
 * smart idling-stop check past its engine-start prompt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolEngineStepsTest extends ToolTest {
    BluetoothNewFunctionActivity activity;

    @Before
    public void setUp() throws Exception {
        // The tool's lists, parameters and diagnosis groups, stored as LoginActivity stores the app data.
        Context context = RuntimeEnvironment.getApplication();
        JsonObject app = JsonParser.parseString(ToolSession.read("app_data.json")).getAsJsonObject();
        SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_DATA, app.get("smart_tool_data").toString());
        SharedPreference.set(context, Common.Keys.PARAMETER_ENGINE_DATA, app.get("parameter_engine_data").toString());
        SharedPreference.set(context, Common.Keys.DIAGNOSE_SMART_FUNCTION_DATA, app.get("smart_tool_diagnose_advance_function").toString());
        SharedPreference.set(context, Common.Keys.DIAGNOSE_SMART_PARAMETER_DATA, app.get("smart_tool_diagnose_advance_parameter_data").toString());
        SharedPreference.set(context, Common.Keys.GROUP_VEHICLE_DATA_SMART_DIAGNOSE, app.get("smart_tool_diagnose_advance_group_vehicle_2").toString());
        SharedPreference.set(context, Common.Keys.PARAMETER_ENGINE_ADVANCE_DATA, app.get("smart_tool_diagnose_advance_parameter_engine_data").toString());
        tool.ecm = new DiagnosticTool.Ecm("HONDA", "38770");
        Common.yamaha_type = 0;
        Common.ishybrid = false;
        Common.yamaha_special = false;
    }

    /** The function list of an identified ECM (Honda Keihin lxhd 1, or Yamaha type 1). */
    void functionList(Constants.HangXe brand) throws Exception {
        activity = linkedBehindGate();
        Common.hangXe = brand;
        Common.diagnose_function = "";
        Common.lxhd = 1;
        if (brand == Constants.HangXe.YAMAHA) Common.yamaha_type = 1;
        activity.auto_check_xe = false;
        activity.showViewHandle.initViewListDynamic(Constants.ViewKeys.LIST_DIAGNOSE_FUNCTION, new JSONObject().put("name", brand.name()));
        DeviceHost.run(300);
    }

    void tap(String text) {
        RecyclerView list = laidOut(activity.showViewHandle.currentView().findViewById(R.id.lstView));
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) {
                clickable(list.getChildAt(i)).performClick();
                DeviceHost.run(1500);
                return;
            }
        throw new AssertionError(text + " not in " + texts(list));
    }

    String popup() {
        return ((TextView) activity.findViewById(R.ViewIds.tvPopupContent)).getText().toString();
    }

    void popupOk() {
        View popup = activity.findViewById(R.ViewIds.tvPopupContent);
        while (!(popup instanceof ViewBluetoothPopup)) popup = (View) popup.getParent();
        popup.findViewById(R.ViewIds.btnOK).performClick();
        DeviceHost.run(1000);
    }

    List<String> rows(View screen) {
        RecyclerView list = laidOut(screen.findViewById(R.id.recyclerView));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
        return rows;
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
        List<String> first = rows(activity.showViewHandle.viewReadEngineData);
        assertEquals(first.toString(), 3, first.size());
        assertTrue(first.get(0), ToolFunctionsTest.rpm(first.get(0)).matches("1[45][05]0"));
        assertTrue(first.get(1), first.get(1).matches("(?s).*Engine temperature\n\\d+ °C.*"));
        DeviceHost.run(300);
        assertNotEquals("the ECM's values move", first, rows(activity.showViewHandle.viewReadEngineData));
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
        assertTrue(popup(), popup().startsWith(activity.getString(R.string.idling_check_garanti)));
        AppHost.screenshot(activity, "tool_diagnose_smart_idling");
    }
}
