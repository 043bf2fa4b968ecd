// Stand-in for play-services-auth (Smart Lock for Passwords needs Google Play services): called members only.
package com.google.android.gms.auth.api.credentials;

public final class IdentityProviders {
    public static final String GOOGLE = "https://accounts.google.com";

    private IdentityProviders() {
    }
}
