// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.functions;

/** A function value of no arguments. */
public interface Function0<R> {
    R invoke();
}
