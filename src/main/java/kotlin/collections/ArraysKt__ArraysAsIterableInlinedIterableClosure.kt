package kotlin.collections

/**
 * Iterable shell with no backing array; any iteration throws.
 */
class ArraysKt__ArraysAsIterableInlinedIterableClosure : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        // No wrapped array is kept, so iterating always fails
        throw NullPointerException()
    }
}
