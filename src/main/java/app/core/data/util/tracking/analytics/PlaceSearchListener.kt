package app.core.data.util.tracking.analytics

/**
 * The map store screen behind the place suggestions (PlacePredictionAdapter): the change-country link
 * under the last row, and the current-location button on the first row.
 */
interface PlaceSearchListener {
    fun onChangeCountryClicked()

    fun onRetryLocation()
}
