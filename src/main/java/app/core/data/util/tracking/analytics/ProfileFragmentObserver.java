/*
 * Reacts to a menu config update for the profile creation fragment. A cart holding items is
 * cleared first. Then, when refreshOnChange is set and the fragment is in edit mode or came from
 * one of three named screens, a profile refresh is flagged and the listener is told the profile
 * was saved.
 */
package app.core.data.util.tracking.analytics;

import android.text.TextUtils;

import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment;
import com.torlevex.api.model.dpod.MenuConfigModel;

public final class ProfileFragmentObserver implements LiveDataObserver {
    public final CreateProfileFragment fragment;
    public final boolean refreshOnChange;

    public ProfileFragmentObserver(CreateProfileFragment fragment, boolean refreshOnChange) {
        this.fragment = fragment;
        this.refreshOnChange = refreshOnChange;
    }

    @Override
    public final void onChanged(Object response) {
        MenuConfigModel menuConfigModel = (MenuConfigModel) response;
        CreateProfileFragment cpf = fragment;

        if (cpf.cartItems != null && cpf.cartItems.size() > 0) {
            cpf.onboardingViewModel.cartManager.clearCart();
        }

        // Screen names are compared ignoring case; an empty screen name passes only through edit
        // mode.
        if (refreshOnChange &&
                (cpf.isEditMode || (
                        !TextUtils.isEmpty(cpf.screenName)
                                && (cpf.screenName.equalsIgnoreCase("ProfileFragment")
                                || cpf.screenName.equalsIgnoreCase("HomeFragment")
                                || cpf.screenName.equalsIgnoreCase("SideMenuBaseFragment"))))
        ) {
            cpf.onboardingViewModel.refreshProfile = true;
            // The listener receives true only when the screen name is ProfileFragment.
            cpf.listener.onProfileSaved("ProfileFragment".equalsIgnoreCase(cpf.screenName));
        }
    }
}
