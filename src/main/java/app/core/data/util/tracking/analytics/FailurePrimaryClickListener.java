/*
 * A click handler for a failure dialog's button that picks one attribute of the failure response
 * by index. The public constructor fixes the index at 0, and the protected one lets a subclass
 * choose another. onClick dismisses the dialog, looks up the attribute, optionally tracks the
 * click and then calls the listener, in that order.
 */
package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.base.Attributes;
import com.torlevex.api.model.base.FailureResponse;

import java.util.List;

/**
 * A failure dialog's button: closes it, logs the click under the event name when one is given, and hands the response's
 * attribute at the button's index (0 here, 1 for FailureSecondaryClickListener) to the listener.
 */
public class FailurePrimaryClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogHelper.FailureActionListener listener;
    public final FailureResponse response;
    public final String eventName;
    public final String screen;
    /**
     * Position in the response's attribute list that this button reads. It is set once at
     * construction.
     */
    public final int index;

    public FailurePrimaryClickListener(Dialog dialog, DialogHelper.FailureActionListener listener, FailureResponse response,
            String eventName, String screen) {
        this(dialog, listener, response, eventName, screen, 0);
    }

    protected FailurePrimaryClickListener(Dialog dialog, DialogHelper.FailureActionListener listener, FailureResponse response,
            String eventName, String screen, int index) {
        this.dialog = dialog;
        this.listener = listener;
        this.response = response;
        this.eventName = eventName;
        this.screen = screen;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before anything else, so it closes whether or not an attribute
        // is found.
        dialog.dismiss();
        List<Attributes> attributes = response.getAttributesList();
        // A null list, or one too short for the index, yields null instead of an exception. For
        // example, one attribute with index 1 gives null.
        Attributes attribute = attributes != null && attributes.size() > index ? attributes.get(index) : null;
        if (!CartTextFormatter.isEmpty(eventName)) {
            // Without an attribute, the tracked label is an empty string.
            AnalyticsTracker.trackFailurePopup(eventName, attribute != null ? attribute.getEn() : "", screen);
        }
        // The listener is reached on every click, with a null attribute when none matched. False
        // is passed as the second argument in every case here.
        listener.onFailureAction(attribute, false, response.getIdentifier());
    }
}
