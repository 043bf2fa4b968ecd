package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.util.DialogHelper;

/** The checkout screen behind its OTP popup: the verify button reads the screen from it. */
public final class CheckOutFragmentHolder implements DialogHelper.PopupMarker {
    public final CheckOutFragment fragment;

    public CheckOutFragmentHolder(CheckOutFragment fragment) {
        this.fragment = fragment;
    }
}
