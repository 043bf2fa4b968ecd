/*
 * Click handler for a free-reward sheet that dismisses the sheet and then logs the click to both
 * loyalty trackers.
 */
package com.sydevan.me.util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrolia.sdk.common.events.FirebaseLoyaltyEvents;
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents;
import com.torlevex.api.model.promotions.Deal;

public final class FreeRewardClickListener implements View.OnClickListener {

    public final BottomSheetDialog sheet;

    public final Deal deal;

    public FreeRewardClickListener(BottomSheetDialog sheet, Deal deal) {
        this.sheet = sheet;
        this.deal = deal;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
        FirebaseLoyaltyEvents.INSTANCE.loyaltyFreeRewardsItemClicked("Cross");
        // The second tracker also receives the deal's coupon code and English rule name, so the
        // deal must be non-null when clicked.
        LoyaltyTreasureDataEvents.INSTANCE.trackLoyaltyClickedCartEvent("Cross",
                deal.getCouponCode(), deal.getRuleNameEn());
    }

}
