/*
 * Handles a click on a dialog's Update action: it opens the app store using the text view's
 * context, then logs the click under the given mode.
 */
package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class UpdateDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final AppCompatTextView textView;

    public UpdateDialogClickListener(int mode, Dialog dialog, AppCompatTextView textView) {
        this.mode = mode;
        this.dialog = dialog;
        this.textView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 1 leaves the dialog showing; every other value cancels it before the store opens.
        if (mode != 1) {
            this.dialog.cancel();
        }
        CommonUtils.openAppStore(this.textView.getContext());
        FirebaseEventTracker.trackDialogClick(mode, "Update");
    }
}
