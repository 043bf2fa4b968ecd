/*
 * Rebuilds a subcategory product's configurable state by clearing the inherited lists, stored
 * ProductDbDto and selection, then refilling the lists from the base class defaults or by copying
 * the data held by the dto's SubCategoryListHelperUtil. Because the copy method only appends,
 * createRequireData has to run its clearing steps first, or a repeat call would duplicate entries.
 */
package com.torlevex.api.model.menu.utils.subcategory

import android.util.Log
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.menu.ConfigurableProductOption
import com.torlevex.api.model.menu.ProductLinks
import com.torlevex.api.model.menu.utils.configure.ConfigurableDetailHelperUtil
import com.torlevex.api.model.others.IProductDetail
import com.torlevex.preference.CountryPrefManager

open class SubCategoryConfigurableDetailHelperUtil :
    ConfigurableDetailHelperUtil() {

    private fun setProductLinks(productLinks: ProductLinks?) {
        this.productLinks = productLinks
    }

    fun createRequireData(useDefaultData: Boolean, dto: ProductDbDto?) {
        actualDataSet.clear()
        cloneDataSet.clear()
        // Clears the previous dto before the bundle is reloaded and the new one stored.
        setProductDbDto(null)
        configItemSelected = null
        val countryPrefManager = CountryPrefManager.getInstance()
        pizzaBundle = countryPrefManager.getPizzaBundle()
        setProductDbDto(dto)
        if (useDefaultData) {
            getConfigurableActualAndCloneData()
        } else {
            // dto must be non-null here; otherwise !! throws NullPointerException after the lists
            // have already been emptied.
            getConfigurableActualAndCloneData(dto!!.subCategoryListHelperUtil)
        }
        initConfigItemSelected()
        getBundleActualAndCloneData()
    }

    fun getConfigurableActualAndCloneData(subCategoryListHelperUtil: SubCategoryListHelperUtil) {
        // copy data from list utils
        val actualDataSet = subCategoryListHelperUtil.getActualConfigurableProductOptions()
        val cloneDataSet = subCategoryListHelperUtil.getCloneConfigurableProductOptions()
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
                // If cloning fails the original product object is shared with the helper, whereas
                // a failed option clone above leaves that option out.
                this.actualDataSet.add(product)
            }
        }
        Log.d("TAG", "getConfigurableActualAndCloneData: ")
    }
}
