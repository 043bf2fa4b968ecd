/*
 * Builds short debug labels for objects and coroutine continuations from the identity hash in
 * hexadecimal.
 */
package app.core.data.util.tracking.analytics;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;

public final class CoroutineDebugKt {
    public static final String hexIdentityHash(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final String toDebugString(Continuation<?> continuation) {
        // A dispatched continuation already describes itself, so its own toString is returned
        // unchanged.
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }
        try {
            return continuation + "@" + hexIdentityHash(continuation);
        } catch (Throwable throwable) {
            return continuation.getClass().getName() + "@" + hexIdentityHash(continuation);
        }
    }
}
