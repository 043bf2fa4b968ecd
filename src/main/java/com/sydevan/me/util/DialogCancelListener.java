package com.sydevan.me.util;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydevan.me.ui.home.HomeFragment;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.address.Store;

/**
 * Cancel listener for the pickup bottom-sheet dialog.
 * <p>
 * If the user did not handle the dialog with a button, this listener hands the
 * product to the callback.
 * <p>
 * Mirrors the behaviour of {@link DialogDismissListener} for the cancel path.
 *
 * @see DialogDismissListener
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    /**
     * Single-element array signalling whether the user handled the dialog with a button.
     * When {@code true} the cancel path is skipped.
     */
    public final boolean[] handledFlags;

    /** The store being displayed in the dialog; used to check the subtype before calling back. */
    public final Store store;

    /** The pickup screen mode; must not be {@code 0} for the callback to run. */
    public final int mode;

    /** Status text view; must be visible for the callback to run. */
    public final AppCompatTextView view;

    /**
     * Callback bridge to {@link HomeFragment}; notified with the product
     * when the cancel path applies.
     */
    public final DialogHelper.SelectionMarker callback;

    /**
     * Single-element array holding the product passed to the callback.
     */
    public final ProductDbDto[] products;

    /**
     * Same argument order as DialogDismissListener, so both can be built from the same values.
     */
    public DialogCancelListener(int mode, AppCompatTextView view,
                                HomeFragment.StorePickupCallback callback,
                                Store store,
                                ProductDbDto[] products,
                                boolean[] handledFlags) {
        this.handledFlags = handledFlags;
        this.store = store;
        this.mode = mode;
        this.view = view;
        this.callback = callback;
        this.products = products;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Only proceed when the user has not already acted on the dialog
        if (!handledFlags[0]) {
            // The same conditions as the dismiss path; since a cancel is normally followed by a
            // dismiss, the product may be handed over twice.
            if (store.getAddressSubType() != null
                    && !store.getAddressSubType().equalsIgnoreCase("CARHOP")
                    && mode != 0
                    && view.getVisibility() == View.VISIBLE) {

                ((HomeFragment.StorePickupCallback) callback).onProductSelected(products[0]);
            }
        }
    }
}
