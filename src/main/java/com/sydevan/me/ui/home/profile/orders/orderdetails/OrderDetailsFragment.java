/*
 * Shows one order's details: its items in a list, a price breakdown built row by row, the order
 * number, ID and date, and where it goes (a delivery address or a store). onCreate reads either a
 * parceled order or a bare order id from the arguments. onViewCreated sets up the activity-scoped
 * view model and a loyalty view model, then calls loadOrderDetails. That method sends the API
 * request with two live datas, one for the result and one for errors, and each is observed with
 * the view lifecycle. The static bindOrderInfo and handleFailure take the fragment as a parameter
 * and fill or report into its views, and onRetry restarts the load. The hosting activity must
 * implement LoginHost.
 */
package com.sydevan.me.ui.home.profile.orders.orderdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.adapter.OrderDetailAdapter;
import com.sydevan.me.util.DialogHelper;
import com.google.android.material.snackbar.Snackbar;
import com.kfc.oman.R;
import com.pelrolia.sdk.data.remote.ApiManager;
import com.pelrolia.sdk.data.repository.LoyaltyRewardOfferRepositoryImpl;
import com.pelrolia.sdk.domain.use_case.reward_home.RewardsOfferUseCase;
import com.pelrolia.sdk.presentation.pelrolia_home.viewmodel.LoyaltyRewardsOfferViewModel;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.checkoutapi.Amount;
import com.torlevex.api.model.checkoutapi.OrderInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.DependencyProvider;
import app.core.data.util.tracking.analytics.EditTextUtils;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.MultiScreenObserver;
import app.core.data.util.tracking.analytics.OrderDetailUseCase;
import app.core.data.util.tracking.analytics.OrderDetailViewModel;
import app.core.data.util.tracking.analytics.OrderDetailsCallback;
import app.core.data.util.tracking.analytics.ResultLiveData;
import app.core.data.util.tracking.analytics.RetryCallback;
import app.core.data.util.tracking.analytics.ShippingInfoClickListener;
import app.core.data.util.tracking.analytics.AmountInfoClickListener;
import app.core.data.util.tracking.analytics.TaxInfoClickListener;
import app.core.data.util.tracking.analytics.ViewFinder;
import androidx.lifecycle.ViewModelProvider;
import app.core.data.util.tracking.analytics.CountObserver;
import app.core.data.util.tracking.analytics.CurrencyHelper;

/**
 * The fragment is itself a RetryCallback, and handleFailure passes it to the error snackbar, so a
 * retry there ends in onRetry and a fresh loadOrderDetails.
 */
public class OrderDetailsFragment extends BaseFragment implements RetryCallback {
    /**
     * ButterKnife.bind in onCreateView assigns these view fields, so they are null until that call
     * has run.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_more)
    AppCompatImageView ivMore;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.rv_order_detail)
    RecyclerView rvOrderDetail;
    @BindView(R.id.iv_food_processing)
    ImageView ivFoodProcessing;
    @BindView(R.id.tv_msg)
    AppCompatTextView tvMsg;
    @BindView(R.id.tv_msg_2)
    AppCompatTextView tvMsg_2;
    @BindView(R.id.tv_msg_3)
    AppCompatTextView tvMsg_3;
    @BindView(R.id.tv_complete_address)
    AppCompatTextView tvCompleteAddress;
    @BindView(R.id.iv_tag_image)
    AppCompatImageView ivTagImage;
    @BindView(R.id.tv_tag_name)
    AppCompatTextView tvTagName;
    @BindView(R.id.ll_order_id_container)
    ConstraintLayout llOrderIdContainer;
    @BindView(R.id.tv_order_id)
    AppCompatTextView tvOrderId;
    @BindView(R.id.tv_order_date)
    AppCompatTextView tvOrderDate;
    @BindView(R.id.tv_total_items)
    AppCompatTextView tvTotalItems;
    @BindView(R.id.ll_order_price_cont)
    LinearLayout llOrderPriceContainer;
    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;

    @BindView(R.id.iv_rider_status)
    ImageView ivRiderStatus;

    @BindView(R.id.tv_delivery_title)
    AppCompatTextView tvDeliveryTitle;
    @BindView(R.id.tv_delivery_desc)
    AppCompatTextView tvDeliveryDesc;

    @BindView(R.id.tv_order_preparation_title)
    AppCompatTextView tvOrderPreparationTitle;

    @BindView(R.id.cl_address_container)
    ConstraintLayout clAddressContainer;
    @BindView(R.id.cl_order_status_container)
    ConstraintLayout clOrderStatusContainer;
    @BindView(R.id.cl_food_preparation_cont)
    ConstraintLayout clFoodPreparationCont;
    @BindView(R.id.cl_order_price_container)
    ConstraintLayout clOrderPriceContainer;
    @BindView(R.id.cl_ordered_delivered_container)
    ConstraintLayout clOrderedDeliveredContainer;
    @BindView(R.id.tv_order_no)
    AppCompatTextView tvOrderNo;
    @BindView(R.id.iv_kiosk_order)
    AppCompatImageView ivKioskOrder;
    @BindView(R.id.iv_earning_info)
    AppCompatImageView ivEarningInfo;
    @BindView(R.id.cl_expend_order_status)
    ConstraintLayout clExpendOrderStatus;
    @BindView(R.id.cl_potential_earning)
    ConstraintLayout clPotentialEarning;
    @BindView(R.id.tv_point)
    AppCompatTextView tvPoint;

    /**
     * Set in onViewCreated from an activity-scoped provider, so the same instance is shared with
     * other fragments of that activity and outlives this fragment's view.
     */
    public OrderDetailViewModel orderDetailViewModel;

    public OrderDetailAdapter adapter;
    /**
     * Comes from the "data" argument when present, and bindOrderInfo replaces it with the freshly
     * loaded order.
     */
    public OrderInfo orderInfo;
    /**
     * Starts empty, and loadOrderDetails fills it from orderInfo when no "orderId" argument was
     * given, so later retries reuse the same id.
     */
    public String orderId = "";
    public LoginHost host;
    /**
     * Kept so onDestroyView can dismiss a snackbar still anchored to this view.
     */
    public Snackbar snackbar;
    /**
     * Built by hand in onViewCreated rather than through a provider, so each view creation gets a
     * new instance.
     */
    public LoyaltyRewardsOfferViewModel loyaltyOfferViewModel;

    public static final int INITIAL_STATE = 0;

    public OrderDetailsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is checked at attach time so a wrong host fails at once instead of at the first
        // back click.
        if (context instanceof LoginHost) {
            host = (LoginHost) context;
        } else {
            throw new IllegalStateException(context.getResources().getString(R.string.host_must_implement_iloginhost));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new OrderDetailAdapter();

        // "data" wins when both keys exist; in that case the "orderId" argument is ignored and the
        // id comes from the parceled order.
        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                orderInfo = getArguments().getParcelable("data");
            } else if (getArguments().containsKey("orderId")) {
                orderId = getArguments().getString("orderId");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_details, container, false);
        // Binding must happen before onViewCreated, which touches the toolbar title and the
        // recycler at once.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The snackbar is anchored to clContainer of this view, so it is closed when that view is
        // destroyed.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolbarTitle.setText(getString(R.string.order_detail));
        rvOrderDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrderDetail.setAdapter(adapter);
        // init is called on every view creation with the same tag, even though the instance may be
        // reused across views.
        orderDetailViewModel = new ViewModelProvider(getActivity(), DependencyProvider.getInstance().getViewModelFactory()).get(OrderDetailViewModel.class);
        orderDetailViewModel.init(getActivity(), "OrderDetailsFragment");

        // Repository, use case and view model are chained by hand; only the loyalty earning lookup
        // in bindOrderInfo uses them.
        LoyaltyRewardOfferRepositoryImpl locationDataRepository2 = new LoyaltyRewardOfferRepositoryImpl(ApiManager.Instance.INSTANCE.getApiManagerInstance().getPelroliaService());
        RewardsOfferUseCase rewardsOfferUseCase2 = new RewardsOfferUseCase(locationDataRepository2);
        loyaltyOfferViewModel = new LoyaltyRewardsOfferViewModel(rewardsOfferUseCase2);
        loadOrderDetails();
        // Failures from the request started just above arrive through this error live data.
        orderDetailViewModel.errorLiveData.observe(getViewLifecycleOwner(), new CountObserver(this, 12));

        // Guest users never see the expandable order-status section.
        if (orderDetailViewModel.isGuest()) {
            clExpendOrderStatus.setVisibility(View.GONE);
        }
    }

    public final void loadOrderDetails() {
        // The progress indicator is hidden again at the start of both bindOrderInfo and
        // handleFailure.
        showProgress();
        // An id passed in the arguments takes priority; otherwise the id of the parceled order is
        // used, so one of the two arguments must be present.
        if (CartTextFormatter.isEmpty(orderId)) {
            orderId = orderInfo.getOrderId();
        }
        OrderDetailUseCase orderDetailUseCase = orderDetailViewModel.orderDetailUseCase;
        // Order details are delivered to this live data, failures go to the view model's error live data
        ResultLiveData orderLiveData = new ResultLiveData<>();
        // The callback gets both live datas and picks which one to post to, so this method needs
        // no branch for success or failure.
        orderDetailUseCase.apiService.getOrderDetails(orderId, new OrderDetailsCallback(orderLiveData, orderDetailViewModel.errorLiveData));
        // A new ResultLiveData is made on each call, so each retry adds one observer, tied to the
        // view lifecycle so it stops at onDestroyView.
        orderLiveData.observe(getViewLifecycleOwner(), new MultiScreenObserver(this, 9));
    }

    public static void bindOrderInfo(OrderDetailsFragment fragment, Event data) {
        // Progress is hidden before the guard, so an empty or stale event still ends the loading
        // state.
        fragment.hideProgress();
        // A null event, an event without content, or one already handled leaves the screen
        // unchanged.
        if (data == null || data.peekContent() == null || data.isAlreadyHandled()) {
            return;
        }
        fragment.orderInfo = (OrderInfo) data.getData();
        fragment.adapter.setData(fragment.orderInfo.getItems());
        List<Amount> amount = fragment.orderInfo.getAmount();
        Amount vatAmount = fragment.orderInfo.getVat();
        //Adding multiple inflated views
        fragment.llOrderPriceContainer.removeAllViews();
        Localizer.Companion localizerFactory = Localizer.Companion;

        // Without country constants or their label map, no price rows are built at all and the
        // container stays empty.
        if (CheckoutHelper.getCountryConstants() != null && CheckoutHelper.getCountryConstants().getCartAmountHashmap() != null) {
            HashMap<String, String> cartAmountHashmap = CheckoutHelper.getCountryConstants().getCartAmountHashmap();
            // Makes the divider hiding below happen at most once across all TOTAL rows.
            boolean showDividerLine = true;
            for (Amount amountItem : amount) {
                // These two type checks are case-sensitive, unlike the other type checks in this
                // loop, and they only update the adapter's discount, not this row.
                if (amountItem.getType().equals("DISCOUNT") || amountItem.getType().equals("REWARD_DISCOUNT")) {
                    fragment.adapter.updateDiscount(amountItem.getAmount());
                }
                View view;
                ConstraintLayout rlStrikePrice = null;
                AppCompatTextView tvStrikeAmount;
                // TOTAL rows use their own layout with a divider and a VAT note; rlStrikePrice
                // stays null for them.
                if (amountItem.getType().equalsIgnoreCase("TOTAL")) {
                    view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_single_item_cart_billing_total, fragment.llOrderPriceContainer, false);
                    View v2 = view.findViewById(R.id.v);
                    v2.setVisibility(View.VISIBLE);
                    // The divider is hidden only once, when there is no display number
                    if ((fragment.orderInfo == null || CartTextFormatter.isEmpty(fragment.orderInfo.getOrderDisplayNumber())) && showDividerLine) {
                        v2.setVisibility(View.GONE);
                        showDividerLine = false;
                    }

                    // The VAT note sits inside the TOTAL layout, so it can only appear on a TOTAL
                    // row.
                    AppCompatTextView tvMsg = view.findViewById(R.id.tv_vat_info);
                    // Shown only for a VAT amount above zero; the VAT type is swapped for its
                    // label from the map when a key matches, else the raw type is shown.
                    if (vatAmount != null && vatAmount.getAmount() > 0) {
                        tvMsg.setVisibility(View.VISIBLE);
                        String type = vatAmount.getType();
                        if (cartAmountHashmap != null) {
                            String value = cartAmountHashmap.get(type);
                            if (value != null) {
                                type = value;
                            }
                        }
                        // vat_format is filled with the label, the formatted VAT amount and the
                        // currency, using the app-level localizer rather than this fragment's
                        // context.
                        String msgText = String.format(localizerFactory.getInstance(App.appContext).getString(R.string.vat_format), type, CartTextFormatter.formatDecimal(vatAmount.getAmount()), CurrencyHelper.getCurrency());
                        tvMsg.setText(msgText);
                    } else {
                        tvMsg.setVisibility(View.GONE);
                    }
                } else {
                    // All other types use the plain billing row, which has the strike-price views.
                    view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_single_item_cart_billing, fragment.llOrderPriceContainer, false);
                    rlStrikePrice = view.findViewById(R.id.rl_strike_price);
                    tvStrikeAmount = view.findViewById(R.id.tv_strike_amount);
                }
                TextView tvInfo = view.findViewById(R.id.tv_item_info);
                TextView tvAmount = view.findViewById(R.id.tv_item_amount);

                // The row label falls back to the raw type when the map has no entry, e.g. a type
                // missing from the map shows as that type string.
                String type = amountItem.getType();
                String itemInfo = type;
                if (cartAmountHashmap != null) {
                    String value = cartAmountHashmap.get(type);
                    if (value != null) {
                        itemInfo = value;
                    }
                }
                tvInfo.setText(itemInfo);
                // First written with an empty sign prefix; a subtract row overwrites it just
                // below.
                tvAmount.setText(String.format(Locale.ENGLISH, tvAmount.getContext().getString(R.string.format_product_price), "", CartTextFormatter.formatDecimal(amountItem.getAmount()), CurrencyHelper.getCurrency()));
                // Subtract rows get a "- " prefix and the coupon color, e.g. an amount of 1.5 with
                // action "subtract" reads as "- " then the formatted amount and currency.
                if (amountItem.getAction().equalsIgnoreCase("subtract")) {
                    tvAmount.setText(String.format(Locale.ENGLISH, tvAmount.getContext().getString(R.string.format_product_price), "- ", CartTextFormatter.formatDecimal(amountItem.getAmount()), CurrencyHelper.getCurrency()));
                    tvAmount.setTextColor(localizerFactory.getInstance(App.appContext).getColor(R.color.cart_coupon_apply));
                }

                // The tax info icon is shown only when an exclusive-tax row has at least one
                // sub-tax to list.
                if (amountItem.getType().equalsIgnoreCase("EXCLUSIVE_TAX") && amountItem.getSubTaxList() != null && amountItem.getSubTaxList().size() > 0) {
                    AppCompatImageView ivtaxInfo = view.findViewById(R.id.ic_tax_info);
                    ivtaxInfo.setVisibility(View.VISIBLE);
                    ivtaxInfo.setOnClickListener(new TaxInfoClickListener(fragment, amountItem, tvInfo, cartAmountHashmap));

                } else if (amountItem.getType().equalsIgnoreCase("SHIPPING")) {
                    // Safe to use here because a SHIPPING row is never TOTAL, so it always came
                    // from the plain layout where rlStrikePrice was found.
                    rlStrikePrice.setVisibility(View.GONE);
                    AppCompatImageView ivTaxInfo = view.findViewById(R.id.ic_tax_info);
                    // The shipping info icon depends on a preference flag and is explicitly hidden
                    // when the flag is off.
                    if (PrefManager.getInstance().isDynamicDeliveryTextEnabled()) {
                        ivTaxInfo.setVisibility(View.VISIBLE);
                        ivTaxInfo.setOnClickListener(new ShippingInfoClickListener(fragment, 1, amountItem, tvInfo));
                    } else {
                        ivTaxInfo.setVisibility(View.GONE);
                    }
                }

                // True for any type other than EXCLUSIVE_TAX, SHIPPING and SMALL_ORDER_FEE; the
                // first two get their own icon handling above, and SMALL_ORDER_FEE gets no popup
                // icon at all.
                boolean isRemoveInformation = !amountItem.getType().equalsIgnoreCase("EXCLUSIVE_TAX") && !amountItem.getType().equalsIgnoreCase("SHIPPING") && !amountItem.getType().equalsIgnoreCase("SMALL_ORDER_FEE");

                if (amountItem.getAmountInfoPopUpDetail() != null && isRemoveInformation) {
                    AppCompatImageView ivTaxInfo = view.findViewById(R.id.ic_tax_info);
                    // Checked for null because the row may come from either of the two layouts.
                    if (ivTaxInfo != null) {
                        ivTaxInfo.setVisibility(View.VISIBLE);
                        ivTaxInfo.setOnClickListener(new AmountInfoClickListener(fragment, 1, amountItem, ivTaxInfo));
                    }
                }
                fragment.llOrderPriceContainer.addView(view);
            }
        }

        // Both are hidden first so a re-bind starts clean, then shown only when a number exists.
        fragment.tvOrderNo.setVisibility(View.GONE);
        fragment.ivKioskOrder.setVisibility(View.GONE);

        // A visible number needs a status; the display number takes priority over the kiosk
        // number.
        if (fragment.orderInfo.getStatus() != null) {

            if (!CartTextFormatter.isEmpty(fragment.orderInfo.getOrderDisplayNumber())) {
                fragment.tvOrderNo.setVisibility(View.VISIBLE);
                fragment.tvOrderNo.setText(CartTextFormatter.formatRedHighlight(fragment.tvOrderDate.getContext().getString(R.string.s_order_number), fragment.orderInfo.getOrderDisplayNumber()));
            } else if (fragment.orderInfo.getKioskDisplayNumber() != null && !CartTextFormatter.isEmpty(fragment.orderInfo.getKioskDisplayNumber())) {
                fragment.tvOrderNo.setVisibility(View.VISIBLE);
                fragment.ivKioskOrder.setVisibility(View.VISIBLE);
                fragment.tvOrderNo.setText(CartTextFormatter.formatRedHighlight(fragment.tvOrderDate.getContext().getString(R.string.s_order_number), fragment.orderInfo.getKioskDisplayNumber()));
                // The kiosk arrow image follows the language setting, one drawable for Arabic and
                // another otherwise.
                if (PrefManager.getInstance().isArabicLanguage()) {
                    fragment.ivKioskOrder.setImageResource(R.drawable.ic_arabic_arrow);
                } else {
                    fragment.ivKioskOrder.setImageResource(R.drawable.ic_arrow_recent_order);
                }
            }
        }

        // A pending order shows a localized notice where the order ID would go.
        if (fragment.orderInfo.getStatus() == OrderInfo.OrderStatus.PENDING) {
            EditTextUtils.setLocalizedText(localizerFactory, App.appContext, R.string.pending_confirmation, fragment.tvOrderId);
        } else {
            fragment.tvOrderId.setText(CartTextFormatter.formatPriceWithCurrency(fragment.getString(R.string.s_order_id),

                    fragment.orderInfo.getuOrderRef()));
        }
        fragment.tvOrderDate.setText(ViewFinder.formatDate(fragment.orderInfo.getCreatedAt(), "dd MMM yyyy"));
        // The plural is picked only for counts above one, so 0 and 1 both use the singular, e.g. 2
        // items gives "2 items" and 1 gives "1 item".
        fragment.tvTotalItems.setText(String.format(Locale.ENGLISH, "%d %s", fragment.orderInfo.getItems().size(), fragment.getString(fragment.orderInfo.getItems().size() > 1 ? R.string.items : R.string.item)));
        fragment.ivMore.setVisibility(View.GONE);

        // Delivery orders with an address show the address; otherwise, if a store is set, the
        // store's name and address are shown.
        if (!CartTextFormatter.isEmpty(fragment.orderInfo.getOrderType()) && fragment.orderInfo.getOrderType().equalsIgnoreCase("DELIVERY") && fragment.orderInfo.getAddress() != null) {
            fragment.tvTagName.setText(String.format(Locale.ENGLISH, "%s %s", fragment.getString(R.string.deliver_to), getLocalizedTagName(localizerFactory, fragment.orderInfo.getAddress().getTag())));
            // The switch matches exact uppercase English tags only; any other tag value leaves the
            // tag image as it was.
            switch (fragment.orderInfo.getAddress().getTag()) {
                case "OTHER":
                    fragment.ivTagImage.setImageResource(R.drawable.ic_location);
                    break;
                case "OFFICE":
                    fragment.ivTagImage.setImageResource(R.drawable.ic_office);
                    break;
                case "HOME":
                    fragment.ivTagImage.setImageResource(R.drawable.ic_home);
                    break;
                case "HOTEL":
                    fragment.ivTagImage.setImageResource(R.drawable.ic_hotel);
                    break;
            }
            fragment.tvCompleteAddress.setText(CartTextFormatter.formatAddress(fragment.orderInfo.getAddress(), true));
        } else if (fragment.orderInfo.getStore() != null) {

            // This DRIVETHRU check is case-sensitive, while DELIVERY above ignores case.
            if (!CartTextFormatter.isEmpty(fragment.orderInfo.getOrderType()) && fragment.orderInfo.getOrderType().equals("DRIVETHRU")) {
                fragment.tvTagName.setText(String.format(Locale.ENGLISH, "%s %s", fragment.getString(R.string.drive_through_dash), fragment.orderInfo.getStore().getName()));
            } else {
                // PICKUP with address subtype CARHOP gives the carhop label, PICKUP otherwise
                // gives pickup_from, and any other order type gives dine_in_dash.
                fragment.tvTagName.setText(String.format(Locale.ENGLISH, "%s %s", fragment.getString("PICKUP".equals(fragment.orderInfo.getOrderType()) ? fragment.orderInfo.getAddress() == null || CartTextFormatter.isEmpty(fragment.orderInfo.getAddress().getAddressSubType()) || !fragment.orderInfo.getAddress().getAddressSubType().equalsIgnoreCase("CARHOP") ? R.string.pickup_from : R.string.carhop : R.string.dine_in_dash), fragment.orderInfo.getStore().getName()));
            }
            fragment.ivTagImage.setImageResource(R.drawable.ic_location);
            fragment.tvCompleteAddress.setText(fragment.orderInfo.getStore().getStoreAddress());
        }
        OrderInfo info = fragment.orderInfo;
        // Earnings are fetched only when the stored flag equals 1 and the user is a loyalty user;
        // the result is observed with the fragment, not its view lifecycle.
        if (fragment.orderDetailViewModel.dataManager.prefManager.sharedPreferences.getInt("IS_PELROLIA_ENABLED", 0) == 1 && fragment.loyaltyOfferViewModel.isLoyaltyUser() && info != null) {
            fragment.loyaltyOfferViewModel.getActualEarningBasedOnOrderId(info.getOrderId()).observe(fragment, new OrderEarningObserver(fragment, info));
        }
    }

    // Maps an English or Arabic address tag to its localized label, "other" by default
    private static String getLocalizedTagName(Localizer.Companion localizerFactory, String tag) {
        // Each branch compares the tag, ignoring case, against one escaped literal and one English
        // word; any tag that matches none keeps the default.
        String tagName = localizerFactory.getInstance(App.appContext).getString(R.string.other);
        if (tag.equalsIgnoreCase("\u0627\u0644\u0645\u0646\u0632\u0644") || tag.equalsIgnoreCase("home")) {
            tagName = localizerFactory.getInstance(App.appContext).getString(R.string.home);
        } else if (tag.equalsIgnoreCase("\u0627\u0644\u0645\u0643\u062a\u0628") || tag.equalsIgnoreCase("Office")) {
            tagName = localizerFactory.getInstance(App.appContext).getString(R.string.office);
        } else if (tag.equalsIgnoreCase("\u0622\u062e\u0631") || tag.equalsIgnoreCase("Other")) {
            tagName = localizerFactory.getInstance(App.appContext).getString(R.string.other);
        } else if (tag.equalsIgnoreCase("\u0627\u0644\u0641\u0646\u062f\u0642") || tag.equalsIgnoreCase("Hotel")) {
            tagName = localizerFactory.getInstance(App.appContext).getString(R.string.hotel);
        }
        return tagName;
    }

    public final void trackAmountClick(Amount amountItem) {
        // Tracks only when an amount is given and the view still has a context, formatting it the
        // same way as an unsigned price row.
        if (amountItem != null && clExpendOrderStatus.getContext() != null) {
            String amount = String.format(Locale.ENGLISH, clExpendOrderStatus.getContext().getString(R.string.format_product_price), "", CartTextFormatter.formatDecimal(amountItem.getAmount()), CurrencyHelper.getCurrency());

            FirebaseEventTracker.trackEvent("OrderDetailScreen", amountItem.getType(), amount);
        }
    }

    public static void handleFailure(OrderDetailsFragment fragment, Event data) {
        // Progress is hidden even when the failure carries no data, in which case nothing else
        // happens.
        fragment.hideProgress();
        FailureResponse failureResponse = (FailureResponse) data.getData();
        if (failureResponse != null) {
            // Codes 401 and 410 go to the base class handler; every other code shows a snackbar.
            if (failureResponse.getCode() == 401 || failureResponse.getCode() == 410) {
                fragment.handleFailureResponse(failureResponse);
            } else {
                // The server message is used when present, else a generic one, and the snackbar is
                // stored so onDestroyView can dismiss it.
                fragment.snackbar = CheckoutHelper.showCustomSnackbar(fragment.getActivity(), fragment.clContainer, !CartTextFormatter.isEmpty(failureResponse.getMessage()) ? failureResponse.getMessage() : fragment.getString(R.string.txt_something_went_wrong), fragment);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Relies on onAttach having set host.
        host.onBackClicked();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any popup still showing when the screen pauses.
        DialogHelper.dismissPopup();
    }

    @Override
    public void onRetry() {
        // Called from the failure snackbar; it restarts the load with the stored order id.
        loadOrderDetails();
    }

    /**
     * The hosting activity must implement this, as onAttach checks; this fragment calls
     * onBackClicked from its back button.
     */
    public interface LoginHost {
        void onBackClicked();

        void termsConditionClicked();
    }
}
