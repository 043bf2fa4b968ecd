package app.core.data.util.tracking.analytics;

import java.util.Comparator;

/**
 * An iterable whose elements are ordered by a comparator.
 */
public interface ComparatorIterable<T> extends Iterable<T> {

  /**
   * Returns the comparator that orders the elements.
   */
  Comparator<? super T> comparator();

}
