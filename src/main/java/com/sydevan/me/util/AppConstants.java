package com.sydevan.me.util;

/** Constants of the address form. */
public final class AppConstants {

    /** isGuest value sent with an OTP verification: 0, as PrefManager's login type defaults to. */
    public static final int DEFAULT_LOGIN_TYPE = 0;

    private AppConstants() {
    }

    /** The kind of place a delivery address is: a building (with flat), a villa, or a compound. */
    public enum BuildingVillaAddressOption {
        BUILDING, VILLA, COMPOUND
    }
}
