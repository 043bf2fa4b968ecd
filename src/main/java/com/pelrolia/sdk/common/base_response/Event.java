package com.pelrolia.sdk.common.base_response;

/**
 * One-shot wrapper for LiveData values: reading getData marks the event handled, peekContent reads
 * it without doing so.
 */
public class Event<T> {

    private final T content;

    private boolean alreadyHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public boolean isAlreadyHandled() {
        return alreadyHandled;
    }

    public void setAlreadyHandled(boolean alreadyHandled) {
        this.alreadyHandled = alreadyHandled;
    }

    public T getData() {
        alreadyHandled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }
}
