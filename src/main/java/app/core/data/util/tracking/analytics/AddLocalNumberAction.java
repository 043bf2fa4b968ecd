/*
 * Only the dialog's positive button acts: it opens the add-number screen through the fragment's
 * host. The cross and terms callbacks are left with no effect.
 */
package app.core.data.util.tracking.analytics;

import com.pelrolia.sdk.presentation.common.callback.loyaltyFailureDialogListener;
import com.sydevan.me.ui.home.profile.ProfileFragment;

/** The add-local-number dialog of the rewards row: its button opens the add-number screen. */
public final class AddLocalNumberAction implements loyaltyFailureDialogListener {
    public final ProfileFragment fragment;

    public AddLocalNumberAction(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void positiveButtonClicked() {
        fragment.host.openAddNumber(true);
    }

    @Override
    public void crossButtonClicked() {
    }

    @Override
    public void termsConditionClicked() {
    }
}
