/*
 * Checks two helpers of AppInboxStringUtils: an empty links array gives null link text, and the
 * braces around a coupon code are removed while the code is coloured.
 */
package com.torlevex.notificationcenter.utils.stringutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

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

    @Test
    public void aBracedCodeHoldingAnOpeningBraceIsColouredWithoutTheBrace() {
        // Worked case: dropping the braces leaves "Use SAVE10 now". "Use " is 4 characters, so the
        // span runs from 4 to 10 and covers exactly "SAVE10", including the part that sat after
        // the inner brace.
        SpannableString text = AppInboxStringUtils.INSTANCE.updateCouponCodeWithColoredText(Color.RED, "Use {SAVE{10} now");
        assertEquals("Use SAVE10 now", text.toString());
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(4, text.getSpanStart(span));
        assertEquals(10, text.getSpanEnd(span));
    }
}
