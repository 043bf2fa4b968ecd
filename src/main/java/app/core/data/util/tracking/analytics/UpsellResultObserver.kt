package app.core.data.util.tracking.analytics

import com.sydevan.me.data.model.suggestion.AddOnsCartItem
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.dpod.MenuPriceModel
import com.torlevex.api.model.search.SearchResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The upsell products and their menu prices (a Pair of both results): products already in the cart are left out,
 * the rest are priced and posted on [upsellData] as a Result of the cart's add-ons row.
 */
class UpsellResultObserver(
    private val viewModel: CartViewModel,
    private val upsellData: ResultLiveData<Any>,
    private val cartItems: List<CartTable>?
) : Observer<Any> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(o: Any) {
        val pair = o as Pair<Result<List<MenuPriceModel>>?, Result<SearchResponse>?>
        val upsell = pair.second
        val products = upsell?.data?.getmProductList()
        if (upsell == null || !upsell.isSuccessful || products == null) {
            upsellData.postValue(Result<AddOnsCartItem>(upsell?.failureResponse))
            return
        }
        val inCart = cartItems?.map { it.productId }?.toSet() ?: emptySet()
        val addOns = ArrayList<ProductDbDto>()
        for (product in products) {
            if (product.id in inCart) continue
            MenuUtils.applyPrices(product, pair.first?.data)
            addOns.add(product)
        }
        upsellData.postValue(Result(AddOnsCartItem(addOns)))
    }

    override fun onError(e: Throwable) {
        upsellData.postValue(Result<AddOnsCartItem>(null as com.torlevex.api.model.base.FailureResponse?))
    }

    override fun onComplete() {}
}
