/*
 * Shows the signed-in user's past orders in a paged list, or an empty panel with a login or
 * explore-menu prompt. The lifecycle methods must run in order: onAttach takes the host activity,
 * onCreate makes the adapter, onCreateView binds the views, and onViewCreated wires the list, the
 * scroll listener and the view model before starting the first fetch. The two static handlers
 * apply a fetched page or a failure event to a given fragment. They share its paging state, its
 * empty-state toggle and the one-time active-order tracking flag. Navigation and login requests
 * all go to the host through the LoginHost interface.
 */
package com.sydevan.me.ui.home.profile.orders.orderhistory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.kfc.oman.R;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.model.order.OrderHistoryResponse;

import java.util.List;

import app.core.data.util.tracking.analytics.BannerObserver;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.CartRefreshTask;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.ConsumeTouchListener;
import app.core.data.util.tracking.analytics.DependencyProvider;
import app.core.data.util.tracking.analytics.FavoritesObserver;
import app.core.data.util.tracking.analytics.InfiniteScrollListener;
import app.core.data.util.tracking.analytics.OrderHistoryAdapter;
import app.core.data.util.tracking.analytics.OrderHistoryViewModel;
import app.core.data.util.tracking.analytics.RetryCallback;
import app.core.data.util.tracking.analytics.ViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

public class OrderHistoryFragment extends BaseFragment implements OrderHistoryAdapter.Listener, RetryCallback {

    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.tv_empty_header)
    AppCompatTextView tvEmptyHeader;
    @BindView(R.id.iv_error_image)
    AppCompatImageView ivErrorImage;
    @BindView(R.id.cl_empty_order_container)
    ConstraintLayout clEmptyOrderContainer;
    @BindView(R.id.tv_empty_error_desc)
    AppCompatTextView tvEmptyErrorDesc;
    @BindView(R.id.tv_login)
    AppCompatTextView tvLogin;
    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;

    /**
     * Last snackbar shown by handleFailureEvent, kept so onDestroyView can dismiss it while it is
     * still on screen.
     */
    public Snackbar snackbar;
    public OrderHistoryAdapter adapter;
    public OrderHistoryViewModel viewModel;
    /**
     * Set in onAttach; onViewClicked uses it without checking it, so the fragment must be attached
     * before any click.
     */
    public LoginHost host;
    /**
     * Created in onViewCreated. The response handler copies the next page and the loading flag
     * into it, and the failure handler reads isLoadingMore to tell a failed later page from a
     * failed first load.
     */
    public InfiniteScrollListener paginationListener;
    /**
     * Only written on the logged-in path of refreshOrderState, so a logged-out call leaves the
     * previous value in place.
     */
    public boolean refreshOnLogin;
    /**
     * Never reset here, so once an in-progress order has been tracked, later pages for this
     * fragment instance skip the search.
     */
    public boolean activeOrderShown;

    public OrderHistoryFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // verify that the host activity implements the callback interface
        try {
            // A host that does not implement LoginHost fails here at attach time rather than on
            // the first click.
            host = (LoginHost) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new IllegalStateException(context.getResources().getString(R.string.host_must_implement_iloginhost));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance; onViewCreated attaches this same adapter to each
        // newly inflated RecyclerView.
        adapter = new OrderHistoryAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_history, container, false);
        ButterKnife.bind(this, view);
        view.setOnTouchListener(new ConsumeTouchListener(0));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolbarTitle.setText(getString(R.string.order_history));
        // Visible in both login states; refreshOrderState changes only the text, and only for a
        // logged-in user.
        tvLogin.setVisibility(View.VISIBLE);

        rvOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrderList.setAdapter(adapter);
        // The cast holds because a LinearLayoutManager was set on the list just above.
        paginationListener = new InfiniteScrollListener(this, (LinearLayoutManager) rvOrderList.getLayoutManager());


        rvOrderList.addOnScrollListener(paginationListener);
        ViewModelFactory factory = DependencyProvider.getInstance().getViewModelFactory();

        // Scoped to this fragment, so a recreated view gets the same view model for as long as the
        // fragment lives.
        viewModel = new ViewModelProvider(this, factory).get(OrderHistoryViewModel.class);
        viewModel.logScreenView("Order History");
        viewModel.setScreenName("OrderHistory");
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the handlers never touch views that have been unbound.
        viewModel.orderHistoryData.observe(getViewLifecycleOwner(), new BannerObserver(this, 11));
        viewModel.failureEvent.observe(getViewLifecycleOwner(), new FavoritesObserver(this, 14));
        // Must come after viewModel is assigned, because refreshOrderState calls it; the first
        // load passes true so the progress indicator appears.
        refreshOrderState(true);
    }

    public final void showEmptyState(boolean show) {
        // The list and the empty container are always set to opposite visibility, so exactly one
        // of them shows.
        rvOrderList.setVisibility(show ? View.GONE : View.VISIBLE);
        clEmptyOrderContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRetry() {
        // Reuses the last refresh flag, so a retry repeats the loading behaviour of the previous
        // fetch.
        refreshOrderState(refreshOnLogin);
    }

    /**
     * When logged in, stores the flag, shows progress only if it is true, and starts the fetch. It
     * also sets the empty-state text for a user with no orders, which stays hidden until
     * showEmptyState(true). When logged out, nothing is fetched and the login prompt shows at
     * once.
     */
    public final void refreshOrderState(boolean refresh) {
        if (viewModel.isLoggedIn()) {
            refreshOnLogin = refresh;
            if (refresh) {
                showProgress();
            }

            viewModel.fetchOrderHistory();

            tvEmptyErrorDesc.setText(getString(R.string.start_ordering_fav_items_today));
            tvLogin.setText(getString(R.string.explore_kfc_menu));

        } else {
            tvEmptyErrorDesc.setText(getString(R.string.login_to_view_order_history));
            showEmptyState(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The snackbar belongs to clContainer of the view being destroyed, so it is dismissed here
        // rather than left on screen.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // When logged in, the button reads as the explore-menu text set in refreshOrderState,
            // so it closes this screen and then opens the menu.
            case R.id.tv_login:
                if (!viewModel.isLoggedIn()) {
                    host.openLogin();
                } else {
                    host.onBackClicked();
                    host.openMenu();
                }
                break;
            case R.id.iv_back:
                host.onBackClicked();
                break;
        }
    }

    /**
     * Callbacks the host activity must provide; of these, this class only calls onBackClicked,
     * openLogin and openMenu.
     */
    public interface LoginHost {
        void onBackClicked();

        void showMessage(String message);

        void openLogin();

        void openMenu();


        void trackOrder(OrderHistoryList order, OrderHistoryList.OrderStatus status);

        void showOrderDetailsById(String orderId);

        void openReorder(String deepLinkUrl);
    }

    public static void handleOrderHistoryResponse(OrderHistoryFragment fragment, OrderHistoryResponse response) {
        // Progress is hidden before anything else, even for a null response.
        fragment.hideProgress();
        if (response != null) {
            // Tells the scroll listener which page to request next and whether a load is still
            // pending.
            fragment.paginationListener.nextPage = response.getNextPage();
            fragment.paginationListener.isLoadingMore = response.isLoading();
            // The footer is removed only after a finished load of a later page. For example,
            // currentPage 2 with isLoading false hides it, while currentPage 1 never enters this
            // branch.
            if (response.getCurrentPage() > 1 && !response.isLoading()) {
                fragment.adapter.hideLoadingFooter();
            }
            if (response.getOrderList() != null && response.getOrderList().size() > 0) {
                fragment.showEmptyState(false);
                // View.post queues the task to run later on the UI thread instead of inside this
                // call.
                fragment.rvOrderList.post(new CartRefreshTask(1, fragment, response));

                List<OrderHistoryList> loadedValues = response.getOrderList();
                // Locking on the fragment makes the check and the set of activeOrderShown a single
                // step.
                synchronized (fragment) {
                    // report only the first order that is still in progress
                    if (!fragment.activeOrderShown) {
                        for (int i = 0; i < loadedValues.size(); i++) {
                            OrderHistoryList entity = loadedValues.get(i);
                            // An order counts as active when its status is none of DELIVERED,
                            // CANCELED or FAILURE, and null entries are skipped. For example,
                            // statuses [DELIVERED, X, CANCELED], where X is another status, track
                            // X and stop.
                            if (entity != null && entity.getStatus() != OrderHistoryList.OrderStatus.DELIVERED && entity.getStatus() != OrderHistoryList.OrderStatus.CANCELED && entity.getStatus() != OrderHistoryList.OrderStatus.FAILURE) {
                                fragment.activeOrderShown = true;
                                fragment.viewModel.trackOrderEvent("View", entity);
                                break;
                            }
                        }
                    }
                }

            } else {
                // An empty later page leaves the rows already loaded on screen; only an empty
                // first page switches to the empty state.
                if (response.getCurrentPage() == 1) {

                    fragment.showEmptyState(true);
                }
            }
        } else {
            fragment.showEmptyState(true);
        }
    }

    public static void handleFailureEvent(OrderHistoryFragment fragment, Event event) {
        // A null event, or one already marked handled, is ignored.
        if (event != null && !event.isAlreadyHandled()) {
            fragment.hideProgress();
            // The cast assumes a failure event always carries a FailureResponse as its data.
            FailureResponse failureResponse = (FailureResponse) event.getData();
            if (failureResponse != null) {

                // Codes 401 and 410 go to the inherited handleFailureResponse. Any other code
                // shows a snackbar with the server message, or the generic text when
                // CartTextFormatter.isEmpty reports the message empty.
                if (failureResponse.getCode() == 401 || failureResponse.getCode() == 410) {
                    fragment.handleFailureResponse(failureResponse);
                } else {
                    String message = !CartTextFormatter.isEmpty(failureResponse.getMessage()) ? failureResponse.getMessage() : fragment.getString(R.string.txt_something_went_wrong);
                    fragment.snackbar = CheckoutHelper.showCustomSnackbar(fragment.getActivity(), fragment.clContainer, message, fragment);
                }

            }

            // Runs even when the failure data is null. A failed later page removes the footer and
            // keeps the loaded rows, while a failed first load shows the empty state.
            InfiniteScrollListener paginationListener = fragment.paginationListener;
            if (paginationListener.isLoadingMore) {
                paginationListener.isLoadingMore = false;
                fragment.adapter.hideLoadingFooter();
            } else {
                fragment.showEmptyState(true);
            }
        }

    }

}
