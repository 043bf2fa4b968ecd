/*
 * Acts on a failure dialog's button according to its attributes' type, compared without case. A
 * redirection hands the action string to the host's deep-link handler. The notify-me action is
 * reported with the saved address, country ISO code, order type and app language. Any other type
 * or action does nothing.
 */
package app.core.common.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.base.Attributes;
import com.torlevex.api.model.others.Identifier;

import java.util.List;

import app.core.data.util.tracking.analytics.CleverTapEventTracker;

/**
 * The buttons of home's Friday-prayer dialog (kind 2, HomeLocationObserver's 457): a redirection opens
 * its link in the app, CleverTap's notify-me is tracked as on the location screen.
 */
public final class HomeDialogAction implements DialogHelper.FailureActionListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeDialogAction(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFailureAction(Attributes attributes, boolean shouldLogin, List<? extends Identifier> identifiers) {
        // Calling equalsIgnoreCase on the literal lets a null type simply match no branch instead
        // of throwing.
        if ("REDIRECTION".equalsIgnoreCase(attributes.getType())) {
            fragment.host.handleDeepLinkUrl(attributes.getAction());
        } else if ("CLEVER_TAP".equalsIgnoreCase(attributes.getType())
                && "clevertap-notify-me".equalsIgnoreCase(attributes.getAction())) {
            // These values are read when the button is pressed, so they reflect the view model and
            // preferences at that moment.
            CleverTapEventTracker.trackNotifyMe(fragment.mainViewModel.getSavedAddress(), PrefManager.getCountryIsoCode(),
                    fragment.mainViewModel.getOrderType(), PrefManager.getAppLanguage());
        }
    }
}
