package app.core.data.util.tracking.analytics;

/** The add-to-cart view's customize listener, when test type "B" sends a tap to the product's customization. */
public interface CustomizationNavigator {
    void openCustomization();
}
