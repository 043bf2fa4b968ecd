package app.core.data.util.tracking.analytics

import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.cartModel.FreeItems
import com.torlevex.api.model.dpod.PriceConfigModel
import com.torlevex.api.repo.MenuADPRepo
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The store's menu config answered for a free category: the config is kept, then the category's products are
 * fetched and posted on [result] as an Event of the free items (null when the category has none).
 */
open class DpodMenuCallback(
    val viewModel: CartViewModel,
    val result: ResultLiveData<Any>,
    val freeCategoryId: Int
) : ResponseListener<PriceConfigModel> {
    override fun success(result: Result<PriceConfigModel>) {
        if (!result.isSuccessful || result.data == null) {
            if (result.failureResponse != null) viewModel.failureEvent.setValue(Event(result.failureResponse))
            return
        }
        val dependencies = viewModel.dependencies
        dependencies.savePriceConfig(result.data)
        val repository = CartRepository(dependencies.appComponent)
        MenuADPRepo(dependencies.appComponent.dataManager)
            .getCategoryDetail("KFC", repository.language, repository.menuConfigId, freeCategoryId)!!
            .subscribeOn(SchedulerProvider.io)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ category ->
                val products = category.data?.products
                if (category.isSuccessful && products != null && products.isNotEmpty()) {
                    val freeItems = FreeItems()
                    freeItems.enFreeItemDbDtoList = ArrayList(products)
                    this.result.setValue(Event<FreeItems?>(freeItems))
                } else if (category.failureResponse != null) {
                    viewModel.failureEvent.setValue(Event(category.failureResponse))
                } else {
                    this.result.setValue(Event<FreeItems?>(null))
                }
            }, {
                it.printStackTrace()
                this.result.setValue(Event<FreeItems?>(null))
            })
    }
}

/** The same fetch for the discount menu of an applied coupon's free category. */
class DpodFreeCategoryCallback(viewModel: CartViewModel, result: ResultLiveData<Any>, freeCategoryId: Int) :
    DpodMenuCallback(viewModel, result, freeCategoryId)
