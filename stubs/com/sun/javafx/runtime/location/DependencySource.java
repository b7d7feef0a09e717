// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime.location;

/** Something a binding depends on; bindings here are read afresh, so nothing is tracked. */
public interface DependencySource {
}
