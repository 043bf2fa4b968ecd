package com.torlevex.api.model.base

/**
 * One-shot wrapper for LiveData values: reading [data] marks the event handled, [peekContent]
 * reads it without doing so.
 */
open class Event<T>(private var content: T) {

    var isAlreadyHandled = false

    var data: T
        get() {
            isAlreadyHandled = true
            return content
        }
        // Stepper views reuse one event and replace its content.
        set(value) {
            content = value
        }

    /**
     * Returns the content once; null when it was already handled.
     */
    val contentIfNotHandled: T?
        get() = if (isAlreadyHandled) null else data

    fun peekContent(): T = content
}
