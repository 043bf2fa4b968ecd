package app.core.data.util.tracking.analytics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.search.SearchItemFragment;

/** Asks for the next page of search results once the last row scrolls into view, one page at a time. */
public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final SearchItemFragment fragment;
    public final LinearLayoutManager layoutManager;
    public boolean loading;
    /** -1 once the last page has arrived. */
    public int nextPage = 1;

    public SearchScrollListener(SearchItemFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || loading || nextPage == -1 || fragment.searchText == null) return;
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            loading = true;
            SearchViewModel viewModel = fragment.searchViewModel;
            viewModel.search(viewModel.getRepository().getPriceConfig(), fragment.searchText, fragment.currentPage, 20);
            fragment.currentPage += 20;
        }
    }
}
