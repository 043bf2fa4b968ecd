package app.core.data.util.tracking.analytics;

import android.app.Dialog;

import com.sydevan.me.util.DialogHelper;

/** The rating sheet's "later": closes the sheet, onNegative. */
public final class RateLaterClickListener extends ProceedClickListener {
    public RateLaterClickListener(DialogHelper.DialogActionListener listener, Dialog sheet) {
        super(0, listener, sheet);
    }
}
