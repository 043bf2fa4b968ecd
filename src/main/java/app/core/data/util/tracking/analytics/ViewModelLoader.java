package app.core.data.util.tracking.analytics;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** The screens' ViewModelProvider: {@code new ViewModelLoader(owner, factory).get(Cls.class)}. */
public class ViewModelLoader extends ViewModelProvider {
    public ViewModelLoader(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }
}
