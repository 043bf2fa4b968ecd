package app.core.data.util.tracking.analytics;

/**
 * The cart repository the menu and cart screens build on AppComponent (new
 * CartRepository(AppComponent.getInstance())): the cart sync of {@link CartSyncManager}.
 */
public class CartRepository extends CartSyncManager {

    public CartRepository(AppComponent appComponent) {
        super(appComponent);
    }
}
