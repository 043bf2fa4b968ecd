/*
 * Completes the saved-credential request on the onboarding activity. A successful result passes
 * its credential to the OnBoardingFragment in fl_container. A resolvable failure starts the
 * resolution, whose result returns to the activity under request code 1002. kind is stored but not
 * read.
 */
package app.core.data.util.tracking.analytics;

import android.content.IntentSender;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.kfc.oman.R;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingFragment;

/**
 * End of the saved-credential lookup of the login screen: a single saved account goes straight to
 * the login fragment; several ask the user to pick one (request 1002).
 */
public final class CredentialRequestListener implements OnCompleteListener<CredentialRequestResponse> {
    public final OnBoardingActivity activity;
    public final int kind;

    public CredentialRequestListener(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<CredentialRequestResponse> task) {
        // Failures that are not ResolvableApiException are ignored, and the user stays on the
        // current screen.
        if (task.isSuccessful() && task.getResult() != null) {
            // Only the fragment currently in fl_container can take the credential. If another
            // fragment is showing, the credential is dropped.
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            if (fragment instanceof OnBoardingFragment) {
                ((OnBoardingFragment) fragment).onCredentialRetrieved(task.getResult().getCredential());
            }
        } else if (task.getException() instanceof ResolvableApiException) {
            // If the resolution intent cannot be sent, the exception is swallowed and no prompt
            // appears.
            try {
                ((ResolvableApiException) task.getException()).startResolutionForResult(activity, 1002);
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
