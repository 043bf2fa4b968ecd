/*
 * Abstract pairing of a Crashlytics report with a session id string, both supplied by subclasses.
 */
package app.core.data.util.tracking.analytics;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public abstract class CrashReportHolder {

  public abstract CrashlyticsReport getReport();

  public abstract String getSessionId();
}
