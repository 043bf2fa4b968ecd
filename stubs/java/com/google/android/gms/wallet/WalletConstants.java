// Stand-in for play-services-wallet (not served): only the members the app calls.
package com.google.android.gms.wallet;

public final class WalletConstants {
    /** The test environment the checkout screen builds its payments client for. */
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
