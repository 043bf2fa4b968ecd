package app.core.data.util.tracking.analytics;

import androidx.databinding.ViewDataBinding;

/**
 * Base class typed by a generated data binding.
 * @param <T> Data binding class of an XML layout, derived from {@link ViewDataBinding}
 */
public abstract class BindingHolder<T extends ViewDataBinding> {
}
