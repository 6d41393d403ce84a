package com.vn.syderia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.service.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import server.AppServer;

/** Support chat from the supporter's side, support requests and pushes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupportJobsTest {
    AppServer server;

    @Before
    public void setUp() {
        server = AppHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static boolean manageShown(Activity chat) {
        Menu menu = new RoboMenu(chat);
        chat.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.action_manage).isVisible();
    }

    @Test
    public void supporterRepliesToACustomerFromTheContactList() throws Exception {
        MediaSession.signIn(server, "uid-binh", "binh@example.com");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-binh");
        Activity chat = MediaSession.open(ChatSupport2Activity.class, 800);
        assertTrue(manageShown(chat));
        shadowOf(chat).clickMenuItem(R.id.action_manage);
        Activity manager = Walk.on(ChatSupportManagerActivity.class, MediaSession.follow(chat, 1500));
        assertTrue(MediaSession.texts(manager.findViewById(R.id.lstView)).contains("Anna Tran"));
        AppHost.screenshot(manager, "chat_support_manage");

        ChatSupport2Activity thread = Walk.on(ChatSupport2Activity.class, Walk.tap(manager, 0));
        assertEquals("Anna Tran", ((TextView) thread.findViewById(R.id.toolbar_title)).getText().toString());
        String before = MediaSession.texts(thread.findViewById(R.id.lstView));
        assertTrue(before, before.contains("Hello, where are the Air Blade diagrams?"));
        ((EditText) thread.findViewById(R.id.edtContent)).setText("Page 4 of the Air Blade set.");
        AppHost.tap(thread.findViewById(R.id.btnAction));
        MediaSession.follow(thread, 2000);
        assertTrue(MediaSession.texts(thread.findViewById(R.id.lstView)).contains("Page 4 of the Air Blade set."));
        AppHost.screenshot(thread, "chat_support_2");
    }

    @Test
    public void supporterSendsAFileIntoTheCustomersThread() throws Exception {
        // nothing in the app opens ChatSupport2Activity but its own contact list, so the supporter starts there
        MediaSession.signIn(server, "uid-binh", "binh@example.com");
        Activity chat = MediaSession.open(ChatSupport2Activity.class, 800);
        shadowOf(chat).clickMenuItem(R.id.action_manage);
        Activity manager = Walk.on(ChatSupportManagerActivity.class, MediaSession.follow(chat, 1500));
        ChatSupport2Activity thread = Walk.on(ChatSupport2Activity.class, Walk.tap(manager, 0));
        AppHost.tap(thread.findViewById(R.id.btnAttachFile));
        Intent pick = shadowOf(thread).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = ChatSupportActivityTest.photo(thread, "wiring-page-4.png", 40, 30);
        shadowOf(thread).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        MediaSession.follow(thread, 2500);

        // the thread, reloaded from the server, ends with the file as the supporter's picture
        RecyclerView list = thread.findViewById(R.id.lstView);
        View last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        assertEquals(View.VISIBLE, last.findViewById(R.id.imgViewYou).getVisibility());
        AppHost.screenshot(thread, "chat_support_2_file");
    }

    @Test
    public void customerHasNoManageEntry() throws Exception {
        MediaSession.signIn(server, "uid-anna", "anna@example.com");
        assertFalse(manageShown(MediaSession.open(ChatSupport2Activity.class, 500)));
    }

    @Test
    public void supportRequestReachesTheServerAndClosesTheForm() throws Exception {
        MediaSession.signIn(server, "uid-anna", "anna@example.com");
        Activity form = MediaSession.open(SendRequestSupportActivity.class, 500);
        assertTrue(MediaSession.texts(form.findViewById(R.id.radioGroup)).contains("App problem"));
        AppHost.tap(form.findViewById(100));
        ((EditText) form.findViewById(R.id.edtDescription)).setText("The app stops on the diagram page.");
        AppHost.screenshot(form, "send_request_support");
        AppHost.tap(form.findViewById(R.id.btnSend));
        MediaSession.follow(form, 1500);

        JsonObject sent = server.supportRequests().get(0);
        assertEquals("The app stops on the diagram page.", sent.get("description").getAsString());
        assertEquals("0", sent.get("type").getAsString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(MediaSession.texts(dialog.getWindow().getDecorView()).contains("Your request was sent."));
        AppHost.tap(dialog.findViewById(R.id.btnExit));
        MediaSession.follow(form, 500);
        assertTrue(form.isFinishing());
    }

    @Test
    public void pushIsShownOnTheOpenScreen() throws Exception {
        MediaSession.signIn(server, "uid-anna", "anna@example.com");
        Activity shown = MediaSession.open(NotificationListActivity.class, 1000);
        RemoteMessage push = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title_en", "New wiring diagrams").addData("content_en", "Air Blade 2024 is online.").build();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(push);
        MediaSession.follow(shown, 300);
        String text = MediaSession.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(text, text.contains("New wiring diagrams") && text.contains("Air Blade 2024 is online."));
    }

    @Test
    public void pushWithoutTextInTheLanguageShowsItsOwnTitleAndBody() throws Exception {
        MediaSession.signIn(server, "uid-anna", "anna@example.com");
        Activity shown = MediaSession.open(NotificationListActivity.class, 1000);
        // a notification message as FCM delivers it: its title and body, no "title_en"/"content_en" data
        RemoteMessage push = new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("gcm.n.e", "1")
                .addData("gcm.n.title", "New wiring diagrams").addData("gcm.n.body", "Air Blade 2024 is online.").build();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(push);
        MediaSession.follow(shown, 300);
        String text = MediaSession.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(text, text.contains("New wiring diagrams") && text.contains("Air Blade 2024 is online."));
    }

    @Test
    public void notificationTapClearsThePushAndStartsTheApp() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        com.pelsavik.utility.SharedPreference.set(app, com.vn.syderia.common.Common.Keys.PUSH_DATA_STORED, "{\"id\":\"7\"}");
        Intent tap = new Intent(app, NotificationCheckActivity.class)
                .putExtra(com.vn.syderia.common.Common.Keys.PUSH_DATA_KEY.toString(), "{\"id\":\"7\"}");
        Activity check = Robolectric.buildActivity(NotificationCheckActivity.class, tap).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
        assertTrue(check.isFinishing());
        assertEquals("", com.pelsavik.utility.SharedPreference.get(app, com.vn.syderia.common.Common.Keys.PUSH_DATA_STORED, "x"));
    }
}
