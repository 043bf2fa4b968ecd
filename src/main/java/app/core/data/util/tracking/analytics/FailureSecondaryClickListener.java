package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.base.Attributes;
import com.torlevex.api.model.base.FailureResponse;

import java.util.List;

/** The failure dialog's second button: closes it, logs the click under the event name when one is given, and hands the second attribute to the listener. */
public final class FailureSecondaryClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogHelper.FailureActionListener listener;
    public final FailureResponse response;
    public final String eventName;
    public final String screen;

    public FailureSecondaryClickListener(Dialog dialog, DialogHelper.FailureActionListener listener, FailureResponse response,
            String eventName, String screen) {
        this.dialog = dialog;
        this.listener = listener;
        this.response = response;
        this.eventName = eventName;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        List<Attributes> attributes = response.getAttributesList();
        Attributes attribute = attributes != null && attributes.size() > 1 ? attributes.get(1) : null;
        if (!CartTextFormatter.isEmpty(eventName)) {
            AnalyticsTracker.trackFailurePopup(eventName, attribute != null ? attribute.getEn() : "", screen);
        }
        listener.onFailureAction(attribute, false, response.getIdentifier());
    }
}
