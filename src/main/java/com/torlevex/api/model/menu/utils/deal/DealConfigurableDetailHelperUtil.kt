/*
 * Rebuilds a deal's configurable-product state by clearing the inherited lists, links and
 * selection, then refilling the lists from the base class defaults or from copies of the data held
 * by the DealListHelperUtil of the given ProductLinks. getConfigurableActualAndCloneData only
 * appends, so it relies on createRequireData clearing first.
 */
package com.torlevex.api.model.menu.utils.deal

import android.util.Log
import com.torlevex.api.model.menu.ConfigurableProductOption
import com.torlevex.api.model.menu.ProductLinks
import com.torlevex.api.model.menu.utils.configure.ConfigurableDetailHelperUtil
import com.torlevex.api.model.others.IProductDetail
import com.torlevex.preference.CountryPrefManager

open class DealConfigurableDetailHelperUtil :
    ConfigurableDetailHelperUtil() {

    private fun setProductLinks(productLinks: ProductLinks?) {
        this.productLinks = productLinks
    }

    fun createRequireData(useDefaultData: Boolean, links: ProductLinks?) {
        actualDataSet.clear()
        cloneDataSet.clear()
        setProductLinks(null)
        configItemSelected = null
        val countryPrefManager = CountryPrefManager.getInstance()
        pizzaBundle = countryPrefManager.getPizzaBundle()
        setProductLinks(links)
        if (useDefaultData) {
            getConfigurableActualAndCloneData()
        } else {
            // With useDefaultData false and links null, both lists stay empty before the selection
            // and bundle steps run.
            links?.let { getConfigurableActualAndCloneData(links.dealListHelperUtil) }
        }
        initConfigItemSelected()
        getBundleActualAndCloneData()
    }

    fun getConfigurableActualAndCloneData(dealListHelperUtil: DealListHelperUtil) {
        // copy data from list utils
        val actualDataSet = dealListHelperUtil.getActualConfigurableProductOptions()
        val cloneDataSet = dealListHelperUtil.getCloneConfigurableProductOptions()
        Log.d("TAG", "getConfigurableActualAndCloneData: ")
        for (i in cloneDataSet.indices) {
            val configurable = cloneDataSet[i]
            try {
                this.cloneDataSet.add(configurable.clone() as ConfigurableProductOption)
            } catch (ignored: CloneNotSupportedException) {
            }
        }
        for (p in actualDataSet.indices) {
            val product = actualDataSet[p]
            try {
                this.actualDataSet.add(product.clone() as IProductDetail)
            } catch (ignored: CloneNotSupportedException) {
                this.actualDataSet.add(product)
            }
        }
    }
}
