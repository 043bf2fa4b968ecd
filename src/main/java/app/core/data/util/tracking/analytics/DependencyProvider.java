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

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    /** The factory the cart screens build their cart view model with. */
    public static ViewModelFactory getCartViewModelFactory() {
        return getInstance().viewModelFactory;
    }
}
