/*
 * Turns cart, product-customization, address, delivery and minimum-cart data into display strings
 * and spans for the UI. Most text builders put a localized bullet before each entry in a
 * StringBuilder, then pass it to highlightBullets, which colors every bullet. Customization text
 * also goes through buildCustomizedHeader, which puts an uppercase styled header in front. Text
 * and settings come from the shared Localizer, PrefManager preferences and App.appContext, so
 * these must be ready before any method is called. buildCustomizationSummaries builds two option
 * sets for a product, with and without the order's customization, and compares them to write a
 * main summary and a bundle summary.
 */
package app.core.data.util.tracking.analytics

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import com.sydevan.me.App
import com.sydevan.me.data.model.COnfigItemSelected
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.util.CustomTypefaceSpan
import com.kfc.oman.R
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.db.entity.menu.Customization
import com.torlevex.api.db.entity.menu.CustomizationDetailData
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.SavedAddress
import com.torlevex.api.model.menu.BundleProductOptions
import com.torlevex.api.model.menu.Item
import com.torlevex.api.model.menu.ProductLinks
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

object CartTextFormatter {


    @JvmStatic
    fun formatPriceWithCurrency(template: String, currency: String?): String {
        // A null currency yields an empty string without formatting the template.
        if (currency == null) return ""
        PrefManager.getInstance()
        // Joins the uppercased stored country ISO code and the currency with a hyphen; code "xy"
        // with currency "ABC" gives "XY-ABC", which then fills the template's single %s.
        val merged = String.format(
            Locale.ENGLISH,
            "%s-%s",
            PrefManager.getCountryIsoCode().uppercase(Locale.getDefault()),
            currency
        )
        return String.format(Locale.ENGLISH, template, merged)
    }


    @JvmStatic
    fun formatRedHighlight(template: String, value: String): SpannableString {
        val formatted = String.format(Locale.ENGLISH, template, value)
        // The same value string that went into the template is passed to highlightSubstring along
        // with the red color resource.
        return CommonUtils.highlightSubstring(formatted, value, R.color.red, App.appContext)
    }


    @JvmStatic
    fun buildAddOnsText(customizationData: List<CustomizationDetailData>?): SpannableString {
        val builder = StringBuilder()

        customizationData?.let { list ->
            for (i in list.indices) {
                // Only entries whose addons flag is exactly 1 are listed; a qty of 0 or less
                // leaves out the count, so qty 2 and title "Cheese" append bullet + " 2-Cheese ".
                if (list[i].addons == 1) {
                    builder.append(Localizer.getInstance(App.appContext).getString(R.string.bullet))
                    if (list[i].qty > 0) {
                        builder.append(" ")
                        builder.append(list[i].qty)
                        builder.append("-")
                    }
                    builder.append(list[i].title).append(" ")
                }
            }
        }

        // No matching add-ons returns an empty span with no header.
        if (isEmpty(builder)) return SpannableString(builder)

        val localizer = Localizer.getInstance(App.appContext)
        val header = localizer.getString(R.string.add_ons).uppercase(Locale.getDefault())

        // The header goes in front with no separator, so the span offsets below start at 0 and end
        // at header.length.
        builder.insert(0, header)
        val result = SpannableString(builder)

        val typeface = ResourcesCompat.getFont(App.appContext, R.font.rubik_bold)
        val boldSpan = CustomTypefaceSpan(typeface)

        // Size, color and font spans cover only the header, so the add-on lines keep the view's
        // default style.
        result.setSpan(RelativeSizeSpan(0.80f), 0, header.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.setSpan(ForegroundColorSpan(localizer.getColor(R.color.colorAddOnDescText)), 0, header.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.setSpan(boldSpan, 0, header.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The bullet string is compiled as a pattern and matched against the builder, which
        // already holds the header, so match offsets line up with result.
        val pattern = Pattern.compile(
            localizer.getString(R.string.bullet),
            Pattern.CASE_INSENSITIVE
        )
        val matcher: Matcher = pattern.matcher(builder)
        while (matcher.find()) {
            result.setSpan(ForegroundColorSpan(Color.parseColor("#A8C6E5")), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        return result
    }



    /**
     * Returns two texts: index 0 lists default selections for a product without an order
     * customization, and index 1 (with a "customized" header when not empty) lists the selections
     * from the order customization.
     */
    @JvmStatic
    fun buildCustomizationSummaries(
        dto: ProductDbDto,
        productOrderAttribute: Customization?
    ): Array<CharSequence> {
        val mainBuilder = StringBuilder()
        val bundleBuilder = StringBuilder()

        try {
            // Builds the product's option data twice, once with productOrderAttribute and once
            // with null, so the two can be compared option by option.
            val selectedProductData = CustomizationBuilder(dto, productOrderAttribute, null, 0, false).build()
            val defaultData = CustomizationBuilder(dto, null, null, 0, false).build()
            val defaultOptions = defaultData.customizationData
            val selectedOptions = selectedProductData.customizationData

            var selectedItem: Item? = null

            try {
                // For bundle groups, a selected item that differs from the default goes only into
                // the bundle text; otherwise the default item goes into the main text and is
                // copied into the bundle text as well.
                if (dto.typeId.equals("bundle_group", ignoreCase = true)) {
                    selectedItem = if (defaultData.getcOnfigItemSelected().selectedItem != selectedProductData.getcOnfigItemSelected().selectedItem) {
                        appendSelectedItem(dto.itemsList, bundleBuilder, selectedProductData.getcOnfigItemSelected())
                    } else {
                        val item = appendSelectedItem(dto.itemsList, mainBuilder, defaultData.getcOnfigItemSelected())
                        try {
                            bundleBuilder.append(mainBuilder)
                        } catch (e: Exception) { /* no-op */ }
                        item
                    }
                }
            } catch (e: Exception) { /* no-op */ }

            val localizer = Localizer.getInstance(App.appContext)

            if (productOrderAttribute == null) {
                for (ci in defaultOptions.indices) {
                    if (defaultOptions[ci] is BundleProductOptions) {
                        val option = defaultOptions[ci] as BundleProductOptions
                        // An option is skipped only when it is both dependent and an ingredient
                        // (both flags equal 1).
                        if (option.isDependent != 1 || option.ingredient != 1) {
                            for (li in option.productLinksList.indices) {
                                val link = option.productLinksList[li]
                                // Stepper options list every link with a positive quantity as "• N
                                // - name"; other types list only links whose selected flag is 1,
                                // by title.
                                if (option.type.equals("stepper")) {
                                    if (link.selectionQty > 0) {
                                        mainBuilder.append(localizer.getString(R.string.bullet))
                                        mainBuilder.append(" ").append(link.selectionQty).append(" -")
                                        mainBuilder.append(" ").append(link.name).append(" ")
                                    }
                                } else if (link.selected == 1) {
                                    mainBuilder.append(localizer.getString(R.string.bullet))
                                    mainBuilder.append(" ").append(link.title).append(" ")
                                }
                            }
                        }
                    }
                }
            } else {
                if (selectedItem != null) {
                    // Replaces the contents of the default option list in place with the chosen
                    // item's bundle options, so the comparison below runs against that item.
                    defaultOptions.clear()
                    defaultOptions.addAll(selectedItem.bundleProductOptions)
                }

                for (ci in defaultOptions.indices) {
                    val option = defaultOptions[ci] as BundleProductOptions
                    if (option.isDependent != 1 || option.ingredient != 1) {
                        var shownLink: ProductLinks? = null
                        var selectedStepperList: List<ProductLinks>? = null
                        var defaultStepperList: List<ProductLinks>? = null

                        // Only the first selected option at the same position with as many links is compared
                        for (di in selectedOptions.indices) {
                            val selectedOption: BundleProductOptions

                            if (selectedOptions[di] is BundleProductOptions) {
                                selectedOption = selectedOptions[di] as BundleProductOptions
                            } else {
                                continue
                            }

                            if (selectedOption.position != option.position
                                || selectedOption.productLinksList.size != option.productLinksList.size
                            ) {
                                continue
                            }

                            for (lj in selectedOption.productLinksList.indices) {
                                // Only selected links of non-ingredient options count; the first
                                // such link decides the result for this option.
                                if (selectedOption.productLinksList[lj].selected != 1 || selectedOption.ingredient != 0) {
                                    continue
                                }
                                val selectedOptionLink = selectedOption.productLinksList[lj]
                                var matchedLink: ProductLinks? = null
                                var selectedLink: ProductLinks? = null

                                // Scans every link: matchedLink is the last with the same position
                                // and id, selectedLink the last marked selected; a match wins over
                                // the default selection.
                                for (si in option.productLinksList.indices) {
                                    if (option.productLinksList[si].position == selectedOptionLink.position
                                        && option.productLinksList[si].id == selectedOptionLink.id
                                    ) {
                                        matchedLink = option.productLinksList[si]
                                    }
                                    if (option.productLinksList[si].selected == 1) {
                                        selectedLink = option.productLinksList[si]
                                    }
                                }

                                if (matchedLink != null) {
                                    selectedLink = matchedLink
                                }

                                shownLink = selectedLink
                                // When both options are steppers, quantities come from the
                                // selected option only if an id/position match was found,
                                // otherwise from the default list.
                                if (option.type.equals("stepper")
                                    && selectedOption.type.equals("stepper")
                                ) {
                                    selectedStepperList =
                                        if (matchedLink != null) selectedOption.productLinksList else null
                                    defaultStepperList = option.productLinksList
                                } else {
                                    selectedStepperList = null
                                    defaultStepperList = null
                                }

                                break
                            }

                            // Stops after the first option that passes the position and size
                            // check, even when none of its links qualified, leaving shownLink
                            // null.
                            break
                        }

                        if (selectedStepperList == null && defaultStepperList == null) {
                            if (shownLink != null) {
                                bundleBuilder.append(localizer.getString(R.string.bullet))
                                bundleBuilder.append(" ").append(shownLink.title).append(" ")
                            }
                        } else {
                            // Because the size check made both lists the same length, names come
                            // from the default option's links at the same index while quantities
                            // come from the list in use.
                            val list = selectedStepperList ?: defaultStepperList
                            if (list != null) {
                                for (si in list.indices) {
                                    if (list[si].selectionQty > 0) {
                                        val stepperData = if (defaultStepperList != null && defaultStepperList.size > si) {
                                            defaultStepperList[si].name
                                        } else {
                                            list[si].name
                                        }
                                        bundleBuilder.append(localizer.getString(R.string.bullet))
                                        bundleBuilder.append(" ").append(list[si].selectionQty).append(" -")
                                        bundleBuilder.append(" ").append(stepperData).append(" ")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure above is logged and the texts built so far are still returned.
            Log.e("CartTextFormatter", "Could not build customization summaries", e)
        }

        val mainText: CharSequence = highlightBullets(mainBuilder)
        // An empty bundle text is returned as is, without header or spans.
        val bundleText: CharSequence = if (!isEmpty(bundleBuilder)) {
            highlightBullets(buildCustomizedHeader(bundleBuilder))
        } else {
            bundleBuilder
        }
        return arrayOf(mainText, bundleText)
    }


    /**
     * addOnsOnly skips entries whose addons flag is not 0, so only those with addons == 0 are
     * kept; the result is a one-element array holding "" when nothing was appended.
     */
    @JvmStatic
    fun buildCustomizationText(
        customizationDataList: List<CustomizationDetailData>?,
        addOnsOnly: Boolean
    ): Array<CharSequence> {
        val builder = StringBuilder()

        customizationDataList?.let { list ->
            if (list.isNotEmpty()) {
                val localizer = Localizer.getInstance(App.appContext)
                for (customization in list) {
                    if (addOnsOnly && customization.addons != 0) {
                        continue
                    }
                    builder.append(localizer.getString(R.string.bullet))
                    // Entries are written as bullet, optional " qty-", a space and the title, with
                    // no separator after the title, so the next entry's bullet follows directly.
                    if (customization.qty > 0) {
                        builder.append(" ")
                        builder.append(customization.qty)
                        builder.append("-")
                    }
                    builder.append(" ")
                    builder.append(customization.title).append("")
                }
            }
        }

        return arrayOf<CharSequence>(if (isEmpty(builder)) "" else highlightBullets(buildCustomizedHeader(builder)))
    }


    /**
     * Parses the text as a base-16 number and writes its decimal value as an HTML character
     * reference with a leading space; "1F" gives " &#31;", and text that does not parse gives "".
     */
    @JvmStatic
    fun toHtmlEntity(hex: String): String = try {
        " &#" + hex.toLong(16) + ";"
    } catch (e: Exception) {
        ""
    }


    @JvmStatic
    fun formatDecimal(value: Double): String {
        // The stored digit count picks 2, 3, 4 or 5 fraction places; any other value falls back to
        // 2.
        val digits = PrefManager.getInstance().preferences.getInt("DECIMAL_DIGITS", 2)
        val pattern = StringBuilder("0.")
        when (digits) {
            5 -> pattern.append("00000")
            3 -> pattern.append("000")
            4 -> pattern.append("0000")
            else -> pattern.append("00")
        }
        // English symbols keep '.' as the decimal separator, which the regex below depends on.
        val formatter = DecimalFormat(pattern.toString(), DecimalFormatSymbols(Locale.ENGLISH))
        // Removes an all-zero fraction: with 2 digits, 12.0 gives "12.00" and then "12", while
        // 12.5 stays "12.50".
        return String.format(Locale.ENGLISH, formatter.format(value)).replace(
            ("\\." + pattern.toString().substring(2)).toRegex(),
            ""
        )
    }

    @JvmStatic
    fun formatAddress(address: Address?, includeDescription: Boolean): String {
        if (address == null) return ""

        // Compound name wins over villa name, which wins over flat and building; the description
        // is added after a comma only when includeDescription is true.
        return when {
            !isEmpty(address.compoundName) -> {
                if (includeDescription)
                    String.format("%s, %s", address.compoundName, address.description)
                else
                    String.format("%s", address.compoundName)
            }
            !isEmpty(address.villaName) -> {
                if (includeDescription)
                    String.format("%s, %s", address.villaName, address.description)
                else
                    String.format("%s", address.villaName)
            }
            else -> {
                if (includeDescription)
                    String.format("%s, %s, %s", address.flatNum, address.buildingName, address.description)
                else
                    String.format("%s, %s", address.flatNum, address.buildingName)
            }
        }
    }


    @JvmStatic
    fun formatDeliveryType(savedAddress: SavedAddress, formatTemplate: String): String {
        val deliveryType = savedAddress.deliveryType
        val localizer = Localizer.getInstance(App.appContext)

        // Maps the numeric delivery type to a localized label put into the template: 2 delivery, 1
        // carhop or self pickup, 4 dine in, 5 drive through, and any other value delivery.
        return when (deliveryType) {
            2 -> String.format(
                formatTemplate,
                localizer.getString(R.string.delivery)
            )
            1 -> {
                val store = savedAddress.store
                // Pickup shows the carhop label only when the store's address subtype equals
                // "CARHOP" ignoring case; a missing store or subtype falls back to self pickup.
                if (store != null && store.addressSubType != null && "CARHOP".equals(store.addressSubType, ignoreCase = true)) {
                    String.format(formatTemplate, localizer.getString(R.string.carhop))
                } else {
                    String.format(formatTemplate, localizer.getString(R.string.self_pickup))
                }
            }
            4 -> String.format(
                formatTemplate,
                localizer.getString(R.string.dine_in)
            )
            5 -> String.format(
                formatTemplate,
                localizer.getString(R.string.drive_through)
            )
            else -> String.format(
                formatTemplate,
                localizer.getString(R.string.delivery)
            )
        }
    }

    @JvmStatic
    fun buildMinCartMessage(
        isCnotApplied: Boolean,
        cartValue: Float,
        minCart: Float,
        highlightColor: Int,
        minCartWithC: Float
    ): SpannableString {
        val pref = PrefManager.getInstance()

        val cNotAppliedDefault = Localizer.getInstance(App.appContext).getString(R.string.min_cart_c_not_applied)
        // The message template comes from preferences and falls back to the localized resource
        // when that key is not stored.
        var messageFormat = pref.preferences.getString("MIN_CART_MSG_C_NOT_APPLIED", cNotAppliedDefault)
        var remaining = minCart - cartValue

        if (!isCnotApplied) {
            // With the flag false the amount becomes minCartWithC - cartValue + minCart; for
            // minCartWithC 4, cartValue 3, minCart 5 that is 6, whereas the other branch gives 5 -
            // 3 = 2.
            remaining = minCartWithC - cartValue + minCart
            val appliedPref = PrefManager.getInstance()
            val cAppliedDefault = Localizer.getInstance(App.appContext).getString(R.string.min_cart_c_applied)
            messageFormat = appliedPref.preferences.getString("MIN_CART_MSG_C_APPLIED", cAppliedDefault)
        }

        val amount = formatDecimal(remaining.toDouble())
        AppComponent.getInstance().currencyHelper
        // The literal ${minCartValue} placeholder is replaced with the formatted amount, a space
        // and the currency.
        val message = messageFormat!!.replace(
            "\${minCartValue}",
            String.format("%s %s", amount, CurrencyHelper.getCurrency())
        )

        val highlightAmount = formatDecimal(remaining.toDouble())
        AppComponent.getInstance().currencyHelper
        // Builds the same amount-and-currency text again so the string passed to
        // highlightSubstring equals what was put into the message.
        val digits = String.format("%s %s", highlightAmount, CurrencyHelper.getCurrency())
        return CommonUtils.highlightSubstring(message, digits, highlightColor, App.appContext)
    }

    @JvmStatic
    fun appendSelectedItem(items: List<Item>, builder: StringBuilder, selected: COnfigItemSelected): Item? {
        for (item in items) {
            if (item.sku == selected.selectedItem) {
                if (!isEmpty(item.title)) {
                    val localizer = Localizer.getInstance(App.appContext)
                    builder.append(localizer.getString(R.string.bullet)).append(" ").append(item.title).append(" ")
                }
                return item
            }
        }
        return null
    }

    @JvmStatic
    fun buildServiceTypeTitle(serviceType: String): String {
        val pref = PrefManager.getInstance()
        val defaultFormat = Localizer.getInstance(App.appContext).getString(R.string.service_type_not_avaible)
        // The stored template, or the localized default, has every {service_type} placeholder
        // replaced with the given name.
        return pref.preferences.getString("SERVICE_TYPE_TITLE", defaultFormat)!!.replace("{service_type}", serviceType)
    }

    @JvmStatic
    fun buildServiceTypeDescription(serviceType: String): String {
        val pref = PrefManager.getInstance()
        val defaultFormat = Localizer.getInstance(App.appContext).getString(R.string.service_type_description)
        return pref.preferences.getString("SERVICE_TYPE_DESCRIPTION", defaultFormat)!!.replace("{service_type}", serviceType)
    }

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun isValidLanguageText(value: String): Boolean {
        val currentLang = LanguageUtils.getPreferenceValue()
        ConfigHolder.getInstance()

        if (currentLang.equals("En", ignoreCase = true)) {
            var ci = 0
            while (ci < value.length) {
                if (Character.UnicodeBlock.of(value[ci]) == Character.UnicodeBlock.ARABIC) {
                    return false
                }
                ci += 1
            }
        }

        val langNow = LanguageUtils.getPreferenceValue()
        ConfigHolder.getInstance()

        return !(langNow.equals("Ar", ignoreCase = true) && value.matches(".*[a-zA-Z].*".toRegex()))
    }

    @JvmStatic
    fun highlightBullets(source: CharSequence): SpannableStringBuilder {
        val sb = SpannableStringBuilder(source)
        val localizer = Localizer.getInstance(App.appContext)
        val pattern = Pattern.compile(
            localizer.getString(R.string.bullet),
            Pattern.CASE_INSENSITIVE
        )
        val matcher = pattern.matcher(source)
        while (matcher.find()) {
            sb.setSpan(ForegroundColorSpan(Color.parseColor("#A8C6E5")), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return sb
    }

    @JvmStatic
    fun buildCustomizedHeader(builder: StringBuilder): SpannableString {
        val localizer = Localizer.getInstance(App.appContext)
        val header = localizer.getString(R.string.customized).uppercase(Locale.getDefault())

        builder.insert(0, header)
        val result = SpannableString(builder)

        PrefManager.getInstance()
        // English uses the Rubik semibold font for the header; any other language uses Cairo
        // semibold.
        val fontRes = if (PrefManager.getAppLanguage().equals("En", ignoreCase = true)) {
            R.font.rubik_semi_bold
        } else {
            R.font.cairo_semibold
        }

        val typeface = ResourcesCompat.getFont(App.appContext, fontRes)
        val boldSpan = CustomTypefaceSpan(typeface)

        result.setSpan(RelativeSizeSpan(0.80f), 0, header.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.setSpan(ForegroundColorSpan(localizer.getColor(R.color.customise_blue)), 0, header.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.setSpan(boldSpan, 0, header.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return result
    }
}
