/*
 * Checks two kinds of static reader in CheckoutHelper. Amount getters pick values out of a list by
 * their type string. Country lookups match a code, short name or full name against a JSON list
 * stored under COUNTRY_SPECIFIC_DATA in preferences, so the second test must write that list
 * before calling them.
 */
package com.sydevan.me.ui.home.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.Amount;
import com.torlevex.api.model.config.CountrySpecificValidation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.core.data.util.tracking.analytics.CheckoutHelper;

@RunWith(RobolectricTestRunner.class)
public class CheckoutRulesTest {

    private static Amount amount(String type, float value) {
        Amount amount = new Amount();
        amount.setType(type);
        amount.setAmount(value);
        return amount;
    }

    @Test
    public void cartTotalsAreReadByAmountType() {
        // Each amount has a distinct value, so every getter's result shows which entry it read:
        // subtotal 10.5, discount 2, shipping 0.5, total 9.
        List<Amount> amounts = Arrays.asList(amount("SUB_TOTAL", 10.5f), amount("DISCOUNT", 2f),
                amount("SHIPPING", 0.5f), amount("TOTAL", 9f));
        assertEquals(9f, CheckoutHelper.getTotalAmount(amounts), 0f);
        // checkAmounts returns the SUB_TOTAL value, 10.5, not the total.
        assertEquals(10.5f, CheckoutHelper.checkAmounts(amounts), 0f);
        assertEquals(2f, CheckoutHelper.getDiscountInfo(amounts), 0f);
        // The shipping getter returns a String, and 0.5f comes back as 0.5.
        assertEquals("0.5", CheckoutHelper.getShippingUsingCheckoutAmount(amounts));
        // a cart without a total pays nothing rather than failing
        assertEquals(0f, CheckoutHelper.getTotalAmount(null), 0f);
    }

    @Test
    public void countryValidationsComeFromTheStoredConfig() {
        CountrySpecificValidation oman = new CountrySpecificValidation();
        oman.setCountry("OMN");
        oman.setShortCountryName("OM");
        oman.setFullCountryName("Oman");
        // Serializes a one-element list with Gson into the same preference key the helper reads
        // back.
        PrefManager.getInstance().preferences.edit()
                .putString("COUNTRY_SPECIFIC_DATA", new Gson().toJson(Arrays.asList(oman))).commit();
        // The lowercase code omn matches OMN, so lookup by code ignores case.
        assertEquals("OMN", CheckoutHelper.findValidationByCode("omn").getCountry());
        assertEquals("OMN", CheckoutHelper.findValidationByShortName("OM").getCountry());
        assertEquals("OMN", CheckoutHelper.findValidationByName("Oman").getCountry());
        // A code that is not in the stored list gives null rather than an exception.
        assertNull(CheckoutHelper.findValidationByCode("KWT"));
    }
}
