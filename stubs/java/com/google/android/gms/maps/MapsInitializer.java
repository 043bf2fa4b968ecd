// Stand-in for play-services-maps (no map renderer without Google Play services): called members only.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Nothing to load here: always answers success (0). */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
