/*
 * Collects the toolbar's views in one object that bind fills with a single id lookup each, so
 * callers hold references instead of searching the view tree again.
 */
package app.core.data.util.tracking.analytics

import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.kfc.oman.R

/**
 * View binding of toolbar_map_store_selection, the map store screen's top bar: country flag
 * and picker, the landmark search box with its suggestions, and the search-mode buttons.
 */
class ToolbarMapBinding(
    val root: View,
    val imgCountryImage: AppCompatImageView?,
    val filterButton: View?,
    val clearButton: View?,
    val searchBar: View?,
    val panelBackground: View?,
    val panelTrigger: View?,
    val panel: View?,
    val overlay: View?,
    val searchHint: View?,
    val searchLandmark: AppCompatTextView?,
    val landmarkLayout: View?,
    val landmarkLabel: AppCompatTextView?,
    val etSearch: AppCompatAutoCompleteTextView?,
    val searchIcon: View?,
    val searchClear: View?,
    val searchSubmit: View?,
    val searchDestinationToggle: View?,
    val destinationSearch: View?,
    val manualSearch: View?,
) {
    /**
     * Arguments are positional, and several names differ from their ids: filterButton comes from
     * imgDropDown, clearButton from imgCloselandmark, overlay from searchOverlay and searchClear
     * from imgClearIcon. A reorder or rename must keep both lists aligned.
     */
    companion object {
        /**
         * Every parameter besides root is nullable, so an id missing from the inflated layout
         * yields null instead of failing here, and callers must null-check each view.
         */
        @JvmStatic
        fun bind(view: View) = ToolbarMapBinding(
            view,
            view.findViewById(R.id.imgCountryImage),
            view.findViewById(R.id.imgDropDown),
            view.findViewById(R.id.imgCloselandmark),
            view.findViewById(R.id.searchBar),
            view.findViewById(R.id.panelBackground),
            view.findViewById(R.id.panelTrigger),
            view.findViewById(R.id.panel),
            view.findViewById(R.id.searchOverlay),
            view.findViewById(R.id.searchHint),
            view.findViewById(R.id.txtSearchLandmark),
            view.findViewById(R.id.landmarkLayout),
            view.findViewById(R.id.landmarkLabel),
            view.findViewById(R.id.etSearch),
            view.findViewById(R.id.searchIcon),
            view.findViewById(R.id.imgClearIcon),
            view.findViewById(R.id.searchSubmit),
            view.findViewById(R.id.searchDestinationToggle),
            view.findViewById(R.id.destinationSearch),
            view.findViewById(R.id.manualSearch),
        )
    }
}
