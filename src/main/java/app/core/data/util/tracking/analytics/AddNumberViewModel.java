/*
 * Validates a phone number against the country's regex. A valid number is then sent as an
 * add-number request through the profile repository, and the single reply is turned into events. A
 * reply carrying data goes out on otpEvent, and anything else puts its failure on resultEvent.
 * Validation problems go to validationEvent, and no request is sent.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MediatorLiveData;
import com.sydevan.me.data.model.AddNumberRequest;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.config.ValidationError;
import com.torlevex.api.model.onboarding.OtpResponseData;

import java.util.regex.Pattern;

/** The add-number screen: checks the number and asks the backend to send it an OTP. */
public final class AddNumberViewModel extends BaseViewModel {
    public final AddNumberRepository cartSyncHelper;
    public String source;
    public final MediatorLiveData<Event<Result<?>>> otpEvent = new MediatorLiveData<>();
    public final ResultLiveData<Boolean> resetEvent = new ResultLiveData<>();
    public final ResultLiveData<ValidationError> validationEvent = new ResultLiveData<>();
    public final ResultLiveData<Event<FailureResponse>> resultEvent = new ResultLiveData<>();

    public AddNumberViewModel(AddNumberRepository repository) {
        super(repository);
        this.cartSyncHelper = repository;
    }

    public String getLanguage() {
        return PrefManager.getLanguage();
    }

    public boolean isArabic() {
        return PrefManager.isArabicLanguage();
    }

    /** channel 1 sends the OTP by WhatsApp, 0 by SMS. */
    public void sendOtp(CountrySpecificValidation country, String phone, int channel) {
        String regex = country != null ? country.getPhnRegex() : null;
        // An empty phone gives EMPTY_DATA. A non-empty regex that the whole phone fails to match
        // gives INCORRECT_LENGTH, and a missing or empty regex skips the format check. For
        // example, with regex \d{8}, "1234567" gives INCORRECT_LENGTH.
        ValidationError error = CartTextFormatter.isEmpty(phone) ? ValidationError.EMPTY_DATA
                : (!CartTextFormatter.isEmpty(regex) && !Pattern.compile(regex).matcher(phone).matches()) ? ValidationError.INCORRECT_LENGTH : null;
        // A number that passed the checks still cannot be sent without a country, so that case is
        // reported as INCORRECT_FORMAT.
        if (error != null || country == null) {
            validationEvent.setValue(error != null ? error : ValidationError.INCORRECT_FORMAT);
            return;
        }
        AddNumberRequest request = new AddNumberRequest(country.getDefaultCCode(), phone, country.getCountry(),
                "PHONE", channel == 1 ? "WHATSAPP" : "SMS");
        // Each request gets its own live data, so a reply can only reach the observer attached for
        // that call.
        MediatorLiveData<Result<OtpResponseData>> result = new MediatorLiveData<>();
        cartSyncHelper.profileRepo.addNumber(request, result);
        otpEvent.addSource(result, value -> {
            // The source is removed on its first value, so each request yields at most one event.
            // As with any MediatorLiveData, the reply is only seen while otpEvent has an active
            // observer.
            otpEvent.removeSource(result);
            if (value != null && value.getData() != null) {
                otpEvent.setValue(new Event<>(value));
            } else {
                // A null reply posts an event with null content, so resultEvent observers must
                // handle a null failure.
                resultEvent.setValue(new Event<>(value != null ? value.getFailureResponse() : null));
            }
        });
    }
}
