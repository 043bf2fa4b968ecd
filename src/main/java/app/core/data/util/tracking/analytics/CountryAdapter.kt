/*
 * Backs a RecyclerView country picker in which each row shows a country's full name and a flag
 * loaded with Glide from a URL built out of imageBaseUrl and the country field. One row is marked
 * as selected. The selection lives in three shared fields: selectedCountryCode, selectedPosition
 * and selectedCountry. A click in either view holder updates all three, reports the country to
 * selectionListener and rebinds every row, and onBindViewHolder then reads the fields back to draw
 * each row's selected state.
 */
package app.core.data.util.tracking.analytics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kfc.oman.R
import com.torlevex.countrymanager.model.CountriesData

/**
 * shortCountryName seeds selectedCountryCode, so the row whose short code matches it starts out
 * selected; styleMap may be null, and then the default styles apply.
 */
class CountryAdapter(
    var countries: List<CountriesData>,
    shortCountryName: String,
    selectedCountryName: String?,
    val styleMap: HashMap<String, Int>?,
    var imageBaseUrl: String,
    selectionListener: CountryPickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedCountryCode: String? = shortCountryName
    /**
     * -1 means no row has been clicked yet, and the flat branch then falls back to matching
     * selectedCountryCode.
     */
    var selectedPosition = -1
    /**
     * Starts as the first list entry, not the entry matching shortCountryName, and stays null for
     * an empty list.
     */
    var selectedCountry: CountriesData? = null
    /**
     * Fixed at false, so getItemViewType returns countryViewType for every position and every
     * holder built is a CountryViewHolder.
     */
    val useFlatLayout = false
    val flatViewType = 1
    val countryViewType = 2
    val selectionListener: CountryPickListener?

    init {
        if (countries.size > 0) {
            selectedCountry = countries[0]
        }
        this.selectionListener = selectionListener
    }


    override fun getItemViewType(position: Int): Int {
        return if (useFlatLayout) {
            flatViewType
        } else {
            countryViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        if (viewType == countryViewType) {
            // The binding is inflated without a parent and with attachToRoot false, so parent
            // plays no part in the root's layout params.
            val inflater = LayoutInflater.from(parent.context)
            val binding: CountryItemBinding =
                CountryItemBinding.inflate(inflater, null, false)
            return CountryViewHolder(binding)

        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding: FlatItemBinding =
                FlatItemBinding.inflate(inflater, null, false)
            return FlatViewHolder(binding)
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        if (holder.itemViewType == countryViewType) {
            if (holder is CountryViewHolder) {

                val countriesData = countries[position]

                val adpterBinding: CountryItemBinding = holder.binding
                val countryFullName = countriesData.fullCountryName
                val countryShortCode = countriesData.shortCountryName
                val countryName = countriesData.country
                // The match here is case-sensitive (ignoreCase false), unlike the flat branch:
                // with selectedCountryCode "OM", a row coded "om" stays unselected here but would
                // be selected there.
                if (countryShortCode.equals(selectedCountryCode, false)) {
                    adpterBinding.radioButton.isChecked = true
                    adpterBinding.selectedIndicator.visibility = View.VISIBLE
                    // This runs on every bind of the selected row. After a click, the click
                    // handler calls onSelected and the full rebind calls it again, and scrolling
                    // the row back into view calls it once more, each time with the country field.
                    selectionListener?.onSelected(countryName)
                    adpterBinding.lottieView.visibility = View.VISIBLE
                    adpterBinding.radioButton.visibility = View.GONE
                } else {
                    adpterBinding.radioButton.isChecked = false
                    adpterBinding.selectedIndicator.visibility = View.INVISIBLE
                    adpterBinding.radioButton.visibility = View.VISIBLE
                    adpterBinding.lottieView.visibility = View.GONE
                }
                val textView = adpterBinding.countryName
                textView.text = countryFullName

                // A COUNTRY_TEXT_STYLE entry in styleMap overrides the style; a null map or a
                // missing key falls back to R.style.ChangeCountryCountryTextStyle.
                val defStyle =
                    if (styleMap != null && styleMap["COUNTRY_TEXT_STYLE"] != null) styleMap["COUNTRY_TEXT_STYLE"]!! else R.style.ChangeCountryCountryTextStyle
                textView.setTextAppearance(defStyle)


                val adapterBinding = holder.binding
                // The flag URL is built from the country field, not from the short code or the
                // full name.
                Glide.with(adapterBinding.flagImage.context).load(AppUtils.buildFlagIconUrl(imageBaseUrl, countryName))
                    .into(adapterBinding.flagImage)


            }

        } else {
            if (holder is FlatViewHolder) {
                val countriesData = countries[position]
                val flatAdapterBinding: FlatItemBinding = holder.binding
                // A row is checked when nothing has been clicked yet and its code matches
                // selectedCountryCode ignoring case, or when it sits at the clicked position.
                // After any click, only the position test can pass.
                flatAdapterBinding.radioButton.isChecked =
                    ((countriesData.shortCountryName.equals(selectedCountryCode, true)
                            && selectedPosition == -1)
                            || selectedPosition == holder.adapterPosition)
                val isSelectedRow = ((countriesData.shortCountryName.equals(
                    selectedCountryCode,
                    true
                )
                        && selectedPosition == -1)
                        || selectedPosition == holder.adapterPosition)
                val root = flatAdapterBinding.itemContainer
                root.isSelected = isSelectedRow

                val styleEntry =
                    styleMap?.get("FLAT_ITEM_SELECTOR_BG")
                // Without FLAT_ITEM_SELECTOR_BG the background is left untouched, so a recycled
                // view keeps the background it already had.
                if (styleEntry != null) {
                    root.setBackgroundResource(styleEntry.toInt())
                }

                val textView = flatAdapterBinding.titleText
                textView.text = countriesData.fullCountryName

                val adapterBinding = holder.binding
                val imageView = adapterBinding.flagImage

                Glide.with(imageView.context).load(
                    AppUtils.buildFlagIconUrl(
                        imageBaseUrl,
                        countriesData.country
                    )
                ).into(adapterBinding.flagImage)
            }
        }
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    /**
     * The row container, the radio button and the check icon share one onClick, so tapping any of
     * them selects the same country.
     */
    inner class CountryViewHolder(dataBinding: CountryItemBinding) :
        RecyclerView.ViewHolder(dataBinding.root),
        View.OnClickListener {
        val binding: CountryItemBinding

        init {
            binding = dataBinding
            val root = binding.itemContainer
            root.setOnClickListener(this)
            val radioButton = binding.radioButton
            radioButton.setOnClickListener(this)
            root.setOnClickListener(this)
            val checkIcon = binding.checkIcon
            checkIcon.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // -1 is RecyclerView.NO_POSITION, returned while the holder has no adapter position;
            // clicks in that state are ignored.
            if (this.adapterPosition != -1) {
                selectedCountry = countries[this.adapterPosition]
                selectedPosition = this.adapterPosition
                selectedCountryCode =
                    if (selectedCountry != null) selectedCountry!!.shortCountryName else null
                if (selectionListener != null) {
                    selectionListener.onSelected(if (selectedCountry != null) selectedCountry!!.country else "")
                }
                //update the selected row
                notifyDataSetChanged()
            }

        }
    }


    /**
     * Uses the same click handling as CountryViewHolder, except that the flag and title views are
     * clickable too.
     */
    inner class FlatViewHolder(dataBinding: FlatItemBinding) : RecyclerView.ViewHolder(dataBinding.root),
        View.OnClickListener {
        val binding: FlatItemBinding

        init {


            binding = dataBinding
            binding.itemContainer.setOnClickListener(this)
            binding.radioButton.setOnClickListener(this)
            binding.flagImage.setOnClickListener(this)
            binding.titleText.setOnClickListener(this)
            binding.itemContainer.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (adapterPosition != -1) {
                selectedCountry = countries[this.adapterPosition]
                selectedPosition = this.adapterPosition
                selectedCountryCode =
                    if (selectedCountry != null) selectedCountry!!.shortCountryName else null
                if (selectionListener != null) {
                    selectionListener.onSelected(if (selectedCountry != null) selectedCountry!!.country else "")
                }
                //update the selected row
                notifyDataSetChanged()
            }
        }

    }

}
