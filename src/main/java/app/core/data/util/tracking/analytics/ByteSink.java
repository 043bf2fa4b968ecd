/*
 * Sink contract that is also a WritableByteChannel. Most write methods return the sink itself so
 * calls can be chained, and buffer() returns an okio.a.
 */
package app.core.data.util.tracking.analytics;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface ByteSink extends Sink, WritableByteChannel {
    okio.a buffer();

    ByteSink emit() throws IOException;

    ByteSink emitCompleteSegments() throws IOException;

    @Override
    void flush() throws IOException;

    ByteSink write(byte[] source) throws IOException;

    /**
     * Returns a long count, unlike the chained write methods.
     */
    long writeAll(Source source) throws IOException;

    /**
     * Offset and byteCount come before the array here, not after it.
     */
    ByteSink write(int offset, int byteCount, byte[] source) throws IOException;

    ByteSink write(ByteString byteString) throws IOException;

    ByteSink writeByte(int value) throws IOException;

    ByteSink writeDecimalLong(long value) throws IOException;

    ByteSink writeInt(int value) throws IOException;

    ByteSink writeLong(long value) throws IOException;

    ByteSink writeShort(int value) throws IOException;

    ByteSink writeUtf8(String string) throws IOException;

    /**
     * The index range comes before the string in this overload.
     */
    ByteSink writeUtf8(int beginIndex, int endIndex, String string) throws IOException;
}
