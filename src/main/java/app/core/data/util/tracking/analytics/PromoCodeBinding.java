/*
 * Holds the promo-code sheet's root view together with its code text view, so callers reach both
 * through one object. getRoot returns the view that bind was given.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.kfc.oman.R;

/** View binding of the promo-code sheet (coupon_detail_bottomsheet): its code text (tv_coupon_code). */
public final class PromoCodeBinding implements ViewBinding {
    private final View rootView;
    public final AppCompatTextView promoCodeText;

    public PromoCodeBinding(View rootView, AppCompatTextView promoCodeText) {
        this.rootView = rootView;
        this.promoCodeText = promoCodeText;
    }

    public static PromoCodeBinding bind(View rootView) {
        // The lookup runs once here. A layout without tv_coupon_code leaves promoCodeText null
        // rather than throwing.
        return new PromoCodeBinding(rootView, rootView.findViewById(R.id.tv_coupon_code));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
