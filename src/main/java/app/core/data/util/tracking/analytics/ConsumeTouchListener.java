package app.core.data.util.tracking.analytics;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps touches on a full-screen fragment's root from reaching the screen below it. screen names
 * the fragment that set it (0 order history, 1 favourites or saved cards, 3 my addresses); every screen consumes
 * the touch the same way.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {
    public final int screen;

    public ConsumeTouchListener(int screen) {
        this.screen = screen;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
