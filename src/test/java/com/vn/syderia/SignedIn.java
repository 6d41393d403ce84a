package com.vn.syderia;

import android.app.Activity;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.vn.syderia.activity.HomeActivity;
import com.vn.syderia.common.Common;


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
        Common.isStartApp = false;   // a new process: earlier tests in this JVM leave it set
        AppHost.online();
        Activity login = until(AppHost.launch(200), a -> a.findViewById(R.id.lnSignIn) != null
                && a.findViewById(R.id.lnSignIn).getVisibility() == android.view.View.VISIBLE);
        ((EditText) login.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        AppHost.tap(login.findViewById(R.id.btnSignIn));
        Activity shown = until(login, a -> a instanceof HomeActivity);
        if (!(shown instanceof HomeActivity)) {
            throw new IllegalStateException("sign-in ended on " + shown.getClass().getName());
        }
        return (HomeActivity) shown;
    }

    /** Follows the app until the condition holds (20 s at most: a loaded machine answers late). */
    public static Activity until(Activity a, java.util.function.Predicate<Activity> done) {
        for (long end = System.currentTimeMillis() + 20000; !done.test(a) && System.currentTimeMillis() < end; ) {
            a = AppHost.follow(a, 200);
        }
        return a;
    }
}
