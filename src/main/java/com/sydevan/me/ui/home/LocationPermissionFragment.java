/*
 * Checks the fine-location permission when its view is created, then either goes straight to the
 * home screen or asks the system for the permission. Its activity must implement
 * LocationPermissionHost, which receives showHome and, when the view model reports a location,
 * triggerHomeRefresh. After a permission answer it also records whether the user has blocked
 * further prompts.
 */
package com.sydevan.me.ui.home;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.kfc.oman.R;

import java.util.Arrays;

import androidx.core.app.ActivityCompat;
import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.ConfigRepositoryWrapper;
import app.core.data.util.tracking.analytics.AddressHolder;
import app.core.data.util.tracking.analytics.AppComponent;
import androidx.core.content.ContextCompat;
import app.core.data.util.tracking.analytics.HomeViewModel;
import app.core.data.util.tracking.analytics.PermissionUtils;
import app.core.data.util.tracking.analytics.PreferenceUtils;
import androidx.lifecycle.ViewModelProvider;

public class LocationPermissionFragment extends BaseFragment {
    public HomeViewModel viewModel;
    public LocationPermissionHost host;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LocationPermissionHost) {
            host = (LocationPermissionHost) context;
            return;
        }
        // Attaching to a context that is not a host fails at once, so host is non-null for the
        // rest of the lifecycle.
        throw new IllegalStateException(context.getResources().getString(R.string.host_must_implement_iloginhost));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_permission,
                viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConfigRepositoryWrapper wrapper = new ConfigRepositoryWrapper(new AddressHolder(AppComponent.getInstance()));
        // The view model is created here rather than in onCreate, so it stays null until the view
        // exists; onRequestPermissionsResult checks for that.
        viewModel = new ViewModelProvider(this, wrapper).get(HomeViewModel.class);

        // 0 is PackageManager.PERMISSION_GRANTED; with the permission already granted, the home
        // screen is shown without a request.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
            host.showHome();
            if (viewModel.isLocationAvailable()) {
                host.triggerHomeRefresh();
            }

        } else {
            // The request is made through the activity with request code 100.
            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    100);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        if (getActivity() != null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (viewModel != null && host != null) {
                // Never-ask-again is inferred when the first result is a denial and no rationale
                // should be shown. An empty result array, as for a cancelled request, stores
                // false.
                boolean neverAskAgain = grantResults.length > 0 && grantResults[0] != 0
                        && !PermissionUtils.shouldShowRationale(getActivity(),
                        Arrays.asList(PermissionUtils.LOCATION));
                PreferenceUtils.putBoolean(viewModel.stateHolder.appComponent.prefManager.preferences,
                        "dont_ask_again", neverAskAgain);
                // Home is shown whatever the answer, so a denial still lets the user continue.
                host.showHome();
                if (viewModel.isLocationAvailable()) {
                    host.triggerHomeRefresh();
                }
            }
        }
    }

    /**
     * Implemented by the host activity; onAttach casts the context to this type.
     */
    public interface LocationPermissionHost {
        void showHome();

        void triggerHomeRefresh();
    }
}
