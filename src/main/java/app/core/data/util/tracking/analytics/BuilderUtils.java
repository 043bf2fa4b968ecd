package app.core.data.util.tracking.analytics;

/** String building of the root check. */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static String append(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
