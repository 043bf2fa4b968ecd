package app.core.data.util.tracking.analytics;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.sydevan.me.App;
import com.sydevan.me.ui.home.HomeActivity;

/** Swiping the native display card up or down by 50 dp or more dismisses it; a plain tap stays a click. */
public final class NativeDisplayTouchListener implements View.OnTouchListener {
    public final HomeActivity activity;
    public float downY;

    public NativeDisplayTouchListener(HomeActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.abs(event.getRawY() - downY) >= CommonUtils.dpToPx(50, App.appContext)) {
            activity.dismissNativeDisplay();
            return true;
        }
        return false;
    }
}
