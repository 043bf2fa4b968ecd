package app.core.data.util.tracking.analytics;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.sydevan.me.ui.home.HomeActivity;

/**
 * Result of the onboarding (login) screens the home activity starts through its result launcher;
 * kind 1 hands the result code to HomeActivity.onLoginResult, and opens the inbox when the login was
 * asked for by the bell.
 */
public final class LauncherResultCallback implements ActivityResultCallback<ActivityResult> {
    public final HomeActivity activity;
    public final int kind;

    public LauncherResultCallback(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.onLoginResult(result.getResultCode());
        // A login the bell asked for (notiCentre) goes on to the inbox.
        int code = result.getResultCode();
        if ((code == 101 || code == 103) && result.getData() != null && result.getData().getBooleanExtra("notiCentre", false)) {
            activity.openNotificationCentre();
        }
    }
}
