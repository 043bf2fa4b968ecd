/*
 * Abstract mapping from one value to another, whose toString gives the simple class name, '@' and
 * a hex identity hash.
 */
package app.core.data.util.tracking.analytics;

public abstract class ValueMapper {

    abstract public Object map(Object value);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@'
                + CoroutineDebugKt.hexIdentityHash(this);
    }
}
