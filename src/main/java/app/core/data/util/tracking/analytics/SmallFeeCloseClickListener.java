package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The small-order-fee popup's cross: closes the popup shown last. */
public final class SmallFeeCloseClickListener implements View.OnClickListener {
    public final int kind;

    public SmallFeeCloseClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissPopup();
    }
}
