package com.sydevan.me.util;

import android.content.DialogInterface;

/**
 * Dismiss listener for the add-on selection bottom-sheet dialog.
 * <p>
 * When the bottom sheet is dismissed, this listener notifies the caller via
 * {@link DialogHelper.AddOnListener#onDismiss()}.
 */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Callback bridge that receives the {@link DialogHelper.AddOnListener#onDismiss()}
     * event when the bottom sheet is dismissed.
     */
    public final DialogHelper.AddOnListener callback;

    /**
     * The callback is not null-checked; a null callback throws when the sheet is dismissed.
     */
    public SheetDismissListener(DialogHelper.AddOnListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Runs on every dismissal, whether caused by a button, cancel or a programmatic dismiss.
        callback.onDismiss();
    }
}
