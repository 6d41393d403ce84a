package com.vn.syderia.activity;

import com.vn.syderia.AppHost;
import com.vn.syderia.SignedIn;
import com.vn.syderia.common.Common;

import org.junit.After;
import org.junit.Before;

import stubs.server.AppServer;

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

    @After
    public void stop() {
        server.stop();
    }
}
