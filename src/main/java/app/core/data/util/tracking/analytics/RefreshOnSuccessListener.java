/*
 * Response callback that asks the held CartRepository to refresh after a successful call with no
 * body.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;

public final class RefreshOnSuccessListener implements ResponseListener<Void> {

    public final CartRepository presenter;

    public RefreshOnSuccessListener(CartRepository presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(Result<Void> result) {
        presenter.refresh();
    }
}
