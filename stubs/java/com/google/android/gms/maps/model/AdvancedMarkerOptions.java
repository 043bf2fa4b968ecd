// Stand-in for play-services-maps (no map renderer without Google Play services): called members only.
// android-maps-utils' marker collections name this type (their addMarker for advanced markers), so it
// must exist for them to load; the app makes none.
package com.google.android.gms.maps.model;

public class AdvancedMarkerOptions extends MarkerOptions {
}
