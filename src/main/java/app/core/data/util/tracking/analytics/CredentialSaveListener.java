package app.core.data.util.tracking.analytics;

import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;

/**
 * End of saving the signed-in user's credential: onboarding finishes, unless the save needs the
 * user's confirmation first (its result, request 1001, then finishes onboarding).
 */
public final class CredentialSaveListener implements OnCompleteListener<Void> {
    public final OnBoardingActivity activity;

    public CredentialSaveListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (!task.isSuccessful() && task.getException() instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) task.getException()).startResolutionForResult(activity, activity.resolveRequestCode);
                return;
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
        activity.finishOnboarding();
    }
}
