/*
 * Shows a camera preview in a `SurfaceView` child, sized to fill this `ViewGroup`, and starts the
 * camera only once two conditions hold: `startPending` is set and the surface exists. The surface
 * callback and `onLayout` both call `startCamera`, so whichever event arrives second actually
 * opens the camera. `startCamera` locks `cameraSource.cameraLock` while opening the camera, then
 * wakes the frame processor and starts its thread. `onLayout` scales the child to cover the view
 * using the preview size, offsetting it so the overflow is split evenly on both sides.
 */
package com.torlevex.qr.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;

import java.io.IOException;


public class CameraSourcePreview extends ViewGroup {
    private static final String TAG = "CameraSourcePreview";
    public final Context context;
    /**
     * Must be assigned before `startPending` is set to true, because `startCamera` dereferences it
     * without a null check once both flags hold.
     */
    public CameraSource cameraSource;
    /**
     * Set by callers to request a start; cleared by `startCamera` after the attempt, whether or
     * not a camera opened.
     */
    public boolean startPending;
    public boolean surfaceAvailable;
    /**
     * The only child added in the constructor, and the surface the camera preview draws into.
     */
    public final SurfaceView surfaceView;

    public final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            // Marks the surface usable before trying to start, so a start requested earlier can
            // run now. Permission and IO failures are logged rather than thrown, because a surface
            // callback has no caller to handle them.
            CameraSourcePreview.this.surfaceAvailable = true;
            try {
                CameraSourcePreview.this.startCamera();
            } catch (SecurityException e) {
                Log.e(CameraSourcePreview.TAG, "Do not have permission to start the camera", e);
            } catch (IOException e) {
                Log.e(CameraSourcePreview.TAG, "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            // Clearing the flag stops later `startCamera` calls from using a dead surface; the
            // camera itself is left as it is.
            CameraSourcePreview.this.surfaceAvailable = false;
        }
    }

    public CameraSourcePreview(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
        this.context = context2;
        this.startPending = false;
        this.surfaceAvailable = false;
        SurfaceView surfaceView2 = new SurfaceView(context2);
        this.surfaceView = surfaceView2;
        surfaceView2.getHolder().addCallback(new SurfaceCallback());
        addView(this.surfaceView);
    }

    public void startCamera() throws IOException, SecurityException {
        // Both conditions are needed: without a surface, `setPreviewDisplay` would have nothing to
        // draw into. Without a pending request, the camera would start on every layout pass.
        if (this.startPending && this.surfaceAvailable) {
            CameraSource source = this.cameraSource;
            SurfaceHolder holder = this.surfaceView.getHolder();
            // Holding `cameraLock` makes the null check and the open a single step, so two
            // concurrent calls cannot both open the camera.
            synchronized (source.cameraLock) {
                if (source.camera == null) {
                    Camera camera = source.openCamera();
                    source.camera = camera;
                    // If `openCamera` returns null, no preview or thread starts, but
                    // `startPending` is still cleared below, so a new request is needed to retry.
                    if (camera != null) {
                        source.camera.setPreviewDisplay(holder);
                        source.camera.startPreview();
                        source.processingThread = new Thread(source.frameProcessor);
                        CameraSource.FrameProcessingRunnable processor = source.frameProcessor;
                        // Sets `active` under the processor's own lock and notifies, so a
                        // processor loop waiting on that lock sees the change, before the thread
                        // starts.
                        synchronized (processor.lock) {
                            processor.active = true;
                            processor.lock.notifyAll();
                        }
                        source.processingThread.start();
                    }
                }
            }
            this.startPending = false;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int previewWidth;
        int previewHeight;
        CameraSource source = this.cameraSource;
        Size size;
        // Falls back to 320x240 while there is no source or no preview size yet, so the layout
        // maths never divides by zero.
        if (source != null && (size = source.previewSize) != null) {
            previewWidth = size.getWidth();
            previewHeight = size.getHeight();
        } else {
            previewWidth = 320;
            previewHeight = 240;
        }
        boolean portrait;
        int orientation = this.context.getResources().getConfiguration().orientation;
        // Configuration orientation 2 is landscape and 1 is portrait; any other value is treated
        // as landscape.
        if (orientation == 2) {
            portrait = false;
        } else if (orientation == 1) {
            portrait = true;
        } else {
            Log.d(TAG, "isPortraitMode returning false by default");
            portrait = false;
        }
        // In landscape, the width and height are swapped, so the ratios below compare the view's
        // width with the preview's height.
        if (!portrait) {
            int tmp = previewWidth;
            previewWidth = previewHeight;
            previewHeight = tmp;
        }
        int viewWidth = right - left;
        int viewHeight = bottom - top;
        // Example in portrait with the 320x240 default and a 1080x1920 view: `widthRatio` is 4.5
        // and `heightRatio` is 6.0.
        float widthRatio = ((float) viewWidth) / ((float) previewHeight);
        float heightRatio = ((float) viewHeight) / ((float) previewWidth);
        int childXOffset;
        int childYOffset;
        // Scale the child to fill the view and center it by offsetting the overflow
        if (widthRatio > heightRatio) {
            int scaledHeight = (int) (((float) previewWidth) * widthRatio);
            childYOffset = (scaledHeight - viewHeight) / 2;
            viewHeight = scaledHeight;
            childXOffset = 0;
        } else {
            // Continuing the example, `heightRatio` wins: `scaledWidth` is 240 * 6 = 1440, and
            // `childXOffset` is (1440 - 1080) / 2 = 180.
            int scaledWidth = (int) (((float) previewHeight) * heightRatio);
            childXOffset = (scaledWidth - viewWidth) / 2;
            viewWidth = scaledWidth;
            childYOffset = 0;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // With those numbers, the child spans -180..1260 horizontally and 0..1920 vertically,
            // so 180 px are cropped on each side.
            getChildAt(i).layout(childXOffset * -1, childYOffset * -1, viewWidth - childXOffset, viewHeight - childYOffset);
        }
        try {
            // A layout pass is one of the two triggers for a pending start; failures are logged,
            // as in the surface callback.
            startCamera();
        } catch (SecurityException e) {
            Log.e(TAG, "Do not have permission to start the camera", e);
        } catch (IOException e) {
            Log.e(TAG, "Could not start camera source.", e);
        }
    }
}
