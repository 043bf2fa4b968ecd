package app.core.data.util.tracking.analytics;

/** Told the country (its code) that a row of the change-country list was picked or bound as picked. */
public interface CountryPickListener {
    void onSelected(String country);
}
