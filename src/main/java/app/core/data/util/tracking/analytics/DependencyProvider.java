package app.core.data.util.tracking.analytics;

/** Hands the screens the AppComponent and the factory their view models are built with. */
public final class DependencyProvider {
    private static DependencyProvider instance;
    private final AppComponent appComponent;
    private final ViewModelFactory viewModelFactory;

    private DependencyProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.viewModelFactory = new ViewModelFactory(appComponent);
    }

    public static synchronized DependencyProvider getInstance() {
        if (instance == null) {
            instance = new DependencyProvider(AppComponent.getInstance());
        }
        return instance;
    }

    /** Creates the shared instance if it does not exist yet. */
    public static void provide() {
        getInstance();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    /** The factory the rating screens build their rating view model with; it needs no arguments. */
    public androidx.lifecycle.ViewModelProvider.Factory getRatingViewModelFactory() {
        return new androidx.lifecycle.ViewModelProvider.NewInstanceFactory();
    }

    /** The factory the cart screens build their cart view model with. */
    public static ViewModelFactory getCartViewModelFactory() {
        return getInstance().viewModelFactory;
    }
}
