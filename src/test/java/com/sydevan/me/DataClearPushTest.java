package com.sydevan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sydevan.me.data.preference.PrefManager;
import com.google.firebase.messaging.RemoteMessage;
import com.torlevex.api.db.DBManager;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DataClearPushTest {

    private MyFcmMessageListenerService service;
    private PrefManager prefs;
    private SupportSQLiteDatabase db;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        service = Robolectric.setupService(MyFcmMessageListenerService.class);
        // no foreground process: the push is handled silently, as when the app is in the background
        Shadows.shadowOf((ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.emptyList());
        prefs = PrefManager.getInstance();
        prefs.setCouponCode("SAVE10");
        prefs.preferences.edit().putString("savedAddress", "{\"deliveryType\":1}").apply();
        db = DBManager.DBInstance.INSTANCE.getInstance().getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT OR REPLACE INTO t_address (id, lat, lng, menuId, menuTempId, storeId, areaId, cityId) VALUES (?, 1, 2, 0, 0, 0, 0, 0)",
                new Object[]{"home"});
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void push(String types) {
        service.onMessageReceived(new RemoteMessage.Builder("test").addData("ClearInBackground", types).build());
    }

    private int addressRows() {
        try (Cursor c = db.query("SELECT COUNT(*) FROM t_address")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void addressesEmptiesTheAddressTableAndMarksTheSyncFailed() {
        push("[\"Addresses\"]");
        assertEquals(0, addressRows());
        assertEquals("FAILURE", prefs.preferences.getString("ADDRESS_API_STATUS", ""));
        assertEquals("SAVE10", prefs.getCouponCode());
    }

    @Test
    public void userAndAllPreferencesDropCouponAndSavedAddress() {
        for (String type : new String[]{"User_Preferences", "All_Preferences"}) {
            push("[\"" + type + "\"]");
            assertEquals("", prefs.getCouponCode());
            assertNull(prefs.getSavedAddress());
            assertEquals(0, addressRows());
            prefs.setCouponCode("SAVE10");
        }
    }

    @Test
    public void clearStorageDropsSessionAndAddresses() {
        push("[\"Clear_Storage\"]");
        assertEquals("", prefs.getCouponCode());
        assertNull(prefs.getAppliedDeal());
        assertNull(prefs.getSavedAddress());
        assertEquals(0, addressRows());
    }

    @Test
    public void menuAndHomeAreHandedToTheHomeScreen() {
        push("[\"Menu_DB\",\"Home_DB\"]");
        assertTrue(prefs.getDataClearTypes().contains("Menu_DB"));
        assertTrue(prefs.getDataClearTypes().contains("Home_DB"));
        assertEquals(1, addressRows());
        assertEquals("SAVE10", prefs.getCouponCode());
    }
}
