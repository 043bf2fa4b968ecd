/*
 * Okio sink that drains a Buffer into a plain OutputStream, checking its Timeout before each chunk
 * and returning emptied segments to the pool. close and flush pass straight through to the stream.
 */
package app.core.data.util.tracking.analytics;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamSink implements Sink {
    public final OutputStream out;
    public final Timeout timeout;

    public OutputStreamSink(OutputStream out, Timeout timeout) {
        this.timeout = timeout;
        this.out = out;
    }

    public void close()
            throws IOException {
        this.out.close();
    }

    public void flush()
            throws IOException {
        this.out.flush();
    }

    public Timeout timeout() {
        return this.timeout;
    }

    public String toString() {
        return "sink(" + this.out + ")";
    }

    public void write(okio.Buffer source, long byteCount)
            throws IOException {
        // Rejects a negative byteCount, or one larger than the buffer holds, before anything is
        // written.
        Util.checkOffsetAndCount(source.size, 0L, byteCount);
        // copy segment by segment, recycling each emptied head segment
        while (byteCount > 0L) {
            this.timeout.throwIfReached();
            Segment head = source.head;
            // At most the head segment's readable bytes per pass; e.g. byteCount 100 with 30
            // readable bytes in the head writes 30, then the loop continues on the next segment.
            int i = (int) Math.min(byteCount, head.limit - head.pos);
            this.out.write(head.data, head.pos, i);
            head.pos += i;
            byteCount -= i;
            // Size is lowered in step with pos so the buffer's totals stay consistent with its
            // segments.
            source.size = (source.size - i);
            // A fully read head is unlinked before it is recycled, so the buffer never points at a
            // pooled segment.
            if (head.pos == head.limit) {
                source.head = head.pop();
                SegmentPool.recycle(head);
            }
        }
    }
}
