/*
 * Wraps a DefaultDataReader whose position has already reached startOffset. getLength, getPosition
 * and getPeekPosition subtract that offset, while every read, peek and skip passes through
 * unchanged. The int offsets in the read and peek methods index into the caller's buffer rather
 * than the stream, so they are never shifted.
 */
package app.core.data.util.tracking.analytics;

import java.io.IOException;

/**
 * Forwards all reads to an upstream reader and reports positions relative to a start offset.
 */
public final class OffsetDataReader
implements DataReader {
    public final long offset;
    public final DataReader upstream;

    public OffsetDataReader(DefaultDataReader input, long startOffset) {
        this.upstream = input;
        // startOffset must not exceed the reader's position at construction, which keeps
        // getPosition from starting below zero.
        boolean reachedOffset = input.position >= startOffset;
        EmptyStringChecker.checkArgument(reachedOffset);
        this.offset = startOffset;
    }

    @Override
    public final long getLength() {
        // For example, an upstream length of 500 with offset 40 reports 460.
        return this.upstream.getLength() - this.offset;
    }

    @Override
    public final void peekInto(int offset, int length, byte[] buffer) throws IOException {
        this.upstream.peekInto(offset, length, buffer);
    }

    @Override
    public final boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        return this.upstream.peekFully(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public final boolean readFullyAllowEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        return this.upstream.readFullyAllowEnd(buffer, offset, length, allowEndOfInput);
    }

    @Override
    public final long getPeekPosition() {
        return this.upstream.getPeekPosition() - this.offset;
    }

    @Override
    public final void skipFully(int length) throws IOException {
        this.upstream.skipFully(length);
    }

    @Override
    public final long getPosition() {
        // With the upstream at position 100 and offset 40, this reports 60; a zero offset reports
        // positions unchanged.
        return this.upstream.getPosition() - this.offset;
    }

    @Override
    public final void resetPeekPosition() {
        this.upstream.resetPeekPosition();
    }

    @Override
    public final void advancePeekPosition(int length) throws IOException {
        this.upstream.advancePeekPosition(length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return this.upstream.read(buffer, offset, length);
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        this.upstream.readFully(buffer, offset, length);
    }
}
