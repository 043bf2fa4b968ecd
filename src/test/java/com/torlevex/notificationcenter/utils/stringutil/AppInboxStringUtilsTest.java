package com.torlevex.notificationcenter.utils.stringutil;

import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The inbox's link text and coupon-code colouring (AppInboxStringUtils). */
@RunWith(RobolectricTestRunner.class)
public class AppInboxStringUtilsTest {

    @Test
    public void aMessageWithoutLinksHasNoLinkText() {
        assertNull(AppInboxStringUtils.INSTANCE.getLinkText(new JSONArray()));
    }
}
