package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;

/** A task posted by a fragment; kind picks what it does with target. */
public final class FragmentTask implements Runnable {
    public final Object target;
    public final int kind;

    public FragmentTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                // Runs once the OTP view is laid out: the keyboard opens on the focused first digit.
                ((OTPVerificationFragment) target).showKeyboard();
                break;
            }
        }
    }
}
