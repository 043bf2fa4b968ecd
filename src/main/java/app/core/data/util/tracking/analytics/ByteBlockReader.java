/*
 * Declares one read method taking a byte buffer, offset and length, which may throw IOException.
 */
package app.core.data.util.tracking.analytics;

import java.io.IOException;

public interface ByteBlockReader {

    int read(byte[] buffer, int offset, int length) throws IOException;
}
