/*
 * Exercises the address, cart and rating DAOs against a fresh in-memory Room database for each
 * test. setUp builds it with main-thread queries allowed so tests can call DAOs directly, and
 * tearDown closes it. The plain Application in @Config keeps the app's own Application class out
 * of startup. Small builders fill only the fields the queries filter, sort or sum on.
 */
package com.torlevex.api.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.rating.RatingFeedback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The address, cart and rating queries the ordering jobs run, on an in-memory database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoQueriesTest {

    private DBManager db;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Each test gets an empty database that lives only until it is closed, so no data is
        // shared between tests.
        db = Room.inMemoryDatabaseBuilder(context, DBManager.class).allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * savedAddressType and updatedAt drive the saved/recent split and the newest-first order
     * checked below. The description is simply derived from the id.
     */
    private static Address address(String id, String country, int type, long updatedAt) {
        Address address = new Address();
        address.setId(id);
        address.setCountry(country);
        address.setSavedAddressType(type);
        address.setUpdatedAt(updatedAt);
        address.setDescription("desc " + id);
        return address;
    }

    /**
     * The key is what the quantity sum groups by, and two rows may share it.
     */
    private static CartTable cart(String key, int productId, int quantity, float price) {
        CartTable cart = new CartTable();
        cart.setMenuIdTempIdProductIdCountry(key);
        cart.setProductId(productId);
        cart.setQuantity(quantity);
        cart.setSellingPrice(price);
        cart.setName("item " + productId);
        return cart;
    }

    @Test
    public void savedAndRecentAddressesAreSplitByTypeAndCountryNewestFirst() {
        // Four rows: saved OM addresses at 100 and 300, a type-2 OM address at 200, and a saved AE
        // address at 400 that must stay out of the OM lists.
        db.getAddressDao().insert(address("a1", "OM", 1, 100));
        db.getAddressDao().insert(address("a2", "OM", 1, 300));
        db.getAddressDao().insert(address("r1", "OM", 2, 200));
        db.getAddressDao().insert(address("x1", "AE", 1, 400));

        List<Address> saved = db.getAddressDao().getSavedAddressList("OM");
        assertEquals(2, saved.size());
        // a2 (updatedAt 300) comes before a1 (updatedAt 100), so saved addresses come back newest
        // first.
        assertEquals("a2", saved.get(0).getId());
        assertEquals("a1", saved.get(1).getId());
        // Only r1, the type-2 row, counts as recent for OM.
        assertEquals(1, db.getAddressDao().getRecentAddressList("OM").size());

        // The country-change delete removes only OM's saved addresses; the recent OM row and the
        // AE row both survive.
        db.getAddressDao().deleteOnCountryChanged("OM");
        assertEquals(0, db.getAddressDao().getSavedAddressList("OM").size());
        assertEquals(1, db.getAddressDao().getRecentAddressList("OM").size());
        assertEquals(1, db.getAddressDao().getSavedAddressList("AE").size());
    }

    @Test
    public void cartQuantitiesSumPerProductKeyAndDeletesGoById() {
        // Two rows share the key 1-1-10-OM, with quantities 2 and 3; the third row is a different
        // product.
        db.getCartTableDao().insert(Arrays.asList(cart("1-1-10-OM", 10, 2, 1.5f), cart("1-1-10-OM", 10, 3, 1.5f), cart("1-1-11-OM", 11, 1, 4f)));

        // The sum over the shared key is 2 + 3 = 5, which shows both rows were kept rather than
        // one replacing the other.
        assertEquals(5, db.getCartTableDao().getTotalQuantityProduct("1-1-10-OM"));
        List<CartTable> carts = db.getCartTableDao().getCarts();
        assertEquals(3, carts.size());

        // Collects the generated row ids for product 10, because deleteCart takes ids rather than
        // keys.
        List<Integer> ids = new ArrayList<>();
        for (CartTable c : carts) {
            if (c.getProductId() == 10) {
                ids.add(c.getId());
            }
        }
        db.getCartTableDao().deleteCart(ids);
        // With both rows for the key gone the sum is 0, and only product 11's row remains.
        assertEquals(0, db.getCartTableDao().getTotalQuantityProduct("1-1-10-OM"));
        assertEquals(1, db.getCartTableDao().getCarts().size());
    }

    @Test
    public void ratingFeedbackIsReplacedPerOrderAndObservedById() {
        // Two feedback rows share the id order-9; only the second sets feedback to 1.
        RatingFeedback first = new RatingFeedback();
        first.setId("order-9");
        first.setRating(1);
        db.getRatingFeedbackDao().insert(first);
        RatingFeedback second = new RatingFeedback();
        second.setId("order-9");
        second.setRating(1);
        second.setFeedback(1);
        db.getRatingFeedbackDao().insert(second);

        // A single row after two inserts with the same id means the second insert replaced the
        // first.
        assertEquals(1, db.getRatingFeedbackDao().getAllSync().size());
        final RatingFeedback[] seen = new RatingFeedback[1];
        // observeForever activates the LiveData query without a lifecycle owner, and its result
        // arrives later through the main looper.
        db.getRatingFeedbackDao().getRatingFeedbackById("order-9").observeForever(value -> seen[0] = value);
        // Polls up to 50 times, 20 ms apart (about one second), idling the main looper each round
        // so a posted value reaches the observer.
        for (int i = 0; i < 50 && seen[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A feedback value of 1 shows the observed row is the one from the replacing insert.
        assertEquals(1, seen[0].getFeedback());
        // For an id with no row, reading the unobserved LiveData directly gives no value.
        assertNull(db.getRatingFeedbackDao().getRatingFeedbackById("none").getValue());
    }
}
