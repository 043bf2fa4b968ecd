/*
 * Holds a non-empty identifier and, on API 29 and above, a platform LocusId built from it; on
 * older versions locusId is null. Equality and hashing use only the id string, so two instances
 * with the same id are equal whatever their locusId.
 */
package app.core.data.util.tracking.analytics;

import android.content.LocusId;
import android.os.Build;
import android.text.TextUtils;

public final class ShortcutLocusId {
    public final String id;
    public final LocusId locusId;

    public ShortcutLocusId(String str) {
        // A null or empty id throws IllegalArgumentException before any field is set.
        if (!TextUtils.isEmpty(str)) {
            this.id = str;
            if (Build.VERSION.SDK_INT >= 29) {
                ApiLevelGuard.check();
                this.locusId = LocusIdFactory.create(str);
            } else {
                this.locusId = null;
            }
            return;
        }
        throw new IllegalArgumentException("id cannot be empty");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ShortcutLocusId.class != obj.getClass()) {
            return false;
        }
        ShortcutLocusId locusIdCompat = (ShortcutLocusId) obj;
        String str = this.id;
        if (str == null) {
            if (locusIdCompat.id != null) {
                return false;
            }
            return true;
        } else if (!str.equals(locusIdCompat.id)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        // The same formula as a one-field hash: 31 plus the id's hash, so equal ids always give
        // equal hashes.
        return 31 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // Prints only the id's length, not its text; for example, an id "abc" prints
        // LocusIdCompat[3_chars].
        return "LocusIdCompat[" + (this.id.length() + "_chars") + "]";
    }
}
