package com.vn.syderia.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.vn.syderia.AppHost;
import com.vn.syderia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatSupportActivityTest {
    AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        MediaSession.signIn(server, "uid-anna", "anna@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void readsTheThreadAndSendsAMessage() throws Exception {
        Activity chat = MediaSession.open(ChatSupportActivity.class, 1500);
        String before = MediaSession.texts(chat.findViewById(R.id.lstView));
        assertTrue(before, before.contains("They are under Circuit diagrams for VIP members."));
        assertFalse(before.contains("Is the K-line cable sold separately?"));

        ((EditText) chat.findViewById(R.id.edtContent)).setText("Is the K-line cable sold separately?");
        AppHost.tap(chat.findViewById(R.id.btnAction));
        MediaSession.follow(chat, 2500);

        String after = MediaSession.texts(chat.findViewById(R.id.lstView));
        assertTrue(after, after.contains("Is the K-line cable sold separately?"));
        AppHost.screenshot(chat, "chat_support");
    }
}
