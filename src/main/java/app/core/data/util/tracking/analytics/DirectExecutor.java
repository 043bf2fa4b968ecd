package app.core.data.util.tracking.analytics;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs each task in the thread that invokes {@link Executor#execute
 * execute}.
 */
public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        // Runs the task inline on the caller's thread, and anything the task throws reaches the
        // caller of execute.
        command.run();
    }
}
