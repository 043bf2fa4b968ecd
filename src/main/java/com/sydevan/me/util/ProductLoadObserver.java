/*
 * Observes one-shot product events and fills a product preview. For a product it stores it in a
 * shared one-element array, shows the image and texts, stops the shimmer and sets a shared loaded
 * flag. It loads the image with Glide and a placeholder, and for DRIVETHRU or STORE stores shows
 * the action button and relabels the cart button. A null product instead removes the shimmer
 * layout.
 */
package com.sydevan.me.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.sydevan.me.App;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.core.data.util.tracking.analytics.LiveDataObserver;
import app.core.data.util.tracking.analytics.Localizer;

/**
 * Handles product events: fills in the product preview when an unhandled event
 * carries a product, and hides the shimmer when it carries none.
 */
public final class ProductLoadObserver implements LiveDataObserver {

    /**
     * Shared with the caller: index 0 receives each unhandled event's product, null included.
     */
    public final ProductDbDto[] products;
    public final AppCompatImageView image;
    public final AppCompatTextView nameText;
    public final AppCompatTextView detailText;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Index 0 is set true once a product is shown; nothing here sets it back.
     */
    public final boolean[] loadedFlags;
    public final Store store;
    public final AppCompatButton actionButton;
    public final AppCompatButton cartButton;

    public ProductLoadObserver(ProductDbDto[] products,
                        AppCompatImageView image,
                        AppCompatTextView nameText,
                        AppCompatTextView detailText,
                        ShimmerFrameLayout shimmerLayout,
                        boolean[] loadedFlags,
                        Store store,
                        AppCompatButton actionButton,
                        AppCompatButton cartButton) {
        this.products = products;
        this.image = image;
        this.nameText = nameText;
        this.detailText = detailText;
        this.shimmerLayout = shimmerLayout;
        this.loadedFlags = loadedFlags;
        this.store = store;
        this.actionButton = actionButton;
        this.cartButton = cartButton;
    }

    @Override
    public final void onChanged(Object object) {
        Event event = (Event) object;
        // Events reported as already handled are ignored, so a redelivered event does not redraw
        // the preview.
        if (event == null || event.isAlreadyHandled()) {
            return;
        }
        // Stored before the null check, so a null payload also replaces the previous product.
        products[0] = (ProductDbDto) event.getData();
        if (products[0] != null) {
            image.setVisibility(View.VISIBLE);
            nameText.setVisibility(View.VISIBLE);
            detailText.setVisibility(View.VISIBLE);
            nameText.setText(products[0].getName());

            // Only the shimmer effect stops here; the layout stays visible, unlike the null path
            // below.
            if (shimmerLayout.isShimmerVisible()) {
                shimmerLayout.hideShimmer();
            }

            loadedFlags[0] = true;
            // Uses the application context, so the image request follows the app's lifetime rather
            // than the view's activity.
            RequestBuilder<Drawable> request = Glide.with(image.getContext().getApplicationContext())
                    .load(products[0].getImage());
            // The same placeholder drawable is shown while loading and when the load fails.
            request
                    .error(Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg))
                    .placeholder(Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg))
                    .into(image);

            // Case-insensitive match; any other subtype leaves both buttons as they were.
            if (store.getAddressSubType().equalsIgnoreCase("DRIVETHRU")
                    || store.getAddressSubType().equalsIgnoreCase("STORE")) {
                actionButton.setVisibility(View.VISIBLE);
                String label = Localizer.getInstance(App.appContext).getString(R.string.view_cart);
                cartButton.setText(label);
            }
        } else {
            // With no product the whole shimmer layout is taken out of the layout, not just its
            // animation.
            shimmerLayout.setVisibility(View.GONE);
        }
    }
}
