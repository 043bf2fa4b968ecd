/*
 * Loads the order once, then polls its status while the fragment is resumed, redrawing the whole
 * page through bindOrder each time. Status updates and pushed tracking data are merged into the
 * held OrderInfo before rebinding. bindStatus maps the status to a four-step timeline and decides
 * which panels show: error, rating, failed-order feedback and the collect question. Clicks arrive
 * at onViewClicked, and calls, navigation and closing go to the host Callback. Two flags,
 * collectAnswered and feedbackSubmitted, keep answered panels hidden across later polls.
 */
package com.sydevan.me.ui.orderstatus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;
import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.riderTracking.ui.RiderRatingListener;
import com.sydevan.me.util.CustomSpinner;
import com.torlevex.api.model.OrderTrackingDataResponse;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.Amount;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.sydevan.me.data.model.checkoutApi.OrderDisplayMessage;
import com.torlevex.api.model.order.OrderSatusModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;

import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.config.OrderStatusDetails;
import com.torlevex.api.model.config.OrderStatusMap;
import com.torlevex.api.model.config.ThankYouPagePrepTextModel;

import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Thank-you page shown after an order is placed: order summary, a status timeline that is polled
 * until the order is closed, the store to call, the SMS opt-in and the order rating with a reason
 * when the order failed or was not collected.
 */
public class OrderStatusFragment extends BaseFragment {

    /**
     * Passed to onOrderStatusClosed when home is tapped and the back stack is not to be cleared.
     */
    public static final int DEFAULT_VALUE = 0;

    /** What the host does for the thank-you page. */
    public interface Callback {
        void clearBackStack();

        void onOrderStatusClosed(int modeOfService);

        void createReorderShortcut(String orderNumber);

        void openTrackOrder();

        void openCustomerCare(boolean fromClick, boolean fromSideMenu);

        void callNumber(String mobile);
    }

    /**
     * Required: onAttach throws when the host does not implement Callback.
     */
    public Callback host;
    public OrderStatusViewModel orderStatusViewModel;
    /**
     * The same instance as orderStatusViewModel.
     */
    public OrderStatusViewModel viewModel;
    /**
     * Set by the first successful details load; status and tracking updates change it in place.
     */
    public OrderInfo orderInfo;
    public String orderId;
    /**
     * The grand total shown when the order's amounts carry no TOTAL entry.
     */
    public float totalAmount;
    /**
     * From the navigateToHome argument; it chooses between clearing the back stack and closing
     * when home is tapped.
     */
    public boolean isClearBackStack;
    public boolean isFromCart;
    /**
     * The billing rows start shown; tapping the total label or the arrow toggles them.
     */
    public boolean billingShown = true;
    /**
     * The current star rating, set through handleRatingSubmit; 0 means none has been chosen yet.
     */
    public float rating;
    /**
     * The number callStore picks for the call sheet: the store's first phone, or else the support
     * number.
     */
    public String pendingAction;
    /** Yes or No was tapped on "Did you collect your order?": the status polls do not ask again. */
    public boolean collectAnswered;
    /** The rating was sent: the status polls do not show the feedback panels again. */
    public boolean feedbackSubmitted;
    public Unbinder unbinder;

    // Bound by OrderStatusFragment_ViewBinding.
    public AppCompatTextView tvToolbarTitle, tvStatus, tvDes, tvDate, tvDateThankYou, tvGetSms, tvTrackOrder,
            tvOrderSummaryLabel, tvDeliveryAddressLabel, tvCompleteAddress, tvPaymentInfo, tvPaymentInfoDesc,
            tvItemLabel, tvGtLabel, tvGrandTotalPrice, tvOrderErrorTitle, tvOrderErrorDesc, tvErrorStatusTitle,
            tvErrorStatusDesc, tvWriteToUsLabel, tvQueryDesc, tvShareFriends, tvStoreName, tvStoreAddress,
            tvPaymentMethodName, tvOrderId, tvSupportEmail, tvSelectReason, tvSelectReasonFailed, tvHeader,
            tvHeaderFailed, tvSubHeader, tvSubHeaderFailed, tvEmptyDes, tvEmptyDesFailed, tvTime,
            tvPayModeSelected, tvNearestLandmarkHeader, tvNearestLandmark, tvPoint, tvMsg, tvMsg_2, tvMsg_3,
            tvOrderNo, lblNonDeliveryOrderId, tvNonDeliveryOrderId, lblNonDeliveryCarNo, tvNonDeliveryCarNo;
    public AppCompatImageView ivHome, ivOrderImage, ivBillingDropDown, ivRefresh, ivLoader, ivCallStore, ivDropdown,
            ivDropdownFailed, ivClock, ivEarningInfo, imageView1, imageView2, imageView3, imageView4, ivCongratsBg;
    public Toolbar toolbar;
    public View vOrderStatusContainer, vPaymentTopDivider, vPaymentBottomDivider, vItemsBottomDivider,
            viewOrderIdSeperator, viewOrderNo, clMainOrderTrackingView, ncOrderStatusMapView,
            layoutDidYouCollectYourOrder, layoutConnectCallStore, layoutOrderTrackingProgress;
    public ConstraintLayout clOrderStatusContainer, clOrderSummaryCont, clOrderErrorContainer, clSupportContainer,
            clStoreContainer, clPaymentRefund, clFeedbackView, clRatingContainer, feedbackViewFalied,
            clFeedbackHeaderView, clFeedbackHeaderViewFailed, feedbackBottomView, feedbackBottomViewFailed,
            clContainer, consOrderId;
    public LinearLayout llItemsContainer, llBillingContainer, llPotentialEarning;
    public AppCompatEditText etDescription, etDescriptionFailed;
    public CustomSpinner dropdownReason, dropdownReasonFailed;
    public RatingBar ratingBar;
    public AppCompatButton btnSend, btnSendFailed, btnYesOrderDelivered, btnNoOrderNotDelivered;
    public FrameLayout frameKfcCare, flShimmer, flMockStore, flClickCollect;
    public ShimmerFrameLayout shimmeritemListMock, shimmerFrameLayout;
    public ProgressBar progressBar1, progressBar2, progressBar3;
    public TextView tvOrderCurrentStatus, tvOrderCurrentStatusSub, tvOrderCollectedText, tvOrderEstimatedStatus,
            tvOrderEstimatedTime, tvRestaurantName, tvRestaurantAddress1, tvRestaurantAddress2;

    public static OrderStatusFragment newInstance(String orderId, float totalAmount, boolean navigateToHome, boolean isFromCart) {
        OrderStatusFragment fragment = new OrderStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putFloat("totalAmount", totalAmount);
        bundle.putBoolean("navigateToHome", navigateToHome);
        bundle.putBoolean("isFromCart", isFromCart);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof Callback)) {
            throw new IllegalStateException("Host must implement OrderStatusFragment.Callback");
        }
        host = (Callback) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            orderId = args.getString("orderId");
            totalAmount = args.getFloat("totalAmount");
            isClearBackStack = args.getBoolean("navigateToHome");
            isFromCart = args.getBoolean("isFromCart");
        }
        // Scoped to the fragment and created in onCreate, so it outlives the view. onResume and
        // onPause drive its polling.
        orderStatusViewModel = new ViewModelProvider(this).get(OrderStatusViewModel.class);
        viewModel = orderStatusViewModel;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_status, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etDescription.addTextChangedListener(new DescriptionTextWatcher(this));
        // Only the failed-order Send depends on this field, so its watcher re-checks only that
        // button.
        etDescriptionFailed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateFailedSubmitState(OrderStatusFragment.this);
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RiderRatingListener(1, this));
        // Each emission of reasons replaces both spinners' adapters and selection listeners. The
        // same list feeds the rating dropdown and the failed-order dropdown.
        orderStatusViewModel.feedbackReasons.observe(getViewLifecycleOwner(), reasons -> {
            dropdownReason.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, reasons));
            dropdownReason.setOnItemSelectedListener(new ReasonSpinnerListener(this, reasons));
            dropdownReasonFailed.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, reasons));
            dropdownReasonFailed.setOnItemSelectedListener(new FailedReasonSpinnerListener(this, reasons));
        });
        orderStatusViewModel.loadFeedbackReasons();
        // Both Send buttons get their first state before any input; with the rating at 0, the
        // rating Send starts disabled.
        updateSubmitState(this);
        updateFailedSubmitState(this);

        orderStatusViewModel.orderDetails.observe(getViewLifecycleOwner(), this::onOrderDetails);
        orderStatusViewModel.orderStatus.observe(getViewLifecycleOwner(), this::onOrderStatus);
        orderStatusViewModel.actionEvent.observe(getViewLifecycleOwner(), event -> {
            // Dials only a non-empty number, and only once per event.
            if (event != null && !event.isAlreadyHandled() && !TextUtils.isEmpty(event.getData())) host.callNumber(event.getData());
        });
        orderStatusViewModel.smsResult.observe(getViewLifecycleOwner(), result -> {
            if (result != null && result.isSuccessful()) {
                // Once the SMS opt-in succeeds, its link is hidden; a failure shows the server's
                // message.
                tvGetSms.setVisibility(View.GONE);
            } else if (result != null) {
                showMessage(result.getMsg());
            }
        });
        orderStatusViewModel.feedbackResult.observe(getViewLifecycleOwner(), result -> {
            hideProgress();
            if (result != null && result.isSuccessful()) {
                // Set before the panels are hidden, so bindStatus keeps both feedback panels
                // hidden on later polls.
                feedbackSubmitted = true;
                clFeedbackView.setVisibility(View.GONE);
                feedbackViewFalied.setVisibility(View.GONE);
            } else if (result != null) {
                showMessage(result.getMsg());
            }
        });
        // The loader shows until onOrderDetails answers, whatever the result.
        showProgress();
        orderStatusViewModel.loadOrderDetails(orderId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling runs only while the fragment is resumed and only with an order id; onPause stops
        // it.
        if (orderId != null) orderStatusViewModel.startStatusPolling(orderId);
    }

    @Override
    public void onPause() {
        super.onPause();
        orderStatusViewModel.stopStatusPolling();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    private void onOrderDetails(Result<OrderInfo> result) {
        hideProgress();
        shimmerFrameLayout.setVisibility(View.GONE);
        flShimmer.setVisibility(View.GONE);
        // A null result, a failed call or a missing order all show the error container, with the
        // server's message when there is one and a generic text otherwise.
        if (result == null || !result.isSuccessful() || result.getData() == null) {
            clOrderErrorContainer.setVisibility(View.VISIBLE);
            tvOrderErrorDesc.setText(result != null && !TextUtils.isEmpty(result.getMsg()) ? result.getMsg() : getString(R.string.txt_something_went_wrong));
            return;
        }
        orderInfo = result.getData();
        bindOrder(orderInfo);
        // The reorder shortcut is created with the loaded order's id, after binding.
        if (host != null) host.createReorderShortcut(orderInfo.getOrderId());
    }

    private void onOrderStatus(Event<OrderSatusModel> event) {
        // Status updates that arrive before the details have loaded are dropped, since there is no
        // order to merge them into.
        if (event == null || event.isAlreadyHandled() || orderInfo == null) return;
        OrderSatusModel status = event.getData();
        // The status is always taken, but other parts replace the held order only when they are
        // non-null. The order reference is filled in only while it is still empty.
        if (status.getBsp() != null) orderInfo.setBsp(status.getBsp());
        orderInfo.setStatus(status.getStatus());
        if (status.getOrderDisplayMessage() != null) orderInfo.setOrderDisplayMessage(status.getOrderDisplayMessage());
        if (TextUtils.isEmpty(orderInfo.getuOrderRef()) && !TextUtils.isEmpty(status.getuOrderRef())) {
            orderInfo.setuOrderRef(status.getuOrderRef());
        }
        bindOrder(orderInfo);
    }

    /** Step of the four-step timeline an order status stands at; 0 for failed or unknown orders. */
    public static int statusStep(OrderInfo.OrderStatus status) {
        if (status == null) return 0;
        // For example, BEING_PREPARED gives 2 and ON_THE_WAY gives 3; CANCELED, FAILURE and any
        // other value fall to the default 0.
        switch (status) {
            case PENDING:
            case CONFIRMED:
                return 1;
            case BEING_PREPARED:
                return 2;
            case READY:
            case ON_THE_WAY:
                return 3;
            case DELIVERED:
            case CLOSED:
                return 4;
            default:
                return 0;
        }
    }

    /** No more status changes come after these. */
    public static boolean isFinalStatus(OrderInfo.OrderStatus status) {
        return status == OrderInfo.OrderStatus.DELIVERED || status == OrderInfo.OrderStatus.CLOSED
                || status == OrderInfo.OrderStatus.CANCELED || status == OrderInfo.OrderStatus.FAILURE;
    }

    public static boolean isFailedStatus(OrderInfo.OrderStatus status) {
        return status == OrderInfo.OrderStatus.CANCELED || status == OrderInfo.OrderStatus.FAILURE;
    }

    public void bindOrder(OrderInfo order) {
        // Callers such as applyOrderTrackingData may arrive when there is no view; the binding
        // then does nothing.
        if (order == null || getView() == null) return;
        // The display number is preferred; otherwise the order reference is shown, which
        // onOrderStatus may fill in later.
        String number = order.getOrderDisplayNumber() != null ? order.getOrderDisplayNumber() : order.getuOrderRef();
        tvOrderId.setText(number);
        tvOrderNo.setText(number);
        tvNonDeliveryOrderId.setText(number);
        // The creation time is formatted in the time zone stored in preferences.
        tvDate.setText(CheckoutHelper.formatDateInZone("dd MMM yyyy | hh:mm a", PrefManager.getInstance().getTimeZone(), order.getCreatedAt()));
        boolean delivery = "DELIVERY".equalsIgnoreCase(order.getOrderType());
        // The order-id box shows for every order type except delivery.
        consOrderId.setVisibility(delivery ? View.GONE : View.VISIBLE);
        tvNonDeliveryCarNo.setText(order.getCarHopNo());
        // The car-number label and value show only when the order has a car-hop number.
        boolean carhop = !TextUtils.isEmpty(order.getCarHopNo());
        lblNonDeliveryCarNo.setVisibility(carhop ? View.VISIBLE : View.GONE);
        tvNonDeliveryCarNo.setVisibility(carhop ? View.VISIBLE : View.GONE);
        if (order.getAddress() != null) {
            tvCompleteAddress.setText(order.getAddress().getDescription());
            tvNearestLandmark.setText(order.getAddress().getHowToReach());
        }
        if (order.getStore() != null) {
            tvStoreName.setText(order.getStore().getLocalizedName());
            tvRestaurantName.setText(order.getStore().getLocalizedName());
            tvStoreAddress.setText(order.getStore().getAddress());
            tvRestaurantAddress1.setText(order.getStore().getAddress());
        }
        if (order.getPayment() != null) {
            tvPaymentMethodName.setText(CheckoutHelper.formatPaymentName(order.getPayment().getName()));
        }
        bindItems(order);
        bindAmounts(order);
        bindStatus(order.getStatus());
    }

    private void bindItems(OrderInfo order) {
        // Rows are rebuilt from scratch on every bind, so repeated polls do not duplicate them.
        llItemsContainer.removeAllViews();
        if (order.getItems() == null) return;
        for (JsonObject item : order.getItems()) {
            TextView row = new TextView(requireContext());
            // A missing name becomes empty and a missing qty becomes 1. For example, name Burger
            // with qty 2 gives "2 x Burger", and an item without qty gives "1 x Burger".
            String name = item.has("name") ? item.get("name").getAsString() : "";
            int quantity = item.has("qty") ? item.get("qty").getAsInt() : 1;
            row.setText(String.format("%d x %s", quantity, name));
            llItemsContainer.addView(row);
        }
    }

    private void bindAmounts(OrderInfo order) {
        llBillingContainer.removeAllViews();
        // Starts from the argument total and is replaced by the TOTAL entry when there is one.
        float total = totalAmount;
        HashMap<String, String> labels = CheckoutHelper.getCountryConstants() != null
                ? CheckoutHelper.getCountryConstants().getCartAmountHashmap() : null;
        if (order.getAmount() != null) {
            for (Amount amount : order.getAmount()) {
                // The TOTAL entry sets the grand total and gets no row of its own.
                if ("TOTAL".equals(amount.getType())) {
                    total = amount.getAmount();
                    continue;
                }
                TextView row = new TextView(requireContext());
                // The label comes from the country's cart amount map and falls back to the raw
                // type. For example, a type with no map entry shows the type itself, then the
                // currency and the amount.
                String label = labels != null && labels.get(amount.getType()) != null ? labels.get(amount.getType()) : amount.getType();
                row.setText(String.format("%s  %s %s", label, PrefManager.getInstance().getCurrency(), amount.getAmount()));
                llBillingContainer.addView(row);
            }
        }
        tvGrandTotalPrice.setText(String.format("%s %s", PrefManager.getInstance().getCurrency(), total));
    }

    private void bindStatus(OrderInfo.OrderStatus status) {
        // Failed orders get step 0, so no dot or bar is filled and the tracking progress is hidden
        // in favour of the error and refund panels.
        int step = statusStep(status);
        boolean failed = isFailedStatus(status);
        clOrderErrorContainer.setVisibility(failed ? View.VISIBLE : View.GONE);
        clPaymentRefund.setVisibility(failed ? View.VISIBLE : View.GONE);
        layoutOrderTrackingProgress.setVisibility(failed ? View.GONE : View.VISIBLE);
        feedbackViewFalied.setVisibility(failed && !feedbackSubmitted ? View.VISIBLE : View.GONE);
        // The rating panel appears at step 4 (delivered or closed), and the failed-order feedback
        // appears on cancel or failure, both only until feedback has been sent.
        clFeedbackView.setVisibility(step == 4 && !feedbackSubmitted ? View.VISIBLE : View.GONE);
        // The collect question is only for non-delivery orders at step 3 (ready or on the way),
        // and only until Yes or No is tapped.
        layoutDidYouCollectYourOrder.setVisibility(step == 3 && !collectAnswered && !"DELIVERY".equalsIgnoreCase(orderInfo.getOrderType()) ? View.VISIBLE : View.GONE);
        AppCompatImageView[] dots = {imageView1, imageView2, imageView3, imageView4};
        ProgressBar[] bars = {progressBar1, progressBar2, progressBar3};
        // Dot i is selected while i < step, and bar i is full while i + 1 < step. Step 2 selects
        // the first two dots and fills only the first bar; step 4 selects all four dots and fills
        // all three bars.
        for (int i = 0; i < dots.length; i++) dots[i].setSelected(i < step);
        for (int i = 0; i < bars.length; i++) bars[i].setProgress(i + 1 < step ? 100 : 0);
        if (status != null) tvStatus.setText(status.getSt());
        // The thank-you details go to OrderStatusDetailsConsumer only when prepTextDetails finds
        // text.
        Optional.ofNullable(prepTextDetails(orderInfo)).ifPresent(new OrderStatusDetailsConsumer(this));
        OrderDisplayMessage message = orderInfo.getOrderDisplayMessage();
        if (message != null) {
            // The status message follows the app language: Arabic text when Arabic is on, English
            // otherwise.
            OrderDisplayMessage.DisplayMessageData text = PrefManager.isArabicLanguage() ? message.getAr() : message.getEn();
            if (text != null) {
                tvOrderCurrentStatus.setText(CheckoutHelper.safeString(text.getTitle()));
                tvOrderCurrentStatusSub.setText(CheckoutHelper.safeString(text.getDesc()));
            }
        }
    }

    /** The country's thank-you text (THANK_YOU_PAGE_PREP_TEXT_MODEL) for the order's type and status, card or cash. */
    public static OrderStatusDetails prepTextDetails(OrderInfo order) {
        ThankYouPagePrepTextModel prep = PrefManager.getInstance().getThankYouPagePrepText();
        // There is no text without the config, a status or an order type.
        if (prep == null || order.getStatus() == null || order.getOrderType() == null) return null;
        // The type is upper-cased with the root locale. DINEIN uses the self-service texts, and
        // any type other than DELIVERY, DRIVETHRU, CARHOP or DINEIN uses the pickup texts.
        String type = order.getOrderType().toUpperCase(java.util.Locale.ROOT);
        OrderStatusMap map = type.equals("DELIVERY") ? prep.getDeliveryOrder() : type.equals("DRIVETHRU") ? prep.getDriveThruOrder()
                : type.equals("CARHOP") ? prep.getCarhopOrder() : type.equals("DINEIN") ? (prep.getDineInOrder() != null ? prep.getDineInOrder().getSelfService() : null)
                : prep.getPickupOrder();
        if (map == null) return null;
        com.torlevex.api.model.config.OrderStatus texts;
        switch (order.getStatus()) {
            case PENDING: texts = map.getPendingStatus(); break;
            case CONFIRMED: texts = map.getConfirmedStatus(); break;
            case BEING_PREPARED: texts = map.getBeingPreparedStatus(); break;
            case READY: texts = map.getReadyStatus(); break;
            case ON_THE_WAY: texts = map.getOnthewayStatus(); break;
            case DELIVERED: texts = map.getDeliveredStatus(); break;
            // CLOSED, CANCELED, FAILURE and any other status have no texts.
            default: return null;
        }
        if (texts == null) return null;
        // The payment counts as cash when its method id equals the cash-on-delivery id from
        // preferences. Any other payment, or a missing one, gets the card text.
        boolean cash = order.getPayment() != null && order.getPayment().getPaymentMethodId() != null
                && order.getPayment().getPaymentMethodId().equals(PrefManager.getInstance().getCashOnDelivery());
        return cash ? texts.getCodDetail() : texts.getCardDetail();
    }

    /** Live kitchen timestamps pushed for the order: only the status is taken over. */
    public static void applyOrderTrackingData(OrderStatusFragment fragment, OrderTrackingDataResponse data) {
        // Only the status is taken over. A missing fragment, payload, held order or status leaves
        // the page unchanged.
        if (fragment == null || data == null || fragment.orderInfo == null || data.getOrderStatus() == null) return;
        fragment.orderInfo.setStatus(data.getOrderStatus());
        fragment.bindOrder(fragment.orderInfo);
    }

    public static void handleRatingSubmit(OrderStatusFragment fragment, float rating) {
        // Stores the rating and refreshes the Send button; nothing is sent here.
        fragment.rating = rating;
        updateSubmitState(fragment);
    }

    /** A rating chosen in the host's rating prompt; with submit it is sent at once. */
    public void onRatingSelected(int selectedRating, boolean submit) {
        // The listener is removed while the bar is set, because setRating notifies the change
        // listener; it is put back right after.
        ratingBar.setOnRatingBarChangeListener(null);
        ratingBar.setRating(selectedRating);
        ratingBar.setOnRatingBarChangeListener(new RiderRatingListener(1, this));
        handleRatingSubmit(this, selectedRating);
        if (submit) {
            showProgress();
            // Sent with the current description and the selected reason text.
            orderStatusViewModel.submitRating(selectedRating, String.valueOf(etDescription.getText()),
                    String.valueOf(tvSelectReason.getText()), orderInfo);
        }
    }

    /** Send is enabled once there is a rating, and, for a low rating, a reason and a description. */
    public static void updateSubmitState(OrderStatusFragment fragment) {
        // A rating counts as low when it is above 0 and below 3, for example 2.5; only then is the
        // reason and description panel shown.
        boolean lowRating = fragment.rating > 0 && fragment.rating < 3;
        fragment.feedbackBottomView.setVisibility(lowRating ? View.VISIBLE : View.GONE);
        fragment.btnSend.setEnabled(isFeedbackComplete(fragment.rating, fragment.tvSelectReason.getText(), fragment.etDescription.getText()));
    }

    public static void updateFailedSubmitState(OrderStatusFragment fragment) {
        fragment.btnSendFailed.setEnabled(!TextUtils.isEmpty(fragment.tvSelectReasonFailed.getText())
                && !TextUtils.isEmpty(fragment.etDescriptionFailed.getText()));
    }

    public static boolean isFeedbackComplete(float rating, CharSequence reason, CharSequence description) {
        // For example, rating 0 is never complete, 4 is complete without any text, and 2 needs
        // both a reason and a description.
        if (rating <= 0) return false;
        return rating >= 3 || (!TextUtils.isEmpty(reason) && !TextUtils.isEmpty(description));
    }

    /** The call-store sheet; its call button (OrderStatusActionCallback) calls the store, else customer support. */
    private void callStore() {
        // With no loaded order, no store or an empty first phone, the sheet's number falls back to
        // the support number.
        pendingAction = orderInfo != null && orderInfo.getStore() != null && !TextUtils.isEmpty(orderInfo.getStore().getPhone1())
                ? orderInfo.getStore().getPhone1() : PrefManager.getInstance().getSupportNumber();
        DialogHelper.showCallStoreSheet(getActivity(), new OrderStatusActionCallback(this));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_home) {
            // Home either clears the back stack or reports closing with DEFAULT_VALUE, depending
            // on navigateToHome.
            if (isClearBackStack) host.clearBackStack();
            else host.onOrderStatusClosed(DEFAULT_VALUE);
        } else if (id == R.id.tv_get_sms) {
            orderStatusViewModel.requestStatusSms(orderId);
        } else if (id == R.id.tv_track_order) {
            host.openTrackOrder();
        } else if (id == R.id.tv_gt_label || id == R.id.iv_billing_dropdown) {
            billingShown = !billingShown;
            llBillingContainer.setVisibility(billingShown ? View.VISIBLE : View.GONE);
            // The arrow is rotated 180 degrees while the billing rows are shown.
            ivBillingDropDown.setRotation(billingShown ? 180 : 0);
        } else if (id == R.id.tv_support_email) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + tvSupportEmail.getText()));
            // The mail app opens only when some activity can handle the mailto intent.
            if (intent.resolveActivity(requireContext().getPackageManager()) != null) startActivity(intent);
        } else if (id == R.id.iv_refresh) {
            // Refresh restarts polling for the order.
            orderStatusViewModel.startStatusPolling(orderId);
        } else if (id == R.id.tv_select_reason) {
            dropdownReason.performClick();
        } else if (id == R.id.tv_select_reason_failed) {
            dropdownReasonFailed.performClick();
        } else if (id == R.id.iv_call_store || id == R.id.iv_call_dine_in_store || id == R.id.tv_call_store_order_not_delivered) {
            callStore();
        } else if (id == R.id.btn_send) {
            showProgress();
            // The rating is cast to int, so 3.5 stars is sent as 3.
            orderStatusViewModel.submitRating((int) rating, String.valueOf(etDescription.getText()), String.valueOf(tvSelectReason.getText()), orderInfo);
        } else if (id == R.id.btn_send_failed) {
            showProgress();
            // Failed-order feedback is always sent with rating 1.
            orderStatusViewModel.submitRating(1, String.valueOf(etDescriptionFailed.getText()), String.valueOf(tvSelectReasonFailed.getText()), orderInfo);
        } else if (id == R.id.cl_feedback_header_view) {
            feedbackBottomView.setVisibility(feedbackBottomView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.cl_feedback_header_view_failed) {
            feedbackBottomViewFailed.setVisibility(feedbackBottomViewFailed.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.frame_kfc_care) {
            host.openCustomerCare(true, false);
        } else if (id == R.id.btn_yes_order_delivered || id == R.id.fl_click_collect) {
            // Yes, or a tap on the click-and-collect box, answers the question and shows the
            // collected note.
            collectAnswered = true;
            layoutDidYouCollectYourOrder.setVisibility(View.GONE);
            tvOrderCollectedText.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_no_order_not_delivered) {
            // No answers the question and shows the call-store panel instead.
            collectAnswered = true;
            layoutDidYouCollectYourOrder.setVisibility(View.GONE);
            layoutConnectCallStore.setVisibility(View.VISIBLE);
        } else if (id == R.id.iv_navigation) {
            // Navigation opens only when the order and its store are known.
            if (orderInfo != null && orderInfo.getStore() != null) {
                CheckoutHelper.openMapsNavigation(orderInfo.getStore().getLocation(), getActivity());
            }
        }
    }
}
