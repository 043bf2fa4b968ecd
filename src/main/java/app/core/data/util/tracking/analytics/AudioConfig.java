/*
 * Holds fixed audio attribute values (content type 0, flags 0, usage 1, capture policy 1) and
 * builds one AudioAttributes from them on the first request, then caches it. Equality and hashing
 * use only the four int fields, never the cached attributes.
 */
package app.core.data.util.tracking.analytics;

import android.media.AudioAttributes;

public final class AudioConfig {
    /**
     * Shared instance whose attributes are built on the first getAudioAttributes call and reused
     * after that.
     */
    public static final AudioConfig DEFAULT = new AudioConfig();
    public final int allowedCapturePolicy = 1;
    public AudioAttributes audioAttributes;
    public final int contentType = 0;
    public final int flags = 0;
    public final int usage = 1;

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (obj != null && AudioConfig.class == obj.getClass()) {
            AudioConfig other = (AudioConfig) obj;
            // All four fields are initialised to the same constants in every instance, so any two
            // AudioConfig objects compare equal.
            if (this.contentType != other.contentType || this.flags != other.flags || this.usage != other.usage || this.allowedCapturePolicy != other.allowedCapturePolicy) {
                z = false;
                return z;
            }
            z = true;
            return z;
        }
        return false;
    }

    public final AudioAttributes getAudioAttributes() {
        if (this.audioAttributes == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(this.contentType).setFlags(this.flags).setUsage(this.usage);
            // The capture policy setter exists only on API 29 and up, so older devices build the
            // attributes without it.
            if (AnalyticsConstants.SDK_INT >= 29) {
                PlatformApiHelper.setAllowedCapturePolicy(builder, this.allowedCapturePolicy);
            }
            this.audioAttributes = builder.build();
        }
        return this.audioAttributes;
    }

    @Override
    public final int hashCode() {
        // With the constant values this gives ((527 * 31 + 0) * 31 + 1) * 31 + 1 = 15699889.
        return (((527 + this.contentType) * 31 + this.flags) * 31 + this.usage) * 31 + this.allowedCapturePolicy;
    }
}
