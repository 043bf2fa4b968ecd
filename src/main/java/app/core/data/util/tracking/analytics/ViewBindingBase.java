/*
 * Base for data-binding classes that tells ViewDataBinding it has zero local observable fields.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {

    public ViewBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
