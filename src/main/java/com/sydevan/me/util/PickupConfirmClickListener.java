package com.sydevan.me.util;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.sydevan.me.ui.home.HomeFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.address.Store;
import com.sydevan.me.data.model.DeepLinkPickupData;

import app.core.data.util.tracking.analytics.AnalyticsLogger;
import app.core.data.util.tracking.analytics.CartTextFormatter;

/**
 * Click listener for the "confirm pickup" button inside the pickup selection dialog.
 * <p>
 * On click:
 * <ol>
 *   <li>Dismisses the dialog and marks it as handled.</li>
 *   <li>For CARHOP / DINEIN stores: optionally hands the product to the callback,
 *       stores any typed delivery instructions and opens the store menu.</li>
 *   <li>Otherwise, when the anchor view is visible: optionally hands the product to
 *       the callback and, after a short delay, refreshes the home screen.</li>
 *   <li>Logs an analytics event with the button text.</li>
 * </ol>
 */
public final class PickupConfirmClickListener implements View.OnClickListener {

    /** The bottom sheet that contains the confirm button; dismissed on click. */
    public final BottomSheetDialog dialog;

    /** Single-element array set to {@code true} when the user taps the button. */
    public final boolean[] handledFlags;

    /** The store selected by the user; determines the post-confirm navigation path. */
    public final Store store;

    /** View whose visibility decides whether the product is handed to the callback. */
    public final AppCompatTextView anchorView;

    /** The currently requested pickup mode. */
    public final int mode;

    /**
     * Callback bridge to {@link HomeFragment} used to hand over the product
     * and to open the store menu.
     */
    public final DialogHelper.SelectionMarker callback;

    /** Single-element array that holds the product to hand to the callback. */
    public final ProductDbDto[] products;

    /** Text field where the user may have typed delivery notes (carhop/dine-in). */
    public final AppCompatEditText instructionsInput;

    /** Parent activity; used to guard the delayed home-refresh callback. */
    public final Activity activity;

    /** Analytics payload describing the current pickup session. */
    public final DeepLinkPickupData pickupData;

    /** Confirm button whose text is read for the analytics event label. */
    public final AppCompatButton confirmButton;

    /** Tracking flag forwarded directly to {@link AnalyticsLogger#logPickupEvent}. */
    public final boolean trackFlag;

    /**
     * The callback is stored through its DialogHelper.SelectionMarker supertype and cast back to
     * StorePickupCallback wherever it is used.
     */
    public PickupConfirmClickListener(BottomSheetDialog dialog,
                               boolean[] handledFlags,
                               Store store,
                               AppCompatTextView anchorView,
                               int mode,
                               HomeFragment.StorePickupCallback callback,
                               ProductDbDto[] products,
                               AppCompatEditText instructionsInput,
                               FragmentActivity activity,
                               DeepLinkPickupData pickupData,
                               AppCompatButton confirmButton,
                               boolean trackFlag) {
        this.dialog = dialog;
        this.handledFlags = handledFlags;
        this.store = store;
        this.anchorView = anchorView;
        this.mode = mode;
        this.callback = callback;
        this.products = products;
        this.instructionsInput = instructionsInput;
        this.activity = activity;
        this.pickupData = pickupData;
        this.confirmButton = confirmButton;
        this.trackFlag = trackFlag;
    }

    @Override
    public final void onClick(View view) {
        // The flag is set in the same click, and the dismiss and cancel listeners read it, so they
        // skip their own hand-over after a button tap.
        dialog.dismiss();
        // Mark the dialog as handled by a button
        handledFlags[0] = true;

        // A null subtype falls through to the else branch instead of throwing.
        boolean isDiningOrCarHop = store.getAddressSubType() != null
                && (store.getAddressSubType().equalsIgnoreCase("CARHOP")
                || store.getAddressSubType().equalsIgnoreCase("DINEIN"));
        if (isDiningOrCarHop) {
            // CARHOP / DINEIN: optionally hand over the product, then open the menu directly
            if (anchorView.getVisibility() == View.VISIBLE && mode != 0) {
                ((HomeFragment.StorePickupCallback) callback).onProductSelected(products[0]);
            }
            // A null Editable counts as no instructions; the text is trimmed, so whitespace-only
            // input is also treated as empty.
            String instructions = instructionsInput.getText() != null
                    ? instructionsInput.getText().toString().trim() : "";
            HomeFragment.StorePickupCallback pickupCallback = (HomeFragment.StorePickupCallback) callback;
            // Runs before the instructions are stored and the menu opens.
            pickupCallback.this$0.onPickupConfirmed();
            boolean noInstructions = CartTextFormatter.isEmpty(instructions);
            // The instructions are written onto the store the callback captured, which may be a
            // different object from this.store.
            Store selectedStore = pickupCallback.val$a;
            // Empty instructions leave any instructions already on the store unchanged instead of
            // clearing them.
            if (!noInstructions) {
                selectedStore.setDeliveryInstructions(instructions);
            }
            pickupCallback.this$0.openStoreMenu(pickupCallback.val$b, pickupCallback.val$c, selectedStore, true);
        } else if (anchorView.getVisibility() == View.VISIBLE) {
            // All other types: optionally hand over the product, then refresh home screen
            if (anchorView.getVisibility() == View.VISIBLE && mode != 0) {
                ((HomeFragment.StorePickupCallback) callback).onProductSelected(products[0]);
            }
            // Refresh the home screen after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This runs 500 ms later, when the fields may be stale; only the final host
                    // null check can actually fail, since the other fields are final and set on
                    // construction.
                    if (activity != null && callback != null && dialog != null) {
                        HomeFragment.HomeHost host =
                                ((HomeFragment.StorePickupCallback) callback).this$0.homeHost;
                        if (host != null) {
                            host.refreshHome();
                        }
                    }
                }
            }, 500L);
        }

        // Analytics: record which button label was tapped and the session details
        String label = confirmButton.getText().toString();
        // Logged on every path, including when neither branch ran because the subtype is not
        // CARHOP or DINEIN and the anchor view is hidden.
        AnalyticsLogger.logPickupEvent(pickupData, "Click", label, trackFlag);
    }
}
