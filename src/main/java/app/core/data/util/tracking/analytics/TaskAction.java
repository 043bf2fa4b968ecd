package app.core.data.util.tracking.analytics;

/**
 * The same RxJava Action under the second name that callers hand to CompletableSourceBuilder.
 */
public interface TaskAction extends Task2 {
}
