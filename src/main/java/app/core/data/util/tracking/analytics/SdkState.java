package app.core.data.util.tracking.analytics;

import com.clevertap.android.sdk.AnalyticsManager;
import com.clevertap.android.sdk.CleverTapInstanceConfig;

/** The CleverTap instance's config, session data and analytics manager, as the referrer callback reads them. */
public class SdkState {
    public final SessionMetaData metaData = new SessionMetaData();
    public final CleverTapInstanceConfig config;
    public final AnalyticsManager analyticsManager;

    public SdkState(CleverTapInstanceConfig config, AnalyticsManager analyticsManager) {
        this.config = config;
        this.analyticsManager = analyticsManager;
    }
}
