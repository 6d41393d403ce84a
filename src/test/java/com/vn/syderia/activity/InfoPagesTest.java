package com.vn.syderia.activity;

import static com.vn.syderia.activity.LoginActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.pelsavik.utility.SharedPreference;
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

import stubs.server.AppServer;

/** The policy (from the sign-in screen) and contact (from the home grid) pages show the server's text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class InfoPagesTest {
    AppServer server;

    @Before
    public void setUp() {
        server = AppHost.startServer();
        Common.isStartApp = false;
        FirebaseAuth.getInstance().signOut();
        SharedPreference.set(RuntimeEnvironment.getApplication(), Common.Keys.FCM_TOKEN, "fcm-test-token");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static String content(Activity a) {
        return AccountActivityTest.text(a, R.id.tvContent);
    }

    @Test
    public void policyInVietnameseShowsTheServersText() throws Exception {
        // the language as LanguageSettingsActivity saves it: only "vi" reads the policy from the server
        SharedPreference.set(RuntimeEnvironment.getApplication(), Common.Keys.APP_LANGUAGE, "vi");
        Activity a = until(AppHost.launch(200), LoginActivityTest::signInShown);
        a.findViewById(R.id.btnPolicy).performClick();
        a = until(a, x -> x instanceof PolicyActivity && content(x).contains("Privacy policy"));
        assertTrue(a.getClass().getName(), a instanceof PolicyActivity);
        assertTrue(content(a), content(a).startsWith("Privacy policy"));
        assertTrue(content(a), content(a).contains("We do not sell it."));
        AppHost.screenshot(a, "policy");
    }

    @Test
    public void policyInOtherLanguagesOpensTheWebPage() {
        Activity a = until(AppHost.launch(200), LoginActivityTest::signInShown);
        a.findViewById(R.id.btnPolicy).performClick();
        a = until(a, x -> x instanceof PolicyActivity);
        assertEquals(View.VISIBLE, a.findViewById(R.id.frWebView).getVisibility());
        assertTrue(content(a), !content(a).contains("Privacy policy"));
    }

    @Test
    public void contactFromTheHomeGridShowsTheServersText() throws Exception {
        HomeActivity home = SignedIn.home("binh@example.com", "binh-pass-2");
        RecyclerView grid = home.adapter.getViewHome().findViewById(R.id.lstView);
        grid.scrollToPosition(7);
        AppHost.follow(home, 100);
        grid.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.cardView).performClick();
        Activity a = until(home, x -> x instanceof ContactActivity && content(x).contains("support@example.com"));
        assertTrue(a.getClass().getName(), a instanceof ContactActivity);
        assertEquals(Common.getStringRs(a, "menu_contact"), AccountActivityTest.text(a, R.id.toolbar_title));
        assertTrue(content(a), content(a).contains("Phone: +84 24 0000 0000"));
        AppHost.screenshot(a, "contact");
    }
}
