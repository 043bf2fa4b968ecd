package app.core.data.util.tracking.analytics;

import android.os.Bundle;

import com.sydevan.me.App;

/**
 * Records the sku of a product added to the cart, with the user who added it.
 */
public final class SkuTracker {

    private SkuTracker() {
    }

    public static void trackSku(int sku, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("SKU", String.valueOf(sku));
        bundle.putString("UserId", userId);
        App.analytics.logEvent(bundle, "AddToCartSku");
    }
}
