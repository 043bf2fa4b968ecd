/*
 * Turns Places autocomplete predictions into rows for a place search list or dropdown. getView and
 * getDropDownView both build rows through createItemView, which fills in each prediction's primary
 * and secondary text and shows extras by position: the location button and result header on the
 * first row, the change-country link and bottom line on the last. The location button's text and
 * background depend on whether current location is enabled, and clicks on the button and the link
 * go to listener classes that receive this adapter.
 */
package app.core.data.util.tracking.analytics

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.kfc.oman.R

class PlacePredictionAdapter(
    context: Context,
    @JvmField val mResults: List<AutocompletePrediction>,
    @JvmField val currentLocationIsEnabled: Boolean,
    @JvmField val listener: PlaceSearchListener
) : ArrayAdapter<Any>(context, R.layout.item_map_place_search, mResults) {

    /**
     * Count and items come straight from mResults, the same list handed to ArrayAdapter.
     */
    override fun getCount(): Int = mResults.size

    override fun getItem(position: Int): Any = mResults[position]

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        createItemView(position, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        createItemView(position, parent)

    /**
     * Every call inflates a new row; the convertView passed to getView is not reused.
     */
    fun createItemView(position: Int, parent: ViewGroup): View {
        val root = ViewInflater.inflate(parent, R.layout.item_map_place_search, parent, false)
        val mainText = root.findViewById<AppCompatTextView>(R.id.title)
        val addressText = root.findViewById<AppCompatTextView>(R.id.txtStoreDetail)
        val enableLocationButton = root.findViewById<AppCompatTextView>(R.id.enableLocation)
        val changeCountryCta = root.findViewById<AppCompatTextView>(R.id.txtChangeCountry)
        val txtResult = root.findViewById<AppCompatTextView>(R.id.txtResult)
        val bottomLineView = root.findViewById<View>(R.id.bottomLineView)
        val storeResultGroup = root.findViewById<Group>(R.id.storeResult)

        enableLocationButton.isVisible = position == 0
        val strings = Localizer.Companion
        if (currentLocationIsEnabled) {
            enableLocationButton.text = strings.getInstance(App.getAppContext()).getString(R.string.s_my_current_loc)
            enableLocationButton.background = AppCompatResources.getDrawable(enableLocationButton.context, R.drawable.map_drawable_white_5corner)
        } else {
            enableLocationButton.text = strings.getInstance(App.getAppContext()).getString(R.string.turn_on_your_location_to_see_stores_near_you)
            enableLocationButton.background = AppCompatResources.getDrawable(enableLocationButton.context, R.drawable.map_drawable_blue_5corner)
        }

        if (mResults.isNotEmpty()) {
            mainText.text = mResults[position].getPrimaryText(null).toString()
            addressText.text = mResults[position].getSecondaryText(null).toString()
            // With three results, position 2 shows the change-country link and bottom line,
            // position 0 shows the location button and header, and position 1 shows none of these.
            changeCountryCta.isVisible = position == mResults.size - 1
            bottomLineView.isVisible = position == mResults.size - 1
            txtResult.isVisible = position == 0
            val appContext = App.getAppContext()
            // Fetches the localized results-for-country pattern, which String.format then fills
            // with the country's full name from PrefManager.
            val s = ContextStrings.invoke(appContext, "getAppContext(...)", strings, appContext, R.string.showing_results_for_country)
            PrefManager.getInstance()
            txtResult.text = String.format(s, PrefManager.getCountryFullName())
            storeResultGroup.isVisible = true
        } else {
            // Only reached when mResults is empty, which getCount reports as zero rows.
            storeResultGroup.visibility = View.GONE
        }
        // Listeners are set on every row, though the location button is visible only on the first
        // row and the change-country link only on the last.
        changeCountryCta.setOnClickListener(ChangeCountryClickListener(this, 0))
        enableLocationButton.setOnClickListener(EnableLocationClickListener(this, 0))
        return root
    }
}
