/*
 * Dialog listener for CreateProfileFragment: the negative action loads the country named by the
 * given validation and hands the result to a FragmentObserver together with the fragment and
 * validation.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.config.CountrySpecificValidation;

public final class ProfileValidationListener implements DialogHelper.DialogActionListener {
    public final CreateProfileFragment fragment;
    public final CountrySpecificValidation validation;

    public ProfileValidationListener(
            CreateProfileFragment fragment, CountrySpecificValidation validation) {
        this.fragment = fragment;
        this.validation = validation;
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {

        final CreateProfileFragment fragment = this.fragment;

        // Progress is shown before the load starts; observing with the view lifecycle owner stops
        // delivery once the fragment's view is destroyed.
        fragment.showProgress();
        fragment
                .onboardingViewModel.loadCountry(this.validation.getCountry())
                .observe(fragment.getViewLifecycleOwner(),
                        new FragmentObserver(3, fragment, this.validation));

    }
}
