/*
 * Attaches the info icon and the points text view of LoyaltyPotentialEarningWidgetViewHolder by id
 * from the source view; unbind clears both fields again.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class LoyaltyPotentialEarningWidgetViewHolder_ViewBinding implements Unbinder {
    public LoyaltyPotentialEarningWidgetViewHolder target;

    @UiThread
    public LoyaltyPotentialEarningWidgetViewHolder_ViewBinding(LoyaltyPotentialEarningWidgetViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the given type.
        target.ivEarningInfo = Utils.findRequiredViewAsType(source, R.id.iv_earning_info, "field 'ivEarningInfo'", AppCompatImageView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", AppCompatTextView.class);
    }

    /**
     * Clears target before the holder's fields, so a second call finds it null and throws
     * IllegalStateException instead of clearing again.
     */
    @Override
    @CallSuper
    public final void unbind() {
        LoyaltyPotentialEarningWidgetViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivEarningInfo = null;
        target.tvPoint = null;
    }
}
