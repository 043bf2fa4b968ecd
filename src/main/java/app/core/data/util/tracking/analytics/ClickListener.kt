/*
 * Routes clicks from the cart, order-history, home and dialog screens through one
 * View.OnClickListener by switching on an integer kind. Each branch casts target and payload to
 * the types it expects, so whoever creates a listener must pair each kind with matching objects,
 * or the click throws ClassCastException. Branches pick an order mode, apply the selected deal's
 * coupon, reposition cart items, reorder a past order, open a home brand video, or close dialogs
 * and bottom sheets. The reorder branch requests menu configuration for the saved store and
 * observes the result on the screen's view lifecycle.
 */
package app.core.data.util.tracking.analytics

import android.app.Dialog
import android.view.View
import com.sydevan.me.ui.home.HomeFragment
import com.sydevan.me.ui.home.HomeWidgetsAdapter
import com.sydevan.me.ui.home.menu.cart.CartAdapter
import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.ui.home.menu.cart.EditCartAdapter
import com.sydevan.me.ui.home.menu.cart.viewholders.ApplyCouponCartViewHolder
import com.sydevan.me.ui.home.menu.cart.viewholders.CartMenuItemViewHolder
import com.sydevan.me.ui.home.menu.cart.viewholders.CommonEditCartViewHolder
import com.sydevan.me.ui.home.menu.cart.viewholders.CommonMenuFreeCartViewHolder
import com.sydevan.me.ui.home.profile.orders.orderhistory.OrderHistoryFragment
import com.sydevan.me.ui.home.profile.orders.viewholders.OrderListItemViewHolder
import com.sydevan.me.ui.home.viewholders.VideoViewHolder
import com.sydevan.me.util.DialogHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kfc.oman.R
import com.torlevex.api.model.ActionTaskData
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.config.AddressSubType
import com.torlevex.api.model.homeresponse.Medium
import com.torlevex.api.model.order.OrderHistoryList
import com.torlevex.api.repo.DPODAdpRepo

/**
 * Handle click events
 */
class ClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 0 to 7 have their own branches; any other value, negative included, falls through
        // to the OTP branch at the end.
        when (kind) {
            0 -> {
                val adapter = target as OrderModeAdapter
                val type = payload as AddressSubType
                adapter.listener.onOrderModeSelected(type, "")
            }

            1 -> {
                val holder = target as ApplyCouponCartViewHolder
                val listener = payload as ApplyCouponCartViewHolder.CouponClickCallback
                holder.adapterPosition
                // The payload must be the CartAdapter itself, hosted by a CartFragment, because
                // the coupon comes from that fragment's selected deal.
                val fragment = (listener as CartAdapter).host as CartFragment
                val deal = fragment.selectedDeal
                // Without a selected deal, only a toast is shown and the cart is not refreshed.
                if (deal != null) {
                    // The coupon code is set before the refresh so that the refresh picks it up.
                    fragment.setCouponCode(deal.couponCode)
                    fragment.refreshCart()
                } else {
                    fragment.showToast(fragment.getString(R.string.no_coupon_code_exist))
                }
            }

            2 -> {
                val holder = target as CommonEditCartViewHolder
                val listener = payload as CommonEditCartViewHolder.CartActionListener
                // The position is read at click time and handed to the adapter with no range
                // check.
                val position = holder.adapterPosition
                val adapter = listener as EditCartAdapter
                adapter.onItemPositionChanged(position)
            }

            3 -> {
                val holder = target as CommonMenuFreeCartViewHolder
                val listener = payload as CartMenuItemViewHolder.CartItemListener
                listener.onItemPositionChanged(holder.adapterPosition)
            }

            4 -> {
                val holder = target as OrderListItemViewHolder
                val listener = payload as OrderListItemViewHolder.OnOrderActionListener
                val position = holder.adapterPosition
                val adapter = listener as OrderHistoryAdapter
                // The position is read at click time, so an item removed or moved since binding
                // can give a stale index; a click with no valid index is ignored.
                if (position < 0 || position >= adapter.ops.size) return
                val order = adapter.ops[position] as OrderHistoryList
                val screen = adapter.screen as OrderHistoryFragment
                // The reorder event is logged before the menu request starts, so it is logged even
                // if that request later fails.
                AnalyticsEvents.sendReorder(order, "OrderHistory")
                val vm = screen.viewModel
                // Each click gets its own ResultLiveData, which links this request's callback to
                // the observer registered below.
                val liveData = ResultLiveData<Any?>()
                val repository = CartRepository(vm.appComponent)
                val address = vm.appComponent.prefManager.getSavedAddress()
                // Store id comes from the saved store first, then from the saved address
                var storeId = 0
                if (address != null && address.store != null) {
                    storeId = address.store.storeId
                } else if (address != null && address.address != null) {
                    storeId = address.address.storeId
                }
                DPODAdpRepo(vm.appComponent.dataManager).hitMenuConfigDetailApi(
                    storeId,
                    repository.getAddressQuery(address),
                    MenuConfigCallback(vm, liveData, 1)
                )
                // The observer is tied to the fragment's view lifecycle owner, and it holds the
                // order being reordered.
                liveData.observe(screen.viewLifecycleOwner, OrderDetailsObserver(screen, order))
            }

            5 -> {
                val holder = target as VideoViewHolder
                val listener = payload as VideoViewHolder.ClickListener
                val widget = holder.homeWidgets
                // Without at least one media item the click does nothing, and no analytics are
                // sent.
                if (widget.homeWidget.media != null && widget.homeWidget.media.size > 0) {
                    // The reported position is the widget's sequence, not the adapter position of
                    // the holder.
                    val position = widget.sequence
                    val bundle = BundleFactory.createBundle(
                        "EventCategory",
                        "BrandVideo",
                        "EventAction",
                        "N/A"
                    )
                    bundle.putInt("WidgetPosition", position)
                    FirebaseEventTracker.logEvent("ClickedOnHome", "Home", bundle)
                    AnalyticsEvents.sendClickedOnHome("brand_video", "N/A", null,
                        null, widget.sequence, "home", null)
                    // Only the widget's first medium, at index 0, is used.
                    val slide = PrefUtils.getMedium(widget, 0)
                    val adapter = listener as HomeWidgetsAdapter
                    val fragment = adapter.listener as HomeFragment
                    // The impression is logged before the null check below, so it is logged even
                    // when there is no slide or action.
                    fragment.mainViewModel.logBannerImpression(slide, widget)
                    val mainViewModel = fragment.mainViewModel
                    if (slide == null || slide.action == null) {
                        return
                    }

                    val action = slide.action
                    val videoUrl = slide.videoUrl
                    // Only an action whose type is "video", in any case, posts an event. Other
                    // types end the click with no further effect.
                    if (!CartTextFormatter.isEmpty(action.type) &&
                        action.type.equals("video", ignoreCase = true)
                    ) {
                        val data = ActionTaskData(action.type, videoUrl)
                        mainViewModel.actionTaskLiveData.setValue(Event(data))
                    }
                }
            }

            6 -> {
                // The listener may be null: then no positive callback runs, but the dialog is
                // still dismissed.
                val listener = target as DialogHelper.DialogActionListener?
                val dialog = payload as Dialog
                listener?.onPositive()
                dialog.dismiss()
            }

            7 -> {
                val selector = target as BottomSheetDialog
                val listener = payload as DialogHelper.FreeItemSelectionListener
                // cancel() runs any cancel listener before dismissing; the selection listener is
                // told afterwards.
                selector.cancel()
                listener.onDismiss()
            }

            else -> {
                val selector = target as BottomSheetDialog
                val listener = payload as DialogHelper.OtpListener
                selector.dismiss()
                // The bottom sheet closes first, then the listener receives the fixed choice
                // "PHONE".
                listener.onOtpSelected("PHONE")
            }
        }
    }

}
