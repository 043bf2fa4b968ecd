/*
 * Shows a list of countries in a RecyclerView where one row is checked at a time, and reports the
 * chosen country value to a CountryPickListener. The init block stores the list, style map, image
 * base URL and language, and computes currentCountry once from the stored multi-profile data. Taps
 * in either holder write selectedPosition and selectedCountry, notify the listener and rebind
 * every row. onBindViewHolder then recomputes each row's checked state from selectedPosition, the
 * stored preference country and currentCountry. While autoSelectCurrent is set, rows whose country
 * has a matching profile are dimmed and made unclickable.
 */
package app.core.data.util.tracking.analytics

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kfc.oman.R
import com.torlevex.countrymanager.model.CountriesData
import com.torlevex.countrymanager.model.ProfileData
import com.torlevex.preference.CountryPrefManager

/**
 * The constructor parameter lottieJsonPath is kept as styleMap, a lookup from style keys to
 * resource ids. tickmarkLottiePath becomes lottiePath and imageUrlStatic becomes imageBaseUrl in
 * the init block.
 */
class CountryListAdapter(
    countries: List<CountriesData>,
    private val showCountryCode: Boolean,
    private val autoSelectCurrent: Boolean,
    tickmarkLottiePath: String,
    lottieJsonPath: HashMap<String, Int>?,
    imageUrlStatic: String, languageCode: String,
    countryChangeListener: CountryPickListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var countries: List<CountriesData> = emptyList()
    /**
     * Written by taps and, in autoSelectCurrent mode, by binding a checked and enabled row, so it
     * can hold a country the user never tapped.
     */
    var selectedCountry: CountriesData? = null
    /**
     * -1 means no tap yet. While it is -1, the default rules (stored country or currentCountry)
     * pick the checked row. Once a tap sets it, only the row at that position is checked.
     */
    var selectedPosition = -1
    /**
     * Fixed at construction. It is consulted only while autoSelectCurrent is true and
     * selectedPosition is still -1.
     */
    private val currentCountry: CountriesData?
    var lottiePath = ""
    private var imageBaseUrl = ""
    private var languageCode = ""
    private val noElevation = false
    private val showLocalNumberHint = false
    private val flatStyle = false
    private val viewTypeFlat = 1
    private val viewTypeItem = 2
    /**
     * The keys read are COUNTRY_TEXT_STYLE, FLAT_ITEM_SELECTOR_BG, FLAT_ITEM_ELEVATION,
     * FLAT_ITEM_SHADOW_COLOR, FLAT_ITEM_RADIO_SELECTION and NEED_LOCAL_NUMBER_TEXT_STYLE. A null
     * map or a missing key keeps the default style or leaves the view untouched.
     */
    private val styleMap: HashMap<String, Int>?
    private val selectionListener: CountryPickListener? = countryChangeListener
    /**
     * Every child view listed in init shares one click handler, so a tap anywhere on the row
     * selects it.
     */
    inner class FlatCountryViewHolder(val binding: FlatItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.itemContainer.setOnClickListener(this)
            binding.radioButton.setOnClickListener(this)
            binding.flagImage.setOnClickListener(this)
            binding.titleText.setOnClickListener(this)
            binding.subText.setOnClickListener(this)
        }

        /**
         * Only title and flag are dimmed. subText keeps its alpha and clickability because it is
         * not touched here.
         */
        fun setViewsEnabled(alpha: Float, enabled: Boolean) {
            binding.itemContainer.isClickable = enabled
            binding.radioButton.isClickable = enabled
            binding.titleText.isClickable = enabled
            binding.flagImage.isClickable = enabled
            binding.titleText.alpha = alpha
            binding.flagImage.alpha = alpha
        }

        override fun onClick(v: View) {
            // adapterPosition is NO_POSITION while the list is being rebuilt. In that case
            // selectedCountry keeps its earlier value.
            val pos = adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                selectedCountry = countries[pos]
            }
            selectedPosition = pos
            // An empty string is sent when no country has been picked yet.
            selectionListener?.onSelected(if (selectedCountry != null) selectedCountry?.country else "")
            // Rebinding all rows is what unchecks the previously selected row, because
            // onBindViewHolder recomputes checked state from selectedPosition.
            notifyDataSetChanged()
        }
    }
    inner class CountryViewHolder(val binding: CountryItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            var tickLottiePath = lottiePath
            // The tick animation is set up only when lottiePath is non-empty. Its second argument
            // comes from the stored tickmarkLottieName, with null treated as empty.
            if (tickLottiePath != null && tickLottiePath.isNotEmpty()) {
                val tickJsonName: String? = CountryPrefManager.getInstance().tickmarkLottieName
                tickLottiePath =
                    if (tickJsonName != null) tickJsonName else ""
                if (!TextUtils.isEmpty(tickLottiePath)) {
                    // The text is kept from just after the first "/" found at or after index 6.
                    // For example, "assets/tick.json" becomes "tick.json". Without a "/" the whole
                    // name is kept, and with no "/" from index 6 on, indexOf gives -1, so the
                    // substring starts at 0.
                    tickLottiePath =
                        tickLottiePath.substring(if (tickLottiePath.contains("/")) tickLottiePath.indexOf("/", 6) + 1 else 0)
                }
                binding.lottieView
                    .setAnimationFromJson(lottiePath, tickLottiePath)
            }
            binding.itemContainer.setOnClickListener(this)
            binding.radioButton.setOnClickListener(this)
            binding.countryName.setOnClickListener(this)
            binding.checkIcon.setOnClickListener(this)
        }

        fun setViewsEnabled(alpha: Float, enabled: Boolean) {
            binding.itemContainer.isClickable = enabled
            binding.radioButton.isClickable = enabled
            binding.countryName.isClickable = enabled
            binding.countryName.alpha = alpha
            binding.flagImage.alpha = alpha
            binding.checkIcon.isClickable = enabled
        }

        /**
         * Same selection flow as the flat holder. The listener gets the picked country value, or
         * an empty string.
         */
        override fun onClick(v: View) {
            val pos = adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                selectedCountry = countries[pos]
            }
            selectedPosition = pos
            if (selectionListener != null) {
                selectionListener.onSelected(if (selectedCountry != null) selectedCountry?.country else "")
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type follows flatStyle, and onCreateViewHolder maps it back to a holder class.
        return if (flatStyle) viewTypeFlat else viewTypeItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isSelectedByDefault: Boolean
        if (holder.itemViewType == viewTypeItem) {
            if (holder is CountryViewHolder) {
                val country: CountriesData = countries[position]
                var alpha = 1.0f
                // Example: with no tap yet and autoSelectCurrent false, a row whose country equals
                // the stored preference country is checked.
                isSelectedByDefault = StringUtils.equals(
                    country.country,
                    CountryPrefManager.getInstance().getCountry(), true
                ) && selectedPosition == -1 && !autoSelectCurrent
                val selfHolder: CountryViewHolder = holder
                // A row is checked if it is the default, the tapped position, or (with
                // autoSelectCurrent and no tap) the row matching currentCountry. After a tap on
                // row 3, selectedPosition is 3, so only row 3 passes.
                if (isSelectedByDefault || selectedPosition == selfHolder.adapterPosition || currentCountry != null && StringUtils.equals(
                        currentCountry.country,
                        country.country, false
                    ) && autoSelectCurrent && selectedPosition == -1
                ) {
                    holder.binding.radioButton.isChecked = true
                    holder.binding.selectedIndicator.visibility = View.VISIBLE
                    // Binding a checked row also reports it to the listener, so every rebind of
                    // the selected row fires onSelected again. Nothing is reported when there is
                    // no listener.
                    selectionListener?.onSelected(country.country)
                    holder.binding.lottieView.visibility = View.VISIBLE
                    holder.binding.radioButton.visibility = View.GONE
                } else {
                    holder.binding.radioButton.isChecked = false
                    holder.binding.selectedIndicator.visibility = View.INVISIBLE
                    holder.binding.radioButton.visibility = View.VISIBLE
                    holder.binding.lottieView.visibility = View.GONE
                }
                holder.binding.countryName.text = country.fullCountryName
                // Falls back to ChangeCountryCountryTextStyle unless styleMap supplies
                // COUNTRY_TEXT_STYLE.
                var textStyle = R.style.ChangeCountryCountryTextStyle
                if (styleMap != null) {
                    val resolvedStyle: Int? = styleMap["COUNTRY_TEXT_STYLE"]
                    if (resolvedStyle != null) {
                        textStyle = resolvedStyle
                    }
                }
                holder.binding.countryName.setTextAppearance(textStyle)
                if (showCountryCode) {
                    holder.binding.countryCode.visibility = View.VISIBLE
                    // The short name is wrapped as "( X )" next to the full name.
                    holder.binding.countryCode.text =
                        String.format("( %s )", country.shortCountryName)
                } else {
                    holder.binding.countryCode.visibility = View.GONE
                }
                // The flag URL is built from imageBaseUrl and the row's country value.
                Glide.with(holder.binding.flagImage.context)
                    .load(AppUtils.buildFlagIconUrl(imageBaseUrl, country.country))
                    .into(holder.binding.flagImage)
                val matchedProfile: ProfileData? =
                    AppUtils.findProfileByCountry(country.country, CountryPrefManager.getInstance().getMultiProfileData())
                // A country with a matching profile cannot be picked in autoSelectCurrent mode, so
                // it is faded to 0.3 and made unclickable.
                if (matchedProfile != null && autoSelectCurrent) {
                    alpha = 0.3f
                    holder.setViewsEnabled(alpha, false)
                } else {
                    holder.setViewsEnabled(alpha, true)
                    // Keeps selectedCountry in step with the row that the default rules checked.
                    // Without this, a checked row reached without a tap would leave
                    // selectedCountry unset.
                    if (holder.binding.radioButton.isChecked && autoSelectCurrent) {
                        val safeIndex: Int = holder.adapterPosition
                        if (safeIndex != RecyclerView.NO_POSITION) {
                            selectedCountry = countries[safeIndex]
                        }
                    }
                }
            }
        } else if (holder is FlatCountryViewHolder) {
            val countryInfo: CountriesData = countries[position]
            isSelectedByDefault = StringUtils.equals(
                countryInfo.country,
                CountryPrefManager.getInstance().getCountry(), true
            ) && selectedPosition == -1 && !autoSelectCurrent
            val flatHolder: FlatCountryViewHolder = holder
            // Uses the same checked rule as the standard row.
            val isCurrentSelection = (isSelectedByDefault || selectedPosition == flatHolder.adapterPosition ||
                    (currentCountry != null && StringUtils.equals(
                        currentCountry.country,
                        countryInfo.country, false
                    ) && autoSelectCurrent && selectedPosition == -1))
            val flatItemBinding: FlatItemBinding = flatHolder.binding
            // isSelected lets a selector background, such as FLAT_ITEM_SELECTOR_BG, show the
            // selected state.
            flatItemBinding.itemContainer.isSelected = isCurrentSelection

            if (styleMap != null) {
                val bgBorder: Int? = styleMap["FLAT_ITEM_SELECTOR_BG"]
                if (bgBorder != null) {
                    holder.binding.itemContainer.setBackgroundResource(bgBorder)
                }
            }

            if (styleMap != null) {
                val elevation: Int? = styleMap["FLAT_ITEM_ELEVATION"]
                if (elevation != null) {
                    holder.binding.itemContainer.elevation = elevation.toFloat()
                }
            }
            if (styleMap != null) {
                val shadowId: Int? = styleMap["FLAT_ITEM_SHADOW_COLOR"]
                if (shadowId != null) {
                    // The shadow colour is resolved from the resource id and applied to both the
                    // ambient and the spot shadow.
                    val shadowColor = holder.binding.itemContainer.context.resources.getColor(shadowId)
                    holder.binding.itemContainer.outlineAmbientShadowColor = shadowColor
                    holder.binding.itemContainer.outlineSpotShadowColor = shadowColor
                }
            }
            // Only the selected row loses its elevation, and only when noElevation is set. This
            // runs after FLAT_ITEM_ELEVATION, so it overrides that value.
            if (isCurrentSelection && noElevation) {
                holder.binding.itemContainer.elevation = 0f
            }

            val radioButton = flatItemBinding.radioButton
            radioButton.isChecked = isCurrentSelection
            if (styleMap != null) {
                val radioId: Int? = styleMap["FLAT_ITEM_RADIO_SELECTION"]
                if (radioId != null) {
                    radioButton.setButtonDrawable(radioId)
                }
            }

            val shortName: String? = countryInfo.shortCountryName
            // A row with a short name shows "Full Name (X)"; an empty or null short name shows
            // only the full name.
            val displayName = if (!TextUtils.isEmpty(shortName)) {
                "${countryInfo.fullCountryName} ($shortName)"
            } else {
                countryInfo.fullCountryName
            }
            flatItemBinding.titleText.text = displayName

            var textStyle = R.style.ChangeCountryCountryTextStyle
            if (styleMap != null) {
                val resolvedStyle: Int? = styleMap["COUNTRY_TEXT_STYLE"]
                if (resolvedStyle != null) {
                    textStyle = resolvedStyle
                }
            }
            flatItemBinding.titleText.setTextAppearance(textStyle)
            // Resolve descriptive text for highlight state
            val matchedProfile: ProfileData? = AppUtils.findProfileByCountry(countryInfo.country, CountryPrefManager.getInstance().getMultiProfileData())
            val subText = flatItemBinding.subText
            // Without a matching profile the row asks for a local mobile number. Otherwise it
            // shows the profile's number.
            val subTextContent = if (matchedProfile == null) {
                subText.context.getString(R.string.you_need_to_have_a_local_mobile_number)
            } else {
                // The same format string gets its arguments in a different order by language. "En"
                // (compared with the flag set to true) passes country code then phone number, and
                // any other language passes phone number then country code.
                if (StringUtils.equals(languageCode, "En", true)) {
                    String.format(
                        subText.context.getString(R.string.your_number_for_ordering), matchedProfile.countryCode, matchedProfile.phoneNumber
                    )
                } else {
                    val baseFormat = subText.context.getString(R.string.your_number_for_ordering)
                    String.format(baseFormat, matchedProfile.phoneNumber, matchedProfile.countryCode)
                }
            }
            subText.text = subTextContent

            var hintStyle = R.style.ChangeCountryDescStyle
            if (styleMap != null) {
                val resolvedHintStyle: Int? = styleMap["NEED_LOCAL_NUMBER_TEXT_STYLE"]
                if (resolvedHintStyle != null) {
                    hintStyle = resolvedHintStyle
                }
            }
            subText.setTextAppearance(hintStyle)
            // The hint uses the same checked rule as the row, but is shown only when
            // showLocalNumberHint is set.
            val shouldShowHint =
                showLocalNumberHint && (StringUtils.equals(
                    countryInfo.country, CountryPrefManager.getInstance()
                        .getCountry(), true
                ) && selectedPosition == -1 && !autoSelectCurrent
                        || selectedPosition == flatHolder.adapterPosition
                        || (currentCountry != null && StringUtils.equals(
                    currentCountry.country,
                    countryInfo.country, true
                ) && autoSelectCurrent && selectedPosition == -1))

            subText.visibility = if (shouldShowHint) View.VISIBLE else View.GONE

            if (matchedProfile != null && autoSelectCurrent) {
                flatHolder.setViewsEnabled(0.3f, false)
            } else {
                flatHolder.setViewsEnabled(1.0f, true)
                // Same selectedCountry sync as in the standard row.
                if (radioButton.isChecked && autoSelectCurrent) {
                    val adapterIndex = flatHolder.adapterPosition
                    if (adapterIndex != RecyclerView.NO_POSITION) {
                        selectedCountry = countries[adapterIndex]
                    }
                }
            }

            Glide.with(flatItemBinding.flagImage.context)
                .load(AppUtils.buildFlagIconUrl(imageBaseUrl, countryInfo.country))
                .into(flatItemBinding.flagImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than viewTypeItem gets a flat holder.
        if (viewType == viewTypeItem) {
            // Inflating with the parent applies the root layout params from the XML, while
            // RecyclerView still attaches the view itself.
            val binding = CountryItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CountryViewHolder(binding)
        }
        val binding = FlatItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FlatCountryViewHolder(binding)
    }

    /**
     * This runs after the property initializers. styleMap and currentCountry are vals assigned
     * only here, and they must be set before the first bind reads them.
     */
    init {
        this.countries = countries
        this.lottiePath = tickmarkLottiePath
        this.styleMap = lottieJsonPath
        this.imageBaseUrl = imageUrlStatic
        this.languageCode = languageCode
        currentCountry = AppUtils.findUnmatchedCountry(countries, CountryPrefManager.getInstance().getMultiProfileData())
    }
}
