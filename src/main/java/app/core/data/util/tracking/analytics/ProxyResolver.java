/*
 * Resolves the gRPC ProxiedSocketAddress to use for a remote address; resolution may throw
 * IOException.
 */
package app.core.data.util.tracking.analytics;

import io.grpc.ProxiedSocketAddress;

import java.io.IOException;
import java.net.InetSocketAddress;

public interface ProxyResolver {
    ProxiedSocketAddress resolve(InetSocketAddress remoteAddress) throws IOException;
}
