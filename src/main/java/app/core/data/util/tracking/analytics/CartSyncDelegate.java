/*
 * Subclass of BaseCartDelegate that adds no members of its own.
 */
package app.core.data.util.tracking.analytics;

public class CartSyncDelegate extends BaseCartDelegate {
}
