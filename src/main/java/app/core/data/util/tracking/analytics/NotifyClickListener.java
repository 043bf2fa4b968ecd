/*
 * Closes the dialog, then passes the failure response's first attribute, the flag false and the
 * response identifier to the failure action listener.
 */
package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.base.Attributes;
import com.torlevex.api.model.base.FailureResponse;

import java.util.List;

/** The Friday-prayer dialog's notify button: closes it and hands the first attribute to the listener. */
public final class NotifyClickListener implements View.OnClickListener {
    public final DialogHelper.FailureActionListener listener;
    public final FailureResponse response;
    public final Dialog dialog;

    public NotifyClickListener(DialogHelper.FailureActionListener listener, FailureResponse response, Dialog dialog) {
        this.listener = listener;
        this.response = response;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        List<Attributes> attributes = response.getAttributesList();
        // A null or empty attribute list sends null instead of calling get(0), so no exception is
        // thrown.
        listener.onFailureAction(attributes != null && !attributes.isEmpty() ? attributes.get(0) : null, false, response.getIdentifier());
    }
}
