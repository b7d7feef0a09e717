// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime.location;

/** The storage of one variable slot. */
public interface Location {
}
