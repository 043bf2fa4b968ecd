package app.core.data.util.tracking.analytics

import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.model.cartModel.CartValidationResModel
import com.torlevex.api.model.helper.JSONObjectDecryptHelper
import io.reactivex.functions.Action

/**
 * Keeps the validated cart's deal and coupon in the cart store, and its lines' unit prices in the cart rows they price
 * (run in the background after each validation), so the rows read what is billed, e.g. at a store picked after the
 * items were added. The lines answer the rows the validation was sent with, in their order; a line is taken for a row
 * of its product and count that is still the sent row (its id and options), so an answer sent before a line was
 * edited leaves the edited row's price alone. An answer without its sent rows prices no row.
 */
class CartDataAction(private val validation: CartValidationResModel?, private val kind: Int) : Action {
    override fun run() {
        val store = AppComponent.getInstance().cartStore
        store.appliedDeal = validation?.deal
        store.appliedCoupon = validation?.usedCouponCode
        val lines = validation?.items ?: return
        val dao = AppComponent.getInstance().dataManager.getDBManager().getCartTableDao()
        val sent = validation.sentRows ?: return
        val rows = dao.getCarts()
        if (rows.size != lines.size || sent.size != lines.size) return
        val repriced = ArrayList<CartTable>()
        for (i in rows.indices) {
            val row = rows[i]
            val line = lines[i]
            if (JSONObjectDecryptHelper.getInstance().getItemNotAvaliable(line) || row.isDiscountItem == 1
                    || line.get("id")?.asInt != row.productId || line.get("qty")?.asInt != row.quantity
                    || sent[i].id != row.id || sent[i].customization != row.customization) continue
            val price = line.get("price")?.asFloat ?: continue
            if (price != row.sellingPrice) {
                row.sellingPrice = price
                repriced.add(row)
            }
        }
        if (repriced.isNotEmpty()) dao.insert(repriced)
    }
}
