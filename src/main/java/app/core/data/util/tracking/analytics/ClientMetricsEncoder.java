/*
 * Encodes a MetricsEnvelope as a single field, clientMetrics, that holds its client metrics.
 */
package app.core.data.util.tracking.analytics;

import java.io.IOException;

public final class ClientMetricsEncoder implements ValueEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldKey clientMetricsKey = FieldKey.of("clientMetrics");

    /**
     * The value must be a MetricsEnvelope and the writer a FieldWriter, otherwise a
     * ClassCastException is thrown.
     */
    @Override
    public void encode(Object value, Object writer) throws IOException {
        ((FieldWriter) writer).add(clientMetricsKey, ((MetricsEnvelope) value).getClientMetrics());
    }
}
