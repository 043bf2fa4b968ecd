package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.onboarding.splash.SplashActivity;
import com.torlevex.api.model.base.Result;

/**
 * Opens home with the app link that a links.store.example link resolved to; when it could not be
 * resolved, home opens plain.
 */
public final class HomeResultObserver implements Observer<Result<String>> {
    public final SplashActivity activity;

    public HomeResultObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Result<String> result) {
        if (result != null && result.isSuccessful() && result.getData() != null && !result.getData().isEmpty()) {
            activity.onLanguageChosen(result.getData(), false);
        } else {
            activity.getIntent().setData(null);
            activity.onWelcomeDismissed();
        }
    }
}
