/*
 * Labels an object with a type name, an optional value and an id taken from a static counter
 * shared by all stamps. It prints as name<id>, with the value in parentheses when one is present.
 */
package app.core.data.util.tracking.analytics;

import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Identifies an object by its type name, an optional value and a sequential id.
 */
public final class TypeStamp {
    /**
     * The counter starts at 0 and create increments it before use, so the first id issued is 1.
     * The constructor never touches the counter.
     */
    public static final AtomicLong counter = new AtomicLong();

    public final String typeName;
    public final long id;
    public final String value;

    public TypeStamp(String typeName, String value, long id) {
        // A null or empty type name is rejected here, so every stamp has a non-empty name.
        Preconditions.checkNotNull(typeName, "typeName");
        Preconditions.checkArgument(!typeName.isEmpty(), "empty type");
        this.typeName = typeName;
        this.value = value;
        this.id = id;
    }

    public static TypeStamp create(Class<?> type, String value) {
        String name = type.getSimpleName();
        if (name.isEmpty()) {
            // Anonymous classes
            name = type.getName();
            // Removes the package prefix and its dot. For example, app.x.Outer$1 in package app.x
            // becomes Outer$1.
            String packageName = type.getPackage().getName();
            int packageLen = packageName.length() + 1;
            name = name.substring(packageLen);
        }
        return new TypeStamp(name, value, counter.incrementAndGet());
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        // A stamp named Job with id 3 and value x prints Job<3>: (x). Without a value it prints
        // Job<3>.
        buffer.append(typeName + '<' + id + '>');
        String value = this.value;
        if (value != null) {
            buffer.append(": (");
            buffer.append(value);
            buffer.append(')');
        }
        return buffer.toString();
    }
}
