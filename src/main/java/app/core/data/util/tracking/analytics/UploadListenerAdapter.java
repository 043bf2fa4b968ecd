package app.core.data.util.tracking.analytics;

public final class UploadListenerAdapter implements Uploader.Listener {
    public final ResultCallback listener;
    /**
     * Stays null until setMessage is called; onFailure passes whatever value is current.
     */
    public String message;

    public UploadListenerAdapter(ResultCallback listener, String message) {
        this.listener = listener;
    }

    @Override
    public final void setMessage(String message) {
        this.message = message;
    }

    @Override
    public final void onFailure(Exception exc) {
        // With a null listener, both outcomes are dropped silently.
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
