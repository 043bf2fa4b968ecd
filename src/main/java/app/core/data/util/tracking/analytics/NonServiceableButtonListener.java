package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** A button of a non-serviceable sheet: the sheet closes; kind 2 (change country) confirms to the callback. */
public final class NonServiceableButtonListener implements View.OnClickListener {
    public final Dialog sheet;
    public final DialogHelper.DialogActionListener callback;
    public final int kind;

    public NonServiceableButtonListener(Dialog sheet, DialogHelper.DialogActionListener callback, int kind) {
        this.sheet = sheet;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
        if (kind == 2) {
            callback.onPositive();
        }
    }
}
