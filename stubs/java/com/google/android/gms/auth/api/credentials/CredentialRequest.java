// Stand-in for play-services-auth (Smart Lock for Passwords needs Google Play services): called members only.
package com.google.android.gms.auth.api.credentials;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CredentialRequest {
    final boolean passwordLoginSupported;
    final List<String> accountTypes;

    private CredentialRequest(boolean passwordLoginSupported, List<String> accountTypes) {
        this.passwordLoginSupported = passwordLoginSupported;
        this.accountTypes = accountTypes;
    }

    public static final class Builder {
        private boolean passwordLoginSupported;
        private List<String> accountTypes = Collections.emptyList();

        public Builder setPasswordLoginSupported(boolean supported) {
            passwordLoginSupported = supported;
            return this;
        }

        public Builder setAccountTypes(String... accountTypes) {
            this.accountTypes = Arrays.asList(accountTypes);
            return this;
        }

        public CredentialRequest build() {
            // A request with neither password login nor account types builds here, while the
            // library's build throws IllegalStateException for it.
            return new CredentialRequest(passwordLoginSupported, accountTypes);
        }
    }
}
