package com.vn.syderia.activity;

import static com.vn.syderia.activity.LoginActivityTest.pref;
import static com.vn.syderia.activity.LoginActivityTest.signInShown;
import static com.vn.syderia.activity.LoginActivityTest.texts;
import static com.vn.syderia.activity.LoginActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;
import com.google.firebase.auth.FirebaseAuth;
import com.pelsavik.utility.SharedPreference;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.AppServer;

/** Language and screen scale, opened from the sign-in screen's menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageSettingsActivityTest {
    AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        Common.isStartApp = false;
        FirebaseAuth.getInstance().signOut();
        // the language last set in this process (static, survives between tests)
        java.lang.reflect.Field last = Utils.class.getDeclaredField("current_language_code");
        last.setAccessible(true);
        last.set(null, "");
        SharedPreference.set(RuntimeEnvironment.getApplication(), Common.Keys.FCM_TOKEN, "fcm-test-token");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static Activity openSettings(Activity login) {
        shadowOf(login).clickMenuItem(R.id.action_setting_language);
        return until(login, x -> x instanceof LanguageSettingsActivity
                && ((RecyclerView) x.findViewById(R.id.lstView)).getChildCount() == 2);
    }

    @Test
    public void languageAndScaleAreSavedAndApplied() throws Exception {
        Activity a = openSettings(until(AppHost.launch(200), LoginActivityTest::signInShown));
        RecyclerView list = a.findViewById(R.id.lstView);
        assertTrue(texts(list), texts(list).startsWith("Vietnamese|English|"));

        ((RangeSlider) a.findViewById(R.id.rangeSlider)).setValues(1.2f);
        assertEquals("1.2", pref(Common.Keys.SCREEN_SCALE));
        assertEquals(1.2f, a.getResources().getConfiguration().fontScale, 0.001f);
        AppHost.screenshot(a, "language-settings");

        AppHost.tap(list.getChildAt(0));
        a = until(a, x -> x instanceof LoginActivity && signInShown(x));
        assertEquals("vi", Common.getLanguage(a));
        // the next screen starts with the saved scale, and the server's texts come in Vietnamese
        assertEquals(1.2f, a.getResources().getConfiguration().fontScale, 0.001f);
        a = openSettings(a);
        list = a.findViewById(R.id.lstView);
        assertTrue(texts(list), texts(list).startsWith("Tiếng Việt|Tiếng Anh|"));
    }
}
