/*
 * Shows the user's saved addresses in a list, or an empty state with its own add button, and hands
 * every user action to the hosting activity through AddressesHost. onAttach requires that host.
 * onCreate builds the adapter once, and onCreateView inflates the layout and binds its views.
 * onViewCreated then creates the view model, starts loading, and subscribes observers for
 * addresses, cart items, errors and config to the view lifecycle. Each of those observers is
 * handed this fragment. The public fields addresses and cartItems are read here and by
 * AddressLocationListener but never assigned in this class, so they stay null until something else
 * sets them.
 */
package com.sydevan.me.ui.home.profile.myaddresses;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LiveData;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sydevan.me.ui.feedback.LiveDataObserver;
import com.sydevan.me.util.DialogHelper;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.sydevan.me.ui.home.location.dinein.CountryChangeObserver;

import java.util.ArrayList;

import java.util.List;

import app.core.data.util.tracking.analytics.AddressAdapter;
import app.core.data.util.tracking.analytics.AddressItemCallback;
import app.core.data.util.tracking.analytics.AddressesRepository;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.CartUpdateCallback;
import app.core.data.util.tracking.analytics.ClusterClickHandler;
import app.core.data.util.tracking.analytics.ConfigChangeObserver;
import app.core.data.util.tracking.analytics.ConfigRepository;
import app.core.data.util.tracking.analytics.DependencyProvider;
import app.core.data.util.tracking.analytics.DeviceUtils;
import app.core.data.util.tracking.analytics.SharedScreenObserver;
import app.core.data.util.tracking.analytics.MyAddressesViewModel;
import app.core.data.util.tracking.analytics.MyAddressesViewModelFactory;
import app.core.data.util.tracking.analytics.ConsumeTouchListener;
import androidx.lifecycle.ViewModelProvider;

public class MyAddressesFragment extends BaseFragment implements AddressAdapter.Listener {

    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.btn_add_addresses)
    AppCompatButton btnAddAddresses;
    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_item_not_found)
    AppCompatImageView ivItemNotFound;
    @BindView(R.id.tv_empty_header)
    AppCompatTextView tvEmptyHeader;
    @BindView(R.id.tv_empty_sub_header)
    AppCompatTextView tvEmptySubHeader;
    @BindView(R.id.btn_add_address)
    AppCompatButton btnAddAddress;
    @BindView(R.id.cl_empty_address_container)
    ConstraintLayout clEmptyAddressContainer;
    /**
     * Set in onAttach, so it is null before attach and is never null afterwards.
     */
    public AddressesHost host;
    /**
     * Built once per fragment instance, so the same adapter and its items survive view recreation
     * and are reattached in onViewCreated.
     */
    public AddressAdapter adapter;
    public List<Address> addresses;
    /**
     * Only checked for emptiness: a non-null, non-empty list tells the change-country sheet that
     * the cart holds items.
     */
    public List<CartTable> cartItems;
    /** The addresses kept across a country switch. */
    public final List<Address> selectedAddresses = new ArrayList<>();
    public MyAddressesViewModel viewModel;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding twice
     * throws, so each bind must be paired with exactly one unbind.
     */
    private Unbinder unbinder;
    /** The saved addresses' query observed after the last country switch (CountryChangeObserver). */
    public LiveData<List<Address>> savedAddressesData;

    public MyAddressesFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Failing here with IllegalStateException surfaces a wrong host at attach time, instead of
        // as a null host on the first click or callback.
        if (context instanceof AddressesHost) {
            host = (AddressesHost) context;
        } else {
            throw new IllegalStateException(context.getResources().getString(R.string.host_must_implement_iloginhost));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment itself is the adapter's listener, so row taps and edits arrive at
        // onAddressClicked and onAddressEdited.
        adapter = new AddressAdapter(new AddressItemCallback(), this, false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.fragment_my_addresses, container, false);

        // Binding must happen here, before onViewCreated, which uses tvToolbarTitle and
        // rvAddressList.
        unbinder = ButterKnife.bind(this, view);

        view.setOnTouchListener(new ConsumeTouchListener(3));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and detaches the click listeners, so no view may be touched
        // after this; it must follow super so the base class still sees bound views.
        unbinder.unbind();
    }

    /**
     * Taps on ids not listed in the switch fall through and do nothing.
     */
    @OnClick({R.id.btn_add_address, R.id.btn_add_addresses, R.id.tv_change_country, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_address:
            case R.id.btn_add_addresses:
                // Both add buttons open the same location screen, flagged as neither for checkout
                // nor for the cart.
                host.openLocationScreen(false, false);
                break;
            case R.id.tv_change_country:

                // The tap is ignored until the currency helper's config and its model are loaded;
                // the sheet's country list is built from that helper.
                if (AppComponent.getInstance().currencyHelper.getConfig() == null
                        || AppComponent.getInstance().currencyHelper.getConfig().getConfigModel() == null)
                    break;

                // The cart flag is false when cartItems is null or empty; for example, two cart
                // items make it true. The picked country is delivered to the ClusterClickHandler.
                DialogHelper.showChangeCountrySheet(
                        getActivity(),
                        getString(R.string.select_country),
                        getString(R.string.pickup_des_country_change),
                        getString(R.string.done),
                        ConfigRepository.getCountryList(AppComponent.getInstance().currencyHelper),
                        cartItems != null && cartItems.size() > 0,
                        false,
                        false,
                        false,
                        new ClusterClickHandler(this, 4));
                break;
            case R.id.iv_back:
                host.onBackClicked();
                break;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvToolbarTitle.setText(getString(R.string.my_addresses));

        rvAddressList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The same adapter instance is set again after each view recreation, so loaded rows are
        // not rebuilt.
        rvAddressList.setAdapter(adapter);

        DependencyProvider.getInstance();
        MyAddressesViewModelFactory factory = new MyAddressesViewModelFactory(new AddressesRepository(AppComponent.getInstance()));

        // The view model is scoped to this fragment, so it outlives view recreation, and the
        // factory is used only on the first request.
        viewModel = new ViewModelProvider(this, factory).get(MyAddressesViewModel.class);
        viewModel.setScreenName("My Address");
        viewModel.setScreenClass("MyAddress");
        // Runs on every onViewCreated, so returning to this screen reloads the addresses.
        viewModel.loadAddresses();

        // These observers are tied to the view lifecycle, so they stop at onDestroyView, before
        // unbind nulls the views they update. Registering them again after recreation does not
        // stack duplicates.
        viewModel.addressList.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 13));
        viewModel.cartItems.observe(getViewLifecycleOwner(), new CartUpdateCallback(this, 16));
        viewModel.errorEvent.observe(getViewLifecycleOwner(), new SharedScreenObserver(this, 13));
        AppComponent.getInstance().currencyHelper.configLiveData.observe(getViewLifecycleOwner(), new ConfigChangeObserver(this, 13));
    }

    /** The country picked in the sheet: the server switches the user to it (CountryChangeObserver then reloads). */
    public final void switchCountry(CountrySpecificValidation country) {
        // The progress indicator is shown before the request, and the code is upper-cased before
        // sending; for example, "kw" becomes "KW". Each call adds its own observer, which carries
        // the chosen country.
        showProgress();
        viewModel.changeCountry(country.getCountry().toUpperCase())
                .observe(getViewLifecycleOwner(), new CountryChangeObserver(this, country, 1));
    }

    /**
     * Public entry points to BaseFragment's progress and failure handling, used by the observers
     * created in onViewCreated.
     */
    public final void hideProgressDialog() {
        hideProgress();
    }

    public final void handleFailure(FailureResponse failure) {
        handleFailureResponse(failure);
    }

    @Override
    public final void onAddressClicked(Address address) {
        // Selection is passed straight to the host; the fragment keeps no selected state of its
        // own.
        host.onAddressSelected(address, 1);
    }

    @Override
    public final void onAddressEdited(Address address) {
        host.editLocation(address);
    }

    /**
     * These adapter callbacks are left empty on this screen.
     */
    @Override
    public final void onAddressAdded(Address address) {

    }

    @Override
    public final void onLoadStarted() {

    }

    @Override
    public final void onLoadFinished() {

    }

    @Override
    public final void showError(String error) {
        // With no network, the error is dropped and nothing is shown; otherwise progress is shown
        // while the view model reports it.
        if (DeviceUtils.isNetworkAvailable()) {

            showProgress();

            viewModel.reportError(error);

        }
    }

    @Override
    public final void onDataRefreshed() {

    }

    /**
     * Exactly one of the list and the empty container is visible, each with its own add button.
     * For example, true hides rvAddressList and btnAddAddresses and shows the container and
     * btnAddAddress.
     */
    public final void setEmptyState(boolean empty) {
        rvAddressList.setVisibility(empty ? View.GONE : View.VISIBLE);
        clEmptyAddressContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
        btnAddAddresses.setVisibility(empty ? View.GONE : View.VISIBLE);
        btnAddAddress.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * The activity hosting this fragment must implement this, which onAttach enforces.
     */
    public interface AddressesHost {
        void onLocationResult(int count, Location location);

        void showMessage(String message);

        void openLocationScreen(boolean isForCheckout, boolean isForCart);

        void onBackClicked();

        /**
         * This screen always passes 1 as from.
         */
        void onAddressSelected(Address address, int from);

        /** Opens the location screen on the address, to edit it (HomeActivity.editLocation). */
        void editLocation(Address address);
    }
}
