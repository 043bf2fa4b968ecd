package com.sydevan.me.mapstoreselection.ui

import kotlin.jvm.functions.Function1

internal class MapStoreSelectionFragmentQrTimeoutObserver(private val fragment: MapStoreSelectionFragment)
    : Function1<String?, Unit> {

    /**
     * The config's QR wait time in ms, after which the scanner shows its scan help. Null binding
     * or scanner makes this a no-op, so late emissions after view teardown are ignored.
     */
    override fun invoke(text: String?) {
        val readerView = fragment.binding?.scanQRView?.qrCodeView
        if (readerView != null && text != null) readerView.timeoutDelay = text.toLong()
    }

}
