// Stand-in for play-services-auth (Smart Lock for Passwords needs Google Play services): called members only.
package com.google.android.gms.auth.api.credentials;

public final class CredentialsOptions {
    private CredentialsOptions() {
    }

    public static final class Builder {
        public Builder forceEnableSaveDialog() {
            return this;
        }

        public CredentialsOptions build() {
            return new CredentialsOptions();
        }
    }
}
