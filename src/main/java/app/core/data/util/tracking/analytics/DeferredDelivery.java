/*
 * Packs a delivery controller and a pending task into a Runnable, so the pair can run later by
 * passing both to DeliveryController.runTask.
 */
package app.core.data.util.tracking.analytics;

public final class DeferredDelivery implements Runnable {
    public final DeliveryController intent;
    /**
     * Typed as DeliveryTask, though the constructor always fills it with a PendingDeliveryTask.
     */
    public final DeliveryTask params;

    public DeferredDelivery(DeliveryController deliveryController, PendingDeliveryTask pendingDeliveryTask) {
        this.intent = deliveryController;
        this.params = pendingDeliveryTask;
    }

    @Override
    public final void run() {
        DeliveryController.runTask(this.intent, this.params);
    }
}
