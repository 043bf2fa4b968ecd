/*
 * Static helper that applies an int flag set to a ContentInfo.Builder.
 */
package app.core.data.util.tracking.analytics;

import android.view.ContentInfo;

public final class ContentInfoHelper {
    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
