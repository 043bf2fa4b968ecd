/*
 * Success continuation shared through one static instance: it casts the incoming value to a remote
 * config type and returns a task already completed with null.
 */
package app.core.data.util.tracking.analytics;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class EmptyTaskContinuation implements SuccessContinuation {
    public static final EmptyTaskContinuation instance = new EmptyTaskContinuation();

    @Override
    public final Task then(Object systemData) {
        com.google.firebase.remoteconfig.internal.a.a_2 response = (com.google.firebase.remoteconfig.internal.a.a_2)systemData;

        return Tasks.forResult(null);
    }
}
