/*
 * Decodes an event message from the buffer in a fixed order: two strings read as the scheme URI
 * and the value, two unsigned ints read as duration and id, then the remaining bytes as the
 * payload. The result is returned as a Metadata holding that one EventMessage.
 */
package app.core.data.util.tracking.analytics;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class EventMessageDecoder extends BufferMetadataDecoder {
    @Override
    public final Metadata decode(MetadataInput input, ByteBuffer byteBuffer) {
        // array() requires an array-backed buffer, and reading is bounded by the buffer's limit.
        ByteReader reader = new ByteReader(byteBuffer.array(), byteBuffer.limit());
        String schemeIdUri = reader.readString();
        // getClass throws a NullPointerException if either string comes back null, before any
        // further bytes are read.
        schemeIdUri.getClass();
        String value = reader.readString();
        value.getClass();
        long durationMs = reader.readUnsignedInt();
        long id = reader.readUnsignedInt();
        // the remaining bytes are the message payload
        byte[] messageData = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
        return new Metadata(new EventMessage(schemeIdUri, value, durationMs, id, messageData));
    }
}
