/*
 * Assembles the cart screen's rows in a fixed display order and submits them to the adapter in
 * run(). Along the way it sets the adapter's completeMealItem, validationModel, amount and
 * cartItems, so each is current when the new list is submitted.
 */
package app.core.data.util.tracking.analytics

import com.pelrolia.sdk.domain.model.potential_earning.response.LoyaltyPotentialEarningResponse
import com.sydevan.me.data.model.ApplyCoupon
import com.sydevan.me.data.model.ExploreMenu
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCouponCartData
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCouponResponse
import com.sydevan.me.data.model.suggestion.AddOnsCartItem
import com.sydevan.me.ui.home.menu.cart.CartAdapter
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.model.ICartItem
import com.torlevex.api.model.OptionalGoGreenConfig
import com.torlevex.api.model.cart.CartBilling
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.cartModel.FreeItems
import com.torlevex.api.model.config.AddInstructionModel
import com.torlevex.api.model.config.GoGreenConfig

/**
 * Builds the cart's rows from its parts and submits them: the cart items and free items, the
 * progressive coupon, the complete-meal add-ons, explore menu, the coupon row, the loyalty points,
 * the bill, the instructions and the go-green options, each only when it is there.
 */
class CartListUpdater(
    private val adapter: CartAdapter,
    private val items: List<CartTable?>?,
    private val model: CartValidationResModel?,
    private val freeItems: FreeItems?,
    private val addInstructionModel: AddInstructionModel?,
    private val optionalGoGreenConfig: OptionalGoGreenConfig?,
    private val goGreenConfig: GoGreenConfig?,
    private val completeMeal: AddOnsCartItem?,
    private val couponResponse: ProgressiveCouponResponse?,
    private val showSavings: Boolean,
    private val loyaltyEarning: LoyaltyPotentialEarningResponse?
) : Runnable {

    override fun run() {
        val rows = ArrayList<ICartItem>()
        // Null rows are dropped, and a null items list adds no rows.
        items?.filterNotNull()?.let { rows.addAll(it) }
        if (freeItems != null) rows.add(freeItems)
        // The progressive coupon row needs a non-empty promo list, not just a response.
        if (couponResponse != null && !couponResponse.promoList.isNullOrEmpty()) {
            rows.add(ProgressiveCouponCartData(couponResponse, true))
        }
        // This is set even when null, so an earlier add-on item does not linger. The row itself
        // needs at least one add-on.
        adapter.completeMealItem = completeMeal
        if (completeMeal != null && completeMeal.addOns.isNotEmpty()) rows.add(completeMeal)
        // The explore-menu and coupon rows are always added, so the list is never empty.
        rows.add(ExploreMenu())
        rows.add(ApplyCoupon())
        if (loyaltyEarning != null && loyaltyEarning.showEstimates == true) {
            // The estimate is truncated toward zero, so 12.7 points shows as 12. A null estimate
            // shows as 0.
            rows.add(LoyaltyEarningInfo((loyaltyEarning.earnEstimates ?: 0f).toInt(), loyaltyEarning.popUpDesc))
        }
        adapter.validationModel = model
        if (model != null && model.amounts != null) {
            // The total is the amount of the first entry typed TOTAL, so [SUBTOTAL 10, TOTAL 12.5]
            // gives 12.5. With no such entry it is 0.
            val total = model.amounts.firstOrNull { it.type == "TOTAL" }?.amount ?: 0f
            adapter.amount = total
            rows.add(CartBilling(model.amounts, total, model.vat))
        }
        if (addInstructionModel != null) rows.add(addInstructionModel)
        if (goGreenConfig != null) rows.add(goGreenConfig)
        if (optionalGoGreenConfig != null) rows.add(optionalGoGreenConfig)
        adapter.cartItems = rows
        adapter.submitList(rows)
    }
}
