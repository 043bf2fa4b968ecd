package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.onboarding.UserModel;

/**
 * Posted shortly after a first login (CleverTapEventTracker.trackLogin): once CleverTap has switched
 * to the new user's profile, the same attributes are pushed onto it.
 */
public final class DelayedUserTask implements Runnable {
    public final UserModel userModel;
    public final int kind;

    public DelayedUserTask(UserModel userModel, int kind) {
        this.userModel = userModel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CleverTapEventTracker.trackLogin(userModel, false);
    }
}
