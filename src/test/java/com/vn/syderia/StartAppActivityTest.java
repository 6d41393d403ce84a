package com.vn.syderia;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.vn.syderia.activity.LoginActivity;
import com.vn.syderia.activity.StartAppActivity;
import com.vn.syderia.common.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartAppActivityTest {
    @Test
    public void launcherHandsOverToLogin() {
        Activity shown = AppHost.launch(500);
        assertTrue(shown.getClass().getName(), shown instanceof LoginActivity);
    }

    @Test
    public void notificationTappedWhileLoginIsOpenIsRecordedAndCloses() {
        Common.isStartApp = false;   // a new process: earlier tests in this JVM leave it set
        Common.openFromNotification = false;
        assertTrue(AppHost.launch(500) instanceof LoginActivity);
        Activity again = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), StartAppActivity.class)
                .putExtra("google.message_id", "0:1"));
        assertTrue(again.isFinishing());
        assertTrue(Common.openFromNotification);
    }
}
