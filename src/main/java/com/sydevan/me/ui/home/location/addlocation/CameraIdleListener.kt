/*
 * Runs when the map camera stops: it copies the camera target into the location fragment, marks
 * the location invalid until resolved and picks the country validation that applies. When the
 * country polygon check is on and the point is outside the saved country's geofence, or the saved
 * country has no validation, the country is looked up from the point itself and either resolved or
 * reported undeliverable. Otherwise the saved country is resolved and a short slide animation
 * nudges the separator.
 */
package com.sydevan.me.ui.home.location.addlocation

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

import com.sydevan.gms.map.AmericanaMap
import com.sydevan.me.data.preference.PrefManager
import com.google.android.gms.maps.model.LatLng
import com.torlevex.api.model.config.CountrySpecificValidation

import java.util.Locale

import app.core.data.util.tracking.analytics.CheckoutHelper
import app.core.data.util.tracking.analytics.CommonUtils
import app.core.data.util.tracking.analytics.GeoFenceUtils
import app.core.data.util.tracking.analytics.PreferenceUtils

/**
 * Defines a callback class for a [GoogleMap] that's used when camera is idle
 */
class CameraIdleListener(
        val fragment: LocationFragment) : AmericanaMap.OnCameraIdleListener {

    /**
     * Called when the camera stops moving.
     */
    override fun onCameraIdle() {
        // Idle events can arrive after the view is gone; nothing is touched then.
        if (fragment.view != null) {//check the fragment view not null
            fragment.isLocationValid = false
            val latLng: LatLng? = (fragment.map.googleMap?.cameraPosition?.target)
            // Requires the map to have a camera target; a null target throws here.
            fragment.currentLatLng = CommonUtils.toMapLatLng(latLng!!)
            PrefManager.getInstance()
            val countryValidation: CountrySpecificValidation? =
                    CheckoutHelper.findValidationByCode(PrefManager.getCountryIsoCode())
            // Reads as enabled && (validation == null || (outside geofence && coords != null))
            // because && binds tighter than ||; a null validation never reaches the geofence test.
            if (PrefManager.getInstance().isCountryPolygonEnabled() && (countryValidation == null || !GeoFenceUtils.containsLocation(fragment.currentLatLng,
                            CheckoutHelper.getGeoFencePoints(countryValidation)) && countryValidation.getCountryGeoFenceCoords() != null)) {
                val validation: CountrySpecificValidation? =
                        CheckoutHelper.findValidationByLocation(fragment.currentLatLng)
                if (validation != null) {
                    fragment.hasPlaceSelection = false
                    fragment.selectedPlace = null
                    fragment.resolveSelectedLocation(CheckoutHelper.findValidationByLocation(fragment.currentLatLng))
                } else {
                    fragment.hasPlaceSelection = false
                    fragment.selectedPlace = null
                    fragment.showUndeliverable(fragment.viewModel.getNonServiceableCountryError())
                }
            } else {

                fragment.resolveSelectedLocation(countryValidation)

                // The first idle after launch only clears isFirstLaunch, leaving the triangle and
                // title visible; each later idle hides them and stores old_user as true.
                if (fragment.isFirstLaunch == false) {
                    LocationFragment.setVisibilityPair(fragment.vTriange, fragment.tvMarkerTitle, View.GONE)
                    PreferenceUtils.putBoolean(fragment.viewModel.repository.appComponent.prefManager.preferences, "old_user", true)
                } else {
                    fragment.isFirstLaunch = false
                }
                // Slides along x only: MARKER_SLIDE_DP in pixels to the right when the default
                // locale language is "en", the same distance to the left otherwise.
                fragment.markerAnimation = TranslateAnimation(0.0f, (
                        if (Locale.getDefault().language.equals(
                                        "en",
                                        ignoreCase = true)
                        ) CommonUtils.dpToPx(MARKER_SLIDE_DP, fragment.requireContext())
                        else CommonUtils.dpToPx(MARKER_SLIDE_DP, fragment.requireContext()) * -1).toFloat(), 0.0f, 0.0f)
                // One reverse repeat plays the slide out and back, two 700 ms legs or 1.4 s in
                // all; fillAfter false leaves the separator where it started.
                fragment.markerAnimation.repeatCount = 1
                fragment.markerAnimation.repeatMode = Animation.REVERSE
                fragment.markerAnimation.interpolator = LinearInterpolator()
                fragment.markerAnimation.fillAfter = false
                fragment.markerAnimation.duration = 700
                fragment.vSeparator.startAnimation(fragment.markerAnimation)
            }
        }
    }


    companion object {
        /** How far the marker hint slides out, in dp. */
        const val MARKER_SLIDE_DP = 20
    }
}
