/*
 * Shows a screen where the user rates an order with stars, can pick a reason from a dropdown and
 * can write a description, then sends it through FeedbackViewModel and reports the result to the
 * hosting activity through FeedbackHost. The order comes from one of two places. If the arguments
 * carry an OrderInfo, it is shown and the change link is hidden. Without arguments, the order
 * comes from the feedback order list fetched in onViewCreated; the first entry is shown until the
 * user picks another through openOrderSelection. onAttach must have stored the host before any
 * click or result arrives, and onViewCreated creates both view models that the send path uses.
 */
package com.sydevan.me.ui.feedback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.profile.orders.viewholders.OrderSelectionItemViewHolder;
import com.sydevan.me.util.CustomSpinner;
import com.kfc.oman.R;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.model.order.OrderHistoryResponse;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.FeedBackADPRepo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BannerObserver;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CommonUtils;
import app.core.data.util.tracking.analytics.ConsumeTouchListener;
import app.core.data.util.tracking.analytics.DependencyProvider;
import app.core.data.util.tracking.analytics.FavoritesObserver;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.ResultLiveData;
import app.core.data.util.tracking.analytics.ViewFinder;
import androidx.lifecycle.ViewModelProvider;
import app.core.data.util.tracking.analytics.OrderFeedbackCallback;
import app.core.data.util.tracking.analytics.OrderFeedbackRepository;
import app.core.data.util.tracking.analytics.OrderViewModel;
import app.core.data.util.tracking.analytics.FeedbackViewModel;
import app.core.data.util.tracking.analytics.ViewModelObserver;
import app.core.data.util.tracking.analytics.ReasonsAdapter;

/**
 * Instance fields such as order, orderId and showChangeButton outlive the view while the fragment
 * stays on the back stack, so a recreated view can rebind them.
 */
public class FeedbackFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.iv_back) AppCompatImageView ivBack;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title) AppCompatTextView tvToolbarTitle;
    @BindView(R.id.tv_rating_msg) AppCompatTextView tvRatingMsg;
    @BindView(R.id.rating_bar) RatingBar ratingBar;
    @BindView(R.id.cl_emoji_container) LinearLayout clEmojiContainer;
    @BindView(R.id.iv_emoji) AppCompatImageView ivEmoji;
    @BindView(R.id.tv_reason_header) AppCompatTextView tvReasonHeader;
    @BindView(R.id.cl_reason_container) LinearLayout clReasonContainer;
    @BindView(R.id.tv_reason_label) AppCompatTextView tvReasonLabel;
    @BindView(R.id.v_spinner) View vSpinner;
    @BindView(R.id.rb_selection) RadioButton rbSelection;
    @BindView(R.id.tv_select_reason) AppCompatTextView tvSelectReason;
    @BindView(R.id.dropdown_reason) CustomSpinner dropdownReason;
    @BindView(R.id.iv_drop_down_state) AppCompatImageView ivDropDownState;
    @BindView(R.id.et_description) AppCompatEditText etDescription;
    @BindView(R.id.btn_send) AppCompatButton btnSend;
    @BindView(R.id.rl_reason) RelativeLayout rlReason;
    @BindView(R.id.rl_order_view) RelativeLayout rlOrderView;
    @BindView(R.id.tv_order_id) AppCompatTextView tvOrderId;
    @BindView(R.id.tv_order_date) AppCompatTextView tvOrderDate;
    @BindView(R.id.tv_order_item_count) AppCompatTextView tvOrderItemCount;
    @BindView(R.id.tv_order_item_desc) AppCompatTextView tvOrderItemDesc;
    @BindView(R.id.tv_order_price) TextView tvOrderPrice;
    @BindView(R.id.tv_order_status) TextView tvOrderStatus;
    @BindView(R.id.tv_change) AppCompatTextView tvChange;
    @BindView(R.id.v_order_bottom_line) View vOrderBottomLine;
    @BindView(R.id.cl_order_container) ConstraintLayout clOrderContainer;
    @BindView(R.id.iv_kiosk_order) AppCompatImageView ivKioskOrder;
    @BindView(R.id.cons_order_no) ConstraintLayout consOrderNO;
    @BindView(R.id.tv_track_order) AppCompatTextView tvTrackOrder;
    @BindView(R.id.tv_order_no) AppCompatTextView tvOrderNo;

    public OrderViewModel orderViewModel;
    public ArrayList<String> reasons;
    public  FeedbackViewModel feedbackViewModel;
    public FeedbackHost host;
    /**
     * Star count from the "rating" argument, applied to the rating bar in onViewCreated; it stays
     * 0 without arguments.
     */
    public float initialRating = 0;
    /**
     * Id handed to openOrderSelection by the change link; it is set from getId() in onCreate and
     * bindOrder, but from getOrderId() when an argument order is displayed.
     */
    public String orderId;
    /**
     * True only when the fragment was created without arguments; the order then comes from the
     * fetched list and can be changed.
     */
    public boolean showChangeButton;
    /**
     * Order taken from the fetched list; its uOrderRef goes into tracking, and it is passed to
     * submitFeedback alongside orderInfo.
     */
    public OrderHistoryList order;
    /**
     * Order passed in the "order" argument; it is null without arguments.
     */
    public OrderInfo orderInfo;
    /** With it set, a sent rating is answered by the thanks sheet (LiveDataObserver case 0) instead of the host. */
    public boolean showRatingDialog;
    /** Where a sent rating is reported: back to the host, or the rating with its comment. */
    public final FeedbackListener feedbackListener = new FeedbackListener() {
        @Override
        public void onBackClicked() {
            host.onBackClicked();
        }

        @Override
        public void onFeedbackSubmitted(int rating, String comment) {
            // The flag is true only when the comment is empty, e.g. "" gives true and "ok" gives
            // false; the comment must not be null.
            host.onRatingSelected(rating, comment.length() < 1);
        }
    };
    public FeedbackFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is the activity the fragment is attached to; any other context fails at once
        // rather than leaving host null for later clicks.
        if (context instanceof FeedbackHost) {
            host = (FeedbackHost) context;
        } else {
            throw new IllegalStateException("Host must implement ILocationFragment");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing "rating" key reads as 0, which leaves the bar empty.
            initialRating = getArguments().getFloat("rating");
            orderInfo = getArguments().getParcelable("order");
            if (orderInfo != null && orderInfo.getId() != null)
                orderId = orderInfo.getId();
        } else {
            // Without arguments there is no given order, so the user must be able to choose one.
            showChangeButton = true;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container
            , Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, view);
        view.setOnTouchListener(new ConsumeTouchListener(0));
        return view;
    }

    @OnClick({R.id.iv_back, R.id.rl_reason, R.id.btn_send,R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                host.onBackClicked();
                break;
            case R.id.rl_reason:
                // The whole reason row opens the spinner, not only its arrow.
                dropdownReason.performClick();
                break;
            case R.id.btn_send:
                showProgress();
                // Only an order from the fetched list supplies a reference; with an argument
                // order, tracking gets an empty string.
                String orderRef = "";
                if (order != null) {
                    orderRef = order.getuOrderRef();
                }
                // The rating is truncated to whole stars, e.g. 3.5 becomes 3, and tracking is sent
                // before, and regardless of, the submit result.
                feedbackViewModel.trackFeedback((int) ratingBar.getRating(),
                        etDescription.getText().toString().trim(),
                        tvSelectReason.getText().toString().trim(),
                        orderRef,
                        false);

                feedbackViewModel.submitFeedback((int) ratingBar.getRating(),
                        etDescription.getText().toString().trim(),
                        tvSelectReason.getText().toString().trim(),
                        order,
                        orderInfo,
                        false)
                .observe(this, apiResponse -> {
                            // Progress is hidden for every emitted status; statuses other than
                            // SUCCESS and FAILURE do nothing further.
                            hideProgress();
                            switch (apiResponse.getStatus()) {
                                case SUCCESS:
                                    // The boolean is true when the trimmed description is empty,
                                    // e.g. "   " gives true.
                                    host.onRatingSelected((int)ratingBar.getRating(),
                                            etDescription.getText().toString().trim().length() < 1);
                                    break;

                                case FAILURE:
                                    // A failure without a response body passes null to showError.
                                    showError(apiResponse.getFailureResponse() != null ? apiResponse.getFailureResponse().getMessage() : null);
                                    break;
                            }
                        });
                break;
            case R.id.tv_change:
                // Nothing happens until an order id is known, from the arguments or from a bound
                // order.
                if (orderId != null)
                    host.openOrderSelection(orderId);
                break;
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolbarTitle.setText(getString(R.string.feedback));
        // The listeners are registered before setRating, so a non-zero initial rating reaches the
        // rating listener as a programmatic change.
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        etDescription.addTextChangedListener(new DescriptionTextWatcher(this));
        ratingBar.setRating(initialRating);
        // The list is rebuilt on each view creation, so recreating the view does not duplicate the
        // reasons.
        reasons = new ArrayList<>();
        if (PrefManager.getInstance().getConstants() != null
                && PrefManager.getInstance().getConstants().getFeedbackReasons() != null
                && PrefManager.getInstance().getConstants().getFeedbackReasons().getReasons() != null) {
            ArrayList<String> reasons1 = PrefManager.getInstance().getConstants().getFeedbackReasons().getReasons();
            // With no configured reasons, the spinner gets neither an adapter nor a selection
            // listener.
            if (reasons1 != null && reasons1.size() > 0) {
                reasons.addAll(reasons1);
                ReasonsAdapter adapter = new ReasonsAdapter(getActivity(), reasons);
                dropdownReason.setAdapter(adapter);
                dropdownReason.setOnItemSelectedListener(new ReasonItemSelectedListener(this));
            }
        }

        // Both view models are scoped to this fragment instance and are built through the shared
        // factory, so they live as long as the fragment, not the view.
        feedbackViewModel =
                new ViewModelProvider(this,
                        DependencyProvider.getInstance().getViewModelFactory())
                        .get(FeedbackViewModel.class);

        orderViewModel =
                new ViewModelProvider(this,
                        DependencyProvider.getInstance().getViewModelFactory())
                        .get(OrderViewModel.class);
        orderViewModel.setScreenName("FeedbackFragment");
        // The observers are bound to the view lifecycle, so each new view registers fresh ones and
        // old ones are dropped when the view is destroyed.
        orderViewModel.feedbackOrders.observe(getViewLifecycleOwner(), new BannerObserver(this, 0));
        orderViewModel.status.observe(getViewLifecycleOwner(), new FavoritesObserver(this, 1));

        // Within this class, only onFeedbackOrders, onFeedbackOrdersFailed and the send result
        // hide this progress.
        showProgress();
        // Load the orders that can receive feedback into the view model
        OrderViewModel viewModel = orderViewModel;
        OrderFeedbackRepository repository = viewModel.repository;
        ResultLiveData result = new ResultLiveData<>();
        int page = repository.page;
        // A page of -1 skips the request, and result then gets no value from here.
        if (page != -1) {
            // Page 1 starts without a loading value; any other page publishes a loading state
            // first.
            if (page != 1) {
                result.setValue(OrderFeedbackRepository.loading());
            }
            ADPDataManager dataManager = repository.appComponent.adpDataManager;
            // Requests the given page of "feedback" orders; the callback gets both the repository
            // and result so it can publish the outcome.
            new FeedBackADPRepo(dataManager).getOrderFeedbackList(repository.page, 0, "feedback",
                    new OrderFeedbackCallback(repository, result));
        }
        // feedbackOrders takes result as a source, and ViewModelObserver receives each value
        // result emits.
        viewModel.feedbackOrders.addSource(result, new ViewModelObserver(viewModel, 8));
        if (showChangeButton) {
            tvChange.setVisibility(View.VISIBLE);
            updateSendButton();
            // back from the order selection: the order picked there is shown on the new view
            if (order != null) bindOrder(order);
        }else {
            tvChange.setVisibility(View.GONE);
            updateSendButton();
            // An argument order without a status hides the order card.
            if (orderInfo != null &&  orderInfo.getStatus() != null) {
                rlOrderView.setVisibility(View.VISIBLE);
                // Replaces the id set in onCreate with getOrderId(); the change link that would
                // use it is hidden on this path.
                orderId = orderInfo.getOrderId();
                consOrderNO.setVisibility(View.GONE);
                ivKioskOrder.setVisibility(View.GONE);
                // The display number is used first. Failing that, a kiosk number is shown with a
                // kiosk badge that has an Arabic variant. With neither, the number row stays
                // hidden.
                if (CartTextFormatter.isEmpty(orderInfo.getOrderDisplayNumber())) {
                    if (orderInfo.getKioskDisplayNumber() != null && !CartTextFormatter.isEmpty(orderInfo.getKioskDisplayNumber())) {
                        consOrderNO.setVisibility(View.VISIBLE);
                        ivKioskOrder.setVisibility(View.VISIBLE);
                        tvOrderNo.setText(CartTextFormatter.formatRedHighlight(tvOrderDate.getContext().getString(R.string.s_order_number), orderInfo.getKioskDisplayNumber()));
                        if (PrefManager.getInstance().isArabicLanguage()) {
                            ivKioskOrder.setImageResource(R.drawable.ic_orders_kiosk_ar);
                        } else {
                            ivKioskOrder.setImageResource(R.drawable.ic_orders_kiosk);
                        }
                    }
                }else {
                    consOrderNO.setVisibility(View.VISIBLE);
                    tvOrderNo.setText(CartTextFormatter.formatRedHighlight(tvOrderDate.getContext().getString(R.string.s_order_number), orderInfo.getOrderDisplayNumber()));
                }
                // Pending orders show a pending-confirmation text instead of a reference; a
                // non-pending order without a reference hides the id line.
                if (orderInfo.getStatus() == OrderInfo.OrderStatus.PENDING) {
                    tvOrderId.setText(tvOrderId.getContext().getString(R.string.pending_confirmation));
                }else {
                    if (CartTextFormatter.isEmpty(orderInfo.getuOrderRef())) {
                        tvOrderId.setVisibility(View.GONE);
                    }else {
                        tvOrderId.setText(CartTextFormatter.formatPriceWithCurrency(tvOrderDate.getContext().getString(R.string.s_order_id), orderInfo.getuOrderRef()));
                    }
                }
                tvOrderDate.setText(ViewFinder.formatDate(orderInfo.getUpdatedAt(), "dd MMM yyyy"));
                // Locale.ENGLISH keeps Western digits; only a count above one uses the plural, so
                // 3 gives "3 " plus the items text, while 1 and 0 use the singular.
                tvOrderItemCount.setText(String.format(Locale.ENGLISH, "%d %s", orderInfo.getItems().size(), orderInfo.getItems().size() > 1 ? tvOrderItemCount.getContext().getString(R.string.items) : tvOrderItemCount.getContext().getString(R.string.item)));
                tvOrderItemDesc.setText(OrderSelectionItemViewHolder.getItems(orderInfo.getItems()));
                // The price is the last entry of the amount list, so that list must not be empty;
                // it is formatted into txt_product_price with the current currency.
                tvOrderPrice.setText(String.format(Localizer.getInstance(App.appContext).getString(R.string.txt_product_price), CartTextFormatter.formatDecimal(orderInfo.getAmount().get(orderInfo.getAmount().size() - 1).getAmount()), AppComponent.getInstance().currencyHelper.getCurrency()));
                tvOrderStatus.setText(orderInfo.getStatus().getSt());
                // Delivered orders get their own status color; every other status uses the primary
                // color.
                if (orderInfo.getStatus() == OrderInfo.OrderStatus.DELIVERED) {
                    tvOrderStatus.setTextColor((Localizer.getInstance(App.appContext).getColor(R.color.colorDeliverStatusText)));
                } else {
                    tvOrderStatus.setTextColor((Localizer.getInstance(App.appContext).getColor(R.color.colorPrimary)));
                }
                // This screen offers no order selection, so the card's radio button is hidden.
                rbSelection.setVisibility(View.GONE);
            }else {
                rlOrderView.setVisibility(View.GONE);
            }
        }
        CommonUtils.disableTextSelection(etDescription);
    }

    /**
     * The orders that can be rated: without an order from the arguments, the latest one is shown
     * and rated until the user picks another.
     */
    public final void onFeedbackOrders(Event<Result<OrderHistoryResponse>> event) {
        // Null or already handled events are ignored, so a re-delivered event neither rebinds the
        // card nor touches progress again.
        if (event == null || event.isAlreadyHandled()) return;
        hideProgress();
        Result<OrderHistoryResponse> result = event.getData();
        // An argument order is never replaced by the fetched list, and a result without data
        // leaves the view as it is.
        if (!showChangeButton || result == null || result.getData() == null) return;
        List<OrderHistoryList> orders = result.getData().getOrderList();
        // An order chosen earlier is kept. When none is set, the first entry becomes the order,
        // e.g. for [A, B] A is bound. A missing or empty list, or a null first entry, hides the
        // card.
        if (order == null && orders != null && !orders.isEmpty() && orders.get(0) != null) {
            order = orders.get(0);
            bindOrder(order);
        } else if (order == null) {
            rlOrderView.setVisibility(View.GONE);
        }
    }

    public final void onFeedbackOrdersFailed(Event<FailureResponse> event) {
        // Null or already handled failure events are skipped, like in onFeedbackOrders.
        if (event == null || event.isAlreadyHandled()) return;
        hideProgress();
        FailureResponse failure = event.getData();
        // Progress is hidden even when the failure carries no message.
        if (failure != null) showErrorMessage(failure.getMessage());
    }

    public final void updateSendButton() {
        // Either a chosen reason with a description or any rating enables sending. For example,
        // rating 0 with no description disables it, while rating 2 alone enables it.
        if (isInputValid() || ratingBar.getRating() > 0)
            btnSend.setEnabled(true);
        else
            btnSend.setEnabled(false);
    }

    public final boolean isInputValid() {
        // A reason counts as unselected while the label still equals the select_reason text, so
        // this check depends on that exact string.
        if (tvSelectReason.getText().toString().trim().equals(getString(R.string.select_reason)) ||
                etDescription.getText().toString().trim().length() == 0) {
            return false;
        } else {
            return true;
        }
    }

    public interface FeedbackListener {
        void onBackClicked();

        void onFeedbackSubmitted(int rating, String comment);
    }

    /** The description typed by the user, without surrounding spaces. */
    public final String getComment() {
        return etDescription.getText().toString().trim();
    }

    public final void showError(String message) {
        showErrorMessage(message);
    }

    public interface FeedbackHost {
        /**
         * Both callers in this class pass true for submit when the trimmed comment is empty.
         */
        void onRatingSelected(int rating, boolean submit);
        void openOrderSelection(String orderId);
        void onBackClicked();
    }

    /**
     * Fills the order card from a fetched list entry the same way the argument path in
     * onViewCreated does. It differs in taking the id from getId(), the date from createdAt, the
     * count from getQuantity, the description from getName and the price from getProductPrice, and
     * it labels the reference with order_no. A null order, or one without a status, hides the
     * card.
     */
    public final void bindOrder(OrderHistoryList orderInfo) {
        if (orderInfo != null && orderInfo.getStatus() != null) {
            rlOrderView.setVisibility(View.VISIBLE);
            orderId = orderInfo.getId();
            consOrderNO.setVisibility(View.GONE);
            ivKioskOrder.setVisibility(View.GONE);
            if (CartTextFormatter.isEmpty(orderInfo.getOrderDisplayNumber())) {
                if (orderInfo.getKioskDisplayNumber() != null && !CartTextFormatter.isEmpty(orderInfo.getKioskDisplayNumber())) {
                    consOrderNO.setVisibility(View.VISIBLE);
                    ivKioskOrder.setVisibility(View.VISIBLE);
                    tvOrderNo.setText(CartTextFormatter.formatRedHighlight(tvOrderDate.getContext().getString(R.string.s_order_number), orderInfo.getKioskDisplayNumber()));
                    if (PrefManager.getInstance().isArabicLanguage()) {
                        ivKioskOrder.setImageResource(R.drawable.ic_orders_kiosk_ar);
                    } else {
                        ivKioskOrder.setImageResource(R.drawable.ic_orders_kiosk);
                    }
                }
            }else {
                consOrderNO.setVisibility(View.VISIBLE);
                tvOrderNo.setText(CartTextFormatter.formatRedHighlight(tvOrderDate.getContext().getString(R.string.s_order_number), orderInfo.getOrderDisplayNumber()));
            }
            if (orderInfo.getStatus() == OrderHistoryList.OrderStatus.PENDING) {
                tvOrderId.setText(tvOrderId.getContext().getString(R.string.pending_confirmation));
            }else {
                if (CartTextFormatter.isEmpty(orderInfo.getuOrderRef())) {
                    tvOrderId.setVisibility(View.GONE);
                }else {
                    tvOrderId.setText(CartTextFormatter.formatPriceWithCurrency(tvOrderDate.getContext().getString(R.string.order_no), orderInfo.getuOrderRef()));
                }
            }
            tvOrderDate.setText(ViewFinder.formatDate(orderInfo.getCreatedAt(), "dd MMM yyyy"));
            // The quantity drives the plural, so 0 or 1 uses the singular item text.
            tvOrderItemCount.setText(String.format(Locale.ENGLISH, "%d %s", orderInfo.getQuantity(), orderInfo.getQuantity() > 1 ? tvOrderItemCount.getContext().getString(R.string.items) : tvOrderItemCount.getContext().getString(R.string.item)));
            tvOrderItemDesc.setText(orderInfo.getName());
            tvOrderPrice.setText(String.format(Localizer.getInstance(App.appContext).getString(R.string.txt_product_price), CartTextFormatter.formatDecimal(orderInfo.getProductPrice()), AppComponent.getInstance().currencyHelper.getCurrency()));
            tvOrderStatus.setText(orderInfo.getStatus().getSt());
            if (orderInfo.getStatus() == OrderHistoryList.OrderStatus.DELIVERED) {
                tvOrderStatus.setTextColor((Localizer.getInstance(App.appContext).getColor(R.color.colorDeliverStatusText)));
            } else {
                tvOrderStatus.setTextColor((Localizer.getInstance(App.appContext).getColor(R.color.colorPrimary)));
            }
            rbSelection.setVisibility(View.GONE);
        }else {
            rlOrderView.setVisibility(View.GONE);
        }
    }
}
