/*
 * Reacts to LiveData emissions for many screens through one observer class, with caseIndex
 * choosing the branch and target holding the fragment, activity, view model or view holder that
 * the branch works on. Most branches take an Event or Result and ignore null or already handled
 * events. A branch either updates the target's views directly or writes a new Event into a view
 * model's LiveData, which other observers then react to. Branches that hide progress indicators do
 * so before they inspect the result, so the spinner stops on failure as well as on success.
 */
package com.sydevan.me.ui.feedback;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.sydevan.me.App;
import com.sydevan.me.data.model.COnfigItemSelected;
import com.sydevan.me.data.model.DetailProductCustomizationCart;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.nativedisplay.CTNativeDisplayMessage;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.util.DialogHelper;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.faq.FAQCategoriesFragment;
import com.sydevan.me.ui.home.location.addlocation.CarhopFragment;
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.menu.MenuListFragment;
import com.sydevan.me.ui.home.menu.menudetail.CustomizationAdapter;
import com.sydevan.me.ui.home.menu.menudetail.viewholders.CustomizationViewHolder;
import com.sydevan.me.ui.home.menu.track_order.TrackOrderFragment;
import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment;
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingFragment;
import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment;
import com.bumptech.glide.Glide;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.CheckoutViewsModel;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.geocoder.Location;
import com.torlevex.api.model.googlepayment.util.PaymentsUtil;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.order.OrderSatusModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.json.JSONObject;

import app.core.data.util.tracking.analytics.DelayedViewTask;
import app.core.data.util.tracking.analytics.NativeDisplayTouchListener;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.TrackOrderViewModel;
import app.core.data.util.tracking.analytics.ViewRevealAnimator;
import app.core.data.util.tracking.analytics.CheckoutHelper;
import com.bumptech.glide.RequestBuilder;
import app.core.data.util.tracking.analytics.FirebaseEventTracker;
import app.core.data.util.tracking.analytics.ActivityClickListener;
import app.core.data.util.tracking.analytics.HomeClickListener;
import app.core.data.util.tracking.analytics.Localizer;
import app.core.data.util.tracking.analytics.OutsideTouchListener;
import app.core.data.util.tracking.analytics.HomeViewModel;

public final class LiveDataObserver implements app.core.data.util.tracking.analytics.LiveDataObserver {

    /**
     * Values 0 to 14 pick their own cases; any other value treats target as CreateProfileFragment
     * and data as an Event.
     */
    public final int caseIndex;
    
    /**
     * Its runtime type has to match what the selected case casts it to.
     */
    public final Object target;

    public LiveDataObserver(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        switch(caseIndex) {
        
            case 0: {
                FeedbackFragment fragment = (FeedbackFragment) target;
                Event event = (Event) data;
                // Skipping null or already handled events keeps a redelivered value from opening
                // the dialogs a second time.
                if (event != null && !event.isAlreadyHandled()) {
                    fragment.hideProgress();
                    Result result = (Result) event.getData();
                    // Success needs both the flag and a 200 status; a successful result with
                    // another code and no failure response only hides progress.
                    if (result.isSuccessful() && result.getStatusCode() == 200) {
                        if (fragment.showRatingDialog) {
                            // The float rating is truncated, so 3.5 stars becomes 3 and takes the
                            // low rating path.
                            int rating = (int) fragment.ratingBar.getRating();
                            if (rating > 0) {
                                // ratings up to 3 and above 3 get different follow-up dialogs
                                if (rating <= 3) {
                                    DialogHelper.showRateOnPlayStoreSheet(fragment.getActivity(),
                                            new LowRatingDialogListener(fragment, rating), false);
                                } else {
                                    DialogHelper.showRateOnPlayStoreSheet(fragment.getActivity(),
                                            new HighRatingDialogListener(fragment, rating), true);
                                }
                            } else {
                                // A rating of 0 shows no dialog and simply goes back.
                                fragment.feedbackListener.onBackClicked();
                            }
                        } else {
                            // With the rating dialog turned off, the truncated rating and the
                            // comment go straight to the listener.
                            fragment.feedbackListener.onFeedbackSubmitted((int) fragment.ratingBar.getRating(),
                                    fragment.getComment());
                        }
                    } else if (result.getFailureResponse() != null) {
                        fragment.showError(result.getFailureResponse().getMessage());
                    }
                }
                break;
            }
            case 1: {
                HomeActivity activity = (HomeActivity) target;
                Event event = (Event) data;
                if (event != null && !event.isAlreadyHandled()) {
                    CTNativeDisplayMessage message = (CTNativeDisplayMessage) event.getData();
                    if (message != null) {
                        // Any message already on screen is removed before the new one is set up.
                        activity.dismissNativeDisplay();
                        String position = message.position;
                        // A position of "bottom", in any letter case, uses the bottom card; any
                        // other position uses the top card.
                        if (!CartTextFormatter.isEmpty(position) && position.equalsIgnoreCase("bottom")) {
                            activity.nativeDisplayCard = activity.findViewById(R.id.bottom_nd_msg_view);
                        } else {
                            activity.nativeDisplayCard = activity.findViewById(R.id.top_nd_msg_view);
                        }
                        CardView card = activity.nativeDisplayCard;
                        // The card stays hidden until the reveal animation at the end of this
                        // branch shows it.
                        card.setVisibility(View.GONE);
                        View transparentView = activity.findViewById(R.id.full_container_transparent_view);
                        // The full-screen overlay is shown so that touches outside the card can be
                        // caught by the listener set further down.
                        transparentView.setVisibility(View.VISIBLE);
                        AppCompatImageView iconView = card.findViewById(R.id.iv_notification);
                        AppCompatImageView closeView = card.findViewById(R.id.iv_close);
                        AppCompatTextView titleView = card.findViewById(butterknife.R.id.title);
                        AppCompatTextView messageView = card.findViewById(R.id.message);
                        String title = message.title;
                        titleView.setText(title);
                        messageView.setText(message.message);
                        RequestBuilder request = Glide.with(iconView.getContext().getApplicationContext())
                                .load(PrefManager.getInstance().getImageBaseUrl() + message.imageUrl);
                        // The same announcement drawable serves as both placeholder and error
                        // image.
                        Localizer.Companion localizer = Localizer.Companion;
                        ((RequestBuilder) ((RequestBuilder) request.placeholder(
                                localizer.getInstance(App.appContext).getDrawable(R.drawable.ic_announcement_icon)))
                                .error(localizer.getInstance(App.appContext).getDrawable(R.drawable.ic_announcement_icon)))
                                .into(iconView);
                        card.setOnTouchListener(new NativeDisplayTouchListener(activity));
                        card.setOnClickListener(new HomeClickListener(0, activity, message));
                        closeView.setOnClickListener(new ActivityClickListener(activity, 1));
                        Handler handler = new Handler();
                        // The handler and the dismiss task are stored on the activity together
                        // with the card they will hide.
                        activity.nativeDisplayHandler = handler;
                        DelayedViewTask dismissTask = new DelayedViewTask(2, activity, card);
                        activity.nativeDisplayDismissTask = dismissTask;
                        // For example, a timeInterval of 5 gives (5 + 1) * 1000 = 6000 ms, while 0
                        // or a negative value gives 20000 ms.
                        long duration = message.timeInterval;
                        // hides the message one second after its duration, or after 20 s when none is set
                        handler.postDelayed(dismissTask, duration > 0L ? (duration + 1L) * 1000L : 20000L);
                        transparentView.setOnTouchListener(new OutsideTouchListener(activity, card));
                        // The toast analytics event is logged only while the full menu container
                        // holds a fragment.
                        if (activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("EventAction", "ToastMessageView");
                            bundle.putString("EventCategory", "Home");
                            bundle.putString("EventLabel", title);
                            FirebaseEventTracker.logEvent("ToastMessage", "Home", bundle);
                        }
                        ViewRevealAnimator.getInstance().animate(card, true);
                    }
                }
                break;
            }
            case 2:
            {
                // A fetched location is resolved to an address and validated for delivery.
                Location location = (Location) data;
                ((HomeFragment) target).loadLocationValidation(location.getLat(), location.getLng(), null, true);
                break;
            }
            case 3: {
                HomeViewModel viewModel = (HomeViewModel) target;
                Event event = (Event) data;
                // The event is not null-checked here, so data must be a non-null Event.
                if (!event.isAlreadyHandled()) {
                    Result result = (Result) event.getData();
                    // Only a successful result holding a DELIVERED order becomes the home screen's
                    // order event; every other outcome, including failures, loads the next order.
                    if (result.isSuccessful() && result.getData() != null
                            && ((OrderInfo) result.getData()).getStatus() != null
                            && ((OrderInfo) result.getData()).getStatus() == OrderInfo.OrderStatus.DELIVERED) {
                        // The delivered order is wrapped in a new Event, so observers of
                        // orderInfoEvent can handle it once.
                        Event deliveredEvent = new Event<>((OrderInfo) result.getData());
                        viewModel.orderInfoEvent.setValue(deliveredEvent);
                    } else {
                        viewModel.loadReorderList();
                    }
                }
                break;
            }
            case 4:
                // Handling is delegated to a static method on the fragment.
                FAQCategoriesFragment.onCategoriesLoaded((FAQCategoriesFragment) target, (Event) data);
                break;
            case 5: {
                CarhopFragment fragment = (CarhopFragment) target;
                Event event = (Event) data;
                // Carhop data is cleared on every non-null event, whether or not it carries an
                // address.
                if (event != null) {
                    PrefManager.getInstance().setCarhopData("");
                    fragment.hideProgress();
                    // The flag is cleared before the refresh, so only the first event after it was
                    // set triggers a refresh.
                    if (fragment.shouldRefresh) {
                        fragment.shouldRefresh = false;
                        fragment.carhopViewModel.refreshAddresses();
                    }
                    Address address = (Address) event.getData();
                    if (address != null) {
                        Store store = fragment.store;
                        if (store != null) {
                            // The store takes the saved address id before both view models receive
                            // it.
                            store.setId(address.getId());
                            fragment.carhopViewModel.updateCarhopAddress(address, fragment.store, fragment.carDetails,
                                    fragment.parkingDetails);
                            fragment.locationViewModel.onCarhopAddressSaved(fragment.store, fragment.carDetails,
                                    fragment.parkingDetails, fragment.entrySource);
                        }
                    }
                    // Resetting the LiveData to null sends this observer a null, which the null
                    // check above ignores.
                    fragment.carhopViewModel.addressSavedEvent.setValue(null);
                }
                break;
            }
            case 6: {
                SavedAddressFragment fragment = (SavedAddressFragment) target;
                Result result = (Result) data;
                fragment.hideProgress();
                // The result data is cast to String with no success check, so failure results are
                // passed through as well; the text is shown to the user.
                fragment.showMessage((String) result.getData());
                break;
            }
            case 7: {
                CartFragment fragment = (CartFragment) target;
                Event event = (Event) data;
                if (event != null && !event.isAlreadyHandled()) {
                    fragment.host.openProductCustomization((DetailProductCustomizationCart) event.getData());
                }
                break;
            }
            case 8: {
                CheckOutFragment fragment = (CheckOutFragment) target;
                Result result = (Result) data;
                // Progress is hidden before the result is checked, so failures also stop it.
                fragment.hideProgress();
                if (result.isSuccessful()) {
                    CheckoutViewsModel viewsModel = fragment.checkoutViewModel.checkoutViewsModel;
                    if (viewsModel != null && viewsModel.getAmountDistributions() != null) {
                        MethodsData method = fragment.googlePayMethod;
                        // Google Pay starts only when the stored method has a non-empty type and a
                        // merchant id.
                        if (method != null && method.getType() != null && fragment.googlePayMethod.getMerchantId() != null
                                && fragment.googlePayMethod.getType().length() > 0) {
                            // paymentType becomes 4 even if the request below turns out empty or
                            // cannot be resolved.
                            fragment.paymentType = 4;
                            // The amount is totalled from the view model's distributions; an empty
                            // Optional ends the branch quietly.
                            Optional<JSONObject> paymentDataRequest = PaymentsUtil.getPaymentDataRequest(
                                    CheckoutHelper.getTotalAmount(fragment.checkoutViewModel.checkoutViewsModel.getAmountDistributions()),
                                    fragment.googlePayMethod);
                            if (paymentDataRequest.isPresent()) {
                                PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequest.get()
                                        .toString());
                                if (request != null && fragment.getActivity() != null) {
                                    // request code 1 receives the Google Pay result
                                    AutoResolveHelper.resolveTask(fragment.paymentsClient.loadPaymentData(request),
                                            fragment.getActivity(), 1);
                                }
                            }
                        }
                    }
                } else {
                    // Failures are passed to the shared view model's error event rather than shown
                    // here.
                    fragment.sharedViewModel.errorEvent.setValue(new Event<>(result.getFailureResponse()));
                }
                break;
            }
            case 9: {
                MenuListFragment fragment = (MenuListFragment) target;
                List list = fragment.productTables = (List) data;
                if (fragment.categoryId == 5000) {
                    fragment.productTables = list;
                }
                // Products are applied again from the fragment's stored list on every emission.
                fragment.applyProducts(fragment.productTables, false);
                break;
            }
            case 10: {
                CustomizationViewHolder holder = (CustomizationViewHolder) target;
                BundleProductOptions options = (BundleProductOptions) data;
                // The position is read when the options arrive, so it reflects the holder's
                // current row at that moment.
                int adapterPosition = holder.getAdapterPosition();
                COnfigItemSelected configItem = holder.selectedConfig;
                ((CustomizationAdapter) holder.callback)
                        .refreshAfterSelection(adapterPosition, configItem, null, null, options);
                break;
            }
            case 11: {
                TrackOrderFragment fragment = (TrackOrderFragment) target;
                Event event = (Event) data;
                if (event != null && !event.isAlreadyHandled()) {
                    // The event's data must be a List of orders; it replaces the adapter's orders.
                    fragment.adapter.setOrders((List) event.getData());
                }
                break;
            }
            case 12: {
                TrackOrderViewModel viewModel = (TrackOrderViewModel) target;
                Result result = (Result) data;
                // A successful result with null data emits nothing; only the status is taken from
                // an order status model.
                if (result.isSuccessful()) {
                    if (result.getData() != null) {
                        Event event = new Event<>(((OrderSatusModel) result.getData()).getStatus());
                        viewModel.getOrderStatusEvent().setValue(event);
                    }
                } else {
                    viewModel.getErrorEvent().setValue(new Event<>(result.getFailureResponse()));
                }
                break;
            }
            case 13: {
                MyAddressesFragment fragment = (MyAddressesFragment) target;
                List list = (List) data;
                fragment.addresses = list;
                // A null or empty list shows the empty state and leaves the adapter's current rows
                // untouched.
                if (list != null && list.size() != 0) {
                    fragment.setEmptyState(false);
                    // A fresh ArrayList is passed, so the adapter receives a different instance
                    // from the list stored on the fragment.
                    fragment.adapter.submitList(new ArrayList(list));
                } else {
                    fragment.setEmptyState(true);
                }
                break;
            }
            case 14:
                // The emitted value is ignored; only the fragment is passed on.
                OnBoardingFragment.handleConfigFetchResult((OnBoardingFragment) target);
                break;
            default:
                CreateProfileFragment.showMobileError((CreateProfileFragment) target, (Event) data);
                break;
        }
    }
}
