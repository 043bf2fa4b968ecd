/*
 * Updates the order details earning panel each time the loyalty earning LiveData emits. It hides
 * the panel when no unhandled response is present. Otherwise it fills the point and message texts,
 * attaches the earning info popup listener, and passes the combined message to the view model's
 * order-details earning event.
 */
package com.sydevan.me.ui.home.profile.orders.orderdetails;

import android.view.View;

import com.kfc.oman.R;
import com.pelrolia.sdk.common.base_response.Event;
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyActualEarningResponse;
import com.torlevex.api.model.checkoutapi.OrderInfo;

import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.LiveDataObserver;

public final class OrderEarningObserver implements LiveDataObserver {

    private final OrderInfo orderInfo;
    private final OrderDetailsFragment fragment;

    public OrderEarningObserver(OrderDetailsFragment fragment, OrderInfo orderInfo) {
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public void onChanged(Object t) {

        OrderDetailsFragment fragment = this.fragment;

        // The value must be an Event; its generic payload type is not checked at runtime.
        Event<LoyaltyActualEarningResponse> earningResponse = (Event<LoyaltyActualEarningResponse>) t;

        // An event already marked handled hides the panel, just as missing data does.
        if (earningResponse == null || earningResponse.isAlreadyHandled() || earningResponse.peekContent() == null) {
            fragment.clPotentialEarning.setVisibility(View.GONE);
            return;
        }

        LoyaltyActualEarningResponse data = earningResponse.getData();

        if (data != null && data.getActualEarning() > 0 || data.getPotentialEarning() > 0) {

            fragment.clPotentialEarning.setVisibility(View.VISIBLE);

            // Cancelled or failed orders show one sentence in tvMsg_3 and hide the other three
            // texts.
            if(orderInfo!= null && fragment.orderInfo.getStatus() == OrderInfo.OrderStatus.CANCELED || fragment.orderInfo.getStatus() == OrderInfo.OrderStatus.FAILURE){
                // The count shown is the actual earning when it is above zero, else the potential
                // earning, as an int. For example, actual 0 and potential 12 gives "12".
                fragment.tvMsg_3.setText(String.format(fragment.getString(R.string.potential_earning_cancel_order_msg), String.valueOf(data.getActualEarning() > 0 ? data.getActualEarning().intValue() : data.getPotentialEarning().intValue())));
                fragment.tvPoint.setVisibility(View.GONE);
                fragment.tvMsg.setVisibility(View.GONE);
                fragment.tvMsg_2.setVisibility(View.GONE);

            } else {
                fragment.tvPoint.setVisibility(View.VISIBLE);
                fragment.tvMsg_2.setVisibility(View.VISIBLE);
                fragment.tvMsg_3.setVisibility(View.VISIBLE);

                fragment.tvPoint.setText(String.valueOf(data.getActualEarning() > 0 ? data.getActualEarning().intValue() : data.getPotentialEarning().intValue()));
                // Each text picks an earned wording or a pending wording on the same test, actual
                // earning above zero. The pending second line gets a styled substring from
                // CheckoutHelper.
                fragment.tvMsg.setText(fragment.getString(data.getActualEarning() > 0 ? R.string.you_have_earned : R.string.upto));
                fragment.tvMsg_2.setText(data.getActualEarning() > 0 ? fragment.getString(R.string.kfc_rewards_points) : CheckoutHelper.applyFontToSubstring(fragment.getActivity(), fragment.getString(R.string.kfc_rewards_points_would), fragment.getString(R.string.would_be_credited)));
                fragment.tvMsg_3.setText(fragment.getString(data.getActualEarning() > 0 ? R.string.in_this_order : R.string.within_48_hours));
            }

            // A new listener is set on each emission, replacing the previous one.
            fragment.ivEarningInfo.setOnClickListener(new EarningInfoClickListener(fragment));

            // The event text joins the four texts as they currently stand, so it reflects
            // whichever branch ran above.
            if (fragment.orderInfo != null && fragment.orderInfo.getStatus() != null &&
                    fragment.orderInfo.getPromotionData() != null) {

                fragment.loyaltyOfferViewModel.fireOrderDetailsEarningEvent(
                        fragment.tvMsg.getText().toString() + " " + fragment.tvPoint.getText().toString() + " " + fragment.tvMsg_2.getText().toString() + " " +
                                fragment.tvMsg_3.getText().toString(),
                        fragment.orderInfo.getStatus().getSt(), fragment.orderInfo.getPromotionData());

            }
        } else {
            fragment.clPotentialEarning.setVisibility(View.GONE);
        }
    }
}
