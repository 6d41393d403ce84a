package com.vn.syderia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationListActivityTest {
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
    public void listsNotificationsAndReadingOneLowersTheUnreadCount() throws Exception {
        NotificationListActivity list = (NotificationListActivity) MediaSession.open(NotificationListActivity.class, 1500);
        LinearLayout mine = list.findViewById(R.id.lnContent), general = list.findViewById(R.id.lnContent2);
        assertEquals(1, mine.getChildCount());
        assertEquals(2, general.getChildCount());
        assertEquals(1, Common.unreadNotification);
        AppHost.screenshot(list, "notification_list");

        View item = mine.getChildAt(0);
        AppHost.tap(item.findViewById(R.id.cardView));
        MediaSession.follow(list, 500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(MediaSession.texts(dialog.getWindow().getDecorView()).contains("Your request was handled."));
        AppHost.tap(dialog.findViewById(R.id.btnExit));
        MediaSession.follow(list, 1000);

        assertEquals(0, Common.unreadNotification);
        assertEquals(View.GONE, item.findViewById(R.id.icDot).getVisibility());
    }

    @Test
    public void generalHeaderIsShownWhenThereAreNoPrivateMessages() throws Exception {
        MediaSession.signIn(server, "uid-binh", "binh@example.com");   // no message is addressed to Binh
        NotificationListActivity list = (NotificationListActivity) MediaSession.open(NotificationListActivity.class, 1500);
        assertEquals(2, ((LinearLayout) list.findViewById(R.id.lnContent2)).getChildCount());
        assertEquals(View.GONE, list.findViewById(R.id.tvNotificationPrivate).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvNotificationGeneral).getVisibility());
    }
}
