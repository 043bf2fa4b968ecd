/*
 * Adapts Runnable so subclasses implement execute(), which the final run() always calls.
 */
package app.core.data.util.tracking.analytics;

public abstract class ActionRunnable implements Runnable {
    public abstract void execute();

    @Override
    public final void run() {
        this.execute();
    }
}
