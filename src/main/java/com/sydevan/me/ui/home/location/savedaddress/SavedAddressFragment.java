/*
 * Shows the user's saved and recent delivery addresses in two lists. It turns a pick, delete,
 * country change or order-mode change into calls on the hosting activity, which must implement
 * Callback. onCreate reads the checkout and cart flags from the arguments before it builds both
 * adapters. onViewCreated builds the view model, starts the loads and observes its LiveData, so
 * the view model exists only once the view is created. Picking a saved address runs
 * selectSavedAddress, which compares the current and the newly fetched menu config ids and then
 * calls fetchMenuConfigAndOpen to request the price config. proceedWithAddress and
 * handleAddressSelection use forCheckout, forCart, cartItems and addressType to decide whether an
 * address applies at once or after a confirmation.
 */
package com.sydevan.me.ui.home.location.savedaddress;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.location.LocationBaseFragment;
import com.sydevan.me.util.DialogHelper;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.repo.DPODAdpRepo;

import java.util.List;

import app.core.data.util.tracking.analytics.AddressItemCallback;
import app.core.data.util.tracking.analytics.AddressesObserver;
import app.core.data.util.tracking.analytics.CountryChangeListener;
import app.core.data.util.tracking.analytics.RecentAddressesObserver;
import app.core.data.util.tracking.analytics.AddressRepository;
import app.core.data.util.tracking.analytics.AddressTracker;
import app.core.data.util.tracking.analytics.AddressUseCase;
import app.core.data.util.tracking.analytics.AnalyticsLogger;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseListener;
import app.core.data.util.tracking.analytics.CartObserver;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.ConfigRepository;
import app.core.data.util.tracking.analytics.DependencyProvider;
import app.core.data.util.tracking.analytics.DeviceUtils;
import app.core.data.util.tracking.analytics.AppDialog;
import app.core.data.util.tracking.analytics.DialogClickListener;
import app.core.data.util.tracking.analytics.DialogDismissListener;
import app.core.data.util.tracking.analytics.LiveDataObserver;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.MenuConfigCallback;
import app.core.data.util.tracking.analytics.MenuConfigResultObserver;
import app.core.data.util.tracking.analytics.OrderState;
import app.core.data.util.tracking.analytics.RecentPreviewObserver;
import app.core.data.util.tracking.analytics.ResultLiveData;
import app.core.data.util.tracking.analytics.SavedAddressAdapter;
import app.core.data.util.tracking.analytics.SavedAddressObserver;
import app.core.data.util.tracking.analytics.SavedAddressViewModel;
import app.core.data.util.tracking.analytics.UpdateObserver;
import androidx.lifecycle.ViewModelProvider;

/**
 * Both SavedAddressAdapter instances built in onCreate receive this fragment as their listener.
 */
public class SavedAddressFragment extends LocationBaseFragment implements SavedAddressAdapter.Listener {

    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_saved_address_label)
    AppCompatTextView tvSavedAddressLabel;
    @BindView(R.id.rv_saved_address)
    RecyclerView rvSavedAddress;
    @BindView(R.id.tv_recent_address_label)
    AppCompatTextView tvRecentAddressLabel;
    @BindView(R.id.rv_recent_address)
    RecyclerView rvRecentAddress;
    @BindView(R.id.cl_saved_address_container)
    ConstraintLayout clSavedAddressContainer;
    @BindView(R.id.tv_add_address_label)
    AppCompatTextView tvAddAddressLabel;
    @BindView(R.id.tv_current_loc)
    TextView tvCurrentLoc;
    /**
     * Set in onAttach from the hosting context; onAttach throws rather than leave it null, so
     * later host calls assume an attached fragment.
     */
    public Callback host;
    /**
     * Created only in onViewCreated, so any method that uses it, including the adapter callbacks,
     * must run after the view exists.
     */
    public SavedAddressViewModel viewModel;
    /**
     * Both adapters are built in onCreate with forCheckout, so they get the argument value and not
     * the default false.
     */
    public SavedAddressAdapter savedAdapter;
    public SavedAddressAdapter recentAdapter;
    /**
     * Read from the arguments in onCreate; when both flags are true, forCheckout takes precedence
     * in proceedWithAddress.
     */
    public boolean forCheckout;
    public boolean forCart;
    /**
     * Stays -1 until handleAddressSelection sets it to 0 (temporary menu sheet confirmed) or 1 (no
     * sheet); it is passed as the from value of onAddressConfirmed.
     */
    public int addressType = -1;

    /**
     * onChangeCountry and selectSavedAddress treat a null list as no items, while
     * proceedWithAddress takes its direct path only for a non-null empty list, so null goes to
     * handleAddressSelection.
     */
    public List<CartTable> cartItems;
    public List<Address> addressList;

    /**
     * The flags go into the arguments bundle under the same keys that onCreate reads, so they are
     * still there when the fragment is recreated.
     */
    public static SavedAddressFragment newInstance(boolean isForCheckout, boolean isForCart) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isForCheckout", isForCheckout);
        bundle.putBoolean("isForCart", isForCart);
        SavedAddressFragment fragment = new SavedAddressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a Callback fails here with the localized message instead of failing
        // later on a null host.
        if (context instanceof Callback) {
            this.host = (Callback) context;
        } else {
            throw new IllegalStateException(context.getResources().getString(R.string.host_must_implement_iloginhost));
        }
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.fragment_saved_addresses;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because of the containsKey checks, a missing key leaves the field at its current value,
        // which is false for a new instance.
        if (getArguments() != null) {
            if (getArguments().containsKey("isForCheckout")) {
                forCheckout = getArguments().getBoolean("isForCheckout", false);
            }
            if (getArguments().containsKey("isForCart")) {
                forCart = getArguments().getBoolean("isForCart", false);
            }
        }

        // The adapters are made after the flags are read because they take forCheckout at
        // construction; in the other order they would always get false.
        savedAdapter = new SavedAddressAdapter(new AddressItemCallback(), this, forCheckout);
        recentAdapter = new SavedAddressAdapter(new AddressItemCallback(), this, forCheckout);
    }

    @OnClick({R.id.iv_back, R.id.tv_current_loc, R.id.tv_add_address_label})
    public void onViewClicked(View v) {

        // Both location labels share one branch, so each logs the same event and opens the
        // location screen with the current flags.
        switch (v.getId()) {
            case R.id.iv_back:
                host.onBackClicked();
                break;
            case R.id.tv_current_loc:
            case R.id.tv_add_address_label:
                AnalyticsLogger.logEvent("AddNewAddress", "MyAddress", new Bundle());
                host.openLocationScreen(forCheckout, forCart);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DependencyProvider.getInstance();
        AppComponent appComponent = AppComponent.getInstance();

        AddressRepository repo = new AddressRepository(appComponent);
        AddressUseCase useCase = new AddressUseCase(repo);
        // The use case serves as the provider's factory, and the provider keys the view model to
        // this fragment, so the same instance comes back while the fragment lives.
        viewModel = new ViewModelProvider(this, useCase).get(SavedAddressViewModel.class);

        viewModel.setScreenName("MyAddress");

        // The loads start before the observers are attached, but LiveData gives each observer the
        // latest value once it becomes active, so a value set before observe is still delivered.
        viewModel.loadSavedAddresses();
        viewModel.loadRecentAddresses();

        viewModel.addressesLiveData.observe(getViewLifecycleOwner(), new AddressesObserver(this, 5));
        viewModel.recentAddressesLiveData.observe(getViewLifecycleOwner(), new RecentAddressesObserver(this, 5));
        viewModel.cartLiveData.observe(getViewLifecycleOwner(), new CartObserver(this, 6));
        viewModel.recentPreviewLiveData.observe(getViewLifecycleOwner(), new RecentPreviewObserver(this, 6));
        viewModel.savedAddressLiveData.observe(getViewLifecycleOwner(), new SavedAddressObserver(this, 5));
        // A successful delete reloads the list in the view model; a failed one shows its message.
        viewModel.favoritesLiveData.observe(getViewLifecycleOwner(), event -> {
            // Progress is hidden for every emission, handled events included, so the spinner that
            // the delete dialog starts is cleared either way.
            hideProgress();
            // An error shows only for an unhandled event whose result failed and carries a failure
            // response; a failure without one shows nothing.
            if (event != null && !event.isAlreadyHandled()) {
                Result<Void> result = event.getData();
                if (!result.isSuccessful() && result.getFailureResponse() != null) {
                    showErrorMessage(result.getFailureResponse().getMessage());
                }
            }
        });

        // This one also observes with the view lifecycle owner, like the others.
        AppComponent.getInstance().getHomeMenuSyncProgress().observe(getViewLifecycleOwner(), new UpdateObserver(this, 9));

        rvSavedAddress.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This clears the saved list's animator; the recent list is cleared below.
        rvSavedAddress.setItemAnimator(null);
        rvSavedAddress.setAdapter(savedAdapter);

        rvRecentAddress.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecentAddress.setItemAnimator(null);
        rvRecentAddress.setAdapter(recentAdapter);
    }

    /** The first four saved addresses, or all of them once the user asked for the rest. */
    public void showSavedAddresses(List<Address> addresses) {
        // The third adapter argument is the number of addresses left out: 7 addresses with 4 shown
        // give 7 - 4 = 3, and a null list passes 0.
        List<Address> shown = SavedAddressViewModel.getRecentAddresses(4, addresses, viewModel.refreshSaved);
        savedAdapter.setAddresses(shown, false, addresses != null ? addresses.size() - shown.size() : 0);
        // An empty result hides the saved section, and setSavedVisibility hides the add-address
        // label along with it.
        setSavedVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void reloadAddresses() {
        // Only the saved list is reloaded; the recent addresses stay as they are.
        viewModel.loadSavedAddresses();
    }

    public void setRecentVisibility(int visible) {
        tvRecentAddressLabel.setVisibility(visible);
        rvRecentAddress.setVisibility(visible);
    }

    public void setSavedVisibility(int visible) {
        tvAddAddressLabel.setVisibility(visible);
        tvSavedAddressLabel.setVisibility(visible);
        rvSavedAddress.setVisibility(visible);
    }

    @Override
    public String getViewModeName() {
        return "ListView";
    }

    @Override
    public String getOrderMode() {
        return "DELIVERY";
    }

    @Override
    public void onOrderModeSelected(String orderType) {
        // The type-changed flag is set before any branch, so it is set even for DELIVERY, which
        // returns early and stays on this screen.
        OrderState orderState = viewModel.repository.appComponent.orderState;
        int i = 1;
        orderState.typeChanged = true;
        // orderType must not be null, because equals is called on it.
        if (orderType.equals("DELIVERY")) {
            return;
        }
        // Maps the mode to a host call: STORE to 0, DRIVETHRU keeps the initial 1, CARHOP to 2,
        // DINEIN to 3, and anything else to -1, which opens nothing.
        switch (orderType) {
            case "STORE":
                i = 0;
                break;
            case "DRIVETHRU":
                break;
            case "CARHOP":
                i = 2;
                break;
            case "DINEIN":
                i = 3;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                host.openDeliveryPickup(forCheckout, forCart, false);
                break;
            case 1:
                host.openDriveThru(forCheckout, forCart, false);
                break;
            case 2:
                host.openCarhop(forCheckout, forCart, false);
                break;
            case 3:
                host.openDineIn(forCheckout, forCart, false);
                break;
            default:
                break;
        }
        // Runs for every mode except DELIVERY, an unknown one included, so this screen is removed
        // even when no other screen was opened.
        host.removeFragmentDelayed("SavedAddressFragment");
    }

    @Override
    public void onSavedAddressSelected(Address address) {
        // A tap on a saved row goes straight to the host, without the menu-config checks that
        // selectSavedAddress makes.
        host.onAddressPicked(address);
    }

    @Override
    public void onRecentAddressSelected(Address address) {
        AnalyticsLogger.logEvent("SelectedFromRecentSearches", "MyAddress", new Bundle());
        // A recent address is not applied here; instead the location screen opens at that address
        // with the current flags.
        host.openLocationForAddress(address, forCheckout, forCart);
    }

    @Override
    public void onDeleteAddress(String addressId) {
        Context context =getContext();

        DialogHelper.DialogActionListener dialogActionListener = new DialogHelper.DialogActionListener() {
            @Override
            public void onPositive() {
                // Without a network, no delete is attempted and no progress is shown; with one,
                // the progress started here is hidden when favoritesLiveData next emits.
                if (DeviceUtils.isNetworkAvailable()) {
                    showProgress();
                    viewModel.deleteAddress(addressId);
                } else {
                    showErrorMessage(Localizer.getInstance(App.appContext).getString(R.string.txt_no_internet));
                }
            }

            // Declining leaves the address in place.
            @Override
            public void onNegative() {

            }
        };
        // A null context, as after detaching, means no dialog is shown and nothing is deleted.
        if (context != null) {

            AppDialog appDialog = new AppDialog(context);
            // The dialog layout must contain all four ids below, because findViewById would return
            // null and the setText calls would fail.
            appDialog.setContentView(R.layout.dialog_view);
            final AppCompatTextView alertTitle = appDialog.findViewById(R.id.tv_dialog_header);
            final AppCompatTextView alertAdds = appDialog.findViewById(R.id.tv_dialog_msg);
            final AppCompatTextView continueBtn = appDialog.findViewById(R.id.btn_positive);
            final AppCompatTextView notSureBtn =  appDialog.findViewById(R.id.btn_negative);

            alertTitle.setText(App.appContext.getString(R.string.delete));
            alertAdds.setText(App.appContext.getString(R.string.are_you_sure_you_want_to_delete_this_address));
            notSureBtn.setText(App.appContext.getString(R.string.not_sure));
            continueBtn.setText(App.appContext.getString(R.string.ok));

            continueBtn.setOnClickListener(new DialogClickListener(dialogActionListener,appDialog, 2));
            notSureBtn.setOnClickListener(new DialogDismissListener(dialogActionListener,appDialog, 1));

            appDialog.show();
        }
    }

    @Override
    public void onLoadMore() {
        // forceRefresh is set before publishing, and the preview list is built with the flag set
        // to true, the same flag that showSavedAddresses takes from refreshSaved.
        viewModel.forceRefresh = true;
        // setValue on the main thread notifies active observers at once, so the recent preview
        // observer runs inside this call.
        viewModel.recentPreviewLiveData.setValue(SavedAddressViewModel.getRecentAddresses(4, viewModel.recentAddressList, true));
    }

    @Override
    public void onRefreshRequested() {
        // refreshSaved must be true before setValue, because active observers run synchronously
        // inside setValue, and a reader of the flag such as showSavedAddresses would otherwise see
        // the old value.
        viewModel.refreshSaved = true;
        // The list republished here is viewModel.recentAddress and not a freshly loaded list.
        viewModel.savedAddressLiveData.setValue(viewModel.recentAddress);
    }

    @Override
    public void onChangeCountry() {
        viewModel.logAction("ChangeCountryOnSavedAddress", "ClickOnChangeCountry");
        List<CountrySpecificValidation> countryValidations = ConfigRepository.getCountryList();
        // The sheet's cart argument is true only when cartItems is non-null and non-empty.
        DialogHelper.showChangeCountrySheet(getActivity(),
                getString(R.string.select_country),
                getString(R.string.pickup_des_country_change),
                getString(R.string.done),
                countryValidations,
                cartItems != null && cartItems.size() > 0, false, false, false,
                new CountryChangeListener(this, 3));
    }

    /** The user's country is switched on the server; on success the addresses are reloaded for it. */
    public void switchCountry(CountrySpecificValidation country) {
        showProgress();
        // The server gets the upper-cased code, while the preference below stores the code as
        // given, so a lower-case code is sent upper-cased but saved lower-case.
        orderModeViewModel.changeCountry(country.getCountry().toUpperCase()).observe(getViewLifecycleOwner(), user -> {
            hideProgress();
            // A null user counts as a failure; on success the stored code, both address lists and
            // the tabs are refreshed in that order.
            if (user != null) {
                PrefManager.getInstance().setCountryCode(country.getCountry());
                viewModel.loadSavedAddresses();
                viewModel.loadRecentAddresses();
                loadTabs();
            } else {
                showErrorMessage(getString(R.string.txt_something_went_wrong));
            }
        });
    }

    @Override
    public void selectSavedAddress(Address address) {
        // The current menu config is captured before the fetch, so the comparison below is between
        // the old config and the new one.
        MenuConfigModel menuConfigModel = viewModel.getMenuConfig();
        viewModel.fetchMenuConfig(address.getStoreId(), "DELIVERY").observe(getViewLifecycleOwner(), new LiveDataObserver() {
            @Override
            public void onChanged(Object o) {
                // The emitted object must be an Event whose data is a MenuConfigModel or null;
                // anything else fails the cast.
                MenuConfigModel mConfig = (MenuConfigModel) ((Event) o).getData();
                // Examples: old id A1 and new a1 are equal ignoring case, so isRefresh is false.
                // Old A1 and new B2 with two cart items give true, and B2 with a null or empty
                // cart gives false. A missing config or an empty id on either side also gives
                // false.
                if (menuConfigModel != null && !CartTextFormatter.isEmpty(menuConfigModel.getMenuConfigId()) &&
                        mConfig != null && !CartTextFormatter.isEmpty(mConfig.getMenuConfigId())) {

                    if (menuConfigModel.getMenuConfigId().equalsIgnoreCase(mConfig.getMenuConfigId())) {

                        fetchMenuConfigAndOpen(SavedAddressFragment.this, address, false,mConfig);
                    } else {

                        // the menu config changed: confirmation is needed only when the cart has items
                        if (cartItems != null && cartItems.size() > 0) {
                            fetchMenuConfigAndOpen(SavedAddressFragment.this, address, true,mConfig);
                        } else {
                            fetchMenuConfigAndOpen(SavedAddressFragment.this,address, false,mConfig);
                        }
                    }
                } else {

                    fetchMenuConfigAndOpen(SavedAddressFragment.this,address, false,mConfig);
                }
            }
        });
    }

    /**
     * Loads the menu config for the address's store and then continues with the selected address.
     * isRefresh is true when the menu config changed while the cart has items.
     */
    public static void fetchMenuConfigAndOpen(SavedAddressFragment fragment, Address address, boolean isRefresh,MenuConfigModel mConfig) {
        // The stored price config is read before the request, so the observer receives the value
        // from before this store was queried.
        PriceConfigModel priceConfigModel = fragment.viewModel.getPriceConfig();
        SavedAddressViewModel viewModel = fragment.viewModel;
        int storeId = address.getStoreId();
        ResultLiveData<Result<PriceConfigModel>> resultLiveData = new ResultLiveData<>();
        AddressRepository repository = viewModel.repository;
        // The request parameters come from the saved address in preferences; only the store id
        // comes from the picked address.
        SavedAddress savedAddress = repository.appComponent.prefManager.getSavedAddress();
        // The price config is asked for the picked address's store, for delivery (the list's rows
        // are delivery addresses).
        new DPODAdpRepo(repository.appComponent.adpDataManager).hitMenuConfigApi(storeId,
                repository.getMenuConfigParams(savedAddress), new MenuConfigCallback(viewModel, resultLiveData));
        // resultLiveData is handed to MenuConfigCallback and observed with the view lifecycle
        // owner, so the observer is dropped when the view is destroyed.
        resultLiveData.observe(fragment.getViewLifecycleOwner(),
                new MenuConfigResultObserver(fragment,priceConfigModel,address,isRefresh,mConfig));
    }

    public void proceedWithAddress(Address a ,boolean whetherToShowPopup, boolean isEmptyCart,MenuConfigModel menuConfigModel, PriceConfigModel priceConfigModel) {
        String source;
        if (forCheckout) {
            source = "Checkout";
        } else if (forCart) {
            source = "Cart";
        } else {
            source = "My Address";
        }
        // Tracking runs before any branch, so it is recorded even when a confirmation dialog is
        // later declined.
        AddressTracker.track(a, null, PrefManager.getCountryIsoCode(), source);
        // There are three routes: checkout ends in onNewAddressSaved or selection type 0 or 1, the
        // cart path applies at once, and the rest end in onAddressConfirmed or type 2 or 3.
        if (forCheckout) {
            if (whetherToShowPopup) {
                // The address applies directly only for a non-null empty cart; a cart with items
                // or a null list goes to type 1.
                if (cartItems != null && cartItems.size() == 0) {
                    applyConfigs(priceConfigModel,menuConfigModel);
                    viewModel.saveSelectedAddress(a);
                    host.onNewAddressSaved(a);
                } else {
                    handleAddressSelection(a, 1, whetherToShowPopup,menuConfigModel, priceConfigModel);
                }
            } else {
                // When isEmptyCart is false the address applies directly; when it is true, it
                // applies directly only for a non-null empty cartItems, and otherwise goes to type
                // 0.
                if (isEmptyCart) {
                    if (cartItems != null && cartItems.size() == 0) {
                        applyConfigs(priceConfigModel,menuConfigModel);
                        viewModel.saveSelectedAddress(a);
                        host.onNewAddressSaved(a);
                    } else {
                        handleAddressSelection(a, 0, whetherToShowPopup,menuConfigModel, priceConfigModel);
                    }
                } else {
                    applyConfigs(priceConfigModel,menuConfigModel);
                    viewModel.saveSelectedAddress(a);
                    host.onNewAddressSaved(a);
                }
            }
        } else if(forCart){
            // From the cart the address always applies directly with no confirmation, back to the cart (0).
            applyConfigs(priceConfigModel,menuConfigModel);
            viewModel.saveSelectedAddress(a);
            host.onAddressSelected(a,0);
        }else {
            // This is the same split as checkout but ends in onAddressConfirmed with the current
            // addressType; the popup case uses type 2 and the other case type 3.
            if (whetherToShowPopup) {
                if (cartItems != null && cartItems.size() == 0) {
                    applyConfigs(priceConfigModel,menuConfigModel);
                    viewModel.saveSelectedAddress(a);
                    host.onAddressConfirmed(a, addressType);
                } else {
                    handleAddressSelection(a, 2, whetherToShowPopup,menuConfigModel, priceConfigModel);
                }
            } else {
                if (isEmptyCart) {
                    if (cartItems != null && cartItems.size() == 0) {
                        applyConfigs(priceConfigModel,menuConfigModel);
                        viewModel.saveSelectedAddress(a);
                        host.onAddressConfirmed(a, addressType);
                    } else {
                        handleAddressSelection(a, 3, whetherToShowPopup,menuConfigModel, priceConfigModel);
                    }
                } else {
                    applyConfigs(priceConfigModel,menuConfigModel);
                    viewModel.saveSelectedAddress(a);
                    host.onAddressConfirmed(a, addressType);
                }
            }
        }
    }

    /**
     * A null config skips its save and leaves the stored one untouched; the menu config is saved
     * before the price config.
     */
    public void applyConfigs(PriceConfigModel priceConfigModel, MenuConfigModel menuConfigModel) {
        if (menuConfigModel != null) {
            viewModel.saveMenuConfig(menuConfigModel);
        }
        if (priceConfigModel != null) {
            viewModel.savePriceConfig(priceConfigModel);
        }
    }

    public void handleAddressSelection(Address a,  int selectionType, boolean whetherToShowPopup, MenuConfigModel menuConfigModel, PriceConfigModel priceConfigModel) {
        // There are four routes: with whetherToShowPopup and the preference, a dialog asks first;
        // with whetherToShowPopup alone, the same steps run without the dialog; with the
        // preference alone, a temporary menu sheet asks first; with neither, the address applies
        // at once.
        boolean popupEnabled = PrefManager.getInstance().isDpodPopupEnabled();
        // Here selectionType is 1 or 2, from the popup branches of proceedWithAddress: 1 ends in
        // onCheckoutAddressSet and 2 in onAddressConfirmed.
        if (whetherToShowPopup) {
            if (popupEnabled) {
                FragmentActivity activity = getActivity();
                // dialog texts come from the preferences, with localized defaults
                PrefManager titlePrefs = viewModel.repository.appComponent.prefManager;
                Localizer.Companion localizer = Localizer.Companion;
                String defaultTitle = localizer.getInstance(App.appContext).getString(R.string.cart_drop_title);
                String title = titlePrefs.preferences.getString("CART_DROP_TITTLE", defaultTitle);
                PrefManager messagePrefs = viewModel.repository.appComponent.prefManager;
                String defaultMessage = localizer.getInstance(App.appContext)
                        .getString(R.string.on_changing_to_this_location_menu_price_may_varies);
                String message = messagePrefs.preferences.getString("CART_DROP_MESSAGE", defaultMessage);
                PrefManager yesPrefs = viewModel.repository.appComponent.prefManager;
                String defaultYes = localizer.getInstance(App.appContext).getString(R.string.proceed);
                String yesText = yesPrefs.preferences.getString("CART_DROP_YES_BUTTON_TXT", defaultYes);
                PrefManager noPrefs = viewModel.repository.appComponent.prefManager;
                String defaultNo = localizer.getInstance(App.appContext).getString(R.string.cancel);
                String noText = noPrefs.preferences.getString("CART_DROP_NO_BUTTON_TXT", defaultNo);
                DialogHelper.showMinimumAmountActionDialog(activity, new DialogHelper.DialogActionListener() {

                            @Override
                            public void onPositive() {
                                // Nothing is applied or saved until the user confirms, so
                                // declining keeps the previous address and configs.
                                applyConfigs(priceConfigModel,menuConfigModel);
                                if (selectionType == 1) {
                                    viewModel.saveSelectedAddress(a);
                                    viewModel.repository.clearValueOnChangeAdd();
                                    host.onCheckoutAddressSet();
                                } else {
                                    viewModel.saveSelectedAddress(a);
                                    viewModel.repository.clearValueOnChangeAdd();
                                    // addressType is not changed on this path, so the host gets
                                    // its current value, which is -1 if no sheet path has run yet.
                                    host.onAddressConfirmed(a, addressType);
                                }
                            }

                            @Override
                            public void onNegative() {

                            }
                        }, title,
                        message,
                        yesText,
                        noText, true);
            } else {
                applyConfigs(priceConfigModel,menuConfigModel);
                if (selectionType == 1) {
                    viewModel.saveSelectedAddress(a);
                    viewModel.repository.clearValueOnChangeAdd();
                    host.onCheckoutAddressSet();
                } else {
                    viewModel.saveSelectedAddress(a);
                    viewModel.repository.clearValueOnChangeAdd();
                    host.onAddressConfirmed(a, addressType);
                }
            }
        } else {
            // Here selectionType is 0 or 3: 0 ends in onAddressSelected and 3 in
            // onAddressConfirmed.
            if (popupEnabled) {
                DialogHelper.showTempMenuChangeSheet(getActivity(), new DialogHelper.DialogActionListener() {

                            @Override
                            public void onPositive() {
                                applyConfigs(priceConfigModel,menuConfigModel);
                                // Set before the host calls so that they receive 0 on the sheet
                                // path; the no-sheet path below uses 1.
                                addressType = 0;
                                if (selectionType == 0) {
                                    viewModel.saveSelectedAddress(a);
                                    host.clearHomeSelection();
                                    host.onAddressSelected(a, addressType);
                                } else {
                                    viewModel.saveSelectedAddress(a);
                                    host.clearHomeSelection();
                                    host.onAddressConfirmed(a, addressType);
                                }

                                if (menuConfigModel != null && !CartTextFormatter.isEmpty(menuConfigModel.getMenuConfigId())) {
                                    viewModel.saveMenuConfig(menuConfigModel);
                                }

                                // The cart data is refreshed last, after the address and configs
                                // have been stored.
                                viewModel.repository.refreshCartData();
                            }


                            @Override
                            public void onNegative() {

                            }

                        }, orderModeViewModel.getMenuChangeTitle(),
                        orderModeViewModel.getMenuChangeMessage(),
                        orderModeViewModel.getCancelText(),
                        orderModeViewModel.getConfirmText());
            } else {
                // The same steps as the sheet's confirm action, but with addressType 1 and without
                // the second menu save or the cart refresh.
                applyConfigs(priceConfigModel,menuConfigModel);
                addressType = 1;
                if (selectionType == 0) {
                    viewModel.saveSelectedAddress(a);
                    host.clearHomeSelection();
                    host.onAddressSelected(a,addressType);
                } else {
                    viewModel.saveSelectedAddress(a);
                    host.clearHomeSelection();
                    host.onAddressConfirmed(a, addressType);
                }
            }
        }
    }


    /**
     * onAttach requires the hosting context to implement this; every open call made from this
     * fragment passes forCheckout and forCart and false for isForScan.
     */
    public interface Callback extends BaseListener {
        void openLocationScreen(boolean isForCheckout, boolean isForCart);

        void openDeliveryPickup(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openDineIn(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openDriveThru(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openCarhop(boolean isForCheckout, boolean isForCart, boolean isForScan);

        void openLocationForAddress(Address address, boolean isForCheckout, boolean isForCart);

        void removeFragmentDelayed(String tag);

        void onNewAddressSaved(Address address);

        /**
         * from is 0 on the cart path and addressType (0 or 1) when called from
         * handleAddressSelection.
         */
        void onAddressSelected(Address address, int from);

        /**
         * from is the current addressType, which may still be -1.
         */
        void onAddressConfirmed(Address address, int from);

        void clearHomeSelection();

        void onLocationResult(int option, Location location);

        void onAddressPicked(Address address);

        void onCheckoutAddressSet();
    }
}
