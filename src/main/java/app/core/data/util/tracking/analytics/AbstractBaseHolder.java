/*
 * Abstract type that joins BaseHolder's inherited behaviour with the HolderContract interface and
 * adds no members.
 */
package app.core.data.util.tracking.analytics;

public abstract class AbstractBaseHolder extends BaseHolder implements HolderContract {
}
