/*
 * Handles a static page result for the splash screen: it hides the loader, then opens the page.
 * HTML pages and unrecognised types go to SplashActivity's static page screen. PDF pages open
 * their URL in an external viewer.
 */
package app.core.data.util.tracking.analytics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.sydevan.me.ui.onboarding.splash.SplashActivity;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.static_page.StaticPageData;

public final class TermsResultObserver implements LiveDataObserver {
    public final SplashActivity activity;

    public TermsResultObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        // The loader is hidden first, so it goes away even when the result is null or incomplete
        // and nothing is shown.
        activity.hideLoader();
        // Goes on only with a non-null result whose data has both a non-empty type and a non-empty
        // URL; otherwise nothing opens.
        if (result != null && result.getData() != null && !CartTextFormatter.isEmpty(((StaticPageData) result.getData()).getType()) && !CartTextFormatter.isEmpty(((StaticPageData) result.getData()).getUrl())) {
            // Matching ignores case, so "html" and "Html" both count as HTML.
            if (((StaticPageData) result.getData()).getType().equalsIgnoreCase("HTML")) {
                SplashActivity.showStaticPage(activity, result);
            } else if (((StaticPageData) result.getData()).getType().equalsIgnoreCase("PDF")) {
                // If no app can handle the view intent, the exception is swallowed and nothing
                // happens.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((StaticPageData) result.getData()).getUrl())));
                } catch (ActivityNotFoundException unused) {
                }
            } else {
                SplashActivity.showStaticPage(activity, result);
            }
        }
    }
}
