/*
 * Opens OTP verification through the fragment's host once the OTP request for a profile number
 * answers. The number, country code and OTP id come from the response. The country name and source
 * come from the fragment's current selection.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.profile.ProfileFragment;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.onboarding.OtpResponseData;

/** The OTP sent to verify a profile number: the code screen opens for that number. */
public final class ProfileResponseObserver implements Observer<Event<OtpResponseData>> {
    public final ProfileFragment fragment;

    public ProfileResponseObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Event<OtpResponseData> event) {
        // The progress is hidden even for null or already-handled events.
        fragment.hideProgress();
        if (event != null && !event.isAlreadyHandled()) {
            OtpResponseData data = event.getData();
            if (data != null) {
                fragment.host.openOtpVerification(data.getPhnNo(), data.getcCode(), fragment.selectedCountryName,
                        true, true, fragment.selectedSource, data.getOtpid(), 0);
            }
        }
    }
}
