package app.core.data.util.tracking.analytics;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Measures the soft keyboard behind a LoadingDialog: after each layout the part of the screen
 * below the visible frame is the keyboard's height. It is kept in the dialog's inputMode (0 while
 * the keyboard is closed) and handed to the dialog's delegate with the screen orientation.
 */
public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LoadingDialog dialog;

    public PopupLayoutListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
        if (dialog.contentView == null) return;
        Point screenSize = new Point();
        dialog.activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect visible = new Rect();
        dialog.contentView.getWindowVisibleDisplayFrame(visible);
        int keyboardHeight = Math.max(screenSize.y - visible.bottom, 0);
        int orientation = dialog.activity.getResources().getConfiguration().orientation;
        dialog.inputMode = keyboardHeight;
        if (dialog.delegate != null) {
            dialog.delegate.onKeyboardHeightChanged(keyboardHeight, orientation);
        }
    }
}
