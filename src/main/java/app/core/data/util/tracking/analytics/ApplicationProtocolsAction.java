package app.core.data.util.tracking.analytics;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLParameters;

/**
 * Run as a privileged action to look up the "setApplicationProtocols" method.
 */
public final class ApplicationProtocolsAction implements PrivilegedExceptionAction<Object> {

    @Override
    public Object run() throws Exception {
        // getMethod throws NoSuchMethodException when this SSLParameters has no
        // setApplicationProtocols.
        return SSLParameters.class
                .getMethod("setApplicationProtocols", String[].class);
    }
}
