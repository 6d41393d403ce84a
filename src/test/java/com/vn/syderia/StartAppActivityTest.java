package com.vn.syderia;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vn.syderia.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppActivityTest {
    @Test
    public void launcherHandsOverToLogin() {
        Activity shown = AppHost.launch(500);
        assertTrue(shown.getClass().getName(), shown instanceof LoginActivity);
    }
}
