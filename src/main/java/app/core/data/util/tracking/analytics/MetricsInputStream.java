/*
 * Wraps an InputStream so that reading a network response also fills a Firebase Performance
 * NetworkMetricBuilder. Each read adds to a running byte count, the first end of stream records a
 * completion time and builds the metric, and close records the final times and builds it again.
 * bytesRead and endTime use -1 to mean not yet set, and startTime takes the value of timer.a() if
 * it is still -1. IOExceptions from the wrapped stream are reported through
 * ContextStrings.stopTimers or MetricUtils.recordError and then rethrown unchanged.
 */
package app.core.data.util.tracking.analytics;

import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;

public final class MetricsInputStream extends InputStream {
  public final NetworkMetricBuilder metricBuilder;
  public final Timer timer;
  public final InputStream inputStream;
  public long startTime;
  /**
   * -1 means no byte has been counted yet, and close sets the payload size only once this has
   * moved off -1.
   */
  public long bytesRead = -1L;
  public long endTime = -1L;

  public MetricsInputStream(InputStream inputStream, NetworkMetricBuilder builder, Timer timer) {
    this.timer = timer;
    this.inputStream = inputStream;
    this.metricBuilder = builder;
    this.startTime = this.metricBuilder.builder.b_3.c0();
  }

  @Override
  public int read() throws IOException {
      Timer timer = this.timer;
      NetworkMetricBuilder networkServices = this.metricBuilder;

      int result;
      try {
        result = this.inputStream.read();
          long now = timer.a();
          if (this.startTime == -1L) {
              this.startTime = now;
          }

          // The endTime check lets only the first end of stream record completion and build; later
          // -1 reads leave the metric alone.
          if (result == -1 && this.endTime == -1L) {
              this.endTime = now;
              networkServices.setResponseCompletedTime(now);
              networkServices.build();
          } else if (result != -1) {
              // Math.max turns the starting -1 into 0, so the first byte gives 1 and each later
              // byte adds one.
              this.bytesRead = Math.max(this.bytesRead, 0L) + 1L;
              networkServices.setPayloadBytes(this.bytesRead);
          }
      } catch (IOException e) {
          // The failure is reported through stopTimers before the same exception is rethrown to
          // the caller.
          ContextStrings.stopTimers(timer, networkServices, networkServices);
          throw e;
      }

      return result;
  }

  @Override
  public int read(byte[] b) throws IOException {
      Timer timer = this.timer;
      NetworkMetricBuilder networkServices = this.metricBuilder;

      int result;
      try {
        result = this.inputStream.read(b);
          long now = timer.a();
          if (this.startTime == -1L) {
              this.startTime = now;
          }

          if (result == -1 && this.endTime == -1L) {
              this.endTime = now;
              networkServices.setResponseCompletedTime(now);
              networkServices.build();
          } else if (result != -1) {
              // Example: with bytesRead at -1, a 512-byte read gives max(-1, 0) + 512 = 512, and a
              // following 100-byte read gives 612.
              this.bytesRead = Math.max(this.bytesRead, 0L) + (long)result;
              networkServices.setPayloadBytes(this.bytesRead);
          }
      } catch (IOException e) {
          ContextStrings.stopTimers(timer, networkServices, networkServices);
          throw e;
      }

      return result;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
      Timer timer = this.timer;
      NetworkMetricBuilder networkServices = this.metricBuilder;

      int result;
      try {
        result = this.inputStream.read(b, off, len);
          long now = timer.a();
          if (this.startTime == -1L) {
              this.startTime = now;
          }

          if (result == -1 && this.endTime == -1L) {
              this.endTime = now;
              networkServices.setResponseCompletedTime(now);
              networkServices.build();
          } else if (result != -1) {
              this.bytesRead = Math.max(this.bytesRead, 0L) + (long)result;
              networkServices.setPayloadBytes(this.bytesRead);
          }
      } catch (IOException e) {
          ContextStrings.stopTimers(timer, networkServices, networkServices);
          throw e;
      }

      return result;
  }

  @Override
  public long skip(long n) throws IOException {
      Timer timer = this.timer;
      NetworkMetricBuilder networkServices = this.metricBuilder;

      long skipped;
      try {
        skipped = this.inputStream.skip(n);
          long now = timer.a();
          if (this.startTime == -1L) {
              this.startTime = now;
          }

          // Unlike the read methods, this branch does not build the metric, and any other count,
          // including 0, is added to bytesRead.
          if (skipped == -1L && this.endTime == -1L) {
              this.endTime = now;
              networkServices.setResponseCompletedTime(now);
          } else {
              this.bytesRead = Math.max(this.bytesRead, 0L) + skipped;
              networkServices.setPayloadBytes(this.bytesRead);
          }
      } catch (IOException e) {
          ContextStrings.stopTimers(timer, networkServices, networkServices);
          throw e;
      }

      return skipped;
  }

  @Override
  public int available() throws IOException {
    try {
      // A successful call has no metric effect; only a failure records a completion time and an
      // error.
      return this.inputStream.available();
    } catch (IOException e) {
      long now = this.timer.a();
      NetworkMetricBuilder networkServices = this.metricBuilder;
      networkServices.setResponseCompletedTime(now);
      MetricUtils.recordError(networkServices);
      throw e;
    }
  }

  @Override
  public void close() throws IOException {
      NetworkMetricBuilder networkServices = this.metricBuilder;
      Timer timer = this.timer;
      long now = timer.a();
      // endTime keeps the time of the first end of stream if one was seen; otherwise closing marks
      // the end.
      if (this.endTime == -1L) {
          this.endTime = now;
      }

      try {
        this.inputStream.close();
          if (this.bytesRead != -1L) {
              networkServices.setPayloadBytes(this.bytesRead);
          }

          // startTime goes into the metric message only when it is known.
          if (this.startTime != -1L) {
              GeneratedMessageLite.a builder = networkServices.builder;
              builder.r();
              NetworkRequestMetric.N((NetworkRequestMetric) builder.b_3, this.startTime);
          }

          // Completion time and build happen on every successful close, even when a read already
          // built the metric at end of stream.
          networkServices.setResponseCompletedTime(this.endTime);
          networkServices.build();
      } catch (IOException e) {
        ContextStrings.stopTimers(timer, networkServices, networkServices);
          throw e;
      }

  }

  @Override
  public void mark(int readLimit) {
    // mark and markSupported delegate to the wrapped stream with no metric bookkeeping.
    this.inputStream.mark(readLimit);
  }

  @Override
  public boolean markSupported() {
    return this.inputStream.markSupported();
  }

  @Override
  public void reset() throws IOException {
    try {
      this.inputStream.reset();
    } catch (IOException e) {
      long now = this.timer.a();
      NetworkMetricBuilder networkServices = this.metricBuilder;
      networkServices.setResponseCompletedTime(now);
      MetricUtils.recordError(networkServices);
      throw e;
    }
  }
}
