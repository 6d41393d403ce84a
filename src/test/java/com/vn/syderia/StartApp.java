package com.vn.syderia;

import android.app.Activity;

import org.junit.Test;
import server.AppServer;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the server stand-in, boots the app from its launcher under Robolectric, follows it for a few
 * seconds and writes what the screen shows to target/screens/start.png. Not a test: surefire runs it
 * only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppServer server = AppHost.startServer();
        try {
            Activity shown = AppHost.launch(Long.getLong("start.millis", 8000));
            System.out.println("start: showing " + shown.getClass().getName() + " -> "
                    + AppHost.screenshot(shown, "start"));
        } finally {
            server.stop();
        }
    }
}
