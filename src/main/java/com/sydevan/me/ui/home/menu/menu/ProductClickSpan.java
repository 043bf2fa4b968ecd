/*
 * A clickable text span for a menu row. When tapped, it first sends an offer-clicked analytics
 * event for limited-offer products, then asks the screen to open the product's category. The two
 * steps sit in separate try blocks, so a failure while building the event does not stop
 * navigation, and a failure in navigation is dropped silently. The event label matches the one
 * CountdownTickListener sends on expiry. It holds the product id, total cart quantity and cart
 * value, or quantity 0 and the product's final price when there are no cart lines.
 */
package com.sydevan.me.ui.home.menu.menu;

import android.text.style.ClickableSpan;
import android.view.View;

import com.torlevex.api.db.entity.cart.Cart;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;

import java.util.List;

import app.core.data.util.tracking.analytics.AnalyticsSession;
import app.core.data.util.tracking.analytics.FirebaseEventTracker;

public final class ProductClickSpan extends ClickableSpan {
    public final MenuViewHolder holder;
    public final ProductDbDto product;
    public final ProductUiDto productUi;

    public ProductClickSpan(MenuViewHolder holder, ProductDbDto product,ProductUiDto productUi) {
        this.holder = holder;
        this.product = product;
        this.productUi = productUi;
    }

    @Override
    public void onClick(View view) {
        try {
            if (product.getLimitedOffer() == 1) {
                StringBuilder builder = new StringBuilder();
                builder.append("ID:");
                builder.append(product.getId());
                builder.append(", ");
                List<Cart> carts = productUi.getCarts();
                // A null or empty cart list falls through to the branch that reports quantity 0.
                if (carts != null && productUi.getCarts().size() > 0) {
                    double quantity = 0.0;
                    double price = 0.0;
                    for (int i = 0; i < productUi.getCarts().size(); i++) {
                        // Uses the same pricing rule as on expiry; for example, a line with
                        // selling price 0, final price 4.0 and quantity 2 adds 8.0.
                        price = price + (productUi.getCarts().get(i).getProductDbDto().getSellingPrice() > 0.0
                                ? productUi.getCarts().get(i).getProductDbDto().getSellingPrice()
                                : productUi.getCarts().get(i).getProductDbDto().getFinalPrice())
                                * (double) productUi.getCarts().get(i).getQuantity();
                        quantity += (double) productUi.getCarts().get(i).getQuantity();
                    }
                    builder.append("Qty:");
                    builder.append(quantity);
                    builder.append(", ");
                    builder.append("Price:");
                    builder.append(price);
                } else {
                    builder.append("Qty:");
                    builder.append(0);
                    builder.append(", ");
                    builder.append("Price:");
                    builder.append(product.getFinalPrice());
                }
                FirebaseEventTracker.trackOfferClicked(builder.toString(), AnalyticsSession.getSessionData());
            }
        } catch (Exception e) {
            // Tracking failures are ignored
        }
        try {
            // The holder's listener is cast to MenuAdapter to reach the screen-level Listener; any
            // other MenuItemListener implementation makes the cast throw, and the catch below
            // swallows it.
            MenuViewHolder.MenuItemListener itemListener = holder.listener;
            // The category id is handed over as text; a catId of 12 becomes "12".
            String catId = String.valueOf(product.getCatId());
            ((MenuAdapter) itemListener).listener.onCategoryClicked(catId);
        } catch (Exception e) {
            // Category navigation failures are ignored
        }
    }
}
