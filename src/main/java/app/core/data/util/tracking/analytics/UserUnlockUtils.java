/*
 * Reports whether the current user is unlocked, by asking the UserManager system service.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;
import android.os.UserManager;

public final class UserUnlockUtils {
    public static boolean isUserUnlocked(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
