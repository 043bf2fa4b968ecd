/*
 * Runnable whose kind chooses one of two Firestore network actions. Kind 0 marks the stream that
 * owns the given observer as open, logs it under the stream's class name and identity hash in hex,
 * then tells the stream's listener. Any other kind restarts a RemoteStore's network, but only
 * while its network is enabled.
 */
package app.core.data.util.tracking.analytics;

import com.google.firebase.firestore.remote.RemoteStore;
import com.google.firebase.firestore.remote.Stream;
import com.google.firebase.firestore.util.Logger;

public final class StreamStateTask implements Runnable {
    public final int kind;
    public final Object target;

    public StreamStateTask(Object fTarget, int kind) {
        this.kind = kind;
        this.target = fTarget;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0: {
                BaseStream.StreamObserver observer = (BaseStream.StreamObserver) target;
                String simpleName = observer.this$0.getClass().getSimpleName();
                Object[] args = new Object[]{System.identityHashCode(observer.this$0)};
                Logger.debug(simpleName, "(%x) Stream is open", args);
                BaseStream stream = observer.this$0;
                // The state is set before onOpen, so the listener already sees the stream as open.
                stream.state = Stream.State.Open;
                stream.listener.onOpen();
                return;
            }

            default: {
                RemoteStore remoteStore = (RemoteStore) target;
                // When the network is disabled, nothing is logged or restarted.
                if (remoteStore.networkEnabled) {
                    Logger.debug("RemoteStore", "Restarting streams for network reachability change.");
                    remoteStore.restartNetwork();
                }
                return;
            }

        }
    }
}
