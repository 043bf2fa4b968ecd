/*
 * Holds either a deal with its list position or a voucher, depending on the constructor used. On
 * the dialog's positive button, it hands the one it holds to DealsAndOffersFragment. The cross and
 * terms buttons do nothing.
 */
package app.core.data.util.tracking.analytics;

import com.pelrolia.sdk.domain.model.reward_history.Voucher;
import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener;
import com.sydevan.me.ui.home.menu.deals_offers.DealsAndOffersFragment;
import com.torlevex.api.model.promotions.Deal;

/**
 * Replace confirmed: selects the deal (by its position) or the voucher that waited on the dialog.
 */
public final class ReplaceCouponListener implements loyaltyFailureDialogListener {
    public final DealsAndOffersFragment fragment;
    public final int position;
    public final Deal deal;
    public final Voucher voucher;

    public ReplaceCouponListener(DealsAndOffersFragment fragment, int position, Deal deal) {
        this.fragment = fragment;
        this.position = position;
        this.deal = deal;
        this.voucher = null;
    }

    public ReplaceCouponListener(DealsAndOffersFragment fragment, Voucher voucher) {
        this.fragment = fragment;
        this.position = 0;
        this.deal = null;
        this.voucher = voucher;
    }

    @Override
    public void positiveButtonClicked() {
        // A non-null voucher takes precedence. Otherwise the stored position and deal go to
        // onDealSelected.
        if (voucher != null) {
            fragment.onVoucherSelected(voucher);
        } else {
            fragment.onDealSelected(position, deal);
        }
    }

    @Override
    public void crossButtonClicked() {}

    @Override
    public void termsConditionClicked() {}
}
