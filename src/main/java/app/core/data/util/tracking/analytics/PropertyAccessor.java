/*
 * Holds a property name as a Jackson SerializedString, together with an index and two reflective
 * Method slots. The one-argument constructor leaves both methods null and the index at 0. Copies
 * made through the other constructor share the base's name.
 */
package app.core.data.util.tracking.analytics;

import com.fasterxml.jackson.core.io.SerializedString;

import java.lang.reflect.Method;

public final class PropertyAccessor {
    public final SerializedString name;
    public final Method setter;
    public final Method getter;
    public final int index;

    public PropertyAccessor(final String n) {
        this.name = new SerializedString(n);
        this.index = 0;
        this.getter = null;
        this.setter = null;
    }

    /**
     * The third argument is stored in getter and the fourth in setter.
     */
    public PropertyAccessor(final PropertyAccessor base, final int ix, final Method set, final Method get) {
        this.name = base.name;
        this.index = ix;
        this.getter = set;
        this.setter = get;
    }

    /**
     * Returns a copy with the same index whose getter is the given method and whose setter is
     * kept.
     */
    public final PropertyAccessor withGetter(final Method setter) {
        return new PropertyAccessor(this, this.index, setter, this.setter);
    }

    @Override
    public final String toString() {
        return this.name.toString();
    }
}
