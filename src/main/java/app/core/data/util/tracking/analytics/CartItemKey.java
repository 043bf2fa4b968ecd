/*
 * Holds three strings as a value key. Equality compares all three fields in order with null-aware
 * checks, and the hash mixes them with the usual multiply-by-31 scheme, so equal keys hash alike
 * in hash-based maps and sets.
 */
package app.core.data.util.tracking.analytics;

import java.util.Objects;

public final class CartItemKey {
    public final String first;
    public final String second;
    public final String third;

    public CartItemKey(String str, String str2, String str3) {
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CartItemKey.class == obj.getClass()) {
            CartItemKey cartItemKey = (CartItemKey) obj;
            return Objects.equals(this.first, cartItemKey.first) && Objects.equals(this.second, cartItemKey.second) && Objects.equals(this.third, cartItemKey.third);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.first.hashCode() * 31;
        String str = this.second;
        // A null second or third field adds 0 to the hash.
        int result2 = (result + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.third;
        return result2 + (str2 != null ? str2.hashCode() : 0);
    }
}
