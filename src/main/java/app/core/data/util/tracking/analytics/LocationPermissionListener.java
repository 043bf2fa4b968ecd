package app.core.data.util.tracking.analytics;

/**
 * The location screens hear the soft keyboard's height (in pixels) and the screen orientation,
 * to keep their manual entry above the keyboard.
 */
public interface LocationPermissionListener {
    void onKeyboardHeightChanged(int height, int orientation);
}
