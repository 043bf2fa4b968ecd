/*
 * Inflates fragment_rider_tracking_feedback and splits it into two nested holders, each of which
 * looks up its views only inside its own container rather than across the whole screen; inflate is
 * the only way to build one.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.kfc.oman.R;

/** Views of fragment_rider_tracking_feedback: the delivered-order status block and the rating bar. */
public final class FragmentRiderTrackingFeedbackBinding {
    private final View root;
    public final RatingLayout ratingLayout;
    public final StatusLayout statusLayout;

    public static final class RatingLayout {
        public final RatingBar ratingBar;

        RatingLayout(View root) {
            ratingBar = root.findViewById(R.id.rating_bar);
        }
    }

    public static final class StatusLayout {
        public final View statusView;

        StatusLayout(View root) {
            statusView = root.findViewById(R.id.status_view);
        }
    }

    private FragmentRiderTrackingFeedbackBinding(View root) {
        this.root = root;
        // Each container is found first and its holder then searches within it, so rating_bar must
        // sit inside rating_layout and status_view inside status_layout; a missing container id
        // gives null, and the holder's constructor then throws.
        ratingLayout = new RatingLayout(root.findViewById(R.id.rating_layout));
        statusLayout = new StatusLayout(root.findViewById(R.id.status_layout));
    }

    public View getRoot() {
        return root;
    }

    public static FragmentRiderTrackingFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentRiderTrackingFeedbackBinding(
                inflater.inflate(R.layout.fragment_rider_tracking_feedback, parent, attachToParent));
    }
}
