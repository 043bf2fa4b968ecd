package app.core.data.util.tracking.analytics;

/**
 * Posted on a location screen's container: once the first layout has run, the window has a token
 * and the screen's LoadingDialog (the popup that measures the keyboard) can be shown.
 */
public final class LayoutReadyTask implements Runnable {
    public final LoadingDialog dialog;

    public LayoutReadyTask(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
