/*
 * Keeps view state in a LiveState and mirrors final outcomes into a future. updateState sets the
 * LiveState value, completes resultFuture on a Success, and fails it with the carried error on a
 * Failure. The constructor starts from ViewState.DEFAULT.
 */
package app.core.data.util.tracking.analytics;

public final class ViewStateHolder implements ViewState {
    public final androidx.work.impl.utils.futures.SettableFuture<ViewState.Update.Success> resultFuture = new androidx.work.impl.utils.futures.SettableFuture<>();
    public final LiveState<ViewState.Update> stateLiveData = new LiveState<>();

    public ViewStateHolder() {
        updateState(ViewState.DEFAULT);
    }

    public final void updateState(ViewState.Update state) {
        this.stateLiveData.setValue(state);
        if (state instanceof ViewState.Update.Success) {
            // The future keeps its first outcome. Later Success or Failure states still update the
            // LiveState but do not change the future.
            this.resultFuture.set((ViewState.Update.Success) state);
        } else if (state instanceof ViewState.Update.Failure) {
            this.resultFuture.setException(((ViewState.Update.Failure) state).error);
        }
    }
}
