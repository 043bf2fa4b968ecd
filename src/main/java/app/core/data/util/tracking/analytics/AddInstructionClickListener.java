package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.ui.home.menu.cart.viewholders.CartInstructionsViewHolder;

/** A click on an add-instruction view; kind picks what it does. */
public final class AddInstructionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AddInstructionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                // The cart's "add instructions" text opens the instruction row of the cart.
                ((CartInstructionsViewHolder) target).onEmptyInstructionsClicked();
                break;
        }
    }
}
