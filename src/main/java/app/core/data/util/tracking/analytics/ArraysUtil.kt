/*
 * Provides thin extension wrappers over Arrays and System.arraycopy. The copy helpers take the
 * destination offset before the destination, and their endIndex is exclusive. Example:
 * src.copyBytesInto(2, dst, 1, 4) copies src[1..3] into dst[2..4].
 */
package app.core.data.util.tracking.analytics

import java.util.Arrays

fun <T> Array<T>.asList2(): List<T> {
    return this.asList()
}

fun ByteArray.copyBytesInto(
    destinationOffset: Int,
    destination: ByteArray,
    startIndex: Int,
    endIndex: Int
) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun <T> Array<T>.copyArrayInto(
    destinationOffset: Int = 0,
    destination: kotlin.Array<T>,
    startIndex: Int = 0,
    endIndex: Int = size
) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * fromIndex is inclusive and toIndex exclusive.
 */
fun kotlin.Array<Any?>.fillNull(fromIndex: Int, toIndex: Int) =
    Arrays.fill(this, fromIndex, toIndex, null)
