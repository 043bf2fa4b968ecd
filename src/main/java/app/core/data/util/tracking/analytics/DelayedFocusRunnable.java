package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;

/** Runs once a field has taken focus; kind picks the screen. 0: the location screen's search field gets the keyboard. */
public final class DelayedFocusRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedFocusRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            LocationFragment fragment = (LocationFragment) target;
            if (fragment.getActivity() != null)
                CommonUtils.showKeyboard(fragment.getActivity());
        }
    }
}
