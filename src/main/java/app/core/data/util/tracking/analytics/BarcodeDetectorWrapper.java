/*
 * Wraps a barcode detector as a plain Detector and forwards detection, operational checks and
 * focus changes unchanged to the held instance.
 */
package app.core.data.util.tracking.analytics;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.BarcodeDetector;

public final class BarcodeDetectorWrapper extends Detector {
    public final Detector detector;

    public BarcodeDetectorWrapper(BarcodeDetector detector) {
        this.detector = detector;
    }

    @Override
    public final SparseArray detect(Frame frame) {
        // Results come straight from the wrapped detector and are not filtered or copied.
        return detector.detect(frame);
    }

    @Override
    public final boolean isOperational() {
        return detector.isOperational();
    }

    @Override
    public final boolean setFocus(int focus) {
        return detector.setFocus(focus);
    }
}
