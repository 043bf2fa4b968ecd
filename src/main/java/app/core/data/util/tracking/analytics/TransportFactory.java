/*
 * Builds a CrashReportUploader from the Crashlytics core it was given. It resolves an API endpoint
 * from a string resource and creates report calls against it for the app id and the native app id.
 * These are wrapped in one composite call and passed to the uploader with the organization id and
 * the core's state.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.common.DataTransportState;

public final class TransportFactory implements CrashReportUploader.Factory {
    public final com.google.firebase.crashlytics.internal.common.e core;

    public TransportFactory(com.google.firebase.crashlytics.internal.common.e crashlyticsCore) {
        this.core = crashlyticsCore;
    }

    @Override
    public final CrashReportUploader create(CrashAppData appData) {
        String endpoint;
        String appId = appData.appId;
        String organizationId = appData.organizationId;
        com.google.firebase.crashlytics.internal.common.e crashlyticsCore = this.core;
        Context context = crashlyticsCore.a;
        // A positive id means the resource exists, so its string becomes the endpoint; otherwise
        // the endpoint is empty.
        int resId = CommonUtils.k(context, "com.crashlytics.ApiEndpoint", "string");
        if (resId > 0) {
            endpoint = context.getString(resId);
        } else {
            endpoint = "";
        }
        // Both calls share the endpoint and the core's field f, and differ only in which app id
        // they carry.
        ReportApiCall reportCall = new ReportApiCall(endpoint, appId, crashlyticsCore.f);
        NativeReportApiCall nativeCall = new NativeReportApiCall(endpoint, appData.nativeAppId, crashlyticsCore.f);
        return new CrashReportUploader(organizationId, crashlyticsCore.i.a, DataTransportState.getState(appData), crashlyticsCore.l, new CompositeReportApiCall(reportCall, nativeCall), crashlyticsCore.m);
    }
}
