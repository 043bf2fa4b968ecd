/*
 * Shows the signed-in user's past orders as a paged list and passes the chosen order back to its
 * host activity, which must implement OrderSelectionHost. The view model is created in
 * onViewCreated, which then observes its order-history and failure streams and starts the first
 * fetch. Results reach handleOrderHistoryResponse, which updates the pagination listener and the
 * adapter and switches between the list and the empty-state panel. A pick arrives through the
 * adapter's Listener callback as returnSelectedOrder, which tells the host and then asks it to go
 * back.
 */
package com.sydevan.me.ui.feedback;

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

import com.kfc.oman.R;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.model.order.OrderHistoryResponse;

import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.ConsumeTouchListener;
import app.core.data.util.tracking.analytics.DependencyProvider;
import app.core.data.util.tracking.analytics.SharedScreenObserver;
import app.core.data.util.tracking.analytics.FragmentObserver;
import app.core.data.util.tracking.analytics.FragmentTask;
import app.core.data.util.tracking.analytics.OrderHistoryViewModel;
import app.core.data.util.tracking.analytics.OrderListDecoration;
import app.core.data.util.tracking.analytics.OrderSelectionAdapter;
import app.core.data.util.tracking.analytics.OrderSelectionLoadMore;
import app.core.data.util.tracking.analytics.ViewUpdateTask;
import app.core.data.util.tracking.analytics.ViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

public class OrderSelectionFragment extends BaseFragment implements OrderSelectionAdapter.Listener {

  /**
   * Pages are numbered from DEFAULT_PAGE + 1, so page 1 is the first page returned.
   */
  public static final int DEFAULT_PAGE = 0;

  /**
   * This stays null until onViewCreated runs. Any method that reads it, such as onViewClicked or
   * refreshOrderList, needs the view to have been created first.
   */
  public OrderHistoryViewModel viewModel;

  @BindView(R.id.iv_back)
  AppCompatImageView ivBack;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.tv_toolbar_title)
  AppCompatTextView tvToolbarTitle;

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

  public OrderSelectionHost host;
  public OrderSelectionAdapter presenter;
  public OrderSelectionLoadMore paginationListener;

  public OrderSelectionFragment() {
  }

  /**
   * The host is taken from the attached context. If the context does not implement
   * OrderSelectionHost, attaching fails at once with the string resource's message rather than
   * failing later on the first callback.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OrderSelectionHost) {
      host = (OrderSelectionHost) context;
    } else {
      throw new IllegalStateException(
          context.getResources().getString(R.string.host_must_implement_iloginhost));
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment must be created with arguments, or getArguments() yields null and this line
    // throws. An absent ORDER_ID entry simply gives the adapter a null id.
    String orderId = getArguments().getString("ORDER_ID");
    presenter = new OrderSelectionAdapter(this, orderId);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    View root = inflater.inflate(R.layout.fragment_order_selection, container, false);
    ButterKnife.bind(this, root);
    root.setOnTouchListener(new ConsumeTouchListener(2));
    return root;
  }

  @OnClick({R.id.iv_back, R.id.tv_login})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // The same link serves two purposes. Signed-out users are sent to log in, and signed-in
      // users, whose label refreshOrderList sets to the menu text, are sent to the menu.
      case R.id.iv_back:
        host.onBackClicked();
        break;
      case R.id.tv_login:
        if (!viewModel.isLoggedIn()) {
          host.openLogin();
        } else {
          host.openMenu();
        }
        break;
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    tvToolbarTitle.setText(getString(R.string.orders));
    tvLogin.setVisibility(View.VISIBLE);

    rvOrderList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    rvOrderList.setAdapter(presenter);
    rvOrderList.addItemDecoration(new OrderListDecoration());

    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvOrderList.getLayoutManager();
    paginationListener = new OrderSelectionLoadMore(this, linearLayoutManager);
    rvOrderList.addOnScrollListener(paginationListener);

    DependencyProvider.getInstance().getClass();
    ViewModelFactory appViewModelFactory = DependencyProvider.getInstance().getViewModelFactory();

    ViewModelProvider viewModelLoader = new ViewModelProvider(this, appViewModelFactory);
    // The provider is scoped to this fragment, so the same view model instance comes back when the
    // view is recreated while the fragment lives.
    viewModel = viewModelLoader.get(OrderHistoryViewModel.class);

    viewModel.setScreenName("Order History");
    viewModel.setScreenClass("SelectOrder");


    // Observers are tied to this fragment's view lifecycle, so they stop delivering once the view
    // is destroyed.
    viewModel.failureEvent.observe(getViewLifecycleOwner(), new SharedScreenObserver(this, 1));
    viewModel.orderHistoryData.observe(getViewLifecycleOwner(), new FragmentObserver(this, 2));


    // The fetch starts only after both observers are registered, so the first response and any
    // failure reach the handlers.
    refreshOrderList(true);
  }

  /**
   * This runs for each emitted page. It hides the progress indicator whatever the outcome and
   * passes the next page number to the pagination listener. For example, currentPage 3 with
   * isLoading false removes the loading row, and a non-empty list then gets posted to the view.
   */
  public static void handleOrderHistoryResponse(OrderSelectionFragment fragment, OrderHistoryResponse response) {
    fragment.hideProgress();

    if (response != null) {
      fragment.paginationListener.setPreviousTotal(response.getNextPage());

      // The loading footer row only exists from the second page on. A response with currentPage 1
      // never removes a row.
      if (response.getCurrentPage() > DEFAULT_PAGE + 1 && !response.isLoading()) {
        fragment.presenter.removeLoadingItem();
      }

      // An empty list on page 1 shows the empty state. An empty list on a later page, such as page
      // 4, leaves the rows already shown in place.
      if (response.getOrderList() != null && response.getOrderList().size() > 0) {
        fragment.setEmptyStateVisible(false);
        fragment.rvOrderList.post(new ViewUpdateTask(fragment, response, 1));
      } else if (response.getCurrentPage() == DEFAULT_PAGE + 1) {
        fragment.setEmptyStateVisible(true);
      }

    } else {
      fragment.setEmptyStateVisible(true);
    }

  }

  /**
   * The list and the empty panel are never shown at the same time. One is GONE whenever the other
   * is VISIBLE.
   */
  public final void setEmptyStateVisible(boolean visible) {
    rvOrderList.setVisibility(visible ? View.GONE : View.VISIBLE);
    clEmptyOrderContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * isRetry only decides whether the progress indicator is shown, and handleOrderHistoryResponse
   * hides it again. When signed out, no fetch happens and the empty panel asks the user to log in,
   * while tvLogin keeps its existing text.
   */
  public final void refreshOrderList(boolean isRetry) {
    if (viewModel.isLoggedIn()) {
      if (isRetry)
        showProgress();
      viewModel.fetchOrderHistory();
      tvEmptyErrorDesc.setText(getString(R.string.start_ordering_fav_items_today));
      tvLogin.setText(getString(R.string.explore_kfc_menu));

    } else {
      tvEmptyErrorDesc.setText(getString(R.string.login_to_view_order_history));
      setEmptyStateVisible(true);
    }
  }

  /** A failed page load: its message is shown. */
  public final void handleFailure(FailureResponse failure) {
    // A null failure is ignored, so nothing is shown for it.
    if (failure != null) showErrorMessage(failure.getMessage());
  }

  /**
   * The host receives the selected order before onBackClicked is called, so the selection is
   * delivered before navigation leaves this screen.
   */
  public final void returnSelectedOrder(OrderHistoryList orderItem, String orderID) {
    rvOrderList.post(new FragmentTask(this, 1));
    host.onOrderSelected(orderItem, orderID);
    host.onBackClicked();
  }

  /**
   * The activity hosting this fragment must implement this interface, as onAttach enforces. The
   * fragment's navigation and its selection result both go out through it.
   */
  public interface OrderSelectionHost {

    void onBackClicked();

    void onOrderSelected(OrderHistoryList orderItem, String orderID);

    void openLogin();

    void openMenu();
  }

}
