/*
 * Adapts the dialog helper's action listener to a QR reader dialog callback. A positive action
 * calls onConfirm. A negative action calls onCancel only when a callback was supplied, and
 * otherwise does nothing.
 */
package com.sydevan.me.ui.home.location.dinein;

import com.sydevan.me.util.DialogHelper;
import com.torlevex.qr.ui.QRCodeReaderView;

public final class QrCallbackAdapter implements DialogHelper.DialogActionListener {

    public final QRCodeReaderView.DialogCallback callback;

    public QrCallbackAdapter(QRCodeReaderView.DialogCallback callback) {
        this.callback = callback;
    }

    @Override // com.sydevan.me.util.DialogHelper.DialogActionListener
    public final void onNegative() {
        QRCodeReaderView.DialogCallback callback = this.callback;
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override // com.sydevan.me.util.DialogHelper.DialogActionListener
    public final void onPositive() {
        this.callback.onConfirm();
    }
}
