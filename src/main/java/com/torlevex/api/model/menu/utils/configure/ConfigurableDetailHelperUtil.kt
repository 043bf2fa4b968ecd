/*
 * Keeps two parallel lists of a product's configurable and bundle options, an actual list and an
 * editable clone list, and works out which sellable Item the current option picks lead to. Items
 * are indexed in ConfigItemSelected under a "sel1-sel2-sel3" key built from option ids. Each
 * lookup fills any axis the caller does not pick from the stored sel values. createRequireData
 * must run first: it loads the bundle from CountryPrefManager, clones the configurable options
 * into both lists, builds the item map and chosen item, then appends that item's bundle options.
 * Selection changes go through UpdateSelectedOption or getItem, which re-key the item and swap in
 * its bundle options; pricing adds the item's special price to the chargeable bundle picks in the
 * clone list.
 */
package com.torlevex.api.model.menu.utils.configure

import android.text.TextUtils
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.config.pizza.PizzaBundle
import com.torlevex.api.model.config.pizza.Variation
import com.torlevex.api.model.menu.BundleProductOptions
import com.torlevex.api.model.menu.ConfigurableProductOption
import com.torlevex.api.model.menu.Item
import com.torlevex.api.model.menu.Option
import com.torlevex.api.model.menu.ProductLinks
import com.torlevex.api.model.menu.SubOption
import com.torlevex.api.model.menu.utils.MenuItemHelper
import com.torlevex.api.model.others.IProductDetail
import com.torlevex.preference.CountryPrefManager
import org.json.JSONException
import org.json.JSONObject
import app.core.data.util.tracking.analytics.EmptyStringChecker
import java.util.Collections
import java.util.Comparator

/**
 * Open so that subclasses can reach the protected fields below; createRequireData replaces all of
 * an instance's state for the product it is given.
 */
open class ConfigurableDetailHelperUtil {
    /**
     * Read from CountryPrefManager in createRequireData; its orientation is compared with option
     * orientations, and selectCloneOption in view mode and getActualDataSetForThisVariant
     * dereference it with !!.
     */
    @JvmField
    protected var pizzaBundle: PizzaBundle? = null
    /**
     * Primary source of configurable options and items; when it is null,
     * getConfigurableProductOptions and getItemsList fall back to productLinks.
     */
    @JvmField
    protected var productDbDto: ProductDbDto? = null
    /**
     * Fallback source: getConfigurableProductOptions throws if both this and productDbDto are
     * null, while getItemsList returns null in that case.
     */
    @JvmField
    protected var productLinks: ProductLinks? = null

    /**
     * After createRequireData it holds the configurable groups first and then the current item's
     * bundle options; pricing and UpdateSelectedOption read and mutate it, and several methods
     * rebuild it by dropping the bundle entries and appending new ones.
     */
    @JvmField
    protected var cloneDataSet: MutableList<IProductDetail> = ArrayList()// Editable copies of configurable and bundle options

    /**
     * Same layout as cloneDataSet; getItemMakeOwnPizza reads current selections from here and
     * getActualDataSetForThisVariant looks up same-id groups in it.
     */
    @JvmField
    protected var actualDataSet: MutableList<IProductDetail> =
        ArrayList()// Actual state of configurable and bundle options

    /**
     * Starts as a fresh instance, is set to null at the start of createRequireData and is rebuilt
     * by initConfigItemSelected; most methods dereference it with !!, so they must not run while
     * it is null.
     */
    var configItemSelected: ConfigItemSelected? = ConfigItemSelected()

    /**
     * Looks up the item that picking the option at selectedOptionIndex in this group would give,
     * keeping the other two axes at the stored sel values. The group's selIndex (1, 2 or 3)
     * decides which key position the option id takes; e.g. selIndex 2, option id 7, stored
     * sel1Value 3 and sel3Value 9 give the key "3-7-9".
     */
    fun getItem(
        item: ConfigurableProductOption?,
        selectedOptionIndex: Int
    ): Item? {
        // An index at or beyond the option count gives null rather than an out-of-bounds read.
        if (item == null || item.options == null || item.options.size <= selectedOptionIndex) {
            return null
        }

        var tag = ""
        if (item.selIndex == 1) {
            tag = "" + (item.options[selectedOptionIndex] as Option).id + "-" + configItemSelected!!.sel2Value + "-" + configItemSelected!!.sel3Value
        } else if (item.selIndex == 2) {
            tag = "" + configItemSelected!!.sel1Value + "-" + (item.options[selectedOptionIndex] as Option).id + "-" + configItemSelected!!.sel3Value
        } else if (item.selIndex == 3) {
            tag = "" + configItemSelected!!.sel1Value + "-" + configItemSelected!!.sel2Value + "-" + (item.options[selectedOptionIndex] as Option).id
        }
        return configItemSelected!!.getHashMapForItems()[tag]
    }

    /**
     * Resolves the item for the options marked selected in configOptions, makes it the current
     * configItemSelected, and swaps the bundle options in both lists for the new item's. When no
     * item has the key it returns null and leaves configItemSelected as it was, but the lists are
     * still rebuilt from that unchanged item.
     */
    fun getItem(configOptions: List<ConfigurableProductOption>): Item? {
        var sel1Id = -1
        var sel2Id = -1
        var sel3Id = -1

        // Within a group the last option with isSelected 1 wins; a group with no selection leaves
        // its id at -1, and groups with a selIndex outside 1..3 are ignored.
        for (i in configOptions.indices) {
            val option = configOptions[i]
            if (option.selIndex == 1) {
                for (j in option.options.indices) {
                    val optionName: Option = option.options[j] as Option
                    if (optionName.isSelected == 1) {
                        sel1Id = optionName.id
                    }
                }
            } else if (option.selIndex == 2) {
                for (j in option.options.indices) {
                    val optionName: Option = option.options[j] as Option
                    if (optionName.isSelected == 1) {
                        sel2Id = optionName.id
                    }
                }
            } else if (option.selIndex == 3) {
                for (j in option.options.indices) {
                    val optionName: Option = option.options[j] as Option
                    if (optionName.isSelected == 1) {
                        sel3Id = optionName.id
                    }
                }
            }
        }
        val hashMapForItems: java.util.HashMap<String, Item> = configItemSelected!!.getHashMapForItems()
        var key = ""
        // Axes with no pick fall back to the stored sel values; e.g. picks 12 and 30 on axes 1 and
        // 3 with stored sel2Value 5 give "12-5-30".
        if (sel1Id == -1) {
            key += "" + configItemSelected!!.sel1Value + "-"
        } else {
            key += "" + sel1Id + "-"
        }
        if (sel2Id == -1) {
            key += "" + configItemSelected!!.sel2Value + "-"
        } else {
            key += "" + sel2Id + "-"
        }
        if (sel3Id == -1) {
            key += "" + configItemSelected!!.sel3Value
        } else {
            key += "" + sel3Id
        }
        val values = hashMapForItems[key]
        if (values != null) {
            // Rebuilds configItemSelected around this item's sku, replacing the map, price and
            // stored sel values that later lookups depend on.
            getConfigItemSelectedData(values.sku)
        }

        // Keeps only the configurable groups in both lists, dropping the previous item's bundle
        // options so that appending the new ones does not duplicate them.
        val tempActualList: MutableList<IProductDetail> = ArrayList()
        for (j in actualDataSet.indices) {
            if (actualDataSet[j] is ConfigurableProductOption) {
                tempActualList.add(actualDataSet[j])
            }
        }
        actualDataSet.clear()
        actualDataSet.addAll(tempActualList)

        val tempCloneList: MutableList<IProductDetail> = ArrayList()
        for (j in cloneDataSet.indices) {
            if (cloneDataSet[j] is ConfigurableProductOption) {
                tempCloneList.add(cloneDataSet[j])
            }
        }
        cloneDataSet.clear()
        cloneDataSet.addAll(tempCloneList)

        // The actual list receives the bundle option objects themselves and the clone list
        // receives clone() results; an option whose clone fails is left out of the clone list
        // only.
        if (configItemSelected!!.getItem() != null && configItemSelected!!.getItem()
                .getBundleProductOptions() != null
        ) {
            for (i in 0 until configItemSelected!!.getItem().getBundleProductOptions().size) {
                val option = configItemSelected!!.getItem()
                    .getBundleProductOptions()[i] as BundleProductOptions
                // Add actual content data as actual state
                actualDataSet.add(option)

                // Add actual content data for clone status
                try {
                    //Make object copy
                    cloneDataSet.add(option.clone() as BundleProductOptions)
                } catch (e: CloneNotSupportedException) {

                }
            }
        }
        return values
    }

    /**
     * Parses a saved customization JSON and checks whether its "variants" object holds the ids of
     * the given options, each value being cast to Int and compared by id. Every non-null argument
     * must match: both ids when both are given, the single id when only one is. With both null, no
     * "variants" key or a JSONException, it returns false.
     */
    private fun checkOldSaveCustomizationMatchOrNot(
        values: String,
        currentSelected: Option?,
        newSelected: Option?
    ): Boolean {
        var flag1 = false
        var flag2 = false
        try {
            val jsonObject = JSONObject(values)
            if (jsonObject.has("variants")) {
                val variant = jsonObject["variants"] as JSONObject
                val key = variant.keys()
                while (key.hasNext()) {
                    val value = variant[key.next() as String] as Int
                    if (currentSelected != null) {
                        if (currentSelected.id == value) {
                            flag1 = true
                        }
                    }
                    if (newSelected != null) {
                        if (newSelected.id == value) {
                            flag2 = true
                        }
                    }
                }
            }
        } catch (ex: JSONException) {

        }
        // E.g. variants {a: 4, b: 8} with current id 4 and new id 9 set only flag1, so the
        // combined check returns false.
        if (currentSelected != null && newSelected != null) {
            return if (flag1 && flag2) {
                true
            } else false
        } else if (currentSelected != null) {
            return if (flag1) {
                true
            } else false
        } else if (newSelected != null) {
            return if (flag2) {
                true
            } else false
        }
        return false
    }

    /**
     * Finds the group in actualDataSet with the same id as configOption whose orientation differs
     * from the bundle's, or null. Both orientations are dereferenced with !!, so pizzaBundle must
     * be set and every configurable group must have an orientation.
     */
    private fun getActualDataSetForThisVariant(configOption: ConfigurableProductOption): ConfigurableProductOption? {
        val customizationList = getActualDataSet()
        for (optionCustomization in customizationList) {
            if (optionCustomization is ConfigurableProductOption) {
                val innerConfigOption = optionCustomization
                if (!innerConfigOption.orientation!!.equals(pizzaBundle!!.orientation, ignoreCase = true)) {
                    if (innerConfigOption.id == configOption.id) {
                        return innerConfigOption
                    }
                }
            }
        }
        return null
    }

    /**
     * Sums the extra charge of the picks in one bundle option; picks with defaultValue 1 add
     * nothing. The subtype from getSubType decides whether the selection is read from the links or
     * from their sub-options.
     */
    private fun getBundleProductOptionPrice(bundleProductOptions: BundleProductOptions): Float {
        var totalPrice = 0f
        /**
         * Get Product Links List
         */
        if (4 == getSubType(bundleProductOptions)) {
            // Subtype 4 (any min/max pair other than 0-1 and 1-1): per link, a selected
            // non-default second sub-option is charged in preference to the first, so at most one
            // sub-option price is added per link. E.g. sub-options priced 2.0 and 1.5, both
            // selected and non-default, add 1.5.
            if (bundleProductOptions.productLinksList != null) for (i in bundleProductOptions.productLinksList.indices) {
                val link = bundleProductOptions.productLinksList[i] as ProductLinks

                /**
                 * Get Sub Option List
                 */
                if (link.subOptionList != null) {
                    //Check Sub option state
                    if (link.subOptionList.size > 1 && (link.subOptionList[1] as SubOption).selected == 1 && (link.subOptionList[1] as SubOption).defaultValue != 1) {
                        totalPrice += (link.subOptionList[1] as SubOption)
                            .price
                    } //Check Sub option state

                    else if (link.subOptionList.size > 0 && (link.subOptionList[0] as SubOption).selected == 1 && (link.subOptionList[0] as SubOption)
                            .defaultValue != 1
                    ) {
                        totalPrice += (link.subOptionList[0] as SubOption)
                            .price
                    }
                }
            }
        } else if (3 == getSubType(bundleProductOptions)) {
            /**
             * Get Product Links List
             */
            if (bundleProductOptions.productLinksList != null) for (i in bundleProductOptions.productLinksList.indices) {
                val link = bundleProductOptions.productLinksList[i] as ProductLinks

                //Check Link state
                if (link.selected == 1 && link.defaultValue != 1) {
                    totalPrice += link
                        .price
                }
            }
        } else if (7 == getSubType(bundleProductOptions)) {
            /**
             * Get Product Links List
             */
            if (bundleProductOptions.productLinksList != null) for (i in bundleProductOptions.productLinksList.indices) {
                val link = bundleProductOptions.productLinksList[i] as ProductLinks

                //Check Link state
                if (link.selected == 1 && link.defaultValue != 1) {
                    totalPrice += link
                        .price
                }
            }
        }
        return totalPrice
    }

    /**
     * Throws a NullPointerException when both productDbDto and productLinks are null.
     */
    private fun getConfigurableProductOptions(): List<ConfigurableProductOption> {
        return if (productDbDto != null) productDbDto!!.configurableProductOptions else productLinks!!.configurableProductOptions
    }

    /**
     * Unlike getConfigurableProductOptions, returns null when neither source is set, and callers
     * treat that as having no items.
     */
    private fun getItemsList(): List<Item>? {
        return if (productDbDto != null) {
            productDbDto!!.itemsList
        } else if (productLinks != null) {
            productLinks!!.itemsList
        } else null
    }

    /**
     * Moves the clone list from currentSelected to newSelected unless the saved customization
     * already holds both. With no match, every clone group holding either id has all its options
     * cleared, then options with either id are marked selected, and getItem resolves the new item
     * and bundle options. Returns whether the saved customization matched, and true means nothing
     * was changed; a null values string always takes the update path.
     */
    fun UpdateSelectedOption(
        values: String?,
        currentSelected: Option?,
        newSelected: Option?
    ): Boolean {

        var isMatch = false
        if (values != null) {
            isMatch = checkOldSaveCustomizationMatchOrNot(values, currentSelected, newSelected)
        }
        if (!isMatch) {
            // All clearing happens in this pass before any option is set, so clearing a group for
            // the second id cannot undo the selection made for the first.
            for (k in cloneDataSet.indices) {
                if (cloneDataSet[k] is ConfigurableProductOption) {
                    val product = cloneDataSet[k] as ConfigurableProductOption
                    if (product.options != null) {
                        var isCurrentFound = false
                        var isNewFound = false
                        for (j in product.options.indices) {
                            val option1 = product.options[j] as Option?
                            if (option1 != null && currentSelected != null && option1.id == currentSelected.id) {
                                isCurrentFound = true
                            }
                            if (option1 != null && newSelected != null && option1.id == newSelected.id) {
                                isNewFound = true
                            }
                        }
                        if (currentSelected != null) {
                            if (isCurrentFound) {
                                for (j in product.options.indices) {
                                    val option1 = product.options[j] as Option?
                                    option1?.isSelected = 0
                                }
                            }
                        }
                        if (newSelected != null) {
                            if (isNewFound) {
                                for (j in product.options.indices) {
                                    val option1 = product.options[j] as Option?
                                    option1?.isSelected = 0
                                }
                            }
                        }
                    }
                }
            }
            // Marks every option carrying either id in any clone group, so an id present in two
            // groups is selected in both.
            for (k in cloneDataSet.indices) {
                if (cloneDataSet[k] is ConfigurableProductOption) {
                    val product = cloneDataSet[k] as ConfigurableProductOption
                    if (product.options != null) {
                        for (j in product.options.indices) {
                            val option = product.options[j] as Option?
                            if (option != null && currentSelected != null) {
                                if (option.id == currentSelected.id) {
                                    option.isSelected = 1
                                }
                            }
                            if (option != null && newSelected != null) {
                                if (option.id == newSelected.id) {
                                    option.isSelected = 1
                                }
                            }
                        }
                    }
                }
            }
            // getItem needs only the configurable groups; its return value is dropped because the
            // new item is reached through configItemSelected.
            val configurableOptionList: MutableList<ConfigurableProductOption> = ArrayList()
            for (p in cloneDataSet.indices) {
                if (cloneDataSet[p] is ConfigurableProductOption) {
                    configurableOptionList.add(cloneDataSet[p] as ConfigurableProductOption)
                }
            }
            //Get selected item
            getItem(configurableOptionList)
        }
        return isMatch
    }

    /**
     * Returns true as soon as the number of selected picks equals maximumQty. A link with
     * sub-options counts each of its selected sub-options, while other links count themselves.
     * E.g. maximumQty 2 with one link whose two sub-options are both selected gives true. A
     * maximumQty of 0 or less is never reached, so the result is then false.
     */
    fun checkMaxLimitExceedOrNot(productOption: BundleProductOptions?): Boolean {
        if (productOption != null && productOption.productLinksList != null) {
            val maxLimit = productOption.maximumQty
            var totalSelected = 0
            for (i in productOption.productLinksList.indices) {
                val link = productOption.productLinksList[i] as ProductLinks?
                if (link != null && link.subOptionList != null) {
                    for (j in link.subOptionList.indices) {
                        if ((link.subOptionList[j] as SubOption).selected == 1) {
                            totalSelected++
                            if (totalSelected == maxLimit) {
                                return true
                            }
                        }
                    }
                } else {
                    if (link != null && link.selected == 1) {
                        totalSelected++
                        if (totalSelected == maxLimit) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Resets and reloads all state for one product; each step below reads what the step before it
     * wrote.
     */
    fun createRequireData(productDbDto: ProductDbDto?) {
        // Make clear all previous list
        actualDataSet.clear()
        cloneDataSet.clear()

        // Set product db dto to null
        setProductDbDto(null)

        // Reset the selected config item
        configItemSelected = null

        // Creates the shared CountryPrefManager on demand so that getPizzaBundle can be read.
        if (CountryPrefManager.getInstance() == null) {
            CountryPrefManager.setInstance(CountryPrefManager())
        }
        pizzaBundle = CountryPrefManager.getInstance().getPizzaBundle()
        // From here the order matters: the configurable groups are cloned into both lists,
        // initConfigItemSelected then reads the clone list to find the chosen item, and
        // getBundleActualAndCloneData needs that item to append its bundle options.
        setProductDbDto(productDbDto)

        //Fetch all configurable data into the actualDataSet
        getConfigurableActualAndCloneData()

        //Initilize data
        initConfigItemSelected()

        //Fetch all bundle actual data
        getBundleActualAndCloneData()
    }

    /**
     * For a group whose orientation differs from the bundle's, attaches to each option the item it
     * would lead to, looked up through the given helper's getItem, then runs
     * MenuItemHelper.sortDisableOption on both option lists. Nothing happens when pizzaBundle,
     * cloneOption or either options list is null, or when the lists differ in size. actualOption
     * must be non-null whenever pizzaBundle is set, because it is dereferenced before the other
     * checks.
     */
    fun filterData(
        configurableDetailHelperUtil: ConfigurableDetailHelperUtil?, actualOption: ConfigurableProductOption?,
        cloneOption: ConfigurableProductOption?
    ) {
        if (pizzaBundle != null && !pizzaBundle!!.orientation!!.equals(actualOption!!.orientation, ignoreCase = true) &&
            cloneOption != null && actualOption.options != null && cloneOption.options != null
        ) {
            if (actualOption.options.size == cloneOption.options.size) {
                // Items are attached only to the actual group's options, matched by index; the
                // clone group is only sorted.
                for (i in actualOption.options.indices) {
                    val item = configurableDetailHelperUtil!!
                        .getItem(actualOption, i)
                    (actualOption.options[i] as Option).item = item
                }
                // Sort disabled options
                val helper = MenuItemHelper()
                helper.sortDisableOption(cloneOption.options)
                helper.sortDisableOption(actualOption.options)
            }
        }
    }

    /**
     * Returns the live list itself, so changes made by callers change this helper's state.
     */
    fun getActualDataSet(): MutableList<IProductDetail> {
        return actualDataSet
    }

    /**
     * Appends the current item's bundle options, the objects themselves to the actual list and
     * clone() results to the clone list. Nothing is added when there is no items list or no
     * current item, and calling it twice without clearing appends them twice.
     */
    fun getBundleActualAndCloneData() {
        if (getItemsList() != null &&
            configItemSelected!!.getItem() != null &&
            configItemSelected!!.getItem().getBundleProductOptions() != null
        ) {
            for (i in 0 until configItemSelected!!.getItem().getBundleProductOptions().size) {
                val option = configItemSelected!!.getItem()
                    .getBundleProductOptions()[i] as BundleProductOptions
                // Add actual content data as actual state
                actualDataSet.add(option)

                // Add actual content data for clone status
                try {
                    //Make object copy
                    cloneDataSet.add(option.clone() as BundleProductOptions)
                } catch (e: CloneNotSupportedException) {

                }
            }
        }
    }

    fun getCloneDataSet(): MutableList<IProductDetail> {
        return cloneDataSet
    }

    /**
     * Replaces configItemSelected with a fresh instance built around sku: every item is indexed
     * under its "sel1-sel2-sel3" key, and the item whose sku matches supplies the price, stored
     * sel values and current item. With no matching sku the price is 0 and no item is set; with no
     * items list nothing changes.
     */
    fun getConfigItemSelectedData(sku: Int) {
        val items = getItemsList() ?: return
        configItemSelected = ConfigItemSelected()
        configItemSelected!!.setSelectedItem(sku)
        configItemSelected!!.createHashMapForItems()
        var minPrice = 0f
        for (i in items.indices) {
            val item = items[i]
            configItemSelected!!.getHashMapForItems()["" + item.sel1Value + "-" + item.sel2Value + "-" + item.sel3Value] =
                item
            // If several items share the sku, the last one wins.
            if (item.sku.equals(sku)) {
                minPrice = item.finalSpecialPrice
                configItemSelected!!.setSel1Value(item.sel1Value)
                configItemSelected!!.setSel2Value(item.sel2Value)
                configItemSelected!!.setSel3Value(item.sel3Value)
                configItemSelected!!.setItem(item)
            }
        }
        configItemSelected!!.setPrice(minPrice)
    }

    /**
     * clone() is called separately for each list. If cloning fails, the actual list skips the
     * group while the clone list takes the original object.
     */
    fun getConfigurableActualAndCloneData() {
        val configOptionList = getConfigurableProductOptions()

        // Process for all configurable data option list
        for (i in configOptionList.indices) {
            val option = configOptionList[i]

            // Add actual content data as actual state
            try {
                actualDataSet.add(option.clone() as IProductDetail)
            } catch (e: CloneNotSupportedException) {

            }

            // Add actual content data for clone status
            try {
                //Make object copy
                cloneDataSet.add(option.clone() as ConfigurableProductOption)
            } catch (e: CloneNotSupportedException) {
                // Use as of
                cloneDataSet.add(option)
            }
        }
    }

    /**
     * Returns the special price of the item reached by the selected option of the first clone
     * entry, via getItemDefault, provided that entry is a configurable group; the k == 0 test
     * skips every other entry. With several selected options the last one that resolves wins; with
     * none, or no item found, the result is 0.
     */
    fun getDefaultPrice(): Float {
        var defaultPrice = 0f
        for (k in cloneDataSet.indices) {
            if (cloneDataSet[k] is ConfigurableProductOption && k == 0) {
                val option = cloneDataSet[k] as ConfigurableProductOption
                if (option.options != null) {
                    for (l in option.options.indices) {
                        val option1 = option.options[l]
                        if (option1 != null) {
                            if (option1.isSelected == 1) {
                                val item =
                                    getItemDefault(option, l)
                                if (item != null) {
                                    defaultPrice = item.finalSpecialPrice
                                }
                            }
                        }
                    }
                }
            }
        }
        return defaultPrice
    }

    /**
     * Builds a key from the option at selectedOptionIndex in item plus the selections of every
     * configurable group except the first, with missing axes taken from the stored sel values.
     * Groups come from the product source rather than the clone list, so picks made only on the
     * clones are not seen. A later group's selection on the same axis as item overrides item's
     * option.
     */
    fun getItemDefault(
        item: ConfigurableProductOption,
        selectedOptionIndex: Int
    ): Item? {
        var sel1Id = -1
        var sel2Id = -1
        var sel3Id = -1
        if (item.options != null && item.options.size > selectedOptionIndex) {
            val option1 = item.options[selectedOptionIndex] as Option?
            if (option1 != null) {
                if (item.selIndex == 1) {
                    sel1Id = option1.id
                } else if (item.selIndex == 2) {
                    sel2Id = option1.id
                } else if (item.selIndex == 3) {
                    sel3Id = option1.id
                }
            }
        }
        // Group 0 is skipped, so its axis comes only from item or the stored value; e.g. item on
        // axis 1 with option id 4, group 1 selecting 6 on axis 2 and stored sel3Value 2 give
        // "4-6-2".
        for (i in 0 until getConfigurableProductOptions().size) {
            val product = getConfigurableProductOptions()[i]
            if (i != 0) {
                for (j in product.options.indices) {
                    val option1 = product.options[j] as Option?
                    if (option1 != null && option1.isSelected == 1) {
                        if (product.selIndex == 1) {
                            sel1Id = option1.id
                        } else if (product.selIndex == 2) {
                            sel2Id = option1.id
                        } else if (product.selIndex == 3) {
                            sel3Id = option1.id
                        }
                    }
                }
            }
        }
        val defaulthashMap: HashMap<String, Item> =
            configItemSelected!!.getHashMapForItems()
        var defaultkey = ""
        if (sel1Id == -1) {
            defaultkey += "" + configItemSelected!!.sel1Value + "-"
        } else {
            defaultkey += "$sel1Id-"
        }
        if (sel2Id == -1) {
            defaultkey += "" + configItemSelected!!.sel2Value + "-"
        } else {
            defaultkey += "$sel2Id-"
        }
        if (sel3Id == -1) {
            defaultkey += "" + configItemSelected!!.sel3Value
        } else {
            defaultkey += "" + sel3Id
        }
        return defaulthashMap[defaultkey]
    }

    /**
     * Like getItemDefault, but a group after the first whose axis is still unset falls back to its
     * first option's id, so existing groups supply concrete ids instead of the stored sel values.
     */
    fun getItemDefaultBYOP(
        item: ConfigurableProductOption,
        selectedOptionIndex: Int
    ): Item? {
        var sel1Id = -1
        var sel2Id = -1
        var sel3Id = -1
        if (item.options != null && item.options.size > selectedOptionIndex) {
            val option1 = item.options[selectedOptionIndex] as Option?
            if (option1 != null) {
                if (item.selIndex == 1) {
                    sel1Id = option1.id
                } else if (item.selIndex == 2) {
                    sel2Id = option1.id
                } else if (item.selIndex == 3) {
                    sel3Id = option1.id
                }
            }
        }
        for (i in 0 until getConfigurableProductOptions().size) {
            val product = getConfigurableProductOptions()[i]
            if (i != 0) {
                for (j in product.options.indices) {
                    val option1 = product.options[j] as Option?
                    if (option1 != null && option1.isSelected == 1) {
                        if (product.selIndex == 1) {
                            sel1Id = option1.id
                        } else if (product.selIndex == 2) {
                            sel2Id = option1.id
                        } else if (product.selIndex == 3) {
                            sel3Id = option1.id
                        }
                    }
                }
                // Runs after the group's own scan, so the fallback applies only when neither item,
                // an earlier group nor this group set that axis; e.g. an axis-2 group with options
                // 11 and 12 and no selection gives 11.
                if (product.selIndex == 1 && sel1Id == -1 && product.options != null && product.options.size > 0) {
                    sel1Id = (product.options[0] as Option).id
                } else if (product.selIndex == 2 && sel2Id == -1 && product.options != null && product.options.size > 0) {
                    sel2Id = (product.options[0] as Option).id
                } else if (product.selIndex == 3 && sel3Id == -1 && product.options != null && product.options.size > 0) {
                    sel3Id = (product.options[0] as Option).id
                }
            }
        }
        val defaulthashMap: HashMap<String, Item> =
            configItemSelected!!.getHashMapForItems()
        var defaultkey = ""
        if (sel1Id == -1) {
            defaultkey += "" + configItemSelected!!.sel1Value + "-"
        } else {
            defaultkey += "$sel1Id-"
        }
        if (sel2Id == -1) {
            defaultkey += "" + configItemSelected!!.sel2Value + "-"
        } else {
            defaultkey += "$sel2Id-"
        }
        if (sel3Id == -1) {
            defaultkey += "" + configItemSelected!!.sel3Value
        } else {
            defaultkey += "" + sel3Id
        }
        return defaulthashMap[defaultkey]
    }

    /**
     * Like getItem for one option, but when the combined key has no item it rebuilds the key from
     * the selections in actualDataSet instead of the stored sel values. In that scan a selected
     * option in a selIndex 1 group sets sel1Id, and one in any other group sets sel2Id. Axis 3
     * keeps the stored sel3Value unless item itself is on axis 3.
     */
    fun getItemMakeOwnPizza(
        item: ConfigurableProductOption?,
        selectedOptionIndex: Int
    ): Item? {
        if (item == null || item.options == null || item.options.size <= selectedOptionIndex) {
            return null
        }
        var tags = ""
        if (item.selIndex == 1) {
            tags = "" + (item.options[selectedOptionIndex] as Option).id + "-" + configItemSelected!!.sel2Value + "-" + configItemSelected!!.sel3Value
        } else if (item.selIndex == 2) {
            tags = "" + configItemSelected!!.sel1Value + "-" + (item.options[selectedOptionIndex] as Option).id + "-" + configItemSelected!!.sel3Value
        } else if (item.selIndex == 3) {
            tags = "" + configItemSelected!!.sel1Value + "-" + configItemSelected!!.sel2Value + "-" + (item.options[selectedOptionIndex] as Option).id
        }
        if (!configItemSelected!!.getHashMapForItems().containsKey(tags)) {
            // Check for option sel1 id selected
            var sel2Id = -1
            var sel1Id = -1
            for (i in actualDataSet.indices) {
                val option1 = actualDataSet[i]
                if (option1 is ConfigurableProductOption) {
                    for (j in option1.options.indices) {
                        val option2 = option1.options[j]
                        if (option2.isSelected == 1) {
                            if (option1.selIndex == 1) {
                                sel1Id = option2.id
                            } else {
                                sel2Id = option2.id
                            }
                        }
                    }
                    // A group on the other axis with no selection gives its first option id; e.g.
                    // choosing on axis 2 with no selected axis-1 option uses that group's first
                    // option. An axis that nothing sets stays -1 in the key.
                    if (item.selIndex == 2 && option1.selIndex == 1 && sel1Id == -1) {
                        sel1Id = option1.options[0].id
                    } else if (item.selIndex == 1 && option1.selIndex == 2 && sel2Id == -1) {
                        sel2Id = option1.options[0].id
                    }
                }
            }
            if (item.selIndex == 1) {
                tags =
                    "" + (item.options[selectedOptionIndex] as Option).id + "-" + sel2Id + "-" + configItemSelected!!.sel3Value
            } else if (item.selIndex == 2) {
                tags =
                    "" + sel1Id + "-" + (item.options[selectedOptionIndex] as Option).id + "-" + configItemSelected!!.sel3Value
            } else if (item.selIndex == 3) {
                tags = "" + sel1Id + "-" + sel2Id + "-" + (item.options[selectedOptionIndex] as Option).id
            }
        }
        return configItemSelected!!.getHashMapForItems()[tags]
    }

    fun getPizzaBundle(): PizzaBundle? {
        return pizzaBundle
    }

    /**
     * Builds the key the same way as getItem(configOptions), but is read-only: it returns the item
     * for the selected options, with unpicked axes taken from the stored sel values, and changes
     * neither configItemSelected nor the lists.
     */
    fun getSelectedOptionItem(configOptions: List<ConfigurableProductOption>): Item? {
        var sel1Id = -1
        var sel2Id = -1
        var sel3Id = -1
        for (i in configOptions.indices) {
            val option: ConfigurableProductOption = configOptions[i]
            if (option.selIndex == 1) {
                for (j in option.options.indices) {
                    val option1: Option = option.options[j] as Option
                    if (option1.isSelected == 1) {
                        sel1Id = option1.id
                    }
                }
            } else if (option.selIndex == 2) {
                for (j in option.options.indices) {
                    val option1: Option = option.options[j] as Option
                    if (option1.isSelected == 1) {
                        sel2Id = option1.id
                    }
                }
            } else if (option.selIndex == 3) {
                for (j in option.options.indices) {
                    val option1: Option = option.options[j] as Option
                    if (option1.isSelected == 1) {
                        sel3Id = option1.id
                    }
                }
            }
        }
        val hashMapForItems: HashMap<String, Item> =
            configItemSelected!!.getHashMapForItems()
        var key = ""
        if (sel1Id == -1) {
            key += "" + configItemSelected!!.sel1Value + "-"
        } else {
            key += "$sel1Id-"
        }
        if (sel2Id == -1) {
            key += "" + configItemSelected!!.sel2Value + "-"
        } else {
            key += "$sel2Id-"
        }
        if (sel3Id == -1) {
            key += "" + configItemSelected!!.sel3Value
        } else {
            key += "" + sel3Id
        }
        return hashMapForItems[key]
    }

    /**
     * Returns the first variation whose alternateKey contains the option's title, or null when
     * option is null or nothing matches; variations and each alternateKey are dereferenced with
     * !!.
     */
    fun getSelectedVariation(
        pizzaBundle: PizzaBundle,
        option: Option?
    ): Variation? {
        var variation: Variation? = null
        for (i in 0 until pizzaBundle.variations!!.size) {
            if (option != null && (pizzaBundle.variations!![i] as Variation)
                    .alternateKey!!.contains(option.title)
            ) {
                variation = pizzaBundle.variations!![i] as Variation
                break
            }
        }
        return variation
    }

    /**
     * Returns the first option with isSelected 1, or null; each element is dereferenced with !!
     * before the check.
     */
    fun getSelectionOption(optionList: List<Option?>): Option? {
        for (i in optionList.indices) {
            if (optionList[i]!!.isSelected == 1) {
                return optionList[i]
            }
        }
        return null
    }

    /**
     * Same scan as getSelectionOption, returning the option's title instead.
     */
    fun getSelectionOptionName(optionList: List<Option?>): String? {
        for (i in optionList.indices) {
            if (optionList[i]!!.isSelected == 1) {
                return optionList[i]!!.title
            }
        }
        return null
    }

    /**
     * Maps a detail to a layout code. Configurable groups give 1 when orientation is exactly
     * "horizontal" (case-sensitive, unlike the orientation checks elsewhere) and 2 otherwise.
     * Bundle options give 3 for minimum 0 and maximum 1, 7 for minimum 1 and maximum 1, and 4 for
     * any other pair; anything else gives 111. getBundleProductOptionPrice chooses its pricing
     * rule from 3, 4 and 7.
     */
    fun getSubType(detail: IProductDetail?): Int {
        if (detail is ConfigurableProductOption) {
            return if (!TextUtils.isEmpty(detail.orientation) && detail.orientation == "horizontal") 1 else 2
        } else if (detail is BundleProductOptions) {

            //For single selection
            if (detail.minimumQty == 0 && detail.maximumQty == 1) {
                return 3
            } else if (detail.minimumQty == 1 && detail.maximumQty == 1) {
                return 7
            }
            return 4
        }
        return 111
    }

    /**
     * Lists the chosen toppings: each link whose first sub-option is selected adds its title, with
     * ", " before it once text is present as EmptyStringChecker reports, and a selected second
     * sub-option adds its title in parentheses. E.g. Olive (first selected) and Onion (both
     * selected, second titled Extra) give "Olive, Onion (Extra)".
     */
    fun getToppingDescription(productOption: BundleProductOptions?): String {
        val stringBuilder = StringBuilder()
        if (productOption != null && productOption.productLinksList != null) {
            for (i in productOption.productLinksList.indices) {
                val link = productOption.productLinksList[i] as ProductLinks?
                if (link != null && link.subOptionList != null && link.subOptionList.size > 0) {
                    // Check first proportion is selected
                    if ((link.subOptionList[0] as SubOption).selected == 1) {
                        // Add comma separated if not first item
                        if (!EmptyStringChecker.isEmpty(stringBuilder)) {
                            stringBuilder.append(", ")
                        }

                        // Append selected item name
                        stringBuilder.append(link.title)
                    }

                    // Check Second proportion is selected
                    if (link.subOptionList.size > 1 && (link.subOptionList[1] as SubOption).selected == 1) {
                        stringBuilder.append(" (")

                        // Append selected item name
                        stringBuilder.append((link.subOptionList[1] as SubOption).title)
                        stringBuilder.append(")")
                    }
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Adds the current item's special price to the charge of every bundle option in the clone
     * list, so edits made on the clones are priced rather than the actual list. Returns 0 when
     * there is no current item, even if bundle picks exist.
     */
    fun getTotalPrice(): Float {
        var total = 0f
        if (configItemSelected != null && configItemSelected!!.getItem() != null) {
            total = configItemSelected!!.getItem().finalSpecialPrice
            for (k in cloneDataSet.indices) {
                if (cloneDataSet[k] is BundleProductOptions) {
                    total += getBundleProductOptionPrice(cloneDataSet[k] as BundleProductOptions)
                }
            }
        }
        return total
    }

    /**
     * Starts a fresh configItemSelected and indexes every item by its key. It then resolves the
     * item for the selections in the clone list and, if one is found, makes it current with its
     * price, sku and sel values. The clone list must already hold the configurable groups, which
     * is why createRequireData fills it first.
     */
    fun initConfigItemSelected(): ConfigItemSelected {
        configItemSelected = ConfigItemSelected()
        configItemSelected!!.createHashMapForItems()
        val items = getItemsList()
        if (items != null) {
            for (i in items.indices) {
                val item = items[i]
                configItemSelected!!.getHashMapForItems()["" + item.sel1Value + "-" + item.sel2Value + "-" + item.sel3Value] =
                    item
                // Overwritten on each pass, so after the loop the fallback sel values are those of
                // the last item in the list.
                configItemSelected!!.setSel1Value(item.sel1Value)
                configItemSelected!!.setSel2Value(item.sel2Value)
                configItemSelected!!.setSel3Value(item.sel3Value)
            }
        }
        val configurableOptionList: MutableList<ConfigurableProductOption> =
            ArrayList()
        for (p in cloneDataSet.indices) {
            if (cloneDataSet[p] is ConfigurableProductOption) {
                configurableOptionList.add(cloneDataSet[p] as ConfigurableProductOption)
            }
        }
        val selectedItem: Item? = getSelectedOptionItem(configurableOptionList)
        if (selectedItem != null) {
            configItemSelected!!.setItem(selectedItem)
            configItemSelected!!.setPrice(selectedItem.finalSpecialPrice)
            configItemSelected!!.setSelectedItem(selectedItem.sku)

            configItemSelected!!.setSel1Value(selectedItem.sel1Value)
            configItemSelected!!.setSel2Value(selectedItem.sel2Value)
            configItemSelected!!.setSel3Value(selectedItem.sel3Value)
        }
        return configItemSelected!!
    }

    /**
     * Replaces actualDataSet with clones of the configurable groups in customizationList followed
     * by clones of the current item's bundle options. Entries of other types in the list are
     * dropped, and a group whose clone fails is left out.
     */
    fun selectActualOption(customizationList: List<IProductDetail>) {
        // Refill updated data to temp list
        val tempConfigurableOptionList: MutableList<IProductDetail> = ArrayList()
        // Copy option data
        for (i in customizationList.indices) {
            if (customizationList[i] is ConfigurableProductOption) {
                val option1 = customizationList[i] as ConfigurableProductOption
                try {
                    //Clone data
                    tempConfigurableOptionList.add(option1.clone() as ConfigurableProductOption)
                } catch (e: CloneNotSupportedException) {

                }
            }
        }

        // Remove all data from actual list
        actualDataSet.clear()

        // Add a new updated list data to actual
        actualDataSet.addAll(tempConfigurableOptionList)
        // Bundle options come from the current item, not from customizationList, so bundle picks
        // in the given list are not carried over.
        if (configItemSelected!!.getItem() != null && configItemSelected!!.getItem()
                .getBundleProductOptions() != null
        ) {
            for (i in 0 until configItemSelected!!.getItem().getBundleProductOptions().size) {
                val options = configItemSelected!!.getItem()
                    .getBundleProductOptions()[i] as BundleProductOptions
                // Add actual content data as actual state
                try {
                    //Make object copy
                    actualDataSet.add(options.clone() as BundleProductOptions)
                } catch (e: CloneNotSupportedException) {
                }
            }
        }
    }

    /**
     * Rebuilds cloneDataSet from clones of the configurable groups in customizationList, then
     * appends clones of the current item's bundle options. In view mode, a group whose orientation
     * differs from the bundle's is replaced by a clone of the same-id group in actualDataSet when
     * one exists, so the result depends on what actualDataSet holds at call time.
     */
    fun selectCloneOption(
        isViewMode: Boolean,
        customizationList: List<IProductDetail>
    ) {
        val tempConfigurableOptionList: MutableList<IProductDetail> = ArrayList()
        // Refill data with option
        for (i in customizationList.indices) {
            if (customizationList[i] is ConfigurableProductOption) {
                val option1 = customizationList[i] as ConfigurableProductOption
                // Add actual content data for clone status
                try {
                    if (isViewMode) {
                        // pizzaBundle and the group's orientation are dereferenced with !! here.
                        if (!option1.orientation!!
                                .equals(pizzaBundle!!.orientation, ignoreCase = true)
                        ) {
                            // Get actual data set
                            val optionForThisVariant = getActualDataSetForThisVariant(option1)
                            if (optionForThisVariant != null) {
                                tempConfigurableOptionList.add(optionForThisVariant.clone() as ConfigurableProductOption)
                            } else {
                                tempConfigurableOptionList.add(option1.clone() as ConfigurableProductOption)
                            }
                        } else {
                            //Make object copy
                            tempConfigurableOptionList.add(option1.clone() as ConfigurableProductOption)
                        }
                    } else {
                        //Make object copy
                        tempConfigurableOptionList.add(option1.clone() as ConfigurableProductOption)
                    }
                } catch (e: CloneNotSupportedException) {
                }
            }
        }

        // Remove all data from clone list
        cloneDataSet.clear()

        // Add a new updated list data to clone
        cloneDataSet.addAll(tempConfigurableOptionList)
        if (configItemSelected!!.getItem() != null && configItemSelected!!.getItem()
                .getBundleProductOptions() != null
        ) {
            for (i in 0 until configItemSelected!!.getItem().getBundleProductOptions().size) {
                val options = configItemSelected!!.getItem()
                    .getBundleProductOptions()[i] as BundleProductOptions
                // Add bundle option copy to the clone list
                try {
                    //Make object copy
                    cloneDataSet.add(options.clone() as BundleProductOptions)
                } catch (e: CloneNotSupportedException) {
                }
            }
        }
    }

    /**
     * Replaces the list reference, so later calls change the caller's list directly.
     */
    fun setActualDataSet(actualDataSet: MutableList<IProductDetail>) {
        this.actualDataSet = actualDataSet
    }

    /**
     * Replaces the list reference, so later calls change the caller's list directly.
     */
    fun setCloneDataSet(cloneDataSet: MutableList<IProductDetail>) {
        this.cloneDataSet = cloneDataSet
    }

    /**
     * Passes this helper to the shared ConfigureCustomizationHelperUtil instance, which decodes
     * the customization string against it, and returns that instance.
     */
    fun setCustomization(customization: String?): ConfigureCustomizationHelperUtil {
        val instance = ConfigureCustomizationHelperUtil.getInstance()
        instance.decodeConfigurableCustomization(this, customization)
        return instance
    }

    fun setProductDbDto(productDbDto: ProductDbDto?) {
        this.productDbDto = productDbDto
    }

    /**
     * Marks only the link at position as selected; a position outside the list clears every link.
     */
    fun setSelectedAsPerPosition(
        position: Int,
        productLinksList: List<ProductLinks>
    ) {
        for (i in productLinksList.indices) {
            productLinksList[i]
                .selected = if (i == position) 1 else 0
        }
    }

    /**
     * Sorts each list twice, first by selection and then by default flag. Collections.sort is
     * stable, so the second pass keeps the selected-first order among links with the same default
     * value: defaults come first, and within each group selected links lead. E.g. A (neither), B
     * (selected) and C (default) become B, A, C and then C, B, A.
     */
    fun sortingSauceDipsSteps(
        bundleOption1: BundleProductOptions?,
        bundleOption2: BundleProductOptions?
    ) {
        if (bundleOption1 != null && bundleOption1.productLinksList != null && bundleOption2 != null && bundleOption2.productLinksList != null) {
            Collections.sort(
                bundleOption1.productLinksList,
                ProductSauceDipsSelectionCompare()
            )
            Collections.sort(
                bundleOption1.productLinksList,
                ProductSauceDipsDefaultCompare()
            )
            Collections.sort(
                bundleOption2.productLinksList,
                ProductSauceDipsSelectionCompare()
            )
            Collections.sort(
                bundleOption2.productLinksList,
                ProductSauceDipsDefaultCompare()
            )
        }
    }

    /**
     * Same two-pass stable sort as sortingSauceDipsSteps, but both keys come from each link's
     * first sub-option.
     */
    fun sortingToppingsSteps(
        bundleOption1: BundleProductOptions?,
        bundleOption2: BundleProductOptions?
    ) {
        if (bundleOption1 != null && bundleOption1.productLinksList != null && bundleOption2 != null && bundleOption2.productLinksList != null) {
            Collections.sort(
                bundleOption1.productLinksList,
                ProductToppingSelectionCompare()
            )
            Collections.sort(
                bundleOption1.productLinksList,
                ProductToppingDefaultCompare()
            )
            Collections.sort(
                bundleOption2.productLinksList,
                ProductToppingSelectionCompare()
            )
            Collections.sort(
                bundleOption2.productLinksList,
                ProductToppingDefaultCompare()
            )
        }
    }

    /**
     * Puts links with a higher selected value first; a null link counts as 0, and ties keep their
     * order under a stable sort.
     */
    class ProductSauceDipsSelectionCompare : Comparator<ProductLinks?> {
        override fun compare(
            productLinks1: ProductLinks?, productLinks2: ProductLinks?
        ): Int {
            val selected1 = (productLinks1?.selected ?: 0)
            val selected2 = (productLinks2?.selected ?: 0)
            if (selected1 > selected2) {
                return -1
            } else if (selected1 < selected2) {
                return 1
            } else {
                return 0
            }
        }
    }

    /**
     * Puts links with a higher defaultValue first, with null links counting as 0.
     */
    class ProductSauceDipsDefaultCompare : Comparator<ProductLinks?> {
        override fun compare(productLinks1: ProductLinks?, productLinks2: ProductLinks?): Int {
            val defaultValue1 = (productLinks1?.defaultValue ?: 0)
            val defaultValue2 = (productLinks2?.defaultValue ?: 0)
            if (defaultValue1 > defaultValue2) {
                return -1
            } else if (defaultValue1 < defaultValue2) {
                return 1
            } else {
                return 0
            }
        }
    }

    /**
     * Compares the selected flag of each link's first sub-option, higher first; a null link or one
     * with no sub-options counts as 0.
     */
    class ProductToppingSelectionCompare : Comparator<ProductLinks?> {
        override fun compare(productLinks1: ProductLinks?, productLinks2: ProductLinks?): Int {
            val selected1 =
                if (productLinks1 != null && productLinks1.subOptionList != null && productLinks1.subOptionList.size > 0) (productLinks1.subOptionList[0] as SubOption).selected else 0
            val selected2 =
                if (productLinks2 != null && productLinks2.subOptionList != null && productLinks2.subOptionList.size > 0) (productLinks2.subOptionList[0] as SubOption).selected else 0
            if (selected1 > selected2) {
                return -1
            } else if (selected1 < selected2) {
                return 1
            } else {
                return 0
            }
        }
    }

    /**
     * Same as ProductToppingSelectionCompare, but compares the first sub-option's defaultValue.
     */
    class ProductToppingDefaultCompare : Comparator<ProductLinks?> {
        override fun compare(productLinks1: ProductLinks?, productLinks2: ProductLinks?): Int {
            val defaultValue1 =
                if (productLinks1 != null && productLinks1.subOptionList != null && productLinks1.subOptionList.size > 0) (productLinks1.subOptionList[0] as SubOption).defaultValue else 0
            val defaultValue2 =
                if (productLinks2 != null && productLinks2.subOptionList != null && productLinks2.subOptionList.size > 0) (productLinks2.subOptionList[0] as SubOption).defaultValue else 0
            if (defaultValue1 > defaultValue2) {
                return -1
            } else if (defaultValue1 < defaultValue2) {
                return 1
            } else {
                return 0
            }
        }
    }

    /**
     * An index outside the list leaves every option unselected.
     */
    fun updateSelection(optionList: List<Option>, selectedIndex: Int) {
        // Select only the option at the given index
        for (i in optionList.indices) {
            optionList[i].isSelected = if (selectedIndex == i) 1 else 0
        }
    }

    companion object {
        private const val TAG = "ConfigurableDetailHelperUtil"
    }
}
