/*
 * An immutable value holder for one send request: transport context, transport name, event,
 * payload transformer and encoding. The getters expose the fields to BaseSendRequest users.
 * equals, hashCode and toString all cover the same five fields, so equal requests hash alike.
 */
package app.core.data.util.tracking.analytics;

public final class SendRequest extends BaseSendRequest {
    public final StoreItem transportContext;
    public final String transportName;
    public final EventBase<?> event;
    public final PayloadTransformer<?, byte[]> transformer;
    public final LogTag encoding;

    public SendRequest(StoreItem transportContext, String transportName, EventBase<?> event, PayloadTransformer<?, byte[]> transformer, LogTag encoding) {
        this.transportContext = transportContext;
        this.transportName = transportName;
        this.event = event;
        this.transformer = transformer;
        this.encoding = encoding;
    }

    @Override
    public final StoreItem getTransportContext() {
        return this.transportContext;
    }

    @Override
    public final String getTransportName() {
        return this.transportName;
    }

    @Override
    public final EventBase<?> getEvent() {
        return this.event;
    }

    @Override
    public final PayloadTransformer<?, byte[]> getTransformer() {
        return this.transformer;
    }

    @Override
    public final LogTag getEncoding() {
        return this.encoding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison goes through the getters, so any BaseSendRequest implementation with equal
        // fields counts as equal. The fields are dereferenced directly, which requires all five to
        // be non-null.
        if (obj instanceof BaseSendRequest) {
            BaseSendRequest other = (BaseSendRequest) obj;
            if (this.transportContext.equals(other.getTransportContext()) && this.transportName.equals(other.getTransportName()) && this.event.equals(other.getEvent()) && this.transformer.equals(other.getTransformer()) && this.encoding.equals(other.getEncoding())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed into the accumulator, which is multiplied by 1000003 between
        // fields. The accumulator starts from the transport context's hash XOR 1000003.
        return ((((((((this.transportContext.hashCode() ^ 1000003) * 1000003) ^ this.transportName.hashCode()) * 1000003) ^ this.event.hashCode()) * 1000003) ^ this.transformer.hashCode()) * 1000003) ^ this.encoding.hashCode();
    }

    @Override
    public final String toString() {
        return "SendRequest{transportContext=" + this.transportContext + ", transportName=" + this.transportName + ", event=" + this.event + ", transformer=" + this.transformer + ", encoding=" + this.encoding + "}";
    }
}
