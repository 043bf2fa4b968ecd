package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

/**
 * Minimal OnClickListener that dismisses its bound dialog or bottom sheet.
 */
public final class DismissClickListener implements View.OnClickListener {

    /**
     * Stored but never read here; clicks always dismiss the dialog whatever its value.
     */
    public final int variant;
    public final Dialog sheet;

    public DismissClickListener(Dialog sheet, int variant) {
        this.variant = variant;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
    }
}
