package app.core.data.util.tracking.analytics

import androidx.lifecycle.MediatorLiveData

/** The app's MediatorLiveData: view models add repository sources to it and expose it to screens. */
open class AddressLiveData<T> : MediatorLiveData<T>()
