package kotlin.collections

import kotlin.sequences.Sequence

/**
 * Sequence shell with no backing array; any iteration throws.
 */
class ArraysKt__ArraysAsSequenceInlinedSequenceClosure : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        // No wrapped array is kept, so iterating always fails
        throw NullPointerException()
    }
}
