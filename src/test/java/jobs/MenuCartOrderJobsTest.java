package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.Amount;
import com.sydevan.me.data.api.ApiClientManager;
import com.torlevex.api.model.address.NearestStore;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.homeresponse.HomeJsonData;
import com.torlevex.api.model.homeresponse.HomeResponse;
import com.torlevex.api.model.location.LocationValidator;
import com.torlevex.api.model.menu.CategoryAndTagModel;
import com.torlevex.api.model.promotions.Deal;
import com.torlevex.api.model.search.SearchResponse;
import com.torlevex.api.repo.HomeAdpRepo;
import com.torlevex.api.repo.LocationADPRepo;
import com.torlevex.api.repo.MenuADPRepo;
import com.torlevex.api.repo.PromotionsADPRepo;

import com.torlevex.api.model.promotions.PromotionModel;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;


/** J6, J7, J9-J12 through the torlevex repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2") // own sandbox: Retrofit set up as on a device (Jobs.backend)
public class MenuCartOrderJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        Jobs.backend();
    }

    @Test
    public void j6HomeWidgetsComeWithTheMenusBestSellers() {
        HomeResponse home = new HomeAdpRepo(Jobs.data()).hitHomeWidgetsApi("KFC", "En", "MC-1").blockingFirst().getData();
        HomeJsonData best = home.getHomeWidgets().stream().filter(w -> "BEST_SELLERS".equals(w.getWidgetType()))
                .findFirst().orElseThrow();
        assertFalse(best.getProducts().isEmpty());
    }

    @Test
    public void j7AStreetInAlKhuwairIsServedByTheAlKhuwairStore() throws Exception {
        LocationADPRepo repo = new LocationADPRepo(Jobs.data());
        LocationValidator valid = Jobs.ok(Jobs.call(l -> repo.validateLocation(23.597, 58.424, "HOME", "DELIVERY", l)));
        assertEquals(102, valid.getStore().getStoreId());
        NearestStore nearest = Jobs.ok(Jobs.call(l -> repo.getNearestStore(23.597, 58.424, l)));
        assertEquals(102, nearest.getStoreId());
        assertEquals(1021, nearest.getAreaId());
        // the older API client (ApiClientManager) reaches the same backend
        assertEquals(102, ApiClientManager.getInstance().apiClient.getNearestStore(23.597, 58.424).execute().body().getData().getStoreId());
        assertFalse(Jobs.<LocationValidator>call(l -> repo.validateLocation(22.0, 57.0, "HOME", "DELIVERY", l)).isSuccessful());
    }

    @Test
    public void j9CategoriesAndAProductWithItsCustomisationSteps() {
        MenuADPRepo repo = new MenuADPRepo(Jobs.data());
        CategoryAndTagModel menu = Jobs.ok(Jobs.call(l -> repo.getCategoryList("KFC", "En", "MC-1", l)));
        assertEquals(3, menu.getCategoryModels().size());
        assertEquals("Burgers", menu.getCategoryModels().get(0).getName());
        ProductDbDto burger = repo.getProductDetail(102, 1, "KFC", "En", "MC-1", 1).blockingFirst().getData();
        assertEquals(2, burger.getBundleProductOptions().size());
        assertEquals(1.8f, burger.getSpecialPrice(), 0.001f);
    }

    @Test
    public void j10SearchFindsOnlyMatchingProducts() {
        SearchResponse found = Jobs.ok(Jobs.call(l -> new MenuADPRepo(Jobs.data()).getSearchItemList("PC-DELIVERY", "KFC",
                "OM", "En", "kfcapp", "MC-1", "1", "burger", 0, 10, l)));
        assertFalse(found.getmProductList().isEmpty());
        for (ProductDbDto p : found.getmProductList()) {
            assertTrue(p.getName(), p.getName().toLowerCase(Locale.ROOT).contains("burger"));
        }
    }

    @Test
    public void j11CartWithCouponIsTotalledByTheBackend() {
        CartValidationResModel cart = Jobs.cart("SAVE10", "DELIVERY");
        assertEquals(1, cart.getCouponApplied());
        Map<String, Float> amounts = amounts(cart.getAmounts());
        assertEquals(8.5f, amounts.get("SUB_TOTAL"), 0.001f);
        assertEquals(0.85f, amounts.get("DISCOUNT"), 0.001f);
        assertEquals(8.5f - 0.85f + amounts.get("SHIPPING"), amounts.get("TOTAL"), 0.001f);
    }

    @Test
    public void j12PromotionsListTheCoupons() {
        List<Deal> deals = Jobs.ok(Jobs.<PromotionModel>call(l -> new PromotionsADPRepo(Jobs.data()).getPromotionsList(1, l))).getDeal();
        assertTrue(deals.stream().anyMatch(d -> "SAVE10".equals(d.getCouponCode())));
    }

    private static Map<String, Float> amounts(List<Amount> list) {
        Map<String, Float> out = new HashMap<>();
        for (Amount a : list) {
            out.put(a.getType(), a.getAmount());
        }
        return out;
    }
}
