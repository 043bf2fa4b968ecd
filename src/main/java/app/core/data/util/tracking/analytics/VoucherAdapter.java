/*
 * Feeds the vouchers list to a RecyclerView, one LoyaltyVoucherPromotionViewHolder per voucher.
 * The adapter is passed to each holder as its action listener. fromSideMenu and listener are fixed
 * at construction.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;
import com.pelrolia.sdk.domain.model.reward_history.Voucher;
import com.sydevan.me.ui.home.menu.deals_offers.LoyaltyVoucherPromotionViewHolder;

import java.util.ArrayList;

/**
 * The loyalty vouchers on the offers screen; apply and terms taps go to the offers screen.
 */
public class VoucherAdapter extends RecyclerView.Adapter<LoyaltyVoucherPromotionViewHolder>
        implements LoyaltyVoucherPromotionViewHolder.LoyaltyVoucherActionListener {

    /** What the offers screen does when a voucher is chosen. */
    public interface VoucherListener {
        void onVoucherSelected(Voucher voucher);
    }

    public final boolean fromSideMenu;
    public final VoucherListener listener;
    /**
     * Filled from outside; this class never notifies the RecyclerView of changes, so the caller
     * must do that after editing the list.
     */
    public final ArrayList<Voucher> vouchers = new ArrayList<>();

    public VoucherAdapter(boolean fromSideMenu, VoucherListener listener) {
        this.fromSideMenu = fromSideMenu;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LoyaltyVoucherPromotionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching (false), because the RecyclerView adds it itself.
        // Passing this routes the holder's actions back to the adapter.
        return new LoyaltyVoucherPromotionViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loyalty_voucher_promotion, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull LoyaltyVoucherPromotionViewHolder holder, int position) {
        // position comes from the RecyclerView and is within 0..getItemCount()-1, which matches
        // the list size.
        holder.bindVoucher(vouchers.get(position));
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }
}
