/*
 * Round-trips an OrderInfo through a Parcel and checks that its id and its enum status come back
 * unchanged.
 */
package com.sydevan.me.data.model.checkoutApi;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderInfoParcelTest {

    @Test
    public void statusSurvivesAParcel() {
        OrderInfo order = new OrderInfo();
        order.setId("ORD-1");
        order.setStatus(OrderInfo.OrderStatus.ON_THE_WAY);
        Parcel parcel = Parcel.obtain();
        try {
            order.writeToParcel(parcel, 0);
            // Reading must start from position 0. Without the rewind, createFromParcel would begin
            // at the end of the written data.
            parcel.setDataPosition(0);
            OrderInfo back = OrderInfo.CREATOR.createFromParcel(parcel);
            assertEquals("ORD-1", back.getId());
            assertEquals(OrderInfo.OrderStatus.ON_THE_WAY, back.getStatus());
        } finally {
            // Returns the Parcel to the pool even when an assertion fails.
            parcel.recycle();
        }
    }
}
