/*
 * Adapts Uploader.Listener callbacks to a ResultCallback, reporting failures with the currently
 * held message. A null listener makes both callbacks do nothing.
 */
package app.core.data.util.tracking.analytics;

public final class UploadListenerAdapter implements Uploader.Listener {
    public final ResultCallback listener;
    /**
     * Starts as the constructor's message until setMessage is called; onFailure passes whatever value is current.
     */
    public String message;

    public UploadListenerAdapter(ResultCallback listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void setMessage(String message) {
        this.message = message;
    }

    @Override
    public final void onFailure(Exception exc) {
        // The exception passes through unchanged, paired with the message as last set.
        if (this.listener != null) {
            this.listener.onError(this.message, exc);
        }
    }

    @Override
    public final void onSuccess() {
        if (this.listener != null) {
            this.listener.onSuccess();
        }
    }
}
