/*
 * A task that resumes a continuation with a state supplied by takeState. Subclasses provide
 * `continuation` and takeState, and may override how a state maps to an exception or a value. run
 * switches to the delegate's context, picks cancellation, failure or success, and restores the
 * context in a finally block. It then calls taskContext.afterTask exactly once on both paths, and
 * any throwable from the body or from afterTask goes to handleFatalException.
 */
package app.core.data.util.tracking.analytics

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.internal.ThreadContextKt

abstract class DispatchedRunnable<in T> : BaseTask() {
    @JvmField
    var resumeMode: Int = -1

    open fun onCompletionInternal(cause: CancellationException, state: Any?) {}

    abstract val continuation: Continuation<T>

    /**
     * Only a CompletedFailure state counts as a failure, and its cause is returned; any other
     * state yields null.
     */
    open fun getExceptionOrNull(state: Any?): Throwable? =
        (state as? CompletedFailure)?.cause

    @Suppress("UNCHECKED_CAST")
    open fun <T> getResultValue(state: Any?): T = state as T

    /**
     * With no exception it returns at once. When both are present, the afterTask failure is
     * attached to the main one as suppressed. The wrapped error goes to the coroutine exception
     * handler of the continuation's context.
     */
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception == null && finallyException == null) {
            return
        }
        if (exception != null && finallyException != null) {
            ExceptionUtils.addSuppressed(exception, finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError(
            "Fatal exception in coroutines machinery for $this" +
                ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        ExceptionHandlers.handleCoroutineException(continuation.context, reason)
    }

    abstract fun takeState(): Any?

    @Suppress("UNCHECKED_CAST")
    final override fun run() {
        val taskContext = this.taskContext
        try {
            val wrapper = continuation as ContinuationWrapper<T>
            val delegate = wrapper.delegate
            val contextElement = wrapper.contextElement
            val context = delegate.context
            val oldValue = ThreadContextKt.b(context, contextElement)
            // Only an undispatched completion restores the thread context itself
            val undispatched = if (oldValue !== ThreadContextKt.a) {
                CoroutineContextKt.c(delegate, context, oldValue)
            } else {
                null
            }
            try {
                val context1 = delegate.context
                val state = takeState()
                val exception = getExceptionOrNull(state)
                // The job is looked up only for successful states in mode 1 or 2. For example,
                // mode 0 resumes with the value even when the job is already cancelled.
                val job = if (exception == null && (resumeMode == 1 || resumeMode == 2)) {
                    context1[JobHandle.Key]
                } else {
                    null
                }
                // An inactive job turns the resume into a failure with the job's cancellation
                // exception, after onCompletionInternal has seen the original state.
                if (job != null && !job.isActive()) {
                    val cause = job.getCancellationException()
                    onCompletionInternal(cause, state)
                    delegate.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    delegate.resumeWith(Result.failure(exception))
                } else {
                    delegate.resumeWith(Result.success(getResultValue<T>(state)))
                }
            } finally {
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ThreadContextKt.a(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            // On the fatal path afterTask still runs, and the return stops the second afterTask
            // call below.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(e, result.exceptionOrNull())
            return
        }
        // On the normal path, a failure inside afterTask is still reported as fatal.
        val result = runCatching { taskContext.afterTask() }
        handleFatalException(null, result.exceptionOrNull())
    }
}
