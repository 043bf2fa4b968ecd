/*
 * Updates the feedback screen when its star rating changes. The rating, truncated to a whole
 * number, picks a message string for FeedbackFragment's tvRatingMsg and an image for its ivEmoji,
 * and then the fragment's updateSendButton runs.
 */
package com.sydevan.me.ui.feedback;

import android.widget.RatingBar;

import com.kfc.oman.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final FeedbackFragment FeedbackFragment;

    public RatingChangeListener(FeedbackFragment FeedbackFragment) {
        this.FeedbackFragment = FeedbackFragment;
    }


    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The cast truncates, so 3.5 stars gives case 3 and 0.5 gives case 0. fromUser is not
        // read, so a programmatic change updates the views the same way as a user change.
        switch ((int) rating) {
            case 1:
                FeedbackFragment.tvRatingMsg.setText(FeedbackFragment.getString(R.string.not_so_good));
                FeedbackFragment.ivEmoji.setImageResource(2131231408);
                break;
            case 2:
                FeedbackFragment.tvRatingMsg.setText(FeedbackFragment.getString(R.string.can_be_better));
                FeedbackFragment.ivEmoji.setImageResource(2131231409);
                break;
            case 3:
                FeedbackFragment.tvRatingMsg.setText(FeedbackFragment.getString(R.string.satisfactory));
                FeedbackFragment.ivEmoji.setImageResource(2131231410);
                break;
            case 4:
                FeedbackFragment.tvRatingMsg.setText(FeedbackFragment.getString(R.string.delightful));
                FeedbackFragment.ivEmoji.setImageResource(2131231411);
                break;
            case 5:
                FeedbackFragment.tvRatingMsg.setText(FeedbackFragment.getString(R.string.mouth_watering));
                FeedbackFragment.ivEmoji.setImageResource(2131231412);
                break;
            case 0:
                FeedbackFragment.tvRatingMsg.setText(FeedbackFragment.getString(R.string.rate_us));
                FeedbackFragment.ivEmoji.setImageResource(2131231889);
                break;
            // A value outside 0 to 5 leaves the message and emoji as they were, but
            // updateSendButton below still runs.
            default:
                break;
        }
        FeedbackFragment.updateSendButton();
    }

}
