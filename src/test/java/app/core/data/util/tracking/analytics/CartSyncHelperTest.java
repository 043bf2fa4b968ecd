/*
 * Robolectric tests of CartSyncHelper's key builders and its price-config expiry check. They run
 * on the JVM with Android classes such as Parcel available.
 */
package app.core.data.util.tracking.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.dpod.PriceConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartSyncHelperTest {

    @Test
    public void productAndCartRowsShareTheCountryKey() {
        // Set in lower case, while the expected key ends in upper case "OM", so the test fixes the
        // country part of the key to upper case.
        PrefManager.setCountryIsoCode("om");
        ProductDbDto product = new ProductDbDto();
        product.setId(12);
        product.setParentId(3);
        // Id 12 with country OM gives "12#OM"; the product key below uses parent id 3 instead,
        // giving "12#3".
        assertEquals("12#OM", CartSyncHelper.buildCountryKey(12));
        // A product's country key must equal the key built from its id alone, so rows keyed each
        // way match.
        assertEquals(CartSyncHelper.buildCountryKey(12), CartSyncHelper.buildProductCountryKey(product));
        assertEquals("12#3", CartSyncHelper.buildProductKey(product));
    }

    @Test
    public void priceConfigIsUsedUntilItExpires() {
        Parcel parcel = Parcel.obtain();
        // Built from an empty parcel only to get an instance; only the expiry time set below is
        // checked.
        PriceConfigModel model = new PriceConfigModel(parcel);
        parcel.recycle();
        // One minute ahead must count as valid and one millisecond in the past as expired, so the
        // check compares against the current clock.
        model.setExpiryTime(System.currentTimeMillis() + 60_000L);
        assertTrue(CartSyncHelper.isPriceConfigValid(model));
        model.setExpiryTime(System.currentTimeMillis() - 1L);
        assertFalse(CartSyncHelper.isPriceConfigValid(model));
    }
}
