/*
 * Holds the views of the coupon-replace dialog layout, each looked up once by id when the layout
 * is inflated, so callers reach them as fields. inflate is the only way to build one, because the
 * constructor is private. It inflates with no parent and without attaching, so the caller puts the
 * root from getRoot into its dialog.
 */
package app.core.data.util.tracking.analytics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.kfc.oman.R;

/** Views of dialog_progressive_coupon_replace: the cart's "replace the applied coupon?" dialog. */
public final class DialogProgressiveCouponReplaceBinding {
    private final View root;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvMessage;
    public final AppCompatTextView tvReplace;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvCouponName;
    public final ImageView ivCouponIcon;
    public final ImageView ivClose;

    /**
     * findViewById returns null for an id the layout lacks, and that field then stays null.
     */
    private DialogProgressiveCouponReplaceBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tv_title);
        tvMessage = root.findViewById(R.id.tv_message);
        tvReplace = root.findViewById(R.id.tv_replace);
        tvCancel = root.findViewById(R.id.tv_cancel);
        tvCouponName = root.findViewById(R.id.tv_coupon_name);
        ivCouponIcon = root.findViewById(R.id.iv_coupon_icon);
        ivClose = root.findViewById(R.id.iv_close);
    }

    public View getRoot() {
        return root;
    }

    public static DialogProgressiveCouponReplaceBinding inflate(LayoutInflater inflater) {
        return new DialogProgressiveCouponReplaceBinding(inflater.inflate(R.layout.dialog_progressive_coupon_replace, null, false));
    }
}
