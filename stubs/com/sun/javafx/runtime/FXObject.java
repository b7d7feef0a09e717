// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.Location;

/** A script object: numbered variable slots and the steps that initialise them. */
public interface FXObject {
    int count$();

    void addTriggers$();

    void applyDefaults$(int varNum);

    void applyDefaults$();

    void complete$();

    void postInit$();

    void initialize$();

    Location loc$(int varNum);

    boolean isInitialized$(int varNum);
}
