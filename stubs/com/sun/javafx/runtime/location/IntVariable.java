// Stand-in for the JavaFX 1.x runtime, which no registry serves: written from this project's calls.
package com.sun.javafx.runtime.location;

public class IntVariable implements IntLocation {
    private int value;

    public static IntVariable make() {
        return new IntVariable();
    }

    public static IntVariable make(int value) {
        IntVariable variable = new IntVariable();
        variable.value = value;
        return variable;
    }

    public int getAsInt() {
        return value;
    }

    public int setAsInt(int value) {
        return this.value = value;
    }

    public void setDefault() {
        setAsInt(0);
    }
}
