/*
 * Holds the payment sheet's current choice and is handed to the saved-card list as its selection
 * callback. The card, method and adapter sit in one-element arrays so that the sheet code that
 * built them and this object share slot 0: a write through either reference is seen by the other.
 */
package com.sydevan.me.util;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sydevan.me.ui.feedback.PaymentOptionAdapter;
import com.sydevan.me.ui.feedback.SaveCardsAdapter;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.checkoutapi.PaymentOption;
import com.torlevex.api.model.savedcards.SavedCard;

/**
 * What the payment sheet has chosen so far, shared with its saved-card list: slot 0 of the arrays
 * holds the chosen card, method and payment-option adapter.
 */
public final class PaymentSelectionState implements SaveCardsAdapter.SelectionCallback {
    public final SavedCard[] selectedCard;
    public final MethodsData[] selectedMethod;
    public final PaymentOption paymentOption;
    public final AppCompatButton payButton;
    public final PaymentOptionAdapter[] paymentOptionAdapter;
    public final BottomSheetDialog dialog;
    public final DialogHelper.SheetCallback sheetCallback;

    /**
     * Keeps each reference as given, without copying, so every array must already have a slot 0
     * before either side uses it.
     */
    public PaymentSelectionState(SavedCard[] selectedCard, MethodsData[] selectedMethod, PaymentOption paymentOption,
                                 AppCompatButton payButton, PaymentOptionAdapter[] paymentOptionAdapter,
                                 BottomSheetDialog dialog, DialogHelper.SheetCallback sheetCallback) {
        this.selectedCard = selectedCard;
        this.selectedMethod = selectedMethod;
        this.paymentOption = paymentOption;
        this.payButton = payButton;
        this.paymentOptionAdapter = paymentOptionAdapter;
        this.dialog = dialog;
        this.sheetCallback = sheetCallback;
    }
}
