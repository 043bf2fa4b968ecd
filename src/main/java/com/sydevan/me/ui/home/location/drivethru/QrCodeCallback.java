/*
 * Turns dialog button actions into calls on a QR reader dialog callback: negative cancels and
 * positive confirms.
 */
package com.sydevan.me.ui.home.location.drivethru;

import com.torlevex.qr.ui.QRCodeReaderView;

import com.sydevan.me.util.DialogHelper.DialogActionListener;

public final class QrCodeCallback implements DialogActionListener {
    public final QRCodeReaderView.DialogCallback callback;

    public QrCodeCallback(QRCodeReaderView.DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNegative() {
        QRCodeReaderView.DialogCallback callback = this.callback;
        // Cancel is skipped when no callback was given, while onPositive calls onConfirm without
        // this check.
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public final void onPositive() {
        callback.onConfirm();
    }
}
