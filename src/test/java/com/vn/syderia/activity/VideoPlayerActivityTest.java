package com.vn.syderia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.Utils;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import server.AppServer;

/** Playing a video from a category's list; the video host is Robolectric's MediaPlayer with the video's length. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoPlayerActivityTest {
    static final String OIL = "https://www.example.com/video/oil";
    AppServer server;
    ShadowMediaPlayer media;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        MediaSession.signIn(server, "uid-anna", "anna@example.com");
        ShadowMediaPlayer.resetStaticState();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> media = shadow);
        ReflectionHelpers.setStaticField(Utils.class, "preMessage", "");   // a toast of the test before must not hide this one's
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens category 1 as VideoCategoryActivity does, opens its group and taps its first video. */
    static VideoPlayerActivity playFirstVideo(ShadowMediaPlayer.MediaInfo media) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(OIL)), media);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListVideoNewActivity.class)
                .putExtra("category_id", "1").putExtra("activity_title", "Basic repair");
        ListVideoNewActivity videos = (ListVideoNewActivity) MediaSession.follow(AppHost.start(intent), 500);
        Walk.tap(videos, videos.listSubview.get(0), 0);
        VideoPlayerActivity player = Walk.on(VideoPlayerActivity.class, Walk.tap(videos, videos.listSubview.get(1), 0));
        // the window's compositor hands the player its surface
        TextureView texture = player.findViewById(R.id.textureView);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 405);
        MediaSession.follow(player, 300);
        return player;
    }

    @Test
    public void tappedVideoPlays() throws Exception {
        VideoPlayerActivity player = playFirstVideo(new ShadowMediaPlayer.MediaInfo(65000, 0));
        assertEquals("Changing engine oil", ((TextView) player.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.fr_player).getVisibility());
        assertTrue(player.isPlaying());
        assertEquals("01:05", ((TextView) player.findViewById(R.id.endText)).getText().toString());
        AppHost.screenshot(player, "video_player");
    }

    @Test
    public void videoThatFailsShowsTheErrorAndCloses() {
        VideoPlayerActivity player = playFirstVideo(new ShadowMediaPlayer.MediaInfo(65000, 0));
        // the video host drops the stream
        media.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        MediaSession.follow(player, 300);
        assertEquals(Common.getStringRs(player, R.string.expected_error),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvContent)).getText().toString());
        assertTrue(player.isFinishing());
    }

    @Test
    public void videoThatCannotBeOpenedShowsTheErrorAndCloses() {
        // the video host can't be reached
        ShadowMediaPlayer.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(OIL)), new IOException("unreachable"));
        VideoPlayerActivity player = playFirstVideo(new ShadowMediaPlayer.MediaInfo(65000, 0));
        assertEquals(View.GONE, player.findViewById(R.id.viewProgressBar).getVisibility());
        assertEquals(Common.getStringRs(player, R.string.expected_error),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvContent)).getText().toString());
        assertTrue(player.isFinishing());
    }
}
