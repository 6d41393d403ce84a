package com.syderia.smartfi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelsavik.utility.SharedPreference;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Constants;
import com.vn.syderia.common.SharedPreferenceSecure;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import device.DiagnosticTool;
import server.AppServer;

/**
 * Base of the tool tests: a signed-in user, the server stand-in and the tool stand-in plugged into
 * Robolectric's Bluetooth, on a phone's screen.
 */
@Config(qualifiers = "w411dp-h891dp")
abstract class ToolTest {
    AppServer server;
    DiagnosticTool tool;
    BluetoothDevice device;
    BluetoothNewFunctionActivity activity;

    @Before
    public void plugInTool() throws Exception {
        server = AppHost.startServer();
        ToolSession.signIn(server.baseUrl());
        tool = new DiagnosticTool("SMARTFI-2001", "D4:36:39:AA:10:01", "52840", "2.1.4");
        device = DeviceHost.plugIn(tool);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Links the tool, has it refuse the activation, then sets the refusal popup aside and chooses a Honda
     * K-line engine's read-error-code job, as a passed activation would lead.
     */
    BluetoothNewFunctionActivity linkedBehindGate() {
        return linkedBehindGate((BluetoothNewFunctionActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), BluetoothNewFunctionActivity.class)));
    }

    /** The same on a tool screen the app has already started. */
    BluetoothNewFunctionActivity linkedBehindGate(BluetoothNewFunctionActivity activity) {
        DeviceHost.run(100);
        DeviceHost.advertise(device);
        DeviceHost.run(100);
        activity.connectDevice(device, true);
        DeviceHost.run(1000);
        ToolConnectionTest.fillActivation("SF2-000123", "WRONG123", "SOFT01");
        DeviceHost.run(1000);
        assertTrue("activation refused", Common.incorrect_code_smartfi);
        // Behind the gate: the refusal popup and the activation's progress are set aside and the vehicle chosen.
        ToolWriteTest.popup(activity).setVisibility(View.GONE);
        activity.showPopupHandle.showProgress(false);
        Common.hangXe = Constants.HangXe.HONDA;
        Common.system = "engine";
        Common.using_can = false;
        Common.diagnose_function = "READ_ERROR_CODE";
        return activity;
    }

    /** The tool's lists, engine parameters and diagnosis groups, stored as LoginActivity stores the app data. */
    static void storeDiagnoseData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject app = JsonParser.parseString(ToolSession.read("app_data.json")).getAsJsonObject();
        SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_DATA, app.get("smart_tool_data").toString());
        SharedPreferenceSecure.set(context, Common.Keys.SMART_TOOL_FUNCTION_CATEGORY, app.get("smart_tool_function_category").toString());
        SharedPreference.set(context, Common.Keys.LIST_ECM_TEST_FUNCTION, app.get("list_ecm_test_function").toString());
        Object[][] stored = {{Common.Keys.PARAMETER_ENGINE_DATA, "parameter_engine_data"},
                {Common.Keys.DIAGNOSE_SMART_FUNCTION_DATA, "smart_tool_diagnose_advance_function"},
                {Common.Keys.DIAGNOSE_SMART_PARAMETER_DATA, "smart_tool_diagnose_advance_parameter_data"},
                {Common.Keys.GROUP_VEHICLE_DATA, "smart_tool_diagnose_advance_group_vehicle"},
                {Common.Keys.GROUP_VEHICLE_DATA_SMART_DIAGNOSE, "smart_tool_diagnose_advance_group_vehicle_2"},
                {Common.Keys.PARAMETER_ENGINE_ADVANCE_DATA, "smart_tool_diagnose_advance_parameter_engine_data"}};
        for (Object[] key : stored) {
            SharedPreference.set(context, key[0], app.get((String) key[1]).toString());
        }
        Common.yamaha_type = 0;
        Common.ishybrid = false;
        Common.yamaha_special = false;
    }

    /** The function list of an identified ECM (Honda Keihin lxhd 1, or Yamaha type 1), as ViewMotoInfo's OK opens it. */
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

    /**
     * Behind the gate, opens the tool's function menu as a passed activation shows it, taps the entry
     * named first, then in each list that follows (once it shows it) the row named next.
     */
    BluetoothNewFunctionActivity fromMenu(String... rows) throws Exception {
        storeDiagnoseData();
        activity = linkedBehindGate();
        activity.showViewHandle.initViewListSmartToolFunction();
        RecyclerView menu = activity.showViewHandle.viewMenuFunction.findViewById(R.id.lstView);
        until(() -> rowWith(menu, rows[0]) != null);
        tap(rowWith(menu, rows[0]).findViewById(R.id.cardView));
        DeviceHost.run(1500);
        for (int i = 1; i < rows.length; i++) {
            String row = rows[i];
            RecyclerView list = activity.showViewHandle.currentView().findViewById(R.id.lstView);
            until(() -> rowWith(list, row) != null);
            tap(list, row);
        }
        return activity;
    }

    /** Taps the view as a user does, once its screen has faded in. */
    static void tap(View view) {
        for (int i = 0; i < 40 && !view.isShown(); i++) DeviceHost.run(50);
        AppHost.tap(view);
    }

    /** Taps the row of list that shows text, scrolled into the window, where its clickable view is drawn. */
    static void tap(RecyclerView list, String text) {
        View row = rowWith(list, text);
        if (row == null) throw new AssertionError(text + " not in " + rowsText(list));
        tap(clickable(row));
        DeviceHost.run(1500);
    }

    void tap(String text) {
        tap(activity.showViewHandle.currentView().findViewById(R.id.lstView), text);
    }

    /** The list as its window lays it out (its rows in sight only). */
    static RecyclerView laidOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));   // a frame: the window lays out
        return list;
    }

    /** The row at the adapter position, scrolled into the window that lays it out (null past the end). */
    static View rowAt(RecyclerView list, int position) {
        laidOut(list);
        if (list.getAdapter() == null || position >= list.getAdapter().getItemCount()) return null;
        list.scrollToPosition(position);
        return laidOut(list).getLayoutManager().findViewByPosition(position);
    }

    /** The first row of the list that shows text, scrolled into the window, or null. */
    static View rowWith(RecyclerView list, String text) {
        for (int p = 0; rowAt(list, p) != null; p++)
            if (texts(rowAt(list, p)).contains(text)) return rowAt(list, p);
        return null;
    }

    /** The texts of all the list's rows, each scrolled into the window in turn. */
    static String rowsText(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int p = 0; rowAt(list, p) != null; p++) s.append(texts(rowAt(list, p)));
        return s.toString();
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
        return ((TextView) activity.findViewById(R.id.tvPopupContent)).getText().toString();
    }

    /** The bench test of the server's Honda Keihin bench ECM, from the menu. */
    BluetoothNewFunctionActivity benchTest(String test) throws Exception {
        return fromMenu("ECM bench test", "Honda", "Keihin 38770", test);
    }

    /** Waits (up to 10 s) while the device and the main looper run, until done. */
    static boolean until(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            DeviceHost.run(50);
            Thread.sleep(40);
        }
        return done.getAsBoolean();
    }

    /** Presses OK on the shown tool popup (a one-button popup's OK is its exit button). */
    void popupOk() {
        popupOk(activity);
    }

    static void popupOk(BluetoothNewFunctionActivity activity) {
        View ok = ToolWriteTest.popup(activity).findViewById(R.id.btnOK);
        tap(ok.isShown() ? ok : ToolWriteTest.popup(activity).findViewById(R.id.btnExit));
        DeviceHost.run(1000);
    }

    /** The texts of each row of the screen's recyclerView. */
    List<String> rowTexts(View screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int p = 0; rowAt(list, p) != null; p++) rows.add(texts(rowAt(list, p)));
        return rows;
    }
}
