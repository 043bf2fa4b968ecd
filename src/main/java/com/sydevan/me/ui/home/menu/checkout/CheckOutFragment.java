/*
 * Runs the checkout screen, from the address or store through to placing the order. onAttach
 * requires the host activity to implement Callback, onCreate builds the view models and reads the
 * arguments, and onViewCreated binds the address, wires the instruction views and registers every
 * observer before it calls validateCart. The answers to cart validation, payment methods, prep
 * time and order placement come back through observer objects, and these read and write the public
 * fields declared below. A pay tap goes through showPaymentPrep or startPaymentThrottled to
 * placeOrder. placeOrder opens the payment sheet, starts the Google Pay pre-check or queues the
 * request while a refresh runs, and only otherwise sends buildOrderRequest to the view model.
 */
package com.sydevan.me.ui.home.menu.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sydevan.me.ui.feedback.PaymentOptionAdapter;
import com.sydevan.me.ui.feedback.SaveCardsAdapter;
import com.sydevan.me.util.PaymentMethodSelectListener;
import com.sydevan.me.util.PaymentSelectionState;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.Gson;
import com.google.android.gms.wallet.WalletConstants;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.kfc.oman.R;
import com.pelrolia.sdk.data.repository.LoyaltyRewardOfferRepositoryImpl;
import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyPotentialEarningResponse;
import com.pelrolia.sdk.domain.use_case.reward_home.RewardsOfferUseCase;
import com.pelrolia.sdk.presentation.pelrolia_home.viewmodel.LoyaltyRewardsOfferViewModel;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.Amount;
import com.torlevex.api.model.CheckoutViewsModel;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.cartModel.CartValidateForCheckoutModel;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.checkoutapi.Data;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.checkoutapi.PaymentOption;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.promotions.Deal;
import com.torlevex.api.model.config.GoGreenOptions;
import com.torlevex.api.model.config.Instructions;
import com.torlevex.api.model.OptionalGoGreenConfig;
import com.torlevex.api.model.googlepayment.PaymentDataModel;
import com.torlevex.api.model.googlepayment.util.PaymentsUtil;
import com.torlevex.api.model.savedcards.SavedCard;
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse;
import com.torlevex.api.repo.OrderAdpRepo;
import com.sydevan.me.ui.feedback.LiveDataObserver;
import com.pelrolia.sdk.data.remote.ApiManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.data.util.tracking.analytics.SharedScreenObserver;
import app.core.data.util.tracking.analytics.FirestoreOrderWatcher;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.CartViewModel;
import app.core.data.util.tracking.analytics.CheckOutViewModel;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.DependencyProvider;
import app.core.data.util.tracking.analytics.ResultLiveData;
import app.core.data.util.tracking.analytics.ResultObserver;
import app.core.data.util.tracking.analytics.PaymentJourneySheet;
import app.core.data.util.tracking.analytics.CheckOutListenerImpl;
import app.core.data.util.tracking.analytics.CheckOutViewModelObserver;
import app.core.data.util.tracking.analytics.NonDeliveryCheckoutSheet;
import app.core.data.util.tracking.analytics.OrderHistoryObserver;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.checkoutapi.atobsp.NoonpayRetryData;
import com.torlevex.api.model.config.PaymentPrepPopUpText;
import com.torlevex.api.model.config.PopUpJourneyData;
import com.torlevex.api.model.orderpreptime.OrderPrepTime;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Checkout: the address or store the order goes to, delivery instructions, go-green choices,
 * now or a future slot, the payment method and the amounts, and placing the order
 * (POST order-service/v20/order). A placed order goes to the order status page, a card payment
 * to the payment web page.
 */
public class CheckOutFragment extends BaseFragment {

    /** Failure code the backend gives when the chosen advance slot is no longer available. */
    public static final int ADVANCE_SLOT_ERROR_CODE = 4001;

    /** What the host activity does for checkout. */
    public interface Callback {
        /**
         * Called from onOrderPlaced with the placed order's id and the total summed from the
         * current amount distributions.
         */
        void onPaymentSuccess(String orderId, float totalAmount);

        /**
         * Reached through listener.openPaymentPage. onNoonpayRedirect passes the placed order's id
         * and loyaltyEarnEstimate, which is 0 when no earning was shown.
         */
        void openPaymentWeb(String url, String orderId, float potentialEarning);

        /**
         * Opened by a tap on tv_change or tv_edit in onViewClicked.
         */
        void openAddressForCheckout();

        /**
         * refresh is true from the review-cart dialog and from a dismissed coupon dialog that asks
         * to leave; the back arrow passes false.
         */
        void backToCart(boolean refresh);

        void openOnBoardingForCheckout(String from, boolean forEdit);

        /**
         * Reached through listener.termsConditionClicked when iv_earning_info is tapped.
         */
        void termsConditionClicked();

        void openFaq(int categoryId);
    }

    /** The screen's own reactions to its dialogs and observers. */
    public interface Listener {
        /**
         * Ignores the validation argument and reloads the order details for the current addressId
         * and orderType.
         */
        void handlePaymentOptionsEvent(CartValidationResModel validation);

        void termsConditionClicked();

        /**
         * The payment bottom sheet's dismiss listener calls this, so it runs however the sheet
         * closes.
         */
        void onPaymentDialogDismissed();

        void refreshCheckout();

        void onCouponDialogDismissed(boolean backToCart);

        void openPaymentPage(String url, String orderId, float potentialEarning);

        /**
         * Goes through placeOrder, so the checks on the method, on Google Pay and on a running
         * refresh still apply.
         */
        void onConfirmed();

        void syncSavedCards(boolean showLoader);
    }

    /** Answer of the OTP countdown sheet. */
    public interface CountdownCallback extends DialogHelper.WhatsappListener {
    }

    /**
     * Set in onAttach and null before attach; every host call assumes the fragment is attached.
     */
    public Callback host;
    /**
     * The screen's own Listener. Its methods use viewModel and host, so they may only run after
     * onAttach and onCreate have set them.
     */
    public Listener listener = new Listener() {
        @Override
        public void handlePaymentOptionsEvent(CartValidationResModel validation) {
            viewModel.loadOrderDetails(addressId, orderType);
        }

        @Override
        public void termsConditionClicked() {
            host.termsConditionClicked();
        }

        @Override
        public void onPaymentDialogDismissed() {
            // The dismissed sheet ends the payment attempt; the pay button is then judged again
            // against whatever method is selected now.
            isPaymentInProgress = false;
            validatePaymentMethod();
        }

        @Override
        public void refreshCheckout() {
            viewModel.refreshCheckout();
        }

        @Override
        public void onCouponDialogDismissed(boolean backToCart) {
            // Only a true argument leaves the checkout, and it asks the cart screen to refresh.
            if (backToCart) host.backToCart(true);
        }

        @Override
        public void openPaymentPage(String url, String orderId, float potentialEarning) {
            host.openPaymentWeb(url, orderId, potentialEarning);
        }

        @Override
        public void onConfirmed() {
            placeOrder();
        }

        @Override
        public void syncSavedCards(boolean showLoader) {
            // The loader shows only when the caller asks for it; the details are reloaded either
            // way.
            if (showLoader) showProgress();
            viewModel.loadOrderDetails(addressId, orderType);
        }
    };
    /**
     * The six CheckOutViewModel fields below all hold the same instance, which onCreate assigns;
     * RetryTimer reaches it through presenter.
     */
    public CheckOutViewModel viewModel;
    public CheckOutViewModel presenter;
    public CheckOutViewModel baseViewModel;
    public CheckOutViewModel addressProvider;
    public CheckOutViewModel checkoutViewModel;
    public CheckOutViewModel sharedViewModel;
    /**
     * Taken from the activity's ViewModelProvider with the cart factory, so it is the same
     * instance the activity's other fragments get. It supplies the cart items, the validation,
     * go-green, popup and success events, and fetchMenuConfig.
     */
    public CartViewModel loyaltyRewards;
    /** Waits for the placed order's Firestore document (see SharedScreenObserver). */
    public final FirestoreOrderWatcher checkoutHelper = new FirestoreOrderWatcher(this);
    /**
     * Built directly rather than through a ViewModelProvider, so it is a plain object that lives
     * with this fragment instance.
     */
    public LoyaltyRewardsOfferViewModel loyaltyViewModel;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    // Bound by CheckOutFragment_ViewBinding.
    public ConstraintLayout clCheckoutContainer, container, clPaymentMethod, clSelectedPaymentOption, rlUserInfo,
            clDeliveryInstructions, clAddressDetail, rlAddress, llItemInfo, llAmountDetail, clAmount, clBottomView,
            clAdvanceOrder, clInstructionContainer, goGreenContainer, optionalGoGreenContainer, clMakePayment,
            clMakePaymentFast, consAmountDropDown;
    public AppCompatImageView ivPayment, ivCard, ivCardLogo, ivSubtypeImage, ivAddressImage, ivNextArrow, ivAddressType,
            ivAddInstruction, ivCardTerms, ivDownArrow, ivDisWave, ivDropDown, ivOrderWillBeReady, ivLogo, ivBack, ivArrow,
            ivEarningInfo;
    public AppCompatTextView tvPaymentName, tvCardBankName, tvCardNumber, tvPaidAmount, tvTotal, tvMakePaymentFast,
            tvToolbarTitle, tvName, tvNumber, tvAddressTag, tvSubtypeLabel, tvDeliveryInstruction, tvAddressLabel,
            tvStoreName, tvAddress, tvTotalItems, tvDetail, tvPaymentMethod, tvStars, tvAddressType, tvSelectTimeLabel,
            tvNowDeactiveLabel, tvPayModeSelected, tvPaySelectedSmall, tvLandmark, tvAddInstructions, tvEditInstructions,
            tvCounter, tvFollowInstructions, tvInstructionsDone, tvOrderApplicable, tvABTestMsg, tvCardPayTerms, tvTitle,
            tvDescription, tvOptionalGoGreenTitle, tvOptionalGoGreenDescription, tvCount, tvBinDiscount,
            tvPotentialEarning, tvLoyaltyEarningNotApplicable, tvOrderWillBeReady, tvClSelectedPaymentOption,
            tvSaveCard, tvSamsung, tvChange, tvEdit, tvAmountPaid, tvTotalAmount, tvMakePayment, tvPayUsing, tvNow,
            tvFuture, tvFoChange;
    public Toolbar toolbar;
    public AppCompatCheckBox cbContactlessDelivery, cbSaveInstructions;
    public LinearLayout llAmountDetailItems, llLightningPayOption, llPotentialEarning, llOrderWillBeReady;
    public RadioGroup rg;
    public RadioButton rbPayment, rbNow, rbFuture;
    public AppCompatRadioButton rbCard;
    public AppCompatEditText etInstruction;
    public ChipGroup chipContainer, prefetchedChipContainer;
    public SwitchCompat switchView;
    public LottieAnimationView lottieCardCheck, ivLottie, ivOptionalGoGreenLottie;
    public CheckBox cbCutlery, cbKetchup;
    public RelativeLayout rlCutlery, rlKetchup, rlOtherPayment;
    public FlexboxLayout flGoGreen;
    public View viewDivider, vDotted, vDivider;

    // Screen state read by the checkout listeners and observers.
    public CartValidationResModel cartValidation;
    /**
     * Seeded in onViewCreated from the live data's current value and then kept current by its
     * observer; validateCart passes it to fetchMenuConfig.
     */
    public List<CartTable> cartItems;
    /**
     * onNoonpayRedirect and RetryTimer take the order id from getOrderPlaced().getOrderInfo(), so
     * this must hold a placed order before either runs.
     */
    public Data checkoutData;
    /**
     * Filled by onPaymentMethods; showPaymentBottomSheet does nothing while this is null or empty.
     */
    public List<MethodsData> paymentMethods;
    /**
     * Null means no method is chosen yet: the pay button stays disabled and placeOrder opens the
     * payment sheet instead of ordering.
     */
    public MethodsData selectedMethod;
    /**
     * Compared by reference in placeOrder and buildOrderRequest, so it must be the very
     * MethodsData object found in paymentMethods.
     */
    public MethodsData googlePayMethod;
    public SavedCard selectedCard;
    /**
     * Set together with paymentMethods in onPaymentMethods; the payment sheet reads its saved
     * cards and its lightning-blocked flag.
     */
    public PaymentOption paymentOption;
    public PaymentsClient paymentsClient;
    /** What Google Pay answered; sent with the order when paying by Google Pay (payment type 4). */
    public PaymentDataModel googlePayData;
    public final HashMap<String, Integer> blockedCardTokens = new HashMap<>();
    /**
     * placeOrder adds 1 here when the view model is refreshing; flushPendingUpdates validates the
     * cart again while the queue is not empty.
     */
    public final ArrayDeque<Integer> pendingRequests = new ArrayDeque<>();
    /**
     * Captured from clInstructionContainer in onViewCreated.
     */
    public ViewGroup.LayoutParams layoutParams;
    public OptionalGoGreenConfig goGreenConfig;
    public NonDeliveryCheckoutSheet nonDeliveryCheckoutSheet;
    /** The payment-prep sheet (cash or pay online) while it shows. */
    public PaymentJourneySheet paymentJourneySheet;
    /** The pickup, drive-thru, carhop or dine-in store of the order. */
    public Store selectedStore2;
    /** Asks the server again for a card payment's answer (analytics CheckOutObserver mode 1). */
    public final RetryTimer retryTimer = new RetryTimer(this);
    /**
     * Shared by the review-cart, info and table dialogs; showCartReviewDialog will not open
     * another while this one is showing.
     */
    public android.app.Dialog dialog;
    /**
     * While this is non-null, showCouponExhaustDialog does nothing, so the coupon dialog is built
     * at most once per assignment.
     */
    public AlertDialog couponDialog;
    /**
     * Empty until bindAddress runs. It becomes "DELIVERY", the store's address subtype, or
     * "PICKUP" when the store has no subtype.
     */
    public String orderType = "";
    /**
     * The delivery address id for a delivery, otherwise the store's id.
     */
    public String addressId;
    public String lastOrderRef;
    /**
     * The chosen advance slot. Tapping tv_now clears it, and it is sent only while rbFuture is
     * checked.
     */
    public String selectedTime;
    public String errorMessage;
    public String cardNumber;
    public String foodInstructions;
    /**
     * Set by showPotentialEarning, and 0 when the response has no estimate.
     */
    public float loyaltyEarnEstimate;
    public float reorderPrice;
    /**
     * Read from the REORDER_DATA argument; 1 switches to the re-order path in onViewCreated,
     * validateCart and buildOrderRequest.
     */
    public int reorderData;
    public int cartOrigin;
    /**
     * Reset to 0 by onCheckoutResponse and by clearOtpState.
     */
    public int checkoutStep;
    /**
     * preCheckGooglePay sets 4 and a Google Pay result with no data resets it to 0.
     * buildOrderRequest attaches googlePayData only while it is 4.
     */
    public int paymentType;
    /**
     * The number shown in tvCount by updateGoGreenDescription.
     */
    public int goGreenMinWidth;
    /**
     * The number of instruction chips last drawn by showUserInstructions.
     */
    public int instructionCount;
    public int maxInstructionLength = 300;
    /**
     * Stays true until a validation lists unavailable items.
     */
    public boolean isCartValid = true;
    public boolean isLoading;
    public boolean isInstructionsEnabled;
    public boolean instructionsChanged;
    public boolean isFirstLoad = true;
    /**
     * Set true in placeOrder. It is cleared by a failure event, a dismissed payment sheet, a
     * Google Pay result with no data and resetPaymentState.
     */
    public boolean isPaymentInProgress;
    public boolean isCardSelected;
    public boolean isCashSelected;
    public boolean lightningStatus = true;
    /**
     * Toggled by the amount taps in onViewClicked; it also sets the arrow's rotation.
     */
    public boolean amountDetailShown;

    /**
     * Throws IllegalStateException at attach when the host activity lacks Callback, so host is
     * never left unset on an attached fragment.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof Callback)) {
            throw new IllegalStateException("Host must implement CheckOutFragment.Callback");
        }
        host = (Callback) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: reorderData 0 (no re-order), reorderPrice 0 and
        // foodInstructions null.
        Bundle args = getArguments();
        if (args != null) {
            reorderData = args.getInt("REORDER_DATA");
            reorderPrice = args.getFloat("REORDER_PRICE");
            foodInstructions = args.getString("FOOD_INST");
        }
        // Scoped to this fragment, so the fragment's own checkout state is separate from the
        // activity-scoped cart model below.
        viewModel = new ViewModelProvider(this).get(CheckOutViewModel.class);
        presenter = viewModel;
        baseViewModel = viewModel;
        addressProvider = viewModel;
        checkoutViewModel = viewModel;
        sharedViewModel = viewModel;
        loyaltyRewards = new ViewModelProvider(requireActivity(), DependencyProvider.getCartViewModelFactory()).get(CartViewModel.class);
        loyaltyViewModel = new LoyaltyRewardsOfferViewModel(new RewardsOfferUseCase(new LoyaltyRewardOfferRepositoryImpl(
                ApiManager.Instance.INSTANCE.getApiManagerInstance().getPelroliaService())));
        // The client that later opens the Google Pay sheet, whose answer comes back in
        // onActivityResult.
        paymentsClient = PaymentsUtil.createPaymentsClient(requireActivity(), WalletConstants.ENVIRONMENT_TEST);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_out, parent, false);
        // Fills the view fields, which onViewCreated relies on immediately afterwards.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the instruction container's layout params as they stood when the view was first
        // laid out.
        layoutParams = clInstructionContainer.getLayoutParams();
        // A re-order (REORDER_DATA 1) goes to the address ReorderRunnable kept, with the total it came with (REORDER_PRICE).
        SavedAddress reorderAddress = reorderData == 1 ? new Gson().fromJson(
                PrefManager.getInstance().preferences.getString("reorder_address", null), SavedAddress.class) : null;
        // The re-order address wins only when it parses to a non-null value; Gson returns null for
        // a null string, and then the selected address is used.
        bindAddress(reorderAddress != null ? reorderAddress : PrefManager.getInstance().getSelectedAddress());
        if (reorderData == 1) {
            // %s on a float prints it as is: currency "USD" and price 3.5 give "USD 3.5", which
            // all three total fields show until the server's amounts replace them.
            String total = String.format("%s %s", PrefManager.getInstance().getCurrency(), reorderPrice);
            tvTotalAmount.setText(total);
            tvTotal.setText(total);
            tvPaidAmount.setText(total);
        }
        // Now is the default choice, so at first the pay button needs only a payment method and no
        // slot.
        rbNow.setChecked(true);

        etInstruction.addTextChangedListener(new CounterTextWatcher(this));
        etInstruction.setOnEditorActionListener(new InstructionEditorActionListener(this));
        etInstruction.setOnKeyListener(new InstructionBackspaceListener(this));
        tvInstructionsDone.setOnClickListener(new InstructionSubmitListener(this));
        cbSaveInstructions.setOnClickListener(new CheckOutInstructionsClickListener(this));
        // All three entry points open the instruction editor the same way.
        tvAddInstructions.setOnClickListener(v -> startInstructions());
        tvEditInstructions.setOnClickListener(v -> startInstructions());
        ivAddInstruction.setOnClickListener(v -> startInstructions());

        // Observers are bound to the view's lifecycle owner, so they are removed when the view is
        // destroyed and registered again on the next onViewCreated.
        viewModel.instructionEvent.observe(getViewLifecycleOwner(), new InstructionsObserver(this));
        viewModel.paymentMethodsEvent.observe(getViewLifecycleOwner(), this::onPaymentMethods);
        viewModel.dataEvent.observe(getViewLifecycleOwner(), new SharedScreenObserver(this, 10));
        // Progress and the in-progress flag are cleared for every failure, but a message shows
        // only for an unhandled event that carries data.
        viewModel.failureEvent.observe(getViewLifecycleOwner(), event -> {
            hideProgress();
            isPaymentInProgress = false;
            if (event != null && !event.isAlreadyHandled() && event.getData() != null) {
                showSnackbar(event.getData().getMessage());
            }
        });
        // The analytics CheckOutObserver, qualified by package. The unqualified CheckOutObserver
        // used below is this package's own class.
        viewModel.noonpayRetryEvent.observe(getViewLifecycleOwner(), new app.core.data.util.tracking.analytics.CheckOutObserver(this, 1));
        // orderType and selectedStore2 were set by bindAddress just above, so only a store order
        // with a known store fetches its preparation time.
        if (!"DELIVERY".equals(orderType) && selectedStore2 != null) {
            // A fresh live data for each fetch; the observer is attached before the request, so
            // the callback's value reaches it.
            ResultLiveData<Event<OrderPrepTime>> prepTime = new ResultLiveData<>();
            prepTime.observe(getViewLifecycleOwner(), new app.core.data.util.tracking.analytics.CheckOutObserver(this, 0));
            new OrderAdpRepo(AppComponent.getInstance().adpDataManager).fetchOrderPrepTime(selectedStore2.getStoreId(),
                    PrefManager.getCountryIsoCode(), result -> prepTime.setValue(new Event<>(result.getData())));
        }
        // A true refresh value validates the cart again; false or null is ignored.
        viewModel.refreshEvent.observe(getViewLifecycleOwner(), refresh -> {
            if (Boolean.TRUE.equals(refresh)) validateCart();
        });
        // Keeps cartItems current so the next validateCart sends what the cart holds now.
        loyaltyRewards.getCartItemsLiveData().observe(getViewLifecycleOwner(), items -> cartItems = items);
        loyaltyRewards.getCartValidationEvent().observe(getViewLifecycleOwner(), new CheckOutObserver(this, 0));
        loyaltyRewards.getGoGreenConfigEvent().observe(getViewLifecycleOwner(), new GoGreenObserver(this));
        loyaltyRewards.getPopupEvent().observe(getViewLifecycleOwner(), new OrderHistoryObserver(this, 10));
        // The bank offer given up for another method (PaymentListener.onBinDiscountRemoved): the cart goes on without its code.
        loyaltyRewards.getSuccessEvent().observe(getViewLifecycleOwner(), removed -> {
            if (removed != null && Boolean.TRUE.equals(removed.getContentIfNotHandled())) {
                // The code is cleared before validating, so fetchMenuConfig runs with an empty
                // coupon code.
                PrefManager.getInstance().setCouponCode("");
                validateCart();
            }
        });

        // Instruction settings load only when the current country has a validation entry;
        // otherwise instructionModel stays unset and startInstructions does nothing.
        CountrySpecificValidation country = CheckoutHelper.findValidationByCode(PrefManager.getCountryIsoCode());
        if (country != null) {
            viewModel.loadInstructions(country.getDeliveryInstructions(), country.getSpecialInstructionPlaceholder(),
                    country.getSpecialCookingInstrNote());
        }
        // Instructions passed in the arguments are added as a delivery instruction as well.
        if (!TextUtils.isEmpty(foodInstructions)) viewModel.addInstruction(foodInstructions);
        // LiveData delivers to an observer only once the view is started, so the current items are
        // read here so that validateCart has them right away.
        cartItems = loyaltyRewards.getCartItemsLiveData().getValue();
        validateCart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Removes any retry still waiting, so none runs after the fragment is destroyed.
        retryTimer.stop();
        super.onDestroy();
    }

    // ---------------- address and cart ----------------

    private void bindAddress(SavedAddress address) {
        // A null address leaves orderType empty and addressId null.
        if (address == null) return;
        // Delivery needs deliveryType 2 and an address object; type 2 without an address but with
        // a store falls through to the store branch.
        if (address.getDeliveryType() == 2 && address.getAddress() != null) {
            orderType = "DELIVERY";
            addressId = address.getAddress().getId();
            tvAddressTag.setText(address.getAddress().getTag());
            tvAddress.setText(address.getAddress().getDescription());
            tvLandmark.setText(address.getAddress().getHowToReach());
            tvStoreName.setVisibility(View.GONE);
        } else if (address.getStore() != null) {
            // A store without an address subtype is treated as PICKUP.
            orderType = address.getStore().getAddressSubType() != null ? address.getStore().getAddressSubType() : "PICKUP";
            addressId = address.getStore().getId();
            selectedStore2 = address.getStore();
            tvStoreName.setText(address.getStore().getLocalizedName());
            tvAddress.setText(address.getStore().getAddress());
        }
    }

    /**
     * Asks the cart to be validated again; the answer comes through CheckOutObserver. A re-order's cart is the one
     * cart/re-order made on the server (REORDER_ID), not the local one: it is read back from the server and its answer
     * goes to CheckOutObserver too (not through the shared event, which the re-order's cart screen below takes first).
     */
    public void validateCart() {
        showProgress();
        // While refreshing, placeOrder queues the request instead of placing the order.
        viewModel.setRefreshing(true);
        if (reorderData == 1) {
            // A new live data for each call. Its observer goes with the view's lifecycle, and the
            // answer reaches CheckOutObserver mode 0 like the shared validation.
            ResultLiveData<Event<CartValidationResModel>> reorderCart = new ResultLiveData<>();
            reorderCart.observe(getViewLifecycleOwner(), new CheckOutObserver(this, 0));
            new OrderAdpRepo(AppComponent.getInstance().adpDataManager).syncCartFromServer(
                    PrefManager.getInstance().preferences.getString("REORDER_ID", null), 0L, result -> {
                        if (result.isSuccessful() && result.getData() != null) reorderCart.setValue(new Event<>(result.getData()));
                        else viewModel.failureEvent.setValue(new Event<>(result.getFailureResponse()));
                    });
            // The re-order path never runs the local cart's validation.
            return;
        }
        // The local cart is validated with the current order type, items, stored coupon code and
        // service type; the answer arrives through getCartValidationEvent.
        loyaltyRewards.fetchMenuConfig(orderType, cartItems,
                PrefManager.getInstance().getCouponCode(), false, loyaltyRewards.getServiceTypeId(), false);
    }

    public void applyCartValidation(CartValidationResModel validation) {
        hideProgress();
        if (validation == null) return;
        // The cart is valid when notAvailable is null or empty: two unavailable entries give
        // false, an empty list gives true.
        isCartValid = validation.getNotAvailable() == null || validation.getNotAvailable().isEmpty();
        // Counts the entries in items, not their quantities, and shows 0 when items is null.
        tvTotalItems.setText(String.valueOf(validation.getItems() != null ? validation.getItems().size() : 0));
    }

    public void updateCheckoutViews(CheckoutViewsModel views) {
        if (views == null || views.getAmountDistributions() == null) return;
        // Rows are rebuilt from scratch on each call, so repeated updates do not pile up.
        llAmountDetailItems.removeAllViews();
        HashMap<String, String> labels = CheckoutHelper.getCountryConstants() != null
                ? CheckoutHelper.getCountryConstants().getCartAmountHashmap() : null;
        for (Amount amount : views.getAmountDistributions()) {
            // TOTAL is left out of the rows because the three total fields below show it.
            if ("TOTAL".equals(amount.getType())) continue;
            TextView row = new TextView(requireContext());
            // Falls back to the raw type when there is no country label, so a type "X" with amount
            // 1.0 shows as "X  USD 1.0".
            String label = labels != null && labels.get(amount.getType()) != null ? labels.get(amount.getType()) : amount.getType();
            row.setText(String.format("%s  %s %s", label, PrefManager.getInstance().getCurrency(), amount.getAmount()));
            llAmountDetailItems.addView(row);
        }
        // The total is summed by CheckoutHelper.getTotalAmount from the same distributions, not
        // taken from the TOTAL row.
        String total = String.format("%s %s", PrefManager.getInstance().getCurrency(),
                CheckoutHelper.getTotalAmount(views.getAmountDistributions()));
        tvTotalAmount.setText(total);
        tvTotal.setText(total);
        tvPaidAmount.setText(total);
    }

    public void submitCartValidation() {
        // The hash is copied only when non-empty; placeOrder and the Google Pay pre-check then
        // send it as the cart hash.
        if (cartValidation != null && !TextUtils.isEmpty(cartValidation.getHash())) {
            viewModel.checkoutViewsModel.setCartHash(cartValidation.getHash());
        }
    }

    public void refreshViews() {
        // The change-slot link shows only for a future order that already has a slot.
        boolean future = rbFuture.isChecked() && !TextUtils.isEmpty(selectedTime);
        tvFoChange.setVisibility(future ? View.VISIBLE : View.GONE);
        validatePaymentMethod();
    }

    public void refreshOrderSummary() {
        updateCheckoutViews(viewModel.checkoutViewsModel);
    }

    public void updateCartItems(List<CartTable> items) {
        cartItems = items;
    }

    public void trackAddShippingInfo() {
        Bundle bundle = new Bundle();
        // The order type is sent as the shipping tier, for example "DELIVERY".
        bundle.putString("shipping_tier", orderType);
        bundle.putString("currency", PrefManager.getInstance().getCurrency());
        com.sydevan.me.App.analytics.logEvent(bundle, "add_shipping_info");
    }

    public void showCartReviewDialog(CartValidationResModel validation) {
        hideProgress();
        // && binds tighter than ||: the method returns when the fragment is detached or when a
        // dialog is already showing.
        if (getActivity() == null || dialog != null && dialog.isShowing()) return;
        // A dialog that cannot be cancelled, whose only button returns to the cart asking for a
        // refresh.
        dialog = new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.oops)
                .setMessage(R.string.review_cart_description)
                .setPositiveButton(R.string.review_cart, (d, w) -> host.backToCart(true))
                .setCancelable(false)
                .show();
    }

    public void showCouponExhaustDialog(CartValidationResModel validation) {
        // Shows only when a coupon code was used but couponApplied is 0, and no coupon dialog
        // exists yet.
        if (validation == null || TextUtils.isEmpty(validation.getUsedCouponCode()) || validation.getCouponApplied() != 0
                || couponDialog != null || getActivity() == null) return;
        couponDialog = new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.review_cart_description)
                .setPositiveButton(R.string.proceed, (d, w) -> new OrderDialogCallback(this).onPositive())
                .setNegativeButton(R.string.review_cart, (d, w) -> new OrderDialogCallback(this).onNegative())
                .show();
    }

    public void showPotentialEarning(LoyaltyPotentialEarningResponse response) {
        lightningStatus = true;
        llPotentialEarning.setVisibility(View.VISIBLE);
        tvLoyaltyEarningNotApplicable.setVisibility(View.GONE);
        // A null estimate counts as 0, so the earning row shows "0.0".
        loyaltyEarnEstimate = response.getEarnEstimates() != null ? response.getEarnEstimates() : 0f;
        tvPotentialEarning.setText(String.valueOf(loyaltyEarnEstimate));
    }

    // ---------------- instructions and go-green ----------------

    private void startInstructions() {
        // instructionModel comes from loadInstructions, so without a country entry the editor
        // cannot open.
        if (viewModel.instructionModel == null) return;
        // Switches the model to edit mode and pushes it through instructionEvent, whose observer
        // draws the instructions again.
        viewModel.instructionModel.setInitialView(false);
        viewModel.instructionEvent.setValue(new Event<>(viewModel.instructionModel));
    }

    public void showUserInstructions(List<Instructions> instructions, boolean initialView) {
        // Chips are cleared before the null check, so a null list leaves the container empty.
        chipContainer.removeAllViews();
        if (instructions == null) return;
        instructionCount = instructions.size();
        for (Instructions instruction : instructions) {
            Chip chip = new Chip(requireContext());
            chip.setText(instruction.getInstructionText());
            // Close icons show only in edit mode, not on the first read-only view.
            chip.setCloseIconVisible(!initialView);
            // Any chip's close icon removes the last instruction, whichever chip was tapped.
            chip.setOnCloseIconClickListener(v -> viewModel.removeLastInstruction());
            chipContainer.addView(chip);
        }
    }

    public void onDoneClicked() {
        hideKeyboard();
        if (viewModel.instructionModel != null) {
            // Back to the read-only view, drawn again through instructionEvent.
            viewModel.instructionModel.setInitialView(true);
            viewModel.instructionEvent.setValue(new Event<>(viewModel.instructionModel));
        }
    }

    public void applyDeliveryInstructions(String instructions) {
        viewModel.addInstruction(instructions);
    }

    public void updateGoGreenOptions(List<GoGreenOptions> options) {
        updateGoGreenDescription(options);
    }

    public void updateGoGreenDescription(List<GoGreenOptions> options) {
        // The count shown is goGreenMinWidth followed by the item-selected text; the options list
        // is not read.
        tvCount.setText(String.format("%s %s", goGreenMinWidth, getString(R.string.item_selected)));
    }

    public static void updateCheckBox(boolean optional, CompoundButton box, boolean checked) {
        setRadioCheckboxDrawable(optional, box, checked);
    }

    public static void setRadioCheckboxDrawable(boolean optional, CompoundButton box, boolean checked) {
        // The checked state alone picks the drawable; the optional flag does not change it.
        Drawable drawable = ContextCompat.getDrawable(box.getContext(),
                checked ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_unselected);
        box.setButtonDrawable(drawable);
    }

    public static void applyGoGreenWidth(CheckOutFragment fragment, FlexboxLayout.LayoutParams params) {
        // The option takes 44% of the optional container's width: 500 px gives (int) 220.0 = 220
        // px.
        params.width = (int) (fragment.optionalGoGreenContainer.getWidth() * 0.44);
        fragment.flGoGreen.requestLayout();
    }

    // ---------------- payment ----------------

    private void onPaymentMethods(Result<PaymentOption> result) {
        hideProgress();
        if (result == null || !result.isSuccessful() || result.getData() == null) {
            // The message shows only when a failed result exists; a null result just hides the
            // progress.
            if (result != null) showSnackbar(result.getMsg());
            return;
        }
        paymentOption = result.getData();
        paymentMethods = paymentOption.getAvailableMethods();
        googlePayMethod = null;
        if (paymentMethods != null) {
            // The Google Pay method id comes from preferences and is 5 when none is stored.
            int googlePayId = PrefManager.getInstance().preferences.getInt("GOOGLE_PAY_ID", 5);
            for (MethodsData method : paymentMethods) {
                // If several methods share that id, the last one in the list is kept.
                if (method.getId() != null && method.getId() == googlePayId) googlePayMethod = method;
                // Once the first default is shown selectedMethod is set, so later defaults and any
                // earlier choice are not overridden.
                if (selectedMethod == null && method.getDefaultValue() != null && method.getDefaultValue() == 1) {
                    showSelectedPaymentMethod(method, null, false);
                }
            }
        }
        validatePaymentMethod();
    }

    /**
     * A null card clears selectedCard and isCardSelected; cardNumber keeps its earlier value in
     * that case.
     */
    public void showSelectedPaymentMethod(MethodsData method, SavedCard card, boolean fromSheet) {
        selectedMethod = method;
        selectedCard = card;
        isCardSelected = card != null;
        if (method != null) {
            // Shows the translated name when CheckoutHelper has one, else the server's name.
            tvPaymentName.setText(CheckoutHelper.translatePaymentMethod(method.getName()) != null
                    ? CheckoutHelper.translatePaymentMethod(method.getName()) : method.getName());
            tvPayModeSelected.setText(CheckoutHelper.getShortPaymentMethod(method.getName()));
        }
        if (card != null) {
            cardNumber = card.getCardNo();
            tvCardNumber.setText(card.getCardNo());
        }
        validatePaymentMethod();
    }

    /** Pay is enabled once a payment method is chosen and, for a future order, a slot too. */
    public void validatePaymentMethod() {
        // Example: method chosen, future checked and slot empty gives false, so the pay button is
        // disabled and dimmed.
        boolean enabled = isPaymentReady(selectedMethod != null, rbFuture.isChecked(), selectedTime);
        clMakePayment.setEnabled(enabled);
        // The dimmed state uses half opacity.
        clMakePayment.setAlpha(enabled ? 1f : 0.5f);
    }

    public static boolean isPaymentReady(boolean methodChosen, boolean futureOrder, String slot) {
        // A slot counts only when non-empty; with now checked the slot is not looked at.
        return methodChosen && (!futureOrder || !TextUtils.isEmpty(slot));
    }

    public void flushPendingUpdates() {
        if (!pendingRequests.isEmpty()) validateCart();
    }

    /**
     * The payment sheet: the user's saved cards (SaveCardsAdapter) above the payment methods (PaymentOptionAdapter);
     * its button hands the chosen method, or card, to PaymentListener.
     */
    public void showPaymentBottomSheet(boolean fromPay) {
        // Without methods or an activity the sheet is not shown at all.
        if (paymentMethods == null || paymentMethods.isEmpty() || getActivity() == null) return;
        BottomSheetDialog sheet = new BottomSheetDialog(requireActivity());
        sheet.setContentView(R.layout.bottom_sheet_payment_options);
        AppCompatButton payButton = sheet.findViewById(R.id.btn_pay);
        RecyclerView rvCards = sheet.findViewById(R.id.rv_save_cards);
        RecyclerView rvMethods = sheet.findViewById(R.id.rv_payment_options);
        // One-element arrays act as mutable holders that the adapters, the listeners and the pay
        // button's lambda share, so a choice made in either list is what the pay button sends.
        MethodsData[] method = {selectedMethod};
        SavedCard[] card = {selectedCard};
        // Filled after the adapters are built, so each list can reach the other; cardAdapters[0]
        // stays null when the user has no saved cards.
        SaveCardsAdapter[] cardAdapters = new SaveCardsAdapter[1];
        PaymentOptionAdapter[] optionAdapters = new PaymentOptionAdapter[1];
        PaymentListener callback = new PaymentListener(this);
        Deal deal = cartValidation != null ? cartValidation.getDeal() : null; // a bank (BIN) offer the cart's coupon ties to a method
        List<SavedCard> cards = paymentOption.getUserCards();
        if (cards != null && !cards.isEmpty()) {
            // Lightning Pay is offered on saved cards unless the payment option marks it as
            // blocked.
            cardAdapters[0] = new SaveCardsAdapter(cards, !paymentOption.isLightningBlocked(), deal,
                    new PaymentSelectionState(card, method, paymentOption, payButton, optionAdapters, sheet, callback));
            rvCards.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
            rvCards.setAdapter(cardAdapters[0]);
        }
        // phnVerified 1 tells the method list that the phone number is verified.
        optionAdapters[0] = new PaymentOptionAdapter(paymentMethods, PrefManager.getInstance().preferences.getInt("phnVerified", 0) == 1,
                deal, new PaymentMethodSelectListener(payButton, method, card, cardAdapters, callback, sheet, requireActivity(),
                CheckoutHelper.getTotalAmount(viewModel.checkoutViewsModel.getAmountDistributions()), optionAdapters));
        rvMethods.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvMethods.setAdapter(optionAdapters[0]);
        // The button starts enabled only when a method was already chosen before the sheet opened.
        payButton.setEnabled(method[0] != null);
        // The sheet is closed first and then the chosen method and card go to PaymentListener,
        // with fromPay saying whether a pay tap opened the sheet.
        payButton.setOnClickListener(v -> {
            sheet.dismiss();
            callback.onPaymentMethodSelected(method[0], card[0], fromPay);
        });
        // Runs on every close, including the one the pay button causes.
        sheet.setOnDismissListener(d -> listener.onPaymentDialogDismissed());
        sheet.show();
    }

    /** The advance-order slots of the address (GET order/advance/slots); ResultObserver kind 4 shows them in the slot sheet. */
    public void showAdvanceOrderSlots() {
        showProgress();
        ResultLiveData<Result<List<SlotResponse>>> slots = new ResultLiveData<>();
        slots.observe(getViewLifecycleOwner(), new ResultObserver(this, 4));
        // The repository posts the slots into the live data, where ResultObserver kind 4 picks
        // them up.
        new OrderAdpRepo(AppComponent.getInstance().adpDataManager).getFutureSlotsForAddress(addressId, orderType, slots);
    }

    public void handleCardPayment(SavedCard card, MethodsData method) {
        showSelectedPaymentMethod(method, card, true);
    }

    /** Google Pay: the order is checked first (GET order/pre-check); LiveDataObserver case 8 then opens Google Pay. */
    public void preCheckGooglePay() {
        showProgress();
        // Marks the attempt as Google Pay, so buildOrderRequest attaches the Google Pay answer.
        paymentType = 4;
        ResultLiveData<Result<Void>> preCheck = new ResultLiveData<>();
        preCheck.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 8));
        String cartId = PrefManager.getInstance().getCartId();
        String clusterId = cartValidation != null ? cartValidation.getClusterId() : null;
        // Empty values stand in for nulls: method id 0, cart id "" and cluster id "". The slot is
        // sent only for a future order.
        new OrderAdpRepo(AppComponent.getInstance().adpDataManager).preCheckAddressForGooglePay(addressId, orderType,
                googlePayMethod != null ? googlePayMethod.getId() : 0, cartId != null ? cartId : "",
                PrefManager.getInstance().getCouponCode(), 1, viewModel.checkoutViewsModel.getCartHash(),
                clusterId != null ? clusterId : "", "v20", rbFuture.isChecked() ? selectedTime : null,
                PrefManager.getInstance().preferences.getString("MENU_CONFIG_ID", null), preCheck);
    }

    /** The Google Pay sheet's answer (request code 1, handed on by the host): paid places the order, else nothing is paid. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes end here after the base class has seen them.
        if (requestCode != 1) return;
        hideProgress();
        // A cancelled or failed sheet gives no payment data and is handled like an empty result.
        PaymentData paymentData = resultCode == Activity.RESULT_OK ? PaymentData.getFromIntent(data) : null;
        if (paymentData == null) {
            // Resets the Google Pay state so the next attempt is not sent as a Google Pay order.
            paymentType = 0;
            isPaymentInProgress = false;
            validatePaymentMethod();
            return;
        }
        // With googlePayData now set, placeOrder skips the pre-check and sends the order with this
        // data.
        googlePayData = new Gson().fromJson(paymentData.toJson(), PaymentDataModel.class);
        placeOrder();
    }

    /** A notice with one action (e.g. verify the number for cash on delivery); its button runs the action. */
    public void showInfoDialog(DialogHelper.DialogActionListener action) {
        if (getActivity() == null) return;
        // The action listener receives both buttons' answers.
        dialog = DialogHelper.showTwoButtonDialog(requireActivity(), action, getString(R.string.oops),
                getString(R.string.please_verify_number), getString(R.string.proceed), getString(R.string.cancel));
    }

    public void handleLightningPay(String source, Object data, boolean show, Object extra) {
        // Only the show flag is read; it shows or hides the Lightning Pay row.
        llLightningPayOption.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Lightning Pay charged the saved card without the payment page: its option row goes. */
    public void handleLightningPay() {
        handleLightningPay("LightningPay", null, false, null);
    }

    /** The server's answer to a card payment names the payment page to open. */
    public void onNoonpayRedirect(String url) {
        hideProgress();
        // Needs checkoutData to hold the placed order, since the page opens for its order id.
        listener.openPaymentPage(url, checkoutData.getOrderPlaced().getOrderInfo().getOrderId(), loyaltyEarnEstimate);
    }

    /** A dine-in order with no preparation time asks for the table number; it goes with the order as its instructions. */
    public void showDineInTableDialog() {
        if (getActivity() == null) return;
        android.widget.EditText table = new android.widget.EditText(requireActivity());
        table.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        // Starts with the store's current delivery instructions; selectedStore2 must be set before
        // this is called.
        table.setText(selectedStore2.getDeliveryInstructions());
        dialog = new AlertDialog.Builder(requireActivity())
                .setView(table)
                .setPositiveButton(R.string.proceed, (d, w) -> applyDeliveryInstructions(String.valueOf(table.getText())))
                .show();
    }

    /**
     * Pay with cash where the country has a payment-prep text for this order type: the sheet offers paying
     * online first (PaymentJourneySheet); false when there is none to show.
     */
    public boolean showPaymentPrep() {
        PaymentPrepPopUpText prep = PrefManager.getInstance().getPaymentPrepText();
        // Only cash on delivery, matched by the id stored in preferences, can open the prep sheet.
        if (prep == null || selectedMethod == null || selectedMethod.getId() == null
                || !selectedMethod.getId().equals(PrefManager.getInstance().getCashOnDelivery())) return false;
        // The journey follows orderType; any other type, including an empty one, uses the pickup
        // journey.
        PopUpJourneyData journey = "DELIVERY".equals(orderType) ? prep.getDeliveryJourney() : "DINEIN".equals(orderType) ? prep.getDineInJourney()
                : "DRIVETHRU".equals(orderType) ? prep.getDriveThruJourney() : "CARHOP".equals(orderType) ? prep.getCarhopJourney() : prep.getPickupJourney();
        if (journey == null) return false;
        // While a sheet is already referenced no second one is shown, but true is still returned,
        // so the pay tap does not place the order.
        if (paymentJourneySheet == null) {
            // A static field on the sheet class, set before showing, so it answers to the fragment
            // that opened the sheet last.
            PaymentJourneySheet.listener = new CheckOutListenerImpl(this);
            paymentJourneySheet = new PaymentJourneySheet();
            Bundle args = new Bundle();
            args.putParcelable("PAYMENT_PREP_DATA", journey);
            paymentJourneySheet.setArguments(args);
            paymentJourneySheet.show(getChildFragmentManager(), "PAYMENT_PREP");
        }
        return true;
    }

    /** Places the order on the next pass of the main loop, so one tap places it once. */
    public void startPaymentThrottled(String source) {
        // The source is not read; posting to the main looper runs PlaceOrderRunnable after the
        // current click has finished.
        new Handler(Looper.getMainLooper()).post(new PlaceOrderRunnable(this));
    }

    public void showLoader() {
        showProgress();
    }

    public static void resetSavedCards(CheckOutFragment fragment) {
        // Forgets the saved card and judges the pay button again.
        fragment.selectedCard = null;
        fragment.isCardSelected = false;
        fragment.validatePaymentMethod();
    }

    // ---------------- placing the order ----------------

    public void placeOrder() {
        // The checks run in order: the method first, then the Google Pay data, then a running
        // refresh; only after all three is the request sent.
        if (selectedMethod == null) {
            showPaymentBottomSheet(true);
            return;
        }
        // The reference check works only because googlePayMethod is the object taken from
        // paymentMethods.
        if (selectedMethod == googlePayMethod && googlePayData == null) {
            preCheckGooglePay(); // Google Pay is paid in its sheet first; its answer places the order
            return;
        }
        if (viewModel.isRefreshing) {
            // The request is queued rather than sent while the cart hash may change;
            // flushPendingUpdates validates the cart again later.
            pendingRequests.add(1);
            return;
        }
        // The flag and the loader are set before the request, and a failure event clears both.
        isPaymentInProgress = true;
        showProgress();
        viewModel.placeOrder(buildOrderRequest());
    }

    public void placeOrder(String source) {
        // The source is not used; this is the same path as placeOrder().
        placeOrder();
    }

    public CartValidateForCheckoutModel buildOrderRequest() {
        // The slot goes out only for a future order; a slot left from an earlier choice is dropped
        // once now is checked.
        String advanceTime = rbFuture.isChecked() ? selectedTime : null;
        // Needs selectedMethod non-null, as placeOrder checks. Contactless is sent as 1 or 0,
        // argument instructions win over the cart's, the Google Pay data goes only for payment
        // type 4 with the Google Pay method, a chosen saved card sends "1", and REORDER_ID goes
        // only with a re-order.
        return new CartValidateForCheckoutModel(PrefManager.getInstance().getCartId(), PrefManager.getInstance().getCouponCode(),
                addressId, selectedMethod.getId() != null ? selectedMethod.getId() : 0, orderType, viewModel.instructionsText(),
                cbContactlessDelivery.isChecked() ? 1 : 0, foodInstructions != null ? foodInstructions : loyaltyRewards.instructionsText(), "APP", false, paymentType == 4 && selectedMethod == googlePayMethod ? googlePayData : null, null,
                PrefManager.getInstance().preferences.getString("MENU_CONFIG_ID", null), "v20", 0,
                viewModel.checkoutViewsModel.getCartHash(), advanceTime, PrefManager.getCountryIsoCode(),
                selectedCard != null ? "1" : "0", null, 0,
                reorderData == 1 ? PrefManager.getInstance().preferences.getString("REORDER_ID", null) : null, null);
    }

    public void onCheckoutResponse() {
        hideProgress();
        checkoutStep = 0;
    }

    public void resetPaymentState() {
        isPaymentInProgress = false;
    }

    public void showProgressDialog() {
        showProgress();
    }

    public void onOrderPlaced(Data data) {
        // Drops the stored re-order id, so later orders are no longer read as that re-order.
        PrefManager.getInstance().preferences.edit().remove("REORDER_ID").apply();
        // The total is taken from the amounts now held by the view model.
        host.onPaymentSuccess(data.getOrderPlaced().getOrderInfo().getOrderId(),
                CheckoutHelper.getTotalAmount(viewModel.checkoutViewsModel.getAmountDistributions()));
    }

    /** The order Lightning Pay paid goes on as placed. */
    public void handleOrderPlaced(Data data) {
        onOrderPlaced(data);
    }

    public static void onEventReceived(CheckOutFragment fragment, Event event) {
        // Only an unhandled event validates the cart again; a null or handled event does nothing.
        if (event != null && !event.isAlreadyHandled()) fragment.validateCart();
    }

    public void showSnackbar(String message) {
        // Nothing shows when the view is gone or the message is empty.
        if (getView() == null || TextUtils.isEmpty(message)) return;
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    public void clearOtpState() {
        checkoutStep = 0;
    }

    // ---------------- clicks ----------------

    public void onViewClicked(View view) {
        // The debounced click listeners all route here, and the view id alone picks the action.
        int id = view.getId();
        if (id == R.id.iv_back) {
            host.backToCart(false);
        } else if (id == R.id.tv_change || id == R.id.tv_edit) {
            host.openAddressForCheckout();
        } else if (id == R.id.cl_make_payment || id == R.id.cl_make_payment_fast || id == R.id.tv_make_payment) {
            // When the cash prep sheet shows it takes over the tap; otherwise the order is placed
            // on the next pass of the main loop.
            if (!showPaymentPrep()) startPaymentThrottled(null);
        } else if (id == R.id.tv_cl_selected_payment_option || id == R.id.tv_pay_using || id == R.id.rl_other_payment
                || id == R.id.iv_logo || id == R.id.tv_samsung || id == R.id.tv_save_card) {
            showPaymentBottomSheet(false);
        } else if (id == R.id.tv_now) {
            rbNow.setChecked(true);
            // Choosing now drops the slot and hides the change link, so the pay button depends
            // only on the method.
            selectedTime = null;
            tvFoChange.setVisibility(View.GONE);
            validatePaymentMethod();
        } else if (id == R.id.tv_future || id == R.id.tv_fo_change) {
            // Future is checked before validation, so pay stays disabled until a slot is picked
            // from the sheet that follows.
            rbFuture.setChecked(true);
            validatePaymentMethod();
            showAdvanceOrderSlots();
        } else if (id == R.id.tv_amount_paid || id == R.id.tv_total_amount || id == R.id.iv_arrow || id == R.id.cons_amount_drop_down) {
            // Each tap flips the amount details open or closed, turning the arrow to 180 degrees
            // or back to 0.
            amountDetailShown = !amountDetailShown;
            llAmountDetail.setVisibility(amountDetailShown ? View.VISIBLE : View.GONE);
            ivArrow.setRotation(amountDetailShown ? 180 : 0);
        } else if (id == R.id.iv_earning_info) {
            listener.termsConditionClicked();
        }
    }

    /** Waits the retry interval, then asks the server for the card payment's answer again (its answer: noonpayRetryEvent). */
    public static class RetryTimer {
        private final CheckOutFragment fragment;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable retry;

        RetryTimer(CheckOutFragment fragment) {
            this.fragment = fragment;
            // Each run makes a new live data, watched with observeForever so the answer arrives
            // without a lifecycle owner, and sends it to CheckOutViewModelObserver mode 1.
            retry = () -> {
                ResultLiveData<Result<NoonpayRetryData>> answer = new ResultLiveData<>();
                answer.observeForever(new CheckOutViewModelObserver(fragment.presenter, 1));
                // Asks by the placed order's id, so checkoutData must hold the order when the
                // retry fires.
                new OrderAdpRepo(fragment.presenter.getDataManager())
                        .hitNoonpayRetryApi(fragment.checkoutData.getOrderPlaced().getOrderInfo().getOrderId(), answer);
            };
        }

        public void start(int seconds) {
            // Any retry still waiting is cancelled first, so at most one is pending; multiplying
            // by 1000L keeps the delay in long arithmetic, so 5 seconds gives 5000 ms.
            stop();
            handler.postDelayed(retry, seconds * 1000L);
        }

        public void stop() {
            // Removes only this timer's retry from the main-thread handler.
            handler.removeCallbacks(retry);
        }
    }
}
