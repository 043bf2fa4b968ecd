/*
 * Connects GoGreenViewHolder to its layout: the constructor finds each required view by id in the
 * source view and assigns it to the matching holder field, and unbind clears those fields so the
 * holder no longer references the views. The quoted field names appear only in the exception a
 * lookup throws when a view is missing or of the wrong type.
 */
package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.kfc.oman.R;

public class GoGreenViewHolder_ViewBinding implements Unbinder {
    public GoGreenViewHolder target;

    @UiThread
    public GoGreenViewHolder_ViewBinding(GoGreenViewHolder target, View source) {
        this.target = target;

        // All seven lookups must succeed; a failure aborts construction with target already set
        // and the later fields still unassigned.
        target.cbCutlery = Utils.findRequiredViewAsType(source, R.id.cb_cutlery, "field 'cbCutlery'", CheckBox.class);
        target.cbKetchup = Utils.findRequiredViewAsType(source, R.id.cb_ketchup, "field 'cbKetchup'", CheckBox.class);
        target.rlCutlery = Utils.findRequiredViewAsType(source, R.id.rl_cutlery, "field 'rlCutlery'", RelativeLayout.class);
        target.rlKetchup = Utils.findRequiredViewAsType(source, R.id.rl_ketchup, "field 'rlKetchup'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
        target.ivLottie = Utils.findRequiredViewAsType(source, R.id.iv_lottie, "field 'ivLottie'", LottieAnimationView.class);
    }

    /**
     * Usable once: target is cleared first, so a second call sees null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public final void unbind() {
        GoGreenViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbCutlery = null;
        target.cbKetchup = null;
        target.rlCutlery = null;
        target.rlKetchup = null;
        target.tvTitle = null;
        target.tvDescription = null;
        target.ivLottie = null;
    }
}
