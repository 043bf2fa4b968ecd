package com.sydevan.me.ui.home;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import androidx.appcompat.widget.AppCompatEditText;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sydevan.me.data.model.DeepLinkPickupData;
import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.util.DialogCancelListener;
import com.sydevan.me.util.DialogDismissListener;
import com.sydevan.me.util.DialogHelper;
import com.sydevan.me.util.DismissAndNotifyClickListener;
import com.sydevan.me.util.PickupConfirmClickListener;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.repo.LocationADPRepo;
import com.torlevex.api.repo.OrderAdpRepo;
import app.core.data.util.tracking.analytics.AccountRepository;
import app.core.data.util.tracking.analytics.AccountViewModel;
import app.core.data.util.tracking.analytics.AccountViewModelFactory;
import app.core.data.util.tracking.analytics.AppData;
import app.core.data.util.tracking.analytics.CartRepository;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import app.core.data.util.tracking.analytics.HomeOrdersPrefsFailureObserver;
import app.core.data.util.tracking.analytics.HomeCartAddressesObserver;
import app.core.data.util.tracking.analytics.HomeOrderObserver;
import app.core.data.util.tracking.analytics.MenuViewModel;
import app.core.data.util.tracking.analytics.ProductViewModelFactory;
import app.core.data.util.tracking.analytics.ReorderRunnable;
import app.core.data.util.tracking.analytics.ResultLiveData;
import app.core.data.util.tracking.analytics.LocationOrSocialLoginObserver;
import app.core.data.util.tracking.analytics.LocationValidationListener;
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.location.LocationValidator;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.kfc.oman.R;
import com.pelrolia.sdk.domain.model.onboarding.AuthResponseModel;
import com.pelrolia.sdk.domain.model.onboarding.request.AuthRequestModel;
import com.torlevex.preference.CountryPrefManager;
import com.sydevan.me.App;
import app.core.data.util.tracking.analytics.DeviceUtils;
import app.core.data.util.tracking.analytics.RefreshRunnable;
import com.pelrolia.sdk.data.remote.ApiManager;
import com.pelrolia.sdk.data.LoyaltyService;
import com.pelrolia.sdk.data.repository.LoyaltyConfigRepositoryImpl;
import com.pelrolia.sdk.data.repository.LoyaltyMemberRepositoryImpl;
import com.pelrolia.sdk.data.repository.LoyaltyOnBoardingRepositoryImpl;
import com.pelrolia.sdk.domain.use_case.config.ConfigUseCase;
import com.pelrolia.sdk.domain.use_case.onboarding.AuthUseCase;
import com.pelrolia.sdk.domain.use_case.profile.LoyaltyMemberProfileUseCase;
import com.pelrolia.sdk.presentation.config.PelroliaConfigViewModel;
import com.pelrolia.sdk.presentation.member_profile.LoyaltyMemberViewModel;
import com.pelrolia.sdk.presentation.onboarding.LoyaltyOnBoardingViewModel;
import com.torlevex.api.model.config.AddressTypeConfig;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.sidemenu.SideMenuBaseFragment;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.config.AddressSubType;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.model.homeresponse.Product;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.data.util.tracking.analytics.AddressHolder;
import app.core.data.util.tracking.analytics.LocationInfo;
import com.torlevex.api.model.config.CountrySpecificValidation;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.ConfigRepositoryWrapper;
import app.core.data.util.tracking.analytics.HomeViewModel;
import app.core.data.util.tracking.analytics.HomeWidgetDiffCallback;
import androidx.lifecycle.ViewModelProvider;

/**
 * The home screen: the order-mode tabs, the address bar, the widgets the backend serves (through
 * HomeWidgetsAdapter), the promo banner, the cart button and, from its parent, the side menu.
 */
public class HomeFragment extends SideMenuBaseFragment implements HomeWidgetsAdapter.HomeAdapterListener {
    public static final int DEFAULT_INDEX = 0;

    public AppCompatTextView tvTag;
    public AppCompatTextView tvAdress;
    public ImageView ivMenu;
    public FrameLayout frameDeliveryType;
    public AppCompatButton btnChangeLocation;
    public RecyclerView rvHome;
    public FloatingActionButton fbCart;
    public AppCompatTextView tvCartCount;
    public AppCompatTextView tvDeliverTo;
    public AppCompatImageView ivPromoBanner;
    public AppCompatImageView ivPromoClose;
    public ConstraintLayout clPromo;
    public ConstraintLayout clToolbar;
    public RelativeLayout rlNoInternetError;
    public AppCompatButton btnRetry;
    public TabLayout tbDeliveryType;
    public ConstraintLayout clScanQR;
    public TabLayout tbFloatingMenu;
    public ShimmerFrameLayout shimmerFrameLayout;
    public ConstraintLayout consContent;
    public AppCompatImageView ivHomeNoti;
    public ConstraintLayout clHomeNoti;
    public LinearLayout rlOrderModeNotAvailableHeader;
    public LinearLayout rlOrderModeNotAvailable;
    public AppCompatImageView ivOrderModeNotAvailable;
    public AppCompatTextView tvOrderModeNotAvailable;

    public HomeHost host;
    public HomeViewModel mainViewModel;
    public LoyaltyOnBoardingViewModel onBoardingViewModel;
    /** The same loyalty view model under the names the first-commit handlers use. */
    public LoyaltyOnBoardingViewModel loyaltyConfig;
    public LoyaltyOnBoardingViewModel loyaltyOnBoardingViewModel;
    /** The loyalty sign-in's isStoreEnabled: whether rewards can be redeemed at the store. */
    public boolean loyaltyAuthData;
    public LoyaltyMemberViewModel loyaltyMemberViewModel;
    public PelroliaConfigViewModel loyaltyConfigViewModel;
    public HomeWidgetsAdapter homeAdapter;
    public List<HomeWidgets> homeWidgets = new ArrayList<>();
    public HomeWidgets homeWidget;
    public OrderHistoryList orderHistory;
    public OrderHistoryList selectedOrderHistory;
    public AuthResponseModel authResponse;
    public Medium medium;
    public List<AddressSubType> addressSubTypes = new ArrayList<>();
    public long lastTabChangeTime;
    public boolean isTabSelected;
    public boolean isLoaded;
    public boolean locationPending;
    public FailureResponse failureResponse;
    /** The Friday-prayer dialog of home's location check (HomeLocationObserver). */
    public Dialog loadingDialog;
    /** The saved addresses, whose every load starts home's location check (HomeCartAddressesObserver kind 1). */
    public LiveData<List<Address>> savedAddresses;
    /** What arrived while another screen had replaced home's view; shown when it comes back. */
    private Address shownAddress;
    private Store shownStore;
    private Integer rewardsPoints;
    /** The app link HomeActivity opened home for (0: none), with its category and product. */
    public int linkType;
    public int categoryId;
    public int productId;
    /** The reward of a rewarddetail link (linkType 20). */
    public int rewardId;
    public Unbinder unbinder;
    private int cartCount;
    /** The same host under the names the first-commit handlers use. */
    public HomeHost homeHost;
    public HomeHost fragmentHost;
    public HomeHost hostController;
    public HomeHost navigator;
    /** The same view model under the names the first-commit handlers use. */
    public HomeViewModel homeViewModel;
    public HomeViewModel referenceModel;
    public MenuViewModel cartViewModel;
    public List<CartTable> cartItems;
    public boolean isDeepLinkLaunch;
    public int pendingCount;
    public OrderHistoryList lastOrderHistory;
    /** The order to reorder (REORDER_DATA of a history row, reorder_id of a reorder link). */
    public String reorderData;
    /** The pickup/addToCart link's parameters (deepLinkData). */
    public DeepLinkPickupData deepLinkData;

    /** What the home screen asks of its activity (HomeActivity). */
    public interface HomeHost {
        void openLogin();

        void openMenu();

        void openSearch();

        void openCarhop(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openDineIn(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openDriveThru(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openDeliveryPickup(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openDineInForScan(boolean isForScan);

        void openDeliveryAddress();

        void openMenuCategory(int categoryId);

        void openProductCustomization(int productId, int categoryId);

        void openContactlessWeb(String url, String title);

        void openNotificationCentre();

        void onCartClicked();

        void handleIntent(Intent intent);

        default void openIntent(Intent intent) {
            handleIntent(intent);
        }

        void playVideo(String url);

        void onWidgetAction(String actionType);

        void toggleLoader(boolean show);

        void showMessage(String message);

        void openAddNumber(boolean isProfile);

        void registerMemberClicked();

        void showLoyaltyWalkThrough(String via);

        /** Enrolment starts with the loyalty walkthrough, whose join button registers the member. */
        default void openLoyaltyEnrolment(String via) {
            showLoyaltyWalkThrough(via);
        }

        void openLoyaltyHome(String storeId, boolean isStoreEnable);

        void openLoyaltyReward(String storeId, int rewardId, boolean isStoreEnable);

        void handleDeepLinkUrl(String url);

        /** A pending link of the session (SessionStore) is opened as any app link. */
        default void openTarget(String target) {
            handleDeepLinkUrl(target);
        }

        void openHomeProduct(Product product);

        void highlightMenuProduct(int categoryId, int productId);

        void openOrderDetails(String orderId);

        void trackOrder(OrderHistoryList orderHistory, OrderHistoryList.OrderStatus orderStatus);

        void trackOrder(String orderId, boolean navigateToHome, boolean isFromCart);

        void showLoader(boolean show);

        void showZeroClickReorder(String orderId);

        void updateCartCount(String coupon);

        void showHomeContent();

        void refreshHome();

        void refresh();

        void onBackClicked();

        void navigateToCart();

        void navigateToCheckout(float price, int data, String foodInstructions);

        void openDealsAndOffers(int couponValid, float cartPrice, boolean fromSideMenu);

        void reloadCategories();
    }

    /** The name HomeActivity implements. */
    public interface Callback extends HomeHost {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeHost) {
            host = (HomeHost) context;
            homeHost = host;
            fragmentHost = host;
            hostController = host;
            navigator = host;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            linkType = getArguments().getInt("linkType", 0);
            categoryId = getArguments().getInt("category_id", 0);
            productId = getArguments().getInt("product_id", 0);
            rewardId = getArguments().getInt("rewardId", 0);
            deepLinkData = getArguments().getParcelable("deepLinkData");
            reorderData = getArguments().getString("reorder_id", getArguments().getString("REORDER_DATA"));
            // a history row's reorder (HomeActivity.openReorder) is run as the reorder link is
            if (getArguments().containsKey("REORDER_DATA")) {
                linkType = 18;
            }
            isDeepLinkLaunch = linkType > 0;
        }
        // the fragment itself observes the actions (on the activity's view model, as home's widgets), each once: a home view
        // made again (back from the screen an action opened) does not get the last action again, nor a home made anew
        new ViewModelProvider(requireActivity(), new ConfigRepositoryWrapper(new AddressHolder(AppComponent.getInstance())))
                .get(HomeViewModel.class).actionTaskLiveData.observe(this, event -> {
                    if (!event.isAlreadyHandled()) new HomeEventObserver(this, 1).onChanged(event);
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainViewModel = new ViewModelProvider(requireActivity(), new ConfigRepositoryWrapper(new AddressHolder(AppComponent.getInstance())))
                .get(HomeViewModel.class);
        homeViewModel = mainViewModel;
        referenceModel = mainViewModel;
        cartViewModel = new ViewModelProvider(requireActivity(), new ProductViewModelFactory(new CartRepository(AppComponent.getInstance())))
                .get(MenuViewModel.class);
        LoyaltyService loyaltyService = ApiManager.Instance.INSTANCE.getApiManagerInstance().getPelroliaService();
        onBoardingViewModel = new LoyaltyOnBoardingViewModel(new AuthUseCase(new LoyaltyOnBoardingRepositoryImpl(loyaltyService)));
        loyaltyConfig = onBoardingViewModel;
        loyaltyOnBoardingViewModel = onBoardingViewModel;
        loyaltyMemberViewModel = new LoyaltyMemberViewModel(new LoyaltyMemberProfileUseCase(new LoyaltyMemberRepositoryImpl(loyaltyService)));
        loyaltyConfigViewModel = new PelroliaConfigViewModel(new ConfigUseCase(new LoyaltyConfigRepositoryImpl(loyaltyService)));
        homeAdapter = new HomeWidgetsAdapter(1, this, new HomeWidgetDiffCallback(), requireActivity());
        rvHome.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHome.setAdapter(homeAdapter);
        setupSideMenu();
        setupDeliveryTabs();
        mainViewModel.homeWidgetsLiveData.observe(getViewLifecycleOwner(), new HomeWidgetObserver(this, 0));
        // the store's menu has loaded (config, prices, widgets): the activity's categories are loaded for it
        mainViewModel.homeWidgetsLiveData.observe(getViewLifecycleOwner(), widgets -> host.reloadCategories());
        // the bar names what is saved (checkSavedAddress): the delivery address (type 2) or the store (1, 4); the other kind's
        // value is an older one, handed again to a home view made anew (back from the cart a store pick opened)
        HomeWidgetObserver addressShown = new HomeWidgetObserver(this, 1);
        mainViewModel.deliveryAddressLiveData.observe(getViewLifecycleOwner(), address -> {
            if (savedDeliveryType() == 2) addressShown.onChanged(address);
        });
        mainViewModel.storeLiveData.observe(getViewLifecycleOwner(), store -> {
            if (savedDeliveryType() == 1 || savedDeliveryType() == 4) setStore(store, false);
        });
        mainViewModel.pendingLiveData.observe(getViewLifecycleOwner(), new app.core.data.util.tracking.analytics.HomeEventObserver(this, 1));
        PrefManager.getInstance().getStringSubject().observe(getViewLifecycleOwner(), new HomeOrdersPrefsFailureObserver(this, 1));
        onBoardingViewModel.getPelroliaFailureResponseLiveData().observe(getViewLifecycleOwner(), new HomeOrdersPrefsFailureObserver(this, 2));
        AppData.getInstance().getCartStore().getUpdates().observe(getViewLifecycleOwner(), new HomeCartAddressesObserver(this, 0));
        if (mainViewModel.isLoggedIn()) {
            cartViewModel.getPreviousOrders().observe(getViewLifecycleOwner(), new HomeOrdersPrefsFailureObserver(this, 0));
        }
        showProgress();
        mainViewModel.checkSavedAddress(true);
        mainViewModel.loadMenuConfig();
        updateCartCount(cartCount);
        setAddress(shownAddress);
        setStore(shownStore, false);
        // a saved drive-thru store (type 5) is not published by checkSavedAddress: the bar names it here
        if (savedDeliveryType() == 5) setStore(mainViewModel.stateHolder.getSavedAddress().getStore(), false);
        if (!mainViewModel.isLoggedIn()) rewardsPoints = null; // the points are the signed-in member's
        if (rewardsPoints != null) updatePoints(rewardsPoints);
        savedAddresses = new CartRepository(AppComponent.getInstance()).getAddresses();
        savedAddresses.observe(getViewLifecycleOwner(), new HomeCartAddressesObserver(this, 1));
        if (linkType > 0) {
            handleDeepLink(false);
        }
        loadLoyaltyAuth();
    }

    /** Opens what the app link of linkType points at (HomeActivity.processDeepLink). */
    public void handleDeepLink(boolean inAppLink) {
        if (host == null) {
            return;
        }
        switch (linkType) {
            case 2:
                // a link that opened home waits for the store's categories, which home's widgets reload (CategoriesObserver)
                if (!inAppLink) return;
                host.openMenuCategory(categoryId);
                break;
            case 3:
            case 5:
                host.openProductCustomization(productId, categoryId);
                break;
            case 4:
                host.onCartClicked();
                break;
            case 6:
                sideMenuHost.openOrderHistory();
                break;
            case 7:
                sideMenuHost.openTrackOrder();
                break;
            case 8:
                host.openDealsAndOffers(0, 0f, false);
                break;
            case 11:
                addDeepLinkProduct();
                break;
            case 13:
                showStorePickup();
                break;
            case 18:
                reorder(1, reorderData);
                reorderData = "";
                break;
            case 12:
                host.highlightMenuProduct(categoryId, productId);
                break;
            case 15:
                host.openDineInForScan(true);
                break;
            case 19:
                // the rewards links wait for the loyalty sign-in (loadLoyaltyAuth)
                if (authResponse == null) return;
                host.openLoyaltyHome(mainViewModel.getStoreId(), loyaltyAuthData);
                break;
            case 20:
                if (authResponse == null) return;
                host.openLoyaltyReward(mainViewModel.getStoreId(), rewardId, loyaltyAuthData);
                break;
            default:
                break;
        }
        linkType = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** The order modes of the config that are visible, in their sequence order, as tabs. */
    public void setupDeliveryTabs() {
        addressSubTypes = new ArrayList<>();
        List<AddressTypeConfig> configs = PrefManager.getInstance().getAddressTypeConfigs();
        if (configs != null) {
            for (AddressTypeConfig config : configs) {
                if (config.getSubType() == null) {
                    continue;
                }
                for (AddressSubType subType : config.getSubType()) {
                    if (subType.isVisible()) {
                        addressSubTypes.add(subType);
                    }
                }
            }
        }
        Collections.sort(addressSubTypes, (a, b) -> Integer.compare(a.getSequence(), b.getSequence()));
        tbDeliveryType.removeAllTabs();
        for (AddressSubType subType : addressSubTypes) {
            TabLayout.Tab tab = tbDeliveryType.newTab().setCustomView(R.layout.item_home_tab);
            View tabView = tab.getCustomView();
            AppCompatTextView tvTabText = tabView.findViewById(R.id.tv_tab_text);
            AppCompatImageView ivTabImage = tabView.findViewById(R.id.iv_tab_image);
            tvTabText.setText(subType.getLocalizedName());
            setTabIcon(ivTabImage, subType, false);
            if (!subType.isEnable()) {
                tabView.setTag(subType);
                tabView.setOnTouchListener(new OrderModeTouchListener(this));
            }
            tbDeliveryType.addTab(tab, false);
        }
        frameDeliveryType.setVisibility(addressSubTypes.isEmpty() ? View.GONE : View.VISIBLE);
        tbDeliveryType.addOnTabSelectedListener(new HomeTabListener(this));
    }

    public void setTabIcon(ImageView imageView, AddressSubType subType, boolean selected) {
        String image = selected && subType.getImageAlt() != null ? subType.getImageAlt() : subType.getImage();
        if (image != null && getContext() != null) {
            Glide.with(this).load(PrefManager.getInstance().getHomeImageUrl() + image).into(imageView);
        }
    }

    public void setTabIconSize(boolean selected, ImageView imageView) {
        int size = getResources().getDimensionPixelSize(selected ? R.dimen.home_tab_icon_selected : R.dimen.home_tab_icon);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = size;
        params.height = size;
        imageView.setLayoutParams(params);
    }

    /** Selects the tab of an order mode; by code (openMode false) its screen is not opened. */
    public void updateTab(int position, boolean openMode) {
        TabLayout.Tab tab = tbDeliveryType.getTabAt(position);
        if (tab != null) {
            isTabSelected = !openMode && !tab.isSelected();
            tab.select();
        }
    }

    /** Opens the screen of the chosen order mode. */
    public void onDeliveryTabSelected(int position, boolean fromCode) {
        if (host == null || position < 0 || position >= addressSubTypes.size()) {
            return;
        }
        String type = addressSubTypes.get(position).getType();
        if (type == null) {
            return;
        }
        PrefManager.getInstance().setOrderMode(type.toUpperCase());
        switch (type.toUpperCase()) {
            case "DELIVERY":
                host.openDeliveryAddress();
                break;
            case "DINEIN":
                host.openDineIn(false, false, false);
                break;
            case "DRIVETHRU":
                host.openDriveThru(false, false, false);
                break;
            case "CARHOP":
                host.openCarhop(false, false, false);
                break;
            default:
                host.openDeliveryPickup(false, false, false);
                break;
        }
    }

    public void onViewsClicked(View view) {
        int id = view.getId();
        if (host == null) {
            return;
        }
        if (id == R.id.iv_menu) {
            rlSideMenuContainer.setVisibility(rlSideMenuContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.fb_cart) {
            host.onCartClicked();
        } else if (id == R.id.tv_address || id == R.id.tv_deliver_to || id == R.id.btn_change_location || id == R.id.tv_tag) {
            host.openDeliveryAddress();
        } else if (id == R.id.iv_promo_close) {
            hidePromo();
        } else if (id == R.id.cl_promo) {
            hidePromo();
        } else if (id == R.id.btn_retry) {
            setNoInternetVisibility(View.GONE);
            showProgress();
            mainViewModel.loadPriceConfig();
        } else if (id == R.id.cl_scan_qr) {
            host.openDineInForScan(true);
        } else if (id == R.id.cl_home_noti) {
            host.openNotificationCentre();
        } else if (id == R.id.rl_order_mode_not_available_header || id == R.id.rl_order_mode_not_available_footer) {
            rlOrderModeNotAvailableHeader.setVisibility(View.GONE);
            rlOrderModeNotAvailable.setVisibility(View.GONE);
        } else if (id == R.id.tv_country_name || id == R.id.iv_flag || id == R.id.btn_change_country) {
            // the served countries' sheet: the picked one becomes the app's country (with its rules), then home starts again in it
            DialogHelper.showChangeCountrySheet(requireActivity(), getString(R.string.select_country), getString(R.string.pickup_des_country_change),
                    getString(R.string.done), CheckoutHelper.getValidations(), false, false, false, false, country -> {
                        PrefManager.getInstance().setCountryCode(country.getCountry());
                        sideMenuHost.countryChanged(PrefManager.getLanguage());
                    });
        }
    }

    /** A tap on the screen outside the menu closes the side menu. */
    public void onViewClicked() {
        if (rlSideMenuContainer != null) {
            rlSideMenuContainer.setVisibility(View.GONE);
        }
    }

    public void hidePromo() {
        clPromo.setVisibility(View.GONE);
        PrefManager.getInstance().preferences.edit().putLong("BANNER_SHOWN_TIME", System.currentTimeMillis()).apply();
    }

    public void showProgress() {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        rvHome.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        if (shimmerFrameLayout == null) {
            return;
        }
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        rvHome.setVisibility(View.VISIBLE);
    }

    public void setNoInternetVisibility(int visibility) {
        rlNoInternetError.setVisibility(visibility);
    }

    public void onItemsLoaded() {
        hideProgress();
    }

    public void observeLoyalty() {
        if (homeAdapter != null) {
            homeAdapter.refreshLargeBanner();
        }
    }

    /** Signs in to the loyalty API with the app's session; its answer drives the home rewards widget. */
    public void loadLoyaltyAuth() {
        PrefManager prefManager = PrefManager.getInstance();
        onBoardingViewModel.callAuthApi(new AuthRequestModel(PrefManager.getCountryCode(), null, null,
                DeviceUtils.getDeviceId(App.appContext), null, prefManager.getUserPhone(), prefManager.getStoreId(),
                CountryPrefManager.getInstance().getSharedPreferences().getString("access_token", ""))).observe(getViewLifecycleOwner(), model -> {
            // the widget's banner and its media type come from the loyalty config, by who the user is
            model.setTempDataHolder(model.isLoyaltyMember() ? onBoardingViewModel.getLoyaltyUserBanner()
                    : mainViewModel.isLoggedIn() ? onBoardingViewModel.getNonPelroliaUserBanner() : onBoardingViewModel.getGuestPelroliaUserBanner());
            model.setMediaType(onBoardingViewModel.getBannerMediaType());
            authResponse = model;
            // the side menu shows the member's points from the same answer (a fresh home, and after an order earned some)
            if (model.getMemberDetailModel() != null && model.getMemberDetailModel().getPointMetrics() != null) {
                updatePoints(model.getMemberDetailModel().getPointMetrics().getPointBalance());
            }
            loyaltyAuthData = model.isStoreEnabled();
            // the profile's Rewards opens the loyalty screen with the same answer (the activity's AccountViewModel)
            new ViewModelProvider(requireActivity(), new AccountViewModelFactory(new AccountRepository(AppComponent.getInstance())))
                    .get(AccountViewModel.class).loyaltyEnabled = loyaltyAuthData;
            new RefreshRunnable(this).run();
            if (linkType == 19 || linkType == 20) {
                handleDeepLink(false);
            }
        });
    }

    public void updateCartCount(int count) {
        cartCount = count;
        // the loyalty screens read the app's cart count (LoyaltyBaseViewModel.cartItemCount)
        LoyaltyPrefManager.Instance.INSTANCE.getLoyaltyPrefManager().setCartItemCount(count);
        // while another screen is on top the view is gone; onViewCreated shows the count again
        if (tvCartCount == null) return;
        tvCartCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvCartCount.setText(String.valueOf(count));
    }

    /** The delivery type of the saved address (0 without one). */
    private int savedDeliveryType() {
        SavedAddress saved = mainViewModel.stateHolder.getSavedAddress();
        return saved == null ? 0 : saved.getDeliveryType();
    }

    public void showSavedAddress(Address address) {
        setAddress(address);
    }

    public void setAddress(Address address) {
        if (address == null) {
            return;
        }
        shownAddress = address;
        // while another screen has replaced home the view is gone; onViewCreated shows it again
        if (tvDeliverTo == null) return;
        shownAddress = null;
        tvDeliverTo.setVisibility(View.VISIBLE);
        tvTag.setText(address.getTag());
        tvAdress.setText(address.getDescription());
    }

    public void setStore(Store store, boolean track) {
        if (store == null) {
            return;
        }
        shownStore = store;
        // while another screen has replaced home the view is gone; onViewCreated shows it again
        if (tvTag == null) return;
        shownStore = null;
        tvTag.setText(store.getAddressSubType());
        tvAdress.setText(store.getLocalizedName());
    }

    public void loadLocationValidation(double latitude, double longitude, String address, boolean fromLocation) {
        Location location = new Location("home");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        mainViewModel.resolveLocationAddress(location).observe(getViewLifecycleOwner(), this::showSavedAddress);
    }

    public void handleFailure(FailureResponse failureResponse) {
        hideProgress();
        if (failureResponse != null) {
            showErrorMessage(failureResponse.getMessage());
        }
    }

    public void showFailure(String address, FailureResponse failureResponse) {
        locationPending = false;
        tvAdress.setText(address);
        handleFailure(failureResponse);
    }

    public void showPhoneDialog(String title, String message, String button) {
        new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
                .setPositiveButton(button, (dialog, which) -> host.openAddNumber(false)).show();
    }

    /** The location found is in another served country: the user may switch the app to it. */
    public void showChangeCountryDialog(CountrySpecificValidation validation, LocationInfo locationInfo) {
        new AlertDialog.Builder(requireContext()).setMessage(locationInfo.address)
                .setPositiveButton(R.string.change, (dialog, which) -> {
                    PrefManager.getInstance().setCountryCode(validation.getCountry());
                    refreshHome();
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    public void onScreenVisible(boolean visible) {
        if (visible && mainViewModel != null) {
            mainViewModel.checkSavedAddress(false);
        }
    }

    public void refreshUser() {
        if (getView() != null) setupSideMenu(); // the rows depend on the login state too (a home under another screen sets them up when its view comes back)
    }

    public void refreshProfile() {
        refreshUser();
    }

    public void refreshAddresses() {
        if (mainViewModel != null) {
            mainViewModel.checkSavedAddress(false);
        }
    }

    /** A verified number is shown in the side menu header (a header not shown now reads it from the user when it opens). */
    public void showVerifiedNumber(String number) {
        if (tvPhone != null) tvPhone.setText(number);
    }

    public void updateStoreView(Store store) {
        if (store == null) {
            if (tvTag == null) return;
            tvTag.setText("");
            tvAdress.setText("");
        } else {
            setStore(store, false);
        }
    }

    public void updateAddressView(Address address) {
        if (address == null) {
            if (tvDeliverTo == null) return;
            tvDeliverTo.setVisibility(View.GONE);
        } else {
            setAddress(address);
        }
    }

    /** The loyalty points shown in the side menu. */
    public void updatePoints(int points) {
        rewardsPoints = points;
        // while another screen has replaced home the view is gone; onViewCreated shows them again
        if (tvRewardsPoints == null) return;
        tvRewardsPoints.setText(String.valueOf(points));
    }

    /** The member's points (HomeFragmentObserver); the side menu shows the points of members and guests alike. */
    public void updateLoyaltyPoints(int points, boolean loyaltyUser) {
        updatePoints(points);
    }

    /** The rewards widget shows the member's data at once (and again a second later, RefreshRunnable). */
    public void refreshLoyaltySection() {
        new RefreshRunnable(this).run();
    }

    /** Drops the widgets shown, before home is loaded again. */
    public void resetWidgets() {
        homeWidget = null;
        medium = null;
        isLoaded = false;
    }

    public void refreshHome() {
        if (mainViewModel != null) {
            showProgress();
            mainViewModel.loadPriceConfig();
        }
    }

    /** The order-mode tabs again, once the country's config changed (HomeOrdersPrefsFailureObserver). */
    public void setupDeliveryTabs(boolean countryChanged) {
        tbDeliveryType.clearOnTabSelectedListeners();
        setupDeliveryTabs();
    }

    /** The scan-QR entry shows while the config has a visible dine-in mode to scan for. */
    public void updateScanQrVisibility() {
        boolean dineIn = false;
        for (AddressSubType subType : addressSubTypes) {
            dineIn |= "DINEIN".equalsIgnoreCase(subType.getType());
        }
        clScanQR.setVisibility(dineIn ? View.VISIBLE : View.GONE);
    }

    /** The address bar follows the saved address or store. */
    public void updateDeliveryModeFromAddress() {
        mainViewModel.checkSavedAddress(false);
    }

    /** The config's verify-number text changed (SIDE_MENU_VERIFY_NUMBER): the side menu shows it again. */
    public void openVerifyNumber() {
        setupSideMenu();
    }

    public void showMessage(String message) {
        host.showMessage(message);
    }

    /** The current order for the track-order widget (null: none). */
    public void setPendingOrder(OrderHistoryList order) {
        selectedOrderHistory = order;
        homeAdapter.updateWidgets(new ArrayList<>(homeWidgets), orderHistory, selectedOrderHistory, authResponse);
    }

    /** The last order for the reorder widget (null: none). */
    public void setOrderHistory(OrderHistoryList order) {
        orderHistory = order;
        homeAdapter.updateWidgets(new ArrayList<>(homeWidgets), orderHistory, selectedOrderHistory, authResponse);
    }

    /** The device location (or none) with the count of saved addresses (HomeCartAddressesObserver): its country and saved address are looked up (LocationOrSocialLoginObserver). */
    public void onLocationFetched(int addressCount, Location location) {
        if (location != null) {
            if (getView() != null) {
                mainViewModel.reverseGeocode(location.getLatitude(), location.getLongitude())
                        .observe(getViewLifecycleOwner(), new LocationOrSocialLoginObserver(this, location, 0));
            }
        } else if (addressCount == 0) {
            host.openDeliveryAddress();
        }
    }

    /** Checks whether the location is served (at the store and area, 0: any); HomeLocationObserver handles the answer. */
    public void updateLocation(double latitude, double longitude, String address, int storeId, int areaId) {
        ResultLiveData<Result<LocationValidator>> result = new ResultLiveData<>();
        new LocationADPRepo(mainViewModel.stateHolder.appComponent.adpDataManager).validateLocation(latitude, longitude, "HOME",
                mainViewModel.getOrderType(), storeId, areaId, new LocationValidationListener(mainViewModel.stateHolder, result));
        result.observe(getViewLifecycleOwner(), new HomeLocationObserver(this, address, latitude, longitude, storeId));
    }

    /** Home's location check again, on the saved addresses held (after a login they and the store may differ). */
    public void refreshLocation() {
        if (getView() != null && savedAddresses != null) {
            new HomeCartAddressesObserver(this, 1).onChanged(savedAddresses.getValue());
        }
    }

    /** The location was checked; its address is shown on home (HomeLocationObserver 409/411). */
    public void onLocationResolved(double latitude, double longitude, String address) {
        loadLocationValidation(latitude, longitude, address, false);
    }

    /** The store a validation chose becomes the selected one (HomeStoreObserver). */
    public void applyStoreSelection(Store store, boolean track) {
        mainViewModel.stateHolder.saveStore(store);
        setStore(store, track);
    }

    /** Fills the cart from the order (cart/re-order) and opens checkout (mode 1) or the cart. */
    public void reorder(int mode, String orderId) {
        host.showLoader(true);
        new OrderAdpRepo(mainViewModel.stateHolder.appComponent.adpDataManager).callReorderApi(orderId, result -> {
            host.showLoader(false);
            if (result.isSuccessful() && result.getData() != null) {
                // the re-order's id goes with the order checkout places (dropped with it, or with the cart)
                PrefManager.getInstance().saveString(result.getData().getReorderId(), "REORDER_ID");
                new Handler(Looper.getMainLooper()).post(new ReorderRunnable(this, mode, result.getData()));
            } else if (result.getFailureResponse() != null) {
                showMessage(result.getFailureResponse().getMessage());
            }
        });
    }

    /** An addToCart link: its product goes into the cart, its coupon is kept (HomeOrderObserver). */
    public void addDeepLinkProduct() {
        if (deepLinkData == null || CartTextFormatter.isEmpty(deepLinkData.productId)) {
            return;
        }
        int subMenuId = CartTextFormatter.isEmpty(deepLinkData.subMenuId) ? 0 : Integer.parseInt(deepLinkData.subMenuId.trim());
        cartViewModel.getProductDetail(Integer.parseInt(deepLinkData.productId.trim()), subMenuId).observe(getViewLifecycleOwner(), event ->
                new ResultLiveData<>(new Event<>(new QuantityChange(1, true))).observe(getViewLifecycleOwner(),
                        new HomeOrderObserver(this, new Event<>(null), event.getData(), deepLinkData)));
    }

    /** A pickupHome link: the store of the link is chosen and shown in the store-pickup sheet. */
    public void showStorePickup() {
        if (deepLinkData == null || CartTextFormatter.isEmpty(deepLinkData.storeId)) {
            return;
        }
        new LocationADPRepo(mainViewModel.stateHolder.appComponent.adpDataManager).getStoreById(deepLinkData.storeId, null, result -> {
            if (!result.isSuccessful() || result.getData() == null || getActivity() == null) {
                return;
            }
            Store store = result.getData();
            String type = CartTextFormatter.isEmpty(deepLinkData.type) ? "STORE" : deepLinkData.type.toUpperCase();
            store.setAddressSubType(type);
            store.setAddressType(type.equals("DELIVERY") ? type : "PICKUP");
            if (!type.equals("CARHOP") && !type.equals("DINEIN")) {
                applyStoreSelection(store, false);
            }
            showStorePickupSheet(store);
        });
    }

    public void showStorePickupSheet(Store store) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity());
        View sheet = getLayoutInflater().inflate(R.layout.bottomsheet_store_pickup, null);
        dialog.setContentView(sheet);
        AppCompatTextView tvStore = sheet.findViewById(R.id.tv_store_name);
        AppCompatEditText etInstructions = sheet.findViewById(R.id.et_instructions);
        AppCompatButton btnConfirm = sheet.findViewById(R.id.btn_confirm);
        AppCompatButton btnCancel = sheet.findViewById(R.id.btn_cancel);
        tvStore.setText(store.getLocalizedName());
        boolean[] handled = new boolean[1];
        ProductDbDto[] products = new ProductDbDto[1];
        int mode = CartTextFormatter.isEmpty(deepLinkData.productId) ? 0 : 1;
        StorePickupCallback callback = new StorePickupCallback(this, store, deepLinkData, products);
        if (mode != 0) {
            cartViewModel.getProductDetail(Integer.parseInt(deepLinkData.productId.trim()), 0)
                    .observe(getViewLifecycleOwner(), event -> products[0] = event.getData());
        }
        btnConfirm.setOnClickListener(new PickupConfirmClickListener(dialog, handled, store, tvStore, mode, callback, products,
                etInstructions, requireActivity(), deepLinkData, btnConfirm, true));
        btnCancel.setOnClickListener(new DismissAndNotifyClickListener(dialog, handled, tvStore, mode, callback, products,
                deepLinkData, btnCancel, true));
        dialog.setOnDismissListener(new DialogDismissListener(mode, tvStore, callback, store, products, handled));
        dialog.setOnCancelListener(new DialogCancelListener(mode, tvStore, callback, store, products, handled));
        dialog.show();
    }

    /** A carhop or dine-in store of the pickup sheet is confirmed: it becomes the chosen store. */
    public void onPickupConfirmed() {
        deepLinkData = null;
    }

    /** Opens the menu of the chosen store, at the link's category when it names one. */
    public void openStoreMenu(DeepLinkPickupData pickupData, ProductDbDto[] products, Store store, boolean fromLink) {
        applyStoreSelection(store, fromLink);
        if (CartTextFormatter.isEmpty(pickupData.subMenuId)) {
            host.openMenu();
        } else {
            host.openMenuCategory(Integer.parseInt(pickupData.subMenuId.trim()));
        }
    }

    /** The store-pickup sheet's bridge to home (its listeners read this$0 and val$a..c). */
    public static final class StorePickupCallback implements DialogHelper.SelectionMarker {
        public final HomeFragment this$0;
        public final Store val$a;
        public final DeepLinkPickupData val$b;
        public final ProductDbDto[] val$c;

        public StorePickupCallback(HomeFragment fragment, Store store, DeepLinkPickupData pickupData, ProductDbDto[] products) {
            this$0 = fragment;
            val$a = store;
            val$b = pickupData;
            val$c = products;
        }

        /** The link's product goes into the cart once. */
        public void onProductSelected(ProductDbDto product) {
            if (product != null && val$c[0] == product) {
                val$c[0] = null;
                this$0.cartViewModel.addProductToCart(product, new QuantityChange(1, true), null);
            }
        }
    }
}
