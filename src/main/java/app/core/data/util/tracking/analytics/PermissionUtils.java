package app.core.data.util.tracking.analytics;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

/**
 * Location and camera permissions of the location screens (request code 100 for location, 101 for
 * the camera), and the device's location and network state. Requests go to the activity, which
 * hands the answer to the screen's onRequestPermissionsResult; the screen passes it back to
 * {@link #handlePermissionResult}.
 */
public final class PermissionUtils {
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    public interface PermissionCallback {
        /** Every permission of the request is granted. */
        void onPermissionResult(int requestCode);

        /** Refused; showRationale while the system would still ask again (else only the settings can grant it). */
        void onPermissionPrompt(int requestCode, boolean showRationale);
    }

    private PermissionUtils() {
    }

    public static boolean isLocationPermissionGranted(Context context) {
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCameraPermission(Context context) {
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationEnabled(Context context) {
        if (context == null) return false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when the system would still explain any of the permissions before asking again. */
    public static boolean shouldShowRationale(Activity activity, List<String> permissions) {
        if (activity == null) return false;
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static void checkLocationPermission(Activity activity, PermissionCallback callback) {
        if (isLocationPermissionGranted(activity)) {
            callback.onPermissionResult(100);
        } else if (activity != null) {
            ActivityCompat.requestPermissions(activity, LOCATION, 100);
        }
    }

    public static void requestCameraPermission(Activity activity, PermissionCallback callback) {
        if (hasCameraPermission(activity)) {
            callback.onPermissionResult(101);
        } else if (activity != null) {
            ActivityCompat.requestPermissions(activity, CAMERA, 101);
        }
    }

    public static void handlePermissionResult(Activity activity, int requestCode, String[] permissions,
                                              int[] grantResults, PermissionCallback callback) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
        }
        if (granted) {
            callback.onPermissionResult(requestCode);
        } else {
            callback.onPermissionPrompt(requestCode, shouldShowRationale(activity, Arrays.asList(permissions)));
        }
    }
}
