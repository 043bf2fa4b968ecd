/*
 * On click, dismisses the held popup and then notifies the terms listener.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;
import android.widget.PopupWindow;

import com.sydevan.me.ui.home.menu.cart.viewholders.LoyaltyPotentialEarningWidgetViewHolder;

/** The loyalty info popup's "terms apply": closes the popup and opens the terms. */
public final class TermsApplyClickListener implements View.OnClickListener {
    public final int kind;
    public final LoyaltyPotentialEarningWidgetViewHolder.TermsListener listener;
    public final PopupWindow popup;

    public TermsApplyClickListener(int kind, LoyaltyPotentialEarningWidgetViewHolder.TermsListener listener, PopupWindow popup) {
        this.kind = kind;
        this.listener = listener;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // The popup is closed before termsConditionClicked runs, so the terms open with the popup
        // already gone.
        popup.dismiss();
        listener.termsConditionClicked();
    }
}
