/*
 * Key made of up to three classes, with equals and hashCode computed over all three, for use as a
 * hash-map key. The fields are public and mutable, so a key must not change while it is stored in
 * a hash map.
 */
package app.core.data.util.tracking.analytics;

public final class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MultiClassKey that = (MultiClassKey) o;

        // first and second are dereferenced directly, so both must be non-null for equals and
        // hashCode; only third may be null.
        if (!first.equals(that.first)) {
            return false;
        }

        if (!second.equals(that.second)) {
            return false;
        }

        if (!BitmapUtils.bothNullOrEqual(third, that.third)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        // A null third adds 0, so the result is 31 * (31 * first.hashCode() + second.hashCode()).
        result = 31 * result + ((third != null) ? third.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // third is left out of the text, so keys that differ only in third print the same.
        return "MultiClassKey{" +
            "first=" + first +
            ", second=" + second +
            '}';
    }
}
