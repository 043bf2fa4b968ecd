package com.sydevan.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.torlevex.api.db.DBManager;
import com.torlevex.api.network.NetworkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsWithNetworkHeadersAndDatabase() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        assertSame(app, App.getAppContext());
        assertEquals(App.baseUrl(), NetworkManager.HeaderData.INSTANCE.getBaseUrl());
        assertEquals("com.kfc.oman", NetworkManager.HeaderData.INSTANCE.getAppBundleId());
        DBManager db = DBManager.DBInstance.INSTANCE.getInstance();
        db.getOpenHelper().getWritableDatabase();
        assertTrue(db.isOpen());
    }
}
