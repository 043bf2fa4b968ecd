package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The rating sheet's "later": closes the sheet, onNegative. */
public final class RateLaterClickListener implements View.OnClickListener {
    public final DialogHelper.DialogActionListener listener;
    public final Dialog sheet;

    public RateLaterClickListener(DialogHelper.DialogActionListener listener, Dialog sheet) {
        this.listener = listener;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        sheet.dismiss();
        if (listener != null) {
            listener.onNegative();
        }
    }
}
