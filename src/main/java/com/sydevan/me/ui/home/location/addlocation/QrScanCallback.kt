package com.sydevan.me.ui.home.location.addlocation

import com.sydevan.me.util.DialogHelper
import com.torlevex.qr.ui.QRCodeReaderView

/**
 * A [DialogHelper.DialogActionListener] that forwards the dialog actions to a
 * [QRCodeReaderView.DialogCallback]
 */
class QrScanCallback(private val callback: QRCodeReaderView.DialogCallback?) : DialogHelper.DialogActionListener {

    /**
     * Fails with a null pointer if the callback was null, whereas onNegative ignores a null
     * callback.
     */
    override fun onPositive() {
        callback!!.onConfirm()
    }

    override fun onNegative() {
        callback?.onCancel()
    }

}
