/*
 * Fills PelroliaHomeViewHolder's six view fields (background image, user area, points row, redeem
 * text, points title and Lottie banner) by view id, and nulls them in unbind. The holder's
 * constructor relies on these fields, since it reads the points row's background and sets
 * listeners right after binding.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.kfc.oman.R;

public class PelroliaHomeViewHolder_ViewBinding implements Unbinder {
  public PelroliaHomeViewHolder target;

  public PelroliaHomeViewHolder_ViewBinding(PelroliaHomeViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type, it throws with
    // the quoted field name, and no holder is built.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_image_bg, "field 'ivBg'", AppCompatImageView.class);
    target.clPelroliaUserView = Utils.findRequiredViewAsType(source, R.id.cl_pelrolia_user, "field 'clPelroliaUserView'", ConstraintLayout.class);
    target.llRewardsPoints = Utils.findRequiredViewAsType(source, R.id.ll_rewards_points, "field 'llRewardsPoints'", LinearLayout.class);
    target.tvRedeemNow = Utils.findRequiredViewAsType(source, R.id.tv_redeem_now, "field 'tvRedeemNow'", AppCompatTextView.class);
    target.tvRewardsPointsTitle = Utils.findRequiredViewAsType(source, R.id.tv_rewards_points_title, "field 'tvRewardsPointsTitle'", AppCompatTextView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_banner, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  public final void unbind() {
    PelroliaHomeViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.clPelroliaUserView = null;
    target.llRewardsPoints = null;
    target.tvRedeemNow = null;
    target.tvRewardsPointsTitle = null;
    target.lottieAnimationView = null;
  }
}
