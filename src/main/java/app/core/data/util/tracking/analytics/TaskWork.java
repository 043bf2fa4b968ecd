package app.core.data.util.tracking.analytics;

/** Work run on a background thread whose value completes a Task (CartMultiTask's default job). */
public interface TaskWork {
    Object compute() throws Exception;
}
