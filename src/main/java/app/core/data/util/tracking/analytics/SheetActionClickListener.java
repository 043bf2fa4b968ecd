package app.core.data.util.tracking.analytics;

import android.app.Dialog;

import com.sydevan.me.util.DialogHelper;

/** The rating sheet's "sure" and the call-store sheet's cross (kind 0): closes the sheet, onPositive. */
public final class SheetActionClickListener extends ProceedClickListener {
    public SheetActionClickListener(DialogHelper.DialogActionListener listener, Dialog sheet) {
        super(1, listener, sheet);
    }

    public SheetActionClickListener(Dialog sheet, DialogHelper.DialogActionListener listener, int kind) {
        this(listener, sheet);
    }
}
