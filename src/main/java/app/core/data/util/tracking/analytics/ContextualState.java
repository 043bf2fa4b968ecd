package app.core.data.util.tracking.analytics;

import kotlin.coroutines.CoroutineContext;

/**
 * A state that carries its own {@link CoroutineContext}.
 */
public interface ContextualState<S> extends StateSource<S> {

  CoroutineContext getContext();

  /**
   * Returns another ContextualState with the same state type S.
   */
  ContextualState<S> copy();
}
