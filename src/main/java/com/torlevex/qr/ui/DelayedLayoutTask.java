/*
 * A runnable that, provided the activity is not finishing and the view still has a listener and a
 * scan frame, queues a `LayoutSyncTask` on the scan frame. That hands over the `Activity` so the
 * frame sizes can be read and the camera set up.
 */
package com.torlevex.qr.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public final class DelayedLayoutTask implements Runnable {
    public final Activity activity;
    public final QRCodeReaderView view;

    public DelayedLayoutTask(QRCodeReaderView qRCodeReaderView, FragmentActivity fragmentActivity) {
        this.view = qRCodeReaderView;
        this.activity = fragmentActivity;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing() && this.view.listener != null && this.view.scanFrame != null && this.view.scanFrame != null) {
            // Posting through `scanFrame` runs the sync on the UI thread from that view's queue,
            // after its pending work, so measured sizes are available.
            this.view.scanFrame.post(new LayoutSyncTask(this.view, this.activity));
        }
    }
}
