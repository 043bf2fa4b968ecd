package app.core.data.util.tracking.analytics;

/** String joining of the root check. */
public final class ConcatUtils {
    private ConcatUtils() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
