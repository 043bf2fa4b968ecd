package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The amount-info (kind 1) and delivery-breakup (kind 0) popups' cross: closes the popup shown last. */
public final class InfoCloseClickListener implements View.OnClickListener {
    public final int kind;

    public InfoCloseClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissPopup();
    }
}
