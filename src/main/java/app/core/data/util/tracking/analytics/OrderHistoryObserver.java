/*
 * Adapts LiveData changes to many different screens and view models through one observer class.
 * The kind given at construction picks a branch in onChanged, and that branch casts both target
 * and the incoming value to the types it expects. A target or value of another type throws
 * ClassCastException. Most branches either drive UI on an activity or fragment, or turn a Result
 * into an Event posted on a view model's LiveData.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.checkout.CartDropListener;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.sydevan.me.ui.home.location.drivethru.ConfirmActionListener;
import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment;
import com.sydevan.me.ui.home.location.drivethru.RetryActionListener;
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.track_order.TrackOrderFragment;
import com.sydevan.me.ui.home.menu.track_order.TrackOrderStatusFragment;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;
import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment;
import com.sydevan.me.ui.orderstatus.OrderStatusViewModel;
import com.sydevan.me.util.DialogHelper;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.address.AddressCheckoutModel;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.order.OrderSatusModel;

import java.util.List;

public final class OrderHistoryObserver implements LiveDataObserver {
    /**
     * Fixed for the observer's lifetime. It decides which branch runs and therefore what types
     * target and each new value must have.
     */
    public final int kind;

    /**
     * The object a branch acts on, which may be an activity, a fragment or a view model depending
     * on kind.
     */
    public final Object target;

    public OrderHistoryObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object newValue) {
        switch (this.kind) {
            case 0: {
                HomeActivity homeActivity = (HomeActivity) this.target;
                AddressCheckoutModel model = (AddressCheckoutModel) newValue;
                // Screen type 0 follows the current service type, while types 1 to 6 each open one
                // fixed screen. For example, type 0 under service "DRIVETHRU" calls
                // openDriveThru(forCheckout, false, false), the same as type 6. Unknown types open
                // nothing.
                switch (model.getLocationScreenType()) {
                    case 0: {
                        boolean forCheckout = model.isForCheckout();
                        // Open the location screen that matches the current service type
                        switch (homeActivity.mainViewModel.getServiceType()) {
                            // A switch on a String throws NullPointerException if getServiceType
                            // returns null. An unlisted service type falls to default and opens
                            // nothing.
                            case "STORE":
                                homeActivity.openDeliveryPickup(forCheckout, false, false);
                                break;
                            case "DRIVETHRU":
                                homeActivity.openDriveThru(forCheckout, false, false);
                                break;
                            case "DELIVERY":
                                homeActivity.openLocationScreen(forCheckout, false);
                                break;
                            case "CARHOP":
                                homeActivity.openCarhop(forCheckout, false, false);
                                break;
                            case "DINEIN":
                                homeActivity.openDineIn(forCheckout, false, false);
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 1:
                        homeActivity.openLocationScreen(model.isForCheckout(), false);
                        break;
                    case 2:
                        // Unlike the other types, this one adds the saved-address fragment
                        // directly into the full menu container under the tag
                        // "SavedAddressFragment".
                        homeActivity.addFragment(R.id.fl_full_menu_container,
                                SavedAddressFragment.newInstance(model.isForCheckout(), false), "SavedAddressFragment");
                        break;
                    case 3:
                        homeActivity.openDeliveryPickup(model.isForCheckout(), false, false);
                        break;
                    case 4:
                        homeActivity.openDineIn(model.isForCheckout(), false, false);
                        break;
                    case 5:
                        homeActivity.openCarhop(model.isForCheckout(), false, false);
                        break;
                    case 6:
                        homeActivity.openDriveThru(model.isForCheckout(), false, false);
                        break;
                    default:
                        break;
                }
                return;
            }
            case 1: {
                HomeFragment homeFragment = (HomeFragment) this.target;
                Store store = (Store) newValue;
                // Hands the new store to the home fragment, always with the second argument true.
                homeFragment.setStore(store, true);
                return;
            }
            case 2:
                ((LocationFragment) this.target).cartItms = (List) newValue;
                return;
            case 3: {
                DineInFragment dineInFragment = (DineInFragment) this.target;
                Event event = (Event) newValue;
                // A null event skips the whole branch, including the table reset.
                if (event != null) {
                    // The saved dine-in table is cleared to an empty string on every non-null
                    // event, before the store is handled.
                    PrefManager.getInstance().setDineInTable("");
                    dineInFragment.hideProgress();
                    // isPending is cleared before refreshing, so one set flag gives exactly
                    // one refresh.
                    if (dineInFragment.isPending) {
                        dineInFragment.isPending = false;
                        dineInFragment.pickupViewModel.loadPickupStores();
                    }
                    // The event payload is the registered Address. Without an address or a
                    // selected store, no store is saved and the host is not told.
                    Address address = (Address) event.getData();
                    if (address != null) {
                        Store store = dineInFragment.selectedStore;
                        if (store != null) {
                            // The store takes the address id before saveSelectedStore and
                            // onStoreSelected run, so both see the updated id.
                            store.setId(address.getId());
                            dineInFragment.pickupViewModel.saveSelectedStore(address, dineInFragment.selectedStore,
                                    dineInFragment.isForCheckout, dineInFragment.isForCart);
                            dineInFragment.host.onStoreSelected(dineInFragment.selectedStore,
                                    dineInFragment.isForCheckout, dineInFragment.isForCart, dineInFragment.pendingMode);
                        }
                    }
                    // Resets the event to null once it is handled. If this observer receives that
                    // null, the check above makes it a no-op.
                    dineInFragment.pickupViewModel.registeredAddressEvent.setValue(null);
                }
                return;
            }
            case 4: {
                DriveThruFragment driveThruFragment = (DriveThruFragment) this.target;
                Event event = (Event) newValue;
                // The progress indicator is hidden for every value, including null or
                // already-handled events, before any check.
                driveThruFragment.hideProgress();
                // Events that report themselves as already handled are ignored.
                if (event != null && !event.isAlreadyHandled()) {
                    FailureResponse failure = (FailureResponse) event.getData();
                    if (failure != null) {
                        // Code 411 shows the explore-or-change dialog with ConfirmActionListener,
                        // and 409 the change dialog with RetryActionListener. Every other code
                        // goes to handleFailure, and a null payload does nothing.
                        if (failure.getCode() == 411) {
                            String failureMessage = failure.getMessage();
                            DialogHelper.showExploreOrChangeDialog(driveThruFragment.getActivity(),
                                    new ConfirmActionListener(driveThruFragment), failureMessage);
                        } else if (failure.getCode() == 409) {
                            String failureMessage = failure.getMessage();
                            DialogHelper.showOopsChangeDialog(driveThruFragment.requireContext(),
                                    new RetryActionListener(driveThruFragment), failureMessage);
                        } else {
                            driveThruFragment.handleFailure(failure);
                        }
                    }
                }
                return;
            }
            case 8:
                // All cart event handling is delegated to the static handler on CartFragment.
                CartFragment.handleCartEvent((CartFragment) this.target, (Event) newValue);
                return;
            case 9: {
                CartViewModel cartViewModel = (CartViewModel) this.target;
                Result result = (Result) newValue;
                // Each Result sets exactly one of the two LiveData values. Success posts the data
                // as a CartValidationResModel event, and failure posts its FailureResponse on the
                // failure event.
                if (result.isSuccessful()) {
                    Event event = new Event<>((CartValidationResModel) result.getData());
                    cartViewModel.getCartValidationEvent().setValue(event);
                } else {
                    cartViewModel.getFailureEvent().setValue(new Event<>(result.getFailureResponse()));
                }
                return;
            }
            case 10: {
                CheckOutFragment checkOutFragment = (CheckOutFragment) this.target;
                Event event = (Event) newValue;
                // The dialog appears only for a non-null, unhandled event whose data is Boolean
                // true. A false payload does nothing.
                if (event != null && !event.isAlreadyHandled() && (Boolean) event.getData()) {
                    FragmentActivity activity = checkOutFragment.getActivity();
                    PrefManager prefManager = checkOutFragment.viewModel.getRepository().getAppData().prefManager;
                    Localizer localizer = Localizer.getInstance(App.appContext);
                    // Each dialog text comes from preferences under its key and falls back to the
                    // localized resource when the key is missing. For example, with no
                    // "CART_DROP_TITTLE" stored, the title is the cart_drop_title string.
                    String title = prefManager.preferences.getString("CART_DROP_TITTLE",
                            localizer.getString(R.string.cart_drop_title));
                    String message = prefManager.preferences.getString("CART_DROP_MESSAGE",
                            localizer.getString(R.string.on_changing_to_this_location_menu_price_may_varies));
                    String yesText = prefManager.preferences.getString("CART_DROP_YES_BUTTON_TXT",
                            localizer.getString(R.string.proceed));
                    String noText = prefManager.preferences.getString("CART_DROP_NO_BUTTON_TXT",
                            localizer.getString(R.string.cancel));
                    // The listener is given the checkout fragment so it can act on the chosen
                    // button.
                    DialogHelper.showTwoButtonDialog(activity, new CartDropListener(checkOutFragment),
                            title, message, yesText, noText);
                }
                return;
            }
            case 13:
                ((TrackOrderFragment) this.target).handleCustomerOrderHistory((Event) newValue);
                return;
            case 14:
                ((TrackOrderStatusFragment) this.target).onRatingSubmitResult((Event) newValue);
                return;
            case 15: {
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.target;
                Event event = (Event) newValue;
                // The OTP is filled only when data is present and the fragment currently in
                // fl_container is an OTP verification screen. instanceof is false for a null
                // fragment, so any other state ignores the event.
                if (event.getData() != null) {
                    Fragment fragment = onBoardingActivity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
                    if (fragment instanceof OTPVerificationFragment) {
                        ((OTPVerificationFragment) fragment).fillOtpDigits((String) event.peekContent());
                    }
                }
                return;
            }
            case 17: {
                CreateProfileFragment createProfileFragment = (CreateProfileFragment) this.target;
                Event event = (Event) newValue;
                // The loader is hidden for every event, but only failure code 104 shows its
                // message. Other codes just hide the loader.
                createProfileFragment.hideLoader();
                if (((FailureResponse) event.peekContent()).getCode() == 104) {
                    createProfileFragment.showErrorMessage(((FailureResponse) event.peekContent()).getMessage());
                }
                return;
            }
            case 18: {
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                Result result = (Result) newValue;
                // On success, the user is stored in the repository and in preferences before
                // profileUpdated is posted, and the posted event wraps the whole Result.
                if (result.isSuccessful()) {
                    UserModel user = (UserModel) result.getData();
                    UserRepository repository = profileViewModel.userRepository;
                    repository.setUser(user);
                    repository.getAppData().prefManager.saveUser((UserModel) result.getData());
                    Event event = new Event<>(result);
                    profileViewModel.profileUpdated.setValue(event);
                } else {
                    // On failure, the view model's single failure instance is reused with only its
                    // message overwritten. Its other fields keep whatever values they already had,
                    // and every failure event carries that same instance.
                    String message = result.getFailureResponse().getMessage();
                    FailureResponse failure = profileViewModel.failure;
                    failure.setMessage(message);
                    profileViewModel.failureEvent.setValue(new Event<>(failure));
                }
                return;
            }
            case 19: {
                MainViewModel userViewModel = (MainViewModel) this.target;
                Result result = (Result) newValue;
                if (result.isSuccessful()) {
                    UserModel user = (UserModel) result.getData();
                    // On success, userData is set and a "select_country" analytics event is
                    // tracked with the country from settings.
                    userViewModel.userData.setValue(user);
                    String country = userViewModel.settings.getCountry();
                    App.analytics.track("select_country", country);
                } else {
                    // Copies the seven fields into a new FailureResponse, so the posted event does
                    // not hold the Result's own instance.
                    FailureResponse failure = new FailureResponse(result.getFailureResponse().getCode(),
                            result.getFailureResponse().getMessage(), result.getFailureResponse().getStatus(),
                            result.getFailureResponse().getAttributesList(),
                            result.getFailureResponse().getHeading(), result.getFailureResponse().getNote(),
                            result.getFailureResponse().getIdentifier());
                    userViewModel.failureEvent.setValue(new Event<>(failure));
                }
                return;
            }
            default:
                // Any kind not listed above, such as 5, 6, 7, 11, 12 or 16, lands here and treats
                // target as an OrderStatusViewModel.
                OrderStatusViewModel orderStatusViewModel = (OrderStatusViewModel) this.target;
                Result<OrderSatusModel> response = (Result<OrderSatusModel>) newValue;
                // The order status is posted only when the result is successful and has data.
                // Otherwise nothing changes.
                if (response.isSuccessful() && response.getData() != null) {
                    Event<OrderSatusModel> event5 = new Event(response.getData());
                    orderStatusViewModel.orderStatus.setValue(event5);
                    return;
                }
                return;
        }
    }

}
