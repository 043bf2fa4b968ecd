/*
 * Resolves a possibly relative URL reference against a base URL by splicing strings. parseOffsets
 * finds the scheme colon, path, query and fragment positions. resolve uses those positions for
 * both strings to decide how much of the base to keep, then appends the reference. For references
 * that carry a path, normalizePath then removes dot segments inside the resulting path range.
 */
package app.core.data.util.tracking.analytics;

import android.text.TextUtils;

public final class UrlResolver {
    /** Removes "." and ".." segments from the path between offset and limit, in place. */
    public static String normalizePath(StringBuilder sb, int offset, int limit) {
        // An empty or inverted range leaves the text unchanged.
        if (offset >= limit) {
            return sb.toString();
        }
        // A leading slash is kept by starting the scan after it.
        if (sb.charAt(offset) == '/') {
            offset++;
        }
        int index = offset;
        int segmentStart = index;
        while (index <= limit) {
            int nextSegmentStart;
            // Reaching limit closes the last segment, which has no trailing slash.
            if (index == limit) {
                nextSegmentStart = index;
            } else {
                if (sb.charAt(index) != '/') {
                    index++;
                    continue;
                }
                nextSegmentStart = index + 1;
            }
            int secondChar = segmentStart + 1;
            // A lone '.' segment is deleted together with its slash. Example: a/./b becomes a/b,
            // and limit shrinks by the 2 removed chars.
            if (index == secondChar && sb.charAt(segmentStart) == '.') {
                sb.delete(segmentStart, nextSegmentStart);
                limit -= nextSegmentStart - segmentStart;
            } else {
                // For a '..' segment the scan steps back past the preceding slash and finds where
                // the previous segment starts, then deletes that segment and the '..'. Example:
                // a/b/../c becomes a/c. removeFrom never drops below offset, so /../c becomes /c
                // and nothing before the path is erased.
                if (index == segmentStart + 2 && sb.charAt(segmentStart) == '.' && sb.charAt(secondChar) == '.') {
                    segmentStart -= 2;
                    index = sb.lastIndexOf("/", segmentStart) + 1;
                    int removeFrom;
                    if (index > offset) {
                        removeFrom = index;
                    } else {
                        removeFrom = offset;
                    }
                    sb.delete(removeFrom, nextSegmentStart);
                    limit -= nextSegmentStart - removeFrom;
                } else {
                    // An ordinary segment is kept, and index moves past its slash.
                    index++;
                }
                segmentStart = index;
            }
            // The scan resumes at segmentStart, which after a deletion holds the text that
            // followed.
            index = segmentStart;
        }
        return sb.toString();
    }

    public static String resolve(String base, String reference) {
        int start;
        int end;
        StringBuilder sb = new StringBuilder();
        String baseUrl = base == null ? "" : base;
        String referenceUrl = reference == null ? "" : reference;
        int[] refOffsets = parseOffsets(referenceUrl);
        // A reference with a scheme is absolute: it is only normalized, and the base is ignored.
        if (refOffsets[0] != -1) {
            sb.append(referenceUrl);
            normalizePath(sb, refOffsets[1], refOffsets[2]);
            return sb.toString();
        }
        int[] baseOffsets = parseOffsets(baseUrl);
        if (refOffsets[3] == 0) {
            return sb.append(baseUrl, 0, baseOffsets[3]).append(referenceUrl).toString();
        }
        if (refOffsets[2] == 0) {
            return sb.append(baseUrl, 0, baseOffsets[2]).append(referenceUrl).toString();
        }
        // A reference with an authority but no scheme has a nonzero path start, so only the base's
        // scheme and colon are kept. start and end are shifted by that prefix length.
        if (refOffsets[1] != 0) {
            int schemeEnd = baseOffsets[0] + 1;
            sb.append(baseUrl, 0, schemeEnd).append(referenceUrl);
            start = refOffsets[1] + schemeEnd;
            end = schemeEnd + refOffsets[2];
        } else if (referenceUrl.charAt(0) == '/') {
            start = baseOffsets[1];
            sb.append(baseUrl, 0, start).append(referenceUrl);
            end = refOffsets[2] + start;
        } else if (baseOffsets[0] + 2 < baseOffsets[1] && baseOffsets[1] == baseOffsets[2]) {
            start = baseOffsets[1];
            sb.append(baseUrl, 0, start).append('/').append(referenceUrl);
            end = refOffsets[2] + start + 1;
        } else {
            int pathEnd;
            int lastIndexOf = baseUrl.lastIndexOf(47, baseOffsets[2] - 1);
            if (lastIndexOf == -1) {
                // When no slash comes before the query, the base's path start is used.
                pathEnd = baseOffsets[1];
            } else {
                pathEnd = lastIndexOf + 1;
            }
            sb.append(baseUrl, 0, pathEnd).append(referenceUrl);
            start = baseOffsets[1];
            end = pathEnd + refOffsets[2];
        }
        // Only the range from start to end is normalized, so dot segments in a query or fragment
        // are left alone.
        return normalizePath(sb, start, end);
    }

    /** Returns the indices of the scheme colon, path start, query start and fragment start. */
    public static int[] parseOffsets(String url) {
        int[] offsets = new int[4];
        // Null or empty input gives -1 followed by zeros. resolve then treats such a reference as
        // fragment-only.
        if (TextUtils.isEmpty(url)) {
            offsets[0] = -1;
            return offsets;
        }
        int fragmentStart = url.length();
        int hashIndex = url.indexOf(35);
        if (hashIndex != -1) {
            fragmentStart = hashIndex;
        }
        int queryStart = url.indexOf(63);
        // A query marker found at or after the fragment start counts as no query, so the query
        // start falls back to the fragment start.
        if (queryStart == -1 || queryStart > fragmentStart) {
            queryStart = fragmentStart;
        }
        int slashIndex = url.indexOf(47);
        int schemeLimit = slashIndex == -1 || slashIndex > queryStart ? queryStart : slashIndex;
        int schemeColon = url.indexOf(58);
        // A colon after the first slash or after the query start is not a scheme separator.
        // Example: a/b:c has no scheme.
        if (schemeColon > schemeLimit) {
            schemeColon = -1;
        }
        int secondSlash = schemeColon + 2;
        int pathStart;
        // An authority exists when two slashes follow the scheme colon, or begin the string when
        // there is no scheme, since -1 + 1 is 0. The path then starts at the next slash or at the
        // query start.
        boolean hasAuthority = secondSlash < queryStart && url.charAt(schemeColon + 1) == '/'
                && url.charAt(secondSlash) == '/';
        if (hasAuthority) {
            pathStart = url.indexOf(47, schemeColon + 3);
            if (pathStart == -1 || pathStart > queryStart) {
                pathStart = queryStart;
            }
        } else {
            // Without an authority the path begins right after the colon, or at 0 when there is no
            // scheme.
            pathStart = schemeColon + 1;
        }
        offsets[0] = schemeColon;
        offsets[1] = pathStart;
        offsets[2] = queryStart;
        offsets[3] = fragmentStart;
        return offsets;
    }
}
