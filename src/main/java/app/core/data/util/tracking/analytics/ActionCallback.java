package app.core.data.util.tracking.analytics;

/**
 * The country taken in a screen's "outside the country" popup; kind 4: the drive-thru screen switches to it, as its
 * change-country sheet's CountryPickerCallback does.
 */
public final class ActionCallback extends CountryPickerCallback {

    public ActionCallback(Object target, int kind) {
        super(target, kind);
    }
}
