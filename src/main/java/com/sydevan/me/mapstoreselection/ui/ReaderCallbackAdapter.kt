/*
 * Maps a dialog's positive action to the QR reader callback's confirm and its negative action to
 * cancel; cancel is skipped when the callback is null.
 */
package com.sydevan.me.mapstoreselection.ui

import com.sydevan.me.util.DialogHelper
import com.torlevex.qr.ui.QRCodeReaderView

class ReaderCallbackAdapter(
    private val callback: QRCodeReaderView.DialogCallback?,
) : DialogHelper.DialogActionListener {

    override fun onPositive() {
        callback!!.onConfirm()
    }

    override fun onNegative() {
        callback?.onCancel()
    }

}
