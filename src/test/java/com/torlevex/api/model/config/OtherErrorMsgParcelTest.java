/*
 * Builds an OtherErrorMsg from JSON with Gson, sends it through a Parcel, and checks that each of
 * the three country-change alerts keeps its own message.
 */
package com.torlevex.api.model.config;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherErrorMsgParcelTest {

    @Test
    public void countryAlertsSurviveAParcel() {
        // Each JSON key feeds a different getter below: SINGLE feeds getSingleCountryAlert, MULTI
        // feeds getMultiCountryAlert and SEARCH feeds getSearchMultiCountryAlert. Distinct
        // messages show that no two are swapped in the parcel order.
        OtherErrorMsg msg = new Gson().fromJson("{\"SINGLE_CHANGE_COUNTRY_ALERT\":{\"message\":\"single\"},"
                + "\"MULTI_CHANGE_COUNTRY_ALERT\":{\"message\":\"multi\"},"
                + "\"SEARCH_CHANGE_COUNTRY_ALERT\":{\"message\":\"search\"}}", OtherErrorMsg.class);
        Parcel parcel = Parcel.obtain();
        try {
            msg.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            OtherErrorMsg back = OtherErrorMsg.CREATOR.createFromParcel(parcel);
            assertEquals("single", back.getSingleCountryAlert().getMessage());
            assertEquals("multi", back.getMultiCountryAlert().getMessage());
            assertEquals("search", back.getSearchMultiCountryAlert().getMessage());
        } finally {
            parcel.recycle();
        }
    }
}
