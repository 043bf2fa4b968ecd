package com.torlevex.api.model.base

/**
 * One-shot wrapper for LiveData values: reading [data] marks the event handled, [peekContent]
 * reads it without doing so.
 */
open class Event<T>(private val content: T) {

    var isAlreadyHandled = false

    val data: T
        get() {
            isAlreadyHandled = true
            return content
        }

    /**
     * Returns the content once; null when it was already handled.
     */
    val contentIfNotHandled: T?
        get() = if (isAlreadyHandled) null else data

    fun peekContent(): T = content
}
