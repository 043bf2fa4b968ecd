package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The taxes popup's cross: closes the popup shown last. */
public final class TaxesCloseClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        DialogHelper.dismissPopup();
    }
}
