/*
 * Fills InitialLocationBannerViewHolder's large banner image and root layout fields by view id
 * with ButterKnife's lookup helpers as soon as it is constructed, and nulls them again in unbind.
 */
package com.sydevan.me.ui.home.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kfc.oman.R;

public class InitialLocationBannerViewHolder_ViewBinding implements Unbinder {
  public InitialLocationBannerViewHolder target;

  public InitialLocationBannerViewHolder_ViewBinding(InitialLocationBannerViewHolder target,
      View source) {
    this.target = target;

    target.ivContactLesslargebanner = Utils.findRequiredViewAsType(source, R.id.iv_contactless_large_banner, "field 'ivContactLesslargebanner'", AppCompatImageView.class);
    target.consRoot = Utils.findRequiredViewAsType(source, R.id.cons_root, "field 'consRoot'", ConstraintLayout.class);
  }

  @Override
  public final void unbind() {
    InitialLocationBannerViewHolder target = this.target;
    // unbind works only once: after the first call target is null, so a repeat call throws instead
    // of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContactLesslargebanner = null;
    target.consRoot = null;
  }
}
