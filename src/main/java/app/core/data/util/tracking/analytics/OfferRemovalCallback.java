package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.util.DialogHelper;

/**
 * The "remove" answer of the cart's applied-offer sheet: handled[0] tells the sheet's dismiss that
 * the removal was already done.
 */
public final class OfferRemovalCallback implements DialogHelper.SheetMarker {
    public final CartFragment cartFragment;
    public final boolean[] handled;

    public OfferRemovalCallback(CartFragment cartFragment, boolean[] handled) {
        this.cartFragment = cartFragment;
        this.handled = handled;
    }
}
