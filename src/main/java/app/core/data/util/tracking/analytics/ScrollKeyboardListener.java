/*
 * Checks on each global layout pass whether an on-screen keyboard covers part of the window, and
 * if so posts a scroll task for the scroll view.
 */
package app.core.data.util.tracking.analytics;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

public final class ScrollKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NestedScrollView scrollView;

    public ScrollKeyboardListener(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        NestedScrollView scroll = this.scrollView;
        scroll.getWindowVisibleDisplayFrame(rect);
        int screenHeight = scroll.getRootView().getHeight();
        int keypadHeight = screenHeight - rect.bottom;
        // The keyboard counts as open when the covered part is more than 15% of the root height.
        // With a 2000px root and a visible bottom of 1200, 800 exceeds 300, so the scroll is
        // posted.
        if (keypadHeight > screenHeight * 0.15) {
            scroll.post(new ScrollRunnable(scroll, 3));
        }
    }
}
