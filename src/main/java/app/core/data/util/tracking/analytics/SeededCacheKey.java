/*
 * Wraps a cache key with an integer seed, so two keys built on the same wrapped key but with
 * different seeds digest and compare as different.
 */
package app.core.data.util.tracking.analytics;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class SeededCacheKey implements CacheKey {
    public final int seed;
    public final CacheKey wrapped;

    public SeededCacheKey(int seed, CacheKey wrapped) {
        this.seed = seed;
        this.wrapped = wrapped;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        wrapped.updateDigest(messageDigest);
        // The wrapped key is digested first, then the seed as 4 big-endian bytes, so seed 1 adds
        // 00 00 00 01. Swapping this order changes every digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(seed).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SeededCacheKey) {
            final SeededCacheKey obj2 = (SeededCacheKey) o;
            // Keys are equal only when both are SeededCacheKey with the same seed and equal
            // wrapped keys.
            return seed == obj2.seed && wrapped.equals(obj2.wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return BitmapUtils.combineHash(seed, wrapped);
    }
}
