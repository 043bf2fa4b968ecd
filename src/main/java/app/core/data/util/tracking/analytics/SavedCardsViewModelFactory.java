/*
 * Builds SavedCardsViewModel with its SavedCardsModule, which the default factory cannot supply.
 * Any other ViewModel class falls through to the default creation, which needs a no-argument
 * constructor.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class SavedCardsViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final SavedCardsModule module;

    public SavedCardsViewModelFactory(SavedCardsModule module) {
        this.module = module;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> cls) {
        if (SavedCardsViewModel.class.isAssignableFrom(cls)) {
            return (T) new SavedCardsViewModel(module);
        }
        return super.create(cls);
    }
}
