package app.core.data.util.tracking.analytics;

/** The two buttons of the change-country offer that CountryChangeBinder.bind shows. */
public interface CountryBindListener {
    /** The country (its code) picked in the list when "change country" was pressed. */
    void onChangeCountry(String country);

    void onNotNow();
}
