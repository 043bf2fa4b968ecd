package app.core.data.util.tracking.analytics;

import android.view.View;

/**
 * Minimal OnClickListener that dismisses its bound bottom sheet.
 */
public final class DismissClickListener implements View.OnClickListener {

    /**
     * Stored but never read here; clicks always dismiss the sheet whatever its value.
     */
    public final int variant;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public DismissClickListener(com.google.android.material.bottomsheet.BottomSheetDialog sheet, int variant) {
        this.variant = variant;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
    }
}
