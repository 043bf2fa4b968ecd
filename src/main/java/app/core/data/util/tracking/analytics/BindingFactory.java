/*
 * Declares a single factory method that makes a BindingHandle from a binding, an int and a
 * reference queue of bindings.
 */
package app.core.data.util.tracking.analytics;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.ReferenceQueue;

public interface BindingFactory {
    BindingHandle createBinding(ViewDataBinding viewDataBinding, int i, ReferenceQueue<ViewDataBinding> referenceQueue);
}
