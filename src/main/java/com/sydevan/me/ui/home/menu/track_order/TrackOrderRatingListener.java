/*
 * Handles changes on the order rating bar. Ratings of three stars or fewer open the feedback
 * screen, and higher ratings are submitted at once.
 */
package com.sydevan.me.ui.home.menu.track_order;

import android.widget.RatingBar;

import app.core.data.util.tracking.analytics.OrderHistoryObserver;

public final class TrackOrderRatingListener implements RatingBar.OnRatingBarChangeListener {
  public final TrackOrderStatusFragment fragment;

  public TrackOrderRatingListener(TrackOrderStatusFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    TrackOrderStatusFragment fragment = this.fragment;
    // Examples: 2.5 and 3.0 go to feedback with nothing submitted here, while 3.5 falls through to
    // submission. fromUser is not checked.
    if (rating <= 3.0f) {
      fragment.host.openRatingFeedback(rating, fragment.order);
      return;
    }
    fragment.showProgress();
    // The bar's current value is truncated, so 4.5 is sent as 4. The result is observed with the
    // view lifecycle, so delivery stops once the view is destroyed.
    fragment.ratingPresenter.submitRating((int) fragment.ratingBar.getRating(), fragment.order).observe(fragment.getViewLifecycleOwner(), new OrderHistoryObserver(fragment, 14));
  }
}
