/*
 * A fixed-size grid of byte cells, each filled from one bit of a character in the codeword string.
 * The constructor sets every cell to -1 to mark it as unset. setModule writes one cell. placeBlock
 * calls it eight times to lay the eight bits of one character into a small block around an anchor
 * cell.
 */
package app.core.data.util.tracking.analytics;

import java.util.Arrays;

public final class BitGrid {
    public final CharSequence codewords;
    public final int width;
    public final int height;
    public final byte[] matrix;

    public BitGrid(String str, int n, int n2) {
        this.codewords = str;
        this.width = n;
        this.height = n2;
        // Row-major storage: cell (row, col) sits at index row * width + col, so the array holds
        // width * height cells.
        this.matrix = new byte[n * n2];
        Arrays.fill(this.matrix, (byte)-1);
    }

    /**
     * Reads bit (8 - n3) of character n, so n3 = 1 picks the top bit 0x80 and n3 = 8 picks the
     * lowest bit 0x01, and stores it as 0 or 1. Example with height 10: row -1 becomes 9, and col
     * shifts by 4 - (14 % 8) = -2.
     */
    public final void setModule(int row, int col, int n, int n3) {
        // Negative coordinates wrap around to the opposite edge
        if (row < 0) {
            row += this.height;
            col += 4 - (this.height + 4) % 8;
        }
        int width = this.width;
        // Uses the row as already adjusted, so a cell that is negative on both axes is shifted
        // twice.
        if (col < 0) {
            col += width;
            row += 4 - (width + 4) % 8;
        }
        byte byte1;
        if ((this.codewords.charAt(n) & 1 << 8 - n3) == 0) {
            byte1 = 0;
        }
        else {
            byte1 = 1;
        }
        this.matrix[row * width + col] = byte1;
    }

    /**
     * Anchor (n, n2) receives the lowest bit. Rows n-2, n-1 and n get two, three and three cells,
     * in that order, from the top bit down.
     */
    public final void placeBlock(int n, int n2, int n3) {
        this.setModule(n - 2, n2 - 2, n3, 1);
        this.setModule(n - 2, n2 - 1, n3, 2);
        this.setModule(n - 1, n2 - 2, n3, 3);
        this.setModule(n - 1, n2 - 1, n3, 4);
        this.setModule(n - 1, n2, n3, 5);
        this.setModule(n, n2 - 2, n3, 6);
        this.setModule(n, n2 - 1, n3, 7);
        this.setModule(n, n2, n3, 8);
    }
}
