package app.core.data.util.tracking.analytics;

/**
 * Callback that receives an x and y pair through onDimensionsChanged.
 */
public interface LocationPermissionListener {
    void onDimensionsChanged(int x, int y);
}
