/*
 * Adds no members; it only forwards the AppComponent to CartSyncHelper.
 */
package app.core.data.util.tracking.analytics

class DataViewModelFactory(
    dataManager: AppComponent
) : CartSyncHelper(dataManager)
