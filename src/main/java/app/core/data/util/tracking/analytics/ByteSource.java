/*
 * Declares a source of bytes that joins RawSource with NIO's ReadableByteChannel and adds typed
 * reads, searches, prefix checks and string decoding. Most methods throw IOException. The
 * exceptions are view, inputStream and buffer, which give other views of the same source.
 */
package app.core.data.util.tracking.analytics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface ByteSource extends RawSource, ReadableByteChannel {

    long indexOf(ByteString bytes) throws IOException;

    boolean exhausted() throws IOException;

    SourceView view();

    void require(long byteCount) throws IOException;

    long readHexadecimalUnsignedLong() throws IOException;

    void readFully(okio.a sink, long byteCount) throws IOException;

    long indexOfElement(ByteString targetBytes) throws IOException;

    /**
     * Returns an input stream that reads from this source.
     */
    InputStream inputStream();

    long readDecimalLong() throws IOException;

    /**
     * One of three readString overloads: this one takes a byte count, and the others take a
     * Charset or no argument.
     */
    String readString(long byteCount) throws IOException;

    long readAll(okio.a sink) throws IOException;

    /**
     * Deprecated, so each use draws a compiler warning. It returns the same okio.a type that
     * readFully and readAll accept as their sink.
     */
    @Deprecated
    okio.a buffer();

    String readString(Charset charset) throws IOException;

    int select(SelectOptions options) throws IOException;

    String readString() throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    byte readByte() throws IOException;

    void readFully(byte[] sink) throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    short readShort() throws IOException;

    boolean request(long byteCount) throws IOException;

    void skip(long byteCount) throws IOException;

    byte[] readByteArray() throws IOException;

    boolean startsWith(ByteString bytes) throws IOException;
}
