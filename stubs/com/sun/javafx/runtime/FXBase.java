// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.Location;

/**
 * Base of every script object. {@code new X(true)} only constructs; the caller then runs
 * addTriggers$, gives every slot a value or its default, and ends with complete$.
 */
public class FXBase implements FXObject {
    public static int VCNT$() {
        return 0;
    }

    public int count$() {
        return VCNT$();
    }

    public FXBase() {
        this(false);
        initialize$();
    }

    public FXBase(boolean dummy) {
    }

    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public void addTriggers$() {
    }

    public void applyDefaults$(int varNum) {
    }

    public void applyDefaults$() {
        for (int i = 0, n = count$(); i < n; i++) {
            applyDefaults$(i);
        }
    }

    public void complete$() {
        postInit$();
    }

    public void postInit$() {
    }

    public Location loc$(int varNum) {
        throw new IllegalArgumentException("no variable " + varNum + " in " + getClass().getName());
    }

    public boolean isInitialized$(int varNum) {
        return false;
    }

    /** For each slot, 0 or the 1-based position of that slot in offsets. */
    public static short[] makeInitMap$(int count, int[] offsets) {
        short[] map = new short[count];
        for (int k = 0; k < offsets.length; k++) {
            map[offsets[k]] = (short) (k + 1);
        }
        return map;
    }
}
