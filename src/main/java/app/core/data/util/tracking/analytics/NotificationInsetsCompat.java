/*
 * Static wrappers that each forward one argument to a window-insets or notification builder
 * setter; emptyHook and noOp do nothing. Both setters exist only from Android 10, so callers must
 * check the API level first.
 */
package app.core.data.util.tracking.analytics;

import android.app.Notification;
import android.graphics.Insets;
import android.view.WindowInsets;

public final class NotificationInsetsCompat {

  public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setSystemWindowInsets(insets);
  }

  public static void emptyHook() {

  }

  public static void noOp() {

  }

  public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowed) {
    builder.setAllowSystemGeneratedContextualActions(allowed);
  }
}
