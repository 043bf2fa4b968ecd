package app.core.data.util.tracking.analytics;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torlevex.permissionutil.constants.PermissionConstant;

/** Runtime permission checks and requests for the app's permission types. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /** True when every manifest permission of the type is granted. */
    public static boolean hasPermission(Activity activity, PermissionConstant.PermissionType type) {
        for (String permission : type.getPermissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the type's permissions; the answer comes to onRequestPermissionsResult with requestCode. */
    public static void requestPermission(Activity activity, PermissionConstant.PermissionType type, int requestCode) {
        ActivityCompat.requestPermissions(activity, type.getPermissions(), requestCode);
    }

    /** As above, but a type already granted answers the callback at once, with requestCode. */
    public static void requestPermission(Activity activity, PermissionConstant.PermissionType type, int requestCode,
                                         PermissionUtils.PermissionCallback callback) {
        if (hasPermission(activity, type)) {
            callback.onPermissionResult(requestCode);
        } else {
            requestPermission(activity, type, requestCode);
        }
    }

    /** Asks the system straight away, with no explanation shown first. */
    public static void requestPermissionNoRationale(Activity activity, PermissionConstant.PermissionType type, int requestCode) {
        requestPermission(activity, type, requestCode);
    }
}
