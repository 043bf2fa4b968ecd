package app.core.data.util.tracking.analytics;

import android.util.Log;

import io.reactivex.functions.Action;

/**
 * Runs when a stepper view's quantity subscription is disposed; only logged.
 */
public class StepperAction implements Action {
    public final int kind;

    public StepperAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("StepperAction", "quantity stream " + kind + " disposed");
    }
}
