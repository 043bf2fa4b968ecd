// Stand-in for the camera source of the QR scanner: the camera and the Mobile Vision barcode
// detector need a device, so here no camera opens (openCamera returns null). Instead a run hands
// frames in through receiveFrame; each one is decoded with ZXing and its QR codes are reported to
// the processor as Mobile Vision barcodes, as the detector would on a device.
package com.torlevex.qr.camera;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.SparseArray;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

public class CameraSource {
    public final Object cameraLock = new Object();
    public Camera camera;
    public Thread processingThread;
    public Size previewSize = new Size(640, 480);
    public final FrameProcessingRunnable frameProcessor;

    public CameraSource(Detector.Processor<Barcode> processor) {
        this.frameProcessor = new FrameProcessingRunnable(processor);
    }

    /** No camera hardware here. */
    public Camera openCamera() {
        return null;
    }

    /** Decodes one camera frame and reports the QR codes found in it (none is also reported). */
    public void receiveFrame(Bitmap frame) {
        frameProcessor.process(frame);
    }

    public void release() {
        synchronized (frameProcessor.lock) {
            frameProcessor.active = false;
            frameProcessor.lock.notifyAll();
        }
    }

    public static final class FrameProcessingRunnable implements Runnable {
        public final Object lock = new Object();
        public boolean active;
        private final Detector.Processor<Barcode> processor;

        FrameProcessingRunnable(Detector.Processor<Barcode> processor) {
            this.processor = processor;
        }

        /** Frames arrive through receiveFrame, so the processing thread only waits until released. */
        @Override
        public void run() {
            synchronized (lock) {
                while (active) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }

        void process(Bitmap frame) {
            int width = frame.getWidth();
            int height = frame.getHeight();
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            SparseArray<Barcode> found = new SparseArray<>();
            try {
                Result[] results = new QRCodeMultiReader().decodeMultiple(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
                for (int i = 0; i < results.length; i++) {
                    found.put(i, toBarcode(results[i].getText()));
                }
            } catch (NotFoundException e) {
                // no code in this frame
            }
            processor.receiveDetections(new Detector.Detections<>(found, new Frame.Metadata(), true));
        }

        private static Barcode toBarcode(String text) {
            Barcode barcode = new Barcode();
            barcode.format = Barcode.QR_CODE;
            barcode.rawValue = text;
            barcode.displayValue = text;
            if (text.startsWith("http://") || text.startsWith("https://")) {
                barcode.valueFormat = Barcode.URL;
                barcode.url = new Barcode.UrlBookmark("", text);
            } else {
                barcode.valueFormat = Barcode.TEXT;
            }
            return barcode;
        }
    }
}
