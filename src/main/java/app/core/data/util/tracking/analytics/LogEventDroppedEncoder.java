/*
 * Writes a DroppedEventsRecord through an EncoderContext as two fields. logSource uses protobuf
 * field number 1 and logEventDropped uses field number 2, both with default integer encoding. The
 * field descriptors are built once in the static initializer and shared through INSTANCE.
 */
package app.core.data.util.tracking.analytics;

import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventDroppedEncoder implements ValueEncoder {
    public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
    public static final EncoderField logSourceKey;
    public static final EncoderField logEventDroppedKey;

    static {
        HashMap hashMap = HashMaps.mapOf(Protobuf.class, new com.google.firebase.encoders.proto.a(1, Protobuf.IntEncoding.DEFAULT));
        logSourceKey = new EncoderField("logSource", MapWrappers.unmodifiable(hashMap));
        // The annotation maps are wrapped as unmodifiable, so the shared descriptors cannot be
        // altered after initialization.
        hashMap = HashMaps.mapOf(Protobuf.class, new com.google.firebase.encoders.proto.a(2, Protobuf.IntEncoding.DEFAULT));
        logEventDroppedKey = new EncoderField("logEventDropped", MapWrappers.unmodifiable(hashMap));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts fail with ClassCastException if anything other than a DroppedEventsRecord and
        // an EncoderContext is passed.
        DroppedEventsRecord record = (DroppedEventsRecord) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(logSourceKey, record.logSource);
        context.add(logEventDroppedKey, record.eventsDroppedCount);
    }
}
