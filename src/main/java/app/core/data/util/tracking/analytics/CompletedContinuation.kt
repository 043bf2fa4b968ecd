/*
 * An immutable record of a completed result, with optional cancellation callbacks, an idempotent
 * resume token and a cancellation cause.
 */
package app.core.data.util.tracking.analytics

data class CompletedContinuation (
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
