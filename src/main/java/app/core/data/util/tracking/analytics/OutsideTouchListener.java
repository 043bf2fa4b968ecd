/*
 * Watches touches on the view it is attached to. When a finger goes down while the card is
 * visible, it asks the activity to dismiss the native display.
 */
package app.core.data.util.tracking.analytics;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.sydevan.me.ui.home.HomeActivity;

/** A touch on the screen around the native display card dismisses the card. */
public final class OutsideTouchListener implements View.OnTouchListener {
    public final HomeActivity activity;
    public final CardView card;

    public OutsideTouchListener(HomeActivity activity, CardView card) {
        this.activity = activity;
        this.card = card;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && card.getVisibility() == View.VISIBLE) {
            activity.dismissNativeDisplay();
        }
        // Returning false leaves each touch unconsumed, so the view beneath still receives the
        // gesture.
        return false;
    }
}
