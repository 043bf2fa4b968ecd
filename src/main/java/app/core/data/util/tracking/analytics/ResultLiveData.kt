package app.core.data.util.tracking.analytics

import androidx.lifecycle.MediatorLiveData

/** The app's LiveData that view models set results and events on. */
open class ResultLiveData<T> : MediatorLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}
