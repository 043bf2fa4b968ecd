package app.core.data.util.tracking.analytics;

/**
 * Starts a text that continues an existing one after a separator.
 */
public final class DescriptionBuilder {

    private DescriptionBuilder() {
    }

    /**
     * A builder holding base followed by separator, e.g. ("Fries", ", ") gives "Fries, ".
     */
    public static StringBuilder builderOf(String base, String separator) {
        return new StringBuilder().append(base).append(separator);
    }
}
