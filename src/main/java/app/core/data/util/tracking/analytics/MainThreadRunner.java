/*
 * Runs a Resource at once unless another execute is already in progress, in which case it is
 * queued on the main looper.
 */
package app.core.data.util.tracking.analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadRunner {
    public final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());
    public boolean running;

    /**
     * Because the method is synchronized, only a nested call from inside execute on the same
     * thread sees running as true, and it posts message 1.
     */
    public synchronized void runSerialized(Resource<?> resource) {
        if (this.running) {
            this.handler.obtainMessage(1, resource).sendToTarget();
            return;
        }
        this.running = true;
        resource.execute();
        this.running = false;
    }

    public static final class MessageCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            if (message.what != 1) {
                // Other message codes are left to the Handler's default handling.
                return false;
            }
            ((Resource) message.obj).execute();
            return true;
        }
    }
}
