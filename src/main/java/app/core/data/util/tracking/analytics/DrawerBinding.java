/*
 * Wraps the root ConstraintLayout handed to the constructor and exposes it as the final field
 * layout.
 */
package app.core.data.util.tracking.analytics;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DrawerBinding {
    public final ConstraintLayout layout;

    public DrawerBinding(ConstraintLayout rootView) {
        this.layout = rootView;
    }
}
