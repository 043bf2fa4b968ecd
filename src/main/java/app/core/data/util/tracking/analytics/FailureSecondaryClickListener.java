/*
 * A subclass whose only change is the button index, so dismissal, tracking and the listener call
 * come unchanged from the parent.
 */
package app.core.data.util.tracking.analytics;

import android.app.Dialog;

import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.base.FailureResponse;

/** The failure dialog's second button: FailurePrimaryClickListener with the second attribute. */
public final class FailureSecondaryClickListener extends FailurePrimaryClickListener {

    public FailureSecondaryClickListener(Dialog dialog, DialogHelper.FailureActionListener listener, FailureResponse response,
            String eventName, String screen) {
        // Index 1: with fewer than two attributes, the listener receives null.
        super(dialog, listener, response, eventName, screen, 1);
    }
}
