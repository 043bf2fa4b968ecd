/*
 * Task continuation that runs after a task with a Void result succeeds. It stores a completed task
 * holding a fixed config snapshot as the owner's cachedTask, then returns another completed task
 * with the same snapshot. The write happens while holding the owner's monitor, so code that is
 * synchronized on the same ConfigCache sees the whole update.
 */
package app.core.data.util.tracking.analytics;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;

public final class ConditionalContinuation implements SuccessContinuation<Void, ConfigSnapshot> {

    public final ConfigCache owner;

	public final boolean enabled;

	public final ConfigSnapshot result;

    public ConditionalContinuation(final ConfigCache owner,final ConfigSnapshot result) {
        this.owner   = owner;
        this.enabled = true;
        this.result  = result;
    }

    @Override
	public final Task<ConfigSnapshot> then(Void input) {
        final ConfigCache owner = this.owner;
        final boolean enabled = this.enabled;
        final ConfigSnapshot result = this.result;
        final HashMap instances = ConfigCache.instances;
        // enabled is final and the only constructor sets it to true, so this branch always runs.
        if (enabled) {
            synchronized (owner) {
                owner.cachedTask = Tasks.forResult(result);
            }
        }
        return Tasks.forResult(result);
	}
}
