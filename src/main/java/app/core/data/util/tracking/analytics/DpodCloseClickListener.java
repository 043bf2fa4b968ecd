package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The delivery-fee popup's cross: closes the popup shown last. */
public final class DpodCloseClickListener implements View.OnClickListener {
    public final int kind;

    public DpodCloseClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissPopup();
    }
}
