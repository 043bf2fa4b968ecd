package com.sydevan.me.util;

/** Constants of the order screens. */
public final class OrderConstants {

    /** Whose order is tracked: the user's own order or another person's. */
    public enum TrackOrderFor {
        SELF,
        OTHER
    }

    private OrderConstants() {
    }
}
