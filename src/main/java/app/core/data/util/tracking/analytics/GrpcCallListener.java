/*
 * Abstract handler whose subclasses receive a call's closing Status and its headers.
 */
package app.core.data.util.tracking.analytics;

import io.grpc.Status;

public abstract class GrpcCallListener {
    public abstract static class GrpcCallbackHandler {
        public abstract void onClose(Status status);

        public abstract void onHeaders(io.grpc.q headers);
    }
}
