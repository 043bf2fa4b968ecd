/*
 * Holds one shared DefaultSerializer and one FileCache, created once when the class is first
 * initialized.
 */
package app.core.data.util.tracking.analytics;

public final class SingletonHolder {
    public static final DefaultSerializer serializer;
    public static final FileCache fileCache;

    static {
        serializer = new DefaultSerializer();
        fileCache = new FileCache();
    }
}
