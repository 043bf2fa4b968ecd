package app.core.data.util.tracking.analytics

/** The signed-in user's data, read through the app's data holder. */
class UserRepository(val appData: AppComponent) {
    val dataManager: AppComponent get() = appData
}
