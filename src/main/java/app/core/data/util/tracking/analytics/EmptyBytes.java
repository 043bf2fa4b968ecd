/*
 * Holds one shared zero-length byte array for callers needing an empty buffer.
 */
package app.core.data.util.tracking.analytics;

public final class EmptyBytes {
    public static final byte[] EMPTY = new byte[0];
}
