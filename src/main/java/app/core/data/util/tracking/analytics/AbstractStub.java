package app.core.data.util.tracking.analytics;

import com.google.common.base.Preconditions;

/**
 * Common base type for stubs bound to a channel.
 */
public abstract class AbstractStub<S extends AbstractStub<S>> {
    /**
     * The channel must be non-null and is checked in the constructor. callOptions is stored as
     * given.
     */
    public final RpcChannel channel;
    public final io.grpc.b callOptions;

    /**
     * @param channel the channel that this stub will use to do communications
     * @param callOptions the call options kept with this stub
     */
    public AbstractStub(RpcChannel channel, io.grpc.b callOptions) {
        Preconditions.checkNotNull(channel, "channel");
        this.channel = channel;
        this.callOptions = callOptions;
    }
}
