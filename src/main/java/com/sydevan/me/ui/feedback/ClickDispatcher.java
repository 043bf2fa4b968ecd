/*
 * Handles clicks for several unrelated screens through one listener: kind picks the behaviour, and
 * owner, data and extra carry that behaviour's inputs, which are cast only when a click arrives.
 * Kind 0 toggles credit on a payment option row, kind 1 makes a group of free-item radio buttons
 * act as a single choice, and kind 2 dismisses a dialog after an optional jump to order history.
 * Any other kind removes the applied coupon from the cart and logs the removal. The constructor
 * arguments must match the types each case casts to, or the click throws ClassCastException.
 */
package com.sydevan.me.ui.feedback;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;

import com.sydevan.me.ui.home.profile.ProfileFragment;
import com.sydevan.me.util.DialogHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kfc.oman.R;
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents;
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents;
import com.torlevex.api.model.base.Attributes;
import com.torlevex.api.model.cartModel.FreeItems;
import com.torlevex.api.model.promotions.Deal;

import java.util.List;

import app.core.data.util.tracking.analytics.OfferRemovalCallback;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Free item data for kind 1, the profile callback for kind 2 and the bottom sheet for other
     * kinds; kind 0 does not read it.
     */
    public final Object owner;

    /**
     * The card list for kind 0, the free item row views for kind 1, the attribute list for kind 2,
     * and the sheet marker for other kinds.
     */
    public final Object data;

    /**
     * The row view holder for kind 0, the confirm button for kind 1, the dialog for kind 2, and
     * the deal for other kinds.
     */
    public final Object extra;

    /**
     * Values 0, 1 and 2 select their own cases; every other value runs the coupon removal branch.
     */
    public final int kind;

    public ClickDispatcher(Object owner, int kind, Object data, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Fixes kind to 2, so these arguments always reach the dialog branch.
     */
    public ClickDispatcher(List data, ProfileFragment.Callback owner, Dialog extra) {
        this.kind = 2;
        this.data = data;
        this.owner = owner;
        this.extra = extra;
    }



    @Override
    public final void onClick(View view) {
        switch(kind) {
            
                case 0: {
                        List cards = (List) data;
                        PaymentOptionAdapter.ViewHolder holder = (PaymentOptionAdapter.ViewHolder) extra;
                        // Passes the inverse of the checkbox's current state, so each tap flips
                        // the credit selection.
                        PaymentOptionAdapter.selectCredit(cards, holder, !holder.cbCredit.isChecked());
                    break;
                }
                case 1: {
                        FreeItems freeItems = (FreeItems) owner;
                        List itemViews = (List) data;
                        AppCompatButton button = (AppCompatButton) extra;
                        // checks the tapped free item and unchecks all others
                        for (int i = 0; i < freeItems.getFreeItemDbDtoList().size(); i++) {
                            // Row views are matched to free items by index, so itemViews must be
                            // at least as long as the item list and in the same order.
                            RadioButton radioButton = ((View) itemViews.get(i)).findViewById(R.id.rb_free_item);
                            // The tapped view's tag must be an Integer item id; the matching row
                            // is checked and every other row is unchecked.
                            if (freeItems.getFreeItemDbDtoList().get(i).getId()
                                    == ((Integer) view.getTag()).intValue()) {
                                if (!radioButton.isChecked()) {
                                    radioButton.setChecked(true);
                                    // The selection is built from the entry at the same index of
                                    // the second item list, and only when the row was unchecked,
                                    // so tapping an already checked row keeps the existing
                                    // selection.
                                    DialogHelper.freeItemSelected = new FreeItems(freeItems.getEnFreeItemDbDtoList()
                                            .get(i));
                                }
                                DialogHelper.updateFreeItemButton(button, DialogHelper.freeItemSelected);
                            } else {
                                radioButton.setChecked(false);
                            }
                        }
                    break;
                }
                case 2: {
                        List attributes = (List) data;
                        ProfileFragment.Callback listener = (ProfileFragment.Callback) owner;
                        Dialog dialog = (Dialog) extra;
                        // Only the first attribute is checked, and both fields are compared
                        // ignoring case, so "redirection" with "ORDER-HISTORY" still opens order
                        // history.
                        if (attributes != null && attributes.size() > 0 && ((Attributes) attributes.get(0)).getType() != null
                                && ((Attributes) attributes.get(0)).getType().equalsIgnoreCase("REDIRECTION")
                                && ((Attributes) attributes.get(0)).getAction() != null
                                && ((Attributes) attributes.get(0)).getAction().equalsIgnoreCase("order-history")) {
                            listener.openOrderHistory();
                        }
                        // Runs whether or not the redirect matched, so the dialog always closes.
                        dialog.dismiss();
                    break;
                }
                default: {
                        BottomSheetDialog sheet = (BottomSheetDialog) owner;
                        DialogHelper.SheetMarker marker = (DialogHelper.SheetMarker) data;
                        Deal deal = (Deal) extra;
                        sheet.cancel();
                        // The marker must be an OfferRemovalCallback, or this cast throws after
                        // the sheet is already cancelled.
                        OfferRemovalCallback callback = (OfferRemovalCallback) marker;
                        // Sets the shared one-element flag so code holding the same array can tell
                        // the removal has been handled.
                        callback.handled[0] = true;
                        callback.cartFragment.removeCouponAndRevalidate();
                        FirebaseLoyaltyEvents.INSTANCE.loyaltyFreeRewardsItemClicked("Remove");
                        LoyaltyTreasureDataEvents.INSTANCE.trackLoyaltyClickedCartEvent("Remove", deal.getCouponCode(),
                                deal.getRuleNameEn());
                }
        }
    }
}
