/*
 * Handles a Lottie result callback in one of two ways, chosen by the integer given at
 * construction. The stored target is cast to whatever type that way needs. The result object
 * itself is never read.
 */
package com.sydevan.me.ui.feedback;

import android.view.View;
import android.widget.RadioButton;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;

public final class ActivityEventListener implements LottieListener {

    /**
     * Kind 0 expects a PaymentOptionAdapter.ViewHolder target; any other value expects a
     * SplashActivity, and a mismatched target fails the cast.
     */
    public final int kind;
    public final Object target;

    public ActivityEventListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Animation failed: fall back to the plain radio button.
                PaymentOptionAdapter.ViewHolder viewHolder = (PaymentOptionAdapter.ViewHolder) target;
                LottieAnimationView lottieAnimationView = viewHolder.lottieCheckbox;
                RadioButton radioButton = viewHolder.rbPayment;
                // The animation is cancelled before its view is hidden.
                lottieAnimationView.cancelAnimation();
                radioButton.setVisibility(View.VISIBLE);
                // The radio button starts out unchecked, whatever state it had before.
                radioButton.setChecked(false);
                lottieAnimationView.setVisibility(View.GONE);
                return;
            default:
                // Every kind other than 0 lands here.
                SplashActivity.onLottieAnimationEnd((SplashActivity) target);
                return;
        }
    }
}
