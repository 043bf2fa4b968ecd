package app.core.data.util.tracking.analytics;

import android.content.DialogInterface;

import com.sydevan.me.util.DialogHelper;

/** However the free-item sheet closes, its listener is told (so a new sheet may open later). */
public final class FreeItemDismissListener implements DialogInterface.OnDismissListener {
    public final DialogHelper.FreeItemSelectionListener listener;

    public FreeItemDismissListener(DialogHelper.FreeItemSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        listener.onDismiss();
    }
}
