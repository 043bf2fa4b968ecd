package app.core.data.util.tracking.analytics;

/** Install referrer data of the CleverTap session: click and install times (seconds) and whether they were sent. */
public class SessionMetaData {
    public long referrerClickTime;
    public long installBeginTime;
    public boolean installReferrerDataSent;
}
