package app.core.data.util.tracking.analytics

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torlevex.qr.ui.QRCodeReaderView

/** View binding of the map store screen's QR scanner: the reader and the "select manually" link. */
class QrScannerBinding(
    val btnStoreManually: AppCompatTextView,
    val qrCodeView: QRCodeReaderView,
    val root: ConstraintLayout,
)
