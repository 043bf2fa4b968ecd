/*
 * Builds the jackson-core Version once, at class load, by splitting the fixed string "2.6.3" with
 * VersionParsing.SEPARATOR.
 */
package app.core.data.util.tracking.analytics;

import com.fasterxml.jackson.core.Version;

/**
 * Holds the version of the bundled jackson-core.
 */
public final class JacksonVersionHolder
{
    public final static Version VERSION;
    static {
        // A missing minor or patch part becomes 0, and a fourth part, if present, becomes the
        // snapshot info.
        String[] parts = VersionParsing.SEPARATOR.split("2.6.3");
        VERSION = new Version(
          VersionParsing.parseVersionPart(parts[0]),
          (parts.length > 1) ? VersionParsing.parseVersionPart(parts[1]) : 0,
          (parts.length > 2) ? VersionParsing.parseVersionPart(parts[2]) : 0, (parts.length > 3) ? parts[3] : null, "com.fasterxml.jackson.core", "jackson-core");
    }
}
