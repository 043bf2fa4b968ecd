/*
 * Sorts JSON objects in descending order of a key computed by the supplied function.
 */
package app.core.data.util.tracking.analytics;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class KeyComparator<T> implements Comparator {
    public final Function1 keyFunction;

    public KeyComparator(Function1 function) {
        this.keyFunction = function;
    }

    // Orders by descending key
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        JSONObject secondObject = (JSONObject) second;
        Function1 selector = this.keyFunction;
        // Passing second before first reverses the order. compareValues ranks null below any
        // value, so objects with null keys sort last.
        return ComparisonsKt.compareValues((Comparable) selector.invoke(secondObject), (Comparable) selector.invoke((JSONObject) first));
    }
}
