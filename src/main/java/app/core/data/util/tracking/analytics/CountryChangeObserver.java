package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.config.CountrySpecificValidation;

/**
 * The server's answer to a country picked in the profile screen's country sheet (ListenerAdapter tag 4);
 * kind 3 is FragmentObserver's kind 3, which the same screen's confirm dialog uses (ProfileValidationListener).
 */
public final class CountryChangeObserver implements LiveDataObserver {
    public final FragmentObserver observer;

    public CountryChangeObserver(int kind, Object target, CountrySpecificValidation validation) {
        this.observer = new FragmentObserver(kind, target, validation);
    }

    @Override
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}
