// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime.sequence;

/** An immutable sequence; an index outside it reads null. */
public interface Sequence<T> {
    int size();

    T get(int index);
}
