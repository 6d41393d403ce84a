package com.vn.syderia.activity;

import static com.vn.syderia.activity.LoginActivityTest.dialogSays;
import static com.vn.syderia.activity.LoginActivityTest.signIn;
import static com.vn.syderia.activity.LoginActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.pelsavik.utility.SharedPreference;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.service.Network;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The account screen of a signed-in user, opened as HomeActivity's ACCOUNT item opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountActivityTest {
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

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAccountAsNotVipAndRefusesActivation() throws Exception {
        Activity home = until(signIn("binh@example.com", "binh-pass-2"), x -> x instanceof HomeActivity);
        Intent intent = new Intent(home, AccountActivity.class).putExtra("activity_title", "ACCOUNT");
        Activity a = until(AppHost.start(intent), x -> text(x, R.id.edtCity).equals("Ho Chi Minh")
                && !text(x, R.id.edtCountry).isEmpty());   // country and city are two requests
        assertEquals("Binh Le", text(a, R.id.edtFullname));
        assertEquals("Vietnam", text(a, R.id.edtCountry));
        assertEquals("binh@example.com", text(a, R.id.edtEmail));
        assertEquals("+84904445566", text(a, R.id.edtPhoneNumber));
        assertFalse(Common.isUserVip);
        assertEquals(Common.getStringRs(a, "expired"), text(a, R.id.edtExpiredDate));
        AppHost.screenshot(a, "account-binh");

        AppHost.tap(a.findViewById(R.id.btnInputCode));
        a = until(a, x -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.edtActiveCode) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.edtActiveCode)).setText("VIP-2024-0001");
        AppHost.tap(d.findViewById(R.id.btnActive));
        until(a, x -> dialogSays("The licence server refused this request."));
        assertTrue(dialogSays("The licence server refused this request."));
        assertFalse(Common.isUserVip);
        assertEquals("0", server.account("binh@example.com").get("user_vip").getAsString());
    }

    @Test
    public void anUploadedAvatarIsShownFromWhereTheAppLooksForIt() throws Exception {
        Activity home = until(signIn("anna@example.com", "anna-pass-1"), x -> x instanceof HomeActivity);
        Activity a = AppHost.follow(AppHost.start(new Intent(home, AccountActivity.class).putExtra("activity_title", "ACCOUNT")), 1000);
        AppHost.tap(a.findViewById(R.id.imgEdit));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the tap's animation
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(ChatSupportActivityTest.photo(a, "me.png", 120, 90))));
        until(a, x -> !server.account("anna@example.com").get("avatar").getAsString().isEmpty());
        AppHost.follow(a, 1000);
        AppHost.screenshot(a, "account-avatar");

        // the account holds the bare file name; the app's address for it serves the uploaded picture
        String avatar = server.account("anna@example.com").get("avatar").getAsString();
        assertFalse(avatar, avatar.contains("/"));
        HttpURLConnection c = (HttpURLConnection) new URL(Network.BaseUrl + "/assets/uploads/files/mobile/user_avatar/" + avatar).openConnection();
        Bitmap served;
        try (InputStream in = c.getInputStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        assertEquals("120x90", served.getWidth() + "x" + served.getHeight());
    }
}
