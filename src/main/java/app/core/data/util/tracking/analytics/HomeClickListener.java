package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.nativedisplay.CTNativeDisplayMessage;
import com.sydevan.me.ui.home.HomeActivity;

/** A click on the home screen; kind 0 is a tap on the native display card, which opens its link. */
public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeActivity activity;
    public final Object data;

    public HomeClickListener(int kind, HomeActivity activity, Object data) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            CTNativeDisplayMessage message = (CTNativeDisplayMessage) data;
            activity.dismissNativeDisplay();
            if (!CartTextFormatter.isEmpty(message.cta)) {
                activity.handleDeepLinkUrl(message.cta);
            }
        }
    }
}
