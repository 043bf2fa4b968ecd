/*
 * Saves the user returned by profile creation to preferences and then marks the session logged in,
 * both through the shared preference manager.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.onboarding.UserModel;

/** Keeps the user that profile creation returns. */
public final class ProfileSaver {
    public final AppComponent appComponent;

    public ProfileSaver(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public void updateUser(UserModel user) {
        appComponent.prefManager.saveUser(user);
        appComponent.prefManager.setLoggedIn(true);
    }
}
