/*
 * Two-dimensional byte grid addressed by (x, y) and stored row by row as bytes[y][x], so each
 * inner array is one row of length width.
 */
package app.core.data.util.tracking.analytics;

import java.lang.reflect.Array;

public final class ByteMatrix {
    public final byte[][] bytes;
    public final int width;
    public final int height;

    public ByteMatrix(int width, int height) {
        // Allocates height rows of width bytes each, all zero at the start.
        this.bytes = (byte[][]) Array.newInstance(byte.class, height, width);
        this.width = width;
        this.height = height;
    }

    public final byte get(int x, int y) {
        return this.bytes[y][x];
    }

    /**
     * The value is narrowed to a byte, so storing 257 keeps 1.
     */
    public final void set(int x, int y, int value) {
        this.bytes[y][x] = (byte) value;
    }

    public final void setBit(int x, int y, boolean bit) {
        this.bytes[y][x] = bit ? (byte) 1 : (byte) 0;
    }

    @Override
    public final String toString() {
        // Sizes the builder at two characters per cell plus two.
        StringBuilder sb = new StringBuilder((this.width * 2 * this.height) + 2);
        for (int i = 0; i < this.height; i++) {
            byte[] bArr = this.bytes[i];
            for (int i2 = 0; i2 < this.width; i2++) {
                byte b = bArr[i2];
                // Each cell prints as " 0", as " 1", or as two spaces for any other value, with
                // one row per line.
                if (b != 0) {
                    if (b != 1) {
                        sb.append("  ");
                    } else {
                        sb.append(" 1");
                    }
                } else {
                    sb.append(" 0");
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
