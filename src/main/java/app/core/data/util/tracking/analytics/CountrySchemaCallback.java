package app.core.data.util.tracking.analytics;

/** Answer of a pickup screen to the QR reader's location lookup: the country's schema, or null. */
public interface CountrySchemaCallback {
    void onResult(String result);
}
