/*
 * Holds only the views passed to its constructor: nothing is inflated or looked up here, so the
 * caller must find the root, the exit button and the frame root itself.
 */
package app.core.data.util.tracking.analytics;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;

/** Views of fragment_delete_account_complete, the screen after the account is deleted. */
public final class DeleteAccountCompleteBinding {
    public final FrameLayout root;
    public final AppCompatButton btnExit;
    public final FrameLayout frameRoot;

    public DeleteAccountCompleteBinding(FrameLayout root, AppCompatButton btnExit, FrameLayout frameRoot) {
        this.root = root;
        this.btnExit = btnExit;
        this.frameRoot = frameRoot;
    }
}
