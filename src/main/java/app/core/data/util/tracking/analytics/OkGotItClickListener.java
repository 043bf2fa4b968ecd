/*
 * Click handler for a dialog's OK button. When a product is present it sends a ClickedOkGotIt
 * analytics event with the screen, the source, the product details and the session id. In every
 * case it then dismisses the dialog.
 */
package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.Locale;

public final class OkGotItClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String screen;
    public final String source;
    public final ProductDbDto product;

    public OkGotItClickListener(ProductDbDto product, String screen, String source, Dialog dialog) {
        this.product = product;
        this.screen = screen;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (product != null) {
            // Locale.ENGLISH keeps the number format fixed whatever the device locale is; the id,
            // name and final price are joined with a comma and a space.
            String details = String.format(Locale.ENGLISH, "%d, %s, %s",
                    product.getId(), product.getName(), product.getFinalPrice());
            String sessionId = AnalyticsSession.getSessionId();
            FirebaseEventTracker.trackEvent("ClickedOkGotIt", screen, source, details, sessionId);
        }
        dialog.dismiss();
    }
}
