package com.vn.syderia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vn.syderia.AppHost;
import com.vn.syderia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoCategoryActivityTest {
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
    public void categoryOpensItsVideoList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCategoryActivity.class).putExtra("activity_title", "VIDEOS");
        Activity categories = MediaSession.follow(AppHost.start(intent), 1500);
        ListView list = categories.findViewById(R.id.lstView);
        View row = list.getChildAt(0);
        assertEquals("Basic repair", ((TextView) row.findViewById(R.id.tvTitle_1)).getText().toString());
        assertEquals("Wiring", ((TextView) row.findViewById(R.id.tvTitle_2)).getText().toString());
        AppHost.screenshot(categories, "video_categories");

        AppHost.tap(row.findViewById(R.id.view_1));
        ListVideoNewActivity videos = (ListVideoNewActivity) MediaSession.follow(categories, 800);
        assertEquals("1", videos.category_id);
        // one group header ("youtube"); opening it lists the category's two videos
        RecyclerView groups = videos.listSubview.get(0).findViewById(R.id.lstView);
        assertEquals(1, groups.getAdapter().getItemCount());
        Walk.tap(videos, videos.listSubview.get(0), 0);
        RecyclerView items = videos.listSubview.get(1).findViewById(R.id.lstView);
        assertEquals(2, items.getAdapter().getItemCount());
        AppHost.screenshot(videos, "video_list");
    }
}
