/*
 * Adds a product to the cart when a quantity-change event arrives. The quantity comes from that
 * event, and the customization comes from an event captured when the observer was built. It then
 * saves any deep-link coupon and schedules a delayed refresh of the home screen.
 */
package app.core.data.util.tracking.analytics;

import android.os.Handler;

import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeFragment;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Event;
import com.sydevan.me.data.model.DeepLinkPickupData;

public final class HomeOrderObserver implements LiveDataObserver {
    public final HomeFragment fragment;
    public final Event event;
    public final ProductDbDto product;
    public final DeepLinkPickupData deepLink;

    public HomeOrderObserver(HomeFragment fragment, Event event, ProductDbDto product, DeepLinkPickupData deepLink) {
        this.fragment = fragment;
        this.event = event;
        this.product = product;
        this.deepLink = deepLink;
    }

    @Override
    public final void onChanged(Object value) {
        Event obj = (Event) value;
        int defaultIndex = HomeFragment.DEFAULT_INDEX;
        if (obj != null && !obj.isAlreadyHandled()) {
            QuantityChange qty = (QuantityChange) obj.getData();
            CustomizationTable customization = (CustomizationTable) event.getData();
            if (product != null) {
                fragment.cartViewModel.addProductToCart(product, qty, customization);
            }

            // deepLink must be non-null. Its coupon is saved even when product is null and nothing
            // was added to the cart.
            if (!CartTextFormatter.isEmpty(deepLink.autoApplyCoupon)) {
                PrefManager.getInstance().saveCouponCode(deepLink.autoApplyCoupon);
            }

            // new Handler() binds to the calling thread's looper, so the refresh runs on the
            // thread that delivered the change, 2000 ms later.
            new Handler().postDelayed(new HomeHostRefreshRunnable(fragment, 1), 2000);
        }

    }
}
