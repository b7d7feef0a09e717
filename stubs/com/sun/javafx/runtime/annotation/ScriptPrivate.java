// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime.annotation;

/** Marks a member compiled from a script-private declaration of the script source. */
public @interface ScriptPrivate {
}
