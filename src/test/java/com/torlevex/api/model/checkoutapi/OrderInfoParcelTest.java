/*
 * Round-trips a delivery OrderInfo through an Android Parcel and checks that its id and status
 * come back and that the table number it never had stays null.
 */
package com.torlevex.api.model.checkoutapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderInfoParcelTest {

    /** A delivery order has no dine-in table number; opening its details parcels it. */
    @Test
    public void anOrderWithoutATableNumberSurvivesAParcel() {
        OrderInfo order = new OrderInfo();
        order.setId("ORD-2");
        order.setOrderType("DELIVERY");
        order.setStatus(OrderInfo.OrderStatus.ON_THE_WAY);
        Parcel parcel = Parcel.obtain();
        try {
            order.writeToParcel(parcel, 0);
            // Rewinds to the start, since reading from the write position would find nothing left
            // to read.
            parcel.setDataPosition(0);
            OrderInfo back = OrderInfo.CREATOR.createFromParcel(parcel);
            assertEquals("ORD-2", back.getId());
            assertEquals(OrderInfo.OrderStatus.ON_THE_WAY, back.getStatus());
            assertNull(back.getDineInTableNo());
        } finally {
            // Recycled in finally, so the pooled Parcel goes back even when an assertion fails.
            parcel.recycle();
        }
    }
}
