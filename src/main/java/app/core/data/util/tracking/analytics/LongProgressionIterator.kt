/*
 * Yields signed Long steps as ULong, comparing first and finalElement as unsigned. The end is
 * detected by equality, so finalElement must be reachable in whole steps. For example, 0, 6, step
 * 3 gives 0, 3, 6. An empty range makes next throw right away.
 */
package app.core.data.util.tracking.analytics

class LongProgressionIterator(first: Long, val finalElement: Long, val step: Long) : Iterator<ULong> {
    private var hasNextValue: Boolean = if (step > 0) first.toULong() <= finalElement.toULong() else first.toULong() >= finalElement.toULong()
    private var nextValue: Long = if (hasNextValue) first else finalElement

    override fun hasNext(): Boolean = hasNextValue

    override fun next(): ULong {
        val value = nextValue
        if (value == finalElement) {
            if (!hasNextValue) throw kotlin.NoSuchElementException()
            hasNextValue = false
        }
        else {
            nextValue += step
        }
        return value.toULong()
    }
}
