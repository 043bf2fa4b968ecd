/*
 * Hosts the app's main screen. One activity swaps the home, menu, cart, checkout, location,
 * order-tracking, profile and loyalty screens in a single container and acts as the callback host
 * those screens report to. Most methods turn a screen's request into a fragment transaction
 * (replace, add on top, or set as root). A few hand off to onboarding, splash, video or
 * payment-web activities, whose results come back through onActivityResult or activityLauncher.
 * onCreate builds the three view models and the observers later methods rely on, then routes the
 * launch intent; onNewIntent and handleIntent send later links through processDeepLink, which
 * turns each link into a HomeFragment argument bundle keyed by a linkType number. onPause stamps a
 * pause time on the cart store that onResume reads to detect an idle return and purge an old cart.
 */
package com.sydevan.me.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.data.util.tracking.analytics.ResultLiveData
import app.core.data.util.tracking.analytics.DeleteAccountCompleteFragment
import app.core.data.util.tracking.analytics.OrderHistoryObserver
import app.core.data.util.tracking.analytics.AnalyticsLogger
import app.core.data.util.tracking.analytics.InboxController
import app.core.data.util.tracking.analytics.AppData
import app.core.data.util.tracking.analytics.AppComponent
import app.core.data.util.tracking.analytics.AppConfigWrapper
import app.core.data.util.tracking.analytics.LocationViewModel
import app.core.data.util.tracking.analytics.ViewModelProviderFactory
import app.core.data.util.tracking.analytics.AppStateUtils
import app.core.data.util.tracking.analytics.BackStackListener
import app.core.data.util.tracking.analytics.BaseActivity
import app.core.data.util.tracking.analytics.BundleFactory
import app.core.data.util.tracking.analytics.CancelPaymentCallback
import app.core.data.util.tracking.analytics.CartStore
import app.core.data.util.tracking.analytics.CartUtils
import app.core.data.util.tracking.analytics.setFreeItemPending
import app.core.data.util.tracking.analytics.CategoriesObserver
import app.core.data.util.tracking.analytics.AnalyticsEvents
import app.core.data.util.tracking.analytics.CommonUtils
import app.core.data.util.tracking.analytics.DeferredTask
import app.core.data.util.tracking.analytics.DelayedRefreshTask
import app.core.data.util.tracking.analytics.DelayedViewTask
import app.core.data.util.tracking.analytics.DeleteAccountHost
import app.core.data.util.tracking.analytics.DeviceUtils
import com.clevertap.android.sdk.displayunits.DisplayUnitListener
import app.core.data.util.tracking.analytics.ConfigRepositoryWrapper
import app.core.data.util.tracking.analytics.AddressHolder
import app.core.data.util.tracking.analytics.ErrorConsumer
import app.core.data.util.tracking.analytics.KfcareWebViewFragment
import app.core.data.util.tracking.analytics.AnalyticsTracker
import app.core.data.util.tracking.analytics.ViewRevealAnimator
import app.core.data.util.tracking.analytics.HelpFragment
import app.core.data.util.tracking.analytics.RatingSheetCallback
import com.sydevan.me.util.BottomSheetDismissButtonListener
import com.sydevan.me.util.DialogHelper
import app.core.data.util.tracking.analytics.HomeViewModel
import app.core.data.util.tracking.analytics.LauncherResultCallback
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.PermissionUtils
import app.core.data.util.tracking.analytics.LogoutCallback
import app.core.data.util.tracking.analytics.GuestLoginCallback
import androidx.lifecycle.MediatorLiveData
import app.core.data.util.tracking.analytics.LowRatingListener
import app.core.data.util.tracking.analytics.LoyaltyProgressHost
import app.core.data.util.tracking.analytics.MainViewModel
import app.core.data.util.tracking.analytics.MainViewModelFactory
import app.core.data.util.tracking.analytics.NavigationCallbacks
import app.core.data.util.tracking.analytics.NavigationObserver
import app.core.data.util.tracking.analytics.CountObserver
import app.core.data.util.tracking.analytics.OnBackPressListener
import app.core.data.util.tracking.analytics.OrderHistoryCallback
import app.core.data.util.tracking.analytics.OrderTrackingHost
import app.core.data.util.tracking.analytics.SharedScreenObserver
import app.core.data.util.tracking.analytics.PaymentCancelObserver
import app.core.data.util.tracking.analytics.PaymentCancelledTask
import app.core.data.util.tracking.analytics.PrefUtils
import app.core.data.util.tracking.analytics.MultiScreenObserver
import app.core.data.util.tracking.analytics.NoOpObserver
import app.core.data.util.tracking.analytics.RefreshRunnable
import app.core.data.util.tracking.analytics.HomeFragmentObserver
import app.core.data.util.tracking.analytics.RegisterStoreCallback
import app.core.data.util.tracking.analytics.SaveAddressAction
import app.core.data.util.tracking.analytics.SaveDisplayUnitsAction
import app.core.data.util.tracking.analytics.SaveOrderAction
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.core.data.util.tracking.analytics.SmsReceiver
import app.core.data.util.tracking.analytics.TaskFailureListener
import app.core.data.util.tracking.analytics.TaskSuccessListener
import app.core.data.util.tracking.analytics.StoreEventObserver
import app.core.common.shared.support.util.CloseSheetListener
import app.core.common.shared.support.util.CustomerCareUrlCallback
import app.core.common.shared.support.util.ErrorObserver
import app.core.common.shared.support.util.StoreRegistrationObserver
import android.text.TextUtils as StringUtils
import app.core.data.util.tracking.analytics.UserEventObserver
import app.core.data.util.tracking.analytics.UserRepository
import app.core.data.util.tracking.analytics.TermsViewModelFactory
import app.core.data.util.tracking.analytics.TermsRepository
import app.core.data.util.tracking.analytics.TermsViewModel
import butterknife.ButterKnife
import com.adjust.sdk.Adjust
import com.sydevan.me.App
import com.sydevan.me.data.db.entity.ImageEtag
import com.sydevan.me.data.model.DetailProductCustomizationCart
import com.sydevan.me.data.model.TagInfo
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.deleteaccount.ui.DeleteAccountConfirmDialog
import com.sydevan.me.deleteaccount.ui.DeleteAccountFeedbackFragment
import com.sydevan.me.deleteaccount.ui.DeleteAccountBottomsheet
import com.sydevan.me.riderTracking.ui.RiderTrackingBaseFragment
import com.sydevan.me.riderTracking.ui.RiderTrackingFeedbackFragment
import com.sydevan.me.riderTracking.ui.RiderTrackingOrderStatusFragment
import com.sydevan.me.riderTracking.ui.RiderTrackingWebViewFragment
import com.sydevan.me.ui.MenuBaseFragment
import com.sydevan.me.ui.custonviews.MegaMenuBottomSheet
import com.sydevan.me.ui.feedback.LiveDataObserver
import com.sydevan.me.ui.feedback.FeedbackFragment
import com.sydevan.me.ui.feedback.OrderSelectionFragment
import com.sydevan.me.ui.home.contactless.ContactLessWebFrament
import com.sydevan.me.ui.home.faq.FAQCategoriesFragment
import com.sydevan.me.ui.home.location.addlocation.CarhopFragment
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment
import com.sydevan.me.ui.home.location.addlocation.LocationFragment
import com.sydevan.me.ui.home.location.dinein.DineInFragment
import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment
import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.ui.home.menu.cart.EditCartFragment
import com.sydevan.me.ui.home.menu.cart.PromoCodeDetailBottomSheet
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment
import com.sydevan.me.ui.home.menu.deals_offers.DealsAndOffersFragment
import com.sydevan.me.ui.home.menu.menu.MenuFragment
import com.sydevan.me.ui.home.menu.menu.MenuListFragment
import com.sydevan.me.ui.home.menu.menudetail.CustomizeItemsFragmentMenu
import com.sydevan.me.ui.home.menu.track_order.TrackOrderFragment
import com.sydevan.me.ui.home.menu.track_order.TrackOrderStatusFragment
import com.sydevan.me.ui.home.profile.ProfileFragment
import com.sydevan.me.ui.home.profile.addnumber.AddNumberFragment
import com.sydevan.me.ui.home.profile.favorite.MyFavoriteProductFragment
import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment
import com.sydevan.me.ui.home.profile.orders.orderdetails.OrderDetailsFragment
import com.sydevan.me.ui.home.profile.orders.orderhistory.OrderHistoryFragment
import com.sydevan.me.ui.home.profile.savedcards.SavedCardsFragment
import com.sydevan.me.ui.home.sidemenu.SideMenuBaseFragment
import com.sydevan.me.ui.onboarding.OnBoardingActivity
import com.sydevan.me.ui.onboarding.otp.EmailVerificationFragment
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment
import com.sydevan.me.ui.onboarding.splash.SplashActivity
import com.sydevan.me.ui.orderstatus.OrderStatusFragment
import com.sydevan.me.ui.search.SearchItemFragment
import com.sydevan.me.ui.video.VideoActivity
import com.sydevan.me.ui.video.VideoFragment
import com.sydevan.me.ui.webview.WebviewActivity
import com.sydevan.me.util.GlideWrapper
import com.sydevan.me.util.OrderConstants.TrackOrderFor
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.maps.MapsInitializer
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.kfc.oman.R
import com.pelrolia.sdk.common.LoyaltyUtils
import com.pelrolia.sdk.domain.LoyaltySdkManager
import com.pelrolia.sdk.domain.model.member.request.LoyaltyAddNumberRequest
import com.pelrolia.sdk.domain.model.member.request.LoyaltyMemberRegisterRequestModel
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.pelrolia.sdk.presentation.common.LoyaltyProgressLoader
import com.pelrolia.sdk.presentation.pelrolia_home.ui.HomeLoyaltyFragment
import com.pelrolia.sdk.presentation.pelrolia_rewards_history.ui.RewardsHistoryDetailsFragment
import com.pelrolia.sdk.presentation.onboarding.WelcomePopupDialogFragment
import com.pelrolia.sdk.presentation.walk_through.ui.LoyaltyWalkThroughFragmentBottomSheet
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.Amount
import com.torlevex.api.model.DeeplinkAction
import com.torlevex.api.model.address.Store
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.cartModel.FreeItems
import com.torlevex.api.model.checkoutapi.NoonPayCancelIdModel
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.dpod.MenuConfigModel
import com.torlevex.api.model.homeresponse.Product
import com.torlevex.api.model.menu.CategoryModel
import com.torlevex.api.model.onboarding.OTPRequestModel
import com.torlevex.api.model.onboarding.UserModel
import com.torlevex.api.model.order.OrderHistoryList
import com.torlevex.api.model.others.Identifier
import com.torlevex.api.model.promotions.Deal
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel
import com.torlevex.api.model.static_page.StaticPageData
import com.torlevex.api.repo.AddressADPRepo
import com.torlevex.api.repo.OnBoardingADPRepo
import com.torlevex.api.repo.OrderAdpRepo
import com.sydevan.me.data.model.DeepLinkPickupData
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Locale

/**
 * Implements the host and callback interfaces of the screens it shows, so a screen's request
 * (open, back, refresh, select) lands on one of the methods below. Almost all of them act on the
 * single container R.id.fl_full_menu_container and look screens up by tags that equal their class
 * simple names.
 */
open class HomeActivity : BaseActivity(), MenuFragment.Callback, DisplayUnitListener, MenuBaseFragment.Host,
    EditCartFragment.Callback, CartFragment.Callback, MenuListFragment.Callback, SearchItemFragment.SearchHost,
    DeliveryPickupFragment.Callback, SideMenuBaseFragment.Callback, CustomizeItemsFragmentMenu.Callback,
    LocationFragment.Callback, HomeFragment.Callback, ProfileFragment.Callback, SavedAddressFragment.Callback,
    FAQCategoriesFragment.Callback, StaticPageFragment.StaticPageHost, DealsAndOffersFragment.Callback,
    MyAddressesFragment.AddressesHost, OrderStatusFragment.Callback, CheckOutFragment.Callback,
    OrderHistoryFragment.LoginHost, OrderDetailsFragment.LoginHost, TrackOrderFragment.Callback,
    MyFavoriteProductFragment.FavoriteProductHost, TrackOrderStatusFragment.Callback, LocationPermissionFragment.LocationPermissionHost,
    VideoFragment.Host, FeedbackFragment.FeedbackHost, OrderSelectionFragment.OrderSelectionHost, SavedCardsFragment.SavedCardsHost,
    ContactLessWebFrament.ContactLessWebHost, OTPVerificationFragment.OTPVerificationListener, AddNumberFragment.AddNumberListener,
    DineInFragment.Callback, DriveThruFragment.Callback, CarhopFragment.Callback, NavigationCallbacks,
    OnBackPressListener, DeleteAccountHost, HomeLoyaltyFragment.LoyaltyHomeHost,
    LoyaltyWalkThroughFragmentBottomSheet.IwalkThroughHost, RewardsHistoryDetailsFragment.LoyaltyRewardHistoryHost,
    LoyaltyProgressHost, OrderTrackingHost, WelcomePopupDialogFragment.IWelcomePopHost,
    RiderTrackingBaseFragment.Callback, RiderTrackingFeedbackFragment.Callback, RiderTrackingWebViewFragment.Callback,
    HelpFragment.Callback {
    companion object {
        const val DEFAULT_CODE = 0
    }

    // Set in onCreate; openTermsInfo and openNutritionInfo load pages through it, and the
    // staticPageData observer opens them.
    lateinit var staticPageViewModel: TermsViewModel
    // Category list the menu entry points need: openMenuCategory needs it non-empty and
    // openMegaMenu non-null. reloadCategories and clearMenu empty it in place rather than
    // replacing it.
    var categories: MutableList<CategoryModel>? = null
    lateinit var mainViewModel: MainViewModel
    lateinit var homeViewModel: HomeViewModel
    // Created and registered on the first startSmsRetriever call and reused afterwards, so a
    // non-null value means the broadcast receiver is already registered.
    @JvmField
    var smsReceiver: SmsReceiver? = null
    // Native display card plus the handler and delayed task that hide it; dismissNativeDisplay
    // animates the card out and cancels that task.
    @JvmField
    var nativeDisplayCard: CardView? = null
    @JvmField
    var nativeDisplayHandler: Handler? = null
    @JvmField
    var nativeDisplayDismissTask: DelayedViewTask? = null
    // Cart position handed to proceedToCheckout, stored here for whoever reads it after checkout
    // starts.
    var validationPosition = 0
    // Registered at the end of onCreate. Anything that launches through it before then would hit
    // an uninitialized lateinit; its results go to LauncherResultCallback, not onActivityResult.
    lateinit var activityLauncher: ActivityResultLauncher<Intent>
    val handler = Handler()
    // Time openCart last opened the cart; a second open within 3000 ms of it is dropped.
    var lastCartOpenTime: Long = 0L
    // Set by the first back press on home; the next back press on home while it is true finishes
    // the activity.
    var backPressedOnce = false
    // Shared by trackOrderInfo and trackOrder, so a tap on either within 1000 ms of the last
    // accepted tap on either is ignored.
    var lastClickTime: Long = 0L
    // Registered with LocalBroadcastManager for the "DATA_CLEAR" action in onCreate and
    // unregistered in onDestroy; the "DATA" extra names which store was cleared and goes to
    // handleDataClear.
    val dataClearReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val stringExtra = intent.getStringExtra("DATA")
            // A broadcast with no or an empty "DATA" extra is ignored, as is any that arrives
            // while the activity is finishing.
            if (!StringUtils.isEmpty(stringExtra)) {
                if (!isFinishing) {
                    handleDataClear(stringExtra!!)
                }
            }
        }
    }
    // Set to true once a paid order's status screen is shown with navigation home
    // (showOrderStatus, onPaymentSuccess).
    var paymentDone = false

    // Acts only when home is the screen in the container: the url becomes an intent through
    // AnalyticsLogger.createDeepLinkIntent and home's navigator opens it. On any other screen, or
    // with a null or empty url, nothing happens.
    override fun handleDeepLinkUrl(url: String?) {
        if (!StringUtils.isEmpty(url)) {
            val fragment = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
            if (fragment is HomeFragment) {
                val intent = AnalyticsLogger.createDeepLinkIntent(url)
                fragment.navigator.openIntent(intent)
            }
        }
    }

    // Maps a store type to its order-mode screen, each opened with all three flags false (not for
    // checkout, cart or scan).
    override fun screenRedirectionOnClick(storeType: String?) {
        when (storeType) {
            "STORE" -> openDeliveryPickup(false, false, false)
            "DRIVETHRU" -> openDriveThru(false, false, false)
            "CARHOP" -> openCarhop(false, false, false)
            "DINEIN" -> openDineIn(false, false, false)
            else -> {
                // Any other type, null included, opens the saved-address list unless that list is
                // already the current screen.
                if (supportFragmentManager.findFragmentById(R.id.fl_full_menu_container) !is SavedAddressFragment) {
                    addFragment(SavedAddressFragment.newInstance(false, false),
                        SavedAddressFragment::class.java.simpleName)
                }
            }
        }
    }

    // Sends the user to onboarding for a social sign-in that may be verified later; the result
    // comes back through activityLauncher.
    fun openSocialOnBoarding(source: String?) {
        val intent = Intent(this, OnBoardingActivity::class.java).apply {
            // CLEAR_TOP finishes activities above an existing onboarding instance so it is reused
            // rather than stacked.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("screen", source)
            putExtra("PROFILE_VIA", "SOCIAL")
            putExtra("VERIFY_LATER", true)
            putExtra("current_language", PrefManager.getLanguage())
            putExtra("notiCentre", true)
        }
        activityLauncher.launch(intent)
    }

    override fun openOrderHistory() {
        replaceFragment(R.id.fl_full_menu_container, OrderHistoryFragment(),
            OrderHistoryFragment::class.java.simpleName)
    }

    // A null or empty number falls back to callSupport, which dials the support number from
    // preferences.
    override fun callNumber(mobile: String?) {
        if (StringUtils.isEmpty(mobile)) callSupport() else {
            CommonUtils.dialPhone(
                this,
                mobile!!
            )
        }
    }

    override fun openProfile() {
        replaceFragment(R.id.fl_full_menu_container, ProfileFragment(),
            ProfileFragment::class.java.simpleName)
    }

    override fun openFavorites() {
        replaceFragment(R.id.fl_full_menu_container, MyFavoriteProductFragment(), MyFavoriteProductFragment::class.java.simpleName)
    }

    // The check stops a second search screen being put over one already showing.
    override fun openSearch() {
        if (supportFragmentManager.findFragmentById(R.id.fl_full_menu_container) !is SearchItemFragment) {
            replaceFragment(R.id.fl_full_menu_container, SearchItemFragment(),
                SearchItemFragment::class.java.simpleName)  }
    }

    // Posts a one-shot Event on the home view model's refresh LiveData; setValue has to run on the
    // main thread.
    override fun triggerHomeRefresh() {
        homeViewModel.refreshLiveData.setValue(Event(true))
    }

    fun closeAll() {
        clearBackStack()
    }

    // Waits 200 ms before removing the screen by tag, giving any transaction already queued time
    // to commit first.
    override fun removeFragmentDelayed(tag: String) {
        Handler().postDelayed({
            callBackStack(tag)
        }, 200L)
    }

    // Removes the tagged screen in its own transaction. An unknown tag does nothing, and the
    // removal is not added to the back stack.
    private fun callBackStack(tag: String) {
        val fragmentManager = supportFragmentManager
        val fragmentToRemove = fragmentManager.findFragmentByTag(tag)

        if (fragmentToRemove != null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(fragmentToRemove)
            transaction.commit()
            // Runs the queued removal at once instead of leaving it for the next frame.
            fragmentManager.executePendingTransactions()
        }
    }

    // Reloads both the saved and the recent address lists, and only when the saved-address screen
    // exists under its tag.
    fun refreshSavedAddresses() {
        val fragment = supportFragmentManager.findFragmentByTag(SavedAddressFragment::class.java.simpleName)
        if (fragment is SavedAddressFragment) {
            fragment.viewModel.loadSavedAddresses()
            fragment.viewModel.loadRecentAddresses()
        }
    }

    // Re-validates an open location screen, then refreshes the saved-address lists, which
    // refreshSavedAddresses skips when that screen is absent.
    fun refreshLocation() {
        val fragment = supportFragmentManager.findFragmentByTag(LocationFragment::class.java.simpleName)
        if (fragment is LocationFragment) fragment.validateLocation()

        refreshSavedAddresses()
    }

    // A store picked on an order-mode screen becomes the selected store, then the back stack is
    // unwound according to the caller's flags, and home is updated last.
    override fun onStoreSelected(resturant: Store, isFromCart: Boolean, isSdmCall: Boolean, from: Int) {
        // The previous menu selection is cleared before the new store is saved, so the menu does
        // not keep a category from the old store.
        homeViewModel.stateHolder.appComponent.prefManager.resetMenuSelection()
        mainViewModel.selectStore(resturant)

        // An sdm call from screen 1 ends on a fresh cart marked as reviewed, with the whole back
        // stack cleared first.
        if (isSdmCall && 1 == from) {
            clearBackStack()
            openReviewedCart()
        } else if (isFromCart && from != 0) {
            // The cart's menu config is read before the new store's config is fetched, so it still
            // describes the store the cart was built for.
            val cartHelpers = homeViewModel.getMenuConfig()
            homeViewModel.fetchMenuConfig(resturant.storeId, "")
                .observe(this, Observer { result ->
                    val menuConfig = (result as Event<*>).data as MenuConfigModel?

                    if (cartHelpers != null && !StringUtils.isEmpty(cartHelpers.menuConfigId)
                        && menuConfig != null && !StringUtils.isEmpty(menuConfig.menuConfigId)
                    ) {
                        homeViewModel.saveMenuConfig(menuConfig)
                        // When both ids are present and differ (say "A" for the cart and "B" for
                        // the new store), the cart is emptied and home rebuilt; equal ids keep the
                        // cart and only refresh for the store.
                        if (!cartHelpers.menuConfigId.equals(menuConfig.menuConfigId, true)) {
                            reloadMenuAndHome()
                        } else {
                            mainViewModel.refreshForStore()
                        }
                    } else {
                        mainViewModel.refreshForStore()
                    }
                })
        } else if (!isSdmCall && from != 0) {
            // Pops back to and including the first back-stack entry, leaving only the root screen.
            supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(0).name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else if (from == 0) {
            // From the cart flow (from 0): without a cart screen the picker closes and a reviewed
            // cart opens; with one the stack returns to it.
            if (supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName) as CartFragment? ==
                null) {
                goBack()
                openReviewedCart()
            } else {
                returnToCart()
            }
        } else {
            // Reached only when isSdmCall is true, isFromCart is false and from is neither 0 nor
            // 1. The carhop store event in onCreate passes from -1 with isSdmCall true unless its
            // source is "Home", so such a pick returns to the cart; a "Home" pick takes the
            // pop-to-first-entry branch instead.
            returnToCart()
        }

        // Home, if it exists, shows the new store and the state holder records it, whatever branch
        // ran above.
        val frag = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?

        if (frag != null) {
            frag.setStore(resturant, true)
            homeViewModel.stateHolder.trackStore(resturant)
        }
    }

    // From 0 is the cart flow, where the chosen address goes to the cart; any other value makes it
    // the app-wide address and shows it on home.
    override fun onAddressSelected(address: Address, from: Int) {
        if (from == 0) {
            if (supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName) as CartFragment? ==
                null) {
                updateHomeAddress(address)
                goBack()
                openReviewedCart()
            } else {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    // popBackStackImmediate with flag 0 pops everything above the cart entry
                    // synchronously, so the container lookup below already sees the cart.
                    supportFragmentManager.popBackStackImmediate(CartFragment::class.java.simpleName, 0)
                }

                val cartFrag = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)

                if (cartFrag is CartFragment) {
                    homeViewModel.selectedAddress.setValue(address)

                    cartFrag.reloadAddress()
                    cartFrag.validateCart()
                }
            }
        } else {
            // Nothing happens when the My addresses screen is current; otherwise the stack is
            // popped to and including its first entry (flag 1 is POP_BACK_STACK_INCLUSIVE).
            if (supportFragmentManager.findFragmentById(R.id.fl_full_menu_container) !is MyAddressesFragment) {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(0).name, 1)
                }

                mainViewModel.selectAddress(address)
                updateHomeAddress(address)
            }
        }
    }

    // Null items clear the cart's coupon by applying an empty code; otherwise the free items are
    // set. Either way the cart is refreshed, and only if a cart screen exists.
    override fun updateFreeItems(items: FreeItems?) {
        val frag = supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName)

        if (frag is CartFragment) {
            if (items == null) frag.applyCouponCode("") else frag.setFreeItems(items)
            frag.refreshCart()
        }
    }

    override fun openDineInForScan(isForScan: Boolean) {
        openDineIn(false, false, isForScan)
    }

    // Each order-mode screen gets the same three flags; the scan flag's key is spelled "IsForScan"
    // here, "isForScan" for dine-in and "IS_FOR_SCAN" for carhop, and each must match what its
    // screen reads.
    override fun openDriveThru(isForCheckout: Boolean, isForCart: Boolean, isForScan: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("isForCheckout", isForCheckout)
        bundle.putBoolean("isForCart", isForCart)
        bundle.putBoolean("IsForScan", isForScan)
        val frag = DriveThruFragment()
        frag.arguments = bundle
        addFragment(frag, DriveThruFragment::class.java.simpleName)
    }

    override fun openProduct(dto: ProductDbDto) {
        openCustomization(openCustomizePage = false, scrollToAddOn = false, productId = dto.id,
            categoryId = dto.catId, table = null, tagInfo = null)
    }

    // Single entry to the product screen. openCustomizePage true opens it in edit mode, a non-null
    // table passes the cart row being edited, and tagInfo goes through unchanged.
    fun openCustomization(
        openCustomizePage: Boolean, scrollToAddOn: Boolean, productId: Int, categoryId: Int,
        table: CartTable?, tagInfo: TagInfo?,
    ) {
        val bundle = Bundle()
        bundle.putBoolean("mode", openCustomizePage)
        bundle.putBoolean("scroll_to_addon", scrollToAddOn)
        bundle.putInt("product_id", productId)
        bundle.putInt("category_id", categoryId)
        bundle.putParcelable("CART_TABLE", table)
        bundle.putParcelable("TAG_INFO", tagInfo)
        val customizeItemsFragment = CustomizeItemsFragmentMenu()
        customizeItemsFragment.arguments = bundle
        // Added on top rather than replaced, so the menu, search or cart under it keeps its state
        // and back returns to it.
        addOverlayFragment(customizeItemsFragment, CustomizeItemsFragmentMenu::class.java.simpleName)
    }

    override fun editCartItem(item: CartTable) {
        openCustomization(openCustomizePage = true, scrollToAddOn = false, productId = item.productId,
            categoryId = item.catId, table = item, tagInfo = null)
    }

    override fun editCartItemWithTag(item: CartTable, tagInfo: TagInfo?) {
        openCustomization(openCustomizePage = true, scrollToAddOn = false, productId = item.productId,
            categoryId = item.catId, table = item, tagInfo = tagInfo)
    }

    /** A cart item's customization: handed on as the cart's (updateCustomizationCart), its product opened in update mode. */
    override fun openProductCustomization(cart: DetailProductCustomizationCart) {
        updateCustomizationCart(cart)
        openCustomization(openCustomizePage = true, scrollToAddOn = false, productId = cart.productDbDto.id,
            categoryId = cart.productDbDto.catId, table = null, tagInfo = null)
    }

    override fun openProductAddons(dto: ProductDbDto) {
        openCustomization(openCustomizePage = false, scrollToAddOn = true, productId = dto.id,
            categoryId = dto.catId, table = null, tagInfo = null)
    }

    override fun openProductDetail(dto: ProductDbDto) {
        openCustomization(openCustomizePage = false, scrollToAddOn = false, productId = dto.id,
            categoryId = dto.catId, table = null, tagInfo = null)
    }

    // Puts the code entry screen in the container with VERIFY_LATER true and IS_FROM_CHECKOUT
    // false, then starts listening for the SMS code.
    override fun openOtpVerification(mobile: String?, countryCode: String?, country: String?, isNumberAlreadyExist: Boolean,
                   isFromAddNumber: Boolean, profileVia: String?, otpId: String?, isFromWhatsapp: Int,
    ) {
        setStatusBarColor(Localizer.getInstance(App.appContext).getColor(R.color.white), false)
        val bundle = Bundle()
        bundle.putString("phone_number", mobile)
        bundle.putString("country_code", countryCode)
        bundle.putInt("IS_FROM_WHATSAPP", isFromWhatsapp)
        bundle.putString("country", country)
        bundle.putBoolean("IS_NUMBER_ALREDY_EXIST", isNumberAlreadyExist)
        bundle.putBoolean("IS_FROM_ADD_NUMBER", isFromAddNumber)
        bundle.putBoolean("IS_FROM_CHECKOUT", false)
        bundle.putString("PROFILE_VIA", profileVia)
        bundle.putBoolean("VERIFY_LATER", true)
        bundle.putString("OTP_ID", otpId)
        val fragmentOTP = OTPVerificationFragment()
        fragmentOTP.arguments = bundle
        // The tag is "OnBoardingFragment", not the class name, so lookups by
        // OTPVerificationFragment's simple name do not find it.
        replaceFragment(R.id.fl_full_menu_container, fragmentOTP, "OnBoardingFragment")
        startSmsRetriever()
    }

    // The code screen (OTPVerificationFragment) also runs here, for a number added from the
    // profile; its outcomes map onto what home already does with them.
    override fun onUserLoggedIn(userModel: UserModel, isFromCheckout: Boolean) {
        onUserUpdated(userModel, false)
        // the code screen closes; onNumberVerified takes the verified number (and the add-number screen under it)
        goBack()
        onNumberVerified(userModel.phnNo, userModel.phnVerified == 1)
    }

    override fun onNavigationRequested(title: String, showNavBar: Boolean) {
        onProfileUpdated()
    }

    override fun onLanguageChosen(country: String) {
        countryChanged(country)
    }

    override fun onLoyaltyNumberAdded(requestModel: LoyaltyAddNumberRequest) {
        addLoyaltyNumber(requestModel)
    }

    // The screen in the container closes first, and the email screen is added on top; the EMAIL
    // argument is left out when the email is null or empty.
    override fun openEmailVerification(requestModel: OTPRequestModel, email: String?) {
        goBack()
        val bundle = Bundle()
        bundle.putParcelable("OTP_REQUEST_MODEL", requestModel)
        if (!StringUtils.isEmpty(email)) {
            bundle.putString("EMAIL", email)
        }
        val fragment = EmailVerificationFragment()
        fragment.arguments = bundle
        addFragment(fragment, "EmailVerificationFragment")
    }

    // Saved cards ask for the user's number to be verified before a card is kept; the code
    // screen opens as for a number added from the profile.
    override fun openVerifyOtp(phoneNo: String?, cCode: String?, lightningTag: String?, forgotOTP: Boolean,
                               isResend: Boolean, id: String?, otpId: String?, otpLength: Int) {
        // Only the phone number, country code and OTP id are used: the selected country from
        // preferences, a new number, the add-number flag and the current profile source fill the
        // rest, and the other arguments are dropped.
        openOtpVerification(phoneNo, cCode, PrefManager.getSelectedCountry(), false, true,
            mainViewModel.getProfileVia(), otpId, 0)
    }

    // The number on the cart was cleared together with its coupon state, so the cart is checked
    // again.
    override fun onNumberCleared() {
        val cartFrag = supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName)
        if (cartFrag is CartFragment) {
            cartFrag.loadCart()
        }
    }

    // Each call starts a fresh SmsRetriever request with its own success and failure listeners.
    fun startSmsRetriever() {
        val task = SmsRetriever.getClient(this).startSmsRetriever()
        task.addOnSuccessListener(TaskSuccessListener(2))
        task.addOnFailureListener(TaskFailureListener(6))
        // The SMS receiver is created and registered once per activity. Later calls only restart
        // the retriever. Play services (another app) sends the code, so on API 33 and above the
        // receiver is registered as exported, for senders holding the SMS Retriever's send permission.
        if (smsReceiver == null) {
            val receiver = SmsReceiver()
            smsReceiver = receiver
            // Codes read from the SMS are delivered to this activity through the receiver's
            // otpData LiveData, for as long as the activity lives.
            receiver.otpData.observe(this, SharedScreenObserver(this, 3))
            val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(receiver, intentFilter, SmsRetriever.SEND_PERMISSION, null,
                    Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(receiver, intentFilter)
            }
        }
    }

    // A null name with the inclusive flag pops every back-stack entry. The pop is queued, so a
    // container lookup right after still sees the old screen.
    override fun clearBackStack() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    // Order matters: the cart is cleared before showHome sets a fresh home and reloads the menu
    // config.
    fun reloadMenuAndHome() {
        homeViewModel.clearCart()
        showHome()
    }

    // The address is shown on home and recorded in the state holder only when a home screen
    // exists.
    fun updateHomeAddress(address: Address) {
        val frag = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?

        if (frag != null) {
            frag.setAddress(address)
            homeViewModel.stateHolder.trackAddress(address)
        }
    }

    override fun openCartScreen() {
        replaceFragment(R.id.fl_full_menu_container, CartFragment(), CartFragment::class.java.simpleName)
    }

    // Routes an order from the cart or status flow to live rider tracking or to the status screen,
    // using lastClickTime as a one-second tap guard.
    override fun trackOrderInfo(orderInfo: OrderInfo?) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime > 1000L) { // prevent double-clicks within 1 second
            lastClickTime = currentTime
            val repository = homeViewModel.stateHolder
            // Rider tracking needs four things: the feature flag, a non-null order, a DELIVERY
            // address subtype and the repository's permission check. If any one fails, the
            // track-order status screen opens instead, unless the order is null.
            if (repository.appComponent.prefManager.prefs.getBoolean("IS_ENABLED_RIDER_TRACKING", false)
                && orderInfo != null
                && !StringUtils.isEmpty(orderInfo.address?.addressSubType)
                && orderInfo.address?.addressSubType.equals("DELIVERY", true)
                && repository.isRiderTrackingAllowed()
            ) {
                openRiderTrackingForOrder(TrackOrderFor.SELF, orderInfo.getOrderId())
            } else if (orderInfo != null) {
                openTrackOrderStatus(orderInfo, TrackOrderFor.SELF)
            }
        }
    }

    // MainViewModel.savedAddressCount decides: a null or zero count means no saved addresses, so a
    // new address is entered on the location screen.
    override fun openDeliveryAddress() {
        val count = MainViewModel.savedAddressCount
        if (count != null && count > 0) {
            replaceFragment(R.id.fl_full_menu_container,
                SavedAddressFragment.newInstance(false, false),
                SavedAddressFragment::class.java.simpleName)
        } else {
            openLocationScreen(false, false)
        }
    }

    // Starts onboarding at its location step as a plain activity start, so no result comes back.
    fun openLocationOnBoarding() {
        val intent = Intent(this, OnBoardingActivity::class.java)
        intent.putExtra("screen", "LocationFragment")
        startActivity(intent)
    }

    // Adds the location screen on top unless it is already the current screen, so repeated taps do
    // not stack copies.
    override fun openLocationScreen(isForCheckout: Boolean, isForCart: Boolean) {
        if (supportFragmentManager.findFragmentById(R.id.fl_full_menu_container) !is LocationFragment) {
            addFragment(LocationFragment.newInstance(isForCheckout, isForCart), LocationFragment::class.java.simpleName)
        }
    }

    override fun openDineIn(isForCheckout: Boolean, isForCart: Boolean, isForScan: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("isForCheckout", isForCheckout)
        bundle.putBoolean("isForCart", isForCart)
        bundle.putBoolean("isForScan", isForScan)
        val frag = DineInFragment()
        frag.arguments = bundle
        addFragment(frag, DineInFragment::class.java.simpleName)
    }

    // The DEFAULT_PICKUP_SCREEN preference picks the order-mode screen, falling back to "STORE".
    override fun openDefaultPickup(isForCheckout: Boolean, isForCart: Boolean) {
        val defaultScreen = mainViewModel.userRepository.appData.prefManager.prefs
            .getString("DEFAULT_PICKUP_SCREEN", "STORE")

        // For example "DINEIN" opens dine-in with the caller's flags; any value not listed,
        // including "STORE", opens the delivery/pickup screen.
        when (defaultScreen) {
            "CARHOP" -> openCarhop(isForCheckout, isForCart, false)
            "DINEIN" -> openDineIn(isForCheckout, isForCart, false)
            "DRIVETHRU" -> openDriveThru(isForCheckout, isForCart, false)
            else -> openDeliveryPickup(isForCheckout, isForCart, false)
        }
    }

    // Same arguments as the other order-mode screens, with the scan flag under "IS_FOR_SCAN".
    override fun openCarhop(isForCheckout: Boolean, isForCart: Boolean, isForScan: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("isForCheckout", isForCheckout)
        bundle.putBoolean("isForCart", isForCart)
        bundle.putBoolean("IS_FOR_SCAN", isForScan)
        val frag = CarhopFragment()
        frag.arguments = bundle
        addFragment(frag, CarhopFragment::class.java.simpleName)
    }

    fun onSheetDismissed() {

    }

    // Redraws the cart's first row through its adapter; no cart screen, adapter or item list means
    // nothing happens.
    override fun refreshCartItem() {
        val fragment = supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName)

        if (fragment is CartFragment) {
            val adapter = fragment.cartAdapter
            if (adapter != null) {
                val items = fragment.cartItems
                // Only the first cart item is redrawn, and an empty cart does nothing.
                if (items != null && items.size > 0) {
                    adapter.notifyItemChanged(0)
                }
            }
        }
    }

    fun onUserUpdated(user: UserModel?, makeThisAsDefault: Boolean) {

    }

    // For checkout, an existing pickup screen is removed before the new one is added, so the
    // container holds a single copy with the checkout flags.
    override fun openDeliveryPickup(isForCheckout: Boolean, isForCart: Boolean, isForScan: Boolean) {
        if (isForCheckout) {
            try {
                // The removal is committed without waiting, and any exception it throws is caught
                // and ignored.
                val frag =
                    supportFragmentManager.findFragmentByTag(DeliveryPickupFragment::class.java.simpleName)

                if (frag != null) {
                    val transaction = supportFragmentManager.beginTransaction()

                    transaction.remove(frag)
                    transaction.commit()
                }
            } catch (e: Exception) {

            }
        }

        // Outside checkout, a new pickup screen is added on top even if one is already present.
        val bundle = Bundle()
        bundle.putBoolean("isForCheckout", isForCheckout)
        bundle.putBoolean("isForCart", isForCart)
        bundle.putBoolean("IsForScan", isForScan)
        val deliveryPickupFragment = DeliveryPickupFragment()
        deliveryPickupFragment.arguments = bundle
        addFragment(deliveryPickupFragment, DeliveryPickupFragment::class.java.simpleName)
    }

    // Logs the tap when the user clicked, then opens customer care: for logged-in users through a
    // url event that the stringEvent observer in onCreate turns into a web view, for others
    // through onboarding.
    override fun openCustomerCare(
        fromClick: Boolean,
        fromSideMenu: Boolean,
    ) {
        if (fromClick) {
            val bundle = Bundle()
            // The event category and the event label are chosen by the same flag: side menu versus
            // the thank-you page.
            val sideMenu = "SideMenu"
            if (fromSideMenu) {
                bundle.putString("EventCategory", "SideMenu")
            } else {
                bundle.putString("EventCategory", "Thankyou")
            }
            AnalyticsLogger.logEvent("ClickedOnKFCCare", if (!fromSideMenu) "ThankYou" else sideMenu, bundle)
        }
        // A logged-in user with customer care switched off for this entry point gets nothing, and
        // no loader is shown.
        if (homeViewModel.isLoggedIn()) {
            if (homeViewModel.stateHolder.appComponent.prefManager.isCustomerCareEnabled(fromSideMenu)) {
                showLoader()
                val urlEvent = homeViewModel.stringEvent
                val dataManager = homeViewModel.stateHolder.appComponent
                val cartStore = dataManager.cartStore
                // a configured web url is used directly, otherwise it is fetched
                if (cartStore != null && cartStore.getAppConfig() != null
                    && dataManager.cartStore.getAppConfig()!!.configModel!!.isUseKFCareConfig
                    && !StringUtils.isEmpty(dataManager.cartStore.getAppConfig()!!.configModel!!.kfCareWebUrl)
                ) {
                    // The configured web url gets "?skipSplashScreen=true" appended and is posted
                    // straight to stringEvent, with no server call.
                    val url = dataManager.cartStore.getAppConfig()!!.configModel!!.kfCareWebUrl + "?skipSplashScreen=true"
                    urlEvent.setValue(Event(url))
                } else {
                    // Without a usable configured url the server is asked; CustomerCareUrlCallback
                    // posts the answer to the same stringEvent, whose observer hides the loader
                    // shown above.
                    OrderAdpRepo(dataManager.adpDataManager).getKFCCareUrl(CustomerCareUrlCallback(urlEvent))
                }
            }
        } else if (fromClick) {
            // A logged-out user who clicked is sent to onboarding with the customer-care flag,
            // through activityLauncher; a logged-out call that was not a click does nothing.
            val intent = Intent(this, OnBoardingActivity::class.java)
            intent.putExtra("screen", "HomeActivity")
            intent.putExtra("current_language", PrefManager.getLanguage())
            intent.putExtra("kfcare", true)
            activityLauncher.launch(intent)
        }
    }

    // Location results go only to home; a result that arrives while no home exists is dropped.
    override fun onLocationResult(option: Int, location: Location?) {
        val frag = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName)

        if (frag is HomeFragment) {
            frag.onLocationFetched(option, location)
        }
    }

    // With navigateToHome (an order just placed) the back stack and cart are cleared and the
    // one-time payment flag is saved before the status screen replaces the container, with an
    // amount of 0.
    override fun showOrderStatus(orderId: String?, navigateToHome: Boolean, isFromCart: Boolean) {
        if (navigateToHome) {
            paymentDone = true

            // While finishing, the back stack is left alone, but the cart is still cleared.
            if (!this.isFinishing) clearBackStack()
            homeViewModel.clearCart()
            PrefUtils.putBoolean(PrefManager.getInstance().prefs, "IS_ONE_TIME_PAYMENT_DONE", true)
        }
        replaceFragment(R.id.fl_full_menu_container,
            OrderStatusFragment.newInstance(orderId, 0f, navigateToHome, isFromCart),
            OrderStatusFragment::class.java.simpleName)
    }

    // Same reset as showOrderStatus with navigation home, but the status screen receives the paid
    // total and isFromCart false.
    override fun onPaymentSuccess(orderId: String?, totalAmount: Float) {
        paymentDone = true

        if (!this.isFinishing) clearBackStack()
        homeViewModel.clearCart()
        PrefUtils.putBoolean(PrefManager.getInstance().prefs, "IS_ONE_TIME_PAYMENT_DONE", true)
        replaceFragment(R.id.fl_full_menu_container,
            OrderStatusFragment.newInstance(orderId, totalAmount, true, false),
            OrderStatusFragment::class.java.simpleName)
    }

    override fun openTrackOrder() {
        replaceFragment(R.id.fl_full_menu_container, TrackOrderFragment(),
            TrackOrderFragment::class.java.simpleName)
    }

    // Request code 1001 brings the login outcome to onLoginResult through onActivityResult.
    override fun openLogin() {
        val intent = Intent(this, OnBoardingActivity::class.java)
        intent.putExtra("screen", "HomeActivity")
        intent.putExtra("current_language", PrefManager.getLanguage())
        startActivityForResult(intent, 1001)
    }

    // A logged-in user gets the inbox on top of the current screen, with home told of the tap
    // first; others go to onboarding with the notification-centre flag and return through
    // activityLauncher.
    override fun openNotificationCentre() {
        if (homeViewModel.isLoggedIn()) {
            (supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?)?.onViewClicked()
            addFragment(InboxController(), InboxController::class.java.simpleName)
            return
        }
        val intent = Intent(this, OnBoardingActivity::class.java)
        intent.putExtra("screen", "HomeActivity")
        intent.putExtra("current_language", PrefManager.getLanguage())
        intent.putExtra("notiCentre", true)
        activityLauncher.launch(intent)
    }

    // Only the order id is passed, so the details screen has to load the order itself;
    // showOrderDetails passes a whole OrderInfo instead.
    override fun showOrderDetailsById(orderId: String?) {
        val orderDetailsFragment = OrderDetailsFragment()
        val bundle = Bundle()
        bundle.putString("orderId", orderId)
        orderDetailsFragment.arguments = bundle
        replaceFragment(R.id.fl_full_menu_container, orderDetailsFragment,
            OrderDetailsFragment::class.java.simpleName)
    }

    override fun onOrderFlowFinished() {
        resetAfterOrder()
    }

    // Step 1 of onDeleteAccountStep shows the confirmation dialog.
    override fun onDeleteAccountClicked() {
        AnalyticsLogger.logClick("MyProfile", "ClickedOnAccountDeletion", null, null)
        onDeleteAccountStep(1)
    }

    fun openDriveThruForScan(isForScan: Boolean) {
        openDriveThru(false, false, isForScan)
    }

    override fun onCartStateChanged(isFromCart: Boolean) {

    }

    // LiveData.setValue, so it has to be called on the main thread.
    override fun updateOrderId(orderId: String?) {
        homeViewModel.orderId.setValue(orderId)
    }

    override fun openSavedCards() {
        replaceFragment(R.id.fl_full_menu_container, SavedCardsFragment(), SavedCardsFragment::class.java.simpleName)
    }

    // Logs the user out locally after account deletion and ends on the completion screen, which
    // onBackPressed does not let the user leave with back.
    override fun onAccountDeleted() {
        val viewModel = mainViewModel
        // The same deferred task (code 4) that logout posts runs 500 ms later on the main thread.
        Handler().postDelayed(DeferredTask(viewModel, 4), 500L)
        PrefManager.getInstance().prefs.edit().putBoolean("DONT_ASK_SELECTED_LIGHTNING", false).apply()
        // An empty user id clears the user from Crashlytics reports.
        FirebaseCrashlytics.getInstance().setUserId("")
        AppStateUtils.syncUserState(this)
        // The feedback screen is removed 200 ms later, so the completion screen added below ends
        // up over whatever was under it.
        this.removeFragmentDelayed(DeleteAccountFeedbackFragment::class.java.simpleName)
        setStatusBarColor(Localizer.getInstance(
            App.appContext).getColor(R.color.home_background),
            true)
        addOverlayFragment(DeleteAccountCompleteFragment(), DeleteAccountCompleteFragment::class.java.simpleName)

    }

    // The menu screen is removed outside the back stack, then the menu data is refreshed and the
    // cart store reset, so the next menu open starts fresh.
    override fun reloadMenu() {
        val menuFragment = supportFragmentManager.findFragmentByTag(MenuFragment::class.java.simpleName)

        if (menuFragment is MenuFragment) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(menuFragment)
            transaction.commit()
        }

        homeViewModel.refreshMenu()
        homeViewModel.stateHolder.appComponent.cartStore.reset()
    }

    // Null store and address views show home with nothing selected, as after an order.
    override fun clearHomeSelection() {
        val frag = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?

        if (frag != null) {
            frag.updateStoreView(null)
            frag.updateAddressView(null)
        }
    }

    // reloadHome(true) also clears the cart, so after a login the user starts with an empty cart
    // and a reloaded home.
    fun refreshAfterLogin() {
        refreshMenuData()
        reloadHome(true)
        val frag = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?
        frag?.refreshUser()
    }

    // Flag 0 keeps the cart entry and pops only what is above it; the pop is queued, so the cart
    // found by tag is the existing instance, refreshed before it is shown again.
    override fun refreshCart() {
        supportFragmentManager.popBackStack(CartFragment::class.java.simpleName, 0)
        val cartFragment = supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName)

        if (cartFragment is CartFragment) {
            cartFragment.refreshCart()
        }
    }

    // Pops one entry and lets the loyalty home fix the status bar for whatever is now on top; any
    // exception, such as the one FragmentManager raises after state is saved, is swallowed.
    override fun goBack() {
        try {
            supportFragmentManager.popBackStack()
            val fragment = supportFragmentManager.findFragmentByTag("HomeLoyaltyFragment")

            if (fragment is HomeLoyaltyFragment) {
                fragment.updateStatusBar()
            }
        } catch (e: Exception) {
        }
    }

    // The inclusive flag removes the named entry too, and a null name pops everything. For example
    // popTo(CartFragment name) drops the cart and all above it.
    override fun popTo(toShow: String?) {
        supportFragmentManager.popBackStack(toShow, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val fragment = supportFragmentManager.findFragmentByTag("HomeLoyaltyFragment")
        if (fragment is HomeLoyaltyFragment) {
            fragment.updateStatusBar()
        }
    }

    // Needs the categories loaded; the position goes to the menu as "category_id".
    override fun openMenuCategory(position: Int) {
        val list = categories
        if (list != null && !list.isEmpty()) {
            val fragment = MenuFragment()
            val bundle = Bundle()
            bundle.putInt("category_id", position)
            fragment.arguments = bundle
            replaceFragment(R.id.fl_full_menu_container, fragment,
                MenuFragment::class.java.simpleName)
        }
    }

    // Handled per screen in the container: the delete-account completion screen blocks back, home
    // uses press-twice-to-exit, and the others pop or return as listed below.
    override fun onBackPressed() {
        CommonUtils.hideKeyboard(this)
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)

        // Back is consumed here with no navigation, so the completion screen can only be left
        // through its own actions.
        if (fragment is DeleteAccountCompleteFragment) {
            return
        }

        // An open promo panel closes first. Otherwise the first press shows a toast and sets
        // backPressedOnce, and the next press finishes the activity. Home then also reaches the
        // last else below, which calls goBack.
        if (fragment is HomeFragment) {
            if (fragment.clPromo.visibility == View.VISIBLE) {
                fragment.hidePromo()
                fragment.onScreenVisible(false)
            } else if (backPressedOnce) {
                finishAfterTransition()
            } else {
                showToast(Localizer.getInstance(App.appContext).getString(R.string.press_again_to_exit))
                backPressedOnce = true
            }
        }

        // Checkout returns to the cart without re-validating it.
        if (fragment is DeliveryPickupFragment) {
            goBack()
        } else if (fragment is CheckOutFragment) {
            backToCart(false)
        } else if (fragment is EditCartFragment) {
            // Edits still pending on the edit-cart screen are applied before it closes.
            fragment.processPendingEdits()
            fragment.host.goBack()
        } else if (fragment is OrderStatusFragment) {
            // A status screen opened with isClearBackStack (openTrackedOrder for another user's
            // order) empties the whole back stack; others pop one entry from their own fragment
            // manager.
            if (fragment.isClearBackStack) {
                fragment.host.clearBackStack()
            } else {
                val parentFragmentManager = fragment.parentFragmentManager
                parentFragmentManager.popBackStack()
            }
        } else if (fragment is CartFragment) {
            // Back on the cart removes the cart entry itself, with everything above it.
            popTo(CartFragment::class.java.simpleName)
        } else if (fragment is LocationPermissionFragment) {
            goBack()
        } else if (fragment !is HomeLoyaltyFragment && fragment !is RewardsHistoryDetailsFragment) {
            // The loyalty screens skip this branch because they also have to leave full-screen
            // mode in the else.
            goBack()
        } else {
            exitLoyaltyFullScreen()
            goBack()
        }

        val fragmentHome = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
        if (fragmentHome is HomeFragment) {
            fragmentHome.onScreenVisible(true)
        }
    }

    // With showHomeFragmentCategory true the cart is emptied as well. Categories are always
    // reloaded, and home's widget list is emptied and redrawn before home refreshes, so old
    // widgets are not shown while new ones load.
    fun reloadHome(showHomeFragmentCategory: Boolean) {
        if (showHomeFragmentCategory) {
            homeViewModel.clearCart()
        }

        reloadCategories()
        val frag = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?

        if (frag != null) {
            // The adapter gets the emptied list, so the screen shows no widgets until refreshHome
            // fills them again.
            val widgets = frag.homeWidgets
            if (widgets != null) {
                widgets.clear()
                frag.homeAdapter.updateWidgets(frag.homeWidgets, null, null, null)
            }
            frag.resetWidgets()
            frag.refreshHome()
        }
    }

    // Runs the add-to-cart image animation only when the menu is the current screen and both the
    // view and the etag are present.
    fun downloadMenuImage(
        progressBar: View?,
        id: String?,
        etag: ImageEtag?,
    ) {
        val frag = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
        if (frag is MenuFragment) {
            if (progressBar != null && etag != null) frag.animateCartImage(progressBar, id, etag)
        }
    }

    // Throttled by lastCartOpenTime: an open at 10,000 ms goes ahead, one at 12,500 ms is dropped,
    // and one at 13,001 ms goes ahead.
    fun openCart(data: Int) {
        val elapsedSeconds = SystemClock.elapsedRealtime()

        if (elapsedSeconds - lastCartOpenTime > 3000L) {
            lastCartOpenTime = elapsedSeconds
            val finalList = CartFragment()
            val bundle = Bundle()
            bundle.putInt("data", data)
            finalList.arguments = bundle
            replaceFragment(R.id.fl_full_menu_container, finalList,
                CartFragment::class.java.simpleName)
        }
    }

    // Used for a reorder: the cart is added, then checkout on top of it, so back from checkout
    // (backToCart) lands on the cart of the reordered items.
    fun reorder(
        price: Float,
        data: Int,
        foodInstructions: String?,
    ) {
        val finalList = CartFragment()
        val bundle = Bundle()
        bundle.putInt("data", data)
        finalList.arguments = bundle
        addFragment(finalList, CartFragment::class.java.simpleName)
        val addresses = CheckOutFragment()
        val bundle1 = Bundle()
        bundle1.putInt("REORDER_DATA", data)
        bundle1.putFloat("REORDER_PRICE", price)
        bundle1.putString("FOOD_INST", foodInstructions)
        addresses.arguments = bundle1
        addFragment(addresses, CheckOutFragment::class.java.simpleName)
    }

    override fun onCartClicked() {
        openCartScreen()
    }

    // Pops to the first entry, then reloads the user 500 ms later through reloadUserData.
    fun popAndReload() {
        popToFirstEntry()
        reloadUserData()
    }

    // Pops to and including the first back-stack entry, leaving only the root screen; it reads
    // entry 0, so the stack needs at least one entry.
    fun popToFirstEntry() {
        supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(0).name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    // Goes through addTrackingFragment, which first pops a rider-tracking or rider map screen
    // showing in the container.
    override fun openRiderFeedback(orderInfo: OrderInfo?) {
        val riderTrackingFeedbackFragment = RiderTrackingFeedbackFragment()
        val bundle = Bundle()
        bundle.putParcelable("data", orderInfo)
        riderTrackingFeedbackFragment.arguments = bundle
        addTrackingFragment(riderTrackingFeedbackFragment,
            RiderTrackingFeedbackFragment::class.java.simpleName)
    }

    override fun showOrderDetails(orderInfo: OrderInfo?) {
        val orderDetailsFragment = OrderDetailsFragment()
        val bundle1 = Bundle()
        bundle1.putParcelable("data", orderInfo)
        orderDetailsFragment.arguments = bundle1
        replaceFragment(R.id.fl_full_menu_container, orderDetailsFragment,
            OrderDetailsFragment::class.java.simpleName)
    }

    // A delivery order opens the track-status screen with its id, who it is tracked for and, when
    // known, its status text; any other order, or one without an address, shows the plain status
    // screen.
    override fun openTrackOrderStatus(info: OrderInfo, from: TrackOrderFor?) {
        if (info.address?.addressSubType?.equals("DELIVERY", ignoreCase = true) == true) {
            val orderId = info.getOrderId()
            val status = info.status
            val bundle = Bundle()
            bundle.putString("orderId", orderId)
            bundle.putSerializable("order_for", from)

            // The status is optional; without it the track-status screen gets no "order_status"
            // argument.
            if (status != null) {
                bundle.putString("order_status", status.getSt())
            }

            val trackOrderStatusFragment = TrackOrderStatusFragment()
            trackOrderStatusFragment.arguments = bundle
            replaceFragment(R.id.fl_full_menu_container, trackOrderStatusFragment,
                TrackOrderStatusFragment::class.java.simpleName)
        } else {
            showOrderStatus(info.getOrderId(), false, true)
        }
    }

    // The map screen receives the order, who it is for and the rider model, and goes through
    // addTrackingFragment.
    override fun openRiderTrackingMap(orderInfo: OrderInfo?, from: TrackOrderFor, model: RiderTrackingOrderStatusModel) {
        val riderTrackingWebViewFragment = RiderTrackingWebViewFragment()
        val bundle1 = Bundle()
        bundle1.putParcelable("data", orderInfo)
        bundle1.putSerializable("order_for", from)
        bundle1.putParcelable("RiderTrackingModel", model)
        riderTrackingWebViewFragment.arguments = bundle1
        addTrackingFragment(riderTrackingWebViewFragment, RiderTrackingWebViewFragment::class.java.simpleName)
    }

    // Orders tracked for someone else get a status screen whose back button clears the whole back
    // stack (see onBackPressed); own orders use showOrderStatus without navigation home.
    override fun openTrackedOrder(orderFor: TrackOrderFor?, orderId: String?) {
        if (orderFor == TrackOrderFor.OTHER) {
            val orderStatusFragment = OrderStatusFragment()
            val args = Bundle()
            args.putString("orderId", orderId)
            args.putBoolean("isClearBackStack", true)
            args.putBoolean("is_back_visible", true)
            orderStatusFragment.arguments = args
            replaceFragment(R.id.fl_full_menu_container, orderStatusFragment,
                OrderStatusFragment::class.java.simpleName)
        } else {
            showOrderStatus(orderId, false, false)
        }
    }

    // Added under the base fragment's name as tag, as openRiderTrackingForOrder does, so lookups
    // by RiderTrackingBaseFragment's name find either one.
    override fun openRiderTracking(info: OrderInfo?, from: TrackOrderFor) {
        val riderTrackingBaseFragment = RiderTrackingOrderStatusFragment()
        val bundle1 = Bundle()
        bundle1.putParcelable("data", info)
        bundle1.putSerializable("order_for", from)
        riderTrackingBaseFragment.arguments = bundle1
        addTrackingFragment(riderTrackingBaseFragment, RiderTrackingBaseFragment::class.java.simpleName)
    }

    // Link actions from a deep link. The order-mode screens open for checkout, and action types
    // not listed are ignored.
    fun onDeepLinkAction(
        actionType: String,
        identifiers: List<Identifier>?,
    ) {
        when (actionType) {
            "location-dinein" -> {
                openDineIn(true, false, false)
            }
            "location-pickup" -> {
                openDeliveryPickup(true, false, false)
            }
            "address" -> {
                // True is passed here, where onWidgetAction's address path passes false.
                mainViewModel.openAddress(true)
            }
            "order-detail" -> {
                // Takes the value of the first identifier named "orderId" (case-insensitive); with
                // no such identifier, or an empty value, nothing opens.
                if (identifiers != null && identifiers.size > 0) {
                    var orderId: String? = null
                    for (identifier in identifiers) {
                        if (identifier.name.equals("orderId", ignoreCase = true)) {
                            orderId = identifier.value
                            break
                        }
                    }
                    if (!StringUtils.isEmpty(orderId)) {
                        showOrderDetailsById(orderId)
                    }
                }
            }
            "menu" -> {
                // Pops to and including the first entry, if there is one, so the menu opens over
                // the root screen.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(0).name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                openMenu()
            }
            "user" -> {
                // Posts navigation code 2 to the navigation LiveData, which NavigationObserver
                // handles.
                mainViewModel.navigationEvent.setValue(Event(2))
            }
            "location-delivery" -> {
                openLocation(true)
            }
        }
    }

    // Same actions from home widgets but with the checkout flag false; the menu opens over the
    // current screen without popping, and "user" and "order-detail" are not handled.
    override fun onWidgetAction(actionType: String) {
        when (actionType) {
            "location-dinein" -> {
                openDineIn(false, false, false)
            }
            "location-pickup" -> {
                openDeliveryPickup(false, false, false)
            }
            "address" -> {
                openAddressScreen()
            }
            "menu" -> {
                openMenu()
            }
            "location-delivery" -> {
                openLocation(false)
            }
        }
    }

    // Home-originated actions: the order-mode screens open for checkout, and the menu pops the
    // stack first, like the deep link path.
    fun onHomeAction(actionType: String) {
        when (actionType) {
            "location-dinein" -> {
                openDineIn(true, false, false)
            }
            "location-pickup" -> {
                openDeliveryPickup(true, false, false)
            }
            "menu" -> {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(0).name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                openMenu()
            }
            "location-delivery" -> {
                openLocation(false)
            }
        }
    }

    // Replaces the container with the location screen unless it is already current;
    // doubleCheckLogin fills newInstance's first argument.
    fun openLocation(doubleCheckLogin: Boolean) {
        if (supportFragmentManager.findFragmentById(R.id.fl_full_menu_container) !is LocationFragment) {
            replaceFragment(R.id.fl_full_menu_container, LocationFragment.newInstance(doubleCheckLogin, false),
                LocationFragment::class.java.simpleName)
        }
    }

    override fun openRatingFeedback(rating: Float, orderInfo: OrderInfo?) {
        val feedbackFragment = FeedbackFragment()
        val bundle1 = Bundle()
        bundle1.putFloat("rating", rating)
        bundle1.putParcelable("order", orderInfo)
        feedbackFragment.arguments = bundle1
        replaceFragment(R.id.fl_full_menu_container, feedbackFragment,
            FeedbackFragment::class.java.simpleName)
    }

    // Cancelled, failed and pending orders show the status screen right away; other statuses go
    // through the shared one-second tap guard. A null status does nothing.
    override fun trackOrder(orderHistoryResponse: OrderHistoryList, orderStatus: OrderHistoryList.OrderStatus?) {
        if (orderStatus != null) {
            when (orderStatus) {
                OrderHistoryList.OrderStatus.CANCELED,
                OrderHistoryList.OrderStatus.FAILURE, OrderHistoryList.OrderStatus.PENDING -> {
                    showOrderStatus(orderHistoryResponse.id, false, true)
                }
                else -> {
                    val id = orderHistoryResponse.id
                    val address = orderHistoryResponse.address
                    val elapsedSeconds = SystemClock.elapsedRealtime()
                    if (elapsedSeconds - lastClickTime > 1000L) {
                        lastClickTime = elapsedSeconds
                        // Orders in these statuses must carry an address. A delivery order opens
                        // the track-status screen for the user's own order; others show the status
                        // screen.
                        if (address!!.addressSubType.equals("DELIVERY", true)) {
                            replaceFragment(R.id.fl_full_menu_container,
                                TrackOrderStatusFragment.newInstance(id,
                                    orderStatus,
                                    TrackOrderFor.SELF),
                                TrackOrderStatusFragment::class.java.simpleName)
                        } else {
                            showOrderStatus(id, false, true)
                        }
                    }
                }
            }
        }
    }

    // The loader stays until the staticPageData observer in onCreate hides it and, if data came
    // back, opens the page.
    override fun openTermsInfo() {
        showLoader()
        staticPageViewModel.loadStaticPage("TERMS_CONDITION")
    }

    override fun openDealsAndOffers(
        couponValid: Int,
        cartPrice: Float,
        fromSideMenu: Boolean,
    ) {
        val fragment = DealsAndOffersFragment()
        val bundle = Bundle()
        bundle.putBoolean("from_side_menu", fromSideMenu)
        bundle.putFloat("CART_PRICE", cartPrice)
        bundle.putInt("COUPON_VALID", couponValid)
        fragment.arguments = bundle
        replaceFragment(R.id.fl_full_menu_container, fragment,
            DealsAndOffersFragment::class.java.simpleName)
    }

    // The selected order fills the feedback screen only when that screen exists and both the order
    // and a non-empty id are given.
    override fun onOrderSelected(order: OrderHistoryList?, orderId: String?) {
        val feedbackFragment = supportFragmentManager.findFragmentByTag(FeedbackFragment::class.java.simpleName)

        if (feedbackFragment is FeedbackFragment) {
            if (!StringUtils.isEmpty(orderId) && order != null) {
                feedbackFragment.orderId = orderId
                feedbackFragment.order = order
                feedbackFragment.bindOrder(order)
            }
        }
    }

    override fun openMyAddresses() {
        replaceFragment(R.id.fl_full_menu_container, MyAddressesFragment(), MyAddressesFragment::class.java.simpleName)
    }

    // From -1 is a new address saved from the address screens; from 0 is the cart flow; any other
    // value returns straight to the cart with the address.
    override fun onAddressConfirmed(
        address: Address?,
        from: Int,
    ) {
        if (from == -1) {
            val stack = supportFragmentManager
            // a location screen opened from the saved list closes with that list: the user ends on home with the address
            if (stack.backStackEntryCount > 1 &&
                stack.getBackStackEntryAt(stack.backStackEntryCount - 2).name == SavedAddressFragment::class.java.simpleName
            ) {
                popTo(SavedAddressFragment::class.java.simpleName)
            } else {
                goBack()
            }
            // the My addresses screen under the location screen lists the saved address
            (supportFragmentManager.findFragmentByTag(MyAddressesFragment::class.java.simpleName) as MyAddressesFragment?)?.viewModel?.refreshAddresses()
            onNewAddressSaved(address)
        } else if (from == 0) {
            // Like onAddressSelected from the cart, except the address is not pushed to home when
            // no cart screen exists.
            if (supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName) as CartFragment? == null) {
                goBack()
                openReviewedCart()
            } else {
                // Synchronous pop, so the container lookup below sees the cart.
                supportFragmentManager.popBackStackImmediate(CartFragment::class.java.simpleName, 0)
                val cartFrag = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
                if (cartFrag is CartFragment) {
                    homeViewModel.selectedAddress.setValue(address)
                    cartFrag.reloadAddress()
                    cartFrag.validateCart()
                }
            }
        } else {
            // Every other caller returns to the cart. If no cart entry is on the stack, the pop
            // does nothing and the container check below skips the update.
            supportFragmentManager.popBackStackImmediate(CartFragment::class.java.simpleName, 0)
            val cartFrag = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
            if (cartFrag is CartFragment) {
                homeViewModel.selectedAddress.setValue(address)
                cartFrag.reloadAddress()
                cartFrag.validateCart()
            }
        }
    }

    // The user is synced from the server, home's profile redrawn and the app-wide user state
    // refreshed, in that order.
    override fun onProfileUpdated() {
        mainViewModel.syncUser()
        val frag = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName)
        if (frag is HomeFragment) {
            frag.refreshProfile()
        }
        AppStateUtils.syncUserState(this)
    }

    // Unlike openDeliveryAddress, this adds the saved list over the current screen, and does
    // nothing if that list is already current.
    fun openSavedAddresses(isForCheckout: Boolean, isForCart: Boolean) {
        val count = MainViewModel.savedAddressCount
        if (count != null && count > 0) {
            if (supportFragmentManager.findFragmentById(R.id.fl_full_menu_container) !is SavedAddressFragment) {
                addFragment(SavedAddressFragment.newInstance(isForCheckout, isForCart), SavedAddressFragment::class.java.simpleName)
            }
        } else {
            openLocationScreen(isForCheckout, isForCart)
        }
    }

    // Closes the voucher screen, then applies the voucher's code to the cart. The pop is queued,
    // so the cart found by tag is the existing instance under it.
    override fun applyVoucher(reason: Voucher?) {
        goBack()
        val frag = supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName) as CartFragment?
        if (frag != null && reason != null) {
            // Free items are cleared before the coupon code goes in, so the cart keeps only what
            // the new code grants.
            frag.setFreeItems(null)
            frag.couponApplied = true
            frag.applyCouponCode(reason.couponCode)
            frag.refreshCart()
        }
    }

    // Each call adds one more listener; calling it twice makes every back-stack change reach
    // BackStackListener twice.
    fun registerBackStackListener() {
        val fragmentManager = supportFragmentManager
        val listener = BackStackListener(this)
        fragmentManager.addOnBackStackChangedListener(listener)
    }

    fun openMenuProduct(
        categoryId: Int,
        productId: Int,
    ) {
        val categoryFragment = MenuFragment()
        val bundle1 = Bundle()
        bundle1.putInt("category_id", categoryId)
        bundle1.putInt("product_id", productId)
        categoryFragment.arguments = bundle1
        addFragment(categoryFragment, MenuFragment::class.java.simpleName)
    }

    // Action 4 pops the help screen with white status bar, 5 dials the Uri passed as data (nothing
    // if it is not a Uri), and 6 opens feedback; other values are ignored.
    override fun onHelpAction(actionType: Int, data: Any?) {
        when (actionType) {
            4 -> {
                popTo(HelpFragment::class.java.simpleName)
                setStatusBarColor(Localizer.getInstance(App.appContext).getColor(R.color.white), true)
            }
            5 -> {
                if (data is Uri)
                    startActivity(Intent("android.intent.action.DIAL").setData(data))
            }
            6 -> {
                openFeedback()
            }
        }
    }

    // Logs out on the server and locally: the logout call goes through LogoutCallback, the
    // deferred cleanup task runs after 500 ms, and reloadUserData's own 500 ms task then reloads
    // the user or starts a guest session.
    override fun logout() {
        AnalyticsLogger.logAuthEvent("UserLoggedOut", "manual", "Profile")
        val viewModel = mainViewModel
        val userRepository = viewModel.userRepository
        val callback = LogoutCallback(userRepository)
        OnBoardingADPRepo(userRepository.dataManager.adpDataManager).logUserOut(callback)
        // Posted before reloadUserData's task with the same delay, so the cleanup runs first on
        // the main thread.
        Handler().postDelayed(DeferredTask(viewModel, 4), 500L)
        PrefManager.getInstance().prefs.edit().putBoolean("DONT_ASK_SELECTED_LIGHTNING", false).apply()
        reloadUserData()
        AppStateUtils.syncUserState(this)
    }

    /**
     * 500 ms on, once a logout's cleanup (DeferredTask 4) has run: a session still held reloads its user's profile; with
     * none, the user is left as the welcome leaves a new user, with a guest session (the welcome's guest login), on
     * home, which shows the logged-out menu.
     */
    fun reloadUserData() {
        Handler().postDelayed({
            // The token is read when the delayed task runs, not at call time, so cleanup done in
            // the meantime decides the branch.
            if (!PrefManager.getInstance().accessToken.isNullOrEmpty()) {
                mainViewModel.syncUser()
            } else {
                val session = mainViewModel.userSession
                session.onBoardingRepo.guestLogin(GuestLoginCallback(session, MediatorLiveData()))
                clearBackStack()
            }
        }, 500L)
    }

    // Opens the location screen to edit an existing address (is_editable true), unless it is
    // already current.
    override fun editLocation(address: Address?) {
        if (supportFragmentManager.findFragmentById(R.id.fl_full_menu_container) !is LocationFragment) {
            val bundle1 = Bundle()
            bundle1.putParcelable("selected_address", address)
            bundle1.putBoolean("is_editable", true)
            val mSubMenuItemFragment = LocationFragment()
            mSubMenuItemFragment.arguments = bundle1
            replaceFragment(R.id.fl_full_menu_container, mSubMenuItemFragment,
                LocationFragment::class.java.simpleName)
        }
    }

    // Opens the location screen prefilled but not editable, carrying the checkout and cart flags,
    // with no already-current check.
    override fun openLocationForAddress(address: Address?, isForCheckout: Boolean, isForCart: Boolean) {
        val bundle = Bundle()
        bundle.putParcelable("selected_address", address)
        bundle.putBoolean("isForCheckout", isForCheckout)
        bundle.putBoolean("is_editable", false)
        bundle.putBoolean("isForCart", isForCart)
        val fragment = LocationFragment()
        fragment.arguments = bundle
        replaceFragment(R.id.fl_full_menu_container, fragment, LocationFragment::class.java.simpleName)
    }

    override fun openFeedback() {
        replaceFragment(R.id.fl_full_menu_container, FeedbackFragment(),
            FeedbackFragment::class.java.simpleName)
    }

    override fun openHelp() {
        replaceFragment(R.id.fl_full_menu_container, HelpFragment(), HelpFragment::class.java.simpleName)
    }

    // Runs the add-number call through home's loyalty view model, with home as the lifecycle
    // owner; without a home screen nothing happens.
    override fun addLoyaltyNumber(request: LoyaltyAddNumberRequest) {
        val fragment = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName)
        if (fragment is HomeFragment) {
            fragment.loyaltyMemberViewModel.callAddNumberApi(request).observe(fragment, HomeFragmentObserver(fragment, 1))
        }

    }

    // The app language is applied again before the loyalty screen opens. Both happen only when the
    // loyalty home is not already the current screen.
    override fun openLoyaltyHome(storeId: String?, isStoreEnable: Boolean) {
        if (supportFragmentManager.findFragmentById(R.id.fl_full_menu_container) !is HomeLoyaltyFragment) {
            applyLanguage(PrefManager.getLanguage())
            val bundle1 = Bundle()
            bundle1.putBoolean("IS_STORE_ENABLE", isStoreEnable)
            bundle1.putString("STORE_ID", storeId)
            val mSubMenuItemFragment: Fragment = HomeLoyaltyFragment()
            mSubMenuItemFragment.arguments = bundle1
            addFullScreenFragment(mSubMenuItemFragment, "HomeLoyaltyFragment")
        }
    }

    // Here the language is applied even when the loyalty home is already current and nothing
    // opens.
    override fun openLoyaltyReward(storeId: String?, rewardId: Int, isStoreEnable: Boolean) {
        val currentLang = PrefManager.getLanguage()
        applyLanguage(currentLang)

        if (supportFragmentManager.findFragmentById(R.id.fl_full_menu_container) !is HomeLoyaltyFragment) {
            val bundle1 = Bundle()
            bundle1.putInt("REWARD_ID", rewardId)
            bundle1.putBoolean("IS_STORE_ENABLE", isStoreEnable)
            bundle1.putString("STORE_ID", storeId)
            val mSubMenuItemFragment: Fragment = HomeLoyaltyFragment()
            mSubMenuItemFragment.arguments = bundle1
            addFullScreenFragment(mSubMenuItemFragment, "HomeLoyaltyFragment")
        }
    }

    /**
     * Leaves the loyalty full-screen mode unless the loyalty screen is the last fragment.
     */
    fun exitLoyaltyFullScreen() {
        // fragments lists everything the manager holds, dialogs included, in order of addition.
        val fragments = supportFragmentManager.fragments
        var index = 0
        while (true) {
            if (index >= fragments.size) {
                index = -1
                break
            }
            if (fragments[index] is HomeLoyaltyFragment) {
                break
            }
            index++
        }
        // For [home, loyalty] the index 1 becomes 2, which differs from the last index 1, so full
        // screen is turned off. For [home, loyalty, rewards] it becomes 2, equal to the last
        // index, so full screen stays. With no loyalty screen, -1 becomes 0, so full screen stays
        // only when exactly one fragment exists.
        index = index.plus(1)

        if (index != fragments.size.minus(1)) {
            LoyaltyUtils.disableFullScreen(window)
        }

    }

    // The loyalty walk-through sheet shows over any screen, with no extra arguments.
    override fun openLoyaltyInfo() {
        LoyaltyWalkThroughFragmentBottomSheet().show(supportFragmentManager,
            LoyaltyWalkThroughFragmentBottomSheet::class.java.simpleName)
    }

    // Handles one cleared store named by the broadcast or by the pending list in onResume; unknown
    // names and "Home_DB" do nothing.
    fun handleDataClear(dbType: String) {
        when (dbType) {
            "Menu_DB" -> {
                // The isInitialized checks let this run before onCreate has built the view models
                // without throwing.
                if (this::homeViewModel.isInitialized) {
                    homeViewModel.refreshMenu()
                    homeViewModel.stateHolder.appComponent.cartStore.reset()
                }
            }
            "Home_DB" -> {
            }
            "Addresses" -> {
                if (this::mainViewModel.isInitialized) {
                    mainViewModel.loadAddresses()
                }
            }
            "User_Preferences", "All_Preferences", "Clear_Storage" -> {
                // Any preferences or storage clear reloads the user 500 ms later, which can start
                // a guest session when no token remains.
                reloadUserData()
            }
        }
    }

    // Reports a display-unit click to CleverTap; a null or empty id is skipped, as is a missing
    // default instance.
    fun onDisplayUnitClicked(notificationId: String?) {
        if (!StringUtils.isEmpty(notificationId)) {
            val cleverTapAPI = CleverTapAPI.getDefaultInstance(this)
            cleverTapAPI?.pushDisplayUnitClickedEventForID(notificationId)
        }
    }

    // Saves the loaded units on the io thread and reports each one as viewed to CleverTap; a null
    // or empty list does neither.
    override fun onDisplayUnitsLoaded(units: ArrayList<CleverTapDisplayUnit>?) {
        if (units != null && units.size > 0) {
            val viewModel = homeViewModel
            synchronized(viewModel) {
                // The save runs on Schedulers.io and reports back on the main thread; failures go
                // to ErrorConsumer(4).
                val completable = Completable.fromAction(SaveDisplayUnitsAction(viewModel, units))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                val observer = CallbackCompletableObserver(ErrorConsumer(4), Functions.EMPTY_ACTION)
                completable.subscribe(observer)
                // Added to the view model's disposables, so the save is disposed with them.
                viewModel.disposables.add(observer)
            }
            // The default CleverTap instance is looked up for every unit, and units are skipped
            // when it is null.
            for (i in 0 until units.size) {
                val api = CleverTapAPI.getDefaultInstance(this)
                if (api != null) {
                    api.pushDisplayUnitViewedEventForID(units[i].unitID)
                }
            }
        }
    }

    // Only "home" does anything: the whole back stack is popped back to the root.
    fun onNavigate(activity: String) {
        if (activity == "home") {
            clearBackStack()
        }
    }

    // Replaces the container with the rider-status screen by order id, tagged with the base class
    // name like openRiderTracking.
    fun openRiderTrackingForOrder(from: TrackOrderFor, orderId: String?) {
        val riderTrackingFragment = RiderTrackingOrderStatusFragment()
        val bundle = Bundle()
        bundle.putString("orderId", orderId)
        bundle.putSerializable("order_for", from)
        riderTrackingFragment.arguments = bundle
        replaceFragment(R.id.fl_full_menu_container, riderTrackingFragment,
            RiderTrackingBaseFragment::class.java.simpleName)
    }

    override fun reloadCategories() {
        val list = categories
        if (list != null && list.size > 0) {
            // The list is emptied in place, so holders of the same list see it empty until
            // CategoriesObserver fills it.
            categories!!.clear()
        }
        if (this::mainViewModel.isInitialized) {
            // Categories load only after onCreate has built mainViewModel; each call observes with
            // a new CategoriesObserver.
            mainViewModel.loadCategories().observe(this, CategoriesObserver(this, 1))
        }
    }

    fun onSubMenuClicked(subMenuId: String?) {

    }

    // After an order: empty back stack and cart, clear home's selection, reload the menu config,
    // then refresh home's user and the profile.
    fun resetAfterOrder() {
        clearBackStack()
        homeViewModel.clearCart()
        clearHomeSelection()
        refreshMenuData()
        val frag = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?
        frag?.refreshUser()
        onProfileUpdated()
    }

    // The pop is queued, so the menu lookup sees the stack before it; a new menu replaces the
    // container only when no menu screen is found.
    fun backToMenu() {
        goBack()
        val frag = supportFragmentManager.findFragmentByTag(MenuFragment::class.java.simpleName)

        if (frag !is MenuFragment) {
            openMenu()
        }
    }

    override fun openMenu() {
        replaceFragment(R.id.fl_full_menu_container, MenuFragment(),
            MenuFragment::class.java.simpleName)
    }

    // Shows the mega menu once categories have been loaded, even if the list is empty.
    override fun openMegaMenu() {
        if (categories != null) {
            val megaMenuBottomSheet = MegaMenuBottomSheet()
            megaMenuBottomSheet.show(supportFragmentManager, MegaMenuBottomSheet::class.java.simpleName)
        }
    }

    override fun openProductCustomization(productId: Int, categoryId: Int) {
        openCustomization(openCustomizePage = false, scrollToAddOn = false, productId = productId,
            categoryId = categoryId, table = null, tagInfo = null)
    }

    // Reads the intent's link and routes it. A ready-made "deepPickUpHome" bundle goes straight to
    // home; a pickup-home link is parsed into DeepLinkPickupData; other links require a login; and
    // an intent with no data only checks the location permission.
    fun processDeepLink(intent: Intent) {
        // A bundle that lacks "linkType" falls through to the data handling below.
        if (intent.getBundleExtra("deepPickUpHome") != null && intent.getBundleExtra("deepPickUpHome")!!
                .containsKey("linkType")) {
            openHomeWithArgs(intent.getBundleExtra("deepPickUpHome"))
        } else {
            val data = intent.data
            if (data != null) {
                // Pickup-home links become linkType 13 with their parameters bundled as
                // DeepLinkPickupData, and are logged to two analytics channels before routing.
                if (data.toString().contains("brandapp://pickupHome")) {
                    val bundle = Bundle()
                    bundle.putInt("linkType", 13)
                    // isFromMap is true only when the link names its store with "storeId". Every
                    // fallback below clears it.
                    var storeId = data.getQueryParameter("storeId")
                    val submenuId = data.getQueryParameter("submenuId")
                    var isFromMap: Boolean
                    if (StringUtils.isEmpty(storeId)) {
                        // The whole link is lowercased before the lookup, so a parameter spelled
                        // "storeNo" or "STORENO" is found as "storeno"; the value is lowercased
                        // too.
                        storeId = Uri.parse(data.toString().lowercase(Locale.getDefault())).getQueryParameter("storeno")
                        isFromMap = false
                    } else {
                        isFromMap = true
                    }

                    // Last two fallbacks, read from the link as given: "sdmStoreNo" first, then
                    // "sdmStoreno".
                    if (StringUtils.isEmpty(storeId)) {
                        storeId = data.getQueryParameter("sdmStoreNo")
                        if (StringUtils.isEmpty(storeId)) {
                            storeId = data.getQueryParameter("sdmStoreno")
                        }
                        isFromMap = false
                    }
                    val type = data.getQueryParameter("type")
                    val countryId = data.getQueryParameter("countryId")
                    val promo = data.getQueryParameter("autoApplyCoupon")
                    val deepLinkData = DeepLinkPickupData(type,
                        countryId,
                        storeId,
                        promo,
                        data.getQueryParameter("extraDetails"),
                        isFromMap,
                        submenuId ?: "",
                        data.getQueryParameter("productId"),
                        data.getQueryParameter("couponHeading"))
                    bundle.putParcelable("deepLinkData", deepLinkData)
                    val deeplinkUrl = data.toString()
                    val eventBundle = BundleFactory.bundleOf("EventCategory", type)
                    eventBundle.putString("EventAction",
                        String.format("%s: %s, %s: %s", "CountryName", countryId, "StoreID", storeId))
                    // The label says "Deferred deeplink" while IS_APP_FIRST_TIME_LAUNCH is still
                    // true (its default), else "deeplink".
                    eventBundle.putString("EventLabel",
                        if (PrefManager.getInstance().prefs.getBoolean("IS_APP_FIRST_TIME_LAUNCH", true)) "Deferred deeplink"
                        else "deeplink")
                    // Links over 100 characters are cut to their first 100 for the AdjustURL
                    // field.
                    eventBundle.putString("AdjustURL",
                        if (!StringUtils.isEmpty(deeplinkUrl) && deeplinkUrl.length > 100) deeplinkUrl.substring(0, 100) else deeplinkUrl)
                    AnalyticsLogger.logEvent("Deeplink", "Home", eventBundle)
                    val deeplinkData = data.toString()
                    // Only non-empty values go into the event map, and the promo code is
                    // uppercased.
                    val map = HashMap<String, Any?>()
                    if (!StringUtils.isEmpty(deeplinkData)) {
                        map["Deeplink"] = deeplinkData
                    }
                    if (!StringUtils.isEmpty(storeId)) {
                        map["StoreId"] = storeId
                    }
                    if (!StringUtils.isEmpty(type)) {
                        map["Service_type"] = type
                    }
                    if (!StringUtils.isEmpty(deepLinkData.extraDetails)) {
                        map["EXTRA_DETAILS"] = deepLinkData.extraDetails
                    }
                    if (!StringUtils.isEmpty(promo)) {
                        map["Promo_Code"] = promo!!.uppercase(Locale.getDefault())
                    }
                    App.eventLogger.pushEvent("DeepLlink", map)
                    // A logged-in user gets a new home root with the pickup arguments and a
                    // session refresh. Anyone else restarts at the splash screen with the same
                    // bundle, and this activity finishes.
                    if (mainViewModel.userRepository.dataManager.prefManager.prefs.getBoolean("IS_LOGGED_IN", false)) {
                        clearBackStack()
                        openHomeWithArgs(bundle)
                        mainViewModel.userRepository.refreshSession()
                    } else {
                        val splashIntent = Intent(this, SplashActivity::class.java)
                        splashIntent.putExtra("data", bundle)
                        splashIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(splashIntent)
                        finish()
                    }
                } else if (mainViewModel.userRepository.dataManager.prefManager.prefs.getBoolean("IS_LOGGED_IN", false)) {
                    // The rest of the link types need a login. They are checked as substring
                    // matches in this order, so the first matching pattern wins.
                    if (data.toString().lowercase(Locale.getDefault())
                            .contains("brandregion://reorder")) {
                        // A link from outside the app (no "in_app_link" extra) builds home with
                        // linkType 18 and the order id; an in-app link only updates the current
                        // home, and no order id is passed.
                        if (!intent.hasExtra("in_app_link")) {
                            val bundle = Bundle()
                            bundle.putInt("linkType", 18)
                            bundle.putInt("category_id", 0)
                            bundle.putInt("product_id", 0)
                            if (!StringUtils.isEmpty(data.query)) {
                                // The whole link is lowercased first, so the "orderid" parameter
                                // is matched whatever its case, and its value is lowercased too.
                                val orderId = Uri.parse(data.toString().lowercase(Locale.getDefault()))
                                    .getQueryParameter("orderId".lowercase(Locale.getDefault()))
                                if (!StringUtils.isEmpty(orderId)) {
                                    bundle.putString("reorder_id", orderId)
                                }
                            }
                            openHomeWithArgs(bundle)
                        } else {
                            openHomeLink(18, 0, 0, intent.hasExtra("in_app_link"))
                        }
                    } else if (data.toString().contains("brandapp://cart")) {
                        // A coupon in the cart link is applied to the view model and saved with
                        // any earlier deal or coupon cleared, before the cart opens as linkType 4.
                        if (!StringUtils.isEmpty(data.query)) {
                            val promo = data.getQueryParameter("autoApplyCoupon")
                            if (!StringUtils.isEmpty(promo)) {
                                homeViewModel.applyPromo(promo)
                                applyCoupon(promo)
                            }
                        }
                        openHomeLink(4, 0, 0, intent.hasExtra("in_app_link"))
                    } else if (data.toString().contains("brandapp://home")) {
                        // A home link with a coupon opens as linkType 9; without a query or coupon
                        // it opens as linkType 1.
                        if (StringUtils.isEmpty(data.query)) {
                            openHomeLink(1, 0, 0, intent.hasExtra("in_app_link"))
                        } else {
                            val promo = data.getQueryParameter("autoApplyCoupon")
                            if (!StringUtils.isEmpty(promo)) {
                                homeViewModel.applyPromo(promo)
                                applyCoupon(promo)
                                openHomeLink(9, 0, 0, intent.hasExtra("in_app_link"))
                            } else {
                                openHomeLink(1, 0, 0, intent.hasExtra("in_app_link"))
                            }
                        }
                    } else if (data.toString().contains("brandapp://orderhistory")) {
                        openHomeLink(6, 0, 0, intent.hasExtra("in_app_link"))
                    } else if (data.toString().contains("brandapp://trackorder")) {
                        openHomeLink(7, 0, 0, intent.hasExtra("in_app_link"))
                    } else if (data.toString().contains("brandapp://offers")) {
                        openHomeLink(8, 0, 0, intent.hasExtra("in_app_link"))
                    } else if (data.toString().contains("brandapp://qrscanner")) {
                        openHomeLink(15, 0, 0, intent.hasExtra("in_app_link"))
                    } else if (data.toString().contains("brandapp://rewardhome")) {
                        openHomeLink(19, 0, 0, intent.hasExtra("in_app_link"))
                    } else if (data.toString().contains("brandapp://rewarddetail")) {
                        val rewardId = data.getQueryParameter("rewardId")
                        var rId = 0
                        if (!StringUtils.isEmpty(rewardId)) {
                            // A rewardId that is not numeric, or an empty value, falls back to 0.
                            rId = rewardId!!.trim().toIntOrNull() ?: 0
                        }
                        // Outside the app, a new home root with linkType 20 and the reward id;
                        // inside, the current home gets the same values, and nothing happens if
                        // home is not the current screen.
                        if (!intent.hasExtra("in_app_link")) {
                            val finalList = HomeFragment()
                            val bundle = Bundle()
                            bundle.putInt("linkType", 20)
                            bundle.putInt("rewardId", rId)
                            finalList.arguments = bundle
                            setRootFragment(R.id.fl_full_menu_container,
                                finalList,
                                HomeFragment::class.java.simpleName)
                            refreshMenuData()
                        } else {
                            val frag =
                                supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)

                            if (frag is HomeFragment) {
                                frag.linkType = 20
                                frag.rewardId = rId
                                frag.handleDeepLink(true)
                            }
                        }
                    } else if (data.toString().contains("brandapp://addToCart")) {
                        // Add-to-cart links carry no store (null storeId, isFromMap false) and
                        // open home as linkType 11.
                        val bundle = Bundle()
                        val deepLinkData =
                            DeepLinkPickupData(data.getQueryParameter("type"),
                                data.getQueryParameter("countryId"),
                                null,
                                data.getQueryParameter("autoApplyCoupon"),
                                data.getQueryParameter("extraDetails"),
                                false,
                                data.getQueryParameter("submenuId"),
                                data.getQueryParameter("productId"),
                                data.getQueryParameter("couponHeading"))
                        bundle.putInt("linkType", 11)
                        bundle.putParcelable("deepLinkData", deepLinkData)
                        openHomeWithArgs(bundle)
                    } else if (data.toString().contains("brandapp://submenu?submenuId")) {
                        val categoryId = data.getQueryParameter("submenuId")
                        // The submenu id becomes the category and product 1 is passed. Non-numeric
                        // and empty ids become 0.
                        openHomeLink(2, if (!StringUtils.isEmpty(categoryId)) (categoryId!!.trim().toIntOrNull() ?: 0) else 0, 1,
                            intent.hasExtra("in_app_link"))
                    } else if (data.toString().contains("brandapp://product?submenuId")) {
                        val categoryId = data.getQueryParameter("submenuId")
                        val productId = data.getQueryParameter("productId")
                        // Product, customize and highlight links (3, 5, 12) parse both ids the
                        // same way: empty or non-numeric values become 0.
                        openHomeLink(3, if (!StringUtils.isEmpty(categoryId)) (categoryId!!.trim().toIntOrNull() ?: 0) else 0,
                            if (!StringUtils.isEmpty(productId)) (productId!!.trim().toIntOrNull() ?: 0) else 0,
                            intent.hasExtra("in_app_link"))
                    } else if (data.toString().contains("brandapp://customize")) {
                        val categoryId = data.getQueryParameter("submenuId")
                        val productId = data.getQueryParameter("productId")
                        openHomeLink(5, if (!StringUtils.isEmpty(categoryId)) (categoryId!!.trim().toIntOrNull() ?: 0) else 0,
                            if (!StringUtils.isEmpty(productId)) (productId!!.trim().toIntOrNull() ?: 0) else 0,
                            intent.hasExtra("in_app_link"))
                    } else if (data.toString().contains("brandapp://highlight")) {
                        val categoryId = data.getQueryParameter("submenuId")
                        val productId = data.getQueryParameter("productId")
                        openHomeLink(12, if (!StringUtils.isEmpty(categoryId)) (categoryId!!.trim().toIntOrNull() ?: 0) else 0,
                            if (!StringUtils.isEmpty(productId)) (productId!!.trim().toIntOrNull() ?: 0) else 0,
                            intent.hasExtra("in_app_link"))
                    } else if (data.toString().contains("brandapp://thankYouPage")) {
                        val orderId = data.getQueryParameter("orderId")

                        // A thank-you link without an order id does nothing. With one, the status
                        // screen opens as after payment, so the back stack and cart are cleared.
                        if (!StringUtils.isEmpty(orderId)) {
                            showOrderStatus(orderId, true, false)
                        }
                    } else if (data.toString().contains("brandapp://trackCurrentOrder")) {
                        // A null order id is passed on as is.
                        openTrackedOrder(TrackOrderFor.SELF, data.getQueryParameter("orderId"))
                    }
                } else {
                    // A logged-out user with any other link restarts at the splash screen, and the
                    // link's data is not passed on.
                    finish()
                    startActivity(Intent(this, SplashActivity::class.java))
                }
            } else {
                // An intent without data (a plain launch) goes to the location-permission check,
                // which decides between home and the permission screen.
                checkLocationPermission()
            }
        }
    }

    // Sets home as the new root with the given arguments; unlike openHomeLink it does not reload
    // the menu config.
    fun openHomeWithArgs(bundle: Bundle?) {
        val homeFragment = HomeFragment()
        homeFragment.arguments = bundle
        setRootFragment(R.id.fl_full_menu_container, homeFragment,
            HomeFragment::class.java.simpleName)
    }

    override fun highlightMenuProduct(categoryId: Int, productId: Int) {
        val finalList = MenuFragment()
        val bundle1 = Bundle()
        bundle1.putInt("category_id", categoryId)
        bundle1.putInt("product_id", productId)
        bundle1.putBoolean("highlight_product", true)
        finalList.arguments = bundle1
        addFragment(finalList, MenuFragment::class.java.simpleName)
    }

    // Links from outside the app rebuild home as root with the link arguments and reload the menu
    // config; in-app links only update the current home.
    fun openHomeLink(
        linkType: Int,
        categoryId: Int,
        productId: Int,
        isInAppLink: Boolean,
    ) {
        if (!isInAppLink) {
            val finalList = HomeFragment()
            val bundle = Bundle()
            bundle.putInt("linkType", linkType)
            bundle.putInt("category_id", categoryId)
            bundle.putInt("product_id", productId)
            finalList.arguments = bundle
            setRootFragment(R.id.fl_full_menu_container, finalList,
                HomeFragment::class.java.simpleName)
            refreshMenuData()
        } else {
            // When the current screen is not home, the in-app link is dropped.
            val frag = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)

            if (frag is HomeFragment) {
                frag.linkType = linkType
                frag.categoryId = categoryId
                frag.productId = productId
                frag.handleDeepLink(true)
            }
        }
    }

    // Full screen is switched on before the rewards screen is added; exitLoyaltyFullScreen, called
    // on back, undoes it.
    override fun openRewardsHistory() {
        LoyaltyUtils.enableFullScreen(this)
        addFullScreenFragment(RewardsHistoryDetailsFragment(), "RewardsHistoryDetailsFragment")
    }

    override fun openFaq() {
        openFaqCategories()
    }

    override fun openOrderDetails(orderId: String?) {
        val orderDetailsFragment = OrderDetailsFragment()
        val bundle = Bundle()
        bundle.putString("orderId", orderId)
        orderDetailsFragment.arguments = bundle
        replaceFragment(R.id.fl_full_menu_container, orderDetailsFragment,
            OrderDetailsFragment::class.java.simpleName)
    }

    override fun openFaqCategories() {
        replaceFragment(R.id.fl_full_menu_container, FAQCategoriesFragment(),
            FAQCategoriesFragment::class.java.simpleName)
    }

    // Tracks an order placed for someone else. There is no tap guard here, unlike trackOrderInfo
    // and trackOrder.
    override fun trackOtherOrder(orderHistoryResponse: OrderHistoryList) {
        val repository = homeViewModel.stateHolder
        // Same four-part rider-tracking test as trackOrderInfo, with the order taken from history.
        if (repository.appComponent.prefManager.prefs.getBoolean("IS_ENABLED_RIDER_TRACKING", false)
            && !StringUtils.isEmpty(orderHistoryResponse.address?.addressSubType)
            && orderHistoryResponse.address?.addressSubType.equals("DELIVERY", true)
            && repository.isRiderTrackingAllowed()
        ) {
            openRiderTrackingForOrder(TrackOrderFor.OTHER, orderHistoryResponse.id)
        } else {
            val id = orderHistoryResponse.id
            val status = orderHistoryResponse.status
            val orderFor = TrackOrderFor.OTHER
            val address = orderHistoryResponse.address
            if (address != null && address.addressSubType != null
                && address.addressSubType.equals("DELIVERY", true)) {
                // A delivery order opens the track-status screen with its history status; others,
                // or one without an address, show the status screen.
                replaceFragment(R.id.fl_full_menu_container, TrackOrderStatusFragment.newInstance(id, status, orderFor),
                    TrackOrderStatusFragment::class.java.simpleName)
            } else {
                showOrderStatus(
                    id,
                    false,
                    true
                )
            }
        }
    }

    override fun openOrderSelection(orderId: String?) {
        val frag = OrderSelectionFragment()
        val bundle = Bundle()
        bundle.putString("ORDER_ID", orderId)
        frag.arguments = bundle
        replaceFragment(R.id.fl_full_menu_container, frag,
            OrderSelectionFragment::class.java.simpleName)
    }

    // The page url is the base url from preferences plus "user-service/privacy-policy", shown with
    // the localized title.
    override fun openPrivacyPolicy() {
        replaceFragment(R.id.fl_full_menu_container, StaticPageFragment.newInstance(getString(R.string.privacy_policy),
            homeViewModel.stateHolder.appComponent.prefManager.getBaseUrl() + "user-service/privacy-policy"),
            StaticPageFragment::class.java.simpleName)
    }

    fun openPickup() {
        openDeliveryPickup(false, false, false)
    }

    override fun onRedeemClicked() {
        val frag = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName)

        if (frag is HomeFragment) {
            val model = frag.loyaltyOnBoardingViewModel
            model.fireKFcEntryPointClicked("SideMenu", "RedeemNow", model.pelroliaRewardsPoints)
        }
    }

    // Runs DelayedRefreshTask(2) on the main thread 500 ms after the call.
    fun refreshAfterDelay() {
        Handler().postDelayed(DelayedRefreshTask(this, 2), 500L)
    }

    fun openMyAddressesScreen() {
        replaceFragment(R.id.fl_full_menu_container, MyAddressesFragment(), MyAddressesFragment::class.java.simpleName)
    }

    // Publishes a launcher shortcut that reorders the given order, only for a logged-in user with
    // a non-null order number.
    override fun createReorderShortcut(orderNumber: String?) {
        if (orderNumber != null && PrefManager.getInstance().prefs.getBoolean("IS_LOGGED_IN", false)) {
            AppStateUtils.syncUserState(this)
            val intent = Intent(this, SplashActivity::class.java)
            intent.action = "REORDER_ACTION"
            intent.putExtra("REORDER_DATA", orderNumber)
            // The shortcut restarts the task at the splash screen; the "REORDER_ACTION" action and
            // "REORDER_DATA" extra are what onCreate and onNewIntent here look for.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            try {
                // ShortcutManager exists from API 25; any exception while publishing is logged and
                // the shortcut is skipped.
                val shortcutManager = getSystemService(ShortcutManager::class.java)
                val builder = ShortcutInfo.Builder(this, "REORDER_SHORT_CUT_ID")
                val provider = Localizer.getInstance(App.appContext)
                // setDynamicShortcuts replaces every dynamic shortcut with this single list, and
                // the fixed id means each order overwrites the previous reorder shortcut.
                shortcutManager.setDynamicShortcuts(Collections.singletonList(builder
                    .setShortLabel(provider.getString(R.string.reorder))
                    .setLongLabel(provider.getString(R.string.reorder))
                    .setDisabledMessage(provider.getString(R.string.reorder))
                    .setRank(0)
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_logo))
                    .setIntent(intent)
                    .build()))
            } catch (e: Exception) {
                Log.d("exp", e.message)
            }
        }
    }

    // The code is saved as the coupon, and the shared cart store drops its applied deal and coupon
    // so none of them stays alongside the new code.
    fun applyCoupon(promo: String?) {
        PrefManager.getInstance().setCoupon(promo)
        AppData.getInstance().cartStore.appliedDeal = null
        AppData.getInstance().cartStore.appliedCoupon = null
    }

    override fun exploreMenuClick() {
        openMenu()
    }

    override fun showPromoCodeDetail(deal: Deal?) {
        val bottomSheetCouponCodeInfo = PromoCodeDetailBottomSheet()
        val bundle = Bundle()
        bundle.putParcelable("data", deal)
        bottomSheetCouponCodeInfo.arguments = bundle
        // Shown with a null tag, so it cannot be looked up by tag later.
        bottomSheetCouponCodeInfo.show(supportFragmentManager, null)
    }

    // Logs a begin-checkout event to two analytics channels from the current cart, then hands the
    // cart's amounts to the checkout view state and moves to the next screen or to address
    // selection.
    override fun proceedToCheckout(
        distributions: MutableList<Any?>?,
        amount: Amount?,
        position: Int,
        cartHash: String?,
        isFirestoreActive: Boolean,
        checkoutClass: CartValidationResModel,
    ) {
        // Stored before anything else, so it is set even when the cart LiveData is empty and the
        // analytics below are skipped.
        validationPosition = position
        val viewModel = mainViewModel
        val userRepository = viewModel.userRepository
        val dataManager = userRepository.dataManager
        // The analytics below run only when the cart LiveData has a value; the checkout setup
        // after this block always runs.
        val cartItems: List<CartTable>? = dataManager.cartStore.cartItems.value
        if (cartItems != null) {
            val currency = dataManager.cartStore.getCurrency()
            val address = dataManager.prefManager.getSelectedAddress()
            val items = ArrayList<Bundle>()
            for (i in cartItems.indices) {
                val bundle = Bundle()
                bundle.putInt("quantity", cartItems[i].quantity)
                bundle.putString("item_id", cartItems[i].id.toString())
                bundle.putString("item_name", cartItems[i].name)
                bundle.putString("item_category", cartItems[i].catId.toString())
                bundle.putString("item_category2", cartItems[i].productTypeId.toString())
                bundle.putString("item_brand", "Brand")
                // The selling price is used when it is above 0, otherwise the original price. For
                // example a 0.0 selling price and 2.5 original gives 2.5.
                bundle.putDouble("price",
                    (if (cartItems[i].sellingPrice > 0.0f) cartItems[i].sellingPrice
                    else cartItems[i].originalPrice).toDouble())
                bundle.putString("currency", currency)
                // Item index is 1-based.
                bundle.putLong("index", i + 1L)
                items.add(bundle)
            }
            val bundle = Bundle()
            // Items are concatenated with no separator between them. For example two items give
            // "ID:5, Qty:2, 3.5ID:7, Qty:1, 2.0".
            val builder = StringBuilder()
            for (i in cartItems.indices) {
                builder.append("ID:")
                builder.append(cartItems[i].id.toString())
                builder.append(", Qty:")
                builder.append(cartItems[i].quantity.toString())
                builder.append(", ")
                builder.append(cartItems[i].sellingPrice.toString())
            }
            bundle.putString("ITEM_LIST", builder.toString())
            bundle.putParcelableArrayList("items", items)
            bundle.putLong("checkout_step", 1L)
            // Non-shipping charges are numbered in order from 1. For example [SHIPPING 1.0, TOTAL
            // 10.0, VAT 0.5] gives type1=TOTAL, other_charges1=10.0, type2=VAT,
            // other_charges2=0.5.
            val amounts = checkoutClass.amounts
            if (amounts != null) {
                var index = 1
                for (charge in amounts) {
                    if (!charge.type.equals("SHIPPING", ignoreCase = true)) {
                        bundle.putString("type$index", charge.type)
                        bundle.putDouble("other_charges$index", charge.amount.toDouble())
                        index++
                    }
                }
            }
            AnalyticsLogger.addCartValues(bundle, checkoutClass)
            AnalyticsLogger.addAddress(bundle, address)
            // The applied coupon, if any, is sent uppercased.
            val coupon = PrefManager.getInstance().getAppliedCoupon()
            if (!StringUtils.isEmpty(coupon)) {
                bundle.putString("coupon", coupon!!.uppercase(Locale.getDefault()))
            }
            App.analytics.logEvent(bundle, "begin_checkout")
            val checkoutCurrency = dataManager.cartStore.getCurrency()
            val map = HashMap<String, Any?>()
            val itemDetails = AnalyticsEvents.buildCartItemMaps(cartItems, checkoutCurrency, null, checkoutClass.amounts, checkoutClass)
            var baseFee = 0.0f
            var total = 0.0f
            var deliveryDiscount = 0.0f
            var totalDiscount = 0.0f
            var shipping = 0.0f
            var surcharge = 0.0f
            val chargeList = checkoutClass.amounts
            if (chargeList != null) {
                // If a type appears more than once, the last charge wins. Surcharge, base price
                // and delivery discount take the value of their own breakup entry.
                for (charge in chargeList) {
                    val type = charge.type
                    if (type != null) {
                        if (type.equals("SHIPPING", true)) {
                            shipping = charge.amount
                        }
                        if (type.equals("TOTAL", true)) {
                            total = charge.amount
                        }
                        if (type.equals("discount", true)) {
                            totalDiscount = charge.amount
                        }
                    }
                    val deliveryBreakup = charge.deliveryBreakup
                    if (deliveryBreakup != null) {
                        for (breakup in deliveryBreakup) {
                            val breakupType = breakup.type
                            if (breakupType != null) {
                                if (breakupType.equals("surcharge", true)) {
                                    surcharge = breakup.value
                                }
                                if (breakupType.equals("baseprice", true)) {
                                    baseFee = breakup.value
                                }
                                if (breakupType.equals("discount", true)) {
                                    deliveryDiscount = breakup.value
                                }
                            }
                        }
                    }
                }
            }
            val usedCouponCode = checkoutClass.usedCouponCode
            var cityName = ""
            // Charges not found keep 0, and missing coupon and currency become empty strings.
            map["coupon_name"] = usedCouponCode ?: ""
            map["base_fee"] = baseFee
            map["currency"] = checkoutCurrency ?: ""
            map["value"] = total
            var storeAddressAr: String? = null
            map["order_type"] = AnalyticsEvents.getOrderType(null)
            map["total_discount"] = totalDiscount
            map["delivery_discount"] = deliveryDiscount
            map["delivery_fee"] = shipping
            map["payment_type"] = ""
            // The checkout step comes from the cart's reference item, "0" when there is none.
            val table = CartUtils.getReferenceItem(cartItems)
            val miniSteps = table?.miniSteps
            map["checkout_step"] = miniSteps ?: "0"
            map["cart_origin"] = "menu"
            map["surge_charge"] = surcharge
            map["shipping"] = shipping
            map["item_details"] = itemDetails
            map["items_details"] = itemDetails
            val selectedAddress = PrefManager.getInstance().getSelectedAddress()
            val store = selectedAddress?.store
            // The store id comes from the selected address's store, else from its saved address,
            // else "".
            val storeIdValue: Any = if (selectedAddress == null || store == null) {
                val savedAddress = selectedAddress?.address
                if (savedAddress != null) savedAddress.storeId else ""
            } else {
                store.storeId
            }
            map["store_id"] = storeIdValue
            map["store_name"] = AnalyticsEvents.getStoreName(selectedAddress)
            val cityStore = selectedAddress?.store
            map["city_id"] = if (selectedAddress != null && cityStore != null) cityStore.cityId else ""
            // The city name is the store's address, or its Arabic address when that is empty; with
            // no store or a null address it stays "".
            if (selectedAddress != null) {
                val addressStore = selectedAddress.store
                if (addressStore != null) {
                    val storeAddress = addressStore.address
                    if (storeAddress != null) {
                        if (storeAddress.length == 0) {
                            val arabicStore = selectedAddress.store
                            if (arabicStore != null) {
                                storeAddressAr = arabicStore.addressAr
                            }
                            if (storeAddressAr != null) {
                                cityName = storeAddressAr
                            }
                        } else {
                            cityName = storeAddress
                        }
                    }
                }
            }
            map["city_name"] = cityName
            val cartId = PrefManager.getInstance().getCART_ID()
            map["cart_id"] = cartId
            AnalyticsTracker.logEvent("begin_checkout", map, "checkout")
        }
        // From here on runs whether or not analytics ran; the checkout view state gets the
        // amounts, VAT amount, cart hash and Firestore flag.
        val checkoutViews = viewModel.checkoutViews
        @Suppress("UNCHECKED_CAST")
        checkoutViews.setAmountDistributions(distributions as List<Amount>?)
        checkoutViews.setVat(amount)
        checkoutViews.setCartHash(cartHash)
        checkoutViews.setFirestoreEnable(isFirestoreActive)
        val selectedAddress = userRepository.dataManager.prefManager.getSelectedAddress()
        // A selected address whose delivery type is not 3 moves to the view model's next screen;
        // no address, or type 3, sends the user to pick an address first.
        if (selectedAddress != null && selectedAddress.deliveryType != 3) {
            viewModel.navigationEvent.setValue(Event(viewModel.getNextScreen()))
        } else {
            viewModel.openAddress(true)
        }
    }

    // Like applyVoucher, but the deal is kept on the cart as well, and the pending free-item flag
    // is cleared before the refresh.
    override fun applyDeal(deal: Deal?) {
        goBack()
        val frag = supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName) as CartFragment?
        if (frag != null && deal != null) {
            frag.setFreeItems(null)
            frag.selectedDeal = deal
            frag.couponApplied = true
            frag.applyCouponCode(deal.couponCode)
            frag.cartViewModel.setFreeItemPending(false)
            frag.refreshCart()
        }
    }

    fun onOtpRequested(model: OTPRequestModel?, value: String?) {
    }

    override fun openFaq(categoryId: Int) {
        val bundle1 = Bundle()
        bundle1.putInt("FAQ_ID", categoryId)
        val faqCategoriesFragment = FAQCategoriesFragment()
        faqCategoriesFragment.arguments = bundle1
        replaceFragment(R.id.fl_full_menu_container, faqCategoriesFragment,
            FAQCategoriesFragment::class.java.simpleName)
    }

    // Routes to the base activity's shared loader.
    override fun toggleLoader(show: Boolean) {
        if (show) showLoader() else hideLoader()
    }

    // Replaces the container with the saved list, or the location screen when nothing is saved,
    // both with the cart flag set.
    override fun openAddressForCheckout() {
        val count = MainViewModel.savedAddressCount
        if (count != null && count > 0) {
            replaceFragment(R.id.fl_full_menu_container, SavedAddressFragment.newInstance(false, true),
                SavedAddressFragment::class.java.simpleName)
        } else {
            replaceFragment(R.id.fl_full_menu_container, LocationFragment.newInstance(false, true),
                LocationFragment::class.java.simpleName)
        }
    }

    // Request code 1002: onActivityResult handles 101 (verified), 102 (reset after order) and 1122
    // (retry as guest).
    override fun openOnBoardingForCheckout(from: String?, forEdit: Boolean) {
        val intent = Intent(this, OnBoardingActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("screen", "CheckOutFragment")
            putExtra("forEdit", forEdit)
            putExtra("PROFILE_VIA", from)
            putExtra("VERIFY_LATER", false)
            putExtra("current_language", PrefManager.getLanguage())
        }
        startActivityForResult(intent, 1002)
    }

    // Request code 10909 for the profile screen (compared ignoring case), 1002 for everything
    // else.
    override fun openOnBoarding(profileVia: String?, screen: String, verifyLater: Boolean) {
        val intent = Intent(this, OnBoardingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("screen", screen)
        intent.putExtra("PROFILE_VIA", profileVia)
        intent.putExtra("VERIFY_LATER", verifyLater)
        intent.putExtra("current_language", PrefManager.getLanguage())
        startActivityForResult(intent, if (screen.equals("ProfileFragment", ignoreCase = true)) 10909 else 1002)
    }

    fun reloadUser() {
        mainViewModel.reloadUser()
    }

    // Pops to and including the first entry, if there is one; mode 0 then opens the reviewed cart.
    override fun onOrderStatusClosed(modeOfService: Int) {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(0).name, 1)
        }
        if (modeOfService == 0) openReviewedCart()
    }

    // The validated cart goes to the edit screen as a JSON string under "data", not as a
    // Parcelable.
    override fun openEditCart(orderInfo: CartValidationResModel) {
        val orderJson = Gson().toJson(orderInfo)
        val bundle = BundleFactory.bundleOf("data", orderJson)
        val editCartFragment = EditCartFragment()
        editCartFragment.arguments = bundle
        replaceFragment(R.id.fl_full_menu_container, editCartFragment, EditCartFragment::class.java.simpleName)
    }

    fun onCartValidated(cartData: CartValidationResModel) {
        val fragment = supportFragmentManager.findFragmentByTag(
            CartFragment::class.java.simpleName
        )
        if (fragment is CartFragment) {
            fragment.onCartValidated(true, cartData)
        }
    }

    override fun navigateBack() {
        onBackClicked()
    }

    // The in-screen back arrow: leaves loyalty full screen when needed and pops one entry, without
    // the per-screen handling of onBackPressed.
    override fun onBackClicked() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
        if (fragment is HomeLoyaltyFragment || fragment is RewardsHistoryDetailsFragment) {
            exitLoyaltyFullScreen()
        }
        goBack()
    }

    // Leaves loyalty full screen first, then opens the terms page from the base url plus
    // "user-service/terms-condition".
    override fun termsConditionClicked() {
        exitLoyaltyFullScreen()
        replaceFragment(R.id.fl_full_menu_container, StaticPageFragment.newInstance(getString(R.string.terms_amp_conditions),
            homeViewModel.stateHolder.appComponent.prefManager.getBaseUrl() + "user-service/terms-condition"),
            StaticPageFragment::class.java.simpleName)
    }

    // Changes the language through the view model, then rebuilds the app's state and restarts this
    // activity once the change is confirmed.
    override fun countryChanged(language: String) {
        mainViewModel.changeLanguage(language).observe(this, Observer { value ->
            val event = value as Event<*>?
            if (event != null && !event.isAlreadyHandled) {
                // Runs once per change: a replayed event that was already handled skips the whole
                // restart.
                LoyaltySdkManager.updateLanguage(language)
                val frag = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName)

                if (frag is HomeFragment) {
                    // The loyalty config is reloaded for the new language only when home exists
                    // and loyalty is enabled.
                    if (frag.homeViewModel.isLoyaltyEnabled()) {
                        frag.loyaltyConfigViewModel.callConfigApi("kfc", frag.homeViewModel.getLoyaltyCountry())
                    }
                }

                val appData = mainViewModel.userRepository.appData
                val apiManager = appData.adpDataManager
                // the cart store is recreated for the new language
                var cartStore: CartStore
                synchronized(CartStore::class.java) {
                    CartStore.instance = null
                    synchronized(CartStore::class.java) {
                        if (CartStore.instance == null) {
                            CartStore.instance = CartStore(apiManager)
                        }
                        cartStore = CartStore.instance!!
                    }
                }
                appData.cartStore = cartStore
                mainViewModel.userRepository.refreshSession()
                // Glide's etag cache is emptied so images are fetched again after the switch.
                GlideWrapper.etagCache.clear()
                this.finish()
                val intent = Intent(this, HomeActivity::class.java)
                // NEW_TASK together with CLEAR_TASK starts a new home in a fresh task, so no
                // screen from the old language stays behind.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        })
    }

    // Same path as openTermsInfo, for the nutrition page.
    fun openNutritionInfo() {
        showLoader()
        staticPageViewModel.loadStaticPage("NUTRITION_INFO")
    }

    override fun handleIntent(intent: Intent) {
        processDeepLink(intent)
    }

    // The address must not be null, since it is passed on with !!. Order matters: the store and
    // menu config are refreshed before the address is selected and the address list reloaded.
    override fun onNewAddressSaved(address: Address?) {
        mainViewModel.refreshForStore()
        refreshMenuData() // home's widgets at the stored price config, as after a store pick (StoreEventObserver)
        mainViewModel.selectAddress(address)
        mainViewModel.loadAddresses() // the saved-address count home's delivery address goes by
        updateHomeAddress(address!!)
    }

    // Routes results of activities started with startActivityForResult; results for
    // activityLauncher go to LauncherResultCallback instead.
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Codes 1 and 9001 are passed to the current container screen unchanged.
            1, 9001 -> {
                val fragment = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
            10909 -> {
                // 102 from the profile's onboarding resets the cart, selection, home and profile
                // before the result is forwarded to the current screen.
                if (resultCode == 102) {
                    homeViewModel.clearCart()
                    clearHomeSelection()
                    reloadHome(false)
                    val frag = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?
                    frag?.refreshUser()
                    onProfileUpdated()
                }
                val fragment = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
            1001 -> {
                onLoginResult(resultCode)
            }
            1002 -> {
                // 101 is a successful checkout onboarding; 102 and 1122 are handled below.
                if (resultCode == 101) {
                    val extras = data?.extras
                    // A true "data" extra marks a return from the profile: home is rebuilt and
                    // nothing else runs.
                    val fromProfile = if (data != null && extras != null && extras.containsKey("data"))
                        extras.getBoolean("data") else false
                    if (fromProfile) {
                        showHome()
                        val frag = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?
                        frag?.refreshUser()
                        return
                    }
                    // The location screen left under checkout onboarding is popped, named with a
                    // literal that equals its class name.
                    if (supportFragmentManager.findFragmentByTag("LocationFragment") is LocationFragment) {
                        supportFragmentManager.popBackStack("LocationFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                    // The pop above is queued, so this container lookup still sees the screen from
                    // before it.
                    val fragment = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
                    if (fragment is CheckOutFragment) {
                        fragment.viewModel.refreshCheckout()
                    } else {
                        val dataManager = mainViewModel.userRepository.dataManager
                        val prefManager = dataManager.prefManager
                        val user: UserModel? = if (dataManager.prefManager.isUserLoggedIn()) {
                            prefManager.getUser()
                        } else {
                            prefManager.getGuestUser()
                        }
                        // A user with a phone number is marked verified and sent to checkout.
                        // Without one, onboarding opens again, with verify-later only for the
                        // SOCIAL profile source.
                        if (user != null && !StringUtils.isEmpty(user.phnNo)) {
                            mainViewModel.setNumberVerified(true)
                            replaceFragment(R.id.fl_full_menu_container, CheckOutFragment(), CheckOutFragment::class.java.simpleName)
                            val userRepository = mainViewModel.userRepository
                            val userData = userRepository.dataManager
                            if (userData.prefManager.isUserLoggedIn()) {
                                val userPrefs = userData.prefManager
                                if (userPrefs.getUserType() == 0) {
                                    val address = userPrefs.getSelectedAddress()
                                    if (address != null && address.deliveryType == 2 && address.address != null) {
                                        // A regular user (type 0) with a delivery address (type 2)
                                        // has it saved on the io thread; failures go to
                                        // ErrorConsumer(6).
                                        Completable.fromAction(SaveAddressAction(1, userRepository, address))
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(CallbackCompletableObserver(ErrorConsumer(6), Functions.EMPTY_ACTION))
                                    }
                                }
                            }
                        } else {
                            openOnBoarding(mainViewModel.getProfileVia(), "CheckOutFragment",
                                mainViewModel.getProfileVia().equals("SOCIAL", ignoreCase = true))
                        }
                    }
                    // Regular users get home's addresses and location refreshed after any 101
                    // result that reaches this point.
                    if (PrefManager.getInstance().getUserType() == 0) {
                        val frag = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?
                        if (frag != null) {
                            frag.refreshAddresses()
                            frag.refreshLocation()
                        }
                    }
                } else if (resultCode == 102) {
                    // 102 resets after an order; the analytics property is "guestuser" for user
                    // type 1 and "user" otherwise.
                    resetAfterOrder()
                    val userType = PrefManager.getInstance().getUserType()
                    App.analytics.setUserProperty("LoggedIn", if (userType == 1) "guestuser" else "user")
                } else if (resultCode == 1122) {
                    // 1122 restarts checkout onboarding as a guest.
                    openOnBoardingForCheckout("GUEST", false)
                }
            }
            1003 -> {
                // 10625 asks the server to cancel the card payment for the returned order id; the
                // result is observed through PaymentCancelObserver.
                if (resultCode == 10625 && data != null) {
                    val orderId = data.getStringExtra("orderId")
                    val repository = homeViewModel.stateHolder
                    val cancelResult = ResultLiveData<Any?>()
                    OrderAdpRepo(repository.appComponent.adpDataManager)
                        .userCancelCardPayment(NoonPayCancelIdModel(orderId), CancelPaymentCallback(cancelResult))
                    cancelResult.observe(this, PaymentCancelObserver(this, 0))
                }

                // Result 0 runs PaymentCancelledTask after 1000 ms. Any other code, 10625 and 101
                // included, reapplies the saved language.
                if (resultCode == 0) {
                    Handler().postDelayed(PaymentCancelledTask(this, 1), 1000L)
                } else {
                    applyLanguage(PrefManager.getLanguage())
                }

                if (resultCode == 101 && data != null) {
                    val orderId = data.getStringExtra("orderId")
                    val potentialEarning = data.getFloatExtra("LOYALTY_POTENTIAL_EARNING", 0f)
                    // An isPaymentSucess value of 0 (also the default when the extra is missing)
                    // shows the payment-failed sheet and stops; the success steps below are
                    // skipped.
                    if (data.getIntExtra("isPaymentSucess", 0) == 0) {
                        val dialog = BottomSheetDialog(this)
                        dialog.setContentView(R.layout.bottomsheet_cta)
                        val tvMsg = dialog.findViewById<AppCompatTextView>(R.id.tv_msg)
                        val btnPositive = dialog.findViewById<AppCompatButton>(R.id.btn_positive)!!
                        val tvNegative = dialog.findViewById<AppCompatTextView>(R.id.tv_negative)!!
                        val tvHeader = dialog.findViewById<AppCompatTextView>(R.id.tv_header)
                        dialog.findViewById<AppCompatTextView>(R.id.tv_note)
                        val provider = Localizer.getInstance(App.appContext)
                        tvHeader?.text = provider.getString(R.string.payment_failed_lightning)
                        tvMsg?.text = provider.getString(R.string.payment_failed)
                        btnPositive.text = provider.getString(R.string.ok)
                        tvNegative.visibility = View.VISIBLE
                        tvNegative.text = provider.getString(R.string.cancel)
                        tvNegative.setOnClickListener(BottomSheetDismissButtonListener(dialog))
                        // The positive button closes the sheet through CloseSheetListener(1); the
                        // negative one only dismisses it.
                        btnPositive.setOnClickListener(CloseSheetListener(dialog, 1))
                        dialog.show()
                        return
                    }
                    clearBackStack()
                    // The pending order is read before the cart is cleared and before
                    // clearPendingOrder, so the save below still gets it.
                    val pendingOrder = homeViewModel.stateHolder.appComponent.prefManager.getPendingOrder()
                    homeViewModel.clearCart()
                    val repository = homeViewModel.stateHolder
                    // The order is saved on the io thread; failures go to ErrorConsumer(4) and do
                    // not stop the success flow.
                    Completable.fromAction(SaveOrderAction(repository, 0, orderId, pendingOrder))
                        .subscribeOn(Schedulers.io())
                        .subscribe(CallbackCompletableObserver(ErrorConsumer(4), Functions.EMPTY_ACTION))
                    homeViewModel.stateHolder.appComponent.prefManager.clearPendingOrder()
                    onPaymentSuccess(orderId, potentialEarning)
                    mainViewModel.userRepository.appData.prefManager.prefs.edit().remove("REORDER_ID").apply()
                    PrefManager.getInstance().prefs.edit().putBoolean("IS_ONE_TIME_PAYMENT_DONE", true).apply()
                    // After the status screen is up, the reorder id is dropped, the one-time
                    // payment flag set and a reorder shortcut published for this order.
                    createReorderShortcut(orderId)
                }
            }
        }
    }

    // 101 and 103 sync the user and menu; 101, 102 and 103 reload addresses when home exists.
    // Every result then refreshes order screens and re-registers the store.
    fun onLoginResult(resultCode: Int) {
        if (resultCode == 101 || resultCode == 103) {
            mainViewModel.syncUser()
            homeViewModel.refreshMenu()
        }
        if (resultCode == 101 || resultCode == 102 || resultCode == 103) {
            val frag =
                supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?
            if (frag != null) {
                mainViewModel.loadAddresses()
                frag.refreshAddresses()
            }
        }
        // Only the current screen is refreshed, and only when it is order history or order
        // selection.
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
        if (fragment is OrderHistoryFragment) {
            fragment.refreshOrderState(true)
        } else if (fragment is OrderSelectionFragment) {
            fragment.refreshOrderList(true)
        }
        // Runs for every result code, cancelled logins included.
        registerStore()
    }

    // One observer instance for the activity, so repeated registerStore calls observe the same
    // LiveData with the same observer and owner, which LiveData treats as a no-op instead of
    // adding another.
    private val storeRegistrationObserver = StoreRegistrationObserver(this, 0)

    // Registers the selected address or store with the server and observes the registration
    // result.
    fun registerStore() {
        val viewModel = homeViewModel
        val registration = viewModel.storeResultLiveData
        val repository = viewModel.stateHolder
        val dataManager = repository.appComponent
        val address = dataManager.prefManager.getSelectedAddress()
        if (address != null) {
            // Delivery type 2 with an address is registered through the repository; types 1, 4 and
            // 5 with a store register the store as "DEFAULT". Other types, or no selected address,
            // make no call.
            if (address.deliveryType == 2 && address.address != null) {
                repository.registerAddress()
            } else if ((address.deliveryType == 1 || address.deliveryType == 4
                        || address.deliveryType == 5) && address.store != null) {
                val store = address.store
                AddressADPRepo(dataManager.adpDataManager).registerStore(store, "DEFAULT",
                    RegisterStoreCallback(repository, store, registration))
            }
        }
        // The same LiveData read above is written back, so the view model keeps the instance being
        // observed.
        viewModel.storeResultLiveData = registration
        registration.observe(this, storeRegistrationObserver)
    }

    // Only the current container screen receives the permission result; screens beneath it do not.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)

        if (fragment != null) fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // On each return to the foreground: home is told it is visible, pending data clears are
    // applied, an idle return is detected, and an old cart may be purged.
    override fun onResume() {
        super.onResume()
        Adjust.onResume()

        if (supportFragmentManager.findFragmentById(R.id.fl_full_menu_container) is HomeFragment) {
            (supportFragmentManager.findFragmentById(R.id.fl_full_menu_container) as HomeFragment).onScreenVisible(true)
        }

        // Clear requests saved while the activity was away are applied one by one, then the list
        // is emptied by saving "".
        if (this::mainViewModel.isInitialized && mainViewModel.userRepository.dataManager.prefManager.getDataClearTypes() != null
            && mainViewModel.userRepository.dataManager.prefManager.getDataClearTypes().size > 0
        ) {
            for (dbType in mainViewModel.userRepository.dataManager.prefManager.getDataClearTypes()) {
                handleDataClear(dbType)
            }
            mainViewModel.userRepository.dataManager.prefManager.setDataClearTypes("")
        }
        // pauseTime is set in onPause, so 0 means no pause yet recorded and the return is never
        // treated as idle.
        val pauseTime = mainViewModel.userRepository.dataManager.cartStore.pauseTime
        // the app counts as idle after three hours in the background
        val isIdle = pauseTime > 0L && CommonUtils.isCacheExpired(3, pauseTime)
        val emp = BundleFactory.bundleOf("EventCategory", "appForeground")
        emp.putString("EventLabel", if (isIdle) ">3hrs" else "<3hrs")
        AnalyticsLogger.logEvent("appForeground", "Home", emp)

        // On an idle return the stamp is reset first, so the same pause is not counted twice.
        if (isIdle) {
            mainViewModel.userRepository.dataManager.cartStore.pauseTime = 0L
            // Only when screens are stacked is it popped to the first entry and the session
            // refreshed; the cart store is reset either way.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(0).name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                mainViewModel.userRepository.refreshSession()
            }

            mainViewModel.userRepository.appData.cartStore.reset()
            val appData = mainViewModel.userRepository.dataManager
            val cartItems = appData.cartStore.cartItems.value
            val provider = Localizer.getInstance(App.appContext)
            val msg: String
            // A cart with items gets "review your cart" or "cart doesn't exist", depending on the
            // purge rules below; an empty cart gets "welcome back".
            if (cartItems != null && appData.cartStore.cartItems.value!!.size > 0) {
                val prefManager = appData.prefManager
                if (prefManager.prefs.getBoolean("CART_PURGE_STATUS", true)) {
                    // With purging on, a cart updated more than 24 hours ago, or one past its
                    // purge window, gets the "doesn't exist" message. For example, a cart updated
                    // 30 hours earlier does.
                    if (!CommonUtils.isCacheExpired(24, prefManager.getCartUpdatedTime())) {
                        val cartTime = prefManager.getCartUpdatedTime()
                        val prefs = prefManager.prefs
                        msg = if (!AppStateUtils.isPurgeTimeExceeded(prefs.getInt("CART_PURGE_TIME", 1),
                                prefs.getInt("CART_PURGE_OFFSET", 1), cartTime)) {
                            provider.getString(R.string.review_your_cart)
                        } else {
                            provider.getString(R.string.your_cart_not_exist)
                        }
                    } else {
                        msg = provider.getString(R.string.your_cart_not_exist)
                    }
                } else {
                    msg = provider.getString(R.string.review_your_cart)
                }
            } else {
                // The message is always non-empty from these strings, so the toast shows on every
                // idle return.
                msg = provider.getString(R.string.welcome_back)
            }
            if (msg.length > 0) {
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
            }
        }

        val userRepository = mainViewModel.userRepository
        val dataManager = userRepository.dataManager
        // Purging is on unless CART_PURGE_STATUS is false; a cart time of 0 means there is nothing
        // to purge.
        if (dataManager.prefManager.prefs.getBoolean("CART_PURGE_STATUS", true)) {
            val prefManager = dataManager.prefManager
            if (prefManager.getCartUpdatedTime() > 0L) {
                val idleFor24Hours = CommonUtils.isCacheExpired(24, prefManager.getCartUpdatedTime())
                val prefs = prefManager.prefs
                // A cart updated within 24 hours and inside its purge window returns early. This
                // return ends onResume, so anything placed after this block would not run in that
                // case.
                if (!idleFor24Hours) {
                    val cartTime = prefManager.getCartUpdatedTime()
                    if (!AppStateUtils.isPurgeTimeExceeded(prefs.getInt("CART_PURGE_TIME", 1),
                            prefs.getInt("CART_PURGE_OFFSET", 1), cartTime)) {
                        return
                    }
                }
                // Reached when the cart is older than 24 hours or past its purge time. For
                // example, a cart updated 26 hours earlier is labelled CartIdleFor24Hrs.
                val cartIdle = CommonUtils.isCacheExpired(24, prefManager.getCartUpdatedTime())
                val purgeBundle = BundleFactory.bundleOf("EventCategory", "cartPurge")
                purgeBundle.putString("EventLabel", if (cartIdle) "CartIdleFor24Hrs" else "PurgeTimeExceeded")
                AnalyticsLogger.logEvent("cartPurge", "Home", purgeBundle)
                // The reorder id is dropped with the cart.
                prefs.edit().remove("REORDER_ID").apply()
                homeViewModel.clearCart()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Adjust.onPause()
        // Wall-clock milliseconds at pause, compared by onResume's three-hour idle check.
        mainViewModel.userRepository.dataManager.cartStore.pauseTime = System.currentTimeMillis()
    }

    override fun saveCoupon(coupon: String?) {
        PrefManager.getInstance().setCoupon(coupon)
    }

    // Pairs with the registration in onCreate; the local data-clear receiver stops getting
    // broadcasts.
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(dataClearReceiver)
    }

    // Step 1 shows the confirmation dialog; steps 2 to 4 show the bottom sheet with that step;
    // step 5 opens order tracking; any other step shows nothing.
    override fun onDeleteAccountStep(code: Int) {
        var tcNewDialog: DialogFragment? = null

        if (code != 1) {
            if (code == 2) {
                tcNewDialog = DeleteAccountBottomsheet.newInstance(2)
            } else if (code == 3) {
                tcNewDialog = DeleteAccountBottomsheet.newInstance(3)
            } else if (code == 4) {
                tcNewDialog = DeleteAccountBottomsheet.newInstance(4)
            } else {
                // Step 5 opens the track-order screen and shows no dialog.
                if (code == 5) {
                    openTrackOrder()
                }
                tcNewDialog = null
            }
        } else {
            DeleteAccountConfirmDialog().show(supportFragmentManager,
                DeleteAccountConfirmDialog::class.java.simpleName)
        }

        // All bottom-sheet steps share one tag.
        if (tcNewDialog != null) {
            tcNewDialog.show(supportFragmentManager, DeleteAccountBottomsheet::class.java.simpleName)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    // Builds the activity: layout and SDK setup, the local data-clear receiver, three view models,
    // every LiveData observer the other methods rely on, then routing of the launch intent,
    // background loads, and the activity launcher.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity receives CleverTap display units through onDisplayUnitsLoaded once the
        // default instance exists.
        CleverTapAPI.getDefaultInstance(this)?.setDisplayUnitListener(this)
        setContentView(R.layout.activity_menu)
        ButterKnife.bind(this)
        MapsInitializer.initialize(this)
        // Registered before the view models exist, which is why handleDataClear checks
        // isInitialized.
        val lm = LocalBroadcastManager.getInstance(this)
        val filter = IntentFilter("DATA_CLEAR")
        lm.registerReceiver(dataClearReceiver, filter)
        setStatusBarColor(Localizer.getInstance(App.appContext).getColor(R.color.white), true)
        val appData = AppData.getInstance()
        val userRepository = UserRepository(appData)
        val factory = MainViewModelFactory(userRepository)
        // Through ViewModelProvider, an instance kept across configuration changes is returned
        // instead of a new one.
        mainViewModel = ViewModelProvider(this, factory).get(MainViewModel::class.java)
        val homeFactory = ConfigRepositoryWrapper(AddressHolder(appData))
        homeViewModel = ViewModelProvider(this, homeFactory).get(HomeViewModel::class.java)
        val staticPageData = AppData.getInstance()
        val staticPageFactory = TermsViewModelFactory(TermsRepository(staticPageData))
        staticPageViewModel = ViewModelProvider(this, staticPageFactory).get(TermsViewModel::class.java)
        // An app link the order-mode screens hand on (a scanned store QR) is opened here.
        ViewModelProvider(this, ViewModelProviderFactory(AppConfigWrapper(AppComponent.getInstance())))
            .get(LocationViewModel::class.java).intentEvent.observe(this, Observer { event ->
                event?.contentIfNotHandled?.let { handleIntent(it) }
            })
        // A saved carhop store is selected, and the screen returns to the cart it was opened from, else to home.
        ViewModelProvider(this, ViewModelProviderFactory(AppConfigWrapper(AppComponent.getInstance())))
            .get(LocationViewModel::class.java).carhopStoreEvent.observe(this, Observer { event ->
                event?.contentIfNotHandled?.let { onStoreSelected(it.first, false, "Home" != it.second, -1) }
            })
        // Pairs with openTermsInfo and openNutritionInfo: the loader is hidden on any result, and
        // a page opens only when data is present.
        staticPageViewModel.staticPageData.observe(this, Observer { result ->
            hideLoader()
            if (result != null && result.data != null) showStaticPage(result)
        })
        // A launch marked "is_login" syncs the user at once.
        if (getIntent().getBooleanExtra("is_login", false)) mainViewModel.syncUser()

        // These observers route view-model events back to methods here through the numbered
        // observer classes.
        mainViewModel.userLiveData.observe(this, UserEventObserver(this, 1))
        homeViewModel.cartCountEvent.observe(this, MultiScreenObserver(this, 0))
        mainViewModel.addressCheckoutEvent.observe(this, OrderHistoryObserver(this, 0))
        mainViewModel.categoriesEvent.observe(this, CategoriesObserver(this, 0))
        mainViewModel.storeEvent.observe(this, StoreEventObserver(this, 0))
        // Every address selected through the home view model is copied to the main view model.
        homeViewModel.selectedAddress.observe(this, Observer { address -> mainViewModel.selectAddress(address) })
        val navigationEvent: LiveData<*> = mainViewModel.navigationEvent
        navigationEvent.observe(this, NavigationObserver(this, 2))
        // The customer care chat opens on the url from the config or the server.
        homeViewModel.stringEvent.observe(this, Observer { event ->
            hideLoader()
            val url = event?.contentIfNotHandled
            if (!StringUtils.isEmpty(url)) {
                val fragment = KfcareWebViewFragment()
                val bundle = Bundle()
                bundle.putString("chatbot_url", url)
                fragment.arguments = bundle
                addFragment(fragment, KfcareWebViewFragment::class.java.simpleName)
            }
        })
        mainViewModel.errorEvent.observe(this, ErrorObserver(this, 2))
        homeViewModel.nativeMessageLiveData.observe(this, LiveDataObserver(this, 1))
        homeViewModel.offersEvent.observe(this, CountObserver(this, 1))
        // Starts the home view model's cart observation for the activity's lifetime.
        homeViewModel.observeCart()
        if (getIntent() != null) {
            val data = getIntent().data

            if (data != null) {
                // Any link in the launch intent is reported to Adjust before routing.
                Adjust.appWillOpenUrl(data, applicationContext)
            }
            if (getIntent().hasExtra("redirect_action")) {
                val action: DeeplinkAction? = getIntent().getParcelableExtra("redirect_action")
                if (action != null && action.action != null) {
                    // ADD_TO_CART, ITEM_DETAIL and HOME show home; MENU shows home then the menu.
                    // Other actions do nothing, and a null action goes to the location-permission
                    // check.
                    when (action.action) {
                        "ADD_TO_CART", "ITEM_DETAIL", "HOME" -> {
                            showHome()
                        }
                        "MENU" -> {
                            showHome()
                            openMenu()
                        }
                    }
                } else {
                    checkLocationPermission()
                }
            } else if (getIntent().action != null && getIntent().action.equals("REORDER_ACTION", true) &&
                getIntent().extras != null && getIntent().extras!!.containsKey("REORDER_DATA")
            ) {
                // Reorder launches (from the shortcut) open home with the reorder data.
                openReorder(getIntent().extras!!.getString("REORDER_DATA"))
            } else if (getIntent().action != null && getIntent().action
                    .equals("BACK_FROM_VIDEO", ignoreCase = true)
            ) {
                // Returning from the video screen shows home.
                showHome()
            } else {
                // Any other launch intent goes through processDeepLink.
                processDeepLink(getIntent())
            }
        } else {
            checkLocationPermission()
        }

        MapsInitializer.initialize(this)

        val dataManager = mainViewModel.userRepository.dataManager
        // Addresses load up front only for a logged-in regular user (type 0).
        if (dataManager.prefManager.isUserLoggedIn() && dataManager.prefManager.getUserType() == 0) {
            mainViewModel.loadAddresses()
        }

        homeViewModel.syncDevice()

        val repository = homeViewModel.stateHolder
        val apiManager = repository.appComponent.adpDataManager
        // Asks for order history with arguments 1 and 0; OrderHistoryCallback hands the result to
        // the repository.
        OrderAdpRepo(apiManager).getOrderHistoryApi(1, 0, OrderHistoryCallback(repository))
        // Registered last; registerForActivityResult has to be called before the activity reaches
        // STARTED, and anything above that tried to launch through it would find the lateinit
        // unset.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            LauncherResultCallback(this, 1))
    }

    // Home becomes the new root with the reorder data and the "data" flag set to true, then the
    // menu config reloads.
    override fun openReorder(deepLinkUrl: String?) {
        val homeFragment = HomeFragment()
        val bundle = Bundle()
        bundle.putString("REORDER_DATA", deepLinkUrl)
        bundle.putBoolean("data", true)
        homeFragment.arguments = bundle
        setRootFragment(R.id.fl_full_menu_container, homeFragment, HomeFragment::class.java.simpleName)
        refreshMenuData()
    }

    // Handles intents delivered to the running activity: reorder shortcuts, a return from location
    // sign-in (source 1), and deep links.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        val data = intent.data
        if (data != null) {
            Adjust.appWillOpenUrl(data, applicationContext)
        }
        // Same reorder check as onCreate, compared ignoring case.
        if (intent.action != null && intent.action.equals("REORDER_ACTION", ignoreCase = true)
            && intent.extras != null && intent.extras!!.containsKey("REORDER_DATA")) {
            openReorder(intent.extras!!.getString("REORDER_DATA"))
        } else if (intent.hasExtra("source")) {
            // Source 1 matters only for a logged-in regular user; other source values do nothing.
            if (intent.getIntExtra("source", 0) == 1) {
                val dataManager = mainViewModel.userRepository.dataManager
                if (dataManager.prefManager.isUserLoggedIn() && dataManager.prefManager.getUserType() == 0) {
                    val homeFragment = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?
                    homeFragment?.refreshAddresses()
                    val current = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
                    if (current is LocationFragment) {
                        // Observed with a no-op observer so the profile load runs while the
                        // activity is active.
                        homeViewModel.loadProfile().observe(this, NoOpObserver())
                        registerStore()
                        // With saved addresses, the location screen closes and the saved list
                        // opens for checkout; with none, the location screen just hides its login
                        // prompt.
                        mainViewModel.loadAddresses().observe(this, Observer { value ->
                            val list = value as List<*>?
                            if (list != null && list.size > 0) {
                                goBack()
                                replaceFragment(R.id.fl_full_menu_container, SavedAddressFragment.newInstance(true, false),
                                    SavedAddressFragment::class.java.simpleName)
                            } else {
                                current.hideAddressLogin()
                            }
                        })
                    }
                }
            }
        } else {
            processDeepLink(intent)
        }
    }

    // Dials the support number stored in preferences.
    override fun callSupport() {
        CommonUtils.dialPhone(this, mainViewModel.userRepository.dataManager.prefManager.getSupportNumber())
    }

    // The walk-through sheet shows only when home is the current screen, carrying the entry point
    // it was opened from.
    override fun showLoyaltyWalkThrough(via: String?) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)

        if (fragment != null && fragment is HomeFragment) {
            val bundle = BundleFactory.bundleOf("LOALTY_WALKTHROUGH_VIA", via)
            val loyaltyWalkThroughFragmentBottomSheet = LoyaltyWalkThroughFragmentBottomSheet()
            loyaltyWalkThroughFragmentBottomSheet.arguments = bundle
            loyaltyWalkThroughFragmentBottomSheet.show(supportFragmentManager,
                LoyaltyWalkThroughFragmentBottomSheet::class.java.simpleName)
        }
    }

    // Redraws home's widgets and, when home has loyalty point metrics, stores the new balance and
    // shows it.
    override fun updateLoyaltyPoints(points: Int) {
        val frag = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?

        if (frag != null) {
            // A copy of the widget list goes to the adapter, so later changes to home's own list
            // do not alter what the adapter holds.
            frag.homeAdapter.updateWidgets(ArrayList(frag.homeWidgets), frag.orderHistory, frag.selectedOrderHistory, null)
            val authResponse = frag.authResponse
            if (authResponse != null && authResponse.memberDetailModel != null
                && frag.authResponse.memberDetailModel!!.pointMetrics != null) {
                // The balance is written into home's cached response, then RefreshRunnable runs on
                // home 1000 ms later.
                frag.authResponse.memberDetailModel!!.pointMetrics!!.pointBalance = points
                Handler().postDelayed(RefreshRunnable(frag), 1000L)
                frag.updatePoints(points)
            }
        }
    }

    override fun openHomeProduct(product: Product) {
        openProductCustomization(product.action.id, product.action.categoryId)
    }

    // On the profile screen, any touch-down hides the keyboard; every event is still dispatched as
    // usual.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
        if (fragment is ProfileFragment && ev.action == MotionEvent.ACTION_DOWN) {
            fragment.hideKeyboard()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun openDeleteAccount() {
        addOverlayFragment(DeleteAccountFeedbackFragment(),
            DeleteAccountFeedbackFragment::class.java.simpleName)
    }

    // The view model decides which address screen opens, with false where the deep-link path
    // passes true.
    fun openAddressScreen() {
        mainViewModel.openAddress(false)
    }

    override fun onHelpOptionSelected(option: Int) {
        val frag = supportFragmentManager.findFragmentByTag(HelpFragment::class.java.simpleName)
        if (frag is HelpFragment) {
            frag.onOptionSelected(option)
        }
    }

    // Redraws the search and menu lists, each only if its screen exists under its tag.
    override fun refreshMenuItems() {
        val frag =
            supportFragmentManager.findFragmentByTag(SearchItemFragment::class.java.simpleName)

        if (frag is SearchItemFragment) {
            frag.menuAdapter.notifyDataSetChanged()
        }

        val menuFragment = supportFragmentManager.findFragmentByTag(MenuFragment::class.java.simpleName)
        if (menuFragment is MenuFragment) menuFragment.productAdapter.notifyDataSetChanged()
    }

    // Runs the add-to-cart animation only when search is the current screen and both the view and
    // the etag are present.
    fun downloadSearchImage(imageView: View?, path: String?, etag: ImageEtag?) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)

        if (fragment is SearchItemFragment) {
            if (imageView != null && etag != null) fragment.animateAddToCart(imageView, path, etag)
        }
    }

    // Clears the back stack unless home is already the current screen.
    fun returnHome() {
        if (supportFragmentManager.findFragmentById(R.id.fl_full_menu_container) !is HomeFragment) {
            clearBackStack()
        }
    }

    // Hides the native display card and its transparent cover, and cancels the pending
    // auto-dismiss so it cannot run again after this.
    fun dismissNativeDisplay() {
        ViewRevealAnimator.getInstance().animate(nativeDisplayCard, false)
        val fullScreenView = findViewById<View?>(R.id.full_container_transparent_view)
        fullScreenView?.visibility = View.GONE
        val handler = nativeDisplayHandler
        if (handler != null) {
            val task = nativeDisplayDismissTask
            if (task != null) {
                handler.removeCallbacks(task)
            }
        }
    }

    // The loyalty coupon goes to a new cart screen that replaces the container, after leaving
    // full-screen mode.
    override fun applyCouponToCart(coupon: String?) {
        exitLoyaltyFullScreen()
        val cartFragment = CartFragment()
        val bundle = Bundle().apply {
            putString("LOYALTY_COUPON", coupon)
        }
        cartFragment.arguments = bundle
        replaceFragment(R.id.fl_full_menu_container, cartFragment, CartFragment::class.java.simpleName)
    }

    // A rating from the rating sheet: the sheet closes first, then the first open rating screen
    // found (track status, order status, then rider feedback) takes the rating.
    override fun onRatingSelected(rating: Int, submit: Boolean) {
        onBackClicked()
        // The literal tags have to match the class simple names these screens are added with.
        val trackFragment = supportFragmentManager.findFragmentByTag("TrackOrderStatusFragment")
        val statusFragment = supportFragmentManager.findFragmentByTag("OrderStatusFragment")
        val riderFragment = supportFragmentManager.findFragmentByTag(RiderTrackingFeedbackFragment::class.java.simpleName)
        if (trackFragment is TrackOrderStatusFragment) {
            trackFragment.onRatingSelected(rating, submit)
        } else if (statusFragment is OrderStatusFragment) {
            statusFragment.onRatingSelected(rating, submit)
        } else if (riderFragment is RiderTrackingFeedbackFragment) {
            riderFragment.updateRatingState(true, submit)
            // The listener is removed before the rating is set, so setting it from code does not
            // fire the bar's change handler.
            riderFragment.binding!!.ratingLayout.ratingBar.setOnRatingBarChangeListener(null)
            riderFragment.binding!!.ratingLayout.ratingBar.rating = rating.toFloat()
            if (submit) {
                riderFragment.submitRating()
            }
            // low ratings and high ratings open different prompts
            if (rating <= 3) {
                // For example, a rating of 3 gets the low-rating prompt and 4 the other one.
                DialogHelper.showRateOnPlayStoreSheet(riderFragment.requireActivity(), LowRatingListener(riderFragment, rating), false)
            } else {
                val activity = riderFragment.activity
                if (activity != null) {
                    DialogHelper.showRateOnPlayStoreSheet(activity, RatingSheetCallback(activity, riderFragment, rating), true)
                }
            }
        }
    }

    fun onMenuRequested() {
        openMenu()
    }

    // Stored on the main view model's customization LiveData; setValue has to run on the main
    // thread.
    fun updateCustomizationCart(cart: DetailProductCustomizationCart?) {
        mainViewModel.customizationCart.setValue(cart)
    }

    // Request code 1004 has no branch in onActivityResult, so only the superclass sees its result.
    override fun playVideo(url: String?) {
        val intent = Intent(this, VideoActivity::class.java)
        intent.putExtra("video_url", url)
        startActivityForResult(intent, 1004)
    }

    override fun openAddNumber(isProfile: Boolean) {
        val fragment = AddNumberFragment()
        val bundle = Bundle()
        bundle.putBoolean("IS_PROFILE", isProfile)
        fragment.arguments = bundle
        replaceFragment(R.id.fl_full_menu_container, fragment, AddNumberFragment::class.java.simpleName)
    }

    // Clears the stack, reloads the menu config and refreshes home's user, leaving the cart as it
    // is.
    override fun resetToHome() {
        clearBackStack()
        refreshMenuData()
        val frag = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?
        frag?.refreshUser()
    }

    override fun showMessage(message: String?) {
        if (!StringUtils.isEmpty(message)) {
            showToast(message)
        }
    }

    // Flag 0 keeps the cart entry on top. The pop is queued, so the cart found by tag is the
    // existing instance, re-validated only when refresh is true.
    override fun backToCart(refresh: Boolean) {
        supportFragmentManager.popBackStack(CartFragment::class.java.simpleName, 0)
        if (refresh) {
            val fragment = supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName)
            if (fragment is CartFragment) {
                fragment.validateCart()
            }
        }
    }

    fun onNumberVerified(number: String?, verified: Boolean) {
        // The add-number screen is looked up by a literal tag equal to its class simple name.
        if (supportFragmentManager.findFragmentByTag("AddNumberFragment") != null) {
            goBack()
        }
        if (number != null && verified) {
            PrefManager.getInstance().setNumberVerified(true)
            val homeFragment = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?
            homeFragment?.showVerifiedNumber(number)
        } else {
            registerStore()
            onProfileUpdated()
        }
        val fragment = supportFragmentManager.findFragmentByTag(ProfileFragment::class.java.simpleName)
        if (fragment is ProfileFragment) {
            fragment.refreshProfile()
            // under a popped add-number screen the profile has no view yet; the reload above sets the state then
            if (verified && fragment.view != null) {
                fragment.updateAddNumberState()
            }
            onProfileUpdated()
            val current = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
            if (current is SavedCardsFragment) {
                current.viewModel.fetchSavedCards()
            }
        } else {
            // Without a profile screen, the number was added for checkout: the flag is stored and
            // checkout replaces the container.
            mainViewModel.setNumberVerified(verified)
            replaceFragment(R.id.fl_full_menu_container, CheckOutFragment(), CheckOutFragment::class.java.simpleName)
        }
    }

    override fun openContactlessWeb(url: String?, title: String?) {
        val frament = ContactLessWebFrament()
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("web_link", url)
        frament.arguments = bundle
        replaceFragment(R.id.fl_full_menu_container, frament, ContactLessWebFrament::class.java.simpleName)
    }

    // Granted permission shows home, plus the menu when deals redirection is on; otherwise the
    // permission screen shows, unless the user chose not to be asked again.
    fun checkLocationPermission() {
        if (PermissionUtils.isLocationPermissionGranted(this)) {
            showHome()
            if (homeViewModel.isDealsRedirectionEnabled()) {
                openMenu()
            }
        } else if (PermissionUtils.shouldShowRationale(this, Arrays.asList(*PermissionUtils.LOCATION))) {
            // Android wants a rationale, so the permission screen becomes the root.
            showFragment(LocationPermissionFragment())
        } else if (homeViewModel.stateHolder.appComponent.prefManager.prefs.getBoolean("dont_ask_again", false)) {
            // A saved "dont_ask_again" choice goes straight to home, as if permission were
            // granted.
            showHome()
            if (homeViewModel.isDealsRedirectionEnabled()) {
                openMenu()
            }
        } else {
            // First request: the permission screen becomes the root.
            showFragment(LocationPermissionFragment())
        }
    }

    // Pops to and including the first entry, if any, then opens the menu.
    fun openMenuFromStart() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(0).name, 1)
        }
        openMenu()
    }

    // "reviewShown" true marks the cart as already reviewed.
    fun openReviewedCart() {
        val fragment = CartFragment()
        val bundle = Bundle()
        bundle.putBoolean("reviewShown", true)
        fragment.arguments = bundle
        replaceFragment(R.id.fl_full_menu_container, fragment, CartFragment::class.java.simpleName)
    }

    fun openCarhopForScan(isForScan: Boolean) {
        openCarhop(false, false, isForScan)
    }

    // Drops the loaded menu and the cart store, then refreshes home's user.
    override fun clearMenu() {
        val list = categories
        if (list != null && list.size > 0) {
            // The shared category list is emptied in place.
            categories!!.clear()
        }
        homeViewModel.refreshMenu()
        homeViewModel.stateHolder.appComponent.cartStore.reset()
        (supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?)?.refreshUser() // the side menu's country
    }

    // A country switch on the drive-thru, carhop and dine-in screens drops the old country's menu and the cart's applied offers (clearMenu).
    override fun resetAfterCountryChange() = clearMenu()

    // Both events need the same reset as a country change.
    override fun onCartCleared() = clearMenu()

    override fun onCountryChanged() = clearMenu()

    override fun refreshHome() {
        val frag = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?
        frag?.refreshHome()
    }

    // What the first-commit home handlers ask of the host (HomeFragment.HomeHost).
    override fun trackOrder(orderId: String?, navigateToHome: Boolean, isFromCart: Boolean) =
        showOrderStatus(orderId, navigateToHome, isFromCart)

    // Host-interface names routed to existing methods.
    override fun showLoader(show: Boolean) = toggleLoader(show)

    // Kept so hideZeroClickReorder can dismiss the indefinite snackbar.
    private var zeroClickReorder: Snackbar? = null

    // Stays up until dismissed or until its reorder action is tapped, which opens home with that
    // order's reorder data.
    override fun showZeroClickReorder(orderId: String?) {
        zeroClickReorder = Snackbar.make(findViewById(android.R.id.content), R.string.reorder, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.reorder) { openReorder(orderId) }
        zeroClickReorder!!.show()
    }

    // Safe to call when nothing is showing.
    fun hideZeroClickReorder() {
        zeroClickReorder?.dismiss()
        zeroClickReorder = null
    }

    // Despite the interface name, this saves the coupon through applyCoupon.
    override fun updateCartCount(coupon: String?) = applyCoupon(coupon)

    override fun showHomeContent() = hideLoader()

    override fun refresh() = refreshCartItem()

    override fun navigateToCart() = openCartScreen()

    // A reorder from home: cart, then checkout on top, with the given price, cart data and
    // instructions.
    override fun navigateToCheckout(price: Float, data: Int, foodInstructions: String?) = reorder(price, data, foodInstructions)

    /** Puts the screen over the one shown in the main container, undone by back. */
    fun addFragment(fragment: Fragment, tag: String) {
        addFragment(R.id.fl_full_menu_container, fragment, tag)
    }

    /** An overlay screen (customize item, delete account) over the one shown in the main container, undone by back. */
    fun addOverlayFragment(fragment: Fragment, tag: String) = addFragment(fragment, tag)

    /** A full-screen screen (loyalty home, rewards history) over the one shown in the main container, undone by back. */
    fun addFullScreenFragment(fragment: Fragment, tag: String) = addFragment(fragment, tag)

    /** A rider-tracking screen takes the place of the tracking screen showing, which closes and stops polling. */
    fun addTrackingFragment(fragment: Fragment, tag: String) {
        // A rider-tracking or map screen in the container is popped before the new one is added,
        // so tracking screens do not stack.
        val current = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
        if (current is RiderTrackingBaseFragment || current is RiderTrackingWebViewFragment) supportFragmentManager.popBackStack()
        addFragment(fragment, tag)
    }

    /** Makes the screen the first one of the main container. */
    fun showFragment(fragment: Fragment) {
        // Tagged with the screen's own class simple name.
        setRootFragment(R.id.fl_full_menu_container, fragment, fragment.javaClass.simpleName)
    }

    // Empties the stack, sets a new home as root and reloads the menu config.
    override fun showHome() {
        clearBackStack()
        setRootFragment(R.id.fl_full_menu_container, HomeFragment(), HomeFragment::class.java.simpleName)
        refreshMenuData()
    }

    override fun forwardPageEvent(page: Int) {
        val fragment = supportFragmentManager.findFragmentByTag(StaticPageFragment::class.java.simpleName)
        if (fragment is StaticPageFragment) {
            fragment.onStateChanged(page)
        }
    }

    // Called only from the staticPageData observer, after it has checked that data is present.
    fun showStaticPage(result: Result<StaticPageData>) {
        replaceFragment(R.id.fl_full_menu_container,
            StaticPageFragment.newInstance(result.data.title, result.data.url),
            StaticPageFragment::class.java.simpleName)
    }

    override fun returnToCartOrClose() {
        returnToCart()
    }

    /** The location screen's back arrow: back to the cart it was opened from, else the location screen closes. */
    override fun showCart() {
        if (supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName) != null) returnToCart() else goBack()
    }

    // Returns synchronously to the cart, which is then reloaded and re-validated; if the cart is
    // not on the stack, an order-mode screen in the container is closed instead.
    fun returnToCart() {
        // Flag 0 keeps the cart; with no cart entry the pop does nothing and the current screen
        // stays.
        supportFragmentManager.popBackStackImmediate(CartFragment::class.java.simpleName, 0)
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
        if (fragment is CartFragment) {
            fragment.reloadAddress()
            fragment.validateCart()
        } else if (fragment is DeliveryPickupFragment) {
            // The order-mode screens each close with one pop.
            goBack()
        } else if (fragment is DineInFragment) {
            goBack()
        } else if (fragment is CarhopFragment) {
            goBack()
        } else if (fragment is DriveThruFragment) {
            goBack()
        }
    }

    // Request code 1003; onActivityResult handles cancel (10625 and 0) and success (101) from the
    // payment page.
    override fun openPaymentWeb(url: String?, orderId: String?, potentialEarning: Float) {
        val intent = Intent(this, WebviewActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("noonpayUrl", url)
        intent.putExtra("orderId", orderId)
        intent.putExtra("LOYALTY_POTENTIAL_EARNING", potentialEarning)
        startActivityForResult(intent, 1003)
    }

    fun onHelpAction2Placeholder() {
    }

    // Registers the user as a loyalty member from stored profile data, with a progress dialog,
    // through home's loyalty view model; without home nothing happens.
    override fun registerMemberClicked() {
        val fragment = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?
        if (fragment != null) {
            LoyaltyProgressLoader.showProgressDialog(fragment.activity)
            val model = fragment.loyaltyOnBoardingViewModel
            val repository = fragment.homeViewModel.stateHolder
            val pushToken = PrefManager.getInstance().getPushToken()
            val deviceId = DeviceUtils.getDeviceId(App.appContext)
            val dataManager = repository.appComponent
            val userName = dataManager.prefManager.getUserName()
            val prefManager = dataManager.prefManager
            val userEmail = prefManager.getUserEmail()
            val userPhone = prefManager.getUserPhone()
            val countryCode = PrefManager.getCountryCode()
            // Date of birth, gender and last name are sent empty, and the push token goes in
            // extSessionId.
            model.callRegisterMemberApi(LoyaltyMemberRegisterRequestModel(cCode = countryCode, deviceId = deviceId, dob = "",
                email = userEmail, firstName = userName, gender = "", lastName = "", phnNo = userPhone, extSessionId = pushToken))
                .observe(fragment, HomeFragmentObserver(fragment, 0))
        }
    }

    fun openPickupForScan(isForScan: Boolean) {
        openDeliveryPickup(false, false, isForScan)
    }

    // Reloads the menu config through the home view model.
    override fun refreshMenuData() {
        homeViewModel.loadMenuConfig()
    }

    override fun welcomePopupNegativeButton() {}

    // The welcome popup's positive button opens the loyalty home through home's host with home's
    // store id and store flag.
    override fun welcomePopupPositiveButton() {
        val fragment = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment?
        if (fragment != null) {
            val host: HomeFragment.HomeHost = fragment.host
            val storeEnabled = fragment.authResponse.isStoreEnabled
            host.openLoyaltyHome(fragment.homeViewModel.getStoreId(), storeEnabled)
        }
    }

    // Jumps the menu pager to the page with no scroll animation, only when the menu is the current
    // screen.
    fun scrollMenuTo(position: Int) {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_full_menu_container)
        if (fragment is MenuFragment) {
            fragment.vpMenu?.setCurrentItem(position, false)
        }
    }

    // What the location, carhop, saved-address and menu screens ask of home.
    override fun onPickupSelected(isForCheckout: Boolean, isForCart: Boolean) {
        openDeliveryPickup(isForCheckout, isForCart, false)
    }

    override fun onCheckoutComplete() {
    }

    override fun onDeliverySelected(isForCheckout: Boolean, isForCart: Boolean) {
        openLocationScreen(isForCheckout, isForCart)
    }

    override fun onStoreConfirmed(store: Store, isForCheckout: Boolean, isForCart: Boolean, pendingAction: Int) {
        onStoreSelected(store, isForCheckout, isForCart, pendingAction)
    }

    override fun onCarhopSelected(isForCheckout: Boolean, isForCart: Boolean, isFromPickup: Boolean) {
        openCarhop(isForCheckout, isForCart, isFromPickup)
    }

    override fun onDineInSelected(isForCheckout: Boolean, isForCart: Boolean, isFromPickup: Boolean) {
        openDineIn(isForCheckout, isForCart, isFromPickup)
    }

    override fun onDriveThruSelected(isForCheckout: Boolean, isForCart: Boolean, isFromPickup: Boolean) {
        openDriveThru(isForCheckout, isForCart, isFromPickup)
    }

    // Same as onLocationResult: only home receives it.
    override fun onLocationUpdated(key: Int, location: Location?) {
        onLocationResult(key, location)
    }

    // Cancelling pickup drops the loaded menu and cart store, as a country change does.
    override fun onPickupCancelled() {
        clearMenu()
    }

    override fun onCartUpdated() {
    }

    override fun onStoreMapShown() {
    }

    override fun onStoreListShown() {
    }

    override fun onPickupStarted() {
    }

    override fun onPickupReady() {
    }

    override fun onSelectionCleared() {
    }

    override fun closeSheet() {
    }

    override fun hideLocation() {
    }

    override fun showSearch() {
    }

    override fun showAddressList() {
    }

    override fun onHostReady() {
    }

    override fun resetOrderFlow() {
    }

    override fun onRefresh() {
        refreshHome()
    }

    override fun onPositive() {
    }

    override fun onSideMenuClosed() {
    }

    // From 1 takes onAddressSelected's non-cart path: the address becomes the app-wide one and
    // shows on home.
    override fun onAddressPicked(address: Address) {
        onAddressSelected(address, 1)
    }

    override fun onCheckoutAddressSet() {
        returnToCart()
    }

    // A null product is ignored; otherwise the product opens in edit mode without a cart row.
    override fun onProductCustomized(dto: ProductDbDto?) {
        if (dto != null) {
            openCustomization(openCustomizePage = true, scrollToAddOn = false, productId = dto.id,
                categoryId = dto.catId, table = null, tagInfo = null)
        }
    }
}
