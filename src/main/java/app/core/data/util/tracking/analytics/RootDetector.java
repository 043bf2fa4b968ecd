/*
 * Answers two questions: whether any given package is installed, via the context's package
 * manager, and whether a file exists in any directory from RootConstants.getPaths. Both stop at
 * the first hit and log it through RootLog.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

/** Package and binary checks of SplashActivity.isDeviceRooted. */
public class RootDetector {
    private final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }

    public boolean isAnyPackageFromListInstalled(List<String> packages) {
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : packages) {
            try {
                // getPackageInfo throws NameNotFoundException for an absent package, so reaching
                // the next line means the package is installed.
                packageManager.getPackageInfo(packageName, 0);
                RootLog.error(packageName + " ROOT management app detected!");
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // An empty list also gives false.
        return false;
    }

    public static boolean checkForBinary(String filename) {
        for (String path : RootConstants.getPaths()) {
            if (new File(path, filename).exists()) {
                RootLog.verbose(path + filename + " binary detected!");
                return true;
            }
        }
        return false;
    }
}
