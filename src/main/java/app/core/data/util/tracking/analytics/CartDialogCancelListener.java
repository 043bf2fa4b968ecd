/*
 * Logs DismissedOkGotIt on CartScreen with the cart row's product id, name and selling price; a
 * null row logs nothing.
 */
package app.core.data.util.tracking.analytics;

import android.content.DialogInterface;

import com.torlevex.api.db.entity.cart.CartTable;

import java.util.Locale;

/**
 * The cart's quantity limit dialog closed without its button: logged like the button.
 */
public final class CartDialogCancelListener implements DialogInterface.OnCancelListener {
    public final CartTable cartTable;
    public final String source;

    public CartDialogCancelListener(CartTable cartTable, String source) {
        this.cartTable = cartTable;
        this.source = source;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cartTable != null) {
            // Locale.ENGLISH keeps the digits fixed whatever the device language, e.g. "42,
            // Burger, 12.5".
            String details = String.format(Locale.ENGLISH, "%d, %s, %s",
                    cartTable.getProductId(), cartTable.getName(), cartTable.getSellingPrice());
            FirebaseEventTracker.trackEvent("DismissedOkGotIt", "CartScreen", source, details, AnalyticsSession.getSessionId());
        }
    }
}
