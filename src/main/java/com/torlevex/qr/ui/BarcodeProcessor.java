/*
 * Receives barcode detections from the vision detector and turns them into UI outcomes on the main
 * thread of the `QRCodeReaderView`. `view.isProcessing` acts as a gate: while it is true, all
 * detections are ignored, and each result path clears it or hands the barcode on to
 * `UrlHandlerTask`. A non-empty batch is handled after a one-second delay. An empty batch arms the
 * view's scan timeout once, guarded by `isTimeoutScheduled`.
 */
package com.torlevex.qr.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;

import app.core.data.util.tracking.analytics.ScanTimeoutRunnable;

public final class BarcodeProcessor implements Detector.Processor<Barcode> {
    public final QRCodeReaderView view;

    public BarcodeProcessor(QRCodeReaderView qRCodeReaderView, String str, String str2, String str3) {
        this.view = qRCodeReaderView;
    }

    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        SparseArray<Barcode> detectedItems = detections.getDetectedItems();
        // Dropping detections while a previous batch is in flight keeps one scan result from being
        // handled many times.
        if (!this.view.isProcessing) {
            if (detectedItems.size() != 0) {
                // Set before posting, so batches arriving during the 1000 ms delay are ignored.
                this.view.isProcessing = true;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no listener attached, the batch is discarded and the gate reopens.
                        if (BarcodeProcessor.this.view.listener == null) {
                            BarcodeProcessor.this.view.isProcessing = false;
                            return;
                        }
                        // Only a batch of exactly one barcode is used. For example, two codes in
                        // frame give a null barcode and the multiple-codes message; otherwise the
                        // invalid-code message is shown.
                        Barcode barcode = detectedItems.size() == 1 ? (Barcode) detectedItems.valueAt(0) : null;
                        if (barcode == null) {
                            if (detectedItems.size() > 1) {
                                BarcodeProcessor.this.view.showMessage(BarcodeProcessor.this.view.getContext(), QRCodeReaderView.getMultipleCodesMessage(BarcodeProcessor.this.view));
                            } else {
                                BarcodeProcessor.this.view.showMessage(BarcodeProcessor.this.view.getContext(), QRCodeReaderView.getInvalidCodeMessage(BarcodeProcessor.this.view));
                            }
                            BarcodeProcessor.this.view.logEvent("InValidQR", "QRScan", "");
                            BarcodeProcessor.this.view.isProcessing = false;
                            return;
                        }
                        if (BarcodeProcessor.this.view.listener != null) {
                            // A barcode with a URL payload goes to `UrlHandlerTask` with
                            // `openInBrowser` false. `isProcessing` stays true here, leaving it to
                            // that task's paths.
                            if (barcode.url != null && barcode.url.url != null) {
                                new Handler(Looper.getMainLooper()).post(new UrlHandlerTask(BarcodeProcessor.this.view, barcode.url.url, false));
                                return;
                            }
                            BarcodeProcessor.this.view.logEvent("InValidQR", "QRScan", "");
                            BarcodeProcessor.this.view.showMessage(BarcodeProcessor.this.view.getContext(), QRCodeReaderView.getInvalidCodeMessage(BarcodeProcessor.this.view));
                            // A single code without a URL logs an invalid scan and clears both
                            // flags, so the timeout can be armed again and scanning resumes.
                            BarcodeProcessor.this.view.isTimeoutScheduled = false;
                            BarcodeProcessor.this.view.isProcessing = false;
                            return;
                        }
                        BarcodeProcessor.this.view.isProcessing = false;
                    }
                }, 1000);
            } else if (!this.view.isTimeoutScheduled) {
                // The flag stops every later empty batch from posting another timeout while one is
                // pending.
                this.view.isTimeoutScheduled = true;
                // The handler and `ScanTimeoutRunnable` are created once, on the first empty
                // batch, and reused for later timeouts.
                if (this.view.timeoutHandler == null) {
                    this.view.timeoutHandler = new Handler(Looper.getMainLooper());
                    this.view.timeoutRunnable = new ScanTimeoutRunnable(this.view);
                }
                if (this.view.timeoutRunnable != null) {
                    // Delay comes from `view.timeoutDelay`.
                    this.view.timeoutHandler.postDelayed(this.view.timeoutRunnable, this.view.timeoutDelay);
                }
            }
        }
    }

    @Override
    public void release() {
        // Only logs; no detector or view state is changed here.
        Log.d("TAG", "release: To prevent memory leaks barcode scanner has been stopped");
    }
}
