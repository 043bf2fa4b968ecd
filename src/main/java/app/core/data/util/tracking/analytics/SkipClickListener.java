package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

/** The update prompt's "skip": closes it and logs the skip with the prompt's mode. */
public final class SkipClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public SkipClickListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        FirebaseEventTracker.trackDialogClick(mode, "Skip");
    }
}
