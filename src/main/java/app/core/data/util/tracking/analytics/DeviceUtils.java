package app.core.data.util.tracking.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Device helpers shared by the app and the loyalty SDK.
 */
public class DeviceUtils {

    /** The device's model name, sent in the devicemodel request header. */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /** Huawei devices rate the app on their own store. */
    public static boolean isHuaweiDevice() {
        return "HUAWEI".equalsIgnoreCase(android.os.Build.MANUFACTURER);
    }

    /** The device's ANDROID_ID; empty when the device reports none, as callers keep it non-null. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** Tablets (smallest width 600dp and up) get the tablet layouts and flows. */
    public static boolean isTabletDevice() {
        return com.sydevan.me.App.getAppContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Whether the app has a connected network now; the screens check it before a request. */
    public static boolean isNetworkAvailable() {
        return PermissionUtils.isNetworkAvailable(com.sydevan.me.App.getAppContext());
    }
}
