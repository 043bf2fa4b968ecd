/*
 * Round-trips a ProductDbDto through a Parcel and checks that its final price and its category
 * come back unchanged.
 */
package com.torlevex.api.db.entity.menu;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductDbDtoParcelTest {

    @Test
    public void priceAndCategorySurviveAParcel() {
        ProductDbDto product = new ProductDbDto();
        product.setFinalPrice(12.5f);
        // A single category, 7, is set as a list, and getCatId below reads it back as one id.
        product.setCategories(Collections.singletonList(7));
        Parcel parcel = Parcel.obtain();
        try {
            product.writeToParcel(parcel, 0);
            // Position must be reset to 0 before reading back what was written.
            parcel.setDataPosition(0);
            ProductDbDto back = ProductDbDto.CREATOR.createFromParcel(parcel);
            assertEquals(12.5f, back.getFinalPrice(), 0f);
            assertEquals(7, back.getCatId());
        } finally {
            // Returns the Parcel to the pool even when an assertion fails.
            parcel.recycle();
        }
    }
}
