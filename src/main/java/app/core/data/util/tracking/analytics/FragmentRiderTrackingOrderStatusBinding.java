/*
 * Inflates the order status screen and groups its views into four nested holders: header, status,
 * summary and toolbar. Each holder is built from its own container, found by id under the root,
 * and looks up its views only inside that container. The toolbar holder is public and reused by
 * the web view screen's binding, so both screens share one toolbar shape.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import com.kfc.oman.R;

/**
 * Views of fragment_rider_tracking_order_status: the status header, the three order steps with the
 * driver call button, the order summary and the toolbar.
 */
public final class FragmentRiderTrackingOrderStatusBinding {
    /**
     * Kept private and exposed only through getRoot; the holders below hold the views callers work
     * with.
     */
    private final View root;
    public final Header header;
    public final Status status;
    public final Summary summary;
    public final RiderTrackingToolbar toolbar;

    /**
     * Holds both a still image and a Lottie animation view for the header; this class only finds
     * them and sets no visibility or content.
     */
    public static final class Header {
        public final View headerLayout;
        public final AppCompatImageView ivHeader;
        public final LottieAnimationView lottieHeader;

        Header(View root) {
            headerLayout = root.findViewById(R.id.header_layout);
            ivHeader = root.findViewById(R.id.iv_header);
            lottieHeader = root.findViewById(R.id.lottie_header);
        }
    }

    /**
     * Thirteen views cover three steps that share a title, description and button; preparing and
     * delivery each add an icon, while the first step instead has the call-driver button and the
     * extra info view.
     */
    public static final class Status {
        public final View callDriverButton;
        public final View extraInfo;
        public final AppCompatTextView orderStepTitle;
        public final AppCompatTextView orderStepDescription;
        public final AppCompatTextView orderStepButton;
        public final View preparingIcon;
        public final AppCompatTextView preparingTitle;
        public final AppCompatTextView preparingDescription;
        public final AppCompatTextView preparingButton;
        public final View deliveryIcon;
        public final AppCompatTextView deliveryTitle;
        public final AppCompatTextView deliveryDescription;
        public final AppCompatTextView deliveryButton;

        /**
         * Every id is looked up under the status container, so a view with the same id elsewhere
         * on the screen is not picked up.
         */
        Status(View root) {
            callDriverButton = root.findViewById(R.id.iv_call_drive);
            extraInfo = root.findViewById(R.id.extra_info);
            orderStepTitle = root.findViewById(R.id.order_step_title);
            orderStepDescription = root.findViewById(R.id.order_step_description);
            orderStepButton = root.findViewById(R.id.order_step_button);
            preparingIcon = root.findViewById(R.id.preparing_icon);
            preparingTitle = root.findViewById(R.id.preparing_title);
            preparingDescription = root.findViewById(R.id.preparing_description);
            preparingButton = root.findViewById(R.id.preparing_button);
            deliveryIcon = root.findViewById(R.id.delivery_icon);
            deliveryTitle = root.findViewById(R.id.delivery_title);
            deliveryDescription = root.findViewById(R.id.delivery_description);
            deliveryButton = root.findViewById(R.id.delivery_button);
        }
    }

    public static final class Summary {
        public final View vSeparator;
        public final View refreshButton;
        public final AppCompatTextView tvOrderNo;
        public final AppCompatTextView tvOrderMode;
        public final AppCompatTextView tvOrderPrice;
        public final AppCompatTextView tvPayModeSelected;

        Summary(View root) {
            vSeparator = root.findViewById(R.id.v_separator);
            // Uses tv_refresh, the same id as the toolbar's refresh button; because each holder
            // searches only its own container, the two fields can point at different views.
            refreshButton = root.findViewById(R.id.tv_refresh);
            tvOrderNo = root.findViewById(R.id.tv_order_no);
            tvOrderMode = root.findViewById(R.id.tv_order_mode);
            tvOrderPrice = root.findViewById(R.id.tv_order_price);
            tvPayModeSelected = root.findViewById(R.id.tv_pay_mode_selected);
        }
    }

    /** The toolbar of the rider tracking screens (rider_tracking_toolbar). */
    public static final class RiderTrackingToolbar {
        public final View backButton;
        public final View refreshButton;
        public final View orderDetailButton;
        public final AppCompatTextView titleView;

        /**
         * Public so FragmentRiderTrackingWebViewBinding can build the same holder from its own
         * toolbar container.
         */
        public RiderTrackingToolbar(View root) {
            backButton = root.findViewById(R.id.iv_back);
            refreshButton = root.findViewById(R.id.tv_refresh);
            orderDetailButton = root.findViewById(R.id.tv_order_detail);
            titleView = root.findViewById(R.id.title_view);
        }
    }

    /**
     * The order of these four lookups does not matter, since each holder reads only its own
     * subtree; a missing container id gives null and makes that holder's constructor throw.
     */
    private FragmentRiderTrackingOrderStatusBinding(View root) {
        this.root = root;
        header = new Header(root.findViewById(R.id.header));
        status = new Status(root.findViewById(R.id.status));
        summary = new Summary(root.findViewById(R.id.summary));
        toolbar = new RiderTrackingToolbar(root.findViewById(R.id.toolbar));
    }

    public View getRoot() {
        return root;
    }

    /**
     * parent and attachToParent go straight to LayoutInflater.inflate; with false, the screen's
     * own root is returned and parent only supplies layout params.
     */
    public static FragmentRiderTrackingOrderStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentRiderTrackingOrderStatusBinding(
                inflater.inflate(R.layout.fragment_rider_tracking_order_status, parent, attachToParent));
    }
}
