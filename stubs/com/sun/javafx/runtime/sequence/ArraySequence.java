// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime.sequence;

/** A sequence over an array that nobody changes after it is handed in. */
public class ArraySequence<T> implements Sequence<T> {
    private final Object[] items;

    public ArraySequence(Object[] items) {
        this.items = items;
    }

    public int size() {
        return items.length;
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        return index >= 0 && index < items.length ? (T) items[index] : null;
    }
}
