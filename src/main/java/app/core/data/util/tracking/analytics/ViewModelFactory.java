package app.core.data.util.tracking.analytics;

import java.lang.reflect.Constructor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds a view model on the AppComponent: through its constructor that takes the AppComponent,
 * else through its no-argument one.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final AppComponent appComponent;

    public ViewModelFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            try {
                return modelClass.getConstructor(AppComponent.class).newInstance(appComponent);
            } catch (NoSuchMethodException e) {
                // A view model built on its repository gets one made on the AppComponent.
                for (Constructor<?> constructor : modelClass.getConstructors()) {
                    Class<?>[] types = constructor.getParameterTypes();
                    if (types.length == 1) {
                        try {
                            Object repository = types[0].getConstructor(AppComponent.class).newInstance(appComponent);
                            return modelClass.cast(constructor.newInstance(repository));
                        } catch (NoSuchMethodException ignored) {
                        }
                    }
                }
                return modelClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
        }
    }
}
