/*
 * Runnable that does one of two jobs, picked by type. Type 0 casts target to AsyncQueue.a and
 * calls into it. Any other type treats target as a reference-counted barcode scanner: it drops one
 * reference and shuts the scanner down when the count reaches zero.
 */
package app.core.data.util.tracking.analytics;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.firebase.firestore.util.AsyncQueue;

public final class RunnableTask implements Runnable {
    public final int type;

    public final Object target;

    public RunnableTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // Type 0 runs a queued task; any other type releases the barcode scanner once no user is left.
    @Override
    public final void run() {
        switch (this.type) {
            default:
                RefCountedDetector task = (RefCountedDetector) this.target;
                // checkState throws IllegalStateException if the count goes below zero, that is,
                // more releases than acquisitions.
                int remaining = task.refCount.decrementAndGet();
                Preconditions.checkState(remaining >= 0);
                if (remaining == 0) {
                    // The target must also be a BarcodeScannerTask here, or this cast throws
                    // ClassCastException.
                    BarcodeScannerTask scanner = (BarcodeScannerTask) task;
                    synchronized (scanner) {
                        ScannerPipeline pipeline = scanner.pipeline;
                        if (pipeline != null) {
                            try {
                                // A RemoteException is only logged, and the pipeline is cleared
                                // either way, so the detector below is still released.
                                pipeline.stop();
                            } catch (RemoteException e) {
                                Log.e("BarcodeScannerTask", "Failed to stop barcode scanner pipeline.", e);
                            }
                            scanner.pipeline = null;
                        }
                        BarcodeDetector detector = scanner.detector;
                        if (detector != null) {
                            detector.release();
                            scanner.detector = null;
                        }
                        BarcodeScannerTask.closed = true;
                    }
                    // active is reset only after the lock is released and the scanner is fully
                    // shut down.
                    task.active.set(false);
                    return;
                }
                return;
            case 0:
                break;
        }
        // Only type 0 gets here, because the default branch always returns first.
        AsyncQueue.a task2 = (AsyncQueue.a) this.target;
        task2.this$0.d();
        if (task2.b != null) {
            task2.b();
            task2.a.run();
        }
    }
}
