package app.core.data.util.tracking.analytics;

/**
 * The store map's loading after locate me: the stores near the place and their order modes. The map shows
 * its loader while either is loading.
 */
public final class MapLoadingState {
    public final ResultLiveData<Boolean> loading = new ResultLiveData<>(false);
    private boolean storeLoading;
    private boolean orderModeLoading;

    public void setStoreLoading(boolean isLoading) {
        storeLoading = isLoading;
        loading.setValue(storeLoading || orderModeLoading);
    }

    public void setOrderModeLoading(boolean isLoading) {
        orderModeLoading = isLoading;
        loading.setValue(storeLoading || orderModeLoading);
    }
}
