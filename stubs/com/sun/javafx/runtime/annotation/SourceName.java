// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime.annotation;

/** The name a compiled member had in the script source. */
public @interface SourceName {
    String value();
}
