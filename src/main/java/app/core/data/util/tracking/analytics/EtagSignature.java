package app.core.data.util.tracking.analytics;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide cache-key part made of one string (an image's ETag or name): a new value makes Glide
 * fetch the image again instead of serving the cached copy.
 */
public final class EtagSignature implements Key {

    private final String signature;

    public EtagSignature(String signature) {
        this.signature = signature == null ? "" : signature;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(signature.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EtagSignature && signature.equals(((EtagSignature) o).signature);
    }

    @Override
    public int hashCode() {
        return signature.hashCode();
    }
}
