package com.vn.syderia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.vn.syderia.activity.HomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

/**
 * Signs in as a user does: the app starts from its launcher, the splash hands over to the sign-in
 * form, the e-mail and password are typed and "sign in" is clicked; LoginActivity then signs in
 * (user/auth_by_password, the Firebase stand-in, user/auth_v2, app data) and opens HomeActivity.
 */
public final class SignedIn {
    private SignedIn() {}

    public static final String EMAIL = "anna@example.com";
    public static final String PASSWORD = "anna-pass-1";

    /** Signs in the server's first account and returns the HomeActivity reached. */
    public static HomeActivity home() {
        return home(EMAIL, PASSWORD);
    }

    public static HomeActivity home(String email, String password) {
        FirebaseAuth.getInstance().signOut();
        online();
        Activity login = follow(AppHost.launch(200), 4000);
        ((EditText) login.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.btnSignIn).performClick();
        Activity shown = follow(login, 4000);
        if (!(shown instanceof HomeActivity)) {
            throw new IllegalStateException("sign-in ended on " + shown.getClass().getName());
        }
        return (HomeActivity) shown;
    }

    /** The device is online, as a phone with a data connection is (Robolectric's network has no capabilities). */
    public static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * As AppHost.follow, but the main looper's clock runs with the wall clock, so the app's delayed
     * steps (the splash wait, click animations) happen too.
     */
    public static Activity follow(Activity current, long millis) {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = AppHost.start(next);
                continue;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return current;
    }
}
