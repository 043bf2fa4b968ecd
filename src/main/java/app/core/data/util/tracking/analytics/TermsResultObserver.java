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
        SplashActivity splashActivity = this.activity;
        splashActivity.hideLoader();
        if (result != null && result.getData() != null && !CartTextFormatter.isEmpty(((StaticPageData) result.getData()).getType()) && !CartTextFormatter.isEmpty(((StaticPageData) result.getData()).getUrl())) {
            if (((StaticPageData) result.getData()).getType().equalsIgnoreCase("HTML")) {
                SplashActivity.showStaticPage(splashActivity, result);
            } else if (((StaticPageData) result.getData()).getType().equalsIgnoreCase("PDF")) {
                try {
                    splashActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((StaticPageData) result.getData()).getUrl())));
                } catch (ActivityNotFoundException unused) {
                }
            } else {
                SplashActivity.showStaticPage(splashActivity, result);
            }
        }
    }
}
