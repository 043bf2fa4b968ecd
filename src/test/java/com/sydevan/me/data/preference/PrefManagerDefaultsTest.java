package com.sydevan.me.data.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerDefaultsTest {

    @Test
    public void freshInstallStartsLoggedOutInEnglishOnFirstLaunch() {
        PrefManager prefs = PrefManager.getInstance();
        assertFalse(prefs.isLoggedIn());
        assertEquals("En", PrefManager.getLanguage());
        assertFalse(PrefManager.isArabicLanguage());
        assertTrue(prefs.isFirstLaunch());
        assertNull(prefs.getSavedAddress());
        prefs.setLoggedIn(true);
        // the splash reads the flag straight from the preferences
        assertTrue(prefs.preferences.getBoolean("IS_LOGGED_IN", false));
    }

    @Test
    public void checkoutStartsWithoutCouponDealOrVat() {
        PrefManager prefs = PrefManager.getInstance();
        assertEquals("", prefs.getCouponCode());
        assertNull(prefs.getAppliedDeal());
        assertEquals(0, prefs.getVatEnabled());
        assertFalse(prefs.isDpodPopupEnabled());
        prefs.setCouponCode("SAVE10");
        assertEquals("SAVE10", prefs.getAppliedCoupon());
    }
}
