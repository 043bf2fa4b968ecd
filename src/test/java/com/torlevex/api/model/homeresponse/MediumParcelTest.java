/*
 * Parcels a banner Medium whose loyalty flag arrived from JSON as null.
 */
package com.torlevex.api.model.homeresponse;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediumParcelTest {

    @Test
    public void aBannerWithNullLoyaltyFlagSurvivesAParcel() {
        Medium medium = new Gson().fromJson(
                "{\"mediaUrl\":\"https://cdn.example/banner.png\",\"is_loyalty_banner\":null}", Medium.class);
        Parcel parcel = Parcel.obtain();
        try {
            medium.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Medium back = Medium.CREATOR.createFromParcel(parcel);
            // The null flag reads back as Integer 0 rather than null after the round trip.
            assertEquals(Integer.valueOf(0), back.getLoyaltyBanner());
        } finally {
            parcel.recycle();
        }
    }
}
