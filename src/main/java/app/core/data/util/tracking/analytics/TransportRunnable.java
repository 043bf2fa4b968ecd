/*
 * Holds a transport, a StreamPayload and a flag so that run() can later pass the payload and the
 * flag to transport.u.t.
 */
package app.core.data.util.tracking.analytics;

public final class TransportRunnable implements Runnable {

    public final io.grpc.internal.x transport;
    public final StreamPayload payload;
    public final boolean flag;

    public TransportRunnable(io.grpc.internal.x transport, StreamPayload payload, boolean flag) {
        this.transport = transport;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final void run() {
        transport.u.t(payload, flag);
    }

}
