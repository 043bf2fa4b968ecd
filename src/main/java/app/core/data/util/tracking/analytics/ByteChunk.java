/*
 * Holds a byte array together with a separate length, both fixed after construction.
 */
package app.core.data.util.tracking.analytics;

public final class ByteChunk {
    public final byte[] data;

    public final int length;

    public ByteChunk(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
