/*
 * Connects a dialog's two buttons to a QR reader callback. The positive button calls onConfirm,
 * and the negative button calls onCancel. The onCancel call is skipped when the callback is null.
 */
package com.sydevan.me.ui.home.location.addlocation;

import com.sydevan.me.util.DialogHelper;
import com.torlevex.qr.ui.QRCodeReaderView;

public final class QrScanForwarder implements DialogHelper.DialogActionListener
{
    public final QRCodeReaderView.DialogCallback scanCallback;

    public QrScanForwarder(QRCodeReaderView.DialogCallback cb)
    { this.scanCallback = cb; }

    @Override public final void onPositive() { scanCallback.onConfirm(); }

    @Override public final void onNegative()
    {
        if (this.scanCallback != null)
            this.scanCallback.onCancel();
    }
}
