/*
 * Checks that a UTC ISO-8601 timestamp for a delivered order becomes a weekday, day, short month
 * and year string.
 */
package com.torlevex.api.model.riderTracking.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RiderTrackingDateTimeUtilsTest {

    @Test
    public void aDeliveredDateTextIsFormatted() {
        assertEquals("Fri, 5 Jan, 2024",
                RiderTrackingDateTimeUtils.INSTANCE.getOrderDeliveredTimeFormattingString("2024-01-05T12:00:00Z"));
    }
}
