// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.functions;

/** A function value of one argument. */
public interface Function1<R, A1> {
    R invoke(A1 arg);
}
