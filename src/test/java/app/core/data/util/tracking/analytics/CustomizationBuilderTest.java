/*
 * Builds a product from JSON with one checkbox step and one stepper step, runs
 * CustomizationBuilder over it and checks the two totals that calculatePrices returns: index 0
 * built on the original price and index 1 on the special price.
 */
package app.core.data.util.tracking.analytics;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.sydevan.me.data.model.CustomizationData;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomizationBuilderTest {

    /**
     * Only the original and special prices vary between tests; the steps are fixed, so option 11
     * (selected, price 2) and option 21 (quantity 2 at 1.5) add 2 + 3 = 5 extras in every case,
     * while unselected option 12 adds nothing.
     */
    private static ProductDbDto product(float original, float special) {
        String json = "{\"originalPrice\":" + original + ",\"specialPrice\":" + special + ",\"steps\":["
                + "{\"id\":1,\"type\":\"checkbox\",\"options\":[{\"id\":11,\"price\":2,\"selected\":1},{\"id\":12,\"price\":5,\"selected\":0}]},"
                + "{\"id\":2,\"type\":\"stepper\",\"options\":[{\"id\":21,\"price\":1.5,\"selectionQty\":2}]}]}";
        return new Gson().fromJson(json, ProductDbDto.class);
    }

    @Test
    public void chosenLinksAddToBothTotals() {
        CustomizationBuilder builder = new CustomizationBuilder(product(10f, 8f), null, null, 0, false);
        CustomizationData data = builder.buildCustomizationData();
        // calculatePrices works on the list held inside the built CustomizationData, so
        // buildCustomizationData must run first.
        List<Float> prices = builder.calculatePrices(data.getCustomizationData());
        // 10 + 2 (chosen link) + 2 x 1.5 (stepper), and the special price with the same extras.
        assertEquals(15f, prices.get(0), 0.001f);
        assertEquals(13f, prices.get(1), 0.001f);
    }

    @Test
    public void noSpecialPriceGivesNoDiscountTotal() {
        CustomizationBuilder builder = new CustomizationBuilder(product(10f, 0f), null, null, 0, false);
        List<Float> prices = builder.calculatePrices(builder.buildCustomizationData().getCustomizationData());
        assertEquals(15f, prices.get(0), 0.001f);
        // With special price 0 the second total stays 0 rather than becoming 0 + 5, so a zero
        // special price yields no discounted total at all instead of a total made of extras only.
        assertEquals(0f, prices.get(1), 0.001f);
    }
}
