/*
 * Hands out byte and char buffers by slot index, reusing the array cached in a slot when it is
 * large enough and emptying that slot on reuse; otherwise it allocates a new array.
 */
package app.core.data.util.tracking.analytics;

public final class ReusableBufferPool {
    public static final int[] BYTE_POOL_SIZES;
    public static final int[] CHAR_POOL_SIZES;
    public final byte[][] byteBuffers;
    public final char[][] charBuffers;

    static {
        int[] iArr = {8000, 8000, 2000, 2000};
        BYTE_POOL_SIZES = iArr;
        CHAR_POOL_SIZES = new int[]{4000, 4000, 200, 200};
    }

    public ReusableBufferPool() {
        int length = BYTE_POOL_SIZES.length;
        // One slot per size entry, and both arrays take the byte table's length of four.
        this.byteBuffers = new byte[length][];
        this.charBuffers = new char[length][];
    }

    public final byte[] getByteBuffer(int i) {
        int i2 = BYTE_POOL_SIZES[i];
        // A non-positive table entry would be clamped to zero, while the positive entries are used
        // as they are.
        if (i2 <= 0) {
            i2 = 0;
        }
        byte[] bArr = this.byteBuffers[i];
        // Clearing the slot on reuse means the same cached array is not returned twice.
        if (bArr != null && bArr.length >= i2) {
            this.byteBuffers[i] = null;
        } else {
            bArr = new byte[i2];
        }
        return bArr;
    }

    public final char[] getCharBuffer(int i, int i2) {
        int i3 = CHAR_POOL_SIZES[i];
        // The request is raised to the slot's minimum, so asking slot 2 for 50 chars gives at
        // least 200.
        if (i2 < i3) {
            i2 = i3;
        }
        char[] cArr = this.charBuffers[i];
        if (cArr != null && cArr.length >= i2) {
            this.charBuffers[i] = null;
        } else {
            cArr = new char[i2];
        }
        return cArr;
    }
}
