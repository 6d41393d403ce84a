/*
 * Plays a video whose URL and title come from the launching intent, using one of two paths chosen
 * once in onCreated. Embed-style URLs go to a WebView that switches to landscape fullscreen when
 * the page finishes loading. Every other URL goes to a MediaPlayer that draws into a TextureView.
 * That path is driven by callbacks: the surface becoming available triggers loadMedia,
 * prepareAsync leads to onPrepared, which starts playback, and completion or an error closes the
 * activity. The play button, seekbar, control overlay, one-second refresh timer and debounced
 * seeks all share mediaPlayer, timer and startSeekTracking, and release() tears the player down
 * when the surface or the activity goes away.
 */
package com.vn.syderia.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pelsavik.utility.DebugLog;
import com.pelsavik.utility.viewbinder.BindView;
import com.pelsavik.utility.viewbinder.Layout;
import com.pelsavik.utility.viewbinder.OnClick;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.DialogUtils;
import com.vn.syderia.common.Utils;

import java.util.Formatter;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

@Layout(R.layout.view_video_player)
public class VideoPlayerActivity extends BaseActivity implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener, TextureView.SurfaceTextureListener {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btnPlay)
    Button btnPlay;
    @BindView(R.id.controlView)
    FrameLayout controlView;
    @BindView(R.id.frToolbar)
    FrameLayout frToolbar;
    @BindView(R.id.textureView)
    TextureView textureView;
    @BindView(R.id.startText)
    TextView startText;
    @BindView(R.id.endText)
    TextView endText;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.viewProgressBar)
    FrameLayout viewProgressBar;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    /**
     * True only while the user drags the seekbar thumb; it makes onProgressChanged act, stops the
     * timer from moving the thumb, and keeps the hide runnable from hiding the controls mid-drag.
     */
    private boolean startSeekTracking;
    /**
     * Non-null exactly while the one-second seekbar refresh is scheduled; startSeekbarTimer
     * refuses to create a second one and resetSeekbarTimer cancels it and sets it back to null.
     */
    private Timer timer;
    private int screenW = 0;
    private int screenH = 0;
    /**
     * Last scaled video size computed by adjustAspectRatio, in view pixels.
     */
    private int newWidth = 0;
    private int newHeight = 0;
    /**
     * Video frame size reported by onVideoSizeChanged; stays zero until the player reports one.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    boolean isFullscreen;
    String video_name = "";
    String video_url = "";
    int tryPlay = 0;
    boolean isPlayed;

    @Override
    public void screenChange() {

    }

    @Override
    public void onCreated() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenW = displayMetrics.widthPixels;
        screenH = displayMetrics.heightPixels;
        DebugLog.loge(screenW + "x" + screenH);
        // Missing extras or keys leave both strings empty instead of null, so the trim check below
        // cannot throw.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            video_name = extras.getString("video_name");
            if (video_name == null) video_name = "";
            video_url = extras.getString("video_url");
            if (video_url == null) video_url = "";
        }
        DebugLog.loge(video_url);
        // The return is needed because finish() does not end onCreated; without it the views would
        // still be set up for an empty URL.
        if (video_url.trim().isEmpty()) {
            Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
            finish();
            return;
        }
        toolbar_title.setText(video_name);
        // Playback does not start on the player branch here; initPlayer only registers listeners,
        // and loading waits until the TextureView surface exists.
        if (video_url.contains("youtube.com/embed") || video_url.contains("yt.php?url")) {
            loadWebView(video_url, "");
        } else {
            findViewById(R.id.fr_player).setVisibility(View.VISIBLE);
            findViewById(R.id.fr_web).setVisibility(View.GONE);
            initPlayer();
        }
    }

    /**
     * Created lazily on the main looper; each handler holds one pending runnable that is removed
     * before a new one is posted, so only the latest request runs.
     */
    Handler controlHandler, seekHandler;
    Runnable hideControlRunnable, seekRunnable;

    String genYtHtml(String url) {
        return "";
    }

    /**
     * A non-empty html string is loaded as an inline document with no base URL; otherwise the URL
     * itself is loaded. The only caller here passes an empty string, so the URL path is taken.
     */
    void loadWebView(String url, String html) {
        DebugLog.loge(url);
        findViewById(R.id.fr_player).setVisibility(View.GONE);
        findViewById(R.id.fr_web).setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                DialogUtils.dismissCurrentDialog();
                // Once the page is loaded the screen is forced to landscape, and the fullscreen
                // flag swaps the toolbar for the second back button.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                isFullscreen = true;
                findViewById(R.id.imgBack2).setVisibility(isFullscreen ? View.VISIBLE : View.GONE);
                findViewById(R.id.frToolbar).setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                DialogUtils.dismissCurrentDialog();
                DebugLog.loge(error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
        if (!html.isEmpty()) {
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            return;
        }
        webView.loadUrl(url);
    }

    @OnClick(R.id.imgBack)
    void backClicked() {
        finish();
    }

    @OnClick(R.id.imgBack2)
    void backClicked2() {
        finish();
    }

    @Override
    public void onNewBackPressed() {
        finish();
    }

    void initPlayer() {
        textureView.setSurfaceTextureListener(this);
        // With no player yet (surface not ready) the tap does nothing. The icon shows the action
        // the next tap performs, and the refresh timer runs only while playing.
        btnPlay.setOnClickListener(v -> {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    btnPlay.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_play_arrow_24dp, getTheme()));
                    resetSeekbarTimer();
                } else {
                    mediaPlayer.start();
                    btnPlay.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pause_24dp, getTheme()));
                    startSeekbarTimer();
                }
            }
        });
        // Shows the controls with a 2500 ms auto-hide if they are hidden, or hides them after 200
        // ms if they are already showing.
        textureView.setOnClickListener(v -> {
            hideControlView(true);
        });
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Timer updates call setProgress only while startSeekTracking is false, so they
                // never cause a seek; only user drags reach seekPlayer.
                if (startSeekTracking) {
                    hideControlView(true);
                    startText.setText(stringForTime(i));
                    seekPlayer(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                startSeekTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                startSeekTracking = false;
                hideControlView(true);
            }
        });
    }

    /**
     * Debounces seeks by 500 ms: dragging through 10000, 12000 and 15000 ms within half a second
     * ends in a single seekTo(15000). Seeks are ignored while not playing, while the duration is
     * unknown (zero or less), or past the end.
     */
    void seekPlayer(final int i) {
        if (!isPlaying()) return;
        DebugLog.loge(i);
        DebugLog.loge(mediaPlayer.getDuration());
        if(mediaPlayer.getDuration()<=0) return;
        if(i>mediaPlayer.getDuration()) return;
        if (seekHandler == null) seekHandler = new Handler(Looper.getMainLooper());
        if (seekRunnable != null) seekHandler.removeCallbacks(seekRunnable);
        seekRunnable = () -> {
            // Checked again because the player may have been paused or released during the delay.
            if (isPlaying()) {
                this.mediaPlayer.seekTo(i);
            }
        };
        seekHandler.postDelayed(seekRunnable, 500);
    }

    /**
     * Controls already visible force auto to false, so the call becomes a hide after 200 ms.
     * Controls hidden and auto true shows them, starts the timer and hides them after 2500 ms. The
     * hide happens only while playing and not dragging, and it also stops the refresh timer.
     */
    void hideControlView(boolean auto) {
        if (controlView.getVisibility() == View.VISIBLE) auto = false;
        if (auto) {
            startSeekbarTimer();
            frToolbar.setVisibility(View.VISIBLE);
            controlView.setVisibility(View.VISIBLE);
        }
        if (controlHandler == null) controlHandler = new Handler(Looper.getMainLooper());
        if (hideControlRunnable != null) controlHandler.removeCallbacks(hideControlRunnable);
        hideControlRunnable = () -> {
            if (isPlaying() && !startSeekTracking) {
                resetSeekbarTimer();
                frToolbar.setVisibility(View.GONE);
                controlView.setVisibility(View.GONE);
            }
        };
        controlHandler.postDelayed(hideControlRunnable, auto ? 2500 : 200);
    }

    boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Needs both a surface and a non-empty URL, so it returns early when called before the
     * TextureView is ready or after onCompletion cleared the URL. reset() returns a reused player
     * to the idle state, which is what makes setDataSource legal again, and the listeners are set
     * after it. prepareAsync then leads to onPrepared or onError.
     */
    void loadMedia() {
        DebugLog.loge("_");
        if (surface == null) {
            DebugLog.loge("surface == null");
            return;
        }
        if (video_url.trim().isEmpty()) {
            DebugLog.loge("video_url empty");
            return;
        }
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        if (isPlaying()) mediaPlayer.stop();
        viewProgressBar.setVisibility(View.VISIBLE);
        DebugLog.loge(video_url);
        try {
            mediaPlayer.reset();
            mediaPlayer.setSurface(surface);
            mediaPlayer.setDataSource(context, Uri.parse(video_url));
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            viewProgressBar.setVisibility(View.GONE);
            Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
            finish();
        }
    }

    /**
     * Stops the refresh timer, detaches the surface and frees the native player; nulling the field
     * makes isPlaying() false, so a second call does nothing.
     */
    void release() {
        resetSeekbarTimer();
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Returns unless playing with no timer, so the repeated calls from the play button,
     * hideControlView and onPrepared never stack timers. The seekbar max is the duration in
     * milliseconds, so progress values use the same unit as seekTo.
     */
    void startSeekbarTimer() {
        if (!isPlaying()) return;
        if (timer != null) return;
        if (mediaPlayer == null) return;
        seekbar.setMax(mediaPlayer.getDuration());
        startText.setText(stringForTime(mediaPlayer.getCurrentPosition()));
        endText.setText(stringForTime(mediaPlayer.getDuration()));
        timer = new Timer();
        // The task runs on a background thread every 1000 ms starting at once; UI updates are
        // posted to the main thread, where the player is rechecked for null because it may have
        // been released in between.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (!startSeekTracking) {
                    runOnUiThread(() -> {
                        if (mediaPlayer == null) return;
                        seekbar.setProgress(mediaPlayer.getCurrentPosition());
                        startText.setText(stringForTime(mediaPlayer.getCurrentPosition()));
                    });
                }
            }
        }, 0, 1000);
    }

    void resetSeekbarTimer() {
        if (timer != null) {
            try {
                timer.cancel();
            } catch (Exception ignored) {
            } finally {
                timer = null;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DebugLog.loge("_");
        // Pausing here also swaps the icon, so the button state matches the player when the user
        // returns.
        if (isPlaying()) {
            this.mediaPlayer.pause();
            btnPlay.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_play_arrow_24dp, getTheme()));
        }
    }

    @Override
    protected void onDestroy() {
        DebugLog.loge("_");
        // The player is freed before the superclass tears the activity down.
        release();
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        DebugLog.loge("_");
        viewProgressBar.setVisibility(View.GONE);
        // Starts on the field rather than the callback argument; both refer to the player that
        // loadMedia prepared. hideControlView(false) then schedules the controls to hide after 200
        // ms.
        this.mediaPlayer.start();
        startSeekbarTimer();
        hideControlView(false);
        btnPlay.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pause_24dp, getTheme()));
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        DebugLog.loge(percent);
        // Secondary progress is the buffered share of the duration in milliseconds; for example, a
        // 120000 ms video at 25 percent gives 120000 * 25 / 100 = 30000.
        if (isPlaying())
            seekbar.setSecondaryProgress(mp.getDuration() * percent / 100);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        DebugLog.loge("_");
        resetSeekbarTimer();
        btnPlay.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_play_arrow_24dp, getTheme()));
        // Clearing the URL makes any later loadMedia call return early before the activity closes.
        video_url = "";
        finish();
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        DebugLog.loge(i + "_" + i1);
        switch (i) {
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                DebugLog.loge("MEDIA_INFO_BAD_INTERLEAVING");
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                DebugLog.loge("MEDIA_INFO_BUFFERING_END");
                viewProgressBar.setVisibility(View.GONE);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                DebugLog.loge("MEDIA_INFO_BUFFERING_START");
                viewProgressBar.setVisibility(View.VISIBLE);
                break;
            case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                DebugLog.loge("MEDIA_INFO_METADATA_UPDATE");
                break;
            // network bandwidth info (hidden constant in the SDK)
            case 703:
                DebugLog.loge("MEDIA_INFO_NETWORK_BANDWIDTH");
                break;
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                DebugLog.loge("MEDIA_INFO_NOT_SEEKABLE");
                break;
            case MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                DebugLog.loge("MEDIA_INFO_SUBTITLE_TIMED_OUT");
                break;
            case MediaPlayer.MEDIA_INFO_UNKNOWN:
                DebugLog.loge("MEDIA_INFO_UNKNOWN");
                break;
            case MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                DebugLog.loge("MEDIA_INFO_UNSUPPORTED_SUBTITLE");
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                DebugLog.loge("MEDIA_INFO_VIDEO_RENDERING_START");
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                DebugLog.loge("MEDIA_INFO_VIDEO_TRACK_LAGGING");
                break;
        }
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        DebugLog.loge(what + "_" + extra);
        viewProgressBar.setVisibility(View.GONE);
        Utils.showToast(context, Common.getStringRs(context, R.string.expected_error));
        // Only logging follows. Returning false means MediaPlayer then calls onCompletion, which
        // closes the activity.
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                DebugLog.loge("MEDIA_ERROR_SERVER_DIED");
                break;
            case MediaPlayer.MEDIA_INFO_UNKNOWN:
                DebugLog.loge("MEDIA_INFO_UNKNOWN");
                break;
        }
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                DebugLog.loge("MEDIA_ERROR_UNSUPPORTED");
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                DebugLog.loge("MEDIA_ERROR_MALFORMED");
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
                DebugLog.loge("MEDIA_ERROR_IO");
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                DebugLog.loge("MEDIA_ERROR_TIMED_OUT");
                break;
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int w, int h) {
        DebugLog.loge(w + "_" + h);
        videoWidth = w;
        videoHeight = h;
        adjustAspectRatio();
    }

    /**
     * Fits the video inside the view without cropping. For a 1080x1920 view and a 1920x1080 video,
     * the ratio is 0.5625, and 1080 * 0.5625 = 607 is less than 1920. The size becomes 1080x607
     * with a vertical offset of (1920 - 607) / 2 = 656. For a 1920x1080 view and a 640x480 video,
     * 1920 * 0.75 = 1440 exceeds 1080, so the size becomes 1440x1080 with a horizontal offset of
     * 240.
     */
    void adjustAspectRatio() {
        int viewWidth = textureView.getWidth();
        int viewHeight = textureView.getHeight();
        double aspectRatio = (double) videoHeight / videoWidth;
        int newWidth, newHeight;
        if (viewHeight > (int) (viewWidth * aspectRatio)) {
            // limited by narrow width; restrict height
            newWidth = viewWidth;
            newHeight = (int) (viewWidth * aspectRatio);
        } else {
            // limited by short height; restrict width
            newHeight = viewHeight;
            newWidth = (int) (viewHeight / aspectRatio);
        }
        this.newWidth = newWidth;
        this.newHeight = newHeight;
        int xoff = (viewWidth - newWidth) / 2;
        int yoff = (viewHeight - newHeight) / 2;
        DebugLog.loge("video=" + videoWidth + "x" + videoHeight + " view=" + viewWidth + "x" + viewHeight
                + " newView=" + newWidth + "x" + newHeight + " off=" + xoff + "," + yoff);
        Matrix txform = new Matrix();
        textureView.getTransform(txform);
        // setScale replaces the matrix contents, so the transform read above is overwritten rather
        // than compounded. The translate then centres the scaled frame.
        txform.setScale((float) newWidth / viewWidth, (float) newHeight / viewHeight);
        txform.postTranslate(xoff, yoff);
        textureView.setTransform(txform);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // The Surface wrapping this texture is what loadMedia hands to the player; this callback
        // is the point where loading starts.
        surface = new Surface(surfaceTexture);
        loadMedia();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        DebugLog.loge(i + "_" + i1);
        adjustAspectRatio();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        DebugLog.loge("_");
        // The player is released before the Surface it draws into. Returning true lets the
        // TextureView release the SurfaceTexture itself.
        if (surface != null) {
            release();
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * Reused by stringForTime; all of its callers here run on the main thread.
     */
    Formatter mFormatter;
    StringBuilder mFormatBuilder;

    /**
     * Formats milliseconds as mm:ss, or h:mm:ss from one hour up. For example, 3725000 ms gives
     * 3725 s, that is 1 h, 2 min and 5 s, shown as "1:02:05", while 65000 ms gives "01:05". The
     * builder is cleared before each call so earlier results do not accumulate.
     */
    String stringForTime(int timeMs) {
        if (mFormatBuilder == null) mFormatBuilder = new StringBuilder();
        if (mFormatter == null) mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }
}
