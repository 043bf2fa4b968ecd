/*
 * Handles LiveData emissions for a CartFragment and picks the branch from the mode given at
 * construction. Mode 0 takes a cart review result and either revalidates and dismisses the review
 * dialog or refreshes the cart. Any other mode takes a one-shot Event of free items and then
 * applies them, opens a free-item bottom sheet, or removes the coupon. Both branches work through
 * the fragment's fields and methods.
 */
package app.core.data.util.tracking.analytics

import android.util.Log
import com.sydevan.me.data.model.CartReviewModel
import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.util.DialogHelper
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.cartModel.FreeItems

class CartFragmentObserver(val fragment: CartFragment, val mode:Int) : LiveDataObserver{
    override fun onChanged(t: Any?) {
        when(mode){
            0->{
                val it = t as CartReviewModel?
                if (fragment.activity==null||fragment.view==null)
                    return
                // A null result, or progress that is false or null, takes the refreshCart path.
                if (it != null && it.progress == true) {
                    if (fragment.showCoupon) {
                        fragment.disableViewCart()
                        fragment.reloadCartValidation()
                    }
                    if (fragment.reviewCartDialog!=null)
                        fragment.reviewCartDialog!!.dismiss()
                } else {
                    fragment.refreshCart()
                }
            }else->{
                var it: Event<FreeItems?>? = t as Event<FreeItems?>?
                if (it==null||it.isAlreadyHandled)
                    return
                fragment.freeItemsOld = it.data
                // Throws if cartValidation is still null when a free-items event arrives.
                val cartValidation = fragment.cartValidation!!
                // Only couponApplied 0 or 1 with a positive freeCategoryId continues; otherwise
                // only freeItemsOld is updated.
                if ((cartValidation.couponApplied == 1||cartValidation.couponApplied == 0) && cartValidation.freeCategoryId > 0) {
                    fragment.couponCode = cartValidation.usedCouponCode
                    // A null or empty free-item list removes the coupon and revalidates.
                    if (fragment.freeItemsOld != null && fragment.freeItemsOld!!.freeItemDbDtoList != null && fragment.freeItemsOld!!.freeItemDbDtoList.size > 0) {
                        if (fragment.freeItemsOld != null && fragment.freeItemsOld!!.freeItemDbDtoList != null && fragment.freeItemsOld!!.freeItemDbDtoList.size > 0) {
                            if (fragment.cartItems!!.size != 0) {
                                // A progressive coupon that already grants free items skips the bottom sheet
                                var isRallyPointSuccess = false
                                isRallyPointSuccess = fragment.progressiveCouponViewModel!!.validateQuipCoupon(cartValidation.deal, cartValidation.usedCouponCode)
                                if (isRallyPointSuccess) {
                                    fragment.setFreeItems(fragment.freeItemsOld)
                                    fragment.refreshCart()
                                    return
                                }
                            }
                            Log.e("CartFragment","showBottomSheet: ")
                            // The stored sheet reference prevents a second sheet from opening over
                            // the first.
                            if (fragment.cartItems!!.size == 0 || fragment.bottomSheet != null)
                                return
                            // The one-element array is passed by reference, so the callback shares
                            // this holder rather than a copied boolean.
                            val continueShopping = booleanArrayOf(false)
                            fragment.bottomSheet = DialogHelper.showFreeItemBottomSheet(
                                fragment.activity,
                                fragment.freeItems,
                                fragment.freeItemsOld,
                                false,
                                ShowBottomSheetCallback(fragment,continueShopping)
                            )
                        }
                    } else {
                        fragment.removeCouponAndRevalidate()
                    }
                }
            }
        }
    }

}
