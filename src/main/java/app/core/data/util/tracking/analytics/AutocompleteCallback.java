package app.core.data.util.tracking.analytics;

import com.google.android.gms.maps.GoogleMap;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;

/** The location screen's map: a camera move the user starts shows the move-map hint again. */
public final class AutocompleteCallback implements GoogleMap.OnCameraMoveStartedListener {
    public final LocationFragment fragment;

    public AutocompleteCallback(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        fragment.showMoveMapHint();
    }
}
