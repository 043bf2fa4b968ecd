/*
 * Passes order-history API responses on to a ResultLiveData handler.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderHistoryResponse;

public final class OrderHistoryListener implements ResponseListener<OrderHistoryResponse> {
  public final ResultLiveData handler;

  public OrderHistoryListener(ResultLiveData handler) {
    this.handler = handler;
  }

  /**
   * Only successful results are posted; unsuccessful ones are dropped without any call to the
   * handler.
   */
  @Override public void success(Result<OrderHistoryResponse> result) {
    if (result.isSuccessful()){
      handler.postValue(result);
    }
  }
}
