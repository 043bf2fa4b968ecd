/*
 * Submits a completed scan through the view's `scanListener` at most once at a time, using
 * `view.isSubmitting` as the gate. It gathers request and attempt parameters from the view, and
 * the callback clears both `isSubmitting` and `isProcessing` on success or failure, so scanning
 * can continue.
 */
package com.torlevex.qr.ui;

public final class ScanSubmitTask implements Runnable {
    public final int attempts;
    public final QRCodeReaderView view;

    public ScanSubmitTask(QRCodeReaderView qRCodeReaderView) {
        this.view = qRCodeReaderView;
        // Fixed at 3, so the attempt checks in `run` always take the getter branch.
        this.attempts = 3;
    }

    @Override
    public void run() {
        if (!this.view.isSubmitting) {
            // Set before the call, so a second run while a submission is pending does nothing.
            this.view.isSubmitting = true;
            String requestParam = QRCodeReaderView.getRequestParam(this.view);
            String requestExtra = QRCodeReaderView.getRequestExtra(this.view);
            // Since `attempts` is 3, `attemptParam` and `attemptExtra` come from the view's
            // getters rather than the empty string.
            String attemptParam = (this.attempts == 1 || this.attempts == 2 || this.attempts == 3) ? QRCodeReaderView.getAttemptParam(this.view) : "";
            String attemptExtra = (this.attempts == 1 || this.attempts == 2 || this.attempts == 3) ? QRCodeReaderView.getAttemptExtra(this.view) : "";
            this.view.scanListener.submitScan(attemptExtra, attemptParam, requestParam, requestExtra, new QRCodeReaderView.SubmitCallback() {
                @Override
                public void onFailure() {
                    ScanSubmitTask.this.view.isSubmitting = false;
                    ScanSubmitTask.this.view.isProcessing = false;
                }

                @Override
                public void onSuccess() {
                    // Notifies only if a listener is still attached, then reopens both gates
                    // whether or not one was.
                    if (ScanSubmitTask.this.view.scanListener != null) {
                        ScanSubmitTask.this.view.scanListener.onScanSubmitted();
                    }
                    ScanSubmitTask.this.view.isProcessing = false;
                    ScanSubmitTask.this.view.isSubmitting = false;
                }
            });
        }
    }
}
