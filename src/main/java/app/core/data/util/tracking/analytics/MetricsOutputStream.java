/*
 * Wraps an OutputStream so that every write, flush and close is forwarded to the delegate while
 * updating a network request metric. After each successful write the running byte count is stored
 * as the payload size. If the delegate throws, the timer and metric are finished through
 * ContextStrings.stopTimers and the exception is rethrown.
 */
package app.core.data.util.tracking.analytics;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.OutputStream;

public final class MetricsOutputStream extends OutputStream {
    public final MetricBuilder metric;
    public final OutputStream delegate;
    public final Timer timer;
    /**
     * -1 marks that nothing has been written. Math.max lifts it to 0 on the first write, so
     * write(int) then a 10-byte write yield 1 and then 11.
     */
    public long bytesWritten = -1;

    public MetricsOutputStream(OutputStream delegate, MetricBuilder metric, Timer timer) {
        this.delegate = delegate;
        this.metric = metric;
        this.timer = timer;
    }

    @Override
    public final void write(int b) throws IOException {
        MetricBuilder metric = this.metric;
        try {
            delegate.write(b);
            bytesWritten = Math.max(bytesWritten, 0L) + 1;
            metric.setPayloadBytes(bytesWritten);
        } catch (IOException e) {
            ContextStrings.stopTimers(this.timer, metric, metric);
            throw e;
        }
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        MetricBuilder metric = this.metric;
        try {
            delegate.write(bytes);
            bytesWritten = Math.max(bytesWritten, 0L) + (long) bytes.length;
            metric.setPayloadBytes(bytesWritten);
        } catch (IOException e) {
            ContextStrings.stopTimers(this.timer, metric, metric);
            throw e;
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        MetricBuilder metric = this.metric;
        try {
            delegate.write(bytes, offset, length);
            bytesWritten = Math.max(bytesWritten, 0L) + (long) length;
            metric.setPayloadBytes(bytesWritten);
        } catch (IOException e) {
            ContextStrings.stopTimers(this.timer, metric, metric);
            throw e;
        }
    }

    @Override
    public final void close() throws IOException {
        long written = bytesWritten;
        MetricBuilder metric = this.metric;
        // A stream that was never written to leaves the payload size unset rather than recording
        // 0.
        if (written != -1) {
            metric.setPayloadBytes(written);
        }
        Timer timer = this.timer;
        // The timer value is read and handed to the builder's message before the delegate closes,
        // so it is recorded even if close fails.
        long elapsed = timer.a();
        GeneratedMessageLite.a builder = metric.builder;
        builder.r();
        NetworkRequestMetric.M((NetworkRequestMetric) builder.b_3, elapsed);
        try {
            delegate.close();
        } catch (IOException e) {
            ContextStrings.stopTimers(timer, metric, metric);
            throw e;
        }
    }

    /**
     * Unlike the write methods, a failed flush records the timer value as time to response
     * completed and logs the metric as an error, without calling stopTimers.
     */
    @Override
    public final void flush() throws IOException {
        try {
            delegate.flush();
        } catch (IOException e) {
            long elapsed = this.timer.a();
            MetricBuilder metric = this.metric;
            metric.setTimeToResponseCompleted(elapsed);
            MetricUtils.logError(metric);
            throw e;
        }
    }
}
