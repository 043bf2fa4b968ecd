// Stand-in for play-services-maps (no map renderer without Google Play services): called members only.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
