/*
 * Passes each QR config errors value, null included, to the scanner view; if the binding or scan
 * view is absent, the value is dropped.
 */
package com.sydevan.me.mapstoreselection.ui

import com.torlevex.qr.model.QRConfigErrors
import kotlin.jvm.functions.Function1

internal class MapStoreSelectionFragmentQrConfigErrorsObserver(private val fragment: MapStoreSelectionFragment)
    : Function1<QRConfigErrors?, Unit> {

    override fun invoke(qrConfigErrors: QRConfigErrors?) {
        val readerView = fragment.binding?.scanQRView?.qrCodeView
        readerView?.configErrors = qrConfigErrors
    }

}
