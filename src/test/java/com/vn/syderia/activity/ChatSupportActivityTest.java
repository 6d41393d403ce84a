package com.vn.syderia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.google.firebase.messaging.RemoteMessage;
import com.vn.syderia.service.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.AppServer;

import java.io.File;
import java.io.FileOutputStream;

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

    @Test
    public void aChatPushFetchesTheNewReply() throws Exception {
        // a tapped chat push starts the app; Home hands over to the chat
        com.vn.syderia.common.Common.isStartApp = false;   // a new process: earlier tests in this JVM leave it set
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent tapped = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("google.message_id", "m-7").putExtra("title_uk", "Chat support");
        Activity chat = com.vn.syderia.SignedIn.until(AppHost.start(tapped), a -> a instanceof ChatSupportActivity
                && MediaSession.texts(a.findViewById(R.id.lstView)).contains("They are under Circuit diagrams"));
        Walk.on(ChatSupportActivity.class, chat);
        // the clock stops, so the poll (each second) can't fetch; only the push can
        for (int i = 0; i < 10; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30); }
        HttpURLConnection reply = (HttpURLConnection) new URL(server.baseUrl() + "/chat_support/reply").openConnection();
        reply.setDoOutput(true);
        reply.setRequestProperty("Content-Type", "application/json");
        reply.getOutputStream().write("{\"contact_id\":\"u1\",\"content\":\"The K-line cable comes with the kit.\",\"support_name\":\"Binh\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, reply.getResponseCode());

        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title_uk", "Chat support").addData("content_en", "New reply").build());
        String shown = "";
        for (long end = System.currentTimeMillis() + 5000; !shown.contains("The K-line cable comes with the kit.") && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
            shown = MediaSession.texts(chat.findViewById(R.id.lstView));
        }
        assertTrue(shown, shown.contains("The K-line cable comes with the kit."));
    }

    @Test
    public void aSentPhotoShowsAsAnImage() throws Exception {
        Activity chat = MediaSession.open(ChatSupportActivity.class, 1500);
        AppHost.tap(chat.findViewById(R.id.btnAttachFile));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the tap's animation
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(chat, "engine.png", 120, 90))));
        MediaSession.follow(chat, 2500);
        AppHost.screenshot(chat, "chat_support_photo");

        // the user's own messages stand in the adapter's "you" card: the photo, not its file name
        RecyclerView list = chat.findViewById(R.id.lstView);
        View last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        assertEquals(View.VISIBLE, last.findViewById(R.id.imgViewYou).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.tvContentYou).getVisibility());
    }

    /** A picture as a user's gallery holds it: a PNG file of the given size. */
    static File photo(Context context, String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
