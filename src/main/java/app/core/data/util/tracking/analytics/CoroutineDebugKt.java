package app.core.data.util.tracking.analytics;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class CoroutineDebugKt {
    /**
     * Uses the identity hash, so an overridden hashCode has no effect; 255 prints as "ff".
     */
    public static final String hexIdentityHash(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final String toDebugString(Continuation<?> continuation) {
        Object result;
        // Dispatched continuations print their own description, so they get no identity suffix.
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }
        try {
            result = Result.constructor_impl(continuation + "@" + hexIdentityHash(continuation));
        } catch (Throwable throwable) {
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        // If building the string threw, for example in the continuation's toString, fall back to
        // the class name plus the identity hash.
        if (Result.exceptionOrNull_impl(result) != null) {
            result = continuation.getClass().getName() + "@" + hexIdentityHash(continuation);
        }
        return (String) result;
    }
}
