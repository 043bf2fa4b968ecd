package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The rating sheet's "sure" and the call-store sheet's cross (kind 0): closes the sheet, onPositive. */
public final class SheetActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog sheet;
    public final DialogHelper.DialogActionListener listener;

    public SheetActionClickListener(DialogHelper.DialogActionListener listener, Dialog sheet) {
        this(sheet, listener, 1);
    }

    public SheetActionClickListener(Dialog sheet, DialogHelper.DialogActionListener listener, int kind) {
        this.kind = kind;
        this.sheet = sheet;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
        if (listener != null) {
            listener.onPositive();
        }
    }
}
