/*
 * Inflates the rider tracking web view screen and holds its web view and toolbar. The toolbar
 * reuses the RiderTrackingToolbar holder from the order status binding, so both screens expose the
 * same four toolbar views under the same ids.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.kfc.oman.R;


/** Views of fragment_rider_tracking_web_view: the rider tracking toolbar over the tracking page. */
public final class FragmentRiderTrackingWebViewBinding {
    private final View root;
    public final WebView webView;
    public final FragmentRiderTrackingOrderStatusBinding.RiderTrackingToolbar toolbar;

    private FragmentRiderTrackingWebViewBinding(View root) {
        this.root = root;
        webView = root.findViewById(R.id.web_view);
        // The toolbar holder searches only under this screen's toolbar container, so the four
        // toolbar ids must sit inside it.
        toolbar = new FragmentRiderTrackingOrderStatusBinding.RiderTrackingToolbar(root.findViewById(R.id.toolbar));
    }

    public View getRoot() {
        return root;
    }

    public static FragmentRiderTrackingWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentRiderTrackingWebViewBinding(
                inflater.inflate(R.layout.fragment_rider_tracking_web_view, parent, attachToParent));
    }
}
