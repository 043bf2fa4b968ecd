/*
 * FilenameFilter that ignores the directory and compares a fixed-length head of each name against
 * a set.
 */
package app.core.data.util.tracking.analytics;

import java.io.File;
import java.io.FilenameFilter;
import java.util.HashSet;
import java.util.Set;

/** Accepts files whose first 35 characters are one of the given prefixes. */
public final class PrefixFilenameFilter implements FilenameFilter {

  public final Set<String> prefixes;

  public PrefixFilenameFilter(HashSet<String> prefixes) {

    this.prefixes = prefixes;
  }

  @Override
  public boolean accept(File dir, String filename) {
    // Names shorter than 35 characters are rejected before substring, which would throw on them; a
    // 40-character name is checked by its first 35.
    if (filename.length() < 35) {
      return false;
    }
    return prefixes.contains(filename.substring(0, 35));
  }
}
