package app.core.data.util.tracking.analytics

/** The pickup screen's store registration answer, under the name the screen observes it by: [ErrorObserver3] kind 5 handles it. */
class RegisterAddressObserver(target: Any, kind: Int) : LiveDataObserver by ErrorObserver3(target, kind)
