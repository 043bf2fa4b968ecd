package app.core.data.util.tracking.analytics;

import com.torlevex.sociallogin.model.SocialLoginRequest;

/** Result of a Google or Facebook sign-in started by SocialLoginHelper.signIn. */
public interface SocialLoginListener {
    void onSuccess(SocialLoginRequest request);

    void onFailure(int code, String message);
}
