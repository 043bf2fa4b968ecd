/*
 * Reacts when a payment option is chosen. It enables the action button, records the method in a
 * one-element array shared with the caller and drops any saved-card selection. It then clears the
 * default mark on each saved card in the card adapter, so the chosen method is the only selection.
 * The one-element arrays let the sheet and this listener share mutable selection state without
 * extra setters.
 */
package com.sydevan.me.util;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import com.sydevan.me.ui.feedback.PaymentOptionAdapter;
import com.sydevan.me.ui.feedback.SaveCardsAdapter;
import com.sydevan.me.ui.home.menu.checkout.PaymentListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.savedcards.SavedCard;

import java.util.List;

/**
 * Listener that reacts to payment method selection changes, updating the selected
 * MethodsData, clearing any previously selected saved card, and clearing the default
 * flag on every saved card of the card adapter.
 */
public final class PaymentMethodSelectListener implements PaymentOptionAdapter.PaymentOptionListener {

    public final AppCompatButton button;
    /**
     * One-element holders shared with the sheet; index 0 holds the current selection and is
     * overwritten on each choice.
     */
    public final MethodsData[] selectedMethods;
    public final SavedCard[] selectedCards;
    /**
     * Index 0 may be null, in which case the method still becomes selected but no card flags are
     * touched.
     */
    public final SaveCardsAdapter[] cardAdapters;
    public final PaymentListener checkoutCallback;
    public final BottomSheetDialog dialog;
    public final Context context;
    public final float amount;
    public final PaymentOptionAdapter[] optionAdapters;

    public PaymentMethodSelectListener(
                                       AppCompatButton button,
                                       MethodsData[] selectedMethods,
                                       SavedCard[] selectedCards,
                                       SaveCardsAdapter[] cardAdapters,
                                       PaymentListener checkoutCallback,
                                       BottomSheetDialog dialog,
                                       FragmentActivity context,
                                       float amount,
                                       PaymentOptionAdapter[] optionAdapters) {
        this.button = button;
        this.selectedMethods = selectedMethods;
        this.selectedCards = selectedCards;
        this.cardAdapters = cardAdapters;
        this.checkoutCallback = checkoutCallback;
        this.dialog = dialog;
        this.context = context;
        this.amount = amount;
        this.optionAdapters = optionAdapters;
    }

    @Override
    public final void onPaymentMethodSelected(MethodsData method) {
        // Any choice enables the button, including picking the same method again.
        button.setEnabled(true);
        selectedMethods[0] = method;
        // Clearing the card keeps a payment method and a saved card from being selected at the
        // same time.
        selectedCards[0] = null;

        SaveCardsAdapter adapter = cardAdapters[0];
        if (adapter == null) {
            return;
        }
        // Tracks whether any flag was reset so the list is redrawn only when something changed;
        // for example, cards with default values 1 and 0 give one reset and one refresh, while 0
        // and 0 give none.
        boolean changed = false;
        for (int i = 0; i < adapter.cards.size(); i++) {
            List<SavedCard> cards = adapter.cards;
            if (cards.get(i).getDefaultValue() != 0) {
                cards.get(i).setDefaultValue(0);
                changed = true;
            }
        }
        if (changed) {
            // A full refresh, since any number of rows may have changed.
            adapter.notifyDataSetChanged();
        }
    }
}
