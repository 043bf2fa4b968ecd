package com.sydevan.me.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.sydevan.me.ui.home.HomeFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.sydevan.me.data.model.DeepLinkPickupData;

import app.core.data.util.tracking.analytics.AnalyticsLogger;

/**
 * Click listener for buttons that dismiss the bottom sheet and then show the home content.
 * <p>
 * After dismissing the dialog this listener checks whether the status view is visible
 * and if so notifies the callback with the product. It then triggers
 * {@link HomeFragment.HomeHost#showHomeContent()} when a host is present and records
 * an analytics event.
 */
public final class DismissAndNotifyClickListener implements View.OnClickListener {

    /** The bottom sheet that contains this button; dismissed on click. */
    public final BottomSheetDialog dialog;

    /** Single-element array set to {@code true} when the user taps the button. */
    public final boolean[] handledFlags;

    /**
     * Status view whose visibility, together with {@code mode}, decides whether the
     * callback is notified with the product.
     */
    public final AppCompatTextView statusView;

    /** The pickup screen mode; combined with {@code statusView} visibility to decide on callback. */
    public final int mode;

    /**
     * Callback bridge to {@link HomeFragment}; notified of the product and used to
     * reach the home host.
     */
    public final DialogHelper.SelectionMarker callback;

    /** Single-element array holding the product handed to the callback. */
    public final ProductDbDto[] products;

    /** Analytics payload describing the current pickup session for event logging. */
    public final DeepLinkPickupData pickupData;

    /** Button whose label text is included in the analytics event. */
    public final AppCompatButton button;

    /** Flag forwarded to {@link AnalyticsLogger#logPickupEvent}. */
    public final boolean trackFlag;

    public DismissAndNotifyClickListener(BottomSheetDialog dialog,
                                         boolean[] handledFlags,
                                         AppCompatTextView statusView,
                                         int mode,
                                         HomeFragment.StorePickupCallback callback,
                                         ProductDbDto[] products,
                                         DeepLinkPickupData pickupData,
                                         AppCompatButton button,
                                         boolean trackFlag) {
        this.dialog = dialog;
        this.handledFlags = handledFlags;
        this.statusView = statusView;
        this.mode = mode;
        this.callback = callback;
        this.products = products;
        this.pickupData = pickupData;
        this.button = button;
        this.trackFlag = trackFlag;
    }

    @Override
    public final void onClick(View view) {
        // Setting the flag in the same click stops the dismiss listener from handing the product
        // over a second time.
        dialog.dismiss();
        // Signal that the dialog was handled by a button
        handledFlags[0] = true;

        // If the status text was showing, notify the callback with the product
        if (statusView.getVisibility() == View.VISIBLE && mode != 0) {
            ((HomeFragment.StorePickupCallback) callback).onProductSelected(products[0]);
        }

        // Reached no matter whether the product was handed over; showHomeContent is skipped only
        // when no host is attached.
        HomeFragment.HomeHost host = ((HomeFragment.StorePickupCallback) callback).this$0.homeHost;
        if (host != null) {
            host.showHomeContent();
        }
        // The label is read after dismiss, from the button text at click time.
        String label = button.getText().toString();
        AnalyticsLogger.logPickupEvent(pickupData, "Click", label, trackFlag);
    }
}
