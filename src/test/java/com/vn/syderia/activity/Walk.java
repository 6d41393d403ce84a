package com.vn.syderia.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vn.syderia.AppHost;

/** Steps a user takes through lists in these tests: tap a row, then follow the app to the next screen. */
final class Walk {
    private Walk() {}

    /** Taps the row at position in the first shown list with rows under root, and follows the app. */
    static Activity tap(Activity current, View root, int position) {
        RecyclerView list = list(root);
        assertNotNull("no list with rows on " + current.getClass().getSimpleName(), list);
        list.scrollToPosition(position);
        AppHost.follow(current, 100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        View target = clickable(holder.itemView);
        assertNotNull("row has no tap target", target);
        frame(target);
        AppHost.tap(target);
        return AppHost.follow(current, 1500);
    }

    static Activity tap(Activity current, int position) {
        return tap(current, current.getWindow().getDecorView(), position);
    }

    /** Draws the view's window once, as the screen does, so that a page scroll in progress (ViewPager) ends where it is drawn. */
    static void frame(View view) {
        View root = view.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
        root.draw(canvas);
        root.draw(canvas);
    }

    static <T extends Activity> T on(Class<T> type, Activity shown) {
        assertTrue("showing " + shown.getClass().getName(), type.isInstance(shown));
        return type.cast(shown);
    }

    static RecyclerView list(View root) {
        if (root instanceof RecyclerView && root.isShown() && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getAdapter().getItemCount() > 0) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static View clickable(View v) {
        if (v.hasOnClickListeners() && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the home menu's category of that name (its card), as a user does, and follows the app to its screen. */
    static Activity category(HomeActivity home, String name) {
        RecyclerView grid = home.adapter.getViewHome().findViewById(com.vn.syderia.R.id.lstView);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            RecyclerView.ViewHolder row = null;
            for (long end = System.currentTimeMillis() + 5000; row == null && System.currentTimeMillis() < end; ) {
                AppHost.follow(home, 50);
                row = grid.findViewHolderForAdapterPosition(i);
            }
            assertNotNull("home category " + i + " not laid out", row);
            View card = row.itemView.findViewById(com.vn.syderia.R.id.cardView);
            if (MediaSession.texts(card).contains(name)) {
                AppHost.tap(card);
                return AppHost.follow(home, 1500);
            }
        }
        throw new AssertionError("no home category " + name);
    }
}
