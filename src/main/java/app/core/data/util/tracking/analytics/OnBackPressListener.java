package app.core.data.util.tracking.analytics;

/** Marks the screens that handle the back button themselves. */
public interface OnBackPressListener {
}
