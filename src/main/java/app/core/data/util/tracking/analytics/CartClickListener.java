/*
 * One click listener class serves three kinds of view holder, with actionId choosing which. Id 0
 * opens the menu from the cart's explore row, and id 1 applies a loyalty voucher or asks before it
 * replaces the current coupon, then fires a voucher event. Any other id toggles a menu item's
 * favourite state and plays a short pop animation on the checkbox. The holder and listener given
 * to the constructor must be the concrete types that the chosen branch casts them to, or the click
 * throws ClassCastException.
 */
package app.core.data.util.tracking.analytics;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.cart.CartAdapter;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.cart.viewholders.ExploreMenuCartViewHolder;
import com.sydevan.me.ui.home.menu.deals_offers.DealsAndOffersFragment;
import com.sydevan.me.ui.home.menu.deals_offers.LoyaltyVoucherPromotionViewHolder;
import com.sydevan.me.ui.home.menu.menu.MenuAdapter;
import com.sydevan.me.ui.home.menu.menu.MenuViewHolder;
import com.kfc.oman.R;
import com.pelrolia.sdk.domain.model.reward_history.Voucher;
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils;
import com.torlevex.api.db.entity.menu.ProductUiDto;

// Handles clicks for several view holders, selected by the action id.
public final class CartClickListener implements View.OnClickListener {
    /**
     * Values 0 and 1 pick their own branches; every other value, not just 2, falls through to the
     * favourite toggle.
     */
    public final int actionId;
    public final RecyclerView.ViewHolder viewHolder;
    /**
     * Typed as Object because each branch casts it to a different listener interface and then to
     * its concrete adapter.
     */
    public final Object listener;

    public CartClickListener(RecyclerView.ViewHolder viewHolder, Object listener, int actionId) {
        this.actionId = actionId;
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                ExploreMenuCartViewHolder exploreMenuCartViewHolder = (ExploreMenuCartViewHolder) this.viewHolder;
                ExploreMenuCartViewHolder.ExploreListener exploreListener = (ExploreMenuCartViewHolder.ExploreListener) this.listener;
                int i = ExploreMenuCartViewHolder.ZERO_VALUE;
                // The position is only logged; opening the menu does not depend on it.
                int adapterPosition = exploreMenuCartViewHolder.getAdapterPosition();
                CartAdapter cartAdapter = (CartAdapter) exploreListener;
                cartAdapter.getClass();
                Log.d("a", "onExploreClick: " + adapterPosition + "   ");
                ((CartFragment) cartAdapter.host).host.openMenu();
                return;
            }
            case 1: {
                LoyaltyVoucherPromotionViewHolder loyaltyVoucherPromotionViewHolder = (LoyaltyVoucherPromotionViewHolder) this.viewHolder;
                LoyaltyVoucherPromotionViewHolder.LoyaltyVoucherActionListener loyaltyVoucherActionListener = (LoyaltyVoucherPromotionViewHolder.LoyaltyVoucherActionListener) this.listener;
                int adapterPosition = loyaltyVoucherPromotionViewHolder.getAdapterPosition();
                // NO_POSITION means the holder is no longer bound to an item, so there is no
                // voucher to look up.
                if (adapterPosition == RecyclerView.NO_POSITION) { return; }
                VoucherAdapter voucherAdapter = (VoucherAdapter) loyaltyVoucherActionListener;
                // The adapter's vouchers list is indexed directly by adapter position, so it must
                // stay in step with what the adapter shows.
                Voucher voucher = voucherAdapter.vouchers.get(adapterPosition);
                DealsAndOffersFragment dealsAndOffersFragment = (DealsAndOffersFragment) voucherAdapter.listener;
                dealsAndOffersFragment.getClass();
                // Selects at once when the voucher has no reward label, no coupon is applied, or
                // the applied coupon is this one; e.g. applied code "A" and a labelled voucher "B"
                // open the replace dialog, while tapping "A" again just selects it.
                if (voucher.getRewardInfo() == null || voucher.getRewardInfo().getLabel() == null || CartTextFormatter.isEmpty(dealsAndOffersFragment.getCouponViewModel().getCouponCode()) || dealsAndOffersFragment.getCouponViewModel().getCouponCode().equalsIgnoreCase(voucher.getCouponCode())) {
                    dealsAndOffersFragment.onVoucherSelected(voucher);
                } else {
                    String label = voucher.getRewardInfo().getLabel();
                    // The dialog shows the current coupon code and the new voucher's label, and
                    // ReplaceCouponListener carries the fragment and voucher for the user's
                    // answer.
                    LoyaltyDialogUtils.INSTANCE.showReplaceCouponDialog(dealsAndOffersFragment.getActivity(), dealsAndOffersFragment.getString(R.string.replace_existing_voucher), dealsAndOffersFragment.getString(R.string.only_one_discount_voucher_can_be_used), dealsAndOffersFragment.getString(R.string.replace), dealsAndOffersFragment.getCouponViewModel().getCouponCode(), label == null ? dealsAndOffersFragment.getCouponViewModel().getCouponCode() : label, new ReplaceCouponListener(dealsAndOffersFragment, voucher));
                }
                // The click event is fired after selection or the dialog, and only for vouchers
                // with reward info, using the heading in the preferred language.
                if (voucher.getRewardInfo() != null) {
                    PrefManager.getInstance().getClass();
                    dealsAndOffersFragment.getLoyaltyVoucherViewModel().fireVoucherClickedEvent(voucher.getCouponCode(), voucher.getRewardInfo().getLocalizedHeading(PrefManager.getLanguage()));
                    return;
                }
                return;
            }
            default: {
                MenuViewHolder menuViewHolder = (MenuViewHolder) this.viewHolder;
                MenuViewHolder.MenuItemListener menuItemListener = (MenuViewHolder.MenuItemListener) this.listener;
                int i3 = MenuViewHolder.DEFAULT_FLAG;
                // -1 is RecyclerView.NO_POSITION, so unbound holders ignore the tap entirely,
                // animation included.
                if (menuViewHolder.getAdapterPosition() != -1) {
                    int adapterPosition = menuViewHolder.getAdapterPosition();
                    // The clicked view is the checkbox itself, and its checked state at this point
                    // is the state the toggle reports.
                    boolean isChecked = ((AppCompatCheckBox) view).isChecked();
                    MenuAdapter menuAdapter = (MenuAdapter) menuItemListener;
                    // The bounds check skips the toggle when the list has shrunk since binding,
                    // but the animation below still plays.
                    if (adapterPosition < menuAdapter.getCurrentList().size()) {
                        ProductUiDto item = menuAdapter.getCurrentList().get(adapterPosition);
                        menuAdapter.listener.onFavouriteToggled(item, isChecked);
                    }
                    // The checkbox grows to 1.5 times its size over 200 ms; the set that restores
                    // 1.0 is not started here but handed to ChainedAnimatorListener on the grow
                    // set.
                    final ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.5f);
                    final ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.5f);
                    ObjectAnimator objectAnimatorResetX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f);
                    ObjectAnimator objectAnimatorResetY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f);
                    final AnimatorSet animatorSetResetScale = new AnimatorSet();
                    animatorSetResetScale.playTogether(objectAnimatorResetX, objectAnimatorResetY);
                    animatorSetResetScale.setDuration(200L);
                    animatorSetResetScale.setInterpolator(new AccelerateDecelerateInterpolator());
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    animatorSet2.playTogether(objectAnimatorScaleX, objectAnimatorScaleY);
                    animatorSet2.setDuration(200L);
                    animatorSet2.setInterpolator(new AccelerateDecelerateInterpolator());
                    animatorSet2.addListener(new ChainedAnimatorListener(animatorSetResetScale));
                    animatorSet2.start();
                }
            }
        }
    }
}
