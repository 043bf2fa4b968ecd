// Stand-in for play-services-location (the fused provider needs Google Play services): called members only.
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
