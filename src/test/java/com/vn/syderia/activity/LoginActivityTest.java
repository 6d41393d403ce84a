package com.vn.syderia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelsavik.utility.SharedPreference;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.SignedIn;
import com.vn.syderia.common.Common;
import com.vn.syderia.service.Network;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** Start, splash and sign-in with e-mail and password, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginActivityTest {
    AppServer server;

    @Before
    public void setUp() {
        server = AppHost.startServer();
        Common.isStartApp = false;
        FirebaseAuth.getInstance().signOut();
        // the token the messaging service stores on a phone (the host has no Play services)
        SharedPreference.set(RuntimeEnvironment.getApplication(), Common.Keys.FCM_TOKEN, "fcm-test-token");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Follows the app until the condition holds (at most 20 s: the first start in a JVM is slow). */
    static Activity until(Activity a, Predicate<Activity> done) {
        return SignedIn.until(a, done);
    }

    static boolean signInShown(Activity a) {
        return a instanceof LoginActivity && a.findViewById(R.id.lnSignIn).getVisibility() == View.VISIBLE;
    }

    static boolean dialogSays(String text) {
        return dialogs().contains(text);
    }

    /** Launches the app, waits for the sign-in form and signs in with it. */
    static Activity signIn(String email, String password) {
        Activity a = until(AppHost.launch(200), LoginActivityTest::signInShown);
        ((TextView) a.findViewById(R.id.edtEmail)).setText(email);
        ((TextView) a.findViewById(R.id.edtPassword)).setText(password);
        AppHost.tap(a.findViewById(R.id.btnSignIn));
        return a;
    }

    /** Texts of the dialogs now showing. */
    static String dialogs() {
        StringBuilder sb = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) sb.append(texts(d.getWindow().getDecorView()));
        return sb.toString();
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    static String pref(Common.Keys key) {
        return SharedPreference.get(RuntimeEnvironment.getApplication(), key, "");
    }

    @Test
    public void newUserIsShownTheSignInForm() throws Exception {
        Activity a = until(AppHost.launch(200), LoginActivityTest::signInShown);
        assertTrue(signInShown(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lnForm).getVisibility());
        assertEquals("", pref(Common.Keys.AUTH_DATA));
        AppHost.screenshot(a, "login");
    }

    @Test
    public void emailSignInReachesHome() throws Exception {
        Activity a = until(signIn("anna@example.com", "anna-pass-1"), x -> x instanceof HomeActivity);
        assertTrue(a.getClass().getName(), a instanceof HomeActivity);
        assertTrue(pref(Common.Keys.USER_DATA).contains("Anna Tran"));
        assertTrue(pref(Common.Keys.AUTH_DATA).contains("uid-anna"));
        assertEquals("1", server.account("anna@example.com").get("signed_in").getAsString());
        AppHost.screenshot(a, "home-anna");
    }

    @Test
    public void signInMovesOnWhenTheFirstDomainIsDown() {
        JsonArray domains = new JsonArray();
        domains.add("http://127.0.0.1:1/");   // nothing listens there
        domains.add(server.baseUrl());
        server.serverInfo.add("domains", domains);
        Activity a = until(signIn("anna@example.com", "anna-pass-1"), x -> x instanceof HomeActivity);
        assertTrue(a.getClass().getName(), a instanceof HomeActivity);
    }

    @Test
    public void knownUserGoesStraightHome() {
        // stored as LoginActivity.requestAuth stores a signed-in user
        SharedPreference.set(RuntimeEnvironment.getApplication(), Common.Keys.AUTH_DATA,
                "{\"firebase_user_id\":\"uid-binh\",\"type\":\"email\",\"value\":\"binh@example.com\"}");
        Activity a = until(AppHost.launch(200), x -> x instanceof HomeActivity);
        assertTrue(a.getClass().getName(), a instanceof HomeActivity);
        assertTrue(pref(Common.Keys.USER_DATA).contains("Binh Le"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        Activity a = until(signIn("binh@example.com", "not-binh"), x -> dialogSays("E-mail or password is incorrect."));
        assertTrue(a instanceof LoginActivity);
        assertTrue(dialogs(), dialogs().contains("E-mail or password is incorrect."));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lnSignIn).getVisibility());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void emptyPasswordIsRefused() {
        Activity a = until(signIn("anna@example.com", ""), x -> dialogSays("Please enter your e-mail and password."));
        assertTrue(a instanceof LoginActivity);
        assertTrue(dialogs(), dialogs().contains("Please enter your e-mail and password."));
    }

    @Test
    public void lockedAccountIsBlocked() throws Exception {
        Activity a = until(signIn("chi@example.com", "chi-pass-3"), x -> dialogSays("This account is locked."));
        assertTrue(a.getClass().getName(), a instanceof LoginActivity);
        assertTrue(dialogs(), dialogs().contains("This account is locked. Please contact support."));
        AppHost.screenshot(a, "login-locked");
    }

    @Test
    public void serverSignOutClearsTheStoredUser() {
        server.account("binh@example.com").addProperty("logout", "1"); // the server asks this user to sign out
        JsonObject binh = server.account("binh@example.com");
        Activity a = until(signIn("binh@example.com", "binh-pass-2"),
                x -> binh.has("signed_in") && binh.get("signed_in").getAsString().equals("0") && pref(Common.Keys.FIREBASE_USER_ID).isEmpty());
        assertTrue(a instanceof LoginActivity);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lnSignIn).getVisibility());
        assertEquals("", pref(Common.Keys.AUTH_DATA));
        assertEquals("", pref(Common.Keys.FIREBASE_USER_ID));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")   // a phone on which Home shows its categories
    public void tooManyDevicesShowsTheServersMessageAndOpensSignIn() throws Exception {
        HomeActivity home = SignedIn.home();
        // the account has since moved to three other phones: two changes, where the server allows one
        for (String phone : new String[]{"phone-2", "phone-3", "phone-4"}) server.account(SignedIn.EMAIL).getAsJsonArray("devices").add(phone);
        server.userConfig().addProperty("count_change_device_locked", "1");
        String message = "This account is used on too many devices.";
        Activity shown = until(Walk.category(home, "Training"), x -> dialogSays(message));
        Dialog warning = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(message)) warning = d;
        assertNotNull(dialogs(), warning);
        AppHost.tap(warning.findViewById(R.id.btnExit));
        assertTrue(until(shown, x -> x instanceof LoginActivity) instanceof LoginActivity);
    }

    @Test
    public void maintenanceShowsItsNotice() throws Exception {
        server.serverInfo.addProperty("maintenance", "yes");
        Activity a = until(AppHost.launch(200), x -> dialogSays("The service is under maintenance."));
        assertTrue(dialogs(), dialogs().contains("The service is under maintenance."));
        assertEquals(View.GONE, a.findViewById(R.id.lnSignIn).getVisibility());
        AppHost.screenshot(a, "login-maintenance");
    }

    @Test
    public void newerRequiredVersionShowsTheUpdateDialog() {
        server.userConfig().addProperty("v_c_a", "100000");
        String message = RuntimeEnvironment.getApplication().getString(R.string.popup_update_message);
        Activity a = until(AppHost.launch(200), x -> dialogSays(message));
        assertTrue(a instanceof LoginActivity);
        assertTrue(dialogs(), dialogSays(message));
    }

    @Test
    public void signInIsShownWhenTheServerInfoCannotBeReached() {
        server.stop();
        server = AppServer.start(0);   // nothing answers on the server-info host's port now
        Network.BaseUrl = server.baseUrl();
        Network.retrofit = null;
        Activity a = until(AppHost.launch(200), LoginActivityTest::signInShown);
        assertTrue(signInShown(a));
    }
}
