package com.sydevan.me.util;

/**
 * Whose order is tracked: the user's own order or another person's.
 */
public enum OrderConstants$TrackOrderFor {
    SELF,
    OTHER;

    private OrderConstants$TrackOrderFor() {
    }
}
