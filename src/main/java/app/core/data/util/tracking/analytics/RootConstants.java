/*
 * Holds the package and path lists used by the root check and builds the directory list that
 * binary lookups search. getPaths starts from SU_PATHS and then appends each entry of the PATH
 * environment variable. Each PATH entry gets a trailing slash and is skipped when already present,
 * so the result has SU_PATHS first, then PATH order, with no duplicates.
 */
package app.core.data.util.tracking.analytics;

import java.util.ArrayList;
import java.util.Arrays;

/** Lists the root check in SplashActivity.isDeviceRooted walks through. */
public final class RootConstants {
    public static final String[] KNOWN_ROOT_APPS_PACKAGES = {
            "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su", "com.topjohnwu.magisk",
            "com.kingroot.kinguser", "com.kingo.root", "com.smedialink.oneclickroot", "com.zhiqupk.root.global",
            "com.alephzain.framaroot"};

    public static final String[] KNOWN_DANGEROUS_APPS_PACKAGES = {
            "com.koushikdutta.rommanager", "com.koushikdutta.rommanager.license", "com.dimonvideo.luckypatcher",
            "com.chelpus.lackypatch", "com.ramdroid.appquarantine", "com.ramdroid.appquarantinepro",
            "com.android.vending.billing.InAppBillingService.COIN", "com.android.vending.billing.InAppBillingService.LUCK",
            "com.chelpus.luckypatcher", "com.blackmartalpha", "org.blackmart.market", "com.allinone.free",
            "com.repodroid.app", "org.creeplays.hack", "com.baseappfull.fwd", "com.zmapp", "com.dv.marketmod.installer",
            "org.mobilism.android", "com.android.wp.net.log", "com.android.camera.update", "cc.madkite.freedom",
            "com.solohsu.android.edxp.manager", "org.meowcat.edxposed.manager", "com.xmodgame", "com.cih.game_cih",
            "com.charles.lpoqasert", "catch_.me_.if_.you_.can_"};

    /**
     * Every entry ends with '/', the same form getPaths gives PATH entries, so its contains check
     * can spot duplicates. An entry without the slash would let its PATH twin be added a second
     * time.
     */
    public static final String[] SU_PATHS = {
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
            "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/",
            "/system/xbin/", "/cache/", "/data/", "/dev/"};

    /**
     * Unlike SU_PATHS, these entries carry no trailing slash.
     */
    public static final String[] PATHS_THAT_SHOULD_NOT_BE_WRITABLE = {
            "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"};

    /**
     * Only static members, so no instances are made.
     */
    private RootConstants() {
    }

    /** The su search paths plus every PATH entry, each ending with a separator. */
    public static String[] getPaths() {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, and add
        // on it would throw UnsupportedOperationException.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(SU_PATHS));
        String sysPaths = System.getenv("PATH");
        // An unset or empty PATH gives just the SU_PATHS entries.
        if (sysPaths == null || "".equals(sysPaths)) {
            return paths.toArray(new String[0]);
        }
        // PATH is colon-separated; for "/sbin:/vendor/bin", "/sbin/" is already listed and
        // skipped, while "/vendor/bin/" is appended at the end.
        for (String path : sysPaths.split(":")) {
            if (!path.endsWith("/")) {
                path = path + '/';
            }
            if (!paths.contains(path)) {
                paths.add(path);
            }
        }
        return paths.toArray(new String[0]);
    }
}
