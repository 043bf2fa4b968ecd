package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.model.HomeMenuSyncProgressModel;
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;

/** An observer of app-wide updates; kind picks the screen, which the target must be. */
public final class UpdateObserver implements LiveDataObserver {
    public final Object target;
    public final int kind;

    public UpdateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 9: {
                // The menu sync after an address change: the loader shows while it runs, and a
                // sync that failed shows its error once it stops.
                SavedAddressFragment fragment = (SavedAddressFragment) target;
                HomeMenuSyncProgressModel progress = (HomeMenuSyncProgressModel) value;
                if (progress == null) {
                    return;
                }
                if (progress.isProgress()) {
                    fragment.showProgress();
                } else {
                    fragment.hideProgress();
                    if (!CartTextFormatter.isEmpty(progress.getError())) {
                        fragment.showErrorMessage(progress.getError());
                    }
                }
                return;
            }
        }
    }
}
