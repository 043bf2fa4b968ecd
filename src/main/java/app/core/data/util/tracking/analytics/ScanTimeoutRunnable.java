package app.core.data.util.tracking.analytics;

import com.torlevex.qr.ui.QRCodeReaderView;

/**
 * Runs when the scanner has seen no code for its timeout: shows the scan help texts of the
 * scanner's config and lets a later empty frame schedule the next timeout.
 */
public final class ScanTimeoutRunnable implements Runnable {
    public final QRCodeReaderView view;

    public ScanTimeoutRunnable(QRCodeReaderView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.isTimeoutScheduled = false;
        if (view.listener != null && !view.isProcessing) {
            view.listener.showMessage(QRCodeReaderView.getConfigText(view, QRCodeReaderView.KEY_TITLE),
                    QRCodeReaderView.getConfigText(view, QRCodeReaderView.KEY_MESSAGE));
        }
    }
}
