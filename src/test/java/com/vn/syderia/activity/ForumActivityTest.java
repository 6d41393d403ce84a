package com.vn.syderia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.view.ViewCommentItem;
import com.vn.syderia.view.ViewSearchActionBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForumActivityTest {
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
    public void createPostWithPhotoThenComment() throws Exception {
        Activity forum = MediaSession.open(ForumActivity.class, 1500);
        RecyclerView list = ((ForumActivity) forum).adapter.getViewItem().findViewById(R.id.lstView);
        assertEquals(2, list.getAdapter().getItemCount());
        AppHost.screenshot(forum, "forum_list");

        AppHost.tap(forum.findViewById(R.id.createPost));
        CreatePostForumActivity create = (CreatePostForumActivity) MediaSession.follow(forum, 500);
        ((EditText) create.findViewById(R.id.edtTitle)).setText("Carb flooding on cold start");
        ((EditText) create.findViewById(R.id.edtContent)).setText("Fuel drips from the overflow tube.");
        AppHost.tap(create.findViewById(R.id.viewAttach1));
        MediaSession.follow(create, 500);
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        File photo = ChatSupportActivityTest.photo(create, "carb.png", 40, 30);
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.tap(create.findViewById(R.id.tvCreate));
        ViewPostForumActivity post = (ViewPostForumActivity) MediaSession.follow(create, 2500);

        assertEquals("Carb flooding on cold start", ((TextView) post.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Fuel drips from the overflow tube.", ((TextView) post.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(android.view.View.VISIBLE, post.findViewById(R.id.imageAttach1).getVisibility());

        ((EditText) post.findViewById(R.id.edtContent)).setText("Check the float height.");
        AppHost.tap(post.findViewById(R.id.imgAction));
        MediaSession.follow(post, 1500);
        LinearLayout comments = post.findViewById(R.id.listComment);
        assertEquals(1, comments.getChildCount());
        assertTrue(comments.getChildAt(0) instanceof ViewCommentItem);
        assertEquals("Check the float height.", ((TextView) comments.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        AppHost.screenshot(post, "forum_post_commented");
    }

    @Test
    public void emptyTitleIsRefused() throws Exception {
        CreatePostForumActivity create = (CreatePostForumActivity) MediaSession.open(CreatePostForumActivity.class, 300);
        ((EditText) create.findViewById(R.id.edtContent)).setText("No title here.");
        AppHost.tap(create.findViewById(R.id.tvCreate));
        Activity shown = MediaSession.follow(create, 1500);

        assertTrue(shown == create && !create.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tvContent)).getText().toString().contains("title"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")   // a phone on which Home shows its categories
    public void searchFiltersTheLoadedPostsByTitleAndContent() throws Exception {
        com.vn.syderia.common.Common.isStartApp = false;   // a new process: earlier tests in this JVM leave it set
        HomeActivity home = (HomeActivity) com.vn.syderia.SignedIn.until(AppHost.launch(200), a -> a instanceof HomeActivity);
        ForumActivity forum = Walk.on(ForumActivity.class, Walk.category(home, "Forum"));
        RecyclerView list = forum.adapter.getViewItem().findViewById(R.id.lstView);
        shadowOf(forum).clickMenuItem(R.id.action_list_search);
        EditText box = ((ViewSearchActionBar) forum.findViewById(R.id.viewSearchActionBar)).edtSearch;
        // "air filter" is only in the first post's content, "EXCITER" only in the second one's title; "" shows both
        String[][] cases = {{"air filter", "Wave Alpha idles rough when warm"}, {"EXCITER", "Exciter 150 no speedometer signal"}, {"", ""}};
        for (String[] c : cases) {
            box.setText(c[0]);
            AppHost.follow(forum, 800);
            assertEquals(c[0], c[0].isEmpty() ? 2 : 1, list.getAdapter().getItemCount());
            assertTrue(MediaSession.texts(list).contains(c[1]));
        }
        AppHost.screenshot(forum, "forum_search");
    }
}
