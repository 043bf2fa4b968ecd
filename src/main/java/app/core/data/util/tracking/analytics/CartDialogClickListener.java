/*
 * Logs ClickedOkGotIt with the cart row's product id, name and selling price, then closes the
 * dialog.
 */
package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.torlevex.api.db.entity.cart.CartTable;

import java.util.Locale;

/**
 * "OK, got it" on the cart's quantity limit dialog: logs the cart item, then closes the dialog.
 */
public final class CartDialogClickListener implements View.OnClickListener {
    public final CartTable cartTable;
    public final String screen;
    public final String source;
    public final Dialog dialog;
    public final int kind;

    public CartDialogClickListener(CartTable cartTable, String screen, String source, Dialog dialog, int kind) {
        this.cartTable = cartTable;
        this.screen = screen;
        this.source = source;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // A null cart row skips only the logging; the dialog is still dismissed.
        if (cartTable != null) {
            // The details use the same format as CartDialogCancelListener, so clicked and
            // dismissed events line up.
            String details = String.format(Locale.ENGLISH, "%d, %s, %s",
                    cartTable.getProductId(), cartTable.getName(), cartTable.getSellingPrice());
            FirebaseEventTracker.trackEvent("ClickedOkGotIt", screen, source, details, AnalyticsSession.getSessionId());
        }
        // Dismissal comes after logging, and it happens on every click.
        dialog.dismiss();
    }
}
