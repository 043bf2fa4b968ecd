package com.sydevan.me.util;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydevan.me.ui.home.HomeFragment;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.address.Store;

/**
 * Dismiss listener for the pickup bottom-sheet dialog.
 * <p>
 * If the user did not handle the dialog with a button, this listener hands the
 * product to the callback.
 * <p>
 * The product is only handed over when ALL of the following are true:
 * <ul>
 *   <li>The user did NOT click a button ({@code handledFlags[0] == false}).</li>
 *   <li>The store subtype is non-null and is NOT {@code CARHOP}.</li>
 *   <li>The status view is visible.</li>
 *   <li>The mode is not {@code 0}.</li>
 * </ul>
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    /**
     * Single-element array signalling whether the user handled the dialog with a button.
     * When {@code true} the dismiss path is skipped.
     */
    public final boolean[] handledFlags;

    /** The store that the user was viewing; its subtype determines whether the callback runs. */
    public final Store store;

    /** Status text view; must be visible for the callback to run. */
    public final AppCompatTextView view;

    /** The pickup screen mode. */
    public final int mode;

    /**
     * Callback bridge to {@link HomeFragment} that receives the product.
     */
    public final DialogHelper.SelectionMarker callback;

    /**
     * Single-element array that holds the product passed to the callback.
     */
    public final ProductDbDto[] products;

    /**
     * Note the argument order differs from the field order; callers pass mode and view first and
     * handledFlags last.
     */
    public DialogDismissListener(int mode, AppCompatTextView view,
                                 HomeFragment.StorePickupCallback callback,
                                 Store store,
                                 ProductDbDto[] products,
                                 boolean[] handledFlags) {
        this.handledFlags = handledFlags;
        this.store = store;
        this.view = view;
        this.mode = mode;
        this.callback = callback;
        this.products = products;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Only act when no button handled the dialog
        if (!handledFlags[0]) {
            // Null subtype or CARHOP never hands the product over; DINEIN and all other subtypes
            // do when the view is visible and mode is non-zero.
            if (store.getAddressSubType() != null
                    && !store.getAddressSubType().equalsIgnoreCase("CARHOP")
                    && view.getVisibility() == View.VISIBLE
                    && mode != 0) {
                ((HomeFragment.StorePickupCallback) callback).onProductSelected(products[0]);
            }
        }
    }
}
