package com.vn.syderia.activity;

import static com.vn.syderia.activity.LoginActivityTest.pref;
import static com.vn.syderia.activity.LoginActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.pelsavik.utility.SharedPreference;
import com.syderia.smartfi.common.SecretKeyLib;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.AppServer;

/** The older sign-in screen, opened directly (no screen of the app opens it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginOldActivityTest {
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
        a.findViewById(R.id.btnSignIn).performClick();
        a = until(a, x -> x instanceof HomeActivity);
        assertTrue(a.getClass().getName(), a instanceof HomeActivity);
        assertTrue(pref(Common.Keys.USER_DATA).contains("Anna Tran"));
    }

    @Test
    public void newGoogleUserIsAskedForTheProfile() throws Exception {
        Activity a = until(SignUpTest.google(open(), "g-lan", "lan@example.com"), x -> x instanceof UpdateUserActivity);
        assertTrue(a.getClass().getName(), a instanceof UpdateUserActivity);
        assertEquals("lan@example.com", ((TextView) a.findViewById(R.id.edtEmail)).getText().toString());
    }
}
