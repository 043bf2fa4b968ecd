/*
 * Seeds the app's singleton Room database with one cart row and one address, and stores a coupon
 * code in preferences. It then fakes a background process state through the shadow ActivityManager
 * and hands a data-only push with a ClearInBackground list straight to the messaging service. The
 * test polls until both tables are empty or 30 seconds pass, pumping the main looper on each
 * round. The final checks expect the cart, the addresses and the coupon code to have been cleared.
 */
package com.sydevan.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import android.database.Cursor;

import com.google.firebase.messaging.RemoteMessage;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.DBManager;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** A data push with ClearInBackground, received while the app is in the background, clears what it names. */
@RunWith(RobolectricTestRunner.class)
public class MyFcmMessageListenerServiceTest {

    /**
     * Counts rows with raw SQL through the open helper, bypassing the DAOs. The table name is put
     * inside backticks as given, so it must be a real table name. COUNT(*) always returns exactly
     * one row, so moveToFirst needs no check, and try-with-resources closes the cursor.
     */
    private static int count(DBManager db, String table) {
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM `" + table + "`")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void aClearPushEmptiesTheCartAndTheAddresses() throws Exception {
        // Uses the shared singleton instance rather than a private database, so the rows written
        // here are the ones any code reading that instance will see.
        DBManager db = DBManager.DBInstance.INSTANCE.getInstance();
        // Room refuses the main thread, as the app's own writes do
        Thread writer = new Thread(() -> {
            CartTable cart = new CartTable();
            cart.setMenuIdTempIdProductIdCountry("1_1_7_OM");
            cart.setProductId(7);
            cart.setQuantity(2);
            cart.setName("item 7");
            db.getCartTableDao().insert(cart);
            Address address = new Address();
            address.setId("a1");
            address.setCountry("OM");
            address.setSavedAddressType(1);
            db.getAddressDao().insert(address);
        });
        writer.start();
        // Joining waits for both inserts to finish before the push is sent, so polling starts with
        // one row in each table.
        writer.join();
        PrefManager.getInstance().saveCouponCode("SAVE10");
        // the app is in the background: no screen of it is showing
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = RuntimeEnvironment.getApplication().getPackageName();
        // The process entry must carry the app's own package name to be found. IMPORTANCE_CACHED
        // marks that process as not in the foreground.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));

        RemoteMessage push = new RemoteMessage.Builder("app@fcm")
                .addData("ClearInBackground", "[\"Cart_Purge\",\"Addresses\"]").build();
        // setupService creates the service and runs onCreate. The message is then delivered by a
        // direct call instead of through Firebase.
        Robolectric.setupService(MyFcmMessageListenerService.class).onMessageReceived(push);

        // The clearing may finish off the main thread. The loop therefore re-counts every 20 ms
        // and idles the main looper so posted work runs. After 30 seconds it stops, and the
        // assertions report whatever rows are left.
        long end = System.currentTimeMillis() + 30000;
        while ((count(db, "t_cart_table") > 0 || count(db, "t_address") > 0) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(0, count(db, "t_cart_table"));
        assertEquals(0, count(db, "t_address"));
        assertEquals("", PrefManager.getInstance().getCouponCode());
    }
}
