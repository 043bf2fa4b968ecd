package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.util.DialogHelper;

/**
 * The location screen's settings prompt after a refused location permission: "not sure" keeps the
 * saved location (the screen's own refusal handling), OK asks for the permission again (code 100).
 */
public final class LocationPermissionAction implements DialogHelper.DialogActionListener {
    public final LocationFragment fragment;

    public LocationPermissionAction(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        fragment.onPositive();
    }

    @Override
    public void onNegative() {
        if (fragment.getActivity() != null)
            androidx.core.app.ActivityCompat.requestPermissions(fragment.getActivity(), PermissionUtils.LOCATION, 100);
    }
}
