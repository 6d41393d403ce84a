package com.vn.syderia.activity;

import static com.vn.syderia.activity.LoginActivityTest.pref;
import static com.vn.syderia.activity.LoginActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.pelsavik.utility.SharedPreference;
import com.syderia.smartfi.activity.CheckPermissionActivity;
import com.syderia.smartfi.common.SecretKeyLib;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.SignedIn;
import com.vn.syderia.common.Common;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.AppServer;

/**
 * Around sign-in: the older sign-in screen (opened directly: no screen of the app opens it), the offline
 * start, and the policy (from the sign-in screen) and contact (from the home grid) pages with the server's text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class SignInPagesTest {
    AppServer server;

    @Before
    public void setUp() {
        server = AppHost.startServer();
        // this screen's user/authentication answer comes encrypted with the app's data key
        server.setAesKey(new SecretKeyLib().getKey(RuntimeEnvironment.getApplication()));
        Common.isStartApp = false;
        FirebaseAuth.getInstance().signOut();
        SharedPreference.set(RuntimeEnvironment.getApplication(), Common.Keys.FCM_TOKEN, "fcm-test-token");
    }

    @After
    public void tearDown() {
        server.stop();
        Common.offline_mode = false;
    }

    static Activity open() {
        Activity a = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), LoginOldActivity.class));
        return until(a, x -> x instanceof LoginOldActivity && x.findViewById(R.id.lnForm).getVisibility() == View.VISIBLE);
    }

    @Test
    public void emailSignInReachesHome() throws Exception {
        Activity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.lnForm).getVisibility());
        AppHost.screenshot(a, "login-old");
        ((TextView) a.findViewById(R.id.edtEmail)).setText("anna@example.com");
        ((TextView) a.findViewById(R.id.edtPassword)).setText("anna-pass-1");
        AppHost.tap(a.findViewById(R.id.btnSignIn));
        a = until(a, x -> x instanceof HomeActivity);
        assertTrue(a.getClass().getName(), a instanceof HomeActivity);
        assertTrue(pref(Common.Keys.USER_DATA).contains("Anna Tran"));
    }

    @Test
    public void newGoogleUserIsAskedForTheProfile() throws Exception {
        Activity a = until(ProfileFormsTest.google(open(), "g-lan", "lan@example.com"), x -> x instanceof UpdateUserActivity);
        assertTrue(a.getClass().getName(), a instanceof UpdateUserActivity);
        assertEquals("lan@example.com", ((TextView) a.findViewById(R.id.edtEmail)).getText().toString());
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

    static String content(Activity a) {
        return AccountActivityTest.text(a, R.id.tvContent);
    }

    @Test
    public void policyInVietnameseShowsTheServersText() throws Exception {
        // the language as LanguageSettingsActivity saves it: only "vi" reads the policy from the server
        SharedPreference.set(RuntimeEnvironment.getApplication(), Common.Keys.APP_LANGUAGE, "vi");
        Activity a = until(AppHost.launch(200), LoginActivityTest::signInShown);
        AppHost.tap(a.findViewById(R.id.btnPolicy));
        a = until(a, x -> x instanceof PolicyActivity && content(x).contains("Privacy policy"));
        assertTrue(a.getClass().getName(), a instanceof PolicyActivity);
        assertTrue(content(a), content(a).startsWith("Privacy policy"));
        assertTrue(content(a), content(a).contains("We do not sell it."));
        AppHost.screenshot(a, "policy");
    }

    @Test
    public void contactFromTheHomeGridShowsTheServersText() throws Exception {
        HomeActivity home = SignedIn.home("binh@example.com", "binh-pass-2");
        RecyclerView grid = home.adapter.getViewHome().findViewById(R.id.lstView);
        grid.scrollToPosition(7);
        AppHost.follow(home, 100);
        AppHost.tap(grid.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.cardView));
        Activity a = until(home, x -> x instanceof ContactActivity && content(x).contains("support@example.com"));
        assertTrue(a.getClass().getName(), a instanceof ContactActivity);
        assertEquals(Common.getStringRs(a, "menu_contact"), AccountActivityTest.text(a, R.id.toolbar_title));
        assertTrue(content(a), content(a).contains("Phone: +84 24 0000 0000"));
        AppHost.screenshot(a, "contact");
    }
}
