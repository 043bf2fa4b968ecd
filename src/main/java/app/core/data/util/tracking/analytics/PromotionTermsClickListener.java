/*
 * Handles taps on an offer row's terms link for two adapters. The listener's type is checked at
 * click time, and the row's current adapter position picks the promotion or voucher to show.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.deals_offers.DealsAndOffersFragment;

/**
 * The terms link of an offer row: a promotion opens its promo code details, a loyalty voucher its
 * voucher details (without the apply button).
 */
public final class PromotionTermsClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.ViewHolder viewHolder;
    public final Object listener;

    public PromotionTermsClickListener(int type, RecyclerView.ViewHolder viewHolder, Object listener) {
        this.type = type;
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int position = viewHolder.getAdapterPosition();
        // Reading the position at click time follows moves in the list. A row that has already
        // been removed reports NO_POSITION, and the tap is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        // Any listener that is not a DealsAdapter is cast to VoucherAdapter. The deals path also
        // casts its adapter's listener to DealsAndOffersFragment.
        if (listener instanceof DealsAdapter) {
            DealsAdapter adapter = (DealsAdapter) listener;
            ((DealsAndOffersFragment) adapter.listener).host.showPromoCodeDetail(adapter.items.get(position));
        } else {
            VoucherAdapter adapter = (VoucherAdapter) listener;
            // The voucher dialog uses the clicked view's context and the language from
            // PrefManager.
            LoyaltyDialogUtils.INSTANCE.openVoucherDetailDialog(view.getContext(), adapter.vouchers.get(position),
                    PrefManager.getLanguage(), true, null);
        }
    }
}
