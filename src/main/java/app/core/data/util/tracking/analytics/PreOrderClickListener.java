/*
 * A click handler that keeps the failure response and an attribute index, and uses them only when
 * the button is pressed.
 */
package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.base.FailureResponse;

/** The Friday-prayer dialog's pre-order button: closes it and hands the attribute at index to the listener. */
public final class PreOrderClickListener implements View.OnClickListener {
    public final DialogHelper.FailureActionListener listener;
    public final int index;
    public final FailureResponse response;
    public final Dialog dialog;

    public PreOrderClickListener(DialogHelper.FailureActionListener listener, int index, FailureResponse response, Dialog dialog) {
        this.listener = listener;
        this.index = index;
        this.response = response;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before the listener runs.
        dialog.dismiss();
        // The attribute is read at click time, so index must be within the response's attribute
        // list or get throws. The response's identifier goes to the listener with it.
        listener.onFailureAction(response.getAttributesList().get(index), false, response.getIdentifier());
    }
}
