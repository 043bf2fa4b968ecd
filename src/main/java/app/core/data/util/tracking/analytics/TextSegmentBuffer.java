package app.core.data.util.tracking.analytics;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Segmented character buffer similar to {@link StringBuilder}, which can also
 * expose a shared input array without copying it.
 */
public final class TextSegmentBuffer
{
    /**
     * Shared empty result, so empty content never allocates a new array.
     */
    public final static char[] NO_CHARS = new char[0];

    /**
     * Minimum size of a newly allocated segment.
     */
    final static int DEF_SEGMENT_SIZE = 1000;

    // // // First, configuration:

    /**
     * Allocator used for segments; may be null.
     */
    public final ReusableBufferPool _allocator;

    // // // Then state used for accumulation

    public boolean _hasSegments = false;

    /**
     * Shared text buffer; used if possible.
     */
    public char[] buffer;

    /**
     * Index offset of first char in {@link #buffer} to expose, if
     * {@link #buffer} is shared; negative otherwise.
     */
    public int start;

    /**
     * Length of valid content in {@link #buffer} if non-empty but shared
     * buffer: needs to be separately passed since start offset may be
     * different from 0.
     */
    public int sharedLength;

    /**
     * List of segments prior to currently active segment.
     */
    public ArrayList<char[]> segments;

    /**
     * Length of all segments (up to but not including current {@link #chunk}), if
     * there is more than one; 0 otherwise.
     */
    public int segmentsLength;

    /**
     * Currently active segment; null to represent "not yet initialized".
     */
    public char[] chunk;

    /**
     * Amount of content in {@link #chunk} segment.
     */
    public int position;

    // // Speculative caching of accumulated contents

    /**
     * String constructed for shared buffer.
     */
    public String cachedString;

    /**
     * Character array constructed from segments, if any.
     */
    public char[] cachedChars;

    /*
    ///////////////////////////////////////////////////////
    // Construction, configuration
    ///////////////////////////////////////////////////////
     */

    public TextSegmentBuffer(ReusableBufferPool allocator)
    {
        _allocator = allocator;
    }

    /*
    ///////////////////////////////////////////////////////
    // Public API
    ///////////////////////////////////////////////////////
     */

    /**
     * Appends a range of the given {@link String} to this buffer, filling
     * the current segment first and adding new segments as needed.
     *
     * @param offset Start index (inclusive) from which to copy chars
     * @param end Number of chars to copy
     * @param str Source String of the content to copy
     */
    public final void appendString(final int offset, final int end, final String str) {
        // The second argument is a count, not an end index: chars from offset to offset+end-1 are
        // copied. A current chunk is required; beginWrite, reserveOne or makeWritable provide one.
        int offsetLocal = offset;
        int currentLength = end;
        // In shared mode the shared content is first copied into the chunk, with room for the new
        // chars.
        if (start >= 0) {
            makeWritable(currentLength);
        }
        // shared buffer can no longer be valid, no point remembering String
        cachedString = null;
        cachedChars = null;

        // simplest case: all fits in current buffer?
        int max = chunk.length - position;
        if (max >= currentLength) {
            str.getChars(offsetLocal, offsetLocal + currentLength, chunk, position);
            position += currentLength;
            return;
        }
        // nope: need to first fill current buffer, then one or more new segments
        if (max > 0) {
            int end2 = offsetLocal + max;
            str.getChars(offsetLocal, end2, chunk, position);
            currentLength -= max;
            offsetLocal = end2;
        }
        // Each pass retires a full chunk and fills the next one from index 0. Passes repeat
        // because a single new chunk has a capped size and may not hold the rest.
        do {
            retireChunk();
            max = Math.min(chunk.length, currentLength);
            int end2 = offsetLocal + max;
            str.getChars(offsetLocal, end2, chunk, 0);
            position = max;
            currentLength -= max;
            offsetLocal = end2;
        } while (currentLength > 0);
    }

    /**
     * Same steps as appendString, copying lengthOrig chars from source starting at offset.
     */
    public final void appendChars(final int offset, final char[] source, final int lengthOrig) {
        if (start >= 0) {
            makeWritable(lengthOrig);
        }
        // shared buffer can no longer be valid, no point remembering String
        cachedString = null;
        cachedChars = null;
        int currentLength = lengthOrig;

        // simplest case: all fits in current buffer?
        int max = chunk.length - position;
        if (max >= currentLength) {
            System.arraycopy(source, offset, chunk, position, currentLength);
            position += currentLength;
            return;
        }

        // nope: need to first fill current buffer, then one or more new segments
        int offsetLocal = offset;
        if (max > 0) {
            System.arraycopy(source, offsetLocal, chunk, position, max);
            offsetLocal += max;
            currentLength -= max;
        }
        do {
            retireChunk();
            max = Math.min(chunk.length, currentLength);
            System.arraycopy(source, offsetLocal, chunk, 0, max);
            position = max;
            offsetLocal += max;
            currentLength -= max;
        } while (currentLength > 0);
    }

    /**
     * Method called to allocate a new segment, from the allocator if there
     * is one.
     *
     * @param minSize Required minimum allocated size for new segment to create
     *
     * @return Newly allocated segment
     */
    public final char[] allocate(final int minSize) {
        if (_allocator != null) {
            return _allocator.getCharBuffer(2, minSize);
        }
        // Without an allocator the size is at least DEF_SEGMENT_SIZE, so allocate(0) gives 1000
        // chars.
        return new char[Math.max(minSize, DEF_SEGMENT_SIZE)];
    }

    /**
     * Needs an existing segments list, since it calls clear on it; callers check _hasSegments
     * first. The current chunk array is kept for reuse.
     */
    public final void reset() {
        _hasSegments = false;
        segments.clear();
        segmentsLength = 0;
        position = 0;
    }

    /**
     * Method that will return contents of this builder as a single
     * char array.
     *
     * @return Array of {@code char}s that contain the textual content; cached
     * for later calls.
     */
    public final char[] toCharArray ()
    {
        // The result is cached and handed out again by later calls, so changes made to it show up
        // in later results.
        char[] charArray = cachedChars;
        if (charArray != null) {
            return charArray;
        }

        String cachedString = this.cachedString;
        if (cachedString != null) {
            charArray = cachedString.toCharArray();
        } else if (start >= 0) { // or, if we have shared copy, can create accurate copy:
            int len = sharedLength;
            if (len < 1) {
                charArray = NO_CHARS;
            } else {
                int startCurrent = start;
                if (startCurrent == 0) {
                    charArray = Arrays.copyOf(buffer, len);
                } else {
                    charArray = Arrays.copyOfRange(buffer, startCurrent, startCurrent + len);
                }
            }
        } else { // not shared, have more work to do
            int totalLen = length();
            if (totalLen < 1) {
                charArray = NO_CHARS;
            } else {
                charArray = new char[totalLen];
                int offset = 0;
                if (segments != null) {
                    // Whole segment arrays are copied. This matches segmentsLength only because
                    // chunks are retired completely full.
                    for (int i = 0, segCount = segments.size(); i < segCount; ++i) {
                        char[] segBuffer = segments.get(i);
                        char[] segCharArray = segBuffer;
                        int len = segCharArray.length;
                        System.arraycopy(segCharArray, 0, charArray, offset, len);
                        offset += len;
                    }
                }
                System.arraycopy(chunk, 0, charArray, offset, position);
            }
        }

        cachedChars = charArray;
        return charArray;
    }

    @Override
    public final String toString() {
        return buildString();
    }

    public final String buildString() {
        // Has the String already been constructed?
        String str = cachedString;
        if (str != null) {
            return str;
        }
        // Or the char[]?
        char[] cachedChars = this.cachedChars;
        if (cachedChars != null) {
            str = new String(cachedChars);
            this.cachedString = str;
            return str;
        }

        // Depends on whether we have shared (canonicalized) buffer or not
        int start = this.start;
        if (start >= 0) {
            int sharedLength = this.sharedLength;
            if (sharedLength < 1) {
                str = "";
            } else {
                str = new String(buffer, start, sharedLength);
            }
        } else {
            int segLen = segmentsLength;
            int currLen = position;
            if (segLen == 0) { // only one segment?
                str = (currLen != 0) ? new String(chunk, 0, currLen) : "";
            } else { // nope, need to concatenate
                // Capacity is the exact total length, so the builder never has to grow.
                StringBuilder sb = new StringBuilder(segLen + currLen);
                // First stored segments
                if (segments != null) {
                    for (int i = 0, segCount = segments.size(); i < segCount; ++i) {
                        char[] segBuffer = segments.get(i);
                        sb.append(segBuffer, 0, segBuffer.length);
                    }
                }
                // And finally, current active segment
                sb.append(chunk, 0, position);
                str = sb.toString();
            }
            cachedString = str;
            return str;
        }
        this.cachedString = str;
        return str;
    }

    /**
     * Method called to prepare "write mode", in which new segments are created
     * as necessary and appended to.
     * 
     * @return Reference to the segment buffer for value to write to
     */
    public final char[] beginWrite ()
    {
        // First things first: clobber shared data
        start = -1;
        position = 0;
        sharedLength = 0;
        buffer = null;
        // Also: related cached information now invalid
        cachedString = null;
        cachedChars = null;

        // If we have segments, reset buffer pointers
        if (_hasSegments) {
            // Drops retired segments but keeps the chunk array, so writing restarts at index 0 of
            // it.
            reset();
        }

        // The chunk array is kept across writes; only the first call allocates.
        if (chunk == null) { // And then current segment, if any
            chunk = allocate(0);
        }
        return chunk;
    }

    /**
     * Counts the whole array length, so the chunk must be completely filled before it is retired.
     * The new size grows by half and stays within 1000 to 262144: 1000 becomes 1500, and 200000 is
     * capped at 262144.
     */
    public final void retireChunk() {
        if (segments == null) {
            segments = new ArrayList<>();
        }
        char[] curr = chunk;
        _hasSegments = true;
        segments.add(curr);
        segmentsLength += curr.length;
        // Let's grow segments by 50%
        position = 0;
        int len = curr.length;
        int newLen = len + (len >> 1);
        if (newLen < DEF_SEGMENT_SIZE) {
            newLen = DEF_SEGMENT_SIZE;
        } else if (newLen > 262144) {
            newLen = 262144;
        }
        chunk = new char[newLen];
    }

    /**
     * Method called when caller wants to append content, we know that we
     * need at least one more buffer.
     *
     * @return Newly allocated current segment
     */
    public final char[] nextChunk() {
        // Same growth as retireChunk, but the chunk is retired whatever its position, so the
        // caller must have filled it.
        if (segments == null) {
            segments = new ArrayList<>();
        }
        _hasSegments = true;
        segments.add(chunk);
        int len = chunk.length;
        segmentsLength += len;
        // Let's grow segments by 50%
        position = 0;
        int newLen = len + (len >> 1);
        if (newLen < DEF_SEGMENT_SIZE) {
            newLen = DEF_SEGMENT_SIZE;
        } else if (newLen > 262144) {
            newLen = 262144;
        }
        return (chunk = new char[newLen]);
    }

    /**
     * Method called by caller to ensure that at least one more character can
     * be appended without length checks; this is usually satisfied by initial
     * segment, but may require addition of a new segment in some cases.
     *
     * @return Reference to segment buffer compatible with {@link #beginWrite}'s
     *   return value.
     */
    public final char[] reserveOne ()
    {
        if (start >= 0) { // shared buffer, move data
            makeWritable(1);
        } else { // no, allocating from current buffer
            // On return, position is below the chunk length, so one char can be written at
            // position.
            if (chunk == null) {
                chunk = allocate(0);
            } else if (position >= chunk.length) {
                retireChunk();
            }
        }
        return chunk;
    }

    /*
    ///////////////////////////////////////////////////////
    // Other methods
    ///////////////////////////////////////////////////////
     */

    /**
     * Returns an array holding the current contents: the shared buffer, a
     * cached array, the only segment, or a newly built array.
     *
     * @return Reference to segment buffer where content contained by this builder
     *    is stored.
     */
    public final char[] peekChars ()
    {
        // In shared mode the whole shared array is returned; the content starts at start and spans
        // sharedLength chars.
        if (start >= 0) {
            return buffer;
        }
        // Has the char[] already been constructed?
        char[] chars = cachedChars;
        if (chars != null) {
            return chars;
        }
        // Or the String is cached?
        String cachedString = this.cachedString;
        if (cachedString != null) {
            chars = cachedString.toCharArray();
            cachedChars = chars;
            return chars;
        }
        // If no segments, chunk is fine
        if (!_hasSegments) {
            // Without segments the chunk itself is returned and may be longer than the content;
            // use length() for the valid count.
            chars = chunk;
            if (chars == null) {
                chars = NO_CHARS;
            }
            return chars;
        }
        // Otherwise: need to construct
        return toCharArray();
    }

    /**
     * Switches to shared mode without copying. Later appends first copy the shared range out
     * through makeWritable.
     */
    public final void setSharedBuffer(final int offset, final char[] buffer, final int length) {
        cachedString = null;
        cachedChars = null;
        this.buffer = buffer;
        start = offset;
        sharedLength = length;
        if (_hasSegments) {
            reset();
        }
    }

    public final int length() {
        // Shared mode takes precedence. Otherwise cached forms, built from the same content, give
        // the length.
        int length = start;
        if (length >= 0) {
            return sharedLength;
        }
        char[] chars = cachedChars;
        if (chars != null) {
            return chars.length;
        }
        String string = cachedString;
        if (string != null) {
            return string.length();
        }
        return segmentsLength + position;
    }

    /**
     * Method called to move shared content into the current segment, ensuring
     * there is enough space for the additional chars.
     *
     * @param needed Minimum amount of space needed besides the shared content
     */
    public final void makeWritable(int needed) {
        // Fields are read into locals before they are cleared, because the copy below still needs
        // the old buffer and offset.
        int len = sharedLength;
        sharedLength = 0;
        final char[] src = buffer;
        buffer = null;
        final int start = this.start;
        this.start = -1;
        // Room for the shared chars plus the new ones: 20 shared and needed 5 require a chunk of
        // at least 25. An existing chunk that is large enough is reused.
        needed += len;
        if (chunk == null || needed > chunk.length) {
            chunk = allocate(needed);
        }
        if (len > 0) {
            System.arraycopy(src, start, chunk, 0, len);
        }
        segmentsLength = 0;
        position = len;
    }
}
