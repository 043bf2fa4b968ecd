/*
 * Wraps an int as a value key: equals compares only the stored value, and hashCode hashes the
 * boxed value, so equal keys always share a hash.
 */
package app.core.data.util.tracking.analytics;

import com.google.android.gms.common.internal.Objects;

public final class IntKey {
    public final int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntKey)) {
            return false;
        }
        IntKey intKey = (IntKey) obj;
        return value == intKey.value;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Integer.valueOf(value));
    }
}
