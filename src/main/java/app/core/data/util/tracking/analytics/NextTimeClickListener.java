package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

/** The update prompt's "next time": closes it and logs the choice with the prompt's mode. */
public final class NextTimeClickListener implements View.OnClickListener {
    public final int mode;
    public final int kind;
    public final Dialog dialog;

    public NextTimeClickListener(int mode, int kind, Dialog dialog) {
        this.mode = mode;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
        FirebaseEventTracker.trackDialogClick(mode, "Next time");
    }
}
