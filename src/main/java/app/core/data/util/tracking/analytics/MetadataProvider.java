/*
 * Produces ExoPlayer Metadata from a MetadataBuffer that the caller provides.
 */
package app.core.data.util.tracking.analytics;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataProvider {
  Metadata getMetadata(MetadataBuffer buffer);
}
