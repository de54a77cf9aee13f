package com.velvanex.cloudclassroom.support.net;

/**
 * Carries a value that may be null through an Observable, which cannot emit null itself.
 */
public class Optional<T> {

    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public boolean isEmpty() {
        return value == null;
    }
}
