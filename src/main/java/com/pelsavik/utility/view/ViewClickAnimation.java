package com.pelsavik.utility.view;

import android.view.View;

/**
 * Click listener that plays a short press animation (scale down and back, about 160 ms) and then
 * calls {@link #onClickAnimationListener(View)}. A click during a running
 * animation restarts it, so a quick double tap calls the listener once.
 */
public abstract class ViewClickAnimation implements View.OnClickListener {

    private static final long HALF_DURATION = 80;
    private static final float PRESSED_SCALE = 0.9f;

    public abstract void onClickAnimationListener(View view);

    @Override
    public void onClick(View view) {
        view.animate().cancel();
        view.animate()
                .scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE)
                .setDuration(HALF_DURATION)
                .withEndAction(() -> view.animate()
                        .scaleX(1f).scaleY(1f)
                        .setDuration(HALF_DURATION)
                        .withEndAction(() -> onClickAnimationListener(view))
                        .start())
                .start();
    }
}
