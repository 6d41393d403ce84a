package com.syderia.smartfi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.pelsavik.utility.SharedPreference;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.syderia.smartfi.view.ViewListSettingsLanguage;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.view.ViewSearchNew;
import com.vn.syderia.view.ViewVipNew2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The options of the tool's function menu, behind the refused activation: the tool's language
 * settings, the document search and the VIP documents (refused to a non-VIP user).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolOptionsTest extends ToolTest {

    /** The function menu, with the new motorcycle data stored as LoginActivity stores it, then the option chosen. */
    void option(int item) throws Exception {
        Common.isUserVip = false;
        Common.isUserTrial = false;
        storeDiagnoseData();
        SharedPreference.set(RuntimeEnvironment.getApplication(), Common.Keys.LIST_MOTO_NEW_DATA, ToolSession.read("motorcycle_new_data.json"));
        activity = linkedBehindGate();
        activity.showViewHandle.showMainView();
        DeviceHost.run(300);
        assertTrue(activity.menu.findItem(item).isVisible());
        shadowOf(activity).clickMenuItem(item);
        DeviceHost.run(500);
    }

    String rows() {
        return rowsText(activity.showViewHandle.currentView().findViewById(R.id.lstView));
    }

    @Test
    public void theToolsLanguageSettingReopensTheToolInThatLanguage() throws Exception {
        option(R.id.action_setting);
        assertTrue(String.valueOf(activity.showViewHandle.currentView()), activity.showViewHandle.currentView() instanceof ViewListSettingsLanguage);
        assertTrue(rows(), until(() -> rows().contains("Vietnamese|") && rows().contains("English|")));
        AppHost.screenshot(activity, "tool_settings_language");
        // The token BaseApplication stores, for the language's save on the server.
        SharedPreference.set(activity, Common.Keys.FCM_TOKEN, "fcm-test-token");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap("Vietnamese");
        assertEquals("vi", SharedPreference.get(activity, Common.Keys.APP_LANGUAGE, ""));
        assertTrue(activity.isFinishing());
        // The tool reopens through the permission check; linked again, its menu reads in Vietnamese.
        Activity next = AppHost.follow(activity, 1500);
        assertTrue(String.valueOf(next), next instanceof BluetoothNewFunctionActivity);
        activity = linkedBehindGate((BluetoothNewFunctionActivity) next);
        activity.showViewHandle.showMainView();
        DeviceHost.run(300);
        assertTrue(rows(), until(() -> rows().contains("Chẩn đoán|") && rows().contains("Tài liệu|")));
        AppHost.screenshot(activity, "tool_settings_language_vi");
    }

    @Test
    public void theVipDocumentsRefuseANonVipUser() throws Exception {
        option(R.id.action_view_document_vip);
        assertFalse(activity.showViewHandle.currentView() instanceof ViewVipNew2);
        assertEquals(Common.getStringRs(activity, "circuit_unavailable_warning"), popup());
        AppHost.screenshot(activity, "tool_document_vip_refused");
    }

    @Test
    public void theSearchFindsTheServersMarketAndItsMakers() throws Exception {
        option(R.id.action_list_search);
        assertTrue(activity.showViewHandle.currentView() instanceof ViewSearchNew);
        assertTrue(rows(), until(() -> rows().contains("Vietnam")));
        AppHost.screenshot(activity, "tool_search");
        tap("Vietnam");
        assertTrue(rows(), until(() -> rows().contains("Honda")));
        AppHost.screenshot(activity, "tool_search_makers");
    }
}
