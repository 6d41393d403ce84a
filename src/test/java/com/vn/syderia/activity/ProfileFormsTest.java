package com.vn.syderia.activity;

import static com.vn.syderia.activity.LoginActivityTest.dialogSays;
import static com.vn.syderia.activity.LoginActivityTest.dialogs;
import static com.vn.syderia.activity.LoginActivityTest.pref;
import static com.vn.syderia.activity.LoginActivityTest.signInShown;
import static com.vn.syderia.activity.LoginActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.pelsavik.utility.SharedPreference;
import com.pelsavik.utility.view.CustomMaterialTextView;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.SignedIn;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.ConfigurationUtils;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/**
 * Google sign-in from the sign-in screen, a new user's profile (UpdateUserActivity), and the trial form
 * (UpdateAccountActivity) as the VIP tab's trial button opens it; the trial itself stays refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ProfileFormsTest {
    AppServer server;

    @Before
    public void setUp() {
        server = AppHost.startServer();
        Common.isStartApp = false;
        ConfigurationUtils.listCountry.clear();
        FirebaseAuth.getInstance().signOut();
        SharedPreference.set(RuntimeEnvironment.getApplication(), Common.Keys.FCM_TOKEN, "fcm-test-token");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks "sign in with Google" and answers the account picker as Google's sign-in activity does:
     * with the chosen account (its ID token a JWT with sub and email), or cancelled when email is null.
     */
    static Activity google(String sub, String email) throws Exception {
        return google(until(AppHost.launch(200), LoginActivityTest::signInShown), sub, email);
    }

    static Activity google(Activity a, String sub, String email) throws Exception {
        ((CheckBox) a.findViewById(R.id.cbPolicy)).setChecked(true);
        AppHost.tap(a.findViewById(R.id.btnSignInEmail));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the click animation
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("no Google sign-in intent", picker);
        if (email == null) {
            shadowOf(a).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
            return a;
        }
        String claims = "{\"sub\":\"" + sub + "\",\"email\":\"" + email + "\"}";
        String idToken = "eyJhbGciOiJub25lIn0." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".";
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"" + sub + "\",\"tokenId\":\"" + idToken
                + "\",\"email\":\"" + email + "\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\",\"obfuscatedIdentifier\":\"" + sub + "\",\"grantedScopes\":[\"email\"]}");
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        return a;
    }

    /** Taps a list field and picks the row with this title from the list dialog. */
    /** The new user's profile as a user fills it in: name, phone, address, then the places from country to ward. */
    static Activity fillProfile(Activity a) {
        ((TextView) a.findViewById(R.id.edtFullname)).setText("Dung Vo");
        ((TextView) a.findViewById(R.id.edtPhoneNumber)).setText("+84905550000");
        ((TextView) a.findViewById(R.id.edtAddress)).setText("3 Hai Ba Trung");
        a = pick(a, R.id.edtCountry, "Vietnam");
        a = pick(a, R.id.edtCity, "Ha Noi");
        a = pick(a, R.id.edtDistrict, "Hoan Kiem");
        return pick(a, R.id.edtWard, "Hang Bac");
    }

    static Activity pick(Activity a, int field, String title) {
        AppHost.tap(a.findViewById(field));
        a = until(a, x -> row(title) != null);
        AppHost.tap(row(title));
        return until(a, x -> ((CustomMaterialTextView) x.findViewById(field)).getText().equals(title));
    }

    static View row(String title) {
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView list = d == null || !d.isShowing() ? null : d.findViewById(R.id.lstView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (LoginActivityTest.texts(v).contains(title + "|")) return v.findViewById(R.id.frContent);
        }
        return null;
    }

    @Test
    public void googleSignInOfAKnownEmailReachesHome() throws Exception {
        Activity a = until(google("g-binh", "binh@example.com"), x -> x instanceof HomeActivity);
        assertTrue(a.getClass().getName(), a instanceof HomeActivity);
        assertTrue(pref(Common.Keys.USER_DATA).contains("Binh Le"));
        assertEquals("g-binh", server.account("binh@example.com").get("firebase_user_id").getAsString());
    }

    @Test
    public void cancelledGoogleSignInShowsTheError() throws Exception {
        Activity a = until(google(null, null), x -> dialogSays("(E02)"));
        assertTrue(dialogs(), dialogSays(Common.getStringRs(a, R.string.expected_error) + " (E02)"));
        assertTrue(signInShown(a));
    }

    @Test
    public void newGoogleUserFillsInTheProfileAndTheServerKeepsIt() throws Exception {
        Activity a = until(google("g-dung", "dung@example.com"), x -> x instanceof UpdateUserActivity);
        assertTrue(a.getClass().getName(), a instanceof UpdateUserActivity);
        assertEquals("dung@example.com", ((TextView) a.findViewById(R.id.edtEmail)).getText().toString());
        a = fillProfile(a);
        AppHost.screenshot(a, "update-user");
        AppHost.tap(a.findViewById(R.id.btnNext));
        String ok = Common.getStringRs(a, R.string.update_success_title);
        a = until(a, x -> dialogSays(ok));
        JsonObject dung = server.account("dung@example.com");
        assertEquals("Dung Vo", dung.get("full_name").getAsString());
        assertEquals("84905550000", dung.get("phone_number").getAsString());
        // OK goes on to the home screen; the account screen reads the profile back from the server
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnExit));
        a = until(a, x -> x instanceof HomeActivity);
        Intent account = new Intent(a, AccountActivity.class).putExtra("activity_title", "ACCOUNT");
        a = until(AppHost.start(account), x -> AccountActivityTest.text(x, R.id.edtWard).equals("Hang Bac")
                && AccountActivityTest.text(x, R.id.edtCity).equals("Ha Noi"));   // separate requests
        assertEquals("Dung Vo", AccountActivityTest.text(a, R.id.edtFullname));
        assertEquals("Ha Noi", AccountActivityTest.text(a, R.id.edtCity));
        AppHost.screenshot(a, "account-new-user");
    }

    @Test
    public void anotherCityOrCountryDropsThePlacesPickedUnderTheOldOne() throws Exception {
        Activity a = until(google("g-dung", "dung@example.com"), x -> x instanceof UpdateUserActivity);
        a = fillProfile(a);
        a = pick(a, R.id.edtCity, "Ho Chi Minh");
        assertEquals("", field(a, R.id.edtDistrict));
        assertEquals("", field(a, R.id.edtWard));
        a = pick(a, R.id.edtCountry, "Thailand");
        AppHost.tap(a.findViewById(R.id.btnNext));
        String ok = Common.getStringRs(a, R.string.update_success_title);
        until(a, x -> dialogSays(ok));
        JsonObject dung = server.account("dung@example.com");
        assertEquals("2", dung.get("country_id").getAsString());
        assertEquals("", dung.get("city_id").getAsString());
        assertEquals("", dung.get("district_id").getAsString());
        assertEquals("", dung.get("ward_id").getAsString());
    }

    @Test
    public void emptyNameIsRefusedWithTheCodesMessage() throws Exception {
        Activity a = until(google("g-em", "em@example.com"), x -> x instanceof UpdateUserActivity);
        ((TextView) a.findViewById(R.id.edtAddress)).setText("5 Nguyen Hue");
        AppHost.tap(a.findViewById(R.id.btnNext));
        String msg = Common.getStringRs(a, R.string.full_name) + " " + Common.getStringRs(a, R.string.not_input);
        a = until(a, x -> dialogSays(msg));
        assertTrue(dialogs(), dialogSays(msg));
        assertEquals(null, server.account("em@example.com"));
    }

    static String field(Activity a, int id) {
        return ((CustomMaterialTextView) a.findViewById(id)).getText();
    }

    @Test
    public void trialFormAsksForTheWardThenTheServerRefusesTheTrial() throws Exception {
        Common.showVip = true;
        server.userConfig().addProperty("show_trial", "1"); // the server offers trials to non-VIP users
        HomeActivity home = SignedIn.home("binh@example.com", "binh-pass-2");
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_document_vip);
        AppHost.follow(home, 300);
        View vip = home.adapter.getViewDocumentVip() != null ? home.adapter.getViewDocumentVip() : home.adapter.getViewDocumentVip0();
        View trial = vip.findViewById(R.id.btnTrial);
        assertEquals(View.VISIBLE, trial.getVisibility());
        Walk.frame(trial);
        AppHost.tap(trial);
        Activity a = until(home, x -> x instanceof UpdateAccountActivity && field(x, R.id.edtDistrict).equals("District 1")
                && field(x, R.id.edtCity).equals("Ho Chi Minh"));
        assertTrue(a.getClass().getName(), a instanceof UpdateAccountActivity);
        assertEquals("Binh Le", field(a, R.id.edtFullname));
        assertEquals("+84904445566", field(a, R.id.edtPhoneNumber));
        assertEquals("Ho Chi Minh", field(a, R.id.edtCity));

        // Binh's profile has no ward, which Vietnam requires
        AppHost.tap(a.findViewById(R.id.btnNext));
        String ward = Common.getStringRs(a, R.string.ward_).replaceAll(" \\*", "") + " " + Common.getStringRs(a, R.string.not_select);
        a = until(a, x -> dialogSays(ward));
        assertTrue(dialogs(), dialogSays(ward));
        a = pick(a, R.id.edtWard, "Ben Nghe");
        AppHost.screenshot(a, "update-account-trial");

        AppHost.tap(a.findViewById(R.id.btnNext));
        a = until(a, x -> dialogSays("The licence server refused this request."));
        assertTrue(dialogs(), dialogSays("The licence server refused this request."));
        assertTrue(a instanceof UpdateAccountActivity);
        assertFalse(Common.isUserTrial);
        JsonObject binh = server.account("binh@example.com");
        assertEquals("0", binh.get("trial").getAsString());
        assertEquals("", binh.get("ward_id").getAsString());
    }

    @Test
    public void choosingAnotherCityClearsTheDistrictAndWard() throws Exception {
        HomeActivity home = SignedIn.home("binh@example.com", "binh-pass-2");
        Activity a = until(AppHost.start(new Intent(home, UpdateAccountActivity.class).putExtra("type_update", "update_trial")),
                x -> field(x, R.id.edtDistrict).equals("District 1"));
        a = pick(a, R.id.edtCity, "Ha Noi");
        assertEquals("", field(a, R.id.edtDistrict));
        AppHost.tap(a.findViewById(R.id.btnNext));
        String district = Common.getStringRs(a, R.string.district_).replaceAll(" \\*", "") + " " + Common.getStringRs(a, R.string.not_select);
        a = until(a, x -> dialogSays(district));
        assertTrue(dialogs(), dialogSays(district));
    }
}
