package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.home.menu.cart.viewholders.CartMenuItemViewHolder;
import com.sydevan.me.util.DialogHelper;

/**
 * Positive button of a dialog (type 2): closes the dialog, then runs the listener's positive
 * action. SplashActivity's rooted-device dialog and SavedAddressFragment's delete dialog use it.
 * Type 1: the product image of a cart row (target the row, arg its listener) selects the row.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object arg;

    public DialogClickListener(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    public DialogClickListener(DialogHelper.DialogActionListener listener, Dialog dialog, int type) {
        this(type, dialog, listener);
    }

    @Override
    public void onClick(View view) {
        if (type == 1) {
            int position = ((RecyclerView.ViewHolder) target).getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((CartMenuItemViewHolder.CartItemListener) arg).onItemSelected(position);
            }
        } else if (type == 2) {
            ((Dialog) target).dismiss();
            DialogHelper.DialogActionListener listener = (DialogHelper.DialogActionListener) arg;
            if (listener != null) {
                listener.onPositive();
            }
        }
    }
}
