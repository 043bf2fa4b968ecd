/*
 * Iterates an array front to back by a moving index.
 */
package app.core.data.util.tracking.analytics

import java.util.NoSuchElementException

class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {
    var index = 0
    override fun hasNext() = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so a failed next() leaves index at the end.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
