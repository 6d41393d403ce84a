package com.vn.syderia.activity;

import com.vn.syderia.AppHost;
import com.vn.syderia.SignedIn;
import com.vn.syderia.common.Common;

import org.junit.After;
import org.junit.Before;

import server.AppServer;

/** Base of the home-screen tests: the server stand-in and a user signed in through the app, on the home screen. */
abstract class SignedInHome {
    AppServer server;
    HomeActivity home;

    @Before
    public void signIn() {
        Common.showVip = true;
        server = AppHost.startServer();
        home = SignedIn.home();
    }

    /** The server makes the user VIP (user_vip and an expiry ahead, as the app reads them); the user starts the app again. */
    void restartAsVip() {
        server.account(SignedIn.EMAIL).addProperty("user_vip", "1");
        server.account(SignedIn.EMAIL).addProperty("expired_vip", "2099-12-31");
        Common.isStartApp = false;
        home = (HomeActivity) SignedIn.until(AppHost.launch(200), a -> a instanceof HomeActivity);
    }

    @After
    public void stop() {
        server.stop();
    }
}
