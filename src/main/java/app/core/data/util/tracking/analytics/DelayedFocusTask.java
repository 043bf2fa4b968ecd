package app.core.data.util.tracking.analytics;

import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment;
import com.sydevan.me.ui.home.location.dinein.DineInFragment;

/**
 * Posted once a screen's view has settled; kind picks the screen: 1 shows the store map's keyboard
 * popup (it needs the window token the first layout brings), 2 shows the keyboard for dine-in's
 * manual store field.
 */
public final class DelayedFocusTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedFocusTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                LoadingDialog popup = ((MapStoreSelectionFragment) target).getLocationState();
                if (popup != null) {
                    popup.show();
                }
                return;
            }
            case 2:
                CommonUtils.showKeyboard(((DineInFragment) target).requireActivity());
                return;
        }
    }
}
