package app.core.data.util.tracking.analytics

import com.torlevex.api.db.entity.menu.ProductUiDto
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.dpod.PriceConfigModel
import com.torlevex.api.model.search.SearchResponse
import com.torlevex.api.repo.MenuADPRepo

/** The menu search of the selected store (GET search, q = the text); each page of products arrives in results. */
class SearchViewModel : BaseViewModel() {
    val repository = CartRepository(AppComponent.getInstance())
    val results = ResultLiveData<Event<SearchResponse?>>()

    /** Searches the menu at the store's price config, skipping the first [page] products. */
    fun search(model: PriceConfigModel?, text: String, page: Int, pageSize: Int) {
        val priceConfig = model?.priceConfig ?: ""
        MenuADPRepo(repository.appComponent.dataManager).getSearchItemList(
            priceConfig, "KFC", repository.getCountry(), repository.getLanguage(), "app",
            repository.getMenuConfigId(), "v20", text, page, pageSize,
            object : ResponseListener<SearchResponse> {
                override fun success(result: Result<SearchResponse>) {
                    val response = if (result.isSuccessful) result.data else null
                    // The result list reads the found products wrapped for display.
                    response?.setmProductUiDtos(response.getmProductList()?.map { ProductUiDto().apply { productDbDto = it } })
                    results.postValue(Event(response))
                }
            })
    }
}
