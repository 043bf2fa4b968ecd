package app.core.data.util.tracking.analytics;

import io.reactivex.functions.Action;

/**
 * RxJava's Action under the name the merged callback classes implement; CompletableSourceBuilder
 * runs it.
 */
public interface Task2 extends Action {
}
