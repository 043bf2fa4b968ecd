/*
 * Declares an empty public class with no fields or methods.
 */
package app.core.data.util.tracking.analytics;

public class CartEventMarker {
}
