/*
 * Observes the static page result for the onboarding activity. Every delivery hides the loader
 * first, and nothing more happens unless the data has both a non-empty type and a non-empty url. A
 * PDF type opens the url with an ACTION_VIEW intent; any other type passes the whole result to
 * OnBoardingActivity.showStaticPage.
 */
package app.core.data.util.tracking.analytics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.static_page.StaticPageData;

/** The terms page of the login screens: a PDF opens outside the app, any other page in StaticPageFragment. */
public final class StaticPageObserver implements LiveDataObserver {
    public final OnBoardingActivity activity;

    public StaticPageObserver(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object obj) {
        Result<StaticPageData> result = (Result<StaticPageData>) obj;
        activity.hideLoader();
        if (result != null && result.getData() != null && !CartTextFormatter.isEmpty(result.getData().getType())
                && !CartTextFormatter.isEmpty(result.getData().getUrl())) {
            // equalsIgnoreCase, so "pdf" and "Pdf" also open outside the app.
            if (result.getData().getType().equalsIgnoreCase("PDF")) {
                // If no installed app can handle the url, the exception is swallowed and the user
                // sees only the loader going away.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result.getData().getUrl())));
                } catch (ActivityNotFoundException ignored) {
                }
            } else {
                OnBoardingActivity.showStaticPage(activity, result);
            }
        }
    }
}
