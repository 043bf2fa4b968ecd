/*
 * Hides the fragment's divider view once the animation it listens to finishes. Start and repeat
 * events are ignored.
 */
package com.sydevan.me.ui.home.menu.track_order;

import android.view.View;
import android.view.animation.Animation;

public final class DividerAnimationListener implements Animation.AnimationListener {
  public final TrackOrderStatusFragment fragment;

  public DividerAnimationListener(TrackOrderStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onAnimationStart(Animation animation) {
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    // GONE rather than INVISIBLE, so the divider also stops taking up layout space.
    this.fragment.vDivider.setVisibility(View.GONE);
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }
}
