package app.core.data.util.tracking.analytics;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * Records the response metrics (elapsed time, status code, payload size and content type)
 * before handing the response to the wrapped handler.
 */
public final class TimedResponseHandler<T> implements ResponseHandler<T> {

  public final Timer timer;
  public final MetricBuilder networkMetrics;
  public final ResponseHandler<? extends T> delegate;

  /**
   * Create a custom response handler with timer until getting the response from backend and the
   * metrics attached
   */
  public TimedResponseHandler(
      ResponseHandler<? extends T> delegate, Timer timer, MetricBuilder networkMetrics) {
    this.delegate = delegate;

    this.timer = timer;
    this.networkMetrics = networkMetrics;
  }

  @Override
  public T handleResponse(HttpResponse response) throws IOException {
    // Read before the delegate runs, so the time excludes the delegate's handling of the body.
    networkMetrics.setTimeToResponseCompleted(timer.a());
    networkMetrics.setHttpResponseCode(response.getStatusLine().getStatusCode());

    Long responsePayloadSize = MetricUtils.getContentLength(response);
    // Size and content type stay unset when the response lacks them.
    if (responsePayloadSize != null) {
      networkMetrics.setResponsePayloadBytes(responsePayloadSize.longValue());
    }

    String mimeType = MetricUtils.getContentType(response);
    if (mimeType != null) {
      networkMetrics.setResponseContentType(mimeType);
    }
    // Built before delegating, so this still happens if the delegate throws.
    networkMetrics.build();
    return delegate.handleResponse(response);
  }
}
