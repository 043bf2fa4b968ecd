package app.core.data.util.tracking.analytics;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.util.DialogHelper;

/** The OTP channel sheet's WhatsApp button: closes it and the listener sends the code by WhatsApp. */
public final class WhatsappOtpClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final DialogHelper.OtpListener listener;

    public WhatsappOtpClickListener(int kind, Dialog dialog, DialogHelper.OtpListener listener) {
        this.kind = kind;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        listener.onOtpSelected("WHATSAPP");
    }
}
