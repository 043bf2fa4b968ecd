package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.menu.menu.MenuTouchListener;
import com.sydevan.me.ui.home.menu.menu.MenuViewHolder;

import android.view.View;

import com.sydevan.me.ui.feedback.PaymentOptionAdapter;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.menu.cart.viewholders.CartInstructionsViewHolder;

/** A click handled for a screen; kind picks the screen and what the click does. */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // The offer text of a payment method toggles its terms; on the home screen, the
                // close icon of the native display card closes the card.
                if (target instanceof PaymentOptionAdapter.ViewHolder) {
                    ((PaymentOptionAdapter.ViewHolder) target).toggleTerms();
                } else {
                    ((HomeActivity) target).dismissNativeDisplay();
                }
                break;
            case 2:
                // The cart's "edit instructions" text opens the instruction row of the cart.
                ((CartInstructionsViewHolder) target).onEmptyInstructionsClicked();
                break;
            case 3:
                // The fade over the other menu rows ends the highlight of a single product.
                new MenuTouchListener((MenuViewHolder.MenuItemListener) target).onClick(view);
                break;
        }
    }
}
