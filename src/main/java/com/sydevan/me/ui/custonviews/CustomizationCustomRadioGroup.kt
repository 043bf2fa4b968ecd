/*
 * Shows one customization step of a product as a vertical list of radio-style rows and reports
 * each choice through LiveData. One of two init overloads fills the list. The source is either a
 * bundle step's product links or a configurable option's values, which are resolved to items by
 * SKU. Either way at most five rows are shown, plus a "more" row, and each row is also stored in a
 * map by id so the setSelection methods can later restore checked state without rebuilding the
 * list. Every tap lands in onClick, which picks a branch from the tapped view's class and from
 * selectionMode, so setReuiredSelection has to be called before taps do anything. A new choice
 * rewrites the selected flags on the shared model objects, redraws every row's radio button and
 * optional Lottie animation, logs analytics and emits the changed model, while sub-option taps
 * (mode 2) also need the group to sit inside a CustomizationCheckboxButton within a
 * CustomizationCheckboxGroup.
 */
package com.sydevan.me.ui.custonviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView

import com.airbnb.lottie.LottieAnimationView
import com.sydevan.me.App
import com.sydevan.me.data.model.BundleWithDependableStepsModel
import com.sydevan.me.data.model.COnfigItemSelected
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.util.GlideWrapper
import com.kfc.oman.R
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.menu.BundleProductOptions
import com.torlevex.api.model.menu.ConfigurableProductOption
import com.torlevex.api.model.menu.Item
import com.torlevex.api.model.menu.Option
import com.torlevex.api.model.menu.ProductLinks
import com.torlevex.api.model.menu.SubOption

import java.util.HashMap

import app.core.data.util.tracking.analytics.AnalyticsEvents
import app.core.data.util.tracking.analytics.FirebaseEventTracker
import app.core.data.util.tracking.analytics.CartTextFormatter
import app.core.data.util.tracking.analytics.CurrencyHelper
import app.core.data.util.tracking.analytics.Localizer
import app.core.data.util.tracking.analytics.ResultLiveData

/**
 * The group is its own click listener for every row and for the more row, so onClick tells them
 * apart only by view class. LinearLayout children are sub-option rows, RelativeLayout children are
 * option or bundle rows, and an AppCompatTextView is the more row.
 */
class CustomizationCustomRadioGroup : LinearLayout, View.OnClickListener {
    /**
     * Assigned only by init. Because it is lateinit, calling createProductView, createOptionView
     * or addMoreView before any init throws UninitializedPropertyAccessException.
     */
    lateinit var inflater: LayoutInflater
    /**
     * Set to the menu option by the configurable init; in mode 0 only its selIndex is read, to
     * choose which of the three selection values a tap overwrites.
     */
    lateinit var secondOption: ConfigurableProductOption
    /**
     * Set to the saved option passed to init; mode 0 taps write isSelected flags into its options
     * list by child position and then emit this same object.
     */
    lateinit var thirdOption: ConfigurableProductOption
    /**
     * Bundle step whose productLinksList selected flags are rewritten on every mode 1 tap and
     * copied into by setSelectionOfBundleProductViews.
     */
    var bundleOptions: BundleProductOptions? = null
    /**
     * Must be assigned from outside before any mode 2 tap or setSelectionForSuboptions call; its
     * subOptionList is indexed by child position in onClick and by list position in
     * setSelectionForSuboptions.
     */
    lateinit var subOptionLinks: ProductLinks
    /**
     * Keyed by the three selector values joined with dashes, the same shape getItemForIndex
     * builds.
     */
    lateinit var itemsBySku: HashMap<String, Item>
    /**
     * Filled by createOptionView with the item found for each row position; being lateinit, it has
     * to be assigned before the configurable init builds rows.
     */
    lateinit var itemsByIndex: HashMap<Int, Item>
    /**
     * Holds the three current selector values and the selected SKU; mode 0 taps overwrite one
     * value and selectedItem in place.
     */
    lateinit var selection: COnfigItemSelected
    private val bundleStepsLiveData = ResultLiveData<BundleWithDependableStepsModel>()
    private val configurableOptionLiveData = ResultLiveData<ConfigurableProductOption>()
    /**
     * Emitted with subOptionLinks after a user tap in mode 2.
     */
    val productLinksLiveData = ResultLiveData<ProductLinks>()
    /**
     * Emitted with subOptionLinks while setSelectionForSuboptions restores state, keeping
     * programmatic restores apart from user taps on productLinksLiveData.
     */
    val tempProductLinksLiveData = ResultLiveData<ProductLinks>()
    /**
     * With 8 links, init shows 5 rows and a more row built with the count 3.
     */
    val maxVisibleItems = 5
    /**
     * Product rows by link id, so setSelectionOfBundleProductViews can find a row from a model
     * without walking children; init removes views but does not clear this map.
     */
    val productViews = HashMap<Int, RelativeLayout>()
    /**
     * Option rows by Option id, read by setSelectionsForOptions; rows that resolved to no item are
     * never added.
     */
    val optionViews = HashMap<Int, RelativeLayout>()
    /**
     * Sub-option rows by sub-option id, read only by setSelectionForSuboptions.
     */
    val subOptionViews = HashMap<Int, LinearLayout>()
    /**
     * Carries the selection mode (0 or 1) of the group whose more row was tapped.
     */
    private val moreClicked = ResultLiveData<Event<Int>>()
    /**
     * Source of selIndex and option ids for getItemForIndex; while it is null that method always
     * returns null.
     */
    var firstOption: ConfigurableProductOption? = null
    var firstBundleOptions: BundleProductOptions? = null
    var productLinks: ProductLinks? = null
    var showPrices: Boolean = false
    var screenName: String? = null
    var analyticsCategory: String? = null
    var product: ProductDbDto? = null
    /**
     * -1 matches no branch in onClick, so taps are ignored until setReuiredSelection sets 0, 1 or
     * 2.
     */
    var selectionMode = -1

    /**
     * These three getters expose the private LiveData read-only, so only onClick can emit on them.
     */
    val bundleWithDependableStepsModelLiveData: ResultLiveData<BundleWithDependableStepsModel> get() = bundleStepsLiveData

    val configurableProductOptionLiveData: ResultLiveData<ConfigurableProductOption> get() = configurableOptionLiveData

    val moreClickedLiveData: ResultLiveData<Event<Int>> get() = moreClicked

    /**
     * The usual View constructors do no setup of their own; nothing is drawn until one of the init
     * overloads runs.
     */
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * A bundle step shown as radio rows: one row per product link, the first five at once and a
     * "more" row for the rest.
     */
    fun init(inflater: LayoutInflater, screenName: String?, product: ProductDbDto?, category: String?,
             options: BundleProductOptions?, selection: COnfigItemSelected?) {
        this.inflater = inflater
        this.screenName = screenName
        this.product = product
        this.analyticsCategory = category
        bundleOptions = options
        firstBundleOptions = options
        // selection is lateinit and is replaced only when a value is given, so a null argument
        // keeps the earlier value, or leaves it unset on a first call.
        if (selection != null) this.selection = selection
        // Clears rows from any earlier init before rebuilding, so calling init again does not
        // stack rows.
        removeAllViews()
        // A null step or null link list ends here with an empty group, after the fields above have
        // already been set.
        val links = options?.productLinksList ?: return
        // Rows are added in list order from child 0, which lets mode 1 taps use the child index as
        // the link index.
        links.take(maxVisibleItems).forEach { addView(createProductView(it)) }
        // For 7 links this adds 5 rows and a more row built with the count 2; the more row is
        // always the last child.
        if (links.size > maxVisibleItems) addMoreView(links.size - maxVisibleItems)
    }

    /**
     * A configurable option (size, flavour...) shown as radio rows: one row per option that has an
     * item for the current selection, the first five at once and a "more" row for the rest.
     */
    fun init(inflater: LayoutInflater, screenName: String?, product: ProductDbDto?, category: String?,
             itemsBySku: HashMap<String, Item>, savedOption: ConfigurableProductOption, menuOption: ConfigurableProductOption,
             selection: COnfigItemSelected, showPrices: Boolean) {
        this.inflater = inflater
        this.screenName = screenName
        this.product = product
        this.analyticsCategory = category
        this.itemsBySku = itemsBySku
        this.selection = selection
        this.showPrices = showPrices
        // firstOption and secondOption point at the same menu option, so the SKU lookup and the
        // selIndex read in onClick agree.
        firstOption = menuOption
        secondOption = menuOption
        thirdOption = savedOption
        removeAllViews()
        // A menu option without an options list leaves the group empty.
        val options = menuOption.options ?: return
        for (i in 0 until minOf(options.size, maxVisibleItems)) {
            // A hidden plain View stands in for an option with no item, so child i keeps matching
            // option i. For 3 options where option 1 has no item, the children are row 0, a hidden
            // View, and row 2.
            addView(createOptionView(options[i] as Option, i) ?: View(context).apply { visibility = View.GONE })
        }
        // The more row count covers every option beyond five, including ones that may have no
        // item.
        if (options.size > maxVisibleItems) addMoreView(options.size - maxVisibleItems)
    }

    /** How taps on the rows are read: 0 configurable option, 1 bundle step, 2 sub-options. */
    fun setReuiredSelection(mode: Int) {
        // Mode 0 and 1 also choose which value a more-row tap emits; mode 2 emits nothing for it.
        selectionMode = mode
    }

    /**
     * Builds one bundle row from the shared layout, with the image at child 0, the radio button at
     * child 1 and an optional Lottie animation at child 2. onClick and the setSelection methods
     * reach children by these same positions. The row is registered in productViews under the link
     * id and clicks go to this group.
     */
    fun createProductView(productLinks1: ProductLinks): RelativeLayout {
        // Inflating with a null root means the layout's own root layout_ attributes are not
        // applied; addView later gives the row default LinearLayout params.
        val productView =
            inflater.inflate(R.layout.layout_radio_button, null) as RelativeLayout
        val textView = productView.findViewById<View>(R.id.rb_msg) as AppCompatRadioButton
        // direction and alignment depend on whether the language is Arabic
        val language = PrefManager.getLanguage()
        textView.layoutDirection =
            if (!language.equals("Ar", true)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        val appLanguage = PrefManager.getLanguage()
        textView.textAlignment =
            if (appLanguage.equals("Ar", true)) View.TEXT_ALIGNMENT_VIEW_END else View.TEXT_ALIGNMENT_TEXT_START
        // Taken by position rather than id, so the layout must keep the radio button as its second
        // child.
        val nameView = productView.getChildAt(1) as AppCompatRadioButton
        val itemPrice = productLinks1.price
        val productPrice = Localizer.getInstance(
            App.appContext
        ).getString(R.string.txt_product_price_for_customization)
        // The template takes the formatted price first and the currency second; it is built even
        // when the price is zero and then left unused.
        val formattedPrice = java.lang.String.format(
            productPrice, CartTextFormatter.formatDecimal(itemPrice.toDouble()), CurrencyHelper.getCurrency()
        )
        // An exact zero price shows only the link name; any other price goes through
        // product_name_price with the name first and the formatted price second.
        val productNameAndPrice: String? = if (itemPrice == 0.0f) {
            productLinks1.name
        } else {
            java.lang.String.format(
                Localizer.getInstance(
                    App.appContext
                ).getString(R.string.product_name_price), productLinks1.name, formattedPrice
            )
        }
        val productIcon = productView.getChildAt(0) as AppCompatImageView
        // The thumbnail goes through loadImage, so a missing image shows the placeholder
        // background.
        loadImage(productIcon, productLinks1.imageThumbnail)
        nameView.text = productNameAndPrice
        // Two links with the same id would leave only the later row in the map.
        productViews[productLinks1.id] = productView
        productView.setOnClickListener(this)
        return productView
    }


    /**
     * The more row is an AppCompatTextView, which routes its taps to the third branch of onClick;
     * its text is the more string formatted with the hidden count.
     */
    fun addMoreView(extra: Int) {
        val textView: AppCompatTextView =
            inflater.inflate(R.layout.item_text_more, null) as AppCompatTextView
        textView.setOnClickListener(this)
        textView.text = java.lang.String.format(
            Localizer.getInstance(
                App.appContext
            ).getString(R.string.more), extra.toString()
        )
        textView.setOnClickListener(this)
        // Appended after the visible rows, so it never shifts the child index of a row.
        addView(textView)
    }

    /**
     * Finds the item an option value would select by swapping that value into the current
     * selection. The SKU keeps two parts from selection and puts the option's id at the position
     * given by selIndex. For example, selIndex 2 with sel1Value 10, option id 7 and sel3Value 3
     * looks up "10-7-3".
     */
    fun getItemForIndex(index: Int): Item? {

        // A null firstOption, a null options list or an index past its end all give null.
        firstOption?.let { option ->

            if (option.options != null && option.options.size > index) {
                // Stays empty when selIndex is not 1, 2 or 3, and the lookup below then uses that
                // empty key.
                var sku = ""
                if (option?.selIndex == 1) {
                    sku = (option.options[index] as Option).id.toString() + "-" + selection.sel2Value + "-" + selection.sel3Value
                } else if (option?.selIndex == 2) {
                    sku = "${selection.sel1Value}-${(option.options[index] as Option).id}-${selection.sel3Value}"
                } else if (option?.selIndex == 3) {
                    sku = "${selection.sel1Value}-${selection.sel2Value}-${(option.options[index] as Option).id}"
                }
                // The result is null when the built SKU has no entry in itemsBySku.
                return itemsBySku[sku]
            }
        }
        return null
    }

    /**
     * Builds one configurable-option row with the same child layout as createProductView. Returns
     * null, and adds nothing to the maps, when no item matches the index. Callers must put a hidden
     * placeholder in place of a null row, or child indexes stop lining up with option indexes.
     */
    fun createOptionView(subOption: Option, index: Int): RelativeLayout? {
        val optionView = inflater.inflate(R.layout.layout_radio_button, null) as RelativeLayout
        val textView = optionView.findViewById<View>(R.id.rb_msg) as AppCompatRadioButton
        // direction and alignment depend on whether the language is Arabic
        val language = PrefManager.getLanguage()
        textView.layoutDirection =
            if (!language.equals("Ar", true)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        val appLanguage = PrefManager.getLanguage()
        textView.textAlignment =
            if (appLanguage.equals("Ar", true)) View.TEXT_ALIGNMENT_VIEW_END else View.TEXT_ALIGNMENT_TEXT_START
        val nameView = optionView.getChildAt(1) as AppCompatRadioButton
        // The item lookup runs after inflating, so an index without an item discards the inflated
        // row.
        val item = getItemForIndex(index) ?: return null
        // Keyed by position, matching the index the caller passed.
        itemsByIndex[index] = item
        // With showPrices false the price is forced to zero, so the row shows the title alone.
        val itemPrice = if (showPrices) item.finalPrice else 0f
        val productPrice = Localizer.getInstance(
            App.appContext
        ).getString(R.string.txt_product_price_for_customization)
        val formattedPrice = java.lang.String.format(
            productPrice, CartTextFormatter.formatDecimal(itemPrice.toDouble()), CurrencyHelper.getCurrency()
        )
        // The label uses the option title while the image comes from the resolved item.
        val productNameAndPrice: String? = if (itemPrice == 0.0f) {
            subOption.title
        } else {
            java.lang.String.format(
                Localizer.getInstance(
                    App.appContext
                ).getString(R.string.product_name_price), subOption.title, formattedPrice
            )
        }
        val productIcon = optionView.getChildAt(0) as AppCompatImageView
        loadImage(productIcon, item.imageThumbnail)
        nameView.text = productNameAndPrice
        // Keyed by Option id, the key setSelectionsForOptions uses to find this row again.
        optionViews[subOption.id] = optionView
        optionView.setOnClickListener(this)

        return optionView
    }

    /**
     * A tap on a row that is already checked does nothing in every mode, so an observer only hears
     * about real changes.
     */
    override fun onClick(view: View?) {
        when (view) {
            is LinearLayout -> {
                // Sub-option rows are LinearLayouts whose child 1 is a LinearLayout holding the
                // radio button at its child 0, with an optional Lottie animation at row child 2.
                if (selectionMode == 2) {
                    val mainLayout: LinearLayout = view
                    val rowView: LinearLayout = mainLayout.getChildAt(1) as LinearLayout
                    val radioButton: AppCompatRadioButton = rowView.getChildAt(0) as AppCompatRadioButton
                    val checked: Boolean = radioButton.isChecked
                    if (!checked) {
                        // Every child must be such a row, and subOptionList must have at least
                        // childCount entries, because both are indexed by i. All flags are cleared
                        // and only the tapped row's flag is set to 1.
                        for (i in 0 until this.childCount) {
                            subOptionLinks.subOptionList[i].selected = 0
                            if (getChildAt(i) == mainLayout) {
                                subOptionLinks.subOptionList[i].selected = 1
                                val selectedView = getChildAt(i) as LinearLayout
                                val rv: LinearLayout = selectedView.getChildAt(1) as LinearLayout
                                val rbtn: AppCompatRadioButton = rv.getChildAt(0) as AppCompatRadioButton
                                rbtn.isChecked = true
                                // When a row has an animation, the checked row plays it and hides
                                // the radio drawable behind a transparent one; unchecked rows hide
                                // it and get the selector drawable back.
                                if (selectedView.childCount > 2 && selectedView.getChildAt(2) is LottieAnimationView) {
                                    val lottieAnimationView =
                                        selectedView.getChildAt(2) as LottieAnimationView
                                    lottieAnimationView.visibility = View.VISIBLE
                                    lottieAnimationView.playAnimation()
                                    rbtn.setButtonDrawable(R.color.transparent)
                                }

                                // Analytics are logged only for the newly chosen row, with its
                                // sub-option title.
                                FirebaseEventTracker.logCustomizationSelected(
                                    screenName,
                                    analyticsCategory,
                                    subOptionLinks.subOptionList[i].title
                                )
                                AnalyticsEvents.sendProductCustomization(
                                    screenName,
                                    analyticsCategory,
                                    subOptionLinks.subOptionList[i].title,
                                    product
                                )

                            } else {
                                val selectedView = (getChildAt(i) as LinearLayout)
                                val rv1: LinearLayout = selectedView.getChildAt(1) as LinearLayout
                                val rbtn1: AppCompatRadioButton = rv1.getChildAt(0) as AppCompatRadioButton
                                rbtn1.isChecked = false
                                if (selectedView.childCount > 2 && selectedView.getChildAt(2) is LottieAnimationView) {
                                    val lottieAnimationView =
                                        selectedView.getChildAt(2) as LottieAnimationView
                                    lottieAnimationView.visibility = View.GONE
                                    rbtn1.setButtonDrawable(R.drawable.radio_btn_option_selector)
                                }
                            }

                        }
                        // Marks the enclosing checkbox row and its product link as selected, which
                        // depends on the parent hierarchy described at selectChildRadio.
                        selectChildRadio(mainLayout)
                        // Emits the same subOptionLinks object that was just changed, not a copy
                        // made here.
                        productLinksLiveData.setValue(subOptionLinks)
                    }

                }

            }
            is RelativeLayout -> {
                // Mode 0 handles configurable option rows built by the configurable init.
                if (selectionMode == 0) {
                    val selectedView = view
                    val checked = (selectedView.getChildAt(1) as AppCompatRadioButton).isChecked
                    if (!checked) {
                        // Each child index resets the option at that index, including hidden
                        // placeholders and the more row, whose index 5 exists in the list because
                        // the more row is only added when there are more than five options.
                        for (i in 0 until this.childCount) {
                            (thirdOption.options[i] as Option).isSelected = 0
                            if (getChildAt(i) is RelativeLayout) {
                                if (getChildAt(i) == selectedView) {
                                    // The item comes from firstOption at index i while the flag
                                    // goes to thirdOption at index i, so both lists must share
                                    // order.
                                    val item = getItemForIndex(i)
                                    (thirdOption.options[i] as Option).isSelected = 1
                                    // Picks which selector value the tap replaces. For example,
                                    // selIndex 2 and an item whose sel2Value is 7 sets sel2Value
                                    // to 7 and selectedItem to the item's sku; any value other
                                    // than 1 or 2 writes sel3Value.
                                    val selectionIndex: Int = secondOption.selIndex
                                    // With no item the selection is left as it was, but the row is
                                    // still checked and logged below.
                                    if (item != null) {
                                        selection.selectedItem = item.sku
                                        if (selectionIndex == 1) {
                                            selection.sel1Value = item.sel1Value
                                        } else if (selectionIndex == 2) {
                                            selection.sel2Value = item.sel2Value
                                        } else {
                                            selection.sel3Value = item.sel3Value
                                        }
                                    }

                                    ((getChildAt(i) as RelativeLayout).getChildAt(1) as AppCompatRadioButton).isChecked = true
                                    if ((getChildAt(i) as RelativeLayout).childCount > 2 && (getChildAt(
                                            i
                                        ) as RelativeLayout).getChildAt(2) is LottieAnimationView
                                    ) {
                                        val lottieAnimationView =
                                            (getChildAt(i) as RelativeLayout).getChildAt(2) as LottieAnimationView
                                        lottieAnimationView.visibility = View.VISIBLE
                                        lottieAnimationView.playAnimation()
                                        ((getChildAt(i) as RelativeLayout).getChildAt(1) as AppCompatRadioButton).setButtonDrawable(
                                            R.color.transparent
                                        )
                                    }

                                    FirebaseEventTracker.logCustomizationSelected(
                                        screenName,
                                        analyticsCategory,
                                        thirdOption.options[i].title
                                    )
                                    AnalyticsEvents.sendProductCustomization(
                                        screenName,
                                        analyticsCategory,
                                        thirdOption.options[i].title,
                                        product
                                    )

                                } else {
                                    if ((getChildAt(i) as RelativeLayout).childCount > 2 && (getChildAt(
                                            i
                                        ) as RelativeLayout).getChildAt(2) is LottieAnimationView
                                    ) {
                                        val lottieAnimationView =
                                            (getChildAt(i) as RelativeLayout).getChildAt(2) as LottieAnimationView
                                        lottieAnimationView.visibility = View.GONE
                                        ((getChildAt(i) as RelativeLayout).getChildAt(1) as AppCompatRadioButton).setButtonDrawable(
                                            R.drawable.radio_btn_option_selector
                                        )
                                    }
                                    ((getChildAt(i) as RelativeLayout).getChildAt(1) as AppCompatRadioButton).isChecked = false
                                }
                            }
                        }
                        // Emits thirdOption with the updated isSelected flags after every row has
                        // been redrawn.
                        configurableOptionLiveData.setValue(thirdOption)
                    }
                } else if (selectionMode == 1) {
                    val selectedView = view
                    val checked = (selectedView.getChildAt(1) as AppCompatRadioButton).isChecked
                    if (!checked) {
                        // Collects the dependent steps of the link that was selected before and of
                        // the link just tapped, so an observer can swap one set of steps for the
                        // other.
                        val model = BundleWithDependableStepsModel()
                        // Makes the clearing pass over all links run once, at the first row child,
                        // before any row is compared with the tapped view.
                        var flag = false
                        for (i in 0 until this.childCount) {
                            if (getChildAt(i) is RelativeLayout) {
                                if (!flag) {
                                    val currentOptions = bundleOptions
                                    if (currentOptions != null) {
                                        // Covers the whole link list, including links behind the
                                        // more row. If several links were selected with dependent
                                        // steps, the last one's steps become the previous steps.
                                        for (j in 0 until currentOptions.productLinksList.size) {
                                            if (currentOptions.productLinksList[j].dependentSteps != null &&
                                                !currentOptions.productLinksList[j].dependentSteps.isEmpty() &&
                                                currentOptions.productLinksList[j].selected == 1
                                            ) {
                                                model.setPreviousSteps(currentOptions.productLinksList[j].dependentSteps)
                                            }
                                            currentOptions.productLinksList[j].selected = 0
                                        }
                                    }
                                    flag = true
                                }
                                if (getChildAt(i) == selectedView) {
                                    // Child index i equals link index i because init adds product
                                    // rows in list order from child 0.
                                    bundleOptions!!.productLinksList[i].selected = 1
                                    // The tapped link's dependent steps are passed as they are,
                                    // even when absent or empty.
                                    model.setNewSteps(bundleOptions!!.productLinksList[i].dependentSteps)
                                    ((getChildAt(i) as RelativeLayout).getChildAt(1) as AppCompatRadioButton).isChecked = true
                                    if ((getChildAt(i) as RelativeLayout).childCount > 2 && (getChildAt(
                                            i
                                        ) as RelativeLayout).getChildAt(2) is LottieAnimationView
                                    ) {
                                        val lottieAnimationView =
                                            (getChildAt(i) as RelativeLayout).getChildAt(2) as LottieAnimationView
                                        lottieAnimationView.visibility = View.VISIBLE
                                        lottieAnimationView.playAnimation()
                                        ((getChildAt(i) as RelativeLayout).getChildAt(1) as AppCompatRadioButton).setButtonDrawable(
                                            android.R.color.transparent
                                        )
                                    }
                                    // Analytics use the tapped link's title.
                                    FirebaseEventTracker.logCustomizationSelected(
                                        screenName,
                                        analyticsCategory,
                                        bundleOptions!!.productLinksList[i].title
                                    )
                                    AnalyticsEvents.sendProductCustomization(
                                        screenName,
                                        analyticsCategory,
                                        bundleOptions!!.productLinksList[i].title,
                                        product
                                    )


                                } else {
                                    ((getChildAt(i) as RelativeLayout).getChildAt(1) as AppCompatRadioButton).isChecked = false
                                    if ((getChildAt(i) as RelativeLayout).childCount > 2 && (getChildAt(
                                            i
                                        ) as RelativeLayout).getChildAt(2) is LottieAnimationView
                                    ) {
                                        val lottieAnimationView =
                                            (getChildAt(i) as RelativeLayout).getChildAt(2) as LottieAnimationView
                                        lottieAnimationView.visibility = View.GONE
                                        ((getChildAt(i) as RelativeLayout).getChildAt(1) as AppCompatRadioButton).setButtonDrawable(
                                            R.drawable.radio_btn_option_selector
                                        )
                                    }
                                }
                            }
                        }
                        // The model carries bundleOptions with its flags already updated, so
                        // observers read the new selection from it.
                        model.setBundleProductOptions(bundleOptions)
                        bundleStepsLiveData.setValue(model)
                    }
                }
            }

            is AppCompatTextView -> {
                // The more row emits the mode as a one-off Event; in mode 2 a more-row tap emits
                // nothing.
                if (selectionMode == 0) {
                    moreClicked.setValue(Event(0))

                } else if (selectionMode == 1) {
                    moreClicked.setValue(Event(1))
                }
            }
        }
    }


    /**
     * Restores sub-option rows from a list of sub-options, matching rows by id and flags by list
     * position. If none of the found rows is selected, it falls back to checking the first one. A
     * null list returns at once, and an empty list changes nothing.
     */
    fun setSelectionForSuboptions(options: List<SubOption>?) {
        var hasSelected = false
        if (options == null) {
            return
        }
        var i = 0
        while (i < options.size) {
            // Sub-options without a row in subOptionViews are skipped, and nothing is emitted for
            // them.
            val view = subOptionViews[options[i].id]
            if (view != null) {
                val rview = view.getChildAt(1) as LinearLayout
                val radioButton: AppCompatRadioButton = rview.getChildAt(0) as AppCompatRadioButton

                if (options[i].selected == 1) {
                    hasSelected = true
                }
                // The checked state follows the selected flag exactly, so a restore can also
                // uncheck a row.
                radioButton.isChecked = options[i].selected == 1
                if (view.childCount > 2 && view.getChildAt(2) is LottieAnimationView) {
                    val lottieAnimationView: LottieAnimationView =
                        view.getChildAt(2) as LottieAnimationView
                    if (radioButton.isChecked) {
                        lottieAnimationView.visibility = VISIBLE
                        lottieAnimationView.playAnimation()
                        radioButton.setButtonDrawable(R.color.transparent)
                    } else {
                        lottieAnimationView.visibility = GONE
                        radioButton.setButtonDrawable(R.drawable.radio_btn_option_selector)
                    }
                }
                // Called for every found row whatever its state, so the enclosing checkbox row
                // ends up checked as soon as one row is found.
                selectChildRadio(view)
                // Copies the flag by list position, so subOptionList must be in the same order as
                // the list passed in.
                subOptionLinks.subOptionList[i].selected = options[i].selected
                // Emits inside the loop, so observers receive one value for each found row.
                tempProductLinksLiveData.setValue(subOptionLinks)
            }
            i++
        }
        // Runs only when no found row was selected. For 3 sub-options all at 0, the first row is
        // checked and its flag set to 1.
        if (options.size > 0 && hasSelected == false) {
            val view = subOptionViews[options[0].id]
            if (view != null) {
                val rview = view.getChildAt(1) as LinearLayout
                val radioButton = rview.getChildAt(0) as AppCompatRadioButton
                radioButton.isChecked = true
                if (view.childCount > 2 && view.getChildAt(2) is LottieAnimationView) {
                    val lottieAnimationView: LottieAnimationView =
                        view.getChildAt(2) as LottieAnimationView
                    if (radioButton.isChecked()) {
                        lottieAnimationView.visibility=View.VISIBLE
                        lottieAnimationView.playAnimation()
                        radioButton.setButtonDrawable(R.color.transparent)
                    } else {
                        lottieAnimationView.visibility = View.GONE
                        radioButton.setButtonDrawable(R.drawable.radio_btn_option_selector)
                    }
                }

                selectChildRadio(view)
                // Only the first flag changes; the rest are already 0 because no selected row was
                // found.
                subOptionLinks.subOptionList[0].selected = 1
                tempProductLinksLiveData.setValue(subOptionLinks)
            }
        }
    }


    /**
     * Restores bundle rows from saved options. Flags are copied into bundleOptions by position
     * only when both link lists have the same size; for 5 links against 6 no flags are copied, but
     * the rows are still redrawn from the passed options.
     */
    fun setSelectionOfBundleProductViews(options: BundleProductOptions?) {
        val currentOptions = bundleOptions
        if (currentOptions != null && options != null) {
            if (currentOptions.productLinksList != null && options.productLinksList != null && options.productLinksList.size == currentOptions.productLinksList.size) {
                for (i in 0 until options.productLinksList.size) {
                    currentOptions.productLinksList[i]
                        .selected = options.productLinksList[i].selected
                }
            }
        }
        // Returns here when options is null, after the copy above was skipped.
        if (options == null) {
            return
        }
        for (i in 0 until options.productLinksList.size) {
            // Rows are matched by link id, so links hidden behind the more row have no row and are
            // skipped.
            val view = productViews[options.productLinksList[i].id]
            if (view != null) {
                val radioButton = view.getChildAt(1) as AppCompatRadioButton
                // Driven by the passed options, not by bundleOptions, so the rows reflect the
                // argument even when the copy was skipped.
                radioButton.isChecked = options.productLinksList[i].selected == 1

                if (view.childCount > 2 && view.getChildAt(2) is LottieAnimationView) {
                    val lottieAnimationView = view.getChildAt(2) as LottieAnimationView

                    if (radioButton.isChecked()) {
                        lottieAnimationView.visibility = View.VISIBLE
                        lottieAnimationView.playAnimation()
                        radioButton.setButtonDrawable(android.R.color.transparent)
                    } else {
                        radioButton.setButtonDrawable(R.drawable.radio_btn_option_selector)
                        lottieAnimationView.visibility = View.GONE
                    }
                }
            }



        }
    }

    /**
     * Redraws option rows from isSelected flags, matching rows by Option id. Placeholders and
     * options beyond the first five have no entry and are skipped. Unlike a tap, it neither
     * changes selection nor emits anything.
     */
    fun setSelectionsForOptions(option: ConfigurableProductOption?) {
        if (option != null) {
            if (option.options != null) {
                for (i in 0 until option.options.size) {
                    val id = (option.options[i] as Option).id
                    val view = optionViews[id]
                    if (view != null) {
                        val radioButton = view.getChildAt(1) as AppCompatRadioButton
                        radioButton.isChecked =
                            (option.options[i] as Option).isSelected == 1
                        if (view.childCount > 2 && view.getChildAt(2) is LottieAnimationView) {
                            val lottieAnimationView = view.getChildAt(2) as LottieAnimationView

                            if (radioButton.isChecked == true) {
                                lottieAnimationView.visibility = VISIBLE
                                lottieAnimationView.playAnimation()
                                radioButton.setButtonDrawable(R.color.transparent)
                            } else {
                                lottieAnimationView.visibility = View.GONE
                                radioButton.setButtonDrawable(R.drawable.radio_btn_option_selector)
                            }
                        }
                    }
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun loadImage(view: AppCompatImageView, url: String?) {
            val request = GlideWrapper.ImageRequest()
            request.imageName = url
            request.imageUrl = url
            request.errorDrawable =
                Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg)
            request.placeholder =
                Localizer.getInstance(App.appContext).getDrawable(R.drawable.placeholder_bg)
            request.useEtagCache = true
            request.apiType = 1
            request.into(view)
        }

        // marks the enclosing checkbox row and its product link as selected
        @JvmStatic
        fun selectChildRadio(mainView: LinearLayout) {
            // Walks up four parents: this group, a LinearLayout, a CustomizationCheckboxButton,
            // then a CustomizationCheckboxGroup. Any other hierarchy makes one of these casts
            // fail.
            val view1: CustomizationCustomRadioGroup = mainView.parent as CustomizationCustomRadioGroup
            val view2: LinearLayout = view1.parent as LinearLayout
            val view3: CustomizationCheckboxButton = view2.parent as CustomizationCheckboxButton
            // The checkbox is child 3 and the animation child 4 of the button's first child, a
            // LinearLayout.
            val view4: AppCompatCheckBox = (view3.getChildAt(0) as LinearLayout).getChildAt(3) as AppCompatCheckBox

            // The checkbox stays checked but is hidden and loses its drawable, while the animation
            // below is shown in its place.
            view4.isChecked = true
            view4.visibility = GONE
            view4.setButtonDrawable(null)
            val view5 : LottieAnimationView = (view3.getChildAt(0) as LinearLayout).getChildAt(4) as LottieAnimationView
            view5.visibility = VISIBLE
            view5.playAnimation()
            var view6: CustomizationCheckboxGroup = view3.parent as CustomizationCheckboxGroup
            // The button's position in the group is used as the link index in
            // clonedProductOptions, so both must follow the same order.
            for (i in 0 until view6.childCount) {
                if (view3 == view6.getChildAt(i)) {
                    view6.clonedProductOptions?.productLinksList!![i].selected = 1
                }
            }
        }
    }
}
