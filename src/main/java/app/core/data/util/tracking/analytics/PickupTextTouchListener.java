package app.core.data.util.tracking.analytics;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** Touch on a screen's search field; kind picks the screen. 1: the location screen's search field (target the screen) shows its cursor again, and the touch goes on to the field. */
public final class PickupTextTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public PickupTextTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 1) {
            ((TextView) view).setCursorVisible(true);
        }
        return false;
    }
}
