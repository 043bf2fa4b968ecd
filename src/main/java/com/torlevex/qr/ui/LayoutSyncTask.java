/*
 * Aligns the scanner overlay, camera preview and progress view with the measured scan frame, then
 * starts the camera. It acts only when the frame has a non-zero size and at least one of its edges
 * differs from the overlay's reported position; otherwise it leaves everything unchanged.
 */
package com.torlevex.qr.ui;

import android.app.Activity;
import android.widget.RelativeLayout;

public final class LayoutSyncTask implements Runnable {
    public final Activity activity;
    public final QRCodeReaderView view;

    public LayoutSyncTask(QRCodeReaderView qRCodeReaderView, Activity activity2) {
        this.view = qRCodeReaderView;
        this.activity = activity2;
    }

    @Override
    public void run() {
        if (this.view.listener != null) {
            // Measured sizes are read here and stored on the view, because they also size the
            // preview and progress views below.
            this.view.frameHeight = this.view.scanFrame.getMeasuredHeight();
            this.view.frameWidth = this.view.scanFrame.getMeasuredWidth();
            // False when either dimension is 0 (not yet measured), and false when all four frame
            // edges equal the overlay's positions; true otherwise.
            boolean frameMoved = (this.view.frameWidth == 0 || this.view.frameHeight == 0) ? false : (this.view.scanFrame.getLeft() == this.view.scannerOverlay.getLeftPos() && this.view.scanFrame.getTop() == this.view.scannerOverlay.getTopPos() && this.view.scanFrame.getBottom() == this.view.scannerOverlay.getBottomPos() && this.view.scanFrame.getRight() == this.view.scannerOverlay.getRightPos()) ? false : true;
            if (frameMoved) {
                this.view.isFrameAdjusted = true;
                ScannerOverlay overlay = this.view.scannerOverlay;
                int left = this.view.scanFrame.getLeft();
                int right = this.view.scanFrame.getRight();
                int top = this.view.scanFrame.getTop();
                int bottom = this.view.scanFrame.getBottom();
                // Keep the overlay border slightly inside the frame
                overlay.leftPos = left + 13;
                overlay.rightPos = right - 13;
                overlay.topPos = top + 13;
                overlay.bottomPos = bottom - 13;
                // Redraws the overlay at its new edges.
                overlay.invalidate();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.view.cameraPreview.getLayoutParams();
                // Continuing the example, the preview is set to 640x640, the frame's measured
                // size.
                layoutParams.width = this.view.frameWidth;
                layoutParams.height = this.view.frameHeight;
                this.view.cameraPreview.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.view.progressView.getLayoutParams();
                layoutParams2.width = this.view.frameWidth;
                layoutParams2.height = this.view.frameHeight;
                this.view.progressView.setLayoutParams(layoutParams2);
                // Camera setup comes last, after the preview's layout params are updated.
                this.view.initCamera(this.activity);
            }
        }
    }
}
