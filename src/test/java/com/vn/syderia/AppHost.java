package com.vn.syderia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.AppServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of the program's start, for the start command and the tests: Robolectric stands in
 * for Android. It opens the app as the launcher does and follows each activity that the app starts.
 */
public final class AppHost {
    private AppHost() {}

    /** Starts the server stand-in where R.string.config_domain points (port: -Dserver.port, 18080 by default). */
    public static AppServer startServer() {
        online();
        return AppServer.start(Integer.getInteger("server.port", AppServer.CONFIG_PORT));
    }

    /** Gives the device an internet connection, as a phone has (Robolectric's has no capabilities). */
    public static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Starts the manifest's launcher activity and follows the app for the given time. */
    public static Activity launch(long millis) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return follow(start(intent), millis);
    }

    /** Builds and shows the activity that an intent names, as the system does for startActivity. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for the given time (its clock kept with the real one), starting each activity the app asks for. */
    public static Activity follow(Activity current, long millis) {
        Application app = RuntimeEnvironment.getApplication();
        long start = System.currentTimeMillis(), clockStart = SystemClock.uptimeMillis();
        long end = start + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = start(next);
                continue;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            // the looper's clock keeps up with the real one, so delayed posts (splash timers) run
            long lag = (System.currentTimeMillis() - start) - (SystemClock.uptimeMillis() - clockStart);
            if (lag > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(lag));
            }
        }
        return current;
    }

    /**
     * Taps a view as a user does: a touch, down then up, at the view's centre on the window that draws it
     * (scrolled into sight first), so that the view under that point, not the given one, takes the tap.
     * A view that is hidden or has no size can't be tapped.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("can't tap " + view.getResources().getResourceEntryName(view.getId())
                    + ": shown " + view.isShown() + ", " + view.getWidth() + "x" + view.getHeight() + " px");
        }
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        if (x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("can't tap a view outside the window at " + x + "," + y);
        }
        long time = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes what the activity's window, and a dialog shown over it, show as a PNG. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {   // a shown dialog is drawn over the screen, centred
            View window = dialog.getWindow().getDecorView();
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
