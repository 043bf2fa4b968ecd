/*
 * A growable circular array of ints that only appends at the tail. Capacity starts at 16 and
 * doubles when full, and mask wraps indices, which works because capacity stays a power of two.
 */
package app.core.data.util.tracking.analytics;

public final class IntRingBuffer {
    public int head = 0;
    public int[] elements;
    public int mask;
    /**
     * Starting at -1 makes the first append land at index 0.
     */
    public int tail = -1;
    public int size = 0;

    public IntRingBuffer() {
        int[] iArr = new int[16];
        this.elements = iArr;
        this.mask = iArr.length - 1;
    }

    public final void addLast(int i) {
        int[] iArr = this.elements;
        if (this.size == iArr.length) {
            int newCapacity = iArr.length << 1;
            // A negative doubled capacity means int overflow, which is rejected.
            if (newCapacity >= 0) {
                int[] iArr2 = new int[newCapacity];
                int length = iArr.length - this.head;
                // Copies from head to the array end, then the wrapped front, so the elements sit
                // in order from index 0.
                System.arraycopy(iArr, this.head, iArr2, 0, length);
                System.arraycopy(this.elements, 0, iArr2, length, this.head);
                this.head = 0;
                this.tail = this.size - 1;
                this.elements = iArr2;
                this.mask = iArr2.length - 1;
            } else {
                throw new IllegalStateException();
            }
        }
        int length2 = this.tail + 1 & this.mask;
        this.tail = length2;
        this.elements[length2] = i;
        this.size++;
    }
}
