package com.vn.syderia.activity;

import static com.vn.syderia.activity.LoginActivityTest.pref;
import static com.vn.syderia.activity.LoginActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;

import com.google.firebase.auth.FirebaseAuth;
import com.syderia.smartfi.activity.CheckPermissionActivity;
import com.vn.syderia.AppHost;
import com.vn.syderia.common.Common;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

/** With offline=yes in the server info, the start loads the offline data pack and opens the tool screens. */
@RunWith(RobolectricTestRunner.class)
public class OfflineStartTest {
    AppServer server;

    @Before
    public void setUp() {
        server = AppHost.startServer();
        Common.isStartApp = false;
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void tearDown() {
        server.stop();
        Common.offline_mode = false;
    }

    @Test
    public void offlineServerInfoLoadsTheDataPackWithoutSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo p = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        String name = p.versionName.replaceAll("\\.", "_") + "_" + p.versionCode;
        // the pack of this version: its check key and where it is served (LoginActivity.checkDataOffline)
        server.serverInfo.addProperty("offline", "yes");
        server.serverInfo.addProperty("domain_offline", server.baseUrl());
        server.serverInfo.addProperty("check_android_" + name, "offline-pack-1");
        server.serverInfo.addProperty("data_android_" + name, server.baseUrl() + "/app_data?version_code=" + p.versionCode);
        server.serverInfo.addProperty("fw_smart_fi", "1.0.9");
        Activity a = until(AppHost.launch(200), x -> x instanceof CheckPermissionActivity);
        assertTrue(a.getClass().getName(), a instanceof CheckPermissionActivity);
        assertTrue(Common.offline_mode);
        assertEquals("", pref(Common.Keys.AUTH_DATA));
        assertEquals("1.0.9", pref(Common.Keys.FIRMWARE_SMART_FI));
        // saveAppData stores the pack's own check key and its lists
        assertEquals("2025-01-15 08:00:00", pref(Common.Keys.APP_DATA_CHECK_KEY));
        assertTrue(pref(Common.Keys.LIST_VIDEO_DATA).length() > 2);
    }
}
