/*
 * Membership and search helpers for primitive and object arrays. Each contains operator calls a
 * linear indexOf that returns the first matching index or -1, so contains is true exactly when
 * that index is not negative. The other helpers give bounds-checked access, copy items into a
 * collection, and wrap an array as a list.
 */
package app.core.data.util.tracking.analytics

import java.util.ArrayList

operator fun ByteArray.contains(element: Byte): Boolean {
    return indexOf(element) >= 0
}

operator fun IntArray.contains(element: Int): Boolean {
    return indexOf(element) >= 0
}

operator fun LongArray.contains(element: Long): Boolean {
    return indexOf(element) >= 0
}

operator fun ShortArray.contains(element: Short): Boolean {
    return indexOf(element) >= 0
}

operator fun <T> Array<out T>.contains(element: T): Boolean {
    return indexOf(element) >= 0
}

/**
 * A null element is matched only against null slots; otherwise equals is called on the element, so
 * null items in the array never cause a crash.
 */
private fun <T> Array<out T>.indexOf(element: T): Int {
    if (element == null) {
        for (index in indices) {
            if (this[index] == null)
                return index
        }
    } else {
        for (index in indices) {
            if (element == this[index])
                return index
        }
    }
    return -1
}

fun <T> Array<out T>.getOrNull(index: Int): T? {
    // An index out of range gives null. For example, index 3 on an array of size 3 (lastIndex 2)
    // gives null, the same result as a stored null.
    return if (index >= 0 && index <= lastIndex) this[index] else null
}

fun ByteArray.indexOf(element: Byte): Int {
    for (index in indices) {
        if (element == this[index])
            return index
    }
    return -1
}

fun IntArray.indexOf(element: Int): Int {
    for (index in indices) {
        if (element == this[index])
            return index
    }
    return -1
}

fun LongArray.indexOf(element: Long): Int {
    for (index in indices) {
        if (element == this[index])
            return index
    }
    return -1
}

fun ShortArray.indexOf(element: Short): Int {
    for (index in indices) {
        if (element == this[index])
            return index
    }
    return -1
}

/**
 * Items are added in array order and the given collection is returned, so calls can be chained.
 */
fun <T, C: MutableCollection<in T>> Array<out T>.toCollection(destination: C): C {
    for (item in this)
        destination.add(item)
    return destination
}

public fun <T> Array<out T>.asList(): List<T> {
    // Sizes 0 and 1 give read-only lists; larger arrays are wrapped in ArrayAsCollection and
    // passed to an ArrayList constructor.
    return when (size) {
        0 -> emptyList()
        1 -> listOf(this[0])
        else -> ArrayList(ArrayAsCollection<T>(this, false))
    }
}
