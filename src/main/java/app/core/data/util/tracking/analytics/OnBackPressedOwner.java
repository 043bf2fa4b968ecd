/*
 * A lifecycle owner that also exposes an OnBackPressedDispatcher for back-press handling.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.LifecycleOwner;

import androidx.activity.OnBackPressedDispatcher;

public interface OnBackPressedOwner extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
