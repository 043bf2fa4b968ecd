// Stand-in for play-services-auth (Smart Lock for Passwords needs Google Play services): called members only.
// Saved credentials are kept in memory for the run. A request answers the last one saved that fits
// it (a password one, or one of the asked account types), else fails with SIGN_IN_REQUIRED as when
// nothing is saved.
package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class CredentialsClient {
    private static final List<Credential> SAVED = new ArrayList<>();

    CredentialsClient() {
    }

    public Task<CredentialRequestResponse> request(CredentialRequest request) {
        synchronized (SAVED) {
            for (int i = SAVED.size() - 1; i >= 0; i--) {
                Credential c = SAVED.get(i);
                if (c.getAccountType() == null ? request.passwordLoginSupported : request.accountTypes.contains(c.getAccountType())) {
                    return Tasks.forResult(new CredentialRequestResponse(c));
                }
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    public Task<Void> save(Credential credential) {
        synchronized (SAVED) {
            SAVED.removeIf(c -> c.getId().equals(credential.getId()));
            SAVED.add(credential);
        }
        return Tasks.forResult(null);
    }
}
