package app.core.data.util.tracking.analytics

/** Observes the pickup screen's store registration answer and hands it to [SharedScreenObserver] kind 5. */
class RegisterAddressObserver(target: Any, kind: Int) : LiveDataObserver by SharedScreenObserver(target, kind)
