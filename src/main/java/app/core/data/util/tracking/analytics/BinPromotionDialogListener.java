/*
 * Runs when the bank-offer alert's proceed action fires. It finds the method whose id equals
 * methodId in the payment option adapter, marks it default and clears the default flag of every
 * saved card. When a method matched and a callback exists, it closes the payment sheet and reports
 * the selection, then the loss of the bank discount.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.feedback.PaymentOptionAdapter;
import com.sydevan.me.ui.feedback.SaveCardsAdapter;
import com.sydevan.me.ui.home.menu.checkout.PaymentListener;
import com.sydevan.me.util.DialogHelper;
import com.sydevan.me.util.PaymentMethodSelectListener;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.promotions.Deal;
import com.torlevex.api.model.savedcards.SavedCard;

import java.util.List;
import java.util.Objects;

/**
 * "Proceed with" on the bank-offer alert: the tapped method (methodId) is chosen without the bank
 * offer; no saved card stays selected, and, as the sheet's own Proceed does, the payment sheet
 * closes and the checkout is told, and told that the bank offer's discount is gone.
 */
public final class BinPromotionDialogListener implements DialogHelper.RetryListener {
    public final PaymentListener paymentModeCallback;
    public final Deal deal;
    public final SaveCardsAdapter[] saveCardsAdapters;
    /**
     * One-element holders; index 0 is read only when onRetry runs, so it sees whichever adapter is
     * stored there at that moment.
     */
    public final PaymentOptionAdapter[] paymentOptionAdapters;
    public final Integer methodId;

    public BinPromotionDialogListener(PaymentListener paymentModeCallback, Deal deal, SaveCardsAdapter[] saveCardsAdapters,
                                      PaymentOptionAdapter[] paymentOptionAdapters, Integer methodId) {
        this.paymentModeCallback = paymentModeCallback;
        this.deal = deal;
        this.saveCardsAdapters = saveCardsAdapters;
        this.paymentOptionAdapters = paymentOptionAdapters;
        this.methodId = methodId;
    }

    @Override
    public void onRetry() {
        // With no payment option adapter yet, nothing changes and nothing is reported.
        PaymentOptionAdapter options = paymentOptionAdapters[0];
        if (options == null) return;
        MethodsData selected = null;
        // The loop does not stop at a match, so if several methods share methodId each is marked
        // default and the last one becomes the selection.
        for (int i = 0; i < options.methods.size(); i++) {
            if (Objects.equals(options.methods.get(i).getId(), methodId)) {
                options.setDefaultPaymentAt(i);
                selected = options.methods.get(i);
            }
        }
        // The list refreshes even when no id matched.
        options.notifyDataSetChanged();
        SaveCardsAdapter cards = saveCardsAdapters[0];
        if (cards != null) {
            List<SavedCard> list = cards.cards;
            // Clearing every card keeps a saved card from staying selected next to the chosen
            // method.
            for (SavedCard card : list) card.setDefaultValue(0);
            cards.notifyDataSetChanged();
        }
        // The options listener must be a PaymentMethodSelectListener, or this cast throws
        // ClassCastException.
        if (selected != null && paymentModeCallback != null) {
            ((PaymentMethodSelectListener) options.listener).dialog.dismiss();
            paymentModeCallback.onPaymentMethodSelected(selected, null, false);
            // This runs after the selection is reported, so the checkout drops the bank discount
            // for the method just chosen.
            paymentModeCallback.onBinDiscountRemoved();
        }
    }
}
