package com.sydevan.me.util;

import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * A countdown timer that ticks once per second inside a bottom-sheet dialog.
 * <p>
 * On each tick it:
 * <ul>
 *   <li>Updates the seconds-remaining text field.</li>
 *   <li>Updates the circular progress bar when {@code mode} is non-zero.</li>
 *   <li>Plays a brief scale-in animation on the countdown text.</li>
 * </ul>
 * On finish, if the dialog is still showing, it notifies the callback with an
 * empty string and dismisses the dialog.
 */
public final class OtpCountDownTimer extends CountDownTimer {

    /** Text view that displays the remaining seconds. */
    public final AppCompatTextView countText;

    /** Progress-bar updates are only applied when {@code mode != 0}. */
    public final int mode;

    /** Circular progress bar that animates in sync with the countdown. */
    public final CircularProgressBar progressBar;

    /** Dialog dismissed when the countdown finishes. */
    public final BottomSheetDialog dialog;

    /** Callback notified when the countdown finishes. */
    public final DialogHelper.WhatsappListener callback;

    /**
     * @param millisInFuture total duration in milliseconds
     * @param countText      text view showing the remaining seconds
     * @param mode           progress bar updates apply only when non-zero
     * @param progressBar    circular progress bar to animate
     * @param dialog         the sheet to dismiss when the timer finishes
     * @param callback       notified when the countdown finishes
     */
    public OtpCountDownTimer(long millisInFuture,
                      AppCompatTextView countText,
                      int mode,
                      CircularProgressBar progressBar,
                      BottomSheetDialog dialog,
                      CheckOutFragment.CountdownCallback callback) {
        // Tick every 1 second
        super(millisInFuture, 1000L);
        this.countText = countText;
        this.mode = mode;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        // Guards against finishing after the sheet was already closed, so the callback is not
        // fired for a sheet that is gone.
        if (dialog != null && dialog.isShowing()) {
            // An empty string signals that time ran out, as opposed to a real selection.
            callback.onSelect("");
            dialog.dismiss();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms shows 4 and the last tick can show 0.
        int secondsRemaining = (int) (millisUntilFinished / 1000L);
        countText.setText(String.valueOf(secondsRemaining));

        if (mode != 0 && progressBar != null) {
            // The progress value is the seconds remaining, not a percentage.
            progressBar.setProgressWithAnimation(secondsRemaining, 1000L);
        }

        // Relative (type 1) pivot at 0.5 scales from the text's centre, from 0 to full size in 200
        // ms.
        Animation scaleIn = new ScaleAnimation(
                0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleIn.setDuration(200L);
        countText.setAnimation(scaleIn);
        scaleIn.start();
    }
}
