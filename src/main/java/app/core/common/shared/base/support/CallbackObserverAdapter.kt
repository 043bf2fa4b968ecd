package app.core.common.shared.base.support

import app.core.data.util.tracking.analytics.FunctionObserver

/** The observer that hands each value to a function, under the name the rating listener uses. */
typealias CallbackObserverAdapter = FunctionObserver
