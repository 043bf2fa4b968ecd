/*
 * Compares two changes in two steps. The values s.b returns for each change are compared first.
 * Only when that comparison gives 0 are the changes' b fields compared with the comparator from
 * the query's a_4.b().
 */
package app.core.data.util.tracking.analytics;

import com.google.firebase.firestore.core.DocumentViewChange;

import java.util.Comparator;

/** Orders document view changes by change type, then by the query's document order. */
public final class DocumentViewChangeComparator implements Comparator {
  public final com.google.firebase.firestore.core.s query;

  public DocumentViewChangeComparator(com.google.firebase.firestore.core.s query) {
    this.query = query;
  }

  @Override
  public int compare(Object o1, Object o2) {
    // Comparator is raw, so both arguments are cast, and any other type throws ClassCastException.
    DocumentViewChange c1 = (DocumentViewChange) o1;
    DocumentViewChange c2 = (DocumentViewChange) o2;
    int typeCmp = Util.compareInts(com.google.firebase.firestore.core.s.b(c1), com.google.firebase.firestore.core.s.b(c2));
    c1.a.compareTo(c2.a);
    return (typeCmp == 0) ? query.a_4.b().compare(c1.b, c2.b) : typeCmp;
  }
}
