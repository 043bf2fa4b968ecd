/*
 * Round-trips a coupon Deal through a Parcel and checks that its minimum cart amount, coupon type
 * and card type come back unchanged.
 */
package com.torlevex.api.model.promotions;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DealParcelTest {

    @Test
    public void couponTermsSurviveAParcel() {
        Deal deal = new Deal();
        deal.setCouponId("C-1");
        deal.setMinCartAmount(50.0);
        deal.setCouponType("PERCENT");
        deal.setCardType("VISA");
        Parcel parcel = Parcel.obtain();
        try {
            deal.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Deal back = Deal.CREATOR.createFromParcel(parcel);
            // A delta of 0.0 demands the exact double back.
            assertEquals(50.0, back.getMinCartAmount(), 0.0);
            assertEquals("PERCENT", back.getCouponType());
            assertEquals("VISA", back.getCardType());
        } finally {
            parcel.recycle();
        }
    }
}
