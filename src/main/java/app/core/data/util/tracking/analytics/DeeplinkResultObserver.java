package app.core.data.util.tracking.analytics;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.torlevex.api.model.base.Result;

/**
 * Passes a resolved deep link on to MainViewModel.deeplinkData. With a reattach url, the query of
 * the original link is added to the resolved one.
 */
public final class DeeplinkResultObserver implements Observer<Result<String>> {
    public final MainViewModel viewModel;
    public final String reattachUrl;

    public DeeplinkResultObserver(MainViewModel viewModel, String reattachUrl) {
        this.viewModel = viewModel;
        this.reattachUrl = reattachUrl;
    }

    @Override
    public void onChanged(Result<String> result) {
        if (result != null && result.isSuccessful() && result.getData() != null && reattachUrl != null) {
            String query = Uri.parse(reattachUrl).getEncodedQuery();
            if (query != null && !query.isEmpty()) {
                String link = result.getData();
                result = new Result<>(link + (link.contains("?") ? "&" : "?") + query, result.getStatus());
            }
        }
        viewModel.deeplinkData.setValue(result);
    }
}
